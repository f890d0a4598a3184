/*
 * Binds the delete-list layout, which declares no variables, so its state is a single dirty bit.
 * The constructor maps six views by id, passes them to the base class and calls invalidateAll.
 * executeBindings then resets dirtyFlags, and hasPendingBindings reports whether that reset is
 * still outstanding.
 */
package app.layout.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import czqf.hhhjj.hdios.R;

public class DeleteListBinding extends DeleteListBaseBinding {

    /**
     * Sets bit 0x1 under the object lock and schedules executeBindings through requestRebind.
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
     * Nothing is observed here (field count 0), so every notice is declined.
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

    /**
     * These ids take slots 1 to 5 after the root's slot 0, giving the size 6 used by mapBindings.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rlTop, 1);
        sViewsWithIds.put(R.id.flBack, 2);
        sViewsWithIds.put(R.id.ivDelete, 3);
        sViewsWithIds.put(R.id.rvList, 4);
        sViewsWithIds.put(R.id.llNoData, 5);
    }

    public DeleteListBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    /**
     * Arguments follow the base order: back button from slot 2, delete icon 3, no-data container
     * 5, top layout 1, list 4. The root's tag is cleared after mapping.
     */
    private DeleteListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[1]
            , (stark.common.basic.view.container.StkRecycleView) bindings[4]
            );
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        // Stores this binding in the root's tag for lookup from the view.
        setRootTag(root);
        invalidateAll();
    }
    /**
     * Initial -1 is replaced by 1 in the constructor's invalidateAll.
     */
    public long dirtyFlags = -1;
}
