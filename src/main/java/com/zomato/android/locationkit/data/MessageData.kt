package com.zomato.android.locationkit.data

import java.io.Serializable

class MessageData : Serializable
