/*
 * Abstract holder for a deletable list screen: a back button, a delete icon, a no-data container
 * and a StkRecycleView, each kept in a final public field.
 */
package app.layout.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class DeleteListBaseBinding extends ViewDataBinding{
    /**
     * ViewDataBinding gets the component, root and field count. The views are cast by the subclass
     * from its mapped array before they reach here.
     */
    public DeleteListBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.FrameLayout backButton, android.widget.ImageView deleteIcon, android.widget.LinearLayout noDataContainer, android.widget.RelativeLayout topLayout, stark.common.basic.view.container.StkRecycleView listView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.deleteIcon = deleteIcon;
        this.noDataContainer = noDataContainer;
        this.listView = listView;
    }
    public final android.widget.FrameLayout backButton;
    public final android.widget.ImageView deleteIcon;
    public final android.widget.LinearLayout noDataContainer;
    public final stark.common.basic.view.container.StkRecycleView listView;
}
