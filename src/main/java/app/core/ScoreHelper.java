package app.core;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

/**
 * The improve value a first result shows, from the device's own figures: boost and deep boost (1, 5)
 * a quarter of the memory share in use (percent), cool-down (2) half the battery's degrees above
 * 25 °C, battery saver (3) half the battery level (minutes). Never below 1.
 */
public class ScoreHelper {

    public int getImproveValue(int type) {
        Context context = ServiceManager.getApplication();
        if (type == 2 || type == 3) {
            Intent battery = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
            if (battery == null) {
                return 1;
            }
            int value = type == 2 ? (battery.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0) / 10 - 25) / 2
                    : battery.getIntExtra(BatteryManager.EXTRA_LEVEL, 0) / 2;
            return Math.max(1, value);
        }
        ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
        context.getSystemService(ActivityManager.class).getMemoryInfo(memory);
        if (memory.totalMem <= 0) {
            return 1;
        }
        return Math.max(1, (int) ((memory.totalMem - memory.availMem) * 100 / memory.totalMem / 4));
    }
}
