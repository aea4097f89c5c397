/*
 * Keeps four parallel resource arrays indexed by card type. buildCards passes the type list
 * through as the cards.
 */
package app.core;

import android.content.Context;

import com.inter.phone.cleaner.master.app.R;

import java.util.List;

/**
 * The cards of types 0 clean ... 7 video (the result page's numbering), in the order given.
 */
public class CardFactory implements CardBuilder {
    /**
     * All four arrays must keep eight entries in the same order as OptimizeManager.SCENE_KEYS. For
     * example, type 5 gives ic_deep_boost and deep_boost_text.
     */
    public static final int[] ICONS = {R.drawable.icon_clean_wancheng, R.drawable.icon_boost_wancheng,
            R.drawable.icon_cool_wancheng, R.drawable.icon_bartery_wancheng, R.drawable.ic_deep_clean,
            R.drawable.ic_deep_boost, R.drawable.icon_weixinjieshu, R.drawable.icon_shipinjieshu};
    public static final int[] TITLES = {R.string.clean_text, R.string.boost_text, R.string.cooler_text,
            R.string.battery_saver_text, R.string.deep_clean_text, R.string.deep_boost_text, R.string.wechat,
            R.string.video_clean_text};
    public static final int[] DESCS = {R.string.card_desc_clean, R.string.card_desc_boost, R.string.card_desc_cool,
            R.string.card_desc_battery, R.string.card_desc_deep_clean, R.string.card_desc_deep_boost,
            R.string.card_desc_wechat, R.string.card_desc_video};
    /**
     * Types 4, 6 and 7 reuse the clean button text, and type 5 reuses the boost one.
     */
    public static final int[] BUTTONS = {R.string.card_button_clean, R.string.card_button_boost,
            R.string.card_button_cool, R.string.card_button_battery, R.string.card_button_clean,
            R.string.card_button_boost, R.string.card_button_clean, R.string.card_button_clean};

    @Override
    public List<Integer> buildCards(List<Integer> types, Context context) {
        // Returns the same list object, unfiltered; the context is not read.
        return types;
    }
}
