/*
 * Launches the app's main activity under Robolectric and prints what it shows, as a manual run
 * rather than a check. GPS is set before the launch, and every pending permission request is
 * answered before anything is read. It then prints the web view's last URL and client class, every
 * alert dialog still showing, and the toast count with the latest toast text.
 */
package cymebex.allianceinternational;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

/**
 * Starts the app in its host, Robolectric, and prints what the screen shows (see README). Not a
 * test: the test run leaves it out by its name. Switches: -Dgrant=false denies the permission
 * requests, -Dgps=off turns GPS off.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() {
        // Only the exact value "false" denies, so any other value, such as -Dgrant=no, or no
        // property at all, grants.
        boolean grant = !"false".equals(System.getProperty("grant"));
        // Only the exact value "off" turns GPS off, and it is set before the launch.
        Host.gps(!"off".equals(System.getProperty("gps")));
        MainActivity activity = Host.launch().get();
        // Each true return from Host.answer prints one line, and the loop ends at the first false,
        // so every request gets the same answer.
        while (Host.answer(grant)) {
            System.out.println("permission request answered: " + (grant ? "granted" : "denied"));
        }
        ShadowWebView web = shadowOf(activity.getWebView());
        System.out.println("web view loaded: " + web.getLastLoadedUrl());
        System.out.println("web view client: " + web.getWebViewClient().getClass().getName());
        // Robolectric keeps dismissed dialogs in this list, so the isShowing check leaves out
        // alerts that are already closed.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof AlertDialog && dialog.isShowing()) {
                AlertDialog alert = (AlertDialog) dialog;
                System.out.println("dialog: " + ((TextView) alert.findViewById(android.R.id.message)).getText()
                        + " [" + text(alert.getButton(DialogInterface.BUTTON_POSITIVE))
                        + "] [" + text(alert.getButton(DialogInterface.BUTTON_NEGATIVE)) + "]");
            }
        }
        System.out.println("toasts: " + ShadowToast.shownToastCount() + ", the last: " + ShadowToast.getTextOfLatestToast());
    }

    /**
     * An alert without that button yields null, which prints as an empty pair of brackets.
     */
    private static CharSequence text(Button button) {
        return button == null ? "" : button.getText();
    }
}
