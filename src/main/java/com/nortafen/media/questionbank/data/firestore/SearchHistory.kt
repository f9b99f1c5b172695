package com.nortafen.media.questionbank.data.firestore

import com.google.firebase.firestore.ServerTimestamp

import java.util.ArrayList
import java.util.Date

/**
 * Every parameter has a default, so SearchHistory() is valid with all filters off, mode
 * MODE_COMPULSORY and every id and keyword null. Kotlin also generates a no-argument constructor
 * for such a class.
 */
data class SearchHistory(
    /** 未回答問題を抽出するフラグ（出題モードがARTに対して適用する） */
    var selectedFilterUnanswered: Boolean = false,

    /** 要復習問題を抽出するフラグ（出題モードがARTに対して適用する） */
    var selectedFilterReviewRequired: Boolean = false,

    /** アタック済問題を抽出するフラグ（出題モードがARTに対して適用する） */
    var selectedFilterOk: Boolean = false,

    /** 必修問題を抽出するフラグ */
    var selectedFilterRequired: Boolean = false,

    /** 一般問題を抽出するフラグ */
    var selectedFilterGeneral: Boolean = false,

    /** 状況設定問題を抽出するフラグ */
    var selectedFilterSituation: Boolean = false,

    /** 問題通し番号を指定してQB表示する場合は、その問題通し番号 */
    var accessQuestionCode: String? = null,

    /** 出題範囲の切り取り設定 [middleId, largeId, exerciseId のフォーマットで回数分指定する] */
    var randomStartQuestionCodes: ArrayList<String>? = null,

    /** 出題モード */
    var mode: Int = MODE_COMPULSORY,

    /** 選択した大問ID */
    var largeId: Long? = null,
    /** 選択した中問ID */
    var middleId: Long? = null,
    /** 選択した演習ID */
    var exerciseId: Long? = null,
    /** 選択したキーワード */
    var keyword: String? = null,

    @ServerTimestamp var updateAt: Date? = null,

    var documentId: String? = null
) {

    /**
     * Values for mode. No constant uses 6, and a new history starts at 9 (MODE_COMPULSORY), not at
     * MODE_QB.
     */
    companion object {
        /** 出題モード 1(number); QB画面 */
        const val MODE_QB = 1

        /** 出題モード 2(number); ART */
        const val MODE_COUNT = 2

        /** 出題モード 3(number); キーワード画面 */
        const val MODE_KEYWORD = 3

        /** 出題モード 4(number); 直前対策ⅠQB画面 */
        const val MODE_IMMEDIATE1 = 4

        /** 出題モード 5(number); 直前対策ⅡQB画面*/
        const val MODE_IMMEDIATE2 = 5

        /** 出題モード 7(number); 類似問題演習 */
        const val MODE_SIMILARITY = 7

        /** 出題モード 8(number); 初級クラス対策画面 */
        const val MODE_BEGINNER = 8

        /** 出題モード 9(number); 必修確認コース */
        const val MODE_COMPULSORY = 9

        /** 出題モード 10(number); 問題選択画面 */
        const val MODE_SELECT = 10
    }
}
