/*
 * Lays out AvatarTemplate items as square cells of item_cam_avatar_template, one AvatarView per
 * cell. Cell height is fixed once when a holder is created, and each bind hands the template's
 * part to that cell's AvatarView.
 */
package adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ScreenUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valtaza.cartoonavatarmaker.lib.core.AvatarTemplate;
import com.valtaza.cartoonavatarmaker.lib.core.AvatarView;

import czqf.hhhjj.hdios.R;

/**
 * Template previews in a grid of {@code spanCount} square cells across the screen.
 */
public class AvatarTemplateAdapter extends BaseQuickAdapter<AvatarTemplate, BaseViewHolder> {
    private final int mSpanCount;

    public AvatarTemplateAdapter() {
        // With no argument, the grid uses two columns, so on a 1080 px screen each cell is 540 px
        // tall.
        this(2);
    }

    public AvatarTemplateAdapter(int spanCount) {
        super(R.layout.item_cam_avatar_template);
        mSpanCount = spanCount;
    }

    @Override
    protected void onItemViewHolderCreated(@NonNull BaseViewHolder viewHolder, int viewType) {
        ViewGroup.LayoutParams lp = viewHolder.itemView.getLayoutParams();
        // Height is screen width over the span count; this gives square cells only when the grid
        // spans the full screen width.
        lp.height = ScreenUtils.getScreenWidth() / mSpanCount;
        viewHolder.itemView.setLayoutParams(lp);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, AvatarTemplate item) {
        // Drawing the template is left to AvatarView.setTemplatePart.
        holder.<AvatarView>getView(R.id.avatarView).setTemplatePart(item.part);
    }
}
