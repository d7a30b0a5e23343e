// Stand-in for protobuf's ByteString, LiteralByteString and RopeByteString (a real concatenation of two pieces).
package com.google.protobuf

abstract class ByteString {
    abstract fun size(): Int
    open val treeDepth get() = 0
    open val isBalanced get() = true
}

class LiteralByteString(val bytes: ByteArray) : ByteString() {
    override fun size() = bytes.size
}

/**
 * Public constructor here; protobuf's is private, and its ropes come from concatenation.
 */
class RopeByteString(val left: ByteString, val right: ByteString) : ByteString() {
    val totalLength = left.size() + right.size()
    override val treeDepth = maxOf(left.treeDepth, right.treeDepth) + 1
    override val isBalanced get() = totalLength >= minLength(treeDepth)

    override fun size() = totalLength

    companion object {
        @JvmField
        val minLengthByDepth: IntArray = generateSequence(1L to 1L) { (a, b) -> b to a + b }
            .map { it.first }.takeWhile { it <= Int.MAX_VALUE }.map { it.toInt() }.toList().toIntArray() + Int.MAX_VALUE

        fun minLength(depth: Int) = if (depth >= minLengthByDepth.size) Int.MAX_VALUE else minLengthByDepth[depth]
    }
}
