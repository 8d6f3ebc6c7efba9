/*
 * Empty class with no members or behavior.
 */
package com.quavevan;

public final class Placeholder {
}
