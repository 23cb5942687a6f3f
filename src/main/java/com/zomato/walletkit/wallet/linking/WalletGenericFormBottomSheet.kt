/*
 * Adds no members, so it behaves exactly as DZGenericFormBottomSheet under its own class name.
 */
package com.zomato.walletkit.wallet.linking

import com.jalmevel.dining.bottomSheet.genericFormBottomSheet.DZGenericFormBottomSheet

class WalletGenericFormBottomSheet : DZGenericFormBottomSheet()
