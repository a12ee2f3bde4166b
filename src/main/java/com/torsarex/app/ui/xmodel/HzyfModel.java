/*
 * Serializable container for a list of HzyfInfo product entries. Each entry stores product,
 * storage, deposit and payment details as strings. HzyfInfo is a non-static inner class, so every
 * entry is tied to an enclosing HzyfModel instance. Callers read or replace the whole list through
 * the getter and setter, and toString prints the list for logging.
 */
package com.torsarex.app.ui.xmodel;

import java.io.Serializable;
import java.util.List;

public class HzyfModel  implements Serializable {
        private List<HzyfInfo> list;

    /**
     * Builds the text from List.toString, which calls toString on each HzyfInfo. HzyfInfo does not
     * override it, so every element prints as its class name and hash code, for example
     * HzyfModel{list=[...HzyfModel$HzyfInfo@1b6d3586]}, rather than its field values. A null list
     * prints as list=null.
     */
    @Override
    public String toString() {
        return "HzyfModel{" +
                "list=" + list +
                '}';
    }

    /**
     * Returns the stored reference rather than a copy, so a caller that adds to or clears the
     * returned list changes this model's contents directly.
     */
    public List<HzyfInfo> getList() {
            return list;
        }

        public void setList(List<HzyfInfo> list) {
            this.list = list;
        }

        /**
         * Non-static inner class. Creating one needs an enclosing HzyfModel, as in model.new
         * HzyfInfo(), and each instance keeps a hidden reference to that outer object. Because of
         * this, serializing an HzyfInfo also writes its enclosing HzyfModel, including that
         * model's whole list. There is no explicit constructor, so only the default no-argument
         * one exists and every field starts as null.
         */
        public class HzyfInfo implements Serializable{
                /**
                 * Every field, including price, number and status values, is a String, so
                 * comparisons or sums need parsing by the caller and an unset field reads back as
                 * null.
                 */
                private String createdOn;
                private String depositId;
                private String img;
                private String number;
                private String payStatus;
                private String productId;
                private String productName;
                private String productPrice;
                private String productSize;
                private String productSort;
                private String productStatus;
                private String productStorageId;
                private String hhcm;

        public String getHhcm() {
            return hhcm;
        }

        public void setHhcm(String hhcm) {
            this.hhcm = hhcm;
        }

        public String getProducthhcc() {
            return producthhcc;
        }

        public void setProducthhcc(String producthhcc) {
            this.producthhcc = producthhcc;
        }

        public String getProductjhbq() {
            return productjhbq;
        }

        public void setProductjhbq(String productjhbq) {
            this.productjhbq = productjhbq;
        }

        public String getProducttkly() {
            return producttkly;
        }

        public void setProducttkly(String producttkly) {
            this.producttkly = producttkly;
        }

        /**
         * These three fields are declared after the accessors that use them. Java resolves fields
         * by name anywhere in the class body, so their position does not matter.
         */
        private String producthhcc;
                private String productjhbq;
                private String producttkly;

                public String getCreatedOn() {
                    return createdOn;
                }

                public void setCreatedOn(String createdOn) {
                    this.createdOn = createdOn;
                }

                public String getProductStorageId() {
                    return productStorageId;
                }

                public void setProductStorageId(String productStorageId) {
                    this.productStorageId = productStorageId;
                }

                public String getProductSort() {
                    return productSort;
                }

                public void setProductSort(String productSort) {
                    this.productSort = productSort;
                }

                public String getImg() {
                    return img;
                }

                public void setImg(String img) {
                    this.img = img;
                }

                /**
                 * number is text like the rest; "10" and "9" compare as strings with "10" sorting
                 * first.
                 */
                public String getNumber() {
                    return number;
                }

                public void setNumber(String number) {
                    this.number = number;
                }

                public String getProductSize() {
                    return productSize;
                }

                public void setProductSize(String productSize) {
                    this.productSize = productSize;
                }

                public String getProductId() {
                    return productId;
                }

                public void setProductId(String productId) {
                    this.productId = productId;
                }

                /**
                 * Status is held as an uninterpreted string; nothing here restricts which values
                 * may be stored.
                 */
                public String getPayStatus() {
                    return payStatus;
                }

                public void setPayStatus(String payStatus) {
                    this.payStatus = payStatus;
                }

                public String getProductPrice() {
                    return productPrice;
                }

                public void setProductPrice(String productPrice) {
                    this.productPrice = productPrice;
                }

                public String getProductStatus() {
                    return productStatus;
                }

                public void setProductStatus(String productStatus) {
                    this.productStatus = productStatus;
                }

                public String getDepositId() {
                    return depositId;
                }

                public void setDepositId(String depositId) {
                    this.depositId = depositId;
                }

                public String getProductName() {
                    return productName;
                }

                public void setProductName(String productName) {
                    this.productName = productName;
                }
            }
    }
