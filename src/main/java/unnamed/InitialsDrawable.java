/*
 * Draws a filled circle with up to two initials centred on it. The constructor builds the initials
 * once and sets up both paints. Every draw call recomputes text size and position from the current
 * bounds before painting the circle and then the text.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

public class InitialsDrawable extends Drawable {
    public final Paint textPaint;
    public final Paint circlePaint;
    public int percent;
    public final String text;
    /**
     * Field initializers run before the constructor body, so defaultText is already set when the
     * constructor calls buildInitials for an empty title.
     */
    public final String defaultText = getDefaultText();

    public float textX;
    public float textY;

    public InitialsDrawable(String title, int textColor, String background, int sizePercent, Boolean isUpperCase) {
        text = buildInitials(title, isUpperCase);
        percent = sizePercent;

        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setColor(ResourceUtils2.getColor(textColor));
        textPaint.setTypeface(SpanAlignment.typeface);

        circlePaint = new Paint();
        circlePaint.setAntiAlias(true);
        circlePaint.setStyle(Paint.Style.FILL);
        circlePaint.setColor(Color.parseColor(background));
    }

    public final float computeTextSize() {
        // A percent outside 0 to 100 is reset to 33 and stays so. Example: bounds height 90 and
        // percent 50 give 90 * 50 / 100f = 45 px.
        if (percent < 0 || percent > 100) {
            this.percent = 33;
        }
        return getBounds().height() * percent / 100f;
    }


    public final float computeTextX() {
        float textWidth = textPaint.measureText(text);
        // Centres the text horizontally: width 100 and a measured text width of 30 give x = 50 -
        // 15 = 35.
        return getBounds().width() / 2f - textWidth / 2f;
    }

    public final float computeTextY() {
        // Places the baseline so the glyph box is centred. Ascent is negative, so height 100,
        // ascent -40 and descent 10 give 50 - (-30) / 2 = 65.
        return getBounds().height() / 2f - (textPaint.ascent() + textPaint.descent()) / 2f;
    }

    public final String buildInitials(String title, Boolean isUpperCase) {
        if (!TextFormatUtils.isNotEmpty(title)) {
            return defaultText;
        }

        StringBuilder initials = new StringBuilder();
        for (String word : title.split("\\s+")) {
            // Stops once two characters are collected and skips the empty token that leading
            // whitespace produces. So " ann bo cy" yields "ab", or "AB" when isUpperCase is true.
            if (initials.length() > 1) break;
            if (word.isEmpty()) continue;
            initials.append(word.charAt(0));
        }
        return isUpperCase ? initials.toString().toUpperCase() : initials.toString();
    }

    @Override
    public void draw(Canvas canvas) {
        // Recomputed on each draw so a change of bounds takes effect without extra calls.
        updateTextLayout();

        canvas.drawCircle(getBounds().width() / 2f, getBounds().height() / 2f, getBounds().width() / 2f, circlePaint);
        canvas.drawText(text, textX, textY, textPaint);
    }

    public final String getDefaultText(){
        TextFormatUtils.isNotEmpty("0");
        return "0";
    }

    public final void updateTextLayout() {
        textPaint.setTextSize(computeTextSize());
        textX = computeTextX();
        textY = computeTextY();
    }

    @Override
    public void setAlpha(int alpha) {
        textPaint.setAlpha(alpha);
        circlePaint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        textPaint.setColorFilter(colorFilter);
        circlePaint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
