/*
 * Binds the podcast fragment layout for data binding. The mapBindings call collects the root view
 * and the views listed in sViewsWithIds into a 12-slot array, and the private constructor casts
 * those slots into the superclass fields. The class has no variables and no observed fields, so
 * its binding cycle only moves mDirtyFlags between set and clear. invalidateAll sets it and
 * requests a rebind, executeBindings clears it, and hasPendingBindings reports whether it is
 * nonzero.
 */
package uae.arn.radio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import uae.arn.radio.R;

public class FragmentPodcastBindingImpl extends FragmentPodcastBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each layout id to its slot in the bindings array, from 1 to 11; slot 0 is left out
     * because the CoordinatorLayout root is placed there.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.swipelayoutAllRadio, 1);
        sViewsWithIds.put(R.id.progressRadio, 2);
        sViewsWithIds.put(R.id.iv_back, 3);
        sViewsWithIds.put(R.id.cv_parent, 4);
        sViewsWithIds.put(R.id.cv_image, 5);
        sViewsWithIds.put(R.id.image, 6);
        sViewsWithIds.put(R.id.tv_playing_podcast_info, 7);
        sViewsWithIds.put(R.id.tv_time_playing, 8);
        sViewsWithIds.put(R.id.seekbar_audio, 9);
        sViewsWithIds.put(R.id.tv_time_total, 10);
        sViewsWithIds.put(R.id.recyclerViewAllRadio, 11);
    }
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    public FragmentPodcastBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 12 is slot 0 for the root plus the eleven mapped ids. A new mapped view needs
        // the next free index and a larger count, or its slot falls outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentPodcastBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the local field count, since nothing is observed. The casts follow the
        // superclass parameter order, not the slot order: bindings[5] (cv_image) comes first and
        // bindings[1] (the swipe layout) comes eighth.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[5]
            , (androidx.cardview.widget.CardView) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[3]
            , (me.zhanghai.android.materialprogressbar.MaterialProgressBar) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (uae.arn.radio.mvp.audiostream.MediaSeekBar) bindings[9]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            );
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Ends construction with the flag set, so the first hasPendingBindings call returns true
        // until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Every read and write of mDirtyFlags happens under this object's lock, so a flag set here
        // is seen by executeBindings and hasPendingBindings on another thread.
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
        // Accepts any id and stores nothing; it reports true whatever is passed.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, no change can mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * All ones until the constructor's invalidateAll replaces it with 0x1. Only zero against
     * nonzero is ever tested.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
