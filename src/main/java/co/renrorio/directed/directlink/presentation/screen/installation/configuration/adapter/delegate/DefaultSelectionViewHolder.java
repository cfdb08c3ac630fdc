/*
 * Shows a feature's name and the public name of its currently selected value as two text views.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.configuration.adapter.delegate;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import co.renrorio.directed.directlink.data.model.installation.ConfigurationFeature;
import co.renrorio.directed.directlink.presentation.R;
import co.renrorio.directed.directlink.presentation.view.widgets.list.RecyclerViewHolder;

public class DefaultSelectionViewHolder extends RecyclerViewHolder<ConfigurationFeature> {

    @BindView(R.id.configuration_name)
    TextView mConfigurationName;
    @BindView(R.id.configuration_value)
    TextView mConfigurationValue;

    DefaultSelectionViewHolder(View view) {
        super(view);
    }

    @Override
    public void bindElement(ConfigurationFeature feature) {
        int index = feature.getSelectedValueIndex();
        mConfigurationName.setText(feature.getName());
        // The value at the selected index is used without a null check, so the feature must hold a
        // value at that index.
        mConfigurationValue.setText(feature.getValueAtIndex(index).getPublicName());
    }
}
