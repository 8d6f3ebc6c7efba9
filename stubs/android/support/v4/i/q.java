/*
 * Stand-in for the support library's compat gesture detector, which the code imports under this
 * shrunk name and which no package serves. Field a hands each touch event to the platform
 * GestureDetector.
 */
package android.support.v4.i;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;

public final class q {
	public final Detector a;

	public q(Context context, GestureDetector.OnGestureListener listener) {
		a = new Detector(new GestureDetector(context, listener));
	}

	public static final class Detector {
		private final GestureDetector detector;

		Detector(GestureDetector detector) {
			this.detector = detector;
		}

		public boolean a(MotionEvent event) {
			return detector.onTouchEvent(event);
		}
	}
}
