/*
 * Writes a Question into an Android Parcel and rebuilds it, using Parceler's IdentityCollection so
 * that an instance reached twice in one parcel is written once and afterwards referenced by its
 * integer key. The wrapper class hands the Question to Android's Parcelable machinery, and
 * writeToParcel and CREATOR each start a fresh IdentityCollection before calling the static write
 * and read. write emits the key, then the nested SmallItem, then every field in a fixed order, and
 * read must consume them in exactly that order, so adding or moving a field means changing both
 * lists together.
 */
package com.nortafen.media.questionbank.data.realm

import android.os.Parcel
import android.os.Parcelable

import org.parceler.IdentityCollection
import org.parceler.ParcelWrapper
import org.parceler.ParcelerRuntimeException

/**
 * Carries a possibly null Question; getParcel returns the same reference, whether it was passed in
 * or rebuilt by CREATOR.
 */
class `Question$$Parcelable`(private val question: Question?): Parcelable, ParcelWrapper<Question> {

    override fun getParcel(): Question? = question

    /**
     * Zero tells Android the parcel holds no file descriptors.
     */
    override fun describeContents(): Int = 0


    /**
     * A new IdentityCollection on each call means shared-instance tracking covers only the objects
     * reached from this one Question.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        write(question, parcel, flags, IdentityCollection())
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<`Question$$Parcelable`> = object : Parcelable.Creator<`Question$$Parcelable`>
        {
            override fun createFromParcel(parcel: Parcel): `Question$$Parcelable` {
                return `Question$$Parcelable`(read(parcel, IdentityCollection()))
            }

            override fun newArray(size: Int): Array<`Question$$Parcelable`?> {
                return arrayOfNulls(size)
            }
        }

        @JvmStatic
        fun read(parcel: Parcel, identities: IdentityCollection): Question? {
            var question: Question?
            val id = parcel.readInt()
            // A key seen before returns the already built instance. A key that is seen but still
            // reserved means the object is requested while it is still being built, and that is
            // reported as a loop.
            if (identities.containsKey(id)) {
                if (identities.isReserved(id)) {
                    throw ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
                }
                question = identities.get<Question?>(id)
            } else {
                // The new Question is registered under a reserved slot before any field is read,
                // so the nested SmallItem read runs with it already registered; it is stored under
                // the parcel's key only after every field is read.
                val temp = identities.reserve()
                question = Question()
                identities.put(temp, question)
                // Order mirrors write exactly: after the key come the SmallItem's own data, then
                // qbRank as a Long, then questionCode, and so on.
                question.smallItem = `SmallItem$$Parcelable`.read(parcel, identities)
                question.qbRank = parcel.readLong()
                // readString()!! throws if the parcel holds a null string here, before the
                // setter's own null check runs.
                question.questionCode = parcel.readString()!!
                question.smallItemId = parcel.readString()!!
                question.questionValidFlag = parcel.readLong()
                question.suple = parcel.readString()!!
                question.point = parcel.readString()!!
                question.qbChapter = parcel.readString()!!
                question.classId = parcel.readString()!!
                // Booleans are sent as ints; only 1 reads back as true, and any other value reads
                // as false.
                question.isSearch = (parcel.readInt() == 1)
                question.middleItemId = parcel.readLong()
                question.rank = parcel.readLong()
                question.bodyAll = parcel.readString()!!
                question.id = parcel.readLong()
                question.keyword = parcel.readString()!!
                question.qbPage = parcel.readInt()
                question.isInadequate = (parcel.readInt() == 1)
                question.questionCodePure = parcel.readString()!!
                question.diagnosis = parcel.readString()!!
                question.yearValidFlag = (parcel.readInt() == 1)
                question.categoryRank = parcel.readLong()
                question.envgroup = parcel.readString()!!
                question.environment = parcel.readString()!!
                question.answer = parcel.readString()!!
                question.comment = parcel.readString()!!
                question.basic = parcel.readString()!!
                question.correctRate = parcel.readString()!!
                identities.put(id, question)
            }
            return question
        }

        @JvmStatic
        fun write(question: Question?, parcel: Parcel, flags: Int, identities: IdentityCollection) {
            // getKey gives -1 for an object not yet written. Any other value is a back-reference,
            // so only the key is written; a Question reached a second time writes just its earlier
            // key.
            val id = identities.getKey(question)
            if (id != -1) {
                parcel.writeInt(id)
            } else {
                // put assigns a new key and returns it; writing it first lets read check identity
                // before consuming any fields.
                parcel.writeInt(identities.put(question))
                // The SmallItem is written with the same identities, so objects already written in
                // this parcel are known to its write as well.
                `SmallItem$$Parcelable`.write(question!!.smallItem, parcel, flags, identities)
                parcel.writeLong(question.qbRank)
                parcel.writeString(question.questionCode)
                parcel.writeString(question.smallItemId)
                parcel.writeLong(question.questionValidFlag)
                parcel.writeString(question.suple)
                parcel.writeString(question.point)
                parcel.writeString(question.qbChapter)
                parcel.writeString(question.classId)
                parcel.writeInt(if (question.isSearch) 1 else 0)
                parcel.writeLong(question.middleItemId)
                parcel.writeLong(question.rank)
                parcel.writeString(question.bodyAll)
                parcel.writeLong(question.id)
                parcel.writeString(question.keyword)
                parcel.writeInt(question.qbPage)
                parcel.writeInt(if (question.isInadequate) 1 else 0)
                parcel.writeString(question.questionCodePure)
                parcel.writeString(question.diagnosis)
                parcel.writeInt(if (question.yearValidFlag) 1 else 0)
                parcel.writeLong(question.categoryRank)
                parcel.writeString(question.envgroup)
                parcel.writeString(question.environment)
                parcel.writeString(question.answer)
                parcel.writeString(question.comment)
                parcel.writeString(question.basic)
                parcel.writeString(question.correctRate)
            }
        }
    }
}
