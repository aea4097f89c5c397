/*
 * Database row model for the "apps" table: id maps to the auto-increment "_id" column, and package
 * name and app name are non-null columns. The icon and selection state are marked ignored and
 * carry UI state only. Equality and hash use the package name alone, so two entries for the same
 * package count as equal even if their ids or names differ, which removes duplicates in sets and
 * maps.
 */
package com.quameza.app.bean;

import core.DbAutoIncrement;
import core.DbColumn;
import core.DbConstants;
import core.DbIgnore;
import core.DbNotNull;
import core.DbTable;

import android.graphics.drawable.Drawable;

@DbTable("apps")
public class AppInfo {
    @DbColumn("_id")
    @DbAutoIncrement(DbConstants.AUTO_INCREMENT)
    public int id;
    @DbNotNull
    public String packageName; // 应用包名
    @DbNotNull
    public String appName;     // 应用名
    /**
     * Stored as a column, unlike the icon and selection state, since it has no ignore annotation.
     */
    public String initial;     // 应用名首字母
    @DbIgnore
    public Drawable icon;      // 图标
    @DbIgnore
    public boolean isSelect;   // 是否选中

    public String getPackageName() {
        return packageName;
    }
    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getAppName() {
        return appName;
    }
    public void setAppName(String appName) {
        this.appName = appName;
    }

    public Drawable getIcon() {
        return icon;
    }
    public void setIcon(Drawable icon) {
        this.icon = icon;
    }

    public String getInitial() {
        return initial;
    }
    public void setInitial(String initial) {
        this.initial = initial;
    }

    public boolean isSelect() {
        return isSelect;
    }
    public void setSelect(boolean select) {
        isSelect = select;
    }

    @Override
    public boolean equals(Object obj) {
        // Other AppInfo objects compare by package name only; other types fall back to
        // Object.equals, which is identity.
        if (obj instanceof AppInfo) {
            AppInfo appInfo = (AppInfo) obj;
            if (appInfo.getPackageName().equals(this.packageName)) {
                return true;
            }
            return false;
        } else {
            return super.equals(obj);
        }
    }

    @Override
    public int hashCode() {
        // Matches equals by hashing only the package name, as hash-based collections require.
        return packageName.hashCode();
    }

    public int getId() {
        return id;
    }
    public void setId(int id) {
        this.id = id;
    }
}
