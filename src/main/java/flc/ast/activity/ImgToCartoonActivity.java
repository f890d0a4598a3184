/*
 * Shows a picked photo, rotated upright by its EXIF orientation and scaled to fit the image view,
 * then runs a cartoon model over it through the controller bound to that view. The photo path
 * arrives in a static field, and re-choosing a photo updates that field in onActivityResult and
 * repeats initData. Loading happens in two delayed UI-thread steps: first the image is decoded and
 * sized, then the model is applied. A loading dialog stays up until the model reports that it has
 * been applied, or until decoding fails.
 */
package flc.ast.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.ActivityUtils;

import com.valtaza.cartoonutil.lib.BaseController;
import com.valtaza.cartoonutil.lib.CartoonsController;
import com.valtaza.cartoonutil.lib.utils.ImgUtil;

import czqf.hhhjj.hdios.R;

import binding.ActivityImgToCartoonBinding;

import androidx.exifinterface.media.ExifInterface;

import flc.ast.BaseAc;

import java.io.InputStream;
import java.util.Objects;

import stark.common.basic.utils.FastClickUtil;

public class ImgToCartoonActivity extends BaseAc<ActivityImgToCartoonBinding> {

    /**
     * Path of the photo to load; it is set before this activity starts and replaced on a
     * successful re-choose.
     */
    public static String cartoonImagePath;
    private CartoonsController cartoonsController;
    /**
     * Size of the image view's first layout, -1 until captured. It is kept afterwards because
     * initData resizes the view to the bitmap, and a re-chosen photo must still be fitted to the
     * original bounds.
     */
    private int defWidth = -1, defHeight = -1;

    @Override
    public int onCreate() {
        return R.layout.activity_img_to_cartoon;
    }

    @Override
    public void initView() {
        mDataBinding.flBack.setOnClickListener(this);
        mDataBinding.tvSave.setOnClickListener(this);
        mDataBinding.tvReChoose.setOnClickListener(this);
    }

