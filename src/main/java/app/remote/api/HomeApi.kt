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
     * name, extraValue and extraValue2 default to empty strings, so only topic and the callback
     * are required.
     */
    fun createHome(
        name: String, position: String = "", latitude: String = "", longitude: String = "",
        observer: ResultObserver<BaseEn<Any>>
    )

    fun getHomes(callbackResult: ResultObserver<BaseEn<ListBean<HomeBean>>>)

    /**extra1要更改的地址，extra2要更改的其他信息*/
    fun editHome(
        homeId: String, name: String = "", address: String = "", position: String = "",
        weather: WeatherBean = WeatherBean(), extra1: String = "", extra2: String = "",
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
        topic: String, extraValue: String, member: String,
        publicKey: UserBean
    )

    /**
     * Uploads an image for the home addressed by topic. The updated HomeBean comes back in the
     * result.
     */
    fun uploadHomeImage(
        topic: String, file: File,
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
        topic: String, extraValue: String, member: String,
        publicKey: UserBean, callbackResult: ImageCallback
    )
}
