/*
 * Supplies random numbers from the calling thread's ThreadLocalRandom, so each thread uses its own
 * generator.
 */
package unnamed;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;
import kotlin.jvm.internal.Intrinsics;

/** Uses ThreadLocalRandom.current() as its source of randomness. */
public final class ThreadLocalRandomSource extends RandomGenerator {
  @Override
  public int nextRandomInt(int min, int max) {
    // The result lies in [min, max), and min >= max throws IllegalArgumentException.
    return ThreadLocalRandom.current().nextInt(min, max);
  }

  @Override
  public Random getRandom() {
    Random random = ThreadLocalRandom.current();
    Intrinsics.checkNotNullExpressionValue(random, "ThreadLocalRandom.current()");

    return random;
  }
}
