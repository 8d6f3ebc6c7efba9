package com.quavevan.view.gesture;

import android.app.Activity;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewPropertyAnimator;

/**
 * Provides smooth scrolling and scaling.
 */
public final class PanZoomTouchListener implements View.OnTouchListener {

	/** Gesture listener from, which we get scrolling and scaling behavior. */
	private final GestureDetector gestureDetector;
	/**
	 * Null unless scalingEnabled was true at construction.
	 */
	private final ScaleGestureDetector scaleDetector;
	/** View being scrolled and scaled. */
	final View view;
	/** Normally unscaled. */
	float scale = 1.0f;
	/** Running scale animation, if any. */
	ViewPropertyAnimator animator;
	/** Limits for scaling behavior. */
	float minScale = 1.0F;
	/**
	 * Equal limits keep the scale at 1.0.
	 */
	float maxScale = 1.0F;
	/** Always 0. */
	private final int spareX = 0;
	private final int spareY = 0;
	/** Extent to which the view can be scrolled. */
	private final int maxScrollX;
	/**
	 * maxScrollX is fixed at 0, so horizontal scrolling always clamps back to 0.
	 */
	private final int maxScrollY;
	/** Location to which the view is scrolled. */
	public float scrollX = 0;
	public float scrollY = 0;
	private boolean scalingEnabled = false;

	/**
	 * Listens to gestures.
	 *
	 * @param maxScrollY   Extent to which the view can be scrolled vertically.
	 * @param parentView   Object being scrolled.
	 * @param context      Where the activity is.
	 */
	public PanZoomTouchListener(final int maxScrollY,
	                            final View parentView,
	                            final Activity context) {
		view = parentView;
		// A zero pivot scales from the top-left, matching scroll offsets measured from the origin.
		view.setPivotX(0);
		view.setPivotY(0);
		maxScrollX = 0;
		this.maxScrollY = maxScrollY;
		view.setOnTouchListener(this);
		// prepare for detection of various gestures
		gestureDetector = new GestureDetector(context, new ScrollGestureListener(this));
		// scalingEnabled's initializer has already run at this point, so the detector exists only
		// if that flag was true.
		scaleDetector = scalingEnabled ? new ScaleGestureDetector(context, new ScaleGestureListener(this)) : null;
	}

	/**
	 * Keeps scrollX in 0..maxScrollX and scrollY in 0..maxScrollY before scrolling the view.
	 */
	public final void clampAndScroll() {
		// clamp scrolling
		if (scrollY < 0) {
			scrollY = 0;
		} else if (scrollY > maxScrollY) {
			scrollY = maxScrollY;
		}
		if (scrollX < 0) {
			scrollX = 0;
		} else if (scrollX > maxScrollX) {
			scrollX = maxScrollX;
		}
		// scroll to requested bounds (forcibly even without transition)
		view.scrollTo(Math.round(scrollX), Math.round(scrollY));
	}

	@Override
	public final boolean onTouch(final View v, final MotionEvent e) {
		// This is the same flag that decided creation, so a null detector is never called.
		if (scalingEnabled) {
			scaleDetector.onTouchEvent(e);
		}
		gestureDetector.onTouchEvent(e);
		// Returning true consumes every touch, so the view's own touch handling never sees it.
		return true;
	}
}
