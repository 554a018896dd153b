/*
 * Fills the fragment_chat_register binding by finding every view in one pass over the inflated
 * tree and handing the views to the abstract parent's constructor. A static table maps each view
 * ID to a slot of the bindings array, and mapBindings fills that array by walking the root view.
 * The private constructor then casts each slot to its view type. The layout has no variables or
 * expressions, so the invalidateAll, requestRebind and executeBindings cycle only sets a dirty
 * flag and clears it again.
 */
package uae.arn.radio.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hbb20.CountryCodePicker;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

import uae.arn.radio.R;

public class FragmentChatRegisterBindingImpl extends FragmentChatRegisterBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final CoordinatorLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView1;

    /**
     * Nonzero while a bind pass is pending. invalidateAll sets it to 1 and executeBindings clears
     * it to 0.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        // Slots 0 and 1 have no ID entry because they hold the root CoordinatorLayout and its
        // LinearLayout; the IDs below fill slots 2 to 11.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.lay_play, 2);
        sViewsWithIds.put(R.id.progressChatRegister, 3);
        sViewsWithIds.put(R.id.rl_space, 4);
        sViewsWithIds.put(R.id.et_input_user_name, 5);
        sViewsWithIds.put(R.id.ll_mobile_input, 6);
        sViewsWithIds.put(R.id.country_flag_n_code, 7);
        sViewsWithIds.put(R.id.ccp, 8);
        sViewsWithIds.put(R.id.et_mobile_number_input, 9);
        sViewsWithIds.put(R.id.btn_register, 10);
        sViewsWithIds.put(R.id.fm_sync, 11);
    }

    public FragmentChatRegisterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the slot count, one past the highest index 11 in the table. For example, the view
        // with ID ccp lands in slot 8 and becomes the ccp field.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private FragmentChatRegisterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's alphabetical parameter order, so slots are read out of
        // sequence. Slot 2 holds the included play logo view, so it is wrapped with
        // PlayLogoBinding.bind, or passed as null when mapBindings left it empty.
        super(bindingComponent, root, 0
                , (TextView) bindings[10]
                , (CountryCodePicker) bindings[8]
                , (ImageView) bindings[7]
                , (EditText) bindings[5]
                , (EditText) bindings[9]
                , (FrameLayout) bindings[11]
                , bindings[2] != null ? PlayLogoBinding.bind((View) bindings[2]) : null
                , (LinearLayout) bindings[6]
                , (MaterialProgressBar) bindings[3]
                , (RelativeLayout) bindings[4]
        );
        this.mboundView0 = (CoordinatorLayout) bindings[0];
        // Clears the tag that mapBindings used to find this view, which has no ID.
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Stores this binding on the root view so it can be retrieved from that view later.
        setRootTag(root);
        // Schedules the first bind pass; hasPendingBindings reports true until it runs.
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
            // True from invalidateAll until executeBindings clears the flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // There are no variables to set, so any ID is accepted and ignored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a change never leads to a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // There is nothing to write to the views; clearing the flag is the whole bind pass.
            mDirtyFlags = 0;
        }
    }
}
