package scratch;

import android.graphics.*;
import androidx.exifinterface.media.ExifInterface;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import java.io.*;
import javax.imageio.ImageIO;
import java.awt.image.BufferedImage;

@RunWith(RobolectricTestRunner.class)
public class GfxTest {
    @Test public void probe() throws Exception {
        BufferedImage img = new BufferedImage(40, 20, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < 20; y++) for (int x = 0; x < 40; x++) img.setRGB(x, y, x < 20 ? 0xFF0000 : 0x0000FF);
        File f = File.createTempFile("ppp", ".jpg");
        ImageIO.write(img, "jpg", f);
        ExifInterface e = new ExifInterface(f.getAbsolutePath());
        e.setAttribute("Orientation", "6"); e.saveAttributes();
        System.out.println("orient " + new ExifInterface(new FileInputStream(f)).getAttributeInt("Orientation", 1));
        BitmapFactory.Options o = new BitmapFactory.Options(); o.inJustDecodeBounds = true;
        BitmapFactory.decodeStream(new FileInputStream(f), null, o);
        System.out.println("bounds " + o.outWidth + "x" + o.outHeight);
        Bitmap b = BitmapFactory.decodeStream(new FileInputStream(f), null, new BitmapFactory.Options());
        System.out.println("decoded " + b.getWidth() + "x" + b.getHeight() + " px " + Integer.toHexString(b.getPixel(2, 2)) + " " + Integer.toHexString(b.getPixel(38, 2)));
        Bitmap s0 = Bitmap.createScaledBitmap(b, 80, 40, true);
        System.out.println("s0 " + Integer.toHexString(s0.getPixel(2, 2)) + " " + Integer.toHexString(s0.getPixel(78, 2)));
        Matrix m0 = new Matrix(); m0.postScale(2, 2);
        Bitmap s1 = Bitmap.createBitmap(b, 0, 0, 40, 20, m0, true);
        System.out.println("s1 " + s1.getWidth() + " " + Integer.toHexString(s1.getPixel(2, 2)) + " " + Integer.toHexString(s1.getPixel(78, 2)));
        Bitmap cp = b.copy(b.getConfig(), false);
        System.out.println("cp " + Integer.toHexString(cp.getPixel(2, 2)) + " " + org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getClass());
        Matrix m = new Matrix(); m.postRotate(90);
        Bitmap r = Bitmap.createBitmap(b, 0, 0, 40, 20, m, true);
        System.out.println("rot " + r.getWidth() + "x" + r.getHeight() + " px top " + Integer.toHexString(r.getPixel(10, 2)) + " bottom " + Integer.toHexString(r.getPixel(10, 38)));
        Bitmap s = Bitmap.createScaledBitmap(r, 100, 200, true);
        System.out.println("scaled " + s.getWidth() + "x" + s.getHeight() + " px " + Integer.toHexString(s.getPixel(50, 5)) + " " + Integer.toHexString(s.getPixel(50, 195)));
        Bitmap c = Bitmap.createBitmap(s0, 30, 0, 40, 40);
        System.out.println("cut " + c.getWidth() + "x" + c.getHeight()+ " px " + Integer.toHexString(c.getPixel(5, 5)));
        File out = File.createTempFile("ooo", ".jpg");
        FileOutputStream fos = new FileOutputStream(out); c.compress(Bitmap.CompressFormat.JPEG, 100, fos); fos.close();
        byte[] head = new byte[4]; new FileInputStream(out).read(head);
        System.out.println("out " + out.length() + " " + Integer.toHexString(head[0] & 0xff) + Integer.toHexString(head[1] & 0xff));
        Bitmap back = BitmapFactory.decodeFile(out.getPath());
        System.out.println("back " + back.getWidth() + "x" + back.getHeight() + " " + Integer.toHexString(back.getPixel(5,5)) + " " + Integer.toHexString(back.getPixel(35,5)));
    }
}
