// Stand-in for the youth banner UI library's image loader (no registry serves the library).
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

/** Puts the picture of one banner item (whatever the caller passed to Banner.update) into a view. */
public abstract class ImageLoader {
    /**
     * The library's loader can also build the view through createImageView. Here Banner always
     * makes a plain ImageView itself.
     */
    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
