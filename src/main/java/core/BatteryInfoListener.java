/*
 * Receives battery readings and a reset; BatteryUpdateListener makes both calls.
 */
package core;

public interface BatteryInfoListener {
    void onBatteryInfoChanged(int status, int status9, int health, int plugged, String technology, int icon_small);

    void onBatteryInfoReset();
}
