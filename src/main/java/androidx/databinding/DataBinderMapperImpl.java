package androidx.databinding;

import android.view.View;

import app.layout.binding.ActivityHomeBinding;
import app.layout.binding.CameraFragmentBinding;
import app.layout.binding.CreateFragmentBinding;
import app.layout.binding.EditDialogBinding;
import app.layout.binding.FragmentFormatDetailColorListBinding;
import app.layout.binding.FragmentFormatDetailPartListBinding;
import app.layout.binding.FragmentAvatarBinding;
import app.layout.binding.ImageTextBinding;

import binding.ActivityFormatDetailBinding;

import czqf.hhhjj.hdios.R;

/**
 * The app's layouts and the binding class of each.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        switch (layoutId) {
            case R.layout.activity_home:
                return new ActivityHomeBinding(component, view);
            case R.layout.fragment_avatar:
                return new FragmentAvatarBinding(component, view);
            case R.layout.fragment_camera:
                return new CameraFragmentBinding(component, view);
            case R.layout.fragment_create:
                return new CreateFragmentBinding(component, view);
            case R.layout.dialog_clear_style:
                return new ImageTextBinding(component, view);
            case R.layout.dialog_edit_style:
                return new EditDialogBinding(component, view);
            case R.layout.activity_format_detail:
                return new ActivityFormatDetailBinding(component, view);
            case R.layout.fragment_format_detail_part_list:
                return new FragmentFormatDetailPartListBinding(component, view);
            case R.layout.fragment_format_detail_color_list:
                return new FragmentFormatDetailColorListBinding(component, view);
            default:
                return null;
        }
    }
}
