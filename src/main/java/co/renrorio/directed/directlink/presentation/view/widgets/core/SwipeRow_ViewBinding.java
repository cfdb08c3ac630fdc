/*
 * Sets the title and bottom wrapper fields of a SwipeRow from views found by id, and nulls them on
 * unbind.
 */
package co.renrorio.directed.directlink.presentation.view.widgets.core;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.renrorio.directed.directlink.presentation.R;

public class SwipeRow_ViewBinding implements Unbinder
{
    private SwipeRow target;

    /**
     * Looks the views up under the row itself.
     */
    public SwipeRow_ViewBinding(SwipeRow target)
    {
        this(target, target);
    }

    public SwipeRow_ViewBinding(SwipeRow target, View source)
    {
        this.target = target;

        target.mTitle = Utils.findRequiredViewAsType(source, R.id.row_name, "field 'mTitle'", TextView.class);
        // The drag wrapper is the view with id delete_remote_primary; a lookup throws if either id
        // is missing or has another type.
        target.mBottomWrapper = Utils.findRequiredViewAsType(source, R.id.delete_remote_primary, "field 'mBottomWrapper'", LinearLayout.class);
    }

    @Override
    public void unbind()
    {
        SwipeRow target = this.target;
        if (target == null)
        {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mTitle = null;
        target.mBottomWrapper = null;
    }
}
