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

/**
 * Binding for fragment_home: sale keyboard, automation apps and ControlPay transactions.
 */
public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ViewAutomacaoBinding viewAutomacao;

  @NonNull
  public final ViewSaleBinding viewSale;

  @NonNull
  public final ViewTransactionsBinding viewTransactions;

  private FragmentHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewAutomacaoBinding viewAutomacao, @NonNull ViewSaleBinding viewSale,
      @NonNull ViewTransactionsBinding viewTransactions) {
    this.rootView = rootView;
    this.viewAutomacao = viewAutomacao;
    this.viewSale = viewSale;
    this.viewTransactions = viewTransactions;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Lookups in field order; the first one missing is named in the exception.
    int id;
    missingId: {
      id = R.id.view_automacao;
      View viewAutomacao = ViewBindings.findChildViewById(rootView, id);
      if (viewAutomacao == null) {
        break missingId;
      }
      ViewAutomacaoBinding binding_viewAutomacao = ViewAutomacaoBinding.bind(viewAutomacao);

      id = R.id.view_sale;
      View viewSale = ViewBindings.findChildViewById(rootView, id);
      if (viewSale == null) {
        break missingId;
      }
      ViewSaleBinding binding_viewSale = ViewSaleBinding.bind(viewSale);

      id = R.id.view_transactions;
      View viewTransactions = ViewBindings.findChildViewById(rootView, id);
      if (viewTransactions == null) {
        break missingId;
      }
      ViewTransactionsBinding binding_viewTransactions =
          ViewTransactionsBinding.bind(viewTransactions);

      return new FragmentHomeBinding((ConstraintLayout) rootView, binding_viewAutomacao,
          binding_viewSale, binding_viewTransactions);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
