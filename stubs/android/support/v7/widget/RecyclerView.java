// Stand-in for the support library's RecyclerView, which no registry reached here serves:
// one horizontally scrolling row holding a view for each item of its adapter.
package android.support.v7.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

public class RecyclerView extends HorizontalScrollView {
    final LinearLayout row;

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        row = new LinearLayout(context);
        addView(row);
    }

    public void setLayoutManager(LinearLayoutManager layoutManager) {
        layoutManager.recyclerView = this;
    }

    public void setAdapter(Adapter adapter) {
        adapter.recyclerView = this;
        adapter.notifyDataSetChanged();
    }

    public int getChildPosition(View child) {
        return row.indexOfChild(child);
    }

    public abstract static class Adapter<VH extends ViewHolder> {
        private RecyclerView recyclerView;

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();

        /**
         * Rebuilds every row at once with a new holder per item, whereas the library's
         * RecyclerView recycles holders and rebinds visible items only on a later layout pass.
         */
        public void notifyDataSetChanged() {
            recyclerView.row.removeAllViews();
            for (int i = 0; i < getItemCount(); i++) {
                VH holder = onCreateViewHolder(recyclerView.row, 0);
                onBindViewHolder(holder, i);
                recyclerView.row.addView(holder.itemView);
            }
        }
    }

    public abstract static class ViewHolder {
        public final View itemView;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }
    }
}
