/*
 * Base presenter for feature configuration screens that keeps the installation being edited and,
 * when given a filtering use case, loads the filtered feature list into the view. Filtering runs
 * when the view is created and again on each resume. The inner subscriber converts the result to
 * displayable items or reports the error. Edits from the view, such as default value selection and
 * slider changes, are written straight into the installation. A back press hands the
 * installation's configurations back through finishWithResult.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.configuration;

import android.content.Context;

import co.renrorio.directed.directlink.data.exception.DefaultErrorBundle;
import co.renrorio.directed.directlink.data.interactor.installation.features.AbstractFeatureFilteringUseCase;
import co.renrorio.directed.directlink.data.model.installation.ConfigurationFeature;
import co.renrorio.directed.directlink.data.model.installation.ConfigurationValue;
import co.renrorio.directed.directlink.data.model.installation.Installation;
import co.renrorio.directed.directlink.data.model.vehicle.Vehicle;
import co.renrorio.directed.directlink.presentation.model.DisplayableConfigurationFeature;
import co.renrorio.directed.directlink.presentation.presenter.LoadDataBasePresenter;
import co.renrorio.directed.directlink.presentation.screen.installation.configuration.adapter.delegate.SeekBarSelectionViewHolder;
import co.renrorio.directed.directlink.presentation.subscriber.ErrorReportingSubscriber;

import com.fernandocejas.frodo.annotation.RxLogSubscriber;

import java.util.List;

import timber.log.Timber;

public abstract class BaseFeatureConfigurationPresenter<T extends BaseFeatureConfigurationView> extends LoadDataBasePresenter<T> {

    protected Installation mInstallation;
    protected Vehicle mVehicle;
    /**
     * May be null; in that case no loading is shown and the presenter never pushes a list to the
     * view.
     */
    protected AbstractFeatureFilteringUseCase mUseCase;

    protected BaseFeatureConfigurationPresenter(Installation installation, Vehicle vehicle) {
        this(installation, vehicle, null);
    }

    protected BaseFeatureConfigurationPresenter(Installation installation, Vehicle vehicle,
            AbstractFeatureFilteringUseCase useCase) {
        this.mInstallation = installation;
        this.mVehicle = vehicle;
        this.mUseCase = useCase;
    }

    @Override
    public void onViewCreated(T view) {
        super.onViewCreated(view);
        if (mUseCase != null) {
            showLoading();
            // Filters the installation's current configurations, so values changed earlier are
            // included in what is shown.
            mUseCase.prepare(mInstallation.getConfigurations())
                    .execute(onSubscriber(new FilterConfigurationsSubscriber(getView().context())));
        }
    }

    @Override
    public void resume() {
        super.resume();
        if (mUseCase != null) {
            // Reruns the filter without showing the loading indicator here; the subscriber still
            // calls hideLoading when it finishes.
            mUseCase.prepare(mInstallation.getConfigurations())
                    .execute(onSubscriber(new FilterConfigurationsSubscriber(getView().context())));
        }
    }

    public void onSliderClicked(DisplayableConfigurationFeature configurationFeature, SeekBarSelectionViewHolder holder) {
        getView().expandItem(configurationFeature, holder);
    }

    public void onCheckboxToggled(DisplayableConfigurationFeature item) {
        Timber.d("Item %s toggled", item);
    }

    public void onDefaultClicked(DisplayableConfigurationFeature configurationFeature) {
        getView().navigateToDefaultValueSelectorForResult(mInstallation, mVehicle, configurationFeature);
    }

    @SuppressWarnings("unchecked")
    public void handleBackPressed() {
        // Hands back the installation's configurations, which already carry each change applied
        // through selectedValueChanged and sliderFeatureChanged.
        getView().finishWithResult(mInstallation.getConfigurations());
    }

    public void selectedValueChanged(ConfigurationValue configurationValue) {
        Timber.d("The configuration feature value returned is [%s].", configurationValue);
        // Changes the installation in place; this method does not refresh the list, and the next
        // filtering run shows the change.
        mInstallation.changeConfigurationValue(configurationValue);
    }

    public void sliderFeatureChanged(ConfigurationFeature configurationFeature, int offSet) {
        mInstallation.updateConfigurationFeature(configurationFeature, offSet);
    }

    @RxLogSubscriber
    private final class FilterConfigurationsSubscriber extends ErrorReportingSubscriber<List<ConfigurationFeature>> {

        public FilterConfigurationsSubscriber(Context context) {
            super(context);
        }

        @Override
        public void onError(Throwable throwable) {
            // The parent reports the error first; loading is then ended, and an error message
            // built from the throwable is shown.
            super.onError(throwable);
            onFinish();
            Timber.e(throwable, "An error occurred while loading.");
            BaseFeatureConfigurationPresenter.this.showErrorMessage(new DefaultErrorBundle((Exception) throwable));
        }

        @Override
        public void onNext(List<ConfigurationFeature> configurationFeatureList) {
            onFinish();
            Timber.d("Fetched [%d] configuration options", configurationFeatureList.size());
            getView().updateConfigurationOptions(DisplayableConfigurationFeature.toDisplayableItems(configurationFeatureList));
        }

        /**
         * Shared by both outcomes: it ends this subscription and the use case's, then hides the
         * loading indicator, whichever way the run ends.
         */
        private void onFinish() {
            Timber.d("Finished loading.");
            this.unsubscribe();
            BaseFeatureConfigurationPresenter.this.mUseCase.unsubscribe();
            BaseFeatureConfigurationPresenter.this.hideLoading();
        }
    }
}
