/*
 * Holds a custom instance's name with its API and frontend URLs.
 */
package com.alvivel.sscoderr.spotuner.db.obj

data class CustomInstance(val name: String, val apiUrl: String, val frontendUrl: String)
