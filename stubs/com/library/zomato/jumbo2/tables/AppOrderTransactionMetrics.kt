// Stands in for a Jumbo analytics table (analytics not rebuilt).
package com.library.zomato.jumbo2.tables

class AppOrderTransactionMetrics
