/*
 * Reads and writes user settings kept in UserPref: the mounted OBB path, the serial key's expiry
 * date and the time of the last serial restore. Dates are stored as yyyyMMddHHmmss strings.
 * Restores are limited to one every five minutes by saving the time of each one and comparing it
 * with the current time.
 */
package com.nortafen.media.questionbank.data

import com.nortafen.media.questionbank.data.preference.UserPref
import com.nortafen.media.questionbank.util.extension.dateToString
import com.nortafen.media.questionbank.util.extension.stringToDate
import java.util.Date

/**
 * shared preferenceに関するprefUseCaseを含むクラス
 */
class SharedPreferenceUseCase {
    companion object {
        val TAG = SharedPreferenceUseCase::class.java.simpleName

        /** 日付フォーマット */
        const val SERIAL_AVAILABLE_LIMIT_DATE_FORMAT = "yyyyMMddHHmmss"

        /**
         * マウントされたObbファイルのフルパス
         */
        fun getMountedObbPath(): String {
            return UserPref.mountedObbPath
        }

        /**
         * マウントされたObbファイルパスを設定
         */
        fun setMountedObbPath(path: String) {
            UserPref.mountedObbPath = path
        }
        
        /**
         * シリアルキーの有効期限（日時）を取得
         * @return 日時の文字列（空文字: 未設定）
         */
        fun getSerialAvailableLimitDate(): String {
            return UserPref.serialAvailableLimitDate
        }

        /**
         * シリアルキーの有効期限（日時）を保存
         */
        fun setSerialAvailableLimitDate(date: Date?) {
            // Null clears the value to an empty string, which the getter treats as unset.
            val dateString = if (date == null) {
                ""
            } else {
                date.dateToString(SERIAL_AVAILABLE_LIMIT_DATE_FORMAT)
            }
            UserPref.serialAvailableLimitDate = dateString
        }

        /**
         * シリアルキーの復元処理の実行日時
         */
        fun setNowToRestoreSerialExecutedDate() {
            // Call after a restore so that canExecuteRestoreSerial starts the five-minute wait
            // from now.
            UserPref.restoreSerialExecutedDate = Date().dateToString(SERIAL_AVAILABLE_LIMIT_DATE_FORMAT)

        }

        /**
         * シリアルキーの復元処理の実行ができるかどうか。<br/>最後に実行して、5分経過しているかどうかで判別する。
         * @return 実行できるか否か。
         */
        fun canExecuteRestoreSerial(): Boolean {
            val lastExecutedDate = UserPref.restoreSerialExecutedDate
            // If nothing parseable is stored, this is null and a restore is allowed at once.
            val lastExecutedDateDate = lastExecutedDate.stringToDate(SERIAL_AVAILABLE_LIMIT_DATE_FORMAT)
            val nowDate = Date()

            // Elapsed seconds must exceed 300, using integer division: saved 12:00:00 and now
            // 12:05:00 gives 300, which is refused; 12:05:01 is allowed.
            return lastExecutedDateDate == null || (nowDate.time - lastExecutedDateDate.time) / 1000 > 300
        }
    }
}
