/*
 * Fetches the terms-of-service HTML from the URL held in a string resource and saves it in the
 * app's files directory. If the fetch fails, it keeps any copy saved earlier and otherwise copies
 * the version bundled in the assets. The request runs on OkHttp's background thread. Each outcome
 * then posts the caller's callback exactly once through a shared handler.
 */
package com.nortafen.media.questionbank.data

import android.os.Handler
import com.nortafen.media.questionbank.AppController
import com.nortafen.media.questionbank.R
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

/**
 * HTMLファイル(外部ファイル)の取扱
 */
object HtmlUseCase {
    val TAG = HtmlUseCase::class.java.simpleName

    /**
     * Built with no Looper argument, so it binds to the looper of the thread that first
     * initializes this object, and posted callbacks run on that thread.
     */
    val handler = Handler()


    /**
     * アセットフォルダからAppController.getInstance().filesDirにファイルをコピー。
     */
    private fun copyAssetsFile(fileName: String): Boolean {
        val filesDir = AppController.getInstance().filesDir
        try {
            val inputStream = AppController.getInstance().assets.open(fileName)
            // Returns false on any IOException from opening, reading or writing; an existing file
            // is overwritten, not appended to.
            val outputStream = FileOutputStream(File("$filesDir/$fileName"), false)
            val buf = ByteArray(1024)
            var len: Int
            // Copies in 1 KB chunks until read returns -1 at end of stream.
            while (true) {
                len = inputStream.read(buf)
                if (len < 0) break
                outputStream.write(buf, 0, len)
            }
            outputStream.close()
            inputStream.close()
        } catch (e: IOException) {
            return false
        }

        return true
    }

    /**
     * 指定ファイル名で保存する。
     */
    private fun writeToFile(data: String, fileName: String) {
        try {
            // The file is replaced as a whole; toByteArray encodes as UTF-8, and an IOException is
            // caught so the caller still goes on to post its callback.
            val file = File(AppController.getInstance().filesDir, fileName)
            FileOutputStream(file).use { it.write(data.toByteArray()) }
        } catch (e: IOException) {
        }
    }

    /**
     * サーバーから利用規約を取得する。
     */
    fun updateTermsOfService(callback: () -> Unit) {
        val url = AppController.getInstance().getString(R.string.newTermsUrl)
        val httpClient = OkHttpClient()
        val request = Request.Builder().url(url).build()

        // enqueue returns at once; the callback below runs later on a background thread.
        httpClient.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                // A copy saved earlier is kept as it is; the asset is copied only when no file
                // exists yet.
                if (File(AppController.getInstance().filesDir, "terms_of_service.html").exists() == false) {
                    copyAssetsFile("terms_of_service.html")
                }
                handler.post(callback)
            }

            override fun onResponse(call: Call, response: Response) {
                if (response.isSuccessful && response.body != null) {
                    // Only a successful response replaces the saved file.
                    // string() reads the whole body on this background thread.
                    try {
                        response.body?.string()?.let { html ->
                            writeToFile(html, "terms_of_service.html")
                            handler.post(callback)
                            // Returning here skips the fallback to onFailure at the end.
                            return
                        }
                    } catch (e: IOException) {
                    }
                }
                // An error status or a body that can't be read counts as a failed fetch.
                onFailure(call, IOException(response.toString()))
            }
        })
    }
}