    @Override
    public void initData() {
        mDataBinding.imageView.setVisibility(View.VISIBLE);
        // A new controller is created on each run of initData, including after a re-choose.
        cartoonsController = new CartoonsController(mContext, mDataBinding.imageView);
        showDialog(getString(R.string.loading_tips));
        // The delay gives the image view time to be laid out before its width and height are read.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (defWidth < 0) {
                    defWidth = mDataBinding.imageView.getWidth();
                    defHeight = mDataBinding.imageView.getHeight();
                }
                int width = defWidth;
                int height = defHeight;
                Bitmap bitmap = null;
                try {
                    // read the EXIF orientation to know how far to rotate the decoded image
                    InputStream stream = ImgUtil.Companion.openInputStream(cartoonImagePath, true);
                    int degree;
                    if (stream != null) {
                        // Any other orientation, including the mirrored ones, is treated as no
                        // rotation.
                        int orientation = new ExifInterface(stream).getAttributeInt(ExifInterface.TAG_ORIENTATION,
                                ExifInterface.ORIENTATION_NORMAL);
                        if (orientation == ExifInterface.ORIENTATION_ROTATE_180) {
                            degree = 180;
                        } else if (orientation == ExifInterface.ORIENTATION_ROTATE_90) {
                            degree = 90;
                        } else if (orientation == ExifInterface.ORIENTATION_ROTATE_270) {
                            degree = 270;
                        } else {
                            degree = 0;
                        }
                    } else {
                        degree = 0;
                    }
                    if (stream != null) {
                        stream.close();
                    }
                    // The first pass reads only the image dimensions, without allocating pixels.
                    BitmapFactory.Options boundsOptions = new BitmapFactory.Options();
                    boundsOptions.inJustDecodeBounds = true;
                    InputStream boundsStream = ImgUtil.Companion.openInputStream(cartoonImagePath, true);
                    BitmapFactory.decodeStream(boundsStream, null, boundsOptions);
                    if (boundsStream != null) {
                        boundsStream.close();
                    }
                    int outWidth = boundsOptions.outWidth;
                    int outHeight = boundsOptions.outHeight;
                    BitmapFactory.Options decodeOptions = new BitmapFactory.Options();
                    decodeOptions.inPreferredConfig = Bitmap.Config.ARGB_8888;
                    // Picks the subsampling factor from the larger ratio. For example, a 4000x3000
                    // photo in a 1000x800 view gives max(4, 3) = 4, which decodes to about
                    // 1000x750. A photo smaller than the view gives 0, which the decoder treats as
                    // 1. A zero view width or height makes this division throw, and the catch
                    // below then leads to the dismissed dialog.
                    decodeOptions.inSampleSize = Math.max(outWidth / width, outHeight / height);
                    InputStream decodeStream = ImgUtil.Companion.openInputStream(cartoonImagePath, true);
                    Bitmap decoded = BitmapFactory.decodeStream(decodeStream, null, decodeOptions);
                    if (decodeStream != null) {
                        decodeStream.close();
                    }
                    if (degree != 0) {
                        Matrix rotateMatrix = new Matrix();
                        rotateMatrix.postRotate(degree);
                        // A 90 or 270 degree rotation swaps width and height, so the fit below
                        // uses the rotated size.
                        Bitmap rotatedBitmap = Bitmap.createBitmap(decoded, 0, 0, decoded.getWidth(), decoded.getHeight(),
                                rotateMatrix, true);
                        // createBitmap may return its input unchanged, so the source is recycled
                        // only when a new bitmap was made.
                        if (!Objects.equals(decoded, rotatedBitmap)) {
                            decoded.recycle();
                        }
                        decoded = rotatedBitmap;
                    }
                    Matrix matrix = new Matrix();
                    float srcWidth = decoded.getWidth();
                    float srcHeight = decoded.getHeight();
                    // CENTER scales uniformly so that the whole image fits. For example, 1000x750
                    // into 1080x1500 gives min(1.08, 2.0) = 1.08 and a 1080x810 result. values[0]
                    // and values[4] are the x and y scale factors.
                    matrix.setRectToRect(new RectF(0.0F, 0.0F, srcWidth, srcHeight), new RectF(0.0F, 0.0F, width, height),
                            Matrix.ScaleToFit.CENTER);
                    float[] values = new float[9];
                    matrix.getValues(values);
                    bitmap = Bitmap.createScaledBitmap(decoded, (int) (decoded.getWidth() * values[0]),
                            (int) (decoded.getHeight() * values[4]), true);
                    if (!Objects.equals(bitmap, decoded)) {
                        decoded.recycle();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (bitmap == null) {
                    dismissDialog();
                    return;
                }
                // The view is resized to match the bitmap exactly.
                ViewGroup.LayoutParams layoutParams = mDataBinding.imageView.getLayoutParams();
                layoutParams.width = bitmap.getWidth();
                layoutParams.height = bitmap.getHeight();
                mDataBinding.imageView.setLayoutParams(layoutParams);
                // The view receives its own copy of the bitmap.
                mDataBinding.imageView.setImageSrc(bitmap.copy(bitmap.getConfig(), bitmap.isMutable()), true);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The dialog stays up until the model reports that it has been applied.
                        cartoonsController.applyCartoonsModel(new BaseController.ApplyListener() {
                            @Override
                            public void onApplied() {
                                dismissDialog();
                            }
                        });
                    }
                }, 500L);
            }
        }, 500L);
    }

    @Override
    public void onClickCallback(View view) {
        if (view.getId() == R.id.tvSave) {
            // The view's width over height is passed to save; after initData it equals the fitted
            // bitmap's ratio.
            float ratio = mDataBinding.imageView.getWidth() * 1f / mDataBinding.imageView.getHeight();
            cartoonsController.save(ratio, new BaseController.SaveListener() {});
        }
    }

    @Override
    public void onClick(View v) {
        if (FastClickUtil.isFastClick())return;
        int id = v.getId();
        if (id == R.id.flBack) {
            // Back also finishes SelectPhotoActivity, so the user does not land on the picker
            // again.
            ActivityUtils.finishActivity(SelectPhotoActivity.class);
            onBackPressed();
        } else if (id == R.id.tvReChoose) {
            // The flag is read by SelectPhotoActivity; request code 200 is not checked when the
            // result arrives.
            SelectPhotoActivity.sHasAgain = true;
            startActivityForResult(new Intent(mContext, SelectPhotoActivity.class), 200);
        } else {
            super.onClick(v);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the result code is checked. The new path comes from the "data" extra, and initData
        // reruns with the original view bounds still held in defWidth and defHeight.
        if (resultCode == RESULT_OK) {
            cartoonImagePath = data.getStringExtra("data");
            initData();
        }
    }
}
