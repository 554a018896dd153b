/*
 * Wires ItemPodcastsBinding to an inflated item_podcasts tree whose root is a RelativeLayout. The
 * constructor maps six slots, passes five views up to the superclass, keeps the root, and calls
 * invalidateAll to request a first rebind. With no variables or observed fields, a rebind only
 * clears mDirtyFlags, which hasPendingBindings checks.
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

public class ItemPodcastsBindingImpl extends ItemPodcastsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 5 are assigned to the ids here, and slot 0 stays reserved for the root.
        sViewsWithIds.put(R.id.cv_image, 1);
        sViewsWithIds.put(R.id.image, 2);
        sViewsWithIds.put(R.id.shortDescription, 3);
        sViewsWithIds.put(R.id.by, 4);
        sViewsWithIds.put(R.id.stationName, 5);
    }

    @NonNull
    private final RelativeLayout mboundView0;
    /**
     * Holds -1 until the constructor's invalidateAll sets it to 1; it drops to 0 only in
     * executeBindings.
     */
    private long mDirtyFlags = -1L;

    public ItemPodcastsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots cover the root plus the five mapped views, because 5 is the highest slot in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ItemPodcastsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 4 comes first because it fills the by field, which is the first view parameter of
        // ItemPodcastsBinding; the remaining slots follow that class's field order.
        super(bindingComponent, root, 0
                , (TextView) bindings[4]
                , (CardView) bindings[1]
                , (ImageView) bindings[2]
                , (TextView) bindings[3]
                , (TextView) bindings[5]
        );
        mboundView0 = (RelativeLayout) bindings[0];
        // The root tag has served its purpose in mapBindings, so it is cleared before setRootTag
        // stores this binding on the root.
        mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The read happens under the same lock that invalidateAll and executeBindings use when
            // they write.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No value is kept; every variableId is reported as accepted.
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
