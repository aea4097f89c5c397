// Part of the MagicIndicator stand-in (net.lucode.hackware.magicindicator is not served): what a
// CommonNavigator shows, its titles and its indicator.
package app.core;

import android.content.Context;

public abstract class NavigatorAdapter {
    public abstract int getCount();

    /** A View implementing IndicatorView. */
    public abstract IndicatorView getIndicator(Context context);

    /** A View implementing TitleView. */
    public abstract TitleView getTitleView(Context context, int index);
}
