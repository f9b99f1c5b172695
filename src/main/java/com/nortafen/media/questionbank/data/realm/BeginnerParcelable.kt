/*
 * Wraps a Beginner so it can travel as an Android Parcelable. writeToParcel and CREATOR each start
 * a fresh IdentityCollection and call write or read, so identities only span one parcel. write
 * emits an identity int and, only for an object's first occurrence, its fields; read consumes them
 * in that same order. An object that appears twice in one parcel is written once and read back as
 * one shared instance.
 */
package com.nortafen.media.questionbank.data.realm

import android.os.Parcel
import android.os.Parcelable
import org.parceler.IdentityCollection
import org.parceler.ParcelWrapper
import org.parceler.ParcelerRuntimeException

class `Beginner$$Parcelable`(private val beginner: Beginner) : Parcelable, ParcelWrapper<Beginner> {

    override fun getParcel(): Beginner {
        return beginner
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        `Beginner$$Parcelable`.write(beginner, parcel, flags, IdentityCollection())
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<`Beginner$$Parcelable`> = object : Parcelable.Creator<`Beginner$$Parcelable`> {
            override fun createFromParcel(parcel: Parcel): `Beginner$$Parcelable` {
                return `Beginner$$Parcelable`(
                    `Beginner$$Parcelable`.read(
                        parcel,
                        IdentityCollection()
                    )
                )
            }


            override fun newArray(size: Int): Array<`Beginner$$Parcelable`?> {
                return arrayOfNulls(size)
            }
        }

        @JvmStatic
        fun read(parcel: Parcel, identityMap: IdentityCollection): Beginner {
            var beginner: Beginner
            val id = parcel.readInt()

            if (identityMap.containsKey(id)) {
                // A key that is only reserved, with no finished object yet, means the stream
                // refers back to an object still being built, so reading stops with an exception.
                return if (identityMap.isReserved(id)) {
                    throw ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
                } else {
                    identityMap.get<Beginner>(id)
                }
            }
            val nextId = identityMap.reserve()
            beginner = Beginner()
            // The new object is registered before the nested Question is read, so a reference back
            // to it from inside that Question resolves to this instance.
            identityMap.put(nextId, beginner)
            beginner.question =
                `Question$$Parcelable`.read(parcel, identityMap)
            beginner.middleItemId = parcel.readInt()
            beginner.rank = parcel.readLong()
            beginner.id = parcel.readLong()
            // Stores the object under the key read from the stream, so later occurrences of that
            // key return it.
            identityMap.put(id, beginner)
            return beginner
        }

        @JvmStatic
        fun write(beginner: Beginner, parcel: Parcel, flags: Int, identityMap: IdentityCollection) {
            // getKey returns -1 when this object has not yet been written into this parcel.
            val identity = identityMap.getKey(beginner)
            if (identity != -1) {
                parcel.writeInt(identity)
            } else {
                parcel.writeInt(identityMap.put(beginner))

                // Must stay in the order read consumes: question, middleItemId, rank, id.
                `Question$$Parcelable`.write(beginner.question, parcel, flags, identityMap)
                parcel.writeInt(beginner.middleItemId)
                parcel.writeLong(beginner.rank)
                parcel.writeLong(beginner.id)
            }
        }
    }
}
