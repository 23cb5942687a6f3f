/*
 * Empty interface that Hilt_ZMoneyFragment casts its generated component to.
 */
package com.application.zomato.gooutandroid.zmoney;

public interface ZMoneyFragmentInjector {
}
