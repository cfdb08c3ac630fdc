/*
 * Holds a check-box row's name text and switch, found in the row view by id when the holder is
 * created, for CheckBoxSelectionDelegate to fill and listen to.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.configuration.adapter.delegate;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.renrorio.directed.directlink.presentation.R;

public class CheckBoxSelectionViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.configuration_name)
    TextView mConfigurationNameTextView;

    @BindView(R.id.configuration_value_switch)
    SwitchCompat mConfigurationValueSwitch;

    CheckBoxSelectionViewHolder(View view) {
        super(view);
        ButterKnife.bind(this, view);
    }
}
