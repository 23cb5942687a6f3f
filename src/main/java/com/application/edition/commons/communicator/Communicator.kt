/*
 * Interface without members whose companion holds one shared, mutable click-action handler, null
 * until set.
 */
package com.application.edition.commons.communicator

import com.application.zomato.gooutandroid.clickaction.EdClickActionHandler

interface Communicator {
    companion object {
        var actionHandler: EdClickActionHandler? = null
    }
}
