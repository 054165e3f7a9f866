/*
 * Implements the device API in three ways. REST calls go through SmartHomeManager.jobTask with the
 * auth header and are run by RxUtils.request. Socket messages are BaseEn envelopes tagged with r
 * and c codes and sent via SocketManager. sendCommand also builds an encrypted 26-byte frame for
 * Bluetooth. sendCommand and sendDps share the companion's sequence counter and register listeners
 * per device under that sequence in SmartHomeManager's subDeviceListeners. The ID and merge
 * requests keep only the last listener in companion fields.
 */
package app.device.remote

import android.graphics.Color
import com.telvotor.bluetooth.BlueCo
import app.callback.ImageCallback
import app.callback.StateListener
import app.config.PayloadConfig
import app.network.ApiService
import app.network.ResultObserver
import app.qrcode.QrCodeEncoder
import app.remote.api.DeviceApi
import app.rx.RxUtils
import app.sdk.PacketCrypto
import app.sdk.SdkLogger
import app.smarthome.sdk.SmartHomeManager
import com.ralvanix.smarthome.bean.BaseEn
import com.ralvanix.smarthome.bean.DeviceBean
import com.ralvanix.smarthome.bean.DpListBean
import com.ralvanix.smarthome.bean.ListBean
import com.ralvanix.smarthome.bean.MergeBean
import com.ralvanix.smarthome.bean.MoveBean
import com.ralvanix.smarthome.bean.NewIdBean
import com.ralvanix.smarthome.bean.ShareMsgBean
import com.ralvanix.smarthome.bean.TokenBean
import com.ralvanix.smarthome.bean.UserBean
import com.google.gson.Gson
import net.elvilio.client.SocketManager
import java.io.File

class DeviceControlImpl : DeviceApi {


    override fun createDevices(
        homeId: String, roomId: String, devId: String, type: String, num: String, observable: ResultObserver<BaseEn<Any>>
    ) {
        // The job call takes type before devId, which is the reverse of this method's parameter
        // order.
        RxUtils.request(
            SmartHomeManager.jobTask.createManyDevices(ApiService.config.authHeader(), homeId, roomId, type, devId, num), observable
        )
    }

    /**
     * dpsBytes must hold exactly 19 bytes: the first loop reads indices 0..18, and the second
     * writes index i+7 into a 26-byte array. devId must start with six hex characters for the
     * frame, while devMineId is the id that goes into the JSON.
     */
    override fun sendCommand(
        devId: String,
        devMineId: String,
        homeId: String,
        dps: HashMap<String, String>,
        dpsBytes: ByteArray,
        forceLocal: Boolean,
        iDevListener: StateListener?
    ) {
        val en = BaseEn<DeviceBean>()
        val b = DeviceBean()
        b.homeId = homeId
        b.devId = devMineId
        val bl = DpListBean()
        
        // Post-increment then wrap keeps checkCode in 0..255: at 255 the code is 255 and the
        // counter returns to 0. sendDps shares this counter.
        var checkCode = sequence++
        if (sequence > 255) sequence = 0
        // Writes the sequence into the caller's own dps map, so the caller sees the added pid key,
        // and the socket JSON carries it.
        dps["pid"] = checkCode.toString()
        SdkLogger.log("属性: $checkCode")

        // 登记回调：devId -> (序号 -> 监听器)
        if (iDevListener != null) {
            // When SmartHomeManager.instanceOrNull is null, the listener is not stored. Because
            // the code repeats every 256 commands, a repeated code replaces any listener still
            // stored under it for this devId.
            var listeners: HashMap<String, StateListener>? = SmartHomeManager.instanceOrNull?.subDeviceListeners?.get(devId)
            if (listeners == null) {
                listeners = HashMap()
            }
            listeners[checkCode.toString()] = iDevListener
            SmartHomeManager.instanceOrNull?.subDeviceListeners?.put(devId, listeners)
        }

        // 加密数据
        val tmp = ByteArray(19)
        for (i in 0 until 19) {
            // The Int sum is truncated to a byte. For example, 127 + 1 becomes -128.
            tmp[i] = (dpsBytes[i] + checkCode).toByte()
        }
        // The seed is reset to the same value on every command before encryptBlock runs.
        PacketCrypto.setSeed(37.toByte())
        PacketCrypto.encryptBlock(tmp, 19)
        val bytesArrayPay = ByteArray(26)
        // [0], [1] 固定头
        bytesArrayPay[0] = (0x65).toByte()
        bytesArrayPay[1] = (0x88).toByte()
        // [2..4] = devId 的三个字节
        bytesArrayPay[2] = Integer.parseInt(devId.substring(0, 2), 16).toByte()
        bytesArrayPay[3] = Integer.parseInt(devId.substring(2, 4), 16).toByte()
        bytesArrayPay[4] = Integer.parseInt(devId.substring(4, 6), 16).toByte()
        // [5] = sequence
        bytesArrayPay[5] = checkCode.toByte()
        // [6] = 校验和
        bytesArrayPay[6] = 0x00

        // 加密后的数据
        for (i in dpsBytes.indices) {
            bytesArrayPay[i + 7] = PacketCrypto.encryptByte(tmp[i])
        }

        // 校验和
        val checkSum = PacketCrypto.checksum(bytesArrayPay)
        bytesArrayPay[6] = checkSum.toByte()

        bl.dp = dps
        b.dpList = bl.dp
        en.d = b
        en.r = 5105
        en.c = 100
        // The JSON goes out over the socket before the Bluetooth frame is built, whether or not
        // the Bluetooth send later succeeds.
        SocketManager.getInstance().sendJson(en)

        val builder = PayloadConfig.Builder()
        builder.setData(bytesArrayPay)
        val randomKetPayLoad = builder.build()

        try {
            // 先停止上一次的发送，再发新命令
            BlueCo.get().stopDataSend()
            // forceLocal only selects which of the two BlueCo start calls runs; the payload is the
            // same either way.
            if (forceLocal) {
                BlueCo.get().startAutoDataSendDiyNoFan(randomKetPayLoad)
            } else {
                BlueCo.get().startDataSendDiyNoFan(randomKetPayLoad)
            }
        } catch (e: Exception) {
        }
    }

