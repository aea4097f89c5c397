// Stand-in for MagicIndicator's SimplePagerTitleView (not served): a centred text title in its
// normal or selected colour.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.titles;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import cm.lib.utils.UtilsSize;

public class SimplePagerTitleView extends TextView implements IPagerTitleView {
    private int mNormalColor, mSelectedColor;

    public SimplePagerTitleView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setSingleLine();
        int padding = UtilsSize.dpToPx(context, 10);
        setPadding(padding, 0, padding, 0);
    }

    public void setNormalColor(int color) {
        mNormalColor = color;
    }

    public void setSelectedColor(int color) {
        mSelectedColor = color;
    }

    /**
     * The library calls onSelected and onDeselected with index and count instead; this stub has
     * one callback.
     */
    @Override
    public void onSelectChanged(boolean selected) {
        setTextColor(selected ? mSelectedColor : mNormalColor);
    }
}
