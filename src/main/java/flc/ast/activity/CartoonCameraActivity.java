/*
 * Shows a live camera preview limited to screen-sized pictures, saves each shot as a JPEG and
 * opens a preview screen on the saved file. initView wires the buttons and sets up the camera. The
 * camera listener stores the open camera's options and handles finished pictures. Taps go through
 * onClick, which drops rapid repeats and routes to the flash, lens switch, filter or capture
 * actions.
 */
package flc.ast.activity;

import android.graphics.Bitmap;
import android.view.View;

import androidx.annotation.NonNull;

import com.otaliastudios.cameraview.BitmapCallback;
import com.otaliastudios.cameraview.CameraListener;
import com.otaliastudios.cameraview.CameraOptions;
import com.otaliastudios.cameraview.CameraException;

import com.otaliastudios.cameraview.PictureResult;
import com.otaliastudios.cameraview.VideoResult;

import com.otaliastudios.cameraview.controls.Facing;
import com.otaliastudios.cameraview.controls.Flash;
import com.otaliastudios.cameraview.filter.Filter;

import czqf.hhhjj.hdios.R;

import app.layout.binding.CartoonCameraBinding;

import flc.ast.BaseAc;
import flc.ast.dialog.FilterDialog;

import com.otaliastudios.cameraview.size.Size;
import com.otaliastudios.cameraview.size.SizeSelector;
import com.otaliastudios.cameraview.size.SizeSelectors;

import stark.common.basic.utils.DensityUtil;
import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.FileUtil;

import com.blankj.utilcode.util.ImageUtils;

public class CartoonCameraActivity extends BaseAc<CartoonCameraBinding> {

    /**
     * Options of the currently open camera; set when the camera opens and cleared to null when it
     * closes or reports an error.
     */
    private CameraOptions mCameraOptions;
    /**
     * Torch state; it starts false, so the first tap on the light button turns the torch on.
     */
    private boolean mIsSwitch;
    private Boolean mClickBright = true;

    @Override
    public int onCreate() {
        return R.layout.activity_cartoon_camera;
    }

    @Override
    public void initView() {
        mDataBinding.flBack.setOnClickListener(this);
        initCameraView();
        mDataBinding.tvReversal.setOnClickListener(this);
        mDataBinding.tvFilter.setOnClickListener(this);
        mDataBinding.ivLight.setOnClickListener(this);
        mDataBinding.ivShoot.setOnClickListener(this);
    }

    @Override
    public void initData() {
    }

    private void initCameraView() {
        // Binding the view to this activity's lifecycle lets the camera library open and close the
        // camera along with the screen.
        mDataBinding.cameraView.setLifecycleOwner(this);
        int screenW = DensityUtil.getWith(this);
        int screenH = DensityUtil.getHeight(this);
        // Screen area caps the picture size: on a 1080 by 2340 screen the limit is 2,527,200
        // pixels, and with the width filter a size must be at most that area and exactly 1080
        // wide.
        int value = screenW * screenH;
        SizeSelector maxAreaFilter = SizeSelectors.maxArea(value);
        // only sizes whose width equals the screen width
        SizeSelector widthFilter = SizeSelectors.withFilter(size -> size.getWidth() == screenW);
        SizeSelector filter = SizeSelectors.and(maxAreaFilter, widthFilter);
        mDataBinding.cameraView.setPictureSize(filter);
        mDataBinding.cameraView.addCameraListener(new CameraListener() {
            @Override
            public void onPictureTaken(@NonNull PictureResult result) {
                //拍照的回调result
                Size size = result.getSize();
                int width = size.getWidth();
                int height = size.getHeight();
                int screenWidth = DensityUtil.getWith(mContext);
                int screenHeight = DensityUtil.getHeight(mContext);
                // Large captures are shrunk before decoding: a 3000 by 4000 picture (12,000,000
                // pixels) exceeds a 1080 by 2340 screen's 2,527,200, so the bitmap is requested at
                // 1080 by 2340 instead.
                if (width * height > screenWidth * screenHeight) {
                    width = screenWidth;
                    height = screenHeight;
                }
                result.toBitmap(width, height, new BitmapCallback() {
                    @Override
                    public void onBitmapReady(Bitmap bitmap) {
                        // Saves to a generated path in the paint folder; the final true recycles
                        // the bitmap once it is written.
                        String path = FileUtil.generateFilePath("/paintFolder", ".jpg");
                        ImageUtils.save(bitmap, path, Bitmap.CompressFormat.JPEG, true);
                        // The path is handed over through a static field, so it must be set before
                        // the preview screen starts.
                        PicPreviewActivity.sPhotoPreview = path;
                        startActivity(PicPreviewActivity.class);
                    }
                });
            }

            @Override
            public void onVideoTaken(@NonNull VideoResult result) {
            }

            @Override
            public void onVideoRecordingStart() {
            }

            @Override
            public void onVideoRecordingEnd() {
            }

            @Override
            public void onCameraOpened(@NonNull CameraOptions options) {
                //相机开启回调
                updateOnCameraOpened(options);

            }

            @Override
            public void onCameraClosed() {
                //相机关闭
                mCameraOptions = null;

            }

            @Override
            public void onCameraError(@NonNull CameraException exception) {
                mCameraOptions = null;

            }
        });

    }

    private void updateOnCameraOpened(CameraOptions cameraOptions) {
        mCameraOptions = cameraOptions;
    }

    @Override
    public void onClick(View v) {
        // Rapid repeat taps are dropped before any action runs.
        if (FastClickUtil.isFastClick()) return;
        switch (v.getId()) {
            case R.id.flBack:
                onBackPressed();
                break;
            case R.id.tvFilter:
                showFilterDialog();
                break;
            case R.id.tvReversal:
                clickSwitchCamera();
                break;
            case R.id.ivShoot:
                clickTakePicture();
                break;
            case R.id.ivLight:
                clickFlash();
                break;
            default:
                super.onClick(v);
                break;
        }
    }

    private void clickFlash() {
        mIsSwitch = !mIsSwitch;
        mDataBinding.cameraView.setFlash(mIsSwitch ? Flash.TORCH : Flash.OFF);
        mDataBinding.ivLight.setSelected(mIsSwitch);
    }

    private void clickSwitchCamera() {
        // Any facing other than back switches to back, and back switches to front.
        mDataBinding.cameraView.setFacing(Facing.BACK == mDataBinding.cameraView.getFacing() ? Facing.FRONT : Facing.BACK);
    }

    private void clickTakePicture() {
        // ignore the tap while a capture is still running
        if (mDataBinding.cameraView.isTakingPicture()) return;
        mDataBinding.cameraView.takePicture();
    }

    private void showFilterDialog() {
        // A new dialog is built each time, and the chosen filter is applied to the live preview at
        // once.
        FilterDialog filterDialog = new FilterDialog(mContext);
        filterDialog.setListener(new FilterDialog.FilterListener() {
            @Override
            public void onFilterSelected(Filter filter) {
                mDataBinding.cameraView.setFilter(filter);
            }
        });
        filterDialog.show();
    }
}
