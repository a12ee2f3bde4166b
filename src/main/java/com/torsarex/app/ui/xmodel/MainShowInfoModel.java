/*
 * Serializable page result holding one Advert and a list of MainShowModel entries, in addition to
 * the fields inherited from PageBaseInfo.
 */
package com.torsarex.app.ui.xmodel;

import com.torsarex.app.ui.adapter.PageBaseInfo;

import java.io.Serializable;
import java.util.List;

public class MainShowInfoModel extends PageBaseInfo implements Serializable {
    Advert advert;
    List<MainShowModel> mainShowList;

    public Advert getAdvert() {
        return advert;
    }

    public void setAdvert(Advert advert) {
        this.advert = advert;
    }

    public List<MainShowModel> getMainShowList() {
        return mainShowList;
    }

    public void setMainShowList(List<MainShowModel> mainShowList) {
        this.mainShowList = mainShowList;
    }

    /**
     * A second name for the same field. getMainShowList and getMainShowModelList both read
     * mainShowList, and both setters write it, so a value set through one pair is seen by the
     * other.
     */
    public List<MainShowModel> getMainShowModelList() {
        return mainShowList;
    }

    public void setMainShowModelList(List<MainShowModel> mainShowList) {
        this.mainShowList = mainShowList;
    }
}
