/*
 * Lists the kinds of file a download item can hold: audio, video or subtitle.
 */
package com.alvivel.sscoderr.spotuner.enums

enum class FileType {
    AUDIO,
    VIDEO,
    SUBTITLE
}
