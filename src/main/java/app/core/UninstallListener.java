package app.core;

import com.quameza.app.bean.AppInfo;

import java.util.List;

/**
 * Changes of UninstallService's app list, on the main thread.
 */
public interface UninstallListener {
    void onDataLoaded();

    void onItemRemoved(List<AppInfo> list, int position);

    void onItemInserted(List<AppInfo> list, int position);

    void onListUpdated();
}
