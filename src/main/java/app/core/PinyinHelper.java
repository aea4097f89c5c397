package app.core;

import java.util.ArrayList;

/**
 * Pinyin of Chinese text through pinyin4j.
 */
public class PinyinHelper {
    public static PinyinHelper getInstance() {
        return new PinyinHelper();
    }

    public static class PinyinResult {
        public String pinyin;
    }

    // One result per character: its first reading, or the character itself when it has none
    public ArrayList<PinyinResult> convert(String text) {
        ArrayList<PinyinResult> results = new ArrayList<>();
        for (char c : text.toCharArray()) {
            String[] readings = net.sourceforge.pinyin4j.PinyinHelper.toHanyuPinyinStringArray(c);
            PinyinResult result = new PinyinResult();
            result.pinyin = readings != null && readings.length > 0 ? readings[0] : String.valueOf(c);
            results.add(result);
        }
        return results;
    }
}
