/*
 * Sizes views relative to the display width. Each constant is a ratio. The helpers multiply
 * DensityUtils.getDisplayWidth by that ratio and write the truncated result into the view's
 * existing layout params.
 */
package com.torsarex.app.config;

import android.view.View;
import android.view.ViewGroup;

import com.torsarex.app.utils.DensityUtils;

public class ProportionConfig {

    /**
     * Ratios of height to width. For example, the banner value is about 280/480, so a 1080 px wide
     * display gives a banner 630 px tall after truncation.
     */
    public static final float BANNER_HEIGHT_WIDTH=0.584F;//(float)280/480;
    public static final float HOME_PROD_IMAGE_HEIGHT_DISPLAY_WIDTH=0.26666F;//(float)120/450;
    public static final float HOME_PROD_IMAGE_WIDTH_DISPLAY_WIDTH=0.42133F;


    public static final float VIDIO_HORIZONTAL_IMAGE_HEIGHT_WIDTH=0.75F;//(float)240/320;
    public static final float VIDIO_VERTICAL_IMAGE_HEIGHT_WIDTH=1.4918F;
    public static final float VIDIO_FULL_IMAGE_HEIGHT_WIDTH=0.4831F;
    public static final float VIDIO_PLEAR_HEIGHT_WIDTH=0.5886F;
    public static final float VIDIO_IMAGE_TEXT_WIDTH_SCREENWIDTH=0.3F;
    public static final float VIDIO_IMAGE_TEXT_HEIGHT_WIDTH=0.63F;


    /**
     * The view must already have layout params, because they are read and changed rather than
     * created. The int cast truncates, so 720 × 0.75 gives 540.
     */
    public static void setViewHeightByDisplayWidth(View view, float proportion) {
        ViewGroup.LayoutParams linearParams = view.getLayoutParams();

        linearParams.height = (int) (DensityUtils.getDisplayWidth(view.getContext()) * proportion);

        view.setLayoutParams(linearParams);

    }

    /**
     * Both sides scale the display width, so heightProportion is also relative to the display
     * width, not to the view's own width.
     */
    public static void setViewWidthAndHeightByDisplayWidth(View view, float widthProportion, float heightProportion) {
        ViewGroup.LayoutParams linearParams = view.getLayoutParams();
        linearParams.width = (int) (DensityUtils.getDisplayWidth(view.getContext()) * widthProportion);
        linearParams.height = (int) (DensityUtils.getDisplayWidth(view.getContext()) * heightProportion);
        view.setLayoutParams(linearParams);

    }

}
