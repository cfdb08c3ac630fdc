/*
 * Hosts the remote-selection screen. On a fresh start onCreate adds InstallationRemotesFragment
 * with the injected screen target; after recreation the existing fragment is kept. Its dependency
 * component is the installation component passed in, not a new one.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.remotes;

import android.os.Bundle;
import android.support.annotation.Nullable;

import co.renrorio.directed.directlink.presentation.R;
import co.renrorio.directed.directlink.presentation.internal.di.components.ApplicationComponent;
import co.renrorio.directed.directlink.presentation.internal.di.components.InstallationComponent;
import co.renrorio.directed.directlink.presentation.internal.di.modules.ActivityModule;
import co.renrorio.directed.directlink.presentation.navigation.InstallationScreenTarget;
import co.renrorio.directed.directlink.presentation.view.activity.BaseInstallationActivity;

import com.f2prateek.dart.InjectExtra;

public class InstallationRemotesActivity extends BaseInstallationActivity<InstallationComponent> {

	/**
	 * Key under which the fragment returns the chosen remote, wrapped as a parcel, when it
	 * finishes with RESULT_CODE.
	 */
	public static final String EXTRA_REMOTE = "InstallationRemotesActivity.Remote";

	public static final int RESULT_CODE = 14;

	/**
	 * Stays NORMAL when the launching intent has no screenTarget extra, because the injector
	 * assigns only non-null values.
	 */
	@InjectExtra("screenTarget")
	InstallationScreenTarget mInstallationScreenTarget = InstallationScreenTarget.NORMAL;

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Skipping the add when state is restored avoids stacking a second fragment on the one the
		// framework recreates.
		if (savedInstanceState == null) {
			addFragment(R.id.activity_fragment_container,
					InstallationRemotesFragment.newInstance(mInstallationScreenTarget));
		}
	}

	@Override
	protected InstallationComponent createComponent(ApplicationComponent appComponent,
			InstallationComponent installationComponent, ActivityModule activityModule) {
		return installationComponent;
	}
}
