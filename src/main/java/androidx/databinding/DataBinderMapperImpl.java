/*
 * Turns a layout resource id and its inflated view into a new binding object for that layout. A
 * single switch chooses the class; several layouts share one binding class, and any id not listed
 * gives null.
 */
package androidx.databinding;

import android.view.View;

import app.layout.binding.ActivityCamAvatarMakeBinding;
import app.layout.binding.ActivityCamAvatarTemplateBinding;
import app.layout.binding.ActivityHomeBinding;
import app.layout.binding.AvatarTemplateBinding;
import app.layout.binding.CameraFragmentBinding;
import app.layout.binding.CartoonCameraBinding;
import app.layout.binding.ConfirmListBinding;
import app.layout.binding.CreateFragmentBinding;
import app.layout.binding.DateItemBinding;
import app.layout.binding.DeleteListBinding;
import app.layout.binding.EditDialogBinding;
import app.layout.binding.FilterDialogBinding;
import app.layout.binding.FilterItemBinding;
import app.layout.binding.FragmentAvatarBinding;
import app.layout.binding.FragmentCamPartListBinding;
import app.layout.binding.ImageTextBinding;
import app.layout.binding.LayoutCommonNoDataBinding;
import app.layout.binding.MadeItemBinding;
import app.layout.binding.PaintBinding;
import app.layout.binding.SelectorItemBinding;
import app.layout.binding.ShareImageBinding;

import binding.ActivityFormatDetailBinding;
import binding.ActivityImgToCartoonBinding;

import databinding.FormatCreateRecordBinding;

import czqf.hhhjj.hdios.R;

/**
 * The app's layouts and the binding class of each.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Each case builds a new binding, so two calls for the same view give two separate
        // objects.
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
            case R.layout.activity_paint:
                return new PaintBinding(component, view);
            // item_swatch, item_filter, item_record and item_paint_record give the binding types
            // that SwatchAdapter, FilterAdapter, RecordAdapter and PaintRecordAdapter read from
            // their holders.
            case R.layout.item_swatch:
                return new SelectorItemBinding(component, view);
            case R.layout.activity_cam_avatar_template:
                return new ActivityCamAvatarTemplateBinding(component, view);
            case R.layout.activity_cam_avatar_make:
                return new ActivityCamAvatarMakeBinding(component, view);
            // Both template layouts use AvatarTemplateBinding, so each must hold views shaped the
            // way that class reads them.
            case R.layout.fragment_cam_avatar_template:
            case R.layout.fragment_template:
                return new AvatarTemplateBinding(component, view);
            case R.layout.layout_common_no_data:
                return new LayoutCommonNoDataBinding(component, view);
            // Three list layouts share FragmentCamPartListBinding; a view type or id that differs
            // in any one of them breaks the casts in that class.
            case R.layout.fragment_cam_part_list:
            case R.layout.fragment_format_detail_part_list:
            case R.layout.fragment_format_detail_color_list:
                return new FragmentCamPartListBinding(component, view);
            // The two record screens share FormatCreateRecordBinding, with the same shape rule as
            // the shared cases above.
            case R.layout.activity_format_create_record:
            case R.layout.activity_create_record:
                return new FormatCreateRecordBinding(component, view);
            case R.layout.activity_paint_record:
                return new DeleteListBinding(component, view);
            case R.layout.item_record:
                return new DateItemBinding(component, view);
            case R.layout.item_paint_record:
                return new MadeItemBinding(component, view);
            case R.layout.activity_select_photo:
                return new ConfirmListBinding(component, view);
            case R.layout.activity_img_to_cartoon:
                return new ActivityImgToCartoonBinding(component, view);
            case R.layout.activity_cartoon_camera:
                return new CartoonCameraBinding(component, view);
            case R.layout.dialog_filter_style:
                return new FilterDialogBinding(component, view);
            case R.layout.item_filter:
                return new FilterItemBinding(component, view);
            case R.layout.activity_pic_preview:
                return new ShareImageBinding(component, view);
            // A layout with no case gets null, so a caller asking for its binding gets none.
            default:
                return null;
        }
    }
}
