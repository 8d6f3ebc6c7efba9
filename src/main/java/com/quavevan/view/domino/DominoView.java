/*
 * Builds one domino as a stack of child views in a FrameLayout: an outline, a blank face image,
 * one pip image for each non-zero half, and a back image on top that hides or shows the face.
 * setUnit sets static sizes that every instance shares, and it must run before any domino is
 * built, since the constructor and DominoOutline read those sizes. Each domino keeps its two
 * values, its index and its current player slot. When a touch is released, it tells its host the
 * value of the half under the finger.
 */
package com.quavevan.view.domino;

import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.quavevan.android.JamaicanDominos.R;
import com.quavevan.view.overlay.ViewHolder;
import com.quavevan.view.table.event.PlayerSlot;

public final class DominoView extends ViewHolder implements View.OnTouchListener, Domino {

    private final FrameLayout container;

    // Face and back views
    private View topFace;
    private View bottomFace;
    private View backView;

    // Domino data
    private final boolean isDouble;
    private final int topValue;
    private final int bottomValue;
    private final int index;
    private final DominoHost listener;

    // Sizes shared by all domino views, set by setUnit
    public static float dominoWidth;
    public static float dominoHeight;

    public static float horizontalPadding;
    public static float verticalPadding;

    public static int dominoViewWidth;
    public static int dominoViewHeight;
    /**
     * Scale from layout units to pixels; every size in the constructor is a multiple of it.
     */
    private static float unit;
    /**
     * Pixel height of one half (60 units), used to split touches between top and bottom.
     */
    private static float baseUnit;
    /**
     * Null until setSlot is called and again after clearSlot.
     */
    private PlayerSlot slot;


    // Constructor for normal Domino's
    public DominoView(int top, int bottom, int index, DominoHost listener) {
        super(listener.getContext());
        this.topValue = top;
        this.bottomValue = bottom;

        // Decided once from the two values: 4/4 is a double, 4/3 is not.
        this.isDouble = top == bottom;

        this.index = index;
        this.listener = listener;

        // Get the view that everything will reside in
        this.container = (FrameLayout) this.view;

        // Set up the views layout params
        container.setLayoutParams(new FrameLayout.LayoutParams(dominoViewWidth, dominoViewHeight));

        // Add the outline of the domino
        DominoOutline outline = new DominoOutline(listener.getContext());

        // The outline is half a unit shorter and pushed down half a unit, so its bottom lines up
        // with the bottom edge of the view.
        FrameLayout.LayoutParams outlineParams = new FrameLayout.LayoutParams(dominoViewWidth, dominoViewHeight - Math.round(0.5f * unit));
        // Push it down by half a unit
        outlineParams.topMargin = Math.round(0.5f * unit);

        outline.setLayoutParams(outlineParams);
        container.addView(outline);

        ImageView face = new ImageView(context);
        face.setImageResource(R.drawable.dom_base);
        // The base image is 63 by 124 units and drops half a unit, like the outline.
        FrameLayout.LayoutParams faceParams = new FrameLayout.LayoutParams(Math.round(63 * unit), Math.round(124 * unit));
        faceParams.topMargin = Math.round(0.5f * unit);
        face.setLayoutParams(faceParams);

        container.addView(face);


        // These views composite the main visual representation of the domino
        int imageViewWidth = Math.round(52 * unit);
        int imageViewHeight = Math.round(54 * unit);
        // Both pip images share this inset of horizontal padding plus 4 units; with unit 2 it is
        // round(1.5 + 8) = 10 pixels.
        int leftMargin = Math.round(horizontalPadding + 4 * unit);

        // A zero half gets no pip image, so the blank base shows through and topFace stays null.
        if (this.topValue != 0) {

            topFace = createFaceView(this.topValue);
            FrameLayout.LayoutParams topParams = new FrameLayout.LayoutParams(imageViewWidth, imageViewHeight);
            topParams.leftMargin = leftMargin;
            topParams.topMargin = Math.round(verticalPadding + 1.5f * unit);
            topFace.setLayoutParams(topParams);

            container.addView(topFace);
        }

        if (this.bottomValue != 0) {

            bottomFace = createFaceView(this.bottomValue);
            FrameLayout.LayoutParams bottomLayoutParams = new FrameLayout.LayoutParams(imageViewWidth, imageViewHeight);
            bottomLayoutParams.leftMargin = leftMargin;
            // Bottom pips sit below the 54-unit top image, a 9-unit gap and the half-unit drop;
            // with unit 2, round(2.5 + 127) = 130, while the top image spans round(5.5) = 6 to
            // 114.
            bottomLayoutParams.topMargin = Math.round(verticalPadding + unit * (54 + 9 + 0.5f));
            bottomFace.setLayoutParams(bottomLayoutParams);

            container.addView(bottomFace);
        }


        ImageView dominoBackView = new ImageView(context);
        dominoBackView.setImageResource(R.drawable.dom_back);
        FrameLayout.LayoutParams backLayoutParams = new FrameLayout.LayoutParams(Math.round(63 * unit), Math.round(124 * unit));
        backLayoutParams.topMargin = Math.round(0.5f * unit);
        dominoBackView.setLayoutParams(backLayoutParams);

        // It is added last, so the back draws over the faces, and hiding it shows them.
        container.addView(dominoBackView);
        this.backView = dominoBackView;

        // n.b. NO need for ANY X or Y co-ordinates in here
        this.container.setOnTouchListener(this);

    }


