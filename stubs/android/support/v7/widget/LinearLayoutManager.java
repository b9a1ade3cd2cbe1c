// Stand-in for the support library's LinearLayoutManager: scrolls the RecyclerView's row.
package android.support.v7.widget;

import android.content.Context;

public class LinearLayoutManager {
    public static final int HORIZONTAL = 0;
    RecyclerView recyclerView;

    /**
     * Orientation and reverseLayout are ignored here; the library honours both.
     */
    public LinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
    }

    public void scrollToPositionWithOffset(int position, int offset) {
        recyclerView.scrollTo(recyclerView.row.getChildAt(position).getLeft() - offset, 0);
    }
}
