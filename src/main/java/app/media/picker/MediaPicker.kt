/*
 * Lets the user take a photo or choose several files once camera and image-read permissions are
 * granted, then passes the resulting Uris to onResult. requestPermissions stores that callback and
 * runs the Dexter check; on success showOptions starts one of two launchers registered at
 * construction, so the picker must be built before the activity reaches STARTED. Both launchers
 * end in launchSelection, which copies items to cache files on Dispatchers.IO, checks sizes,
 * compresses when needed and delivers the original Uris, compressed file Uris or null.
 */
package app.media.picker

import android.Manifest
import android.content.Context
import android.net.Uri
import android.os.Build
import android.util.Log
import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.content.FileProvider
import androidx.core.net.toUri
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.flow.MediaAdapter
import com.karumi.dexter.Dexter
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener
import cymebex.allianceinternational.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File
import java.io.FileOutputStream

class MediaPicker(
    activity: ComponentActivity,
    @JvmField val onCancel: () -> Unit
) {
    private val contextProvider: () -> Context = { activity }
    private val lifecycleOwnerProvider: () -> LifecycleOwner = { activity }
    /**
     * When true, both launchers turn compression off, so the original Uris are delivered whatever
     * their size.
     */
    @JvmField var keepOriginal = false
    /**
     * Camera target Uri, set just before the photo launcher starts and read back in its callback.
     */
    @JvmField var selectedUri: Uri? = null
    @JvmField var selectedFiles: List<Uri>? = null
    /**
     * Reset to false each time the dialog opens and set to true when an option is tapped.
     */
    @JvmField var optionSelected = false
    /**
     * Sizes are whole KB (bytes / 1024, truncated). Files at or under compressAboveKb skip
     * compression; after compressing, each must be at most maxSizeKb; shownLimitKb only feeds the
     * message, where Long division turns 1500 into 1 MB.
     */
    private val compressAboveKb = 1500L
    private val maxSizeKb = 7000L
    private val shownLimitKb = 1500L
    private val compressAllowed = true
    /**
     * Replaced on every requestPermissions call; receives null on denial, Dexter error, cancelled
     * camera or oversized result.
     */
    @JvmField var onResult: @JvmSuppressWildcards (List<Uri>?) -> Unit = {}

    val context: Context
        get() = contextProvider()

    /**
     * A taken photo delivers selectedUri; a cancelled camera, or a null selectedUri, gives a null
     * selection.
     */
    private val pickImageLauncher = activity.registerForActivityResult(ActivityResultContracts.TakePicture()) { taken ->
        launchSelection(selectedUri?.takeIf { taken }?.let { uri -> listOf(uri) }, !keepOriginal)
    }

    /**
     * Cancelling gives an empty list, which launchSelection delivers as an empty list because
     * all() over no files is true.
     */
    private val pickFileLauncher = activity.registerForActivityResult(ActivityResultContracts.GetMultipleContents()) { uris ->
        launchSelection(uris, !keepOriginal)
    }

    fun requestPermissions(onEvent: (List<Uri>?) -> Unit) {
        onResult = onEvent
        // The choice opens only when every listed permission is granted; a denial or a Dexter
        // error reports null instead.
        val onGranted = { showOptions() }
        val permissions: List<String>

        // From API 33 (TIRAMISU), image reads need READ_MEDIA_IMAGES instead of
        // READ_EXTERNAL_STORAGE.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            permissions = listOf(
                Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE
            )
        } else {
            permissions = listOf(
                Manifest.permission.CAMERA,
                Manifest.permission.READ_MEDIA_IMAGES
            )
        }

        Dexter.withContext(context).withPermissions(permissions)
            .withListener(object : MultiplePermissionsListener {
                override fun onPermissionsChecked(report: MultiplePermissionsReport) {
                    if (report.areAllPermissionsGranted()) onGranted() else onResult(null)
                }

                override fun onPermissionRationaleShouldBeShown(
                    permissions: MutableList<PermissionRequest?>?,
                    token: PermissionToken?
                ) {
                    // Continues straight to the system prompt without showing a rationale first.
                    token?.continuePermissionRequest()
                }
            }).withErrorListener {
                onResult(null)
            }.check()
    }

    /**
     * Offers a photo or files. Cancelling the dialog without a choice runs onCancel.
     */
    private fun showOptions() {
        optionSelected = false
        // Order matters: position 0 starts the camera, any other position the file picker.
        val options = arrayOf(context.getString(R.string.take_photo), context.getString(R.string.choose_files))
        val list = RecyclerView(context)
        list.layoutManager = LinearLayoutManager(context)
        val dialog = AlertDialog.Builder(context).setView(list)
            .setOnCancelListener(DialogCancelListener(this)).create()
        list.adapter = MediaAdapter(options, MediaOptionHandler { index ->
            optionSelected = true
            dialog.dismiss()
            if (index == 0) {
                // The authority must match a FileProvider declared for the cache file's directory,
                // or getUriForFile throws.
                val authority = context.packageName + ".provider"
                selectedUri = FileProvider.getUriForFile(context, authority, createCacheFile(context))
                pickImageLauncher.launch(selectedUri)
            } else {
                pickFileLauncher.launch("*/*")
            }
        })
        dialog.show()
    }

    fun launchSelection(files: List<Uri>?, compressEnabled: Boolean) {

        // lifecycleScope cancels this job when the owner is destroyed, in which case onResult may
        // never be called.
        lifecycleOwnerProvider().lifecycleScope.launch(Dispatchers.IO) {
            if (files == null) {
                runOnMainDispatcher(null)
                return@launch
            }

            // Copies are made even when compression is off, since sizes are read from local files
            // rather than from content Uris.
            val copiedFiles = copyUrisToCache(this@MediaPicker, files)

            // Example: 1,537,000 bytes is 1500 KB after truncation, so it counts as under the 1500
            // KB threshold.
            val allUnderThreshold = allFilesUnder(copiedFiles, compressAboveKb)

            Log.d(
                "appDebug",
                "onSelected: files size before compress -> ${copiedFiles.map { it.length() / 1024 }}"
            )

            //if compression is not active directly set value
            if (!compressEnabled) {
                // Delivers the caller's original Uris, not the cache copies.
                runOnMainDispatcher(files)
                return@launch
            }

            //if compression is active but all files are already under the size threshold we will set the value
            if (allUnderThreshold) {
                runOnMainDispatcher(files)
                return@launch
            }

            //files are too large but compressing is not allowed: report the limit and deliver nothing
            if (!compressAllowed) {
                val limitMb = compressAboveKb / 1000

                withContext(Dispatchers.Main) {
                    Toast.makeText(
                        context,
                        "Selected files must be smaller than $limitMb MB",
                        Toast.LENGTH_LONG
                    ).show()
                }
                runOnMainDispatcher(null)
                return@launch
            }

            //compress the files
            val compressedFiles = compressFiles(this@MediaPicker, copiedFiles)

            Log.d(
                "appDebug",
                "onSelected: files sizes -> ${compressedFiles.map { it.length() / 1024 }}"
            )

            //check for size again now after being compressed
            if (!allFilesUnder(compressedFiles, maxSizeKb)) {
                val limitMb = shownLimitKb / 1000

                withContext(Dispatchers.Main) {
                    Toast.makeText(
                        context,
                        "Selected files must be smaller than $limitMb MB",
                        Toast.LENGTH_LONG
                    ).show()
                }
                runOnMainDispatcher(null)

            } else {

                val compressedUris = compressedFiles.map { file -> file.toUri() }
                runOnMainDispatcher(compressedUris)
            }

        }
    }


    /**
     * True for an empty list; each length is truncated to whole KB before the comparison.
     */
    private fun allFilesUnder(files: List<File>, maxKb: Long): Boolean =
        files.all { (it.length() / 1024).toFloat() <= maxKb }

    /**
     * launchSelection delivers every outcome here so onResult runs on the main thread;
     * Main.immediate avoids a redispatch when already on it.
     */
    private suspend fun runOnMainDispatcher(files: List<Uri>?) {
        withContext(Dispatchers.Main.immediate) {
            onResult(files)
        }
    }

    companion object {
        @JvmStatic
        suspend fun compressFiles(picker: MediaPicker, files: List<File>?): List<File> = with(picker) {
            files.orEmpty().map { file ->
                val compressed = withContext(Dispatchers.IO) {
                    CompressionProvider().compress(context, file)
                }
                compressed
            }
        }

        @JvmStatic
        suspend fun copyUrisToCache(picker: MediaPicker, uris: List<Uri>?): List<File> = with(picker) {
            // copy every selected item into a local file
            uris.orEmpty().map { uri ->
                val outFile = createCacheFile(context)
                FileOutputStream(outFile).use { out ->
                    context.contentResolver.openInputStream(uri)?.use { input ->
                        input.copyTo(out)
                    }
                }
                outFile
            }
        }
    }
}
