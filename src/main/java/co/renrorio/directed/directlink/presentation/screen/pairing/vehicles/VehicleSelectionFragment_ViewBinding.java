/*
 * Binds the fragment's RecyclerView by id when constructed. Construction fails if the view is
 * missing or is not a RecyclerView. The reference is cleared in unbind, before the base bindings.
 */
package co.renrorio.directed.directlink.presentation.screen.pairing.vehicles;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import co.renrorio.directed.directlink.presentation.R;
import co.renrorio.directed.directlink.presentation.view.fragment.BaseFragment_ViewBinding;

public class VehicleSelectionFragment_ViewBinding extends BaseFragment_ViewBinding {

    private VehicleSelectionFragment target;

    @UiThread
    public VehicleSelectionFragment_ViewBinding(VehicleSelectionFragment target, View source) {
        super(target, source);

        this.target = target;

        target.mVehicleSelectionList = Utils.findRequiredViewAsType(source, R.id.vehicle_selection_list, "field 'mVehicleSelectionList'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        VehicleSelectionFragment target = this.target;
        // A second unbind throws, since the first call nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mVehicleSelectionList = null;

        // The base class bindings are released only after this class's own field.
        super.unbind();
    }

}
