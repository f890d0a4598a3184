package com.valtaza.cartoonavatarmaker.lib.core;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import czqf.hhhjj.hdios.R;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AvatarViewTest {
    private static final int FACE = 0xFFFAD2B4, BACKGROUND = 0xFFBBDEFB;

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private static int pixel(AvatarView view, int x, int y) {
        view.measure(View.MeasureSpec.makeMeasureSpec(256, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(256, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 256, 256);
        Bitmap bitmap = Bitmap.createBitmap(256, 256, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap.getPixel(x, y);
    }

    @Test
    public void drawsPartsInOrderTintsAndClears() {
        AvatarView view = new AvatarView(RuntimeEnvironment.getApplication());
        // A cheek point: the face lies over the background.
        assertEquals(FACE, pixel(view, 128, 140));
        view.setPartColor(AvatarColorType.SKIN, Color.GREEN);
        assertEquals(Color.GREEN, pixel(view, 128, 140));
        // The hair colour does not tint the face.
        view.setPartColor(AvatarColorType.HAIR, Color.RED);
        assertEquals(Color.GREEN, pixel(view, 128, 140));
        view.setPartColor(AvatarColorType.SKIN, 0);
        assertEquals(FACE, pixel(view, 128, 140));

        AvatarTemplatePart before = view.getTemplatePart();
        view.setAvatarPart(AvatarPartType.face, new AvatarPartBean(R.drawable.ic_cam_none));
        assertEquals(BACKGROUND, pixel(view, 128, 140));
        view.setTemplatePart(before);
        assertEquals(FACE, pixel(view, 128, 140));
    }

    @Test
    public void drawsImportedImageFromItsUri() throws Exception {
        File file = tmp.newFile("bg.png");
        Bitmap red = Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888);
        red.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(file)) {
            red.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        AvatarView view = new AvatarView(RuntimeEnvironment.getApplication());
        view.setAvatarPart(AvatarPartType.background, new AvatarPartBean(Uri.fromFile(file)));
        assertEquals(Color.RED, pixel(view, 4, 4));
    }
}
