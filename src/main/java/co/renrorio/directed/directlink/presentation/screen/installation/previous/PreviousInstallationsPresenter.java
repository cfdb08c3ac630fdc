/*
 * Drives the previous-installations screen: it fetches the list once, caches it, and restores one
 * installation when a row is picked. On the first attach it shows the fetch loading dialog and
 * runs the list use case; on later attaches, such as after the retained fragment rebuilds its
 * view, it re-renders the cached list without fetching. Picking a row shows the restore dialog and
 * loads that installation by id, and success hands it to the view for navigation. Both subscribers
 * hide the loading dialog first, on success and failure alike.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.previous;

import android.content.Context;

import co.renrorio.directed.directlink.data.api.response.installation.PreviousInstallationResultResponse;
import co.renrorio.directed.directlink.data.exception.DefaultErrorBundle;
import co.renrorio.directed.directlink.data.interactor.installation.ListPreviousInstallationsUseCase;
import co.renrorio.directed.directlink.data.interactor.installation.LoadPreviousInstallationUseCase;
import co.renrorio.directed.directlink.data.model.installation.Installation;
import co.renrorio.directed.directlink.presentation.presenter.LoadDataBasePresenter;
import co.renrorio.directed.directlink.presentation.subscriber.ErrorReportingSubscriber;

import com.fernandocejas.frodo.annotation.RxLogSubscriber;
import com.google.common.collect.Lists;

import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

public class PreviousInstallationsPresenter extends LoadDataBasePresenter<PreviousInstallationsView> {

    private final ListPreviousInstallationsUseCase mListPreviousInstallationsUseCase;
    private final LoadPreviousInstallationUseCase mLoadPreviousInstallationUseCase;

    /**
     * Cached result of the last successful fetch; starts empty and is only ever replaced, so an
     * attach before any success shows the empty view.
     */
    private List<PreviousInstallationResultResponse> mPreviousInstallations;

    @Inject
    public PreviousInstallationsPresenter(ListPreviousInstallationsUseCase listPreviousInstallationsUseCase, LoadPreviousInstallationUseCase loadPreviousInstallationUseCase) {
        mListPreviousInstallationsUseCase = listPreviousInstallationsUseCase;
        mLoadPreviousInstallationUseCase = loadPreviousInstallationUseCase;
        mPreviousInstallations = Lists.newArrayList();
    }

    @Override
    public void onViewCreated(PreviousInstallationsView view) {
        super.onViewCreated(view);

        // isInitializing comes from the base presenter; only its true case starts a fetch.
        if (isInitializing()) {
            showLoading(PreviousInstallationsView.FETCH_FAVORITES_LOADING_TAG);

            Timber.d("Retrieving previous installations.");
            mListPreviousInstallationsUseCase.execute(onSubscriber(new PreviousInstallationsSubscriber(getView().context())));

        } else {
            updatePreviousInstallations();
        }
    }

    public void onPreviousInstallationClicked(PreviousInstallationResultResponse previousInstallation) {
        getView().showLoading(PreviousInstallationsView.RESTORE_INSTALLATION_LOADING_TAG);
        // prepare binds the chosen row's id before execute; the result arrives in
        // LoadPreviousInstallationSubscriber.
        mLoadPreviousInstallationUseCase.prepare(previousInstallation.getId())
                .execute(onSubscriber(new LoadPreviousInstallationSubscriber(getView().context())));
    }

    private void updatePreviousInstallations() {
        // A fetch that returns 0 rows leaves the cache empty and shows the empty view; one that
        // returns 3 rows passes all 3 to the view's list.
        if (!mPreviousInstallations.isEmpty()) {
            getView().updatePreviousInstallations(mPreviousInstallations);

        } else {
            getView().showEmptyView();
        }
    }

    @RxLogSubscriber
    private final class LoadPreviousInstallationSubscriber extends ErrorReportingSubscriber<Installation> {

        public LoadPreviousInstallationSubscriber(final Context context) {
            super(context);
        }

        @Override
        public void onError(final Throwable throwable) {
            super.onError(throwable);
            // Hide the loading dialog before the error message is shown, so both are not on screen
            // at once.
            onFinish();

            Timber.e(throwable, "An error occurred while loading previous installation.");
            showErrorMessage(new DefaultErrorBundle((Exception) throwable));
        }

        @Override
        public void onNext(final Installation installation) {
            // The restore dialog is hidden before navigation leaves the screen.
            onFinish();

            Timber.d("Fetched previous installation with id [%d].", installation.getId());
            getView().navigateToInstallationOverview(installation);
        }

        private void onFinish() {
            Timber.d("Finished loading previous installation.");
            hideLoading();
        }
    }

    @RxLogSubscriber
    private final class PreviousInstallationsSubscriber extends ErrorReportingSubscriber<List<PreviousInstallationResultResponse>> {

        public PreviousInstallationsSubscriber(final Context context) {
            super(context);
        }

        @Override
        public void onError(final Throwable throwable) {
            super.onError(throwable);
            onFinish();

            Timber.e(throwable, "An error occurred while loading previous installations.");
            showErrorMessage(new DefaultErrorBundle((Exception) throwable));
        }

        @Override
        public void onNext(final List<PreviousInstallationResultResponse> previousInstallations) {
            onFinish();

            Timber.d("Fetched [%d] previous installations, updating list with them.", previousInstallations.size());
            // Copied so that later changes to the emitted list do not alter the cache.
            mPreviousInstallations = Lists.newArrayList(previousInstallations);
            updatePreviousInstallations();
        }

        private void onFinish() {
            Timber.d("Finished loading previous installations.");
            hideLoading();
        }
    }
}
