/*
 * Loads the remote brands for the installation's system type and decides where a selection leads.
 * On first attach it shows loading and runs GetRemoteBrandsUseCase. The subscriber copies the
 * result, appends a No Remote entry with product line id -1, and pushes the list to the view; a
 * reattached view gets the cached list instead. Choosing a brand stores it on the shared
 * Installation and navigates to remote selection. Choosing No Remote clears the brand and remote
 * and asks the view to navigate to edit configuration.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.remotebrands;

import android.content.Context;

import co.renrorio.directed.directlink.data.exception.DefaultErrorBundle;
import co.renrorio.directed.directlink.data.interactor.installation.GetRemoteBrandsUseCase;
import co.renrorio.directed.directlink.data.model.installation.Installation;
import co.renrorio.directed.directlink.data.model.installation.remote.RemoteBrand;
import co.renrorio.directed.directlink.data.model.vehicle.Vehicle;
import co.renrorio.directed.directlink.presentation.presenter.LoadDataBasePresenter;
import co.renrorio.directed.directlink.presentation.subscriber.ErrorReportingSubscriber;

import com.fernandocejas.frodo.annotation.RxLogSubscriber;
import com.google.common.collect.Lists;

import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

public class InstallationRemoteBrandsPresenter extends LoadDataBasePresenter<InstallationRemoteBrandsView> {

    private final GetRemoteBrandsUseCase mGetRemoteBrandsUseCase;
    private final Installation mInstallation;
    private final Vehicle mVehicle;

    /**
     * Cached brands, including the No Remote entry after a successful load, reused when the view
     * is recreated. The list stays empty until the use case delivers.
     */
    private List<RemoteBrand> mBrands;

    @Inject
    public InstallationRemoteBrandsPresenter(GetRemoteBrandsUseCase getRemoteBrandsUseCase, Installation installation, Vehicle vehicle) {
        mGetRemoteBrandsUseCase = getRemoteBrandsUseCase;
        mInstallation = installation;
        mVehicle = vehicle;
        mBrands = Lists.newArrayList();
    }

    @Override
    public void onViewCreated(InstallationRemoteBrandsView view) {
        super.onViewCreated(view);

        if (isInitializing()) {
            // Get the list of remote brands
            showLoading();
            mGetRemoteBrandsUseCase.prepare(mInstallation.getSystemType())
                    .execute(onSubscriber(new GetRemoteBrandsSubscriber(getView().context())));
        } else {
            // The views was re-created after a configuration change, just update the fragment
            updateRemoteBrands();
        }
    }

    public void onRemoteBrandClicked(RemoteBrand brand){
        Timber.d("User selected remote brand [%s].", brand);
        // Navigate to the remotes list after having saved the remote brand
        goToRemoteSelection(brand);
    }

    private void goToRemoteSelection(RemoteBrand brand) {
        mInstallation.setRemoteBrand(brand);
        getView().navigateToRemoteSelection(mInstallation, mVehicle);
    }

    private void updateRemoteBrands() {
        // After a successful load the list always holds at least the No Remote entry. The empty
        // view therefore appears only if no load has completed, for example after an error.
        if(mBrands.isEmpty()){
            getView().showEmptyView();
        }else{
            getView().updateRemoteBrands(mBrands);
        }
    }

    @RxLogSubscriber
    private final class GetRemoteBrandsSubscriber extends ErrorReportingSubscriber<List<RemoteBrand>> {

        public GetRemoteBrandsSubscriber(Context context) {
            super(context);
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            // Loading is hidden before the error is shown; mBrands keeps its previous contents.
            onFinish();

            Timber.e(e, "An error occurred while loading remote brands.");
            showErrorMessage(new DefaultErrorBundle((Exception) e));
        }

        @Override
        public void onNext(List<RemoteBrand> remoteBrands) {

            onFinish();

            Timber.d("Fetched [%d] remote brands, updating list with them.", remoteBrands.size());

            // The result is copied into a new list so that appending the extra entry leaves the
            // delivered list unchanged.
            mBrands = Lists.newArrayList(remoteBrands);

            // Add a "No Remote" entry at the end of the list
            RemoteBrand noRemote = new RemoteBrand("No Remote",-1, "");
            mBrands.add(noRemote);

            updateRemoteBrands();

        }

        private void onFinish() {
            Timber.d("Finished loading remote brands.");
            hideLoading();
        }
    }

    public void noRemoteClicked() {
        // Both brand and remote are cleared so that no earlier selection stays on the shared
        // installation.
        mInstallation.setRemoteBrand(null);
        mInstallation.setRemote(null);
        getView().navigateToEditConfiguration(mInstallation, mVehicle);
    }
}
