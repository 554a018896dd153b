/*
 * Wires the fragment_acr views into FragmentAcrBinding and runs the data binding bookkeeping for a
 * layout with no variables. A static table maps view ids to slots in a 17-entry array. mapBindings
 * fills that array from the view tree, and the private constructor casts each slot into the base
 * class fields. Its dirty flag, guarded by the instance lock, is set by invalidateAll and cleared
 * by executeBindings. Since no variables or observable fields exist, a rebind changes no views.
 */
package uae.arn.radio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import uae.arn.radio.R;

public class FragmentAcrBindingImpl extends FragmentAcrBinding {

    /**
     * Null because no include is resolved through the includes table; the included lay_play is
     * found as an ordinary id slot and wrapped afterwards.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its index in the bindings array; ids 2 to 16 are listed, while slot
        // 0 is the root and slot 1 is found without an id entry.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.lay_play, 2);
        sViewsWithIds.put(R.id.progressRadio, 3);
        sViewsWithIds.put(R.id.ll_parent, 4);
        sViewsWithIds.put(R.id.rl_acr_start, 5);
        sViewsWithIds.put(R.id.iv_close_acr, 6);
        sViewsWithIds.put(R.id.acr_start, 7);
        sViewsWithIds.put(R.id.lottie_voice, 8);
        sViewsWithIds.put(R.id.tv_acr_click, 9);
        sViewsWithIds.put(R.id.result_short, 10);
        sViewsWithIds.put(R.id.pb_acr, 11);
        sViewsWithIds.put(R.id.start, 12);
        sViewsWithIds.put(R.id.fm_acr_result, 13);
        sViewsWithIds.put(R.id.iv_fallback, 14);
        sViewsWithIds.put(R.id.adHolder, 15);
        sViewsWithIds.put(R.id.iv_close_result, 16);
    }
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorRoot;

    public FragmentAcrBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings must run before super, so the public constructor computes the array and
        // forwards it through this(...). The count 17 covers slots 0 through 16.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private FragmentAcrBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means nothing is observed, which is why onFieldChange below never
        // reports a change. Slot 2 is wrapped with PlayLogoBinding.bind only when present,
        // otherwise null is passed.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[7]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.FrameLayout) bindings[13]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[14]
            , (bindings[2] != null) ? uae.arn.radio.databinding.PlayLogoBinding.bind((android.view.View) bindings[2]) : null
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[1]
            , (com.airbnb.lottie.LottieAnimationView) bindings[8]
            , (android.widget.ProgressBar) bindings[11]
            , (me.zhanghai.android.materialprogressbar.MaterialProgressBar) bindings[3]
            , (android.widget.TextView) bindings[10]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.Button) bindings[12]
            , (android.widget.TextView) bindings[9]
            );
        // Slot 1 has no id in the table, so mapBindings found it by its binding tag. Clearing the
        // tag afterwards frees it for other use.
        this.llSetting.setTag(null);
        this.coordinatorRoot = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.coordinatorRoot.setTag(null);
        // Records this binding on the root view so it can later be retrieved from that view.
        setRootTag(root);
        // Marks the binding dirty and schedules a rebind as soon as it is constructed.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value counts as pending. The field starts at all ones and is
                // narrowed to bit 0x1 here, the only flag this binding defines.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings through the base class instead of running it inline.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the same lock that invalidateAll and executeBindings write under.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared, so nothing is stored for any variableId, yet the method
        // reports true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, no change can require a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole rebind, since no view values depend on variables;
            // hasPendingBindings turns false afterwards.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
