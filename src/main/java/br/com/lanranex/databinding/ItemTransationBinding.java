/*
 * Binds a transaction card: a MaterialCardView root holding two MaterialButtons, a
 * ConstraintLayout Group, three ImageViews and eleven TextViews. inflate builds the card and
 * passes it to bind, which runs seventeen lookups in a fixed order. bind stops at the first child
 * absent from the layout and throws a NullPointerException that names its ID. A returned binding
 * therefore has every field set, and getRoot gives the card for placing in a parent.
 */
package br.com.lanranex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.lanranex.R;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public final class ItemTransationBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot; typed as MaterialCardView because bind casts the
   * root to that type.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialButton btnContinuar;

  @NonNull
  public final MaterialButton btnMaisInformacoes;

  /**
   * A ConstraintLayout Group draws nothing itself; visibility set on it is applied to the views it
   * references in the layout.
   */
  @NonNull
  public final Group groupInfo;

  @NonNull
  public final ImageView icInfoReferencia;

  @NonNull
  public final ImageView icInfoTipoPagamento;

  @NonNull
  public final ImageView icInfoValor;

  @NonNull
  public final TextView tvDatahora;

  @NonNull
  public final TextView tvNumParcelas;

  @NonNull
  public final TextView tvNumParcelasValor;

  @NonNull
  public final TextView tvReferencia;

  @NonNull
  public final TextView tvReferenciaValor;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvStatusValor;

  @NonNull
  public final TextView tvTipoPagamento;

  @NonNull
  public final TextView tvToken;

  @NonNull
  public final TextView tvTokenValor;

  @NonNull
  public final TextView tvValor;

  /**
   * Private: instances come only from bind, which passes every argument after a non-null check, so
   * the constructor validates nothing itself.
   */
  private ItemTransationBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialButton btnContinuar, @NonNull MaterialButton btnMaisInformacoes,
      @NonNull Group groupInfo, @NonNull ImageView icInfoReferencia,
      @NonNull ImageView icInfoTipoPagamento, @NonNull ImageView icInfoValor,
      @NonNull TextView tvDatahora, @NonNull TextView tvNumParcelas,
      @NonNull TextView tvNumParcelasValor, @NonNull TextView tvReferencia,
      @NonNull TextView tvReferenciaValor, @NonNull TextView tvStatus,
      @NonNull TextView tvStatusValor, @NonNull TextView tvTipoPagamento, @NonNull TextView tvToken,
      @NonNull TextView tvTokenValor, @NonNull TextView tvValor) {
    this.rootView = rootView;
    this.btnContinuar = btnContinuar;
    this.btnMaisInformacoes = btnMaisInformacoes;
    this.groupInfo = groupInfo;
    this.icInfoReferencia = icInfoReferencia;
    this.icInfoTipoPagamento = icInfoTipoPagamento;
    this.icInfoValor = icInfoValor;
    this.tvDatahora = tvDatahora;
    this.tvNumParcelas = tvNumParcelas;
    this.tvNumParcelasValor = tvNumParcelasValor;
    this.tvReferencia = tvReferencia;
    this.tvReferenciaValor = tvReferenciaValor;
    this.tvStatus = tvStatus;
    this.tvStatusValor = tvStatusValor;
    this.tvTipoPagamento = tvTipoPagamento;
    this.tvToken = tvToken;
    this.tvTokenValor = tvTokenValor;
    this.tvValor = tvValor;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTransationBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the card's layout_ attributes have no parent to build params from, and the
    // card is left detached for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTransationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed whatever attachToParent says. Attaching through the inflater would make it
    // return the parent, and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.item_transation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTransationBinding bind(@NonNull View rootView) {
    // Tracks the ID being searched, so the code after the labeled block can name the view that
    // failed.
    int id;
    // Worked case: if both buttons are found but group_info is absent, the third check breaks with
    // id equal to R.id.group_info. The remaining fourteen lookups are skipped, and the exception
    // names group_info.
    missingId: {
      id = R.id.btn_continuar;
      MaterialButton btnContinuar = ViewBindings.findChildViewById(rootView, id);
      if (btnContinuar == null) {
        break missingId;
      }

      id = R.id.btn_mais_informacoes;
      MaterialButton btnMaisInformacoes = ViewBindings.findChildViewById(rootView, id);
      if (btnMaisInformacoes == null) {
        break missingId;
      }

      id = R.id.group_info;
      // The Group is matched by ID like any other child, since it sits in the layout as a view.
      Group groupInfo = ViewBindings.findChildViewById(rootView, id);
      if (groupInfo == null) {
        break missingId;
      }

      id = R.id.ic_info_referencia;
      ImageView icInfoReferencia = ViewBindings.findChildViewById(rootView, id);
      if (icInfoReferencia == null) {
        break missingId;
      }

      id = R.id.ic_info_tipo_pagamento;
      ImageView icInfoTipoPagamento = ViewBindings.findChildViewById(rootView, id);
      if (icInfoTipoPagamento == null) {
        break missingId;
      }

      id = R.id.ic_info_valor;
      ImageView icInfoValor = ViewBindings.findChildViewById(rootView, id);
      if (icInfoValor == null) {
        break missingId;
      }

      id = R.id.tv_datahora;
      TextView tvDatahora = ViewBindings.findChildViewById(rootView, id);
      if (tvDatahora == null) {
        break missingId;
      }

      id = R.id.tv_num_parcelas;
      TextView tvNumParcelas = ViewBindings.findChildViewById(rootView, id);
      if (tvNumParcelas == null) {
        break missingId;
      }

      id = R.id.tv_num_parcelas_valor;
      TextView tvNumParcelasValor = ViewBindings.findChildViewById(rootView, id);
      if (tvNumParcelasValor == null) {
        break missingId;
      }

      id = R.id.tv_referencia;
      TextView tvReferencia = ViewBindings.findChildViewById(rootView, id);
      if (tvReferencia == null) {
        break missingId;
      }

      id = R.id.tv_referencia_valor;
      TextView tvReferenciaValor = ViewBindings.findChildViewById(rootView, id);
      if (tvReferenciaValor == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_status_valor;
      TextView tvStatusValor = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusValor == null) {
        break missingId;
      }

      id = R.id.tv_tipo_pagamento;
      TextView tvTipoPagamento = ViewBindings.findChildViewById(rootView, id);
      if (tvTipoPagamento == null) {
        break missingId;
      }

      id = R.id.tv_token;
      TextView tvToken = ViewBindings.findChildViewById(rootView, id);
      if (tvToken == null) {
        break missingId;
      }

      id = R.id.tv_token_valor;
      TextView tvTokenValor = ViewBindings.findChildViewById(rootView, id);
      if (tvTokenValor == null) {
        break missingId;
      }

      id = R.id.tv_valor;
      TextView tvValor = ViewBindings.findChildViewById(rootView, id);
      if (tvValor == null) {
        break missingId;
      }

      // Reached only after all seventeen checks pass; the cast throws ClassCastException if the
      // root is not a MaterialCardView.
      return new ItemTransationBinding((MaterialCardView) rootView, btnContinuar,
          btnMaisInformacoes, groupInfo, icInfoReferencia, icInfoTipoPagamento, icInfoValor,
          tvDatahora, tvNumParcelas, tvNumParcelasValor, tvReferencia, tvReferenciaValor, tvStatus,
          tvStatusValor, tvTipoPagamento, tvToken, tvTokenValor, tvValor);
    }
    // e.g. a missing token value gives "Missing required view with ID:
    // br.com.lanranex:id/tv_token_valor".
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view therefore fails inside bind with its resource name, rather than surfacing
    // later as a null field read.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
