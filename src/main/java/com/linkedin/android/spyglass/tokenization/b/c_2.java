package com.linkedin.android.spyglass.tokenization.b;

import android.text.Spanned;

/**
 * This interface contains methods for tokenizing input according to a certain standard.
 *
 */
public interface c_2 {

    /**
     * The overloads differ only in parameters: a cursor position, a single character, or a
     * start-to-end range.
     */
    int a(Spanned text, int cursor);

    boolean a(char c);

    boolean a(Spanned text, int start, int end);

    int b(Spanned text, int cursor);

    boolean b(char c);
}
