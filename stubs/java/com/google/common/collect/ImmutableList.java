// Stand-in for Guava's ImmutableList.of() (real Guava takes its place on the test class path).
package com.google.common.collect;

import java.util.AbstractList;

public abstract class ImmutableList<E> extends AbstractList<E> {
    public static <E> ImmutableList<E> of() {
        return new ImmutableList<E>() {
            public E get(int index) {
                throw new IndexOutOfBoundsException(String.valueOf(index));
            }

            public int size() {
                return 0;
            }
        };
    }
}
