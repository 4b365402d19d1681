/*
 * Binds a ConstraintLayout-rooted layout to seven typed views: a TextInputEditText, a
 * TextInputLayout, a TextView, a RadioGroup and three RadioButtons. Callers get a holder through
 * inflate or bind, and both end in bind. bind resolves the seven ids in a fixed order and either
 * returns a fully populated holder or throws NullPointerException naming the first absent id. No
 * listener or value is set here; the class only collects references.
 */
package br.com.lanranex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.lanranex.R;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class ViewReportSelectDateBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Holds the view for id date, not a parsed date; this class never reads its text.
     */
    @NonNull
    public final TextInputEditText date;

    @NonNull
    public final TextInputLayout inputDate;

    @NonNull
    public final TextView labelDate;

    /**
     * The three radio buttons and radioGroupDate are each found directly under the root,
     * regardless of how they are nested.
     */
    @NonNull
    public final RadioButton radioChooseDate;

    @NonNull
    public final RadioGroup radioGroupDate;

    @NonNull
    public final RadioButton radioToday;

    @NonNull
    public final RadioButton radioYesterday;

    private ViewReportSelectDateBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextInputEditText date, @NonNull TextInputLayout inputDate,
            @NonNull TextView labelDate, @NonNull RadioButton radioChooseDate,
            @NonNull RadioGroup radioGroupDate, @NonNull RadioButton radioToday,
            @NonNull RadioButton radioYesterday) {
        this.rootView = rootView;
        this.date = date;
        this.inputDate = inputDate;
        this.labelDate = labelDate;
        this.radioChooseDate = radioChooseDate;
        this.radioGroupDate = radioGroupDate;
        this.radioToday = radioToday;
        this.radioYesterday = radioYesterday;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewReportSelectDateBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // No parent, so no parent layout params and no attaching.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ViewReportSelectDateBinding inflate(@NonNull LayoutInflater layoutInflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach false makes inflate return the layout root for bind. The parent, if any, only
        // shapes the layout params.
        View root = layoutInflater.inflate(R.layout.view_report_select_date, parent, false);
        if (attachToParent) {
            // Needs a non-null parent when attachToParent is true. The view is added before bind
            // runs.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewReportSelectDateBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // A break from here jumps past the return to the error path, with id naming the failed
        // lookup.
        missingId: {
            // Lookups run in field-name order starting with date, which is also the order in which
            // a missing id is reported.
            id = R.id.date;
            TextInputEditText date = ViewBindings.findChildViewById(rootView, id);
            if (date == null) {
                break missingId;
            }

            id = R.id.input_date;
            TextInputLayout inputDate = ViewBindings.findChildViewById(rootView, id);
            if (inputDate == null) {
                break missingId;
            }

            id = R.id.label_date;
            TextView labelDate = ViewBindings.findChildViewById(rootView, id);
            if (labelDate == null) {
                break missingId;
            }

            id = R.id.radio_choose_date;
            RadioButton radioChooseDate = ViewBindings.findChildViewById(rootView, id);
            if (radioChooseDate == null) {
                break missingId;
            }

            id = R.id.radio_group_date;
            RadioGroup radioGroupDate = ViewBindings.findChildViewById(rootView, id);
            if (radioGroupDate == null) {
                break missingId;
            }

            id = R.id.radio_today;
            RadioButton radioToday = ViewBindings.findChildViewById(rootView, id);
            if (radioToday == null) {
                break missingId;
            }

            id = R.id.radio_yesterday;
            RadioButton radioYesterday = ViewBindings.findChildViewById(rootView, id);
            if (radioYesterday == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout, or ClassCastException follows all seven
            // successful lookups.
            return new ViewReportSelectDateBinding((ConstraintLayout) rootView, date, inputDate, labelDate,
                    radioChooseDate, radioGroupDate, radioToday, radioYesterday);
        }
        // Example: with label_date absent, date and input_date pass and id holds R.id.label_date.
        // The four radio lookups are skipped.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
