/*
 * Moves a SelectSimilarity through an Android Parcel. write emits its key, then both nested
 * Questions through the Question parceler, then middleItemId, rank and id, and read consumes them
 * in exactly that order. One IdentityCollection, created by writeToParcel or CREATOR, is passed
 * into the nested Question calls, so keys stay consistent across the whole object graph. Any
 * change to the field order must be made in read and write together.
 */
package com.nortafen.media.questionbank.data.realm

import android.os.Parcel
import android.os.Parcelable

import org.parceler.ParcelWrapper
import org.parceler.ParcelerRuntimeException
import org.parceler.IdentityCollection

class `SelectSimilarity$$Parcelable`(private val parcel: SelectSimilarity) : Parcelable,
    ParcelWrapper<SelectSimilarity> {

    override fun getParcel(): SelectSimilarity = parcel

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = write(parcel, dest, flags, IdentityCollection())

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<`SelectSimilarity$$Parcelable`> =
            object : Parcelable.Creator<`SelectSimilarity$$Parcelable`> {

                override fun createFromParcel(source: Parcel): `SelectSimilarity$$Parcelable` =
                    `SelectSimilarity$$Parcelable`(read(source, IdentityCollection()))

                override fun newArray(size: Int): Array<`SelectSimilarity$$Parcelable`?> =
                    arrayOfNulls(size)
            }

        @JvmStatic
        fun read(source: Parcel, identityMap: IdentityCollection): SelectSimilarity {
            val id = source.readInt()
            // A reserved key means an object refers back to one whose reading has not finished.
            // This parceler cannot build that, so it throws.
            if (identityMap.containsKey(id)) {
                if (identityMap.isReserved(id)) {
                    throw ParcelerRuntimeException(
                        "An instance loop was detected whild building Parcelable and deseralization "
                                + "cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory."
                    )
                } else {
                    return identityMap.get<SelectSimilarity>(id)
                }
            } else {
                // The entity is passed under reservedId before either Question is read, and under id only
                // after every field is set.
                val reservedId = identityMap.reserve()

                val selectSimilarity = SelectSimilarity()
                identityMap.put(reservedId, selectSimilarity)

                // originalQuestion must be read before question because write emits them in that
                // order. Swapping either side would hand each property the other's data.
                selectSimilarity.originalQuestion = `Question$$Parcelable`.read(
                    source, identityMap
                )
                selectSimilarity.question = `Question$$Parcelable`.read(
                    source, identityMap
                )
                // middleItemId is an Int, so it uses readInt, while rank and id use readLong.
                // Mixing these widths would shift every later read.
                selectSimilarity.middleItemId = source.readInt()
                selectSimilarity.rank = source.readLong()
                selectSimilarity.id = source.readLong()
                identityMap.put(id, selectSimilarity)

                return selectSimilarity
            }
        }

        @JvmStatic
        fun write(selectSimilarity: SelectSimilarity, dest: Parcel, flags: Int, identityMap: IdentityCollection) {
            val id = identityMap.getKey(selectSimilarity)
            if (id != -1) {
                dest.writeInt(id)
            } else {
                dest.writeInt(identityMap.put(selectSimilarity))

                `Question$$Parcelable`.write(selectSimilarity.originalQuestion, dest, flags, identityMap)
                `Question$$Parcelable`.write(selectSimilarity.question, dest, flags, identityMap)
                dest.writeInt(selectSimilarity.middleItemId)
                dest.writeLong(selectSimilarity.rank)
                dest.writeLong(selectSimilarity.id)
            }
        }
    }
}
