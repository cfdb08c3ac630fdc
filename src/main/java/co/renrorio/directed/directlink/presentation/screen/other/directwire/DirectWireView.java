/*
 * Contract for the direct wire screen: the view receives the full list of wire entries, a list
 * title, a single updated entry to redraw and a photo to show full screen.
 */
package co.renrorio.directed.directlink.presentation.screen.other.directwire;

import android.net.Uri;

import co.renrorio.directed.directlink.data.api.response.other.DirectWireResponse;
import co.renrorio.directed.directlink.presentation.view.LoadDataView;

import java.util.List;

public interface DirectWireView extends LoadDataView {

    void fillDirectWireView(List<DirectWireResponse> elements);

    void setListTitle(String title);

    void displayFullScreenImage(Uri imageUri);

    void updateSingleElement(DirectWireResponse updatedElement);
}
