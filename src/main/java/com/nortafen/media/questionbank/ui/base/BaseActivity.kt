/*
 * Shared base for activities that checks whether an active network is connected and shows a
 * blocking dialog with one button.
 */
package com.nortafen.media.questionbank.ui.base

import android.app.AlertDialog
import android.content.Context
import android.net.ConnectivityManager
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity

open class BaseActivity : AppCompatActivity() {

    /**
     * ネットワーク接続の確認
     *
     * @return true:接続あり
     */
    fun isNetworkConnected(): Boolean {
        // The service is cast to ConnectivityManager, whose activeNetworkInfo describes the
        // current default network.
        val cm = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

        val networkInfo = cm.activeNetworkInfo
        // A null activeNetworkInfo means no active network, which counts as not connected.
        return networkInfo != null && networkInfo.isConnected
    }

    /**
     * A dialog that can't be cancelled and has a single button. The button cancels: retryCallback
     * gets true.
     */
    fun showModalDialog(context: Context,
                        @StringRes title: Int,
                        @StringRes message: Int,
                        @StringRes retryMessage: Int,
                        retryCallback: (Boolean) -> Unit) {
        // setCancelable(false) keeps back from closing the dialog, so only the button closes it
        // and retryCallback never runs with false.
        AlertDialog.Builder(context).apply {
            setTitle(title)
            setMessage(message)
            setNegativeButton(retryMessage) { _, _ -> retryCallback(true) }
            setCancelable(false)
            show()
        }
    }
}
