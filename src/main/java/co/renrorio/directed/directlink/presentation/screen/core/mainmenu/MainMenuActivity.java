/*
 * Hosts the main menu fragment and shows a one-time installation timeout dialog when it is started
 * with the timeout flag. getLaunchIntent sets the flag, onCreate or onNewIntent copies it into
 * isTimeout, and onPostResume shows the dialog once the activity is resumed and clears the flag.
 * The activity also builds its Dagger CoreComponent, which the fragment later fetches to inject
 * itself.
 */
package co.renrorio.directed.directlink.presentation.screen.core.mainmenu;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import co.renrorio.directed.directlink.presentation.R;
import co.renrorio.directed.directlink.presentation.helpers.BLESingletron;
import co.renrorio.directed.directlink.presentation.internal.di.components.ApplicationComponent;
import co.renrorio.directed.directlink.presentation.internal.di.components.CoreComponent;
import co.renrorio.directed.directlink.presentation.internal.di.components.DaggerCoreComponent;
import co.renrorio.directed.directlink.presentation.internal.di.modules.ActivityModule;
import co.renrorio.directed.directlink.presentation.view.activity.BaseActivity;

public class MainMenuActivity extends BaseActivity<CoreComponent> {

    private static final String EXTRA_IS_TIMEOUT = "isTimeout";

    private boolean isTimeout;

    boolean mShouldReLogin;

    /**
     * With isTimeout false the intent carries no extra and no flags, so a normal start creates a
     * new instance. With true, CLEAR_TOP plus SINGLE_TOP finishes the activities above an existing
     * instance, brings that instance forward and delivers the intent to onNewIntent instead of
     * creating a new one.
     */
    public static Intent getLaunchIntent(Context context, boolean isTimeout) {
        Intent intent = new Intent(context, MainMenuActivity.class);
        if (isTimeout) {
            intent.putExtra(EXTRA_IS_TIMEOUT, true);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        }
        return intent;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // onCreate reads the timeout extra for a new instance. onPostResume then consumes the flag.
        isTimeout = intent.getBooleanExtra(EXTRA_IS_TIMEOUT, false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Only on a first creation: after a recreation the fragment manager restores the fragment
        // itself. isTimeout is not saved in the bundle, so after a recreation it stays false.
        if (savedInstanceState == null) {
            addFragment(R.id.activity_fragment_container, new MainMenuFragment());
            isTimeout = getIntent().getBooleanExtra(EXTRA_IS_TIMEOUT, false);
        }

        // Runs on every creation, including a recreation.
        BLESingletron.Companion.clearBleClientInstance();
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();
        if (isTimeout) {
            // Cleared before showing, so a later resume does not show the dialog again.
            isTimeout = false;
            showTimeoutDialog();
        }
    }

    private void showTimeoutDialog() {
        new AlertDialog.Builder(this)
                .setTitle(R.string.installation_timeout_title)
                .setMessage(R.string.installation_timeout_message)
                .setPositiveButton(R.string.dialog_ok, (dialog, which) -> dialog.dismiss())
                .show();
    }

    @Override
    protected void inject(ApplicationComponent applicationComponent) {
        applicationComponent.inject(this);
    }

    /**
     * Builds the component from the app-wide component and this activity's module.
     * MainMenuFragment fetches it by type to inject its presenter.
     */
    @Override
    protected CoreComponent createComponent(ApplicationComponent applicationComponent,
                                            ActivityModule activityModule) {
        return DaggerCoreComponent.builder()
                .applicationComponent(applicationComponent)
                .activityModule(activityModule)
                .build();
    }
}
