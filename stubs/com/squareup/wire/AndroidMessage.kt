// Stand-in for com.squareup.wire.AndroidMessage (wire-runtime-android, not served): a Wire message that is Parcelable through its adapter.
package com.squareup.wire

import android.os.Parcel
import android.os.Parcelable
import okio.ByteString

/**
 * Parcels a message as its encoded bytes, and the creator from newCreator decodes those bytes with
 * the same adapter.
 */
abstract class AndroidMessage<M : Message<M, B>, B : Message.Builder<M, B>> protected constructor(
    adapter: ProtoAdapter<M>,
    unknownFields: ByteString
) : Message<M, B>(adapter, unknownFields), Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeByteArray(encode())
    }

    override fun describeContents(): Int = 0

    private class AdapterCreator<M>(private val adapter: ProtoAdapter<M>) : Parcelable.Creator<M> {
        override fun createFromParcel(source: Parcel): M = adapter.decode(source.createByteArray()!!)

        @Suppress("UNCHECKED_CAST")
        override fun newArray(size: Int): Array<M?> =
            java.lang.reflect.Array.newInstance(adapter.type!!.javaObjectType, size) as Array<M?>
    }

    companion object {
        @JvmStatic
        fun <E> newCreator(adapter: ProtoAdapter<E>): Parcelable.Creator<E> = AdapterCreator(adapter)
    }
}
