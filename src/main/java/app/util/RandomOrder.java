package app.util;

public final class RandomOrder {
	/**
	 * Shared comparator giving a random order.
	 */
	public static final RandomComparator comparator = new RandomComparator();
}
