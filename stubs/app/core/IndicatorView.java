// Part of the MagicIndicator stand-in (net.lucode.hackware.magicindicator is not served): the view
// drawn over the titles to mark the current page.
package app.core;

import android.view.View;

import java.util.List;

public interface IndicatorView {
    /** titles: the title views, laid out in the indicator's coordinates; offset: 0..1 towards position + 1. */
    void onPageScrolled(List<View> titles, int position, float offset);
}
