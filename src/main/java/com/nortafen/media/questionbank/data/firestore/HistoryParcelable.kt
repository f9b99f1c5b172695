/*
 * Wraps a History so it can travel in an Android Parcel, writing and reading answerStatus, answer,
 * questionCode and updateAt in one fixed order. An IdentityCollection shared across one write or
 * read pass maps instances to int ids. An instance already written is sent as its id alone, and
 * reading that id returns the same object. CREATOR begins each top-level read with a fresh
 * collection.
 */
package com.nortafen.media.questionbank.data.firestore

import android.os.Parcel
import android.os.Parcelable

import java.util.Date

import org.parceler.IdentityCollection
import org.parceler.ParcelerRuntimeException
import org.parceler.ParcelWrapper

class `History$$Parcelable`(private val history: History?) : Parcelable, ParcelWrapper<History> {

    override fun getParcel(): History? = history

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = write(history, dest, flags, IdentityCollection())

    companion object {

        @JvmStatic
        fun write(history: History?, dest: Parcel, flags: Int, identityRepository: IdentityCollection) {
            // When getKey gives anything but -1, only that int is written and the fields are skipped.
            val existingId = identityRepository.getKey(history)
            if (existingId != -1) {
                dest.writeInt(existingId)
                return
            }
            // The new id goes ahead of the fields so read can look it up first. The field order
            // below must match read's order exactly, since Parcel values are read by position, not
            // by name.
            dest.writeInt(identityRepository.put(history!!))
            dest.writeInt(history.answerStatus)
            dest.writeString(history.answer)
            dest.writeString(history.questionCode)
            // Date is written through Java serialization, so a null updateAt is read back as null.
            dest.writeSerializable(history.updateAt)
        }
        @JvmStatic
        fun read(source: Parcel, identityRepository: IdentityCollection) : History? {
            var history: History? = null
            val id = source.readInt()
            // When containsKey(id) is true only the id is consumed, matching write's id-only branch.
            if (identityRepository.containsKey(id)) {
                if (identityRepository.isReserved(id)) {
                    throw ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
                }
                history = identityRepository.get<History?>(id)
            } else {
                // Reserve an id first so references met while reading resolve to this instance
                val tempId = identityRepository.reserve()
                // A fresh History fills each field in the same order write used, so a change to
                // one method must be made to the other too.
                history = History()
                identityRepository.put(tempId, history)
                history.answerStatus = source.readInt()
                history.answer = source.readString()
                history.questionCode = source.readString()
                history.updateAt = source.readSerializable() as Date?
                identityRepository.put(id, history)
            }
            return history
        }
        @JvmField val CREATOR: Parcelable.Creator<`History$$Parcelable`> = object : Parcelable.Creator<`History$$Parcelable`> {
            override fun createFromParcel(source: Parcel) : `History$$Parcelable` {
                // A new IdentityCollection per parcel means ids from one parcel never resolve to
                // objects from another.
                return `History$$Parcelable`(read(source, IdentityCollection()))
            }
            override fun newArray(size: Int): Array<`History$$Parcelable`?> = arrayOfNulls(size)
        }
    }
}
