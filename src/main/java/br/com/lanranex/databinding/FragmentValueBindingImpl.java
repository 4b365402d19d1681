/*
 * Binds the fragment_value layout to a ValueViewModel, keeping tvTitleDefault and
 * tvSubtitleDefault in step with its mutableTitle and subtitle LiveData. The constructor collects
 * the views into an indexed array, clears their tags and calls invalidateAll. Each change source
 * sets a bit in mDirtyFlags under the object lock and requests a rebind: a new ViewModel, a
 * LiveData update or invalidateAll. executeBindings later takes and clears those bits and updates
 * only the texts whose bits were set.
 */
package br.com.lanranex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import br.com.lanranex.R;

public class FragmentValueBindingImpl extends FragmentValueBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each id maps to its slot in the array built by mapBindings. Slots 0 to 3 are taken by
        // clValueContainer, containerConstraint, tvTitleDefault and tvSubtitleDefault, found by
        // their tags, which is why numbering here starts at 4.
        sViewsWithIds.put(R.id.teclado, 4);
        sViewsWithIds.put(R.id.backgroundColorHelper, 5);
        sViewsWithIds.put(R.id.guideline, 6);
        sViewsWithIds.put(R.id.guidelineVerticalValue, 7);
        sViewsWithIds.put(R.id.iv_logo, 8);
        sViewsWithIds.put(R.id.tv_msg_total, 9);
        sViewsWithIds.put(R.id.tv_installment, 10);
        sViewsWithIds.put(R.id.tvAmountCurrencyLabel, 11);
        sViewsWithIds.put(R.id.tv_amount, 12);
        sViewsWithIds.put(R.id.tv_form_payment, 13);
        sViewsWithIds.put(R.id.contentCardView, 14);
        sViewsWithIds.put(R.id.cl_info, 15);
        sViewsWithIds.put(R.id.btn_info, 16);
        sViewsWithIds.put(R.id.divisor_line, 17);
        sViewsWithIds.put(R.id.containerView, 18);
        sViewsWithIds.put(R.id.block_recycler_view, 19);
        sViewsWithIds.put(R.id.btn_cancel, 20);
        sViewsWithIds.put(R.id.virtualKeyboardViewport, 21);
        sViewsWithIds.put(R.id.space, 22);
    }

    public FragmentValueBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 23 is the array size, covering slots 0 to 22, the highest index above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private FragmentValueBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of watched LiveData fields, used as local field ids 0 and 1 below.
        // guidelineHorizontal gets null because this layout maps no such id. teclado is bound only
        // when slot 4 found a view.
        super(bindingComponent, root, 2
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[19]
            , (androidx.appcompat.widget.AppCompatButton) bindings[20]
            , (android.widget.ImageButton) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.fragment.app.FragmentContainerView) bindings[18]
            , (com.google.android.material.card.MaterialCardView) bindings[14]
            , (android.view.View) bindings[17]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , null
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (androidx.legacy.widget.Space) bindings[22]
            , bindings[4] != null ? br.com.velmeno.features.databinding.LayoutPpcompPinBinding.bind((android.view.View) bindings[4]) : null
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[21]
            );
        // The tags were needed only to locate these views during mapping; they are reset once the
        // fields hold the views.
        this.clValueContainer.setTag(null);
        this.containerConstraint.setTag(null);
        this.tvSubtitleDefault.setTag(null);
        this.tvTitleDefault.setTag(null);
        setRootTag(root);
        // Ensures the first executeBindings sets both texts, since bit 0x8 falls inside both
        // update masks.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR: any pending bits are covered by 0x8, which
                // alone triggers every update.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit set, even just 0x8, means executeBindings still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 2 is the id of the viewModel variable
        if (2 == variableId) {
            // The cast throws ClassCastException if an object of another type arrives under id 2.
            setViewModel((br.com.lanranex.viewmodel.ValueViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable br.com.lanranex.viewmodel.ValueViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // Listeners on property 2 are told before the rebind is scheduled.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the mutableTitle LiveData and field 1 is subtitle, as
                // registered in executeBindings.
                return onChangeViewModelMutableTitle((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelSubtitle((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelMutableTitle(androidx.lifecycle.LiveData<java.lang.String> ViewModelMutableTitle, int fieldId) {
        // Only fieldId 0, a change to the LiveData's value, sets the title bit; any other id
        // returns false and adds no dirty bit.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSubtitle(androidx.lifecycle.LiveData<java.lang.String> ViewModelSubtitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing in one locked step means a change flagged after this point sets
            // fresh bits and gets its own rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.String> viewModelMutableTitle = null;
        java.lang.String viewModelMutableTitleGetValue = null;
        java.lang.String viewModelSubtitleGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelSubtitle = null;
        br.com.lanranex.viewmodel.ValueViewModel viewModel = mViewModel;

        // 0xf covers all four bits; if none is set, nothing is read.
        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is 0x1, 0x4 and 0x8 combined: the title is reread on a title change, a new
            // ViewModel or a full invalidation. Example: only the subtitle emits, so flags are
            // 0x2; 0x2 & 0xd is 0, so the title is neither reread nor rewritten.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.mutableTitle
                        viewModelMutableTitle = viewModel.getMutableTitle();
                    }
                    // Points the observer for local field 0 at the current LiveData. With a null
                    // ViewModel this passes null, so the old LiveData is no longer observed.
                    updateLiveDataRegistration(0, viewModelMutableTitle);


                    // With a null ViewModel or a null LiveData the value stays null, and null is
                    // then written to the TextView.
                    if (viewModelMutableTitle != null) {
                        // read viewModel.mutableTitle.getValue()
                        viewModelMutableTitleGetValue = viewModelMutableTitle.getValue();
                    }
            }
            // 0xe is 0x2, 0x4 and 0x8 combined: the subtitle counterpart of the title mask.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.subtitle
                        viewModelSubtitle = viewModel.getSubtitle();
                    }
                    updateLiveDataRegistration(1, viewModelSubtitle);


                    if (viewModelSubtitle != null) {
                        // read viewModel.subtitle.getValue()
                        viewModelSubtitleGetValue = viewModelSubtitle.getValue();
                    }
            }
        }
        // Uses the same masks as the read step, so a text is written only when its value was just
        // read.
        if ((dirtyFlags & 0xeL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSubtitleDefault, viewModelSubtitleGetValue);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitleDefault, viewModelMutableTitleGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.mutableTitle
        flag 1 (0x2L): viewModel.subtitle
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): invalidateAll
    flag mapping end*/
}
