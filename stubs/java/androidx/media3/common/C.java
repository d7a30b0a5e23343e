// Stand-in for media3's C: unset index and time, track types, selection flags.
package androidx.media3.common;

public final class C {
    public static final int INDEX_UNSET = -1;
    public static final long TIME_UNSET = Long.MIN_VALUE + 1;
    public static final int TRACK_TYPE_AUDIO = 1;
    public static final int TRACK_TYPE_TEXT = 3;
    public static final int SELECTION_FLAG_FORCED = 2;
}
