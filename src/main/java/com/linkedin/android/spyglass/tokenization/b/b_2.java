package com.linkedin.android.spyglass.tokenization.b;

/**
 * Marker interface.
 */

public interface b_2 {
}
