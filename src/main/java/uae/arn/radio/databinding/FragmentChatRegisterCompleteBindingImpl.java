/*
 * Fills the fragment_chat_register_complete binding from a single walk of the inflated tree, done
 * by mapBindings. A static table maps view IDs to slots of a bindings array, and the private
 * constructor casts those slots into the parent's fields. The included play logo view is bound but
 * not exposed. With no variables or expressions in the layout, the bind cycle only sets and clears
 * a dirty flag.
 */
package uae.arn.radio.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

import uae.arn.radio.R;

public class FragmentChatRegisterCompleteBindingImpl extends FragmentChatRegisterCompleteBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final CoordinatorLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView1;

    /**
     * Nonzero while a bind pass is pending. invalidateAll sets it to 1 and executeBindings resets
     * it to 0.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        // Slots 0 to 2 have no ID entry: 0 and 1 are the root CoordinatorLayout and its
        // LinearLayout, and 2 is the play logo include. The IDs below fill slots 3 to 13.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.progressChatRegister, 3);
        sViewsWithIds.put(R.id.rl_space, 4);
        sViewsWithIds.put(R.id.tv_guideline1, 5);
        sViewsWithIds.put(R.id.tv_guideline2, 6);
        sViewsWithIds.put(R.id.ll_mobile_input, 7);
        sViewsWithIds.put(R.id.et_1, 8);
        sViewsWithIds.put(R.id.et_2, 9);
        sViewsWithIds.put(R.id.et_3, 10);
        sViewsWithIds.put(R.id.et_4, 11);
        sViewsWithIds.put(R.id.btn_resend, 12);
        sViewsWithIds.put(R.id.btn_reset, 13);
    }

    public FragmentChatRegisterCompleteBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 slots cover indices 0 to 13. For example, et_3 maps to slot 10 and becomes the et3
        // field.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private FragmentChatRegisterCompleteBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's alphabetical parameter order; for example, slots 12 and 13
        // give btnResend and btnReset, and slots 5 and 6 give the two guideline TextViews.
        super(bindingComponent, root, 0
                , (TextView) bindings[12]
                , (TextView) bindings[13]
                , (EditText) bindings[8]
                , (EditText) bindings[9]
                , (EditText) bindings[10]
                , (EditText) bindings[11]
                , (LinearLayout) bindings[7]
                , (MaterialProgressBar) bindings[3]
                , (RelativeLayout) bindings[4]
                , (TextView) bindings[5]
                , (TextView) bindings[6]
        );
        this.mboundView0 = (CoordinatorLayout) bindings[0];
        // Clears the tag mapBindings used to find this view, which has no ID.
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Slot 2 can be null when mapBindings found no view there. When it is present, the view is
        // bound, but the result is kept in no field.
        if (bindings[2] != null) {
            PlayLogoBinding.bind((View) bindings[2]);
        }
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Schedules the first bind pass, which only clears the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reports work as pending from invalidateAll until executeBindings has run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // There are no variables, so every ID is accepted and nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields exist, so field changes never request a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // No expressions exist to evaluate; resetting the flag completes the pass.
            mDirtyFlags = 0;
        }
    }
}
