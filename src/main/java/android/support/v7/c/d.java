/*
 * Holds three constant integer identifiers named for card view variants.
 */
package android.support.v7.c;

public final class d {
	public static final int CardView = 2131361981;
	public static final int CardView_Dark = 2131361982;
    public static final int CardView_Light = 2131361983;
}
