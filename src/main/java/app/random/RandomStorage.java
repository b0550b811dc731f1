/*
 * Later gets on the same thread return that same Random until remove is called.
 */
package app.random;

import java.util.Random;

/**
 * Each thread gets its own Random the first time it asks.
 */
public final class RandomStorage extends ThreadLocal<Random>
{
    @Override
    protected final Random initialValue()
    {
        return new Random();
    }
}
