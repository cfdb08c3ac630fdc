/*
 * Connects the scanner fragment's barcode view and flashlight button to its fields and sends
 * debounced clicks on the flashlight and close buttons to setFlashlight and close. All of this
 * happens after the base LoadDataBaseFragment binding has run. unbind clears this class's fields
 * and listeners first and then calls the base unbind, throwing if it is called a second time.
 */
package co.renrorio.directed.directlink.presentation.screen.pairing.vin;

import android.view.View;
import android.widget.ImageButton;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.renrorio.directed.directlink.presentation.R;
import co.renrorio.directed.directlink.presentation.view.fragment.LoadDataBaseFragment_ViewBinding;

import com.journeyapps.barcodescanner.DecoratedBarcodeView;

public class VehicleVinScannerFragment_ViewBinding extends LoadDataBaseFragment_ViewBinding {
  private VehicleVinScannerFragment target;

  private View view2131230968;

  private View view2131230853;

  public VehicleVinScannerFragment_ViewBinding(final VehicleVinScannerFragment target, View source) {
    // The base class binds first. Any required view that is missing here throws during
    // construction.
    super(target, source);

    this.target = target;

    View view;
    target.mScannerView = Utils.findRequiredViewAsType(source, R.id.barcode_scanner, "field 'mScannerView'", DecoratedBarcodeView.class);
    // The flashlight button is both a field and a click target, so a single lookup serves both.
    view = Utils.findRequiredView(source, R.id.flash_light_button, "field 'mFlashlightButton' and method 'setFlashlight'");
    target.mFlashlightButton = Utils.castView(view, R.id.flash_light_button, "field 'mFlashlightButton'", ImageButton.class);
    view2131230968 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setFlashlight();
      }
    });
    // The close button is only a click target and has no field.
    view = Utils.findRequiredView(source, R.id.close_button, "method 'close'");
    view2131230853 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close();
      }
    });
  }

  @Override
  public void unbind() {
    VehicleVinScannerFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mScannerView = null;
    target.mFlashlightButton = null;

    view2131230968.setOnClickListener(null);
    view2131230968 = null;
    view2131230853.setOnClickListener(null);
    view2131230853 = null;

    // Base bindings are cleared last, the reverse of the order they were made in.
    super.unbind();
  }
}
