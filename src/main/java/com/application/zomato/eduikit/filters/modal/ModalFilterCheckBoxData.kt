/*
 * A Serializable class with no members.
 */
package com.application.zomato.eduikit.filters.modal

import java.io.Serializable

class ModalFilterCheckBoxData : Serializable
