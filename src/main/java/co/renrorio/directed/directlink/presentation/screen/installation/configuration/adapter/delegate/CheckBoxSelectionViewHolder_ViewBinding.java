/*
 * Looks up the check-box holder's two views by id and stores them in its fields, then clears those
 * fields again on unbind.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.configuration.adapter.delegate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.renrorio.directed.directlink.presentation.R;

public class CheckBoxSelectionViewHolder_ViewBinding implements Unbinder {
    private CheckBoxSelectionViewHolder target;

    @UiThread
    public CheckBoxSelectionViewHolder_ViewBinding(CheckBoxSelectionViewHolder target, View source) {
        this.target = target;

        target.mConfigurationNameTextView = Utils.findRequiredViewAsType(source, R.id.configuration_name, "field 'mConfigurationNameTextView'", TextView.class);
        // Each required lookup fails if the row layout lacks the id or the view there has a
        // different type.
        target.mConfigurationValueSwitch = Utils.findRequiredViewAsType(source, R.id.configuration_value_switch, "field 'mConfigurationValueSwitch'", SwitchCompat.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CheckBoxSelectionViewHolder target = this.target;
        // A second unbind throws, because the first one drops the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mConfigurationNameTextView = null;
        // Clearing the fields keeps the holder from holding on to the row's views after unbinding.
        target.mConfigurationValueSwitch = null;
    }
}
