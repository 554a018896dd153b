/*
 * Fills the fragment_chat_sync_state binding by walking the inflated tree once and handing its
 * views to the abstract parent. mapBindings places each view into a slot of a bindings array,
 * using a static table from view ID to slot index. The private constructor then casts each slot
 * into the matching parent field. The layout has no variables, expressions or includes, so the
 * invalidateAll, requestRebind and executeBindings cycle only toggles a dirty flag.
 */
package uae.arn.radio.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

import uae.arn.radio.R;

public class FragmentChatSyncStateBindingImpl extends FragmentChatSyncStateBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final CoordinatorLayout mboundView0;

    /**
     * Nonzero while a bind pass is pending. It is set to 1 by invalidateAll and reset to 0 by
     * executeBindings.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        // Only slot 0, the root CoordinatorLayout, lacks an ID entry. The IDs below fill slots 1
        // to 18, so unlike the registration bindings there is no unnamed LinearLayout slot.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_chat_parent, 1);
        sViewsWithIds.put(R.id.fm_section_heading, 2);
        sViewsWithIds.put(R.id.ll_section_heading, 3);
        sViewsWithIds.put(R.id.btn_back_chat, 4);
        sViewsWithIds.put(R.id.iv_radio, 5);
        sViewsWithIds.put(R.id.tv_section_heading, 6);
        sViewsWithIds.put(R.id.progressRadio, 7);
        sViewsWithIds.put(R.id.ll_chat_info_container, 8);
        sViewsWithIds.put(R.id.fm_actual_message_container, 9);
        sViewsWithIds.put(R.id.ll_sync_state_container, 10);
        sViewsWithIds.put(R.id.ll_read_state_container, 11);
        sViewsWithIds.put(R.id.iv_seen_studio, 12);
        sViewsWithIds.put(R.id.tv_studio, 13);
        sViewsWithIds.put(R.id.tv_time_studio, 14);
        sViewsWithIds.put(R.id.ll_delibvered_state_container, 15);
        sViewsWithIds.put(R.id.iv_seen_delivered, 16);
        sViewsWithIds.put(R.id.tv_delivered, 17);
        sViewsWithIds.put(R.id.tv_time_delivered, 18);
    }

    public FragmentChatSyncStateBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 slots cover indices 0 to 18. For example, tv_time_delivered maps to slot 18 and
        // becomes the tvTimeDelivered field.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }

    private FragmentChatSyncStateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments must follow the parent's alphabetical parameter order, so slots are read out
        // of sequence; for example, btnBackChat comes from slot 4 and llChatParent from slot 1.
        super(bindingComponent, root, 0
                , (ImageView) bindings[4]
                , (FrameLayout) bindings[9]
                , (FrameLayout) bindings[2]
                , (ImageView) bindings[5]
                , (ImageView) bindings[16]
                , (ImageView) bindings[12]
                , (LinearLayout) bindings[8]
                , (LinearLayout) bindings[1]
                , (LinearLayout) bindings[15]
                , (LinearLayout) bindings[11]
                , (LinearLayout) bindings[3]
                , (LinearLayout) bindings[10]
                , (MaterialProgressBar) bindings[7]
                , (TextView) bindings[17]
                , (TextView) bindings[6]
                , (TextView) bindings[13]
                , (TextView) bindings[18]
                , (TextView) bindings[14]
        );
        this.mboundView0 = (CoordinatorLayout) bindings[0];
        // Clears the tag that mapBindings used to find the root, which has no ID.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so it can be retrieved from that view later.
        setRootTag(root);
        // Schedules the first bind pass; until it runs, hasPendingBindings returns true.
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
            // Pending from invalidateAll until executeBindings clears the flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // There are no variables to bind, so every ID is accepted and ignored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // There are no bound expressions; clearing the flag is all this pass does.
            mDirtyFlags = 0;
        }
    }
}
