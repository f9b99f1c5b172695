/*
 * Sends the app's usage events and user properties to Firebase Analytics through one shared
 * companion object, so callers never hold an instance. configure must run first to store the
 * analytics instance in fa; until then every send and setUserProperty call does nothing, because
 * both call through fa?. Each event method starts from commonParameters, adds its own keys to the
 * Bundle and hands the event name and bundle to send, which logs the event and swallows any
 * exception. Two timing pairs keep a start Date in the companion and emit an event on finish only
 * if enough whole seconds have passed. A boolean flag limits the exercise event to one send.
 */
package com.nortafen.media.questionbank.data.analytics

import android.content.Context
import android.os.Build
import android.os.Bundle

import com.nortafen.media.questionbank.RemoteConfigManager
import com.nortafen.media.questionbank.data.FirestoreUseCase
import com.nortafen.media.questionbank.data.firestore.History
import com.nortafen.media.questionbank.data.firestore.SearchHistory
import com.nortafen.media.questionbank.data.preference.UserPref
import com.nortafen.media.questionbank.util.Constants
import com.nortafen.media.questionbank.util.extension.substringEndIndex

import java.io.PrintWriter
import java.io.StringWriter
import java.util.Date

/**
 * The class has no instance members; all behavior and state live in the companion object, so every
 * caller in the process shares the same timers, flag and analytics instance.
 */
