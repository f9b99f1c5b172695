/*
 * Reads the question-bank Realm database: examinations, the large and middle item tree, questions
 * and lists of question codes, with a SearchHistory mode constant choosing which table supplies
 * the questions. Each public function opens the default Realm inside use, so the instance closes
 * when the block ends. Objects that leave the block are first detached with copyFromRealm, or
 * reduced to plain code strings. The mode picks a link table (Exercise, Similarity,
 * SelectSimilarity, Beginner, Immediate) or Question itself. setup must run before any query,
 * because every query calls Realm.getDefaultInstance() and so depends on the configuration setup
 * installs.
 */
package com.nortafen.media.questionbank.data

import com.nortafen.media.questionbank.data.firestore.History
import com.nortafen.media.questionbank.data.firestore.SearchHistory
import com.nortafen.media.questionbank.data.preference.UserPref
import com.nortafen.media.questionbank.data.realm.Beginner
import com.nortafen.media.questionbank.data.realm.Examination
import com.nortafen.media.questionbank.data.realm.Exercise
import com.nortafen.media.questionbank.data.realm.Immediate
import com.nortafen.media.questionbank.data.realm.LargeItem
import com.nortafen.media.questionbank.data.realm.MiddleItem
import com.nortafen.media.questionbank.data.realm.Question
import com.nortafen.media.questionbank.data.realm.SelectSimilarity
import com.nortafen.media.questionbank.data.realm.Similarity
import com.nortafen.media.questionbank.data.realm.SmallItem
import com.nortafen.media.questionbank.util.extension.firstMatched
import com.nortafen.media.questionbank.util.extension.isPatternMatch
import io.realm.Case
import io.realm.Realm
import io.realm.RealmConfiguration
import io.realm.RealmQuery
import io.realm.Sort
import java.io.File

/**
 * Holds no instance state: every function sits in the companion object and opens its own Realm, or
 * works on one a caller passes in.
 */
class RealmUseCase {

