/*
 * Tests FileEntryCodec and CompositeResourceCodec on three kinds of input: a JSON file entry, a
 * Tink key serialization and a network Resource. For each kind, one well-formed input must be
 * accepted, and one must be refused or give null.
 */
package com.quavaren.snippetregistrykt.protos

import android.util.JsonReader
import com.google.crypto.tink.aead.XChaCha20Poly1305Key
import com.google.crypto.tink.internal.ProtoKeySerialization
import com.google.crypto.tink.proto.KeyData
import com.google.crypto.tink.proto.OutputPrefixType
import com.google.crypto.tink.shaded.protobuf.ByteString
import com.google.firebase.crashlytics.internal.model.F
import com.zomato.android.zcommons.genericHeaderFragmentComponents.data.HomeListGenericResponse
import com.zomato.commons.network.Resource
import com.zomato.ui.atomiclib.data.button.ButtonData
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.StringReader

@RunWith(RobolectricTestRunner::class)
class ResourceCodecTest {
    @Test
    fun fileEntryIsReadFromJsonAndNeedsBothFields() {
        // The unknown "x" field sits between the two known ones and must be skipped without ending
        // the read. The result is cast to F to reach its filename and contents.
        val entry = FileEntryCodec().c(JsonReader(StringReader("""{"filename":"a.txt","x":1,"contents":"aGk="}"""))) as F
        assertEquals("a.txt", entry.filename)
        assertArrayEquals("hi".toByteArray(), entry.contents)
        // An empty object lacks both fields. One IllegalStateException must name every missing
        // field, filename first.
        val error = assertThrows(IllegalStateException::class.java) { FileEntryCodec().c(JsonReader(StringReader("{}"))) }
        assertEquals("Missing required properties: filename contents", error.message)
    }

    @Test
    fun xChaChaKeyIsParsedOnlyFromItsTypeUrl() {
        // Builds a 32-byte key whose bytes run 0 through 31, with version 0. It is serialized
        // under the XChaCha20Poly1305 type URL with the TINK prefix and id 7.
        val keyProto = com.google.crypto.tink.proto.XChaCha20Poly1305Key.newBuilder()
            .setVersion(0).setKeyValue(ByteString.copyFrom(ByteArray(32) { it.toByte() })).build()
        val url = "type.googleapis.com/google.crypto.tink.XChaCha20Poly1305Key"
        val serialization = ProtoKeySerialization.create(url, keyProto.toByteString(), KeyData.KeyMaterialType.SYMMETRIC, OutputPrefixType.TINK, 7)
        val key = CompositeResourceCodec().b(serialization) as XChaCha20Poly1305Key
        // With the TINK prefix the id is kept, so the parsed key must report 7 as its id
        // requirement.
        assertEquals(7, key.idRequirementOrNull)
        // The same key bytes under a different type URL, with the RAW prefix and no id, must be
        // refused with IllegalArgumentException.
        val other = ProtoKeySerialization.create("type.googleapis.com/other", keyProto.toByteString(), KeyData.KeyMaterialType.SYMMETRIC, OutputPrefixType.RAW, null)
        assertThrows(IllegalArgumentException::class.java) { CompositeResourceCodec().b(other) }
    }

    @Test
    fun onlyASuccessfulResponseGivesItsBottomButton() {
        val button = ButtonData()
        // assertSame requires the exact ButtonData instance from the success response, not an
        // equal copy.
        assertSame(button, CompositeResourceCodec().apply(Resource.success(HomeListGenericResponse(bottomButton = button))))
        // An error Resource that carries the same data must still give null, so the status decides
        // the result, not whether data is present.
        assertNull(CompositeResourceCodec().apply(Resource.error<HomeListGenericResponse>(HomeListGenericResponse(bottomButton = button), "x")))
    }
}
