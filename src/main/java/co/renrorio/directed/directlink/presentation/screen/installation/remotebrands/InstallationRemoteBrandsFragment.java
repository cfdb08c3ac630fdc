/*
 * Shows the remote brands list and forwards user choices to InstallationRemoteBrandsPresenter.
 * After injection in onCreate, onViewCreated sets up the RecyclerView and adapter before handing
 * itself to the presenter. The presenter then pushes the brand list back through
 * updateRemoteBrands or asks for navigation. A tapped brand with a non-negative product line id
 * goes to onRemoteBrandClicked, and a negative one goes to noRemoteClicked.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.remotebrands;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import co.renrorio.directed.directlink.data.model.installation.Installation;
import co.renrorio.directed.directlink.data.model.installation.remote.RemoteBrand;
import co.renrorio.directed.directlink.data.model.vehicle.Vehicle;
import co.renrorio.directed.directlink.presentation.R;
import co.renrorio.directed.directlink.presentation.internal.di.components.InstallationComponent;
import co.renrorio.directed.directlink.presentation.screen.installation.remotebrands.adapter.InstallationRemoteBrandListAdapter;
import co.renrorio.directed.directlink.presentation.view.fragment.LoadDataBaseFragment;

import java.util.List;

import javax.inject.Inject;

import org.parceler.Parcels;

public class InstallationRemoteBrandsFragment extends LoadDataBaseFragment<InstallationRemoteBrandsPresenter> implements InstallationRemoteBrandsView {

    @BindView(R.id.installation_remote_brands_list)
    RecyclerView mRemoteBrandsRecyclerView;

    @Inject
    InstallationRemoteBrandsPresenter mPresenter;

    private InstallationRemoteBrandListAdapter mInstallationRemoteBrandListAdapter;

    public InstallationRemoteBrandsFragment() {
        // The instance survives configuration changes, so the injected presenter and the brands it
        // has loaded are kept while the view is rebuilt.
        setRetainInstance(true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter must be injected here, before onViewCreated uses it.
        getComponent(InstallationComponent.class).inject(this);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_installation_remote_brands, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The adapter must exist before the presenter is attached, because the presenter may call
        // updateRemoteBrands at once when it already holds brands.
        setUpRemoteRecyclerView();

        mPresenter.onViewCreated(this);
    }

    @Override
    protected InstallationRemoteBrandsPresenter getPresenter() {
        return mPresenter;
    }

    private void setUpRemoteRecyclerView() {
        mRemoteBrandsRecyclerView.setLayoutManager(new LinearLayoutManager(context()));

        mInstallationRemoteBrandListAdapter = new InstallationRemoteBrandListAdapter(brand -> {
            // A negative product line id marks the "No Remote" entry
            if(brand.getProductLineId() >= 0){
                mPresenter.onRemoteBrandClicked(brand);
            }else{
                mPresenter.noRemoteClicked();
            }
        });
        mRemoteBrandsRecyclerView.setAdapter(mInstallationRemoteBrandListAdapter);
    }

    @Override
    public void finishWithResult(RemoteBrand remote) {
        // Passes the brand back to whoever started the hosting activity, under EXTRA_REMOTE_BRAND
        // with RESULT_CODE, then closes the activity.
        getActivity().setResult(InstallationRemoteBrandsActivity.RESULT_CODE, createRemoteBrandResult(remote));
        getActivity().finish();
    }

    @Override
    public void navigateToRemoteSelection(Installation installation, Vehicle vehicle) {
        navigate(state ->  state.gotoInstallationRemotesActivity().build());
    }

    @Override
    public void updateRemoteBrands(List<RemoteBrand> remoteBrands) {
        // The adapter's elements are replaced before the content view is shown, so the list is
        // already filled when it appears.
        mInstallationRemoteBrandListAdapter.setElements(remoteBrands);
        showContentView();
    }

    private Intent createRemoteBrandResult(RemoteBrand remoteBrand) {
        return new Intent()
                .putExtra(InstallationRemoteBrandsActivity.EXTRA_REMOTE_BRAND, Parcels.wrap(remoteBrand));
    }

    @Override
    protected void configureEmptyList(TextView emptyList) {
        // The empty message is built from a title format string filled with the remote brands
        // label.
        emptyList.setText(getString(R.string.empty_list_title, getString(R.string.empty_list_remote_brands)));
    }

    @Override
    public void navigateToEditConfiguration(Installation installation, Vehicle vehicle) {
        navigate((navigator) -> {
            // With FLAG_ACTIVITY_CLEAR_TOP, if the overview activity is already in the task, the
            // activities above it are closed, including this screen.
            Intent intent = navigator.gotoInstallationOverviewActivity().build().setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            return intent;
        });
    }
}
