/*
 * Abstract subclass of Observer that declares no members of its own.
 */
package unnamed;

public abstract class AbstractCallbackHolder3 extends Observer
{
}
