/*
 * Turns a LoadState into a loading flag that is true when the state is LOADING or the view model
 * is still fetching location.
 */
package com.zomato.library.locations.address.v2.viewmodels

import androidx.arch.core.util.Function
import com.zomato.commons.network.LoadState

class LoadingFlagMapper(val viewModel: ConfirmLocationViewModel) : Function<LoadState?, Boolean> {

    override fun apply(input: LoadState?): Boolean {
        with(viewModel) {
            return input == LoadState.LOADING || viewModel.isFetchingLocation
        }
    }
}
