/*
 * Shows the previous installations in a RecyclerView and leaves fetching and selection to the
 * presenter. onCreate injects the presenter and models from the InstallationComponent, then
 * onViewCreated builds the adapter and attaches this view to the presenter, which calls back into
 * updatePreviousInstallations, showEmptyView or navigateToInstallationOverview. A row click goes
 * straight to the presenter, and the restored installation is written into the injected
 * Installation before navigating. Loading dialogs get their text according to the tag they are
 * shown with.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.previous;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import co.renrorio.directed.directlink.data.api.response.installation.PreviousInstallationResultResponse;
import co.renrorio.directed.directlink.data.helper.ErrorReporter;
import co.renrorio.directed.directlink.data.model.installation.Installation;
import co.renrorio.directed.directlink.data.model.vehicle.Vehicle;
import co.renrorio.directed.directlink.presentation.R;
import co.renrorio.directed.directlink.presentation.internal.di.components.InstallationComponent;
import co.renrorio.directed.directlink.presentation.screen.installation.previous.adapter.PreviousInstallationListAdapter;
import co.renrorio.directed.directlink.presentation.view.fragment.LoadDataBaseFragment;

import com.afollestad.materialdialogs.MaterialDialog;

import java.util.List;

import javax.inject.Inject;

public class PreviousInstallationsFragment extends LoadDataBaseFragment<PreviousInstallationsPresenter> implements PreviousInstallationsView {

    @Inject PreviousInstallationsPresenter mPresenter;
    @Inject Installation mInstallation;
    @Inject Vehicle mVehicle;

    @BindView(R.id.previous_installations_list) RecyclerView mPreviousInstallationsRecyclerView;

    private PreviousInstallationListAdapter mPreviousInstallationListAdapter;

    public PreviousInstallationsFragment() {
        super();
        // Keeps this fragment object, with its injected presenter, across configuration changes
        // while only its view is rebuilt.
        setRetainInstance(true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before onViewCreated, which calls into mPresenter.
        getComponent(InstallationComponent.class).inject(this);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_previous_installation, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The adapter has to exist before the presenter attaches: on a later attach the presenter
        // calls updatePreviousInstallations synchronously, which writes into the adapter.
        setUpPreviousInstallationsRecyclerView();
        mPresenter.onViewCreated(this);
    }

    @Override
    protected PreviousInstallationsPresenter getPresenter() {
        return mPresenter;
    }

    private void setUpPreviousInstallationsRecyclerView() {
        mPreviousInstallationsRecyclerView.setLayoutManager(new LinearLayoutManager(context()));
        // Each row click hands its response object to the presenter, which starts the restore.
        mPreviousInstallationListAdapter = new PreviousInstallationListAdapter(mPresenter::onPreviousInstallationClicked);
        mPreviousInstallationsRecyclerView.setAdapter(mPreviousInstallationListAdapter);
    }

    @Override
    public void navigateToInstallationOverview(Installation model) {
        // The injected object is passed to Installation.copy together with the loaded model
        // instead of being reassigned, so holders of that same object see the restored data; with
        // either side null the copy is skipped but navigation still happens.
        if (mInstallation != null && model != null) {
            Installation.copy(model, mInstallation);
        }

        navigate(state -> state.gotoInstallationOverviewActivity()
                .build());
    }

    @Override
    public void updatePreviousInstallations(List<PreviousInstallationResultResponse> previousInstallations) {
        mPreviousInstallationListAdapter.setElements(previousInstallations);

        // Switches the screen to the list; the presenter only sends non-empty lists here and shows
        // the empty view otherwise.
        showContentView();
    }

    @Override
    protected void configureEmptyList(final TextView emptyListMessageTextView) {
        emptyListMessageTextView.setText(getString(R.string.empty_list_title, getString(R.string.empty_list_previous_installations)));
    }

    @Override
    protected void configureLoadingDialog(String tag, MaterialDialog builder) {
        // Each of the two view tags gets its own text and returns without the base setup;
        // "default" goes straight to the base, and any other tag is reported first, then also
        // reaches the base unless the reporter throws.
        if (FETCH_FAVORITES_LOADING_TAG.equals(tag)) {
            configureFetchFavoritesLoadingDialog(builder);
            return;

        } else if (RESTORE_INSTALLATION_LOADING_TAG.equals(tag)) {
            configureRestoreInstallationLoadingDialog(builder);
            return;

        } else if (!"default".equals(tag)) {
            ErrorReporter.illegalArgument(getClass(), "Don't know how to configure loading dialog for tag [%s].", tag);
        }

        super.configureLoadingDialog(tag, builder);
    }

    private void configureFetchFavoritesLoadingDialog(MaterialDialog loadingDialogBuilder) {
        loadingDialogBuilder.setContent(R.string.previous_installations_fetch_favorites_loading);
    }

    private void configureRestoreInstallationLoadingDialog(MaterialDialog loadingDialogBuilder) {
        loadingDialogBuilder.setContent(R.string.previous_installations_restore_installation_loading);
    }
}
