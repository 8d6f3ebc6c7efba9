package com.quavevan.tiles.model;

public final class Domino
{
	public final Half left;
	public final Half right;
	public final boolean isDouble;
	public final int number;

	public Domino( final int left, final int right, int number )
	{
		this.left = Half.of( left );
		this.right = Half.of( right );
		this.isDouble = this.left.pips == this.right.pips;
		this.number = number;
	}

	/** Get the sum of the {@link com.quavevan.tiles.model.Half}s of the {@link com.quavevan.tiles.model.Domino}. */
	public final int total()
	{
		return left.pips + right.pips;
	}

	/** Return true when this {@link com.quavevan.tiles.model.Domino} has a half with the given value, false otherwise. */
	public final boolean hasHalf( final int face )
	{
		return face == left.pips || face == right.pips;
	}

	/** Return true when the domino matches the given values, returns false otherwise. */
	public final boolean matches( final int v1, final int v2 )
	{
		// A double matches only equal values: 3/3 matches (3,3) but not (3,5), while 3/5 and 5/3
		// both match (3,5).
		return hasHalf( v1 ) && hasHalf( v2 ) && isDouble == (v1 == v2);
	}

	/** Get whether this {@link Domino} has the same pip configuration as the given {@link Domino}. */
	public final boolean sameAs( final Domino that )
	{
		// Halves are compared in order, so 3/5 is not sameAs 5/3.
		return this.left.pips == that.left.pips && this.right.pips == that.right.pips;
	}

	/** Render this domino as "left/right". */
	@Override public final String toString(){
		return ( left.pips + "/" + right.pips );
	}
}
