package com.zomato.android.zcommons.genericForm

import java.io.Serializable

class GenericFormData : Serializable
