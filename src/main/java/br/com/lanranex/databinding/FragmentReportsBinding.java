/*
 * Binds the reports screen, whose root is a CoordinatorLayout. inflate builds the tree without
 * attaching it, adds it to the parent when asked, and calls bind. bind finds the print button, two
 * dividers, the status notifier and a constraint Group. It then finds three included layouts and
 * wraps each in its own nested binding right after finding it. The first missing required view
 * ends binding with a NullPointerException carrying its resource name. Otherwise all eight
 * references are kept in final fields.
 */
package br.com.lanranex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.lanranex.R;
import br.com.lanranex.ui.view.ViewStatusNotify;

import com.google.android.material.divider.MaterialDivider;

public final class FragmentReportsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Button buttonPrint;

  @NonNull
  public final MaterialDivider divider1;

  @NonNull
  public final MaterialDivider divider2;

  @NonNull
  public final ViewStatusNotify notifyStatus;

  /**
   * A constraint Group is itself a view in the layout, so it is found by id like the others.
   */
  @NonNull
  public final Group viewGroupPeriod;

  /**
   * The next three fields are nested bindings, not views. Each root is the include target that
   * bind finds by id.
   */
  @NonNull
  public final ViewReportSelectDateBinding viewSelectDate;

  @NonNull
  public final ViewReportSelectTimeBinding viewSelectTime;

  /**
   * Named after the id view_select_type, but it holds a ViewReportSelectFormatBinding.
   */
  @NonNull
  public final ViewReportSelectFormatBinding viewSelectType;

  private FragmentReportsBinding(@NonNull CoordinatorLayout rootView, @NonNull Button buttonPrint,
      @NonNull MaterialDivider divider1, @NonNull MaterialDivider divider2,
      @NonNull ViewStatusNotify notifyStatus, @NonNull Group viewGroupPeriod,
      @NonNull ViewReportSelectDateBinding viewSelectDate,
      @NonNull ViewReportSelectTimeBinding viewSelectTime,
      @NonNull ViewReportSelectFormatBinding viewSelectType) {
    this.rootView = rootView;
    this.buttonPrint = buttonPrint;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.notifyStatus = notifyStatus;
    this.viewGroupPeriod = viewGroupPeriod;
    this.viewSelectDate = viewSelectDate;
    this.viewSelectTime = viewSelectTime;
    this.viewSelectType = viewSelectType;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReportsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root is left detached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReportsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so parent must be non-null whenever attachToParent is true,
    // because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_reports, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReportsBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out with id still holding the missing view's id. The return runs only
    // after all eight lookups succeed.
    missingId: {
      id = R.id.button_print;
      Button buttonPrint = ViewBindings.findChildViewById(rootView, id);
      if (buttonPrint == null) {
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
      // The nested bind runs only after the null check, so ViewReportSelectDateBinding.bind always
      // receives a view that was found.
      ViewReportSelectDateBinding binding_viewSelectDate = ViewReportSelectDateBinding.bind(viewSelectDate);

      id = R.id.view_select_time;
      View viewSelectTime = ViewBindings.findChildViewById(rootView, id);
      if (viewSelectTime == null) {
        break missingId;
      }
      // The time selector is resolved the same way as the date selector: look up, check for null,
      // then bind.
      ViewReportSelectTimeBinding binding_viewSelectTime = ViewReportSelectTimeBinding.bind(viewSelectTime);

      id = R.id.view_select_type;
      View viewSelectType = ViewBindings.findChildViewById(rootView, id);
      if (viewSelectType == null) {
        break missingId;
      }
      // The view found under view_select_type is bound as the format-selection layout.
      ViewReportSelectFormatBinding binding_viewSelectType = ViewReportSelectFormatBinding.bind(viewSelectType);

      // The cast requires the layout root to be a CoordinatorLayout, unlike the ConstraintLayout
      // roots of the other screens.
      return new FragmentReportsBinding((CoordinatorLayout) rootView, buttonPrint, divider1,
          divider2, notifyStatus, viewGroupPeriod, binding_viewSelectDate, binding_viewSelectTime,
          binding_viewSelectType);
    }
    // The message carries the resource name of the first view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
