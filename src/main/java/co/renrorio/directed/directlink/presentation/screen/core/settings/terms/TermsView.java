/*
 * A marker contract for the terms screen that declares nothing beyond View.
 */
package co.renrorio.directed.directlink.presentation.screen.core.settings.terms;

import co.renrorio.directed.directlink.presentation.view.View;

public interface TermsView extends View {
}
