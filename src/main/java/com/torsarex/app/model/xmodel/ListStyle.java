/*
 * Page of StyleModel entries that extends PageBaseInfo for its inherited fields. styleList stays
 * null until setStyleList is called.
 */
package com.torsarex.app.model.xmodel;

import com.torsarex.app.ui.adapter.PageBaseInfo;

import java.io.Serializable;
import java.util.List;

public class ListStyle extends PageBaseInfo implements Serializable {
    List<StyleModel> styleList;

    public List<StyleModel> getStyleList() {
        return styleList;
    }

    public void setStyleList(List<StyleModel> styleList) {
        this.styleList = styleList;
    }
}
