/*
 * Writes a PositionInfoEntity into a Parcel and rebuilds it, wrapping it as a Parcelable through
 * Parceler's ParcelWrapper. writeToParcel and CREATOR each start a fresh IdentityCollection.
 * Within one such call, an instance met twice is sent in full the first time and as an id only the
 * second time, and it is read back as the same object. Each record begins with an int id, and
 * currentPosition, totalCount and documentId follow only on first sight.
 */
package com.nortafen.media.questionbank.ui.answer

import android.os.Parcel
import android.os.Parcelable

import org.parceler.IdentityCollection
import org.parceler.ParcelerRuntimeException
import org.parceler.ParcelWrapper

/**
 * positionInfoEntity may be null, and getParcel hands it back unchanged.
 */
class `PositionInfoEntity$$Parcelable`(private val positionInfoEntity: PositionInfoEntity?) : Parcelable, ParcelWrapper<PositionInfoEntity> {

    override fun getParcel(): PositionInfoEntity? = positionInfoEntity

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = write(positionInfoEntity, dest, flags, IdentityCollection())

    companion object {

        @JvmStatic
        fun write(positionInfoEntity: PositionInfoEntity?, dest: Parcel, flags: Int, identityRepository: IdentityCollection) {
            // When getKey gives anything but -1, only that int is written and the fields are skipped.
            val existingId = identityRepository.getKey(positionInfoEntity)
            // Example: writing one entity twice with the same collection emits its id and three
            // fields the first time, and only that id the second time.
            if (existingId != -1) {
                dest.writeInt(existingId)
                return
            }
            // put records the object and returns the id that read will meet first.
            dest.writeInt(identityRepository.put(positionInfoEntity!!))
            // Fields go out as int, int, string; read must take them in this same order.
            dest.writeInt(positionInfoEntity.currentPosition)
            dest.writeInt(positionInfoEntity.totalCount)
            dest.writeString(positionInfoEntity.documentId)
        }

        @JvmStatic
        fun read(dest: Parcel, identityRepository: IdentityCollection): PositionInfoEntity? {
            val positionInfoEntity: PositionInfoEntity?
            val id = dest.readInt()
            // A known id means this collection has already read the object, so the earlier
            // instance is returned instead of a new copy.
            if (identityRepository.containsKey(id)) {
                // An id that isReserved reports has no finished object yet, so meeting it again
                // means an instance loop and reading stops with an exception.
                if (identityRepository.isReserved(id)) {
                    throw ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
                }
                positionInfoEntity = identityRepository.get<PositionInfoEntity?>(id)
            } else {
                // The new instance is stored under a reserved id before its fields are read, and
                // it reaches the parcel's id only once they are all read.
                val tempId = identityRepository.reserve()
                positionInfoEntity = PositionInfoEntity()
                identityRepository.put(tempId, positionInfoEntity)
                positionInfoEntity.currentPosition = dest.readInt()
                positionInfoEntity.totalCount = dest.readInt()
                positionInfoEntity.documentId = dest.readString()
                identityRepository.put(id, positionInfoEntity)
            }
            return positionInfoEntity
        }

        @JvmField val CREATOR: Parcelable.Creator<`PositionInfoEntity$$Parcelable`> = object : Parcelable.Creator<`PositionInfoEntity$$Parcelable`> {
            override fun createFromParcel(source: Parcel): `PositionInfoEntity$$Parcelable` {
                // Each unparcel gets its own IdentityCollection, matching the fresh one used by
                // writeToParcel.
                return `PositionInfoEntity$$Parcelable`(read(source, IdentityCollection()))
            }
            override fun newArray(size: Int): Array<`PositionInfoEntity$$Parcelable`?> = arrayOfNulls(size)
        }
    }
}
