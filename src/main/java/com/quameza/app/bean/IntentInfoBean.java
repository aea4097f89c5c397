/*
 * JSON model of a versioned list of intent items, each with an id, action, description, package,
 * data, activity and extra. getIntentInfo looks up an item by id with a linear scan.
 */
package com.quameza.app.bean;

import core.JsonKey;

import java.util.List;

public class IntentInfoBean {

    public int version;
    public List<IntentItemsBean> intent_items;

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public List<IntentItemsBean> getIntent_items() {
        return intent_items;
    }

    public void setIntent_items(List<IntentItemsBean> intent_items) {
        this.intent_items = intent_items;
    }

    /**
     * Returns the first item whose id matches, so with duplicate ids the later ones are never
     * returned. It returns null when nothing matches and requires intent_items to be non-null.
     */
    public IntentItemsBean getIntentInfo(int fromId) {
        for (IntentItemsBean bean : getIntent_items()) {
            if (bean.getId() == fromId) {
                return bean;
            }
        }
        return null;
    }

    public static class IntentItemsBean {

        public int id;
        public String action;
        public String describe;
        /**
         * Maps the JSON key "package", which is a reserved word in Java and so can't be a field
         * name.
         */
        @JsonKey(name = "package")
        public String packageX;
        public String data;
        public String activity;
        public String extra;

        public String getData() {
            return data;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }


        public void setData(String data) {
            this.data = data;
        }

        public String getPackageX() {
            return packageX;
        }

        public void setPackageX(String packageX) {
            this.packageX = packageX;
        }

        public String getAction() {
            return action;
        }

        public void setAction(String action) {
            this.action = action;
        }

        public String getDescribe() {
            return describe;
        }

        public void setDescribe(String describe) {
            this.describe = describe;
        }

        public String getActivity() {
            return activity;
        }

        public void setActivity(String activity) {
            this.activity = activity;
        }

        public String getExtra() {
            return extra;
        }

        public void setExtra(String extra) {
            this.extra = extra;
        }
    }
}
