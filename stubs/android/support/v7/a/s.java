/*
 * Stand-in for the support library's compat activity, which the code imports under this shrunk
 * name and which no package serves. It adds nothing to the platform Activity.
 */
package android.support.v7.a;

import android.app.Activity;

public class s extends Activity {
}
