/*
 * Shows section rows in the same mixed DisplayableItem list. isForViewType picks positions holding
 * a NewsSection. onCreateViewHolder inflates view_section into a NewsSectionViewHolder.
 * onBindViewHolder hands the section to displayNewsSection. The click listener given to the
 * constructor is shared by every section view it creates, so taps on sections and on news rows can
 * reach the same handler if both delegates get one listener.
 */
package co.renrorio.directed.directlink.presentation.screen.news.adapter.delegate;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import co.renrorio.directed.directlink.data.model.DisplayableItem;
import co.renrorio.directed.directlink.data.model.news.NewsSection;
import co.renrorio.directed.directlink.presentation.R;
import co.renrorio.directed.directlink.presentation.screen.news.adapter.NewsSectionViewHolder;

import com.hannesdorfmann.adapterdelegates2.AdapterDelegate;

import java.util.List;

public class NewsSectionAdapterDelegate implements AdapterDelegate<List<DisplayableItem>> {

    private LayoutInflater mLayoutInflater;
    private View.OnClickListener mOnClickListener;

    public NewsSectionAdapterDelegate(@NonNull Activity activity, @NonNull View.OnClickListener onClickListener) {
        mLayoutInflater = activity.getLayoutInflater();
        mOnClickListener = onClickListener;
    }

    @Override
    public boolean isForViewType(@NonNull List<DisplayableItem> items, int position) {
        return items.get(position) instanceof NewsSection;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        // The parent supplies layout params without attaching, because RecyclerView adds the
        // returned holder's view itself.
        final View view = mLayoutInflater.inflate(R.layout.view_section, parent, false);
        view.setOnClickListener(mOnClickListener);
        return new NewsSectionViewHolder(view);
    }

    /**
     * The holder and the item are cast without checks, which holds only because this method is
     * reached for positions this delegate claimed in isForViewType.
     */
    @Override
    public void onBindViewHolder(@NonNull List<DisplayableItem> items, int position, @NonNull RecyclerView.ViewHolder holder) {
        ((NewsSectionViewHolder) holder).displayNewsSection((NewsSection) items.get(position));
    }
}
