/*
 * Draws text from a fixed-width bitmap font sliced from one sheet image, held as a lazily created
 * singleton. The constructor cuts the sheet into per-character images indexed by char code.
 * drawText places those images on a 6-pixel grid. drawWrappedText and measureHeight break text at
 * spaces through splitWords, and they charge each word its letters plus one trailing space.
 */
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class BitmapFont {
    private static BitmapFont instance;
    /**
     * Indexed directly by char code, so only codes below 127 fit, and entries for characters never
     * sliced stay null.
     */
    private final Image[] glyphs;

    public static BitmapFont getInstance() {
        if (instance == null) {
            instance = new BitmapFont();
        }
        return instance;
    }

    private BitmapFont() {
        Image sheet = ResourceCache.getInstance().getImage("/qq", 5);
        int GLYPH_W = 5, GLYPH_H = 9;
        this.glyphs = new Image[127];
        // Glyphs sit side by side in one 9-pixel row, in the order loaded below. 26 upper-case, 26
        // lower-case, 10 digits and 7 marks at 5 px each bring srcX to 345, so '(' starts at 345
        // and the 4-pixel ')' at 350, which needs a sheet at least 354 px wide.
        int srcX = 0;

        for (char c = 'A'; c <= 'Z'; c++) {
            this.glyphs[c] = Image.createImage(sheet, srcX, 0, GLYPH_W, GLYPH_H, 0);
            srcX += GLYPH_W;
        }
        for (char c = 'a'; c <= 'z'; c++) {
            this.glyphs[c] = Image.createImage(sheet, srcX, 0, GLYPH_W, GLYPH_H, 0);
            srcX += GLYPH_W;
        }
        for (char c = '0'; c <= '9'; c++) {
            this.glyphs[c] = Image.createImage(sheet, srcX, 0, GLYPH_W, GLYPH_H, 0);
            srcX += GLYPH_W;
        }
        for (char c : new char[] { '!', '\"', '\'', ',', '-', '.', ':' }) {
            this.glyphs[c] = Image.createImage(sheet, srcX, 0, GLYPH_W, GLYPH_H, 0);
            srcX += GLYPH_W;
        }
        this.glyphs['('] = Image.createImage(sheet, srcX, 0, 5, 9, 0);
        srcX += 5;
        this.glyphs[')'] = Image.createImage(sheet, srcX, 0, 4, 9, 0);
    }

    public final void drawText(Graphics g, String text, int startX, int startY) {
        int x = startX;
        int y = startY;
        // Glyphs are 5 px wide, so the 6-pixel advance leaves a 1-pixel gap, and lines step 10 px
        // for 9-pixel glyphs.
        int advance = 6;
        int lineH = 10;
        for (int i = 0; i < text.length(); i++) {
            char ch = text.charAt(i);
            switch (ch) {
                // A newline only moves down, and x returns to startX only on a carriage return, so
                // starting a line at the left margin needs both characters.
                case '\n': {
                    y += lineH;
                    break;
                }
                case '\r': {
                    x = startX;
                    break;
                }
                case ' ': {
                    x += advance;
                    break;
                }
                default: {
                    g.drawImage(this.glyphs[ch], x, y, 0);
                    x += advance;
                }
            }
        }
    }

    public final void drawWrappedText(Graphics g, String text, int startX, int startY, int maxWidth) {
        String[] words = BitmapFont.splitWords(text);
        int x = 10;
        int y = startY;
        int charWidth = 6;
        int lineH = 10;
        for (int i = 0; i < words.length; i++) {
            // A word costs its letters plus one space: "Hello" takes 6 × 6 = 36 px. A word wider
            // than the line is still drawn, just after a wrap.
            int wordPixels = words[i].length() * charWidth + charWidth;
            if (x + wordPixels > maxWidth) {
                x = 10;
                y += lineH;
            }
            this.drawText(g, words[i], x, y);
            x += wordPixels;
        }
    }

    /**
     * Counts only the line breaks. With maxWidth 60, "abcde fghij" costs 36 and then 72 > 60, so
     * one wrap returns 10, and text that fits on one line returns 0.
     */
    public final int measureHeight(String text, int maxWidth) {
        String[] words = BitmapFont.splitWords(text);
        int x = 0;
        int totalH = 0;
        int charWidth = 6;
        int lineH = 10;
        for (int i = 0; i < words.length; i++) {
            int wordPixels = words[i].length() * charWidth + charWidth;
            if (x + wordPixels > maxWidth) {
                x = 0;
                totalH += lineH;
            }
            x += wordPixels;
        }
        return totalH;
    }

    private static String[] splitWords(String text) {
        // One slot per space plus one, so repeated spaces give empty words and empty text gives
        // one empty string: "a  b" yields "a", "", "b".
        int spaces = 1;
        for (int i = 0; i < text.length(); i++) {
            if (text.charAt(i) == ' ') ++spaces;
        }
        String[] words = new String[spaces];
        StringBuffer sb = new StringBuffer();
        int idx = 0;
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c == ' ') {
                words[idx++] = sb.toString();
                sb = new StringBuffer();
            } else {
                sb.append(c);
            }
        }
        words[idx] = sb.toString();
        return words;
    }
}
