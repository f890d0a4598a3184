/*
 * Abstract holder for a filter item with a rounded image and a selector image, both final public
 * fields set once in the constructor.
 */
package app.layout.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class FilterItemBaseBinding extends ViewDataBinding{
    public FilterItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , stark.common.basic.view.RoundImageView filterImage, android.widget.ImageView filterSelector) {
        super(_bindingComponent, _root, _localFieldCount);
        this.filterImage = filterImage;
        this.filterSelector = filterSelector;
    }
    public final stark.common.basic.view.RoundImageView filterImage;
    public final android.widget.ImageView filterSelector;
}
