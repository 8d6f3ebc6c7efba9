/*
 * Receives session events, such as the GameCreated event BaseGame sends once all slots fill.
 */
package com.quavevan.session;

import events.Event;

public interface GameEventListener {
	void onEvent(Event event);
}
