/*
 * Lets an Examination travel as an Android Parcelable. write puts an identity int into the parcel
 * and, for the first occurrence only, three strings and three longs; read takes them back in the
 * same order. The IdentityCollection that writeToParcel and CREATOR create for each call means a
 * repeated Examination is written once and read back as one instance.
 */
package com.nortafen.media.questionbank.data.realm

import android.os.Parcel
import android.os.Parcelable
import org.parceler.IdentityCollection
import org.parceler.ParcelWrapper
import org.parceler.ParcelerRuntimeException

class `Examination$$Parcelable`(private val examination: Examination) : Parcelable, ParcelWrapper<Examination> {

    override fun getParcel(): Examination {
        return examination
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        `Examination$$Parcelable`.write(examination, parcel, flags, IdentityCollection())
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<`Examination$$Parcelable`> = object : Parcelable.Creator<`Examination$$Parcelable`> {
            override fun createFromParcel(parcel: Parcel): `Examination$$Parcelable` {
                return `Examination$$Parcelable`(`Examination$$Parcelable`.read(parcel, IdentityCollection()))
            }


            override fun newArray(size: Int): Array<`Examination$$Parcelable`?> {
                return arrayOfNulls(size)
            }
        }

        @JvmStatic
        fun read(parcel: Parcel, identityMap: IdentityCollection): Examination {
            var examination: Examination
            // Example: the stream holds 3 followed by fields. If 3 is not yet in the map, a new
            // object is built; if an earlier read already stored 3, that object is returned and no
            // fields are consumed.
            val id = parcel.readInt()

            if (identityMap.containsKey(id)) {
                // A reserved key with no object behind it marks a reference loop, and reading
                // stops with ParcelerRuntimeException.
                return if (identityMap.isReserved(id)) {
                    throw ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
                } else {
                    identityMap.get<Examination>(id)
                }
            }
            val nextId = identityMap.reserve()
            examination = Examination()
            // Registered under a reserved key before its fields are read, the same order the other
            // wrappers keep.
            identityMap.put(nextId, examination)
            // Reads number, year, numberTitle, rank, id and yearTitle exactly as write emits them;
            // moving one call on either side shifts every later value.
            examination.number = parcel.readString()!!
            examination.year = parcel.readLong()
            examination.numberTitle = parcel.readString()!!
            examination.rank = parcel.readLong()
            examination.id = parcel.readLong()
            examination.yearTitle = parcel.readString()!!
            // Registers the object under the stream's key so repeated references resolve to it.
            identityMap.put(id, examination)
            return examination
        }

        @JvmStatic
        fun write(examination: Examination, parcel: Parcel, flags: Int, identityMap: IdentityCollection) {
            val identity = identityMap.getKey(examination)
            if (identity != -1) {
                parcel.writeInt(identity)
            } else {
                // put assigns the next key and returns it, and that key is written as the identity
                // before the fields.
                parcel.writeInt(identityMap.put(examination))

                // This order must match read: number, year, numberTitle, rank, id, yearTitle.
                parcel.writeString(examination.number)
                parcel.writeLong(examination.year)
                parcel.writeString(examination.numberTitle)
                parcel.writeLong(examination.rank)
                parcel.writeLong(examination.id)
                parcel.writeString(examination.yearTitle)
            }
        }
    }
}
