/*
 * Loads the bullet and lock drawables from resources into a VehicleDiagram's package-private
 * fields, using whichever context it is given. It runs when the diagram calls
 * ButterKnife.bind(this), and it fills the drawables that the diagram needs before it builds its
 * indicators.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.advancedoptions.virtualcluster.vehiclediagram;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;

import butterknife.Unbinder;

import co.renrorio.directed.directlink.presentation.R;

public class VehicleDiagram_ViewBinding implements Unbinder {

    public VehicleDiagram_ViewBinding(VehicleDiagram viewDest) {
        this(viewDest, viewDest.getContext());
    }

    @Deprecated
    public VehicleDiagram_ViewBinding(VehicleDiagram viewDest, View source) {
        this(viewDest, source.getContext());
    }

    public VehicleDiagram_ViewBinding(VehicleDiagram vehicleDiagramView, Context context) {
        vehicleDiagramView.mBulletInactiveDrawable = ContextCompat.getDrawable(context, R.drawable.bullet_inactive);
        vehicleDiagramView.mLockDrawable = ContextCompat.getDrawable(context, R.drawable.ic_lock);
    }

    /**
     * Nothing to release: this object assigned only drawables and holds no view references or
     * listeners.
     */
    @Override public void unbind() {

    }
}
