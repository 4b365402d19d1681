/*
 * Binds the view_app_info layout to typed fields, so callers reach its ten child views without
 * repeated lookups. Callers get an instance from inflate, which inflates the layout and hands its
 * root to bind, or by calling bind on a root they already hold. bind resolves every child by id,
 * and the constructor only stores what bind found, so a built instance never holds a null view. A
 * missing child stops binding with a NullPointerException that names its id, so a mismatch between
 * the layout and the fields fails when the binding is created rather than when a field is first
 * used.
 */
package br.com.lanranex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.lanranex.R;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.switchmaterial.SwitchMaterial;

public final class ViewAppInfoBinding implements ViewBinding {
  /**
   * Root of the inflated layout. bind casts it to ConstraintLayout only after all lookups succeed,
   * so a layout with another root type fails there with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnReleaseNotes;

  @NonNull
  public final ConstraintLayout containerCpIniciaVendaAuto;

  @NonNull
  public final Flow flowAppInfo;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final SwitchMaterial switchCpIniciaVendaAuto;

  @NonNull
  public final TextView tvCpIniciaVendaAuto;

  @NonNull
  public final TextView tvLabelVersionApp;

  @NonNull
  public final TextView tvLabelVersionLib;

  @NonNull
  public final TextView tvVersionApp;

  @NonNull
  public final TextView tvVersionLib;

  /**
   * Private, so bind is the only caller. It stores references without checking them because bind
   * has already rejected every null.
   */
  private ViewAppInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnReleaseNotes,
      @NonNull ConstraintLayout containerCpIniciaVendaAuto, @NonNull Flow flowAppInfo,
      @NonNull ImageView ivLogo, @NonNull SwitchMaterial switchCpIniciaVendaAuto,
      @NonNull TextView tvCpIniciaVendaAuto, @NonNull TextView tvLabelVersionApp,
      @NonNull TextView tvLabelVersionLib, @NonNull TextView tvVersionApp,
      @NonNull TextView tvVersionLib) {
    this.rootView = rootView;
    this.btnReleaseNotes = btnReleaseNotes;
    this.containerCpIniciaVendaAuto = containerCpIniciaVendaAuto;
    this.flowAppInfo = flowAppInfo;
    this.ivLogo = ivLogo;
    this.switchCpIniciaVendaAuto = switchCpIniciaVendaAuto;
    this.tvCpIniciaVendaAuto = tvCpIniciaVendaAuto;
    this.tvLabelVersionApp = tvLabelVersionApp;
    this.tvLabelVersionLib = tvLabelVersionLib;
    this.tvVersionApp = tvVersionApp;
    this.tvVersionLib = tvVersionLib;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAppInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAppInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_app_info, parent, false);
    // Attaching here instead of through the inflater's own flag keeps the inflater's return value
    // as the layout's root, which is what bind needs, rather than the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAppInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.btn_release_notes;
      MaterialButton btnReleaseNotes = ViewBindings.findChildViewById(rootView, id);
      if (btnReleaseNotes == null) {
        break missingId;
      }

      id = R.id.container_cp_inicia_venda_auto;
      ConstraintLayout containerCpIniciaVendaAuto = ViewBindings.findChildViewById(rootView, id);
      if (containerCpIniciaVendaAuto == null) {
        break missingId;
      }

      id = R.id.flow_app_info;
      Flow flowAppInfo = ViewBindings.findChildViewById(rootView, id);
      if (flowAppInfo == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.switch_cp_inicia_venda_auto;
      SwitchMaterial switchCpIniciaVendaAuto = ViewBindings.findChildViewById(rootView, id);
      if (switchCpIniciaVendaAuto == null) {
        break missingId;
      }

      id = R.id.tv_cp_inicia_venda_auto;
      TextView tvCpIniciaVendaAuto = ViewBindings.findChildViewById(rootView, id);
      if (tvCpIniciaVendaAuto == null) {
        break missingId;
      }

      id = R.id.tv_label_version_app;
      TextView tvLabelVersionApp = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelVersionApp == null) {
        break missingId;
      }

      id = R.id.tv_label_version_lib;
      TextView tvLabelVersionLib = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelVersionLib == null) {
        break missingId;
      }

      id = R.id.tv_version_app;
      TextView tvVersionApp = ViewBindings.findChildViewById(rootView, id);
      if (tvVersionApp == null) {
        break missingId;
      }

      id = R.id.tv_version_lib;
      TextView tvVersionLib = ViewBindings.findChildViewById(rootView, id);
      if (tvVersionLib == null) {
        break missingId;
      }

      return new ViewAppInfoBinding((ConstraintLayout) rootView, btnReleaseNotes,
          containerCpIniciaVendaAuto, flowAppInfo, ivLogo, switchCpIniciaVendaAuto,
          tvCpIniciaVendaAuto, tvLabelVersionApp, tvLabelVersionLib, tvVersionApp, tvVersionLib);
    }
    // getResourceName turns the numeric id into its resource name, so the message shows a layout
    // id rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
