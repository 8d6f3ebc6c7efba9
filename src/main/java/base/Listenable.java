/*
 * Contract for adding and removing listeners of any object type.
 */
package base;

/**
 * Something that listeners can be registered with and unregistered from.
 */
public interface Listenable {
	void register(Object listener);

	void unregister(Object listener);
}
