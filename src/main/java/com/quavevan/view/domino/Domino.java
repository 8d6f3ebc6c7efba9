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
     * Null until setSlot is called and after clearSlot.
     */
    PlayerSlot getSlot();

    /**
     * hideBack reveals the face, and showBack covers it.
     */
    void hideBack();

    void showBack();

    void clearSlot();

    // Returns false if there's no slot associated with the domino
    boolean hasSlot();

    View getView();
}
