/*
 * A bottom-anchored dialog showing a horizontal row of filters: eight camera filters from the
 * Filters enum, labelled by the R.array.filters strings, plus a CartoonFilter. Tapping a row marks
 * it selected in the adapter and passes that row's Filter to the FilterListener. The rows are
 * built in initView once the adapter exists.
 */
package flc.ast.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;

import com.otaliastudios.cameraview.filter.Filter;
import com.otaliastudios.cameraview.filter.Filters;

import com.valtaza.camera.kit.filter.customfilter.CartoonFilter;

import czqf.hhhjj.hdios.R;

import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

import bean.FilterBean;

import app.layout.binding.FilterDialogBinding;

import adapter.FilterAdapter;

import stark.common.basic.base.BaseSmartDialog;

public class FilterDialog extends BaseSmartDialog<FilterDialogBinding> {

    public interface FilterListener {
        // Receives the filter of the tapped item
        void onFilterSelected(Filter filter);
    }

    /**
     * Optional; without it, taps still move the highlight but no filter is delivered.
     */
    private FilterListener listener;

    /**
     * Holds the rows that getFilterData builds and hands to the adapter with setList; taps read
     * them back from the adapter by position.
     */
    private List<FilterBean> mFilterBeanList = new ArrayList<>();
    private FilterAdapter mFilterAdapter;

    public FilterDialog(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_filter_style;
    }

    @Override
    public int getGravity() {
        return Gravity.BOTTOM;
    }

    public void setListener(FilterListener listener) {
        this.listener = listener;
    }

    @Override
    public void initView(View view) {
        mDataBinding.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        mDataBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        mFilterAdapter = new FilterAdapter();
        mDataBinding.recyclerView.setAdapter(mFilterAdapter);
        mFilterAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The redraw happens only when the selection moves, but the listener is called
                // even on a repeat tap of the same row, so selecting it again re-delivers its
                // filter.
                if (mFilterAdapter.selectedPosition != position) {
                    mFilterAdapter.selectedPosition = position;
                    mFilterAdapter.notifyDataSetChanged();
                }
                if (listener != null) {
                    // Reads the filter from the adapter's data, so a position maps to the row
                    // built in getFilterData; for example position 1 yields the instance made from
                    // Filters value 5.
                    Filter filter = mFilterAdapter.getData().get(position).filter;
                    listener.onFilterSelected(filter);
                }
            }
        });
        // Must come after the adapter is created, because getFilterData ends by calling setList on
        // it.
        getFilterData();
    }

    private void getFilterData() {
        // R.array.filters needs at least 8 entries, and Filters at least 15 values. Otherwise the
        // indexing below throws ArrayIndexOutOfBoundsException.
        String[] mainFilter = getContext().getResources().getStringArray(R.array.filters);
        Filters[] basicFilterList = Filters.values();
        // Enum values are picked by position, not in order (0, 5, 2, 3, 4, 14, 6, 8). Reordering
        // Filters changes which filter each row applies. Only this first entry passes true.
        mFilterBeanList.add(new FilterBean(mainFilter[0], basicFilterList[0].newInstance(), R.drawable.filters1, true));
        mFilterBeanList.add(new FilterBean(mainFilter[1], basicFilterList[5].newInstance(), R.drawable.filters2, false));
        mFilterBeanList.add(new FilterBean(mainFilter[2], basicFilterList[2].newInstance(), R.drawable.filters3, false));
        mFilterBeanList.add(new FilterBean(mainFilter[3], basicFilterList[3].newInstance(), R.drawable.filters4, false));
        mFilterBeanList.add(new FilterBean(mainFilter[4], basicFilterList[4].newInstance(), R.drawable.filters5, false));
        mFilterBeanList.add(new FilterBean(mainFilter[5], basicFilterList[14].newInstance(), R.drawable.filters6, false));
        mFilterBeanList.add(new FilterBean(mainFilter[6], basicFilterList[6].newInstance(), R.drawable.filters7, false));
        mFilterBeanList.add(new FilterBean(mainFilter[7], basicFilterList[8].newInstance(), R.drawable.filters8, false));
        // The ninth row uses its own label string and a new CartoonFilter instead of an enum
        // value, so it depends on neither R.array.filters nor the length of Filters.
        mFilterBeanList.add(new FilterBean(getContext().getString(R.string.cartoon_text), new CartoonFilter(), R.drawable.filters9, false));
        mFilterAdapter.setList(mFilterBeanList);
    }
}
