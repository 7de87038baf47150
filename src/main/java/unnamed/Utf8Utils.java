/*
 * Validates and writes UTF-8 by hand over byte arrays. isWellFormedUtf8 skips an ASCII prefix,
 * then walks one sequence at a time and returns false at the first bad or truncated sequence.
 * encodeUtf8 copies an ASCII prefix directly, writes one to four bytes for each later character,
 * and returns the index just past the last byte written. An unpaired surrogate makes it re-encode
 * the whole string with the platform encoder instead.
 */
package unnamed;

import java.nio.charset.StandardCharsets;

public abstract class Utf8Utils {
    public static final int ZERO;

    static {
        ZERO = 0;
        // Reading the field makes sure that class is initialized first
        int marker = InitMarker.VALUE;
    }

    /**
     * Checks bytes from index up to but not including limit, so an empty or all-ASCII range is
     * well formed. Because Java bytes are signed, every non-ASCII byte is negative, and a byte is
     * a continuation byte exactly when it is at most -65 (0xBF).
     */
    public static boolean isWellFormedUtf8(byte[] bytes, int index, int limit) {
        // Skip the leading ASCII run
        while (index < limit && bytes[index] >= 0) {
            index++;
        }
        if (index < limit) {
            while (index < limit) {
                int next = index + 1;
                byte lead = bytes[index];
                if (lead < 0) {
                    if (lead < -32) {
                        // Two-byte sequence
                        if (next >= limit) {
                            return false;
                        }
                        // Leads -64 and -63 (0xC0, 0xC1) could only encode ASCII in overlong form,
                        // so a two-byte lead must be at least -62.
                        if (lead >= -62) {
                            int after = next + 1;
                            if (bytes[next] <= -65) {
                                index = after;
                                continue;
                            }
                        }
                        return false;
                    } else if (lead < -16) {
                        // Three-byte sequence, rejecting overlong forms and surrogates
                        if (next >= limit - 1) {
                            return false;
                        }
                        byte second = bytes[next];
                        // After lead -32 (0xE0) the second byte must be at least -96 (0xA0) to
                        // exclude overlong forms; after lead -19 (0xED) it must be below -96 to
                        // exclude surrogates.
                        if (second <= -65 && ((lead != -32 || second >= -96) && (lead != -19 || second < -96))) {
                            index = next + 2;
                            if (bytes[next + 1] <= -65) {
                                continue;
                            }
                        }
                        return false;
                    } else if (next >= limit - 2) {
                        return false;
                    } else {
                        // Four-byte sequence
                        byte second = bytes[next];
                        if (second <= -65) {
                            // Folds the lead and the second byte into one range test. For lead -16
                            // with second -112 (F0 90, the start of U+10000) the sum is 0 and
                            // passes; with second -113 (F0 8F, overlong) it is -1 and fails.
                            if ((((lead << 28) + (second + 112)) >> 30) == 0) {
                                int last = next + 2;
                                if (bytes[next + 1] <= -65) {
                                    index = next + 3;
                                    if (bytes[last] <= -65) {
                                        continue;
                                    }
                                }
                            }
                        }
                        return false;
                    }
                } else {
                    index = next;
                }
            }
            return true;
        }
        return true;
    }

    /**
     * Writes into bytes starting at offset and using at most length bytes; running out of room
     * throws ArrayIndexOutOfBoundsException after part of the output may already be written.
     */
    public static int encodeUtf8(String str, byte[] bytes, int offset, int length) {
        int strLength = str.length();
        int pos = 0;
        int limit = offset + length;
        // Fast path: copy the leading ASCII run directly
        while (true) {
            if (pos >= strLength) {
                break;
            }
            int index = pos + offset;
            char ascii;
            if (index >= limit || (ascii = str.charAt(pos)) >= 128) {
                break;
            }
            bytes[index] = (byte) ascii;
            pos++;
        }
        // An all-ASCII string ends here with one byte per char: "abc" at offset 4 returns 7.
        if (pos == strLength) {
            return offset + strLength;
        }
        int out = offset + pos;
        while (pos < strLength) {
            char ch = str.charAt(pos);
            if (ch < 128 && out < limit) {
                bytes[out] = (byte) ch;
                out++;
            } else if (ch < 2048 && out <= limit - 2) {
                // 'é' (233) becomes 0xC3 0xA9, because 233 >>> 6 = 3 and 233 & 63 = 41; after the
                // byte cast, 960 contributes the 0xC0 lead bits.
                bytes[out] = (byte) ((ch >>> 6) | 960);
                bytes[out + 1] = (byte) ((ch & '?') | 128);
                out += 2;
            } else if ((ch < 55296 || 57343 < ch) && out <= limit - 3) {
                bytes[out] = (byte) ((ch >>> '\f') | 480);
                bytes[out + 1] = (byte) (((ch >>> 6) & 63) | 128);
                bytes[out + 2] = (byte) ((ch & '?') | 128);
                out += 3;
            } else if (out <= limit - 4) {
                // Surrogate with room for a four-byte sequence
                int lowIndex = pos + 1;
                if (lowIndex != str.length()) {
                    char low = str.charAt(lowIndex);
                    // A valid pair consumes two chars, so pos moves past the low surrogate and
                    // continue skips the shared increment.
                    if (Character.isSurrogatePair(ch, low)) {
                        int codePoint = Character.toCodePoint(ch, low);
                        bytes[out] = (byte) ((codePoint >>> 18) | 240);
                        bytes[out + 1] = (byte) (((codePoint >>> 12) & 63) | 128);
                        bytes[out + 2] = (byte) (((codePoint >>> 6) & 63) | 128);
                        bytes[out + 3] = (byte) ((codePoint & 63) | 128);
                        out += 4;
                        pos = lowIndex + 1;
                        continue;
                    }
                }
                // Unpaired surrogate: fall back to the platform encoder
                byte[] encoded = str.getBytes(StandardCharsets.UTF_8);
                int encodedLength = encoded.length;
                if (encodedLength > length) {
                    throw new ArrayIndexOutOfBoundsException("Not enough space in output buffer to encode UTF-8 string");
                }
                System.arraycopy(encoded, 0, bytes, offset, encodedLength);
                return offset + encodedLength;
            } else {
                // Out of room: an unpaired surrogate still gets the fallback encoding, while any
                // other char, or a valid pair, throws.
                if (55296 <= ch && ch <= 57343) {
                    int lowIndex = pos + 1;
                    if (lowIndex == str.length() || !Character.isSurrogatePair(ch, str.charAt(lowIndex))) {
                        byte[] encoded = str.getBytes(StandardCharsets.UTF_8);
                        int encodedLength = encoded.length;
                        if (encodedLength > length) {
                            throw new ArrayIndexOutOfBoundsException("Not enough space in output buffer to encode UTF-8 string");
                        }
                        System.arraycopy(encoded, 0, bytes, offset, encodedLength);
                        return offset + encodedLength;
                    }
                }
                throw new ArrayIndexOutOfBoundsException("Not enough space in output buffer to encode UTF-8 string");
            }
            pos++;
        }
        return out;
    }
}
