/*
 * Callback type with no members to implement.
 */
package com.zomato.android.zcommons.uploadManager

interface UploadManagerCallback
