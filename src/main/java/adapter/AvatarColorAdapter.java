/*
 * Adapts a list of AvatarColorBean for a RecyclerView through BaseQuickAdapter, which inflates
 * item_cam_avatar_color for each holder. onItemViewHolderCreated sizes a cell once when its holder
 * is made, and convert fills it on every bind. selectedPosition is public state that only convert
 * reads, so after a caller changes it, the frame moves only when the old and new items are
 * rebound.
 */
package adapter;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ScreenUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valtaza.cartoonavatarmaker.lib.core.AvatarColorBean;

import czqf.hhhjj.hdios.R;

/**
 * Colour swatches in a grid of {@code spanCount} square cells: a swatch with an image shows it,
 * the others show their colour. The item at {@code selectedPosition} is framed.
 */
public class AvatarColorAdapter extends BaseQuickAdapter<AvatarColorBean, BaseViewHolder> {
    /**
     * -1 matches no adapter position, so no swatch is framed until a caller sets it.
     */
    public int selectedPosition = -1;
    private final int mSpanCount;

    public AvatarColorAdapter(int spanCount) {
        super(R.layout.item_cam_avatar_color);
        mSpanCount = spanCount;
    }

    @Override
    protected void onItemViewHolderCreated(@NonNull BaseViewHolder viewHolder, int viewType) {
        ViewGroup.LayoutParams lp = viewHolder.itemView.getLayoutParams();
        // Cell height is screen width divided by the span count; for example, 1080 px over 5
        // columns gives 216 px. A span count of 0 throws ArithmeticException.
        lp.height = ScreenUtils.getScreenWidth() / mSpanCount;
        viewHolder.itemView.setLayoutParams(lp);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, AvatarColorBean item) {
        ImageView iv = holder.getView(R.id.ivColor);
        // 0 serves as "no image" because Android resource ids are nonzero.
        if (item.imgId != 0) {
            iv.setImageResource(item.imgId);
        } else {
            iv.setImageDrawable(new ColorDrawable(item.color));
        }
        holder.getView(R.id.vSelected).setVisibility(
                holder.getAdapterPosition() == selectedPosition ? View.VISIBLE : View.INVISIBLE);
    }
}
