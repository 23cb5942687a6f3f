// Part of the stand-in for the app's backend (see StandInServer): the answers to each path and what they keep in memory.
package com.application.standin

class StandInRoutes(private val server: StandInServer) {

    fun register() {
    }
}
