/*
 * Binds TermsFragment's welcome TextView from an inflated layout and clears it on unbind, which
 * can run only once.
 */
package co.renrorio.directed.directlink.presentation.screen.core.settings.terms;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import co.renrorio.directed.directlink.presentation.R;
import co.renrorio.directed.directlink.presentation.view.fragment.BaseFragment_ViewBinding;

public class TermsFragment_ViewBinding extends BaseFragment_ViewBinding {
  private TermsFragment target;

  @UiThread
  public TermsFragment_ViewBinding(TermsFragment target, View source) {
    super(target, source);

    this.target = target;

    // Throws at bind time if the id is missing or the view is not a TextView, rather than leaving
    // the field null.
    target.mTextWelcome = Utils.findRequiredViewAsType(source, R.id.terms_text_welcome, "field 'mTextWelcome'", TextView.class);
  }

  @Override
  public void unbind() {
    TermsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a repeated unbind throw above.
    this.target = null;

    target.mTextWelcome = null;

    super.unbind();
  }
}
