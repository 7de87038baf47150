package unnamed;

/**
 * What an AwaitRunner works on: the host whose first step it runs or whose second step it awaits.
 */
public interface TooltipController {
    TooltipHost getHost();
}
