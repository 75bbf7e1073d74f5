package app.addword.importing;

import androidx.recyclerview.widget.RecyclerView;

/**
 * AddWordController registers this observer on the search list's adapter.
 */
public final class ScrollTopObserver extends RecyclerView.AdapterDataObserver {
    public final RecyclerView.Adapter adapter;
    public final RecyclerView recyclerView;

    public ScrollTopObserver(RecyclerView.Adapter adapter, RecyclerView recyclerView) {
        this.adapter = adapter;
        this.recyclerView = recyclerView;
    }

    @Override
    public void onItemRangeInserted(int positionStart, int itemCount) {
        // Stay at the top when items arrive at the start of a list that is already scrolled to the top
        int oldCount = this.adapter.getItemCount() - itemCount;
        // oldCount is the count before the change: with 5 items and itemCount = 2 it is 3. A fill into
        // an empty list gives 0 and does not scroll.
        if (oldCount > 0 && positionStart == 0 && !this.recyclerView.canScrollVertically(-1)) {
            this.recyclerView.scrollToPosition(0);
        }
    }
}