    override fun uploadDeviceIcon(
        devId: String,
        homeId: String,
        file: File, observable: ResultObserver<BaseEn<DeviceBean>>
    ) {
        // tokenBean must be set, or the !! below throws NullPointerException. The file is sent as
        // a multipart part named "file".
        val filePart = RxUtils.createFilePart("file", file.absolutePath)
        RxUtils.request(
            SmartHomeManager.jobTask.uploadDevIconImage(
                ApiService.config.authHeader(),
                SmartHomeManager.tokenBean!!.token,
                devId,
                homeId,
                filePart
            ), observable
        )
    }

    override fun shareDevice(
        userId: String, devId: String, homeId: String, name: String, userBean: UserBean, shareListener: ImageCallback
    ) {
        val baseEn = BaseEn<ShareMsgBean>()
        baseEn.r = 11003
        baseEn.c = 100
        val bean = ShareMsgBean()
        bean.name = name
        bean.devId = devId
        bean.homeId = homeId
        bean.userId = userBean.userId
        bean.mUserId = userId
        bean.userNickName = userBean.nickname
        baseEn.d = bean

        Thread()
        // Builds the same message as inviteDeviceMember, but instead of sending it, serializes it
        // with Gson into a black QR code of size 1024. The bitmap is handed to shareListener on
        // the calling thread.
        val bitmap = QrCodeEncoder.createQrCode(Gson().toJson(baseEn), 1024, Color.parseColor("#000000"))
        shareListener.onImageLoaded(bitmap)
    }

    override fun editDevice(
        devId: String, homeId: String, name: String, position: String, lat: String, log: String, observable: ResultObserver<BaseEn<DeviceBean>>
    ) {
        RxUtils.request(
            SmartHomeManager.jobTask.editDevice(
                ApiService.config.authHeader(),
                devId,
                homeId,
                name,
                position,
                lat,
                log
            ), observable
        )
    }

    override fun deleteDevice(
        devId: String, homeId: String, observable: ResultObserver<BaseEn<Any>>
    ) {
        RxUtils.request(
            SmartHomeManager.jobTask.deleteDevice(
                ApiService.config.authHeader(),
                devId,
                homeId
            ), observable
        )
    }

    override fun acceptShare(msgBean: ShareMsgBean) {
        val baseEn = BaseEn<ShareMsgBean>()
        baseEn.r = 11006
        baseEn.c = 100
        baseEn.d = msgBean
        SocketManager.getInstance().sendJson(baseEn)
    }

    override fun getPairToken(observable: ResultObserver<BaseEn<TokenBean>>) {
        RxUtils.request(
            SmartHomeManager.jobTask.pairDevice(
                ApiService.config.authHeader(),
                ""
            ), observable
        )
    }

    override fun inviteDeviceMember(
        userId: String, devId: String, homeId: String, name: String, userBean: UserBean
    ) {
        val baseEn = BaseEn<ShareMsgBean>()
        baseEn.r = 11003
        baseEn.c = 100
        val bean = ShareMsgBean()
        bean.name = name
        bean.devId = devId
        bean.homeId = homeId
        bean.userId = userBean.userId
        bean.mUserId = userId
        bean.userNickName = userBean.nickname
        baseEn.d = bean
        // Sent directly over the socket, and no reply listener is registered.
        SocketManager.getInstance().sendJson(baseEn)
    }

    override fun moveDevice(
        devId: String, homeId: String, roomId: String, observable: ResultObserver<BaseEn<DeviceBean>>
    ) {
        RxUtils.request(
            SmartHomeManager.jobTask.moveDev(
                ApiService.config.authHeader(),
                devId,
                homeId,
                roomId
            ), observable
        )
    }

