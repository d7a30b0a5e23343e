/*
 * Holds subscription group queries and per-controller command bookkeeping in one instance. The
 * group calls go through the AppDatabase_Impl in excludedServiceLocations, and if any other object
 * is passed in, the adapter fields stay null and those calls throw on the cast. addController
 * records which session and player commands a controller may use. The availability checks answer
 * false for a controller that was never added. addToCommandQueue runs each controller's commands
 * one at a time, in the order they arrive.
 */
package androidx.media3.exoplayer.dash

import androidx.media3.session.MediaSession.ControllerInfo
import androidx.media3.session.SessionCommand
import androidx.room.RoomSQLiteQuery
import androidx.work.impl.model.SharedInsertionAdapter
import com.alvivel.sscoderr.spotuner.db.AppDatabase_Impl
import com.alvivel.sscoderr.spotuner.db.dao.DeleteStatementBuilder
import com.alvivel.sscoderr.spotuner.db.dao.DeletionOrUpdateAdapter
import com.alvivel.sscoderr.spotuner.db.dao.MultiTransactionCallable
import com.alvivel.sscoderr.spotuner.db.dao.SubscriptionGroupsWriteCallable
import com.alvivel.sscoderr.spotuner.db.dao.SubscriptionGroupsQueryCallable
import com.alvivel.sscoderr.spotuner.db.obj.SubscriptionGroup

// Subscription groups DAO; also the media session's connected-controllers manager
@Suppress("UNCHECKED_CAST")
class BaseUrlExclusionList(database: Any) {
    @JvmField var excludedServiceLocations: Any? = database
    @JvmField var excludedPriorities: Any? = (database as? AppDatabase_Impl)?.let { SharedInsertionAdapter(it, 9) }
    @JvmField var selectionsTaken: Any? = (database as? AppDatabase_Impl)?.let { DeletionOrUpdateAdapter(it, 6) }
    @JvmField var random: Any? = (database as? AppDatabase_Impl)?.let { DeleteStatementBuilder(it, 9) }

    private val db get() = excludedServiceLocations as AppDatabase_Impl

    suspend fun getAll() = db.execute(SubscriptionGroupsQueryCallable(this, RoomSQLiteQuery.acquire("SELECT * FROM subscriptionGroups", 0), 0), false) as List<SubscriptionGroup>

    suspend fun exists(name: String): Boolean {
        val _statement = RoomSQLiteQuery.acquire("SELECT EXISTS (SELECT * FROM subscriptionGroups WHERE name = ?)", 1)
        _statement.bindString(1, name)
        // The callable's result is cast straight to Boolean.
        return db.execute(SubscriptionGroupsQueryCallable(this, _statement, 1), false) as Boolean
    }

    suspend fun createGroup(subscriptionGroup: SubscriptionGroup) = db.execute(MultiTransactionCallable(10, this, subscriptionGroup))

    suspend fun deleteGroup(name: String) = db.execute(MultiTransactionCallable(11, this, name))

    suspend fun insertAll(subscriptionGroups: List<SubscriptionGroup>) = db.execute(SubscriptionGroupsWriteCallable(this, subscriptionGroups, 0))

    suspend fun updateAll(subscriptionGroups: List<SubscriptionGroup>) = db.execute(SubscriptionGroupsWriteCallable(this, subscriptionGroups, 1))

    private val controllers = HashMap<ControllerInfo, Pair<Set<SessionCommand>, Set<Int>>>()
    private val commandQueues = HashMap<ControllerInfo, ArrayDeque<AsyncCommand>>()

    fun addController(info: ControllerInfo, sessionCommands: Set<SessionCommand>, playerCommands: Set<Int>) {
        // Adding the same controller again replaces its earlier sets.
        controllers[info] = sessionCommands to playerCommands
    }

    fun isConnected(info: ControllerInfo) = info in controllers

    /**
     * == true turns the null from an unknown controller into false.
     */
    fun isSessionCommandAvailable(info: ControllerInfo, command: SessionCommand) = controllers[info]?.first?.contains(command) == true

    /**
     * Matches by code against every stored SessionCommand, not by object equality.
     */
    fun isSessionCommandAvailable(info: ControllerInfo, commandCode: Int) = controllers[info]?.first?.any { it.commandCode == commandCode } == true

    fun isPlayerCommandAvailable(info: ControllerInfo, commandCode: Int) = controllers[info]?.second?.contains(commandCode) == true

    fun addToCommandQueue(info: ControllerInfo, commandCode: Int, command: AsyncCommand) {
        // A queue is made the first time a controller sends a command and is kept after it
        // empties.
        val queue = commandQueues.getOrPut(info) { ArrayDeque() }
        queue.addLast(command)
        // A non-empty queue means a loop is already draining it, so this call only appends. The
        // running command stays at the head until its run returns, so if A adds B while it runs,
        // the size is 2 and the call returns. B then runs after A is removed. Whatever run returns
        // is not waited on.
        if (queue.size > 1) return
        while (queue.isNotEmpty()) {
            queue.first().run()
            queue.removeFirst()
        }
    }

    /**
     * Declared as fun interface, so callers can pass a lambda.
     */
    fun interface AsyncCommand {
        fun run(): Any
    }
}
