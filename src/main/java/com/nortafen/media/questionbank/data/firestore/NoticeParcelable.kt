/*
 * Wraps a Notice so it can travel in an Android Parcel, writing and reading its five strings in
 * one fixed order. An IdentityCollection shared across one pass maps each instance to an int id.
 * An instance seen again is written as that id alone, and reading it back returns the first
 * object. The CREATOR starts each read with a fresh collection.
 */
package com.nortafen.media.questionbank.data.firestore

import android.os.Parcel
import android.os.Parcelable

import org.parceler.IdentityCollection
import org.parceler.ParcelerRuntimeException
import org.parceler.ParcelWrapper

class `Notice$$Parcelable`(private val notice: Notice? ) : Parcelable, ParcelWrapper<Notice> {

    override fun getParcel(): Notice? = notice

    override fun describeContents(): Int = 0

   override fun writeToParcel(dest: Parcel, flags: Int) = write(notice, dest, flags, IdentityCollection())


    companion object {

        @JvmStatic
        fun write(notice: Notice?, dest: Parcel, flags: Int, identityRepository: IdentityCollection) {
            // When getKey gives anything but -1, only that int is written.
            val existingId = identityRepository.getKey(notice)
            if (existingId != -1) {
                dest.writeInt(existingId)
                return
            }
            // The id is written before the fields so read can check it first.
            dest.writeInt(identityRepository.put(notice!!))
            // This order (postDate, documentId, body, title, url) differs from the constructor's
            // order. It must still match read exactly, because strings are consumed by position.
            dest.writeString(notice.postDate)
            dest.writeString(notice.documentId)
            dest.writeString(notice.body)
            dest.writeString(notice.title)
            dest.writeString(notice.url)
        }
        @JvmStatic
        fun read(source: Parcel, identityRepository: IdentityCollection) : Notice?{
            var notice: Notice? = null
            val id = source.readInt()
            // When containsKey(id) is true only the id is consumed, matching write's id-only branch.
            if (identityRepository.containsKey(id)) {
                if (identityRepository.isReserved(id)) {
                    throw ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
                }
                notice = identityRepository.get<Notice?>(id)
            } else {
                // Reserve an id first so references met while reading resolve to this instance
                val tempId = identityRepository.reserve()
                notice = Notice()
                identityRepository.put(tempId, notice)
                // These reads mirror write's order. For example, swapping body and title here
                // would put each notice's title into body.
                notice.postDate = source.readString()
                notice.documentId = source.readString()
                notice.body = source.readString()
                notice.title = source.readString()
                notice.url = source.readString()
                // Maps the id that was written to the finished notice, so a later id-only entry in
                // the same pass resolves to this object.
                identityRepository.put(id, notice)
            }
            return notice
        }
        @JvmField
        val CREATOR: Parcelable.Creator<`Notice$$Parcelable`> = object : Parcelable.Creator<`Notice$$Parcelable`>{
            // Each parcel is read with its own new IdentityCollection, so ids do not carry over
            // between parcels.
            override fun createFromParcel(source: Parcel): `Notice$$Parcelable` = `Notice$$Parcelable`(read(source, IdentityCollection()))
           override fun newArray(size: Int): Array<`Notice$$Parcelable`?> = arrayOfNulls(size)
        }
    }
}
