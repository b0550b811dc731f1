/*
 * Reads an int JVM system property and checks it against an inclusive range, failing loudly on bad
 * input.
 */
package props;

public final class SystemProps {
    /**
     * The system property as an int, or defaultValue when it is not set. Bits of mask stand for
     * arguments left out: 4 makes minValue 1, 8 makes maxValue Integer.MAX_VALUE.
     */
    public static int readInt(String name, int defaultValue, int minValue, int maxValue, int mask) {
        // The mask overrides the passed bounds: readInt("n", 5, 0, 0, 8) allows 0 up to
        // Integer.MAX_VALUE, and with mask 4 a value of 0 throws.
        if ((mask & 4) != 0) {
            minValue = 1;
        }
        if ((mask & 8) != 0) {
            maxValue = Integer.MAX_VALUE;
        }
        String text = System.getProperty(name);
        if (text == null) {
            // The default is returned unchecked, even if it lies outside the range.
            return defaultValue;
        }
        int value;
        try {
            value = Integer.parseInt(text);
        } catch (NumberFormatException e) {
            throw new IllegalStateException("System property '" + name + "' is not a number: '" + text + "'");
        }
        if (value < minValue || value > maxValue) {
            throw new IllegalStateException("System property '" + name + "' must be in " + minValue + ".." + maxValue + " but is " + value);
        }
        return value;
    }
}
