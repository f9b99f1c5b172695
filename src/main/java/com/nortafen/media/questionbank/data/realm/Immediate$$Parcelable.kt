package com.nortafen.media.questionbank.data.realm

import android.os.Parcel
import android.os.Parcelable

import org.parceler.ParcelWrapper
import org.parceler.ParcelerRuntimeException
import org.parceler.IdentityCollection

/**
 * Parcelable wrapper for one Immediate. The layout is defined only by read and write below, so the
 * two must change together.
 */
class `Immediate$$Parcelable`(private val parcel: Immediate) : Parcelable, ParcelWrapper<Immediate> {

    override fun getParcel(): Immediate = parcel

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = write(parcel, dest, flags, IdentityCollection())

    companion object {
        // Android finds CREATOR as a static field, so @JvmField has to stay.
        @JvmField
        val CREATOR: Parcelable.Creator<`Immediate$$Parcelable`> =
            object : Parcelable.Creator<`Immediate$$Parcelable`> {

                override fun createFromParcel(source: Parcel): `Immediate$$Parcelable` =
                    `Immediate$$Parcelable`(read(source, IdentityCollection()))

                override fun newArray(size: Int): Array<`Immediate$$Parcelable`?> = arrayOfNulls(size)
            }

        @JvmStatic
        fun read(source: Parcel, identityMap: IdentityCollection): Immediate {
            val id = source.readInt()

            // The two checks on id choose one of three paths: throw on an instance loop, return an
            // earlier instance, or read the full body.
            if (identityMap.containsKey(id)) {
                if (identityMap.isReserved(id)) {
                    throw ParcelerRuntimeException(
                        "An instance loop was detected whild building Parcelable and deseralization "
                                + "cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory."
                    )
                } else {
                    return identityMap.get<Immediate>(id)
                }
            } else {
                val `val` = identityMap.reserve()

                val image = Immediate()
                identityMap.put(`val`, image)

                // The read order must mirror write: question, rank, id, category. Swapping two
                // longs silently mixes up values instead of failing.
                image.question = `Question$$Parcelable`.read(
                    source, identityMap
                )
                image.rank = source.readLong()
                image.id = source.readLong()
                image.category = source.readLong()
                identityMap.put(id, image)

                return image
            }
        }

        @JvmStatic
        fun write(image: Immediate, dest: Parcel, flags: Int, identityMap: IdentityCollection) {

            // Any result other than -1 writes only that int and no fields. read must take the same
            // short path.
            val id = identityMap.getKey(image)
            if (id != -1) {
                dest.writeInt(id)
            } else {
                dest.writeInt(identityMap.put(image))
                `Question$$Parcelable`.write(image.question, dest, flags, identityMap)

                dest.writeLong(image.rank)
                dest.writeLong(image.id)
                dest.writeLong(image.category)
            }
        }
    }
}
