package payments.zomato.paymentkit.promoforward.views

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import java.io.Serializable

// The sheet of several eligible promos, with only the members its resize runnable uses; nothing opens it yet.
class MultipleEligibleFragment : BottomSheetDialogFragment() {

    class BottomSheetData(val heightRatio: Double? = null) : Serializable

    var bottomSheetData: BottomSheetData? = null

    // The view below the list (the cancel button) whose height the sheet adds.
    var bottomView: View? = null
}
