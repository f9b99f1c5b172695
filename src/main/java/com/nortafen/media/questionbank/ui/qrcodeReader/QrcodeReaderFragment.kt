/*
 * Scans QR codes with the camera through ML Kit and CameraX, and turns each read value into either
 * a deep-link navigation or a serial code registration. A detected value first goes to
 * checkDynamicLink; any value not on the deep-link host goes to registerSerialCode, which checks
 * the network and the format, verifies or renews the stored token, and then calls
 * registerSerialCodToService, which may write an expiry date to Firestore before the completion
 * dialog. The isProcessing flag is shared by all these steps: while it is true, camera detections
 * are dropped and onResume does not restart scanning. A serial code saved before leaving for the
 * authorization page is picked up by startScan on the next resume.
 */
package com.nortafen.media.questionbank.ui.qrcodeReader

import android.Manifest
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.google.mlkit.vision.barcode.BarcodeScannerOptions
import com.google.mlkit.vision.barcode.BarcodeScanning
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.mlkit.vision.camera.CameraSourceConfig
import com.google.mlkit.vision.camera.CameraXSource
import com.nortafen.media.questionbank.R
import com.nortafen.media.questionbank.RemoteConfigManager
import com.nortafen.media.questionbank.data.BaristaUseCase
import com.nortafen.media.questionbank.data.FirestoreUseCase
import com.nortafen.media.questionbank.data.SharedPreferenceUseCase
import com.nortafen.media.questionbank.data.analytics.FirebaseAnalytics
import com.nortafen.media.questionbank.data.api.model.RegisterSerialActivatedLicense
import com.nortafen.media.questionbank.data.api.model.RegisterSerialResponse
import com.nortafen.media.questionbank.data.preference.BaristaPref
import com.nortafen.media.questionbank.data.preference.SerialRegisterPref
import com.nortafen.media.questionbank.databinding.FragmentQrcodeReaderBinding
import com.nortafen.media.questionbank.ui.MainActivity
import com.nortafen.media.questionbank.ui.base.BaseFragment
import com.nortafen.media.questionbank.ui.web.WebActivity
import com.nortafen.media.questionbank.util.extension.stringToDate
import java.util.Calendar
import java.util.Date
import java.util.regex.Pattern

/**
 * QRコード読み取りスキャンを行う画面
 */
class QrcodeReaderFragment : BaseFragment() {
    /**
     * QRコードを識別して、その文字列を返す
     */
    interface QrCodeDetectListener {
        /**
         * Receives the raw text of the first QR code in a frame that has a non-null raw value; the
         * scanner calls it on each detection until isProcessing becomes true or the camera stops.
         */
        fun onDetectQrCode(value: String)
        /**
         * Receives the error from a failed ML Kit detection task for one frame.
         */
        fun onFailure(exception: Exception)
    }

    /**
     * Assigned in onCreateView, so any use before the view is created throws.
     */
    lateinit var binding: FragmentQrcodeReaderBinding
    /**
     * Null until the first startScan with camera permission, and null again after closeScan; the
     * instance is reused, so its detection listener is the one from the call that created it.
     */
    private var cameraXSource: CameraXSource? = null
    /**
     * True while a result, dialog or registration is being handled; the scanner callback drops
     * results and onResume skips startScan while it is set.
     */
    private var isProcessing = false

    /**
     * 画面の生成
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflates with attachToParent false because the fragment manager adds the returned root
        // itself.
        binding = DataBindingUtil.inflate(inflater,
            R.layout.fragment_qrcode_reader, container, false)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the camera source fully, unlike onPause, which only stops it so that onResume
        // can restart the same instance.
        closeScan()
    }

    override fun onPause() {
        super.onPause()
        stopScan()
    }

    /**
     * Activity復帰時のQRコード読み取りシーケンス
     */
    override fun onResume() {
        super.onResume()

        // QRコードのスキャン開始
        if (!isProcessing) {
            // A dialog or registration still in progress keeps the camera off when the fragment
            // comes back to the foreground.
            startScan()
        }
    }

