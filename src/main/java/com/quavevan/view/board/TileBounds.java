package com.quavevan.view.board;

import com.quavevan.view.domino.DominoView;

    // This class is a utility class that describes the bounds of a tile in a Positionable container.
    final class TileBounds {
        final float top;
        final float bottom;
        final float right;
        final float left;

        final RowLayout table;

        TileBounds(RowLayout table, Positionable position) {
            this.table = table;
            this.top = position.getY();
            this.bottom = position.getY() + DominoView.dominoHeight;
            this.left = position.getX();
            this.right = position.getX() + DominoView.dominoWidth;
        }
    }
