/*
 * Shows the files in the app's internal data path under /paintFolder as a three-column grid and
 * lets the user view, export, share or delete them. initData lists the folder into
 * PaintRecordAdapter. It runs again after every delete so the grid matches the files on disk.
 * Tapping an item sets up the shared viewer config and opens ImageViewerActivity. Tapping the
 * item's llEdit child opens EditDialog, and its delete action goes through a confirmation dialog.
 * The delete icon empties the whole folder after confirmation.
 */
package flc.ast.activity;

import android.app.ActivityOptions;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import app.layout.binding.DeleteListBaseBinding;

import com.chad.library.adapter.base.BaseQuickAdapter;

import com.blankj.utilcode.util.ToastUtils;
import com.king.image.imageviewer.ImageViewerActivity;
import com.king.image.imageviewer.c_2;

import czqf.hhhjj.hdios.R;

import com.blankj.utilcode.util.CollectionUtils;

import flc.ast.BaseAc;
import flc.ast.dialog.ClearDialog;
import flc.ast.dialog.EditDialog;

import java.io.File;
import java.util.List;

import adapter.PaintRecordAdapter;

import loader.ViewerLoader;

import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.FileP2pUtil;
import stark.common.basic.utils.IntentUtil;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.PathUtils;

public class PaintRecordActivity extends BaseAc<DeleteListBaseBinding> {

    private PaintRecordAdapter mPaintAdapter;

    /**
     * Whole-item taps and child taps both arrive here. A tap on llEdit opens the edit dialog for
     * that position; any other tap opens the viewer.
     */
    @Override
    public void onItemClickCallback(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        c_2 config = c_2.INSTANCE;
        if (view.getId() == R.id.llEdit) {
            showEditDialog(position);
        } else {
            List<File> list = mPaintAdapter.getData();
            // reset the viewer config, then fill it in
            config.a = 0;
            config.b = null;
            config.c = null;
            config.d = false;
            config.e = R.style.ImageViewerTheme;
            config.f = 3;
            config.b = list;
            config.a = position;
            config.d = true;
            config.c = new ViewerLoader(3);
            config.e = R.style.ImageViewerTheme;
            config.f = 1;
            // The viewer is started with the iv_anim_in and iv_anim_out transition animations,
            // passed through ActivityOptions.
            startActivity(new Intent(this, ImageViewerActivity.class),
                ActivityOptions.makeCustomAnimation(this, R.anim.iv_anim_in, R.anim.iv_anim_out).toBundle());
        }
    }

    /**
     * On confirm, deletes everything inside the paint folder and calls initData. If the folder
     * itself still exists, initData finds an empty list and switches to the no-data container.
     */
    private void showClearDialog() {
        ClearDialog clearDialog = new ClearDialog(mContext);
        clearDialog.setListener(new ClearDialog.ConfirmListener() {
            @Override
            public void onConfirm() {
                FileUtils.deleteAllInDir(PathUtils.getInternalAppDataPath() + "/paintFolder");
                initData();
            }
        });
        clearDialog.show();
    }

    /**
     * Deletes only the file at position, shows a toast, then re-lists the folder. The file is
     * looked up when confirm is tapped, using the adapter data at that moment.
     */
    private void showDeleteDialog(int position) {
        ClearDialog clearDialog = new ClearDialog(mContext);
        clearDialog.title = getString(R.string.delete_prompt_hint);
        clearDialog.desc = getString(R.string.delete_desc_hint);
        clearDialog.setListener(new ClearDialog.ConfirmListener() {
            @Override
            public void onConfirm() {
                FileUtils.delete(mPaintAdapter.getItem(position));
                ToastUtils.showShort(R.string.delete_success_hint);
                initData();
            }
        });
        clearDialog.show();
    }

    /**
     * Each action looks up the file at position when it is tapped. Download copies it to public
     * storage through FileP2pUtil, share passes its path to IntentUtil, and delete opens the
     * confirmation dialog.
     */
    private void showEditDialog(final int position) {
        EditDialog editDialog = new EditDialog(mContext);
        editDialog.setListener(new EditDialog.EditListener() {
            @Override
            public void onDownload() {
                FileP2pUtil.copyPrivateImgToPublic(mContext, mPaintAdapter.getItem(position).getPath());
                ToastUtils.showShort(R.string.save_location_text);
            }

            @Override
            public void onShare() {
                IntentUtil.shareFile(mContext, mPaintAdapter.getItem(position).getPath());
            }

            @Override
            public void onDelete() {
                showDeleteDialog(position);
            }
        });
        editDialog.show();
    }


    /**
     * Runs only when the folder exists. Otherwise the adapter and views keep their
     * previous state. The grid and the no-data image are toggled so exactly one of them is
     * visible.
     */
    @Override
    public void initData() {
        if (FileUtils.isFileExists(PathUtils.getInternalAppDataPath() + "/paintFolder")){
            List<File> list = FileUtils.listFilesInDir(PathUtils.getInternalAppDataPath() + "/paintFolder");
            mPaintAdapter.setList(list);
            if (CollectionUtils.isEmpty(list)){
                mDataBinding.listView.setVisibility(View.GONE);
                mDataBinding.noDataContainer.setVisibility(View.VISIBLE);
            } else {
                mDataBinding.listView.setVisibility(View.VISIBLE);
                mDataBinding.noDataContainer.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void initView() {
        // Three-column grid. Both item taps and llEdit child taps are routed to this activity.
        mDataBinding.listView.setLayoutManager(new GridLayoutManager(this, 3));
        mPaintAdapter = new PaintRecordAdapter();
        mDataBinding.listView.setAdapter(mPaintAdapter);
        mPaintAdapter.setOnItemClickListener(this);
        mPaintAdapter.setOnItemChildClickListener(this);
        mPaintAdapter.addChildClickViewIds(R.id.llEdit);
        // backButton and deleteIcon clicks go to onClick below.
        mDataBinding.backButton.setOnClickListener(this);
        mDataBinding.deleteIcon.setOnClickListener(this);
        mPaintAdapter.setOnItemChildClickListener(this);
    }


    @Override
    public void onClick(View v) {
        // Taps that come too soon after the previous one are ignored; flBack closes the screen,
        // ivDelete goes to the clear-all check, and any other id is passed to BaseAc.
        if (FastClickUtil.isFastClick()) return;
        switch (v.getId()) {
            case R.id.flBack:
                onBackPressed();
                break;
            case R.id.ivDelete:
                // Clear-all is offered only when the adapter data is not empty. Otherwise
                // the no-data toast is shown.
                if (!CollectionUtils.isEmpty(mPaintAdapter.getData())) {
                    showClearDialog();
                } else {
                    ToastUtils.showShort(R.string.no_data_hint);
                }
                break;
            default:
                super.onClick(v);
                break;
        }
    }

    @Override
    public int onCreate() {
        return R.layout.activity_paint_record;
    }
}
