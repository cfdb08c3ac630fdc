/*
 * The contract the about presenter calls to fill in the version line and the info text.
 */
package co.renrorio.directed.directlink.presentation.screen.core.settings.about;

import co.renrorio.directed.directlink.presentation.view.View;

public interface AboutView extends View {
    void setVersion(String versionName, String buildNumber);

    void setAboutText(String aboutText);
}
