/*
 * Lets the user assign a linkage to each of three scene buttons on a panel and keeps each choice
 * in stored values keyed by scene number. On setup the screen shows each saved scene name, then
 * attaches one touch listener per button row. The three listener classes differ only in their
 * scene number, views and reply handler. Releasing a row opens ScenePanelSelectSettingScreen, and
 * its selection callback stores the name and the two halves of the linkage id, raises cmd, calls
 * plushAll and plushStop, then lowers cmd again. Each listener reaches the stored values through
 * the screen reference it holds, so the single cmd key is shared by all three scenes.
 */
package com.ralvanix.smartruixin.screen.operation.setting

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import com.ralvanix.dpwork.annotation.ScreenStyle
import app.data.DeviceManager
import app.reply.log.ReplyLogHandlerFirst
import app.reply.log.ReplyLogHandlerSecond
import app.reply.log.ReplyLogHandlerThird
import com.ralvanix.dpwork.base.BaseScreen
import com.ralvanix.smarthome.bean.LinkageBean
import com.ralvanix.smartruixin.databinding.ScenePanelSettingScreenLayoutBinding
import com.ralvanix.smartruixin.screen.base.BaseOperationScreen

/**
 * 设置情景面板
 */
@ScreenStyle(blackFont = true)
class ScenePanelSettingScreen : BaseOperationScreen<ScenePanelSettingScreenLayoutBinding>() {

    @SuppressLint("ClickableViewAccessibility")
    override fun mainInit() {
        DeviceManager.getSelectedDevice()
        here.imageView.setOnClickListener { closeEx() }

        here.niu1Lin.setOnTouchListener(Scene1TouchListener(here, this))

        here.niu2Lin.setOnTouchListener(Scene2TouchListener(here, this))

        here.niu3Lin.setOnTouchListener(Scene3TouchListener(here, this))

        // Each row's end text is read from its sceneNName key, and 未设置 is passed as the default
        // value.
        here.niu1EndTv.text = readDp("scene1Name", "未设置")
        here.niu2EndTv.text = readDp("scene2Name", "未设置")
        here.niu3EndTv.text = readDp("scene3Name", "未设置")

        // 保存的值为 "0" 时按未设置显示
        if (here.niu1EndTv.text == "0") {
            here.niu1EndTv.text = "未设置"
        }
        if (here.niu2EndTv.text == "0") {
            here.niu2EndTv.text = "未设置"
        }
        if (here.niu3EndTv.text == "0") {
            here.niu3EndTv.text = "未设置"
        }
    }

    /**
     * The screen opens with the horizontal animation from BaseScreen.ScreenAnim.
     */
    override fun screenOpenAnim(): BaseScreen.ScreenAnim {
        return BaseScreen.ScreenAnim.Horizontal
    }

