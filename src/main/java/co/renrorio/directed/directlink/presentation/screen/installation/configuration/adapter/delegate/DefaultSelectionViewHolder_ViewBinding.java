/*
 * Looks up the default holder's name and value text views by id and stores them in its fields,
 * then clears them on unbind.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.configuration.adapter.delegate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.renrorio.directed.directlink.presentation.R;

public class DefaultSelectionViewHolder_ViewBinding implements Unbinder {
    private DefaultSelectionViewHolder target;

    @UiThread
    public DefaultSelectionViewHolder_ViewBinding(DefaultSelectionViewHolder target, View source) {
        this.target = target;

        target.mConfigurationName = Utils.findRequiredViewAsType(source, R.id.configuration_name, "field 'mConfigurationName'", TextView.class);
        // Each required lookup fails if the layout lacks the id or the view there is not a
        // TextView.
        target.mConfigurationValue = Utils.findRequiredViewAsType(source, R.id.configuration_value, "field 'mConfigurationValue'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DefaultSelectionViewHolder target = this.target;
        // Unbinding twice throws, because the first call already dropped the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mConfigurationName = null;
        target.mConfigurationValue = null;
    }
}
