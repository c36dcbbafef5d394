/*
 * Pads the characters of a label with typographic spaces so its width matches a given count of
 * full-width characters, leaving trailing asterisk and colon marks at the end.
 */
package com.quatavel.imb.utils.aligntextview;

/**
 * Spreads a short (CJK) label over a fixed number of character widths with typographic spaces, so
 * labels of different lengths line up; trailing "*" and ":" marks stay at the end.
 */
public final class Justified {

    private Justified() {
    }

    public static String justifyString(String text, int width) {
        int end = text.length();
        while (end > 0 && "*:：".indexOf(text.charAt(end - 1)) >= 0) end--;
        String body = text.substring(0, end);
        int gaps = body.length() - 1;
        // Labels of one character, or labels already as wide as the target, come back unchanged.
        if (gaps < 1 || body.length() >= width) return text;
        // Gap width in quarter character widths: em space, en space and four-per-em space.
        int quarters = Math.round(4f * (width - body.length()) / gaps);
        // For example, two characters with width 4 give round(4*2/1) = 8 quarters, which is two em
        // spaces; three characters with width 4 give round(4*1/2) = 2, which is one en space.
        StringBuilder gap = new StringBuilder();
        for (int i = 0; i < quarters / 4; i++) gap.append('\u3000');
        if (quarters % 4 >= 2) gap.append('\u2002');
        if (quarters % 2 == 1) gap.append('\u2005');
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < body.length(); i++) {
            if (i > 0) out.append(gap);
            out.append(body.charAt(i));
        }
        return out.append(text.substring(end)).toString();
    }
}
