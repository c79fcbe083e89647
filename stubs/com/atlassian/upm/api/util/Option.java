// Stand-in: the host's licence API's option.
package com.atlassian.upm.api.util;

public interface Option<A> {
    A get();

    default boolean isDefined() {
        return get() != null;
    }
}
