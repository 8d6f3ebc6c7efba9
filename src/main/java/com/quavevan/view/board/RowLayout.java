/*
 * Computes target positions for a line of tiles on a board whose size every row shares through
 * setBoardSize. The first tile is centered on the board. Each later tile is placed against anchor,
 * the previous tile's position, on the side given by seat plus the number of turns taken so far.
 * The new tile's bounds are tested against a limit and the row turns once if it passes that limit.
 * The limit is a board boundary for the first three legs and, after that, the recorded extreme of
 * an earlier leg. recordEnd then updates the open pip value and the per-leg extremes that later
 * legs turn against.
 */
package com.quavevan.view.board;

import com.quavevan.view.domino.Domino;
import com.quavevan.view.domino.DominoView;

import java.util.ArrayList;

// RowLayout lays out a line of tiles that turns whenever it reaches the board's edge or an earlier leg.
final class RowLayout implements TileLayoutPolicy {

    /**
     * Shared by every RowLayout. setBoardSize must run before the first placement, since the
     * centered start and the boundaries both read these.
     */
    private static int boardWidth;
    private static int boardHeight;
	/**
	 * Three quarters of a tile height. It is the step used instead of a full width or height where
	 * the anchor and the new tile lie crossways to each other.
	 */
	private static final float threeQuarterHeight = 3 * DominoView.dominoHeight/4;
	/**
	 * Turn limits indexed by side: side 0 is half a tile width in from the left edge, side 1 is
	 * the top (0), side 2 is half a width in from the right edge, and side 3 is the board height.
	 */
	private static float[] boundaries;

    /**
     * Pip value at this row's free end. It is -1 until the first tile, so canPlace matches nothing
     * before then.
     */
    private int openValue;

    /**
     * Number of turns taken, not tiles; it selects the current side and the index into ends.
     */
    private int placedCount;
    private int seat;
    /**
     * Tiles placed on this row, including the first; getSpacing returns it.
     */
    private int moves;

    /**
     * Position of the last placed tile. It is null until the first call with current true, so that
     * call must come before any other placement.
     */
    private Positionable anchor;
	/**
	 * Per-leg extreme coordinate stored as Float, indexed by placedCount.
	 */
	private ArrayList ends;

	public RowLayout(int seat) {
		this.seat = seat;
		this.placedCount = 0;
        this.moves = 0;
		this.anchor = null;
        this.openValue = -1;
		this.ends = new ArrayList();
	}

    /**
     * Rebuilds the shared boundaries from the new size, and every row reads the result, including
     * rows already made.
     */
    static void setBoardSize(int width, int height) {
        boardWidth = width;
        boardHeight = height;
		boundaries = new float[]{0 + DominoView.dominoWidth/2, 0, boardWidth - DominoView.dominoWidth/2, boardHeight};
    }

    /**
     * Records a placed tile: it moves anchor to position, counts the tile, and works out the new
     * open value and this leg's extreme.
     */
    private void recordEnd(Domino tile, boolean initial, Positionable position) {
		this.anchor = position;
        this.moves++;
		if (initial) {
            // The first tile has no neighbour, so seat picks its exposed end: seat 0 keeps the top
            // pip and any other seat the bottom.
            openValue = (this.seat == 0) ? tile.getTopValue() : tile.getBottomValue();
        }
        else {
            // A non-double whose top matched the old open value exposes its bottom; otherwise the
            // top is exposed. With open 5, tile (5,3) leaves 3, and tile (3,5) also leaves 3
            // through its top.
            openValue = (tile.isDouble() || tile.getTopValue() != openValue) ? tile.getTopValue() : tile.getBottomValue();
        }

        TileBounds bounds = new TileBounds(this, position);
        float end = 0;
        Boolean reset = false;
        // Each side tracks its own edge and its own direction of further: sides 0 and 3 treat a
        // smaller value as further, sides 1 and 2 a larger one.
        switch (currentSide()) {
            case 0:
                end = bounds.top;
                reset = !isAtEnd() && end < getEnd();
                break;
            case 1:
                end = bounds.right;
                reset = !isAtEnd() && end > getEnd();
                break;
            case 2:
                end = bounds.bottom;
                reset = !isAtEnd() && end > getEnd();
                break;
            case 3:
                end = bounds.left;
                reset = !isAtEnd() && end < getEnd();
                break;
        }
        
        // A value is stored the first time a leg records one, when ends.size() equals placedCount,
        // and again when a tile reaches past the stored value.
        if (isAtEnd() || reset) {
            ends.add(placedCount, end);
        }
	}

