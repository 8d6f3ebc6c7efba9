/*
 * Holds an attribute id array for a recycler view and a constant index into it for each entry.
 */
package android.support.v7.e;

public final class b_2 {
	public static final int[] RecyclerView = new int[]{16842948, 2130772190, 2130772191, 2130772192, 2130772193};
    /**
     * Each index selects one entry of the RecyclerView array; for example, spanCount 2 picks its
     * third element.
     */
    public static final int RecyclerView_android_orientation = 0;
    public static final int RecyclerView_layoutManager = 1;
    public static final int RecyclerView_spanCount = 2;
    public static final int RecyclerView_reverseLayout = 3;
    public static final int RecyclerView_stackFromEnd = 4;
}
