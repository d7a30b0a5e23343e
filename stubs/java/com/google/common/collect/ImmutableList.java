// Stand-in for Guava's ImmutableList.of (real Guava takes its place on the test class path).
package com.google.common.collect;

import java.util.AbstractList;
import java.util.Arrays;
import java.util.List;

public abstract class ImmutableList<E> extends AbstractList<E> {
    public static <E> ImmutableList<E> of() {
        return copy(Arrays.asList());
    }

    public static <E> ImmutableList<E> of(E element) {
        return copy(Arrays.asList(element));
    }

    private static <E> ImmutableList<E> copy(List<E> items) {
        return new ImmutableList<E>() {
            public E get(int index) {
                return items.get(index);
            }

            public int size() {
                return items.size();
            }
        };
    }
}
