/*
 * Shows one category's templates in a two-column grid and opens the editor with the tapped
 * template. newInstance puts a copy of the list into the arguments. initView reads it back, fills
 * the adapter and shows the no-data layout when the list is empty. A tap passes the template's
 * part to AvatarMakeActivity.start.
 */
package com.valtaza.cartoonavatarmaker.lib.ui;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.layout.binding.AvatarTemplateBaseBinding;

import com.chad.library.adapter.base.BaseQuickAdapter;

import adapter.AvatarTemplateAdapter;

import com.valtaza.cartoonavatarmaker.lib.core.AvatarTemplate;

import czqf.hhhjj.hdios.R;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.base.BaseNoModelFragment;

public class AvatarTemplateFragment extends BaseNoModelFragment<AvatarTemplateBaseBinding> {
    private List<AvatarTemplate> templates;

    @Override
    public void initView() {
        // Unchecked cast, which holds because newInstance stores an ArrayList of AvatarTemplate
        // under this key.
        templates = (List<AvatarTemplate>) getArguments().getSerializable("templates");
        RecyclerView rv = mDataBinding.recyclerView;
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 2);
        rv.setLayoutManager(layoutManager);
        AvatarTemplateAdapter adapter = new AvatarTemplateAdapter(2);
        adapter.setNewInstance(templates);
        adapter.setOnItemClickListener(this);
        rv.setAdapter(adapter);
        // The empty-state layout shows only when the adapter has 0 items and is hidden otherwise.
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
        // The list is kept in the arguments, so the system can make the fragment again.
        Bundle args = new Bundle();
        // The list is copied into an ArrayList, which putSerializable accepts, whatever List type
        // the caller passed, and later changes to the caller's list do not reach the fragment.
        args.putSerializable("templates", new ArrayList<>(templates));
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onItemClickCallback(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // Casts to AvatarTemplateAdapter to get the typed item, then passes its part to start,
        // which hands it to the editor through the static field.
        AvatarMakeActivity.start(getContext(), ((AvatarTemplateAdapter) adapter).getItem(position).part);
    }
}
