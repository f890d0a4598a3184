package flc.ast.activity;

import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;

import czqf.hhhjj.hdios.R;

import flc.ast.BaseAc;

import java.io.File;

import app.layout.binding.ShareImageBaseBinding;

import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.FileP2pUtil;
import stark.common.basic.utils.IntentUtil;

import z1.f_2;
import z1.n_2;

public class PicPreviewActivity extends BaseAc<ShareImageBaseBinding> {

    /**
     * Static path shared across screens. It must be set before this activity starts, because
     * initData, save and share all read it.
     */
    public static String sPhotoPreview;

    @Override
    public int onCreate() {
        return R.layout.activity_pic_preview;
    }

    @Override
    public void initView() {
        mDataBinding.backButton.setOnClickListener(this);
        mDataBinding.saveText.setOnClickListener(this);
        mDataBinding.shareIcon.setOnClickListener(this);
    }

    @Override
    public void initData() {
        Glide.with(mDataBinding.imageView).load(sPhotoPreview).into(mDataBinding.imageView);
    }

    @Override
    public void onClickCallback(View v) {
        if (v.getId() == R.id.tvSave) {
            FileP2pUtil.copyPrivateImgToPublic(mContext, sPhotoPreview);//写到相册目录

            String srcPath = sPhotoPreview;
            String destPath = n_2.c() + "/cameraFolder" + "/" + f_2.r(sPhotoPreview) + "." + f_2.o(sPhotoPreview);
            File srcFile = f_2.n(srcPath);
            File destFile = f_2.n(destPath);
            // If f_2.n returns null, the second copy is skipped, but the success toast still
            // shows.
            if (srcFile != null) {
                if (srcFile.isDirectory()) {
                    f_2.a(srcFile, destFile, null, false);
                } else {
                    f_2.b(srcFile, destFile, null, false);
                }
            }

            ToastUtils.b(R.string.save_success_to_folder);
            com.blankj.utilcode.util.a_2.a(CartoonCameraActivity.class);

            onBackPressed();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This runs on every destroy, including right after a save, and clears TmpFolder under
        // n_2.c().
        f_2.j(n_2.c() + "/" + "TmpFolder");
    }

    @Override
    public void onClick(View v) {
        // Fast clicks are dropped here, before any id check. The save id is not matched, so it
        // falls through to super.onClick.
        if (FastClickUtil.isFastClick()) return;
        int id = v.getId();
        if (id == R.id.ivShare) {
            IntentUtil.shareFile(mContext, sPhotoPreview);
        } else if (id == R.id.flBack) {
            onBackPressed();
        } else {
            super.onClick(v);
        }
    }
}