    /**
     * 画面が生成された後の処理
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.closeBtn.setOnClickListener { activity?.finish() }
        binding.helpBtn.setOnClickListener {
            // Scanning is stopped first so no detection can arrive while the menu is open; each
            // menu path restarts it or leaves the screen.
            stopScan()
            showMenuDialog()
        }
    }

    /**
     * QRコードの読み取り結果よりダイナミックリンクを使って画面遷移するかチェック
     */
    private fun checkDynamicLink(url: String): Boolean {

        // Set before the host check so that, even when false is returned, no further detection is
        // taken while the caller registers the value as a serial code.
        isProcessing = true
        // ダイナミックリンクのホストか判定する
        val uri = Uri.parse(url)
        // Only the host is compared; the scheme and path play no part in the decision.
        if (uri.host != "deeplink.example") {
            // 対象外のホストなのでダイナミックリンクとして扱わない
            return false
        }

        // 現在の画面を終了し、ダイナミックリンクのURIを渡してメイン画面を表示する
        activity?.finishAndRemoveTask()
        // The parsed URI goes to the main screen, which handles the navigation itself.
        startActivity(MainActivity.createIntent(requireContext(), uri))
        return true
    }

    /**
     * ライセンスコードかどうかを正規表現を使って返る
     */
    private fun checkLicenseCodeText(text: String): Boolean {
        // The first pattern that matches the whole text wins; an empty pattern list from remote
        // config means no code is treated as a license code.
        for (regex in RemoteConfigManager.getLicenseRegex()) {
            val pattern = Pattern.compile(regex)
            val matcher = pattern.matcher(text)
            if (matcher.matches()) return true
        }
        return false
    }

    /**
     * シリアルコードの文字列かを返る
     */
    private fun checkSerialText(text: String): Boolean {
        // matches() needs the entire text to fit, so "ABC-12345" fails on the hyphen and "AB1"
        // fails with only 3 characters, below the minimum of 5.
        val regex = "[0-9A-Za-z]{5,20}"
        val pattern = Pattern.compile(regex)
        val matcher = pattern.matcher(text)
        // Both the length/charset check and the remote-config prefix must hold for the text to
        // count as a serial code.
        val startWithSerialPrefix = text.startsWith(RemoteConfigManager.getSerialPrefix())

        return matcher.matches() && startWithSerialPrefix
    }

    /**
     * QRコード読み取りの終了
     */
    private fun closeScan() {
        stopScan()
        // Closing releases the camera; the field is cleared so that the next startScan builds a
        // new source.
        cameraXSource?.close()
        cameraXSource = null
    }

    // "yyyy-MM-dd"形式の日付文字列をその日の23:59:59のDate型に変換
    private fun convertToDate(dateString: String): Date? {
        val calendar = Calendar.getInstance()
        val format = "yyyy-MM-dd"
        val userDate = stringToDate(dateString, format)
        if (userDate != null) {
            calendar.time = userDate
            // Adding 23 hours, 59 minutes and 59 seconds moves a parsed value of 00:00:00 to
            // 23:59:59 on the same day, so the license stays valid through its last day.
            calendar.add(Calendar.HOUR, 23)
            calendar.add(Calendar.MINUTE, 59)
            calendar.add(Calendar.SECOND, 59)
            return calendar.time
        } else {
            // A string that stringToDate cannot parse yields null, which the caller reports as an
            // invalid date.
            return null
        }
    }

    /**
     * バーコードの読み取り用のインスタンス生成
     * 問題集のシリアルコードようにQRコードを指定
     * @return [CameraXSource]
     */
    private fun createCameraXSource(listener: QrCodeDetectListener): CameraXSource {
        if (cameraXSource != null) {
            // Closing any previous source keeps two sources from holding the camera at once.
            cameraXSource?.close()
        }
        val option = BarcodeScannerOptions.Builder()
            .setBarcodeFormats(Barcode.FORMAT_QR_CODE)
            .build()
        val scanner = BarcodeScanning.getClient(option)
        // The lambda runs for each frame's detection task and sends the outcome to the listener.
        val config = CameraSourceConfig.Builder(requireContext(), scanner) { detectionTask ->
            detectionTask
                .addOnSuccessListener { barcodes ->
                    // 処理中は読み取り結果を無視する
                    if (isProcessing) return@addOnSuccessListener
                    // Codes without a raw value are skipped, and the loop stops after the first
                    // usable code, so each frame gives at most one callback.
                    for (barcode in barcodes) {
                        if (barcode.rawValue == null) {
                            continue
                        }
                        listener.onDetectQrCode(barcode.rawValue!!)
                        break
                    }
                }
                .addOnFailureListener { listener.onFailure(it) }
        }.build()
        return CameraXSource(config,
            binding.previewView)
    }

    /**
     * 登録したライセンス一覧の説明文生成
     */
    private fun createLicenseNamesText(licenses: List<RegisterSerialActivatedLicense>): String {
        // For licenses named A and B this gives the header string, then "\n- A\n- B".
        return string(R.string.register_dialog_activated_licenses) + "\n" + licenses.joinToString("\n") { "- ${it.license_name}" }
    }

