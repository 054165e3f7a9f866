/*
 * Shows an editor for one scene's parameter values, kept as strings in dpList, and writes each
 * edit straight back into that list. mainInit first reads the list to set the switch icon, the
 * labels and the slider positions. It then registers click handlers and slider listeners that
 * update both a label and its list entry. The type string picks the list layout: "2002" uses seven
 * entries and shows the RGB row, while any other value uses four and hides it.
 */
package com.ralvanix.smartruixin.screen.operation.setting

import android.annotation.SuppressLint
import android.view.View
import com.ralvanix.dpwork.base.BaseScreen
import com.ralvanix.dpwork.core.kotlin.BaseScreenKt
import com.ralvanix.smartruixin.databinding.SceneParamBaseEditScreenLayoutBinding
import com.ralvanix.smartruixin.weight.CurtainBlueExtSeekBar
import com.ralvanix.dpwork.annotation.ScreenStyle
import com.ralvanix.smartruixin.R

/**
 * dpList is the caller's own mutable list, held by reference, so switch and slider changes land in
 * it directly.
 */
@ScreenStyle(blackFont = true)
class SceneParamBaseEditScreen(
        private var type: String,
        private var dpList: MutableList<String>,
        private var sceneParamListener: SceneParamListener
) : BaseScreenKt<SceneParamBaseEditScreenLayoutBinding>() {

    /**
     * This is a fun interface, so a caller can pass a lambda. apply receives the same list object
     * this screen has been editing.
     */
    fun interface SceneParamListener {
        fun apply(dpList: MutableList<String>)
    }


    /**
     * Values are read by fixed index, so the list needs seven entries when type is "2002" and four
     * otherwise, with every entry from index 1 on parsable as Int. Otherwise indexing or toInt
     * throws during setup.
     */
    @SuppressLint("ClickableViewAccessibility", "SetTextI18n")
    override fun mainInit() {
        // Only the exact string "0" counts as off; any other value shows the on icon.
        if (dpList[0] == "0") {
            here.imageView3.setImageResource(R.mipmap.scene_param_switch_off)
        } else {
            here.imageView3.setImageResource(R.mipmap.scene_param_switch_on)
        }

        here.liangTv.text = "亮度: ${dpList[1]}"
        // The label is set at once, but the slider position is queued with post on imageView1, so
        // it runs after mainInit returns.
        here.imageView1.post { here.seekBar1.setNotPosition(dpList[1].toInt()) }

        here.seTv.text = "色温: ${dpList[2]}"
        here.imageView1.post { here.seekBar2.setNotPosition(dpList[2].toInt()) }
        // With "2002" the indices are switch, brightness, colour temperature, R, G, B and curtain
        // position, from 0 to 6.
        if (type == "2002") {
            here.rTv.text = "R: ${dpList[3]}"
            here.imageView1.post { here.seekBar3.setNotPosition(dpList[3].toInt()) }

            here.gTv.text = "G: ${dpList[4]}"
            here.imageView1.post { here.seekBar4.setNotPosition(dpList[4].toInt()) }

            here.bTv.text = "B: ${dpList[5]}"
            here.imageView1.post { here.seekBar5.setNotPosition(dpList[5].toInt()) }

            here.windowTv.text = "窗帘位置: ${dpList[6]}"
            here.imageView1.post { here.seekBar6.setNotPosition(dpList[6].toInt()) }

            here.rgbLin.visibility = View.VISIBLE
        } else {
            // Otherwise the curtain position sits at index 3, right after colour temperature.
            here.windowTv.text = "窗帘位置: ${dpList[3]}"
            here.imageView1.post { here.seekBar6.setNotPosition(dpList[3].toInt()) }

            here.rgbLin.visibility = View.GONE
        }

        // Closes without calling the listener, but any edits already made have been written into
        // dpList.
        here.imageView2.setOnClickListener {
            closeEx()
        }

        // Passes the edited list to the listener before the screen closes.
        here.imageView1.setOnClickListener {
            sceneParamListener.apply(dpList)
            closeEx()
        }

        // Flips the value between "0" and "1" and swaps the icon to match. Any starting value
        // other than "0" counts as on, so the first click turns it into "0".
        here.linearLayout1.setOnClickListener {
            if (dpList[0] == "0") {
                here.imageView3.setImageResource(R.mipmap.scene_param_switch_on)
                dpList[0] = "1"
            } else {
                here.imageView3.setImageResource(R.mipmap.scene_param_switch_off)
                dpList[0] = "0"
            }
        }

        // All three callbacks do the same work, so the label and dpList[1] follow the thumb on
        // press, while dragging and on release. For example, releasing at 40 leaves "40" at index
        // 1.
        here.seekBar1.setTouchListener(object : CurtainBlueExtSeekBar.TouchListener {
            override fun onRelease(progress: Int) {
                //亮度
                here.liangTv.text = "亮度: ${progress}"
                dpList[1] = progress.toString()
            }

            override fun onPress(progress: Int) {
                here.liangTv.text = "亮度: ${progress}"
                dpList[1] = progress.toString()
            }

            override fun onMove(progress: Int) {
                //亮度
                here.liangTv.text = "亮度: ${progress}"
                dpList[1] = progress.toString()
            }

        })

        here.seekBar2.setTouchListener(object : CurtainBlueExtSeekBar.TouchListener {
            override fun onRelease(progress: Int) {
                //色温
                here.seTv.text = "色温: ${progress}"
                dpList[2] = progress.toString()
            }

            override fun onPress(progress: Int) {
                here.seTv.text = "色温: ${progress}"
                dpList[2] = progress.toString()
            }

            override fun onMove(progress: Int) {
                //色温
                here.seTv.text = "色温: ${progress}"
                dpList[2] = progress.toString()
            }

        })

        here.seekBar3.setTouchListener(object : CurtainBlueExtSeekBar.TouchListener {
            override fun onRelease(progress: Int) {
                //R
                here.rTv.text = "R: ${progress}"
                dpList[3] = progress.toString()
            }

            override fun onPress(progress: Int) {
                here.rTv.text = "R: ${progress}"
                dpList[3] = progress.toString()
            }

            override fun onMove(progress: Int) {
                //R
                here.rTv.text = "R: ${progress}"
                dpList[3] = progress.toString()
            }
        })

        here.seekBar4.setTouchListener(object : CurtainBlueExtSeekBar.TouchListener {
            override fun onRelease(progress: Int) {
                //G
                here.gTv.text = "G: ${progress}"
                dpList[4] = progress.toString()
            }

            override fun onPress(progress: Int) {
                here.gTv.text = "G: ${progress}"
                dpList[4] = progress.toString()
            }

            override fun onMove(progress: Int) {
                //G
                here.gTv.text = "G: ${progress}"
                dpList[4] = progress.toString()
            }
        })

        here.seekBar5.setTouchListener(object : CurtainBlueExtSeekBar.TouchListener {
            override fun onRelease(progress: Int) {
                //B
                here.bTv.text = "B: ${progress}"
                dpList[5] = progress.toString()
            }

            override fun onPress(progress: Int) {
                here.bTv.text = "B: ${progress}"
                dpList[5] = progress.toString()
            }

            override fun onMove(progress: Int) {
                //B
                here.bTv.text = "B: ${progress}"
                dpList[5] = progress.toString()
            }
        })

        // Writes to the index mainInit read the curtain position from. With type "2002", a value
        // of 75 lands at dpList[6]; with any other type it lands at dpList[3].
        here.seekBar6.setTouchListener(object : CurtainBlueExtSeekBar.TouchListener {
            override fun onRelease(progress: Int) {
                if (type == "2002") {
                    here.windowTv.text = "窗帘位置: ${progress}"
                    dpList[6] = progress.toString()
                } else {
                    here.windowTv.text = "窗帘位置: ${progress}"
                    dpList[3] = progress.toString()
                }
            }

            override fun onPress(progress: Int) {
                if (type == "2002") {
                    here.windowTv.text = "窗帘位置: ${progress}"
                    dpList[6] = progress.toString()
                } else {
                    here.windowTv.text = "窗帘位置: ${progress}"
                    dpList[3] = progress.toString()
                }
            }

            override fun onMove(progress: Int) {
                if (type == "2002") {
                    here.windowTv.text = "窗帘位置: ${progress}"
                    dpList[6] = progress.toString()
                } else {
                    here.windowTv.text = "窗帘位置: ${progress}"
                    dpList[3] = progress.toString()
                }
            }
        })


    }

    /**
     * Opens this screen with BaseScreen's horizontal animation.
     */
    override fun screenOpenAnim(): BaseScreen.ScreenAnim {
        return BaseScreen.ScreenAnim.Horizontal
    }
}
