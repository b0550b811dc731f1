/*
 * Returns the Random held by the threadLocalRandom storage on each getRandom call, after a Kotlin
 * non-null check on the fetched value.
 */
package app.random;

import kotlin.jvm.internal.Intrinsics;

import java.util.Random;

public final class ThreadLocalRandomProvider extends RandomProvider
{
    public final RandomStorage threadLocalRandom = new RandomStorage();

    @Override
    public final Random getRandom()
    {
        final Random random = this.threadLocalRandom.get();
        Intrinsics.checkNotNullExpressionValue(random, "implStorage.get()");
        return random;
    }
}
