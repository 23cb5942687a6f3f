/*
 * Serializable class with no members, so instances carry nothing beyond their type.
 */
package com.application.edition.commons.bottomsheet.remindme

import java.io.Serializable

class RemindMeData : Serializable
