package app.util;

public final class RandomOrder {
	/**
	 * Shared comparator giving a random order; the byte argument is ignored.
	 */
	public static final RandomComparator comparator = new RandomComparator((byte) 0);
}
