/*
 * Shared screen values filled in by the application at startup and read when choosing layouts.
 */
package app.util;

public final class ScreenMetrics {
	public static float density;
	public static float widthDp;
	public static float heightDp;
	public static boolean isLargeScreen;
}
