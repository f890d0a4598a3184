/*
 * Tests how AvatarView paints its parts with a canvas that records every bitmap drawn and the
 * colour filter of its paint, rather than pixels. Robolectric remembers which drawable resource
 * each bitmap was decoded from, so a part is found by its resource id and its place in the draw
 * order. The view is measured and laid out at 256 by 256 before each draw so it has a size to
 * paint into.
 */
package com.valtaza.cartoonavatarmaker.lib.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Rect;
import android.net.Uri;
import android.view.View;

import czqf.hhhjj.hdios.R;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AvatarViewTest {
    /** Records each bitmap the view draws and the colour filter it is drawn with. */
    private static class RecordingCanvas extends Canvas {
        final List<Bitmap> bitmaps = new ArrayList<>();
        final List<ColorFilter> filters = new ArrayList<>();

        @Override
        public void drawBitmap(Bitmap bitmap, Rect src, Rect dst, Paint paint) {
            bitmaps.add(bitmap);
            filters.add(paint.getColorFilter());
        }

        /**
         * Returns the first draw whose bitmap was decoded from resId. A resource that was not
         * drawn gives -1.
         */
        int indexOf(int resId) {
            for (int i = 0; i < bitmaps.size(); i++) {
                if (shadowOf(bitmaps.get(i)).getCreatedFromResId() == resId) return i;
            }
            return -1;
        }
    }

    private static RecordingCanvas draw(AvatarView view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(256, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(256, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 256, 256);
        RecordingCanvas canvas = new RecordingCanvas();
        view.draw(canvas);
        return canvas;
    }

    @Test
    public void drawsPartsInTypeOrderTintsAndClears() {
        AvatarView view = new AvatarView(RuntimeEnvironment.getApplication());
        RecordingCanvas canvas = draw(view);
        // With the default template, the background is drawn first, the face fourth and the hair
        // last, so each part's index shows where it falls in the draw order.
        int face = canvas.indexOf(R.drawable.cam_part_face_1);
        assertEquals(0, canvas.indexOf(R.drawable.cam_part_background_1));
        assertEquals(3, face);
        assertEquals(canvas.bitmaps.size() - 1, canvas.indexOf(R.drawable.cam_part_hair_1));
        // A part with no tint is drawn with no colour filter at all.
        assertNull(canvas.filters.get(face));

        view.setPartColor(AvatarColorType.SKIN, Color.GREEN);
        view.setPartColor(AvatarColorType.HAIR, Color.RED);
        canvas = draw(view);
        // Tints use SRC_IN, which keeps the part's alpha and replaces its colour. Skin tints both
        // the face and the ear, hair tints the eyebrow, and the mouth stays untinted.
        PorterDuffColorFilter green = new PorterDuffColorFilter(Color.GREEN, PorterDuff.Mode.SRC_IN);
        assertEquals(green, canvas.filters.get(canvas.indexOf(R.drawable.cam_part_face_1)));
        assertEquals(green, canvas.filters.get(canvas.indexOf(R.drawable.cam_part_ear_1)));
        assertEquals(new PorterDuffColorFilter(Color.RED, PorterDuff.Mode.SRC_IN),
                canvas.filters.get(canvas.indexOf(R.drawable.cam_part_eyebrow_1)));
        assertNull(canvas.filters.get(canvas.indexOf(R.drawable.cam_part_mouth_1)));

        // A skin colour of 0 removes the tint again, as the ear's null filter below shows.
        view.setPartColor(AvatarColorType.SKIN, 0);
        AvatarTemplatePart before = view.getTemplatePart();
        // Setting the face to the none image leaves no face drawn at all: neither the old face nor
        // the none icon appears.
        view.setAvatarPart(AvatarPartType.face, new AvatarPartBean(R.drawable.ic_cam_none));
        canvas = draw(view);
        assertEquals(-1, canvas.indexOf(R.drawable.cam_part_face_1));
        assertEquals(-1, canvas.indexOf(R.drawable.ic_cam_none));
        assertNull(canvas.filters.get(canvas.indexOf(R.drawable.cam_part_ear_1)));

        // The part taken before the change still holds the default face, so setting it back puts
        // the face at index 3 again.
        view.setTemplatePart(before);
        assertEquals(3, draw(view).indexOf(R.drawable.cam_part_face_1));
    }

    @Test
    public void drawsImportedImageFromItsUri() throws Exception {
        File file = File.createTempFile("imported", ".png");
        // A 40 by 20 bitmap saved as PNG gives the imported background a width that identifies it
        // in the recorded draws.
        Bitmap red = Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(file)) {
            red.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        AvatarView view = new AvatarView(RuntimeEnvironment.getApplication());
        view.setAvatarPart(AvatarPartType.background, new AvatarPartBean(Uri.fromFile(file)));
        RecordingCanvas canvas = draw(view);
        assertEquals(-1, canvas.indexOf(R.drawable.cam_part_background_1));
        // The first draw is the file's bitmap, which has no resource id, and the body keeps index
        // 1 after it.
        assertEquals(40, canvas.bitmaps.get(0).getWidth());
        assertEquals(1, canvas.indexOf(R.drawable.cam_part_body_1));
    }
}
