/*
 * Nests an abstract Builder, which is a Room shared SQLite statement on a database.
 */
package androidx.work

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

class WorkRequest {
    abstract class Builder(database: RoomDatabase) : SharedSQLiteStatement(database)
}
