/*
 * Holds one question-bank entry as a Realm model that Parceler can also package. Every public
 * property forwards to a matching realmGet$/realmSet$ method, and in this class those methods only
 * read and write the private underscore fields, so an instance built here keeps its values in
 * plain memory. A subclass that overrides the accessor methods, such as a managed proxy, changes
 * where values are stored without changing any caller. The init block first binds a proxy's
 * context, then pushes an empty string through every String setter. String setters reject null,
 * while the numeric and Boolean fields start at zero or false and smallItem starts at null.
 */
package com.nortafen.media.questionbank.data.realm

import io.realm.RealmObject
import io.realm.com_nortafen_media_questionbank_data_realm_QuestionRealmProxyInterface
import io.realm.internal.RealmObjectProxy

import org.parceler.Parcel

/**
 * Marks the class for Parceler; Question$$Parcelable reads and writes every property listed here,
 * so a new property must be added to both of its lists as well.
 */
@Parcel
open class Question: RealmObject(), com_nortafen_media_questionbank_data_realm_QuestionRealmProxyInterface{

    /**
     * These fields are the storage for an instance of this class itself; only the
     * realmGet$/realmSet$ methods below touch them, and the public properties never read them
     * directly.
     */
    private var _qbChapter: String = ""
    private var _qbPage: Int = 0
    private var _questionCode: String = ""
    private var _smallItemId: String = ""
    private var _questionValidFlag: Long = 0
    private var _suple: String = ""
    private var _point: String = ""
    private var _classId: String = ""
    private var _isSearch: Boolean = false
    private var _rank: Long = 0
    private var _bodyAll: String = ""
    private var _id: Long = 0
    private var _environment: String = ""
    private var _isInadequate: Boolean = false
    private var _questionCodePure: String = ""
    private var _diagnosis: String = ""
    private var _yearValidFlag: Boolean = false
    private var _categoryRank: Long = 0
    private var _middleItemId: Long = 0
    private var _envgroup: String = ""
    private var _answer: String = ""
    private var _keyword: String = ""
    private var _comment: String = ""
    private var _basic: String = ""
    private var _correctRate: String = ""
    private var _qbRank: Long = 0
    /**
     * Only nullable field and only link to another model; unlike the String fields, its setter
     * accepts null as given.
     */
    private var _smallItem: SmallItem? = null

    /**
     * The non-null type relies on the getter never returning null; a null can only arrive through
     * the realmSet$ method, whose !! throws before the field changes.
     */
    var qbChapter: String
        get() = `realmGet$qbChapter`()
        set(value) { `realmSet$qbChapter`(value)}

    /**
     * The only Int among the numeric fields; the parcel stores it with writeInt/readInt, while the
     * other numbers use Long.
     */
    var qbPage: Int
        get() = `realmGet$qbPage`()
        set(value) { `realmSet$qbPage`(value)}

    var questionCode: String
        get() = `realmGet$questionCode`()
        set(value) { `realmSet$questionCode`(value)}

    var smallItemId: String
        get() = `realmGet$smallItemId`()
        set(value) { `realmSet$smallItemId`(value)}

    /**
     * Stored as a Long, unlike the Boolean flags isSearch, isInadequate and yearValidFlag, and
     * parceled with writeLong.
     */
    var questionValidFlag: Long
        get() = `realmGet$questionValidFlag`()
        set(value) { `realmSet$questionValidFlag`(value)}

    var suple: String
        get() = `realmGet$suple`()
        set(value) { `realmSet$suple`(value)}

    var point: String
        get() = `realmGet$point`()
        set(value) { `realmSet$point`(value)}

    /**
     * A plain String, not the enum; to test it, compare with rawValue, e.g. classId ==
     * ClassId.GENERAL.rawValue is true when it holds "2". After init it is empty and matches no
     * entry.
     */
    var classId: String
        get() = `realmGet$classId`()
        set(value) { `realmSet$classId`(value)}

    var isSearch: Boolean
        get() = `realmGet$isSearch`()
        set(value) { `realmSet$isSearch`(value)}

    var rank: Long
        get() = `realmGet$rank`()
        set(value) {this.`realmSet$rank`(value)}

    var bodyAll: String
        get() = `realmGet$bodyAll`()
        set(value) {`realmSet$bodyAll`(value)}

    /**
     * Parceled as an ordinary Long field, separate from the int key that Question$$Parcelable uses
     * to track instance identity.
     */
    var id: Long
        get() = `realmGet$id`()
        set(value) {`realmSet$id`(value)}

    var environment: String
        get() = `realmGet$environment`()
        set(value) {`realmSet$environment`(value)}

    var isInadequate: Boolean
        get() = `realmGet$isInadequate`()
        set(value) {`realmSet$isInadequate`(value)}

    var questionCodePure: String
        get() = `realmGet$questionCodePure`()
        set(value) {`realmSet$questionCodePure`(value)}

