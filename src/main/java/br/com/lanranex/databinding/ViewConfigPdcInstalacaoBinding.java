/*
 * Binds the view_config_pdc_instalacao layout, holding references to a reset button, a feedback
 * image, a progress bar and a message text under a ConstraintLayout root. Instances come from
 * bind, called directly or through inflate, and exist only once all four children have been found
 * by id. Otherwise creation stops with a NullPointerException that carries the missing id's name.
 */
package br.com.lanranex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.lanranex.R;

import com.google.android.material.textview.MaterialTextView;

public final class ViewConfigPdcInstalacaoBinding implements ViewBinding {
  /**
   * Private and reached through getRoot, which narrows the ViewBinding return type to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnResetConfig;

  @NonNull
  public final AppCompatImageView imgvFeedbackInstallation;

  @NonNull
  public final ProgressBar pbInstallation;

  @NonNull
  public final MaterialTextView textConfigMsg;

  private ViewConfigPdcInstalacaoBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnResetConfig,
      @NonNull AppCompatImageView imgvFeedbackInstallation, @NonNull ProgressBar pbInstallation,
      @NonNull MaterialTextView textConfigMsg) {
    this.rootView = rootView;
    this.btnResetConfig = btnResetConfig;
    this.imgvFeedbackInstallation = imgvFeedbackInstallation;
    this.pbInstallation = pbInstallation;
    this.textConfigMsg = textConfigMsg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewConfigPdcInstalacaoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewConfigPdcInstalacaoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_config_pdc_instalacao, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewConfigPdcInstalacaoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.btn_reset_config;
      AppCompatButton btnResetConfig = ViewBindings.findChildViewById(rootView, id);
      if (btnResetConfig == null) {
        break missingId;
      }

      id = R.id.imgv_feedback_installation;
      AppCompatImageView imgvFeedbackInstallation = ViewBindings.findChildViewById(rootView, id);
      if (imgvFeedbackInstallation == null) {
        break missingId;
      }

      id = R.id.pb_installation;
      ProgressBar pbInstallation = ViewBindings.findChildViewById(rootView, id);
      if (pbInstallation == null) {
        break missingId;
      }

      id = R.id.text_config_msg;
      MaterialTextView textConfigMsg = ViewBindings.findChildViewById(rootView, id);
      if (textConfigMsg == null) {
        break missingId;
      }

      // Reached only when all four lookups returned non-null. The root cast throws a
      // ClassCastException if the layout's root is not a ConstraintLayout.
      return new ViewConfigPdcInstalacaoBinding((ConstraintLayout) rootView, btnResetConfig,
          imgvFeedbackInstallation, pbInstallation, textConfigMsg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
