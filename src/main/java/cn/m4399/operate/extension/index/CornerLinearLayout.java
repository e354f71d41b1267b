/*
 * A LinearLayout that rounds two of its corners, using a fixed 10dp radius chosen from the
 * orientation at construction. From Lollipop on it clips to an outline. On older versions it clips
 * the canvas to a path built from the measured size that onMeasure stores. The corners facing the
 * screen's middle stay square in both cases.
 */
package cn.m4399.operate.extension.index;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Outline;
import android.graphics.Path;
import android.graphics.RectF;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

public class CornerLinearLayout extends LinearLayout {
    // x and y radii of the 4 corners, starting from the top left corner, clockwise
    private final float[] cornerRadii = {0, 0, 0, 0, 0, 0, 0, 0};

    /**
     * Converted once, in pixels, using the display metrics at construction.
     */
    private final int cornerRadius = DialogUtils.dpToPx(10);
    /**
     * Set by onMeasure and read only by the pre-Lollipop clip path.
     */
    private int viewHeight;
    private int viewWidth;
    /**
     * Captured once, so a later rotation without recreating the view keeps the old corner choice.
     */
    private boolean portrait;

    public CornerLinearLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Rounds the corners that face the screen: the top ones in portrait, the left ones otherwise.
        portrait = DialogUtils.isPortrait();
        // Each corner takes two array slots (x then y). Portrait fills 0 to 3, the top-left and
        // top-right pairs; landscape fills 0, 1, 6 and 7, the top-left and bottom-left pairs.
        for (int i : portrait ? new int[]{0, 1, 2, 3} : new int[]{0, 1, 6, 7}) {
            cornerRadii[i] = cornerRadius;
        }
        // ViewGroups skip onDraw by default; without this, the clipping below would never run.
        setWillNotDraw(false);
    }

    @SuppressLint("DrawAllocation")
    @Override
    public void onDraw(Canvas canvas) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // The outline is pushed out by one radius past the edge that must stay square, so the
            // rounding there falls outside the view. For example, in portrait with width 300,
            // height 200 and radius 30px, the rect is 0,0,300,230. Only the top corners then show
            // as rounded.
            setOutlineProvider(new ViewOutlineProvider() {
                @Override
                public void getOutline(View view, Outline outline) {
                    int right = portrait ? view.getWidth() : (view.getWidth() + cornerRadius);
                    int bottom = portrait ? (view.getHeight() + cornerRadius) : view.getHeight();
                    outline.setRoundRect(0, 0, right, bottom, cornerRadius);
                }
            });

            setClipToOutline(true);
        } else {
            int x = getScrollX();
            int y = getScrollY();
            Path path = new Path();
            // Rounds only the corners set in cornerRadii, and offsets the vertical bounds by the
            // current scroll position.
            path.addRoundRect(new RectF(0, y, x + viewWidth, y + viewHeight),
                    cornerRadii, Path.Direction.CW);
            canvas.clipPath(path);
        }
        super.onDraw(canvas);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Cached for onDraw's fallback path, which has no other source of the size.
        viewWidth = getMeasuredWidth();
        viewHeight = getMeasuredHeight();
    }
}
