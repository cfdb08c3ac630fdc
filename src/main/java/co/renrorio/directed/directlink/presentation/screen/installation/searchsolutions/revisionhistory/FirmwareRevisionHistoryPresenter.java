/*
 * Loads the revision history of the Firmware it was built with and passes the result to a
 * FirmwareRevisionHistoryView. On the first onViewCreated it shows loading and runs
 * GetFirmwareRevisionHistoryUseCase. The inner subscriber hides loading. It then either caches the
 * list and shows it, or the empty view when the list is empty, or reports the error. Later
 * onViewCreated calls reuse the cached list instead of fetching again, so a recreated view gets
 * its data at once while this presenter lives on.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.searchsolutions.revisionhistory;

import android.content.Context;

import co.renrorio.directed.directlink.data.exception.DefaultErrorBundle;
import co.renrorio.directed.directlink.data.interactor.device.GetFirmwareRevisionHistoryUseCase;
import co.renrorio.directed.directlink.data.model.device.Firmware;
import co.renrorio.directed.directlink.data.model.device.FirmwareRevision;
import co.renrorio.directed.directlink.presentation.internal.di.PerActivity;
import co.renrorio.directed.directlink.presentation.presenter.LoadDataBasePresenter;
import co.renrorio.directed.directlink.presentation.subscriber.ErrorReportingSubscriber;

import com.fernandocejas.frodo.annotation.RxLogSubscriber;
import com.google.common.collect.Lists;

import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

@PerActivity
public class FirmwareRevisionHistoryPresenter extends LoadDataBasePresenter<FirmwareRevisionHistoryView> {

    private GetFirmwareRevisionHistoryUseCase mGetFirmwareRevisionHistoryUseCase;
    private Firmware mFirmware;
    /**
     * Null until the first successful load, then a private copy that onViewCreated checks as its
     * cache.
     */
    private List<FirmwareRevision> mFirmwareRevisionHistory;

    @Inject
    public FirmwareRevisionHistoryPresenter(GetFirmwareRevisionHistoryUseCase getFirmwareRevisionHistoryUseCase, Firmware firmware) {
        mGetFirmwareRevisionHistoryUseCase = getFirmwareRevisionHistoryUseCase;
        mFirmware = firmware;
    }

    @Override
    public void onViewCreated(FirmwareRevisionHistoryView view) {
        super.onViewCreated(view);
        // Only a success fills the cache, so after an error a new view starts another request.
        if (mFirmwareRevisionHistory != null) {
            updateFirmwareRevisionHistory();
        } else {
            showLoading();
            Timber.d("Retrieving firmware revision history for firmware [%s].", mFirmware);
            mGetFirmwareRevisionHistoryUseCase
                    .prepare(mFirmware)
                    .execute(onSubscriber(new GetFirmwareRevisionHistorySubscriber(getView().context())));
        }
    }

    private void updateFirmwareRevisionHistory() {
        // An empty result goes to showEmptyView, so the view only ever gets a non-empty list.
        if (!mFirmwareRevisionHistory.isEmpty()) {
            getView().updateFirmwareRevisionHistory(mFirmwareRevisionHistory);
        } else {
            getView().showEmptyView();
        }
    }

    @RxLogSubscriber
    private final class GetFirmwareRevisionHistorySubscriber extends ErrorReportingSubscriber<List<FirmwareRevision>> {

        public GetFirmwareRevisionHistorySubscriber(Context context) {
            super(context);
        }

        @Override
        public void onError(Throwable e) {
            // The base subscriber handles the error first, and only then is loading hidden and the
            // message shown.
            super.onError(e);
            onFinish();
            Timber.e(e, "An error occurred while loading firmware revision history.");
            // Errors that reach here are treated as an Exception when wrapped in a
            // DefaultErrorBundle.
            showErrorMessage(new DefaultErrorBundle((Exception) e));
        }

        @Override
        public void onNext(List<FirmwareRevision> firmwareRevisionHistory) {
            onFinish();
            Timber.d("Fetched [%d] firmware revision history, updating list with them.", firmwareRevisionHistory.size());
            // Lists.newArrayList copies the emitted list, so later changes to that list do not
            // reach the cache.
            mFirmwareRevisionHistory = Lists.newArrayList(firmwareRevisionHistory);
            updateFirmwareRevisionHistory();
        }

        private void onFinish() {
            Timber.d("Finished loading firmware revision history.");
            hideLoading();
        }
    }
}
