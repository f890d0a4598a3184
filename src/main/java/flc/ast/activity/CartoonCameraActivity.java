package flc.ast.activity;

import android.graphics.Bitmap;
import android.view.View;

import androidx.annotation.NonNull;

import camera.BitmapReadyCallback;
import camera.CameraCallback;
import camera.CameraCapabilities;
import camera.CameraFailure;

import com.otaliastudios.cameraview.i_2;

import controls.CameraFacing;
import controls.FlashMode;

import czqf.hhhjj.hdios.R;

import app.layout.binding.CartoonCameraBinding;

import flc.ast.BaseAc;
import flc.ast.dialog.FilterDialog;

import sizing.PictureSize;
import sizing.SizeFilter;
import sizing.SizeFilters;

import stark.common.basic.utils.DensityUtil;
import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.FileUtil;

import com.blankj.utilcode.util.ImageUtils;

/**
 * Camera screen that takes a photo, saves it as JPEG under /paintFolder, then opens the preview
 * screen.
 */
public class CartoonCameraActivity extends BaseAc<CartoonCameraBinding> {

    private CameraCapabilities mCameraOptions;
    /**
     * Torch state. It starts false, so the first tap on ivLight turns the torch on.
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
        // Ties the camera view to this activity's lifecycle.
        mDataBinding.cameraView.setLifecycleOwner(this);
        int screenW = DensityUtil.getWith(this);
        int screenH = DensityUtil.getHeight(this);
        // Screen area in pixels. For example, 1080 x 2340 gives 2,527,200.
        int value = screenW * screenH;
        SizeFilter mMaxPicSizeFilter = SizeFilters.maxArea(value);
        // only sizes whose width equals the screen width
        SizeFilter mWhFilter = SizeFilters.matching(size -> size.width == screenW);
        // A picture size is chosen only if it passes both the area filter and the
        // width-equals-screen-width filter.
        SizeFilter filter = SizeFilters.and(mMaxPicSizeFilter, mWhFilter);
        mDataBinding.cameraView.setPictureSize(filter);
        mDataBinding.cameraView.r.add(new CameraCallback() {
            @Override
            public void onPictureTaken(@NonNull i_2 result) {
                //拍照的回调result
                PictureSize size = result.b;
                int width = size.width;
                int height = size.height;
                int screenWidth = DensityUtil.getWith(mContext);
                int screenHeight = DensityUtil.getHeight(mContext);
                // Caps the requested bitmap at the screen size when the picture's area is larger.
                // For example, 3000 x 4000 = 12,000,000 > 2,527,200, so a 1080 x 2340 bitmap is
                // requested.
                if (width * height > screenWidth * screenHeight) {
                    width = screenWidth;
                    height = screenHeight;
                }
                result.a(width, height, new BitmapReadyCallback() {
                    @Override
                    public void onBitmapReady(Bitmap bitmap) {
                        // A new file path is generated for every capture, so earlier photos are
                        // kept.
                        String path = FileUtil.generateFilePath("/paintFolder", ".jpg");
                        ImageUtils.save(bitmap, path, Bitmap.CompressFormat.JPEG, true);
                        // The preview screen reads the path from this static field, so it must be
                        // set before startActivity.
                        PicPreviewActivity.sPhotoPreview = path;
                        startActivity(PicPreviewActivity.class);
                    }
                });
            }

            @Override
            public void onVideoTaken(com.otaliastudios.cameraview.j_2 notice) {
            }

            @Override
            public void onVideoRecordingStart() {
            }

            @Override
            public void onVideoRecordingEnd() {
            }

            @Override
            public void onCameraOpened(@NonNull CameraCapabilities options) {
                //相机开启回调
                updateOnCameraOpened(options);

            }

            @Override
            public void onCameraClosed() {
                //相机关闭
                mCameraOptions = null;

            }

            @Override
            public void onCameraError(@NonNull CameraFailure exception) {
                mCameraOptions = null;

            }
        });

    }

    private void updateOnCameraOpened(CameraCapabilities cameraOptions) {
        mCameraOptions = cameraOptions;
    }

    @Override
    public void onClick(View v) {
        // A rapid repeat tap on any button is dropped before dispatch.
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
                // Ids not handled here go to BaseAc's handling.
                super.onClick(v);
                break;
        }
    }

    private void clickFlash() {
        // Flash only alternates between TORCH and OFF, and the icon's selected state mirrors it.
        mIsSwitch = !mIsSwitch;
        mDataBinding.cameraView.setFlash(mIsSwitch ? FlashMode.TORCH : FlashMode.OFF);
        mDataBinding.ivLight.setSelected(mIsSwitch);
    }

    private void clickSwitchCamera() {
        // Any facing other than BACK switches to BACK. BACK switches to FRONT.
        mDataBinding.cameraView.setFacing(CameraFacing.BACK == mDataBinding.cameraView.getFacing() ? CameraFacing.FRONT : CameraFacing.BACK);
    }

    private void clickTakePicture() {
        // ignore the tap while a capture is still running
        if (mDataBinding.cameraView.h()) return;
        mDataBinding.cameraView.l();
    }

    private void showFilterDialog() {
        FilterDialog filterDialog = new FilterDialog(mContext);
        filterDialog.setListener(new FilterDialog.FilterListener() {

        });
        filterDialog.show();
    }
}
