/*
 * Connects the fragment_settings view tree to its binding. A static table gives each view with an
 * id a slot, mapBindings walks the tree once to fill a nine-slot array, and the constructor hands
 * those slots to the base fields. With no variables or observed fields, the only state is
 * mDirtyFlags. invalidateAll sets it, executeBindings clears it and hasPendingBindings reads it,
 * each under the binding's own lock.
 */
package uae.arn.radio.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

import uae.arn.radio.R;

/**
 * Binding for fragment_settings with no variables and no expressions, so rebinding only clears the
 * dirty flag.
 */
public class FragmentSettingsBindingImpl extends FragmentSettingsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Slot numbers here index the array that mapBindings returns, and they must stay below the
     * count of 9 passed in the constructor.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root, found by its layout tag; slots 1 to 8 are views looked up by id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.lay_play, 1);
        sViewsWithIds.put(R.id.progressRadio, 2);
        sViewsWithIds.put(R.id.rl_setting_main_page, 3);
        sViewsWithIds.put(R.id.btn_change, 4);
        sViewsWithIds.put(R.id.btn_logout, 5);
        sViewsWithIds.put(R.id.tv_app_version, 6);
        sViewsWithIds.put(R.id.rl_interest_parent, 7);
        sViewsWithIds.put(R.id.recyclerViewAllInterests, 8);
    }
    @NonNull
    private final CoordinatorLayout mboundView0;
    /**
     * Starts with every bit set, so the binding counts as pending even before invalidateAll runs.
     */
    private long mDirtyFlags = -1;
    public FragmentSettingsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentSettingsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, not slot order: btnChange comes from slot
        // 4 and btnLogout from slot 5. The 0 means no observable fields are tracked. The included
        // play layout is wrapped with PlayLogoBinding.bind, giving null when slot 1 stayed empty.
        super(bindingComponent, root, 0
            , (Button) bindings[4]
            , (Button) bindings[5]
            , (bindings[1] != null) ? PlayLogoBinding.bind((View) bindings[1]) : null
            , (MaterialProgressBar) bindings[2]
            , (RecyclerView) bindings[8]
            , (RelativeLayout) bindings[7]
            , (RelativeLayout) bindings[3]
            , (TextView) bindings[6]
            );
        this.mboundView0 = (CoordinatorLayout) bindings[0];
        // Clears the layout tag that picked this binding, so the view is not mapped again.
        this.mboundView0.setTag(null);
        // Tags the root with this binding so the binding can later be found from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the single dirty bit; requestRebind then schedules the pass that runs
                // executeBindings, which clears it.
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
        // The layout declares no variables; any id is reported as set without being stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields exist, so no change ever calls for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
