/*
 * Shows any item that no other delegate claims as a plain row with the feature's name and selected
 * value, with the shared row-click listener attached. Binding passes only configuration features
 * to the holder.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.configuration.adapter.delegate;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;

import co.renrorio.directed.directlink.data.model.DisplayableItem;
import co.renrorio.directed.directlink.presentation.R;
import co.renrorio.directed.directlink.presentation.model.DisplayableConfigurationFeature;

import com.hannesdorfmann.adapterdelegates2.AdapterDelegate;

import java.util.List;

import timber.log.Timber;

public class DefaultSelectionDelegate implements AdapterDelegate<List<DisplayableItem>> {

    private LayoutInflater mLayoutInflater;
    private OnClickListener mOnClickListener;

    public DefaultSelectionDelegate(Activity activity, OnClickListener onClickListener) {
        Timber.d("Creating Default Delegate");
        mLayoutInflater = activity.getLayoutInflater();
        mOnClickListener = onClickListener;

    }

    @Override
    public boolean isForViewType(@NonNull List<DisplayableItem> items, int position) {
        // Claims every item, so it fits only as the fallback, used for items no other delegate
        // takes.
        return true;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        View view = mLayoutInflater.inflate(R.layout.view_list_item_default, parent, false);
        view.setOnClickListener(mOnClickListener);
        return new DefaultSelectionViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull List<DisplayableItem> items, int position, @NonNull RecyclerView.ViewHolder holder) {
        // Items that are not configuration features are skipped, which leaves a recycled holder
        // showing whatever it showed before.
        if (!(items.get(position) instanceof DisplayableConfigurationFeature)) {
            return;
        }

        DefaultSelectionViewHolder vh = (DefaultSelectionViewHolder) holder;
        vh.bindElement((DisplayableConfigurationFeature) items.get(position));
    }
}
