// Part of the MagicIndicator stand-in (net.lucode.hackware.magicindicator is not served): the view
// drawn over the titles to mark the current page.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.view.View;

import java.util.List;

public interface IPagerIndicator {
    /** titles: the title views, laid out in the indicator's coordinates; offset: 0..1 towards position + 1. */
    void onPageScrolled(List<View> titles, int position, float offset);
}
