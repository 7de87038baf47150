/*
 * Dispatches on the label: label 0 runs the controller host's first step, and any other label
 * awaits the host's second step.
 */
package unnamed

class AwaitRunner(
    private val controller: TooltipController,
    private val label: Int
) {
    suspend fun run() {
        when (this.label) {
            0 -> {
                val host: TooltipHost = this.controller.host
                host.firstStep.runStep()
            }

            else -> {
                val last: TooltipHost = this.controller.host
                last.secondStep.awaitStep()
            }
        }
    }
}
