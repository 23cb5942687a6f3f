/*
 * Memberless interface; implementing it imposes no methods.
 */
package com.jalmevel.dining.respage;

public interface ResPageActivityInjector {
}
