/*
 * Binds ChatFragment's WebView field to the chat_web_view view in the inflated layout and clears
 * it again on unbind, after which the base class releases its own bindings.
 */
package co.renrorio.directed.directlink.presentation.screen.other.chat;

import android.view.View;
import android.webkit.WebView;

import butterknife.internal.Utils;

import co.renrorio.directed.directlink.presentation.R;
import co.renrorio.directed.directlink.presentation.view.fragment.BaseFragment_ViewBinding;

public class ChatFragment_ViewBinding extends BaseFragment_ViewBinding {
  private ChatFragment target;

  public ChatFragment_ViewBinding(ChatFragment target, View source) {
    super(target, source);

    this.target = target;

    // Fails with an error naming the field if the layout lacks this id or the view is not a
    // WebView.
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.chat_web_view, "field 'mWebView'", WebView.class);
  }

  @Override
  public void unbind() {
    ChatFragment target = this.target;
    // A second unbind is rejected; nulling target first is what marks the binding as cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;

    super.unbind();
  }
}
