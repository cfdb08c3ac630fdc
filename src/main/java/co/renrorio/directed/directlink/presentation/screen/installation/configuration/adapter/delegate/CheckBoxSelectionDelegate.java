/*
 * Shows a configuration feature as a named row with an on/off switch and writes the user's choice
 * back into that feature. Creating a row inflates the check-box layout and attaches the shared
 * row-click listener. Binding sets the switch from the feature's selected value and then attaches
 * a fresh change listener. A toggle picks the matching value, stores its index on the feature and
 * reports that value outward.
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
import co.renrorio.directed.directlink.data.model.installation.ConfigurationValue;
import co.renrorio.directed.directlink.presentation.R;
import co.renrorio.directed.directlink.presentation.model.DisplayableConfigurationFeature;

import com.hannesdorfmann.adapterdelegates2.AdapterDelegate;

import java.util.List;

import timber.log.Timber;

public class CheckBoxSelectionDelegate implements AdapterDelegate<List<DisplayableItem>> {

    private LayoutInflater mLayoutInflater;
    private OnClickListener mOnClickListener;

    private CheckboxValueSelectionChangeListener mCheckboxValueSelectionChangeListener;

    public CheckBoxSelectionDelegate(Activity activity, OnClickListener onClickListener, CheckboxValueSelectionChangeListener checkboxValueSelectionChangeListener) {
        Timber.d("Creating Check Box Selection Delegate");
        mLayoutInflater = activity.getLayoutInflater();
        mOnClickListener = onClickListener;
        mCheckboxValueSelectionChangeListener = checkboxValueSelectionChangeListener;
    }

    @Override
    public boolean isForViewType(@NonNull List<DisplayableItem> items, int position) {
        // Casts without a check, so every item in the list must be a
        // DisplayableConfigurationFeature; any other item fails here.
        DisplayableConfigurationFeature item = (DisplayableConfigurationFeature) items.get(position);

        return item.isCheckBoxViewType();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        View view = mLayoutInflater.inflate(R.layout.view_list_item_checkbox, parent, false);
        // The shared click listener covers the whole row, while switch changes are handled
        // separately in onBindViewHolder.
        view.setOnClickListener(mOnClickListener);
        return new CheckBoxSelectionViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull List<DisplayableItem> items, int position, @NonNull RecyclerView.ViewHolder holder) {
        CheckBoxSelectionViewHolder checkBoxSelectionViewHolder = (CheckBoxSelectionViewHolder) holder;
        if (items.get(position) instanceof DisplayableConfigurationFeature) {
            DisplayableConfigurationFeature item = (DisplayableConfigurationFeature) items.get(position);
            // The switch shows on only when the selected value exists and is an on value; a null
            // value shows off.
            ConfigurationValue configurationValue = item.getValueAtIndex(item.getSelectedValueIndex());

            // Detaches the listener a recycled holder kept from its last item first, so setting
            // the state below does not change that item or report a selection for it.
            checkBoxSelectionViewHolder.mConfigurationValueSwitch.setOnCheckedChangeListener(null);
            if (configurationValue != null && configurationValue.isOnValue()) {
                checkBoxSelectionViewHolder.mConfigurationValueSwitch.setChecked(true);
            } else {
                checkBoxSelectionViewHolder.mConfigurationValueSwitch.setChecked(false);
            }
            checkBoxSelectionViewHolder.mConfigurationNameTextView.setText(item.getName());
            // Toggling picks the item's first on or first off value, stores its index as the
            // selection and reports it; the outside listener is called without a null check, so a
            // non-null one must be supplied.
            checkBoxSelectionViewHolder.mConfigurationValueSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
                ConfigurationValue value = isChecked ? item.getFirstOnValue() : item.getFirstOffValue();
                item.setSelectedValueIndex(value.getIndex());
                mCheckboxValueSelectionChangeListener.onSelectionChange(value);
            });
        }
    }

    public interface CheckboxValueSelectionChangeListener {
        void onSelectionChange(ConfigurationValue selectedValue);
    }
}