    var diagnosis: String
        get() = `realmGet$diagnosis`()
        set(value) {`realmSet$diagnosis`(value)}

    var yearValidFlag: Boolean
        get() = `realmGet$yearValidFlag`()
        set(value) {`realmSet$yearValidFlag`(value)}

    var categoryRank: Long
        get() = `realmGet$categoryRank`()
        set(value) {`realmSet$categoryRank`(value)}

    var middleItemId: Long
        get() = `realmGet$middleItemId`()
        set(value) {`realmSet$middleItemId`(value)}

    var envgroup: String
        get() = `realmGet$envgroup`()
        set(value) {`realmSet$envgroup`(value)}

    var answer: String
        get() = `realmGet$answer`()
        set(value) {`realmSet$answer`(value)}

    var keyword: String
        get() = `realmGet$keyword`()
        set(value) {`realmSet$keyword`(value)}

    var comment: String
        get() = `realmGet$comment`()
        set(value) {`realmSet$comment`(value)}

    var basic: String
        get() = `realmGet$basic`()
        set(value) {`realmSet$basic`(value)}

    var correctRate: String
        get() = `realmGet$correctRate`()
        set(value) {`realmSet$correctRate`(value)}

    var qbRank: Long
        get() = `realmGet$qbRank`()
        set(value) {`realmSet$qbRank`(value)}

    /**
     * Reading this does not consult smallItemId or middleItemId; the link and those ids are stored
     * independently and are not kept in step here.
     */
    var smallItem: SmallItem?
        get() = `realmGet$smallItem`()
        set(value) {`realmSet$smallItem`(value)}

    /**
     * Runs after the property initializers, so the fields already hold their defaults; sending the
     * resets through the setters is what lets an overriding subclass receive them. Only the 16
     * String properties are reset; the Long, Int and Boolean fields and smallItem keep their
     * initial values.
     */
    init {
        // Managed proxies need their Realm context bound before any field is touched
        if (this is RealmObjectProxy) {
            `realm$injectObjectContext`()
        }
        `realmSet$questionCode`("")
        `realmSet$questionCodePure`("")
        `realmSet$envgroup`("")
        `realmSet$environment`("")
        `realmSet$bodyAll`("")
        `realmSet$answer`("")
        `realmSet$diagnosis`("")
        `realmSet$keyword`("")
        `realmSet$point`("")
        `realmSet$comment`("")
        `realmSet$basic`("")
        `realmSet$suple`("")
        `realmSet$smallItemId`("")
        `realmSet$correctRate`("")
        `realmSet$classId`("")
        `realmSet$qbChapter`("")
    }

    /**
     * Each entry pairs with the string form held in classId: "1", "2" or "3".
     */
    enum class ClassId(val rawValue: String) {
        REQUIRED("1"),
        GENERAL("2"),
        SITUATION("3")
    }

    /**
     * Builds a brace-delimited key:value list through the getters, so an overriding subclass shows
     * its own values; smallItem is embedded through its own toString, and isSearch, isInadequate
     * and middleItemId are not printed.
     */
    override fun toString(): String {
        return "{id:${`realmGet$id`()}},{questionCode:${`realmGet$questionCode`()}},{questionCodePure:${`realmGet$questionCodePure`()}},{envgroup:${`realmGet$envgroup`()}},{environment:${`realmGet$environment`()}},{bodyAll:${`realmGet$bodyAll`()}},{history:${`realmGet$answer`()}},{diagnosis:${`realmGet$diagnosis`()}},{keyword:${`realmGet$keyword`()}},{point:${`realmGet$point`()}},{comment:${`realmGet$comment`()}},{basic:${`realmGet$basic`()}},{suple:${`realmGet$suple`()}},{questionValidFlag:${`realmGet$questionValidFlag`()}},{smallItemId:${`realmGet$smallItemId`()}},{correctRate:${`realmGet$correctRate`()}},{classId:${`realmGet$classId`()}},{yearValidFlag:${`realmGet$yearValidFlag`()}},{rank:${`realmGet$rank`()}},{categoryRank:${`realmGet$categoryRank`()}},{smallItem:${`realmGet$smallItem`()}},{qbRank:${`realmGet$qbRank`()}},{qbChapter:${`realmGet$qbChapter`()}},{qbPage:${`realmGet$qbPage`()}}"
    }

    /**
     * Getters return the backing field unchanged; once init has run, every String getter in this
     * class returns at least an empty string, never null.
     */
    override fun `realmGet$envgroup`(): String = _envgroup

    override fun `realmGet$point`(): String {
        return this._point
    }

    override fun `realmGet$comment`(): String {
        return this._comment
    }

    override fun `realmGet$basic`(): String {
        return this._basic
    }

    override fun `realmGet$questionCode`(): String {
        return this._questionCode
    }

    override fun `realmGet$suple`(): String {
        return this._suple
    }

    override fun `realmGet$smallItemId`(): String {
        return this._smallItemId
    }

