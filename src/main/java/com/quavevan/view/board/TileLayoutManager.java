package com.quavevan.view.board;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.quavevan.activity.GameTableActivity;
import com.quavevan.android.JamaicanDominos.R;
import com.quavevan.view.gesture.PanZoomTouchListener;
import app.util.ScreenMetrics;
import com.quavevan.view.domino.Domino;
import com.quavevan.view.domino.DominoView;
import com.quavevan.view.table.event.PlayerSlot;

import java.util.List;

/**
 * Lays out the dominoes on the game table.
 */
public final class TileLayoutManager extends BaseTableView implements ViewTreeObserver.OnGlobalLayoutListener, TileLayout {

    // Constants
    private static float RESERVED_WIDTH = 5.0f * ScreenMetrics.density;

    /**
     * Dominoes that leave a hand are removed from this view. When the board is scaled down, they
     * are moved back into it.
     */
    private final ViewGroup parentView;
    private FrameLayout tilesContainer;

    // Table sides
    public final static int[] SIDE_INDEXES = {0, 1, 2, 3};

    // Scaling of the current player's dominoes
    private float dominoScale;
    private float dominoSpacing;

    private FrameLayout boardLayer;

    private boolean layoutDone;
    private float containerX;
    private float containerY;

    private float sectionWidth;

    private float otherPlayerGap;
    private float scaleFactor;
    private boolean scaledDown;

    private int boardWidth;
    private int boardHeight;

    private PanZoomTouchListener boardScaler;
    
    private static float SCALE_MARGIN = .5f;

    /**
     * Container sizes are unknown until the first layout pass, so all sizing waits for
     * onGlobalLayout.
     */
    public TileLayoutManager(ViewGroup tileLayoutContainer, View centreOfTableView, GameTableActivity activity) {

    	super(tileLayoutContainer, centreOfTableView, activity);

        tilesContainer = (FrameLayout) activity.findViewById(R.id.tilesContainerParent);
        this.parentView = tileLayoutContainer;

        layoutDone = false;

        tilesContainer.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }
    

    /**
     * Lays one of another player's dominoes in that seat's third of the row at half scale. The y
     * coordinate is always 0.
     */
    private void placeDomino(Domino domino, int side, int index, float gapToUse, int reservedWidth) {

        // Work out the X,Y co-ordinates of this domino inside of the domino layer

        // First work out how far along the x of the tile layer this tile's "side" is
        float scaledDominoWidth = SCALE_MARGIN * DominoView.dominoViewWidth;
        
        float x = 0;
        float y = 0;
        
        // Section of the row that this side's dominoes occupy
        int indexer = -1;
        
        // Callers pass only nonzero seats. Seat 1 uses the right third, seat 2 the middle and seat
        // 3 the left.
        switch (side) {
        	case 1:
        		indexer = 2;
        	break;
        	case 2:
        		indexer = 1;
        	break;
        	case 3:
        		indexer = 0;
        	default:
        	break;
	
        }

        // Example: reservedWidth 5, scaled width 31 and gap 4 give index 2 an offset of 5 + 2 * 35
        // = 75.
        float offset = reservedWidth + index * (scaledDominoWidth + gapToUse);
        
        x += indexer * sectionWidth + offset;
        
        domino.setRotation(0);

        domino.getView().setScaleX(SCALE_MARGIN);
        domino.getView().setScaleY(SCALE_MARGIN);
        // The view scales about its centre, so moving it back a quarter of its width puts the
        // visible left edge at x.
        domino.setX(x - DominoView.dominoViewWidth / 2f * SCALE_MARGIN);
        domino.setY(y - DominoView.dominoViewHeight / 2f * SCALE_MARGIN);
    }

