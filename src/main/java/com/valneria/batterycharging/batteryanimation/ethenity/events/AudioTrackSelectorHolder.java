/*
 * Holds no state; it only declares an empty nested listener interface.
 */
package com.valneria.batterycharging.batteryanimation.ethenity.events;

public final class AudioTrackSelectorHolder
{
    public interface AudioTrackSelectorListener
    {
    }
}
