/*
 * Shifts this text vertically so that the top of its glyphs lines up with that of a sibling
 * TextView named by setAlignTextTop. After each layout pass it compares both glyph tops and
 * applies the difference as translationY, which moves what is drawn without changing the layout.
 */
package com.quameza.app.main.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

/** Text (e.g. "%") whose glyph top lines up with the glyph top of a sibling text (the value). */
public class AlignTopTextView extends AppCompatTextView {
    /**
     * 0 means no sibling is set, and then no shift is applied.
     */
    public int alignId;

    public AlignTopTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAlignTextTop(int id) {
        alignId = id;
        // A new layout is requested so that onLayout recomputes the shift for the new sibling.
        requestLayout();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Only direct siblings under the same parent are searched.
        View other = alignId == 0 ? null : ((View) getParent()).findViewById(alignId);
        if (other instanceof TextView) {
            TextView value = (TextView) other;
            // Glyph top is top + baseline + ascent, where ascent is negative: top 10, baseline 40,
            // ascent -30 gives 20.
            float valueTop = value.getTop() + value.getBaseline() + value.getPaint().ascent();
            // Continuing the example: with top 20, baseline 20 and ascent -15 this view's glyph
            // top is 25, so it is shifted by 20 - 25 = -5 px.
            setTranslationY(valueTop - (top + getBaseline() + getPaint().ascent()));
        }
    }
}
