// Stand-in for MagicIndicator's TriangularPagerIndicator (not served): a line along the bottom with
// a small triangle rising from it under the current title, following the pager's scroll.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.View;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import cm.lib.utils.UtilsSize;

import java.util.List;

public class TriangularPagerIndicator extends View implements IPagerIndicator {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mPath = new Path();
    private final float mLineHeight, mTriangleWidth, mTriangleHeight;
    private List<View> mTitles;
    private int mPosition;
    private float mOffset;

    public TriangularPagerIndicator(Context context) {
        super(context);
        // These line and triangle sizes are fixed in this stub, while MagicIndicator's own
        // TriangularPagerIndicator lets callers change them through setters such as setLineHeight,
        // setTriangleWidth and setTriangleHeight.
        mLineHeight = UtilsSize.dpToPx(context, 1);
        mTriangleWidth = UtilsSize.dpToPx(context, 14);
        mTriangleHeight = UtilsSize.dpToPx(context, 6);
    }

    public void setLineColor(int color) {
        mPaint.setColor(color);
        invalidate();
    }

    @Override
    public void onPageScrolled(List<View> titles, int position, float offset) {
        mTitles = titles;
        mPosition = position;
        mOffset = offset;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mTitles == null || mPosition >= mTitles.size()) return;
        View current = mTitles.get(mPosition);
        View next = mTitles.get(Math.min(mPosition + 1, mTitles.size() - 1));
        float from = (current.getLeft() + current.getRight()) / 2f;
        float x = from + ((next.getLeft() + next.getRight()) / 2f - from) * mOffset;
        float lineTop = getHeight() - mLineHeight;
        canvas.drawRect(0, lineTop, getWidth(), getHeight(), mPaint);
        mPath.reset();
        mPath.moveTo(x - mTriangleWidth / 2, lineTop);
        mPath.lineTo(x + mTriangleWidth / 2, lineTop);
        mPath.lineTo(x, lineTop - mTriangleHeight);
        mPath.close();
        canvas.drawPath(mPath, mPaint);
    }
}
