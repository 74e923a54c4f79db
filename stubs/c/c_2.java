// Stand-in for androidx.activity.result.ActivityResultCallback: a(result) is onActivityResult.
package c;

import androidx.activity.result.ActivityResultCallback;

public interface c_2 extends ActivityResultCallback<Object> {
    void a(Object result);

    @Override
    default void onActivityResult(Object result) {
        a(result);
    }
}
