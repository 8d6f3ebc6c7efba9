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
		// The compound assignment truncates to int: 10 + 2.7 gives 12, and moves under one pixel
		// are dropped.
		owner.scrollX += distanceX;
		owner.scrollY += distanceY;
		owner.clampAndScroll();
		return true;
	}
}
