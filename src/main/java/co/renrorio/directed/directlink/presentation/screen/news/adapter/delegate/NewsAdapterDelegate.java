/*
 * Shows rows whose DisplayableItem is a News inside a list that mixes several item kinds.
 * isForViewType claims a position only when its item is a News. onCreateViewHolder inflates
 * item_news into a NewsViewHolder. onBindViewHolder passes the News at that position to the
 * holder's displayNews. The same click listener instance is set on every row view this delegate
 * inflates.
 */
package co.renrorio.directed.directlink.presentation.screen.news.adapter.delegate;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import co.renrorio.directed.directlink.data.model.DisplayableItem;
import co.renrorio.directed.directlink.data.model.news.News;
import co.renrorio.directed.directlink.presentation.R;
import co.renrorio.directed.directlink.presentation.screen.news.adapter.NewsViewHolder;

import com.hannesdorfmann.adapterdelegates2.AdapterDelegate;

import java.util.List;

public class NewsAdapterDelegate implements AdapterDelegate<List<DisplayableItem>> {

    private LayoutInflater mLayoutInflater;
    private View.OnClickListener mOnClickListener;

    public NewsAdapterDelegate(@NonNull Activity activity, @NonNull View.OnClickListener onClickListener) {
        mLayoutInflater = activity.getLayoutInflater();
        mOnClickListener = onClickListener;
    }

    @Override
    public boolean isForViewType(@NonNull List<DisplayableItem> items, int position) {
        return items.get(position) instanceof News;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        // Passing the parent lets the layout params from item_news apply, while false leaves
        // adding the view to the RecyclerView itself.
        final View view = mLayoutInflater.inflate(R.layout.item_news, parent, false);
        view.setOnClickListener(mOnClickListener);
        return new NewsViewHolder(view);
    }

    /**
     * Both casts rely on the adapter binding here only positions for which isForViewType returned
     * true; any other holder or item type would throw ClassCastException.
     */
    @Override
    public void onBindViewHolder(@NonNull List<DisplayableItem> items, int position, @NonNull RecyclerView.ViewHolder holder) {
        ((NewsViewHolder) holder).displayNews((News) items.get(position));
    }
}
