/*
 * Provider whose get call builds and returns a new DebugDrawerHelper each time.
 */
package com.application.zomato.gooutandroid.debug;

import javax.inject.Provider;

public final class DebugDrawerHelper_Factory implements Provider {
  @Override
  public final Object get() {
    return new DebugDrawerHelper();
  }
}
