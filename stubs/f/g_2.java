// Stand-in for the parameters of androidx.appcompat.app.AlertDialog.Builder: f message,
// k cancelable, g/h positive text and listener, i/j negative text and listener.
package f;

import android.content.DialogInterface;

public final class g_2 {
    public CharSequence f;
    public boolean k = true;
    public CharSequence g;
    public DialogInterface.OnClickListener h;
    public CharSequence i;
    public DialogInterface.OnClickListener j;
}
