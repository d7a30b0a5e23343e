// Stand-in for media3's ListenerSet.Event.
package androidx.media3.common.util;

public final class ListenerSet {
    public interface Event<T> {
        void invoke(T listener);
    }
}
