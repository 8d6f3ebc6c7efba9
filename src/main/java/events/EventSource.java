/*
 * Contract for accepting listeners of any type to be notified.
 */
package events;

/**
 * Something that notifies the listeners added to it.
 */
public interface EventSource {
	void addListener(Object listener);
}