    // Animate the tile into position
    @Override
    protected final void animateTile(Domino domino, Positionable position) {

        if (position != null) {

            PlayerSlot slot = domino.getSlot();

            int layoutIndex = slot.getSeatIndex();
            
            // Another seat's domino left its hand, so every remaining domino of that player is
            // re-placed.
            if (layoutIndex != 0) { //not the current player
            	
            	List<com.quavevan.tiles.model.Domino> listedDominoes = slot.getPlayer().hand.tiles;
            	
                // Spread the remaining dominoes as if there were at least 3
                int idealNumberOfDominoes = 3;
                
                int size = listedDominoes.size();
                
                // With only 1 or 2 dominoes left, the gap is computed as if there were 3, so they
                // don't stretch across the section.
                int dominoesForWidth = size >= idealNumberOfDominoes ? size : idealNumberOfDominoes;
                
                // RESERVED_WIDTH is read when the class loads, so ScreenMetrics.density must
                // already be set by then.
                float totalGapWidth = (sectionWidth - 2 * RESERVED_WIDTH - dominoesForWidth * (SCALE_MARGIN * DominoView.dominoViewWidth));

                // dominoesForWidth is at least 3, so this never divides by zero.
                float gapToUse = totalGapWidth / (dominoesForWidth - 1);
            	
                for (int index = 0; index < listedDominoes.size(); index++) {
                    com.quavevan.tiles.model.Domino backendDomino = listedDominoes.get(index);

                    Domino domino1 = getDomino(backendDomino.number);
                    
                    placeDomino(domino1, slot.getSeatIndex(), index, gapToUse, 5);
                }

            }

            // Clear the slot from the domino view
            domino.clearSlot();

            // Bring the domino's in-flight view to the foreground and hide its back
            View dominoView = domino.getView();
            // Raised so it draws above the other children while it moves.
            dominoView.bringToFront();
            domino.hideBack();

            float x = 0f;
            float y = 0f;

            float scale = 1.0f;

            float dominoWidth = DominoView.dominoWidth;
            float dominoHeight = DominoView.dominoHeight;
            
            // The board layer is scaled from its top-left corner, so a board point maps to point *
            // scale plus the container offset.
            if (!scaledDown) {

                // Map the target position into the scaled board layer
                scale = scaleFactor;

                float unscaledX = (position.getX() - dominoWidth / 2 - DominoView.horizontalPadding);
                float unscaledY = (position.getY() - dominoHeight / 2 - DominoView.verticalPadding);

                x = unscaledX * scale + containerX-6.5f*ScreenMetrics.density;

                y = unscaledY * scale + containerY-12.5f*ScreenMetrics.density;


            } else {

                x = position.getX() - DominoView.horizontalPadding;
                y = position.getY() - DominoView.verticalPadding;

                // Take the domino out of the visible layout so that it can be added to the scaled board
                // layer and animated from that layer
                parentView.removeView(dominoView);
                // While it sits in the board layer, placeDominoes must move it back if it returns
                // to a hand.
                boardLayer.addView(dominoView);

                // The domino starts at the board's horizontal centre: the bottom edge for seat 0,
                // the top edge otherwise.
                dominoView.setX(boardWidth / 2f - dominoWidth / 2);
                dominoView.setY(slot.getSeatIndex() == 0 ? boardHeight : 0.0f);

                // Scroll to the target position just before the domino animates
                boardScaler.scrollX = Math.round(x - dominoWidth / 2);
                boardScaler.scrollY = Math.round(y - dominoHeight / 2);
                boardScaler.clampAndScroll();
            }


            domino.getView().animate().
                        rotation(position.getRotation()).
                        scaleX(scale).
                        scaleY(scale).
                        x(x).
                        y(y).setDuration(250).setListener(listener);

        }

    }

    
    
