/*
 * Edits a linkage's parameter list and saves it as JSON. Slots 0–2 hold the room id as character
 * codes, slot 3 the switch state, and slots 4–6 brightness, colour temperature and curtain
 * position. mainInit fills a default list when needed, shows the values and wires the controls,
 * which write straight back into linkageBean.params.list. That list is the state shared by the
 * touch listeners, the posted position runnables and the save path. Saving runs a chain:
 * saveParams shows loading, SaveLinkageAction sends the update, SaveLinkageCallback dismisses
 * loading, and SaveResultAction acts on the response code.
 */
package com.ralvanix.smartruixin.screen.main.linkage

import android.annotation.SuppressLint
import app.data.HomeRepository
import app.model.event.CacheEvent
import app.alraro.LoadingHelper
import app.alraro.FloatTip
import com.ralvanix.dpwork.annotation.ScreenStyle
import app.smarthome.sdk.SmartHomeManager
import app.network.ResultObserver
import com.ralvanix.dpwork.base.BaseScreen
import com.ralvanix.dpwork.core.kotlin.BaseScreenKt
import com.ralvanix.smarthome.bean.BaseEn
import com.ralvanix.smarthome.bean.LinkageBean
import com.ralvanix.smarthome.bean.ListBean
import com.ralvanix.smarthome.bean.RoomBean
import com.ralvanix.smartruixin.R
import com.ralvanix.smartruixin.databinding.LinkageBaseEditScreenLayoutBinding
import com.ralvanix.smartruixin.screen.main.LinkageScreen
import com.ralvanix.smartruixin.weight.CurtainBlueExtSeekBar
import com.google.gson.Gson
import org.greenrobot.eventbus.EventBus

@ScreenStyle(blackFont = true)
class LinkageBaseEditScreen(var linkageBean: LinkageBean) : BaseScreenKt<LinkageBaseEditScreenLayoutBinding>() {


    //=======================业务==========================
    fun findRoomByParams(roomStr: List<String>): RoomBean? {
        // Reads slots 0–2, so the list must have at least three entries or indexing throws. "255"
        // in all three slots marks the whole house, and the null returned here is shown as "全屋".
        if (roomStr[0] == "255" && roomStr[1] == "255" && roomStr[2] == "255") {
            return null

        }
        if (HomeRepository.getCurrentHome().roomList == null) {
            return null
        }
        // Each slot is a decimal character code compared with one character of roomId, and the
        // first matching room wins. For example, list entries "65","49","66" match roomId "A1B". A
        // non-numeric slot throws in toInt, and each roomId needs at least three characters for
        // the substrings.
        HomeRepository.getCurrentHome().roomList!!.forEach {
            if (it.roomId!!.substring(0, 1) == roomStr[0].toInt().toChar().toString()
                && it.roomId!!.substring(1, 2) == roomStr[1].toInt().toChar().toString()
                && it.roomId!!.substring(2, 3) == roomStr[2].toInt().toChar().toString()) {
                return it
            }
        }
        return null
    }



