package com.zomato.library.locations.address.v2.models

import java.io.Serializable

class AddressTagField : Serializable
