/*
 * Collects typed references from a ConstraintLayout-rooted layout: a TextView, a RadioGroup and
 * three RadioButtonSummary views. inflate builds the tree and passes its root to bind. bind
 * resolves label_format, radio_detailed, radio_group_type, radio_resumed and radio_synthetic in
 * that order and throws NullPointerException at the first one missing. As a result, every field of
 * a returned holder is set.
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
import br.com.lanranex.ui.view.RadioButtonSummary;

public final class ViewReportSelectFormatBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView labelFormat;

    /**
     * Typed as RadioButtonSummary. The layout must use that class for radio_detailed,
     * radio_resumed and radio_synthetic, or the assignment after the lookup throws
     * ClassCastException.
     */
    @NonNull
    public final RadioButtonSummary radioDetailed;

    /**
     * Looked up on its own id between two of the summary views; this class does not tie the
     * buttons to the group.
     */
    @NonNull
    public final RadioGroup radioGroupType;

    @NonNull
    public final RadioButtonSummary radioResumed;

    @NonNull
    public final RadioButtonSummary radioSynthetic;

    private ViewReportSelectFormatBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView labelFormat, @NonNull RadioButtonSummary radioDetailed,
            @NonNull RadioGroup radioGroupType, @NonNull RadioButtonSummary radioResumed,
            @NonNull RadioButtonSummary radioSynthetic) {
        this.rootView = rootView;
        this.labelFormat = labelFormat;
        this.radioDetailed = radioDetailed;
        this.radioGroupType = radioGroupType;
        this.radioResumed = radioResumed;
        this.radioSynthetic = radioSynthetic;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewReportSelectFormatBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ViewReportSelectFormatBinding inflate(@NonNull LayoutInflater layoutInflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attach false so the layout root, not the parent, reaches bind.
        View root = layoutInflater.inflate(R.layout.view_report_select_format, parent, false);
        if (attachToParent) {
            // attachToParent true requires a non-null parent, otherwise this throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewReportSelectFormatBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Any break lands after this block on the error path; only full completion reaches the
        // return.
        missingId: {
            id = R.id.label_format;
            TextView labelFormat = ViewBindings.findChildViewById(rootView, id);
            if (labelFormat == null) {
                break missingId;
            }

            id = R.id.radio_detailed;
            // radio_detailed is checked before radio_group_type, so this order decides which id an
            // error names when several are missing.
            RadioButtonSummary radioDetailed = ViewBindings.findChildViewById(rootView, id);
            if (radioDetailed == null) {
                break missingId;
            }

            id = R.id.radio_group_type;
            RadioGroup radioGroupType = ViewBindings.findChildViewById(rootView, id);
            if (radioGroupType == null) {
                break missingId;
            }

            id = R.id.radio_resumed;
            RadioButtonSummary radioResumed = ViewBindings.findChildViewById(rootView, id);
            if (radioResumed == null) {
                break missingId;
            }

            id = R.id.radio_synthetic;
            RadioButtonSummary radioSynthetic = ViewBindings.findChildViewById(rootView, id);
            if (radioSynthetic == null) {
                break missingId;
            }

            // Throws ClassCastException here if the root is not a ConstraintLayout.
            return new ViewReportSelectFormatBinding((ConstraintLayout) rootView, labelFormat,
                    radioDetailed, radioGroupType, radioResumed, radioSynthetic);
        }
        // Example: if radio_group_type and radio_resumed are both missing, id stops at
        // R.id.radio_group_type, so only that name appears in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
