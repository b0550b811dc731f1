/*
 * Abstract source of a Random; each subclass decides which instance a call returns.
 */
package app.random;

import java.util.Random;

public abstract class RandomProvider
{
    public abstract Random getRandom();
}
