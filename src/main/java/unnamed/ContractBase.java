/*
 * Abstract base implementing Contract, adding no fields or methods itself.
 */
package unnamed;

public abstract class ContractBase implements Contract {}
