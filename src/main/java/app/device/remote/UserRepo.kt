/*
 * UserRepo serves account requests by building each call on SmartHomeManager.jobTask with
 * ApiService.header and passing the stream and the caller's observer to RxUtils. Shared state
 * lives in SmartHomeManager.tokenBean. login fills it through TokenCallback, and uploadAvatar
 * reads it, so uploadAvatar works only after a successful login. saveToken alone goes over
 * SocketManager instead of jobTask.
 */
package app.device.remote

import app.smarthome.sdk.SmartHomeManager
import app.smarthome.sdk.SocketLoginTask
import app.network.ApiService
import app.network.ResultObserver
import app.remote.api.UserApi
import app.sdk.SdkLogger
import app.sdk.TokenStore
import app.rx.RxUtils
import net.elvilio.client.SocketManager
import com.ralvanix.smarthome.bean.BaseEn
import com.ralvanix.smarthome.bean.TokenBean
import com.ralvanix.smarthome.bean.UserBean
import java.io.File

/**
 * Implements UserApi by forwarding each call to SmartHomeManager.jobTask with
 * ApiService.header and passing the stream and observer to RxUtils.
 */
class UserRepo : UserApi {

    /**
     * The caller's observer is wrapped so that a returned token is stored before the caller sees
     * the result.
     */
    override fun login(
        username: String, password: String,
        appVersion: String, platform: String,
        observable: ResultObserver<BaseEn<TokenBean>>
    ) {
        val observer = TokenCallback(observable)
        RxUtils.subscribe(
            SmartHomeManager.jobTask.login(
                ApiService.header,
                username, password, appVersion, platform
            ), observer
        )
    }

    override fun register(
        username: String, password: String,
        appVersion: String, platform: String, code: String,
        observable: ResultObserver<BaseEn<Any>>
    ) {
        RxUtils.subscribe(
            SmartHomeManager.jobTask.register(
                ApiService.header,
                username, password, appVersion, platform, code
            ), observable
        )
    }

    /**
     * SmartHomeManager.tokenBean must be set (normally by a successful login), or the !! below
     * throws NullPointerException before any request is sent. The file is attached as a multipart
     * part named "file".
     */
    override fun uploadAvatar(file: File, observable: ResultObserver<BaseEn<UserBean>>) {
        val filePart = RxUtils.createPart("file", file.absolutePath)
        RxUtils.subscribe(
            SmartHomeManager.jobTask.uploadHeadPortrait(
                ApiService.header,
                SmartHomeManager.tokenBean!!.token, filePart
            ), observable
        )
    }

    /**
     * Unlike the other calls here, this one goes through RxUtils.subscribeNoCheck.
     */
    override fun getUserInfo(observable: ResultObserver<BaseEn<UserBean>>) {
        RxUtils.subscribeNoCheck(
            SmartHomeManager.jobTask.getUserInfo(
                ApiService.header,
                ""
            ), observable
        )
    }

    override fun cancelAccount(password: String, observable: ResultObserver<BaseEn<Any>>) {
        RxUtils.subscribe(
            SmartHomeManager.jobTask.cancelAccount(
                ApiService.header,
                password
            ), observable
        )
    }

    override fun updateUserInfo(
        nickname: String,
        position: String,
        lat: String,
        log: String,
        signature: String,
        observable: ResultObserver<BaseEn<UserBean>>
    ) {
        RxUtils.subscribe(
            SmartHomeManager.jobTask.editUser(
                ApiService.header,
                nickname, position, lat, log, signature
            ), observable
        )
    }

    /**
     * dropOut only sends the request; SmartHomeManager.tokenBean and the stored token are not
     * cleared here.
     */
    override fun logout(observable: ResultObserver<BaseEn<Any>>) {
        RxUtils.subscribe(
            SmartHomeManager.jobTask.dropOut(
                ApiService.header
            ), observable
        )
    }

    /**
     * Wraps a caller's ResultObserver, side-effecting on a successful login and then delegating
     * unchanged.
     */
    class TokenCallback(
        private val observer: ResultObserver<BaseEn<TokenBean>>
    ) : ResultObserver<BaseEn<TokenBean>>() {

        /**
         * Storage runs only when code is 200 and a payload exists; for example, code 200 with d
         * null stores nothing. The wrapped observer is called in every case, after storage, so on
         * success it can already read SmartHomeManager.tokenBean.
         */
        override fun onResult(t: BaseEn<TokenBean>?, e: Throwable?, code: Int) {
            if (code == 200 && t?.d != null) {
                SmartHomeManager.tokenBean = t.d
                // The same TokenBean is also persisted through TokenStore and under the key
                // "token" via RxUtils.putString.
                TokenStore.getInstance()
                    .saveToken(SmartHomeManager.tokenBean!!)
                RxUtils.putString("token", t.d!!.token)
                SdkLogger.log("添加头token")
                SocketLoginTask().run()   // logs the socket in with the new token now (the login timer may have stopped)
            }
            observer.onResult(t, e, code)
        }
    }

    /**
     * Sends the given token over the socket, wrapped in a BaseEn with fixed r and c values. No
     * observer is involved, so no reply is handled here.
     */
    override fun saveToken(tokenBean: TokenBean) {
        val fetchTokenEn = BaseEn<TokenBean>()
        fetchTokenEn.r = 1004
        fetchTokenEn.c = 100
        fetchTokenEn.d = tokenBean
        SocketManager.getInstance().sendJson(fetchTokenEn)
    }

    /**
     * Maps to jobTask.editPassword; the verification code travels with the new password.
     */
    override fun resetPassword(
        username: String,
        password: String,
        code: String,
        observable: ResultObserver<BaseEn<Any>>
    ) {
        RxUtils.subscribe(
            SmartHomeManager.jobTask.editPassword(
                ApiService.header,
                username, password, code
            ), observable
        )
    }
}
