package co.renrorio.directed.directlink.presentation.screen.installation.advancedoptions.devicesandremotesmanagement.trustedDevices.adaptors;

import android.view.View;

public interface ItemClickListener {
    void onClick(View view, int position, int devicePosition, boolean isPeriph);
}
