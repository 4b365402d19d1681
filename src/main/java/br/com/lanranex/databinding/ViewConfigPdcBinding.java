/*
 * Binds the view_config_pdc layout, giving typed access to two AppCompat buttons and two Material
 * text views under a ConstraintLayout root. bind checks the four ids in turn and constructs the
 * binding only once all are found. inflate is a thin wrapper that inflates the layout and then
 * binds it.
 */
package br.com.lanranex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.lanranex.R;

import com.google.android.material.textview.MaterialTextView;

public final class ViewConfigPdcBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnCancelConfig;

  @NonNull
  public final AppCompatButton btnStartConfig;

  @NonNull
  public final MaterialTextView textInfoPdc;

  @NonNull
  public final MaterialTextView textMsgPdc;

  /**
   * Stores the four children found by bind. No checks are repeated here because bind already
   * rejected nulls.
   */
  private ViewConfigPdcBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnCancelConfig, @NonNull AppCompatButton btnStartConfig,
      @NonNull MaterialTextView textInfoPdc, @NonNull MaterialTextView textMsgPdc) {
    this.rootView = rootView;
    this.btnCancelConfig = btnCancelConfig;
    this.btnStartConfig = btnStartConfig;
    this.textInfoPdc = textInfoPdc;
    this.textMsgPdc = textMsgPdc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewConfigPdcBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewConfigPdcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false returns the layout's own root even when a parent is
    // given, which is what bind expects.
    View root = inflater.inflate(R.layout.view_config_pdc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewConfigPdcBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.btn_cancel_config;
      AppCompatButton btnCancelConfig = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelConfig == null) {
        break missingId;
      }

      id = R.id.btn_start_config;
      AppCompatButton btnStartConfig = ViewBindings.findChildViewById(rootView, id);
      if (btnStartConfig == null) {
        break missingId;
      }

      id = R.id.text_info_pdc;
      MaterialTextView textInfoPdc = ViewBindings.findChildViewById(rootView, id);
      if (textInfoPdc == null) {
        break missingId;
      }

      id = R.id.text_msg_pdc;
      MaterialTextView textMsgPdc = ViewBindings.findChildViewById(rootView, id);
      if (textMsgPdc == null) {
        break missingId;
      }

      return new ViewConfigPdcBinding((ConstraintLayout) rootView, btnCancelConfig, btnStartConfig,
          textInfoPdc, textMsgPdc);
    }
    // Converts the int id kept from the failing step into its resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
