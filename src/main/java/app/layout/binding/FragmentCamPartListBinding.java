package app.layout.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binding for a fragment that is one RecyclerView (the part and colour lists). With no variables
 * or expressions, it tracks only a pending flag.
 */
public class FragmentCamPartListBinding extends PlainBinding {
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }

    public FragmentCamPartListBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, sViewsWithIds));
    }
    private FragmentCamPartListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        recyclerView = (androidx.recyclerview.widget.RecyclerView) bindings[0];
        ((androidx.recyclerview.widget.RecyclerView) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
