/*
 * Fills the six ItemNewsMenuBinding view fields from an inflated item_news_menu tree whose root is
 * a RelativeLayout. Construction maps seven slots, casts each one, clears the root tag, registers
 * this binding on the root and requests a first rebind. There are no variables or observed fields,
 * so the only work on rebind is resetting mDirtyFlags, which hasPendingBindings reads.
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

public class ItemNewsMenuBindingImpl extends ItemNewsMenuBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Assigns slots 1 to 6 to the view ids, leaving slot 0 for the root layout.
        sViewsWithIds.put(R.id.cv_image, 1);
        sViewsWithIds.put(R.id.iv_blurr, 2);
        sViewsWithIds.put(R.id.image, 3);
        sViewsWithIds.put(R.id.iv_source, 4);
        sViewsWithIds.put(R.id.shortDescription, 5);
        sViewsWithIds.put(R.id.tv_min_ago, 6);
    }

    @NonNull
    private final RelativeLayout mboundView0;
    /**
     * Any nonzero value marks a pending rebind; it starts at -1 and the constructor sets it to 1.
     */
    private long mDirtyFlags = -1L;

    public ItemNewsMenuBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: one for the root and one for each of the six mapped ids, with 6 being the
        // highest slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ItemNewsMenuBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The views are reordered to the superclass parameter order: slot 1 becomes cvImage, slot
        // 3 becomes image, slot 2 becomes ivBlurr, and slots 4 to 6 follow in order.
        super(bindingComponent, root, 0
                , (CardView) bindings[1]
                , (ImageView) bindings[3]
                , (ImageView) bindings[2]
                , (ImageView) bindings[4]
                , (TextView) bindings[5]
                , (TextView) bindings[6]
        );
        mboundView0 = (RelativeLayout) bindings[0];
        // The root's lookup tag is no longer needed once mapBindings has placed the root in slot
        // 0.
        mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Updated under the instance lock because hasPendingBindings and executeBindings may
            // run on different threads.
            mDirtyFlags = 1;
        }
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
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every field, since nothing is registered for observation.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
