package br.com.lanranex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.lanranex.R;

import com.google.android.material.navigation.NavigationView;

/**
 * Binding for activity_main: toolbar, navigation host and the drawer with its header and menu
 * buttons.
 */
public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final ViewDrawerHeaderBinding header;

  @NonNull
  public final MenuItemsBinding itensMenu;

  @NonNull
  public final FragmentContainerView navHostFragment;

  @NonNull
  public final NavigationView navView;

  @NonNull
  public final ToolbarMainBinding toobarMain;

  private ActivityMainBinding(@NonNull DrawerLayout rootView, @NonNull DrawerLayout drawerLayout,
      @NonNull ViewDrawerHeaderBinding header, @NonNull MenuItemsBinding itensMenu,
      @NonNull FragmentContainerView navHostFragment, @NonNull NavigationView navView,
      @NonNull ToolbarMainBinding toobarMain) {
    this.rootView = rootView;
    this.drawerLayout = drawerLayout;
    this.header = header;
    this.itensMenu = itensMenu;
    this.navHostFragment = navHostFragment;
    this.navView = navView;
    this.toobarMain = toobarMain;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Lookups in field order; the first one missing is named in the exception.
    int id;
    missingId: {
      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      ViewDrawerHeaderBinding binding_header = ViewDrawerHeaderBinding.bind(header);

      id = R.id.itens_menu;
      View itensMenu = ViewBindings.findChildViewById(rootView, id);
      if (itensMenu == null) {
        break missingId;
      }
      MenuItemsBinding binding_itensMenu = MenuItemsBinding.bind(itensMenu);

      id = R.id.nav_host_fragment;
      FragmentContainerView navHostFragment = ViewBindings.findChildViewById(rootView, id);
      if (navHostFragment == null) {
        break missingId;
      }

      id = R.id.nav_view;
      NavigationView navView = ViewBindings.findChildViewById(rootView, id);
      if (navView == null) {
        break missingId;
      }

      id = R.id.toobar_main;
      View toobarMain = ViewBindings.findChildViewById(rootView, id);
      if (toobarMain == null) {
        break missingId;
      }
      ToolbarMainBinding binding_toobarMain = ToolbarMainBinding.bind(toobarMain);

      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      return new ActivityMainBinding((DrawerLayout) rootView, drawerLayout, binding_header,
          binding_itensMenu, navHostFragment, navView, binding_toobarMain);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
