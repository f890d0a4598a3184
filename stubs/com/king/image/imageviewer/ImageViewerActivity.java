// Stand-in for the ImageViewer library's full-screen viewer (the library is not served). It pages
// through c_2.INSTANCE.b from position a, loading each page with the loader c, in theme e and
// orientation f, with an "n/total" indicator when d is set. A tap on an image closes it.
package com.king.image.imageviewer;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.Collections;
import java.util.List;

public class ImageViewerActivity extends Activity {

    private TextView mIndicator;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        final c_2 config = c_2.INSTANCE;
        if (config.e != 0) setTheme(config.e);
        super.onCreate(savedInstanceState);
        setRequestedOrientation(config.f);
        final List<?> images = config.b == null ? Collections.emptyList() : config.b;
        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        ViewPager pager = new ViewPager(this);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return images.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                ImageView imageView = new ImageView(container.getContext());
                imageView.setTag(position);
                imageView.setOnClickListener(v -> finish());
                container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                if (config.c != null) config.c.loadImage(imageView, images.get(position));
                return imageView;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        mIndicator = new TextView(this);
        mIndicator.setTextColor(Color.WHITE);
        mIndicator.setVisibility(config.d ? View.VISIBLE : View.GONE);
        root.addView(pager, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        root.addView(mIndicator, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.CENTER_HORIZONTAL));
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                mIndicator.setText((position + 1) + "/" + images.size());
            }
        });
        int start = Math.max(0, Math.min(config.a, images.size() - 1));
        pager.setCurrentItem(start, false);
        mIndicator.setText((start + 1) + "/" + images.size());
        setContentView(root);
    }
}
