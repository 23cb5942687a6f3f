package com.zomato.android.zcommons.genericformbottomsheet

// Handed to the communicator with a photo upload's result; nothing calls it.
class PhotoUploadedInteractionImpl
