/*
 * Wraps an included no-data view whose only bound view is its own root, a LinearLayout held in
 * llNoData. With sViewsWithIds null, mapBindings fills a one-slot array with just the root, so no
 * child views are looked up.
 */
package app.layout.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binding for the included no-data view, whose root is llNoData.
 */
public class LayoutCommonNoDataBinding extends PlainBinding {
    public final android.widget.LinearLayout llNoData;

    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }

    public LayoutCommonNoDataBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, sViewsWithIds));
    }
    private LayoutCommonNoDataBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        llNoData = (android.widget.LinearLayout) bindings[0];
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Marks a rebind as pending; with nothing bound, the rebind only clears PlainBinding's
        // flag.
        invalidateAll();
    }
}
