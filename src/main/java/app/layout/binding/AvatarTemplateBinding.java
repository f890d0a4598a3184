/*
 * Binds a layout with a root FrameLayout holding an included no-data layout and a RecyclerView,
 * with no variables of its own. The constructor maps the view tree once into a three-slot array,
 * links the included binding as a contained child and calls invalidateAll, so a later frame runs
 * executeBindings. dirtyFlags is the shared state. invalidateAll and the child's field changes set
 * bits in it under the object lock, hasPendingBindings reads it, and executeBindings clears it
 * before flushing the child's own pending bindings.
 */
package app.layout.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import czqf.hhhjj.hdios.R;

public class AvatarTemplateBinding extends AvatarTemplateBaseBinding {

    /**
     * Bit 0x2 marks a full refresh. The included binding is invalidated as well, so it is flushed
     * in the same pass.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2;
        }
        noDataLayout.invalidateAll();
        requestRebind();
    }

    /**
     * Returns true while this binding or the included one still has bits set.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (noDataLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * Field id 0 is the included no-data binding, reserved by the localFieldCount of 1 passed in
     * the constructor. Any other id is ignored.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutCommonNoData((LayoutCommonNoDataBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, the all-properties notice, sets bit 0x1 and returns true so a rebind is
     * scheduled. Any other id returns false and leaves the flags unchanged.
     */
    private boolean onChangeLayoutCommonNoData(LayoutCommonNoDataBinding LayoutCommonNoData, int fieldId) {
        // field id 0 means all properties changed
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * The flags are cleared before the child runs, so a change raised during that pass sets a
     * fresh bit and is handled on the next frame.
     */
    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(noDataLayout);
    }

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Three slots: 0 is the root FrameLayout, 1 receives the included layout's binding from
        // this table, and 2 the RecyclerView found by id below.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"layout_common_no_data"},
            new int[] {1},
            new int[] {R.layout.layout_common_no_data});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rvContainer, 2);
    }

    /**
     * mapBindings fills the three-slot array before the private constructor casts it. A view of
     * the wrong type in the layout fails there with a ClassCastException.
     */
    public AvatarTemplateBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    /**
     * localFieldCount is 1 so that field id 0 can carry change notices from the included binding.
     */
    private AvatarTemplateBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (LayoutCommonNoDataBinding) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        // Makes the child route its rebind requests through this binding instead of scheduling its
        // own.
        setContainedBinding(this.noDataLayout);
        ((android.widget.FrameLayout) bindings[0]).setTag("layout/fragment_cam_avatar_template_0");
        // Stores this binding as the root view's tag so it can be looked up from the view. The
        // root's layout tag was set just before.
        setRootTag(root);
        invalidateAll();
    }
    /**
     * Starts at -1, every bit set, until the constructor's invalidateAll sets it to 2.
     */
    public long dirtyFlags = -1;
    /**
     * Passes the owner on to the included binding too, so both follow the same lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        noDataLayout.setLifecycleOwner(lifecycleOwner);
    }
}
