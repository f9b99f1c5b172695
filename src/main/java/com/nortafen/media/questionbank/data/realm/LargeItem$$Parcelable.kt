/*
 * Lets a LargeItem travel through an Android Parcel by writing two boolean flags, four Long fields
 * and two strings, then rebuilding it field by field in the same order. CREATOR and writeToParcel
 * each open a fresh IdentityCollection. write records every item it emits so that a repeat becomes
 * just its key. read returns the earlier instance when it meets that key again. Only the item's
 * own key is tracked, since it has no nested objects.
 */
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
                val reservedId = identityMap.reserve()
                val largeItem = LargeItem()
                identityMap.put(reservedId, largeItem)
                // Booleans travel as ints. A 1 reads back as true and any other value as false,
                // matching the 1 and 0 that write emits.
                largeItem.selectSimilarFlag = source.readInt() == 1
                largeItem.classId = source.readLong()
                largeItem.validFlag = source.readLong()
                // The cast needs a non-null string. write always supplies one, because name and
                // abbr are non-null String properties.
                largeItem.name = source.readString() as String
                largeItem.rank = source.readLong()
                largeItem.id = source.readLong()
                largeItem.abbr = source.readString() as String
                largeItem.similarFlag = source.readInt() == 1

                identityMap.put(id, largeItem)

                return largeItem
            }
        }

        @JvmStatic
        fun write(largeItem: LargeItem, dest: Parcel, flags: Int, identityMap: IdentityCollection) {
            // getKey gives -1 for an item not yet written in this pass. Otherwise only the key
            // goes out and the eight fields are skipped. For example, an item listed twice costs
            // one int the second time.
            val id = identityMap.getKey(largeItem)
            if (id != -1) {
                dest.writeInt(id)
            } else {
                dest.writeInt(identityMap.put(largeItem))
                dest.writeInt(if (largeItem.selectSimilarFlag) 1 else 0)
                dest.writeLong(largeItem.classId)
                dest.writeLong(largeItem.validFlag)
                dest.writeString(largeItem.name)
                dest.writeLong(largeItem.rank)
                dest.writeLong(largeItem.id)
                dest.writeString(largeItem.abbr)
                dest.writeInt(if (largeItem.similarFlag) 1 else 0)

            }
        }
    }
}
