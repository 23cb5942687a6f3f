package payments.zomato.paymentkit.retryv2.ui

import androidx.fragment.app.Fragment

class RetryV2BottomSheetFragment : Fragment()
