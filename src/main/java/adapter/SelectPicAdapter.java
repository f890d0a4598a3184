/*
 * Binds MediaBean items into item_select_pic: Glide loads each picture from its Uri, and the check
 * mark follows the bean's checked flag on every bind.
 */
package adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import czqf.hhhjj.hdios.R;

import media.MediaBean;

/**
 * The device's pictures in the photo picker; the checked one carries a mark.
 */
public class SelectPicAdapter extends BaseQuickAdapter<MediaBean, BaseViewHolder> {

    public SelectPicAdapter() {
        super(R.layout.item_select_pic);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, MediaBean item) {
        // Glide is tied to the adapter's context rather than to the image view.
        Glide.with(getContext()).load(item.getUri()).into((ImageView) holder.getView(R.id.ivImg));
        // setGone removes the mark for unchecked items; after a flag changes, the item must be
        // rebound for the mark to update.
        holder.setGone(R.id.ivCheck, !item.isChecked());
    }
}
