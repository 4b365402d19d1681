package br.com.lanranex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.lanranex.R;

public final class FragmentConfigPdcBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ViewConfigPdcBinding viewConfigPdc;

  @NonNull
  public final ViewConfigPdcInstalacaoBinding viewConfigPdcInstalacao;

  private FragmentConfigPdcBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewConfigPdcBinding viewConfigPdc,
      @NonNull ViewConfigPdcInstalacaoBinding viewConfigPdcInstalacao) {
    this.rootView = rootView;
    this.viewConfigPdc = viewConfigPdc;
    this.viewConfigPdcInstalacao = viewConfigPdcInstalacao;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConfigPdcBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConfigPdcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never done by the inflater; the root is added to parent below only on request,
    // which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_config_pdc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConfigPdcBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.view_config_pdc;
      View viewConfigPdc = ViewBindings.findChildViewById(rootView, id);
      if (viewConfigPdc == null) {
        break missingId;
      }
      // The nested bind runs before the second include is looked up, so any failure it raises
      // surfaces before view_config_pdc_instalacao is checked.
      ViewConfigPdcBinding binding_viewConfigPdc = ViewConfigPdcBinding.bind(viewConfigPdc);

      id = R.id.view_config_pdc_instalacao;
      View viewConfigPdcInstalacao = ViewBindings.findChildViewById(rootView, id);
      if (viewConfigPdcInstalacao == null) {
        break missingId;
      }
      ViewConfigPdcInstalacaoBinding binding_viewConfigPdcInstalacao = ViewConfigPdcInstalacaoBinding.bind(viewConfigPdcInstalacao);

      // The root is cast to ConstraintLayout only here, after both includes are bound, so a root
      // of another type is the last thing to fail.
      return new FragmentConfigPdcBinding((ConstraintLayout) rootView, binding_viewConfigPdc,
          binding_viewConfigPdcInstalacao);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
