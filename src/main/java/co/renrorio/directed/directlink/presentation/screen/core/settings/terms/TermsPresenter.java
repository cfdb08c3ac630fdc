/*
 * The presenter for the terms screen, marked PerActivity, adds nothing to BasePresenter and is
 * created by injection with no dependencies.
 */
package co.renrorio.directed.directlink.presentation.screen.core.settings.terms;

import co.renrorio.directed.directlink.presentation.internal.di.PerActivity;
import co.renrorio.directed.directlink.presentation.presenter.BasePresenter;

import javax.inject.Inject;

@PerActivity
public class TermsPresenter extends BasePresenter<TermsView> {
    @Inject
    public TermsPresenter() {
    }
}
