/*
 * Drives the web page screen. When the view is first created, it tells the view to load a fixed
 * login URL. When that exact URL finishes loading, it fetches the logged-in user. The user then
 * becomes a script, run through the view, that fills the page's login fields and clicks its login
 * button. Lookup errors are reported and logged, and the page is left for manual entry.
 */
package co.renrorio.directed.directlink.presentation.screen.other.smartstart;

import android.content.Context;
import android.net.Uri;
import android.support.annotation.NonNull;

import co.renrorio.directed.directlink.data.interactor.core.GetLoggedInUserUseCase;
import co.renrorio.directed.directlink.data.model.user.User;
import co.renrorio.directed.directlink.presentation.internal.di.PerActivity;
import co.renrorio.directed.directlink.presentation.presenter.LoadDataBasePresenter;
import co.renrorio.directed.directlink.presentation.subscriber.ErrorReportingSubscriber;

import javax.inject.Inject;

import org.json.JSONObject;

import timber.log.Timber;

@PerActivity
public class SmartStartActivationPresenter extends LoadDataBasePresenter<SmartStartActivationView> {
  private static final String
      PAGE_URL = "https://installer-portal.example/Account/Login?ReturnUrl=/SmartStart/InstallSmartStart";

  // region Injected fields
  private GetLoggedInUserUseCase mGetLoggedInUserUseCase;
  // endregion

  @Inject SmartStartActivationPresenter(GetLoggedInUserUseCase getLoggedInUserUseCase) {
    mGetLoggedInUserUseCase = getLoggedInUserUseCase;
  }

  @Override public void onViewCreated(SmartStartActivationView view) {
    super.onViewCreated(view);
    getView().displayWebPage(PAGE_URL);
  }

  public void onPageFinishedLoading(Uri uri) {
    // The match is exact string equality. Any other page, or the same page with a different query
    // or trailing slash, never triggers the prefill.
    if (!uri.toString().equals(PAGE_URL)) return;

    SmartStartActivationView view = getView();
    if (view == null) return;

    Context context = view.context();
    if (context != null) {
      mGetLoggedInUserUseCase.execute(onSubscriber(new GetLoggedInUserSubscriber(context)));
    }
  }

  private void prefillCredentialsOnWebPage(User loggedInUser) {
    // The user lookup completes asynchronously, so the view may already be gone.
    if (getView() == null) return;

    String javascriptCode = generatePrefillCredentialsScript(loggedInUser);
    getView().executeJavascriptCode(javascriptCode);
  }

  private String generatePrefillCredentialsScript(@NonNull User loggedInUser) {
    // For a username user1, the first statement becomes document.getElementById('UserLogin').value
    // = "user1";. The ids contain no percent signs, so only the two %s markers are substituted.
    String idUserLogin = "UserLogin";
    String idPassword = "Password";
    String idLoginButton = "bnLogin";

    // Credentials are inserted as quoted and escaped JavaScript string literals
    return String.format("document.getElementById('" + idUserLogin + "').value = %s; "
        + "document.getElementById('" + idPassword + "').value = %s;"
        + "document.getElementById('" + idLoginButton + "').click()",
        JSONObject.quote(loggedInUser.getUsername()),
        JSONObject.quote(loggedInUser.getPassword()));
  }

  private class GetLoggedInUserSubscriber extends ErrorReportingSubscriber<User> {
    public GetLoggedInUserSubscriber(Context context) {
      super(context);
    }

    @Override public void onError(Throwable error) {
      super.onError(error);
      Timber.e(error, "An error occurred while retrieving logged in user, will not prefill credentials.");
    }

    @Override public void onNext(User loggedInUser) {
      // Skips the prefill once the subscription has been cancelled.
      if (isUnsubscribed()) return;
      prefillCredentialsOnWebPage(loggedInUser);
    }
  }


}
