/*
 * Gives fragments shared helpers for short toasts, a connectivity check and a guarded activity
 * launch. Toasts use AppController.getInstance() as their context rather than the fragment's own
 * context.
 */
package com.nortafen.media.questionbank.ui.base

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import com.nortafen.media.questionbank.AppController

abstract class BaseFragment:Fragment() {

    companion object{
        private const val TAG = "BaseFragment"
    }

    /**
     * ショートTOASTメッセージを表示する
     *
     * @param text 表示するテキスト
     */
    open fun showMessage(text: String) {
        Toast.makeText(AppController.getInstance(), text, Toast.LENGTH_SHORT).show()
    }

    /**
     * ショートTOASTメッセージを表示する
     *
     * @param textResource 表示するテキスト
     */
    open fun showMessage(@StringRes textResource: Int) {
        Toast.makeText(AppController.getInstance(), textResource, Toast.LENGTH_SHORT).show()
    }

    /**
     * ネットワーク接続の確認
     *
     * @return true:接続あり
     */
    fun isNetworkConnected(): Boolean {
        // requireContext() throws IllegalStateException when the fragment is not attached, so call
        // this only while it is attached.
        val cm = requireContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

        val networkInfo = cm.activeNetworkInfo
        // A null activeNetworkInfo means there is no default network, which counts as not
        // connected.
        return networkInfo != null && networkInfo.isConnected
    }

    override fun startActivityForResult(intent: Intent, requestCode: Int) {
        try {
            // When the host activity is gone or finishing, the launch is skipped silently, so no
            // result ever arrives for that requestCode.
            if (activity != null && !activity!!.isFinishing) {
                super.startActivityForResult(intent, requestCode)
            }
        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
        }
    }

}
