/*
 * Makes SmallItemAdapterEntity Parcelable through Parceler's ParcelWrapper. writeToParcel and
 * CREATOR each start a fresh IdentityCollection and hand off to the static write and read. These
 * encode an identity id, then the question and the history through their own wrappers. The shared
 * cache lets an instance met twice in one parcel be written once and restored as one object. read
 * must consume values in exactly the order write produced them.
 */
package com.nortafen.media.questionbank.ui.smallitem

import android.os.Parcel
import android.os.Parcelable
import com.nortafen.media.questionbank.data.firestore.`History$$Parcelable`
import com.nortafen.media.questionbank.data.realm.`Question$$Parcelable`
import org.parceler.IdentityCollection
import org.parceler.ParcelWrapper
import org.parceler.ParcelerRuntimeException

open class `SmallItemAdapterEntity$$Parcelable`(private val smallItemAdapterEntity: SmallItemAdapterEntity) : Parcelable,
    ParcelWrapper<SmallItemAdapterEntity> {
    /**
     * The parcel carries no file descriptors, so the flags are 0.
     */
    override fun describeContents(): Int = 0

    override fun getParcel(): SmallItemAdapterEntity = smallItemAdapterEntity

    override fun writeToParcel(dest: Parcel, flags: Int) = write(smallItemAdapterEntity, dest, flags, IdentityCollection())

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<`SmallItemAdapterEntity$$Parcelable`> =
            object : Parcelable.Creator<`SmallItemAdapterEntity$$Parcelable`> {

                override fun createFromParcel(parcel: Parcel): `SmallItemAdapterEntity$$Parcelable` =
                    `SmallItemAdapterEntity$$Parcelable`(read(parcel, IdentityCollection()))

                override fun newArray(size: Int): Array<`SmallItemAdapterEntity$$Parcelable`?> =
                    arrayOfNulls(size)
            }

        @JvmStatic
        fun read(parcel: Parcel, cache: IdentityCollection): SmallItemAdapterEntity {
            // write always puts the identity int first, whether or not any fields follow it.
            val id = parcel.readInt()

            // An id already in the cache returns the earlier instance. If that id is still
            // reserved, the object is still being built further up the read, and the code throws.
            if (cache.containsKey(id)) {
                if (cache.isReserved(id)) {
                    throw ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
                }
                return cache.get<Any?>(id) as SmallItemAdapterEntity
            }

            // The empty entity goes under the reserved slot before its fields are read, so nested
            // reads can find it. It is then stored again under the id from the parcel.
            val typedIdentitiesSize = cache.reserve()

            val smallItemAdapterEntity = SmallItemAdapterEntity()

            cache.put(typedIdentitiesSize, smallItemAdapterEntity)
            // The question is read before the history, matching the order in write.
            smallItemAdapterEntity.question = `Question$$Parcelable`.read(parcel, cache)
            smallItemAdapterEntity.history = `History$$Parcelable`.read(parcel, cache)
            cache.put(id, smallItemAdapterEntity)
            return smallItemAdapterEntity
        }

        @JvmStatic
        fun write(smallItemAdapterEntity: SmallItemAdapterEntity, parcel: Parcel, flags: Int, cache: IdentityCollection) {
            // getKey returns -1 for an entity not yet written with this cache.
            val id = cache.getKey(smallItemAdapterEntity)

            // When getKey gives anything but -1, only the int is written and no fields follow.
            if (id != -1) {
                parcel.writeInt(id)
            } else {
                // put registers the entity and returns its new id. The id is written before the
                // fields, so read can register the object under that same id.
                parcel.writeInt(cache.put(smallItemAdapterEntity))

                // The question is written before the history; read relies on this order.
                `Question$$Parcelable`.write(smallItemAdapterEntity.question, parcel, flags, cache)
                `History$$Parcelable`.write(smallItemAdapterEntity.history, parcel, flags, cache)
            }
        }
    }
}
