/*
 * Implements the dialog_evaluate binding, tracking changes with a bit mask of dirty flags. Bit 0x1
 * is set when the click listener changes, and bit 0x2 is set by invalidateAll to force a full
 * pass. Each setter marks its bit under a lock and requests a rebind. executeBindings then takes
 * and clears the mask atomically and sets the confirm view's listener if either bit was set.
 */
package com.obtarel.michat.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obtarel.michat.R;

public class DialogEvaluateBindingImpl extends DialogEvaluateBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array: evaluate_name goes to slot 2 and
        // evaluate_rating to slot 3. Slot 0, the root, and slot 1, the confirm view, are not
        // listed here, so mapBindings fills them from tags instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.evaluate_name, 2);
        sViewsWithIds.put(R.id.evaluate_rating, 3);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public DialogEvaluateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 4 is the size of the bindings array, slots 0 through 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private DialogEvaluateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (per.wsj.library.AndRatingBar) bindings[3]
            );
        // Clears the tags that were used to locate these views during mapping.
        this.evaluateConfirm.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This overwrites the all-ones initial value. The constructor's first pass
                // therefore runs with only the invalidate bit set, and it applies the current
                // listener, which may be null.
                mDirtyFlags = 0x2L;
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
        // 1 is the onClick variable's id, the same one passed to notifyPropertyChanged. Any other
        // id returns false so the caller knows the variable does not exist in this layout. A value
        // that is not an OnClickListener throws on the cast.
        if (1 == variableId) {
            setOnClick((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOnClick(@Nullable android.view.View.OnClickListener OnClick) {
        this.mOnClick = OnClick;
        synchronized(this) {
            // OR-ing keeps any other bit that is still pending. The lock pairs with
            // executeBindings, which reads and clears under the same lock, so a flag set in
            // between is not lost.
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
        synchronized(this) {
            // The mask is copied and cleared in one locked step. A setter that runs after this
            // point sets a fresh bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onClick = mOnClick;
        // 0x3 covers both bits. For example, setOnClick alone leaves 0x1, and 0x1 & 0x3 is
        // nonzero, so the listener is applied.
        if ((dirtyFlags & 0x3L) != 0) {

            this.evaluateConfirm.setOnClickListener(onClick);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): onClick
        flag 1 (0x2L): null
    flag mapping end*/
}
