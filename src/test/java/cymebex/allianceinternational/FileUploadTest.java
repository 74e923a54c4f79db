/*
 * Drives the page's file input end to end under Robolectric. The web chrome client is handed a
 * test ValueCallback, Dexter's permission request is answered through Host, an option row of the
 * choice dialog is clicked, and the activity that row starts is answered with a result. Each test
 * then checks the answer that reaches the callback, either a URI array or null, and that the
 * progress dialog has closed. Part of the picking runs off the main thread, so the tests poll with
 * `Host.await` instead of idling once.
 */
package cymebex.allianceinternational;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** File upload from the page, and the test button. */
@RunWith(RobolectricTestRunner.class)
public class FileUploadTest {
    private MainActivity activity;
    /**
     * Set by the callback, so that `answered` being true with a null `answer` tells an empty
     * answer apart from no answer yet.
     */
    private boolean answered;
    private Uri[] answer;
    private final ValueCallback<Uri[]> chooser = uris -> {
        answered = true;
        answer = uris;
    };

    @Before
    public void start() {
        // Both Dexter requests made at launch are granted, so the next DexterActivity a test
        // answers belongs to its own request.
        Host.gps(true);
        activity = Host.launchGranted().get();
    }

    @Test
    public void pickedFilesReachThePage() throws Exception {
        openFileInput();
        // The activity keeps the page's callback until it answers it.
        assertSame(chooser, activity.fileChooserCallback);
        assertTrue(activity.progressDialog.isShowing());
        // The picker's permission request started a DexterActivity; true shows there was one to
        // answer.
        assertTrue(Host.answer(true));

        File picked = file("notes.txt", new byte[100]);
        // Row 1 picks a file through ACTION_GET_CONTENT, while row 0 starts the camera.
        choose(1, Intent.ACTION_GET_CONTENT, new Intent().setData(Uri.fromFile(picked)));
        Host.await(() -> answered);
        assertArrayEquals(new Uri[] {Uri.fromFile(picked)}, answer);
        assertFalse(activity.progressDialog.isShowing());
    }

    @Test
    public void aFileOverTheLimitReachesThePageCompressed() throws Exception {
        openFileInput();
        Host.answer(true);
        // 800 by 700 pixels at 3 bytes each gives 1,680,000 bytes of pixels plus the 54-byte
        // header, a file large enough to be compressed.
        File big = bitmapFile("photo.bmp", 800, 700);
        choose(1, Intent.ACTION_GET_CONTENT, new Intent().setData(Uri.fromFile(big)));
        Host.await(() -> answered);
        File sent = new File(answer[0].getPath());
        // The compressed copy is written to the cache folder, while the picked file sits in the
        // files folder.
        assertEquals(activity.getCacheDir(), sent.getParentFile());
        assertTrue(sent.length() > 0 && sent.length() < big.length());
        byte[] jpeg = Files.readAllBytes(sent.toPath());
        // Every JPEG starts with the start-of-image marker 0xFF 0xD8.
        assertEquals("a JPEG", 0xFFD8, (jpeg[0] & 0xFF) << 8 | (jpeg[1] & 0xFF));
    }

    @Test
    public void aTakenPhotoReachesThePageACancelledCameraAnswersNothing() throws Exception {
        openFileInput();
        Host.answer(true);
        choose(0, MediaStore.ACTION_IMAGE_CAPTURE, null);
        Host.await(() -> answered);
        assertEquals(1, answer.length);
        // The photo comes back as a content URI of the app's own file provider.
        assertEquals("cymebex.allianceinternational.provider", answer[0].getAuthority());

        // Reset so the second wait sees the new answer and not the first one.
        answered = false;
        openFileInput();
        Host.answer(true);
        // When the camera returns RESULT_CANCELED, the page is answered with null.
        choose(0, MediaStore.ACTION_IMAGE_CAPTURE, Activity.RESULT_CANCELED, null);
        Host.await(() -> answered);
        assertNull(answer);
    }

