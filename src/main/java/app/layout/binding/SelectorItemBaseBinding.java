/*
 * Abstract holder for an item with a background image and a selector image, both kept as final
 * public fields.
 */
package app.layout.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class SelectorItemBaseBinding extends ViewDataBinding{
    public SelectorItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView backgroundImage, android.widget.ImageView selectorImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backgroundImage = backgroundImage;
        this.selectorImage = selectorImage;
    }
    public final android.widget.ImageView backgroundImage;
    public final android.widget.ImageView selectorImage;
}
