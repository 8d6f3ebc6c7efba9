/*
 * Immutable holder of a single session event name.
 */
package events;

/**
 * A named session event, such as "GameCreated".
 */
public final class Event {
	public final String name;

	public Event(String name) {
		this.name = name;
	}
}
