// Part of the MagicIndicator stand-in (net.lucode.hackware.magicindicator is not served): one tab title.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

public interface IPagerTitleView {
    void onSelectChanged(boolean selected);
}
