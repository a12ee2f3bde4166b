// Stand-in for the wangeason multiphotopicker UI library's photo pager (no registry serves the
// library). Pages through the photos (URLs or file paths) of the extra "photos", starting at
// "current_item" (kept inside the list); shows "n/total"; a tap on a photo closes it.
// "show_delete" is read by the library only to offer deleting; callers pass false, so no delete.
package io.github.wangeason.multiphotopicker;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.torsarex.app.gentleman.R;

import java.util.ArrayList;

/**
 * Builds one full-screen ImageView per page through the anonymous PagerAdapter, loading it with
 * Glide and removing it again in destroyItem. The counter text is set once for the clamped
 * starting page, then refreshed by the page-change listener, and an empty list leaves it blank.
 */
public class PhotoPagerActivity extends Activity {
    private static final String EXTRA_CURRENT_ITEM = "current_item";
    private static final String EXTRA_PHOTOS = "photos";

    private ArrayList<String> photos;
    private TextView index;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.stubs_photo_pager);
        photos = getIntent().getStringArrayListExtra(EXTRA_PHOTOS);
        if (photos == null) photos = new ArrayList<String>();
        index = (TextView) findViewById(R.id.stubs_photo_index);
        ViewPager pager = (ViewPager) findViewById(R.id.stubs_photo_pager);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return photos.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView image = new ImageView(PhotoPagerActivity.this);
                image.setScaleType(ImageView.ScaleType.FIT_CENTER);
                container.addView(image, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                Glide.with(PhotoPagerActivity.this).load(photos.get(position)).into(image);
                image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
                return image;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndex(position);
            }
        });
        int current = Math.max(0, Math.min(getIntent().getIntExtra(EXTRA_CURRENT_ITEM, 0), photos.size() - 1));
        pager.setCurrentItem(current, false);
        showIndex(current);
    }

    private void showIndex(int position) {
        index.setText(photos.isEmpty() ? "" : (position + 1) + "/" + photos.size());
    }
}
