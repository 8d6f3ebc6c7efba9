package com.quavevan.view.overlay;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import com.quavevan.view.board.Positionable;

// This class is the object that represents a view.
// This class makes it possible for a view to move in coordinate with other layout elements.

public abstract class ViewHolder implements Positionable {
    public final Activity context;
    public final View view;

    /**
     * The context is also what getContext-style callers read; this constructor requires it
     * non-null because the FrameLayout is built from it.
     */
    public ViewHolder(Activity context) {
        this.context = context;
        view = new FrameLayout(context);
    }

    public ViewHolder(View view, Activity context) {
        this.context = context;
        this.view = view;
    }

    /**
     * The context stays null here, so code reading context must not be used with holders built
     * this way.
     */
    public ViewHolder(View view) {
        this.context = null;
        this.view = view;
    }

    // Makes this view invisible.
    public final void refresh() {
        // The view is hidden but keeps its layout space.
        view.setVisibility(View.INVISIBLE);
    }

    // Sets the X Position of the view.
	@Override
    public final void setX(float x) {
        view.setX(x);
	}

    // Gets the X position of the view.
    @Override
	public final float getX() {
        return view.getX();
    }

    // Adds a specified value to the View's X position.
    @Override
	public final void addX(float delta) {
        view.setX(view.getX() + delta);
	}

    @Override
    public final void setRotation(int angle) {
        // Rotation is stored as a float; getRotation truncates it back to int, so only whole
        // degrees round-trip.
        view.setRotation(angle);
    }

    // Gets the Y position of the view
    @Override
    public final float getY() {
        return view.getY();
    }

    // Subtracts a specified value from the View's X position
    @Override
	public final void subtractX(float delta) {
        view.setX(view.getX() - delta);
	}
	
	@Override
    public final int getRotation() {
        return (int) this.view.getRotation();
    }
	
	// Sets the Y position of this view.
	@Override
    public final void setY(float y) {
        view.setY(y);
	}

    // Makes this view visible
    public final void show() {
        view.setVisibility(View.VISIBLE);
    }

    // Adds a specified value to the View's Y position
    @Override
	public final void addY(float delta) {
        view.setY(view.getY() + delta);
	}

    // Subtracts a specified value from the View's Y position
    @Override
	public final void subtractY(float delta) {
        this.view.setY(view.getY() - delta);
	}
}
