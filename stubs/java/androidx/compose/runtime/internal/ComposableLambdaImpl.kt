// Stand-in for androidx.compose.runtime.internal.ComposableLambdaImpl: a composable body passed as a value.
package androidx.compose.runtime.internal

import androidx.compose.runtime.currentComposer

/**
 * The key and tracked arguments are ignored: the block runs directly, with no recompose scope,
 * unlike in Compose.
 */
@Suppress("UNCHECKED_CAST")
class ComposableLambdaImpl(key: Int, private val block: Any, tracked: Boolean) :
    () -> Unit, (Any?) -> Unit, (Any?, Any?) -> Unit {
    private fun run(scope: Any?, last: Any?) {
        when (block) {
            is Function3<*, *, *, *> -> (block as (Any?, Any?, Any?) -> Any?)(scope, currentComposer, 0)
            is Function2<*, *, *> -> (block as (Any?, Any?) -> Any?)(currentComposer, 0)
            else -> (block as (Any?) -> Any?)(last)
        }
    }

    override fun invoke() = run(null, null)
    override fun invoke(p1: Any?) = run(p1, p1)
    override fun invoke(p1: Any?, p2: Any?) = run(p1, p2)
}
