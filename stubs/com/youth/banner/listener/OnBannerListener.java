// Stand-in for the youth banner UI library's click listener (no registry serves the library).
package com.youth.banner.listener;

public interface OnBannerListener {
    /** position indexes the list last passed to Banner.update. */
    void OnBannerClick(int position);
}
