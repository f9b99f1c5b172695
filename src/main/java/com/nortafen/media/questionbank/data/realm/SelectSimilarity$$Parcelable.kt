package com.nortafen.media.questionbank.data.realm

import android.os.Parcel
import android.os.Parcelable

import org.parceler.G_2
import org.parceler.ParcelerRuntimeException
import org.parceler.a_2

/**
 * Same layout as Similarity: originalQuestion, question, middleItemId, rank, id. The types are
 * separate, so a change to one doesn't carry over.
 */
class `SelectSimilarity$$Parcelable`(private val parcel: SelectSimilarity) : Parcelable,
    G_2<SelectSimilarity> {

    override fun getParcel(): SelectSimilarity = parcel

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = write(parcel, dest, flags, a_2())

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<`SelectSimilarity$$Parcelable`> =
            object : Parcelable.Creator<`SelectSimilarity$$Parcelable`> {

                override fun createFromParcel(source: Parcel): `SelectSimilarity$$Parcelable` =
                    `SelectSimilarity$$Parcelable`(read(source, a_2()))

                override fun newArray(size: Int): Array<`SelectSimilarity$$Parcelable`?> =
                    arrayOfNulls(size)
            }

        @JvmStatic
        fun read(source: Parcel, identityMap: a_2): SelectSimilarity {
            val id = source.readInt()
            // If both checks pass, reading stops with an exception instead of returning a
            // half-built object.
            if (identityMap.a(id)) {
                if (identityMap.d(id)) {
                    throw ParcelerRuntimeException(
                        "An instance loop was detected whild building Parcelable and deseralization "
                                + "cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory."
                    )
                } else {
                    return identityMap.b(id) as SelectSimilarity
                }
            } else {
                // image is passed under `val` before either Question is read, and under id only
                // after every field is set.
                val `val` = identityMap.e(a_2.b)

                val image = SelectSimilarity()
                identityMap.f(`val`, image)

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
                identityMap.f(id, image)

                return image
            }
        }

        @JvmStatic
        fun write(image: SelectSimilarity, dest: Parcel, flags: Int, identityMap: a_2) {
            val id = identityMap.c(image)
            if (id != -1) {
                dest.writeInt(id)
            } else {
                dest.writeInt(identityMap.e(image))

                `Question$$Parcelable`.write(image.originalQuestion, dest, flags, identityMap)
                `Question$$Parcelable`.write(image.question, dest, flags, identityMap)
                dest.writeInt(image.middleItemId)
                dest.writeLong(image.rank)
                dest.writeLong(image.id)
            }
        }
    }
}
