/*
 * Checks that SmileyParser turns every code in smileTexts into exactly one ImageSpan. It also
 * checks that in mixed text only known codes are replaced, while the characters themselves stay
 * unchanged.
 */
package com.lw.xiaocheng.util;

import static org.junit.Assert.assertEquals;

import android.text.Spanned;
import android.text.style.ImageSpan;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SmileyParserTest {

    private static ImageSpan[] spans(CharSequence text) {
        Spanned s = (Spanned) text;
        return s.getSpans(0, s.length(), ImageSpan.class);
    }

    @Test
    public void everyGridSmileyShowsAsImageAndUnknownCodesStayText() {
        SmileyParser parser = new SmileyParser(RuntimeEnvironment.getApplication());
        for (String code : parser.smileTexts) {
            assertEquals(code, 1, spans(parser.replaceSmileys(code)).length);
        }
        // With "a" before it, the known code's span starts at index 1. The toString assertion pins
        // smileTextsGroupTwo[0] as [em009], and the unknown [em999] gets no span.
        CharSequence mixed = parser.replaceSmileys("a" + parser.smileTextsGroupTwo[0] + "b[em999]");
        ImageSpan[] found = spans(mixed);
        assertEquals(1, found.length);
        assertEquals(1, ((Spanned) mixed).getSpanStart(found[0]));
        assertEquals("a[em009]b[em999]", mixed.toString());
    }
}
