/*
 * Fills the five ItemRadioBinding view fields from an inflated item_radio tree. Unlike the other
 * item bindings in this package, this root is a LinearLayout. The constructor maps six slots,
 * casts them, clears the root tag, registers the binding and requests a rebind. No variables are
 * bound, so mDirtyFlags is the only state; hasPendingBindings reads it and executeBindings clears
 * it.
 */
package uae.arn.radio.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import uae.arn.radio.R;

public class ItemRadioBindingImpl extends ItemRadioBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 5 belong to these ids; slot 0 is kept for the root.
        sViewsWithIds.put(R.id.cv_image, 1);
        sViewsWithIds.put(R.id.image, 2);
        sViewsWithIds.put(R.id.shortDescription, 3);
        sViewsWithIds.put(R.id.by, 4);
        sViewsWithIds.put(R.id.stationName, 5);
    }

    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Every bit set at first; the constructor's invalidateAll turns it into 1.
     */
    private long mDirtyFlags = -1L;

    public ItemRadioBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root in slot 0 plus the five views in slots 1 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ItemRadioBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the order 4, 1, 2, 3, 5 so that by, cvImage, image, shortDescription
        // and stationName each receive the view with the matching id.
        super(bindingComponent, root, 0
                , (TextView) bindings[4]
                , (CardView) bindings[1]
                , (ImageView) bindings[2]
                , (TextView) bindings[3]
                , (TextView) bindings[5]
        );
        // Casting to LinearLayout throws a ClassCastException if the layout's root is some other
        // type.
        mboundView0 = (LinearLayout) bindings[0];
        mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        // The rebind is only scheduled here, and executeBindings runs later to clear the flag.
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
        synchronized (this) {
            // The flag is cleared without touching any view, because there is nothing to bind.
            mDirtyFlags = 0;
        }
    }
}
