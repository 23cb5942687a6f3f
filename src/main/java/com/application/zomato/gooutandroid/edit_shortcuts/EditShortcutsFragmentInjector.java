package com.application.zomato.gooutandroid.edit_shortcuts;

/**
 * Injects dependencies into an EditShortcutsFragment.
 */
public interface EditShortcutsFragmentInjector {
  /**
   * The fragment's onAttach calls this at most once per instance, through its injected flag.
   */
  void inject(EditShortcutsFragment editShortcutsFragment);
}
