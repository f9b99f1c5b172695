/*
 * Builds answer-progress totals for a set of questions: how many there are, and how many are
 * marked Review, Ok or unanswered. Each factory first gathers question codes from RealmUseCase, by
 * mode, several modes, exam number, large item or middle item. It then passes the codes to
 * getProgressData. That method scans every answer history from FirestoreUseCase and counts those
 * whose code is in the list. Results are plain snapshots; nothing is cached between calls.
 */
package com.nortafen.media.questionbank.data

import com.nortafen.media.questionbank.data.firestore.History
import com.nortafen.media.questionbank.data.firestore.SearchHistory
import com.nortafen.media.questionbank.data.realm.LargeItem
import com.nortafen.media.questionbank.data.realm.MiddleItem

/**
 * 各Listの回答進捗率
 */
class ProgressData(
    /** 問題数合計 */
    var countTotal: Int = 0,
    /** 未回答数 */
    var countUnanswered: Int = 0,
    /** Review数 */
    var countReview: Int = 0,
    /** Ok数 */
    var countOk: Int = 0,
) {
    companion object {
        val TAG = ProgressData::class.java.simpleName

        /**
         * @param mode モードの種類
         * @param number 対象の番号
         * @return 該当する問題の回答進捗
         */
        fun getExaminationProgress(mode: Int, number: String): ProgressData {
            val questionList = mutableListOf<String>()
            // Only the questionCode of each question is kept, because histories are matched by
            // code.
            RealmUseCase.getQuestions(mode, number).forEach { question -> questionList.add(question.questionCode) }
            return getProgressData(questionsCodeList = questionList)
        }

        /**
         * @param mode モードの種類
         * @return 該当する問題の回答進捗
         */
        fun getAllLargeItemProgress(mode: Int): ProgressData {
            return getProgressData(questionsCodeList = RealmUseCase.getQuestionCodeListByMode(mode))
        }

        fun getAllLargeItemProgress(mode: List<Int>): ProgressData {
            val questionList = mutableListOf<String>()
            mode.forEach { eachMode ->
                questionList.addAll(RealmUseCase.getQuestionCodeListByMode(mode = eachMode))
            }
            // Codes shared by several modes count once, e.g. modes giving [a,b] and [b,c] yield a
            // total of 3.
            return getProgressData(questionsCodeList = questionList.distinct())
        }

        fun getExaminationProgress(mode: Int): ProgressData {
            return getProgressData(
                questionsCodeList = when (mode) {
                    // Any mode other than these two gives an empty list, so every count comes back
                    // zero.
                    SearchHistory.MODE_COUNT -> RealmUseCase.getQuestionCodeListModeCount()
                    SearchHistory.MODE_COMPULSORY -> RealmUseCase.getQuestionCodeListModeCompulsory()
                    else -> emptyList()
                })
        }

        fun getLargeItemProgress(mode: Int, largeItem: LargeItem): ProgressData {
            return getProgressData(questionsCodeList = RealmUseCase.getQuestionCodeListByLargeItemId(mode = mode, largeItemId = largeItem.id))
        }

        fun getMiddleItemProgress(mode: Int, middleItem: MiddleItem): ProgressData {
            val questionList = mutableListOf<String>()
            RealmUseCase.getQuestions(mode = mode, middleItemId = middleItem.id).forEach { question ->
                questionList.add(question.questionCode)
            }
            return getProgressData(questionsCodeList = questionList)
        }

        private fun getProgressData(questionsCodeList: List<String>): ProgressData {
            // The total is the list size, so it counts duplicate codes if the list has any.
            val questionsNumber = questionsCodeList.count()
            var countReview = 0
            var countOk = 0

            // contains is a linear search, so cost grows with histories times codes.
            FirestoreUseCase.getHistories().forEach { history ->
                if (questionsCodeList.contains(history.questionCode)) {
                    // 1: Review, 2: Ok
                    when (history.answerStatus) {
                        // Statuses other than Review and Ok are not counted here and end up in the
                        // unanswered figure.
                        History.ANSWER_REVIEW -> countReview++
                        History.ANSWER_OK -> countOk++
                    }
                }
            }
            // Unanswered is derived, not counted: 10 codes with 3 Review and 4 Ok give 3.
            val countUnanswered = questionsNumber - (countReview + countOk)

            return ProgressData(
                countTotal = questionsNumber,
                countUnanswered = countUnanswered,
                countReview = countReview,
                countOk = countOk)
        }
    }

}
