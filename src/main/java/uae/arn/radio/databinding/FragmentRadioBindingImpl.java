/*
 * Concrete binding for the radio fragment. mapBindings fills a 6-slot array with the root in slot
 * 0, llParent in slot 1 and the four mapped ids in slots 2 to 5. The constructor passes these to
 * FragmentRadioBinding, wrapping slot 2 in a PlayLogoBinding. There are no variables or observed
 * fields, so the dirty flag only goes from set to clear.
 */
package uae.arn.radio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import uae.arn.radio.R;

public class FragmentRadioBindingImpl extends FragmentRadioBinding {

    /**
     * Null because the included play layout is reached through its id in sViewsWithIds and bound
     * by hand in the constructor.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot 1 is absent from this table; llParent still fills that slot through mapBindings, and
     * its tag is cleared below like the root's.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.lay_play, 2);
        sViewsWithIds.put(R.id.progressRadio, 3);
        sViewsWithIds.put(R.id.swipelayoutAllRadio, 4);
        sViewsWithIds.put(R.id.recyclerViewAllRadio, 5);
    }
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    public FragmentRadioBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 covers slots 0 through 5; a new mapped view needs index 6 and a count of 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentRadioBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (bindings[2] != null) ? uae.arn.radio.databinding.PlayLogoBinding.bind((View) bindings[2]) : null
            , (android.widget.LinearLayout) bindings[1]
            , (me.zhanghai.android.materialprogressbar.MaterialProgressBar) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[4]
            );
        this.llParent.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves the binding dirty, so hasPendingBindings returns true until executeBindings runs.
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
        // Ignores both arguments and always reports true.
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
    /**
     * Overwritten with 0x1 by the constructor's invalidateAll; only zero against nonzero matters.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
