/*
 * Binds the transactions layout: bind gathers the update ImageButton, the RecyclerView and three
 * TextViews from under the ConstraintLayout root, and also stores the root itself in the
 * transactions field, so getRoot() and transactions name the same view. The private constructor
 * fills each field once and none is reassigned, so a binding stays tied to the one view tree it
 * was bound to.
 */
package br.com.lanranex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.lanranex.R;

public final class ViewTransactionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton btnUpdateApps;

  @NonNull
  public final RecyclerView rvListaTransacoes;

  @NonNull
  public final ConstraintLayout transactions;

  @NonNull
  public final TextView tvAtualizacao;

  @NonNull
  public final TextView tvDatahora;

  @NonNull
  public final TextView tvTransacoes;

  private ViewTransactionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton btnUpdateApps, @NonNull RecyclerView rvListaTransacoes,
      @NonNull ConstraintLayout transactions, @NonNull TextView tvAtualizacao,
      @NonNull TextView tvDatahora, @NonNull TextView tvTransacoes) {
    this.rootView = rootView;
    this.btnUpdateApps = btnUpdateApps;
    this.rvListaTransacoes = rvListaTransacoes;
    this.transactions = transactions;
    this.tvAtualizacao = tvAtualizacao;
    this.tvDatahora = tvDatahora;
    this.tvTransacoes = tvTransacoes;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTransactionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTransactionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return this layout's root rather than parent, which is what bind
    // needs; attaching happens by hand when requested, and a null parent with attachToParent true
    // fails at addView.
    View root = inflater.inflate(R.layout.view_transactions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTransactionsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      // Lookups run btn_update_apps, then rv_lista_transacoes, then the three text views, and the
      // first null ends the block.
      id = R.id.btn_update_apps;
      ImageButton btnUpdateApps = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdateApps == null) {
        break missingId;
      }

      id = R.id.rv_lista_transacoes;
      RecyclerView rvListaTransacoes = ViewBindings.findChildViewById(rootView, id);
      if (rvListaTransacoes == null) {
        break missingId;
      }

      // The root doubles as the transactions field without any lookup; a root of another type
      // throws ClassCastException here, before tv_atualizacao is checked, so the missing-view
      // error is never reached in that case.
      ConstraintLayout transactions = (ConstraintLayout) rootView;

      id = R.id.tv_atualizacao;
      TextView tvAtualizacao = ViewBindings.findChildViewById(rootView, id);
      if (tvAtualizacao == null) {
        break missingId;
      }

      id = R.id.tv_datahora;
      TextView tvDatahora = ViewBindings.findChildViewById(rootView, id);
      if (tvDatahora == null) {
        break missingId;
      }

      id = R.id.tv_transacoes;
      TextView tvTransacoes = ViewBindings.findChildViewById(rootView, id);
      if (tvTransacoes == null) {
        break missingId;
      }

      return new ViewTransactionsBinding((ConstraintLayout) rootView, btnUpdateApps,
          rvListaTransacoes, transactions, tvAtualizacao, tvDatahora, tvTransacoes);
    }
    // For example, a layout lacking tv_datahora but holding every view before it yields Missing
    // required view with ID: br.com.lanranex:id/tv_datahora.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
