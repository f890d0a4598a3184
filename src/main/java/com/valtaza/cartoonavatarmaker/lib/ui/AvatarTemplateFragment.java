package com.valtaza.cartoonavatarmaker.lib.ui;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.layout.binding.AvatarTemplateBaseBinding;

import com.chad.library.adapter.base.BaseQuickAdapter;

import adapter.AvatarTemplateAdapter;

import com.valtaza.cartoonavatarmaker.lib.core.AvatarTemplate;

import czqf.hhhjj.hdios.R;

import java.util.List;

import stark.common.basic.base.BaseNoModelFragment;

/**
 * Two-column grid of templates. Tapping one opens the editor from that template's part.
 */
public class AvatarTemplateFragment extends BaseNoModelFragment<AvatarTemplateBaseBinding> {
    private List<AvatarTemplate> templates;

    @Override
    public void initView() {
        RecyclerView rv = mDataBinding.recyclerView;
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 2);
        rv.setLayoutManager(layoutManager);
        // The adapter is given 2 columns, matching the layout manager.
        AvatarTemplateAdapter adapter = new AvatarTemplateAdapter(2);
        adapter.setNewInstance(templates);
        adapter.setOnItemClickListener(this);
        rv.setAdapter(adapter);
        // The empty view shows only when the adapter has no items.
        mDataBinding.noDataLayout.llNoData.setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void initData() {

    }

    @Override
    public int onCreate() {
        return R.layout.fragment_cam_avatar_template;
    }

    public static AvatarTemplateFragment newInstance(List<AvatarTemplate> templates) {
        AvatarTemplateFragment fragment = new AvatarTemplateFragment();
        // The list is kept only in this field, so the fragment must be made through this factory.
        fragment.templates = templates;
        return fragment;
    }

    @Override
    public void onItemClickCallback(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // The part is handed over through AvatarMakeActivity's static field, not through the
        // Intent.
        AvatarMakeActivity.start(getContext(), ((AvatarTemplate) ((AvatarTemplateAdapter) adapter).getItem(position)).part);
    }
}
