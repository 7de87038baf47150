/*
 * Converts colours between CIE XYZ and a three-component space whose first component is clamped to
 * [0, 1] and whose other two, called a and b in the comments, are clamped to [-0.5, 0.5]. The
 * forward path multiplies XYZ into cone values, cube-roots each one, and applies a second matrix
 * to get the components. The way back clamps the components, applies that matrix's inverse, cubes
 * the results and applies the inverse cone matrix. toXy and computeZ repeat the same reverse steps
 * and differ only in which XYZ values they return. The four matrices are static, built once, and
 * stored column-major: indices 0, 3 and 6 form the first row.
 */
package unnamed;

public final class CustomRgbColorSpace extends ColorSpaceBase {
    public static final float[] labToConeMatrix;
    public static final float[] labToConeInverseMatrix;
    public static final float[] xyzToConeMatrix;
    public static final float[] coneToXyzMatrix;

    static {
        labToConeMatrix = new float[]{0.21045426f, 1.9779985f, 0.025904037f, 0.7936178f, -2.4285922f, 0.78277177f, -0.004072047f, 0.4505937f, -0.80867577f};
        // Inverse used only by the reverse path, so editing the literal above changes both
        // directions at once.
        labToConeInverseMatrix = ColorMath.invertMatrix(labToConeMatrix);
        // The cone matrix combines a literal matrix with a white-point transform from the default
        // chromatic adaptation matrix and two white-point triples; coneToXyzMatrix below is its
        // inverse and must stay paired with it.
        xyzToConeMatrix = ColorMath.multiplyMatrices(new float[]{0.818933f, 0.032984544f, 0.0482003f, 0.36186674f, 0.9293119f, 0.26436627f, -0.12885971f, 0.03614564f, 0.6338517f}, ColorMath.computeTransform((float[]) ChromaticAdaptation.DEFAULT.matrix, new float[]{0.964212f, 1.0f, 0.8251883f}, new float[]{0.95042855f, 1.0f, 1.0889004f}));
        coneToXyzMatrix = ColorMath.invertMatrix(xyzToConeMatrix);
    }

    @Override
    public final long fromXyz(float x, float y, float z, float alpha, ColorSpaceBase destinationSpace) {
        // Each output is the input dotted with one row, read at stride 3; storing a matrix row by
        // row instead would silently transpose the conversion.
        float l = xyzToConeMatrix[0] * x + xyzToConeMatrix[3] * y + xyzToConeMatrix[6] * z;
        float m = xyzToConeMatrix[1] * x + xyzToConeMatrix[4] * y + xyzToConeMatrix[7] * z;
        float s = x * xyzToConeMatrix[2] + y * xyzToConeMatrix[5] + z * xyzToConeMatrix[8];
        l = CompatUtils.cubeRoot(l);
        m = CompatUtils.cubeRoot(m);
        s = CompatUtils.cubeRoot(s);

        // alpha and destinationSpace go straight to ColorPacking.pack, which decides how the three
        // components are encoded.
        return ColorPacking.pack(
                labToConeMatrix[0] * l + labToConeMatrix[3] * m + labToConeMatrix[6] * s,
                labToConeMatrix[1] * l + labToConeMatrix[4] * m + labToConeMatrix[7] * s,
                labToConeMatrix[2] * l + labToConeMatrix[5] * m + labToConeMatrix[8] * s,
                alpha, destinationSpace);
    }

    /**
     * Returns X in the high 32 bits and Y in the low 32 bits as raw float bits; the mask stops a
     * negative Y's sign-extended int from overwriting X, e.g. X = 1.0f, Y = 0.5f gives
     * 0x3F8000003F000000.
     */
    @Override
    public final long toXy(float x, float y, float z) {
        // Out-of-range input is clamped, not rejected: a first component of 1.2 becomes 1.0 and an
        // a of -0.7 becomes -0.5.
        x = x < 0.0f ? 0.0f : Math.min(x, 1.0f);
        y = y < -0.5f ? -0.5f : Math.min(y, 0.5f); // a and b are clamped to [-0.5, 0.5]
        z = z < -0.5f ? -0.5f : Math.min(z, 0.5f);

        // Perform lms = (lab2lms)^(-1) * lab
        float l = (labToConeInverseMatrix[0] * x + labToConeInverseMatrix[3] * y + labToConeInverseMatrix[6] * z);
        float m = (labToConeInverseMatrix[1] * x + labToConeInverseMatrix[4] * y + labToConeInverseMatrix[7] * z);
        float s = (labToConeInverseMatrix[2] * x + labToConeInverseMatrix[5] * y + labToConeInverseMatrix[8] * z);

        // Raise all the values to power 3
        l *= l * l;
        m *= m * m;
        s *= s * s;

        // Perform xyz = (xyz2lms)^(-1) * lms
        x = coneToXyzMatrix[0] * l + coneToXyzMatrix[3] * m + coneToXyzMatrix[6] * s;
        y = coneToXyzMatrix[1] * l + coneToXyzMatrix[4] * m + coneToXyzMatrix[7] * s;

        // x in the high 32 bits, y in the low 32 bits
        return (long) Float.floatToRawIntBits(x) << 32 | 0xffffffffL & Float.floatToRawIntBits(y);
    }

    /**
     * Same clamp, inverse and cubing steps as toXy, returning only Z from the third row of
     * coneToXyzMatrix; callers needing all of XYZ call both.
     */
    @Override
    public final float computeZ(float x, float y, float z) {
        x = x < 0.0f ? 0.0f : Math.min(x, 1.0f);
        y = y < -0.5f ? -0.5f : Math.min(y, 0.5f); // a and b are clamped to [-0.5, 0.5]
        z = z < -0.5f ? -0.5f : Math.min(z, 0.5f);

        // Perform lms = (lab2lms)^(-1) * lab
        float l = (labToConeInverseMatrix[0] * x + labToConeInverseMatrix[3] * y + labToConeInverseMatrix[6] * z);
        float m = (labToConeInverseMatrix[1] * x + labToConeInverseMatrix[4] * y + labToConeInverseMatrix[7] * z);
        float s = (labToConeInverseMatrix[2] * x + labToConeInverseMatrix[5] * y + labToConeInverseMatrix[8] * z);

        // Raise all the values to power 3
        l *= l * l;
        m *= m * m;
        s *= s * s;

        // Perform xyz = (xyz2lms)^(-1) * lms
        return coneToXyzMatrix[2] * l + coneToXyzMatrix[5] * m + coneToXyzMatrix[8] * s;
    }

    /**
     * Any index other than 0, including out-of-range ones, gets the a/b bound.
     */
    @Override
    public final float getMinValue(int component) {
        return component == 0 ? 0.0f : -0.5f; // a and b range over [-0.5, 0.5]
    }

    @Override
    public final float getMaxValue(int component) {
        return component == 0 ? 1.0f : 0.5f; // a and b range over [-0.5, 0.5]
    }

    public CustomRgbColorSpace(long id, String name, int model) {
        super(id, name, model);
    }
}
