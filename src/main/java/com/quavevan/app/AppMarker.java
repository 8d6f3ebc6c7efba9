package com.quavevan.app;

/**
 * Holds no members or behavior.
 */
public final class AppMarker {
}
