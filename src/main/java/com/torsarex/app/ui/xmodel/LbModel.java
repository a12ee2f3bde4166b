/*
 * Serializable description of one suit entry. It holds an id, a number code, a name, main and sub
 * titles, and two lists of image strings, primaryImg and thumb. It can be built empty or in one
 * call through the seven-argument constructor. toString renders every field for logging, and
 * LBInfo relies on it when printing its list.
 */
package com.torsarex.app.ui.xmodel;

import java.io.Serializable;
import java.util.List;

public class LbModel implements Serializable {
        /**
         * The list fields keep whatever reference the constructor or setter receives, without
         * copying. Later changes to the caller's list show up here.
         */
        private List<String> primaryImg;
        private String suitId;
        private String subTitle;
        private String suitName;
        private List<String> thumb;

        public LbModel() {
        }

        /**
         * Parameter order is primaryImg, suitId, subTitle, suitName, thumb, numberCode, mainTitle.
         * The five adjacent Strings can be swapped without a compile error.
         */
        public LbModel(List<String> primaryImg, String suitId, String subTitle, String suitName, List<String> thumb, String numberCode, String mainTitle) {

                this.primaryImg = primaryImg;
                this.suitId = suitId;
                this.subTitle = subTitle;
                this.suitName = suitName;
                this.thumb = thumb;
                this.numberCode = numberCode;
                this.mainTitle = mainTitle;
        }

        /**
         * Declared after the constructor that assigns them; Java field order in the class body
         * does not affect that assignment.
         */
        private String numberCode;
        private String mainTitle;

        /**
         * String fields are wrapped in single quotes and lists use List.toString. For example,
         * suitId "7" prints as suitId='7', a null suitName prints as suitName='null', and a thumb
         * list of "a" and "b" prints as thumb=[a, b].
         */
        @Override
        public String toString() {
                return "LbModel{" +
                        "primaryImg=" + primaryImg +
                        ", suitId='" + suitId + '\'' +
                        ", subTitle='" + subTitle + '\'' +
                        ", suitName='" + suitName + '\'' +
                        ", thumb=" + thumb +
                        ", numberCode='" + numberCode + '\'' +
                        ", mainTitle='" + mainTitle + '\'' +
                        '}';
        }

        public List<String> getPrimaryImg() {
                return primaryImg;
        }

        public void setPrimaryImg(List<String> primaryImg) {
                this.primaryImg = primaryImg;
        }

        public String getSuitId() {
                return suitId;
        }

        public void setSuitId(String suitId) {
                this.suitId = suitId;
        }

        public String getSubTitle() {
                return subTitle;
        }

        public void setSubTitle(String subTitle) {
                this.subTitle = subTitle;
        }

        public String getSuitName() {
                return suitName;
        }

        public void setSuitName(String suitName) {
                this.suitName = suitName;
        }

        public List<String> getThumb() {
                return thumb;
        }

        public void setThumb(List<String> thumb) {
                this.thumb = thumb;
        }

        public String getNumberCode() {
                return numberCode;
        }

        public void setNumberCode(String numberCode) {
                this.numberCode = numberCode;
        }

        public String getMainTitle() {
                return mainTitle;
        }

        public void setMainTitle(String mainTitle) {
                this.mainTitle = mainTitle;
        }
}