    /**
     * Seat offsets the starting side: seat 0 begins on side 0 and seat 2 on side 2. Each turn
     * moves one side on, wrapping after 3.
     */
    private int currentSide() {
        return (this.seat + placedCount) % 4;
	}

	private float getEnd() {
        return (Float)ends.get(placedCount);
	}

	/**
	 * True while no extreme has been stored for the current leg.
	 */
	private boolean isAtEnd() {
        return (ends.size() == placedCount);
	}

    @Override
    public final float getSpacing() {
        // BaseTableView compares this between rows when both open values match. It sends the tile
        // to the row with fewer tiles, or to the right row on a tie.
        return moves;
    }

	@Override
	public final Positionable getTargetPosition(Domino tile) {
        return getTargetPosition(tile, false);
	}

	@Override
    public final Positionable getTargetPosition(Domino tile, boolean current) {
		Positionable position;

        if (current) {
			// The first tile sits centered on the board: a double upright, any other tile turned
			// -90.
			position = new PositionData(boardWidth/2.0f - DominoView.dominoWidth/2, boardHeight/2.0f - DominoView.dominoHeight/2, tile.isDouble() ? 0 : -90);
            recordEnd(tile, true, position);
        }
        else {
            int rotation = 0;
            // Sides 0 and 2 stand doubles upright and turn other tiles by ±90, while sides 1 and 3
            // use 0 or 180. The matching pip picks the direction; for example, on side 2 a tile
            // whose top equals openValue gets -90.
            Boolean vertical = (currentSide() == 0 || currentSide() == 2) ? true : false;
            if (vertical) {
                if (tile.isDouble()) {
                    rotation = 0;
                }
                else {
                    if (currentSide() == 2) {
                        rotation = tile.getTopValue() == openValue ? -90 : 90;
                    }
                    else {
                        rotation = tile.getBottomValue() == openValue ? -90 : 90;
                    }
                }
            }
            else { 
                if (currentSide() == 1) {
                    rotation = tile.getBottomValue() == openValue ? 0 : 180;
                }
                else {
                    rotation = tile.getTopValue() == openValue ? 0 : 180;
                }
            }
            // Build the position fresh from the anchor.
            position = new PositionData();
            position.setRotation(rotation);

            // Whether the anchor tile stands upright.
            Boolean anchorIsVertical = anchor.getRotation() == 0 || anchor.getRotation() == 180 ? true : false;

            // The tile steps one place from the anchor: sides 0 and 2 move along x, left and
            // right, and sides 1 and 3 move along y, up and down. Where the anchor and the new
            // tile cross, the gap is three quarters of a height rather than a full width or
            // height.
            switch (currentSide()) {
                case 0:
                    position.setY(anchor.getY());
                    if (rotation == 0) {
                        position.setX(anchor.getX() - (anchorIsVertical ? DominoView.dominoWidth : threeQuarterHeight));
                    }
                    else {
                        position.setX(anchor.getX() - (anchorIsVertical ? threeQuarterHeight : DominoView.dominoHeight));
                    }
                    break;
                case 1:
                    position.setX(anchor.getX());
                    position.setY(anchor.getY() - DominoView.dominoHeight);
                    break;
                case 2:
                    position.setY(anchor.getY());
                    if (rotation == 0) {
                        position.setX(anchor.getX() + (anchorIsVertical ? DominoView.dominoWidth : threeQuarterHeight));
                    }
                    else {
                        position.setX(anchor.getX() + (anchorIsVertical ? threeQuarterHeight : DominoView.dominoHeight));
                    }
                    break;
                case 3:
                    position.setX(anchor.getX());
                    position.setY(anchor.getY() + DominoView.dominoHeight);
                    break;
            }

            // For the first three legs the end is a board boundary; later legs stop at the end of an earlier leg.
			float end;
            // For example, with placedCount 3 the limit is ends[0], the extreme stored during the
            // first leg.
            if (placedCount < 3) {
                end = boundaries[currentSide()];
            }
            else {
                end = (Float)ends.get(placedCount - 3);
            }

            // On later legs, nudge the end by one pixel.
            if (placedCount >= 3) {
                // Raising the side 0 limit and lowering the side 2 limit by one makes a tile that
                // exactly reaches the earlier leg's end also count as past it.
                switch(currentSide()) {
                    case 0:
                        end++;
                        break;
                    case 2:
                        end--;
                        break;
                }
            }

            // Check if the tile will go over the edge, in which case, make a turn.
            TileBounds bounds = new TileBounds(this, position);
            Boolean turn = false;
            switch (currentSide()) {
                case 0:
                    // bounds.left is the tile's x, so side 0 turns once x falls below the end.
                    if (bounds.left < end) {
                        // For example, turning toward side 1 with openValue 5, a (3,5) tile has
                        // bottom 5 and gets rotation 0, while a (5,3) tile gets 180.
                        position.setRotation(tile.getBottomValue() == openValue ? 0 : 180);
                        if (anchor.getRotation() == 0) {
                            position.setX(anchor.getX());
                            position.setY(anchor.getY() - DominoView.dominoHeight);
                        }
                        else {
                            position.setX(anchor.getX() - DominoView.dominoWidth/2);
                            position.setY(anchor.getY() - threeQuarterHeight);
                        }
                        turn = true;
                    }
                    break;
                case 1:
                    // bounds.top is the tile's y; side 1 turns once y minus 0.75 × height falls
                    // below the end.
                    if (bounds.top - threeQuarterHeight < end) {
                        position.setRotation(tile.getBottomValue() == openValue ? 90 : -90);
                        // Corner offsets differ before and after the third turn. From then on the
                        // tile steps three quarters of a height across and half a width along.
                        if (placedCount < 3) {
                            position.setX(anchor.getX() + DominoView.dominoWidth/2);
                            position.setY(anchor.getY() - threeQuarterHeight);
                        }
                        else {
                            position.setX(anchor.getX() + threeQuarterHeight);
                            position.setY(anchor.getY() - DominoView.dominoWidth/2);
                        }
                        turn = true;
                    }
                    break;
                case 2:
    				// bounds.right is x plus a width; side 2 turns once that passes the end.
    				if (bounds.right > end) {
    					position.setRotation(tile.getTopValue() == openValue ? 0 : 180);
    					if (anchor.getRotation() == 0) {
    						position.setX(anchor.getX());
    						position.setY(anchor.getY() + DominoView.dominoHeight);
    					}
    					else {
    	                     position.setX(anchor.getX() + DominoView.dominoWidth/2);
    	                     position.setY(anchor.getY() + threeQuarterHeight);
    					}
    	                turn = true;
    				}
    				break;
    			case 3:
                    // bounds.bottom is y plus a height; side 3 turns once y plus 0.75 × height
                    // passes the end.
                    if (bounds.bottom + threeQuarterHeight > end) {
                        position.setRotation(tile.getTopValue() == openValue ? 90 : -90);
                        if (placedCount < 3) {
                            position.setX(anchor.getX() - DominoView.dominoWidth/2);
                            position.setY(anchor.getY() + threeQuarterHeight);
                        }
                        else {
                            position.setX(anchor.getX() - threeQuarterHeight);
                            position.setY(anchor.getY() + DominoView.dominoWidth/2);
                        }
                        turn = true;
                    }
                    break;
            }
            // At most one turn happens per tile. It is counted before recordEnd so that the tile
            // is recorded against the new side.
            if (turn) {
                placedCount++;
            }
            recordEnd(tile, false, position);
        }

		return position;
	}

    @Override
    public final Positionable getTargetPosition(Domino tile, boolean initial, Positionable targetPosition) {
        // The third argument is not used; this row always computes its own position, so a first
        // call here centers the tile again.
        return getTargetPosition(tile, initial);
    }

    @Override
    public final int getOpenValue() {
        return openValue;
    }

    @Override
    public final boolean canPlace(Domino tile) {
        // Either pip may meet the open end, so both are checked; a double passes only when its pip
        // equals the open value.
        return openValue == tile.getTopValue() || openValue == tile.getBottomValue();
    }
}
