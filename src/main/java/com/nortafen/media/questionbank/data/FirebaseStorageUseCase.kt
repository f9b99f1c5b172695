/*
 * Downloads zipped question databases and image sets from Firebase Storage, unpacks them under a
 * root folder, and records the new version in UserPref only after unpacking succeeds. The public
 * download methods first check, through the need* checks, whether the remote config versions
 * differ from or exceed the stored ones, then call downloadZip. downloadZip fetches into a temp
 * file and reports transfer progress as 0–50, then unzips on a new thread, which reports 50–100.
 * Results travel back through nested IDownloadCallback objects, and the public methods re-post
 * them to the UI thread by casting the context to Activity.
 */
package com.nortafen.media.questionbank.data

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import com.google.firebase.storage.FirebaseStorage
import com.nortafen.media.questionbank.RemoteConfigManager
import com.nortafen.media.questionbank.data.analytics.FirebaseAnalytics
import com.nortafen.media.questionbank.data.preference.UserPref
import com.nortafen.media.questionbank.util.RealmVersionGen
import com.nortafen.media.questionbank.util.Version
import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.util.zip.ZipEntry
import java.util.zip.ZipInputStream
import kotlin.concurrent.thread

class FirebaseStorageUseCase {
    companion object {
        val TAG = "FirebaseStorageUseCase"
        /**
         * Size in bytes of each read chunk and of the output stream buffer used while unzipping.
         */
        private const val BUFFER = 512
        fun needDownloadImageFile(): Boolean {
            // A remote version of 0 or below never triggers a download; otherwise the stored
            // version must be lower, e.g. stored 3 and remote 5 gives true.
            return RemoteConfigManager.getQuestionsImageVersion() > 0 && UserPref.questionsImageVersion < RemoteConfigManager.getQuestionsImageVersion()
        }
        fun needDownloadDataFile(realmVersionGen: RealmVersionGen, userPrefDbVersion: Long): Boolean {
            // Uses != rather than <, so a limit either above or below the stored version triggers
            // a download, while a limit of 0 or below disables it.
            return realmVersionGen.limitDbVersion > 0 && userPrefDbVersion != realmVersionGen.limitDbVersion
        }
        /**
         * Returns true when no all-images version is stored; otherwise true only when the remote
         * limit is not below the app version and is above the stored version, both as compared by
         * Version.
         */
        fun needDownloadAllImageFile(context: Context ): Boolean {
            val allImageVersion = Version(UserPref.questionsAllImageVersion)
            if (allImageVersion.isEmpty()) {
                return true
            }
            val curVersion = Version(appVersionName(context))
            val limitAllImageVersion = Version(RemoteConfigManager.getQuestionsAllImageVersion())
            return !(limitAllImageVersion < curVersion || limitAllImageVersion <= allImageVersion)
        }

        /**
         * DB DOWNLOAD
         */

        fun downloadDataFile(context: Context, rootPath: String, currentDbVersion: Long, callback: IDownloadCallback) {
            // The remote version list combined with the app version name yields limitDbVersion,
            // which names both the archive and the version saved afterwards.
            val realmVersionGen = RealmVersionGen(appVersionName(context), RemoteConfigManager.getQuestionsDbVersions())
            if (!needDownloadDataFile(realmVersionGen, currentDbVersion)) {
                // Having nothing to download is still reported as success, on the UI thread.
                runCompleteOnUiThread(true, context, callback)
                return
            }
            downloadZip(rootPath,"gs://storage-bucket.example/questions_db", "realm${realmVersionGen.limitDbVersion}.zip",
                DownloadType.FILE,
                object : IDownloadCallback {
                    override fun onComplete(isSuccess: Boolean, errorCode: String) {
                        // Analytics is sent for both outcomes, before the caller's callback runs.
                        FirebaseAnalytics.sendUpdateQuestionsData(context, realmVersionGen.limitDbVersion, currentDbVersion, isSuccess, errorCode)
                        if (!isSuccess) {
                            runCompleteOnUiThread(false, context, callback, errorCode)
                        } else {
                            // Saved only after unzip and copy succeed, so a failed attempt leaves
                            // the old version and the next check asks for it again.
                            UserPref.questionsDbVersion = realmVersionGen.limitDbVersion
                            runCompleteOnUiThread(true, context, callback)
                        }
                    }

                    override fun onProgress(progress: Int) {
                        runProgressOnUiThread(progress, context, callback)
                    }
                })
        }

        /**
         * IMAGE DOWNLOAD
         */
        fun downloadImageFile(context: Context, rootPath: String, callback: IDownloadCallback) {
            if (!needDownloadImageFile()) {
                // This path calls the callback directly on the caller's thread rather than through
                // runCompleteOnUiThread.
                callback.onComplete(true)
                return
            }
            // Example: stored 3 and remote 6 give the range 4..6, so images4.zip, images5.zip and
            // images6.zip are all started without waiting for each other.
            val fromImageVersion = (UserPref.questionsImageVersion + 1).toInt()
            val toImageVersion = RemoteConfigManager.getQuestionsImageVersion().toInt()
            val imageVersions = fromImageVersion..toImageVersion
            var finishCnt = 0
            // The first failure's code; null while every finished download succeeded.
            var failedErrorCode: String? = null
            for (i in imageVersions) {
                downloadZip(rootPath,"gs://storage-bucket.example/questions_image", "images$i.zip",
                    DownloadType.IMAGE,
                    object : IDownloadCallback {
                        // All callbacks of this call lock the same range object, which guards the
                        // shared finishCnt and failedErrorCode.
                        override fun onComplete(isSuccess: Boolean, errorCode: String) = synchronized(imageVersions) {
                            // The downloads run concurrently, and only the completion that brings
                            // the count to the range size reports, and saves the version only if
                            // every download succeeded.
                            finishCnt++
                            if (!isSuccess && failedErrorCode == null) {
                                failedErrorCode = errorCode
                            }
                            if (finishCnt == imageVersions.count()) {
                                // Reports the stored version from before this update, since
                                // UserPref is only written below.
                                FirebaseAnalytics.sendUpdateQuestionsImage(
                                    context,
                                    RemoteConfigManager.getQuestionsImageVersion(),
                                    UserPref.questionsImageVersion,
                                    failedErrorCode == null,
                                    failedErrorCode ?: ""
                                )
                                if (failedErrorCode != null) {
                                    runCompleteOnUiThread(false, context, callback, failedErrorCode!!)
                                } else {
                                    // Jumps straight to the remote version, covering every archive
                                    // in the range at once.
                                    UserPref.questionsImageVersion = RemoteConfigManager.getQuestionsImageVersion()
                                    runCompleteOnUiThread(true, context, callback)
                                }
                            }
                        }

                        override fun onProgress(progress: Int) {
                            if (imageVersions.last == 0) {
                                runProgressOnUiThread(0, context, callback)
                            } else {
                                // scales the current download's progress by the number of finished downloads
                                val progressRate = ((finishCnt + 1) * (progress * 1.0 / imageVersions.count())).toInt()
                                runProgressOnUiThread(progressRate, context, callback)
                            }
                        }

                    })
            }
        }

        /**
         * The callback is optional; with null, both UI-thread helpers do nothing, so this can run
         * without reporting.
         */
        fun downloadAllImageFile(context: Context, rootPath: String, callback: IDownloadCallback? = null) {
            downloadZip(rootPath,"gs://storage-bucket.example", "all_images.zip",
                DownloadType.IMAGE,
                object : IDownloadCallback {
                    override fun onComplete(isSuccess: Boolean, errorCode: String) {
                        if (isSuccess) {
                            UserPref.questionsAllImageVersion = RemoteConfigManager.getQuestionsAllImageVersion()
                            // Resetting to 0 means the next incremental image download starts from
                            // images1.zip up to the remote version.
                            UserPref.questionsImageVersion = 0
                        }
                        runCompleteOnUiThread(isSuccess, context, callback, errorCode)
                    }

                    override fun onProgress(progress: Int) {
                        runProgressOnUiThread(progress, context, callback)
                    }
                })
        }

        @Suppress("DEPRECATION")
        private fun downloadZip(rootPath: String, path: String, fileName: String, downloadType: DownloadType, callback: IDownloadCallback) {
            try {
                val storage = FirebaseStorage.getInstance()
                val pathReference = storage.getReferenceFromUrl(path)
                val spaceRef = pathReference.child(fileName)

                // The temp file's folder and name are what unzip receives, and unzip deletes the
                // archive when done.
                val downloadFile = File.createTempFile(fileName, "")
                val task = spaceRef.getFile(downloadFile)

                task.addOnProgressListener {
                    // Transfer maps onto 0–50 of the overall progress, e.g. 3 of 4 MB gives 37.
                    val progressRate = (it.bytesTransferred * 1.0 / it.totalByteCount) * 50
                    callback.onProgress(progressRate.toInt())
                }
                task.addOnFailureListener {
                    // failures reach the callback through the complete listener
                }
                task.addOnCompleteListener { complete ->
                    if (!complete.isSuccessful) {
                        // The exception message becomes the error code, or an empty string when it
                        // has none.
                        complete.exception?.let { callback.onComplete(false, it.message ?: "") }
                        return@addOnCompleteListener
                    }
                    // Unzipping runs on a new thread so the listener's thread is not held while
                    // writing files.
                    thread {
                        unzip(rootPath, downloadFile.parent, downloadFile.name, downloadType, object : IDownloadCallback {
                            override fun onComplete(isSuccess: Boolean, errorCode: String) {
                                if (downloadFile.exists()) {
                                    downloadFile.delete()
                                }
                                if (!isSuccess) {
                                    callback.onComplete(false, errorCode)
                                } else {
                                    if (downloadType == DownloadType.FILE) {
                                        // A db archive must hold default.realm at its top level;
                                        // it is copied over realm/default.realm, replacing any
                                        // existing file.
                                        File("$rootPath/db/default.realm").copyTo(File("$rootPath/realm/default.realm"), true)
                                    }
                                    callback.onComplete(true)
                                }
                            }

                            override fun onProgress(progress: Int) {
                                callback.onProgress(progress)
                            }
                        })
                    }

                }
            } catch (e: Exception) {
                // Synchronous setup failures, such as a bad storage URL or a failed temp file
                // creation, are reported as a failed completion.
                callback.onComplete(false, e.message ?: "")
            }
        }

        private fun unzip(rootPath: String, path: String, zipName: String, downloadType: DownloadType, callback: IDownloadCallback) {
            val filePath = "$path/$zipName"
            var buffIn: ZipInputStream? = null
            try {
                // The download type alone chooses the output folder, images or db under rootPath.
                val outputPath: File = when (downloadType) {
                    DownloadType.IMAGE -> File("$rootPath/images")
                    DownloadType.FILE -> File("$rootPath/db")
                }
                // mkdir creates only the last folder level and its result is ignored, so rootPath
                // must already exist.
                outputPath.mkdir()
                val inputInfo = File(filePath)
                val totalSize = inputInfo.length()
                val fileIn = FileInputStream(filePath)

                buffIn = ZipInputStream(BufferedInputStream(fileIn))
                var fileOut: FileOutputStream
                var bufOut: BufferedOutputStream
                val data = ByteArray(BUFFER)
                while (true) {
                    val entry: ZipEntry = buffIn.nextEntry ?: break
                    // Entries whose name starts with this prefix are skipped and never written.
                    if (entry.name.startsWith("__MACOSX")) {
                        continue
                    }

                    var count: Int
                    // Example: after half of the zip's bytes have been read the rate is 50 + 0.5 *
                    // 50 = 75; an empty file reports 50.
                    val progressRate = if (totalSize == 0L) {
                        50
                    } else {
                        // The bytes read so far of the zip file, against its length on disk.
                        50 + (fileIn.channel.position() * 1.0 / totalSize) * 50
                    }
                    callback.onProgress(progressRate.toInt())

                    // reject entries that would be written outside the output folder
                    if (!File(outputPath, entry.name).canonicalPath.startsWith(outputPath.canonicalPath + File.separator)) {
                        throw SecurityException("Invalid zip entry: ${entry.name}")
                    }
                    fileOut = FileOutputStream(outputPath.absolutePath + "/" + entry.name)
                    bufOut = BufferedOutputStream(fileOut, BUFFER)
                    bufOut.use {
                        // Reads the current entry in BUFFER-sized chunks until read returns -1 at
                        // the entry's end.
                        while (buffIn.read(data, 0, BUFFER).also { count = it } != -1) {
                            bufOut.write(data, 0, count)
                        }
                        bufOut.flush()
                    }
                    // Closes the finished entry before nextEntry moves to the next one.
                    buffIn.closeEntry()
                }
                // Success is reported only after every entry has been written.
                callback.onComplete(true)
            } catch (e: Exception) {
                callback.onComplete(false, e.message ?: "")
            } finally {
                // Runs on success and failure alike, so the downloaded archive is removed either
                // way.
                buffIn?.close()
                File(filePath).delete()
            }
        }


        /**
         * Utils
         */
        private fun appVersionName(context: Context): String {
            // Any lookup failure, including a null versionName hitting !!, yields an empty string.
            return try {
               val pInfo = context.packageManager.getPackageInfo(context.packageName, PackageManager.GET_META_DATA)
               pInfo.versionName!!
            } catch (e: Exception) {
                ""
            }
        }

        /**
         * Does nothing when the callback is null; otherwise the context must be an Activity or the
         * cast throws.
         */
        private fun runProgressOnUiThread(progress: Int, context: Context, callback: IDownloadCallback?) {
            if (callback != null) {
                (context as Activity).runOnUiThread {
                    callback.onProgress(progress)
                }
            }
        }

        private fun runCompleteOnUiThread(isSuccess: Boolean, context: Context, callback: IDownloadCallback?, errorCode: String = "") {
            if (callback != null) {
                (context as Activity).runOnUiThread {
                    callback.onComplete(isSuccess, errorCode)
                }
            }
        }

        /**
         * FILE selects the db folder and the realm copy step; IMAGE selects the images folder.
         */
        enum class DownloadType { FILE, IMAGE }
    }
}
