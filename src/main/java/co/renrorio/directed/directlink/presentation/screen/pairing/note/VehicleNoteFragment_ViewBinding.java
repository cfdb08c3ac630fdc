/*
 * Binds VehicleNoteFragment's views with ButterKnife, on top of the base fragment binding. It
 * looks up the title TextView and the note WebView by id, checking their types, and attaches a
 * debouncing listener to the Next button that calls onNextClicked. unbind clears these references
 * and then lets the base binding release its own.
 */
package co.renrorio.directed.directlink.presentation.screen.pairing.note;

import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.renrorio.directed.directlink.presentation.R;
import co.renrorio.directed.directlink.presentation.view.fragment.BaseFragment_ViewBinding;

public class VehicleNoteFragment_ViewBinding extends BaseFragment_ViewBinding {
  private VehicleNoteFragment target;

  private View view2131230971;

  @UiThread
  public VehicleNoteFragment_ViewBinding(final VehicleNoteFragment target, View source) {
    // The base binding runs first, so the base fragment's views are set before this class's
    // fields.
    super(target, source);

    this.target = target;

    View view;
    target.mVehicleTitleTextView = Utils.findRequiredViewAsType(source, R.id.vehicle_note_title, "field 'mVehicleTitleTextView'", TextView.class);
    target.mVehicleNoteWebView = Utils.findRequiredViewAsType(source, R.id.vehicle_note_web, "field 'mVehicleNoteWebView'", WebView.class);
    view = Utils.findRequiredView(source, R.id.fragment_vehicle_note_next, "method 'onNextClicked'");
    view2131230971 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onNextClicked();
      }
    });
  }

  @Override
  public void unbind() {
    VehicleNoteFragment target = this.target;
    // target is nulled before the fields are cleared, so a repeated unbind fails here instead of
    // clearing anything twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVehicleTitleTextView = null;
    target.mVehicleNoteWebView = null;

    view2131230971.setOnClickListener(null);
    view2131230971 = null;

    // This class's references are cleared before the base binding releases its own.
    super.unbind();
  }
}
