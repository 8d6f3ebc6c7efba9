/*
 * Scales its slot to the cell height. showAd slides the sibling left to hiddenX and the slot to
 * the right edge, and hideAd moves both back.
 */
package com.quavevan.ui;

import android.view.View;

import com.quavevan.android.JamaicanDominos.R;

public final class SlideInPanel extends AdPanel
{
	boolean expanded = true;
	private final View sibling;
	private final int width;
	private final float restX;
	private final float slideDistance;
	private final float hiddenX;

	public SlideInPanel( final View slot, final View sibling, final int cellHeight, final int totalWidth, final float restX )
	{
		super( slot );
		this.sibling = sibling;
		this.width = totalWidth;
		this.restX = restX;
		// Maps the slot's height onto cellHeight: cellHeight 60 over height 120 gives 0.5.
		float scale = cellHeight * 1.0f / slot.getHeight();
		// A top-left pivot keeps the scaled slot anchored at restX.
		slot.setPivotX( 0 );
		slot.setPivotY( 0 );
		slot.setX( restX );
		slot.setScaleX( scale );
		slot.setScaleY( scale );
		slideDistance = slot.getWidth()*scale;
		// totalWidth 500, restX 450 and slideDistance 100 give -50, the sibling's shift.
		hiddenX = totalWidth-restX-slideDistance;
		slot.setAlpha( 1.0f );
		final View ad1 = slot.findViewById( R.id.ad_1 );
		ad1.setVisibility( View.VISIBLE );
		slot.setOnClickListener( new SlideClickListener( this, slot ));
	}

	@Override protected final void showAd( final View view )
	{
		// A non-negative hiddenX means the scaled slot already fits beside restX, so nothing
		// slides.
		if( hiddenX>=0 )
		{
			return;
		}
		sibling.animate().x( hiddenX ).setDuration( 250 );
		view.animate().x( width-slideDistance ).setDuration( 250 );
		expanded = false;
	}

	@Override protected final void hideAd( final View view )
	{
		if( hiddenX>=0 )
		{
			return;
		}
		sibling.animate().x( 0 ).setDuration( 250 );
		view.animate().x( restX ).setDuration( 250 );
		expanded = true;
	}
}
