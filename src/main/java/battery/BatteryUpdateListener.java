/*
 * Adapts BatteryListener calls to a BatteryInfoListener, reordering the arguments so voltage and
 * temperature come first and health and plugged follow.
 */
package battery;

import core.BatteryInfoListener;

import helpers.BatteryListener;

/**
 * Hands MainReciever's events on to a screen's BatteryInfoListener (VoltageFile).
 */
public final class BatteryUpdateListener implements BatteryListener {
    public final BatteryInfoListener target;

    public BatteryUpdateListener(BatteryInfoListener target) {
        this.target = target;
    }

    @Override
    public final void onTimeTick() {
        // A time tick carries no readings and is forwarded as onBatteryInfoReset.
        target.onBatteryInfoReset();
    }

    /**
     * Voltage goes to status, temperature to status9 and level to icon_small. A missing
     * technology extra reads as "null", as VoltageFile shows it.
     */
    @Override
    public final void onBatteryChanged(int health, int plugged, int voltage, int temperature, String technology, int level) {
        target.onBatteryInfoChanged(voltage, temperature, health, plugged, String.valueOf(technology), level);
    }
}
