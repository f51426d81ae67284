/*
 * A TextView that fits its text into the padded bounds by drawing its own list of StaticLayouts.
 * fitTextToBounds runs when layout bounds change and when the text changes. It picks the largest
 * size, stepping down from the full height, whose wrapped layout fits. It then optionally grows
 * the size into the leftover height while narrowing the glyphs, splits the text into lines, and
 * builds one layout per line, each optionally stretched or squeezed to the width. onDraw stacks
 * these layouts top to bottom, centring each one, and falls back to normal TextView drawing when
 * the list is empty.
 */
package io.bidmachine.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.view.MotionEvent;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.safedk.android.analytics.brandsafety.DetectTouchUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

public abstract class AutoSizeTextView extends TextView {

    /**
     * Per-line layouts drawn by onDraw and rebuilt on each fit. This is a copy-on-write list, so a
     * draw iterates a stable snapshot.
     */
    public final CopyOnWriteArrayList layouts;
    /**
     * These three options are set to true in the constructor, so the scaling and splitting
     * branches all run.
     */
    public final boolean scaleTextX;
    public final boolean scaleToWidth;
    public final boolean splitLines;
    /**
     * The size drop per fitting step. It starts at 2, but the constructor replaces it with the
     * display density, which is one dp in pixels.
     */
    public float textSizeStep;
    /**
     * The fraction of the full-width scale removed on each squeeze step: 2 percent.
     */
    public final float scaleStep;

    public AutoSizeTextView(Context context) {
        super(context);
        this.layouts = new CopyOnWriteArrayList();
        this.scaleTextX = true;
        this.scaleToWidth = true;
        this.splitLines = true;
        this.textSizeStep = 2.0f;
        this.scaleStep = 0.02f;
        Context viewContext = getContext();
        viewContext.getClass();
        this.textSizeStep = DisplayUtils.getDisplayMetrics(viewContext).density;
        // Drawing goes through the layouts and this paint rather than TextView's own drawing, so
        // the paint's colour is kept equal to the text colour.
        getPaint().setColor(getCurrentTextColor());
        getPaint().setAntiAlias(true);
        getPaint().setSubpixelText(true);
    }

    /**
     * Wraps the whole text at the given width with this view's line spacing and no extra font
     * padding, so the layout's height is exactly what onDraw stacks.
     */
    public final StaticLayout buildLayout(int width, TextPaint paint, CharSequence text) {
        StaticLayout staticLayout = StaticLayout.Builder.obtain(text, 0, text.length(), paint, width).setAlignment(Layout.Alignment.ALIGN_NORMAL).setLineSpacing(getLineSpacingExtra(), getLineSpacingMultiplier()).setIncludePad(false).build();
        staticLayout.getClass();
        return staticLayout;
    }

