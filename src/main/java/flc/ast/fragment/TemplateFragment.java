/*
 * Shows a two-column grid of AvatarTemplate items received through the fragment arguments. Tapping
 * a template opens FormatDetailActivity with that template's part, and an empty list shows the
 * no-data layout.
 */
package flc.ast.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;

import com.valtaza.cartoonavatarmaker.lib.core.AvatarTemplate;

import czqf.hhhjj.hdios.R;

import flc.ast.activity.FormatDetailActivity;

import java.util.ArrayList;
import java.util.List;

import adapter.AvatarTemplateAdapter;

import app.layout.binding.AvatarTemplateBaseBinding;

import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.utils.FastClickUtil;

public class TemplateFragment extends BaseNoModelFragment<AvatarTemplateBaseBinding> {

    /**
     * Filled in initView from the copy that newInstance stored in the arguments.
     */
    private List<AvatarTemplate> templates;

    /**
     * initView reads templates from the arguments, so instances must be created through this method.
     */
    public static TemplateFragment newInstance(List<AvatarTemplate> templates) {
        TemplateFragment fragment = new TemplateFragment();
        Bundle args = new Bundle();
        // The list is copied into an ArrayList because putSerializable needs a Serializable and
        // the List interface is not one. The copy also keeps later changes to the caller's list
        // out of the arguments.
        args.putSerializable("templates", new ArrayList<>(templates));
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int onCreate() {
        return R.layout.fragment_template;
    }

    @Override
    public void initView() {
        // Unchecked cast of the ArrayList stored by newInstance.
        templates = (List<AvatarTemplate>) getArguments().getSerializable("templates");
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 2);
        mDataBinding.recyclerView.setLayoutManager(layoutManager);
        AvatarTemplateAdapter adapter = new AvatarTemplateAdapter();
        adapter.setNewInstance(templates);
        adapter.setOnItemClickListener(this);
        mDataBinding.recyclerView.setAdapter(adapter);
        adapter.setOnItemChildClickListener(this);

        // Visibility is decided once, from the item count: zero templates show llNoData, and any
        // other count hides it.
        mDataBinding.noDataLayout.llNoData.setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onItemClickCallback(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // Fast repeated taps are ignored so FormatDetailActivity is not started twice.
        if (FastClickUtil.isFastClick()) return;

        // The adapter argument is cast back to AvatarTemplateAdapter to read the tapped template,
        // and only its part is passed on.
        FormatDetailActivity.start(getContext(), ((AvatarTemplateAdapter) adapter).getItem(position).part);
    }
}
