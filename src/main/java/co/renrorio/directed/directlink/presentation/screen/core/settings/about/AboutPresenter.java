/*
 * Supplies the about screen's content. When its view is created, it sends a version line and then
 * the full text of a bundled asset, read as UTF-8 through the view's context. It is marked
 * PerActivity and is built by injection with no dependencies.
 */
package co.renrorio.directed.directlink.presentation.screen.core.settings.about;

import android.content.res.AssetManager;

import co.renrorio.directed.directlink.data.BuildConfig;
import co.renrorio.directed.directlink.data.VersionProvider;
import co.renrorio.directed.directlink.presentation.internal.di.PerActivity;
import co.renrorio.directed.directlink.presentation.presenter.BasePresenter;

import com.google.common.base.Charsets;
import com.google.common.io.CharStreams;
import com.google.common.io.Closeables;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import javax.inject.Inject;

import timber.log.Timber;

@PerActivity
public class AboutPresenter extends BasePresenter<AboutView> {
    private static final String APPLICATION_ABOUT_INFO_ASSET =
            "contents/application_about_info.txt";

    @Inject
    public AboutPresenter() {
    }

    @Override
    public void onViewCreated(AboutView view) {
        super.onViewCreated(view);

        // The version name comes from VersionProvider, the build number from BuildConfig.
        getView().setVersion(VersionProvider.getVersionName(),
                String.valueOf(BuildConfig.VERSION_CODE));

        getView().setAboutText(loadAboutTextFromFile());
    }

    /**
     * Returns the whole asset as one string, or "" when opening or reading fails and the error is
     * logged, so the screen still appears with a blank info area.
     */
    private String loadAboutTextFromFile() {
        final AssetManager assetManager = getView().context().getAssets();
        final String about;

        InputStream inputStream = null;
        InputStreamReader inputStreamReader = null;
        try {
            inputStream = assetManager.open(APPLICATION_ABOUT_INFO_ASSET);
            inputStreamReader = new InputStreamReader(inputStream, Charsets.UTF_8);

            about = CharStreams.toString(inputStreamReader);
        } catch (IOException e) {
            Timber.e(e, "Unable to load About file. Displaying empty about screen.");
            return "";
        } finally {
            // Both are closed quietly, so a failure while closing cannot replace the result or the
            // logged read error; the null checks cover an open() that threw before either variable
            // was assigned.
            if (inputStream != null) {
                Closeables.closeQuietly(inputStream);
            }
            if (inputStreamReader != null) {
                Closeables.closeQuietly(inputStreamReader);
            }
        }

        return about;
    }
}
