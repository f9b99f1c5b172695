/*
 * Wraps a SmallItem so it can travel through an Android Parcel. writeToParcel and CREATOR each
 * start a fresh IdentityCollection and hand off to write and read. Those two must handle the same
 * fields in the same order: originalMiddleItemId, question, validFlag, middleItemId, name, rank,
 * id. An item already seen in the same pass is sent only as its integer key, so repeated
 * references come back as one instance.
 */
package com.nortafen.media.questionbank.data.realm

import android.os.Parcel
import android.os.Parcelable
import org.parceler.ParcelWrapper
import org.parceler.ParcelerRuntimeException
import org.parceler.IdentityCollection

class `SmallItem$$Parcelable`(private val smallItem: SmallItem) : Parcelable, ParcelWrapper<SmallItem> {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        write(smallItem, dest, flags, IdentityCollection())
    }

    override fun getParcel(): SmallItem {
        return smallItem
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<`SmallItem$$Parcelable`> = object : Parcelable.Creator<`SmallItem$$Parcelable`> {
            override fun createFromParcel(source: Parcel): `SmallItem$$Parcelable` {
                // The nullable result of read is forced non-null here, so a null throws instead of
                // being wrapped.
                return `SmallItem$$Parcelable`(read(source, IdentityCollection())!!)
            }

            override fun newArray(size: Int): Array<`SmallItem$$Parcelable`?> {
                return arrayOfNulls(size)
            }
        }

        @JvmStatic
        fun read(parcel: Parcel, cache: IdentityCollection): SmallItem? {
            val id = parcel.readInt()
            // A known key means this item was already read in this pass. A key that is reserved
            // but still unfilled means the item refers back to itself while it is being built.
            return if (cache.containsKey(id)) {
                if (cache.isReserved(id)) {
                    throw ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
                } else {
                    cache.get<SmallItem?>(id)
                }
            } else {
                // Reserve a slot so nested references can resolve to this instance while it is being read
                val reservation = cache.reserve()
                val item = SmallItem()
                cache.put(reservation, item)
                // These reads must mirror the order of the writes in write. Swapping two of the
                // long reads would silently put values in the wrong fields.
                item.originalMiddleItemId = parcel.readLong()
                item.question = `Question$$Parcelable`.read(parcel, cache)
                item.validFlag = parcel.readLong()
                item.middleItemId = parcel.readLong()
                item.name = parcel.readString()!!
                item.rank = parcel.readLong()
                item.id = parcel.readLong()
                // Stores the finished item under the key written by write, so later
                // back-references in this parcel resolve to this same object.
                cache.put(id, item)
                item
            }
        }

        @JvmStatic
        fun write(input: SmallItem?, parcel: Parcel, flags: Int, cache: IdentityCollection) {
            // getKey returns -1 for an item not seen yet. For example, a second occurrence of the
            // same item writes just one int, the key put by the first.
            val id = cache.getKey(input)
            if (id != -1) {
                parcel.writeInt(id)
            } else {
                parcel.writeInt(cache.put(input))
                parcel.writeLong(input!!.originalMiddleItemId)
                `Question$$Parcelable`.write(input.question, parcel, flags, cache)
                parcel.writeLong(input.validFlag)
                parcel.writeLong(input.middleItemId)
                parcel.writeString(input.name)
                parcel.writeLong(input.rank)
                parcel.writeLong(input.id)
            }
        }
    }
}
