/*
 * Gives the Robolectric tests one place to play the platform's part. `launch` takes MainActivity
 * through a full start, and `answer` finds the DexterActivity that Dexter started and feeds it a
 * permission result. `gps` switches the shadow location provider, while `idle` and `await` run the
 * work posted to the main thread. Dexter asks one request at a time, so tests call `answer` once
 * per request, in the order the app asks.
 */
package cymebex.allianceinternational;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Looper;
import android.webkit.CookieSyncManager;
import android.webkit.WebResourceRequest;

import com.karumi.dexter.DexterActivity;

import java.util.Arrays;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

/**
 * What Android does around the app in the tests and in StartApp: launches MainActivity, answers
 * Dexter's permission requests through DexterActivity, and switches GPS.
 */
final class Host {
    private Host() {
    }

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    static void idle() {
        // Runs every task that is due on the main looper, including tasks that those tasks post.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void gps(boolean on) {
        LocationManager manager = (LocationManager) app().getSystemService(Context.LOCATION_SERVICE);
        // Sets the provider state that `isProviderEnabled` reports, as read by GpsStatusReceiver.
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, on);
    }

    /** Launches MainActivity as the launcher does; a device's WebView makes CookieSyncManager first. */
    static ActivityController<MainActivity> launch() {
        CookieSyncManager.createInstance(app());
        // `setup` takes the activity through create, start, resume and visible, as a launch from
        // the launcher would.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        return controller;
    }

    /** Launches, and grants the notification and location requests. */
    static ActivityController<MainActivity> launchGranted() {
        ActivityController<MainActivity> controller = launch();
        // The first answer is for the notification request and the second for the location
        // request, in the order the app asks.
        answer(true);
        answer(true);
        return controller;
    }

    /** The user's answer to the DexterActivity that Dexter started last; false when none was started. */
    static boolean answer(boolean grant) {
        Intent started = shadowOf(app()).getNextStartedActivity();
        // Skips started activities that are not DexterActivity; an intent without a component
        // counts as not Dexter.
        while (started != null && !DexterActivity.class.getName().equals(started.getComponent() == null ? null : started.getComponent().getClassName())) {
            started = shadowOf(app()).getNextStartedActivity();
        }
        if (started == null) {
            return false;
        }
        // Builds the DexterActivity from the very intent Dexter started, so it takes up the
        // pending request.
        ActivityController<DexterActivity> controller = Robolectric.buildActivity(DexterActivity.class, started).setup();
        DexterActivity dexter = controller.get();
        idle();
        // Created and idled, the DexterActivity has asked for its permissions, and this reads what
        // it asked for.
        ShadowActivity.PermissionsRequest request = shadowOf(dexter).getLastRequestedPermission();
        int[] results = new int[request.requestedPermissions.length];
        Arrays.fill(results, grant ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
        if (grant) {
            // Granted permissions are also recorded on the application, so later permission checks
            // see them.
            shadowOf(app()).grantPermissions(request.requestedPermissions);
        }
        // Delivers the result as the system dialog would, with one entry per requested permission.
        dexter.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        idle();
        // Dexter has finished its activity: Android destroys it
        controller.pause().stop().destroy();
        idle();
        return true;
    }

    /** The activity's latest start-for-result with that action, passing over the permission requests before it. */
    static ShadowActivity.IntentForResult startedForResult(Activity activity, String action) {
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        // Loops until the action matches. If no such start is left, `started` becomes null and
        // this throws NullPointerException.
        while (!action.equals(started.intent.getAction())) {
            started = shadowOf(activity).getNextStartedActivityForResult();
        }
        return started;
    }

    /** Idles the main looper until the condition holds, while the app's IO work runs. */
    static void await(BooleanSupplier condition) throws InterruptedException {
        // Gives up with an AssertionError after ten seconds.
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            // The short sleep gives the background work time to progress between idles.
            Thread.sleep(10);
            idle();
        }
    }

    /** A link or page request of the web view. */
    static WebResourceRequest request(String url, boolean mainFrame) {
        // Only the URL and the main-frame flag vary; every other method returns a fixed value.
        return new WebResourceRequest() {
            public Uri getUrl() {
                return Uri.parse(url);
            }

            public boolean isForMainFrame() {
                return mainFrame;
            }

            public boolean isRedirect() {
                return false;
            }

            public boolean hasGesture() {
                return true;
            }

            public String getMethod() {
                return "GET";
            }

            public Map<String, String> getRequestHeaders() {
                return Map.of();
            }
        };
    }
}
