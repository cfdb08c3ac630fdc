/*
 * Wires LoginFragment's widgets to its fields and handlers from the inflated view. The constructor
 * finds each required view by id, casts it into the fragment field, and attaches text watchers or
 * click listeners that call back into the fragment; it keeps those views and watchers so unbind
 * can detach exactly what it attached. Binding and unbinding are paired: the base binding runs
 * first on bind and last on unbind.
 */
package co.renrorio.directed.directlink.presentation.screen.core.login;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.renrorio.directed.directlink.presentation.R;
import co.renrorio.directed.directlink.presentation.view.fragment.LoadDataBaseFragment_ViewBinding;

/**
 * @see LoginFragment
 */
public class LoginFragment_ViewBinding extends LoadDataBaseFragment_ViewBinding {
  /**
   * Cleared by unbind; a null target marks the binding as already released.
   */
  private LoginFragment target;

  private View loginUsernameView, loginPasswordView;
  private TextWatcher loginUsernameTextWatcher, loginPasswordTextWatcher;

  private View loginButtonView;

  private View forgotTextView;

  public LoginFragment_ViewBinding(LoginFragment target, View view) {
    super(target, view);
    this.target = target;

    View child;
    // Throws if the id is missing from the layout, naming the field and method in the message, so
    // a layout mismatch fails at bind time.
    child = Utils.findRequiredView(view, R.id.login_username, "field 'mEmailEditText' and method 'onCredentialsFieldTextChanged'");
    target.mEmailEditText = Utils.castView(child, R.id.login_username, "field 'mEmailEditText'", EditText.class);
    loginUsernameView = child;
    // Each text change in the email field re-evaluates the login button; the watcher is stored so
    // unbind can remove this exact instance.
    loginUsernameTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onCredentialsFieldTextChanged();
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) child).addTextChangedListener(loginUsernameTextWatcher);
    child = Utils.findRequiredView(view, R.id.login_password, "field 'mPasswordEditText' and method 'onCredentialsFieldTextChanged'");
    target.mPasswordEditText = Utils.castView(child, R.id.login_password, "field 'mPasswordEditText'", EditText.class);
    loginPasswordView = child;
    loginPasswordTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onCredentialsFieldTextChanged();
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) child).addTextChangedListener(loginPasswordTextWatcher);
    child = Utils.findRequiredView(view, R.id.login_button, "field 'mLoginButton' and method 'onLoginClick'");
    target.mLoginButton = Utils.castView(child, R.id.login_button, "field 'mLoginButton'", Button.class);
    loginButtonView = child;
    // The debouncing listener drops rapid repeat clicks, so a double tap sends a single login
    // request.
    child.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onLoginClick();
      }
    });
    // The error label gets no listener, so it needs no cleanup beyond clearing the field.
    target.mErrorTextView = Utils.findRequiredViewAsType(view, R.id.login_error_label, "field 'mErrorTextView'", TextView.class);
    child = Utils.findRequiredView(view, R.id.Forgot_text, "field 'mForgotPass' and method 'onForgotClick'");
    target.mForgotPass = Utils.castView(child, R.id.Forgot_text, "field 'mForgotPass'", TextView.class);
    forgotTextView = child;
    child.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onForgotClick();
      }
    });
  }

  @Override
  public void unbind() {
    LoginFragment target = this.target;
    // A second unbind is an error rather than a silent no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEmailEditText = null;
    target.mPasswordEditText = null;
    target.mLoginButton = null;
    target.mErrorTextView = null;
    target.mForgotPass = null;

    ((TextView) loginUsernameView).removeTextChangedListener(loginUsernameTextWatcher);
    // Each watcher is removed before its reference is dropped; otherwise the widget would keep
    // holding it and, through it, the fragment.
    loginUsernameTextWatcher = null;
    loginUsernameView = null;
    ((TextView) loginPasswordView).removeTextChangedListener(loginPasswordTextWatcher);
    loginPasswordTextWatcher = null;
    loginPasswordView = null;
    loginButtonView.setOnClickListener(null);
    loginButtonView = null;
    forgotTextView.setOnClickListener(null);
    forgotTextView = null;

    // The base binding is released last, mirroring the constructor, which bound it first.
    super.unbind();
  }
}
