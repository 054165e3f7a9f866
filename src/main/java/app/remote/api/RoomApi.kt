package app.remote.api

import app.callback.ImageCallback
import app.network.ResultObserver
import com.ralvanix.smarthome.bean.BaseEn
import com.ralvanix.smarthome.bean.ListBean
import com.ralvanix.smarthome.bean.MoveBean
import com.ralvanix.smarthome.bean.RoomBean
import com.ralvanix.smarthome.bean.ShareMsgBean
import com.ralvanix.smarthome.bean.UserBean

/**
 * Rooms are addressed by homeId, and most edits also by roomId. moveRooms both reads and
 * reorders; an empty moveBeans list only fetches. createRooms takes the number of rooms to
 * create as a string. cancelRoomShare, acceptRoomShare and inviteRoomMember take no callback.
 * shareRoom alone reports back, through ImageCallback.
 */
interface RoomApi {

    /**新建房间*/
    fun createRoomRecord(
        homeId: String, name: String, position: String = "",
        lat: String = "", log: String = "", callbackResult: ResultObserver<BaseEn<Any>>
    )

    /**
     * 调整房间顺序并返回房间列表，moveBeans传递新顺序的房间数组，如["room1","room2","room3"]
     * 也可以传空moveBeans:ListBean<MoveBean>(ArrayList())代表只请求数据不改顺序
     */
    fun moveRooms(
        homeId: String, moveBeans: ListBean<MoveBean>,
        callbackResult: ResultObserver<BaseEn<ListBean<RoomBean>>>
    )

    /**
     * 删除房间
     * homeId：房间所在家庭的id
     * */
    fun deleteRoom(
        roomId: String, homeId: String,
        callbackResult: ResultObserver<BaseEn<Any>>
    )

    /**
     * 编辑房间：改名，或修改 position、lat、log*/
    fun editRoomRecord(
        roomId: String, homeId: String, name: String = "", position: String = "",
        lat: String = "", log: String = "",
        callbackResult: ResultObserver<BaseEn<RoomBean>>
    )

    /**分享房间给好友*/
    fun shareRoom(
        userId: String, roomId: String, homeId: String, name: String,
        userBean: UserBean, callbackResult: ImageCallback
    )

    /**取消房间分享*/
    fun cancelRoomShare(share: ShareMsgBean)

    /**修改房间ID*/
    fun editRoomId(
        roomId: String, homeId: String, roomNewId: String,
        callbackResult: ResultObserver<BaseEn<RoomBean>>
    )

    //批量新建房间
    fun createRooms(
        homeId: String, number: String,
        callbackResult: ResultObserver<BaseEn<Any>>
    )

    /**接受房间分享*/
    fun acceptRoomShare(share: ShareMsgBean)

    //共享好友加入房间
    fun inviteRoomMember(
        userId: String, roomId: String, homeId: String,
        name: String, userBean: UserBean
    )
}
