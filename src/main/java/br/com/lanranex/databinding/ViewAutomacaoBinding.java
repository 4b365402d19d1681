/*
 * Binds the view_automacao layout, whose root is exposed both as rootView and as the automacao
 * field, alongside five children that include a RecyclerView and a ViewStatusNotify. inflate
 * builds the view tree and defers to bind, which resolves each child by id and throws a
 * NullPointerException naming the first one it cannot find.
 */
package br.com.lanranex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.lanranex.R;
import br.com.lanranex.ui.view.ViewStatusNotify;

public final class ViewAutomacaoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, because bind passes the cast root twice, so both fields refer to one
   * ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout automacao;

  @NonNull
  public final ImageButton btnUpdateApps;

  @NonNull
  public final Flow flow7;

  @NonNull
  public final ViewStatusNotify notifyNoApp;

  @NonNull
  public final RecyclerView rvMenuApps;

  @NonNull
  public final TextView tvTitleDefault;

  private ViewAutomacaoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout automacao, @NonNull ImageButton btnUpdateApps,
      @NonNull Flow flow7, @NonNull ViewStatusNotify notifyNoApp,
      @NonNull RecyclerView rvMenuApps, @NonNull TextView tvTitleDefault) {
    this.rootView = rootView;
    this.automacao = automacao;
    this.btnUpdateApps = btnUpdateApps;
    this.flow7 = flow7;
    this.notifyNoApp = notifyNoApp;
    this.rvMenuApps = rvMenuApps;
    this.tvTitleDefault = tvTitleDefault;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAutomacaoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is consulted only for layout params, and attaching is done with addView so that bind
   * receives the inflated root. A null parent with attachToParent true ends in a
   * NullPointerException at addView.
   */
  @NonNull
  public static ViewAutomacaoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_automacao, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAutomacaoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // This cast runs before the first id is set, so a wrong root type surfaces as a
      // ClassCastException, never as the missing-view message.
      ConstraintLayout automacao = (ConstraintLayout) rootView;

      id = R.id.btn_update_apps;
      ImageButton btnUpdateApps = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdateApps == null) {
        break missingId;
      }

      id = R.id.flow7;
      Flow flow7 = ViewBindings.findChildViewById(rootView, id);
      if (flow7 == null) {
        break missingId;
      }

      id = R.id.notify_no_app;
      ViewStatusNotify notifyNoApp = ViewBindings.findChildViewById(rootView, id);
      if (notifyNoApp == null) {
        break missingId;
      }

      id = R.id.rv_menu_apps;
      RecyclerView rvMenuApps = ViewBindings.findChildViewById(rootView, id);
      if (rvMenuApps == null) {
        break missingId;
      }

      id = R.id.tv_title_default;
      TextView tvTitleDefault = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleDefault == null) {
        break missingId;
      }

      return new ViewAutomacaoBinding((ConstraintLayout) rootView, automacao, btnUpdateApps, flow7,
          notifyNoApp, rvMenuApps, tvTitleDefault);
    }
    // Reached only through a break, when id holds the child whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
