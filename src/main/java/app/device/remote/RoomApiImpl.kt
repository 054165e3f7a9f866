package app.device.remote

import android.graphics.Bitmap
import android.graphics.Color
import app.callback.ImageCallback
import app.network.ApiService
import app.network.ResultObserver
import app.qrcode.QrCodeEncoder
import app.remote.api.RoomApi
import app.rx.RxUtils
import app.smarthome.sdk.SmartHomeManager
import com.ralvanix.smarthome.bean.BaseEn
import com.ralvanix.smarthome.bean.ListBean
import com.ralvanix.smarthome.bean.MoveBean
import com.ralvanix.smarthome.bean.RoomBean
import com.ralvanix.smarthome.bean.ShareMsgBean
import com.ralvanix.smarthome.bean.UserBean
import com.google.gson.Gson
import net.elvilio.client.SocketManager

/**
 * Room share messages mirror the home ones in HomeApiImpl, adding roomId and using their own r
 * values.
 */
class RoomApiImpl : RoomApi {

    /**
     * 发起加入房间的邀请
     * @param userId String
     * @param roomId String
     * @param homeId String
     * @param name String
     * @param userBean UserBean
     */
    override fun inviteRoomMember(userId: String, roomId: String, homeId: String, name: String, userBean: UserBean) {
        // This is the home invitation payload plus roomId, under r 11002 instead of 11001. userId
        // and userNickName come from userBean, and mUserId from the userId argument.
        var baseEn = BaseEn<ShareMsgBean>()
        baseEn.r = 11002
        baseEn.c = 100
        var shareMsgBean = ShareMsgBean()
        shareMsgBean.name = name
        shareMsgBean.roomId = roomId
        shareMsgBean.homeId = homeId
        shareMsgBean.userId = userBean.userId
        shareMsgBean.mUserId = userId
        shareMsgBean.userNickName = userBean.nickname
        baseEn.d = shareMsgBean
        SocketManager.getInstance().sendJson(baseEn)
    }

    /**
     * 房间排序
     * @param homeId String
     * @param moveRooms ListBean<MoveBean>
     * @param observable ResultObserver<BaseEn<ListBean<RoomBean>>>
     */
    override fun moveRooms(
        homeId: String,
        moveRooms: ListBean<MoveBean>,
        observable: ResultObserver<BaseEn<ListBean<RoomBean>>>
    ) {
        RxUtils.subscribe(SmartHomeManager.jobTask.moveRooms(ApiService.appId, homeId,  Gson().toJson(moveRooms)), observable)
    }

    /**
     * 接收加入房间的邀请
     * @param msgBean ShareMsgBean
     */
    override fun acceptRoomShare(msgBean: ShareMsgBean) {
        // This sends msgBean back unchanged with c 200 under the room invitation r value.
        var baseEn = BaseEn<ShareMsgBean>()
        baseEn.r = 11002
        baseEn.c = 200
        baseEn.d = msgBean
        SocketManager.getInstance().sendJson(baseEn)
    }

    /**
     * 修改房间ID
     * @param roomId String
     * @param homeId String
     * @param roomNewId String
     * @param observable ResultObserver<BaseEn<RoomBean>>
     */
    override fun editRoomId(roomId: String, homeId: String, roomNewId: String, observable: ResultObserver<BaseEn<RoomBean>>) {
        RxUtils.subscribe(SmartHomeManager.jobTask.editRoomId(ApiService.appId, roomId, homeId, roomNewId),  observable)
    }

    /**
     * 创建房间
     * @param homeId String
     * @param name String
     * @param position String
     * @param lat String
     * @param log String
     * @param observable ResultObserver<BaseEn<Any>>
     */
    override fun createRoomRecord(homeId: String, name: String, position: String, lat: String, log: String, observable: ResultObserver<BaseEn<Any>>) {
        // The arguments are passed in the order jobTask.createRoom takes them. All are Strings, so
        // a swap compiles without error.
        RxUtils.subscribe(SmartHomeManager.jobTask.createRoom(ApiService.appId, homeId, name, position, lat, log), observable)
    }

    /**
     * 编辑房间
     * @param roomId String
     * @param homeId String
     * @param name String
     * @param position String
     * @param lat String
     * @param log String
     * @param observable ResultObserver<BaseEn<RoomBean>>
     */
    override fun editRoomRecord(roomId: String, homeId: String, name: String, position: String, lat: String, log: String, observable: ResultObserver<BaseEn<RoomBean>>) {
        // roomId goes before homeId here, the reverse of the invite and share methods. A swap
        // between these Strings would still compile.
        RxUtils.subscribe(SmartHomeManager.jobTask.editRoom(ApiService.appId, roomId, homeId, name, position, lat, log), observable)
    }

    /**
     * 删除房间
     * @param roomId String
     * @param homeId String
     * @param observable ResultObserver<BaseEn<Any>>
     */
    override fun deleteRoom(roomId: String, homeId: String, observable: ResultObserver<BaseEn<Any>>) {
        // As in editRoomRecord, roomId comes before homeId.
        RxUtils.subscribe(SmartHomeManager.jobTask.deleteRoom(ApiService.appId, roomId, homeId), observable)
    }

    /**
     * 批量新建房间
     * @param homeId String
     * @param number String
     * @param observable ResultObserver<BaseEn<Any>>
     */
    override fun createRooms(homeId: String, number: String, observable: ResultObserver<BaseEn<Any>>) {
        RxUtils.subscribe(SmartHomeManager.jobTask.createRooms(ApiService.appId, homeId, number), observable)
    }

    /**
     * 分享房间
     * @param userId String
     * @param roomId String
     * @param homeId String
     * @param name String
     * @param userBean UserBean
     * @param shareListener ImageCallback
     */
    override fun shareRoom(userId: String, roomId: String, homeId: String, name: String, userBean: UserBean, shareListener: ImageCallback) {
        // This builds the same payload as inviteRoomMember but only turns it into a QR image.
        var baseEn = BaseEn<ShareMsgBean>()
        baseEn.r = 11002
        baseEn.c = 100
        var shareMsgBean = ShareMsgBean()
        shareMsgBean.name = name
        shareMsgBean.roomId = roomId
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
     * 取消分享的房间
     * @param msgBean ShareMsgBean
     */
    override fun cancelRoomShare(msgBean: ShareMsgBean) {
        // r 11005 cancels a room share, paired with 11004 for homes. msgBean goes out unchanged
        // with c 100.
        var en = BaseEn<ShareMsgBean>()
        en.r = 11005
        en.c = 100
        en.d = msgBean
        SocketManager.getInstance().sendJson(en)
    }
}
