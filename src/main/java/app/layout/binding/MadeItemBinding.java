/*
 * Binds an item layout with no variables, so its binding state is one dirty bit. The constructor
 * maps five views by id under a root FrameLayout, passes four to the base class and calls
 * invalidateAll. executeBindings then resets dirtyFlags, and hasPendingBindings reports whether
 * that is still due.
 */
package app.layout.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import czqf.hhhjj.hdios.R;

public class MadeItemBinding extends MadeItemBaseBinding {

    /**
     * Sets bit 0x1 under the lock, then lets the framework schedule executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * Field count 0 means no observed field can report a change.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 4 come from these ids and slot 0 is the root, so mapBindings is asked for 5.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ivImage, 1);
        sViewsWithIds.put(R.id.tvName, 2);
        sViewsWithIds.put(R.id.tvMade, 3);
        sViewsWithIds.put(R.id.llEdit, 4);
    }

    public MadeItemBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    /**
     * The base order differs from slot order: the image is slot 1, the edit container 4, the made
     * label 3 and the name label 2. The root FrameLayout's tag is then cleared.
     */
    private MadeItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (stark.common.basic.view.RoundImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        ((android.widget.FrameLayout) bindings[0]).setTag(null);
        // Records this binding as the root view's tag.
        setRootTag(root);
        invalidateAll();
    }
    /**
     * Stays -1 until invalidateAll in the constructor sets it to 1.
     */
    public long dirtyFlags = -1;
}
