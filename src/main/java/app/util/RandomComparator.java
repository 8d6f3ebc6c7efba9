package app.util;

import java.util.Comparator;

public final class RandomComparator implements Comparator {
    /**
     * Package-visible so RandomOrder can build the shared instance.
     */
    RandomComparator() {
    }

    // Randomly answers -1 or 1, ignoring the arguments.
    @Override
    public final int compare(Object arg0, Object arg1) {
        return ((int) Math.floor(2.0 * Math.random())) * 2 - 1;
    }
}
