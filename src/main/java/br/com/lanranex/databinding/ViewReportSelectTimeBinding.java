/*
 * Binds the report time-selection layout: inflate builds the view tree from its layout resource
 * and hands the root to bind. bind looks up eleven descendant views by id and stores them in
 * public final fields next to the root: three radio buttons and their RadioGroup, the start and
 * end text inputs with their layouts, the period dropdown with its layout, and a label. A binding
 * only comes out of bind, so every field is non-null once an instance exists, and a single missing
 * view fails the whole bind.
 */
package br.com.lanranex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.lanranex.R;

import com.google.android.material.radiobutton.MaterialRadioButton;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class ViewReportSelectTimeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextInputLayout inputPeriodTime;

  @NonNull
  public final TextInputLayout inputTimeEnd;

  @NonNull
  public final TextInputLayout inputTimeStart;

  @NonNull
  public final TextView labelTime;

  @NonNull
  public final MaterialAutoCompleteTextView periodTime;

  @NonNull
  public final MaterialRadioButton radioAllDay;

  @NonNull
  public final MaterialRadioButton radioChooseTime;

  @NonNull
  public final RadioGroup radioGroupTime;

  @NonNull
  public final MaterialRadioButton radioPeriodTime;

  @NonNull
  public final TextInputEditText timeEnd;

  @NonNull
  public final TextInputEditText timeStart;

  /**
   * Private, so an instance exists only after bind has found every view.
   */
  private ViewReportSelectTimeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputLayout inputPeriodTime, @NonNull TextInputLayout inputTimeEnd,
      @NonNull TextInputLayout inputTimeStart, @NonNull TextView labelTime,
      @NonNull MaterialAutoCompleteTextView periodTime, @NonNull MaterialRadioButton radioAllDay,
      @NonNull MaterialRadioButton radioChooseTime, @NonNull RadioGroup radioGroupTime,
      @NonNull MaterialRadioButton radioPeriodTime, @NonNull TextInputEditText timeEnd,
      @NonNull TextInputEditText timeStart) {
    this.rootView = rootView;
    this.inputPeriodTime = inputPeriodTime;
    this.inputTimeEnd = inputTimeEnd;
    this.inputTimeStart = inputTimeStart;
    this.labelTime = labelTime;
    this.periodTime = periodTime;
    this.radioAllDay = radioAllDay;
    this.radioChooseTime = radioChooseTime;
    this.radioGroupTime = radioGroupTime;
    this.radioPeriodTime = radioPeriodTime;
    this.timeEnd = timeEnd;
    this.timeStart = timeStart;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewReportSelectTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached, so the
    // caller must add getRoot() somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewReportSelectTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns this layout's root rather than parent,
    // which is what bind needs; a given parent still supplies layout params for the root.
    View root = inflater.inflate(R.layout.view_report_select_time, parent, false);
    // If attachToParent is true and parent is null, addView below throws NullPointerException
    // because parent is used without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewReportSelectTimeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // A null lookup breaks out of this labelled block and skips the return, so the code after the
    // block runs only on a miss.
    missingId: {
      // Lookups run in this fixed order and the first miss wins: if label_time and time_start are
      // both absent, only label_time is named.
      id = R.id.input_period_time;
      TextInputLayout inputPeriodTime = ViewBindings.findChildViewById(rootView, id);
      if (inputPeriodTime == null) {
        break missingId;
      }

      id = R.id.input_time_end;
      TextInputLayout inputTimeEnd = ViewBindings.findChildViewById(rootView, id);
      if (inputTimeEnd == null) {
        break missingId;
      }

      id = R.id.input_time_start;
      TextInputLayout inputTimeStart = ViewBindings.findChildViewById(rootView, id);
      if (inputTimeStart == null) {
        break missingId;
      }

      id = R.id.label_time;
      TextView labelTime = ViewBindings.findChildViewById(rootView, id);
      if (labelTime == null) {
        break missingId;
      }

      id = R.id.period_time;
      MaterialAutoCompleteTextView periodTime = ViewBindings.findChildViewById(rootView, id);
      if (periodTime == null) {
        break missingId;
      }

      id = R.id.radio_all_day;
      MaterialRadioButton radioAllDay = ViewBindings.findChildViewById(rootView, id);
      if (radioAllDay == null) {
        break missingId;
      }

      id = R.id.radio_choose_time;
      MaterialRadioButton radioChooseTime = ViewBindings.findChildViewById(rootView, id);
      if (radioChooseTime == null) {
        break missingId;
      }

      id = R.id.radio_group_time;
      RadioGroup radioGroupTime = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupTime == null) {
        break missingId;
      }

      id = R.id.radio_period_time;
      MaterialRadioButton radioPeriodTime = ViewBindings.findChildViewById(rootView, id);
      if (radioPeriodTime == null) {
        break missingId;
      }

      id = R.id.time_end;
      TextInputEditText timeEnd = ViewBindings.findChildViewById(rootView, id);
      if (timeEnd == null) {
        break missingId;
      }

      id = R.id.time_start;
      TextInputEditText timeStart = ViewBindings.findChildViewById(rootView, id);
      if (timeStart == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type throws
      // ClassCastException here, after all eleven lookups have passed.
      return new ViewReportSelectTimeBinding((ConstraintLayout) rootView, inputPeriodTime,
          inputTimeEnd, inputTimeStart, labelTime, periodTime, radioAllDay, radioChooseTime,
          radioGroupTime, radioPeriodTime, timeEnd, timeStart);
    }
    // getResourceName gives the full name, so a missing time_end yields Missing required view with
    // ID: br.com.lanranex:id/time_end.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
