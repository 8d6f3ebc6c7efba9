/*
 * Builds one move record as a JSON object with the keys turn, player, isPass, dom and side.
 */
package com.quavevan.game;

import org.json.JSONException;
import org.json.JSONObject;

/** JSON object describing a single move. */
final class MoveJson extends JSONObject
{
	MoveJson( final int turn, final int playerNumber, final boolean isPass, final String domino, final int end )
	{
		try
		{
			this.put( "turn", turn );
			this.put( "player", playerNumber );
			this.put( "isPass", isPass );
			this.put( "dom", domino );
			this.put( "side", end );
		}
		catch( JSONException e )
		{
			// A failed put is only printed, so any keys after it stay absent from the object.
			e.printStackTrace();
		}
	}
}
