/*
 * Concrete reader binding that pushes the one bindable value, the current payment type, into
 * tvCurrentPaymentSelected. The setter and invalidateAll record what changed as bits in
 * mDirtyFlags, holding the object's lock, and then ask the base class to rebind. executeBindings
 * later takes and clears those bits. If a relevant bit is set, it formats
 * R.string.current_payment_type with the value and sets the text view's visibility. The other
 * views are only looked up once, in the constructor, and are never updated afterwards.
 */
package br.com.lanranex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import br.com.lanranex.R;
import br.com.lanranex.extensions.ViewEXTKt;

public class FragmentReaderBindingImpl extends FragmentReaderBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the array that mapBindings fills. Slots 0 and 1 are absent
        // from this table; they hold the root layout and tvCurrentPaymentSelected, the two views
        // whose tags the constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_text_subtotal, 2);
        sViewsWithIds.put(R.id.tv_amount_label, 3);
        sViewsWithIds.put(R.id.tv_amount, 4);
        sViewsWithIds.put(R.id.guideline_choose, 5);
        sViewsWithIds.put(R.id.content_card_view, 6);
        sViewsWithIds.put(R.id.menu_constraint_content, 7);
        sViewsWithIds.put(R.id.tv_title_default, 8);
        sViewsWithIds.put(R.id.divisor_line, 9);
        sViewsWithIds.put(R.id.constraint_content, 10);
        sViewsWithIds.put(R.id.flow2, 11);
        sViewsWithIds.put(R.id.tv_instructions, 12);
        sViewsWithIds.put(R.id.iv_card, 13);
        sViewsWithIds.put(R.id.btn_menu_cancel, 14);
    }

    public FragmentReaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the array length, covering slots 0 through 14 as numbered in the id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentReaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable objects are tracked, which matches
        // onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (com.google.android.material.card.MaterialCardView) bindings[6]
            , (android.view.View) bindings[9]
            , (androidx.constraintlayout.helper.widget.Flow) bindings[11]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (android.widget.ImageView) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[8]
            );
        // Clearing the tags happens after the views are in the bindings array. setRootTag then
        // records this binding on the root view.
        this.clLayout.setTag(null);
        this.tvCurrentPaymentSelected.setTag(null);
        setRootTag(root);
        // Marking everything dirty makes the first executeBindings write the payment text, even if
        // setCurrPaymentType is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate-all bit. It replaces the field's all-ones starting value,
                // and executeBindings treats it like a changed payment type through its 0x3 mask.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit left over from a setter or invalidateAll, and not yet cleared by
            // executeBindings, counts as a pending binding.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 1 is the only variable this binding accepts, and any other id returns false so the
        // caller knows it was ignored. A non-String value with id 1 throws ClassCastException.
        if (1 == variableId) {
            setCurrPaymentType((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCurrPaymentType(@Nullable java.lang.String CurrPaymentType) {
        this.mCurrPaymentType = CurrPaymentType;
        synchronized(this) {
            // 0x1 marks the payment type as changed. OR-ing keeps an invalidate bit that is
            // already set.
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding are notified under the same id 1 that setVariable accepts,
        // before the rebind is requested.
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
        synchronized(this) {
            // The bits are copied and cleared while holding the lock. A setter call that arrives
            // during binding therefore sets a fresh bit and causes another pass instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String currPaymentType = mCurrPaymentType;
        boolean currPaymentTypeIsNull = false;
        java.lang.String currPaymentTypeJavaLangStringTvCurrentPaymentSelectedAndroidStringCurrentPaymentTypeCurrPaymentType = null;

        // Mask 0x3 covers both the setter bit and the invalidate bit, so either one recomputes the
        // text.
        if ((dirtyFlags & 0x3L) != 0) {



                // read currPaymentType == null
                currPaymentTypeIsNull = (currPaymentType) == (null);
            if ((dirtyFlags & 0x3L) != 0) {
                if (currPaymentTypeIsNull) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
        }

        if ((dirtyFlags & 0x3L) != 0) {

                // read currPaymentType == null ? "" : currPaymentType
                currPaymentTypeJavaLangStringTvCurrentPaymentSelectedAndroidStringCurrentPaymentTypeCurrPaymentType = ((currPaymentTypeIsNull) ? ("") : (currPaymentType));


                // read tvCurrentPaymentSelected.getResources().getString(R.string.current_payment_type, currPaymentType == null ? "" : currPaymentType)
                java.lang.String tvCurrentPaymentSelectedAndroidStringCurrentPaymentTypeCurrPaymentType = tvCurrentPaymentSelected.getResources().getString(R.string.current_payment_type, currPaymentTypeJavaLangStringTvCurrentPaymentSelectedAndroidStringCurrentPaymentTypeCurrPaymentType);
            if ((dirtyFlags & 0x3L) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCurrentPaymentSelected, tvCurrentPaymentSelectedAndroidStringCurrentPaymentTypeCurrPaymentType);
                // Visibility follows nullness, not emptiness. An empty string still passes true,
                // and only null passes false.
                ViewEXTKt.inLayoutVisibility(this.tvCurrentPaymentSelected, !currPaymentTypeIsNull);
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
