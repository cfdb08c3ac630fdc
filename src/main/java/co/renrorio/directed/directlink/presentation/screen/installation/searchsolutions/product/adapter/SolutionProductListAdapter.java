/*
 * Shows Solution items as rows that each carry a MenuItem label, and passes the Solution of a
 * tapped row to the listener given at construction. onCreateViewHolder inflates each row and gives
 * its holder a callback that takes a position. The holder puts the element's name into mMenuItem.
 * When the bound click handler calls onProductClicked, the holder notifies that callback, which
 * looks the Solution up by position in the adapter's elements.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.searchsolutions.product.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import co.renrorio.directed.directlink.data.model.solution.Solution;
import co.renrorio.directed.directlink.presentation.R;
import co.renrorio.directed.directlink.presentation.view.widgets.core.MenuItem;
import co.renrorio.directed.directlink.presentation.view.widgets.list.RecyclerViewHolder;
import co.renrorio.directed.directlink.presentation.view.widgets.list.RecyclerViewItemClickListener;
import co.renrorio.directed.directlink.presentation.view.widgets.list.RecyclerViewListAdapter;

public class SolutionProductListAdapter
        extends RecyclerViewListAdapter<Solution, SolutionProductListAdapter.SolutionProductViewHolder> {

    private RecyclerViewItemClickListener<Solution> mItemClickListener;

    public SolutionProductListAdapter(
            RecyclerViewItemClickListener<Solution> itemClickListener) {
        mItemClickListener = itemClickListener;
    }

    @Override
    public SolutionProductViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        View view = inflater.inflate(R.layout.item_search_solution_product, viewGroup, false);
        // The callback gets a position, not the element, so getElement resolves it against the
        // adapter's data at click time, and the listener from the constructor must be non-null by
        // then.
        return new SolutionProductViewHolder(view, position -> mItemClickListener.onClick(getElement(position)));
    }

    public static class SolutionProductViewHolder extends RecyclerViewHolder<Solution> {
        /**
         * Assigned by SolutionProductListAdapter$SolutionProductViewHolder_ViewBinding, which
         * needs package access to this field.
         */
        MenuItem mMenuItem;

        public SolutionProductViewHolder(View view, ClickListener clickListener) {
            super(view, clickListener);
        }

        @Override
        public void bindElement(Solution element) {
            // A recycled holder gets its label overwritten with the new element's name.
            mMenuItem.setText(element.getName());
        }

        /**
         * Reached from the view binding's click listener; it goes through the base holder, which
         * holds the ClickListener built in onCreateViewHolder.
         */
        public void onProductClicked() {
            notifyClickListener();
        }
    }
}
