/*
 * Tests the cartoon camera screen on a 200 x 300 dp mdpi display, so 1 dp is 1 pixel and the
 * screen is 200 x 300 pixels, the bound the capping checks rely on. The first test drives flash,
 * facing and the filter dialog through the screen's buttons. The capture tests need no camera:
 * takePicture taps shoot, pulls CameraView's private listener list by reflection, and hands the
 * single listener a PictureResult wrapping a black JPEG of the requested size. It then polls the
 * looper until PicPreviewActivity is started and returns that intent, while the saved file's path
 * is read back from PicPreviewActivity.sPhotoPreview.
 */
package flc.ast.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.PathUtils;
import com.otaliastudios.cameraview.CameraListener;
import com.otaliastudios.cameraview.CameraView;
import com.otaliastudios.cameraview.PictureResult;
import com.otaliastudios.cameraview.controls.Facing;
import com.otaliastudios.cameraview.controls.Flash;
import com.otaliastudios.cameraview.controls.PictureFormat;
import com.otaliastudios.cameraview.filters.BlackAndWhiteFilter;
import com.otaliastudios.cameraview.size.Size;
import com.valtaza.camera.kit.filter.customfilter.CartoonFilter;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import adapter.FilterAdapter;
import czqf.hhhjj.hdios.R;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w200dp-h300dp-mdpi")
public class CartoonCameraActivityTest {

    /**
     * Every tap in this class goes through here; 600 ms of simulated time passes first, enough to
     * clear the 500 ms window, and due tasks run.
     */
    private static void click(android.app.Activity activity, int id) {
        // FastClickUtil drops a second click within 500 ms
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        activity.findViewById(id).performClick();
    }