    override fun `realmGet$questionValidFlag`(): Long {
        return this._questionValidFlag
    }

    override fun `realmGet$correctRate`(): String {
        return this._correctRate
    }

    override fun `realmGet$classId`(): String {
        return this._classId
    }

    override fun `realmGet$isSearch`(): Boolean {
        return this._isSearch
    }

    override fun `realmGet$rank`(): Long {
        return this._rank
    }

    override fun `realmGet$bodyAll`(): String {
        return this._bodyAll
    }

    override fun `realmGet$id`(): Long {
        return this._id
    }

    /**
     * Primitive setters assign directly, with no range checks; any Long, including zero or a
     * negative number, is accepted.
     */
    override fun `realmSet$id`(id: Long) {
        this._id = id
    }

    override fun `realmGet$keyword`(): String {
        return this._keyword
    }

    override fun `realmGet$qbPage`(): Int {
        return this._qbPage
    }

    override fun `realmGet$environment`(): String {
        return this._environment
    }

    override fun `realmGet$questionCodePure`(): String {
        return this._questionCodePure
    }

    override fun `realmGet$isInadequate`(): Boolean {
        return this._isInadequate
    }

    override fun `realmGet$diagnosis`(): String {
        return this._diagnosis
    }

    override fun `realmGet$yearValidFlag`(): Boolean {
        return this._yearValidFlag
    }

    override fun `realmGet$categoryRank`(): Long {
        return this._categoryRank
    }

    override fun `realmGet$middleItemId`(): Long {
        return this._middleItemId
    }

    override fun `realmGet$qbChapter`(): String {
        return this._qbChapter
    }

    override fun `realmGet$answer`(): String {
        return this._answer
    }

    override fun `realmGet$smallItem`(): SmallItem? {
        return this._smallItem
    }

    override fun `realmGet$qbRank`(): Long {
        return this._qbRank
    }

    /**
     * String setters take String? to match the interface but apply !!, so passing null throws
     * NullPointerException and the previous value stays in place.
     */
    override fun `realmSet$classId`(classId: String?) {
        this._classId = classId!!
    }

    override fun `realmSet$suple`(suple: String?) {
        this._suple = suple!!
    }

    override fun `realmSet$rank`(rank: Long) {
        this._rank = rank
    }

    override fun `realmSet$envgroup`(envgroup: String?) {
        this._envgroup = envgroup!!
    }

    override fun `realmSet$qbChapter`(qbChapter: String?) {
        this._qbChapter = qbChapter!!
    }

    override fun `realmSet$questionCodePure`(questionCodePure: String?) {
        this._questionCodePure = questionCodePure!!
    }

    override fun `realmSet$yearValidFlag`(yearValidFlag: Boolean) {
        this._yearValidFlag = yearValidFlag
    }

    override fun `realmSet$categoryRank`(categoryRank: Long) {
        this._categoryRank = categoryRank
    }

    override fun `realmSet$keyword`(keyword: String?) {
        this._keyword = keyword!!
    }

    override fun `realmSet$basic`(basic: String?) {
        this._basic = basic!!
    }

    override fun `realmSet$environment`(environment: String?) {
        this._environment = environment!!
    }

    override fun `realmSet$bodyAll`(bodyAll: String?) {
        this._bodyAll = bodyAll!!
    }

    override fun `realmSet$diagnosis`(diagnosis: String?) {
        this._diagnosis = diagnosis!!
    }

    override fun `realmSet$comment`(comment: String?) {
        this._comment = comment!!
    }

    override fun `realmSet$isSearch`(isSearch: Boolean) {
        this._isSearch = isSearch
    }

    override fun `realmSet$answer`(answer: String?) {
        this._answer = answer!!
    }

    override fun `realmSet$isInadequate`(isInadequate: Boolean) {
        this._isInadequate = isInadequate
    }

    override fun `realmSet$point`(point: String?) {
        this._point = point!!
    }

    override fun `realmSet$middleItemId`(middleItemId: Long) {
        this._middleItemId = middleItemId
    }

    override fun `realmSet$correctRate`(correctRate: String?) {
        this._correctRate = correctRate!!
    }

    /**
     * The only reference setter; it stores the object or null exactly as given, with no copy.
     */
    override fun `realmSet$smallItem`(smallItem: SmallItem?) {
        this._smallItem = smallItem
    }

    override fun `realmSet$smallItemId`(smallItemId: String?) {
        this._smallItemId = smallItemId!!
    }

    override fun `realmSet$questionValidFlag`(questionValidFlag: Long) {
        this._questionValidFlag = questionValidFlag
    }

    override fun `realmSet$qbRank`(qbRank: Long) {
        this._qbRank = qbRank
    }

    override fun `realmSet$questionCode`(questionCode: String?) {
        this._questionCode = questionCode!!
    }

    override fun `realmSet$qbPage`(qbPage: Int) {
        this._qbPage = qbPage
    }
}
