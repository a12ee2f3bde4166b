/*
 * Exposes the xins layout manager under this package as well; the constructor only forwards the
 * context to it.
 */
package com.torsarex.app.ui.xf;

import android.content.Context;

/**
 * 同 xins.FullyLinearLayoutManager。
 */
public class FullyLinearLayoutManager extends com.torsarex.app.ui.xins.FullyLinearLayoutManager {

    public FullyLinearLayoutManager(Context context) {
        super(context);
    }
}
