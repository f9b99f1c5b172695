/*
 * Shows the QR code reader fragment only once camera permission is held, asking for the permission
 * first when needed. onCreate checks the permission and either adds the fragment or sends the
 * request. The result callback then adds the fragment or shows an error dialog whose OK button
 * finishes the activity. The saved state from onCreate is kept so that adding the fragment can be
 * skipped when recreation has already restored one.
 */
package com.nortafen.media.questionbank.ui.qrcodeReader

import android.Manifest
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.nortafen.media.questionbank.R
import com.nortafen.media.questionbank.databinding.ActivityQrcodeReaderBinding

class QrcodeReaderActivity: AppCompatActivity() {

    lateinit var binding: ActivityQrcodeReaderBinding
    /**
     * Kept from onCreate because startFragment may run later from the permission callback, which
     * does not receive the original bundle.
     */
    private var state: Bundle? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_qrcode_reader)
        state = savedInstanceState

        if (checkPermission()) {
            startFragment()
        } else {
            requestPermission()
        }
    }

    private fun checkPermission(): Boolean {
        val result = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
        return result == PackageManager.PERMISSION_GRANTED
    }

    private fun requestPermission() {
        ActivityCompat.requestPermissions(
            this,
            arrayOf(Manifest.permission.CAMERA),
            CAMERA_PERMISSION_REQUEST_CODE
        )
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // The outcome rests on re-reading the permission rather than on grantResults; a result for
        // any other request code also reaches the error branch and closes the activity.
        if (requestCode == CAMERA_PERMISSION_REQUEST_CODE && checkPermission()) {
            startFragment()
        } else {
            showErrorDialog(getString(R.string.qrcode_error_no_permission), DialogInterface.OnClickListener { _, _ -> finish() })
        }
    }

    private fun showErrorDialog(message: String, onClick: DialogInterface.OnClickListener? = null) {
        // Without a listener, OK just dismisses the dialog; setCancelable(false) leaves OK as the
        // only way to close it.
        val onClickListener = onClick ?: DialogInterface.OnClickListener { _, _ -> }
        AlertDialog.Builder(this)
            .setMessage(message)
            .setPositiveButton("OK") { dialog, which -> onClickListener.onClick(dialog, which) }
            .setCancelable(false)
            .create()
            .show()
    }

    private fun startFragment() {
        // After recreation the fragment manager restores a reader fragment that was added; adding
        // it again would stack a second copy.
        if (state != null && supportFragmentManager.findFragmentById(R.id.fragment_container) != null) return
        // commitNow adds the fragment synchronously, and the state-loss variant avoids an
        // exception if this runs after the activity has saved its state.
        supportFragmentManager.beginTransaction()
            .add(R.id.fragment_container, QrcodeReaderFragment.newInstance(), QrcodeReaderFragment.TAG)
            .commitNowAllowingStateLoss()
    }

    companion object {

        val TAG = "QrcodeReaderActivity"

        /**
         * Matched in onRequestPermissionsResult to recognise the camera request.
         */
        const val CAMERA_PERMISSION_REQUEST_CODE = 1

        fun createIntent(context: Context): Intent {
            return Intent(context, QrcodeReaderActivity::class.java)
        }

    }
}
