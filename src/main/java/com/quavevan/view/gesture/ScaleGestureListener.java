/*
 * Turns pinch gestures into a clamped scale on the owner's view, and animates the view toward it
 * over 250 ms.
 */
package com.quavevan.view.gesture;

import android.view.ScaleGestureDetector;

final class ScaleGestureListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
	final PanZoomTouchListener owner;

	ScaleGestureListener(PanZoomTouchListener that) {
		owner = that;
	}

	@Override
	public final boolean onScale(ScaleGestureDetector d) {
		owner.scale *= d.getScaleFactor();
		// For example, with both limits at 1.0, a factor of 1.2 gives 1.2, which is clamped back
		// to 1.0.
		if (owner.scale < owner.minScale) {
			owner.scale = owner.minScale;
		} else if (owner.scale > owner.maxScale) {
			owner.scale = owner.maxScale;
		}
		// Cancelled first so an older animation cannot keep running toward a stale scale.
		if (owner.animator != null)
			owner.animator.cancel();
		owner.animator = owner.view.animate().scaleX(owner.scale).scaleY(owner.scale).setDuration(250);
		return true;
	}
}
