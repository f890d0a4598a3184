/*
 * Abstract holder for a made-item view that keeps a rounded image and a name label as final public
 * fields.
 */
package app.layout.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class MadeItemBaseBinding extends ViewDataBinding{
    /**
     * ViewDataBinding receives the component, root and field count. Only the image and the name
     * label are stored from the view arguments.
     */
    public MadeItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , stark.common.basic.view.RoundImageView imageView, android.widget.LinearLayout llEdit, android.widget.TextView tvMade, android.widget.TextView nameText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.nameText = nameText;
    }
    public final stark.common.basic.view.RoundImageView imageView;
    public final android.widget.TextView nameText;
}
