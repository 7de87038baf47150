/*
 * Singleton predicate that takes a GestureRecognizer and always answers true, marking coverage
 * probe slots as it runs.
 */
package unnamed;

public final class ShouldBeginFunction extends FragmentCallbackBase implements OneArgFunction {
    public static transient boolean[] probes;
    public static final ShouldBeginFunction INSTANCE;

    static {
        boolean[] probes2 = $jacocoInit();
        boolean[] probes3 = $jacocoInit();
        ShouldBeginFunction instance = new ShouldBeginFunction(1);
        probes3[2] = true;
        INSTANCE = instance;
        probes2[3] = true;
    }

    public ShouldBeginFunction(int i) {
        super(i);
    }

    @Override
    public final Object invoke(Object obj) {
        boolean[] $jacocoInit = $jacocoInit();
        GestureRecognizer recognizer = (GestureRecognizer) obj;
        boolean[] probes2 = $jacocoInit();
        // getClass makes a null recognizer fail with NullPointerException before TRUE is returned.
        recognizer.getClass();
        probes2[1] = true;
        Boolean bool = Boolean.TRUE;
        $jacocoInit[0] = true;
        return bool;
    }

    public static boolean[] $jacocoInit() {
        // The probe array is fetched from AgentLauncher on the first call and cached in the static
        // field; later calls reuse it.
        boolean[] zArr = probes;
        if (zArr != null) {
            return zArr;
        }
        boolean[] probes2 = AgentLauncher.getProbes(-2441166131648684687L, "it/sephiroth/android/library/uigestures/UIGestureRecognizerDelegate$shouldBegin$1", 4);
        probes = probes2;
        return probes2;
    }
}
