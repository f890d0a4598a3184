/*
 * Binds the drawing screen's tool names into item_paint_title. Every bind compares the holder's
 * position with the public selectedPos and sets the text, the selected state, the weight and the
 * colour to match.
 */
package adapter;

import android.graphics.Typeface;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import czqf.hhhjj.hdios.R;

/**
 * The drawing screen's tool titles; the selected tool is shown bold in the accent colour.
 */
public class TitleAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    /**
     * Starts at 0, so the first title is highlighted before any tool is picked.
     */
    public int selectedPos = 0;

    public TitleAdapter() {
        super(R.layout.item_paint_title);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, String item) {
        boolean selected = holder.getAdapterPosition() == selectedPos;
        TextView tv = holder.getView(R.id.tvName);
        tv.setText(item);
        // Sets the view's selected state, which state lists in the layout can also use.
        tv.setSelected(selected);
        tv.setTypeface(null, selected ? Typeface.BOLD : Typeface.NORMAL);
        // Colour and weight are written in both branches because a recycled view keeps the
        // previous item's styling.
        tv.setTextColor(getContext().getResources().getColor(selected ? R.color.paint_selected : R.color.paint_text));
    }
}
