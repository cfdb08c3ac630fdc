/*
 * Fills MenuItem's title and image fields by id from a source view and nulls them on unbind; the
 * one-argument constructor searches the item itself.
 */
package co.renrorio.directed.directlink.presentation.view.widgets.core;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.renrorio.directed.directlink.presentation.R;

public class MenuItem_ViewBinding implements Unbinder {
  private MenuItem target;

  public MenuItem_ViewBinding(MenuItem target) {
    this(target, target);
  }

  public MenuItem_ViewBinding(MenuItem target, View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.menu_item_text, "field 'mTitle'", TextView.class);
    // Throws if menu_item_image is absent or is not an ImageView.
    target.mImage = Utils.findRequiredViewAsType(source, R.id.menu_item_image, "field 'mImage'", ImageView.class);
  }

  @Override
  public void unbind() {
    MenuItem target = this.target;
    // A second unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mImage = null;
  }
}
