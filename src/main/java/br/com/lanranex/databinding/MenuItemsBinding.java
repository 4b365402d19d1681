/*
 * Turns the menu_items layout into one object with a typed field for each navigation button, plus
 * the Flow helper and the root ConstraintLayout. The inflate overloads build the tree from the
 * layout and forward its root to bind. bind looks up eighteen buttons and the Flow by id, in a
 * fixed order, and passes them to the private constructor. Any absent id makes bind throw a
 * NullPointerException naming it, so a returned binding always has every field set. bind can also
 * wrap a tree inflated elsewhere if it has the same ids and a ConstraintLayout root.
 */
package br.com.lanranex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.lanranex.R;

/**
 * Every field is final and assigned once in the private constructor, and bind is the only way to
 * get an instance.
 */
public final class MenuItemsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btNavAbout;

  @NonNull
  public final AppCompatButton btNavAdm;

  @NonNull
  public final AppCompatButton btNavApps;

  @NonNull
  public final AppCompatButton btNavAtivarCp;

  @NonNull
  public final AppCompatButton btNavAutomacao;

  @NonNull
  public final AppCompatButton btNavC6express;

  @NonNull
  public final AppCompatButton btNavHelp;

  @NonNull
  public final AppCompatButton btNavImpressoes;

  @NonNull
  public final AppCompatButton btNavLogout;

  @NonNull
  public final AppCompatButton btNavLogs;

  @NonNull
  public final AppCompatButton btNavMeetC6Portal;

  @NonNull
  public final AppCompatButton btNavPinpad;

  @NonNull
  public final AppCompatButton btNavPrintReports;

  @NonNull
  public final AppCompatButton btNavReport;

  @NonNull
  public final AppCompatButton btNavSale;

  @NonNull
  public final AppCompatButton btNavSettings;

  @NonNull
  public final AppCompatButton btNavStandalone;

  @NonNull
  public final AppCompatButton btNavTransactions;

  /**
   * This holds the root view itself, cast to ConstraintLayout in bind, so it is the same object
   * that getRoot() returns.
   */
  @NonNull
  public final ConstraintLayout clItensMenu;

  /**
   * Flow is a ConstraintLayout helper view. It is found by id like the buttons and is just as
   * required: without it, bind throws.
   */
  @NonNull
  public final Flow flow3;

  private MenuItemsBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatButton btNavAbout,
      @NonNull AppCompatButton btNavAdm, @NonNull AppCompatButton btNavApps,
      @NonNull AppCompatButton btNavAtivarCp, @NonNull AppCompatButton btNavAutomacao,
      @NonNull AppCompatButton btNavC6express, @NonNull AppCompatButton btNavHelp,
      @NonNull AppCompatButton btNavImpressoes, @NonNull AppCompatButton btNavLogout,
      @NonNull AppCompatButton btNavLogs, @NonNull AppCompatButton btNavMeetC6Portal,
      @NonNull AppCompatButton btNavPinpad, @NonNull AppCompatButton btNavPrintReports,
      @NonNull AppCompatButton btNavReport, @NonNull AppCompatButton btNavSale,
      @NonNull AppCompatButton btNavSettings, @NonNull AppCompatButton btNavStandalone,
      @NonNull AppCompatButton btNavTransactions, @NonNull ConstraintLayout clItensMenu,
      @NonNull Flow flow3) {
    this.rootView = rootView;
    this.btNavAbout = btNavAbout;
    this.btNavAdm = btNavAdm;
    this.btNavApps = btNavApps;
    this.btNavAtivarCp = btNavAtivarCp;
    this.btNavAutomacao = btNavAutomacao;
    this.btNavC6express = btNavC6express;
    this.btNavHelp = btNavHelp;
    this.btNavImpressoes = btNavImpressoes;
    this.btNavLogout = btNavLogout;
    this.btNavLogs = btNavLogs;
    this.btNavMeetC6Portal = btNavMeetC6Portal;
    this.btNavPinpad = btNavPinpad;
    this.btNavPrintReports = btNavPrintReports;
    this.btNavReport = btNavReport;
    this.btNavSale = btNavSale;
    this.btNavSettings = btNavSettings;
    this.btNavStandalone = btNavStandalone;
    this.btNavTransactions = btNavTransactions;
    this.clItensMenu = clItensMenu;
    this.flow3 = flow3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuItemsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root's XML layout params are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, even when attachToParent is true, so parent is used only to
    // build layout params. Attaching happens through the explicit addView, which needs a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.menu_items, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Because addView runs first, a layout missing a required id is already inside parent when
    // bind throws.
    return bind(root);
  }

  @NonNull
  public static MenuItemsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Before each lookup, id is set to the id being searched for. A null result breaks to the code
    // after this block with id naming the missing view. The search runs bt_nav_about through
    // bt_nav_transactions, then flow3, and only the first missing id in that order is reported.
    missingId: {
      id = R.id.bt_nav_about;
      AppCompatButton btNavAbout = ViewBindings.findChildViewById(rootView, id);
      if (btNavAbout == null) {
        break missingId;
      }

      id = R.id.bt_nav_adm;
      AppCompatButton btNavAdm = ViewBindings.findChildViewById(rootView, id);
      if (btNavAdm == null) {
        break missingId;
      }

      id = R.id.bt_nav_apps;
      AppCompatButton btNavApps = ViewBindings.findChildViewById(rootView, id);
      if (btNavApps == null) {
        break missingId;
      }

      id = R.id.bt_nav_ativar_cp;
      AppCompatButton btNavAtivarCp = ViewBindings.findChildViewById(rootView, id);
      if (btNavAtivarCp == null) {
        break missingId;
      }

      id = R.id.bt_nav_automacao;
      AppCompatButton btNavAutomacao = ViewBindings.findChildViewById(rootView, id);
      if (btNavAutomacao == null) {
        break missingId;
      }

      id = R.id.bt_nav_c6express;
      AppCompatButton btNavC6express = ViewBindings.findChildViewById(rootView, id);
      if (btNavC6express == null) {
        break missingId;
      }

      id = R.id.bt_nav_help;
      AppCompatButton btNavHelp = ViewBindings.findChildViewById(rootView, id);
      if (btNavHelp == null) {
        break missingId;
      }

      id = R.id.bt_nav_impressoes;
      AppCompatButton btNavImpressoes = ViewBindings.findChildViewById(rootView, id);
      if (btNavImpressoes == null) {
        break missingId;
      }

      id = R.id.bt_nav_logout;
      AppCompatButton btNavLogout = ViewBindings.findChildViewById(rootView, id);
      if (btNavLogout == null) {
        break missingId;
      }

      id = R.id.bt_nav_logs;
      AppCompatButton btNavLogs = ViewBindings.findChildViewById(rootView, id);
      if (btNavLogs == null) {
        break missingId;
      }

      id = R.id.bt_nav_meet_c6_portal;
      AppCompatButton btNavMeetC6Portal = ViewBindings.findChildViewById(rootView, id);
      if (btNavMeetC6Portal == null) {
        break missingId;
      }

      id = R.id.bt_nav_pinpad;
      AppCompatButton btNavPinpad = ViewBindings.findChildViewById(rootView, id);
      if (btNavPinpad == null) {
        break missingId;
      }

      id = R.id.bt_nav_print_reports;
      AppCompatButton btNavPrintReports = ViewBindings.findChildViewById(rootView, id);
      if (btNavPrintReports == null) {
        break missingId;
      }

      id = R.id.bt_nav_report;
      AppCompatButton btNavReport = ViewBindings.findChildViewById(rootView, id);
      if (btNavReport == null) {
        break missingId;
      }

      id = R.id.bt_nav_sale;
      AppCompatButton btNavSale = ViewBindings.findChildViewById(rootView, id);
      if (btNavSale == null) {
        break missingId;
      }

      id = R.id.bt_nav_settings;
      AppCompatButton btNavSettings = ViewBindings.findChildViewById(rootView, id);
      if (btNavSettings == null) {
        break missingId;
      }

      id = R.id.bt_nav_standalone;
      AppCompatButton btNavStandalone = ViewBindings.findChildViewById(rootView, id);
      if (btNavStandalone == null) {
        break missingId;
      }

      id = R.id.bt_nav_transactions;
      AppCompatButton btNavTransactions = ViewBindings.findChildViewById(rootView, id);
      if (btNavTransactions == null) {
        break missingId;
      }

      // This cast runs before the flow3 lookup. If the root is not a ConstraintLayout, the result
      // is a ClassCastException here even if flow3 is also missing; with a ConstraintLayout root,
      // a missing flow3 is reported by id as usual.
      ConstraintLayout clItensMenu = (ConstraintLayout) rootView;

      id = R.id.flow3;
      Flow flow3 = ViewBindings.findChildViewById(rootView, id);
      if (flow3 == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as clItensMenu, so both fields point to the same
      // view.
      return new MenuItemsBinding((ConstraintLayout) rootView, btNavAbout, btNavAdm, btNavApps,
          btNavAtivarCp, btNavAutomacao, btNavC6express, btNavHelp, btNavImpressoes, btNavLogout,
          btNavLogs, btNavMeetC6Portal, btNavPinpad, btNavPrintReports, btNavReport, btNavSale,
          btNavSettings, btNavStandalone, btNavTransactions, clItensMenu, flow3);
    }
    // This runs only after a break. For example, a tree lacking bt_nav_logs gives "Missing
    // required view with ID: " followed by a name of the form package:id/bt_nav_logs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
