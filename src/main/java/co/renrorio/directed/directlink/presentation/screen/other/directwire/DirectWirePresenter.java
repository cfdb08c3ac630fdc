/*
 * Loads the direct wire entries for the injected vehicle and keeps them as the list's state.
 * onViewCreated sets the title and starts a fetch only while nothing is cached. The result is
 * copied into mDirectWireResponses and pushed to the view, and resume pushes the cached list
 * again. Adapter callbacks either toggle an entry's visibility or open its image, and each change
 * is sent back to the view.
 */
package co.renrorio.directed.directlink.presentation.screen.other.directwire;

import android.content.Context;

import co.renrorio.directed.directlink.data.api.response.other.DirectWireResponse;
import co.renrorio.directed.directlink.data.exception.DefaultErrorBundle;
import co.renrorio.directed.directlink.data.interactor.other.GetDirectWireUseCase;
import co.renrorio.directed.directlink.data.model.vehicle.Vehicle;
import co.renrorio.directed.directlink.presentation.internal.di.PerActivity;
import co.renrorio.directed.directlink.presentation.presenter.LoadDataBasePresenter;
import co.renrorio.directed.directlink.presentation.subscriber.ErrorReportingSubscriber;

import com.fernandocejas.frodo.annotation.RxLogSubscriber;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

@PerActivity
public class DirectWirePresenter extends LoadDataBasePresenter<DirectWireView> {

    private final Vehicle mVehicle;
    private GetDirectWireUseCase mGetDirectWireUseCase;
    /**
     * Null means the entries have not been fetched yet; onNext sets it to a copy of the result,
     * and expanding a row mutates entries inside it.
     */
    private List<DirectWireResponse> mDirectWireResponses;

    @Inject
    public DirectWirePresenter(GetDirectWireUseCase getDirectWireUseCase, Vehicle vehicle) {
        mGetDirectWireUseCase = getDirectWireUseCase;
        mVehicle = vehicle;
    }

    @Override
    public void onViewCreated(DirectWireView directWireView) {
        super.onViewCreated(directWireView);
        // Loading is shown on every attach; when entries are already cached no fetch runs, so
        // hiding it is left to updateDirectWireView in resume.
        showLoading();
        getView().setListTitle(mVehicle.getDisplayName());
        // only fetch direct wires if they have not been fetched yet
        if (mDirectWireResponses == null) {
            // Re-attaching after a successful fetch, for example with the retained fragment,
            // reuses the cached list instead of fetching again.
            mGetDirectWireUseCase.execute(onSubscriber(new GetDirectWires(getView().context())));
        }
    }

    @Override
    public void resume() {
        super.resume();
        updateDirectWireView();
    }

    private void updateDirectWireView() {
        if (mDirectWireResponses != null) {
            getView().fillDirectWireView(mDirectWireResponses);
            hideLoading();
        }
    }

    void onDirectWireExpand(DirectWireResponse directWireResponse) {
        // Matching uses DirectWireResponse equality: the cached entry equal to the row's object is
        // the one whose flag is flipped and re-sent. For example, an entry whose isVisibile is
        // false becomes true and that single element is updated.
        if (mDirectWireResponses.contains(directWireResponse)) {
            DirectWireResponse fetchedResponse;
            fetchedResponse = mDirectWireResponses.get(mDirectWireResponses.indexOf(directWireResponse));
            fetchedResponse.setVisibility(!fetchedResponse.isVisibile());
            getView().updateSingleElement(fetchedResponse);
        }
    }

    void onFullScreenImageClicked(DirectWireResponse directWireResponse) {
        Timber.d("Clicked on full screen image for [%s].", directWireResponse.getImageUri());
        getView().displayFullScreenImage(directWireResponse.getImageUri());
        hideLoading();
    }

    @RxLogSubscriber
    private final class GetDirectWires extends ErrorReportingSubscriber<List<DirectWireResponse>> {
        public GetDirectWires(Context context) {
            super(context);
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            onFinish();
            Timber.e(e, "An error occurred while loading direct wire responses.");
            showErrorMessage(new DefaultErrorBundle((Exception) e));
        }

        @Override
        public void onNext(List<DirectWireResponse> directWireResponses) {
            // Copying gives the presenter its own list; the elements are still the same objects
            // the use case emitted.
            mDirectWireResponses = new ArrayList<>(directWireResponses);
            updateDirectWireView();
            onFinish();
            Timber.d("Fetched [%d] direct wire responses.", directWireResponses.size());
        }

        private void onFinish() {
            Timber.d("Finished loading direct wire responses.");
            hideLoading();
        }
    }
}
