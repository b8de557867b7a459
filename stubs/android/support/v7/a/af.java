/* Stand-in for the support library's obfuscated AlertDialog.Builder: the platform builder under the obfuscated names. */
package android.support.v7.a;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

public class af extends AlertDialog.Builder {
    public af(Context context) {
        super(context);
    }

    /** setTitle */
    public af a(CharSequence title) {
        setTitle(title);
        return this;
    }

    /** setPositiveButton */
    public af a(CharSequence text, DialogInterface.OnClickListener listener) {
        setPositiveButton(text, listener);
        return this;
    }

    /** setNegativeButton */
    public af b(CharSequence text, DialogInterface.OnClickListener listener) {
        setNegativeButton(text, listener);
        return this;
    }

    /** show */
    public AlertDialog c() {
        return show();
    }
}
