/*
 * Shows the login form and forwards user actions to LoginPresenter. The widget fields are set by
 * LoginFragment_ViewBinding and must be bound before onViewCreated reads them. Text changes and
 * clicks arrive through onCredentialsFieldTextChanged, onLoginClick and onForgotClick, and the
 * presenter answers through the LoginView methods to refresh the button, show errors or
 * forgot-password results, or move to the main menu.
 */
package co.renrorio.directed.directlink.presentation.screen.core.login;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import co.renrorio.directed.directlink.presentation.R;
import co.renrorio.directed.directlink.presentation.internal.di.components.CoreComponent;
import co.renrorio.directed.directlink.presentation.ui.Fonts;
import co.renrorio.directed.directlink.presentation.view.fragment.LoadDataBaseFragment;

import com.afollestad.materialdialogs.MaterialDialog;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * Displays the login page.
 */
public class LoginFragment extends LoadDataBaseFragment<LoginPresenter> implements LoginView {

    @Inject
    LoginPresenter mPresenter;

    EditText mEmailEditText;
    EditText mPasswordEditText;
    Button mLoginButton;
    TextView mErrorTextView;
    TextView mForgotPass;


    public LoginFragment() {
        // Retains the instance across configuration changes, so the injected presenter and its
        // in-progress flags survive rotation.
        setRetainInstance(true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Pulls CoreComponent from the hosting activity to fill mPresenter; this must happen
        // before onViewCreated uses the presenter.
        getComponent(CoreComponent.class).inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_login, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        fixUpHintTypeface();
        // updateUi reads mPresenter.isLoginInProgress, so the presenter must already be injected
        // here; the view is attached to the presenter only on the next line.
        updateUi();
        mPresenter.onViewCreated(this);
    }

    @Override
    protected void configureLoadingDialog(String tag, MaterialDialog dialog) {
        dialog.setTitle(R.string.dialog_loading_title);
        // Uses the loading tag as the dialog body text under a fixed title.
        dialog.setContent(tag);
    }

    @Override
    public LoginPresenter getPresenter() {
        return mPresenter;
    }

    @Override
    public void fillCredentials(String email, String password) {
        mEmailEditText.setText(email);
        mPasswordEditText.setText(password);
    }

    @Override
    public void navigateToMainMenu() {
        // Clears the whole task and starts the main menu in a new one, so Back cannot return to
        // the login screen.
        navigate(state -> state
                .gotoMainMenuActivity()
                .shouldReLogin(true)
                .build()
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
    }

    @Override
    public void updateUi() {
        String email = mEmailEditText.getText().toString();
        String password = mPasswordEditText.getText().toString();
        boolean loginInProgress = mPresenter.isLoginInProgress();
        mLoginButton.setEnabled(!TextUtils.isEmpty(email) && !TextUtils.isEmpty(password) && !loginInProgress);
    }

    @Override
    public void showForgotPassword(String message) {
        // A null or empty message shows nothing; the presenter passes null when the server reports
        // success.
        if (message != null && !message.isEmpty()) {
            new AlertDialog.Builder(getActivity())
                    .setMessage(message).setPositiveButton(R.string.dialog_ok, (dialog, id) -> Timber.d("Dismissed the dialog"))
                    .create()
                    .show();
        }
    }

    public void onLoginClick() {
        Timber.d("Login button was clicked.");
        String email = mEmailEditText.getText().toString();
        String password = mPasswordEditText.getText().toString();
        // INVISIBLE hides the previous error while keeping its layout space, so the form does not
        // shift.
        mErrorTextView.setVisibility(View.INVISIBLE);
        mPresenter.performLogin(email, password);
    }

    public void onForgotClick() {

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        View dialogLayout = getLayoutInflater().inflate(R.layout.dialog_forgot_password, null);
        final EditText forgotPasswordInput = (EditText) dialogLayout.findViewById(R.id.input_email);
        Button submitButton = (Button) dialogLayout.findViewById(R.id.buttonSubmit);
        Button cancelButton = (Button) dialogLayout.findViewById(com.norlera.android.directlink.R.id.buttonCancel);

        builder.setView(dialogLayout);
        final AlertDialog forgotPassDialog = builder.create();
        // Touches outside the dialog do not close it; the Cancel button and a valid Submit do.
        forgotPassDialog.setCanceledOnTouchOutside(false);

        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty or malformed address replaces the typed text with the
                // dialog_enter_email_format string and keeps the dialog open; only a valid address
                // reaches the presenter.
                if (forgotPasswordInput.getText().toString().isEmpty() || !mPresenter.validateEmailAddress(forgotPasswordInput.getText().toString())) {
                    forgotPasswordInput.setText(R.string.dialog_enter_email_format);
                } else {
                    mPresenter.performForgot(forgotPasswordInput.getText().toString());
                    forgotPassDialog.dismiss();
                }
            }
        });

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                forgotPassDialog.dismiss();
            }
        });

        forgotPassDialog.show();

    }

    public void onCredentialsFieldTextChanged() {
        updateUi();
    }

    @Override
    public void showError(String message) {
        // Reached from the presenter's error path, which appends the error code when the failure
        // is a DirectedException.
        mErrorTextView.setVisibility(View.VISIBLE);
        mErrorTextView.setText(message);
    }

    private void fixUpHintTypeface() {
        fixUpHintTypeface(mEmailEditText);
        fixUpHintTypeface(mPasswordEditText);
    }

    private void fixUpHintTypeface(TextView textView) {
        // Sets the regular font on the whole field, so the hint and the typed text both use it.
        textView.setTypeface(Fonts.regular(getActivity()));
    }

}
