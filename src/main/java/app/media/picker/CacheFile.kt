package app.media.picker

import android.content.Context
import java.io.File

/**
 * A new empty file in the app's cache folder.
 */
fun createCacheFile(context: Context): File = File.createTempFile("media_", null, context.cacheDir)
