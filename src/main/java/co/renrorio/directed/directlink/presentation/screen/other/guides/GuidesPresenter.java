/*
 * Points the guides view at the guides page. Whenever a page finishes loading at the portal's
 * login address, it fetches the logged-in user and runs a script that fills the login form with
 * that user's username and password. Each step checks that the view and its context still exist,
 * because the page load, the user lookup and its result all arrive asynchronously.
 */
package co.renrorio.directed.directlink.presentation.screen.other.guides;

import android.content.Context;
import android.net.Uri;

import co.renrorio.directed.directlink.data.interactor.core.GetLoggedInUserUseCase;
import co.renrorio.directed.directlink.data.model.user.User;
import co.renrorio.directed.directlink.presentation.internal.di.PerActivity;
import co.renrorio.directed.directlink.presentation.presenter.LoadDataBasePresenter;
import co.renrorio.directed.directlink.presentation.subscriber.ErrorReportingSubscriber;

import javax.inject.Inject;

import timber.log.Timber;

@PerActivity
public class GuidesPresenter extends LoadDataBasePresenter<GuidesView> {

    public static final String PAGE_URL = "https://techportal.example/Resources/Guides";
    public static final String LOGON_PAGE_URL = "https://techportal.example/Account/Login?";

    private GetLoggedInUserUseCase mGetLoggedInUserUseCase;

    @Inject
    public GuidesPresenter(GetLoggedInUserUseCase getLoggedInUserUseCase) {
        mGetLoggedInUserUseCase = getLoggedInUserUseCase;
    }

    @Override
    public void onViewCreated(GuidesView view) {
        super.onViewCreated(view);
        getView().displayWebPage(PAGE_URL);
    }

    public void onPageFinishedLoading(Uri url) {
        // This is a prefix match, so the login address with any query string counts; every other
        // page stops here.
        if(!url.toString().startsWith(LOGON_PAGE_URL)) {
            return;
        }

        GuidesView view = getView();
        if(view == null) {
            return;
        }

        Context context = view.context();
        if(context == null) {
            return;
        }

        // If the lookup fails, the error is logged and the form is left empty.
        mGetLoggedInUserUseCase.execute(onSubscriber(new GetLoggedInUserSubscriber(context)));
    }

    private class GetLoggedInUserSubscriber extends ErrorReportingSubscriber<User> {

        public GetLoggedInUserSubscriber(Context context) {
            super(context);
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            Timber.e(e, "An error occurred while retrieving logged in user, will not prefill credentials.");
        }

        @Override
        public void onNext(User user) {
            // A result that arrives after unsubscription is dropped.
            if(isUnsubscribed()) {
                return;
            }
            prefillCredentialsOnWebPage(user);
        }
    }

    private void prefillCredentialsOnWebPage(User user) {
        if(getView() == null) {
            return;
        }
        getView().executeJavascript(generatePrefillCredentialsScript(user));
    }

    private String generatePrefillCredentialsScript(User user) {
        // Both values sit inside single-quoted string literals in the script, so they are escaped
        // first; the form fields are found by the ids UserLogin and Password.
        return String.format(
                "document.getElementById('UserLogin').value = '%s'; document.getElementById('Password').value = '%s';",
                escapeForJavascript(user.getUsername()),
                escapeForJavascript(user.getPassword()));
    }

    // Escapes a value so it can be placed inside a single-quoted JavaScript string literal.
    private static String escapeForJavascript(String value) {
        // A null value comes back unchanged, and String.format then writes it as the text null.
        if(value == null) {
            return null;
        }
        // Backslashes are doubled first so that the backslashes added by later steps are not
        // doubled again; for example, it's becomes it\'s.
        return value.replace("\\", "\\\\")
                .replace("'", "\\'")
                .replace("\n", "\\n")
                .replace("\r", "\\r")
                .replace("\u2028", "\\u2028")
                .replace("\u2029", "\\u2029");
    }
}
