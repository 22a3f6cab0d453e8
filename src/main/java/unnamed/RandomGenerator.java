/*
 * Implements Renderer's random-number methods by delegating to the Random that subclasses supply
 * through getRandom.
 */
package unnamed;

import java.util.Random;

public abstract class RandomGenerator extends Renderer {
    public abstract Random getRandom();

    @Override
    public int nextBits(int bitCount) {
        // Draws one full int and cuts it to bitCount bits with RandomUtils.takeUpperBits.
        return RandomUtils.takeUpperBits(getRandom().nextInt(), bitCount);
    }

    @Override
    public int nextIntValue() {
        return getRandom().nextInt();
    }

    @Override
    public int nextIntBounded(int n) {
        return getRandom().nextInt(n);
    }

}
