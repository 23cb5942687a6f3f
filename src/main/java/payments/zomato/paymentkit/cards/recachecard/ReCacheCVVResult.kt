/*
 * Outcome of re-caching a CVV: a cached flag, or a failure message.
 */
package payments.zomato.paymentkit.cards.recachecard

sealed class ReCacheCVVResult {
    class Success(val isCached: Boolean) : ReCacheCVVResult()
    class Failure(val message: String?) : ReCacheCVVResult()
}
