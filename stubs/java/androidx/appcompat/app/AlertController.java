// Stand-in for AndroidX AppCompat's AlertController: the dialog's parts and the builder's params.
package androidx.appcompat.app;

import android.content.DialogInterface;
import android.widget.Button;

public final class AlertController {
    public Button k;

    public static final class AlertParams {
        public CharSequence f;
        public boolean k = true;
        public CharSequence g;
        public DialogInterface.OnClickListener h;
    }
}