    @Test
    public void cameraScreenTogglesFlashFacingAndAppliesFilter() {
        CartoonCameraActivity activity = Robolectric.buildActivity(CartoonCameraActivity.class).setup().get();
        CameraView cameraView = activity.findViewById(R.id.cameraView);

        click(activity, R.id.ivLight);
        assertEquals(Flash.TORCH, cameraView.getFlash());
        assertTrue(activity.findViewById(R.id.ivLight).isSelected());
        click(activity, R.id.ivLight);
        assertEquals(Flash.OFF, cameraView.getFlash());
        assertFalse(activity.findViewById(R.id.ivLight).isSelected());

        // The starting facing is not asserted, so the test records the state after one tap and
        // expects the second tap to land on the opposite value.
        click(activity, R.id.tvReversal);
        Facing first = cameraView.getFacing();
        click(activity, R.id.tvReversal);
        assertEquals(first == Facing.BACK ? Facing.FRONT : Facing.BACK, cameraView.getFacing());

        click(activity, R.id.tvFilter);
        RecyclerView list = ShadowDialog.getLatestDialog().findViewById(R.id.rvFilter);
        // The list's items are bound only after the looper runs.
        shadowOf(Looper.getMainLooper()).idle();
        FilterAdapter adapter = (FilterAdapter) list.getAdapter();
        // Nine filters, the last of them the cartoon filter.
        assertEquals(9, adapter.getItemCount());
        assertTrue(adapter.getData().get(8).filter instanceof CartoonFilter);
        // Tapping position 2 must both set the camera's filter and move the selection marker.
        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        assertTrue(cameraView.getFilter() instanceof BlackAndWhiteFilter);
        assertEquals("Black and white", adapter.getData().get(2).name);
        // The adapter's refresh is laid out only after this, so the selector views are read
        // afterwards.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, list.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.ivFilterSelector).getVisibility());
        assertEquals(View.INVISIBLE, list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ivFilterSelector).getVisibility());
    }

    @Test
    public void pictureIsSavedCappedAtScreenAndPreviewOpens() throws Exception {
        Intent next = takePicture(400, 600);
        String path = PicPreviewActivity.sPhotoPreview;
        assertTrue(path.startsWith(PathUtils.getInternalAppDataPath() + "/paintFolder/") && path.endsWith(".jpg"));
        byte[] head = java.nio.file.Files.readAllBytes(new java.io.File(path).toPath());
        // A JPEG file always starts with the bytes FF D8.
        assertTrue(head[0] == (byte) 0xFF && head[1] == (byte) 0xD8);
        // 400 x 600 is more than the 200 x 300 screen, so the bitmap is capped at the screen
        BitmapFactory.Options opts = bounds(path);
        assertTrue(opts.outWidth > 0 && opts.outWidth <= 200 && opts.outHeight > 0 && opts.outHeight <= 300);

        PicPreviewActivity preview = Robolectric.buildActivity(PicPreviewActivity.class, next).setup().get();
        ImageView image = preview.findViewById(R.id.ivImage);
        // The preview's image arrives after setup, so the test polls up to 250 times with 20 ms
        // sleeps, about five seconds, running posted work each time.
        for (int i = 0; i < 250 && image.getDrawable() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull(image.getDrawable());
    }

    @Test
    public void pictureSmallerThanScreenKeepsItsSize() throws Exception {
        // 160 x 240 fits inside 200 x 300, so the stored picture keeps its exact size.
        takePicture(160, 240);
        BitmapFactory.Options opts = bounds(PicPreviewActivity.sPhotoPreview);
        assertEquals(160, opts.outWidth);
        assertEquals(240, opts.outHeight);
    }

    @SuppressWarnings("unchecked")
    private static Intent takePicture(int width, int height) throws Exception {
        CartoonCameraActivity activity = Robolectric.buildActivity(CartoonCameraActivity.class).setup().get();
        CameraView cameraView = activity.findViewById(R.id.cameraView);
        click(activity, R.id.ivShoot);
        // No camera device here: hand the capture to the screen's listener as cameraview would
        Field field = CameraView.class.getDeclaredField("mListeners");
        field.setAccessible(true);
        List<CameraListener> listeners = (List<CameraListener>) field.get(cameraView);
        // Exactly one listener, the screen's own, so index 0 is the one to call.
        assertEquals(1, listeners.size());
        listeners.get(0).onPictureTaken(jpegResult(width, height));

        // Saving finishes later, so up to 250 rounds of a 20 ms sleep plus a looper drain, about
        // five seconds, are allowed.
        for (int i = 0; i < 250; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            Intent intent;
            // All intents started so far are drained each round and everything that is not the
            // preview is skipped, because the camera's permission request is started first.
            while ((intent = shadowOf(activity).getNextStartedActivity()) != null) {
                // the camera's permission request comes first
                if (intent.getComponent() != null
                        && intent.getComponent().getClassName().equals(PicPreviewActivity.class.getName())) {
                    return intent;
                }
            }
        }
        throw new AssertionError("PicPreviewActivity not started");
    }

    /**
     * With inJustDecodeBounds set, decodeFile fills outWidth and outHeight without decoding the
     * pixels, so only the stored size is read.
     */
    private static BitmapFactory.Options bounds(String path) {
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, opts);
        return opts;
    }

    private static PictureResult jpegResult(int w, int h) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // ImageIO on the host JVM encodes an all-black RGB image of w x h as JPEG bytes.
        ImageIO.write(new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB), "jpg", out);
        // PictureResult and its nested Stub are built through non-public constructors, so
        // reflection creates the stub, fills size, data and format to match the JPEG, and wraps
        // it.
        Class<?> stubClass = Class.forName("com.otaliastudios.cameraview.PictureResult$Stub");
        Constructor<?> stubConstructor = stubClass.getDeclaredConstructor();
        stubConstructor.setAccessible(true);
        Object stub = stubConstructor.newInstance();
        stubClass.getField("size").set(stub, new Size(w, h));
        stubClass.getField("data").set(stub, out.toByteArray());
        stubClass.getField("format").set(stub, PictureFormat.JPEG);
        Constructor<PictureResult> result = PictureResult.class.getDeclaredConstructor(stubClass);
        result.setAccessible(true);
        return result.newInstance(stub);
    }
}
