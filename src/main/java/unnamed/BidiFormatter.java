/*
 * Wraps text in Unicode direction marks and embeddings so it displays correctly inside a
 * left-to-right or right-to-left context. getEntryDirection and getExitDirection scan character
 * directionality from the start and from the end while tracking embedding depth. They return -1
 * for left to right, 1 for right to left, or 0 when undecided. unicodeWrap combines those results
 * with DirectionStates heuristics to choose the surrounding marks.
 */
package unnamed;

import android.text.SpannableStringBuilder;

public final class BidiFormatter {
    public static final String LRM_STRING;
    public static final String RLM_STRING;

    public static final BidiFormatter LTR;
    public static final BidiFormatter RTL;

    static {
        // static read only; the value is unused
        final DirectionHeuristic defaultHeuristic = DirectionStates.DEFAULT_FALSE;
        // U+200E and U+200F are the zero-width left-to-right and right-to-left marks, which fix
        // the direction of neighbouring neutral text.
        LRM_STRING = Character.toString('\u200e');
        RLM_STRING = Character.toString('\u200f');
        LTR = new BidiFormatter(false);
        RTL = new BidiFormatter(true);
    }
	
	/**
	 * Tells unicodeWrap whether the surrounding text runs right to left; it decides which marks
	 * and embedding characters are emitted.
	 */
	public final boolean isRtlContext;
    
    public static int getExitDirection(final CharSequence input) {
        final DirectionalityEstimator directionalityEstimator = new DirectionalityEstimator(input);
        // pos is set to the length so that the scan runs from the last character toward the first.
        directionalityEstimator.pos = directionalityEstimator.length;
        int dirs = 0;
        // dirs is the embedding depth counted from the end. PDF (18) raises it; LRE or LRO (14,
        // 15) and RLE or RLO (16, 17) lower it. dirs_traverse holds the depth of the last
        // character seen, and each restart of outer refreshes it to the current depth.
        outer:
        while (true) {
            int dirs_traverse = dirs;
            while (directionalityEstimator.pos > 0) {
                final byte curCharDir = directionalityEstimator.previous();
                switch (curCharDir) {
                    case 0:
                        if (dirs == 0) {
                            return -1;
                        }
                        if (dirs_traverse == 0) {
                            continue outer;
                        }
                        break;
                    case 1:
                    case 2:
                        if (dirs == 0) {
                            return 1;
                        }
                        if (dirs_traverse == 0) {
                            continue outer;
                        }
                        break;
                    // Directionality 9, boundary neutral, is skipped without changing any depth.
                    case 9:
                        break;
                    case 14:
                    case 15:
                        // An opener at the recorded depth encloses the last character seen, so its
                        // direction is the exit direction. For example, with text ending RLE,
                        // Hebrew, PDF: PDF makes dirs 1, the Hebrew records 1, and RLE then
                        // returns 1.
                        if (dirs_traverse == dirs) {
                            return -1;
                        }
                        --dirs;
                        break;
                    case 16:
                    case 17:
                        if (dirs_traverse == dirs) {
                            return 1;
                        }
                        --dirs;
                        break;
                    case 18:
                        ++dirs;
                        break;
                    default:
                        if (dirs_traverse == 0) {
                            continue outer;
                        }
                        break;
                }
            }
            // Reaching the start without a decision yields 0.
            return 0;
        }
    }

