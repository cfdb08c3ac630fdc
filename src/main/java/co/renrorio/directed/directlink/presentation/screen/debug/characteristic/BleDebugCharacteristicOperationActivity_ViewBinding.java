/*
 * Binds the debug characteristic activity's views to its fields and routes five button clicks to
 * its handler methods, then undoes all of it in unbind. The constructor looks up each view in the
 * given root, failing if a required view is missing or of the wrong type, assigns it to the
 * target, and keeps the clicked views so their listeners can be removed later. unbind may run only
 * once; a second call throws.
 */
package co.renrorio.directed.directlink.presentation.screen.debug.characteristic;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.renrorio.directed.directlink.presentation.R;

public class BleDebugCharacteristicOperationActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private BleDebugCharacteristicOperationActivity target;

  /**
   * Kept only so unbind can detach the connect button's listener; the next four fields do the same
   * for the read, write, notify and write-test buttons.
   */
  private View view2131230860;

  private View view2131231318;

  private View view2131231574;

  private View view2131231275;

  private View view2131231575;

  public BleDebugCharacteristicOperationActivity_ViewBinding(BleDebugCharacteristicOperationActivity target) {
    // Without an explicit root, lookups search the window's whole decor view, so the activity's
    // content must already be set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public BleDebugCharacteristicOperationActivity_ViewBinding(final BleDebugCharacteristicOperationActivity target,
      View source) {
    this.target = target;

    View view;
    // The description is used in the error message if the view is missing, naming the field and
    // handler that needed it.
    view = Utils.findRequiredView(source, R.id.connect, "field 'mConnectButton' and method 'onConnectToggleClick'");
    target.mConnectButton = Utils.castView(view, R.id.connect, "field 'mConnectButton'", Button.class);
    view2131230860 = view;
    // A debouncing listener ignores further clicks until its reset is posted back on the main
    // thread, so a quick double tap calls onConnectToggleClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onConnectToggleClick();
      }
    });
    // These three views get no click handler, so no extra reference is kept for them.
    target.mReadOutputView = Utils.findRequiredViewAsType(source, R.id.read_output, "field 'mReadOutputView'", TextView.class);
    target.mReadHexOutputView = Utils.findRequiredViewAsType(source, R.id.read_hex_output, "field 'mReadHexOutputView'", TextView.class);
    target.mWriteInput = Utils.findRequiredViewAsType(source, R.id.write_input, "field 'mWriteInput'", TextView.class);
    view = Utils.findRequiredView(source, R.id.read, "field 'mReadButton' and method 'onReadClick'");
    target.mReadButton = Utils.castView(view, R.id.read, "field 'mReadButton'", Button.class);
    view2131231318 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onReadClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.write, "field 'mWriteButton' and method 'onWriteClick'");
    target.mWriteButton = Utils.castView(view, R.id.write, "field 'mWriteButton'", Button.class);
    view2131231574 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWriteClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.notify, "field 'mNotifyButton' and method 'onNotifyClick'");
    target.mNotifyButton = Utils.castView(view, R.id.notify, "field 'mNotifyButton'", Button.class);
    view2131231275 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNotifyClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.writeTest, "field 'mWriteTestButton' and method 'onWriteTestClick'");
    target.mWriteTestButton = Utils.castView(view, R.id.writeTest, "field 'mWriteTestButton'", Button.class);
    view2131231575 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWriteTestClick();
      }
    });
  }

  @Override
  public void unbind() {
    BleDebugCharacteristicOperationActivity target = this.target;
    // The target is nulled right after this check, which is what makes a second call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the view references lets the activity's views be released independently of this
    // binding.
    target.mConnectButton = null;
    target.mReadOutputView = null;
    target.mReadHexOutputView = null;
    target.mWriteInput = null;
    target.mReadButton = null;
    target.mWriteButton = null;
    target.mNotifyButton = null;
    target.mWriteTestButton = null;

    // Each anonymous listener captures the target, so removing them stops the views from keeping
    // the activity reachable.
    view2131230860.setOnClickListener(null);
    view2131230860 = null;
    view2131231318.setOnClickListener(null);
    view2131231318 = null;
    view2131231574.setOnClickListener(null);
    view2131231574 = null;
    view2131231275.setOnClickListener(null);
    view2131231275 = null;
    view2131231575.setOnClickListener(null);
    view2131231575 = null;
  }
}
