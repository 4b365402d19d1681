package br.com.lanranex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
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
 * Binding for dialog_capture, the capture bottom sheet.
 */
public final class DialogCaptureBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton btnInfo;

  @NonNull
  public final TextInputEditText edtCaptura;

  @NonNull
  public final AlphanumericKeyboardView keyboardAlphanumeric;

  @NonNull
  public final NumericKeyboardView keyboardNumeric;

  @NonNull
  public final ConstraintLayout menuConstraintContent;

  @NonNull
  public final TextInputLayout tiCaptura;

  @NonNull
  public final TextView tvTitleDefault;

  private DialogCaptureBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton btnInfo,
      @NonNull TextInputEditText edtCaptura, @NonNull AlphanumericKeyboardView keyboardAlphanumeric,
      @NonNull NumericKeyboardView keyboardNumeric, @NonNull ConstraintLayout menuConstraintContent,
      @NonNull TextInputLayout tiCaptura, @NonNull TextView tvTitleDefault) {
    this.rootView = rootView;
    this.btnInfo = btnInfo;
    this.edtCaptura = edtCaptura;
    this.keyboardAlphanumeric = keyboardAlphanumeric;
    this.keyboardNumeric = keyboardNumeric;
    this.menuConstraintContent = menuConstraintContent;
    this.tiCaptura = tiCaptura;
    this.tvTitleDefault = tvTitleDefault;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCaptureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCaptureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_capture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCaptureBinding bind(@NonNull View rootView) {
    // Lookups in field order; the first one missing is named in the exception.
    int id;
    missingId: {
      id = R.id.btn_info;
      ImageButton btnInfo = ViewBindings.findChildViewById(rootView, id);
      if (btnInfo == null) {
        break missingId;
      }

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

      id = R.id.menu_constraint_content;
      ConstraintLayout menuConstraintContent = ViewBindings.findChildViewById(rootView, id);
      if (menuConstraintContent == null) {
        break missingId;
      }

      id = R.id.ti_captura;
      TextInputLayout tiCaptura = ViewBindings.findChildViewById(rootView, id);
      if (tiCaptura == null) {
        break missingId;
      }

      id = R.id.tv_title_default;
      TextView tvTitleDefault = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleDefault == null) {
        break missingId;
      }

      return new DialogCaptureBinding((ConstraintLayout) rootView, btnInfo, edtCaptura,
          keyboardAlphanumeric, keyboardNumeric, menuConstraintContent, tiCaptura, tvTitleDefault);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
