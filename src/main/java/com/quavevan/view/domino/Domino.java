package com.quavevan.view.domino;

import android.view.View;

import com.quavevan.view.board.Positionable;
import com.quavevan.view.table.event.PlayerSlot;

public interface Domino extends Positionable {

    void setSlot(PlayerSlot slot);

    int getTopValue();

    int getBottomValue();

    boolean isDouble();

    int getIndex();

    /**
     * Null until setSlot is called and after clearTileState.
     */
    PlayerSlot getTileState();

    /**
     * hideBack reveals the face, and showBack covers it.
     */
    void hideBack();

    void showBack();

    void clearTileState();

    // Returns false if there's no tileState associated with the domino
    boolean hasTileState();

    View getView();
}
