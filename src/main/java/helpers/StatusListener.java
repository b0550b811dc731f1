/*
 * Declares onTimeChanged and onStatusChanged, whose payload is five ints and a script string.
 */
package helpers;

public interface StatusListener {
    void onTimeChanged();

    void onStatusChanged(int count, int color, int percentage, int type, String script, int size);
}
