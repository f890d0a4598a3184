package app.layout.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base for a layout with two image-and-label pairs. Every view is fixed at construction and
 * exposed as a final field.
 */
public abstract class ImageTextBaseBinding extends ViewDataBinding{
    public ImageTextBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView firstImage, android.widget.ImageView secondImage, android.widget.TextView firstText, android.widget.TextView secondText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.firstText = firstText;
        this.secondText = secondText;
    }
    public final android.widget.ImageView firstImage;
    public final android.widget.ImageView secondImage;
    public final android.widget.TextView firstText;
    public final android.widget.TextView secondText;
}
