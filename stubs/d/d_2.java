// Stand-in for androidx.activity.result.contract.ActivityResultContracts.GetMultipleContents.
package d;

import androidx.activity.result.contract.ActivityResultContracts;

public final class d_2 extends ActivityResultContracts.GetMultipleContents {
}