    /**
     * Place a list of dominoes for the given player slot
     * @param dominoes
     * @param slot
     */
    @Override
    public final void placeDominoes(List<com.quavevan.tiles.model.Domino> dominoes, PlayerSlot slot){
    	
    	// The index drives the position, so list order sets the left-to-right order.
    	for(int index = 0; index < dominoes.size(); index++){
    		
    		com.quavevan.tiles.model.Domino backendDomino = dominoes.get(index);
    		
    	    Domino domino = getDomino(backendDomino.number);
    		
    		domino.setSlot(slot);
    		
    		if (scaledDown) {

    			// A domino that was animated onto the scaled-down board is taken back out of the
    			// board layer.
    			if (domino.getView().getParent() != parentView) {

    				boardLayer.removeView(domino.getView());
    				parentView.addView(domino.getView());
            }
        }
    		
    		int side = slot.getSeatIndex();
    		
    		if (side == 0){ 

    			// Place the current player's dominoes along the bottom of the parentView
    			float density = ScreenMetrics.density;
    		       
    	        // Example: view width 62 at scale 0.8 gives 49.6, rounded to 50.
    	        float scaledWidth = Math.round(DominoView.dominoViewWidth * dominoScale);
    	        float scaledHeight = Math.round(DominoView.dominoViewHeight * dominoScale);

                int availableHeight = parentView.getHeight();

                // Top left corner of this domino within the parentView
                float x = (dominoSpacing + scaledWidth) * index - 5.0f / dominoScale * density;
                
                // Bottom-aligned in parentView, raised by a margin that grows as dominoScale
                // shrinks.
                float y = (availableHeight - scaledHeight) - density * (10.25f / dominoScale);

                domino.setRotation(0);

                domino.getView().setScaleX(dominoScale);
        		domino.getView().setScaleY(dominoScale);
        		domino.setX(x);
        		domino.setY(y);
    			
    		} else {
    			
    			placeDomino(domino, side, index, otherPlayerGap, 0);
    			
    		}
    		
    		// Show the face or the back depending on the owning player
            if (getHost().isHumanSeat(
            		slot.getPlayerState().getNumber()
            )) {

            	domino.hideBack();

            } else {

            	domino.showBack();
                
            }

            // Later dominoes are drawn above earlier ones.
            domino.getView().bringToFront();
    	}
    }


    // Layout Functions
    @Override
    protected final void setupRows() {

        leftRow = new RowLayout(0);
        rightRow = new RowLayout(2);
    }


    @Override
    public final boolean isScaledDown() {
        return scaledDown;
    }

