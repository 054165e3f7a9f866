package app.device.remote

import android.graphics.Bitmap
import android.graphics.Color
import app.callback.ImageCallback
import app.network.ApiService
import app.network.ResultObserver
import app.qrcode.QrCodeEncoder
import app.remote.api.HomeApi
import app.rx.RxUtils
import app.smarthome.sdk.SmartHomeManager
import com.ralvanix.smarthome.bean.BaseEn
import com.ralvanix.smarthome.bean.HomeBean
import com.ralvanix.smarthome.bean.ListBean
import com.ralvanix.smarthome.bean.ShareMsgBean
import com.ralvanix.smarthome.bean.UserBean
import com.ralvanix.smarthome.bean.WeatherBean
import com.google.gson.Gson
import java.io.File
import net.elvilio.client.SocketManager

/**
 * REST calls go through RxUtils with ApiService.appId first. Invitations, accepts and cancels are
 * JSON messages on the socket with no observer, told apart by their r and c values.
 */
class HomeApiImpl : HomeApi {

    /**
     * 上传创建图片背景
     * @param homeId String
     * @param file File
     * @param observable ResultObserver<BaseEn<HomeBean>>
     */
    override fun uploadHomeImage(homeId: String, file: File, observable: ResultObserver<BaseEn<HomeBean>>) {
        // The multipart field is named "file" and is read from the file's absolute path.
        val part = RxUtils.createPart("file", file.absolutePath)
        // tokenBean must be set before this call. A null tokenBean throws here before any request
        // is built.
        RxUtils.subscribe(SmartHomeManager.jobTask.uploadHomeBackgroundImage(ApiService.appId, SmartHomeManager.tokenBean!!.token, homeId, part), observable)
    }

    /**
     * 发起加入家庭的邀请
     * @param userId String
     * @param homeId String
     * @param name String
     * @param userBean UserBean
     */
    override fun inviteHomeMember(userId: String, homeId: String, name: String, userBean: UserBean) {
        // userId and userNickName describe the sender, taken from userBean. mUserId is the userId
        // argument. shareHome builds the same payload.
        val baseEn = BaseEn<ShareMsgBean>()
        baseEn.r = 11001
        baseEn.c = 100
        val shareMsgBean = ShareMsgBean()
        shareMsgBean.name = name
        shareMsgBean.homeId = homeId
        shareMsgBean.userId = userBean.userId
        shareMsgBean.mUserId = userId
        shareMsgBean.userNickName = userBean.nickname
        baseEn.d = shareMsgBean
        SocketManager.getInstance().sendJson(baseEn)
    }

    /**
     * 获取家庭列表
     * @param observable ResultObserver<BaseEn<ListBean<HomeBean>>>
     */
    override fun getHomes(observable: ResultObserver<BaseEn<ListBean<HomeBean>>>) {
        RxUtils.subscribeList(SmartHomeManager.jobTask.listHomes(ApiService.appId), observable)
    }

    /**
     * 接收加入家庭的邀请
     * @param msgBean ShareMsgBean
     */
    override fun acceptHomeShare(msgBean: ShareMsgBean) {
        // This uses the same r as the invitation, with c 200. The received msgBean is sent back as
        // it is.
        val baseEn = BaseEn<ShareMsgBean>()
        baseEn.r = 11001
        baseEn.c = 200
        baseEn.d = msgBean
        SocketManager.getInstance().sendJson(baseEn)
    }

    /**
     * 删除家庭
     * @param homeId String
     * @param observable ResultObserver<BaseEn<HomeBean>>
     */
    override fun deleteHome(homeId: String, observable: ResultObserver<BaseEn<HomeBean>>) {
        RxUtils.subscribe(SmartHomeManager.jobTask.deleteHome(ApiService.appId, homeId), observable)
    }

    /**
     * 分享家庭
     * @param userId String
     * @param homeId String
     * @param name String
     * @param userBean UserBean
     * @param shareListener ImageCallback
     */
    override fun shareHome(userId: String, homeId: String, name: String, userBean: UserBean, shareListener: ImageCallback) {
        // This builds the same payload as inviteHomeMember but does not send it on the socket.
        var baseEn = BaseEn<ShareMsgBean>()
        baseEn.r = 11001
        baseEn.c = 100
        var shareMsgBean = ShareMsgBean()
        shareMsgBean.name = name
        shareMsgBean.homeId = homeId
        shareMsgBean.userId = userBean.userId
        shareMsgBean.mUserId = userId
        shareMsgBean.userNickName = userBean.nickname
        baseEn.d = shareMsgBean
        val thread = Thread()

        var array2 = arrayOfNulls<Bitmap>(1)
        // The QR holds the whole BaseEn JSON, r and c included, as a 1024-size bitmap drawn in
        // black.
        array2[0] = QrCodeEncoder.createQrCode(Gson().toJson(baseEn), 1024, Color.parseColor("#000000"))
        // Encoding runs on the calling thread, and the callback fires before this method returns.
        shareListener.onImageLoaded(array2[0]!!)
    }

    /**
     * 取消分享的家庭
     * @param msgBean ShareMsgBean
     */
    override fun cancelHomeShare(msgBean: ShareMsgBean) {
        // r 11004 cancels a home share. msgBean goes out unchanged with c 100.
        var en = BaseEn<ShareMsgBean>()
        en.r = 11004
        en.c = 100
        en.d = msgBean
        SocketManager.getInstance().sendJson(en)
    }

    /**
     * 编辑家庭
     * @param homeId String
     * @param name String
     * @param position String
     * @param city String
     * @param weatherBean WeatherBean
     * @param lat String
     * @param log String
     * @param observable ResultObserver<BaseEn<HomeBean>>
     */
    override fun editHome(homeId: String, name: String, position: String, city: String, weatherBean: WeatherBean, lat: String, log: String, observable: ResultObserver<BaseEn<HomeBean>>) {
        // weatherBean is sent as one Gson JSON string, not as separate fields.
        RxUtils.subscribe(SmartHomeManager.jobTask.editHome(ApiService.appId, homeId, name, position, city, Gson().toJson(weatherBean), lat, log),  observable)
    }

    /**
     * 创建家庭
     * @param name String
     * @param position String
     * @param lat String
     * @param log String
     * @param observable ResultObserver<BaseEn<Any>>
     */
    override fun createHome(name: String, position: String, lat: String, log: String, observable: ResultObserver<BaseEn<Any>>) {
        RxUtils.subscribe(SmartHomeManager.jobTask.createHome(ApiService.appId, name, position, lat, log),  observable)
    }
}
