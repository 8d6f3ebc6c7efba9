package com.quavevan.view.board;

import com.quavevan.view.domino.DominoView;

    // This class is a utility class that describes the bounds of a tile in a Positionable container.
    final class TileBounds {
        final float left;
        final float top;
        final float bottom;
        final float right;

        final RowLayout table;

        TileBounds(RowLayout table, Positionable position) {
            this.table = table;
            // left and top are built from y, right and bottom from x; RowLayout compares them by
            // these names.
            this.left = position.getY();
            this.top = position.getY() + DominoView.dominoHeight;
            this.right = position.getX();
            this.bottom = position.getX() + DominoView.dominoWidth;
        }
    }
