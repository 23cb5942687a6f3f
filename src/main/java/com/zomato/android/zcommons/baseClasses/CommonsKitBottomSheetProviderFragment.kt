package com.zomato.android.zcommons.baseClasses

import android.os.Bundle
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

abstract class CommonsKitBottomSheetProviderFragment : BottomSheetDialogFragment() {

    companion object {
        const val COMMONS_KIT_TAG = "commons_kit_tag"

        @JvmStatic
        fun putCommonsKitTag(bundle: Bundle?, tag: String?) {
            bundle?.putString(COMMONS_KIT_TAG, tag)
        }

        @JvmStatic
        fun addCommonsKitTag(bundle: Bundle?, tag: String?) = putCommonsKitTag(bundle, tag)

        @JvmStatic
        fun setCommonsKitTag(bundle: Bundle?, tag: String?) = putCommonsKitTag(bundle, tag)

        @JvmStatic
        fun addTag(bundle: Bundle?, tag: String?) = putCommonsKitTag(bundle, tag)
    }
}
