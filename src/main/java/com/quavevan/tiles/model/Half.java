/*
 * Caches one Half for each pip count from 0 to 6, and of returns the shared instance.
 */
package com.quavevan.tiles.model;

public final class Half
{
	private static final Half[] halves = new Half[ 7 ];

	public static Half of( int pips ){
			// Pips outside 0 to 6 throw ArrayIndexOutOfBoundsException.
			return halves[pips];
	}
	
	static{
		for( int i = 0; i < 7; i++ )
		{
			halves[i] = new Half( i );
		}
	}
	
	private Half(int v)
	{
		pips = v;
	}
	
	public int pips = -1;
}
