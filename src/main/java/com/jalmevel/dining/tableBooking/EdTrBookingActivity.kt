/*
 * Subclass of TrBookingActivity that adds no behaviour of its own.
 */
package com.jalmevel.dining.tableBooking

import com.zomato.dining.trBookingFlowV2.view.TrBookingActivity

class EdTrBookingActivity : TrBookingActivity()
