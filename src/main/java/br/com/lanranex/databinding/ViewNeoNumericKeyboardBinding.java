/*
 * Holds typed references into an inflated keypad layout: a ConstraintLayout root and thirteen
 * MaterialButton fields, ten for the ids btn_0 to btn_9 plus cancel, clear and confirm_button.
 * Both inflate overloads build the view tree and pass its root to bind. bind resolves each id in a
 * fixed order and throws on the first one absent, so a holder exists only when every field is
 * filled. Fields are final and are set once by the private constructor.
 */
package br.com.lanranex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.lanranex.R;

import com.google.android.material.button.MaterialButton;

public final class ViewNeoNumericKeyboardBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Each button field is never null once a holder exists, so listeners can be attached without
     * null checks.
     */
    @NonNull
    public final MaterialButton btn0;

    @NonNull
    public final MaterialButton btn1;

    @NonNull
    public final MaterialButton btn2;

    @NonNull
    public final MaterialButton btn3;

    @NonNull
    public final MaterialButton btn4;

    @NonNull
    public final MaterialButton btn5;

    @NonNull
    public final MaterialButton btn6;

    @NonNull
    public final MaterialButton btn7;

    @NonNull
    public final MaterialButton btn8;

    @NonNull
    public final MaterialButton btn9;

    @NonNull
    public final MaterialButton cancel;

    @NonNull
    public final MaterialButton clear;

    @NonNull
    public final MaterialButton confirmButton;

    /**
     * Private, so bind is the only caller and every argument has already passed its null check.
     */
    private ViewNeoNumericKeyboardBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton btn0,
            @NonNull MaterialButton btn1, @NonNull MaterialButton btn2, @NonNull MaterialButton btn3,
            @NonNull MaterialButton btn4, @NonNull MaterialButton btn5, @NonNull MaterialButton btn6,
            @NonNull MaterialButton btn7, @NonNull MaterialButton btn8, @NonNull MaterialButton btn9,
            @NonNull MaterialButton cancel, @NonNull MaterialButton clear,
            @NonNull MaterialButton confirmButton) {
        this.rootView = rootView;
        this.btn0 = btn0;
        this.btn1 = btn1;
        this.btn2 = btn2;
        this.btn3 = btn3;
        this.btn4 = btn4;
        this.btn5 = btn5;
        this.btn6 = btn6;
        this.btn7 = btn7;
        this.btn8 = btn8;
        this.btn9 = btn9;
        this.cancel = cancel;
        this.clear = clear;
        this.confirmButton = confirmButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewNeoNumericKeyboardBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Passes no parent, so the root gets no parent-derived layout params and stays detached
        // until the caller adds it.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ViewNeoNumericKeyboardBinding inflate(@NonNull LayoutInflater layoutInflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the return value the layout's own root rather than the parent. A
        // non-null parent still shapes the layout params.
        View root = layoutInflater.inflate(R.layout.view_neo_numeric_keyboard, parent, false);
        if (attachToParent) {
            // attachToParent true needs a non-null parent, or this throws NullPointerException.
            // The view is added before bind runs, so a failing lookup leaves it inside the parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewNeoNumericKeyboardBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Labeled block used as a forward jump: any failed lookup breaks to the error path below.
        // The return inside is the only way out with a holder.
        missingId: {
            // id is set before each lookup, so after a break it still names the lookup that
            // failed.
            id = R.id.btn_0;
            // Searches under rootView. A view with this id but of another class fails the
            // assignment with ClassCastException rather than returning null.
            MaterialButton btn0 = ViewBindings.findChildViewById(rootView, id);
            if (btn0 == null) {
                break missingId;
            }

            id = R.id.btn_1;
            MaterialButton btn1 = ViewBindings.findChildViewById(rootView, id);
            if (btn1 == null) {
                break missingId;
            }

            id = R.id.btn_2;
            MaterialButton btn2 = ViewBindings.findChildViewById(rootView, id);
            if (btn2 == null) {
                break missingId;
            }

            id = R.id.btn_3;
            MaterialButton btn3 = ViewBindings.findChildViewById(rootView, id);
            if (btn3 == null) {
                break missingId;
            }

            id = R.id.btn_4;
            MaterialButton btn4 = ViewBindings.findChildViewById(rootView, id);
            if (btn4 == null) {
                break missingId;
            }

            id = R.id.btn_5;
            MaterialButton btn5 = ViewBindings.findChildViewById(rootView, id);
            if (btn5 == null) {
                break missingId;
            }

            id = R.id.btn_6;
            MaterialButton btn6 = ViewBindings.findChildViewById(rootView, id);
            if (btn6 == null) {
                break missingId;
            }

            id = R.id.btn_7;
            MaterialButton btn7 = ViewBindings.findChildViewById(rootView, id);
            if (btn7 == null) {
                break missingId;
            }

            id = R.id.btn_8;
            MaterialButton btn8 = ViewBindings.findChildViewById(rootView, id);
            if (btn8 == null) {
                break missingId;
            }

            id = R.id.btn_9;
            MaterialButton btn9 = ViewBindings.findChildViewById(rootView, id);
            if (btn9 == null) {
                break missingId;
            }

            id = R.id.cancel;
            MaterialButton cancel = ViewBindings.findChildViewById(rootView, id);
            if (cancel == null) {
                break missingId;
            }

            id = R.id.clear;
            MaterialButton clear = ViewBindings.findChildViewById(rootView, id);
            if (clear == null) {
                break missingId;
            }

            id = R.id.confirm_button;
            MaterialButton confirmButton = ViewBindings.findChildViewById(rootView, id);
            if (confirmButton == null) {
                break missingId;
            }

            // Assumes the root is a ConstraintLayout. Any other root throws ClassCastException
            // even after all thirteen lookups succeed.
            return new ViewNeoNumericKeyboardBinding((ConstraintLayout) rootView, btn0, btn1, btn2, btn3,
                    btn4, btn5, btn6, btn7, btn8, btn9, cancel, clear, confirmButton);
        }
        // Example: with btn_0 to btn_4 present and btn_5 absent, id equals R.id.btn_5 here and its
        // resource name ends the message. btn_6 onward are never searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
