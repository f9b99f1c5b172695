/*
 * Wraps an Immediate so Android can carry it in a Parcel, flattening its nested Question and three
 * Long fields. writeToParcel and CREATOR each start a fresh IdentityCollection and hand it to
 * write or read, which walk the fields in the same order. The collection maps each object to an
 * int key. An Immediate met twice is written once and later stood in for by its key, and read
 * turns that key back into the one instance it already built.
 */
package com.nortafen.media.questionbank.data.realm

import android.os.Parcel
import android.os.Parcelable

import org.parceler.ParcelWrapper
import org.parceler.ParcelerRuntimeException
import org.parceler.IdentityCollection

class `Immediate$$Parcelable`(private val parcel: Immediate) : Parcelable, ParcelWrapper<Immediate> {

    override fun getParcel(): Immediate = parcel

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = write(parcel, dest, flags, IdentityCollection())

    companion object {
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

            // A known key means this object was already met during this read. If that key is still
            // reserved, the object's construction never finished, so the stream cannot be resolved
            // and read throws.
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
                val reservedId = identityMap.reserve()

                // The empty instance is registered before Question is read. Any nested read that
                // meets this object's key then gets this same instance instead of building a
                // second one.
                val immediate = Immediate()
                identityMap.put(reservedId, immediate)

                immediate.question = `Question$$Parcelable`.read(
                    source, identityMap
                )
                immediate.rank = source.readLong()
                immediate.id = source.readLong()
                immediate.category = source.readLong()
                identityMap.put(id, immediate)

                return immediate
            }
        }

        @JvmStatic
        fun write(immediate: Immediate, dest: Parcel, flags: Int, identityMap: IdentityCollection) {

            val id = identityMap.getKey(immediate)
            if (id != -1) {
                // Only the key is written, with no fields. For example, if one Immediate appears
                // twice, the second write emits just its key, say 3, and read returns the first
                // instance for 3.
                dest.writeInt(id)
            } else {
                dest.writeInt(identityMap.put(immediate))
                `Question$$Parcelable`.write(immediate.question, dest, flags, identityMap)

                dest.writeLong(immediate.rank)
                dest.writeLong(immediate.id)
                dest.writeLong(immediate.category)
            }
        }
    }
}
