/*
 * Declares a board that finds domino views by index, adds them on a side, places a model hand for
 * a player slot, and reports whether it is scaled down.
 */
package com.quavevan.view.board;

import com.quavevan.view.domino.Domino;
import com.quavevan.view.domino.DominoHost;
import com.quavevan.view.table.event.PlayerSlot;

import java.util.List;

public interface TileLayout extends events.EventSource, DominoHost {

    Domino getDomino(int index);

    void addDomino(Domino domino, int side);

    void refreshLayout();

    void placeDominoes(List<com.quavevan.tiles.model.Domino> list, PlayerSlot playerI);

    boolean isScaledDown();
}
