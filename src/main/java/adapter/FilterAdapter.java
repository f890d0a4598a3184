/*
 * Binds FilterBean items into item_filter through a data-binding holder: each row shows its
 * preview drawable, and its marker is visible only when the row's layout position equals the
 * public selectedPosition.
 */
package adapter;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import app.layout.binding.FilterItemBinding;
import bean.FilterBean;
import czqf.hhhjj.hdios.R;

/**
 * Filter rows of the camera's filter dialog: the filter's preview image, with a marker under the
 * selected one.
 */
public class FilterAdapter extends BaseQuickAdapter<FilterBean, BaseDataBindingHolder<FilterItemBinding>> {

    /**
     * Starts at 0, so the first filter is marked before the user picks one.
     */
    public int selectedPosition = 0;

    public FilterAdapter() {
        super(R.layout.item_filter);
    }

    @Override
    protected void convert(@NonNull BaseDataBindingHolder<FilterItemBinding> holder, FilterBean item) {
        FilterItemBinding binding = holder.getDataBinding();
        binding.filterImage.setImageResource(item.imgId);
        // INVISIBLE keeps the marker's space, so rows do not change size as the selection moves.
        binding.filterSelector.setVisibility(holder.getLayoutPosition() == selectedPosition ? View.VISIBLE : View.INVISIBLE);
    }
}
