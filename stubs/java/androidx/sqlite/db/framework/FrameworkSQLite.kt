// androidx.sqlite stand-in: open helper, database and statement handing on to android.database.sqlite
package androidx.sqlite.db.framework

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import android.database.sqlite.SQLiteStatement

class FrameworkSQLiteOpenHelper(context: Context, name: String?, createAllTables: (SQLiteDatabase) -> Unit) {
    /**
     * The schema version is fixed at 1 and onUpgrade does nothing, while androidx.sqlite takes
     * both from its callback.
     */
    private val helper = object : SQLiteOpenHelper(context, name, null, 1) {
        override fun onConfigure(db: SQLiteDatabase) = db.setForeignKeyConstraintsEnabled(true)

        override fun onCreate(db: SQLiteDatabase) = createAllTables(db)

        override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {}
    }

    val writableDatabase get() = FrameworkSQLiteDatabase(helper.writableDatabase)
}

class FrameworkSQLiteDatabase(@JvmField val delegate: SQLiteDatabase) {
    fun compileStatement(sql: String) = FrameworkSQLiteStatement(delegate.compileStatement(sql))
}

class FrameworkSQLiteStatement(private val delegate: SQLiteStatement) {
    fun bindNull(index: Int) = delegate.bindNull(index)

    fun bindLong(index: Int, value: Long) = delegate.bindLong(index, value)

    fun bindString(index: Int, value: String) = delegate.bindString(index, value)

    fun executeInsert(): Long = delegate.executeInsert()

    fun executeUpdateDelete(): Int = delegate.executeUpdateDelete()

    fun close() = delegate.close()
}
