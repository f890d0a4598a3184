package app.layout.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base for a dialog with a title, a description, and cancel and confirm icons. Every view is fixed
 * at construction and exposed as a final field.
 */
public abstract class ImageTextBaseBinding extends ViewDataBinding{
    public ImageTextBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView cancelIcon, android.widget.ImageView confirmIcon, android.widget.TextView titleText, android.widget.TextView descText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cancelIcon = cancelIcon;
        this.confirmIcon = confirmIcon;
        this.titleText = titleText;
        this.descText = descText;
    }
    public final android.widget.ImageView cancelIcon;
    public final android.widget.ImageView confirmIcon;
    public final android.widget.TextView titleText;
    public final android.widget.TextView descText;
}
