/*
 * Binds each CreateItemBean into item_create by showing its thumbnail, which is a drawable
 * resource id, in the ivThumbnail image view.
 */
package adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import bean.CreateItemBean;
import czqf.hhhjj.hdios.R;

/**
 * The drawing page's grid of pictures, each shown by its thumbnail.
 */
public class CreateAdapter extends BaseQuickAdapter<CreateItemBean, BaseViewHolder> {

    public CreateAdapter() {
        super(R.layout.item_create);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, CreateItemBean item) {
        // No size or selection is handled here; the layout alone decides how the thumbnail fits.
        holder.setImageResource(R.id.ivThumbnail, item.thumbnail);
    }
}
