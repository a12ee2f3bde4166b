/*
 * Serializable page result that adds a list of DeatilsInfoModel entries, held as commentsList, to
 * the fields inherited from PageBaseInfo.
 */
package com.torsarex.app.ui.xmodel;

import com.torsarex.app.ui.adapter.PageBaseInfo;

import java.io.Serializable;
import java.util.List;

public class DeatilsInfo extends PageBaseInfo implements Serializable {

    private List<DeatilsInfoModel> commentsList;

    public List<DeatilsInfoModel> getCommentsList() {
        return commentsList;
    }

    public void setCommentsList(List<DeatilsInfoModel> commentsList) {
        this.commentsList = commentsList;
    }
}
