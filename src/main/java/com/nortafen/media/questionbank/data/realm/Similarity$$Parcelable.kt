/*
 * Parcels a Similarity for Android by writing a key and then, unless that key was already written,
 * originalQuestion and question through the Question parceler, followed by middleItemId, rank and
 * id. read mirrors this sequence and rebuilds the object, sharing its IdentityCollection with the
 * nested Question reads. The layout matches the SelectSimilarity parceler field for field, but the
 * two classes are separate and each must be edited on its own.
 */
package com.nortafen.media.questionbank.data.realm

import android.os.Parcel
import android.os.Parcelable

import org.parceler.ParcelWrapper
import org.parceler.ParcelerRuntimeException
import org.parceler.IdentityCollection

class `Similarity$$Parcelable`(private val parcel: Similarity) :
    Parcelable, ParcelWrapper<Similarity> {

    override fun getParcel(): Similarity = parcel

    override fun describeContents(): Int = 0

    /**
     * Each top-level write starts with a new IdentityCollection, so separate parcels never share one.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = write(parcel, dest, flags, IdentityCollection())

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<`Similarity$$Parcelable`> =
            object : Parcelable.Creator<`Similarity$$Parcelable`> {

                override fun createFromParcel(source: Parcel): `Similarity$$Parcelable` =
                    `Similarity$$Parcelable`(read(source, IdentityCollection()))

                override fun newArray(size: Int): Array<`Similarity$$Parcelable`?> = arrayOfNulls(size)
            }

        @JvmStatic
        fun read(source: Parcel, identityMap: IdentityCollection): Similarity {
            val id = source.readInt()

            // A key already in the map is one of two things. A finished Similarity is returned
            // as-is so shared references stay shared. A reserved slot signals a loop that cannot
            // be resolved.
            if (identityMap.containsKey(id)) {
                if (identityMap.isReserved(id)) {
                    throw ParcelerRuntimeException(
                        "An instance loop was detected whild building Parcelable and deseralization "
                                + "cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory."
                    )
                } else {
                    return identityMap.get<Similarity>(id)
                }
            } else {
                val reservedId = identityMap.reserve()

                // The instance is registered before any Question is read. A nested read that meets
                // this Similarity's key then receives this object rather than a fresh copy.
                val similarity = Similarity()
                identityMap.put(reservedId, similarity)

                similarity.originalQuestion = `Question$$Parcelable`.read(source, identityMap)
                similarity.question = `Question$$Parcelable`.read(
                    source, identityMap
                )
                similarity.middleItemId = source.readInt()
                similarity.rank = source.readLong()
                similarity.id = source.readLong()

                // Passed under id only once every field is set; the earlier call used reservedId.
                identityMap.put(id, similarity)

                return similarity
            }
        }

        @JvmStatic
        fun write(similarity: Similarity, dest: Parcel, flags: Int, identityMap: IdentityCollection) {
            // A Similarity seen earlier in the same write pass gets only its key. For example, a
            // list holding it twice writes the fields once.
            val id = identityMap.getKey(similarity)
            if (id != -1) {
                dest.writeInt(id)
            } else {
                dest.writeInt(identityMap.put(similarity))
                `Question$$Parcelable`.write(similarity.originalQuestion, dest, flags, identityMap)

                `Question$$Parcelable`.write(similarity.question, dest, flags, identityMap)
                dest.writeInt(similarity.middleItemId)
                dest.writeLong(similarity.rank)
                dest.writeLong(similarity.id)
            }
        }
    }
}
