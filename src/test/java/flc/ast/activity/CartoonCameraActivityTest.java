package flc.ast.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Looper;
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

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import czqf.hhhjj.hdios.R;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w200dp-h300dp-mdpi")
public class CartoonCameraActivityTest {

    private static void pause() {
        // FastClickUtil drops a second click within 500 ms.
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
    }

    @Test
    public void cameraScreenTogglesFlashFacingAndAppliesFilter() {
        CartoonCameraActivity activity = Robolectric.buildActivity(CartoonCameraActivity.class).setup().get();
        CameraView cameraView = activity.findViewById(R.id.cameraView);
        assertNotNull(cameraView);

        activity.findViewById(R.id.ivLight).performClick();
        assertEquals(Flash.TORCH, cameraView.getFlash());
        assertTrue(activity.findViewById(R.id.ivLight).isSelected());
        pause();
        activity.findViewById(R.id.ivLight).performClick();
        assertEquals(Flash.OFF, cameraView.getFlash());
        assertFalse(activity.findViewById(R.id.ivLight).isSelected());

        pause();
        activity.findViewById(R.id.tvReversal).performClick();
        Facing first = cameraView.getFacing();
        pause();
        activity.findViewById(R.id.tvReversal).performClick();
        assertEquals(first == Facing.BACK ? Facing.FRONT : Facing.BACK, cameraView.getFacing());

        pause();
        activity.findViewById(R.id.tvFilter).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        RecyclerView list = dialog.findViewById(R.id.rvFilter);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(9, list.getAdapter().getItemCount());
        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        assertTrue(cameraView.getFilter() instanceof BlackAndWhiteFilter);
    }

    @Test
    public void pictureIsSavedCappedAtScreenAndPreviewOpens() throws Exception {
        ActivityController<CartoonCameraActivity> controller = Robolectric.buildActivity(CartoonCameraActivity.class).setup();
        CartoonCameraActivity activity = controller.get();
        CameraView cameraView = activity.findViewById(R.id.cameraView);
        activity.findViewById(R.id.ivShoot).performClick();

        // cameraview hands the capture to the registered listeners
        Field field = CameraView.class.getDeclaredField("mListeners");
        field.setAccessible(true);
        @SuppressWarnings("unchecked")
        List<CameraListener> listeners = (List<CameraListener>) field.get(cameraView);
        assertEquals(1, listeners.size());
        listeners.get(0).onPictureTaken(jpegResult(400, 600));

        Intent next = null;
        for (int i = 0; i < 250 && next == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            next = startedPreview(activity);
        }
        assertNotNull(next);
        String path = PicPreviewActivity.sPhotoPreview;
        assertTrue(path.startsWith(PathUtils.getInternalAppDataPath() + "/paintFolder/"));
        assertTrue(path.endsWith(".jpg"));
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, opts);
        byte[] head = java.nio.file.Files.readAllBytes(new File(path).toPath());
        assertEquals((byte) 0xFF, head[0]);
        assertEquals((byte) 0xD8, head[1]);
        // 400 x 600 is more than the 200 x 300 screen, so the bitmap is capped at the screen
        assertTrue(opts.outWidth > 0 && opts.outWidth <= 200);
        assertTrue(opts.outHeight > 0 && opts.outHeight <= 300);

        PicPreviewActivity preview = Robolectric.buildActivity(PicPreviewActivity.class, next).setup().get();
        ImageView image = preview.findViewById(R.id.ivImage);
        for (int i = 0; i < 250 && image.getDrawable() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull(image.getDrawable());
    }

    static Intent startedPreview(android.app.Activity activity) {
        Intent intent;
        while ((intent = shadowOf(activity).getNextStartedActivity()) != null) {
            if (intent.getComponent() != null
                    && PicPreviewActivity.class.getName().equals(intent.getComponent().getClassName())) {
                return intent;
            }
        }
        return null;
    }

    static PictureResult jpegResult(int w, int h) throws Exception {
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "jpg", out);
        Class<?> stubClass = Class.forName("com.otaliastudios.cameraview.PictureResult$Stub");
        Constructor<?> c = stubClass.getDeclaredConstructor();
        c.setAccessible(true);
        Object stub = c.newInstance();
        stubClass.getField("size").set(stub, new Size(w, h));
        stubClass.getField("data").set(stub, out.toByteArray());
        stubClass.getField("format").set(stub, PictureFormat.JPEG);
        Constructor<PictureResult> rc = PictureResult.class.getDeclaredConstructor(stubClass);
        rc.setAccessible(true);
        return rc.newInstance(stub);
    }
}
