/*
 * Declares a single lookup that maps a QueryToken to a list of strings.
 */
package com.linkedin.android.spyglass.tokenization.b;

import com.linkedin.android.spyglass.tokenization.QueryToken;

import java.util.List;

public interface a_2 {

    List<String> a(QueryToken queryToken);
}
