/*
 * Serializable base whose save persists all stored data, not just this object.
 */
package app.data

import java.io.Serializable

open class BaseSaveable : Serializable {
    fun save() {
        DataStore.saveAllData()
    }
}
