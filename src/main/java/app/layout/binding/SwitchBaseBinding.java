/*
 * Abstract holder for a screen with a back button and a switch icon, both final public fields set
 * in the constructor.
 */
package app.layout.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class SwitchBaseBinding extends ViewDataBinding{
    public SwitchBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.FrameLayout backButton, android.widget.ImageView switchIcon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.switchIcon = switchIcon;
    }
    public final android.widget.FrameLayout backButton;
    public final android.widget.ImageView switchIcon;
}
