package co.renrorio.directed.directlink.presentation.screen.core.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import co.renrorio.directed.directlink.presentation.AppUnderTest;
import co.renrorio.directed.directlink.presentation.R;
import co.renrorio.directed.directlink.presentation.screen.core.mainmenu.MainMenuActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import stubs.host.AppDriver;

/** Job 2: logging in against the backend, a refused password, and the forgotten-password request. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    @Test
    public void aWrongPasswordShowsTheErrorAndTheRightOneOpensTheMainMenu() {
        AppUnderTest.backend();
        AppDriver app = new AppDriver().launchLauncher()
                .type("login_username", AppUnderTest.EMAIL)
                .type("login_password", "wrong")
                .click("login_button");

        assertEquals(LoginActivity.class, app.top().getClass());
        TextView error = (TextView) app.view("login_error_label");
        assertEquals(View.VISIBLE, error.getVisibility());
        assertTrue(error.getText().length() > 0);

        app.type("login_password", AppUnderTest.PASSWORD).click("login_button");

        assertEquals(MainMenuActivity.class, app.top().getClass());
    }

    @Test
    public void forgottenPasswordSendsTheAddressAndShowsTheServersAnswer() {
        AppUnderTest.backend();
        AppDriver app = new AppDriver().launchLauncher().click("Forgot_text");
        AlertDialog form = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        ((TextView) form.findViewById(R.id.input_email)).setText(AppUnderTest.EMAIL);
        form.findViewById(R.id.buttonSubmit).performClick();
        app.settle();

        AlertDialog answer = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("A link to reset your password was sent to " + AppUnderTest.EMAIL + ".",
                shadowOf(answer).getMessage().toString());
    }

    @Test
    public void forgottenPasswordTakesAnAddressWhoseDomainEndsInALongName() {
        AppUnderTest.backend();
        AppDriver app = new AppDriver().launchLauncher().click("Forgot_text");
        AlertDialog form = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        ((TextView) form.findViewById(R.id.input_email)).setText("installer@shop.example");
        form.findViewById(R.id.buttonSubmit).performClick();
        app.settle();

        assertEquals("No account uses the e-mail address installer@shop.example.",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    @Test
    public void loginIsPossibleOnlyOnceBothFieldsAreFilled() {
        AppUnderTest.backend();
        AppDriver app = new AppDriver().launchLauncher();
        assertFalse(app.view("login_button").isEnabled());

        app.type("login_username", AppUnderTest.EMAIL);
        assertFalse(app.view("login_button").isEnabled());

        app.type("login_password", AppUnderTest.PASSWORD);
        assertTrue(app.view("login_button").isEnabled());
    }

    @Test
    public void forgottenPasswordWithAMalformedAddressKeepsTheFormAndSendsNothing() {
        AppUnderTest.backend();
        AppDriver app = new AppDriver().launchLauncher().click("Forgot_text");
        AlertDialog form = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        TextView email = form.findViewById(R.id.input_email);
        email.setText("installer@");
        form.findViewById(R.id.buttonSubmit).performClick();
        app.settle();

        assertTrue(form.isShowing());
        assertEquals("Enter your email address", email.getText().toString());
        assertEquals(form, ShadowAlertDialog.getLatestDialog());
    }
}
