// Stand-in for coil3's NetworkHeaders.
package coil3.network

class NetworkHeaders(val data: Map<String, List<String>>)
