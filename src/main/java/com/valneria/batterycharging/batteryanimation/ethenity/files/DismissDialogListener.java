/*
 * Click listener that dismisses the dialog given to its constructor; SelectImageFile attaches it
 * to the permission popup's later button.
 */
package com.valneria.batterycharging.batteryanimation.ethenity.files;

import android.app.Dialog;
import android.view.View;

public final class DismissDialogListener implements View.OnClickListener {

    public final Dialog dialog;

    public DismissDialogListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        dialog.dismiss();
    }
}
