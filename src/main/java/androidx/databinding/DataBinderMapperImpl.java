package androidx.databinding;

import android.view.View;

import app.layout.binding.EditDialogBinding;
import app.layout.binding.ImageTextBinding;

import czqf.hhhjj.hdios.R;

/**
 * The app's layouts and the binding class of each.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        switch (layoutId) {
            case R.layout.dialog_clear_style:
                return new ImageTextBinding(component, view);
            case R.layout.dialog_edit_style:
                return new EditDialogBinding(component, view);
            default:
                return null;
        }
    }
}
