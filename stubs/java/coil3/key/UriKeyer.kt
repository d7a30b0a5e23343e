// Stand-in for coil3's keyers (URI, android.resource URI, file URI), one class told apart by $r8$classId.
package coil3.key

class UriKeyer(@JvmField val `$r8$classId`: Int)
