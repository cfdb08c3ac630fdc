/*
 * Builds the Intent that starts InstallationSmartStartActivity. Extras are collected in a Bundler
 * until build puts them on the intent. screenTarget stores its value under the same "screenTarget"
 * key that the extra injector reads.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.smartstart;

import android.content.Context;
import android.content.Intent;

import co.renrorio.directed.directlink.presentation.navigation.InstallationScreenTarget;

import com.f2prateek.dart.henson.Bundler;

public class InstallationSmartStartActivity$$IntentBuilder {
    private Intent intent;
    private Bundler bundler;

    public InstallationSmartStartActivity$$IntentBuilder(Context context) {
        bundler = Bundler.create();
        intent = new Intent(context, InstallationSmartStartActivity.class);
    }

    public InstallationSmartStartActivity$$IntentBuilder screenTarget(InstallationScreenTarget screenTarget) {
        bundler.put("screenTarget", screenTarget);
        return this;
    }

    public Intent build() {
        intent.putExtras(bundler.get());
        return intent;
    }
}
