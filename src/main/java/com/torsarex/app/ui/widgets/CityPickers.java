/*
 * An empty RelativeLayout subclass whose only constructor passes the context to its parent.
 */
package com.torsarex.app.ui.widgets;

import android.content.Context;
import android.widget.RelativeLayout;

public class CityPickers extends RelativeLayout {

    public CityPickers(Context context) {
        super(context);
    }
}
