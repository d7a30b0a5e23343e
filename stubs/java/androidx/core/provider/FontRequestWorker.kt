// Stand-in for androidx.core's FontRequestWorker consumer handing a font result on.
package androidx.core.provider

class `FontRequestWorker$2`(private val consumer: (Any?) -> Unit) {
    fun accept(result: Any?) = consumer(result)
}