    private View createFaceView(int index) {
        ImageView dominoFaceView = new ImageView(context);

        // Choose the right face from 1 to 6
        int imageResource = -1;

        // Values 1 to 6 map to their pip images; zero never arrives here because the constructor
        // skips zero halves.
        switch (index) {
            case 1:
                imageResource = R.drawable.dom_face_1;
                break;

            case 2:
                imageResource = R.drawable.dom_face_2;
                break;

            case 3:
                imageResource = R.drawable.dom_face_3;
                break;

            case 4:
                imageResource = R.drawable.dom_face_4;
                break;

            case 5:
                imageResource = R.drawable.dom_face_5;
                break;

            case 6:
                imageResource = R.drawable.dom_face_6;
                break;
        }

        dominoFaceView.setImageResource(imageResource);
        return dominoFaceView;
    }


    /**
     * Example: unit 2 gives a body of 120 by 240, padding of 1.5 and 2.5, and a view of round(123)
     * by round(245) = 123 by 245 pixels. Views already built keep the layout params they were
     * given.
     */
    public static void setUnit(float unit) {

        DominoView.unit = unit;
        dominoWidth = 60 * unit;
        baseUnit = dominoWidth;
        dominoHeight = 2 * dominoWidth;

        horizontalPadding = 0.75f * unit;
        verticalPadding = 1.25f * unit;

        dominoViewWidth = Math.round(dominoWidth + horizontalPadding * 2);
        dominoViewHeight = Math.round(dominoHeight + verticalPadding * 2);

    }

    @Override
    public final void setSlot(PlayerSlot slot) {
        this.slot = slot;
    }

    @Override
    public final int getTopValue() {
        return topValue;
    }

    @Override
    public final int getBottomValue() {
        return bottomValue;
    }

    @Override
    public final boolean isDouble() {
        return isDouble;
    }

    @Override
    public final int getIndex() {
        return index;
    }

    @Override
    public final PlayerSlot getSlot() {
        return slot;
    }

    /**
     * INVISIBLE keeps the back's space in the layout, so the view's size stays the same when it is
     * flipped.
     */
    @Override
    public final void hideBack() {

        backView.setVisibility(View.INVISIBLE);
    }

    @Override
    public final void showBack() {

        backView.setVisibility(View.VISIBLE);
    }

    @Override
    public final void clearSlot() {

        // After this, hasSlot returns false.
        slot = null;
    }

    @Override
    public final boolean hasSlot() {

        return slot != null;
    }

    @Override
    public final View getView() {

        return container;
    }

    // Touch methods
    @Override
    public final boolean onTouch(View v, MotionEvent event) {

        // Y is measured from the top of the touched container, so it includes the vertical
        // padding.
        float touchY = event.getY();

        switch (event.getActionMasked()) {

            // Touch released
            case MotionEvent.ACTION_UP:


                Log.d("DominoGraphic", this + " Domino Touched at Y: " + event.getY());
                // Only a release reports a touch, and the halves split at baseUnit. With unit 2, a
                // release at y = 100 is under 120, so the host gets the top value.
                listener.onDominoTouched(this, touchY < baseUnit ? topValue : bottomValue);

                break;
        }


        // Returning true for every event, ACTION_DOWN included, keeps the rest of the gesture,
        // ACTION_UP among it, coming to this listener.
        return true;
    }

    @Override
    public final String toString() {

        // Shows the halves as top/bottom, for example 3/5.
        return topValue + "/" + bottomValue;
    }

}
