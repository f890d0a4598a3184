/*
 * Abstract holder for a list screen: a back button, a StkRecycleView, a confirm label and an
 * empty-state label, each a final public field set once in the constructor.
 */
package app.layout.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ConfirmListBaseBinding extends ViewDataBinding{
    /**
     * The component, root and field count go to ViewDataBinding. The views arrive already cast by
     * the subclass from its mapped array.
     */
    public ConfirmListBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.FrameLayout backButton, android.widget.RelativeLayout topLayout, stark.common.basic.view.container.StkRecycleView listView, android.widget.TextView confirmText, android.widget.TextView emptyText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.listView = listView;
        this.confirmText = confirmText;
        this.emptyText = emptyText;
    }
    public final android.widget.FrameLayout backButton;
    public final stark.common.basic.view.container.StkRecycleView listView;
    public final android.widget.TextView confirmText;
    public final android.widget.TextView emptyText;
}
