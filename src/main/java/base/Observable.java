/*
 * Stores listeners in a raw list in registration order. Duplicates are kept, and unregister
 * removes only the first equal entry.
 */
package base;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the registered listeners in order; subclasses walk listeners to notify them.
 */
public class Observable implements Listenable {
	protected final List listeners = new ArrayList();

	@Override
	public final void register(Object listener) {
		listeners.add(listener);
	}

	@Override
	public final void unregister(Object listener) {
		listeners.remove(listener);
	}
}
