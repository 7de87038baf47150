package unnamed;

/**
 * Holds the two steps that an AwaitRunner drives: label 0 runs the first, any other label awaits
 * the second.
 */
public interface TooltipHost {
    Step getFirstStep();

    Step getSecondStep();

    interface Step {
        void runStep();

        void awaitStep();
    }
}