    @SuppressLint("ClickableViewAccessibility", "SetTextI18n")
    override fun mainInit() {
        with(here) {

            titleNameTv.text = linkageBean.name!!
            sceneId.text = linkageBean.linkageId
            //list: 0, 1, 2 are the room id, 3 is switch, 4 is brightness, 5 is color temp, 6 is window position

            if (linkageBean.params == null || linkageBean.params?.list!!.size < 7) {
                // Reached when params is null or its list has fewer than 7 entries. A short list
                // is discarded entirely, not padded, so any values it held are lost.
                linkageBean.params = ListBean()
                linkageBean.params?.list = mutableListOf()
                //the current room is known: store the char codes of its id
                if (LinkageScreen.currentRoom.roomId != null && LinkageScreen.currentRoom.roomId != "FFF") {
                    // Produces the inverse of findRoomByParams's decoding: each of the first three
                    // id characters becomes its code as a decimal string.
                    linkageBean.params?.list?.add(LinkageScreen.currentRoom.roomId!!.substring(0, 1).first().code.toString())
                    linkageBean.params?.list?.add(LinkageScreen.currentRoom.roomId!!.substring(1, 2).first().code.toString())
                    linkageBean.params?.list?.add(LinkageScreen.currentRoom.roomId!!.substring(2, 3).first().code.toString())
                } else {
                    // Used when the current room has no id or is "FFF". findRoomByParams treats
                    // three "255" entries as the whole house.
                    linkageBean.params?.list?.add(255.toString())
                    linkageBean.params?.list?.add(255.toString())
                    linkageBean.params?.list?.add(255.toString())
                }
                // Default values are switch "1", then brightness, colour temperature and curtain
                // position all "0".
                linkageBean.params?.list?.add("1")
                linkageBean.params?.list?.add("0")
                linkageBean.params?.list?.add("0")
                linkageBean.params?.list?.add("0")
            }

            linkageBean.params?.list?.let { list ->
                if (list.size > 3) {
                    iconImage.setImageResource(if (list[3] == "0") R.mipmap.scene_one_close_normal else R.mipmap.scene_one_open_normal)
                }
                if (list.size > 4) {
                    liangTv.text = "亮度: ${list[4]}"
                    // The position is set through a posted Runnable instead of directly. Each
                    // runnable rereads the list when it runs, so it applies the slot value current
                    // at that moment.
                    backImage.post(LightPositionRunnable(this, this@LinkageBaseEditScreen))
                }
                if (list.size > 5) {
                    seTv.text = "色温: ${list[5]}"
                    backImage.post(ColorTempPositionRunnable(this, this@LinkageBaseEditScreen))
                }
                if (list.size > 6) {
                    windowTv.text = "窗帘位置: ${list[6]}"
                    backImage.post(WindowPositionRunnable(this, this@LinkageBaseEditScreen))
                }
            }

            closeImage.setOnClickListener { closeEx() }
            // Saving is bound to backImage, while closeImage closes without saving.
            backImage.setOnClickListener { saveParams() }

            (findRoomByParams(linkageBean.params?.list!!)).let {
                // Null here covers three cases: the 255 marker, a home without a room list, or no
                // matching room.
                if(it == null) {
                    roomTv.text = "全屋"
                } else {
                    roomTv.text = it.name
                }
            }
            rowLayout.setOnClickListener {
            }
            // Toggles slot 3, where "0" becomes "1" and any other value becomes "0", and the icon
            // is updated to match.
            sectionLayout.setOnClickListener {
                if (linkageBean.params?.list!![3] == "0") {
                    linkageBean.params?.list!![3] = "1"
                    iconImage.setImageResource(R.mipmap.scene_one_open_normal)
                } else {
                    linkageBean.params?.list!![3] = "0"
                    iconImage.setImageResource(R.mipmap.scene_one_close_normal)
                }

            }

            // Press, move and release each write the progress to slot 4, so the list follows the
            // bar at every touch stage, not only on release.
            firstSeekBar.setTouchListener(object : CurtainBlueExtSeekBar.TouchListener {
                override fun onRelease(progress: Int) {
                    liangTv.text = "亮度: $progress"
                    linkageBean.params?.list!![4] = progress.toString()
                }

                override fun onPress(progress: Int) {
                    liangTv.text = "亮度: $progress"
                    linkageBean.params?.list!![4] = progress.toString()
                }

                override fun onMove(progress: Int) {
                    liangTv.text = "亮度: $progress"
                    linkageBean.params?.list!![4] = progress.toString()
                }
            })
            // Same pattern as the first bar, writing to slot 5.
            secondSeekBar.setTouchListener(object : CurtainBlueExtSeekBar.TouchListener {
                override fun onRelease(progress: Int) {
                    seTv.text = "色温: $progress"
                    linkageBean.params?.list!![5] = progress.toString()
                }

                override fun onPress(progress: Int) {
                    seTv.text = "色温: $progress"
                    linkageBean.params?.list!![5] = progress.toString()
                }

                override fun onMove(progress: Int) {
                    seTv.text = "色温: $progress"
                    linkageBean.params?.list!![5] = progress.toString()
                }
            })

            // Same pattern, writing to slot 6.
            thirdSeekBar.setTouchListener(object : CurtainBlueExtSeekBar.TouchListener {
                override fun onRelease(progress: Int) {
                    windowTv.text = "窗帘位置: $progress"
                    linkageBean.params?.list!![6] = progress.toString()
                }

                override fun onPress(progress: Int) {
                    windowTv.text = "窗帘位置: $progress"
                    linkageBean.params?.list!![6] = progress.toString()
                }

                override fun onMove(progress: Int) {
                    windowTv.text = "窗帘位置: $progress"
                    linkageBean.params?.list!![6] = progress.toString()
                }
            })
        }
    }

