/*
 * Shows a three-column grid of colour choices for one avatar colour type and passes the chosen
 * colour to the editor activity. initView reads the type from the arguments that newInstance
 * stores and fills the adapter from getColorBeans. A tap on any item except the trailing picker
 * item sends that bean's colour to AvatarMakeActivity.setColor through onSelColor. A tap on the
 * picker item opens a ColorPicker, and its callback reaches the same onSelColor path through
 * pickColor.
 */
package com.valtaza.cartoonavatarmaker.lib.ui;

import app.layout.binding.FragmentCamPartListBinding;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import adapter.AvatarColorAdapter;

import com.valtaza.cartoonavatarmaker.lib.core.AvatarColorBean;
import com.valtaza.cartoonavatarmaker.lib.core.AvatarColorType;
import com.valtaza.cartoonavatarmaker.lib.core.AvatarConst;
import com.valtaza.colorpicker.lib.ColorPicker;

import czqf.hhhjj.hdios.R;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.base.BaseNoModelFragment;

public class AvatarColorListFragment extends BaseNoModelFragment<FragmentCamPartListBinding> {

    /**
     * Besides the items, the adapter holds selectedPosition, which marks the highlighted cell.
     */
    private AvatarColorAdapter mAdapter;
    /**
     * Read once in initView and sent with every colour, so the activity knows which part to
     * recolour.
     */
    private AvatarColorType mColorType;
    /**
     * Created on the first tap of the picker item and reused after that, so its listener is set
     * only once.
     */
    private ColorPicker mColorPicker;

    @Override
    public void initView() {
        // The cast relies on newInstance having stored an AvatarColorType under this key, and the
        // type must be known before getColorBeans builds the list.
        mColorType = (AvatarColorType) getArguments().getSerializable("colorType");
        RecyclerView rv = mDataBinding.recyclerView;
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 3);
        rv.setLayoutManager(layoutManager);
        // The adapter gets 3, the same value as the grid's span count.
        mAdapter = new AvatarColorAdapter(3);
        mAdapter.setOnItemClickListener(this);
        mAdapter.setNewInstance(getColorBeans(mColorType));
        rv.setAdapter(mAdapter);
    }

    private void showColorPicker() {
        if (mColorPicker == null) {
            mColorPicker = new ColorPicker(getContext());
            mColorPicker.setListener(this::pickColor);
        }
        mColorPicker.show();
    }

    @Override
    public void initData() {

    }

    @Override
    public int onCreate() {
        return R.layout.fragment_cam_part_list;
    }

    @Override
    public void onItemClickCallback(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // The highlight moves before the item is checked, so the picker item can be highlighted
        // too, and the list is redrawn only when the selection really changes.
        if (mAdapter.selectedPosition != position) {
            mAdapter.selectedPosition = position;
            mAdapter.notifyDataSetChanged();
        }
        AvatarColorBean colorBean = mAdapter.getItem(position);
        // The picker item is found by its drawable id, not by its position.
        if (colorBean.imgId == R.drawable.ic_cam_color_pick) {
            showColorPicker();
            return;
        }
        onSelColor(colorBean.color);
    }

    /**
     * Target of the picker listener, so a custom colour follows the same path as a preset one.
     */
    private void pickColor(int color) {
        onSelColor(color);
    }

    /**
     * The type is kept in the arguments, so the system can make the fragment again.
     */
    public static AvatarColorListFragment newInstance(AvatarColorType type) {
        AvatarColorListFragment fragment = new AvatarColorListFragment();
        Bundle args = new Bundle();
        args.putSerializable("colorType", type);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * If the fragment is not attached, getActivity() gives null and instanceof is false, so the
     * colour is dropped without error, as it is under any other host.
     */
    private void onSelColor(int color) {
        if (getActivity() instanceof AvatarMakeActivity) {
            ((AvatarMakeActivity) getActivity()).setColor(mColorType, color);
        }
    }

    /**
     * Builds the list as "none" at index 0, then the type's preset colours in AvatarConst order,
     * then the picker last. Five presets give seven items, with the picker at index 6. Only preset
     * beans get a colour, and the "none" and picker beans get only an imgId.
     */
    private List<AvatarColorBean> getColorBeans(AvatarColorType type) {
        List<AvatarColorBean> avatarColorBeans = new ArrayList<>();
        AvatarColorBean noneColorBean = new AvatarColorBean();
        noneColorBean.imgId = R.drawable.ic_cam_none;
        avatarColorBeans.add(noneColorBean);
        for (Integer color : AvatarConst.getColorsByType(type)) {
            AvatarColorBean colorBean = new AvatarColorBean();
            colorBean.color = color;
            avatarColorBeans.add(colorBean);
        }
        AvatarColorBean colorPickBean = new AvatarColorBean();
        colorPickBean.imgId = R.drawable.ic_cam_color_pick;
        avatarColorBeans.add(colorPickBean);
        return avatarColorBeans;
    }
}