    /**
     * 処理中を表示する回転スピナーの表示切替
     */
    private fun setSpinnerVisible(visible: Boolean) {
        // GONE rather than INVISIBLE, so the hidden spinner takes no layout space.
        binding.spinner.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * エラーダイアログの表示
     */
    private fun showErrorDialog(message: String, listener: DialogInterface.OnClickListener? = null) {
        showMessageDialog("エラー", message, listener)
    }

    /**
     * メッセージダイアログの表示
     */
    private fun showMessageDialog(
        title: String,
        message: String,
        listener: DialogInterface.OnClickListener? = null,
    ) {
        // Scanning stays blocked while the dialog is up; the dialog cannot be cancelled, so only
        // the OK button dismisses it.
        isProcessing = true
        var nextListener = listener
        if (nextListener == null) {
            // With no listener given, OK resumes scanning.
            nextListener = DialogInterface.OnClickListener { _, _ -> startScan() }
        }
        val alertDialog = AlertDialog.Builder(activity)
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton("OK") { dialog, which -> nextListener.onClick(dialog, which) }
            .setCancelable(false)
            .create()
        alertDialog.show()
    }

    /**
     * メニューダイアログの表示
     */
    private fun showMenuDialog() {
        // Blocks detections while the menu is shown; each item and cancelling either restart
        // scanning or move on to another flow.
        isProcessing = true
        val items = arrayOf<CharSequence>(
            string(R.string.guide_action_input_serial_code),
            string(R.string.guide_action_specify_serial_code),
            string(R.string.guide_action_read_qr_code)
        )
        val alertDialog = AlertDialog.Builder(activity)
            .setItems(items) { _, which ->
                when (which) {
                    // Index 0 is the first item built above, and the order of the array decides
                    // which action each index runs.
                    0 -> showSerialCodeInputDialog()
                    1 -> showSerialGuideWeb()
                    2 -> startScan()
                }
            }
            .setOnCancelListener {
                startScan()
            }
            .create()
        alertDialog.show()
    }

    /**
     * シリアルコード入力用ダイアログの表示
     */
    private fun showSerialCodeInputDialog() {
        isProcessing = true
        // Inflated with a null parent because the AlertDialog hosts the view.
        val inputView = activity!!.layoutInflater.inflate(R.layout.view_serial_input, null)
        val alertDialog = AlertDialog.Builder(activity)
            .setTitle("シリアルコードの入力")
            .setView(inputView)
            .setPositiveButton("実行") {
                    _, _,
                ->
                val inputText = inputView.findViewById<EditText>(R.id.edit_text_serial).text.toString()
                // Typed text goes through the same checks as a scanned value.
                registerSerialCode(inputText)
            }
            .setNegativeButton("いいえ") { dialog, _ -> dialog.cancel() }
            .setOnCancelListener { startScan() }
            .create()
        alertDialog.show()
    }

    /**
     * シリアル登録ガイドのWebページを表示する
     */
    private fun showSerialGuideWeb() {
        // Clearing the flag lets onResume restart scanning when the user returns from the web
        // page.
        isProcessing = false

        startActivity(WebActivity.createIntent(requireContext(), "https://www.publisher.example/serial-guide/#E"))
    }

    /**
     * QRコード読み取りの開始
     */
    private fun startScan() {
        // カメラが許可されていない場合はエラーダイアログを表示する
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            // OK finishes the activity, since the screen cannot work without the camera.
            showErrorDialog(string(R.string.camera_permission_denied_message),
                DialogInterface.OnClickListener { _, _ -> activity!!.finish() })
            return
        }
        // Cleared before any registration is resumed below, so detections are accepted again once
        // the camera starts.
        isProcessing = false

        val detectListener = object : QrCodeDetectListener {
            override fun onDetectQrCode(value: String) {
                // Stopping first keeps later frames from starting a second handling of the same
                // code.
                stopScan()
                if (!checkDynamicLink(value)) {
                    registerSerialCode(value)
                }
            }

            override fun onFailure(exception: Exception) {
                stopScan()
                showErrorDialog(string(R.string.read_qr_code_failed))
            }
        }

        // The source is created only once, so later calls keep the listener from this first
        // creation.
        if (cameraXSource == null) {
            cameraXSource = createCameraXSource(detectListener)
        }

        // 処理再開時にライセンスの登録していたなら状態に応じたフローを処理
        val serialCode = SerialRegisterPref.registeringSerialCode
        if (serialCode != null) {
            // A code stored before the authorization page is registered right away, without
            // starting the camera, and is cleared so that it is sent only once.
            registerSerialCodToService(serialCode)
            SerialRegisterPref.registeringSerialCode = null
            return
        }
        // Only reached when no pending code was found; the flow above returns without starting the
        // camera.
        cameraXSource!!.start()
    }

