/*
 * Wraps an Android view as a ViewHolder typed as a MovableTile, which only this package can
 * construct.
 */
package com.quavevan.view.board;

import android.app.Activity;
import android.view.View;

import com.quavevan.view.overlay.ViewHolder;

public final class TileLayoutView extends ViewHolder implements MovableTile {

    TileLayoutView(View view, Activity context) {
        super(view, context);
    }

}
