// Stand-in for androidx.annotation: nullness and opt-in annotations.
package androidx.annotation

annotation class NonNull

annotation class Nullable

annotation class OptIn(vararg val markerClass: kotlin.reflect.KClass<out Annotation>)
