/*
 * Declares the account operations. Each one except saveToken reports through a ResultObserver of
 * BaseEn. In UserRepo, login stores the returned token before the caller's observer runs.
 */
package app.remote.api

import com.ralvanix.smarthome.bean.BaseEn
import com.ralvanix.smarthome.bean.TokenBean
import com.ralvanix.smarthome.bean.UserBean
import app.network.ResultObserver
import java.io.File

interface UserApi {

    fun login(
        username: String, password: String,
        appVersion: String, platform: String,
        observable: ResultObserver<BaseEn<TokenBean>>
    )

    /**
     * Takes no observer, so callers get no result from this call.
     */
    fun saveToken(tokenBean: TokenBean)

    fun resetPassword(
        username: String, password: String, code: String,
        observable: ResultObserver<BaseEn<Any>>
    )

    fun register(
        username: String, password: String,
        appVersion: String, platform: String, code: String,
        observable: ResultObserver<BaseEn<Any>>
    )

    fun uploadAvatar(file: File, observable: ResultObserver<BaseEn<UserBean>>)

    fun getUserInfo(observable: ResultObserver<BaseEn<UserBean>>)

    fun cancelAccount(password: String, observable: ResultObserver<BaseEn<Any>>)

    /**
     * Every text field defaults to an empty string, so callers may pass only the fields they set.
     */
    fun updateUserInfo(
        nickname: String = "", position: String = "",
        lat: String = "", log: String = "", signature: String = "",
        observable: ResultObserver<BaseEn<UserBean>>
    )

    fun logout(observable: ResultObserver<BaseEn<Any>>)
}
