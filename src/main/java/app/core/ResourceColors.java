package app.core;

import android.content.res.Resources;

import androidx.core.content.res.ResourcesCompat;

public final class ResourceColors {
    public static int getColor(Resources resources, int colorRes, Resources.Theme theme) {
        return ResourcesCompat.getColor(resources, colorRes, theme);
    }
}
