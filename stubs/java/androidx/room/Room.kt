// Room stand-in: RoomDatabase, queries, shared statements, entity adapters and CoroutinesRoom running on android.database.sqlite
package androidx.room

import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteCursor
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteProgram
import android.os.CancellationSignal
import android.os.Looper
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelper
import androidx.sqlite.db.framework.FrameworkSQLiteStatement
import java.util.concurrent.Callable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

abstract class RoomDatabase(context: Context, name: String?) {
    val openHelper = FrameworkSQLiteOpenHelper(context, name) { createAllTables(it) }
    private val db get() = openHelper.writableDatabase.delegate

    protected abstract fun createAllTables(db: SQLiteDatabase)

    fun assertNotMainThread() = check(Looper.getMainLooper().thread !== Thread.currentThread()) {
        "Cannot access database on the main thread since it may potentially lock the UI for a long period of time."
    }

    /**
     * Does nothing here, while Room throws when a suspending transaction's context is used outside
     * that transaction.
     */
    fun assertNotSuspendingTransaction() {}

    fun beginTransaction() = db.beginTransaction()

    fun setTransactionSuccessful() = db.setTransactionSuccessful()

    fun internalEndTransaction() = db.endTransaction()

    fun endTransaction() = internalEndTransaction()

    fun compileStatement(sql: String) = openHelper.writableDatabase.compileStatement(sql)

    fun query(query: RoomSQLiteQuery, signal: CancellationSignal?): Cursor =
        db.rawQueryWithFactory({ _, driver, table, program -> query.bindTo(program); SQLiteCursor(driver, table, program) }, query.sql, null, null, signal)
}

class RoomSQLiteQuery private constructor(@JvmField val sql: String, argumentCount: Int) {
    private val args = arrayOfNulls<Any>(argumentCount)

    fun bindString(index: Int, value: String) { args[index - 1] = value }

    fun bindLong(index: Int, value: Long) { args[index - 1] = value }

    fun release() {}

    fun bindTo(program: SQLiteProgram) = args.forEachIndexed { i, v ->
        when (v) {
            is Long -> program.bindLong(i + 1, v)
            is String -> program.bindString(i + 1, v)
            else -> program.bindNull(i + 1)
        }
    }

    companion object {
        @JvmStatic
        fun acquire(sql: String, argumentCount: Int) = RoomSQLiteQuery(sql, argumentCount)
    }
}

abstract class SharedSQLiteStatement(private val database: RoomDatabase) {
    protected abstract fun createQuery(): String

    /**
     * Compiles a fresh statement on every call, while Room reuses one cached statement whenever it
     * is not in use.
     */
    fun acquire(): FrameworkSQLiteStatement = database.compileStatement(createQuery())

    fun release(statement: FrameworkSQLiteStatement) = statement.close()
}

abstract class EntityInsertionAdapter<T>(database: RoomDatabase) : SharedSQLiteStatement(database) {
    protected abstract fun bind(statement: FrameworkSQLiteStatement, entity: T)

    fun insert(entity: T) = insert(listOf(entity))

    fun insert(entities: Iterable<T>) {
        val statement = acquire()
        try {
            entities.forEach { bind(statement, it); statement.executeInsert() }
        } finally {
            release(statement)
        }
    }
}

abstract class EntityDeletionOrUpdateAdapter<T>(database: RoomDatabase) : SharedSQLiteStatement(database) {
    protected abstract fun bind(statement: FrameworkSQLiteStatement, entity: T)

    fun handle(entity: T): Int {
        val statement = acquire()
        try {
            bind(statement, entity)
            return statement.executeUpdateDelete()
        } finally {
            release(statement)
        }
    }
}

object CoroutinesRoom {
    @JvmStatic
    suspend fun <R> execute(db: RoomDatabase, inTransaction: Boolean, cancellationSignal: CancellationSignal?, callable: Callable<R>): R =
        withContext(Dispatchers.IO) { callable.call() }
}
