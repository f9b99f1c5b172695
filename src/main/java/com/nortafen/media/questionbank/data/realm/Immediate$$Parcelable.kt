package com.nortafen.media.questionbank.data.realm

import android.os.Parcel
import android.os.Parcelable

import org.parceler.G_2
import org.parceler.ParcelerRuntimeException
import org.parceler.a_2

/**
 * Parcelable wrapper for one Immediate. The layout is defined only by read and write below, so the
 * two must change together.
 */
class `Immediate$$Parcelable`(private val parcel: Immediate) : Parcelable, G_2<Immediate> {

    override fun getParcel(): Immediate = parcel

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = write(parcel, dest, flags, a_2())

    companion object {
        // Android finds CREATOR as a static field, so @JvmField has to stay.
        @JvmField
        val CREATOR: Parcelable.Creator<`Immediate$$Parcelable`> =
            object : Parcelable.Creator<`Immediate$$Parcelable`> {

                override fun createFromParcel(source: Parcel): `Immediate$$Parcelable` =
                    `Immediate$$Parcelable`(read(source, a_2()))

                override fun newArray(size: Int): Array<`Immediate$$Parcelable`?> = arrayOfNulls(size)
            }

        @JvmStatic
        fun read(source: Parcel, identityMap: a_2): Immediate {
            val id = source.readInt()

            // The two checks on id choose one of three paths: throw on an instance loop, return an
            // earlier instance, or read the full body.
            if (identityMap.a(id)) {
                if (identityMap.d(id)) {
                    throw ParcelerRuntimeException(
                        "An instance loop was detected whild building Parcelable and deseralization "
                                + "cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory."
                    )
                } else {
                    return identityMap.b(id) as Immediate
                }
            } else {
                val `val` = identityMap.e(a_2.b)

                val image = Immediate()
                identityMap.f(`val`, image)

                // The read order must mirror write: question, rank, id, category. Swapping two
                // longs silently mixes up values instead of failing.
                image.question = `Question$$Parcelable`.read(
                    source, identityMap
                )
                image.rank = source.readLong()
                image.id = source.readLong()
                image.category = source.readLong()
                identityMap.f(id, image)

                return image
            }
        }

        @JvmStatic
        fun write(image: Immediate, dest: Parcel, flags: Int, identityMap: a_2) {

            // Any result other than -1 writes only that int and no fields. read must take the same
            // short path.
            val id = identityMap.c(image)
            if (id != -1) {
                dest.writeInt(id)
            } else {
                dest.writeInt(identityMap.e(image))
                `Question$$Parcelable`.write(image.question, dest, flags, identityMap)

                dest.writeLong(image.rank)
                dest.writeLong(image.id)
                dest.writeLong(image.category)
            }
        }
    }
}
