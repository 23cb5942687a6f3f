/*
 * A footer view model with no members.
 */
package com.zomato.ui.android.footer.viewmodel

class FooterViewModel