    public final void fitTextToBounds(int width, int height) {
        // Zero or negative bounds, as before the first layout, leave the previous layouts
        // untouched.
        if (width <= 0 || height <= 0) {
            return;
        }
        CharSequence text = getText();
        text.getClass();
        TextPaint paint = getPaint();
        // Resetting the scale first stops an earlier fit from skewing measurement. Sizes are tried
        // on a copy, so the view's paint keeps its size until the final value is known.
        paint.setTextScaleX(1.0f);
        TextPaint measurePaint = new TextPaint(paint);
        float textSize = height;
        StaticLayout staticLayout = null;
        // Shrink the text size until the layout fits the available height.
        while (textSize > 0.0f) {
            measurePaint.setTextSize(textSize);
            StaticLayout candidate = buildLayout(width, measurePaint, text);
            staticLayout = candidate;
            // For a height of 100 px and density 2, sizes 100, 98, 96 and so on are tried until
            // the wrapped height is 100 or less. If none fits, the loop ends with the last, still
            // too tall layout and a size of zero or less.
            if (candidate.getHeight() <= height) {
                break;
            }
            textSize -= this.textSizeStep;
        }
        if (staticLayout == null) {
            return;
        }
        if (this.scaleTextX) {
            int lineCount = staticLayout.getLineCount();
            // A layout with no lines leaves nothing to scale, so the fit stops here.
            if (lineCount == 0) {
                return;
            }
            // Grow the text into the free height and narrow it horizontally to compensate.
            int freeHeight = height - staticLayout.getHeight();
            // The spare height is split per line by integer division. For example, size 20 with 10
            // px spare over 3 lines gives 20 + 3 = 23, and a horizontal scale of 20/23, about
            // 0.87, to keep the width.
            float scaledSize = textSize + (freeHeight / lineCount);
            // A zero size would make the scale ratio divide by zero.
            if (scaledSize == 0.0f) {
                return;
            }
            paint.setTextScaleX(textSize / scaledSize);
            textSize = scaledSize;
        }
        // The view's own paint takes the final size and scale, and the final layout below is built
        // with it.
        paint.setTextSize(textSize);

        this.layouts.clear();
        StaticLayout layout = buildLayout(width, paint, text);
        List lines;
        if (this.splitLines) {
            CharSequence layoutText = layout.getText();
            layoutText.getClass();
            Paint layoutPaint = layout.getPaint();
            layoutPaint.getClass();
            int layoutLineCount = layout.getLineCount();
            // A single line is kept whole.
            if (layoutLineCount <= 1) {
                lines = CollectionsKt.listOf(layoutText.toString());
            } else {
                // If d0 yields no more pieces than the layout has lines, each piece becomes its
                // own line.
                List words = StringsKt.d0(layoutText, new String[]{" "}, 0, 6);
                if (words.size() <= layoutLineCount) {
                    lines = words;
                } else {
                    // Break the words into lines of roughly equal width.
                    float targetLineWidth = layoutPaint.measureText(layoutText, 0, layoutText.length()) / layoutLineCount;
                    float spaceWidth = layoutPaint.measureText(" ");
                    ArrayList balancedLines = new ArrayList<>();
                    StringBuilder sb = new StringBuilder();
                    float currentWidth = 0.0f;
                    Iterator it = words.iterator();
                    while (it.hasNext()) {
                        String word = (String) it.next();
                        float wordWidth = layoutPaint.measureText(word);
                        if (sb.length() > 0) {
                            // A piece starts a new line only if it would pass the target and fewer
                            // than lineCount minus one lines are closed. Whatever remains
                            // therefore lands on the last line.
                            boolean overflows = currentWidth + spaceWidth + wordWidth > targetLineWidth;
                            boolean hasLinesLeft = balancedLines.size() < layoutLineCount + (-1);
                            if (overflows && hasLinesLeft) {
                                balancedLines.add(sb.toString());
                                sb = new StringBuilder(word);
                                currentWidth = wordWidth;
                                continue;
                            }
                            if (sb.length() > 0) {
                                sb.append(' ');
                                currentWidth += spaceWidth;
                            }
                        }
                        sb.append(word);
                        currentWidth += wordWidth;
                    }
                    if (sb.length() > 0) {
                        balancedLines.add(sb.toString());
                    }
                    lines = balancedLines;
                }
            }
            // If the line count differs from the layout's, the layout's own line breaks are used
            // instead.
            if (lines.size() != layout.getLineCount()) {
                lines = new ArrayList();
                int lineTotal = layout.getLineCount();
                for (int i = 0; i < lineTotal; i++) {
                    String line = null;
                    if (i >= 0 && i < layout.getLineCount()) {
                        CharSequence lineSource = layout.getText();
                        lineSource.getClass();
                        // Each line is the layout's own character range for that line, passed
                        // through o0 before it is kept.
                        line = lineSource.subSequence(layout.getLineStart(i), layout.getLineEnd(i)).toString();
                    }
                    if (line != null && (line = StringsKt.o0(line).toString()) != null) {
                        lines.add(line);
                    }
                }
            }
        } else {
            // Without splitting, the layout's own line breaks are used as they are.
            lines = new ArrayList();
            int lineTotal = layout.getLineCount();
            for (int i = 0; i < lineTotal; i++) {
                String line = null;
                if (i >= 0 && i < layout.getLineCount()) {
                    CharSequence lineSource = layout.getText();
                    lineSource.getClass();
                    line = lineSource.subSequence(layout.getLineStart(i), layout.getLineEnd(i)).toString();
                }
                if (line != null && (line = StringsKt.o0(line).toString()) != null) {
                    lines.add(line);
                }
            }
        }
        Iterator lineIterator = lines.iterator();
        while (lineIterator.hasNext()) {
            String line = (String) lineIterator.next();
            TextPaint linePaint = new TextPaint(paint);
            if (this.scaleToWidth) {
                // Stretch the line to the full width, then squeeze it until it fits.
                float textScaleX = linePaint.getTextScaleX();
                // fullScale is the width divided by the line's measured width. For a width of 200
                // and a 160 px line it is 1.25, and each step lowers it by 2 percent of that,
                // 0.025.
                float fullScale = width / linePaint.measureText(line);
                float step = this.scaleStep * fullScale;
                float currentScale = fullScale;
                linePaint.setTextScaleX(currentScale);
                // Squeezing continues until the measured line fits within the width.
                while (linePaint.measureText(line) > width) {
                    currentScale -= step;
                    linePaint.setTextScaleX(currentScale);
                }
                linePaint.setTextScaleX(textScaleX);
                linePaint.setTextScaleX(currentScale);
            }
            // Builds one layout per line, each wrapping at the full width with its own scaled
            // paint.
            this.layouts.add(buildLayout(width, linePaint, line));
        }
    }

