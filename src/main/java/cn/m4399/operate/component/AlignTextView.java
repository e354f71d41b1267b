/*
 * Custom view that draws a string containing a few HTML-like tags (colored font, bold, bold around
 * colored font, and line break) and stretches each wrapped line to the full width. bindText sets
 * color, spacing and size, then applyText parses the text into per-character cells, each with its
 * own color and bold flag. onMeasure wraps those cells into lines for the given width and computes
 * the height. onDraw paints each cell at its measured width plus its line's extra spacing. Lines
 * are rebuilt on every measure, so drawing depends on a measure having run since the text changed.
 */
package cn.m4399.operate.component;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import cn.m4399.operate.ResLookup;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** 设置一个单View控件，处理自定义加粗（boldedText）、自定义变色（colorText）。 */
public class AlignTextView extends View {

    /**
     * Pixel sizes of 1sp and 1dp, used to convert the sp and dp values passed to the setters.
     */
    private final float spUnit;
    private final float dpUnit;

    private String text = "";
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);

    private float textSize;
    private int textColor;
    private float lineSpacing;
    private float horizontalPadding;
    private float verticalPadding;
    private float lineHeight;
    /**
     * lines is filled by measureHeight and read by onDraw; chars is the cell list produced by
     * parseSpans.
     */
    private final List<TextLine> lines = new ArrayList<>();
    private final List<CharCell> chars = new ArrayList<>();

    public AlignTextView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        spUnit = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 1, getResources().getDisplayMetrics());
        dpUnit = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, getResources().getDisplayMetrics());
        initDefaults();
    }

    /**
     * The pattern has four alternatives: colored font (groups 1-2), bold around colored font
     * (groups 3-4), plain bold (group 5), and a self-closing br. Content groups use \S, so a tag
     * wrapping whitespace does not match and its text stays as literal characters. A color that
     * Color.parseColor cannot read makes it throw.
     */
    private void parseSpans() {
        chars.clear();
        Pattern pattern = Pattern.compile(
                "<font\\s+?color=[\"'](\\S+?)[\"']\\s*?>"
                        + "(\\S+?)"
                        + "</font\\s*?>"
                        + "|<b\\s*?>\\s*?<font\\s+?color=[\"'](\\S+?)[\"']\\s*?>"
                        + "(\\S+?)"
                        + "</font\\s*?>\\s*?</b\\s*?>"
                        + "|<b\\s*?>"
                        + "(\\S*?)"
                        + "</b\\s*?>"
                        + "|<br\\s*?/\\s*?>");
        List<TagSpan> spans = new ArrayList<>();
        Matcher matcher = pattern.matcher(text);
        while (matcher.find()) {
            TagSpan span = new TagSpan();
            span.rawTag = matcher.group(0);
            if (matcher.group(1) != null) {
                span.color = Color.parseColor(matcher.group(1));
                span.content = matcher.group(2);
            } else if (matcher.group(3) != null) {
                span.color = Color.parseColor(matcher.group(3));
                span.content = matcher.group(4);
                span.bold = true;
            } else if (matcher.group(5) != null) {
                span.content = matcher.group(5);
                span.bold = true;
                span.color = textColor;
            } else {
                // Line breaks carry the content "enter"; the copying loop below turns that marker
                // into a lineBreak cell.
                span.content = "enter";
            }
            spans.add(span);
        }

        int index = 0;
        for (TagSpan span : spans) {
            // Searching from index finds this tag's own occurrence, because tags are matched left
            // to right. Text between the previous tag and this one is copied as plain cells.
            int start = text.indexOf(span.rawTag, index);

            for (int i = index; i < start; i++) {
                CharCell cell = new CharCell(textColor);
                cell.character = String.valueOf(text.charAt(i));
                chars.add(cell);
            }

            // An empty bold tag adds no cells; only the plain bold alternative can match empty
            // content.
            if (span.content.isEmpty()) {
                index = span.rawTag.length() + start;
                continue;
            }

            if (span.content.equals("enter")) {
                CharCell cell = new CharCell(textColor);
                cell.lineBreak = true;
                cell.character = "";
                chars.add(cell);
                index = span.rawTag.length() + start;
                continue;
            }

            for (char character : span.content.toCharArray()) {
                CharCell cell = new CharCell(textColor);
                cell.character = String.valueOf(character);
                cell.color = span.color;
                cell.bold = span.bold;
                chars.add(cell);
            }
            index = span.rawTag.length() + start;
        }

        // Text after the last tag, or the whole string when there are no tags, becomes plain
        // cells.
        for (int i = index; i < text.length(); i++) {
            CharCell cell = new CharCell(textColor);
            cell.character = String.valueOf(text.charAt(i));
            chars.add(cell);
        }
    }

    private void applyText(String s) {
        // Null is ignored, and the previous text stays.
        if (s == null) return;
        text = s;

        parseSpans();
        updateFontMetrics();

        requestLayout();
    }

    private void applyTextColor(int color) {
        textColor = color;
        paint.setColor(textColor);
    }

    /**
     * Converts the dp value to pixels.
     */
    private void setLineSpacingPx(float dp) {
        lineSpacing = dpUnit * dp;
    }

    private void applyTextSize(float sp) {
        textSize = spUnit * sp;
        paint.setTextSize(textSize);
    }

    public void setHorizontalPadding(float dp) {
        horizontalPadding = dpUnit * dp;
    }

    private void initDefaults() {
        textSize = spUnit * 13f;
        textColor = Color.BLACK;
        horizontalPadding = verticalPadding = dpUnit * 1f;
        // Default spacing is a tenth of the text size, so 13sp text gets 1.3sp between lines.
        lineSpacing = textSize * 0.1f;
        text = "";
        parseSpans();
        updateFontMetrics();
        paint.setColor(textColor);
        paint.setTextSize(textSize);
    }

    private void updateFontMetrics() {
        paint.setTextSize(textSize);
        // Line height is taken from the bold face, so bold and regular text share one height; the
        // typeface is set again per cell when measuring and drawing.
        paint.setTypeface(Typeface.DEFAULT_BOLD);
        Paint.FontMetrics metrics = paint.getFontMetrics();
        lineHeight = metrics.bottom - metrics.top;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Only the width spec's size is used. The height is forced to EXACTLY the computed text
        // height, whatever the parent asked for.
        float width = MeasureSpec.getSize(widthMeasureSpec);

        float height = measureHeight(width);

        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec((int) height, MeasureSpec.EXACTLY));
    }

    private TextLine createLine(int start, int end, float extraSpacing) {
        TextLine line = new TextLine();
        line.cells = new CharCell[end - start];
        line.extraSpacing = extraSpacing;
        for (int i = start; i < end; i++) {
            line.cells[i - start] = chars.get(i);
        }
        return line;
    }

    /**
     * Greedy wrap: widths are summed until a character pushes the total past availableWidth. The
     * line then ends before that character, which starts the next line. A lineBreak cell closes
     * the current line with no extra spacing and is itself left out.
     */
    private float measureHeight(float width) {
        lines.clear();
        // sum height = line count * lineHeight + padding.
        int lineCount = 0;
        float lineWidth = 0;
        int lineHeadIndex = 0;
        int lineTailIndex;
        float availableWidth = width - horizontalPadding * 2;

        for (int i = 0; i < chars.size(); i++) {
            lineTailIndex = i;

            CharCell cell = chars.get(i);
            if (cell.lineBreak) {
                TextLine line = createLine(lineHeadIndex, lineTailIndex, 0f);
                lines.add(line);
                lineCount++;
                lineHeadIndex = i + 1;
                lineWidth = 0;
                continue;
            }

            paint.setTypeface(cell.bold ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
            cell.width = paint.measureText(cell.character);
            lineWidth += cell.width;

            if (lineWidth > availableWidth) {
                lineCount++;
                // Spread the remaining width over the characters of the full line
                float extraSpacing = (availableWidth - lineWidth + cell.width) / (lineTailIndex - lineHeadIndex);
                TextLine line = createLine(lineHeadIndex, lineTailIndex, extraSpacing);
                lines.add(line);
                lineHeadIndex = lineTailIndex;
                lineWidth = cell.width;
            }
        }

        // The last line is always added, even when empty, and is never stretched.
        TextLine line = createLine(lineHeadIndex, chars.size(), 0f);
        lines.add(line);
        // lineCount counts breaks, so there are lineCount + 1 lines. For example, 2 breaks give 3
        // line heights, 2 spacings and padding at top and bottom.
        return (lineCount + 1) * lineHeight + lineSpacing * lineCount + verticalPadding * 2;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        paint.setStyle(Paint.Style.FILL);
        // The first baseline sits textSize below the top padding; each later one is lineHeight
        // plus lineSpacing lower.
        float y = verticalPadding + textSize;

        for (int i = 0; i < lines.size(); i++) {
            TextLine line = lines.get(i);
            drawLine(canvas, line, y);
            y += lineHeight + lineSpacing;
        }
    }

    private void drawLine(Canvas canvas, TextLine line, float y) {
        float x = horizontalPadding;
        for (int i = 0; i < line.cells.length; i++) {
            CharCell currentChar = line.cells[i];
            paint.setTypeface(currentChar.bold ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
            paint.setColor(currentChar.color);
            canvas.drawText(currentChar.character, x, y, paint);
            // Each cell advances by its measured width plus the line's extra spacing, which
            // stretches wrapped lines to the full width.
            x += currentChar.width + line.extraSpacing;
        }
    }

    public void bindText(String text, int colorRes, int lineSpacing, int textSize) {
        // Empty or null text hides the view with GONE; null text also keeps the old text, since
        // applyText ignores null.
        setVisibility(TextUtils.isEmpty(text) ? GONE : VISIBLE);

        // Color, spacing and size must be set before applyText: parsing gives plain cells the
        // current text color, and updateFontMetrics uses the current size.
        applyTextColor(ResLookup.color(colorRes));
        setLineSpacingPx(lineSpacing);
        applyTextSize(textSize);
        applyText(text);
    }

    public void setVerticalPadding(float dp) {
        verticalPadding = dp * dpUnit;
    }

    /**
     * One drawn character. A lineBreak cell has empty text and only ends a line; width is filled
     * in while measuring.
     */
    private static class CharCell {
        String character;
        int color;
        float width;
        boolean lineBreak;
        boolean bold;

        CharCell(int color) {
            this.color = color;
        }
    }

    private static class TextLine {
        CharCell[] cells;
        float extraSpacing;
    }

    private static class TagSpan {
        String rawTag;
        String content;
        boolean bold;
        int color;
    }
}
