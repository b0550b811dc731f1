package app.random;

import b9.e_2;

import java.util.Random;

/**
 * Returns whatever Random the storage holds; no new instance is made here.
 */
public final class ThreadLocalRandomProvider extends RandomProvider
{
    public final RandomStorage threadLocalRandom = new RandomStorage();

    @Override
    public final Random getRandom()
    {
        final Random random = this.threadLocalRandom.get();
        e_2.d(random, "implStorage.get()");
        return random;
    }
}
