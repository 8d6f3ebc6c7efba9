package app.util;

import java.util.Comparator;

public final class RandomComparator implements Comparator {
    private RandomComparator() {
    }

    /**
     * Package-visible so RandomOrder can build the shared instance; the argument is unused.
     */
    RandomComparator(byte b) {
        this();
    }

    // Randomly answers -1 or 1, ignoring the arguments.
    @Override
    public final int compare(Object arg0, Object arg1) {
        return ((int) Math.floor(2.0 * Math.random())) * 2 - 1;
    }
}
