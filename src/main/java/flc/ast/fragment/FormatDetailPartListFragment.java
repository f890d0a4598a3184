/*
 * Shows parts for one AvatarPartType. loadData merges the built-in parts from AvatarDataProvider,
 * an optional leading none entry, parts imported earlier through AvatarPartImportManager, and, for
 * backgrounds only, a trailing add entry. A tap on the add entry opens the system document picker;
 * any other tap updates selectedPosition and sends the bean to FormatDetailActivity.setAvatarPart.
 * Picked images return in onActivityResult, where they become beans that are stored in the import
 * manager and inserted before the add entry. A long press on an imported bean offers deletion,
 * which removes it from both the adapter and the manager and shifts the selection.
 */
package flc.ast.fragment;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemLongClickListener;

import com.blankj.utilcode.util.ToastUtils;
import com.valtaza.cartoonavatarmaker.lib.core.AvatarDataProvider;
import com.valtaza.cartoonavatarmaker.lib.core.AvatarPartBean;
import com.valtaza.cartoonavatarmaker.lib.core.AvatarPartImportManager;
import com.valtaza.cartoonavatarmaker.lib.core.AvatarPartType;

import czqf.hhhjj.hdios.R;

import flc.ast.activity.FormatDetailActivity;

import java.util.ArrayList;
import java.util.List;

import adapter.AvatarPartAdapter;

import app.layout.binding.FragmentCamPartListBinding;

import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.base.GeneralEvtDialog;

