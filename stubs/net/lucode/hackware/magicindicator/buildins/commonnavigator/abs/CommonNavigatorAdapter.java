// Part of the MagicIndicator stand-in (net.lucode.hackware.magicindicator is not served): what a
// CommonNavigator shows, its titles and its indicator.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.content.Context;

public abstract class CommonNavigatorAdapter {
    public abstract int getCount();

    /** A View implementing IPagerIndicator. */
    public abstract IPagerIndicator getIndicator(Context context);

    /** A View implementing IPagerTitleView. */
    public abstract IPagerTitleView getTitleView(Context context, int index);
}
