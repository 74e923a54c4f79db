// Stand-in for androidx.activity.result.contract.ActivityResultContracts.TakePicture.
package d;

import androidx.activity.result.contract.ActivityResultContracts;

public final class b_2 extends ActivityResultContracts.TakePicture {
}
