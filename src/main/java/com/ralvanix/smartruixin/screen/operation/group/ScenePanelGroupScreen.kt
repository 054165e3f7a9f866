/*
 * Runs a group control screen with eight scene buttons and a footer button that sends a command
 * while held. mainInit loads the stored data points and wires the back and settings actions. It
 * then binds each scene row through bindSceneButton, attaches the footer touch handler and fills
 * the labels through refreshSceneNames, which showScreen calls again later. Releasing a scene row
 * writes its number to cmd and opens SceneManualCreateScreen with that scene's stored command; its
 * callback saves the new command and marks the scene as set. All state passes through the cmd,
 * sceneNCmd and sceneNName data points, read with readDp and written with updateDp.
 */
package com.ralvanix.smartruixin.screen.operation.group

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import app.data.RoomRepository
import app.ui.Logger
import com.ralvanix.dpwork.annotation.ScreenStyle
import com.ralvanix.smarthome.bean.GroupBean
import com.ralvanix.smarthome.bean.ScenePanelDpBean
import com.ralvanix.smartruixin.databinding.ScenePanelScreenLayoutBinding
import com.ralvanix.smartruixin.screen.base.BaseGroupOperationScreen
import com.ralvanix.smartruixin.screen.operation.setting.SceneManualCreateScreen
import com.google.gson.Gson

@ScreenStyle(blackFont = false)
class ScenePanelGroupScreen(groupBean: GroupBean) : BaseGroupOperationScreen<ScenePanelScreenLayoutBinding>(groupBean) {

    /**
     * Reads cmd with default "0", then the eight command keys and the eight name keys, each name
     * with the placeholder text as default, and finally calls update. The values read are dropped
     * here, so any effect lies in readDp and update themselves.
     */
    fun loadDpValues() {
        readDp("cmd", "0")
        readDp("scene1Cmd", "")
        readDp("scene2Cmd", "")
        readDp("scene3Cmd", "")
        readDp("scene4Cmd", "")
        readDp("scene5Cmd", "")
        readDp("scene6Cmd", "")
        readDp("scene7Cmd", "")
        readDp("scene8Cmd", "")
        readDp("scene1Name", "未设置")
        readDp("scene2Name", "未设置")
        readDp("scene3Name", "未设置")
        readDp("scene4Name", "未设置")
        readDp("scene5Name", "未设置")
        readDp("scene6Name", "未设置")
        readDp("scene7Name", "未设置")
        readDp("scene8Name", "未设置")
        update()
    }

    fun refreshSceneNames() {
        // Fills the header with the group name and the selected room name. Each of the eight end
        // labels then gets its stored scene name, with the placeholder passed as the default.
        val binding = here
        val deviceName = binding.deviceName
        deviceName.text = group()?.name
        val positionName = binding.positionName
        positionName.text = RoomRepository.getSelectedRoom()?.name
        val s1n = binding.niu1EndTv
        s1n.text = readDp("scene1Name", "未设置")
        val s2n = binding.niu2EndTv
        s2n.text = readDp("scene2Name", "未设置")
        val s3n = binding.niu3EndTv
        s3n.text = readDp("scene3Name", "未设置")
        val s4n = binding.niu4EndTv
        s4n.text = readDp("scene4Name", "未设置")
        val s5n = binding.niu5EndTv
        s5n.text = readDp("scene5Name", "未设置")
        val s6n = binding.niu6EndTv
        s6n.text = readDp("scene6Name", "未设置")
        val s7n = binding.niu7EndTv
        s7n.text = readDp("scene7Name", "未设置")
        val s8n = binding.niu8EndTv
        s8n.text = readDp("scene8Name", "未设置")

        // A stored name of "0" is shown as not set
        if (s1n.text == "0") s1n.text = "未设置"
        if (s2n.text == "0") s2n.text = "未设置"
        if (s3n.text == "0") s3n.text = "未设置"
        if (s4n.text == "0") s4n.text = "未设置"
        if (s5n.text == "0") s5n.text = "未设置"
        if (s6n.text == "0") s6n.text = "未设置"
        if (s7n.text == "0") s7n.text = "未设置"
        if (s8n.text == "0") s8n.text = "未设置"
    }

