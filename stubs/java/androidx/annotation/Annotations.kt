// Stand-in for androidx.annotation: nullness annotations.
package androidx.annotation

annotation class NonNull

annotation class Nullable
