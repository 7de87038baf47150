/*
 * Represents JVM type descriptors as a sort code plus a slice of a char buffer. Sorts 0 to 8 are
 * the shared primitive constants, 9 is an array, 10 an object type, and 11 anything else that
 * starts the text, such as a method descriptor. Values are built from a Class or parsed from
 * descriptor text at an offset, and getDescriptor and getClassName turn them back into strings.
 * Object slices exclude the leading L and the trailing semicolon, so code stepping through a
 * descriptor adds 2 to the length for sort 10.
 */
package unnamed;

public final class TypeDescriptor {
    public final int sort;

    public final int length;

    /**
     * Null for the primitive constants. Otherwise buf[offset, offset + length) holds the
     * descriptor text, which for sort 10 omits the L and the semicolon.
     */
    public final char[] buf;

    public final int offset;

    // For primitive types the descriptor character is kept in the top byte of offset.
    public static final TypeDescriptor VOID_TYPE = new TypeDescriptor(0, null, 1443168256, 1);

    public static final TypeDescriptor BOOLEAN_TYPE = new TypeDescriptor(1, null, 1509950721, 1);

    public static final TypeDescriptor CHAR_TYPE = new TypeDescriptor(2, null, 1124075009, 1);

    public static final TypeDescriptor BYTE_TYPE = new TypeDescriptor(3, null, 1107297537, 1);

    public static final TypeDescriptor SHORT_TYPE = new TypeDescriptor(4, null, 1392510721, 1);

    public static final TypeDescriptor INT_TYPE = new TypeDescriptor(5, null, 1224736769, 1);

    public static final TypeDescriptor FLOAT_TYPE = new TypeDescriptor(6, null, 1174536705, 1);

    public static final TypeDescriptor LONG_TYPE = new TypeDescriptor(7, null, 1241579778, 1);

    public static final TypeDescriptor DOUBLE_TYPE = new TypeDescriptor(8, null, 1141048066, 1);

    public TypeDescriptor(final int sort, final char[] buf, final int offset, final int length) {
        this.sort = sort;
        this.buf = buf;
        this.offset = offset;
        this.length = length;
    }

    public static String classDescriptor(Class type) {
        final StringBuffer buf = new StringBuffer();
        while (true) {
            if (type.isPrimitive()) {
                char car;
                if (type == Integer.TYPE) {
                    car = 'I';
                } else if (type == Void.TYPE) {
                    car = 'V';
                } else if (type == Boolean.TYPE) {
                    car = 'Z';
                } else if (type == Byte.TYPE) {
                    car = 'B';
                } else if (type == Character.TYPE) {
                    car = 'C';
                } else if (type == Short.TYPE) {
                    car = 'S';
                } else if (type == Double.TYPE) {
                    car = 'D';
                } else if (type == Float.TYPE) {
                    car = 'F';
                } else {
                    car = 'J';
                }
                buf.append(car);
                return buf.toString();
            } else {
                buf.append(type.isArray() ? '[' : 'L');
                if (type.isArray()) {
                    type = type.getComponentType();
                } else {
                    final String name = type.getName();
                    for (int i = 0, len = name.length(); i < len; ++i) {
                        char car = name.charAt(i);
                        buf.append((car == '.') ? '/' : car);
                    }
                    buf.append(';');
                    return buf.toString();
                }
            }
        }
    }

    /**
     * Non-primitive classes are rendered to a descriptor and parsed back, so the result owns a
     * fresh buffer.
     */
    public static TypeDescriptor getType(final Class c) {
        if (c.isPrimitive()) {
            if (c == Integer.TYPE) {
                return INT_TYPE;
            } else if (c == Void.TYPE) {
                return VOID_TYPE;
            } else if (c == Boolean.TYPE) {
                return BOOLEAN_TYPE;
            } else if (c == Byte.TYPE) {
                return BYTE_TYPE;
            } else if (c == Character.TYPE) {
                return CHAR_TYPE;
            } else if (c == Short.TYPE) {
                return SHORT_TYPE;
            } else if (c == Double.TYPE) {
                return DOUBLE_TYPE;
            } else if (c == Float.TYPE) {
                return FLOAT_TYPE;
            } else {
                return LONG_TYPE;
            }
        } else {
            return getType(classDescriptor(c).toCharArray(), 0);
        }
    }

    /**
     * Returns argument slots shifted left by 2, ORed with the return slots: 0 for V, 2 for D or J,
     * else 1. n starts at 1; objects add 1, and D and J add 2. For example, (JI)V gives n = 1+2+1
     * = 4, so the result is 16.
     */
    public static int getArgumentsAndReturnSizes(final String desc) {
        int n = 1;
        int c = 1;
        while (true) {
            char car = desc.charAt(c++);
            if (car == ')') {
                car = desc.charAt(c);
                return n << 2 | ((car == 'V') ? 0 : ((car == 'D') || (car == 'J') ? 2 : 1));
            } else if (car == 'L') {
                while (desc.charAt(c++) != ';') {
                }
                n += 1;
            } else if (car == '[') {
                while ((car = desc.charAt(c)) == '[') {
                    ++c;
                }
                if ((car == 'D') || (car == 'J')) {
                    n -= 1;
                }
            } else if ((car == 'D') || (car == 'J')) {
                n += 2;
            } else {
                n += 1;
            }
        }
    }

