/*
 * Package-private placement rules: whether a domino can be placed, its target position, the
 * spacing and the open value.
 */
package com.quavevan.view.board;

import com.quavevan.view.domino.Domino;

interface TileLayoutPolicy {

    Positionable getTargetPosition(Domino domino);

    boolean canPlace(Domino domino);

    float getSpacing();


    Positionable getTargetPosition(Domino domino, boolean update);

    Positionable getTargetPosition(Domino domino, boolean update, Positionable positionData);

    int getOpenValue();
}
