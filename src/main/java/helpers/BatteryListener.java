/*
 * BatteryUpdateListener implements it, forwarding both calls to a BatteryInfoListener with the
 * arguments reordered.
 */
package helpers;

/**
 * What MainReciever hands on from the time-tick and battery broadcasts.
 */
public interface BatteryListener {
    void onTimeTick();

    void onBatteryChanged(int health, int plugged, int voltage, int temperature, String technology, int level);
}
