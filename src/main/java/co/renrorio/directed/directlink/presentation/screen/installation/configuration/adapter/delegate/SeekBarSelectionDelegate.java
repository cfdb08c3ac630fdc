/*
 * Shows a configuration feature as an expandable row with a seek bar whose progress is the
 * feature's selected value index, plus minus and plus buttons. Binding sizes the bar from the
 * feature's range, sets its progress and expanded state, and then attaches listeners. While the
 * user drags, the label follows the bar and the bar is held at or above the feature's minimum. The
 * choice is stored on the feature, and reported outward when a drag ends.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.configuration.adapter.delegate;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.SeekBar.OnSeekBarChangeListener;

import co.renrorio.directed.directlink.data.model.DisplayableItem;
import co.renrorio.directed.directlink.data.model.installation.ConfigurationFeature;
import co.renrorio.directed.directlink.presentation.R;
import co.renrorio.directed.directlink.presentation.model.DisplayableConfigurationFeature;

import com.hannesdorfmann.adapterdelegates2.AdapterDelegate;

import java.util.List;

public class SeekBarSelectionDelegate implements AdapterDelegate<List<DisplayableItem>> {
    private LayoutInflater mLayoutInflater;
    private OnClickListener mOnViewGroupClickListener;

    private OnSeekBarFeatureChangedListener mOnSeekBarFeatureChangedListener;

    public SeekBarSelectionDelegate(Activity activity, OnClickListener onClickListener, OnSeekBarFeatureChangedListener onSeekBarFeatureChangedListener) {
        mLayoutInflater = activity.getLayoutInflater();
        mOnViewGroupClickListener = onClickListener;
        mOnSeekBarFeatureChangedListener = onSeekBarFeatureChangedListener;

    }

    @Override
    public boolean isForViewType(@NonNull List<DisplayableItem> items, int position) {
        // Casts without a check, so every item offered must be a DisplayableConfigurationFeature;
        // any other item fails here.
        DisplayableConfigurationFeature item = (DisplayableConfigurationFeature) items.get(position);
        return item.isSeekBarViewType();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        View view = mLayoutInflater.inflate(R.layout.view_list_item_slider, parent, false);
        view.setOnClickListener(mOnViewGroupClickListener);
        return new SeekBarSelectionViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull List<DisplayableItem> items, int position, @NonNull RecyclerView.ViewHolder holder) {
        SeekBarSelectionViewHolder seekBarSelectionViewHolder = (SeekBarSelectionViewHolder) holder;

        if (items.get(position) instanceof DisplayableConfigurationFeature) {
            final DisplayableConfigurationFeature item = (DisplayableConfigurationFeature) items.get(position);

            // Detaches the previous row's listener first, so the progress changes made while
            // binding do not run that row's clamp with its own minimum.
            seekBarSelectionViewHolder.mSeekBar.setOnSeekBarChangeListener(null);
            seekBarSelectionViewHolder.mSeekBar.setMax(item.getRangeMax());
            seekBarSelectionViewHolder.mSeekBar.setKeyProgressIncrement(item.getRangeIncrement());

            // Progress is the selected value index itself, and the label shows that raw index; the
            // new listener is not yet attached, so an index below the minimum is not clamped
            // during binding.
            int currentValueIndex = item.getSelectedValueIndex();
            final int itemRangeMin = item.getRangeMin();


            seekBarSelectionViewHolder.mSeekBar.setProgress(currentValueIndex);

            // Passing false sets the state without animation, so a recycled row snaps to this
            // feature's expanded flag instead of animating from the last item's state.
            if (item.getExpanded()) {
                seekBarSelectionViewHolder.mExpandableLayout.expand(false);
            } else {
                seekBarSelectionViewHolder.mExpandableLayout.collapse(false);
            }

            seekBarSelectionViewHolder.mExpandButtonName.setText(item.getName());
            seekBarSelectionViewHolder.mExpandButtonValue.setText(String.valueOf(currentValueIndex));

            seekBarSelectionViewHolder.mSeekBar.setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                    // The seek bar starts at zero, so keep it from going below the feature's minimum
                    if (progress < itemRangeMin) {
                        seekBar.setProgress(itemRangeMin);
                        progress = itemRangeMin;
                    }

                    seekBarSelectionViewHolder.mExpandButtonValue.setText(String.valueOf(progress));
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                    // The selection is written to the feature only when a drag ends, not on each
                    // step, and the outside listener is optional.
                    int seekBarValue = seekBar.getProgress();

                    item.setSelectedValueIndex(seekBarValue);

                    if (mOnSeekBarFeatureChangedListener != null) {
                        mOnSeekBarFeatureChangedListener.onSeekBarValueChanged(item, seekBarValue);
                    }
                }
            });

            // Moves the bar by one and stores the result after clamping: with a minimum of 2 and
            // progress 2, minus sets 1, the change listener pulls it back to 2, and the index
            // stored is 2; the bar also keeps progress within 0 to its max.
            seekBarSelectionViewHolder.mIncreaseValue.setOnClickListener(view -> {
                seekBarSelectionViewHolder.mSeekBar.setProgress(seekBarSelectionViewHolder.mSeekBar.getProgress() + 1);
                item.setSelectedValueIndex(seekBarSelectionViewHolder.mSeekBar.getProgress());
            });

            seekBarSelectionViewHolder.mDecreaseValue.setOnClickListener(view -> {
                seekBarSelectionViewHolder.mSeekBar.setProgress(seekBarSelectionViewHolder.mSeekBar.getProgress() - 1);
                item.setSelectedValueIndex(seekBarSelectionViewHolder.mSeekBar.getProgress());
            });

        }
    }

    /**
     * Receives the feature and the new value index when a drag ends.
     */
    public interface OnSeekBarFeatureChangedListener {
        void onSeekBarValueChanged(ConfigurationFeature feature, int newValueIndex);
    }
}
