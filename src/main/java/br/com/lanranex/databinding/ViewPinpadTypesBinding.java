/*
 * Maps a LinearLayout-rooted layout onto five typed children: three MaterialRadioButton fields,
 * the RadioGroup with id radio_group_pinpad, and a SwitchMaterial. inflate produces the tree and
 * hands it to bind. bind looks the ids up in alphabetical order and stops at the first missing one
 * with a NullPointerException naming it. getRoot returns a LinearLayout, matching the root cast in
 * bind.
 */
package br.com.lanranex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.lanranex.R;

import com.google.android.material.radiobutton.MaterialRadioButton;
import com.google.android.material.switchmaterial.SwitchMaterial;

public final class ViewPinpadTypesBinding implements ViewBinding {
    /**
     * Typed as LinearLayout, so bind requires the layout's top view to be one.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final MaterialRadioButton radioBluetooth;

    /**
     * The group is looked up by its own id, separately from the three radio buttons. Whether those
     * buttons sit inside it is decided by the layout, not by this class.
     */
    @NonNull
    public final RadioGroup radioGroupPinpad;

    @NonNull
    public final MaterialRadioButton radioSimulator;

    @NonNull
    public final MaterialRadioButton radioUsb;

    @NonNull
    public final SwitchMaterial switchPinpad;

    private ViewPinpadTypesBinding(@NonNull LinearLayout rootView,
            @NonNull MaterialRadioButton radioBluetooth, @NonNull RadioGroup radioGroupPinpad,
            @NonNull MaterialRadioButton radioSimulator, @NonNull MaterialRadioButton radioUsb,
            @NonNull SwitchMaterial switchPinpad) {
        this.rootView = rootView;
        this.radioBluetooth = radioBluetooth;
        this.radioGroupPinpad = radioGroupPinpad;
        this.radioSimulator = radioSimulator;
        this.radioUsb = radioUsb;
        this.switchPinpad = switchPinpad;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewPinpadTypesBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ViewPinpadTypesBinding inflate(@NonNull LayoutInflater layoutInflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attach false, inflate returns the layout's root, which bind needs. A parent only
        // supplies layout params.
        View root = layoutInflater.inflate(R.layout.view_pinpad_types, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewPinpadTypesBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        missingId: {
            // The lookup order decides which id is reported: radio_bluetooth is checked first and
            // switch_pinpad last.
            id = R.id.radio_bluetooth;
            MaterialRadioButton radioBluetooth = ViewBindings.findChildViewById(rootView, id);
            if (radioBluetooth == null) {
                break missingId;
            }

            // Typed as RadioGroup. A view with this id but of another class causes
            // ClassCastException rather than taking the missing-id path.
            id = R.id.radio_group_pinpad;
            RadioGroup radioGroupPinpad = ViewBindings.findChildViewById(rootView, id);
            if (radioGroupPinpad == null) {
                break missingId;
            }

            id = R.id.radio_simulator;
            MaterialRadioButton radioSimulator = ViewBindings.findChildViewById(rootView, id);
            if (radioSimulator == null) {
                break missingId;
            }

            id = R.id.radio_usb;
            MaterialRadioButton radioUsb = ViewBindings.findChildViewById(rootView, id);
            if (radioUsb == null) {
                break missingId;
            }

            id = R.id.switch_pinpad;
            SwitchMaterial switchPinpad = ViewBindings.findChildViewById(rootView, id);
            if (switchPinpad == null) {
                break missingId;
            }

            // A root that is not a LinearLayout throws ClassCastException here, even when every
            // child was found.
            return new ViewPinpadTypesBinding((LinearLayout) rootView, radioBluetooth, radioGroupPinpad,
                    radioSimulator, radioUsb, switchPinpad);
        }
        // Example: if radio_simulator is absent, the first two lookups pass and id holds
        // R.id.radio_simulator. radio_usb and switch_pinpad are never searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
