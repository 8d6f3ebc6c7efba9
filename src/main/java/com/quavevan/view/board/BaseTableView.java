package com.quavevan.view.board;

import android.animation.Animator;
import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import events.BaseEventSource;
import app.util.ScreenMetrics;

import com.quavevan.activity.GameTableActivity;
import com.quavevan.app.GameHost;
import com.quavevan.game.DominoSet;
import com.quavevan.messages.outgoing.PlayDominoMessage;
import com.quavevan.view.domino.Domino;
import com.quavevan.view.domino.DominoHost;
import com.quavevan.view.domino.DominoView;

import java.util.List;

// BaseTableView places dominoes on the play area through its two row layouts.
// It notifies its move listeners when a Domino is touched and animates placed tiles.

public abstract class BaseTableView extends BaseEventSource implements
    TileLayout, DominoHost {
	final Animator.AnimatorListener listener;
    protected TileLayoutPolicy leftRow;
    protected TileLayoutPolicy rightRow;
    protected final float scale;
    
    final GameTableActivity activity;
    
    private final View pileView;
    private final ViewGroup playContainer;
    private final Domino[] tiles;
	private boolean rowsReady;

    BaseTableView(ViewGroup playContainer, View pileView,
            GameTableActivity activity) { 
        this.playContainer = playContainer;
        this.pileView = pileView;
        this.activity = activity;
        this.scale = ScreenMetrics.density;

        // Create new dominoes and position them off-screen. Add them all to the table.
        tiles = new Domino[28];
        // All tiles start off-screen to the left: -80 × density, for example -160 at density 2.
        float x = -80.0f * this.scale;
        float y = 0;
        int count = 0;
        
        // Every pair with higher ≥ lower from 6|6 down to 0|0 makes the 28 tiles of a double-six
        // set, in that order.
        for (int higher = 6; higher >= 0; higher--) {
            for (int lower = 6; lower >= 0; lower--) {
                if (higher >= lower) {
                    // Tile indexes are 1-based (count + 1); getTile subtracts one.
                    Domino tile = new DominoView(higher, lower, count + 1, this);
                    tiles[count] = tile;
                    
                    View view = tile.getView();
                    playContainer.addView(view);

                    view.setX(x);
                    view.setY(y);

                    count++;
                }
            }
        }
        
        this.listener = new EndAnimationListener(this);
    }

    @Override
    public final Activity getContext() {
        return this.activity;
    }

    // Gets a view by its ID
    protected final View findView(int id) {
        return this.playContainer.findViewById(id);
    }
    
    @Override
    public final void onDominoTouched(Domino domino, int gameValue) {
        // Touches on dominoes without a slot are ignored.
        if (domino.hasSlot()) {
            // Figure out if it will be added on the right or left.
            for (MoveListener listener : (List<MoveListener>) listeners) {
                int playerNumber = domino.getSlot().getPlayerNumber();
                com.quavevan.tiles.model.Domino playedDomino = DominoSet.getTile(domino.getIndex());
                // -1 is sent when neither row accepts the domino.
                int orientation = -1;
    
                // Before the first tile, 1 is sent; addDomino starts both rows from it regardless
                // of orientation.
                if (!this.rowsReady) {
                    // No tile is on the table yet.
                    orientation = 1;
                }
                else {
                    // Not the first tile.
                    if (rightRow.canPlace(domino) && leftRow.canPlace(domino)) {
                        // Both rows fit: pick by spacing when their open values match, else by the given value.
                        if (rightRow.getOpenValue() == leftRow.getOpenValue()) {
                            // With matching open values the row with less spacing wins; a tie goes
                            // to the right row (0).
                            orientation = leftRow.getSpacing() < rightRow.getSpacing() ? 1 : 0;
                        }
                        else {
                            // gameValue is compared with the right row's open value: a match goes
                            // right (0), anything else left (1).
                            orientation = gameValue == rightRow.getOpenValue() ? 0 : 1;
                        }
                    }
                    else {
                        if (rightRow.canPlace(domino)) {
                            orientation = 0;
                        }
                        else if (leftRow.canPlace(domino)) {
                            orientation = 1;
                        }                    
                    }
                }
    
                // Notify the listener of the move.
                listener.onMove(new PlayDominoMessage(playerNumber, playedDomino, orientation));
            }
        }
    }

    // animateTile handles animating the tile into its proper place.
    protected abstract void animateTile(Domino domino, Positionable targetPosition);

    // Get the GameHost that this activity is attached to
    protected final GameHost getHost() {
        return (GameHost) this.activity.getApplication();
    }

    // Gets the game's domino that corresponds to the 1-based index
    @Override
    public final Domino getDomino(int n) {
        // n must be 1 to 28; other values throw.
        return tiles[n - 1];
    }

    // Forward the tile to the layout objects so they know where to place their container object. Place the tile at the position returned by the layout classes.
    @Override
    public final void addDomino(Domino domino, int side) {
        if (!this.rowsReady) {
            // The pile fades out only when the first tile is played.
            pileView.animate().alpha(0.0f).setDuration(500);
        }

        Positionable position = null;

        if (!this.rowsReady) {
            // The first domino starts both rows.
            position = this.leftRow.getTargetPosition(domino, true);
            // The right row receives the left row's position, so both rows start from the same
            // tile and both set their open values from it.
            this.rightRow.getTargetPosition(domino, true, position);
            this.rowsReady = true;
        }
        else {
            // 0 goes to the right row, 1 to the left, matching the orientation sent by
            // onDominoTouched. Other values leave position null.
            switch (side) {
                case 0:
                    position = this.rightRow.getTargetPosition(domino);
                    break;
                case 1:
                    position = this.leftRow.getTargetPosition(domino);
                    break;
            }   
        }

        domino.hideBack(); // Show the face of the domino
        animateTile(domino, position); // Animate the domino
    }

    @Override
    public final void refreshLayout() {
        // New row layouts replace the old ones before rowsReady is cleared, so the next tile
        // starts both rows again.
        this.setupRows();
        this.rowsReady = false;

        // Gotta bring the pile view back
        pileView.animate().alpha(1.0f).setDuration(500);
    }

    protected abstract void setupRows();
}
