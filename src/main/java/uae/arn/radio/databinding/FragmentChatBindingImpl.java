/*
 * Concrete binding for fragment_chat. A static table gives each view ID a slot in a 26-entry
 * array; mapBindings fills that array by walking the root, and the private constructor casts each
 * slot into the parent's field. There are no variables to bind, so the dirty flag only records
 * whether a pass is pending, and executeBindings clears it without touching any view. The
 * constructor ends with invalidateAll, which schedules that first, empty pass.
 */
package uae.arn.radio.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.gsconrad.richcontentedittext.RichContentEditText;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

import uae.arn.radio.R;

public class FragmentChatBindingImpl extends FragmentChatBinding  {

    /**
     * Null because the layout has no included layouts that need bindings of their own.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is absent from this table because mapBindings puts the root there. The
        // constructor reads slot 0 as llChatParent.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fm_section_heading, 1);
        sViewsWithIds.put(R.id.ll_section_heading, 2);
        sViewsWithIds.put(R.id.btn_back_chat, 3);
        sViewsWithIds.put(R.id.iv_radio, 4);
        sViewsWithIds.put(R.id.tv_section_heading, 5);
        sViewsWithIds.put(R.id.progressRadio, 6);
        sViewsWithIds.put(R.id.fm_chat_space, 7);
        sViewsWithIds.put(R.id.rl_chat_space, 8);
        sViewsWithIds.put(R.id.sv_chat_content, 9);
        sViewsWithIds.put(R.id.ll_chat_output, 10);
        sViewsWithIds.put(R.id.rl_chat_rv_container, 11);
        sViewsWithIds.put(R.id.recyclerViewAllRadiosToChat, 12);
        sViewsWithIds.put(R.id.mList, 13);
        sViewsWithIds.put(R.id.previewView, 14);
        sViewsWithIds.put(R.id.previewImage, 15);
        sViewsWithIds.put(R.id.wvPreviewGIF, 16);
        sViewsWithIds.put(R.id.previewPlayButton, 17);
        sViewsWithIds.put(R.id.previewClose, 18);
        sViewsWithIds.put(R.id.ll_bottom_input, 19);
        sViewsWithIds.put(R.id.iv_chat_input_gallery, 20);
        sViewsWithIds.put(R.id.et_chat_input_text, 21);
        sViewsWithIds.put(R.id.iv_chat_input_camera, 22);
        sViewsWithIds.put(R.id.fab_chat_send, 23);
        sViewsWithIds.put(R.id.popupAdsContainer, 24);
        sViewsWithIds.put(R.id.popupAds, 25);
    }

    public FragmentChatBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 26 covers slots 0 to 25 and must stay above the highest index in sViewsWithIds, or
        // mapBindings has nowhere to store that view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private FragmentChatBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed, which matches onFieldChange always
        // returning false.
        super(bindingComponent, root, 0
            , (ImageView) bindings[3]
            , (RichContentEditText) bindings[21]
            , (FloatingActionButton) bindings[23]
            , (FrameLayout) bindings[7]
            , (FrameLayout) bindings[1]
            , (ImageView) bindings[22]
            , (ImageView) bindings[20]
            , (ImageView) bindings[4]
            , (RelativeLayout) bindings[19]
            , (LinearLayout) bindings[10]
            , (LinearLayout) bindings[0]
            , (LinearLayout) bindings[2]
            , (RecyclerView) bindings[13]
            , (FrameLayout) bindings[25]
            , (FrameLayout) bindings[24]
            , (ImageButton) bindings[18]
            , (ImageView) bindings[15]
            , (ImageButton) bindings[17]
            , (FrameLayout) bindings[14]
            , (MaterialProgressBar) bindings[6]
            , (RecyclerView) bindings[12]
            , (RelativeLayout) bindings[11]
            , (RelativeLayout) bindings[8]
            , (ScrollView) bindings[9]
            , (TextView) bindings[5]
            , (WebView) bindings[16]
            );
        // Clears the tag left on the root view, then setRootTag records this binding on the root.
        this.llChatParent.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets bit 0, the only flag in use, so hasPendingBindings reports true until
                // executeBindings runs.
                mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings rather than running it immediately.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the same lock that invalidateAll and executeBindings use to write it, so
            // a concurrent reset is not missed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any variable ID and stores nothing, since this binding has no variable fields to
        // hold it.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole pass; no view is updated.
            mDirtyFlags = 0;
        }
    }

    /**
     * Starts with all bits set until the constructor's invalidateAll narrows it to 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
