/*
 * Generic listener list. Duplicates are kept, removeListener drops the first equal entry, and the
 * list is public so that subclasses iterate it directly.
 */
package events;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds listeners of one type in the order they were added; subclasses walk listeners to notify
 * them.
 */
public class Listenable<T> {
	public final List<T> listeners = new ArrayList<T>();

	public void addListener(T listener) {
		listeners.add(listener);
	}

	public void removeListener(T listener) {
		listeners.remove(listener);
	}
}
