/*
 * Shrinks a TextView's measured height so that it ends at the descent of the last line that
 * maxLines lets show, dropping the spacing below it. onMeasure lets TextView measure first.
 * calculateBottomGap then reads line bounds from the finished layout into two reused Rects, and
 * the result is subtracted from the measured height.
 */
package cn.m4399.operate.aga.anti.view;

import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.text.Layout;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 底部多余空间隐藏 TextView
 *
 * <p>该控件在测量后减去最后一行可见文字下方多余的高度。
 */
public class CalculateBottomTextView extends TextView {

    /**
     * Scratch rects filled by getLineBounds on each measure pass, so measuring allocates nothing.
     * Every constructor creates them through initBounds.
     */
    private Rect visibleLineBounds;
    private Rect lastLineBounds;

    public CalculateBottomTextView(Context context) {
        super(context);
        initBounds();
    }

    public CalculateBottomTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initBounds();
    }

    public CalculateBottomTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initBounds();
    }

    /**
     * Returns 0 below API 16, where getMaxLines is unavailable, and also when there are no lines.
     * The gap is only applied when the measured height equals the layout height minus the height
     * of the hidden lines, that is, when the view was sized to its visible lines. For example,
     * layout 300 with hidden lines of 100 and a measured height of 200 gives a gap of bounds
     * bottom minus (baseline + descent).
     */
    private int calculateBottomGap() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            return 0;
        }

        int gap = 0;
        if (getLineCount() > 0) {
            int lastLineIndex = getLineCount() - 1;
            int line = Math.min(getMaxLines(), getLineCount()) - 1;
            if (line >= 0) {
                Layout layout = getLayout();

                int baseline = getLineBounds(line, visibleLineBounds);
                getLineBounds(lastLineIndex, lastLineBounds);

                int heightLayout = layout.getHeight();
                // Height taken by the lines hidden through maxLines
                int gapLayout = lastLineBounds.bottom - visibleLineBounds.bottom;
                if (getMeasuredHeight() == heightLayout - gapLayout) {
                    // Space below the descent of the last visible line
                    gap = visibleLineBounds.bottom - (baseline + layout.getPaint().getFontMetricsInt().descent);
                }
            }
        }

        return gap;
    }

    private void initBounds() {
        visibleLineBounds = new Rect();
        lastLineBounds = new Rect();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Must run after super.onMeasure, because the gap is compared against the height TextView
        // just measured and needs its layout.
        int bottomGap = calculateBottomGap();
        setMeasuredDimension(getMeasuredWidth(), getMeasuredHeight() - bottomGap);
    }
}
