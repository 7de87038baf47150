/*
 * Holds a default message instance, an encoded info string and its object table, decoding a flags
 * word from the start of the string once at construction; getSyntax reads two bits of it.
 */
package unnamed;

public final class RawMessageInfo {

    public final MessageLite defaultInstance;
    public final int flags;
    public final String info;
    public final Object[] objects;

    public RawMessageInfo(MessageLite defaultInstance, String info, Object[] objects) {
        this.defaultInstance = defaultInstance;
        this.info = info;
        this.objects = objects;
        // Flags are stored as a varint of 13-bit chunks in chars >= 0xD800
        char charAt = info.charAt(0);
        // 55296 is 0xD800; a first char below it is the whole flags value.
        if (charAt < 55296) {
            this.flags = charAt;
            return;
        }
        // Example: chars 0xE001 then 0x0002 give i = 1, then flags = (2 << 13) | 1 = 16385.
        int i = charAt & 8191;
        int i2 = 1;
        int i3 = 13;
        while (true) {
            int i4 = i2 + 1;
            char charAt2 = info.charAt(i2);
            if (charAt2 >= 55296) {
                i |= (charAt2 & 8191) << i3;
                i3 += 13;
                i2 = i4;
            } else {
                this.flags = (charAt2 << i3) | i;
                return;
            }
        }
    }

    /**
     * Bit 1 takes precedence and returns 1; otherwise bit 4 selects 3, and neither bit gives 2.
     */
    public final int getSyntax() {
        int i = this.flags;
        if ((i & 1) != 0) {
            return 1;
        }
        return (i & 4) == 4 ? 3 : 2;
    }
}
