/*
 * Callback that Player.fireListeners calls on each attached listener after a score change.
 */
package com.quavevan.game;

public abstract interface Resettable
{
  public abstract void reset();
}
