/*
 * Processor count read once at class load; later changes are not seen.
 */
package concurrency;

public final class SystemInfo {
    public static final int processorCount = Runtime.getRuntime().availableProcessors();
}
