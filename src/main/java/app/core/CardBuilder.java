package app.core;

import android.content.Context;

import java.util.List;

/**
 * Makes the result page's suggestion cards, one per optimization type still offered.
 */
public interface CardBuilder {

    List<Card> buildCards(List<Integer> types, Context context);

    class Card {
        public final int type;
        public final int icon;
        public final int title;
        public final int desc;
        public final int button;

        public Card(int type, int icon, int title, int desc, int button) {
            this.type = type;
            this.icon = icon;
            this.title = title;
            this.desc = desc;
            this.button = button;
        }
    }
}
