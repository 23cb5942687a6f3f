/*
 * Interface with no members for any class to implement.
 */
package com.jalmevel.dining.tableBooking;

public interface TableBookingActivityInjector {
}