    /**
     * Socket-only counterpart of sendCommand. It uses the same sequence, pid and listener
     * handling, but with r 5104, and it builds no Bluetooth frame. Here devId itself goes into the
     * JSON.
     */
    override fun sendDps(
        devId: String,
        homeId: String,
        dps: HashMap<String, String>,
        iDevListener: StateListener?
    ) {
        val en = BaseEn<DeviceBean>()
        val b = DeviceBean()
        b.devId = devId
        b.homeId = homeId
        val bl = DpListBean()

        var checkCode = sequence++
        if (sequence > 255) sequence = 0
        dps["pid"] = checkCode.toString()
        SdkLogger.log("属性: $checkCode")

        // 登记回调：devId -> (序号 -> 监听器)
        if (iDevListener != null) {
            var listeners: HashMap<String, StateListener>? = SmartHomeManager.instanceOrNull?.subDeviceListeners?.get(devId)
            if (listeners == null) {
                listeners = HashMap()
            }
            listeners[checkCode.toString()] = iDevListener
            SmartHomeManager.instanceOrNull?.subDeviceListeners?.put(devId, listeners)
        }

        bl.dp = dps
        b.dpList = bl.dp
        en.d = b

        en.r = 5104
        en.c = 100
        SocketManager.getInstance().sendJson(en)
    }


    override fun deleteDevices(
        roomId: String,
        homeId: String,
        moveDevices: ListBean<MoveBean>,
        observable: ResultObserver<BaseEn<ListBean<DeviceBean>>>
    ) {
        RxUtils.request(
            SmartHomeManager.jobTask.deleteDevices(
                ApiService.config.authHeader(),
                roomId,
                homeId,
                Gson().toJson(moveDevices)
            ), observable
        )
    }

    interface EditIdListener {
        fun onEditIdResult(isSuccess: Boolean)
    }

    fun interface MergeListener {
        fun onMergeResult(isSuccess: Boolean)
    }

    override fun createDeviceId(newIdBean: NewIdBean, editIdListener: EditIdListener) {
        val baseEn = BaseEn<NewIdBean>()
        baseEn.r = 8013
        baseEn.c = 100
        baseEn.d = newIdBean!!
        SocketManager.getInstance().sendJson(baseEn)
        // Stored after the message is sent. A later createDeviceId, createGroupId or
        // requestDeviceId call replaces this listener, even if no result has arrived yet.
        DeviceControlCompanion.editIdListener = editIdListener
    }

    override fun createGroupId(newIdBean: NewIdBean, editIdListener: EditIdListener) {
        val baseEn = BaseEn<NewIdBean>()
        baseEn.r = 8011
        baseEn.c = 100
        baseEn.d = newIdBean!!
        SocketManager.getInstance().sendJson(baseEn)
        DeviceControlCompanion.editIdListener = editIdListener
    }

    override fun moveDevices(
        roomId: String, homeId: String, moveDevices: ListBean<MoveBean>, observable: ResultObserver<BaseEn<ListBean<DeviceBean>>>
    ) {
        RxUtils.request(
            SmartHomeManager.jobTask.moveDevices(
                ApiService.config.authHeader(),
                roomId,
                homeId,
                Gson().toJson(moveDevices)
            ), observable
        )
    }

    override fun clearDeviceCache() {
        try {
            // Any exception from the stop call is caught and ignored.
            BlueCo.get().stopDataSendExt()
        } catch (e: java.lang.Exception) {
        }
    }

    override fun resetDeviceIcon(
        devId: String, homeId: String, observable: ResultObserver<BaseEn<DeviceBean>>
    ) {
        // Like uploadDeviceIcon, this requires tokenBean to be set, or the !! throws.
        RxUtils.request(
            SmartHomeManager.jobTask.reDevIconImage(
                ApiService.config.authHeader(),
                SmartHomeManager.tokenBean!!.token,
                devId,
                homeId
            ), observable
        )
    }

    override fun requestDeviceId(newIdBean: NewIdBean, editIdListener: EditIdListener) {
        val baseEn = BaseEn<NewIdBean>()
        baseEn.r = 8012
        baseEn.c = 100
        baseEn.d = newIdBean!!
        SocketManager.getInstance().sendJson(baseEn)
        DeviceControlCompanion.editIdListener = editIdListener
    }

    override fun acceptDeviceShare(msgBean: ShareMsgBean) {
        val baseEn = BaseEn<ShareMsgBean>()
        baseEn.r = 11003
        // With the same r, c is 200 here against 100 in shareDevice and inviteDeviceMember.
        baseEn.c = 200
        baseEn.d = msgBean
        SocketManager.getInstance().sendJson(baseEn)
    }

    override fun mergeDevices(mergeBean: MergeBean, mergeListener: MergeListener) {
        val baseEn = BaseEn<MergeBean>()
        baseEn.r = 8009
        baseEn.c = 100
        baseEn.d = mergeBean!!
        SocketManager.getInstance().sendJson(baseEn)
        // Only the latest merge listener is kept; a second merge replaces the first one's
        // listener.
        DeviceControlCompanion.mergeListener = mergeListener
    }

    companion object DeviceControlCompanion {

        // 命令序号，0..255 循环
        var sequence: Int = 0

        // 最近一次登记的回调
        var mergeListener: MergeListener? = null
            /**
             * The private setters let only this class assign the listeners, while other code can
             * still read them.
             */
            private set
        var editIdListener: EditIdListener? = null
            private set

    }

}
