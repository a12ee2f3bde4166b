/*
 * Shows a master's introduction text and up to four introduction images, taken from a MasterModel
 * supplied through setData before the views are built. initViewsAndEvents parses the model's image
 * string into a fixed list of four URL slots. It hands that same list to the two pager pages and
 * to each image's click listener, and loads each non-empty slot into its ImageView with Glide. The
 * lazy-visibility callbacks are left empty, so all of this work happens once, when the views are
 * initialised.
 */
package com.torsarex.app.ui.fragment;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.torsarex.app.gentleman.R;
import com.torsarex.app.model.MasterModel;
import com.torsarex.app.ui.BaseLazyFragment;
import com.torsarex.app.ui.xf.xFragment;
import com.torsarex.app.ui.xf.yFragment;
import com.torsarex.app.utils.ValidateUtil;

import java.util.ArrayList;
import java.util.List;

public class MasterIntroduceFragment extends BaseLazyFragment {

    /**
     * Starts as an empty model so the view setup has something to read when setData was never
     * called; setData replaces it and only has an effect if called before initViewsAndEvents.
     */
    MasterModel masterModel = new MasterModel();

    TextView introduce;
    ViewPager lp;
    ImageView imageOne;
    ImageView imageTwo;
    ImageView imageThree;
    ImageView imageFour;

    /**
     * Four URL slots, where index 0 to 3 matches imageOne to imageFour and an empty string marks a
     * slot with no image; the same list object is shared with the pager pages and the click
     * listeners.
     */
    ArrayList<String> listu = new ArrayList<String>();
    List<Fragment> fragments = new ArrayList<Fragment>();


    public static MasterIntroduceFragment newInstance() {
        MasterIntroduceFragment newFragment = new MasterIntroduceFragment();
        return newFragment;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_masteruser_info;
    }

    @Override
    protected void onFirstUserVisible() {

    }

    @Override
    protected void onUserVisible() {

    }

    @Override
    protected void onUserInvisible() {

    }

    @Override
    protected void initViewsAndEvents() {
        introduce = (TextView) $(R.id.quanlity_introduction);

        lp = (ViewPager) $(R.id.l_p);

        imageOne = (ImageView) $(R.id.quanlity_image_01);
        imageTwo = (ImageView) $(R.id.quanlity_image_02);
        imageThree = (ImageView) $(R.id.quanlity_image_03);
        imageFour = (ImageView) $(R.id.quanlity_image_04);

        introduce.setText(masterModel.getIntroduction());

        // Pre-filling all four slots keeps the later set(i, ...) calls and the get(0) to get(3)
        // reads inside the list's range when fewer images arrive.
        for (int i = 0; i < 4; i++) {
            listu.add("");
        }
        Log.e("量体师详情", "量体师详情------图片---" + masterModel.getIntroduceImage());
        // Spaces are removed everywhere in the string, including inside URLs; a null
        // introduceImage leaves imageArray null and skips the pager and Glide setup below. A value
        // of "[]" has length 2 and is skipped the same way.
        String imageArray = masterModel.getIntroduceImage() == null ? null : masterModel.getIntroduceImage().replace(" ", "").trim();
        // The image list arrives as a bracketed, comma-separated string
        if (imageArray != null && imageArray.length() > 2) {
            // Worked example: "[a.jpg, b.jpg]" loses its space, then its first and last
            // characters, giving "a.jpg,b.jpg"; that splits into two entries, so listu ends as
            // a.jpg, b.jpg, "", "".
            imageArray = imageArray.substring(1, imageArray.length()-1);
            Log.e("量体师照片照片", "量体师详情介绍照片" + imageArray);
            String[] images = new String[4];
            String[] img = imageArray.split(",");

            int i = 0;
            try {
                for (i = 0; i < img.length; i++) {
                    if (img[i] != null) {
                        images[i] = img[i];
                    }
                }

                // Only slots the split filled are copied into listu; slots beyond the split count
                // keep their empty string.
                for (i = 0; i < 4; i++) {

                    if (images[i] != null) {
                        listu.set(i, img[i].toString());
                    }
                }
            } catch (Exception e) {
                Log.e("量体师详情", "量体师问题" + e);
            }

            if (listu != null) {
                xFragment xx = xFragment.newInstance();
                xx.setData(listu);
                fragments.add(xx);
                yFragment x = yFragment.newInstance();
                x.setData(listu);
                fragments.add(x);
            }
            // The child fragment manager is used because the pager pages live inside this
            // fragment.
            FragAdapter adapter = new FragAdapter(getChildFragmentManager(), fragments);
            lp.setAdapter(adapter);


            // Only non-empty slots go to Glide; an empty slot leaves its ImageView with whatever
            // the layout already shows.
            if (!ValidateUtil.isEmpty(listu.get(0))) {
                Glide.with(mContext).load(listu.get(0)).placeholder(R.drawable.ixiansheng).error(R.drawable.ic_launcher).into(imageOne);
            }
            if (!ValidateUtil.isEmpty(listu.get(1))) {
                Glide.with(mContext).load(listu.get(1)).placeholder(R.drawable.ixiansheng).error(R.drawable.ic_launcher).into(imageTwo);
            }
            if (!ValidateUtil.isEmpty(listu.get(2))) {
                Glide.with(mContext).load(listu.get(2)).placeholder(R.drawable.ixiansheng).error(R.drawable.ic_launcher).into(imageThree);
            }
            if (!ValidateUtil.isEmpty(listu.get(3))) {
                Glide.with(mContext).load(listu.get(3)).placeholder(R.drawable.ixiansheng).error(R.drawable.ic_launcher).into(imageFour);
            }
        }
        // Listeners are attached even when no images were parsed; each one receives the shared
        // list and its own slot index.
        imageOne.setOnClickListener(new MyOnClickListener(mContext, listu, 0));
        imageTwo.setOnClickListener(new MyOnClickListener(mContext, listu, 1));
        imageThree.setOnClickListener(new MyOnClickListener(mContext, listu, 2));
        imageFour.setOnClickListener(new MyOnClickListener(mContext, listu, 3));


    }

    public void setData(MasterModel masterModel) {
        this.masterModel = masterModel;
    }
}
