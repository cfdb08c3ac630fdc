/*
 * Binds DirectWireFragment's list, title and full-screen image fields to their views in the
 * inflated layout, after the LoadDataBaseFragment binding has run. On unbind it nulls those fields
 * before handing off to the base class.
 */
package co.renrorio.directed.directlink.presentation.screen.other.directwire;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import co.renrorio.directed.directlink.presentation.R;
import co.renrorio.directed.directlink.presentation.view.fragment.LoadDataBaseFragment_ViewBinding;

import it.sephiroth.android.library.imagezoom.ImageViewTouch;

public class DirectWireFragment_ViewBinding extends LoadDataBaseFragment_ViewBinding {
  private DirectWireFragment target;

  public DirectWireFragment_ViewBinding(DirectWireFragment target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup fails with an error naming the field if the id is missing or the view has
    // another type, so the layout must contain all three views.
    target.mDirectWireList = Utils.findRequiredViewAsType(source, R.id.direct_wire_list, "field 'mDirectWireList'", RecyclerView.class);
    target.mDirectWireListTitle = Utils.findRequiredViewAsType(source, R.id.direct_wire_list_title, "field 'mDirectWireListTitle'", TextView.class);
    target.mFullScreenImage = Utils.findRequiredViewAsType(source, R.id.image_layout, "field 'mFullScreenImage'", ImageViewTouch.class);
  }

  @Override
  public void unbind() {
    DirectWireFragment target = this.target;
    // A second unbind throws, because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDirectWireList = null;
    target.mDirectWireListTitle = null;
    target.mFullScreenImage = null;

    super.unbind();
  }
}
