// Stand-in for androidx.appcompat.app.AlertDialog.Builder: d holds its parameters, a() builds the
// real AlertDialog from them.
package d1;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import f.g_2;

public final class n0_2 {
    public final g_2 d = new g_2();
    private final Context context;

    public n0_2(Context context) {
        this.context = context;
    }

    public AlertDialog a() {
        return new AlertDialog.Builder(context)
                .setMessage(d.f)
                .setCancelable(d.k)
                .setPositiveButton(d.g, d.h)
                .setNegativeButton(d.i, d.j)
                .create();
    }
}
