/*
 * Hands WebView downloads to the system DownloadManager, building a request that carries the
 * page's cookies and user agent, saves into the app's external Downloads folder and is announced
 * by a toast.
 */
package app.download

import android.app.DownloadManager
import android.content.Context
import android.net.Uri
import android.os.Environment
import android.webkit.CookieManager
import android.webkit.DownloadListener
import android.webkit.URLUtil
import android.widget.Toast

import cymebex.allianceinternational.webview.WebView

public class DownloadHandler(val webView: WebView): DownloadListener {
    override fun onDownloadStart(
        url: String?,
        userAgent: String?,
        contentDisposition: String?,
        mimeType: String?,
        contentLength: Long
    ) {
        this@DownloadHandler.run {
            // DownloadManager takes only http and https; a data: or blob: download is not queued.
            if (!URLUtil.isNetworkUrl(url)) return
            val request: DownloadManager.Request = DownloadManager.Request(Uri.parse(url))
            request.setMimeType(mimeType)

            // Forwarding the WebView's cookies for this URL lets a file behind a logged-in session
            // download with the same credentials as the page.
            val cookies: String? = CookieManager.getInstance().getCookie(url)
            request.addRequestHeader("cookie", cookies)
            request.addRequestHeader("User-Agent", userAgent)
            // The name is guessed from URL, Content-Disposition and MIME type, so a link ending in
            // report.pdf with no disposition shows as report.pdf; the same call feeds title, file
            // name and toast.
            request.setDescription("Downloading " + URLUtil.guessFileName(url, contentDisposition, mimeType))
            request.setTitle((URLUtil.guessFileName(url, contentDisposition, mimeType)))
            request.allowScanningByMediaScanner()
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)

            request.setDestinationInExternalFilesDir(
                webView.context, Environment.DIRECTORY_DOWNLOADS,
                URLUtil.guessFileName(url, contentDisposition, mimeType)
            )
            val dm = webView.context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager?
            dm!!.enqueue(request)
            // The toast only reports that the request was queued; the finished download is
            // signalled by the completion notification set above.
            Toast.makeText(
                webView.context,
                "Downloading " + URLUtil.guessFileName(url, contentDisposition, mimeType),
                Toast.LENGTH_SHORT
            ).show()
        }
    }
}
