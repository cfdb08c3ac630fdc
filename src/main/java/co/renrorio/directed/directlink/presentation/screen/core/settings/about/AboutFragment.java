/*
 * Shows the app's version and about text. The fragment gets its presenter from the host's
 * CoreComponent in onCreate and inflates the about layout. Once the view exists, it hands itself
 * to the presenter, which pushes both strings back through the AboutView setters.
 */
package co.renrorio.directed.directlink.presentation.screen.core.settings.about;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import co.renrorio.directed.directlink.presentation.R;
import co.renrorio.directed.directlink.presentation.internal.di.components.CoreComponent;
import co.renrorio.directed.directlink.presentation.view.fragment.BaseFragment;

import javax.inject.Inject;

public class AboutFragment extends BaseFragment<AboutPresenter> implements AboutView {
    @Inject
    AboutPresenter mPresenter;

    @BindView(R.id.about_application_build_version)
    TextView mApplicationVersion;

    @BindView(R.id.about_application_info)
    TextView mApplicationInfo;

    /**
     * Retaining the instance keeps the fragment, and the presenter injected into it, across
     * configuration changes instead of creating both again.
     */
    public AboutFragment() {
        setRetainInstance(true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection happens here, before onViewCreated reads mPresenter, so the host must be able
        // to supply a CoreComponent.
        final CoreComponent coreComponent = getComponent(CoreComponent.class);
        coreComponent.inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_about, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mPresenter.onViewCreated(this);
    }

    @Override
    protected AboutPresenter getPresenter() {
        return mPresenter;
    }

    @Override
    public void setVersion(String versionName, String buildNumber) {
        // The name and the number fill the placeholders of one resource string, name first, so
        // both show on a single version line.
        mApplicationVersion.setText(
                getString(R.string.about_application_info_version, versionName, buildNumber));
    }

    @Override
    public void setAboutText(String aboutText) {
        mApplicationInfo.setText(aboutText);
    }
}
