// Part of the MagicIndicator stand-in (net.lucode.hackware.magicindicator is not served): one tab title.
package app.core;

public interface TitleView {
    void onSelectChanged(boolean selected);
}
