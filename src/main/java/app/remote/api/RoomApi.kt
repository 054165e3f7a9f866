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
 * Rooms are addressed by topic, and most edits also by monitorTopic. moveRooms both reads and
 * reorders; an empty moveBeans list only fetches. createRooms takes the number of rooms to
 * create as a string. cancelRoomShare, acceptRoomShare and inviteRoomMember take no callback.
 * shareRoom alone reports back, through ImageCallback.
 */
interface RoomApi {

    /**新建房间*/
    fun createRoomRecord(
        topic: String, name: String, extraValue: String = "",
        extraValue2: String = "", extraTag: String = "", callbackResult: ResultObserver<BaseEn<Any>>
    )

    /**
     * 调整房间顺序并返回房间列表，moveBeans传递新顺序的房间数组，如["room1","room2","room3"]
     * 也可以传空moveBeans:ListBean<MoveBean>(ArrayList())代表只请求数据不改顺序
     */
    fun moveRooms(
        topic: String, moveBeans: ListBean<MoveBean>,
        callbackResult: ResultObserver<BaseEn<ListBean<RoomBean>>>
    )

    /**
     * 删除房间
     * extraTag：全设备移动到房间的id
     * */
    fun deleteRoom(
        topic: String, extraTag: String,
        callbackResult: ResultObserver<BaseEn<Any>>
    )

    /**
     * 房间改名，修改背景图
     * extraValue2 如果是重命名，传oldName
     * 如果是修改房间背景图，传{"background","files/back.png"}
     * 如果是修改其他信息，传{"des","这个房间在一层"}*/
    fun editRoomRecord(
        topic: String, monitorTopic: String, name: String = "", extraValue: String = "",
        extraValue2: String = "", extraTag: String = "",
        callbackResult: ResultObserver<BaseEn<RoomBean>>
    )

    /**分享房间给好友*/
    fun shareRoom(
        topic: String, monitorTopic: String, user: String, role: String,
        publicKey: UserBean, callbackResult: ImageCallback
    )

    /**取消房间分享*/
    fun cancelRoomShare(share: ShareMsgBean)

    /**修改房间ID*/
    fun editRoomId(
        topic: String, monitorTopic: String, switch: String,
        callbackResult: ResultObserver<BaseEn<RoomBean>>
    )

    //批量新建房间
    fun createRooms(
        topic: String, number: String,
        callbackResult: ResultObserver<BaseEn<Any>>
    )

    /**接受房间分享*/
    fun acceptRoomShare(share: ShareMsgBean)

    //共享好友加入房间
    fun inviteRoomMember(
        topic: String, monitorTopic: String, role: String,
        member: String, publicKey: UserBean
    )
}
