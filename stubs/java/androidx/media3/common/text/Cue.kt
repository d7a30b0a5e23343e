// Stand-in for media3's Cue: a subtitle text.
package androidx.media3.common.text

class Cue(val text: CharSequence?)
