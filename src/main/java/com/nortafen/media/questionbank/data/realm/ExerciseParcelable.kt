/*
 * Makes an Exercise usable as an Android Parcelable. write emits an identity int and, only the
 * first time an object is seen, its number, nested Question, rank and id; read consumes the same
 * sequence. Both entry points start a fresh IdentityCollection that the nested Question shares, so
 * objects repeated within one parcel stay one instance after reading.
 */
package com.nortafen.media.questionbank.data.realm

import android.os.Parcel
import android.os.Parcelable
import org.parceler.IdentityCollection
import org.parceler.ParcelWrapper
import org.parceler.ParcelerRuntimeException

class `Exercise$$Parcelable`(private val exercise: Exercise) : Parcelable, ParcelWrapper<Exercise> {

    override fun getParcel(): Exercise {
        return exercise
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        `Exercise$$Parcelable`.write(exercise, parcel, flags, IdentityCollection())
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<`Exercise$$Parcelable`> = object : Parcelable.Creator<`Exercise$$Parcelable`> {
            override fun createFromParcel(parcel: Parcel): `Exercise$$Parcelable` {
                return `Exercise$$Parcelable`(`Exercise$$Parcelable`.read(parcel, IdentityCollection()))
            }


            override fun newArray(size: Int): Array<`Exercise$$Parcelable`?> {
                return arrayOfNulls(size)
            }
        }

        @JvmStatic
        fun read(parcel: Parcel, identityMap: IdentityCollection): Exercise {
            var exercise: Exercise
            // Example: a key already holding an object returns it at once, and nothing more is
            // read for this Exercise.
            val id = parcel.readInt()

            if (identityMap.containsKey(id)) {
                // A key that is reserved but still empty means a reference loop, so reading stops
                // with an exception.
                return if (identityMap.isReserved(id)) {
                    throw ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
                } else {
                    identityMap.get<Exercise>(id)
                }
            }
            val nextId = identityMap.reserve()
            exercise = Exercise()
            // Registered before the nested Question is read, so a back reference inside it finds
            // this instance.
            identityMap.put(nextId, exercise)
            exercise.number = parcel.readString()!!
            exercise.question =
                `Question$$Parcelable`.read(parcel, identityMap)
            exercise.rank = parcel.readLong()
            exercise.id = parcel.readLong()

            // Stores the finished object under the stream's key for later references.
            identityMap.put(id, exercise)
            return exercise
        }

        @JvmStatic
        fun write(exercise: Exercise, parcel: Parcel, flags: Int, identityMap: IdentityCollection) {
            // -1 means this Exercise has not been written into this parcel yet.
            val identity = identityMap.getKey(exercise)
            if (identity != -1) {
                parcel.writeInt(identity)
            } else {
                parcel.writeInt(identityMap.put(exercise))

                parcel.writeString(exercise.number)
                // The nested Question uses the same identity map, so a Question shared with other
                // objects in this parcel is written only once.
                `Question$$Parcelable`.write(exercise.question, parcel, flags, identityMap)
                parcel.writeLong(exercise.rank)
                parcel.writeLong(exercise.id)
            }
        }
    }
}
