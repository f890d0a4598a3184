// Stand-in for the ImageViewer library's image loader contract (the library is not served).
package com.king.image.imageviewer;

import android.widget.ImageView;

public interface ImageLoader {
    /** Shows one item of c_2.b (File, String or Uri) in imageView. */
    void loadImage(ImageView imageView, Object image);
}
