/*
 * Connects an ItemNewsBinding to an inflated item_news tree whose root is a RelativeLayout. The
 * constructor locates eight views through sViewsWithIds and hands seven of them to the superclass
 * fields. Nothing is bound or observed. mDirtyFlags only tracks whether a rebind is pending:
 * invalidateAll raises it and schedules a rebind, and executeBindings lowers it.
 */
package uae.arn.radio.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import uae.arn.radio.R;

public class ItemNewsBindingImpl extends ItemNewsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Id-to-slot table for mapBindings; ids occupy slots 1 to 7 and slot 0 holds the root,
        // which is found by its tag instead of by an id.
        sViewsWithIds.put(R.id.cv_image, 1);
        sViewsWithIds.put(R.id.iv_blurr, 2);
        sViewsWithIds.put(R.id.image, 3);
        sViewsWithIds.put(R.id.iv_source, 4);
        sViewsWithIds.put(R.id.shortDescription, 5);
        sViewsWithIds.put(R.id.tv_min_ago, 6);
        sViewsWithIds.put(R.id.stationName, 7);
    }

    @NonNull
    private final RelativeLayout mboundView0;
    /**
     * Begins at -1 and is reset to 1 by invalidateAll in the constructor; hasPendingBindings
     * treats any value other than 0 as pending.
     */
    private long mDirtyFlags = -1L;

    public ItemNewsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots hold the root plus the seven mapped views; if the count were lower than the
        // highest slot plus one, slot 7 would not fit.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ItemNewsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the field order of ItemNewsBinding, not slot order. For example, image
        // comes from slot 3 and ivBlurr from slot 2, even though ivBlurr is the third parameter.
        super(bindingComponent, root, 0
                , (CardView) bindings[1]
                , (ImageView) bindings[3]
                , (ImageView) bindings[2]
                , (ImageView) bindings[4]
                , (TextView) bindings[5]
                , (TextView) bindings[7]
                , (TextView) bindings[6]
        );
        mboundView0 = (RelativeLayout) bindings[0];
        // Removes the tag that marked the root for slot 0; setRootTag afterward links the root
        // view back to this binding.
        mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        // Schedules executeBindings instead of running it inline, so several invalidations before
        // the next frame cost one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Stores nothing and returns true for every variableId, including a null value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
