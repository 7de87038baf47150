package unnamed;

/**
 * Constants built once, in this order, when the class first loads. Every user shares the same
 * instances.
 */
public abstract class AnimationSpecs {
    public static final MultiHolder2 DEFAULT_BOUNCY_SPEC;
    public static final MultiHolder2 DEFAULT_EFFECTS_SPEC;
    public static final MultiHolder2 DEFAULT_SPATIAL_SPEC;
    public static final MultiHolder2 EMPHASIZED_EFFECTS_SPEC;
    public static final MultiHolder2 EMPHASIZED_SPATIAL_SPEC;
    public static final MultiHolder2 FADE_SPEC;
    public static final MultiHolder2 FAST_BOUNCY_SPEC;
    public static final MultiHolder2 FAST_EFFECTS_SPEC;
    public static final MultiHolder2 FAST_SPATIAL_SPEC;
    public static final MultiHolder2 SLOW_BOUNCY_SPEC;
    public static final MultiHolder2 SLOW_EFFECTS_SPEC;
    public static final MultiHolder2 SLOW_SPATIAL_SPEC;

    public static final MultiHolder2 STANDARD_BOUNCY_SPEC;

    public static final MultiHolder2 STANDARD_EFFECTS_SPEC;
    public static final MultiHolder2 STANDARD_SPATIAL_SPEC;

    public static final PairedHolder PAIRED_SPEC_1;
    public static final PairedHolder PAIRED_SPEC_2;
    public static final PairedHolder PAIRED_SPEC_3;
    public static final PairedHolder PAIRED_SPEC_4;
    public static final MultiHolder2 SCALE_SPEC;
    public static final MultiHolder2 ALPHA_SPEC;
    public static final PairedHolder PAIRED_SPEC_5;
    public static final PairedHolder PAIRED_SPEC_6;
    public static final PairedHolder PAIRED_SPEC_7;
    public static final MultiHolder2 OFFSET_SPEC;
    public static final MultiHolder2 ROTATION_SPEC;
    public static final MultiHolder2 SIZE_SPEC;
    public static final PairedHolder PAIRED_SPEC_8;
    public static final PairedHolder PAIRED_SPEC_9;
    public static final PairedHolder PAIRED_SPEC_10;

