package com.zomato.library.locations.fragment

import androidx.fragment.app.Fragment
import java.io.Serializable

class UpdateLocationPromptFragment : Fragment() {
    class LocationPromptInitModel : Serializable
}
