/*
 * Shows the remotes as a list and turns the presenter's calls into UI actions. The screen target
 * arrives through the fragment arguments. onCreate reads the target and injects the presenter.
 * onViewCreated builds the list and adapter, then hands the view to the presenter, whose results
 * come back through updateRemotes, finishWithResult or navigateToEditConfiguration. A row click
 * goes to the presenter together with the stored target, and the presenter decides whether to
 * return the remote as an activity result or to navigate on.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.remotes;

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
import co.renrorio.directed.directlink.data.model.installation.remote.Remote;
import co.renrorio.directed.directlink.data.model.vehicle.Vehicle;
import co.renrorio.directed.directlink.presentation.R;
import co.renrorio.directed.directlink.presentation.internal.di.components.InstallationComponent;
import co.renrorio.directed.directlink.presentation.navigation.InstallationScreenTarget;
import co.renrorio.directed.directlink.presentation.screen.installation.remotes.adapter.InstallationRemoteListAdapter;
import co.renrorio.directed.directlink.presentation.view.fragment.LoadDataBaseFragment;

import java.util.List;

import javax.inject.Inject;

import org.parceler.Parcels;

public class InstallationRemotesFragment extends LoadDataBaseFragment<InstallationRemotesPresenter>
		implements InstallationRemotesView {

	private static final String EXTRA_INSTALLATION_SCREEN_TARGET = "installationScreenTarget";

	@Inject
	InstallationRemotesPresenter mPresenter;

	@BindView(R.id.installation_remotes_list) RecyclerView mRemotesRecyclerView;

	private InstallationRemoteListAdapter mInstallationRemoteListAdapter;

	private InstallationScreenTarget mTarget;

	public static InstallationRemotesFragment newInstance(final InstallationScreenTarget screenTarget) {
		Bundle args = new Bundle();
		InstallationRemotesFragment fragment = new InstallationRemotesFragment();
		args.putSerializable(EXTRA_INSTALLATION_SCREEN_TARGET, screenTarget);
		fragment.setArguments(args);
		return fragment;
	}

	/**
	 * Retaining the instance keeps this fragment object, and so its injected presenter and cached
	 * data, across configuration changes.
	 */
	public InstallationRemotesFragment () {
		setRetainInstance(true);
	}

	@Override public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		final Bundle args = getArguments();
		// Without arguments the target falls back to NORMAL; otherwise it is whatever newInstance
		// stored, which is null if newInstance was given null.
		mTarget = args != null
				? (InstallationScreenTarget) args.getSerializable(EXTRA_INSTALLATION_SCREEN_TARGET)
				: InstallationScreenTarget.NORMAL;

		// Injection happens here, so mPresenter is set before onViewCreated and the click lambda
		// use it.
		getComponent(InstallationComponent.class).inject(this);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_installation_remotes, container, false);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		// The adapter must exist before the presenter is attached, because the presenter may call
		// updateRemotes straight away with cached remotes.
		setUpRemoteRecyclerView();

		mPresenter.onViewCreated(this);
	}

	@Override protected InstallationRemotesPresenter getPresenter() {
		return mPresenter;
	}

	private void setUpRemoteRecyclerView() {
		// Initializing the layout manager
		mRemotesRecyclerView.setLayoutManager(new LinearLayoutManager(context()));

		// Initializing the adapter
		mInstallationRemoteListAdapter = new InstallationRemoteListAdapter(
				remote -> mPresenter.onRemoteClicked(remote, mTarget));
		mRemotesRecyclerView.setAdapter(mInstallationRemoteListAdapter);
	}

	@Override
	public void finish() {
		getActivity().finish();
	}

	@Override
	public void finishWithResult(final Remote remote) {
		getActivity().setResult(InstallationRemotesActivity.RESULT_CODE, createRemoteResult(remote));
		getActivity().finish();
	}

	@Override
	public void navigateToEditConfiguration(final Installation installation, final Vehicle vehicle) {
		// CLEAR_TOP means that if the overview activity is already in the task, the activities
		// above it, this screen included, are closed and it comes to the top.
		navigate(navigationState -> navigationState.gotoInstallationOverviewActivity().build()
				.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
	}

	private Intent createRemoteResult(Remote remote) {
		// Parcels.wrap turns the Remote into a Parcelable so it can travel as an intent extra.
		return new Intent().putExtra(InstallationRemotesActivity.EXTRA_REMOTE, Parcels.wrap(remote));
	}

	@Override
	public void updateRemotes(final List<Remote> remotes) {
		// Replaces the adapter's elements, then shows the content view.
		mInstallationRemoteListAdapter.setElements(remotes);
		showContentView();
	}

	@Override protected void configureEmptyList(final TextView textView) {
		textView.setText(getString(R.string.empty_list_title, getString(R.string.empty_list_remotes)));
	}
}
