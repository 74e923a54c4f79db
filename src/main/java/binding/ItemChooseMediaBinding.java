/*
 * Holds the row's root layout, its item layout and its title text in final fields, each set once
 * by the constructor.
 */
package binding;

import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The views of one row of layout adapter_choose_media, looked up by MediaAdapter. The last
 * argument is not read.
 */
public final class ItemChooseMediaBinding {
    public final LinearLayout root;
    public final LinearLayout itemLayout;
    public final TextView textViewTitle;

    public ItemChooseMediaBinding(LinearLayout root, LinearLayout itemLayout, TextView textViewTitle, int kind) {
        this.root = root;
        this.itemLayout = itemLayout;
        this.textViewTitle = textViewTitle;
    }
}