    @Override
    public final void onDraw(@NonNull Canvas canvas) {
        canvas.getClass();
        CopyOnWriteArrayList list = this.layouts;
        // With no fitted layouts, as with zero-size bounds, normal TextView drawing is used.
        if (list.isEmpty()) {
            super.onDraw(canvas);
            return;
        }
        // The saved state is restored in finally, so the padding and centring translations never
        // affect later drawing.
        int save = canvas.save();
        try {
            canvas.translate(getPaddingLeft(), getPaddingTop());
            Iterator it = list.iterator();
            while (it.hasNext()) {
                StaticLayout layout = (StaticLayout) it.next();
                layout.getClass();
                int lineCount = layout.getLineCount();
                float maxLineWidth = 0.0f;
                // The widest line of each layout decides how far that layout is centred.
                for (int i = 0; i < lineCount; i++) {
                    float lineWidth = layout.getLineWidth(i);
                    if (lineWidth > maxLineWidth) {
                        maxLineWidth = lineWidth;
                    }
                }
                // Center each layout horizontally.
                float offset = maxLineWidth < ((float) layout.getWidth()) ? (layout.getWidth() - maxLineWidth) / 2.0f : 0.0f;
                canvas.translate(offset, 0.0f);
                layout.draw(canvas);
                // Undoes the horizontal shift and moves down by this layout's height, so the next
                // layout sits directly below it.
                canvas.translate(-offset, layout.getHeight());
            }
        } finally {
            canvas.restoreToCount(save);
        }
    }

    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // Refits only when the bounds changed, using the box minus padding on each side.
        if (changed) {
            fitTextToBounds((right - left) - getPaddingLeft() - getPaddingRight(), (bottom - top) - getPaddingBottom() - getPaddingTop());
        }
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    public final void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // Refits on every text change at the current size. Before the first layout the size is
        // zero or negative, so fitting is skipped.
        fitTextToBounds((getWidth() - getPaddingLeft()) - getPaddingRight(), (getHeight() - getPaddingBottom()) - getPaddingTop());
    }

    @Override
    public void setTextColor(int color) {
        // Keeps the paint used by the custom layouts in step with the text colour.
        super.setTextColor(color);
        getPaint().setColor(color);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Touch events are reported to DetectTouchUtils before normal dispatch.
        DetectTouchUtils.viewOnTouch("io.bidmachine", this, ev);
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The condition is constant false, so measuring always defers to TextView.
        if (1 == 0) {
            setMeasuredDimension(0, 0);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