    public static int getEntryDirection(final CharSequence input) {
        final DirectionalityEstimator directionalityEstimator = new DirectionalityEstimator(input);
        directionalityEstimator.pos = 0;
        int firstNonEmptyDirs = 0;
        int dir = 0;
        int dirs = 0;
        // The loop continues while characters sit at depth 0; it stops at the first character that
        // is not a control character and is found inside an embedding.
        while (directionalityEstimator.pos < directionalityEstimator.length && firstNonEmptyDirs == 0) {
            final CharSequence text = directionalityEstimator.text;
            directionalityEstimator.curChar = text.charAt(directionalityEstimator.pos);
            byte curCharDir;
            // A high surrogate is read as a whole code point, and pos advances by its char count,
            // which is 2 for a valid pair.
            if (Character.isHighSurrogate(directionalityEstimator.curChar)) {
                final int codePoint = Character.codePointAt(text, directionalityEstimator.pos);
                directionalityEstimator.pos += Character.charCount(codePoint);
                curCharDir = Character.getDirectionality(codePoint);
            }
            else {
                ++directionalityEstimator.pos;
                final char curChar = directionalityEstimator.curChar;
                // Characters below U+0700 use the precomputed cache; others fall back to
                // Character.getDirectionality.
                if (curChar < '\u0700') {
                    curCharDir = DirectionalityEstimator.DIRECTIONALITY_CACHE[curChar];
                }
                else {
                    curCharDir = Character.getDirectionality(curChar);
                }
            }
            switch (curCharDir) {
                case 0:
                    if (dirs == 0) {
                        return -1;
                    }
                    break;
                case 1:
                case 2:
                    if (dirs == 0) {
                        return 1;
                    }
                    break;
                case 9:
                    continue;
                case 14:
                case 15:
                    ++dirs;
                    dir = -1;
                    continue;
                case 16:
                case 17:
                    ++dirs;
                    dir = 1;
                    continue;
                case 18:
                    --dirs;
                    dir = 0;
                    continue;
                default:
                    break;
            }
            // At depth 0 this stays 0 and the scan goes on; inside an embedding it records the
            // depth and ends the loop.
            firstNonEmptyDirs = dirs;
        }
        if (firstNonEmptyDirs != 0) {
            // dir comes from the last opener seen. For example, LRE followed by '!' gives dirs 1
            // and dir -1, which is returned.
            if (dir != 0) {
                return dir;
            }
            // Otherwise the scan walks back from where it stopped to the opener at the recorded
            // depth, whose direction is returned.
            while (directionalityEstimator.pos > 0) {
                switch (directionalityEstimator.previous()) {
                    case 14:
                    case 15:
                        if (firstNonEmptyDirs == dirs) {
                            return -1;
                        }
                        --dirs;
                        break;
                    case 16:
                    case 17:
                        if (firstNonEmptyDirs == dirs) {
                            return 1;
                        }
                        --dirs;
                        break;
                    case 18:
                        ++dirs;
                        break;
                    default:
                        break;
                }
            }
        }
        // Empty input, or input with only neutrals and controls at depth 0, gives 0.
        return 0;
    }

    public final SpannableStringBuilder unicodeWrap(final CharSequence input) {
        final DirectionHeuristic defaultFalse = DirectionStates.DEFAULT_FALSE;
        // A null input produces a null result rather than an empty builder.
        if (input == null) {
            return null;
        }
        final boolean rtl = defaultFalse.isRtl(input, input.length());
        final SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        final boolean rtl2 = (rtl ? DirectionStates.EMPTY_TRUE : DirectionStates.EMPTY_FALSE).isRtl(input, input.length());
        String s;
        // In a left-to-right context, text that is judged right to left or starts right to left
        // gets a leading LRM. The RTL case mirrors this with RLM.
        if (!this.isRtlContext && (rtl2 || getEntryDirection(input) == 1)) {
            s = BidiFormatter.LRM_STRING;
        }
        else if (this.isRtlContext && (!rtl2 || getEntryDirection(input) == -1)) {
            s = BidiFormatter.RLM_STRING;
        }
        else {
            s = "";
        }
        spannableStringBuilder.append((CharSequence) s);
        // When the input's direction differs from the context, it is wrapped in RLE (U+202B) or
        // LRE (U+202A) and closed with PDF (U+202C).
        if (rtl != this.isRtlContext) {
            if (rtl) {
                spannableStringBuilder.append('\u202b');
            }
            else {
                spannableStringBuilder.append('\u202a');
            }
            spannableStringBuilder.append(input);
            spannableStringBuilder.append('\u202c');
        }
        else {
            spannableStringBuilder.append(input);
        }
        final boolean rtl3 = (rtl ? DirectionStates.EMPTY_TRUE : DirectionStates.EMPTY_FALSE).isRtl(input, input.length());
        String s2;
        // The trailing mark follows the same rule as the leading one, but uses the exit direction.
        if (!this.isRtlContext && (rtl3 || getExitDirection(input) == 1)) {
            s2 = BidiFormatter.LRM_STRING;
        }
        else if (this.isRtlContext && (!rtl3 || getExitDirection(input) == -1)) {
            s2 = BidiFormatter.RLM_STRING;
        }
        else {
            s2 = "";
        }
        spannableStringBuilder.append((CharSequence) s2);
        return spannableStringBuilder;
    }

    public BidiFormatter(final boolean isRtlContext) {
        super();
        // static read only; the value is unused
        final DirectionHeuristic heuristic = DirectionStates.EMPTY_FALSE;
        this.isRtlContext = isRtlContext;
    }
	
}
