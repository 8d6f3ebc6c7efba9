package com.quavevan.view.gesture;

import android.view.GestureDetector;
import android.view.MotionEvent;

final class ScrollGestureListener extends GestureDetector.SimpleOnGestureListener {
	final PanZoomTouchListener owner;

	ScrollGestureListener(PanZoomTouchListener that) {
		owner = that;
	}

	@Override
	public final boolean onScroll(MotionEvent event, MotionEvent event1, float distanceX, float distanceY) {
		// Kept as floats, so moves under one pixel add up; clampAndScroll rounds them for the view.
		owner.scrollX += distanceX;
		owner.scrollY += distanceY;
		owner.clampAndScroll();
		return true;
	}
}
