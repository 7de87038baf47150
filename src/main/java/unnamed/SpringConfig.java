/*
 * Immutable spring parameters, tension and friction, with value equality and two presets.
 * fromOrigamiValues scales an offset input pair into these units.
 */
package unnamed;

import java.util.Objects;

public final class SpringConfig {
    public static final SpringConfig DEFAULT_SPRING = new SpringConfig(40.0f, 7.0f);
    public static final SpringConfig FAST_SPRING = new SpringConfig(500.0f, 40.0f);
    public final float tension;
    public final float friction;

    public SpringConfig(float tension, float friction) {
        this.tension = tension;
        this.friction = friction;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SpringConfig)) {
            return false;
        }
        SpringConfig springConfig = (SpringConfig) obj;
        // Float.compare counts NaN as equal to NaN and 0.0f as different from -0.0f. The boxed
        // Float hashes in hashCode follow the same rules, keeping the two consistent.
        return Float.compare(this.tension, springConfig.tension) == 0 && Float.compare(this.friction, springConfig.friction) == 0;
    }

    @Override
    public final int hashCode() {
        return Objects.hash(Float.valueOf(this.tension), Float.valueOf(this.friction));
    }

    public static SpringConfig fromOrigamiValues(float f, float f2) {
        // Each value is offset, then scaled. For example, (0, 0) gives tension 108.6 and friction
        // 24, and (10, 2) gives tension 144.8 and friction 30.
        return new SpringConfig((f + 30.0f) * 3.62f, (f2 + 8.0f) * 3.0f);
    }
}
