// Stand-in for media3's C: unset index and time.
package androidx.media3.common;

public final class C {
    public static final int INDEX_UNSET = -1;
    public static final long TIME_UNSET = Long.MIN_VALUE + 1;
}
