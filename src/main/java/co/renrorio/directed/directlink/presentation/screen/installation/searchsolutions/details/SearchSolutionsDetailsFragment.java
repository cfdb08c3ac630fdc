/*
 * Displays the details of one firmware solution: a horizontal strip of supported feature images, a
 * summary text, a title and an optional Tharness section, plus three click targets that are
 * forwarded to the presenter. The presenter drives the screen through the
 * SearchSolutionsDetailsView methods, which set content and trigger navigation. The component
 * obtained through getComponent injects the presenter in onCreate, and the views are set up before
 * the presenter is told the view exists.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.searchsolutions.details;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import co.renrorio.directed.directlink.data.model.device.Firmware;
import co.renrorio.directed.directlink.data.model.device.FirmwareSummary;
import co.renrorio.directed.directlink.data.model.vehicle.Vehicle;
import co.renrorio.directed.directlink.presentation.R;
import co.renrorio.directed.directlink.presentation.internal.di.components.VehicleSolutionComponent;
import co.renrorio.directed.directlink.presentation.model.SupportedFeatureImage;
import co.renrorio.directed.directlink.presentation.screen.installation.searchsolutions.details.adapter.SupportedFeaturesAdapter;
import co.renrorio.directed.directlink.presentation.view.fragment.LoadDataBaseFragment;
import co.renrorio.directed.directlink.presentation.view.widgets.core.NavigationBar;

import java.util.List;

import javax.inject.Inject;

public class SearchSolutionsDetailsFragment
        extends LoadDataBaseFragment<SearchSolutionsDetailsPresenter>
        implements SearchSolutionsDetailsView {

    @Inject
    SearchSolutionsDetailsPresenter mPresenter;

    @BindView(R.id.solution_details_features)
    RecyclerView mRecyclerView;

    @BindView(R.id.firmware_summary_description)
    TextView mFirmwareSummaryDescription;

    @BindView(com.norlera.android.directlink.R.id.navigation_bar)
    NavigationBar mNavigationBar;

    @BindView(R.id.search_solutions_install_optional_tharness_name)
    TextView mSearchSolutionOptionalTharness;

    @BindView(R.id.search_solutions_install_tharness)
    LinearLayout mLayoutTharness;



    /**
     * Created in setUpRecyclerView; a call to setSupportedFeatures before onViewCreated would hit
     * null.
     */
    private SupportedFeaturesAdapter mInstallationDefaultSelectorListAdapter;

    public SearchSolutionsDetailsFragment() {
        // The fragment instance, and with it the injected presenter, survives configuration
        // changes instead of being recreated.
        setRetainInstance(true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A retained instance runs onCreate once, so injection happens once and the same presenter
        // is reused across recreated views.
        VehicleSolutionComponent mComponent = getComponent(VehicleSolutionComponent.class);
        mComponent.inject(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_search_solutions_details, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setUpRecyclerView();

        onClick(R.id.revision_history, mPresenter::onRevisionHistoryClicked);
        onClick(R.id.search_solutions_application_guide, mPresenter::onApplicationGuideClicked);
        onClick(R.id.search_solutions_install_guide, mPresenter::onInstallGuideClicked);

        // Called last so every bound view, the adapter and the click handlers are ready when the
        // presenter starts calling back.
        mPresenter.onViewCreated(this);
    }

    private void setUpRecyclerView() {
        // Horizontal and not reversed, so features scroll left to right.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        mInstallationDefaultSelectorListAdapter = new SupportedFeaturesAdapter();
        mRecyclerView.setAdapter(mInstallationDefaultSelectorListAdapter);
    }

    @Override
    protected SearchSolutionsDetailsPresenter getPresenter() {
        return mPresenter;
    }

    @Override
    public void setSupportedFeatures(List<SupportedFeatureImage> list) {
        mInstallationDefaultSelectorListAdapter.setElements(list);
    }

    @Override
    public void setFirmwareSummary(FirmwareSummary mFirmwareSummary) {
        // A null summary throws NullPointerException here.
        mFirmwareSummaryDescription.setText(mFirmwareSummary.getValue());
    }

    @Override
    public void setToolbarTitle(String title) {
        mNavigationBar.setTitle(title);
    }

    @Override
    public void navigateToRevisionHistory(Firmware firmware) {
        // Only the firmware is passed on for revision history, while the application guide gets
        // both vehicle and firmware, and the PDF viewer gets only a URL.
        navigate(state -> state.gotoFirmwareRevisionHistoryActivity()
                .firmware(firmware)
                .build());
    }

    @Override
    public void navigateToApplicationGuide(Vehicle vehicle, Firmware firmware) {
        navigate(state -> state.gotoSearchSolutionsApplicationGuideActivity()
                .firmware(firmware)
                .vehicle(vehicle)
                .build());
    }

    @Override
    public void navigateToPdfViewer(String pdfUrl) {
        navigate(state -> state.gotoPdfViewerActivity()
                .PdfUrl(pdfUrl)
                .build());
    }

    @Override
    public void setTharnessVisible(Boolean isVisible) {
        // Unboxing a null Boolean throws NullPointerException. Hiding only sets the container to
        // GONE and leaves the name view's own visibility as it was, while showing sets both to
        // VISIBLE.
        if (isVisible){
            mLayoutTharness.setVisibility(View.VISIBLE);
            mSearchSolutionOptionalTharness.setVisibility(View.VISIBLE);
        } else {
            mLayoutTharness.setVisibility(View.GONE);
        }
    }

    @Override
    public void setTharnessName(String name) {
        // Sets the text whatever the visibility, so the name is ready if the section is shown
        // later.
        mSearchSolutionOptionalTharness.setText(name);
    }
}
