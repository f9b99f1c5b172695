/*
 * Wraps the app-wide Firebase Remote Config instance from AppController so that values can be
 * refreshed and then read by key. Call goFetch first. It fetches only when the last fetch is older
 * than cacheExpire seconds, activates the values on success, and runs its callback either way.
 * Every getter reads whatever values are currently active. Two of them parse JSON array strings
 * into lists with Gson.
 */
package com.nortafen.media.questionbank

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.util.Calendar

/**
 * Firebase Remote Configを読み込むクラス
 */
object RemoteConfigManager {

    val TAG = "RemoteConfigManager"

    /**
     * Measured in seconds. It is used both for the staleness check in goFetch and as the minimum
     * fetch interval passed to fetch, so changing it affects both.
     */
    var cacheExpire: Long = 3600//デフォルト1時間

    /**
     * リモートファイルを確認してcallbackする
     */
    fun goFetch(onCompleted: () -> Unit) {

        val mFirebaseRemoteConfig = AppController.getInstance().remoteConfig

        val configSettingsTime = mFirebaseRemoteConfig.info.fetchTimeMillis
        // Milliseconds since the last fetch, compared against the time of the Calendar call made
        // here.
        val elapsedMillis = Calendar.getInstance().timeInMillis - configSettingsTime

        // 前回キャッシュ再生時と経過時間が設定された期間を超えていたらリモートより取得する
        if (elapsedMillis / 1000 > cacheExpire) {
            // The complete listener fires after either success or failure, so onCompleted is
            // called on both paths.
            mFirebaseRemoteConfig.fetch(cacheExpire)
                    .addOnFailureListener {
                        // 取得に失敗した場合は何もしない
                    }
                    .addOnSuccessListener {
                        // Fetched values stay hidden from the getters until they are activated.
                        mFirebaseRemoteConfig.activate()
                    }
                    .addOnCompleteListener { onCompleted() }
        } else {
            //キャッシュ時間内のため再取得せずに返す
            onCompleted.invoke()
        }
    }

    /**
     * リモートファイルから直接バージョン情報を取得する、cacheExpire設定の影響を受けるので注意
     */
    fun getQuestionsDbVersions(): String {
        // Like every getter below, this returns the value active now, which may predate the
        // server's latest value if goFetch was skipped or failed.
        return AppController.getInstance().remoteConfig.getString("Questions_db_versions")
    }

    /**
     * アプリの画像のバージョンを取得する
     */
    fun getQuestionsImageVersion(): Long {
        return AppController.getInstance().remoteConfig.getLong("Questions_image_version")
    }

    /**
     * 全画像のバージョンを取得する
     */
    fun getQuestionsAllImageVersion(): String {
        return AppController.getInstance().remoteConfig.getString("Questions_all_image_version")
    }

    /**
     * トップメッセージの内容を取得する
     */
    fun getTopMessage(): String {
        return AppController.getInstance().remoteConfig.getString("Top_msg")
    }

    /**
     * バナー情報を取得する
     */
    fun getBannerDisp(): String {
        return AppController.getInstance().remoteConfig.getString("Banner_disp")
    }

    /**
     * ライセンスコードのリスト取得する
     * とりあえずリストで返している
     */
    fun getCheckLicenseCodes(): List<String> {
        val checkLicenseCodesStr = AppController.getInstance().remoteConfig.getString("Check_license_codes")
        // The anonymous TypeToken subclass keeps List<String> as the runtime type, which would
        // otherwise be erased.
        val listType = object : TypeToken<List<String>>() {
        }.type
        // Expects a JSON array of strings; for example ["A1","B2"] gives a two-element list. Gson
        // throws JsonSyntaxException if the text is malformed.
        return Gson().fromJson(checkLicenseCodesStr, listType)
    }

    /**
     * ライセンスのRegexリスト取得する
     */
    fun getLicenseRegex(): List<String> {
        val licensesRegexPatternStr = AppController.getInstance().remoteConfig.getString("License_regex")
        val listType = object : TypeToken<List<String>>() {
        }.type
        // Parsed the same way as the license codes, as a JSON array of strings.
        return Gson().fromJson(licensesRegexPatternStr, listType)
    }

    /**
     * QRリーダー有効化設定を取得する
     */
    fun isQrReaderEnable(): Boolean {
        return AppController.getInstance().remoteConfig.getBoolean("Qr_reader_enable")
    }

    /**
     * 学習スケジュールフラグ取得する
     */
    fun isStudyScheduleMode(): Boolean {
        return AppController.getInstance().remoteConfig.getBoolean("Study_schedule_enabled")
    }

    /**
     * 初心者モードフラグを取得する
     */
    fun isBeginnerMode(): Boolean {
        return AppController.getInstance().remoteConfig.getBoolean("Beginner_mode")
    }

    /**
     * 選択類似度フラグ取得する
     */
    fun isSimilarityMode(): Boolean {
        return AppController.getInstance().remoteConfig.getBoolean("Theme_mode")
    }

    /**
     * 正答類似度フラグ取得する
     */
    fun isSelectSimilarMode(): Boolean {
        return AppController.getInstance().remoteConfig.getBoolean("Select_SimilarMode")
    }

    /**
     * 即答モードフラグ取得する
     */
    fun isImmediateActionMode(): Boolean {
        return AppController.getInstance().remoteConfig.getBoolean("Immediate_action_mode")
    }

    /**
     * 即答モード2フラグ取得する
     */
    fun isImmediateActionMode2(): Boolean {
        return AppController.getInstance().remoteConfig.getBoolean("Immediate_action_mode_2")
    }

    /**
     * SerialCodeフラグ取得する
     */
    fun isSerialCodeMode(): Boolean {
        return AppController.getInstance().remoteConfig.getBoolean("Serial_code_mode")
    }

    /**
     * シリアルコードに付与する接頭辞
     */
    fun getSerialPrefix(): String {
        return AppController.getInstance().remoteConfig.getString("Serial_prefix")
    }


    /**
     * Holds a list of app version and database version pairs.
     */
    data class QuestionsDbVersions(
            val appversions: List<AppVersion>
    )

    data class AppVersion(
            val appversion: String,
            val dbversion: String
    )


    /**
     * Pairs a national examination value with a list of day and message entries.
     */
    data class TopMsg(
            val nationalexamination: String,
            val messages: List<Message>
    )

    data class Message(
            val day: String,
            val message: String
    )

    /**
     * Holds a banner's image URL, link URL, and display start and end dates, all kept as strings.
     */
    data class BannerDisp(
            val banner_image_url: String,
            val url: String,
            val disp_start_date: String,
            val disp_end_date: String
    )
}
