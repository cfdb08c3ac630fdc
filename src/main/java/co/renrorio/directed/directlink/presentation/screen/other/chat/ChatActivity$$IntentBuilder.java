package co.renrorio.directed.directlink.presentation.screen.other.chat;

import android.content.Context;
import android.content.Intent;

import com.f2prateek.dart.henson.Bundler;

/**
 * Builds the intent that starts ChatActivity; no extras are declared, so the bundle it adds
 * stays empty.
 */
public class ChatActivity$$IntentBuilder {
  private Intent intent;
  private Bundler bundler = Bundler.create();

  public ChatActivity$$IntentBuilder(Context context) {
    intent = new Intent(context,ChatActivity.class);
  }

  public Intent build() {
    intent.putExtras(bundler.get());
    return intent;
  }
}
