// Stand-in for media3's Consumer.
package androidx.media3.common.util;

public interface Consumer<T> {
    void accept(T t);
}
