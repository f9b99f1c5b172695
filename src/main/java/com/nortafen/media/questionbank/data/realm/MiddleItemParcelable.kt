/*
 * Moves a MiddleItem through an Android Parcel inside a wrapper that is both Parcelable and
 * ParcelWrapper. writeToParcel passes a fresh identity table to write, which emits an integer key
 * and then the fields. createFromParcel passes another table to read, which rebuilds the item from
 * that stream. A Parcel holds no field names, so read and write must list the fields in the same
 * order with the same types.
 */
package com.nortafen.media.questionbank.data.realm

import android.os.Parcel
import android.os.Parcelable
import org.parceler.IdentityCollection
import org.parceler.ParcelWrapper
import org.parceler.ParcelerRuntimeException

class `MiddleItem$$Parcelable`(private val middleItem: MiddleItem)
    : Parcelable, ParcelWrapper<MiddleItem> {

    override fun getParcel() = middleItem

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<`MiddleItem$$Parcelable`> {
            override fun createFromParcel(parcel: Parcel) =
                    `MiddleItem$$Parcelable`(read(parcel, IdentityCollection()))

            override fun newArray(size: Int): Array<`MiddleItem$$Parcelable`?> {
                return arrayOfNulls(size)
            }
        }

        @JvmStatic
        fun read(parcel: Parcel, repository: IdentityCollection): MiddleItem {
            // This int is the identity key that write put first, not the item's id field.
            val id = parcel.readInt()

            return if (repository.containsKey(id)) {
                // A reserved key points to an item whose read has begun but not finished, so
                // reading stops instead of returning it.
                if (repository.isReserved(id)) {
                    throw ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
                } else {
                    repository.get(id) as MiddleItem
                }
            } else {
                // The entity is registered before its fields are read, and registered again under
                // the stream key once they are all set.
                val reservedId = repository.reserve()
                val entity = MiddleItem()
                repository.put(reservedId, entity)
                // Swapping two reads would put each value in the other field, and reading a long
                // as an int would shift every later field.
                entity.displayCompulsoryMode = parcel.readLong() /* displayCompulsoryMode */
                // The !! means chapter, like name below, must arrive as a non-null string, or this
                // throws.
                entity.chapter = parcel.readString()!! /* chapter */
                entity.validFlag = parcel.readLong() /* validFlag */
                entity.pageTo = parcel.readInt() /* pageTo */
                entity.pageFrom = parcel.readInt() /* pageFrom */
                entity.largeItemId = parcel.readLong() /* largeItemId */
                entity.displayBeginnerMode = parcel.readLong() /* displayBeginnerMode */
                entity.name = parcel.readString()!! /* name */
                entity.displayQbMode = parcel.readLong() /* displayQbMode */
                entity.rank = parcel.readLong() /* rank */
                entity.displaySelectSimilarityMode = parcel.readLong() /* displaySelectSimilarityMode */
                entity.id = parcel.readLong() /* id */
                entity.displaySimilarityMode = parcel.readLong() /* displaySimilarityMode */
                repository.put(id, entity)
                return entity
            }
        }


        @JvmStatic
        fun write(middleItem: MiddleItem, parcel: Parcel, flags: Int, repository: IdentityCollection) {
            // If this table has already seen the item, only its key k is written, so a second
            // write of the same item costs one int.
            val cachedId = repository.getKey(middleItem)
            if (cachedId != -1) {
                parcel.writeInt(cachedId)
                return
            }
            val id = repository.put(middleItem)
            parcel.writeInt(id)
            parcel.writeLong(middleItem.displayCompulsoryMode) /* displayCompulsoryMode */
            parcel.writeString(middleItem.chapter) /* chapter */
            parcel.writeLong(middleItem.validFlag) /* validFlag */
            parcel.writeInt(middleItem.pageTo) /* pageTo */
            parcel.writeInt(middleItem.pageFrom) /* pageFrom */
            parcel.writeLong(middleItem.largeItemId) /* largeItemId */
            parcel.writeLong(middleItem.displayBeginnerMode) /* displayBeginnerMode */
            parcel.writeString(middleItem.name) /* name */
            parcel.writeLong(middleItem.displayQbMode) /* displayQbMode */
            parcel.writeLong(middleItem.rank) /* rank */
            parcel.writeLong(middleItem.displaySelectSimilarityMode) /* displaySelectSimilarityMode */
            parcel.writeLong(middleItem.id) /* id */
            parcel.writeLong(middleItem.displaySimilarityMode) /* displaySimilarityMode */
        }
    }

    override fun describeContents(): Int {
        // No file descriptors are written, so no flags are reported.
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A new table here means repeats are only collapsed inside this one call.
        write(middleItem, parcel, flags, IdentityCollection())
    }
}