    companion object {

        val TAG = "RealmUseCase"
        /**
         * Caps keyword search results at 300. take is applied after the sorted findAll, so the
         * rows kept are the first 300 in categoryRank-descending, rank-ascending order.
         */
        private const val LIMIT = 300

        /**
         * Unlike getLargeItem and getMiddleItem, a null id is not rejected up front but is handed
         * to the query as it is; returns a detached copy of the first match or null.
         */
        fun getExamination(id: Long?): Examination? {
            return Realm.getDefaultInstance().use { realm ->
                realm.where<Examination>(Examination::class.java).apply {
                    this.equalTo("id", id)
                }.findFirst()?.run {
                    // The copy is needed because use closes the Realm at the end of the block, and
                    // a managed object read after that would no longer be valid.
                    realm.copyFromRealm(this)
                }
            }
        }

        fun getExamination(): List<Examination> {
            val examinationList = mutableListOf<Examination>()
            Realm.getDefaultInstance().use { realm ->
                examinationList.addAll(realm.copyFromRealm(realm.where<Examination>(Examination::class.java).apply {
                    this.sort("rank")
                }.findAll()))
            }
            return examinationList
        }

        fun getLargeItem(id: Long?): LargeItem? {
            if (null == id) {
                return null
            }
            return Realm.getDefaultInstance().use { realm ->
                realm.where<LargeItem>(LargeItem::class.java).apply {
                    this.equalTo("id", id)
                }.findFirst()?.run {
                    realm.copyFromRealm(this)
                }
            }
        }

        fun getLargeItem(): List<LargeItem> {
            val largeItemList = mutableListOf<LargeItem>()
            Realm.getDefaultInstance().use { realm ->
                largeItemList.addAll(realm.copyFromRealm(realm.where<LargeItem>(LargeItem::class.java).apply {
                    this.sort("rank")
                }.findAll()))
            }
            return largeItemList
        }

        /**
         * MODE_SIMILARITY keeps only large items with similarFlag set and MODE_SELECT only those
         * with selectSimilarFlag; any other mode adds no filter and returns the same list as
         * getLargeItem().
         */
        fun getLargeItem(mode: Int): List<LargeItem> {
            val largeItemList = mutableListOf<LargeItem>()
            Realm.getDefaultInstance().use { realm ->
                largeItemList.addAll(realm.copyFromRealm(realm.where<LargeItem>(LargeItem::class.java).apply {
                    when (mode) {
                        SearchHistory.MODE_SIMILARITY -> this.equalTo("similarFlag", true)
                        SearchHistory.MODE_SELECT -> this.equalTo("selectSimilarFlag", true)
                    }
                    this.sort("rank")
                }.findAll()))
            }
            return largeItemList
        }

        /**
         * The branches that map a nullable question link produce a nullable element type, while
         * the others produce Question, so the common result is cast to List<Question> unchecked at
         * the copy step.
         */
        @Suppress("UNCHECKED_CAST")
        fun getQuestions(mode: Int, number: String? = null, keyword: String? = null, middleItemId: Long? = null): List<Question> {
            return Realm.getDefaultInstance().use { realm ->
                when (mode) {
                    // Questions linked from the exercises with the given number, in exercise rank
                    // order; exercises without a question are filtered out before mapping.
                    SearchHistory.MODE_COUNT -> {
                        realm.where<Exercise>(Exercise::class.java).apply {
                            this.equalTo("number", number)
                            this.isNotNull("question")
                            this.sort("rank")
                        }.findAll().map {
                            it.question
                        }
                    }
                    SearchHistory.MODE_KEYWORD -> { // keyword search
                        realm.where<Question>(Question::class.java).apply {
                            // The first group ORs every word across all searched fields, so a
                            // question matches when any word appears in any field; the isSearch
                            // group that follows is joined to it by Realm's implicit AND.
                            this.beginGroup()
                            if (null != keyword) {
                                // Words split on spaces; the empty words that a double, leading
                                // or trailing space leaves are dropped.
                                for ((i, word) in keyword.split(" ").filter { it.isNotEmpty() }.withIndex()) {
                                    // or() goes only between words, so no OR comes before the
                                    // first word's conditions.
                                    if (i > 0) {
                                        this.or()
                                    }
                                    // Each word adds its field conditions; when the word has the
                                    // code shape, its expanded form is ORed on as well, so typing
                                    // "1B23" also finds codes stored as "001B023".
                                    this.searchFilterQuery(word).also { q ->
                                        additionalSearchString(word)?.let { s ->
                                            q.or()
                                            q.searchFilterQuery(s)
                                        }
                                    }
                                }
                            }
                            this.endGroup()
                            this.beginGroup()
                            this.equalTo("isSearch", true)
                            this.endGroup()
                            this.and()
                            // Higher categoryRank comes first, and rank breaks ties in ascending
                            // order.
                            this.sort(arrayOf("categoryRank", "rank"), arrayOf(Sort.DESCENDING, Sort.ASCENDING))
                        }.findAll().take(LIMIT)
                    }
                    // Similarity and SelectSimilarity rows are ordered by their own id, not by any
                    // question field.
                    SearchHistory.MODE_SIMILARITY -> {
                        realm.where<Similarity>(Similarity::class.java).apply {
                            this.equalTo("middleItemId", middleItemId)
                            this.isNotNull("question")
                            this.sort("id")
                        }.findAll().map {
                            it.question
                        }
                    }
                    SearchHistory.MODE_SELECT -> {
                        realm.where<SelectSimilarity>(SelectSimilarity::class.java).apply {
                            this.equalTo("middleItemId", middleItemId)
                            this.isNotNull("question")
                            this.sort("id")
                        }.findAll().map {
                            it.question
                        }
                    }
                    // MODE_IMMEDIATE1 and MODE_IMMEDIATE2 read the same Immediate table and differ
                    // only in the category value, 1 or 2.
                    SearchHistory.MODE_IMMEDIATE1 -> {
                        realm.where<Immediate>(Immediate::class.java).apply {
                            this.equalTo("category", 1)
                            this.isNotNull("question")
                            this.sort("rank")
                        }.findAll().map {
                            it.question
                        }
                    }
                    SearchHistory.MODE_IMMEDIATE2 -> {
                        realm.where<Immediate>(Immediate::class.java).apply {
                            this.equalTo("category", 2)
                            this.isNotNull("question")
                            this.sort("rank")
                        }.findAll().map {
                            it.question
                        }
                    }
                    // Keeps only exercises for the given number whose linked question has the
                    // REQUIRED class id.
                    SearchHistory.MODE_COMPULSORY -> {
                        realm.where<Exercise>(Exercise::class.java).apply {
                            this.equalTo("number", number)
                            this.equalTo("question.classId", Question.ClassId.REQUIRED.rawValue)
                            this.sort("rank")
                        }.findAll().map {
                            it.question
                        }
                    }
                    else -> {
                        // MODE_QB, MODE_BEGINNER and any unlisted mode fall through here and share
                        // the open realm. MODE_SIMILARITY and MODE_SELECT are handled above, so
                        // the helper's branches for them are not reached from this call.
                        getQuestionsWithRealm(realm, mode, middleItemId)
                    }
                }.run {
                    // Detaches every row before use closes the Realm; the caller gets plain
                    // objects.
                    realm.copyFromRealm(this as List<Question>)
                }
            }
        }

        /**
         * Loads the questions whose codes appear in the given histories. A history with a null
         * questionCode throws at the !! step. No sort is applied, so the result need not follow
         * the order of histories, and a repeated code still yields one question.
         */
        fun getQuestions(histories: List<History>): List<Question> {
            val questionCodeList = arrayListOf<String>()
            histories.forEach {
                questionCodeList.add(it.questionCode!!)
            }
            return Realm.getDefaultInstance().use { realm ->
                realm.where<Question>(Question::class.java).apply {
                    `in`("questionCode", questionCodeList.toTypedArray())
                }.findAll().run {
                    realm.copyFromRealm(this)
                }
            }
        }

        // expands a code such as "112A5" to the stored form with three-digit number parts
        private fun additionalSearchString(searchString: String?): String? {
            // Returns null for a null string or one that is not, as a whole, one to three digits,
            // one letter and one to three digits; the caller then adds no extra OR.
            return if (null == searchString) {
                null
            } else if (searchString.isPatternMatch("^\\d{1,3}[a-zA-Z]{1}\\d{1,3}$")) {
                // The pattern check guarantees each firstMatched below finds a match. Trace for
                // "1B23": first number "1" pads to "001", and removing it leaves "B23"; the letter
                // "B" gives "001B", and removing it leaves "23"; that pads to "023", so the result
                // is "001B023". The letter keeps the case it was typed in.
                val matched = searchString.firstMatched("\\d{1,3}")!!
                val firstNumber = matched.value.padStart(3, '0')
                // Each matched part is removed before the next search, so the second digit search
                // finds the trailing number rather than the leading one again.
                searchString.removeRange(matched.range).let { s ->
                    val matched2 = s.firstMatched("[a-zA-Z]{1}")!!
                    val numberAndLetter = firstNumber + matched2.value
                    s.removeRange(matched2.range).let {
                        val matched3 = it.firstMatched("\\d{1,3}")!!
                        numberAndLetter + matched3.value.padStart(3, '0')
                    }
                }
            } else {
                null
            }
        }

        /**
         * Codes of questions under any of the given middle items, chosen per mode. MODE_QB filters
         * on Question's own middleItemId field, while the fallback goes through
         * smallItem.middleItemId; both require yearValidFlag. The link-table branches throw if a
         * row has no question, and no branch sorts.
         */
        private fun getQuestionCodeListByMiddleItemIdList(realm: Realm, mode: Int, middleItemIdList: Array<Long>): List<String> =
                when (mode) {
                    SearchHistory.MODE_QB -> {
                        realm.where<Question>(Question::class.java).apply {
                            this.`in`("middleItemId", middleItemIdList)
                            this.equalTo("yearValidFlag", true)
                        }.findAll().map {
                            it.questionCode
                        }
                    }
                    SearchHistory.MODE_SIMILARITY -> {
                        realm.where<Similarity>(Similarity::class.java).apply {
                            this.`in`("middleItemId", middleItemIdList)
                        }.findAll().map {
                            it.question!!.questionCode
                        }
                    }
                    SearchHistory.MODE_BEGINNER -> {
                        realm.where<Beginner>(Beginner::class.java).apply {
                            this.`in`("middleItemId", middleItemIdList)
                        }.findAll().map {
                            it.question!!.questionCode
                        }
                    }
                    SearchHistory.MODE_SELECT -> {
                        realm.where<SelectSimilarity>(SelectSimilarity::class.java).apply {
                            this.`in`("middleItemId", middleItemIdList)
                        }.findAll().map {
                            it.question!!.questionCode
                        }
                    }
                    else -> {
                        realm.where<Question>(Question::class.java).apply {
                            this.`in`("smallItem.middleItemId", middleItemIdList)
                            this.equalTo("yearValidFlag", true)
                        }.findAll().map {
                            it.questionCode
                        }
                    }
                }

        /**
         * Returns managed objects, or lists of them, tied to the passed realm. Callers must read
         * them before that realm closes or copy them out, as getQuestions and setPage do. MODE_QB
         * orders by qbRank and the fallback by id; both reach middle items through
         * smallItem.middleItemId and require yearValidFlag.
         */
        private fun getQuestionsWithRealm(realm: Realm, mode: Int, middleItemId: Long? = null): List<Question> =
                when (mode) {
                    SearchHistory.MODE_QB -> {
                        realm.where<Question>(Question::class.java).apply {
                            this.equalTo("smallItem.middleItemId", middleItemId)
                            this.equalTo("yearValidFlag", true)
                            this.sort("qbRank", Sort.ASCENDING)
                        }.findAll()
                    }
                    SearchHistory.MODE_SIMILARITY -> {
                        realm.where<Similarity>(Similarity::class.java).apply {
                            this.equalTo("middleItemId", middleItemId)
                            this.sort("id", Sort.ASCENDING)
                        }.findAll().map {
                            it.question!!
                        }
                    }
                    SearchHistory.MODE_BEGINNER -> {
                        realm.where<Beginner>(Beginner::class.java).apply {
                            this.equalTo("middleItemId", middleItemId)
                            this.sort("rank", Sort.ASCENDING)
                        }.findAll().map {
                            it.question!!
                        }
                    }
                    SearchHistory.MODE_SELECT -> {
                        realm.where<SelectSimilarity>(SelectSimilarity::class.java).apply {
                            this.equalTo("middleItemId", middleItemId)
                            this.sort("id", Sort.ASCENDING)
                        }.findAll().map {
                            it.question!!
                        }
                    }
                    else -> {
                        realm.where<Question>(Question::class.java).apply {
                            this.equalTo("smallItem.middleItemId", middleItemId)
                            this.equalTo("yearValidFlag", true)
                            this.sort("id", Sort.ASCENDING)
                        }.findAll()
                    }
                }

        /**
         * キーワードを複数の項目に対するOR条件としてクエリに追加する
         *
         * @receiver 検索の対象のrealmのquery
         * @param keyword 検索キーワード
         */
        private fun <E> RealmQuery<E>.searchFilterQuery(keyword: String?): RealmQuery<E> {
            // A null keyword throws here. The seven contains conditions are chained with or() but
            // get no group of their own, so they join the caller's open group. Across several
            // words, with the caller's or() between them, they form one flat OR chain.
            this.contains("environment", keyword!!, Case.SENSITIVE)
            this.or()
            this.contains("bodyAll", keyword, Case.SENSITIVE)
            this.or()
            this.contains("diagnosis", keyword, Case.SENSITIVE)
            this.or()
            this.contains("keyword", keyword, Case.SENSITIVE)
            this.or()
            this.contains("point", keyword, Case.SENSITIVE)
            this.or()
            this.contains("comment", keyword, Case.SENSITIVE)
            this.or()
            // questionCode is matched ignoring case, unlike the six text fields above it.
            this.contains("questionCode", keyword, Case.INSENSITIVE)
            return this
        }

        private fun setPage(realm: Realm,
                            mode: Int,
                            middleItem: MutableList<MiddleItem>) {
            middleItem.forEach {
                val questionList = getQuestionsWithRealm(realm, mode, it.id)

                val sortedQuestions = questionList.sortedBy { question -> question.qbPage }
                if (sortedQuestions.isNotEmpty()) {
                    it.chapter = sortedQuestions.first().qbChapter
                    it.pageFrom = sortedQuestions.first().qbPage
                    it.pageTo = sortedQuestions.last().qbPage
                }
            }
        }

        fun getMiddleItem(id: Long?): MiddleItem? {
            if (null == id) {
                return null
            }
            return Realm.getDefaultInstance().use { realm ->
                realm.where<MiddleItem>(MiddleItem::class.java).apply {
                    this.equalTo("id", id)
                }.findFirst()?.run {
                    realm.copyFromRealm(this)
                }
            }
        }

        /**
         * Middle items of one large item whose display flag for the mode equals 1, ordered by
         * rank. Any other mode returns an empty list at once; use is inline with a finally, so
         * that early return still closes the Realm.
         */
        fun getMiddleItemFromLargeId(mode: Int, id: Long?): MutableList<MiddleItem> {
            val middleItemList = mutableListOf<MiddleItem>()
            Realm.getDefaultInstance().use { realm ->
                val middleItems: MutableList<MiddleItem> = when (mode) {
                    SearchHistory.MODE_SIMILARITY -> {
                        realm.where<MiddleItem>(MiddleItem::class.java).apply {
                            this.equalTo("largeItemId", id)
                            this.equalTo("displaySimilarityMode", 1)
                            this.sort("rank")
                        }
                    }
                    SearchHistory.MODE_BEGINNER -> {
                        realm.where<MiddleItem>(MiddleItem::class.java).apply {
                            this.equalTo("largeItemId", id)
                            this.equalTo("displayBeginnerMode", 1)
                            this.sort("rank")
                        }
                    }
                    SearchHistory.MODE_SELECT -> {
                        realm.where<MiddleItem>(MiddleItem::class.java).apply {
                            this.equalTo("largeItemId", id)
                            this.equalTo("displaySelectSimilarityMode", 1)
                            this.sort("rank")
                        }
                    }
                    SearchHistory.MODE_QB -> {
                        realm.where<MiddleItem>(MiddleItem::class.java).apply {
                            this.equalTo("largeItemId", id)
                            this.equalTo("displayQbMode", 1)
                            this.sort("rank")
                        }
                    }
                    else -> {
                        return mutableListOf()
                    }
                }.findAll().let {
                    // Copied before setPage, so its assignments land on detached objects and need
                    // no write transaction; the configured database may be the read-only asset.
                    realm.copyFromRealm(it)
                }

                // Only MODE_BEGINNER and MODE_QB get page ranges; similarity and select items keep
                // the stored values.
                if (mode == SearchHistory.MODE_BEGINNER || mode == SearchHistory.MODE_QB) {
                    realm.apply {
                        setPage(realm, mode, middleItems)
                    }
                }
                middleItemList.addAll(middleItems)
            }
            return middleItemList
        }

        /**
         * Two-step lookup: find the SmallItem whose originalMiddleItemId equals id, then the
         * MiddleItem whose id is that small item's middleItemId. Returns null if either step finds
         * nothing; the middleItemId inside run is the SmallItem's field.
         */
        fun getMiddleItemFromOriginalMiddleItemId(id: Long?) : MiddleItem? {
            if (null == id) {
                return null
            }
            return Realm.getDefaultInstance().use { realm ->
                realm.where<SmallItem>(SmallItem::class.java).apply {
                    this.equalTo("originalMiddleItemId", id)
                }.findFirst()?.run {
                    realm.where<MiddleItem>(MiddleItem::class.java).apply {
                        this.equalTo("id", middleItemId)
                    }.findFirst()?.run {
                        realm.copyFromRealm(this)
                    }
                }
            }
        }

        /**
         * Collects every middle item under the large item, with no display-flag filtering, then
         * lets getQuestionCodeListByMiddleItemIdList pick codes for the mode inside the same
         * realm.
         */
        fun getQuestionCodeListByLargeItemId(mode: Int, largeItemId: Long): List<String> {
            return Realm.getDefaultInstance().use { realm ->
                val middleItemIdList = realm.where<MiddleItem>(MiddleItem::class.java).apply {
                    this.equalTo("largeItemId", largeItemId)

                }.findAll().map {
                    it.id
                }.toTypedArray()
                getQuestionCodeListByMiddleItemIdList(realm, mode, middleItemIdList)
            }
        }

        /**
         * Covers middle items whose largeItemId belongs to an existing LargeItem; middle items
         * pointing at no large item are left out. The per-mode selection below repeats
         * getQuestionCodeListByMiddleItemIdList's branches, and any row without a question throws.
         */
        fun getQuestionCodeListByMode(mode: Int): List<String> {
            return Realm.getDefaultInstance().use { realm ->
                val largeItemIdList = realm.where<LargeItem>(LargeItem::class.java).findAll().map {
                    it.id
                }.toTypedArray()
                val middleItemIdList = realm.where<MiddleItem>(MiddleItem::class.java).apply {
                    this.`in`("largeItemId", largeItemIdList)
                }.findAll().map {
                    it.id
                }.toTypedArray()
                when (mode) {
                    SearchHistory.MODE_QB -> {
                        realm.where<Question>(Question::class.java).apply {
                            this.`in`("middleItemId", middleItemIdList)
                            this.equalTo("yearValidFlag", true)
                        }.findAll().map {
                            it.questionCode
                        }
                    }
                    SearchHistory.MODE_SIMILARITY -> {
                        realm.where<Similarity>(Similarity::class.java).apply {
                            this.`in`("middleItemId", middleItemIdList)
                        }.findAll().map {
                            it.question!!.questionCode
                        }
                    }
                    SearchHistory.MODE_BEGINNER -> {
                        realm.where<Beginner>(Beginner::class.java).apply {
                            this.`in`("middleItemId", middleItemIdList)
                        }.findAll().map {
                            it.question!!.questionCode
                        }
                    }
                    SearchHistory.MODE_SELECT -> {
                        realm.where<SelectSimilarity>(SelectSimilarity::class.java).apply {
                            this.`in`("middleItemId", middleItemIdList)
                        }.findAll().map {
                            it.question!!.questionCode
                        }
                    }
                    else -> {
                        realm.where<Question>(Question::class.java).apply {
                            this.`in`("smallItem.middleItemId", middleItemIdList)
                            this.equalTo("yearValidFlag", true)
                        }.findAll().map {
                            it.questionCode
                        }
                    }
                }
            }
        }

        /**
         * Joins, in examination query order, the codes of REQUIRED-class questions from each
         * examination's exercises. A code reached through two examinations appears twice, and an
         * exercise with no question throws at the !! step.
         */
        fun getQuestionCodeListModeCompulsory(): List<String> {
            val objects = mutableListOf<String>()
            Realm.getDefaultInstance().use { realm ->
                realm.where<Examination>(Examination::class.java).findAll().forEach { examination ->
                    objects.addAll(realm.where<Exercise>(Exercise::class.java).let { e ->
                        e.equalTo("number", examination.number)
                        e.equalTo("question.classId", Question.ClassId.REQUIRED.rawValue)
                        e.findAll().map {
                            it.question!!.questionCode
                        }
                    })
                }
            }
            return objects
        }

        /**
         * Same walk as the compulsory list, but takes every exercise that has a question, whatever
         * its class id.
         */
        fun getQuestionCodeListModeCount(): List<String> {
            val objects = mutableListOf<String>()
            Realm.getDefaultInstance().use { realm ->
                realm.where<Examination>(Examination::class.java).findAll().forEach { examination ->
                    objects.addAll(realm.where<Exercise>(Exercise::class.java).let { e ->
                        e.equalTo("number", examination.number)
                        e.isNotNull("question")
                        e.findAll().map {
                            it.question!!.questionCode
                        }
                    })
                }
            }
            return objects
        }

        /**
         * Questions whose codes are in the list, detached. No sort is applied, so the order need
         * not follow questionCodes, and a repeated code yields one question.
         */
        fun getQuestionsWithCode(questionCodes: List<String>): List<Question> {
            return Realm.getDefaultInstance().use { realm ->
                realm.where<Question>(Question::class.java).apply {
                    `in`("questionCode", questionCodes.toTypedArray())
                }.findAll().run {
                    realm.copyFromRealm(this)
                }
            }
        }

        /**
         * Installs the default configuration that every query in this object opens, so it must run
         * first. It picks the bundled read-only asset when UserPref.questionsDbVersion is 0, and
         * otherwise a database under filesDir/realm.
         */
        fun setup(filesDir: File) {
            val config = if (UserPref.questionsDbVersion == 0L) {
                // questionsDbVersion 0: open the bundled asset database
                Realm.deleteRealm(RealmConfiguration.Builder().build())
                RealmConfiguration.Builder().assetFile("data/default.realm").readOnly().build()
            } else {
                // A database in this separate directory is not touched by the deletion in the
                // other branch; deleteRealmIfMigrationNeeded drops the file, and its data, when
                // the schema no longer matches.
                val realmDir = File(filesDir.absolutePath + "/realm")
                RealmConfiguration.Builder()
                    .directory(realmDir)
                    .deleteRealmIfMigrationNeeded()
                    .build()
            }
            Realm.setDefaultConfiguration(config)
        }

    }
}