    @Override
    public final void onGlobalLayout() {

        // Get the X and Y coordinates of the container
        containerX = tilesContainer.getX();
        containerY = tilesContainer.getY();

        Log.d("tilesContainer x", "" + containerX);
        Log.d("tilesContainer y", "" + containerY);

        Log.d("Parent width", tilesContainer.getWidth()+"");
        Log.d("Parent height", tilesContainer.getHeight()+"");

        if (!layoutDone) {

            layoutDone = true;

            float current_level_physical_height = tilesContainer.getHeight();
            
            float current_level_physical_width = tilesContainer.getWidth();

            float density = ScreenMetrics.density;

            // Size of the tiles container in dp
            float availableWidth = current_level_physical_width / density;
            float availableHeight = current_level_physical_height / density;

            Log.d("tC Parent Width", current_level_physical_width / density + "dp");
            Log.d("tC Parent Height", current_level_physical_height / density + "dp");

            // Ideal area of the tiles container in dp
            float idealArea = 159120.0f;

            float defaultScale = 0.4f;

            scaledDown = false;
            scaleFactor = defaultScale;

            // Example: 400 x 500 dp = 200000, ratio about 1.257, giving scaleFactor 1.257 * 0.9 *
            // 0.4, about 0.45.
            if (availableWidth * availableHeight > idealArea) {

                float adjustedAreaRatio = (availableWidth * availableHeight) / idealArea;

                Log.d("tilesContainerParent", "area is GREATER than ideal area by: " + Math.round(adjustedAreaRatio * 100) + "%");

                // Scale the board up in proportion to the extra area
                scaleFactor = (float)(adjustedAreaRatio * 0.9 * scaleFactor);

                // A result above 1.0 is replaced by 0.9, not by 1.0.
                if (scaleFactor > 1.0f) {

                    scaleFactor = 0.9f;
                }

                Log.d("tilesContainer", "new scale factor: " + scaleFactor);

            } else if (availableWidth * availableHeight < idealArea) {
                Log.d("tilesContainerParent", "area is LESS than ideal area!");

                scaledDown = true;

                // Make the board tall enough to hold the ideal area, so that it has to be panned
                availableHeight = idealArea / availableWidth * 1.1f;

            } else {
                Log.d("tilesContainerParent", "area is EQUAL to ideal area!");
            }

            // Board size before the board layer is scaled
            float scaleMod = 1 / scaleFactor;

            // The board is built at 1 / scaleFactor of the container and then scaled down. At 0.4
            // it is 2.5 times the pixel width.
            boardWidth = Math.round((availableWidth * density) * scaleMod);
            boardHeight = Math.round((availableHeight * density) * scaleMod );

            Log.d("tilesContainer width:", "" + boardWidth);
            Log.d("tilesContainer height:", "" + boardHeight);

            // Create the board layer that placed dominoes are added to
            boardLayer = new FrameLayout(activity);
            FrameLayout.LayoutParams boardLayoutParams = new FrameLayout.LayoutParams(boardWidth, boardHeight);
            boardLayer.setLayoutParams(boardLayoutParams);

            // Give the board an image background
            ImageView board = new ImageView(activity);
            FrameLayout.LayoutParams boardParams = new FrameLayout.LayoutParams(boardWidth , boardHeight);
            board.setLayoutParams(boardParams);
            board.setBackgroundResource(R.drawable.board_wood);
            board.setScaleType(ImageView.ScaleType.CENTER_CROP);
            boardLayer.addView(board);

            tilesContainer.addView(boardLayer);

            if (scaledDown) {
                // Vertical distance that the board can be panned
                final int yEnd = boardHeight - Math.round((tilesContainer.getHeight()) * scaleMod);

                boardScaler = new PanZoomTouchListener(yEnd, boardLayer, activity);
            }

            // Scale the board layer from its top left corner
            boardLayer.setPivotX(0);
            boardLayer.setPivotY(0);

            boardLayer.setScaleX(scaleFactor);
            boardLayer.setScaleY(scaleFactor);

            RowLayout.setBoardSize(boardWidth, boardHeight);

            float gap = 1f * ScreenMetrics.density;

		    float w1 = 7.0f;
		    float w2 = 6.0f;
		    
		    // Width of a current player's domino at its maximum scale
		    float maxDominoWidth = DominoView.dominoViewWidth * 0.8f;
		    
		    // Room for 7 dominoes at 0.8 scale plus 6 one-dp gaps. At width 62 and density 1 that
		    // is 353.2 px.
		    float widthRequiredForMaxSize = w1 *  maxDominoWidth + w2 * gap;
		    
		    int parentWidth = parentView.getWidth();
		    
		    Log.d("widthRequiredForMaxSize",String.valueOf(widthRequiredForMaxSize));
		    Log.d("availableWidth",String.valueOf(parentWidth));
		    
		    if (parentWidth >= widthRequiredForMaxSize) { // there is enough room for the maximum size that a domino could be
		    	Log.d("CurrentPlayersDoms","there IS enough width to have dominoes at max size");
				dominoScale = 0.8f;
				// Example: 400 px available gives (400 - 347.2) / 6 = 8.8 px between dominoes.
				dominoSpacing = (parentWidth - w1*maxDominoWidth) / w2;
		    } else {   // there is NOT enough room to show the dominoes at the max size
				Log.d("CurrentPlayersDoms","there IS NOT enough width to have dominoes at max size");
				// Example: 300 px gives (300 - 6) / 7 / 62, about 0.68.
				dominoScale = (parentWidth - w2*gap)/w1/DominoView.dominoViewWidth;
				dominoSpacing = gap;
		    }
            
            // Each of the three seats shown across the row gets one third of the width.
            sectionWidth = parentView.getWidth() / 3.0f;

		    // Gap between the other players' dominoes, assuming 7 dominoes in a section
		    float totalGapWidth = (sectionWidth - RESERVED_WIDTH - 7 * (SCALE_MARGIN * DominoView.dominoViewWidth));

            // Example: section 120 px, reserve 5 px, scaled width 31 gives (120 - 5 - 217) / 6 =
            // -17 px, so the dominoes overlap.
            otherPlayerGap = totalGapWidth / 6;
            
            Log.d("gapForOtherPlayersDoms", otherPlayerGap +"");

            refreshLayout();
    		
            // The game is set up only after every size above is known, because placement reads
            // them.
            activity.setupGame();
        }
    }

}
