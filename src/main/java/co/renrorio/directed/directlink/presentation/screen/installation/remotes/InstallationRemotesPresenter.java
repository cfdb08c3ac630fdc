/*
 * Loads the remotes for the current installation and decides where a chosen remote goes. While the
 * base class reports it is initializing, attaching a view shows loading and runs GetRemotesUseCase
 * with the installation's remote brand and system type. The subscriber caches the result in
 * mRemotes and shows either the list or the empty view. Later attaches reuse the cache instead of
 * loading again.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.remotes;

import android.content.Context;

import co.renrorio.directed.directlink.data.exception.DefaultErrorBundle;
import co.renrorio.directed.directlink.data.interactor.installation.GetRemotesUseCase;
import co.renrorio.directed.directlink.data.model.installation.Installation;
import co.renrorio.directed.directlink.data.model.installation.remote.Remote;
import co.renrorio.directed.directlink.data.model.vehicle.Vehicle;
import co.renrorio.directed.directlink.presentation.navigation.InstallationScreenTarget;
import co.renrorio.directed.directlink.presentation.presenter.LoadDataBasePresenter;
import co.renrorio.directed.directlink.presentation.subscriber.ErrorReportingSubscriber;

import com.fernandocejas.frodo.annotation.RxLogSubscriber;
import com.google.common.collect.Lists;

import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

public class InstallationRemotesPresenter extends LoadDataBasePresenter<InstallationRemotesView> {

	private final GetRemotesUseCase mGetRemotesUseCase;
	private final Installation mInstallation;
	private final Vehicle mVehicle;

	/**
	 * Cache of the last fetched remotes; it starts empty and is replaced with a copy on each
	 * successful fetch.
	 */
	private List<Remote> mRemotes;

	@Inject
	public InstallationRemotesPresenter(
			final GetRemotesUseCase getRemotesUseCase,
			final Installation installation,
			final Vehicle vehicle) {
		mGetRemotesUseCase = getRemotesUseCase;
		mInstallation = installation;
		mVehicle = vehicle;

		mRemotes = Lists.newArrayList();
	}

	@Override public void onViewCreated(InstallationRemotesView view) {
		super.onViewCreated(view);

		if (isInitializing()) {
			showLoading();

			Timber.d("Retrieving remotes for vehicle [%s].", mVehicle);
			mGetRemotesUseCase
					.prepare(mInstallation.getRemoteBrand(), mInstallation.getSystemType())
					.execute(onSubscriber(new GetRemotesSubscriber(getView().context())));
		} else {
			// Replays the cache directly; even an empty cache goes through updateRemotes here, not
			// showEmptyView.
			getView().updateRemotes(mRemotes);
		}
	}

	public void onRemoteClicked(final Remote remote, final InstallationScreenTarget target) {
		// OVERVIEW returns the remote to the caller as the activity result and leaves
		// mInstallation unchanged. Any other target, NORMAL or null included, sets the remote on
		// mInstallation before navigating.
		if (target == InstallationScreenTarget.OVERVIEW) {
			getView().finishWithResult(remote);
		} else {
			mInstallation.setRemote(remote);
			getView().navigateToEditConfiguration(mInstallation, mVehicle);
		}
	}

	private void updateRemotes() {
		// Zero fetched remotes show the empty view and leave the adapter's list untouched.
		if (!mRemotes.isEmpty()) {
			getView().updateRemotes(mRemotes);
		} else {
			getView().showEmptyView();
		}
	}

	@RxLogSubscriber
	private final class GetRemotesSubscriber extends ErrorReportingSubscriber<List<Remote>> {

		public GetRemotesSubscriber(final Context context) {
			super(context);
		}

		@Override public void onError(Throwable e) {
			super.onError(e);

			// Hides the loading state before reporting the error.
			onFinish();
			Timber.e(e, "An error occurred while loading remotes.");
			InstallationRemotesPresenter.this.showErrorMessage(new DefaultErrorBundle((Exception) e));
		}

		@Override public void onNext(List<Remote> remotes) {
			onFinish();
			Timber.d("Fetched [%d] remotes, updating list with them.", remotes.size());
			// Copied, so later changes to the emitted list do not alter the cache.
			mRemotes = Lists.newArrayList(remotes);
			InstallationRemotesPresenter.this.updateRemotes();
		}

		private void onFinish() {
			Timber.d("Finished loading remotes.");
			InstallationRemotesPresenter.this.hideLoading();
		}
	}
}