    /**
     * Handles touch on the first scene row: it dims the row while pressed and, on release, opens
     * the linkage picker, whose callback stores the scene 1 settings.
     */
    class Scene1TouchListener(
        private val binding: ScenePanelSettingScreenLayoutBinding,
        private val screen: ScenePanelSettingScreen
    ) : View.OnTouchListener {

        override fun onTouch(view: View, event: MotionEvent): Boolean {
            when (event.action) {
                MotionEvent.ACTION_DOWN -> // 按下操作时改变透明度
                    binding.niu1Lin.alpha = 0.5f

                // Release and cancel both restore full opacity, so the row does not stay dimmed
                // after a gesture ends, and both go on to open the picker.
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    // 松开或取消时恢复透明度
                    binding.niu1Lin.alpha = 1f

                    screen.open(ScenePanelSelectSettingScreen().apply {
                        setSelectListener(object : ScenePanelSelectSettingScreen.SelectListener {
                            override fun onLinkageSelected(bean: LinkageBean) {
                                // bean.name!! throws if the name is null, before anything is
                                // stored; a null linkageId throws only after the name has already
                                // been saved and shown.
                                screen.updateDp("scene1Name", bean.name!!)
                                // The qualified this selects the listener's binding, because this
                                // code runs inside the anonymous SelectListener.
                                this@Scene1TouchListener.binding.niu1EndTv.text = bean.name!!
                                // The linkage id needs at least four characters. For an id such as
                                // AB12, AB goes to scene1Id1 and 12 goes to scene1Id2, and any
                                // characters after the fourth are dropped. A shorter id makes
                                // substring throw.
                                val linkId1 = bean.linkageId!!.substring(0, 2)
                                val linkId2 = bean.linkageId!!.substring(2, 4)
                                screen.updateDp("scene1Id1", linkId1)
                                screen.updateDp("scene1Id2", linkId2)

                                // cmd is set to 1 and scene1Cmd to 0 before plushAll, and cmd
                                // returns to 0 after plushStop, so outside this sequence the
                                // stored cmd is 0.
                                screen.updateDp("cmd", 1)
                                screen.updateDp("scene1Cmd", 0)
                                // Scene 1 passes ReplyLogHandlerFirst; scenes 2 and 3 pass the
                                // Second and Third handlers.
                                screen.plushAll(ReplyLogHandlerFirst)
                                screen.plushStop()
                                screen.updateDp("cmd", 0)
                                screen.updateDp("scene1Cmd", 0)
                            }
                        })
                    })
                }
            }
            // Returning true consumes ACTION_DOWN, which the view needs in order to keep receiving
            // the UP or CANCEL of the same gesture.
            return true
        }
    }

    /**
     * Follows the same flow as Scene1TouchListener for the second row, storing under the scene2
     * keys. Unlike scene 1, scene2Cmd is not written again after cmd is reset.
     */
    class Scene2TouchListener(
        private val binding: ScenePanelSettingScreenLayoutBinding,
        private val screen: ScenePanelSettingScreen
    ) : View.OnTouchListener {

        override fun onTouch(view: View, event: MotionEvent): Boolean {
            when (event.action) {
                MotionEvent.ACTION_DOWN -> // 按下操作时改变透明度
                    binding.niu2Lin.alpha = 0.5f

                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    // 松开或取消时恢复透明度
                    binding.niu2Lin.alpha = 1f

                    screen.open(ScenePanelSelectSettingScreen().apply {
                        setSelectListener(object : ScenePanelSelectSettingScreen.SelectListener {
                            override fun onLinkageSelected(bean: LinkageBean) {
                                screen.updateDp("scene2Name", bean.name!!)
                                this@Scene2TouchListener.binding.niu2EndTv.text = bean.name!!
                                // As with scene 1, the id must have at least four characters,
                                // split two and two.
                                val linkId1 = bean.linkageId!!.substring(0, 2)
                                val linkId2 = bean.linkageId!!.substring(2, 4)
                                screen.updateDp("scene2Id1", linkId1)
                                screen.updateDp("scene2Id2", linkId2)

                                screen.updateDp("cmd", 1)
                                screen.updateDp("scene2Cmd", 0)
                                screen.plushAll(ReplyLogHandlerSecond)
                                screen.plushStop()
                                screen.updateDp("cmd", 0)
                            }
                        })
                    })
                }
            }
            return true
        }
    }

    /**
     * Follows the same flow for the third row, using the scene3 keys and ReplyLogHandlerThird.
     */
    class Scene3TouchListener(
        private val binding: ScenePanelSettingScreenLayoutBinding,
        private val screen: ScenePanelSettingScreen
    ) : View.OnTouchListener {

        override fun onTouch(view: View, event: MotionEvent): Boolean {
            when (event.action) {
                MotionEvent.ACTION_DOWN -> // 按下操作时改变透明度
                    binding.niu3Lin.alpha = 0.5f

                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    // 松开或取消时恢复透明度
                    binding.niu3Lin.alpha = 1f

                    screen.open(ScenePanelSelectSettingScreen().apply {
                        setSelectListener(object : ScenePanelSelectSettingScreen.SelectListener {
                            override fun onLinkageSelected(bean: LinkageBean) {
                                screen.updateDp("scene3Name", bean.name!!)
                                this@Scene3TouchListener.binding.niu3EndTv.text = bean.name!!
                                val linkId1 = bean.linkageId!!.substring(0, 2)
                                val linkId2 = bean.linkageId!!.substring(2, 4)
                                screen.updateDp("scene3Id1", linkId1)
                                screen.updateDp("scene3Id2", linkId2)

                                screen.updateDp("cmd", 1)
                                screen.updateDp("scene3Cmd", 0)
                                screen.plushAll(ReplyLogHandlerThird)
                                screen.plushStop()
                                // cmd is lowered only after plushAll and plushStop have both
                                // returned.
                                screen.updateDp("cmd", 0)
                            }
                        })
                    })
                }
            }
            return true
        }
    }
}
