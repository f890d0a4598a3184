/*
 * Shows a three-column grid of choices for one avatar part type, lets the user pick one, import
 * images as backgrounds, and delete imported items. loadData builds the list from built-in parts,
 * an optional leading "none" item, items imported earlier and kept in AvatarPartImportManager, and
 * for backgrounds a trailing "add" item. Picking an item highlights it and hands it to
 * AvatarMakeActivity.setAvatarPart. Picking "add" opens the system document picker, and
 * onActivityResult sends the result to handleImportAvatarPart, which stores the new items and
 * inserts them before "add". A long press on an imported item asks for confirmation, then removes
 * it from the grid and the manager and keeps the highlight on the same item.
 */
package com.valtaza.cartoonavatarmaker.lib.ui;

import app.layout.binding.FragmentCamPartListBinding;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import adapter.AvatarPartAdapter;

import com.valtaza.cartoonavatarmaker.lib.core.AvatarDataProvider;
import com.valtaza.cartoonavatarmaker.lib.core.AvatarPartBean;
import com.valtaza.cartoonavatarmaker.lib.core.AvatarPartImportManager;
import com.valtaza.cartoonavatarmaker.lib.core.AvatarPartType;

import czqf.hhhjj.hdios.R;

import com.chad.library.adapter.base.listener.OnItemLongClickListener;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.base.GeneralEvtDialog;

public class AvatarPartListFragment extends BaseNoModelFragment<FragmentCamPartListBinding> implements OnItemLongClickListener {
    /**
     * Request code that onActivityResult checks to spot results from the import picker.
     */
    private static final int REQ_IMPORT_AVATAR_PART = 1;
    private AvatarPartAdapter mAdapter;
    private AvatarPartType mPartType;

