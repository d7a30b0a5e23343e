// Stand-in for media3's UnstableApi marker annotation.
package androidx.media3.common.util

annotation class UnstableApi
