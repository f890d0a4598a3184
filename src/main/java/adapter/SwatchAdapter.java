package adapter;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import app.layout.binding.SelectorItemBinding;
import czqf.hhhjj.hdios.R;

/**
 * Colour swatches. Item 0 is a drawable id (the picker icon), the others are colours. Pen and text
 * colours are round; background colours are outlined squares so light ones show on white. The
 * selected swatch carries a ring.
 */
public class SwatchAdapter extends BaseQuickAdapter<Integer, BaseDataBindingHolder<SelectorItemBinding>> {
    public int selectedPos = 0;
    public boolean isBackground;

    public SwatchAdapter() {
        super(R.layout.item_swatch);
    }

    @Override
    protected void convert(@NonNull BaseDataBindingHolder<SelectorItemBinding> holder, Integer item) {
        SelectorItemBinding binding = holder.getDataBinding();
        int position = holder.getAdapterPosition();
        if (position == 0) {
            binding.backgroundImage.setImageResource(item);
        } else {
            GradientDrawable swatch = new GradientDrawable();
            swatch.setColor(item);
            if (isBackground) {
                swatch.setShape(GradientDrawable.RECTANGLE);
                swatch.setStroke(2, Color.LTGRAY);
            } else {
                swatch.setShape(GradientDrawable.OVAL);
            }
            binding.backgroundImage.setImageDrawable(swatch);
        }
        binding.selectorImage.setVisibility(position == selectedPos ? View.VISIBLE : View.INVISIBLE);
    }
}
