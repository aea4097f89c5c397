// Stand-in for the cm.lib SDK, which is not published: storage sizes.
package cm.lib.utils;

import android.content.Context;
import android.os.Environment;
import android.os.StatFs;

import java.io.File;

public class UtilsStorage {
    /** Bytes of internal storage, plus shared storage when it is a separate volume. */
    public static long getAllStorageTotalSize(Context context) {
        long total = 0;
        for (File dir : volumes()) total += new StatFs(dir.getPath()).getTotalBytes();
        return total;
    }

    public static long getAllStorageAvailableSize(Context context) {
        long available = 0;
        for (File dir : volumes()) available += new StatFs(dir.getPath()).getAvailableBytes();
        return available;
    }

    private static File[] volumes() {
        File data = Environment.getDataDirectory();
        if (Environment.isExternalStorageEmulated()) return new File[]{data};
        return new File[]{data, Environment.getExternalStorageDirectory()};
    }
}
