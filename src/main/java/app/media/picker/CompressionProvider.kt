/*
 * `compress` decodes the whole file into a bitmap, writes it at JPEG quality 80 to a fresh file
 * from `createCacheFile`, and then frees the bitmap.
 */
package app.media.picker

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import java.io.File
import java.io.FileOutputStream

/**
 * Re-encodes an image as a JPEG in a new cache file. A file that is not an image comes back as it
 * is.
 */
class CompressionProvider {
    fun compress(context: Context, file: File): File {
        // A null decode means BitmapFactory cannot read the file as an image. The original is
        // returned and no cache file is made.
        val bitmap = BitmapFactory.decodeFile(file.path) ?: return file
        val compressed = createCacheFile(context)
        FileOutputStream(compressed).use { out ->
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out)
        }
        bitmap.recycle()
        return compressed
    }
}
