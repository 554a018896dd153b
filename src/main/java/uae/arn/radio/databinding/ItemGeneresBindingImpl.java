/*
 * Binds a list-item layout whose root is a RelativeLayout. The constructor locates six views in an
 * already inflated tree, passes five to ItemGeneresBinding and keeps the root privately. No
 * variables are stored and no fields are observed, so mDirtyFlags is the only mutable state:
 * invalidateAll sets it, executeBindings clears it, and hasPendingBindings reports whether it is
 * still set.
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

public class ItemGeneresBindingImpl extends ItemGeneresBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps each view id to its slot in the array that mapBindings fills; slot 0 is reserved
        // for the root, so the ids take slots 1 to 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cv_image, 1);
        sViewsWithIds.put(R.id.image, 2);
        sViewsWithIds.put(R.id.shortDescription, 3);
        sViewsWithIds.put(R.id.by, 4);
        sViewsWithIds.put(R.id.stationName, 5);
    }

    @NonNull
    private final RelativeLayout mboundView0;
    /**
     * Starts with every bit set and becomes 1 when the constructor calls invalidateAll; any
     * nonzero value means a rebind is still owed.
     */
    private long mDirtyFlags = -1L;

    public ItemGeneresBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 6 is one more than the highest slot in sViewsWithIds, which leaves room for
        // the root in slot 0 and the five views found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ItemGeneresBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go to the superclass in the order 4, 1, 2, 3, 5, not in slot order; if the view at
        // an id is not the cast type, a ClassCastException is thrown here.
        super(bindingComponent, root, 0
                , (TextView) bindings[4]
                , (CardView) bindings[1]
                , (ImageView) bindings[2]
                , (TextView) bindings[3]
                , (TextView) bindings[5]
        );
        mboundView0 = (RelativeLayout) bindings[0];
        // Clears the root tag that mapBindings used to find slot 0; setRootTag then records this
        // binding on the root view.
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
        return false;
    }

    @Override
    protected void executeBindings() {
        // No variable values exist to push into views, so a rebind only clears the pending flag.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
