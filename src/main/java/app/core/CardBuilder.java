package app.core;

import android.content.Context;

import java.util.List;

/**
 * Makes the result page's suggestion cards, one per optimization type still offered: a card is its
 * type, whose icon and texts CardFactory's arrays give.
 */
public interface CardBuilder {

    List<Integer> buildCards(List<Integer> types, Context context);
}
