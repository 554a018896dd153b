package uae.arn.radio.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

import uae.arn.radio.R;
import uae.arn.radio.mvp.audiostream.MediaSeekBar;

/**
 * Binding for fragment_all_clips_of_podcast_show with no variables and no expressions, so rebinding
 * only clears the dirty flag.
 */
public class FragmentAllClipsOfPodcastShowBindingImpl extends FragmentAllClipsOfPodcastShowBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root, found by its layout tag; slots 1 to 4 are views looked up by id.
        sViewsWithIds = new SparseIntArray();
        // Slot numbers must match the indexes read in the private constructor; mapBindings gets
        // one more than the highest.
        sViewsWithIds.put(R.id.swipelayoutAllClipsOfPodcastShow, 1);
        sViewsWithIds.put(R.id.recyclerViewClipsOfPodcastShows, 2);
        sViewsWithIds.put(R.id.progressPodcastShowClips, 3);
        sViewsWithIds.put(R.id.seekbar_audio, 4);
    }
    @NonNull
    private final CoordinatorLayout mboundView0;
    /**
     * All bits set, so the binding reports pending bindings until the first executeBindings.
     */
    private long mDirtyFlags = -1;
    public FragmentAllClipsOfPodcastShowBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots: the root at 0 plus the four id views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentAllClipsOfPodcastShowBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base class's field order, not slot order, so the indexes run 3, 2,
        // 4, 1.
        super(bindingComponent, root, 0
            , (MaterialProgressBar) bindings[3]
            , (RecyclerView) bindings[2]
            , (MediaSeekBar) bindings[4]
            , (SwipeRefreshLayout) bindings[1]
            );
        this.mboundView0 = (CoordinatorLayout) bindings[0];
        // Clears the layout tag that picked this binding, so the view is not mapped again.
        this.mboundView0.setTag(null);
        // Stores this binding on the root so DataBindingUtil.getBinding can find it from the view.
        setRootTag(root);
        // Queues the first rebind; with no expressions it only clears the flag.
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
        // The layout declares no variables; any id is reported as set without being stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is watched, so a field change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No expressions to evaluate; clearing the flag is all a rebind does.
            mDirtyFlags = 0;
        }
    }
}
