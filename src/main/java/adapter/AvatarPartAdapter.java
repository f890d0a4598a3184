/*
 * Adapts AvatarPartBean items of the single part type given at construction, inflating
 * item_cam_avatar_part for each holder. onItemViewHolderCreated fixes the cell height once per
 * holder, and convert sets the scale type, the picture and the selection frame on every bind.
 * Imported parts come from a Uri through Glide, and built-in parts come from a drawable resource.
 * selectedPosition is public and is read only in convert, so the frame changes only for rebound
 * items.
 */
package adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ScreenUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valtaza.cartoonavatarmaker.lib.core.AvatarPartBean;
import com.valtaza.cartoonavatarmaker.lib.core.AvatarPartType;

import czqf.hhhjj.hdios.R;

/**
 * Parts of one type in a grid of {@code spanCount} square cells; the item at
 * {@code selectedPosition} is framed. Background pictures fill their cell, other parts fit in it.
 */
public class AvatarPartAdapter extends BaseQuickAdapter<AvatarPartBean, BaseViewHolder> {
    /**
     * -1 matches no position, so nothing is framed until it is set.
     */
    public int selectedPosition = -1;
    private final AvatarPartType mPartType;
    private final int mSpanCount;

    public AvatarPartAdapter(AvatarPartType partType, int spanCount) {
        super(R.layout.item_cam_avatar_part);
        mPartType = partType;
        mSpanCount = spanCount;
    }

    @Override
    protected void onItemViewHolderCreated(@NonNull BaseViewHolder viewHolder, int viewType) {
        ViewGroup.LayoutParams lp = viewHolder.itemView.getLayoutParams();
        // Integer division of the screen width by the span count; for example, 1080 px over 4
        // columns gives 270 px per square cell.
        lp.height = ScreenUtils.getScreenWidth() / mSpanCount;
        viewHolder.itemView.setLayoutParams(lp);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, AvatarPartBean item) {
        ImageView iv = holder.getView(R.id.ivPart);
        // The "none" and "add" drawables count as icons, so even in the background list they fit
        // inside the cell instead of being cropped.
        boolean icon = item.getImgId() == R.drawable.ic_cam_none || item.getImgId() == R.drawable.ic_cam_add_72;
        // The scale type is set on every bind because a recycled view keeps whatever the previous
        // item needed.
        iv.setScaleType(mPartType == AvatarPartType.background && !icon
                ? ImageView.ScaleType.CENTER_CROP : ImageView.ScaleType.FIT_CENTER);
        if (item.isImport()) {
            Glide.with(iv).load(item.getUri()).into(iv);
        } else {
            // Clearing cancels any Glide load still pending on this recycled view, which could
            // otherwise finish later and cover the resource image.
            Glide.with(iv).clear(iv);
            iv.setImageResource(item.getImgId());
        }
        holder.getView(R.id.vSelected).setVisibility(
                holder.getAdapterPosition() == selectedPosition ? View.VISIBLE : View.INVISIBLE);
    }
}
