// Stand-in for ktor's EncodersJvmKt$GZip$1, the name of an ad load listener here.
package io.ktor.util

class `EncodersJvmKt$GZip$1`
