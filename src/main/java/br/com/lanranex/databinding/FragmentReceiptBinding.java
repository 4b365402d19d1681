/*
 * Binds the receipt layout into a holder of typed references. inflate builds the view tree
 * unattached, adds it to the parent on request, and passes it to bind. bind looks up, in this
 * order, six buttons, a Flow, the included receipt view (which it wraps with
 * ViewReceiptBinding.bind) and a ViewStatusNotify. It stops with a NullPointerException at the
 * first one that is missing. The vertical guideline is also looked up but may be absent, so
 * guidelineVertical is the one field that can be null. Everything is stored with the root
 * ConstraintLayout in final fields.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.lanranex.R;
import br.com.lanranex.ui.view.ViewStatusNotify;

public final class FragmentReceiptBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnAnotherReport;

  @NonNull
  public final AppCompatButton btnFinishTransaction;

  @NonNull
  public final AppCompatButton btnPrintReceipt;

  @NonNull
  public final AppCompatButton btnSendReceipt;

  @NonNull
  public final AppCompatButton btnSendingCustomer;

  @NonNull
  public final AppCompatButton btnSendingMerchant;

  @NonNull
  public final Flow flow;

  /**
   * Null when the layout in use has no view with this id, so callers must check it before use.
   */
  @Nullable
  public final Guideline guidelineVertical;

  /**
   * A nested binding for the included layout, not a View. Its root is the view found under
   * R.id.include.
   */
  @NonNull
  public final ViewReceiptBinding include;

  /**
   * ViewStatusNotify is a project view class, found by id like the platform widgets.
   */
  @NonNull
  public final ViewStatusNotify notifyStatus;

  private FragmentReceiptBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnAnotherReport, @NonNull AppCompatButton btnFinishTransaction,
      @NonNull AppCompatButton btnPrintReceipt, @NonNull AppCompatButton btnSendReceipt,
      @NonNull AppCompatButton btnSendingCustomer, @NonNull AppCompatButton btnSendingMerchant,
      @NonNull Flow flow, @Nullable Guideline guidelineVertical, @NonNull ViewReceiptBinding include,
      @NonNull ViewStatusNotify notifyStatus) {
    this.rootView = rootView;
    this.btnAnotherReport = btnAnotherReport;
    this.btnFinishTransaction = btnFinishTransaction;
    this.btnPrintReceipt = btnPrintReceipt;
    this.btnSendReceipt = btnSendReceipt;
    this.btnSendingCustomer = btnSendingCustomer;
    this.btnSendingMerchant = btnSendingMerchant;
    this.flow = flow;
    this.guidelineVertical = guidelineVertical;
    this.include = include;
    this.notifyStatus = notifyStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReceiptBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent leaves the inflated root detached and without layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReceiptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done here rather than by the inflater. parent must be non-null when
    // attachToParent is true, since addView is called on it directly.
    View root = inflater.inflate(R.layout.fragment_receipt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReceiptBinding bind(@NonNull View rootView) {
    int id;
    // Each required lookup assigns id first, so a break leaves id naming the view that was
    // missing.
    missingId: {
      id = R.id.btn_another_report;
      AppCompatButton btnAnotherReport = ViewBindings.findChildViewById(rootView, id);
      if (btnAnotherReport == null) {
        break missingId;
      }

      id = R.id.btn_finish_transaction;
      AppCompatButton btnFinishTransaction = ViewBindings.findChildViewById(rootView, id);
      if (btnFinishTransaction == null) {
        break missingId;
      }

      id = R.id.btn_print_receipt;
      AppCompatButton btnPrintReceipt = ViewBindings.findChildViewById(rootView, id);
      if (btnPrintReceipt == null) {
        break missingId;
      }

      id = R.id.btn_send_receipt;
      AppCompatButton btnSendReceipt = ViewBindings.findChildViewById(rootView, id);
      if (btnSendReceipt == null) {
        break missingId;
      }

      id = R.id.btn_sending_customer;
      AppCompatButton btnSendingCustomer = ViewBindings.findChildViewById(rootView, id);
      if (btnSendingCustomer == null) {
        break missingId;
      }

      id = R.id.btn_sending_merchant;
      AppCompatButton btnSendingMerchant = ViewBindings.findChildViewById(rootView, id);
      if (btnSendingMerchant == null) {
        break missingId;
      }

      id = R.id.flow;
      Flow flow = ViewBindings.findChildViewById(rootView, id);
      if (flow == null) {
        break missingId;
      }

      // Optional view: may be absent in some layout variants
      Guideline guidelineVertical = ViewBindings.findChildViewById(rootView, R.id.guidelineVertical);

      // id is reassigned here because the optional guideline lookup above never touches it. A
      // missing guideline therefore cannot reach the error path.
      id = R.id.include;
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      // The included root is wrapped in its own binding as soon as it is found, before
      // notifyStatus is looked up.
      ViewReceiptBinding includeBinding = ViewReceiptBinding.bind(include);

      id = R.id.notify_status;
      ViewStatusNotify notifyStatus = ViewBindings.findChildViewById(rootView, id);
      if (notifyStatus == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so bind accepts only a view of that class or a
      // subclass.
      return new FragmentReceiptBinding((ConstraintLayout) rootView, btnAnotherReport,
          btnFinishTransaction, btnPrintReceipt, btnSendReceipt, btnSendingCustomer,
          btnSendingMerchant, flow, guidelineVertical, includeBinding, notifyStatus);
    }
    // The failing id is turned into its resource name so the message points at the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
