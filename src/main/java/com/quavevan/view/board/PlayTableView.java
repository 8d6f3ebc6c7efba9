package com.quavevan.view.board;

import android.view.View;
import android.widget.FrameLayout;

import com.quavevan.activity.GameTableActivity;
import com.quavevan.android.JamaicanDominos.R;
import com.quavevan.view.domino.Domino;
import com.quavevan.view.domino.DominoView;
import com.quavevan.view.table.event.PlayerSlot;

import java.util.List;

public final class PlayTableView extends BaseTableView {
    
    // Table extents measured in domino widths.
    static float halfWidth = 15*DominoView.dominoWidth;
    /**
     * 13 widths; setupRows uses half of it, 6.5 widths, as the layouts' x start.
     */
    static float halfHeight = 13*DominoView.dominoWidth;

    /**
     * Indexed [seat][slot][x, y] in base units that are doubled and density-scaled below. Seven
     * slots per seat, so a hand larger than seven throws.
     */
    private static final float[][][] slotPositions = {
        { {173, 489}, {208, 489}, {244, 489}, {280, 489}, {316, 489}, {352, 489}, {388, 489}},
        { {642.5f, 342.9f}, {642.5f, 307.9f}, {642.5f, 272.9f}, {642.5f, 238}, {642.5f, 203.1f}, {642.5f, 167.9f}, {642.5f, 133}},
        { {240, 5.5f}, {276, 5.5f}, {312, 5.5f}, {348, 5.5f}, {384, 5.5f}, {420, 5.5f}, {455, 5.5f}},
        { {65.5f, 176}, {65.5f, 211}, {65.5f, 245.9f}, {65.5f, 280.9f}, {65.5f, 315.9f}, {65.5f, 350.9f}, {65.5f, 385.9f}}
    };


    public static final int[] SIDE_INDEXES = {0, 1, 2, 3};
        
    // x and y offsets of the table, scaled to the device.
    private final int offsetX = Math.round(202 * scale);
    private final int offsetY = Math.round(160 * scale);
    
    private TileLayoutView leftLayout;
    private TileLayoutView rightLayout;

    public PlayTableView(FrameLayout playContainer, View pileView, GameTableActivity activity) {
        super(playContainer, pileView, activity);
        
        // Both layouts must exist before reset, because reset calls setupRows, which positions
        // them.
        this.leftLayout = new TileLayoutView(findView(R.id.leftPlaySpace), activity);
        this.rightLayout = new TileLayoutView(findView(R.id.rightPlaySpace), activity);
        
        leftLayout.refresh();
        rightLayout.refresh();

        // Places both layouts and builds the row layouts.
        refreshLayout();
    }

    // animateTile handles animating the domino into its proper place.
    @Override
    protected final void animateTile(Domino domino, Positionable targetPosition) {
        if (targetPosition != null) {
            // Clear the domino's slot before it moves
            domino.clearSlot();

            domino.getView().animate()
                    .rotation(targetPosition.getRotation())
                    .x(targetPosition.getX()
                            - DominoView.horizontalPadding)
                    .y(targetPosition.getY()
                            - DominoView.verticalPadding)
                    .setDuration(250)
                    .setListener(listener);
        }
    }

    // Places each domino of a hand in its seat's slots
    @Override
    public final void placeDominoes(List hand, PlayerSlot playerSlot) {
        for (int n = 0; n < hand.size(); n++) {
            // The model domino's number is the 1-based table tile index.
            Domino tile = getDomino(((com.quavevan.tiles.model.Domino) hand.get(n)).number);
            tile.setSlot(playerSlot);

            int seatIndex = playerSlot.getSeatIndex();

            float[] slotPosition = slotPositions[seatIndex][n];

            // Example: slot {173, 489} at density 1.5 gives x = 519, y = 1467.
            float x = slotPosition[0] * 2 * scale;
            float y = slotPosition[1] * 2 * scale;

            tile.setX(x);
            tile.setY(y);

            // Hands on the side seats are rotated
            if (seatIndex % 2 == 1) {
                tile.setRotation(-90);
                // A rotated tile is moved left one view width and up half a view width from its
                // slot.
                tile.setX(x - DominoView.dominoViewWidth);
                tile.setY(y - DominoView.dominoViewWidth / 2);
            }
            else {
                tile.setRotation(0);
            }

            // Draw either the Tile Back (default) or the Face Value (for the Human player)
            if (this.getHost().isHumanSeat(playerSlot.getPlayerState().getNumber())) {
                tile.hideBack();
            }
            else {
                tile.showBack();
            }
        }
    }

    // Initializes and sets up rows for the layout
    @Override
    public final void setupRows() {
        // Both layouts start at the same point: 6.5 widths plus offsetX across, three heights plus
        // offsetY down.
        this.leftLayout.setX(halfHeight/2 + offsetX);
        this.leftLayout.setY((3 * DominoView.dominoHeight) + offsetY);

        this.rightLayout.setX(halfHeight/2 + offsetX);
        this.rightLayout.setY((3 * DominoView.dominoHeight) + offsetY);

        // Seats 0 and 2 give the trains opposite directions and opposite open ends of the first
        // tile.
        leftRow = new TrainLayout(0, this.leftLayout);
        rightRow = new TrainLayout(2, this.rightLayout);
    }

    @Override
    public final boolean isScaledDown() {
        return false;
    }
}
