/*
 * Shows the images kept in the app's private cartoon icon folder as a two-column grid with view,
 * save, share and delete actions. initData loads the folder's files into the adapter and shows
 * either the grid or a no-data image. Each delete or clear is followed by another initData call,
 * so the list always reflects what is on disk. A tap on an item opens the image viewer, and a tap
 * on its edit area opens an action menu for that file.
 */
package flc.ast.activity;

import android.app.ActivityOptions;
import android.content.Intent;
import android.view.View;

import adapter.RecordAdapter;

import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.king.image.imageviewer.ImageViewerActivity;
import com.king.image.imageviewer.c_2;

import com.blankj.utilcode.util.CollectionUtils;

import czqf.hhhjj.hdios.R;

import databinding.FormatCreateRecordBinding;

import flc.ast.BaseAc;
import flc.ast.dialog.ClearDialog;
import flc.ast.dialog.EditDialog;

import java.io.File;
import java.util.List;

import loader.ViewerLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;

import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.FileP2pUtil;
import stark.common.basic.utils.IntentUtil;



import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.PathUtils;

public class FormatCreateRecord extends BaseAc<FormatCreateRecordBinding> {

    private RecordAdapter mRecordAdapter;

    @Override
    public int onCreate() {
        return R.layout.activity_format_create_record;
    }


    @Override
    public void initView() {
        // Two columns per row.
        mDataBinding.rvRecord.setLayoutManager(new GridLayoutManager(this, 2));
        mRecordAdapter = new RecordAdapter();
        mDataBinding.rvRecord.setAdapter(mRecordAdapter);
        // Item clicks and edit-area child clicks both land in onItemClickCallback, which separates
        // them by the clicked view's id.
        mRecordAdapter.setOnItemClickListener(this);
        mRecordAdapter.addChildClickViewIds(R.id.llEdit);
        mRecordAdapter.setOnItemChildClickListener(this);
        mDataBinding.flBack.setOnClickListener(this);
        mDataBinding.ivDelete.setOnClickListener(this);
    }

    @Override
    public void initData() {
        // If the cartoon icon folder has never been created, nothing is loaded and the current
        // display stays as it is.
        if (FileUtils.isFileExists(PathUtils.getInternalAppDataPath() + "/cartoonIcon")) {
            List<File> files = FileUtils.listFilesInDir(PathUtils.getInternalAppDataPath() + "/cartoonIcon");
            mRecordAdapter.setList(files);
            // With no files, the grid is hidden and the no-data image is shown.
            if (!CollectionUtils.isEmpty(files)) {
                mDataBinding.rvRecord.setVisibility(View.VISIBLE);
                mDataBinding.ivNoData.setVisibility(View.GONE);
            } else {
                mDataBinding.rvRecord.setVisibility(View.GONE);
                mDataBinding.ivNoData.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (FastClickUtil.isFastClick()) return;
        switch (v.getId()) {
            case R.id.flBack:
                onBackPressed();
                break;
            case R.id.ivDelete:
                // The clear-all dialog appears only when there is something to clear; an empty
                // list just shows a toast.
                if (!CollectionUtils.isEmpty(mRecordAdapter.getData())) {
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
    public void onItemClickCallback(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        c_2 config = c_2.INSTANCE;
        if (view.getId() == R.id.llEdit) {
            showEditDialog(position);
        } else {
            List<File> files = mRecordAdapter.getData();
            // reset the shared viewer settings, then set images, start position, loader and theme
            config.a = 0;
            config.b = null;
            config.c = null;
            config.d = false;
            config.e = R.style.ImageViewerTheme;
            config.f = 3;
            // These values replace the reset ones set just above; the viewer is launched with this
            // second set.
            config.b = files;
            config.a = position;
            config.d = true;
            config.c = new ViewerLoader(3);
            config.e = R.style.ImageViewerTheme;
            config.f = 1;
            // Custom animations play when the viewer opens and closes.
            startActivity(new Intent(this, ImageViewerActivity.class),
                    ActivityOptions.makeCustomAnimation(this, R.anim.iv_anim_in, R.anim.iv_anim_out).toBundle());
        }
    }

    private void showEditDialog(int position) {
        EditDialog dialog = new EditDialog(mContext);
        dialog.setListener(new EditDialog.EditListener() {
            @Override
            public void onDownload() {
                // Copies the file out of private storage to a public location, then shows a toast
                // naming where it went.
                FileP2pUtil.copyPrivateImgToPublic(mContext, mRecordAdapter.getItem(position).getPath());
                ToastUtils.showShort(R.string.save_location_text);
            }

            @Override
            public void onShare() {
                // Shares the image at this path with an empty caption.
                IntentUtil.shareImage(FormatCreateRecord.this, "", mRecordAdapter.getItem(position).getPath());
            }

            @Override
            public void onDelete() {
                // Asks for confirmation before anything is removed.
                showDeleteDialog(position);
            }
        });
        dialog.show();
    }

    private void showDeleteDialog(int position) {
        ClearDialog dialog = new ClearDialog(mContext);
        dialog.title = getString(R.string.delete_prompt_hint);
        dialog.desc = getString(R.string.delete_desc_hint);
        dialog.setListener(new ClearDialog.ConfirmListener() {
            @Override
            public void onConfirm() {
                // Deletes the file at the position captured when the menu opened, then reloads the
                // folder so the grid and placeholder match.
                FileUtils.delete(mRecordAdapter.getItem(position));
                ToastUtils.showShort(R.string.delete_success_hint);
                initData();
            }
        });
        dialog.show();
    }

    private void showClearDialog() {
        ClearDialog dialog = new ClearDialog(mContext);
        dialog.setListener(new ClearDialog.ConfirmListener() {
            @Override
            public void onConfirm() {
                // Removes everything inside the folder and reloads, leaving the no-data image
                // visible.
                FileUtils.deleteAllInDir(PathUtils.getInternalAppDataPath() + "/cartoonIcon");
                initData();
            }
        });
        dialog.show();
    }
}