    /**
     * QRコード読み取りの停止
     */
    private fun stopScan() {
        cameraXSource?.stop()
    }

    /**
     * リソースIDから文字列を取り出す
     * @param resId リソースID
     * @return リソースIDに紐づく文字列
     */
    private fun string(resId: Int): String {
        // requireContext throws if the fragment is detached, so callbacks that arrive after detach
        // fail here.
        return requireContext().getString(resId)
    }

    /**
     * 登録エラーダイアログを表示
     */
    private fun showErrorDialogInRegistering(message: String) {
        // OK hides the registration spinner and resumes scanning so the user can try another code.
        showErrorDialog(message,
            DialogInterface.OnClickListener { _, _ ->
                setSpinnerVisible(false)
                startScan()
            })
    }

    /**
     * シリアルコード登録完了後ダイアログの表示
     */
    private fun showCompleteSerialRegistrationDialog(serialCode: String, licenses: List<RegisterSerialActivatedLicense>) {
        // Logs the successful registration before the dialog is shown.
        FirebaseAnalytics.sendRegisterQrBook(requireContext(), serialCode, true)
        setSpinnerVisible(false)

        val message = createLicenseNamesText(licenses)
        // OK finishes the activity instead of resuming the scan.
        showMessageDialog(string(R.string.register_license_complete_dialog_title), message,
            DialogInterface.OnClickListener { _, _ -> activity!!.finish() }
        )
    }

    /**
     * アクセストークンの再取得
     */
    private fun refreshAccessToken(serialCode: String) {
        // Reads the stored token; with none stored, the renewal fails at once.
        val baristaToken = BaristaPref.baristaToken
        val refreshToken = baristaToken?.refresh_token
        // With no token to renew, the login is opened as when the renewal fails.
        val onRefreshed: (Boolean) -> Unit = { success ->
                if (success) {
                    // リフレッシュトークンが認証されている場合
                    registerSerialCodToService(serialCode)
                } else {
                    // リフレッシュトークンが認証されていない場合は認可画面を開く
                    SerialRegisterPref.registeringSerialCode = serialCode
                    // Together with the stored serial code and the cleared processing flag, this
                    // lets startScan continue registration when the app resumes after the
                    // authorization page.
                    BaristaPref.baristaState = BaristaUseCase.baristaState
                    // Cleared so that startScan, run on resume, can reach the stored serial code.
                    isProcessing = false
                    startActivity(
                        Intent(
                            Intent.ACTION_VIEW, BaristaUseCase.baristaAuthorizeUri)
                    )
                }
            }
        // BaristaUseCase.refreshToken reports success through the same callback used for the
        // failure path.
        if (refreshToken != null) BaristaUseCase.refreshToken(refreshToken, onRefreshed) else onRefreshed(false)
    }

    /**
     * シリアルコードのWeb APIへの登録処理
     */
    private fun registerSerialCodToService(serialCode: String) {
        // The checks run in order: thrown error, server error message, no activated license, then
        // the first license that matches a license pattern.
        val callback = fun(
            registeredSerialCode: RegisterSerialResponse?,
            errorMessage: String?,
            e: Throwable?
        ) {
            if (e != null) {
                // Webサーバーへの登録時のエラーダイアログを表示する
                showErrorDialogInRegistering(string(R.string.locally_register_serial_code_failed_error))
                // The exception is logged after the dialog, so the user sees the error even if
                // logging fails.
                FirebaseAnalytics.sendRegisterQrBook(requireContext(), serialCode, e)
                return
            }
            if (errorMessage != null) {
                // シリアルコードのアクティブ化が失敗した場合
                showErrorDialogInRegistering(errorMessage)
                FirebaseAnalytics.sendRegisterQrBook(requireContext(), serialCode, false, errorMessage)
                return
            }
            // A null response is handled like one with no activated licenses.
            val activatedLicenses = registeredSerialCode?.activated ?: listOf()

            // アクティブ化したライセンスがない場合
            if (activatedLicenses.isEmpty()) {
                showErrorDialogInRegistering(string(R.string.invalid_serial_code_error))
                return
            }

            // アクティブ化したライセンスの有効期限を取得
            for (licenseInfo in activatedLicenses) {
                // Licenses without a code are skipped.
                val licenseCode = licenseInfo.license_code ?: continue
                // 問題集のライセンスでなければ無視
                if (!checkLicenseCodeText(licenseCode)) {
                    continue
                }
                // 有効期限がなければエラー表示
                val expireEndDate = licenseInfo.expire_end_date
                // A matching license without an expiry date stops the whole registration with an
                // error.
                if (expireEndDate  == null) {
                    showErrorDialogInRegistering(string(R.string.invalid_date_error))
                    return
                }

                // 有効期限の日付に変換
                val serialAvailableLimitDate = convertToDate(expireEndDate)
                // 変換失敗したらエラー表示
                if (serialAvailableLimitDate == null) {
                    showErrorDialogInRegistering(string(R.string.invalid_date_error))
                    return
                }
                // 有効期限をFirestoreに登録し、完了ダイアログを表示する
                writeSerialCodeToFirestore(serialCode, serialAvailableLimitDate
                ) {
                    showCompleteSerialRegistrationDialog(serialCode, activatedLicenses)
                }
                // Only the first matching license is written to Firestore; any later ones are not
                // processed.
                return
            }
            // 問題集のライセンスがない場合も完了メッセージを表示
            showCompleteSerialRegistrationDialog(serialCode, activatedLicenses)
        }

        // The callback handles both success and failure; the server call runs inside
        // BaristaUseCase.
        BaristaUseCase.registerSerial(serialCode, callback)
    }

