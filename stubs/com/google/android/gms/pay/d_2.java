// Stands in for the Google Pay API's feature list (R8 name d_2; play-services-pay is not served): the features its calls declare.
package com.google.android.gms.pay;

import com.google.android.gms.common.Feature;

public final class d_2 {
    public static final Feature g = new Feature("pay_api_availability", 1);
    public static final Feature C = new Feature("pay_save_passes", 1);
}
