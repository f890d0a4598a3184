/*
 * Checks the photo preview's save and share buttons. setUp writes the same seven bytes as a
 * paintFolder photo and as a TmpFolder file, then points PicPreviewActivity's static preview path
 * at the photo. The save test keeps a camera activity open so its closing can be seen. It checks
 * the MediaStore insert, the copy in cameraFolder and the toast, then destroys the preview to
 * confirm the temp file goes and the photo stays.
 */
package flc.ast.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.TextView;

import com.blankj.utilcode.util.PathUtils;

import java.io.File;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowToast;

import czqf.hhhjj.hdios.R;

@RunWith(RobolectricTestRunner.class)
public class PicPreviewActivityTest {

    /**
     * The tests compare copies byte for byte and never decode these bytes.
     */
    private final byte[] jpeg = {(byte) 0xFF, (byte) 0xD8, 1, 2, 3, (byte) 0xFF, (byte) 0xD9};
    private File photo;
    private File tmp;

    @Before
    public void setUp() throws Exception {
        String root = PathUtils.getInternalAppDataPath();
        // The copy in cameraFolder keeps this name, so the save test can find it.
        photo = new File(root + "/paintFolder/1700000000000.jpg");
        photo.getParentFile().mkdirs();
        Files.write(photo.toPath(), jpeg);
        // A leftover that the save test expects to be deleted when the preview is destroyed.
        tmp = new File(root + "/TmpFolder/part.png");
        tmp.getParentFile().mkdirs();
        Files.write(tmp.toPath(), jpeg);
        PicPreviewActivity.sPhotoPreview = photo.getPath();
    }

    @Test
    public void saveCopiesToGalleryAndCameraFolderAndClosesCamera() throws Exception {
        // Built first so there is a camera screen for save to finish.
        CartoonCameraActivity camera = Robolectric.buildActivity(CartoonCameraActivity.class).setup().get();
        ActivityController<PicPreviewActivity> controller = Robolectric.buildActivity(PicPreviewActivity.class).setup();
        PicPreviewActivity preview = controller.get();

        preview.findViewById(R.id.tvSave).performClick();
        // Drains the work posted by save before checking its results.
        shadowOf(Looper.getMainLooper()).idle();

        ShadowContentResolver resolver = shadowOf(preview.getContentResolver());
        // Exactly one insert, into external images, with the photo's file name as display name.
        assertEquals(1, resolver.getInsertStatements().size());
        ShadowContentResolver.InsertStatement insert = resolver.getInsertStatements().get(0);
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, insert.getUri());
        assertEquals(photo.getName(), insert.getContentValues().getAsString(MediaStore.Images.Media.DISPLAY_NAME));
        File kept = new File(PathUtils.getInternalAppDataPath() + "/cameraFolder/1700000000000.jpg");
        assertArrayEquals(jpeg, Files.readAllBytes(kept.toPath()));
        assertEquals(preview.getString(R.string.save_success_to_folder), toastText());
        assertTrue(camera.isFinishing());
        assertTrue(preview.isFinishing());

        // Tearing the preview down is what removes the TmpFolder file; the original photo
        // survives.
        controller.pause().stop().destroy();
        assertFalse(tmp.exists());
        assertTrue(photo.exists());
    }

    @Test
    public void shareOpensTheShareSheetForThePhoto() {
        PicPreviewActivity preview = Robolectric.buildActivity(PicPreviewActivity.class).setup().get();

        // Share starts a chooser wrapping ACTION_SEND whose stream is a file-provider URI ending
        // in the photo's name, and the preview stays open.
        preview.findViewById(R.id.ivShare).performClick();

        Intent chooser = shadowOf(preview).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertNotNull(stream);
        assertEquals("czqf.hhhjj.hdios.fileprovider", stream.getAuthority());
        assertTrue(stream.getPath().endsWith(photo.getName()));
        assertFalse(preview.isFinishing());
    }

    private static String toastText() {
        // utilcode's ToastUtils shows its text in the toast's own view
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(android.R.id.message)).getText().toString();
    }
}