    /**
     * シリアルコードの登録処理（入力チェックとトークンの検証）
     */
    private fun registerSerialCode(serialCode: String) {
        // Blocks detections from the moment registration starts, including when it starts from
        // typed input.
        isProcessing = true
        setSpinnerVisible(true)

        // isNetworkConnected comes from BaseFragment.
        if (!isNetworkConnected()) {
            showErrorDialogInRegistering(string(R.string.network_not_connected_error))
            return
        }

        // The format is checked only after the network, so offline input always shows the network
        // error.
        if (!checkSerialText(serialCode)) {
            showErrorDialogInRegistering(string(R.string.invalid_need_qr_code_error))
            return
        }

        // Token order: verify the access token, then the refresh token, and only then renew; with
        // no stored token, renewal runs at once.
        val baristaToken = BaristaPref.baristaToken
        if (baristaToken != null) {
            // アクセストークンの検証
            BaristaUseCase.verifyToken(baristaToken.access_token) { isVerifyToken ->
                // アクセストークンの検証成功
                if (isVerifyToken) {
                    registerSerialCodToService(serialCode)
                } else { // アクセストークンの検証失敗
                    val refreshToken = baristaToken.refresh_token
                    if (refreshToken != null) {
                        // リフレッシュトークンの検証
                        BaristaUseCase.verifyRefreshToken(refreshToken) { isVerifyRefreshToken ->
                            if (isVerifyRefreshToken) {
                                // リフレッシュトークンの検証成功
                                registerSerialCodToService(serialCode)
                            } else {
                                // リフレッシュトークンの検証失敗
                                // アクセストークンの再取得
                                refreshAccessToken(serialCode)
                            }
                        }
                    } else {
                        // リフレッシュトークンがない場合
                        // アクセストークンの再取得
                        refreshAccessToken(serialCode)
                    }
                }
            }
        } else {
            // With no stored token, renewal also falls through to the authorization page, because
            // refreshAccessToken finds no refresh token.
            refreshAccessToken(serialCode)
        }
    }

    /**
     * Firestoreにシリアルコードを登録
     */
    private fun writeSerialCodeToFirestore(
        serialCode: String,
        serialAvailableLimitDate: Date,
        completion: () -> Unit
    ) {
        // On failure the expiry is not saved locally and the completion callback is skipped.
        FirestoreUseCase.addSerial(serialCode, serialAvailableLimitDate) { e ->
            if (e != null) {
                // Firestoreにシリアルコードの登録に失敗したとき
                showErrorDialogInRegistering(string(R.string.terms_authentication_failed))
                FirebaseAnalytics.sendRegisterQrBook(requireContext(), serialCode, e)
                return@addSerial
            }
            // Shared Preferencesにシリアルコードの有効期限日付を登録
            SharedPreferenceUseCase.setSerialAvailableLimitDate(serialAvailableLimitDate)
            // Runs on the Firestore callback, after the local save.
            completion()
        }
    }

    companion object {
        val TAG = "QrcodeReaderFragment"

        /**
         * Takes no arguments; the fragment reads everything it needs from preferences and remote
         * config.
         */
        fun newInstance() = QrcodeReaderFragment()
    }
}