    fun saveParams() {
        // The update request itself lives in SaveLinkageAction, which is handed to
        // LoadingHelper.show together with the screen's window.
        LoadingHelper.show("保存场景参数中", _dpInitCore.window, SaveLinkageAction(this))


    }

    class SaveLinkageAction(private val screen: LinkageBaseEditScreen) : () -> Unit {
        override fun invoke() {
            // Only the home id, room id, linkage id, name and the Gson JSON of params carry
            // values; the remaining string arguments are empty. The non-null assertions throw if
            // the home id or any of these bean fields is missing.
            SmartHomeManager.instance.linkageApi.updateLinkage(
                HomeRepository.getCurrentHome().homeId!!,
                screen.linkageBean.roomId!!,
                screen.linkageBean.linkageId!!,
                screen.linkageBean.name!!,
                "",
                Gson().toJson(screen.linkageBean.params),
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                SaveLinkageCallback(screen)
            )
        }
    }

    /**
     * The response body and the Throwable are ignored, and only the code decides the outcome.
     * Loading is dismissed first, with SaveResultAction handed to the dismiss call.
     */
    class SaveLinkageCallback(private val screen: LinkageBaseEditScreen) : ResultObserver<BaseEn<LinkageBean>>() {
        override fun onResult(en: BaseEn<LinkageBean>?, e: Throwable?, code: Int) {
            LoadingHelper.dismiss(SaveResultAction(screen, code))
        }
    }

    class SaveResultAction(private val screen: LinkageBaseEditScreen, private val code: Int) : () -> Unit {
        override fun invoke() {
            // A 200 posts CacheEvent before closing the screen and showing success. A 404 shows a
            // network message, and any other code shows a failure message while the screen stays
            // open.
            when (code) {
                200 -> {
                    EventBus.getDefault().post(CacheEvent())
                    screen.closeEx()
                    FloatTip.getInstance().showSuccess("保存成功")
                }
                404 -> {
                    FloatTip.getInstance().showInfo("网络异常")
                }
                else -> {
                    FloatTip.getInstance().showInfo("获取失败")
                }
            }
        }
    }

    override fun screenOpenAnim(): BaseScreen.ScreenAnim {
        return BaseScreen.ScreenAnim.Horizontal
    }


    class LightPositionRunnable(private val binding: LinkageBaseEditScreenLayoutBinding, private val screen: LinkageBaseEditScreen) : Runnable {
        override fun run() {
            // Slot 4 must be an integer string, or toInt throws inside the posted run.
            screen.linkageBean.params?.list!!.let {
                binding.firstSeekBar.setNotPosition(it[4].toInt())
            }
        }
    }

    /**
     * Same as LightPositionRunnable but reads slot 5 for the second bar.
     */
    class ColorTempPositionRunnable(private val binding: LinkageBaseEditScreenLayoutBinding, private val screen: LinkageBaseEditScreen) : Runnable {
        override fun run() {
            screen.linkageBean.params?.list!!.let {
                binding.secondSeekBar.setNotPosition(it[5].toInt())
            }
        }
    }

    /**
     * Same as LightPositionRunnable but reads slot 6 for the third bar.
     */
    class WindowPositionRunnable(private val binding: LinkageBaseEditScreenLayoutBinding, private val screen: LinkageBaseEditScreen) : Runnable {
        override fun run() {
            screen.linkageBean.params?.list!!.let {
                binding.thirdSeekBar.setNotPosition(it[6].toInt())
            }
        }
    }

}
