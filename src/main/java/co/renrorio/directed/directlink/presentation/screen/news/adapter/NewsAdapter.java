/*
 * RecyclerView adapter over a mixed list of news section headers and news items. Each row type is
 * handled by a delegate registered with the AdapterDelegatesManager. For each position the manager
 * picks the view type and then creates and binds the holder through the delegate that accepts that
 * item. Clicks from both delegates go through one shared listener to the
 * OnAdapterItemClickListener, which may be set after construction.
 */
package co.renrorio.directed.directlink.presentation.screen.news.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import co.renrorio.directed.directlink.data.model.DisplayableItem;
import co.renrorio.directed.directlink.presentation.screen.news.adapter.delegate.NewsAdapterDelegate;
import co.renrorio.directed.directlink.presentation.screen.news.adapter.delegate.NewsSectionAdapterDelegate;

import com.google.common.collect.Lists;
import com.hannesdorfmann.adapterdelegates2.AdapterDelegatesManager;

import java.util.List;

import timber.log.Timber;

public class NewsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * A private copy of the constructor list, so row positions stay stable even if the caller
     * changes its own list.
     */
    private List<DisplayableItem> mItems;

    private OnAdapterItemClickListener mOnClickListener;

    private AdapterDelegatesManager<List<DisplayableItem>> mDelegatesManager;

    public NewsAdapter(final Activity activity, final List<DisplayableItem> items) {
        mItems = Lists.newArrayList(items);

        mDelegatesManager = new AdapterDelegatesManager<>();

        // mOnClickListener is read at click time, so a listener set later with setOnClickListener
        // still receives clicks. While none is set, clicks are ignored.
        final View.OnClickListener onClickViewListener = view -> {
            if (mOnClickListener != null) {
                mOnClickListener.onAdapterViewClick(view);
            }
        };

        // Both delegates share the same click listener. Each delegate decides which items it
        // displays.
        mDelegatesManager.addDelegate(new NewsSectionAdapterDelegate(activity, onClickViewListener));
        mDelegatesManager.addDelegate(new NewsAdapterDelegate(activity, onClickViewListener));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        return mDelegatesManager.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        Timber.v("OnBindViewHolder for item position [%d].", position);
        mDelegatesManager.onBindViewHolder(mItems, position, holder);
    }

    @Override
    public int getItemViewType(final int position) {
        // The manager asks each registered delegate whether it handles the item at this position
        // and returns that delegate's view type.
        return mDelegatesManager.getItemViewType(mItems, position);
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    public DisplayableItem getItemAtPosition(final int position) {
        // Follows List.get, so a position outside 0 to getItemCount()-1 throws
        // IndexOutOfBoundsException.
        return mItems.get(position);
    }

    public void setOnClickListener(final OnAdapterItemClickListener onClickListener) {
        mOnClickListener = onClickListener;
    }

    /**
     * Receives the clicked row view, not the item. The caller maps it to a position, as
     * NewsFragment does with getChildAdapterPosition.
     */
    public interface OnAdapterItemClickListener {

        void onAdapterViewClick(View view);
    }
}
