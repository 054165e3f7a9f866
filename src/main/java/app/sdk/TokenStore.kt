/*
 * Stores a TokenBean as JSON in the private "student" shared preferences under
 * "SmartHomeSdkToken". Call initContext before loadToken or saveToken, since both use the lateinit
 * context.
 */
package app.sdk

import android.content.Context
import com.ralvanix.smarthome.bean.TokenBean
import com.google.gson.Gson

internal class TokenStore {

    companion object {
        private var instance: TokenStore? = null

        fun getInstance(): TokenStore = ensureInstance()

        fun initContext(context: Context): TokenStore {
            val store = ensureInstance()
            store.context = context
            return store
        }

        private fun ensureInstance(): TokenStore {
            if (instance == null) {
                instance = TokenStore()
            }
            return instance!!
        }
    }

    lateinit var context: Context

    fun loadToken(): TokenBean? {
        val prefs = context.getSharedPreferences("student", Context.MODE_PRIVATE)
        val raw = prefs.getString("SmartHomeSdkToken", "")
        // A missing or empty stored string gives null instead of being parsed.
        if (raw.isNullOrEmpty()) return null
        return Gson().fromJson(raw, TokenBean::class.java)
    }

    fun saveToken(token: TokenBean) {
        val prefs = context.getSharedPreferences("student", Context.MODE_PRIVATE)
        val editor = prefs.edit()
        editor.putString("SmartHomeSdkToken", Gson().toJson(token))
        // apply updates the in-memory preferences at once and writes to disk in the background.
        editor.apply()
    }
}
