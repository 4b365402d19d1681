/*
 * Binds a MaterialCardView item containing a MaterialButton and two TextViews. inflate builds the
 * card and passes it to bind, which resolves the three children by ID in declaration order. bind
 * then returns them in public fields or throws an exception naming the first one missing.
 */
package br.com.lanranex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.lanranex.R;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public final class ItemPrintingCpBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialButton btnPrinting;

  @NonNull
  public final TextView tvPrintingValor;

  @NonNull
  public final TextView tvTituloImpressao;

  /**
   * Only reachable from bind, so the button and both text views are never null in a returned
   * instance.
   */
  private ItemPrintingCpBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialButton btnPrinting, @NonNull TextView tvPrintingValor,
      @NonNull TextView tvTituloImpressao) {
    this.rootView = rootView;
    this.btnPrinting = btnPrinting;
    this.tvPrintingValor = tvPrintingValor;
    this.tvTituloImpressao = tvTituloImpressao;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPrintingCpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPrintingCpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The card's layout params come from the parent when one is given; attaching stays manual, so
    // the card, not the parent, goes to bind.
    View root = inflater.inflate(R.layout.item_printing_cp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPrintingCpBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_printing;
      MaterialButton btnPrinting = ViewBindings.findChildViewById(rootView, id);
      if (btnPrinting == null) {
        break missingId;
      }

      id = R.id.tv_printing_valor;
      TextView tvPrintingValor = ViewBindings.findChildViewById(rootView, id);
      if (tvPrintingValor == null) {
        break missingId;
      }

      id = R.id.tv_titulo_impressao;
      TextView tvTituloImpressao = ViewBindings.findChildViewById(rootView, id);
      if (tvTituloImpressao == null) {
        break missingId;
      }

      // The root must be a MaterialCardView; any other root type throws ClassCastException here
      // even though all three children were found.
      return new ItemPrintingCpBinding((MaterialCardView) rootView, btnPrinting, tvPrintingValor,
          tvTituloImpressao);
    }
    // If the button is missing, the message ends with br.com.lanranex:id/btn_printing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
