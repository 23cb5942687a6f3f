// Stands in for the Login with Amazon authorization helper (not served): no authorization service is ever bound, so
// its connection stays uninitiated.
package com.amazon.identity.auth.device.authorization

enum class ServiceConnectionState { UNINITIATED, CONNECTED }

object ThirdPartyAuthorizationHelper {
    @JvmStatic
    var serviceStatus = ServiceConnectionState.UNINITIATED
}