class FirebaseAnalytics {
    companion object {
        /**
         * Login method strings that a caller can pass as the method argument of sendLoginResult or
         * sendRegisterResult; the value goes into the event unchanged.
         */
        const val LOGIN_METHOD_EMAIL = "email"
        const val LOGIN_METHOD_APPLE = "apple"
        const val LOGIN_METHOD_LINE = "line"
        /**
         * Start-method strings that a caller can pass as the method argument of sendListStarted or
         * sendListCompleted; the value is logged unchanged.
         */
        const val START_METHOD_UNANSWERED = "unanswered"
        const val START_METHOD_REVIEW = "review"
        const val START_METHOD_RETRY = "retry"
        const val START_METHOD_ONLYREVIEW = "only_review"
        const val START_METHOD_LISTITEM = "list_item"
        /**
         * Launch-type strings for the type argument of sendLaunchRoute, logged unchanged under
         * route_type.
         */
        const val LAUNCH_TYPE_DYNAMICLINKS = "dynamic_links"
        const val LAUNCH_TYPE_PUSHNOTIFY = "push_notify"
        const val LAUNCH_TYPE_NORMAL = "normal"
        /**
         * Null until configure runs. Because send and setUserProperty reach it through ?., events
         * sent before configure are dropped rather than queued.
         */
        private var fa: com.google.firebase.analytics.FirebaseAnalytics? = null
        /**
         * Set to true by the first sendDailyActiveUserExerciseIfNeeded call. Nothing in this class
         * clears it, so that event goes out at most once while the process lives.
         */
        private var isAlreadySendDailyActiveUserExercise = false
        /**
         * Start time for the short monitoring pair; null means no application session is being
         * timed.
         */
        private var startApplicationDate: Date? = null

        /**
         * Computed on each read from the class's simple name rather than stored.
         */
        val TAG: String
            get() = FirebaseAnalytics::class.java.simpleName
        /**
         * Start time for the question monitoring pair; null means no question session is being
         * timed.
         */
        private var startQuestionDate: Date? = null

        /**
         * Must be called before any event can reach Firebase; calling it again replaces the stored
         * instance.
         */
        fun configure(context: Context) {
            fa = com.google.firebase.analytics.FirebaseAnalytics.getInstance(context)
        }

        /**
         * Builds a fresh Bundle for each event with the keys every event shares: the user id from
         * UserPref.authKey, the fixed value "android", the OS and app version strings, and
         * Build.MODEL. Callers add their own keys afterwards, and a later put with one of these
         * key names would overwrite it.
         */
        private fun commonParameters(context: Context): Bundle {
            val parameters = Bundle()
            parameters.putString("user_id", UserPref.authKey)
            parameters.putString("os", "android")
            parameters.putString("os_ver", Constants.getOsVersionName(context))
            parameters.putString("app_ver", Constants.getAppVersionName(context))
            parameters.putString("device", Build.MODEL)
            return parameters
        }

        /** ログイン済みで、シリアルコードの有効期限内か */
        private val serialCodeRegistered: Boolean
            get() {
                // True only when all four conditions hold: authType is neither "NONE" nor
                // "FIRE_AUTH_ANONYMOUS", remote config reports serial-code mode, the user record
                // has a limit date, and that date is after now. For example, a signed-in user
                // whose limit date was yesterday gets false. The user record is fetched before the
                // chain is evaluated; the && chain then stops at the first false term.
                val authType = UserPref.authType
                val serialAvailableLimitDate =
                    FirestoreUseCase.getUser()?.serialAvailableLimitDate
                return authType != "NONE"
                        && authType != "FIRE_AUTH_ANONYMOUS"
                        && RemoteConfigManager.isSerialCodeMode()
                        && serialAvailableLimitDate != null
                        && serialAvailableLimitDate.after(Date())
            }

        /**
         * Ends a question session begun by startActiveUserMonitoring. Without a prior start it
         * returns at once and sends nothing.
         */
        fun finishActiveUserMonitoring(context: Context) {
            if (startQuestionDate == null) {
                return
            }
            val now = System.currentTimeMillis()
            // Elapsed time in whole seconds. Integer division drops the remainder, so 180,999 ms
            // gives 180, which fails the > 180 test, while 181,000 ms gives 181 and sends.
            val diff = (now - startQuestionDate!!.time) / 1000
            if (diff > 180) {
                sendDailyActiveUser(context)
            }
            // Cleared whether or not the event went out. The next startActiveUserMonitoring
            // therefore begins a new session, and a second finish without a new start sends
            // nothing.
            startQuestionDate = null
        }

        /**
         * Sends the common keys plus the serial-code status and two dynamic-link flags, all read
         * at send time. The short and exercise events carry exactly the same extra keys.
         */
        private fun sendDailyActiveUser(context: Context) {
            val parameters = commonParameters(context)
            parameters.putBoolean("serialcode_registered", serialCodeRegistered)
            parameters.putBoolean(
                "from_dynamiclink_similar_select",
                UserPref.fromDynamicLinkSimilarSelect
            )
            parameters.putBoolean(
                "from_dynamiclink_similar_qb",
                UserPref.fromDynamicLinkSimilarQb
            )

            send("daily_active_user", parameters)
        }

        /**
         * Follows the same pattern as finishActiveUserMonitoring, but uses startApplicationDate
         * and a 90-second threshold. An elapsed time of 90 s sends nothing; 91 s sends
         * daily_active_user_short.
         */
        fun finishActiveUserShortMonitoring(context: Context) {
            if (startApplicationDate == null) {
                return
            }
            val now = System.currentTimeMillis()
            val diff = (now - startApplicationDate!!.time) / 1000
            if (diff > 90) {
                sendDailyActiveUserShort(context)
            }
            // Reset even when the session was under 90 s, so a short session is discarded rather
            // than carried into the next one.
            startApplicationDate = null
        }

        private fun sendDailyActiveUserShort(context: Context) {
            val parameters = commonParameters(context)
            parameters.putBoolean("serialcode_registered", serialCodeRegistered)
            parameters.putBoolean(
                "from_dynamiclink_similar_select",
                UserPref.fromDynamicLinkSimilarSelect
            )
            parameters.putBoolean(
                "from_dynamiclink_similar_qb",
                UserPref.fromDynamicLinkSimilarQb
            )

            send("daily_active_user_short", parameters)
        }

        /**
         * The first call sends daily_active_user_exercise and later calls do nothing. The flag is
         * set only after the send returns. Because send catches exceptions from logEvent, a
         * logging failure still marks the event as sent.
         */
        fun sendDailyActiveUserExerciseIfNeeded(context: Context) {
            if (!isAlreadySendDailyActiveUserExercise) {
                sendDailyActiveUserExercise(context)
                isAlreadySendDailyActiveUserExercise = true
            }
        }

        private fun sendDailyActiveUserExercise(context: Context) {
            val parameters = commonParameters(context)
            parameters.putBoolean("serialcode_registered", serialCodeRegistered)
            parameters.putBoolean(
                "from_dynamiclink_similar_select",
                UserPref.fromDynamicLinkSimilarSelect
            )
            parameters.putBoolean(
                "from_dynamiclink_similar_qb",
                UserPref.fromDynamicLinkSimilarQb
            )

            send("daily_active_user_exercise", parameters)
        }

        /**
         * Keeps the earliest start. A second call before finishActiveUserMonitoring is ignored, so
         * the measured span runs from the first start.
         */
        fun startActiveUserMonitoring() {
            if (startQuestionDate != null) {
                return
            }
            startQuestionDate = Date()
        }

        /**
         * Keeps the earliest application start in the same way; only
         * finishActiveUserShortMonitoring clears it.
         */
        fun startActiveUserShortMonitoring() {
            if (startApplicationDate != null) {
                return
            }
            startApplicationDate = Date()
        }

        /** カレントバージョン：問題画像・問題データ */
        fun sendCurrentQuestions(
            context: Context,
            currentImageVersion: Long,
            currentDataVersion: Long
        ) {
            // Logs both current content version numbers as longs next to the common keys.
            val parameters = commonParameters(context)
            parameters.putLong("current_version_image", currentImageVersion)
            parameters.putLong("current_version_data", currentDataVersion)
            send("current_questions", parameters)
        }

        /** ログイン結果 */
        fun sendLoginResult(context: Context, method: String, errMsg: String? = null) {
            val parameters = commonParameters(context)
            parameters.putString("method", method)
            // Success is judged only by errMsg being null. Any non-null errMsg, whatever its text,
            // is logged as a failure with that text as response.
            parameters.putBoolean("is_success", errMsg == null)
            parameters.putString(
                "response",
                if (errMsg == null) {
                    ""
                } else {
                    errMsg
                }
            )
            send("login_result", parameters)
        }

        /** 登録結果 */
        fun sendRegisterResult(context: Context, method: String, errMsg: String? = null) {
            // Same shape as sendLoginResult, sent under the register_result event name.
            val parameters = commonParameters(context)
            parameters.putString("method", method)
            parameters.putBoolean("is_success", errMsg == null)
            parameters.putString(
                "response",
                if (errMsg == null) {
                    ""
                } else {
                    errMsg
                }
            )
            send("register_result", parameters)
        }

        /** QR - 登録結果 */
        fun sendRegisterQrBook(
            context: Context,
            serialCode: String,
            throwable: Throwable
        ) {
            // Renders the throwable's full stack trace into a string and reports it as the reason
            // with is_success false. The flush pushes any text PrintWriter has buffered into the
            // StringWriter before toString reads it.
            val sw = StringWriter()
            val pw = PrintWriter(sw)
            throwable.printStackTrace(pw)
            pw.flush()
            sendRegisterQrBook(context, serialCode, false, sw.toString())
        }

        /** QR - 登録結果 */
        fun sendRegisterQrBook(
            context: Context,
            serialCode: String,
            result: Boolean,
            errorReason: String? = null
        ) {
            val parameters = commonParameters(context)
            parameters.putString("serial_code", serialCode)
            parameters.putBoolean("is_success", result)
            // errorReason defaults to null, and the null is put into the bundle as is, so calls
            // without a reason still carry a reason key that holds null.
            parameters.putString("reason", errorReason)
            send("register_qr_book", parameters)
        }

        /** シリアルコード入力画面 - 起動 */
        fun sendSerialRegistrationOpened(context: Context) {
            val parameters = commonParameters(context)
            send("serial_registration_opened", parameters)
        }

        /** シリアルコード状態 - 変更 */
        fun sendSerialStatusChanged(context: Context) {
            val parameters = commonParameters(context)
            send("serial_status_changed", parameters)
        }

        /** ニュース - タップ */
        fun sendNewsOpened(context: Context, url: String) {
            val parameters = commonParameters(context)
            // The url passes through substringEndIndex(100) before logging; every url field in
            // this class goes through the same call.
            parameters.putString("url", url.substringEndIndex(100))
            send("news_opened", parameters)
        }

        /** 画像アップデートjson */
        fun sendUpdateQuestionsImage(
            context: Context,
            version: Long,
            currentVersion: Long,
            result: Boolean,
            response: String
        ) {
            // Logs both version numbers and the caller's response text unchanged, alongside the
            // is_success flag.
            val parameters = commonParameters(context)
            parameters.putLong("version", version)
            parameters.putLong("current_version", currentVersion)
            parameters.putBoolean("is_success", result)
            parameters.putString("response", response)
            send("update_questions_image", parameters)
        }

        /** データアップデートjson */
        fun sendUpdateQuestionsData(
            context: Context,
            version: Long,
            currentVersion: Long,
            result: Boolean,
            response: String
        ) {
            // Uses the same keys as sendUpdateQuestionsImage; only the event name differs.
            val parameters = commonParameters(context)
            parameters.putLong("version", version)
            parameters.putLong("current_version", currentVersion)
            parameters.putBoolean("is_success", result)
            parameters.putString("response", response)
            send("update_questions_data", parameters)
        }

        /** 設問一覧 - 出現 */
        fun sendListCondition(
            context: Context,
            mode: Int,
            isContinue: Boolean,
            largeTitle: String,
            middleTitle: String,
            requiredNum: Int,
            generalQuestionNum: Int,
            situationNum: Int,
            okNum: Int,
            reviewNum: Int,
            notAnswerdNum: Int
        ) {
            // mode is converted by modeValue, and an unmapped mode is logged as an empty string.
            // The titles and the six counts are logged exactly as given.
            val parameters = commonParameters(context)
            parameters.putString("mode", modeValue(mode))
            parameters.putBoolean("is_continue", isContinue)
            parameters.putString("large_title", largeTitle)
            parameters.putString("middle_title", middleTitle)
            parameters.putInt("required_num", requiredNum)
            parameters.putInt("general_num", generalQuestionNum)
            parameters.putInt("situation_num", situationNum)
            parameters.putInt("ok_num", okNum)
            parameters.putInt("review_num", reviewNum)
            parameters.putInt("not_answerd_num", notAnswerdNum)

            send("list_condition", parameters)
        }

        /** 設問 - タップ */
        fun sendListStarted(
            context: Context,
            mode: Int,
            isExerciseMode: Boolean,
            isContinue: Boolean,
            largeTitle: String,
            middleTitle: String,
            requiredNum: Int,
            generalQuestionNum: Int,
            situationNum: Int,
            okNum: Int,
            reviewNum: Int,
            notAnswerdNum: Int,
            method: String
        ) {
            // Uses the same keys as list_condition plus exercises_mode and method; the
            // START_METHOD_ constants are the method values defined in this class.
            val parameters = commonParameters(context)
            parameters.putString("mode", modeValue(mode))
            parameters.putBoolean("exercises_mode", isExerciseMode)
            parameters.putBoolean("is_continue", isContinue)
            parameters.putString("large_title", largeTitle)
            parameters.putString("middle_title", middleTitle)
            parameters.putInt("required_num", requiredNum)
            parameters.putInt("general_num", generalQuestionNum)
            parameters.putInt("situation_num", situationNum)
            parameters.putInt("ok_num", okNum)
            parameters.putInt("review_num", reviewNum)
            parameters.putInt("not_answerd_num", notAnswerdNum)
            parameters.putString("method", method)
            send("list_started", parameters)
        }

        /** 設問 - 完了 */
        fun sendListCompleted(
            context: Context,
            mode: Int,
            isExerciseMode: Boolean,
            isContinue: Boolean,
            largeTitle: String,
            middleTitle: String,
            requiredNum: Int,
            generalQuestionNum: Int,
            situationNum: Int,
            okNum: Int,
            reviewNum: Int,
            notAnswerdNum: Int,
            method: String
        ) {
            // Uses exactly the same keys as sendListStarted; only the event name list_completed
            // differs.
            val parameters = commonParameters(context)
            parameters.putString("mode", modeValue(mode))
            parameters.putBoolean("exercises_mode", isExerciseMode)
            parameters.putBoolean("is_continue", isContinue)
            parameters.putString("large_title", largeTitle)
            parameters.putString("middle_title", middleTitle)
            parameters.putInt("required_num", requiredNum)
            parameters.putInt("general_num", generalQuestionNum)
            parameters.putInt("situation_num", situationNum)
            parameters.putInt("ok_num", okNum)
            parameters.putInt("review_num", reviewNum)
            parameters.putInt("not_answerd_num", notAnswerdNum)
            parameters.putString("method", method)
            send("list_completed", parameters)
        }

        /** 設問画面 - 回答・解答 */
        fun sendAnsweredQuestion(
            context: Context,
            mode: Int, isExerciseMode: Boolean,
            largeTitle: String,
            middleTitle: String,
            smallTitle: String, questionCode: String,
            answer: String,
            correct: Boolean,
            status: Int
        ) {
            // status goes through statusValue, so only the three History answer states get a label
            // and any other int becomes an empty string. The correct flag is logged under the key
            // result.
            val parameters = commonParameters(context)
            parameters.putString("mode", modeValue(mode))
            parameters.putBoolean("exercises_mode", isExerciseMode)
            parameters.putString("large_title", largeTitle)
            parameters.putString("middle_title", middleTitle)
            parameters.putString("small_title", smallTitle)
            parameters.putString("question_code", questionCode)
            parameters.putString("answer", answer)
            parameters.putBoolean("result", correct)
            parameters.putString("status", statusValue(status))

            send("answered_question", parameters)
        }

        /** 復習をする */
        fun sendDoReview(context: Context) {
            val parameters = commonParameters(context)

            send("do_review", parameters)
        }

        /** プッシュ通知 - タップ */
        fun sendPushNotificationOpened(context: Context) {
            val parameters = commonParameters(context)

            send("push_notification_opened", parameters)
        }

        /** 問題の検索実行 */
        fun sendSearchWord(context: Context, word: String, resultNum: Int) {
            // word is logged as given without substringEndIndex, unlike the url fields, and
            // result_num carries the caller's count.
            val parameters = commonParameters(context)
            parameters.putString("word", word)
            parameters.putInt("result_num", resultNum)

            send("search_word", parameters)
        }

        /** 問題レポート */
        fun sendReportQuestion(context: Context, questionCode: String) {
            // Only the question code is added to the common keys.
            val parameters = commonParameters(context)
            parameters.putString("question_code", questionCode)

            send("report_question", parameters)
        }

        /** バナー・ボタンクリック */
        fun sendClickBanner(
            context: Context,
            screenName: String,
            url: String,
            imageUrl: String
        ) {
            // Both url and imageUrl pass through substringEndIndex(100); screenName is logged
            // unchanged.
            val parameters = commonParameters(context)
            parameters.putString("screen_name", screenName)
            parameters.putString("url", url.substringEndIndex(100))
            parameters.putString("image_url", imageUrl.substringEndIndex(100))

            send("click_banner", parameters)
        }

        /** 学習スケジュール機能の利用 */
        fun sendUsingStudySchedule(context: Context) {
            val parameters = commonParameters(context)

            send("using_study_schedule", parameters)
        }

        /** 遷移 */
        fun sendLaunchRoute(context: Context, type: String, url: String) {
            // type is logged as route_type; the LAUNCH_TYPE_ constants are the values this class
            // defines for it.
            val parameters = commonParameters(context)
            parameters.putString("route_type", type)
            parameters.putString("url", url.substringEndIndex(100))

            send("launch_route", parameters)
        }

        /** 　実ユーザー・プロパティの設定（ ＋シリアルコードあり or なし） */
        fun setUserPropertySerialRegistered(registered: Boolean) {
            // User property values are the strings "true" or "false" from Boolean.toString, and
            // the property name is sent with its capitalization as written.
            setUserProperty("Serial_registered", registered.toString())
        }

        /** 　実ユーザー・プロパティの設定（必須） */
        fun setUserPropertyDLinkSelectCompulsory(registered: Boolean) {
            // Uses the same Boolean-to-string conversion, stored under the DLinkSelectCompulsory
            // property.
            setUserProperty("DLinkSelectCompulsory", registered.toString())
        }

        /** 　実ユーザー・プロパティの設定（QB） */
        fun setUserPropertyDLinkQB(registered: Boolean) {
            // Uses the same Boolean-to-string conversion, stored under the DLinkQB property.
            setUserProperty("DLinkQB", registered.toString())
        }

        /** URLクリック */
        fun sendGoToUrl(context: Context, url: String) {
            // Shares the url handling of sendNewsOpened under the go_to_url event name.
            val parameters = commonParameters(context)
            parameters.putString("url", url.substringEndIndex(100))
            send("go_to_url", parameters)
        }

        /** モード番号をイベント用の文字列に変換 */
        private fun modeValue(mode: Int): String {
            // Maps SearchHistory mode constants to event labels; for example,
            // SearchHistory.MODE_COUNT becomes "times". Any other value yields an empty string. If
            // two constants shared the same number, the first matching branch would win.
            return when (mode) {
                SearchHistory.MODE_QB -> "qb"
                SearchHistory.MODE_COUNT -> "times"
                SearchHistory.MODE_KEYWORD -> "search"
                SearchHistory.MODE_IMMEDIATE1 -> "memory"
                SearchHistory.MODE_IMMEDIATE2 -> "border"
                SearchHistory.MODE_SIMILARITY -> "similarity"
                SearchHistory.MODE_BEGINNER -> "beginner"
                SearchHistory.MODE_COMPULSORY -> "required"
                SearchHistory.MODE_SELECT -> "similarityselect"
                else -> ""
            }
        }

        /**
         * Maps History answer constants to labels; for example, History.ANSWER_REVIEW becomes
         * "review", and anything else becomes an empty string.
         */
        private fun statusValue(status: Int): String {
            return when (status) {
                History.ANSWER_UNANSWERED -> "not_answerd"
                History.ANSWER_REVIEW -> "review"
                History.ANSWER_OK -> "ok"
                else -> ""
            }
        }

        /**
         * Every event passes through here. Nothing is logged if configure has not run, and any
         * exception from logEvent is printed and dropped, so callers never see a failure.
         */
        private fun send(name: String, params: Bundle) {
            try {
                fa?.logEvent(
                    name,
                    params
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        /** ユーザープロパティの設定 */
        private fun setUserProperty(name: String, value: String) {
            // Follows the same rule as send: the call is skipped before configure runs, and any
            // exception is printed and swallowed.
            try {
                fa?.setUserProperty(name, value)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
