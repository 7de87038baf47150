/*
 * Holds a literal and a mode; the mode only affects toString, where 4 wraps the literal in angle
 * brackets.
 */
package unnamed;

import android.text.TextUtils;

import com.google.gson.JsonIOException;

/**
 * Compares text ranges against a fixed literal. Also serves as a factory whose newInstance always
 * throws.
 */
public final class LiteralMatcher implements InstanceFactory, TextMatcher {
    public String literal;
    public final int mode;

    public LiteralMatcher(int mode) {
        this.mode = mode;
    }

    public LiteralMatcher(String literal, int mode) {
        this.mode = mode;
        this.literal = literal;
    }

    @Override
    public boolean matches(CharSequence charSequence, int start, int end, EmojiCodepointEntry emojiCodepointEntry) {
        // Returns false when the range equals the literal and true otherwise, the reverse of what
        // the name suggests.
        if (TextUtils.equals(charSequence.subSequence(start, end), this.literal)) {
            // Keeps the low two bits, sets bit 2 and clears all higher bits; for example 0b1011
            // becomes 0b0111.
            emojiCodepointEntry.cachedHash = (emojiCodepointEntry.cachedHash & 3) | 4;
            return false;
        }
        return true;
    }

    @Override
    public Object newInstance() {
        // The one-argument constructor leaves literal null, so the message is null then.
        throw new JsonIOException(this.literal);
    }

    @Override
    public String toString() {
        switch (this.mode) {
            case 4:
                return "<" + this.literal + ">";
            default:
                return super.toString();
        }
    }

    @Override
    public Object getTarget() {
        return this;
    }
}
