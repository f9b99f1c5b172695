/*
 * Builds, stores, filters and shuffles the question and history pairs that SmallItemAdapter shows.
 * getCurrentEntities rebuilds the pairs from a JSON history list in HistoriesJsonPref and matches
 * each history to a Realm question, preferring a Firestore history with the same code when there
 * is one. setCurrentEntities writes the histories back to that preference, so the two calls
 * round-trip through Gson. getFilteredSmallItemAdapterEntities narrows a list by a SearchHistory's
 * three class flags and can reorder it by stored question codes.
 */
package com.nortafen.media.questionbank.ui.smallitem

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.nortafen.media.questionbank.data.FirestoreUseCase
import com.nortafen.media.questionbank.data.RealmUseCase
import com.nortafen.media.questionbank.data.firestore.History
import com.nortafen.media.questionbank.data.firestore.SearchHistory
import com.nortafen.media.questionbank.data.preference.HistoriesJsonPref
import com.nortafen.media.questionbank.data.realm.Question
import org.parceler.Parcel

/**
 * The mutable properties with defaults give the no-argument constructor that the Parcelable
 * wrapper's read uses before it assigns the fields.
 */
@Parcel
data class SmallItemAdapterEntity(
    var question: Question? = null,
    var history: History? = null
) {

    companion object {

        private const val TAG = "SmallItemAdapterEntity"

        /**
         * Keeps the stored order of histories. For each one, a Firestore history with the same
         * questionCode replaces the stored one. first throws NoSuchElementException if no Realm
         * question has that code.
         */
        fun getCurrentEntities(): List<SmallItemAdapterEntity> {
            val items = mutableListOf<SmallItemAdapterEntity>()
            // The anonymous TypeToken keeps the generic element type, so Gson builds History
            // objects rather than untyped maps.
            val type = object : TypeToken<List<History>>() {}.type
            val histories = Gson().fromJson<MutableList<History>>(HistoriesJsonPref.josns, type)
            val questions = RealmUseCase.getQuestions(histories).toMutableList()
            histories.forEach { history ->
                var latest = FirestoreUseCase.getHistories().find { it.questionCode == history.questionCode }
                if (latest == null) {
                    latest = history
                }
                items.add(SmallItemAdapterEntity(questions.first { it.questionCode == latest.questionCode }, latest))
            }
            // Only the local lists are cleared; the returned entities still hold their question
            // and history references.
            histories.clear()
            questions.clear()
            return items
        }

        /**
         * history!! throws NullPointerException if any entity has no history. The JSON keeps src's
         * order, which getCurrentEntities reads back.
         */
        fun setCurrentEntities(src: List<SmallItemAdapterEntity>) {
            val histories = mutableListOf<History>()
            src.forEach { entity ->
                histories.add(entity.history!!)
            }
            val json = Gson().toJson(histories)
            HistoriesJsonPref.josns = json
            histories.clear()
        }

        /**
         * shuffle works in place, so the caller's src is reordered too; the result is a new list
         * holding the same elements.
         */
        fun createShuffleEntity(src: MutableList<SmallItemAdapterEntity>): MutableList<SmallItemAdapterEntity> {
            val shuffled = mutableListOf<SmallItemAdapterEntity>()
            src.shuffle()
            shuffled.addAll(src)
            return shuffled
        }

        /**
         * There are eight flag combinations. All three set keeps everything, two set drop the
         * unset class, one set keeps only that class, and none set gives an empty list. For
         * example, required=false with the other two true uses a != test, so items with a null
         * question survive. The single-flag branches use ==, which drops them.
         */
        fun getFilteredSmallItemAdapterEntities(items: List<SmallItemAdapterEntity>, searchHistory: SearchHistory): List<SmallItemAdapterEntity> {
            var filteredList = items
            if (searchHistory.selectedFilterRequired && searchHistory.selectedFilterGeneral && searchHistory.selectedFilterSituation) {
            } else if (searchHistory.selectedFilterRequired.not() && searchHistory.selectedFilterGeneral && searchHistory.selectedFilterSituation) {
                filteredList = items.filter { it.question?.classId != Question.ClassId.REQUIRED.rawValue   }
            } else if (searchHistory.selectedFilterRequired && searchHistory.selectedFilterGeneral.not() && searchHistory.selectedFilterSituation) {
                filteredList = items.filter { it.question?.classId != Question.ClassId.GENERAL.rawValue   }
            } else if (searchHistory.selectedFilterRequired && searchHistory.selectedFilterGeneral && searchHistory.selectedFilterSituation.not()) {
                filteredList = items.filter { it.question?.classId != Question.ClassId.SITUATION.rawValue   }
            } else if (searchHistory.selectedFilterRequired && searchHistory.selectedFilterGeneral.not() && searchHistory.selectedFilterSituation.not()) {
                filteredList = items.filter { it.question?.classId == Question.ClassId.REQUIRED.rawValue  }
            } else if (searchHistory.selectedFilterRequired.not() && searchHistory.selectedFilterGeneral && searchHistory.selectedFilterSituation.not()) {
                filteredList = items.filter { it.question?.classId == Question.ClassId.GENERAL.rawValue  }
            } else if (searchHistory.selectedFilterRequired.not() && searchHistory.selectedFilterGeneral.not() && searchHistory.selectedFilterSituation) {
                filteredList = items.filter { it.question?.classId == Question.ClassId.SITUATION.rawValue  }
            } else {
                filteredList = listOf()
            }
            val list = mutableListOf<SmallItemAdapterEntity>()
            // A non-empty randomStartQuestionCodes makes the result follow its order. Codes with
            // no match are skipped, filtered items whose codes are not listed are dropped, and
            // find takes the first match when a code repeats.
            if (searchHistory.randomStartQuestionCodes.isNullOrEmpty().not()) {
                searchHistory.randomStartQuestionCodes?.forEach { questionCode ->
                    filteredList.find { it.question?.questionCode == questionCode  }?.let { list.add(it) }
                }
            } else {
                list.addAll(filteredList)
            }
            return list
        }
    }
}
