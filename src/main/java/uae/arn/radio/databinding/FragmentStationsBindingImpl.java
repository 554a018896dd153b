package uae.arn.radio.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import pl.droidsonroids.gif.GifImageView;

import uae.arn.radio.R;

/**
 * Binding for fragment_stations with no variables and no expressions, so rebinding only clears the
 * dirty flag.
 */
public class FragmentStationsBindingImpl extends FragmentStationsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root, found by its layout tag; slots 1 to 10 are views looked up by id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.img_virgin_radio, 1);
        sViewsWithIds.put(R.id.img_tag, 2);
        sViewsWithIds.put(R.id.img_al_khaleejiya, 3);
        sViewsWithIds.put(R.id.img_dubai92, 4);
        sViewsWithIds.put(R.id.img_radio_shoma, 5);
        sViewsWithIds.put(R.id.img_hit, 6);
        sViewsWithIds.put(R.id.img_al_arabia, 7);
        sViewsWithIds.put(R.id.img_city, 8);
        sViewsWithIds.put(R.id.img_dubai_eye, 9);
        sViewsWithIds.put(R.id.img_dubai_dragon, 10);
    }
    @NonNull
    private final RelativeLayout mboundView0;
    /**
     * All bits stay set until the constructor's invalidateAll stores 1. Any nonzero value reports
     * pending bindings.
     */
    private long mDirtyFlags = -1;
    public FragmentStationsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 11 slots: slot 0 for the root and slots 1 to 10 from the id table. Adding an
        // id means raising this count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentStationsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered to match the base parameter order; imgAlArabia is slot 7 and
        // imgVirginRadio is slot 1. No observable fields are tracked.
        super(bindingComponent, root, 0
            , (GifImageView) bindings[7]
            , (GifImageView) bindings[3]
            , (GifImageView) bindings[8]
            , (GifImageView) bindings[4]
            , (GifImageView) bindings[10]
            , (GifImageView) bindings[9]
            , (GifImageView) bindings[6]
            , (GifImageView) bindings[5]
            , (GifImageView) bindings[2]
            , (GifImageView) bindings[1]
            );
        // The root here is a RelativeLayout, so this cast fails if the layout's root type changes.
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the layout tag that picked this binding, so the view is not mapped again.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last, after every field is set, so the first rebind sees a complete binding.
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
