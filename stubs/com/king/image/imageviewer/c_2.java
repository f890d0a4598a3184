// Stand-in for the settings object of the ImageViewer library (com.king.image.imageviewer), which
// the registry does not serve. Callers fill INSTANCE, then start ImageViewerActivity.
package com.king.image.imageviewer;

import java.util.List;

public final class c_2 {
    public static final c_2 INSTANCE = new c_2();

    /** Position of the first image shown. */
    public int a;
    /** The images: File, String (path or URL) or Uri items. */
    public List<?> b;
    /** Loads one image into its page. */
    public ImageLoader c;
    /** Whether the "n/total" indicator shows. */
    public boolean d;
    /** Theme of the viewer (style id, 0 keeps the manifest's). */
    public int e;
    /** Requested screen orientation (ActivityInfo.SCREEN_ORIENTATION_*). */
    public int f;
}
