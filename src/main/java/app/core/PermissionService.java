package app.core;

import android.content.res.Resources;

import com.inter.phone.cleaner.master.app.R;
import com.quameza.app.bean.PermissionBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Permission center: what the app asks for and why; the last entry is the privacy consent.
 */
public class PermissionService {

    public List<PermissionBean> getPermissionList() {
        Resources res = ServiceManager.getApplication().getResources();
        String[] titles = res.getStringArray(R.array.permission_titles);
        String[] describes = res.getStringArray(R.array.permission_describes);
        List<PermissionBean> list = new ArrayList<>();
        for (int i = 0; i < titles.length; i++) {
            list.add(new PermissionBean(titles[i], describes[i]));
        }
        return list;
    }
}
