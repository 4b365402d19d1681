package br.com.lanranex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.lanranex.R;
import br.com.lanranex.ui.view.ViewStatusNotify;

import com.google.android.material.divider.MaterialDivider;

public final class FragmentCpPrintsListBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Button buttonFilter;

  @NonNull
  public final MaterialDivider divider1;

  @NonNull
  public final MaterialDivider divider2;

  @NonNull
  public final ViewStatusNotify notifyStatus;

  @NonNull
  public final RecyclerView printsRecyclerView;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * A Group is a constraint helper that applies one visibility to the views it references; bind
   * does not check which views those are.
   */
  @NonNull
  public final Group viewGroupPeriod;

  /**
   * Binding of the included date selector layout; its views are reached through this object, not
   * through fields of this class.
   */
  @NonNull
  public final ViewReportSelectDateBinding viewSelectDate;

  @NonNull
  public final ViewReportSelectTimeBinding viewSelectTime;

  private FragmentCpPrintsListBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Button buttonFilter, @NonNull MaterialDivider divider1,
      @NonNull MaterialDivider divider2, @NonNull ViewStatusNotify notifyStatus,
      @NonNull RecyclerView printsRecyclerView, @NonNull NestedScrollView scrollView,
      @NonNull Group viewGroupPeriod, @NonNull ViewReportSelectDateBinding viewSelectDate,
      @NonNull ViewReportSelectTimeBinding viewSelectTime) {
    this.rootView = rootView;
    this.buttonFilter = buttonFilter;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.notifyStatus = notifyStatus;
    this.printsRecyclerView = printsRecyclerView;
    this.scrollView = scrollView;
    this.viewGroupPeriod = viewGroupPeriod;
    this.viewSelectDate = viewSelectDate;
    this.viewSelectTime = viewSelectTime;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCpPrintsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCpPrintsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach fixed at false; the root is added below only when requested, so a null
    // parent with attachToParent true throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_cp_prints_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCpPrintsListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.button_filter;
      Button buttonFilter = ViewBindings.findChildViewById(rootView, id);
      if (buttonFilter == null) {
        break missingId;
      }

      id = R.id.divider1;
      MaterialDivider divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.divider2;
      MaterialDivider divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.notify_status;
      ViewStatusNotify notifyStatus = ViewBindings.findChildViewById(rootView, id);
      if (notifyStatus == null) {
        break missingId;
      }

      id = R.id.printsRecyclerView;
      RecyclerView printsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (printsRecyclerView == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // The Group is found by id like any other view, so removing it from the layout makes bind
      // fail here even though it draws nothing.
      id = R.id.view_group_period;
      Group viewGroupPeriod = ViewBindings.findChildViewById(rootView, id);
      if (viewGroupPeriod == null) {
        break missingId;
      }

      id = R.id.view_select_date;
      View viewSelectDate = ViewBindings.findChildViewById(rootView, id);
      if (viewSelectDate == null) {
        break missingId;
      }
      // The include root found above is handed to the nested binding, whose bind may fail on its
      // own children before view_select_time is checked.
      ViewReportSelectDateBinding binding_viewSelectDate = ViewReportSelectDateBinding.bind(viewSelectDate);

      id = R.id.view_select_time;
      View viewSelectTime = ViewBindings.findChildViewById(rootView, id);
      if (viewSelectTime == null) {
        break missingId;
      }
      ViewReportSelectTimeBinding binding_viewSelectTime = ViewReportSelectTimeBinding.bind(viewSelectTime);

      // CoordinatorLayout is the expected root type; a root of another type fails this cast with
      // ClassCastException after every lookup has passed.
      return new FragmentCpPrintsListBinding((CoordinatorLayout) rootView, buttonFilter, divider1,
          divider2, notifyStatus, printsRecyclerView, scrollView, viewGroupPeriod,
          binding_viewSelectDate, binding_viewSelectTime);
    }
    // Reached only by a break; id then holds the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
