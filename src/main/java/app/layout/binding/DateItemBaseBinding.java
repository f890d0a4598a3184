/*
 * Abstract holder for a list item with a rounded image and date, name and time labels, each a
 * final public field assigned once.
 */
package app.layout.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class DateItemBaseBinding extends ViewDataBinding{
    /**
     * Forwards the component, root and field count to ViewDataBinding and stores the views the
     * subclass casts from its mapped array.
     */
    public DateItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , stark.common.basic.view.RoundImageView imageView, android.widget.LinearLayout llEdit, android.widget.TextView dateText, android.widget.TextView nameText, android.widget.TextView timeText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.dateText = dateText;
        this.nameText = nameText;
        this.timeText = timeText;
    }
    public final stark.common.basic.view.RoundImageView imageView;
    public final android.widget.TextView dateText;
    public final android.widget.TextView nameText;
    public final android.widget.TextView timeText;
}
