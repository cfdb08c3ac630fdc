/*
 * Connects a DirectWireViewHolder to its inflated row. The constructor looks up each required
 * child by id, stores it in the holder's fields, and sends clicks on the photo and on the
 * expandable header to the holder's handlers. unbind later clears those fields and listeners, and
 * it may run only once for each binding.
 */
package co.renrorio.directed.directlink.presentation.screen.other.directwire.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.renrorio.directed.directlink.presentation.R;

import net.cachapa.expandablelayout.ExpandableLayout;

public class DirectWireAdapter$DirectWireViewHolder_ViewBinding implements Unbinder {
  /**
   * Held so that unbind can reach the holder; unbind sets it to null, which marks the binding as
   * used up.
   */
  private DirectWireAdapter.DirectWireViewHolder target;

  /**
   * Keeps the photo view so that unbind can detach its click listener.
   */
  private View view2131230910;

  /**
   * Keeps the expandable header view so that unbind can detach its click listener.
   */
  private View view2131230950;

  public DirectWireAdapter$DirectWireViewHolder_ViewBinding(DirectWireAdapter.DirectWireViewHolder target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if the row layout lacks the id, so the layout and these ids must change
    // together; the quoted text names the field in that error message.
    target.mExpandableLayout = Utils.findRequiredViewAsType(source, R.id.direct_wire_expandable_layout, "field 'mExpandableLayout'", ExpandableLayout.class);
    // The photo view is looked up once and serves both the mImage field and the full screen click
    // handler.
    view = Utils.findRequiredView(source, R.id.direct_wire_image_content, "field 'mImage' and method 'onImageFullScreenClicked'");
    target.mImage = Utils.castView(view, R.id.direct_wire_image_content, "field 'mImage'", ImageView.class);
    view2131230910 = view;
    // The debouncing listener drops a click that arrives right after the previous one, so a fast
    // double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onImageFullScreenClicked();
      }
    });
    target.mImageFullScreen = Utils.findRequiredViewAsType(source, R.id.direct_wire_image_full_screen, "field 'mImageFullScreen'", ImageView.class);
    target.mImageContainer = Utils.findRequiredViewAsType(source, R.id.direct_wire_image_container, "field 'mImageContainer'", LinearLayout.class);
    target.mWireName = Utils.findRequiredViewAsType(source, R.id.direct_wire_wire_name, "field 'mWireName'", TextView.class);
    target.mWireColor = Utils.findRequiredViewAsType(source, R.id.direct_wire_wire_color, "field 'mWireColor'", TextView.class);
    target.mLocationContent = Utils.findRequiredViewAsType(source, R.id.direct_wire_location_content, "field 'mLocationContent'", TextView.class);
    target.mNoteContent = Utils.findRequiredViewAsType(source, R.id.direct_wire_note_content, "field 'mNoteContent'", TextView.class);
    target.mPolarityContent = Utils.findRequiredViewAsType(source, R.id.direct_wire_polarity_content, "field 'mPolarityContent'", TextView.class);
    // The header gets only a click handler; the holder keeps no field for it.
    view = Utils.findRequiredView(source, R.id.expandable_layout_parent, "method 'onExpandableClicked'");
    view2131230950 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onExpandableClicked();
      }
    });
  }

  @Override
  public void unbind() {
    DirectWireAdapter.DirectWireViewHolder target = this.target;
    // A second unbind throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mExpandableLayout = null;
    target.mImage = null;
    target.mImageFullScreen = null;
    target.mImageContainer = null;
    target.mWireName = null;
    target.mWireColor = null;
    target.mLocationContent = null;
    target.mNoteContent = null;
    target.mPolarityContent = null;

    // Removing the listeners means the views no longer hold the holder through these anonymous
    // classes.
    view2131230910.setOnClickListener(null);
    view2131230910 = null;
    view2131230950.setOnClickListener(null);
    view2131230950 = null;
  }
}
