package app.remote.api

import app.callback.ImageCallback
import app.network.ResultObserver
import com.ralvanix.smarthome.bean.BaseEn
import com.ralvanix.smarthome.bean.HomeBean
import com.ralvanix.smarthome.bean.ListBean
import com.ralvanix.smarthome.bean.ShareMsgBean
import com.ralvanix.smarthome.bean.UserBean
import com.ralvanix.smarthome.bean.WeatherBean
import java.io.File

interface HomeApi {
    /**
     * position, latitude and longitude default to empty strings, so only name and the observer
     * are required.
     */
    fun createHome(
        name: String, position: String = "", latitude: String = "", longitude: String = "",
        observer: ResultObserver<BaseEn<Any>>
    )

    fun getHomes(callbackResult: ResultObserver<BaseEn<ListBean<HomeBean>>>)

    /**lat、log 为要更改的纬度和经度*/
    fun editHome(
        homeId: String, name: String = "", position: String = "", city: String = "",
        weatherBean: WeatherBean = WeatherBean(), lat: String = "", log: String = "",
        callbackResult: ResultObserver<BaseEn<HomeBean>>
    )

    /**
     * Deletes the home with homeId. The reply carries the deleted home.
     */
    fun deleteHome(
        homeId: String,
        callbackResult: ResultObserver<BaseEn<HomeBean>>
    )

    /**邀请用户成为家庭成员*/
    fun inviteHomeMember(
        userId: String, homeId: String, name: String,
        userBean: UserBean
    )

    /**
     * Uploads an image for the home addressed by homeId. The updated HomeBean comes back in the
     * result.
     */
    fun uploadHomeImage(
        homeId: String, file: File,
        callbackResult: ResultObserver<BaseEn<HomeBean>>
    )

    /**接受家庭分享*/
    fun acceptHomeShare(share: ShareMsgBean)

    /***取消家庭分享*/
    fun cancelHomeShare(share: ShareMsgBean)

    /**
     * Takes the same arguments as inviteHomeMember but reports through ImageCallback.
     * inviteHomeMember takes no callback.
     */
    fun shareHome(
        userId: String, homeId: String, name: String,
        userBean: UserBean, callbackResult: ImageCallback
    )
}
