/*
 * Base fragment for feature configuration lists that forwards user actions to its presenter and
 * applies the presenter's updates to a list adapter supplied by the subclass. Row clicks are
 * routed by view holder type to the presenter, which may call back into expandItem or
 * navigateToDefaultValueSelectorForResult. The default value selector is opened with request code
 * 250. Its result comes back through onActivityResult, where the chosen value is unwrapped and
 * handed to the presenter. Every back press is consumed here and passed to the presenter to finish
 * the screen.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.configuration;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import co.renrorio.directed.directlink.data.model.DisplayableItem;
import co.renrorio.directed.directlink.data.model.installation.ConfigurationValue;
import co.renrorio.directed.directlink.data.model.installation.Installation;
import co.renrorio.directed.directlink.data.model.vehicle.Vehicle;
import co.renrorio.directed.directlink.presentation.model.DisplayableConfigurationFeature;
import co.renrorio.directed.directlink.presentation.screen.installation.configuration.adapter.InstallationConfigurationFeatureListAdapter;
import co.renrorio.directed.directlink.presentation.screen.installation.configuration.adapter.delegate.CheckBoxSelectionViewHolder;
import co.renrorio.directed.directlink.presentation.screen.installation.configuration.adapter.delegate.DefaultSelectionViewHolder;
import co.renrorio.directed.directlink.presentation.screen.installation.configuration.adapter.delegate.SeekBarSelectionViewHolder;
import co.renrorio.directed.directlink.presentation.view.fragment.LoadDataBaseFragment;

import com.f2prateek.dart.Dart;

import java.util.List;

import org.parceler.Parcels;

import timber.log.Timber;

public abstract class BaseFeatureConfigurationFragment<P extends BaseFeatureConfigurationPresenter<?>>
        extends LoadDataBaseFragment<P> implements BaseFeatureConfigurationView, OnBackPressedListener {

    /**
     * Returning true marks the back press as handled; the presenter then finishes the screen with
     * the current configurations through finishWithResult.
     */
    @Override
    public boolean onBackPressed() {
        P presenter = getPresenter();
        presenter.handleBackPressed();
        return true;
    }

    @Override
    public void expandItem(DisplayableItem item, SeekBarSelectionViewHolder holder) {
        DisplayableConfigurationFeature displayableConfigurationFeature = (DisplayableConfigurationFeature) item;
        // toggleLayout returns the holder's new state, which is stored on the item so the model
        // records whether the row is open.
        boolean expanded = holder.toggleLayout();
        displayableConfigurationFeature.setExpanded(expanded);
    }

    @Override
    public void notifyConfigurationOptionsChanged() {
        getAdapter().notifyElementsChanged();
    }

    @Override
    public void updateConfigurationOptions(List<DisplayableConfigurationFeature> configurationFeatures) {
        getAdapter().setElements(configurationFeatures);
    }

    public abstract RecyclerView getRecyclerView();
    public abstract InstallationConfigurationFeatureListAdapter getAdapter();

    /**
     * Request code 250 must match the case handled in onActivityResult; otherwise the selector's
     * result would go to the parent handler instead.
     */
    @Override
    public void navigateToDefaultValueSelectorForResult(Installation installation, Vehicle vehicle,
                                                      DisplayableConfigurationFeature configurationFeature) {
        // Request code of the default value selector screen
        navigateForResult(250,
                state -> state.gotoInstallationDefaultSelectorActivity()
                              .configurationFeature(configurationFeature)
                              .build());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Timber.d("Processing activity result with request code [%d] and result code [%d].", requestCode, resultCode);
        // A result without data goes to the parent untouched, so no request code gets special
        // handling in that case.
        if (data == null) {
            super.onActivityResult(requestCode, resultCode, null);
            return;
        }

        switch (requestCode) {
            case 250:
                // The value is read only when the selector returned result code 250 together with
                // its extra; otherwise the result is dropped.
                if (hasChangedFeatures(resultCode, data)) {
                    // The extra holds a Parceler-wrapped ConfigurationValue under the same key
                    // that hasChangedFeatures checks; Dart.get reads it from the extras bundle.
                    ConfigurationValue configurationValue =
                            Parcels.unwrap(Dart.get(data.getExtras(), "ConfigurationFeatureDefaultValueSelector"));
                    P presenter = getPresenter();
                    presenter.selectedValueChanged(configurationValue);
                }
                break;
            default:
                super.onActivityResult(requestCode, resultCode, data);
                break;
        }
    }

    /**
     * Both conditions are required: with result code -1 (Activity.RESULT_OK) this returns false
     * even when the extra is present.
     */
    public boolean hasChangedFeatures(int resultCode, Intent result) {
        boolean hasSelectedDefaultValueExtra = result.hasExtra("ConfigurationFeatureDefaultValueSelector");
        return resultCode == 250 && hasSelectedDefaultValueExtra;
    }

    protected InstallationConfigurationFeatureListAdapter.OnAdapterItemClickListener getOnAdapterItemClickListener() {
        return view -> {
            // The clicked row's adapter position picks the item, and the holder's class decides
            // which presenter method runs; holder types other than the three listed are ignored.
            int adapterIndex = getRecyclerView().getChildAdapterPosition(view);
            RecyclerView.ViewHolder viewHolder = getRecyclerView().getChildViewHolder(view);
            DisplayableConfigurationFeature item = (DisplayableConfigurationFeature) getAdapter().getItemAtPosition(adapterIndex);
            if (viewHolder instanceof SeekBarSelectionViewHolder) {
                SeekBarSelectionViewHolder sliderViewHolder = (SeekBarSelectionViewHolder) getRecyclerView().getChildViewHolder(view);
                getPresenter().onSliderClicked(item, sliderViewHolder);
            } else if (viewHolder instanceof CheckBoxSelectionViewHolder) {
                getPresenter().onCheckboxToggled(item);
            } else if (viewHolder instanceof DefaultSelectionViewHolder) {
                getPresenter().onDefaultClicked(item);
            }
        };
    }
}
