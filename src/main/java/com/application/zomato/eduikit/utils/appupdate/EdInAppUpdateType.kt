/*
 * Two-value enum naming an in-app update mode.
 */
package com.application.zomato.eduikit.utils.appupdate

enum class EdInAppUpdateType { IMMEDIATE, FLEXIBLE }
