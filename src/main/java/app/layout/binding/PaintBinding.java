/*
 * Binds a drawing screen layout with no variables and no observed fields, so its own work is
 * limited to one dirty bit. The constructor maps twenty slots (root plus nineteen ids), casts each
 * to its view type and passes them to ActivityPaintBinding in that class's parameter order. It
 * then calls invalidateAll, so a later frame runs executeBindings. That method only clears
 * dirtyFlags, and hasPendingBindings reports whether the clear is still pending.
 */
package app.layout.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import czqf.hhhjj.hdios.R;

public class PaintBinding extends ActivityPaintBinding {

    /**
     * Marks bit 0x1 under the lock and requests a rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    /**
     * Reads the flag under the same lock that invalidateAll and executeBindings use.
     */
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
     * No field is observed (count 0), so every notice returns false.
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
        // Ids take slots 1 to 19 in this order. Slot 0 is the root LinearLayout, so 20 is passed
        // to mapBindings. A new id needs a new slot number, a larger size and a matching cast
        // below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.flBack, 1);
        sViewsWithIds.put(R.id.ivBack, 2);
        sViewsWithIds.put(R.id.tvTitle, 3);
        sViewsWithIds.put(R.id.ivSave, 4);
        sViewsWithIds.put(R.id.rlBackground, 5);
        sViewsWithIds.put(R.id.ivPaintImage, 6);
        sViewsWithIds.put(R.id.drawingView, 7);
        sViewsWithIds.put(R.id.txtStickerView, 8);
        sViewsWithIds.put(R.id.ivClear, 9);
        sViewsWithIds.put(R.id.ivUndo, 10);
        sViewsWithIds.put(R.id.ivRedo, 11);
        sViewsWithIds.put(R.id.rvTab, 12);
        sViewsWithIds.put(R.id.sbPenSize, 13);
        sViewsWithIds.put(R.id.rvColor, 14);
        sViewsWithIds.put(R.id.sbEraserSize, 15);
        sViewsWithIds.put(R.id.svFont, 16);
        sViewsWithIds.put(R.id.etInput, 17);
        sViewsWithIds.put(R.id.rvFont, 18);
        sViewsWithIds.put(R.id.rvBackground, 19);
    }

    public PaintBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, null, sViewsWithIds));
    }
    /**
     * Slot and argument order differ. For example, the first argument is the DrawingView from slot
     * 7 and the second the StkEditText from slot 17. The four StkRecycleView arguments come from
     * slots 19, 14, 18 and 12 in that order. The root's tag is cleared once mapping is done.
     */
    private PaintBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.vilyever.drawingview.DrawingView) bindings[7]
            , (stark.common.basic.view.StkEditText) bindings[17]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.FrameLayout) bindings[5]
            , (stark.common.basic.view.container.StkRecycleView) bindings[19]
            , (stark.common.basic.view.container.StkRecycleView) bindings[14]
            , (stark.common.basic.view.container.StkRecycleView) bindings[18]
            , (stark.common.basic.view.container.StkRecycleView) bindings[12]
            , (android.widget.SeekBar) bindings[15]
            , (android.widget.SeekBar) bindings[13]
            , (stark.common.basic.view.container.StkNestedScrollView) bindings[16]
            , (android.widget.TextView) bindings[3]
            , (com.valtaza.imgedit.view.TextStickerView) bindings[8]
            );
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        // Sets this binding as the root view's tag so it can be found from the view.
        setRootTag(root);
        invalidateAll();
    }
    /**
     * -1 until the constructor's invalidateAll sets it to 1.
     */
    public long dirtyFlags = -1;
}