    public static TypeDescriptor[] getArgumentTypes(final String methodDescriptor) {
        final char[] buf = methodDescriptor.toCharArray();
        int off = 1;
        int size = 0;
        while (true) {
            char car = buf[off++];
            if (car == ')') {
                break;
            } else if (car == 'L') {
                while (buf[off++] != ';') {
                }
                ++size;
            } else if (car != '[') {
                ++size;
            }
        }
        final TypeDescriptor[] args = new TypeDescriptor[size];
        off = 1;
        size = 0;
        while (buf[off] != ')') {
            args[size] = getType(buf, off);
            // Object results exclude L and the semicolon, hence the extra 2. In (La/B;I)V the
            // object at index 1 has length 3, so the next argument starts at 6.
            off += args[size].length + (args[size].sort == 10 ? 2 : 0);
            size += 1;
        }
        return args;
    }

    /**
     * Array, object and sort-11 results share the given buffer rather than copying it.
     */
    public static TypeDescriptor getType(final char[] buf, final int off) {
        int len;
        switch (buf[off]) {
            case 'V':
                return VOID_TYPE;
            case 'Z':
                return BOOLEAN_TYPE;
            case 'C':
                return CHAR_TYPE;
            case 'B':
                return BYTE_TYPE;
            case 'S':
                return SHORT_TYPE;
            case 'I':
                return INT_TYPE;
            case 'F':
                return FLOAT_TYPE;
            case 'J':
                return LONG_TYPE;
            case 'D':
                return DOUBLE_TYPE;
            case '[':
                len = 1;
                while (buf[off + len] == '[') {
                    ++len;
                }
                if (buf[off + len] == 'L') {
                    ++len;
                    while (buf[off + len] != ';') {
                        ++len;
                    }
                }
                return new TypeDescriptor(9, buf, off, len + 1);
            case 'L':
                len = 1;
                while (buf[off + len] != ';') {
                    ++len;
                }
                return new TypeDescriptor(10, buf, off + 1, len - 1);
            // Any other leading character, such as (, takes the rest of the buffer as sort 11.
            default:
                return new TypeDescriptor(11, buf, off, buf.length - off);
        }
    }

    public final String getDescriptor() {
        final StringBuffer buf = new StringBuffer();
        if (this.buf == null) {
            buf.append((char) ((this.offset & 0xFF000000) >>> 24));
        } else if (this.sort == 10) {
            buf.append('L');
            buf.append(this.buf, this.offset, this.length);
            buf.append(';');
        } else {
            buf.append(this.buf, this.offset, this.length);
        }
        return buf.toString();
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof TypeDescriptor)) {
            return false;
        }
        TypeDescriptor t = (TypeDescriptor) o;
        if (sort != t.sort) {
            return false;
        }
        // Primitive sorts are singletons and are equal by sort alone; sorts 9 and above compare
        // their char slices.
        if (sort >= 9) {
            if (length != t.length) {
                return false;
            }
            for (int i = offset, j = t.offset, end = i + length; i < end; i++, j++) {
                if (buf[i] != t.buf[j]) {
                    return false;
                }
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Only the slice characters are mixed in for sorts 9 and above, matching equals, so equal
        // descriptors in different buffers hash alike.
        int hc = 13 * sort;
        if (sort >= 9) {
            for (int i = offset, end = i + length; i < end; i++) {
                hc = 17 * (hc + buf[i]);
            }
        }
        return hc;
    }

    public final String getClassName() {
        switch (sort) {
            case 0:
                return "void";
            case 1:
                return "boolean";
            case 2:
                return "char";
            case 3:
                return "byte";
            case 4:
                return "short";
            case 5:
                return "int";
            case 6:
                return "float";
            case 7:
                return "long";
            case 8:
                return "double";
            case 9:
                // Number of leading '[' equals the number of dimensions.
                int dimensions = 1;
                while (buf[offset + dimensions] == '[') {
                    ++dimensions;
                }
                StringBuffer sb = new StringBuffer(getType(buf, offset + dimensions).getClassName());
                for (int i = dimensions; i > 0; --i) {
                    sb.append("[]");
                }
                return sb.toString();
            case 10:
                return new String(buf, offset, length).replace('/', '.');
            // Sort 11 has no class name and yields null.
            default:
                return null;
        }
    }

    @Override
    public final String toString() {
        // Gives the same text as getDescriptor, so a primitive prints as its single letter.
        return getDescriptor();
    }
}