    @Override
    public void initView() {
        // The cast relies on newInstance having stored an AvatarPartType under this key, and
        // loadData and the adapter both need the type.
        mPartType = (AvatarPartType) getArguments().getSerializable("partType");
        RecyclerView rv = mDataBinding.recyclerView;
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 3);
        rv.setLayoutManager(layoutManager);
        mAdapter = new AvatarPartAdapter(mPartType, 3);
        mAdapter.setOnItemClickListener(this);
        // Long presses go to onItemLongClick, which this class implements.
        mAdapter.setOnItemLongClickListener(this);
        mAdapter.setNewInstance(loadData());
        rv.setAdapter(mAdapter);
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
        AvatarPartBean item = mAdapter.getItem(position);
        // The "add" item is found by its drawable id, and only on the background tab. It returns
        // before the highlight changes, so "add" is never selected.
        if (mPartType == AvatarPartType.background && item.getImgId() == R.drawable.ic_cam_add_72) {
            handleClickImport();
            return;
        }
        if (mAdapter.selectedPosition != position) {
            mAdapter.selectedPosition = position;
            mAdapter.notifyDataSetChanged();
        }
        onSelAvatarPartBean(mAdapter.getItem(position));
    }

    private void handleClickImport() {
        Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        startActivityForResult(intent, REQ_IMPORT_AVATAR_PART);
    }

    /**
     * Each Uri becomes a bean through the import manager, and all beans are stored there before
     * the grid changes, so a later loadData shows them too.
     */
    private void handleImportAvatarPart(List<Uri> uriList) {
        List<AvatarPartBean> avatarPartBeans = new ArrayList<>();
        for (Uri uri : uriList) {
            AvatarPartBean avatarPartBean =
                    AvatarPartImportManager.createImportAvatarPartBean(mPartType, uri);
            avatarPartBeans.add(avatarPartBean);
        }
        AvatarPartImportManager.getsInstance().addAvatarPartBeans(mPartType, avatarPartBeans);

        // insert before the trailing "add" item
        int addIndex = mAdapter.getData().size() - 1;
        mAdapter.addData(addIndex, avatarPartBeans);
        mAdapter.notifyDataSetChanged();
    }

    private void deleteAvatarPart(AvatarPartBean avatarPartBean, View view) {
        // The index is read before remove, because the item can no longer be found once it is
        // gone.
        int position = mAdapter.getData().indexOf(avatarPartBean);
        mAdapter.remove(avatarPartBean);
        // With item 5 highlighted, deleting index 3 moves the highlight to 4, deleting index 5
        // clears it to -1, and deleting a later item leaves it as is.
        if (position == mAdapter.selectedPosition) {
            mAdapter.selectedPosition = -1;
        } else if (position < mAdapter.selectedPosition) {
            mAdapter.selectedPosition--;
        }
        AvatarPartImportManager.getsInstance().delAvatarPartBean(
                mPartType, avatarPartBean);
    }

    private List<AvatarPartBean> loadData() {
        // A copy, so adding "none", imports and "add" changes only this list and not the
        // provider's.
        List<AvatarPartBean> list = new ArrayList<>(AvatarDataProvider.getAvatarPart(mPartType));
        boolean addNoneItem;
        // The listed types get a "none" choice at index 0. Others, such as body, go to default and
        // get no "none" item.
        switch (mPartType) {
            case background:
            case hair:
            case ear:
            case eyebrow:
            case eyeFrame:
            case glasses:
            case feature:
                addNoneItem = true;
                break;
            default:
                addNoneItem = false;
                break;
        }
        if (addNoneItem) {
            list.add(0, new AvatarPartBean(R.drawable.ic_cam_none));
        }
        List<AvatarPartBean> importAvatarPartBeans =
                AvatarPartImportManager.getsInstance().getImportAvatarPartBeans(mPartType);
        // Null means nothing has been imported for this type.
        if (importAvatarPartBeans != null) {
            list.addAll(importAvatarPartBeans);
        }
        // "add" goes last, and handleImportAvatarPart counts on that when it works out its insert
        // index.
        if (mPartType == AvatarPartType.background) {
            list.add(new AvatarPartBean(R.drawable.ic_cam_add_72));
        }
        return list;
    }

    public static AvatarPartListFragment newInstance(AvatarPartType type) {
        AvatarPartListFragment fragment = new AvatarPartListFragment();
        Bundle args = new Bundle();
        args.putSerializable("partType", type);
        fragment.setArguments(args);
        return fragment;
    }

    private void onSelAvatarPartBean(AvatarPartBean avatarPartBean) {
        if (getActivity() instanceof AvatarMakeActivity) {
            ((AvatarMakeActivity) getActivity()).setAvatarPart(mPartType, avatarPartBean);
        }
    }

    @Override
    public boolean onItemLongClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        AvatarPartBean item = mAdapter.getItem(position);
        // Only imported items can be deleted. Returning true consumes the long press, and false
        // leaves it unhandled for built-in items.
        if (item.isImport()) {
            showDelDialog(item);
            return true;
        }
        return false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick gives no RESULT_OK and is ignored.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQ_IMPORT_AVATAR_PART:
                    if (data == null) {
                        return;
                    }
                    // A single pick comes back in getData() and is imported at once. Several picks
                    // come back in ClipData, which is read only when getData() is null.
                    Uri uri = data.getData();
                    List<Uri> uriList = new ArrayList<>();
                    if (uri != null) {
                        uriList.add(uri);
                        handleImportAvatarPart(uriList);
                        return;
                    }
                    ClipData clipData = data.getClipData();
                    if (clipData == null) {
                        return;
                    }
                    // The Uris are collected in ClipData order, and that order is the order they
                    // are inserted.
                    for (int i = 0; i < clipData.getItemCount(); i++) {
                        ClipData.Item item = clipData.getItemAt(i);
                        uri = item.getUri();
                        uriList.add(uri);
                    }
                    handleImportAvatarPart(uriList);
                    break;
            }
        }
    }

    /**
     * Deletion runs only from the dialog's right button, so dismissing the dialog keeps the item.
     */
    private void showDelDialog(AvatarPartBean model) {
        new GeneralEvtDialog.Builder(getActivity())
                .content(getString(R.string.sure_del_this_record))
                .rightBtnListener(view -> deleteAvatarPart(model, view))
                .build()
                .show();
    }
}
