package co.renrorio.directed.directlink.presentation.screen.installation.tempSensors.adapter;

import android.view.View;

public interface ItemClickListener {
    void onClick(View view, int position);
}
