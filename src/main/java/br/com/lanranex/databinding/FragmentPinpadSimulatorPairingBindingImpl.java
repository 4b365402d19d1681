/*
 * Concrete binding for fragment_pinpad_simulator_pairing with no variables or expressions. Its
 * constructor maps the inflated tree into an eleven-slot array, where slot 0 is the root
 * ConstraintLayout and slots 1 to 10 are the views listed in sViewsWithIds. It then casts each
 * slot into the matching base-class field. A single dirty flag tracks whether a rebind is pending:
 * invalidateAll sets it and requests a rebind, hasPendingBindings reports it, and executeBindings
 * clears it without updating any view.
 */
package br.com.lanranex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import br.com.lanranex.R;

public class FragmentPinpadSimulatorPairingBindingImpl extends FragmentPinpadSimulatorPairingBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array, so the size 11 passed to
        // mapBindings must exceed the largest slot, 10. For example, R.id.btn_save maps to slot
        // 10, which the constructor casts to ProgressButton for btnSave.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.flow4, 1);
        sViewsWithIds.put(R.id.tv_ppc_title, 2);
        sViewsWithIds.put(R.id.cg_device, 3);
        sViewsWithIds.put(R.id.chip_smartphone, 4);
        sViewsWithIds.put(R.id.chip_emulator, 5);
        sViewsWithIds.put(R.id.til_ip, 6);
        sViewsWithIds.put(R.id.edt_ip, 7);
        sViewsWithIds.put(R.id.til_port, 8);
        sViewsWithIds.put(R.id.edt_port, 9);
        sViewsWithIds.put(R.id.btn_save, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * The flag starts nonzero so the binding counts as dirty before its first invalidateAll. Zero
     * means nothing is pending.
     */
    private long mDirtyFlags = -1L;

    public FragmentPinpadSimulatorPairingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentPinpadSimulatorPairingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (br.com.lanranex.ui.button.ProgressButton) bindings[10]
            , (com.google.android.material.chip.ChipGroup) bindings[3]
            , (com.google.android.material.chip.Chip) bindings[5]
            , (com.google.android.material.chip.Chip) bindings[4]
            , (com.google.android.material.textfield.TextInputEditText) bindings[7]
            , (com.google.android.material.textfield.TextInputEditText) bindings[9]
            , (androidx.constraintlayout.helper.widget.Flow) bindings[1]
            , (com.google.android.material.textfield.TextInputLayout) bindings[6]
            , (com.google.android.material.textfield.TextInputLayout) bindings[8]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag left on the root for mapping, and setRootTag then records this binding on
        // the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
