/*
 * Abstract base message whose type name is fixed at construction.
 */
package base;

/**
 * Base of the game's messages; each carries the name of its message type.
 */
public abstract class Message {
	public final String type;

	protected Message(String type) {
		this.type = type;
	}
}
