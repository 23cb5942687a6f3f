/*
 * Lets payment kit code name the shared commons APICallback from its own package.
 */
package payments.zomato.paymentkit.network

typealias APICallback<T> = com.zomato.commons.network.retrofit.APICallback<T>
