/*
 * A replacement span that measures and draws its slice of text with a copy of the line's paint,
 * recolored and resized, so one range can have its own color and size while the rest of the line
 * keeps the original paint. getSize and draw both build that paint through createTextPaint, so the
 * reported width matches what is drawn.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;
import android.text.style.ReplacementSpan;

public class ColorSizeSpan extends ReplacementSpan {

    private int color;
    private float textSize;

    public ColorSizeSpan(int colorId, float size) {
        color = colorId;
        textSize = size;
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        CharSequence tempText = text.subSequence(start, end);
        Paint textPaint = createTextPaint(paint);
        // The width is truncated to int, and fm is left untouched, so the line height still comes
        // from the surrounding text.
        return (int) textPaint.measureText(tempText.toString());
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end,
                     float x, int top, int y, int bottom,
                     Paint originPaint) {
        CharSequence tempText = text.subSequence(start, end);
        Paint paint = createTextPaint(originPaint);
        Paint.FontMetricsInt fontMetricsInt = paint.getFontMetricsInt();
        int center = (bottom + top) / 2;

        // shift the baseline so the text is vertically centered between top and bottom
        int textBaseline = (y + fontMetricsInt.descent + y + fontMetricsInt.ascent) / 2;
        // For example, with top=0, bottom=40, y=30, ascent=-20 and descent=5,
        // textBaseline=(30+5+30-20)/2=22 and center=20, so distance=2 and the text is drawn with
        // y=28.
        int distance = textBaseline - center;
        y -= distance;
        canvas.drawText(tempText.toString(), x, y, paint);
    }

    private TextPaint createTextPaint(Paint originPaint) {
        TextPaint paint = new TextPaint(originPaint);
        paint.setTextSize(textSize);
        paint.setColor(color);
        return paint;
    }
}
