/*
 * Turns a HistoryAdapterEntity into Parcel data and back by wrapping it as a Parcelable, with a
 * Parceler IdentityCollection tracking the instances already handled. writeToParcel and
 * createFromParcel each start a fresh IdentityCollection and call the static write and read. These
 * pass that same collection down to the wrappers for the nested middle item, large item, small
 * item entries and examination. Every record starts with an integer id, so an object met twice in
 * one parcel is written in full once and read back as one shared instance.
 */
package com.nortafen.media.questionbank.ui.history

import android.os.Parcel
import android.os.Parcelable
import com.nortafen.media.questionbank.data.realm.`Examination$$Parcelable`
import com.nortafen.media.questionbank.data.realm.`LargeItem$$Parcelable`
import com.nortafen.media.questionbank.data.realm.`MiddleItem$$Parcelable`
import com.nortafen.media.questionbank.ui.smallitem.SmallItemAdapterEntity
import com.nortafen.media.questionbank.ui.smallitem.`SmallItemAdapterEntity$$Parcelable`
import java.util.Date
import org.parceler.IdentityCollection
import org.parceler.ParcelWrapper
import org.parceler.ParcelerRuntimeException

class `HistoryAdapterEntity$$Parcelable`(private val historyAdapterEntity: HistoryAdapterEntity) :
    Parcelable, ParcelWrapper<HistoryAdapterEntity> {
    override fun getParcel(): HistoryAdapterEntity {
        return historyAdapterEntity
    }

    /**
     * No file descriptors are written, so no content flags are reported.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        write(
            historyAdapterEntity,
            parcel,
            flags,
            IdentityCollection()
        )
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<`HistoryAdapterEntity$$Parcelable`> =
            object : Parcelable.Creator<`HistoryAdapterEntity$$Parcelable`> {
                override fun createFromParcel(parcel: Parcel): `HistoryAdapterEntity$$Parcelable` {
                    return `HistoryAdapterEntity$$Parcelable`(
                        read(
                            parcel,
                            IdentityCollection()
                        )
                    )
                }

                override fun newArray(size: Int): Array<`HistoryAdapterEntity$$Parcelable`?> {
                    return arrayOfNulls(size)
                }
            }

        @Suppress("UNCHECKED_CAST")
        @JvmStatic
        fun read(
            parcel: Parcel,
            parcelableContext: IdentityCollection
        ): HistoryAdapterEntity {
            // A known id means the instance was already built earlier in this read, so the cached
            // object is returned. An id that is only reserved belongs to an object still being
            // built, which is treated as a loop and stops with ParcelerRuntimeException.
            val id = parcel.readInt()
            if (parcelableContext.containsKey(id)) {
                if (parcelableContext.isReserved(id)
                ) {
                    throw ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
                }
                return parcelableContext.get<Any?>(id) as HistoryAdapterEntity
            }
            // A slot is reserved and the empty entity is stored under it before any field is read,
            // so the nested reads run while this entity is already registered in the shared
            // context.
            val pHistoryAdapterEntity =
                parcelableContext.reserve()
            val historyAdapterEntity = HistoryAdapterEntity()
            parcelableContext.put(
                pHistoryAdapterEntity,
                historyAdapterEntity
            )

            historyAdapterEntity.mode=parcel.readInt()
            historyAdapterEntity.middleItem= `MiddleItem$$Parcelable`.read(parcel,parcelableContext)
            historyAdapterEntity.largeItem= `LargeItem$$Parcelable`.read(parcel,parcelableContext)

            // A negative count stands for a null list, which write marks with -1. The !! below
            // then throws NullPointerException, because entities cannot hold null. Example: a
            // count of 2 reads two SmallItemAdapterEntity records in order.
            var size: Int = parcel.readInt()
            val list: MutableList<SmallItemAdapterEntity>?
            if (size < 0) {
                list = null
            } else {
                list = ArrayList(size)
                for (i in 0 until size) {
                    list.add(`SmallItemAdapterEntity$$Parcelable`.read(parcel,parcelableContext))
                }
            }
            historyAdapterEntity.entities=list!!

            historyAdapterEntity.examination=`Examination$$Parcelable`.read(parcel,parcelableContext)
            historyAdapterEntity.accessQuestionCode = parcel.readString()
            historyAdapterEntity.updateAt = parcel.readSerializable() as Date?
            historyAdapterEntity.documentId = parcel.readString()
            historyAdapterEntity.keyword = parcel.readString()
            // Stores the finished entity under the id from the stream, so later records that carry
            // only this id resolve to the same instance.
            parcelableContext.put(
                id,
                historyAdapterEntity
            )
            return historyAdapterEntity
        }

        @JvmStatic
        fun write(
            historyAdapterEntity: HistoryAdapterEntity,
            parcel: Parcel,
            flags: Int,
            parcelableContext: IdentityCollection
        ) {
            // getKey gives -1 for an entity not yet in this context. Otherwise only its existing
            // id is written and the fields are skipped, because the reader will already have built
            // that instance. Example: the same entity written twice produces its full record once,
            // then just its id.
            val existingId =
                parcelableContext.getKey(historyAdapterEntity)
            if (existingId != -1) {
                parcel.writeInt(existingId)
            } else {
                // put registers the entity and returns its new id, which becomes the first integer
                // of the record.
                parcel.writeInt(
                    parcelableContext.put(
                        historyAdapterEntity
                    )
                )

                // Keep this order in step with `read`. The item wrappers take no null, so an entity
                // without its middle item, large item or examination can't be written.
                parcel.writeInt(historyAdapterEntity.mode)
                `MiddleItem$$Parcelable`.write(historyAdapterEntity.middleItem!!,parcel,flags,parcelableContext)
                `LargeItem$$Parcelable`.write(historyAdapterEntity.largeItem!!,parcel,flags,parcelableContext)
                if (historyAdapterEntity.entities == null) {
                    parcel.writeInt(-1)
                } else {
                    parcel.writeInt(historyAdapterEntity.entities.size)
                    historyAdapterEntity.entities.forEach {
                        `SmallItemAdapterEntity$$Parcelable`.write(it,parcel,flags,parcelableContext)
                    }
                }
                `Examination$$Parcelable`.write(historyAdapterEntity.examination!!,parcel,flags,parcelableContext)
                parcel.writeString(historyAdapterEntity.accessQuestionCode)
                // updateAt goes through Java serialization, and a null date is written as null and
                // read back as null.
                parcel.writeSerializable(historyAdapterEntity.updateAt)
                parcel.writeString(historyAdapterEntity.documentId)
                parcel.writeString(historyAdapterEntity.keyword)
            }

        }
    }
}
