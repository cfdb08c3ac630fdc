/*
 * Shows a list of Solution.Category values as clickable menu rows and reports the tapped category
 * to the listener given to the constructor. A click goes from the row's bound view to
 * onCategoryClicked, then through the holder's ClickListener, which receives a row position. The
 * adapter turns that position back into a category with getElement.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.searchsolutions.category.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.OnClick;

import co.renrorio.directed.directlink.data.model.solution.Solution;
import co.renrorio.directed.directlink.presentation.R;
import co.renrorio.directed.directlink.presentation.view.widgets.core.MenuItem;
import co.renrorio.directed.directlink.presentation.view.widgets.list.RecyclerViewHolder;
import co.renrorio.directed.directlink.presentation.view.widgets.list.RecyclerViewItemClickListener;
import co.renrorio.directed.directlink.presentation.view.widgets.list.RecyclerViewListAdapter;

public class SolutionCategoryListAdapter
        extends RecyclerViewListAdapter<Solution.Category, SolutionCategoryListAdapter.SolutionCategoryViewHolder> {

    private RecyclerViewItemClickListener<Solution.Category> mItemClickListener;

    public SolutionCategoryListAdapter(RecyclerViewItemClickListener<Solution.Category> recyclerViewItemClickListener) {
        mItemClickListener = recyclerViewItemClickListener;
    }

    @Override
    public SolutionCategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        // attachToRoot is false because the RecyclerView attaches the row itself.
        View view = inflater.inflate(R.layout.item_search_solution_category, parent, false);
        // The lambda looks up the element at click time, from the position it is handed, so
        // holders keep no category of their own for clicks.
        return new SolutionCategoryViewHolder(context, view, position -> mItemClickListener.onClick(getElement(position)));
    }

    public static class SolutionCategoryViewHolder extends RecyclerViewHolder<Solution.Category> {

        /**
         * Context captured at creation and used to resolve string resources in bindElement.
         */
        private Context mContext;

        @BindView(R.id.category_menu_item)
        MenuItem mMenuItem;

        public SolutionCategoryViewHolder(Context context, View itemView, ClickListener clickListener) {
            super(itemView, clickListener);
            mContext = context;
        }

        @Override
        public void bindElement(Solution.Category element) {
            mMenuItem.setText(SolutionCategoryConverter.convert(element, mContext));
        }

        @OnClick(R.id.category_menu_item)
        public void onCategoryClicked() {
            notifyClickListener();
        }
    }
}