    /**
     * Handles raw touches on a scene row: a press dims it, a cancel restores it, and a release
     * restores it and starts editing scene index, which mainInit passes as 1 to 8. Returning true
     * consumes every event, so the row reacts only through this listener.
     */
    @SuppressLint("ClickableViewAccessibility")
    fun bindSceneButton(button: View, endText: TextView, index: Int) {
        button.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(view: View, event: MotionEvent): Boolean {
                when (event.getAction()) {

                    MotionEvent.ACTION_DOWN -> {
                        button.setAlpha(0.5f)
                    }

                    MotionEvent.ACTION_UP -> {
                        button.setAlpha(1f)
                        this@ScenePanelGroupScreen.afterHorAnim = true
                        // cmd receives the scene number before the creation screen opens;
                        // releasing the third row, for example, writes 3.
                        updateDp("cmd", index)
                        var scenes = ScenePanelDpBean()
                        var scenes1 = index.toString()
                        // For index 3 the key is scene3Cmd. The JSON of an empty ScenePanelDpBean
                        // is passed as the fallback, so a scene with no stored command opens with
                        // a blank bean.
                        var scenes2 = "scene" + index + "Cmd"
                        var scenes3 = Gson().toJson(scenes)
                        var scenes4 = readDp(scenes2, scenes3)
                        var scenes5 = object : SceneManualCreateScreen.SceneCmdCallback {
                            override fun onCmdCreated(cmd: String) {
                                // Runs when the creation screen reports a command. It stores the
                                // command and writes the set-marker text as the scene name. It
                                // also shows that text on this row's end label at once, without
                                // waiting for refreshSceneNames.
                                updateDp("scene" + index + "Cmd", cmd)
                                updateDp("scene" + index + "Name", "已设置")
                                readDp("scene" + index + "Name", "已设置")
                                endText.text = "已设置"
                                // Each listed reply code is only logged, and any other code is
                                // ignored. plushStop is called right after plushAll, and initView
                                // then rebuilds the view.
                                plushAll({ replyCode ->
                                    when (replyCode) {
                                        200 -> {
                                            Logger.logInfo("服务器答应")
                                        }
                                        220 -> {
                                            Logger.logInfo("网关答应")
                                        }
                                        400 -> {
                                            Logger.logInfo("执行失败")
                                        }
                                        250 -> {
                                            Logger.logInfo("设备答应")
                                        }
                                    }
                                })
                                plushStop()
                                initView()
                            }
                        }
                        // The scene number is passed as a string, together with the stored or
                        // fallback command and the callback above.
                        open(SceneManualCreateScreen(scenes1, scenes4, scenes5))
                    }

                    MotionEvent.ACTION_CANCEL -> {
                        button.setAlpha(1f)
                    }
                }
                return true
            }
        })
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun mainInit() {
        // The data points are loaded before any listener or label reads them.
        loadDpValues()
        val binding = this.here

        binding.footerTopLayout.setOnClickListener(object : View.OnClickListener {
            override fun onClick(it: View) {
                this@ScenePanelGroupScreen.openGroupSetting()
            }
        })
        binding.backImage.setOnClickListener(object : View.OnClickListener {
            override fun onClick(it: View) {
                this@ScenePanelGroupScreen.closeEx()
            }
        })
        var s1View = binding.niu1Lin
        var s1TextView = binding.niu1EndTv
        bindSceneButton(s1View, s1TextView, 1)
        var s2View = binding.niu2Lin
        var s2TextView = binding.niu2EndTv
        bindSceneButton(s2View, s2TextView, 2)
        var s3View = binding.niu3Lin
        var s3TextView = binding.niu3EndTv
        bindSceneButton(s3View, s3TextView, 3)
        var s4View = binding.niu4Lin
        var s4TextView = binding.niu4EndTv
        bindSceneButton(s4View, s4TextView, 4)
        var s5View = binding.niu5Lin
        var s5TextView = binding.niu5EndTv
        bindSceneButton(s5View, s5TextView, 5)
        var s6View = binding.niu6Lin
        var s6TextView = binding.niu6EndTv
        bindSceneButton(s6View, s6TextView, 6)
        var s7View = binding.niu7Lin
        var s7TextView = binding.niu7EndTv
        bindSceneButton(s7View, s7TextView, 7)
        var s8View = binding.niu8Lin
        var s8TextView = binding.niu8EndTv
        bindSceneButton(s8View, s8TextView, 8)

        // Pressing sends command 100 until the touch ends, then resets it to 0
        binding.footerBottomLayout.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View, event: MotionEvent): Boolean {
                when (event.getAction()) {

                    // A press dims the footer, writes 100 to cmd and calls plushAll with the same
                    // reply-code logging as the scene callback.
                    MotionEvent.ACTION_DOWN -> {
                        v.setAlpha(0.5f)
                        this@ScenePanelGroupScreen.updateDp("cmd", 100)
                        this@ScenePanelGroupScreen.plushAll({ replyCode ->
                            when (replyCode) {
                                200 -> {
                                    Logger.logInfo("服务器答应")
                                }
                                220 -> {
                                    Logger.logInfo("网关答应")
                                }
                                400 -> {
                                    Logger.logInfo("执行失败")
                                }
                                250 -> {
                                    Logger.logInfo("设备答应")
                                }
                            }
                        })
                    }

                    // Release and cancel take the same path: restore full opacity, call plushStop,
                    // then write 0 to cmd. No plushAll follows the reset here.
                    MotionEvent.ACTION_UP -> {
                        v.setAlpha(1f)
                        this@ScenePanelGroupScreen.plushStop()
                        var scenes = 0
                        this@ScenePanelGroupScreen.updateDp("cmd", scenes)
                    }

                    MotionEvent.ACTION_CANCEL -> {
                        v.setAlpha(1f)
                        this@ScenePanelGroupScreen.plushStop()
                        var scenes = 0
                        this@ScenePanelGroupScreen.updateDp("cmd", scenes)
                    }
                }
                return true
            }
        })

        // The labels are filled last, after every listener is attached.
        this.refreshSceneNames()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * Reads the header and scene labels again from the data points each time the screen is shown.
     */
    override fun showScreen() {
        this.refreshSceneNames()
    }
}
