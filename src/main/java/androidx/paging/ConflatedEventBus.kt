/*
 * Declares a class whose constructor accepts a target and an id but stores neither.
 */
package androidx.paging

class ConflatedEventBus(target: Any?, classId: Int)
