package com.zomato.walletkit.giftCard.purchaseFlow.ui

import androidx.fragment.app.Fragment

class GiftCartFragment : Fragment()
