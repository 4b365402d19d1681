/*
 * Looks up the twelve views of the login layout once and keeps them in final fields, so callers
 * reach each view without searching the tree again. Either inflate overload builds the tree from
 * R.layout.fragment_login and passes its root to bind, and bind can also be called on a tree
 * inflated elsewhere. bind finds each child by id in a fixed order and stops at the first one that
 * is absent, throwing with that id's resource name. A binding that is returned therefore holds
 * every view, and getRoot gives back the same root that bind received.
 */
package br.com.lanranex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.lanranex.R;
import br.com.lanranex.ui.button.ProgressButton;

import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentLoginBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; the cast in bind is what makes it a
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressButton btnExit;

  @NonNull
  public final ProgressButton btnLogin;

  @NonNull
  public final MaterialAutoCompleteTextView environment;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final TextInputLayout inputEnvironment;

  @NonNull
  public final TextInputEditText loginCpfCnpj;

  @NonNull
  public final TextInputLayout loginCpfCnpjInput;

  @NonNull
  public final ImageView loginLogo;

  @NonNull
  public final TextInputLayout loginPdcInput;

  @NonNull
  public final TextInputEditText pdc;

  @NonNull
  public final TextView tvError;

  /**
   * Private, so an instance comes only from bind, after every argument has been checked for null.
   */
  private FragmentLoginBinding(@NonNull ConstraintLayout rootView, @NonNull ProgressButton btnExit,
      @NonNull ProgressButton btnLogin, @NonNull MaterialAutoCompleteTextView environment,
      @NonNull Guideline guideline, @NonNull Guideline guideline1,
      @NonNull TextInputLayout inputEnvironment, @NonNull TextInputEditText loginCpfCnpj,
      @NonNull TextInputLayout loginCpfCnpjInput, @NonNull ImageView loginLogo,
      @NonNull TextInputLayout loginPdcInput, @NonNull TextInputEditText pdc,
      @NonNull TextView tvError) {
    this.rootView = rootView;
    this.btnExit = btnExit;
    this.btnLogin = btnLogin;
    this.environment = environment;
    this.guideline = guideline;
    this.guideline1 = guideline1;
    this.inputEnvironment = inputEnvironment;
    this.loginCpfCnpj = loginCpfCnpj;
    this.loginCpfCnpjInput = loginCpfCnpjInput;
    this.loginLogo = loginLogo;
    this.loginPdcInput = loginPdcInput;
    this.pdc = pdc;
    this.tvError = tvError;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the layout's root attributes produce no parent layout params and
    // nothing is attached, so the caller must place getRoot in a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for the root, while false stops
    // the inflater from attaching it; attaching happens through addView below. attachToParent true
    // needs a non-null parent, because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so the lookups see the finished tree.
    return bind(root);
  }

  @NonNull
  public static FragmentLoginBinding bind(@NonNull View rootView) {
    // id is set before every lookup, so when a break leaves the block it still holds the id that
    // was not found. For example, if btn_exit is found but btn_login is not, the message names
    // btn_login.
    int id;
    missingId: {
      id = R.id.btn_exit;
      // The result type is inferred from the variable, so a view of another class under this id
      // fails with ClassCastException instead of taking the null path.
      ProgressButton btnExit = ViewBindings.findChildViewById(rootView, id);
      if (btnExit == null) {
        break missingId;
      }

      id = R.id.btn_login;
      ProgressButton btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.environment;
      MaterialAutoCompleteTextView environment = ViewBindings.findChildViewById(rootView, id);
      if (environment == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.guideline1;
      Guideline guideline1 = ViewBindings.findChildViewById(rootView, id);
      if (guideline1 == null) {
        break missingId;
      }

      id = R.id.input_environment;
      TextInputLayout inputEnvironment = ViewBindings.findChildViewById(rootView, id);
      if (inputEnvironment == null) {
        break missingId;
      }

      id = R.id.login_cpf_cnpj;
      TextInputEditText loginCpfCnpj = ViewBindings.findChildViewById(rootView, id);
      if (loginCpfCnpj == null) {
        break missingId;
      }

      id = R.id.login_cpf_cnpj_input;
      TextInputLayout loginCpfCnpjInput = ViewBindings.findChildViewById(rootView, id);
      if (loginCpfCnpjInput == null) {
        break missingId;
      }

      id = R.id.login_logo;
      ImageView loginLogo = ViewBindings.findChildViewById(rootView, id);
      if (loginLogo == null) {
        break missingId;
      }

      id = R.id.login_pdc_input;
      TextInputLayout loginPdcInput = ViewBindings.findChildViewById(rootView, id);
      if (loginPdcInput == null) {
        break missingId;
      }

      id = R.id.pdc;
      TextInputEditText pdc = ViewBindings.findChildViewById(rootView, id);
      if (pdc == null) {
        break missingId;
      }

      id = R.id.tv_error;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      // Reached only when all twelve lookups found a view; the cast assumes the layout's root is a
      // ConstraintLayout and throws ClassCastException otherwise.
      return new FragmentLoginBinding((ConstraintLayout) rootView, btnExit, btnLogin, environment,
          guideline, guideline1, inputEnvironment, loginCpfCnpj, loginCpfCnpjInput, loginLogo,
          loginPdcInput, pdc, tvError);
    }
    // Turns the numeric id into a "package:type/entry" name, e.g. "br.com.lanranex:id/tv_error", so
    // the message says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // The missing view is reported as a NullPointerException, so bind never returns a partly
    // filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
