/*
 * Builds styled text in which each segment between a pair of "<!" markers is drawn in a font
 * resource at an enlarged size, while the rest stays plain. applyFontStyling loads the typeface,
 * scans the text with a regex and wraps each marked segment in a CustomTypefaceSpan. That span
 * sets the same typeface and pixel size on the paint for both measuring and drawing. A restricted
 * context, a missing font or any exception yields the text unstyled.
 */
package com.daldalor.App.Likai;

import androidx.core.content.res.ResourcesCompat;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.style.TypefaceSpan;
import android.util.Log;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class FontStyleUtil {
    /**
     * Applied only to marked segments, not to the surrounding text.
     */
    private static final float ARABIC_TEXT_SIZE_MULTIPLIER = 1.75f;

    public static SpannableStringBuilder applyFontStyling(Context context, String text, int fontResourceId, float textSize) {
        SpannableStringBuilder spannable = new SpannableStringBuilder();
        if (text == null || text.isEmpty()) return spannable;
        try {
            // Fonts cannot be loaded from a restricted context
            Typeface typeface;
            if (context.isRestricted()) {
                typeface = null;
            } else {
                typeface = ResourcesCompat.getFont(context, fontResourceId);
            }
            // Reached for a restricted context as well as for a missing font; the raw text comes
            // back with its markers still in it.
            if (typeface == null) {
                Log.w("FontStyleUtil", "Custom font not found, using default");
                return spannable.append(text);
            }
            // For example, a caller size of 20f becomes 35f for every marked segment.
            float adjustedTextSize = textSize * ARABIC_TEXT_SIZE_MULTIPLIER;
            // The reluctant match pairs markers left to right: "a <!x<! b <!y<!" yields segments
            // "x" and "y", and the markers are dropped from the output; an unpaired trailing "<!"
            // stays as literal text.
            Pattern pattern = Pattern.compile("<!(.*?)<!");
            Matcher matcher = pattern.matcher(text);
            int lastEnd = 0;
            while (matcher.find()) {
                spannable.append(text.substring(lastEnd, matcher.start()));
                // Because of the trim, a segment of only spaces is dropped entirely, markers
                // included.
                String customText = matcher.group(1).trim();
                if (!customText.isEmpty()) {
                    SpannableString spannableString = new SpannableString(customText);
                    spannableString.setSpan(new CustomTypefaceSpan(typeface, adjustedTextSize), 0, customText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannable.append(spannableString);
                }
                lastEnd = matcher.end();
            }
            // Copies whatever follows the last match; with no match lastEnd is still 0, so the
            // whole text is copied.
            if (lastEnd < text.length()) {
                spannable.append(text.substring(lastEnd));
            }
            return spannable;
        } catch (Exception e) {
            Log.e("FontStyleUtil", "Error applying font styling", e);
            // Any partly built output is discarded and the raw text, markers included, is
            // returned.
            return new SpannableStringBuilder(text);
        }
    }

    /**
     * Replaces the paint's typeface and sets an absolute text size; the overrides below never use
     * the family name passed to the superclass.
     */
    public static class CustomTypefaceSpan extends TypefaceSpan {
        private final Typeface newType;
        private final float textSize;

        public CustomTypefaceSpan(Typeface type, float sizePx) {
            super("");
            this.newType = type;
            this.textSize = sizePx;
        }

        private void applyCustomTypeFace(Paint paint, Typeface tf) {
            if (paint == null || tf == null) return;
            try {
                int oldStyle = paint.getTypeface() != null ? paint.getTypeface().getStyle() : Typeface.NORMAL;
                // Style bits the old typeface had that the new one lacks; e.g. an old BOLD_ITALIC
                // (3) over a NORMAL (0) font gives 3, so italic is simulated with skew, while bold
                // is not simulated.
                int fakeStyle = oldStyle & ~tf.getStyle();
                if ((fakeStyle & Typeface.ITALIC) != 0) {
                    paint.setTextSkewX(-0.25f);
                }
                paint.setTypeface(tf);
            } catch (Exception e) {
                Log.e("CustomTypefaceSpan", "Error applying typeface", e);
            }
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            applyCustomTypeFace(ds, newType);
            // The size is in pixels and set after the typeface; updateMeasureState does the same
            // so that measured and drawn widths agree.
            ds.setTextSize(textSize);
        }

        @Override
        public void updateMeasureState(TextPaint paint) {
            applyCustomTypeFace(paint, newType);
            paint.setTextSize(textSize);
        }
    }
}