    static {
        // Each MultiHolder2 pairs two fresh objects and always passes 24 and false as its other
        // arguments. Only the two objects tell the specs apart.
        rr rrVar = new rr(9);
        l8 l8Var = new l8(27, (byte) 0);
        new MultiHolder2(24, rrVar, l8Var, false);

        rr rrVar2 = new rr(16);
        ny1 ny1Var = new ny1(9);
        STANDARD_SPATIAL_SPEC = new MultiHolder2(24, rrVar2, ny1Var, false);

        rr rrVar3 = new rr(28);
        ny1 ny1Var2 = new ny1(21);
        FAST_EFFECTS_SPEC = new MultiHolder2(24, rrVar3, ny1Var2, false);

        oy1 oy1Var = new oy1(5);
        ny1 ny1Var3 = new ny1(23);
        SLOW_SPATIAL_SPEC = new MultiHolder2(24, oy1Var, ny1Var3, false);

        oy1 oy1Var2 = new oy1(7);
        ny1 ny1Var4 = new ny1(24);
        SLOW_EFFECTS_SPEC = new MultiHolder2(24, oy1Var2, ny1Var4, false);

        rr rrVar4 = new rr(14);
        ny1 ny1Var5 = new ny1(6);
        FAST_SPATIAL_SPEC = new MultiHolder2(24, rrVar4, ny1Var5, false);

        rr rrVar5 = new rr(25);
        ny1 ny1Var6 = new ny1(17);
        STANDARD_EFFECTS_SPEC = new MultiHolder2(24, rrVar5, ny1Var6, false);

        oy1 oy1Var3 = new oy1(6);
        ny1 ny1Var7 = new ny1(25);
        DEFAULT_SPATIAL_SPEC = new MultiHolder2(24, oy1Var3, ny1Var7, false);

        oy1 oy1Var4 = new oy1(8);
        ny1 ny1Var8 = new ny1(26);
        DEFAULT_EFFECTS_SPEC = new MultiHolder2(24, oy1Var4, ny1Var8, false);

        oy1 oy1Var5 = new oy1(9);
        l8 l8Var2 = new l8(26, (byte) 0);
        EMPHASIZED_SPATIAL_SPEC = new MultiHolder2(24, oy1Var5, l8Var2, false);

        rr rrVar6 = new rr(10);
        l8 l8Var3 = new l8(28, (byte) 0);
        EMPHASIZED_EFFECTS_SPEC = new MultiHolder2(24, rrVar6, l8Var3, false);

        rr rrVar7 = new rr(11);
        l8 l8Var4 = new l8(29, (byte) 0);
        FAST_BOUNCY_SPEC = new MultiHolder2(24, rrVar7, l8Var4, false);

        rr rrVar8 = new rr(12);
        ny1 ny1Var9 = new ny1(0);
        SLOW_BOUNCY_SPEC = new MultiHolder2(24, rrVar8, ny1Var9, false);

        rr rrVar9 = new rr(13);
        ny1 ny1Var10 = new ny1(1);
        STANDARD_BOUNCY_SPEC = new MultiHolder2(24, rrVar9, ny1Var10, false);

        rr rrVar10 = new rr(15);
        ny1 ny1Var11 = new ny1(2);
        DEFAULT_BOUNCY_SPEC = new MultiHolder2(24, rrVar10, ny1Var11, false);

        rr rrVar11 = new rr(17);
        ny1 ny1Var12 = new ny1(3);
        new MultiHolder2(24, rrVar11, ny1Var12, false);

        rr rrVar12 = new rr(18);
        ny1 ny1Var13 = new ny1(4);
        FADE_SPEC = new MultiHolder2(24, rrVar12, ny1Var13, false);

        // This paired spec reuses two shared singleton instances instead of creating new ones.
        py1 py1Var = py1.bgdu;
        qy1 qy1Var = qy1.tfhs;
        PAIRED_SPEC_1 = new PairedHolder(py1Var, qy1Var);

        // PairedHolder takes only the two objects, without the 24 and false arguments that
        // MultiHolder2 gets.
        rr rrVar13 = new rr(19);
        ny1 ny1Var14 = new ny1(5);
        PAIRED_SPEC_2 = new PairedHolder(rrVar13, ny1Var14);

        rr rrVar14 = new rr(20);
        ny1 ny1Var15 = new ny1(7);
        PAIRED_SPEC_3 = new PairedHolder(rrVar14, ny1Var15);

        rr rrVar15 = new rr(21);
        ny1 ny1Var16 = new ny1(8);
        PAIRED_SPEC_4 = new PairedHolder(rrVar15, ny1Var16);

        rr rrVar16 = new rr(22);
        ny1 ny1Var17 = new ny1(10);
        SCALE_SPEC = new MultiHolder2(24, rrVar16, ny1Var17, false);

        rr rrVar17 = new rr(23);
        ny1 ny1Var18 = new ny1(11);
        ALPHA_SPEC = new MultiHolder2(24, rrVar17, ny1Var18, false);

        rr rrVar18 = new rr(24);
        ny1 ny1Var19 = new ny1(12);
        PAIRED_SPEC_5 = new PairedHolder(rrVar18, ny1Var19);

        rr rrVar19 = new rr(26);
        ny1 ny1Var20 = new ny1(13);
        PAIRED_SPEC_6 = new PairedHolder(rrVar19, ny1Var20);

        rr rrVar20 = new rr(27);
        ny1 ny1Var21 = new ny1(14);
        PAIRED_SPEC_7 = new PairedHolder(rrVar20, ny1Var21);

        rr rrVar21 = new rr(29);
        ny1 ny1Var22 = new ny1(15);
        OFFSET_SPEC = new MultiHolder2(24, rrVar21, ny1Var22, false);

        oy1 oy1Var6 = new oy1(0);
        ny1 ny1Var23 = new ny1(16);
        ROTATION_SPEC = new MultiHolder2(24, oy1Var6, ny1Var23, false);

        oy1 oy1Var7 = new oy1(1);
        ny1 ny1Var24 = new ny1(18);
        SIZE_SPEC = new MultiHolder2(24, oy1Var7, ny1Var24, false);

        oy1 oy1Var8 = new oy1(2);
        ny1 ny1Var25 = new ny1(19);
        PAIRED_SPEC_8 = new PairedHolder(oy1Var8, ny1Var25);

        oy1 oy1Var9 = new oy1(3);
        ny1 ny1Var26 = new ny1(20);
        PAIRED_SPEC_9 = new PairedHolder(oy1Var9, ny1Var26);

        oy1 oy1Var10 = new oy1(4);
        ny1 ny1Var27 = new ny1(22);
        PAIRED_SPEC_10 = new PairedHolder(oy1Var10, ny1Var27);
    }

    /**
     * Returns Boolean.FALSE both for a null input and for a null result. The transformer is never
     * called with null, and callers cannot tell those cases from a transformer that returns FALSE.
     */
    public static final Object convertOrFalse(Object obj, Transformer transformer) {
        if (obj != null) {
            Object result = transformer.apply2(obj);
            return result != null ? result : Boolean.FALSE;
        }
        return Boolean.FALSE;
    }
}
