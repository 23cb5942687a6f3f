/*
 * Serializable data holding one optional API-call-on-tap action, null by default.
 */
package com.application.zomato.eduikit.pass.type1

import com.quavaren.snippetregistrykt.protos.ApiCallOnTapActionData
import java.io.Serializable

class PassSnippetDataType1(val apiData: ApiCallOnTapActionData? = null) : Serializable
