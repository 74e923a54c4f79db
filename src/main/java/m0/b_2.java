package m0;

import android.content.Context;

import com.karumi.dexter.listener.DexterError;
import com.karumi.dexter.listener.PermissionRequestErrorListener;

import u3.e_2;

/**
 * Dexter error listener of the location request: the error's name is the text shown.
 */
public final class b_2 implements PermissionRequestErrorListener {
    public final Context context;

    public b_2(Context context) {
        this.context = context;
    }

    @Override
    public final void onError(DexterError dexterError) {
        e_2.R(this.context, dexterError.name());
    }
}
