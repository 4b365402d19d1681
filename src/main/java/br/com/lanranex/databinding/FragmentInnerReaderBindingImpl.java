/*
 * Concrete binding for the fragment_inner_reader layout that turns the currPaymentType variable
 * into the text and visibility of tvCurrentPaymentSelected. Setters set bits in mDirtyFlags under
 * the object lock and request a rebind; executeBindings later takes and clears those bits and
 * applies only the work they cover. Views are gathered once by mapBindings into a six-slot array
 * whose indexes match the constructor's casts.
 */
package br.com.lanranex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import br.com.lanranex.R;
import br.com.lanranex.extensions.ViewEXTKt;

public class FragmentInnerReaderBindingImpl extends FragmentInnerReaderBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array; slots 0 and 1, the root and
        // tvCurrentPaymentSelected, are not listed and are found through their binding tags
        // instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.flow2, 2);
        sViewsWithIds.put(R.id.tv_instructions, 3);
        sViewsWithIds.put(R.id.iv_card, 4);
        sViewsWithIds.put(R.id.iv_card_gif, 5);
    }

    public FragmentInnerReaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the size of the bindings array, one slot for each indexed view from 0 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentInnerReaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local observable fields are registered, so onFieldChange has nothing to react to.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.helper.widget.Flow) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (pl.droidsonroids.gif.GifImageView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the tags that mapBindings used to locate these views; setRootTag then marks the
        // root as belonging to this binding.
        this.constraintContent.setTag(null);
        this.tvCurrentPaymentSelected.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate-all bit; executeBindings tests the mask 0x3, so this
                // forces the text to be recomputed even when currPaymentType has not changed.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings, because the field starts
            // with every bit set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 1 is the generated id of the currPaymentType variable
        if (1 == variableId) {
            setCurrPaymentType((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCurrPaymentType(@Nullable java.lang.String CurrPaymentType) {
        this.mCurrPaymentType = CurrPaymentType;
        synchronized(this) {
            // Bit 0x1 marks currPaymentType as changed; it is set under the lock because
            // executeBindings reads and clears the flags under the same lock.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the flags together means a setter that runs during this pass sets
        // fresh bits and requests another rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String currPaymentType = mCurrPaymentType;
        boolean currPaymentTypeNotNull = false;
        boolean currPaymentTypeNull = false;
        java.lang.String tvCurrentPaymentSelectedAndroidStringCurrentPaymentTypeCurrPaymentType = null;

        if ((dirtyFlags & 0x3L) != 0) {
            currPaymentTypeNotNull = currPaymentType != null;
            currPaymentTypeNull = currPaymentType == null;
            if ((dirtyFlags & 0x3L) != 0) {
                if(currPaymentTypeNull) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // a missing payment type is shown as an empty string
            tvCurrentPaymentSelectedAndroidStringCurrentPaymentTypeCurrPaymentType = tvCurrentPaymentSelected.getResources().getString(R.string.current_payment_type, currPaymentTypeNull ? "" : currPaymentType);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.tvCurrentPaymentSelected, tvCurrentPaymentSelectedAndroidStringCurrentPaymentTypeCurrPaymentType);
            // Visibility follows the null check: a null type passes false, while any non-null
            // type, even an empty string, passes true.
            ViewEXTKt.inLayoutVisibility(this.tvCurrentPaymentSelected, currPaymentTypeNotNull);
        }
    }
    /**
     * Starts with every bit set, so the first executeBindings applies every binding.
     */
    private   long mDirtyFlags = 0xffffffffffffffffL;
}
