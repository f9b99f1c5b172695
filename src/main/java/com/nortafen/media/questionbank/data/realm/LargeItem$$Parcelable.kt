package com.nortafen.media.questionbank.data.realm

import android.os.Parcel
import android.os.Parcelable

import org.parceler.ParcelWrapper
import org.parceler.ParcelerRuntimeException
import org.parceler.IdentityCollection

class `LargeItem$$Parcelable`(private val parcel: LargeItem) : Parcelable, ParcelWrapper<LargeItem> {

    override fun getParcel(): LargeItem = parcel

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = write(parcel, dest, flags, IdentityCollection())

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<`LargeItem$$Parcelable`> =
            object : Parcelable.Creator<`LargeItem$$Parcelable`> {

                override fun createFromParcel(source: Parcel): `LargeItem$$Parcelable` =
                    `LargeItem$$Parcelable`(read(source, IdentityCollection()))

                override fun newArray(size: Int): Array<`LargeItem$$Parcelable`?> = arrayOfNulls(size)
            }

        @JvmStatic
        fun read(source: Parcel, identityMap: IdentityCollection): LargeItem {
            val id = source.readInt()
            if (identityMap.containsKey(id)) {
                if (identityMap.isReserved(id)) {
                    throw ParcelerRuntimeException(
                        "An instance loop was detected whild building Parcelable and deseralization "
                                + "cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory."
                    )
                } else {
                    return identityMap.get<LargeItem>(id)
                }
            } else {
                val `val` = identityMap.reserve()
                val image = LargeItem()
                identityMap.put(`val`, image)
                // Fields are read in write order, not declaration order: selectSimilarFlag,
                // classId, validFlag, name, rank, id, abbr, similarFlag.
                image.selectSimilarFlag = source.readInt() == 1
                image.classId = source.readLong()
                image.validFlag = source.readLong()
                // The cast throws on a null string. name and abbr are non-null, so a matching
                // write never sends one.
                image.name = source.readString() as String
                image.rank = source.readLong()
                image.id = source.readLong()
                image.abbr = source.readString() as String
                // Only 1 reads as true, so any other int becomes false.
                image.similarFlag = source.readInt() == 1

                identityMap.put(id, image)

                return image
            }
        }

        @JvmStatic
        fun write(image: LargeItem, dest: Parcel, flags: Int, identityMap: IdentityCollection) {
            val id = identityMap.getKey(image)
            // Any result other than -1 sends just that int, with no fields after it.
            if (id != -1) {
                dest.writeInt(id)
            } else {
                dest.writeInt(identityMap.put(image))
                // Booleans are written as 1 or 0 to pair with the == 1 check in read.
                dest.writeInt(if (image.selectSimilarFlag) 1 else 0)
                dest.writeLong(image.classId)
                dest.writeLong(image.validFlag)
                dest.writeString(image.name)
                dest.writeLong(image.rank)
                dest.writeLong(image.id)
                dest.writeString(image.abbr)
                dest.writeInt(if (image.similarFlag) 1 else 0)

            }
        }
    }
}
