package br.com.lanranex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.lanranex.R;
import br.com.lanranex.ui.keyboard.AlphanumericKeyboardView;
import br.com.lanranex.ui.keyboard.NumericKeyboardView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Binding for fragment_inner_capture.
 */
public final class FragmentInnerCaptureBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextInputEditText edtCaptura;

  @NonNull
  public final AlphanumericKeyboardView keyboardAlphanumeric;

  @NonNull
  public final NumericKeyboardView keyboardNumeric;

  @NonNull
  public final TextView pinPlaceholder;

  @NonNull
  public final ConstraintLayout pinPlaceholderView;

  @NonNull
  public final TextInputLayout tiCaptura;

  private FragmentInnerCaptureBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputEditText edtCaptura, @NonNull AlphanumericKeyboardView keyboardAlphanumeric,
      @NonNull NumericKeyboardView keyboardNumeric, @NonNull TextView pinPlaceholder,
      @NonNull ConstraintLayout pinPlaceholderView, @NonNull TextInputLayout tiCaptura) {
    this.rootView = rootView;
    this.edtCaptura = edtCaptura;
    this.keyboardAlphanumeric = keyboardAlphanumeric;
    this.keyboardNumeric = keyboardNumeric;
    this.pinPlaceholder = pinPlaceholder;
    this.pinPlaceholderView = pinPlaceholderView;
    this.tiCaptura = tiCaptura;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInnerCaptureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInnerCaptureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_inner_capture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInnerCaptureBinding bind(@NonNull View rootView) {
    // Lookups in field order; the first one missing is named in the exception.
    int id;
    missingId: {
      id = R.id.edt_captura;
      TextInputEditText edtCaptura = ViewBindings.findChildViewById(rootView, id);
      if (edtCaptura == null) {
        break missingId;
      }

      id = R.id.keyboard_alphanumeric;
      AlphanumericKeyboardView keyboardAlphanumeric = ViewBindings.findChildViewById(rootView, id);
      if (keyboardAlphanumeric == null) {
        break missingId;
      }

      id = R.id.keyboard_numeric;
      NumericKeyboardView keyboardNumeric = ViewBindings.findChildViewById(rootView, id);
      if (keyboardNumeric == null) {
        break missingId;
      }

      id = R.id.pin_placeholder;
      TextView pinPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (pinPlaceholder == null) {
        break missingId;
      }

      id = R.id.pin_placeholder_view;
      ConstraintLayout pinPlaceholderView = ViewBindings.findChildViewById(rootView, id);
      if (pinPlaceholderView == null) {
        break missingId;
      }

      id = R.id.ti_captura;
      TextInputLayout tiCaptura = ViewBindings.findChildViewById(rootView, id);
      if (tiCaptura == null) {
        break missingId;
      }

      return new FragmentInnerCaptureBinding((ConstraintLayout) rootView, edtCaptura,
          keyboardAlphanumeric, keyboardNumeric, pinPlaceholder, pinPlaceholderView, tiCaptura);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
