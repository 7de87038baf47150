/*
 * Immutable pairing of a non-null DateParseStrategy with an int width, which toString renders in
 * brackets.
 */
package unnamed;

import java.util.Objects;

public final class StrategyWidth {
    public final DateParseStrategy strategy;
    public final int width;

    public StrategyWidth(DateParseStrategy strategy, int width) {
        super();
        // A null strategy throws NullPointerException with the message "strategy" before any field
        // is set, so an instance never holds a null strategy.
        Objects.requireNonNull(strategy, "strategy");
        this.strategy = strategy;
        this.width = width;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("StrategyAndWidth [strategy=");
        builder.append(this.strategy);
        builder.append(", width=");
        return MiscUtils.concatIntAndString(builder, this.width, "]");
    }
}
