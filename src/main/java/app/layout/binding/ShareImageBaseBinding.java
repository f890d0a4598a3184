/*
 * Abstract holder for an image-sharing screen: a back button, an image view, a share control and a
 * save label, each a final public field.
 */
package app.layout.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ShareImageBaseBinding extends ViewDataBinding{
    /**
     * The component, root and field count go to ViewDataBinding. The views come already cast by
     * the subclass, and the share control is typed as a TextView.
     */
    public ShareImageBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.FrameLayout backButton, android.widget.ImageView imageView, android.widget.TextView shareIcon, android.widget.RelativeLayout topLayout, android.widget.TextView saveText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.imageView = imageView;
        this.shareIcon = shareIcon;
        this.saveText = saveText;
    }
    public final android.widget.FrameLayout backButton;
    public final android.widget.ImageView imageView;
    public final android.widget.TextView shareIcon;
    public final android.widget.TextView saveText;
}
