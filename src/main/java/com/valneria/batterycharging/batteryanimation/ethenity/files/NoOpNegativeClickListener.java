/*
 * Dialog click listener whose onClick does nothing, so the exit dialog's No button only dismisses
 * the dialog and leaves the screen open.
 */
package com.valneria.batterycharging.batteryanimation.ethenity.files;

import android.content.DialogInterface;

public final class NoOpNegativeClickListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface remove, int n) {
    }
}
