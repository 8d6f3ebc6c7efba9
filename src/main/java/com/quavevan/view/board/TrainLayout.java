/*
 * Computes where each tile played on one end of the line goes by walking a marker, a MovableTile
 * given at construction, around the table in legs counted by step. The marker holds the next free
 * spot, and startPosition keeps where it began so that turn distances are measured from a fixed
 * point. Each call decides from distance and step whether the tile goes straight or turns, takes
 * the target from the marker, updates openValue, and then moves the marker past the tile.
 * BaseTableView makes the first call on both rows with the same tile, passing the left row's
 * target to the right row so that the right row only advances.
 */
package com.quavevan.view.board;

import com.quavevan.view.domino.Domino;
import com.quavevan.view.domino.DominoView;

// TrainLayout contains the methods that handle one side of the play table.
// A new one should be instantiated for the right and left sides of the table.

    public final class TrainLayout implements TileLayoutPolicy {
    	
    	/**
    	 * Maps the computed side index to itself; currentSide reads through it.
    	 */
    	private static int[] sideIndexes = {0, 1, 2, 3};
    	
    	/**
    	 * Half the table width, 15 domino widths, from which quarterWidth and the leg limits are
    	 * derived.
    	 */
    	private static float halfWidth = PlayTableView.halfWidth;
    	private static float dominoWidth = DominoView.dominoWidth;
    	private static float dominoHeight = DominoView.dominoHeight;
    	/**
    	 * Derived lengths, in domino widths w: halfDominoWidth is 0.5w, oneAndHalfWidths 1.5w,
    	 * twoAndHalfWidths 2.5w, threeWidths 3w, threeAndHalfWidths 3.5w, fiveWidths 5w and
    	 * fiveAndHalfWidths 5.5w; doubleHeight is two tile heights.
    	 */
    	private static final float halfDominoWidth = dominoWidth/2;
    	private static final float oneAndHalfWidths = (dominoWidth + halfDominoWidth);
    	private static final float threeWidths = oneAndHalfWidths*2;
    	private static final float twoAndHalfWidths = (dominoWidth + oneAndHalfWidths);
    	private static final float threeAndHalfWidths = threeWidths + halfDominoWidth;
    	private static final float doubleHeight = dominoHeight*2;
    	private static final float fiveWidths = dominoWidth*5;
    	private static final float fiveAndHalfWidths = threeWidths + twoAndHalfWidths;
        /**
         * quarterWidth works out to 7.5w. edgeOffsets works out to 7w, two heights, 14w, one
         * height, and 15w minus a height for steps one to five.
         */
        private static final float quarterWidth = (halfWidth / 2);

        // How far the train runs along each leg, by step, before it turns.
        private static float[] edgeOffsets = {(halfWidth/2) - halfDominoWidth, dominoHeight*2, halfWidth - dominoWidth, dominoHeight, halfWidth - dominoHeight};

        /**
         * The tile placed by the previous call, checked when turning to add further nudges after a
         * double.
         */
        private Domino lastTile;
    	/**
    	 * Marker position taken at the start of each call and taken again after a turn; the marker
    	 * returns to it before advancing.
    	 */
    	private Positionable lastPosition;

    	/**
    	 * Where the marker stood at construction. Turn distances and some corner positions are
    	 * measured from it.
    	 */
    	private Positionable startPosition;
    	/**
    	 * Marker whose position is the next free spot. It is moved while the target is computed
    	 * and then restored and advanced.
    	 */
    	private MovableTile tile;
    	/**
    	 * Both start at -1, which matches no pip (0 to 6), so canPlace is false until the first
    	 * tile sets openValue.
    	 */
    	private int seat = -1;
    	private int openValue = -1;
    	/**
    	 * distance is how far the current leg has run; total adds up every leg's distance and is
    	 * reported as the spacing.
    	 */
    	private float distance;
    	private float total;
    	/**
    	 * Leg number counted from 1. For seats 0 and 2, odd steps run along x on sides 0 and 2,
    	 * and even steps run along y on sides 1 and 3.
    	 */
    	private int step = 1;
    	
    	/**
    	 * startPosition copies the marker now, so the marker must already be in place;
    	 * PlayTableView's setupRows sets the layout positions before creating these.
    	 */
    	TrainLayout(int seat, MovableTile tile) {
    		this.seat = seat;
    		this.distance = 0.0f;
    		this.total = 0.0f;
            this.tile = tile;
            this.startPosition = PositionData.from(tile);
    	}

        private final boolean isVerticalStep() {
            return step % 2 == 1;
        }

        /**
         * Indexed by step minus 1, so only steps 1 to 5 have a limit.
         */
        private final float edgeOffset() {
            return edgeOffsets[step - 1];
        }


        private final boolean isFirstStep() {
            return step == 1;
        }

        private final boolean isSecondStep() {
            return step == 2;
        }

        private final boolean isThirdStep() {
        return step == 3;
    }

        private final boolean isFourthStep() {
            return step == 4;
        }

        private final boolean isFifthStep() {
            return step == 5;
        }

        private final boolean isSeatZero() {
            return seat == 0;
        }

        private final boolean isSeatTwo() {
            return seat == 2;
        }

        /**
         * Seat 0 is on side 0 at step 1 and side 2 at step 3; seat 2 starts on side 2 and reaches
         * side 0 at step 3.
         */
        private final int currentSide() {
            return sideIndexes[(seat + step - 1) % 4];
        }

        @Override
        public final float getSpacing() {
            // BaseTableView sends a tile that fits both rows with equal open values to the row
            // with the smaller total, or to the right row on a tie.
            return total;
        }


    	@Override
    	public final Positionable getTargetPosition(Domino tile) {
    		return getTargetPosition(tile, false);
    	}

        @Override
        public final Positionable getTargetPosition(Domino tile, boolean current) {
        	return getTargetPosition(tile, current, null);
        }
    	
    	@Override
        public final Positionable getTargetPosition(Domino tile,
                boolean initial, Positionable targetPosition) {
            
            boolean turn = false;
            boolean straight = false;

            // Snapshot taken before any change. On a straight placement the marker is put back
            // here at the end, so the straight-branch moves only shape this tile's target.
            lastPosition = PositionData.from(this.tile);

            // For example, on step 1, where the offset is 7w, a non-double goes straight while
            // distance is below 6w and not 5.5w, and a double goes straight while distance is
            // below 7w and not 6.5w.
            if (isVerticalStep()) {
                // Keep going straight while the distance is short of the edge offset (one width less for non-doubles),
                // unless it lies exactly half a width before that limit.
                if (tile.isDouble() ? distance != edgeOffset() - halfDominoWidth && distance < edgeOffset()
                : distance != (edgeOffset() - dominoWidth) - halfDominoWidth && distance < (edgeOffset() - dominoWidth)) {
                    straight = true;
                }
            }
            else {
                // Even steps go straight until distance reaches the step's offset: two heights on
                // step 2 and one height on step 4.
                if (distance < edgeOffset()) {
                    straight = true;
                }
            }
            
            if (straight) {
                if (isVerticalStep()) {
                    // A double lies crossways to the run, so the marker is turned -90 and shifted
                    // down 1.5w, with extra x shifts that depend on seat and step. On steps 1 and
                    // 5, seat 0 shifts half a width on the first tile and a full width on later
                    // ones.
                    if (tile.isDouble()) {
                        this.tile.setRotation(-90);
                        if (isFirstStep() || isFifthStep()) {
                            if (isSeatZero()) {
                                this.tile.addX(halfDominoWidth);
                                if (!initial) {
                                    this.tile.addX(halfDominoWidth);
                                }
                            }
                        }
                        else if (isThirdStep() && isSeatTwo()) {
                            this.tile.addX(dominoWidth);
                        }
                        this.tile.addY(oneAndHalfWidths);   
                    }
                    else {
                        this.tile.setRotation(0);
                    }
                }
                else {
                    this.tile.setRotation(-90);
                }
            }
            
            else {
                
                // Turning from an odd step: the marker is turned -90 and moved toward the next leg
                // by an amount set by whether this tile or the last was a double and by how far
                // the leg ran.
                if (isVerticalStep()) {
                    this.tile.setRotation(-90);
                    float nudge;
                    if (tile.isDouble()) {
                        // A double turning on side 2 moves left one width and down three widths;
                        // on the other side it moves right one height.
                        nudge = (currentSide() == 2) ? -dominoWidth : dominoHeight;
                        this.tile.addX(nudge);
                        this.tile.addY(currentSide() == 2 ? threeWidths : 0);
                    }
                    else if (lastTile.isDouble()) {
                        if (currentSide() == 2) {
                            this.tile.subtractX(dominoWidth);
                            this.tile.addY(threeAndHalfWidths);
                        }
                        else {
                            this.tile.addX(dominoHeight);
                            this.tile.subtractY(halfDominoWidth);
                        }
                    }
                    else {
                        // On step 1 these are 6w and 5.5w, the two distances at which a non-double
                        // leaves the straight test; either one moves the marker a single step.
                        if (distance == edgeOffset() - dominoWidth || distance == edgeOffset() - dominoWidth * 1.5) {
                            if (currentSide() == 2) {
                                this.tile.addY(dominoHeight);
                            }
                            else {
                                this.tile.addX(dominoWidth);
                                this.tile.addY(dominoWidth);
                            }
                        }
                        else {
                            if (currentSide() == 2) {
                                this.tile.subtractX(dominoWidth);
                                this.tile.addY(threeWidths);
                            }
                            else {
                                nudge = dominoHeight;
                                this.tile.addX(nudge);
                            }
                        }
                    }
                }
                
                else {
                    // Turning from an even step: the marker stands upright and is placed either
                    // relative to startPosition or by fixed offsets, depending on whether distance
                    // landed exactly on a given value.
                    this.tile.setRotation(0);
                    if (isSecondStep()) {
                        if (distance == doubleHeight) {
                            if (currentSide() == 3) {
                                this.tile.subtractX(dominoWidth);
                                this.tile.subtractY(dominoHeight);
                            }
                            else {
                                this.tile.subtractY(dominoWidth);
                            }
                        }
                        else {
                            if (currentSide() == 3) {
                                this.tile.subtractX(dominoHeight);
                                this.tile.setY(startPosition.getY() + fiveWidths);
                            }
                            else {
                                 this.tile.addX(dominoWidth);
                                this.tile.setY(startPosition.getY() - (fiveWidths));
                            }
                        }
                    }
                    
                    else if (isFourthStep()) {
                        if (distance == threeWidths) {
                            if (currentSide() == 1) {
                                this.tile.addX(dominoWidth);
                            }
                            else {
                                this.tile.subtractX(dominoHeight);
                                this.tile.setY(startPosition.getY() - dominoHeight);
                            }
                        }
                        else {
                            if (currentSide() == 1) {
                                this.tile.addX(dominoWidth);
                                this.tile.setY(startPosition.getY() + twoAndHalfWidths);
                            }
                            else {
                                this.tile.subtractX(dominoHeight);
                                this.tile.setY(startPosition.getY() - twoAndHalfWidths);
                            }
                        }
                    }
                    
                }
                
                // Taken again after the nudges so that they carry into the new leg when the marker
                // is restored below.
                lastPosition = PositionData.from(this.tile);
                // step advances before distance is reset, so the switches below see the new leg's
                // side.
                step++;

                // The new leg's distance starts at how far the marker already stands from that
                // leg's reference point, not at zero. For seat 0 reaching step 3 on side 2 it is
                // the marker's x minus (start x - 5.5w), plus one height.
                if (isVerticalStep()) {
                    switch(currentSide()) {
                        case 0:
                            distance = (startPosition.getX() + quarterWidth) - this.tile.getX();
                            break;
                        case 2:
                            distance = this.tile.getX() - (startPosition.getX() - fiveAndHalfWidths) + dominoHeight;
                            break;
                    }
                }
                else if (isSecondStep()) {
                    switch(currentSide()) {
                        case 1:
                            distance = (startPosition.getY() - this.tile.getY()) + dominoHeight;
                            break;
                        case 3:
                            distance = this.tile.getY() - (startPosition.getY() + dominoWidth);
                            break;
                    }
                }
                else if (isFourthStep()) {
                    switch(currentSide()) {
                        case 1:
                            distance = (startPosition.getY() + fiveWidths - this.tile.getY()) + dominoHeight;
                            break;
                        case 3:
                            distance = this.tile.getY() - (startPosition.getY() - (doubleHeight));
                            break;
                    }
                }
                
                // The starting distance counts toward total, and turn set to true stops the tile's
                // own length from being added below.
                total += distance;
                turn = true;
            
            }

            
            // Set the tile's final position, if one is not specified, and adjust this since rotation around the center has moved the tile. 
            if (targetPosition == null) {
                // Reached only when no target is passed in. A target that is given, as
                // BaseTableView passes for the right row's first tile, is returned unchanged while
                // the marker and open value still advance.
                tile.clearSlot();
                targetPosition = PositionData.from(this.tile);

                // Rotation reads openValue from before this tile, so it can see which pip matched;
                // openValue is updated afterwards. On the first tile openValue is -1, so a
                // non-double gets -90 on either row.
                if (isVerticalStep()) {
                    if (!tile.isDouble() || turn) {
                         if (isFirstStep() || isFifthStep()) {
                            // For example, on step 1 for seat 0 with open 5, a (5,3) tile has top
                            // 5 and gets 90, while a (3,5) tile gets -90.
                            targetPosition.setRotation(isSeatTwo() && tile.getBottomValue() == openValue || isSeatZero() && tile.getTopValue() == openValue ? 90 : -90);
                        }
                        else if (isThirdStep()) {
                            targetPosition.setRotation(isSeatTwo() && tile.getTopValue() == openValue || isSeatZero() && tile.getBottomValue() == openValue ? 90 : -90);
                        }
                    }
                    else {
                        targetPosition.setRotation(0);
                    }
                }
                else {
                    if (isSecondStep()) {
                        targetPosition.setRotation(isSeatTwo() && tile.getTopValue() == openValue || isSeatZero() && tile.getBottomValue() == openValue ? 0 : 180);
                    }
                    else if (isFourthStep()) {
                        targetPosition.setRotation(isSeatTwo() && tile.getBottomValue() == openValue || isSeatZero() && tile.getTopValue() == openValue ? 0 : 180);
                    }
                }

                // Get the target position and move it over and down by the correct amount, depending on which way the tile is facing.
                switch (targetPosition.getRotation()) {
                    // Upright tiles are lifted by one height; crossways tiles are shifted half a
                    // width right and half a width up. Other angles are left unchanged.
                    case 0:
                    case 180:
                        targetPosition.subtractY(dominoHeight);
                        break;
                    case -90:
                    case 90:
                        targetPosition.addX(halfDominoWidth);
                        targetPosition.subtractY(halfDominoWidth);
                        break;
                }
            }
            
            // Set the open edge value.
            if (initial) {
                // The first tile's exposed end follows seat: the top for seat 0, the bottom for
                // any other seat.
                openValue = (this.seat == 0) ? tile.getTopValue() : tile.getBottomValue();
            }
            else {
                // For example, with open 4, tile (4,6) exposes 6 through its bottom, and tile
                // (6,4) also exposes 6 through its top.
                openValue = (tile.isDouble() || tile.getTopValue() != openValue) ? tile.getTopValue() : tile.getBottomValue();
            }

            // If no turn was made, advance the distance and total by the tile's length along the row.
            lastTile = tile;
            // A turn has already set the new leg's distance. Otherwise the leg grows by the tile's
            // length: nothing for a first double, half a width for a first non-double, a height or
            // a width on odd steps depending on rotation, and a height on even steps.
            if (!turn) {
                float offset = 0;
                if (initial) {
                    offset = tile.isDouble() ? 0 : dominoWidth/2;
                }
                else {
                    if (isVerticalStep()) {
                        offset = targetPosition.getRotation() != 0 ? dominoHeight : dominoWidth;
                    }
                    else {
                        offset = dominoHeight;
                    }   
                }

                distance += offset;
                total += offset;
            }
            
            // Move the layout's marker on past the placed tile.
            this.tile.setRotation(lastPosition.getRotation());
            this.tile.setX(lastPosition.getX());
            this.tile.setY(lastPosition.getY());

            // The first tile moves the marker away from the center in opposite directions,
            // negative x for seat 0 and positive x for seat 2, by 1.5w for a double or by one
            // height otherwise.
            if (initial) {
                if (tile.isDouble()) {
                    this.tile.addX(isSeatTwo() ? oneAndHalfWidths : -oneAndHalfWidths);
                }
                else {
                    this.tile.addX(isSeatTwo() ? dominoHeight : -dominoHeight);
                }
            }
            else {
                // Later tiles move the marker by their length along the current side: +x on side
                // 2, -x on side 0, +y on side 3 and -y on side 1.
                switch (currentSide()) {
                    case 0:
                    case 2:
                        if (targetPosition.getRotation() != 0) {
                            this.tile.addX(currentSide() == 2 ? dominoHeight : -dominoHeight);
                        }
                        else {
                            this.tile.addX(currentSide() == 2 ? dominoWidth : -dominoWidth);
                        }
                        break;
                    case 1:
                    case 3:
                        this.tile.addY(currentSide() == 3 ? dominoHeight : -dominoHeight);
                        break;
                }
            }

            return targetPosition;
        }

        @Override
        public final int getOpenValue() {
            return openValue;
        }

        @Override
        public final boolean canPlace(Domino tile) {
            return openValue == tile.getTopValue() ||
                openValue == tile.getBottomValue();
        }

    }
