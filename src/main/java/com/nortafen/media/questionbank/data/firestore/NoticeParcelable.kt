package com.nortafen.media.questionbank.data.firestore

import android.os.Parcel
import android.os.Parcelable

import org.parceler.G_2
import org.parceler.ParcelerRuntimeException
import org.parceler.a_2

class `Notice$$Parcelable`(private val notice: Notice? ) : Parcelable, G_2<Notice> {

    override fun getParcel(): Notice? = notice

    override fun describeContents(): Int = 0

   override fun writeToParcel(dest: Parcel, flags: Int) = write(notice, dest, flags, a_2())


    companion object {

        @JvmStatic
        fun write(notice: Notice?, dest: Parcel, flags: Int, identityRepository: a_2) {
            // When c gives anything but -1, only that int is written.
            val existingId = identityRepository.c(notice)
            if (existingId != -1) {
                dest.writeInt(existingId)
                return
            }
            // A null notice that gets past the check above throws here.
            dest.writeInt(identityRepository.e(notice!!))
            // Order is postDate, documentId, body, title, url, not constructor order; read must
            // match it exactly.
            dest.writeString(notice.postDate)
            dest.writeString(notice.documentId)
            dest.writeString(notice.body)
            dest.writeString(notice.title)
            dest.writeString(notice.url)
        }
        @JvmStatic
        fun read(dest: Parcel, identityRepository: a_2) : Notice?{
            var notice: Notice? = null
            val id = dest.readInt()
            // When a(id) is true only the id is consumed, matching write's id-only branch.
            if (identityRepository.a(id)) {
                if (identityRepository.d(id)) {
                    throw ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
                }
                notice = identityRepository.b(id) as Notice?
            } else {
                // Reserve an id first so references met while reading resolve to this instance
                val tempId = identityRepository.e(a_2.b)
                notice = Notice()
                identityRepository.f(tempId, notice)
                // Reads mirror write; since all five are strings, swapping two lines exchanges
                // values without any error.
                notice.postDate = dest.readString()
                notice.documentId = dest.readString()
                notice.body = dest.readString()
                notice.title = dest.readString()
                notice.url = dest.readString()
                identityRepository.f(id, notice)
            }
            return notice
        }
        @JvmField
        val CREATOR: Parcelable.Creator<`Notice$$Parcelable`> = object : Parcelable.Creator<`Notice$$Parcelable`>{
            override fun createFromParcel(source: Parcel): `Notice$$Parcelable` = `Notice$$Parcelable`(read(source, a_2()))
           override fun newArray(size: Int): Array<`Notice$$Parcelable`?> = arrayOfNulls(size)
        }
    }
}
