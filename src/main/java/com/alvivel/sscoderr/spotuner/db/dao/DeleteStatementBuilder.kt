/*
 * Supplies the SQL text for a family of prepared DELETE statements, picked by the classId given at
 * construction. Callers acquire a statement, bind each ? by position starting at 1, and release
 * it. Variant 0 backs DeleteDownloadItemByIdCallable.
 */
package com.alvivel.sscoderr.spotuner.db.dao

import androidx.room.RoomDatabase
import androidx.work.WorkRequest

class DeleteStatementBuilder(database: RoomDatabase, private val classId: Int) : WorkRequest.Builder(database) {
    override fun createQuery(): String = when (classId) {
        0 -> "DELETE FROM downloaditem WHERE id = ?"
        1 -> "DELETE FROM customInstance"
        2 -> "DELETE FROM localPlaylist WHERE id = ?"
        3 -> "DELETE FROM localPlaylistItem WHERE playlistId = ?"
        // Two placeholders: index 1 is playlistId and index 2 is videoId.
        4 -> "DELETE FROM localPlaylistItem WHERE playlistId = ? AND videoId = ?"
        5 -> "DELETE FROM localSubscription WHERE channelId = ?"
        6 -> "DELETE FROM playlistBookmark WHERE playlistId = ?"
        7 -> "DELETE FROM playlistBookmark"
        8 -> "DELETE FROM searchHistoryItem"
        9 -> "DELETE FROM subscriptionGroups WHERE name = ?"
        // Rows with uploaded = -1 always survive. With a cutoff of 1000, a row with uploaded 500
        // is deleted but a row with -1 is kept, even though -1 is smaller.
        10 -> "DELETE FROM feedItem WHERE (uploaded < ? AND uploaded != -1)"
        11 -> "DELETE FROM feedItem"
        12 -> "DELETE FROM watchHistoryItem WHERE videoId = ?"
        13 -> "DELETE FROM watchHistoryItem"
        14 -> "DELETE FROM watchPosition WHERE videoId = ?"
        else -> "DELETE FROM watchPosition"
    }
}
