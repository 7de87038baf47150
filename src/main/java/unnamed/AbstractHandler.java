package unnamed;

import kotlin.sequences.Sequence;

/**
 * Declares no members of its own; concrete subclasses must implement all of Sequence.
 */
public abstract class AbstractHandler implements Sequence {}
