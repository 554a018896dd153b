/*
 * Concrete binding for fragment_chat_radio. mapBindings fills a 5-slot array from the static ID
 * table. The constructor wraps slot 2 in a PlayLogoBinding, casts slots 3 and 4 into fields, and
 * keeps slots 0 and 1 as private bound views. There are no variables, so executeBindings only
 * clears the dirty flag that invalidateAll set at construction.
 */
package uae.arn.radio.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

import uae.arn.radio.R;

public class FragmentChatRadioBindingImpl extends FragmentChatRadioBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 0 and 1 are absent from this table: mapBindings fills them itself, with the root
        // CoordinatorLayout and a LinearLayout, and the constructor keeps them in mboundView0 and
        // mboundView1.
        sViewsWithIds.put(R.id.lay_play, 2);
        sViewsWithIds.put(R.id.progressRadio, 3);
        sViewsWithIds.put(R.id.recyclerViewAllRadiosToChat, 4);
    }
    @NonNull
    private final CoordinatorLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView1;

    public FragmentChatRadioBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 covers slots 0 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentChatRadioBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (bindings[2] != null) ? PlayLogoBinding.bind((View) bindings[2]) : null
            , (MaterialProgressBar) bindings[3]
            , (RecyclerView) bindings[4]
            );
        this.mboundView0 = (CoordinatorLayout) bindings[0];
        // Tags are cleared on both bound views before setRootTag records this binding on the root.
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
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
        // Always true, for any ID; nothing is stored.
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
            // Resetting the flags is the whole pass.
            mDirtyFlags = 0;
        }
    }

    /**
     * All bits are set until the constructor's invalidateAll replaces them with 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
