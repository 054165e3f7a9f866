package app.callback

import com.ralvanix.smarthome.bean.UserBean

/**
 * 功   能: 用户事件回调接口，用于监听用户登录状态变化和 Token 过期事件
 */
interface UserCallback {
    /**
     * Login state arrives as a Boolean; updated user data may be null.
     */
    fun onTokenExpired()
    fun onUserUpdated(user: UserBean?)
    fun onAuthChanged(loggedIn: Boolean)
    fun onLogout()
}
