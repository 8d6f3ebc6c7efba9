/*
 * Marker type for a tile that can be moved, adding nothing beyond Positionable.
 */
package com.quavevan.view.board;

public interface MovableTile extends Positionable {

}
