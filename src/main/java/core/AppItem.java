package core;

import android.content.Context;
import android.graphics.drawable.Drawable;

/**
 * One running app of the boost scan: icon, name and the memory its processes use (bytes); selected at first.
 */
public class AppItem {
    public String packageName;
    public String appName;
    public Drawable icon;
    public long size;
    public boolean selected = true;

    public AppItem(String packageName, String appName, Drawable icon, long size) {
        this.packageName = packageName;
        this.appName = appName;
        this.icon = icon;
        this.size = size;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getAppName(Context context) {
        return appName;
    }

    public Drawable getIcon() {
        return icon;
    }

    public long getSize(Context context) {
        return size;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