    @Test
    public void deniedPermissionsAnswerThePageWithNothing() throws Exception {
        openFileInput();
        // Denying the permissions answers the page without any choice dialog being shown.
        Host.answer(false);
        Host.await(() -> answered);
        assertNull(answer);
        assertFalse(activity.progressDialog.isShowing());
    }

    @Test
    public void cancelledChoiceAnswersThePageWithNothing() {
        openFileInput();
        Host.answer(true);
        // Cancelling the dialog without picking a row must still answer the page and drop the
        // stored callback.
        ShadowDialog.getLatestDialog().cancel();
        Host.idle();
        assertTrue(answered);
        assertNull(answer);
        assertNull(activity.fileChooserCallback);
        assertFalse(activity.progressDialog.isShowing());
    }

    @Test
    public void testButtonShowsThePickedUris() throws Exception {
        activity.binding.testButton.performClick();
        // Idling lets the click post its permission request before the request is answered.
        Host.idle();
        Host.answer(true);
        Uri picked = Uri.fromFile(file("a.txt", new byte[10]));
        choose(1, Intent.ACTION_GET_CONTENT, new Intent().setData(picked));
        // The picked URIs are shown as a toast of the printed array. For one file that is the URI
        // between square brackets.
        Host.await(() -> ("[" + picked + "]").equals(ShadowToast.getTextOfLatestToast()));
    }

    private void openFileInput() {
        // Calls the chrome client the activity installed, as the web view does when the page's
        // file input is used.
        shadowOf(activity.getWebView()).getWebChromeClient().onShowFileChooser(activity.getWebView(), chooser, null);
        Host.idle();
    }

    /** Clicks option row index of the choice dialog, then answers the activity it starts. */
    private void choose(int index, String action, Intent result) {
        choose(index, action, Activity.RESULT_OK, result);
    }

    private void choose(int index, String action, int resultCode, Intent result) {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The dialog's custom view holds the option list as its first child.
        RecyclerView list = (RecyclerView) ((ViewGroup) dialog.findViewById(androidx.appcompat.R.id.custom)).getChildAt(0);
        // Robolectric lays out nothing by itself. Measuring and laying out at 500 by 500 pixels
        // makes the RecyclerView bind its rows, so a row's view holder can be found.
        list.measure(View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 500, 500);
        list.findViewHolderForAdapterPosition(index).itemView.performClick();
        // A click on a row dismisses the choice dialog.
        assertFalse(dialog.isShowing());

        ShadowActivity.IntentForResult started = Host.startedForResult(activity, action);
        // Delivers the result as if the started activity had finished with it.
        shadowOf(activity).receiveResult(started.intent, resultCode, result);
    }

    private File file(String name, byte[] content) throws IOException {
        // A file of the same name is overwritten.
        File file = new File(activity.getFilesDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(content);
        }
        return file;
    }

    /** An uncompressed 24-bit BMP image. */
    private File bitmapFile(String name, int width, int height) throws IOException {
        // Each pixel row is padded to a multiple of 4 bytes. Width 5 needs 15 bytes, rounded up to
        // 16; width 800 needs 2400, already a multiple of 4.
        int rowSize = (width * 3 + 3) / 4 * 4;
        // 54 bytes of header come before the pixel rows, and the BMP format stores its numbers
        // little-endian.
        ByteBuffer bmp = ByteBuffer.allocate(54 + rowSize * height).order(ByteOrder.LITTLE_ENDIAN);
        // The fields in order are the signature, the file size, a reserved word and the pixel
        // offset. The info header follows with its size, the width and height, one plane, 24 bits
        // per pixel, no compression and the image size.
        bmp.put((byte) 'B').put((byte) 'M').putInt(bmp.capacity()).putInt(0).putInt(54)
                .putInt(40).putInt(width).putInt(height).putShort((short) 1).putShort((short) 24)
                .putInt(0).putInt(rowSize * height).putInt(2835).putInt(2835).putInt(0).putInt(0);
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < rowSize; x++) {
                // The byte values vary with x and y, so the pixels are not all one color.
                bmp.put((byte) (x * 7 + y));
            }
        }
        return file(name, bmp.array());
    }
}
