/*
 * Serializable page result holding a list of LModel link entries on top of the PageBaseInfo
 * fields. Each entry pairs an image with a linked id, linked type, linked URL and a type string.
 * The list is supplied through the constructor and can be swapped later with the setter.
 */
package com.torsarex.app.ui.xmodel;

import com.torsarex.app.ui.adapter.PageBaseInfo;

import java.io.Serializable;
import java.util.List;

public class LBTModel extends PageBaseInfo implements Serializable {

    private List<LModel> list;

    /**
     * The only constructor takes the list, so LBTModel has no no-argument constructor and every
     * instance must be created with a list argument, which may be null.
     */
    public LBTModel(List<LModel> list) {
        this.list = list;
    }

    /**
     * Non-static inner class. Creating an LModel requires an enclosing LBTModel, as in page.new
     * LModel(), and each entry keeps a hidden reference to it. Serializing an entry therefore also
     * writes that enclosing page, including its whole list.
     */
    public class LModel implements Serializable {
        private String linkedId;
        private String linkedType;
        private String img;
        private String linkedUrl;
        private String type;

        /**
         * All five parameters are Strings in field order: linkedId, linkedType, img, linkedUrl,
         * type.
         */
        public LModel(String linkedId, String linkedType, String img, String linkedUrl, String type) {
            this.linkedId = linkedId;
            this.linkedType = linkedType;
            this.img = img;
            this.linkedUrl = linkedUrl;
            this.type = type;
        }

        public LModel() {
        }

        public String getLinkedId() {
            return linkedId;
        }

        public void setLinkedId(String linkedId) {
            this.linkedId = linkedId;
        }

        public String getLinkedType() {
            return linkedType;
        }

        public void setLinkedType(String linkedType) {
            this.linkedType = linkedType;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getLinkedUrl() {
            return linkedUrl;
        }

        public void setLinkedUrl(String linkedUrl) {
            this.linkedUrl = linkedUrl;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }
    }

    public List<LModel> getList() {
        return list;
    }

    public void setList(List<LModel> list) {
        this.list = list;
    }
}
