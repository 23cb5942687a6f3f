/*
 * Response and its nested Popup carry no fields; Popup serves only as a type.
 */
package payments.zomato.paymentkit.models

import java.io.Serializable

class Response : Serializable {
    class Popup : Serializable
}