public class FormatDetailPartListFragment extends BaseNoModelFragment<FragmentCamPartListBinding>
    implements OnItemLongClickListener {

    /**
     * Set from the arguments in initView. It chooses the data set, decides whether the none and
     * add entries appear, and is the key used with the import manager.
     */
    private AvatarPartType mPartType;

    private AvatarPartAdapter mAdapter;

    @Override
    public int onCreate() {
        return R.layout.fragment_format_detail_part_list;
    }

    @Override
    public void initView() {
        mPartType = (AvatarPartType) getArguments().getSerializable("partType");
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 4);
        mDataBinding.recyclerView.setLayoutManager(layoutManager);
        mAdapter = new AvatarPartAdapter(mPartType, 3);
        mAdapter.setOnItemClickListener(this);
        mAdapter.setOnItemLongClickListener(this);
        mAdapter.setNewInstance(loadData());
        mDataBinding.recyclerView.setAdapter(mAdapter);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onItemClickCallback(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        AvatarPartBean item = mAdapter.getItem(position);
        // The add entry is matched by image id and only for backgrounds. It opens the import flow
        // and never becomes the selection.
        if (mPartType == AvatarPartType.background && item.getImgId() == R.drawable.ic_cam_add_72) {
            handleClickImport();
            return;
        }

        // The grid is redrawn only when the selection changes.
        if (mAdapter.selectedPosition != position) {
            mAdapter.selectedPosition = position;
            mAdapter.notifyDataSetChanged();
        }
        onSelAvatarPartBean(mAdapter.getItem(position));
    }

    private List<AvatarPartBean> loadData() {
        // The provider's result is copied into a new ArrayList, so inserting the none and add
        // entries leaves the provider's list untouched.
        List<AvatarPartBean> list = new ArrayList<>(AvatarDataProvider.getAvatarPart(mPartType));
        boolean isNeedAddNone;
        // Only these seven types get a none entry at index 0; every other type starts with its
        // first built-in part.
        switch (mPartType) {
            case eyebrow:
            case eyeFrame:
            case glasses:
            case hair:
            case background:
            case ear:
            case feature:
                isNeedAddNone = true;
                break;
            default:
                isNeedAddNone = false;
                break;
        }
        if (isNeedAddNone) {
            list.add(0, new AvatarPartBean(R.drawable.ic_cam_none));
        }

        // A null result from the manager is treated as no imports and skipped.
        List<AvatarPartBean> importedList = AvatarPartImportManager.getsInstance().getImportAvatarPartBeans(mPartType);
        if (importedList != null) {
            list.addAll(importedList);
        }

        // The add entry is appended last, and the import insertion relies on this. For example,
        // with none, 10 built-ins and 2 imports, the add entry sits at index 13.
        if (mPartType == AvatarPartType.background) {
            list.add(new AvatarPartBean(R.drawable.ic_cam_add_72));
        }

        return list;
    }

    /**
     * initView reads mPartType from the arguments, so instances must be created through this method.
     */
    public static FormatDetailPartListFragment newInstance(AvatarPartType partType) {
        FormatDetailPartListFragment fragment = new FormatDetailPartListFragment();
        Bundle args = new Bundle();
        args.putSerializable("partType", partType);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The instanceof check turns selection into a no-op when the host is another activity or
     * getActivity returns null.
     */
    private void onSelAvatarPartBean(AvatarPartBean avatarPartBean) {
        if (getActivity() instanceof FormatDetailActivity) {
            ((FormatDetailActivity) getActivity()).setAvatarPart(mPartType, avatarPartBean);
        }
    }

    @Override
    public boolean onItemLongClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // Only imported parts can be deleted; returning false for built-in parts leaves the long
        // press unconsumed.
        AvatarPartBean avatarPartBean = mAdapter.getItem(position);
        if (avatarPartBean.isImport()) {
            showDelDialog(avatarPartBean);
            return true;
        }
        return false;
    }

    private void showDelDialog(AvatarPartBean avatarPartBean) {
        new GeneralEvtDialog.Builder(getActivity())
            .content(getString(R.string.sure_del_this_record))
            .rightBtnListener(view -> delAvatarPart(avatarPartBean, view))
            .build()
            .show();
    }

    private void delAvatarPart(AvatarPartBean bean, View view) {
        // The index is read before removal so the selection can be adjusted. With the selection at
        // 5, deleting index 2 moves it to 4, deleting index 5 clears it to -1, and deleting index
        // 7 leaves it at 5.
        int position = mAdapter.getData().indexOf(bean);
        mAdapter.remove(bean);
        if (position == mAdapter.selectedPosition) {
            mAdapter.selectedPosition = -1;
        } else if (position < mAdapter.selectedPosition) {
            mAdapter.selectedPosition--;
        }
        AvatarPartImportManager.getsInstance().delAvatarPartBean(mPartType, bean);
    }

    /**
     * The request code that onActivityResult matches to recognise the import result.
     */
    private static final int REQ_IMPORT_AVATAR_PART = 1;

    public void handleClickImport() {
        // With ACTION_OPEN_DOCUMENT and EXTRA_ALLOW_MULTIPLE the user can pick several images. A
        // single pick usually arrives in getData, and several arrive in getClipData.
        Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        startActivityForResult(intent, REQ_IMPORT_AVATAR_PART);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed picks return without any change.
        if (resultCode != Activity.RESULT_OK){
            return;
        }
        switch (requestCode) {
            case REQ_IMPORT_AVATAR_PART:
                if (data == null) {
                    return;
                }
                ToastUtils.showShort(R.string.bg_add_success_text);
                Uri sourceUri = data.getData();
                List<Uri> avatarPartImageFiles = new ArrayList<>();
                // A single URI in getData is imported alone. When getData is null, the URI of
                // every ClipData item is collected instead, and a missing ClipData ends the
                // import.
                if (sourceUri != null) {
                    avatarPartImageFiles.add(sourceUri);
                    handleImportAvatarPart(avatarPartImageFiles);
                } else {
                    ClipData clipData = data.getClipData();
                    if (clipData == null) {
                        return;
                    }

                    for (int i = 0; i < clipData.getItemCount(); i++) {
                        ClipData.Item item = clipData.getItemAt(i);
                        Uri uri = item.getUri();
                        avatarPartImageFiles.add(uri);
                    }

                    handleImportAvatarPart(avatarPartImageFiles);
                }

                break;
            default:
                break;
        }
    }

    /**
     * Each URI becomes a bean through the import manager, the batch is saved under mPartType, and
     * then the batch is added to the adapter.
     */
    private void handleImportAvatarPart(List<Uri> avatarPartImageFiles) {
        List<AvatarPartBean> avatarPartBeans = new ArrayList<>();
        for (Uri imagePath : avatarPartImageFiles) {
            AvatarPartBean avatarPartBean =
                AvatarPartImportManager.createImportAvatarPartBean(mPartType, imagePath);
            avatarPartBeans.add(avatarPartBean);
        }

        // Import is reached only from the background add entry, so size - 1 below is that entry's
        // index. With 14 items, the new beans go in at 13 and the add entry moves back to the end.
        AvatarPartImportManager.getsInstance().addAvatarPartBeans(mPartType, avatarPartBeans);

        // Insert before the trailing add entry
        mAdapter.addData(mAdapter.getData().size() - 1, avatarPartBeans);
        mAdapter.notifyDataSetChanged();
    }

}
