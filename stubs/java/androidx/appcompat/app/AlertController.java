// Stand-in for AndroidX AppCompat's AlertController: the dialog's parts and the builder's params.
package androidx.appcompat.app;

import android.content.DialogInterface;
import android.widget.Button;

public final class AlertController {
    public Button mButtonPositive;

    public static final class AlertParams {
        public CharSequence mTitle;
        public boolean mCancelable = true;
        public CharSequence mPositiveButtonText;
        public DialogInterface.OnClickListener mPositiveButtonListener;
    }
}
