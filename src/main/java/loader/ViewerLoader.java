package loader;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.king.image.imageviewer.ImageLoader;

/**
 * Loads one image of the viewer with Glide. The int is the ordinal of the ImageView.ScaleType the
 * page uses (the record screens pass 3, FIT_CENTER: the whole image, centred).
 */
public class ViewerLoader implements ImageLoader {

    private final ImageView.ScaleType mScaleType;

    public ViewerLoader(int scaleType) {
        mScaleType = ImageView.ScaleType.values()[scaleType];
    }

    @Override
    public void loadImage(ImageView imageView, Object image) {
        imageView.setScaleType(mScaleType);
        Glide.with(imageView).load(image).into(imageView);
    }
}
