/*
 * Gives typed access to a layout whose ConstraintLayout root holds an AppCompatButton for
 * btn_pinpad_pairing and a ProgressButton for btn_pinpad_test. inflate creates the views, then
 * bind resolves both ids in that order. bind either builds the holder or throws for the first id
 * it lacks.
 */
package br.com.lanranex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.lanranex.R;
import br.com.lanranex.ui.button.ProgressButton;

public final class ViewPinpadActionsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatButton btnPinpadPairing;

    /**
     * Typed as ProgressButton, so the layout must declare that class for this id or the lookup in
     * bind throws ClassCastException.
     */
    @NonNull
    public final ProgressButton btnPinpadTest;

    private ViewPinpadActionsBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatButton btnPinpadPairing, @NonNull ProgressButton btnPinpadTest) {
        this.rootView = rootView;
        this.btnPinpadPairing = btnPinpadPairing;
        this.btnPinpadTest = btnPinpadTest;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewPinpadActionsBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ViewPinpadActionsBinding inflate(@NonNull LayoutInflater layoutInflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is always false in this call; when asked, attaching is done by hand just below.
        View root = layoutInflater.inflate(R.layout.view_pinpad_actions, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true throws NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewPinpadActionsBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Leaving the block by break means a lookup failed. Normal completion returns the holder.
        missingId: {
            id = R.id.btn_pinpad_pairing;
            AppCompatButton btnPinpadPairing = ViewBindings.findChildViewById(rootView, id);
            if (btnPinpadPairing == null) {
                break missingId;
            }

            id = R.id.btn_pinpad_test;
            ProgressButton btnPinpadTest = ViewBindings.findChildViewById(rootView, id);
            if (btnPinpadTest == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout; any other root class throws
            // ClassCastException.
            return new ViewPinpadActionsBinding((ConstraintLayout) rootView, btnPinpadPairing,
                    btnPinpadTest);
        }
        // Example: if btn_pinpad_pairing is found but btn_pinpad_test is not, the message names
        // btn_pinpad_test's resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
