// Stand-in for ktor's EventDefinition.
package io.ktor.events

class EventDefinition<T>(classId: Int)
