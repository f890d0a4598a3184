/*
 * Abstract holder for a screen built from an included no-data layout and a RecyclerView, keeping
 * both as final public fields while ViewDataBinding receives the component, root and field count.
 */
package app.layout.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class AvatarTemplateBaseBinding extends ViewDataBinding{
    public AvatarTemplateBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LayoutCommonNoDataBinding noDataLayout, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.noDataLayout = noDataLayout;
        this.recyclerView = recyclerView;
    }
    public final LayoutCommonNoDataBinding noDataLayout;
    public final RecyclerView recyclerView;
}
