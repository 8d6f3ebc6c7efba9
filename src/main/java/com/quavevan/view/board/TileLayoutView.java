package com.quavevan.view.board;

import android.support.v7.a.s;
import android.view.View;

import com.quavevan.view.overlay.ViewHolder;

public final class TileLayoutView extends ViewHolder implements MovableTile {

    /**
     * Package-private constructor, so only this package creates instances.
     */
    TileLayoutView(View view, s context) {
        super(view, context);
    }

}
