package com.nortafen.media.questionbank.data.realm

import android.os.Parcel
import android.os.Parcelable

import org.parceler.ParcelWrapper
import org.parceler.ParcelerRuntimeException
import org.parceler.IdentityCollection

/**
 * Same layout as Similarity: originalQuestion, question, middleItemId, rank, id. The types are
 * separate, so a change to one doesn't carry over.
 */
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
            // If both checks pass, reading stops with an exception instead of returning a
            // half-built object.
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
                // image is passed under `val` before either Question is read, and under id only
                // after every field is set.
                val `val` = identityMap.reserve()

                val image = SelectSimilarity()
                identityMap.put(`val`, image)

                // Both questions share the caller's identityMap and must be read in the same order
                // write sends them.
                image.originalQuestion = `Question$$Parcelable`.read(
                    source, identityMap
                )
                image.question = `Question$$Parcelable`.read(
                    source, identityMap
                )
                // One int, then two longs. Reordering these shifts every later value.
                image.middleItemId = source.readInt()
                image.rank = source.readLong()
                image.id = source.readLong()
                identityMap.put(id, image)

                return image
            }
        }

        @JvmStatic
        fun write(image: SelectSimilarity, dest: Parcel, flags: Int, identityMap: IdentityCollection) {
            val id = identityMap.getKey(image)
            if (id != -1) {
                dest.writeInt(id)
            } else {
                dest.writeInt(identityMap.put(image))

                `Question$$Parcelable`.write(image.originalQuestion, dest, flags, identityMap)
                `Question$$Parcelable`.write(image.question, dest, flags, identityMap)
                dest.writeInt(image.middleItemId)
                dest.writeLong(image.rank)
                dest.writeLong(image.id)
            }
        }
    }
}
