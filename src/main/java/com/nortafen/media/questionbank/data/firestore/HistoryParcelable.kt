package com.nortafen.media.questionbank.data.firestore

import android.os.Parcel
import android.os.Parcelable

import java.util.Date

import org.parceler.G_2
import org.parceler.ParcelerRuntimeException
import org.parceler.a_2

class `History$$Parcelable`(private val history: History?) : Parcelable, G_2<History> {

    override fun getParcel(): History? = history

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = write(history, dest, flags, a_2())

    companion object {

        @JvmStatic
        fun write(history: History?, dest: Parcel, flags: Int, identityRepository: a_2) {
            // When c gives anything but -1, only that int is written and the fields are skipped.
            val existingId = identityRepository.c(history)
            if (existingId != -1) {
                dest.writeInt(existingId)
                return
            }
            // A null history that gets past the check above throws here.
            dest.writeInt(identityRepository.e(history!!))
            // Fields go out as int, string, string, serializable; read must take them in this same
            // order.
            dest.writeInt(history.answerStatus)
            dest.writeString(history.answer)
            dest.writeString(history.questionCode)
            dest.writeSerializable(history.updateAt)
        }
        @JvmStatic
        fun read(dest: Parcel, identityRepository: a_2) : History? {
            var history: History? = null
            val id = dest.readInt()
            // When a(id) is true only the id is consumed, matching write's id-only branch.
            if (identityRepository.a(id)) {
                if (identityRepository.d(id)) {
                    throw ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
                }
                history = identityRepository.b(id) as History?
            } else {
                // Reserve an id first so references met while reading resolve to this instance
                val tempId = identityRepository.e(a_2.b)
                history = History()
                identityRepository.f(tempId, history)
                history.answerStatus = dest.readInt()
                history.answer = dest.readString()
                history.questionCode = dest.readString()
                // A null updateAt written by writeSerializable reads back as null.
                history.updateAt = dest.readSerializable() as Date?
                identityRepository.f(id, history)
            }
            return history
        }
        // Android finds the creator through a static CREATOR field, which @JvmField exposes.
        @JvmField val CREATOR: Parcelable.Creator<`History$$Parcelable`> = object : Parcelable.Creator<`History$$Parcelable`> {
            override fun createFromParcel(source: Parcel) : `History$$Parcelable` {
                return `History$$Parcelable`(read(source, a_2()))
            }
            override fun newArray(size: Int): Array<`History$$Parcelable`?> = arrayOfNulls(size)
        }
    }
}
