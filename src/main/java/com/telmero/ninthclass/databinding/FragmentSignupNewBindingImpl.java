/*
 * Concrete binding for fragment_signup_new. The constructor maps the inflated tree into a
 * five-slot array, passes four of its views to the base class, clears their binding tags and
 * schedules a first bind. The only dirty bit is the invalidate-all flag, so executeBindings has
 * one piece of work: passing spCode to LengthBindings.bindingEmpty. That runs once after
 * construction and again after any later invalidateAll. The two variable setters only store their
 * values.
 */
package com.telmero.ninthclass.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telmero.ninthclass.BR;
import com.telmero.ninthclass.R;

public class FragmentSignupNewBindingImpl extends FragmentSignupNewBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.full_name, 2);
        sViewsWithIds.put(R.id.phone, 3);
        sViewsWithIds.put(R.id.btn_signup_new, 4);
    }
    @Nullable
    private final android.widget.LinearLayout mboundView0;

    public FragmentSignupNewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 0 is the root, 1 is spCode (tagged in the layout), 2 to 4 come from the ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentSignupNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order matters: slot 4 is the button, 2 and 3 are the two EditTexts and 1 is spCode,
        // and a wrong index gives a ClassCastException. A localFieldCount of 0 means no observable
        // fields are tracked, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[4]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[3]
            , (android.widget.AutoCompleteTextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Binding tags from the layout are cleared once mapped; setRootTag then marks the root so
        // that bind() on this view finds this binding.
        this.mboundView0.setTag(null);
        this.spCode.setTag(null);
        setRootTag(root);
        // Sets flag 0x4 and requests a rebind, so executeBindings runs on the next frame or on
        // executePendingBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero means a bind is scheduled but executeBindings has not yet taken the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for variable ids this layout does not declare, so a caller can tell the
        // value was ignored.
        boolean variableSet = true;
        if (BR.onViewClick == variableId) {
            setOnViewClick((android.view.View.OnClickListener) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.telmero.tenthclass.fragments.accountnew.AccountNewViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the value without setting a dirty flag or requesting a rebind.
     */
    public void setOnViewClick(@Nullable android.view.View.OnClickListener OnViewClick) {
        this.mOnViewClick = OnViewClick;
    }
    public void setViewModel(@Nullable com.telmero.tenthclass.fragments.accountnew.AccountNewViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock, so a flag set while binding runs is kept
        // for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // With dirtyFlags 0x4, 0x4 & 0x4 is nonzero and the call runs; after that pass mDirtyFlags
        // is 0 and the call is skipped until the next invalidateAll.
        if ((dirtyFlags & 0x4L) != 0) {
                br.com.quabenix.support.validation.binding.LengthBindings.bindingEmpty(this.spCode, true, null,false);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
