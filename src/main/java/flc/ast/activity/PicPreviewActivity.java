/*
 * Shows the image at the static path sPhotoPreview, which a caller must set before this screen
 * opens, and lets the user share it, go back, or save it. Saving writes the image to the public
 * gallery and also copies it into the app's cameraFolder. It then closes CartoonCameraActivity and
 * this screen. Every destroy empties TmpFolder in internal app data.
 */
package flc.ast.activity;

import android.view.View;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;

import czqf.hhhjj.hdios.R;

import flc.ast.BaseAc;

import java.io.File;

import app.layout.binding.ShareImageBaseBinding;

import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.FileP2pUtil;
import stark.common.basic.utils.IntentUtil;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.PathUtils;

public class PicPreviewActivity extends BaseAc<ShareImageBaseBinding> {

    /**
     * Static and shared by initData, the save branch and share, so it must hold a path before the
     * screen is created; nothing in this class clears it.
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

            // Rebuilds the same file name under cameraFolder by joining the name without extension
            // and the extension with a dot; for example "/x/a.b.png" gives "a.b" and "png", so the
            // target is ".../cameraFolder/a.b.png".
            String destPath = PathUtils.getInternalAppDataPath() + "/cameraFolder/" + FileUtils.getFileNameNoExtension(sPhotoPreview) + "." + FileUtils.getFileExtension(sPhotoPreview);
            File srcFile = FileUtils.getFileByPath(sPhotoPreview);
            File destFile = FileUtils.getFileByPath(destPath);
            // If getFileByPath returns null, the second copy is skipped, but the success toast still
            // shows.
            if (srcFile != null) {
                FileUtils.copy(srcFile, destFile);
            }

            ToastUtils.showShort(R.string.save_success_to_folder);
            // Finishing CartoonCameraActivity before going back removes the camera screen from the
            // back stack as well, so back does not return to it.
            ActivityUtils.finishActivity(CartoonCameraActivity.class);

            onBackPressed();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This runs on every destroy, including right after a save, and clears TmpFolder under
        // PathUtils.getInternalAppDataPath().
        FileUtils.deleteAllInDir(PathUtils.getInternalAppDataPath() + "/TmpFolder");
    }

    @Override
    public void onClick(View v) {
        // Rapid repeat taps are dropped before any id is checked, so share or back cannot fire
        // twice in a row.
        if (FastClickUtil.isFastClick()) return;
        int id = v.getId();
        if (id == R.id.ivShare) {
            IntentUtil.shareFile(mContext, sPhotoPreview);
        } else if (id == R.id.flBack) {
            onBackPressed();
        } else {
            // Ids not handled here, including the save control, are passed on to BaseAc's onClick.
            super.onClick(v);
        }
    }
}
