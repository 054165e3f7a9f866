/*
 * Lets the user edit a two-entry string list for a scene parameter. Entry 0 is a step count kept
 * between 1 and 10, and entry 1 is the position of the chosen option in a list whose options
 * depend on type. mainInit first normalises dpList, then builds selectList from type, then wires
 * the buttons and the RecyclerView. All of these write straight into dpList. The back image hands
 * the list to SceneParamListener and closes; the close image closes without calling it.
 */
package com.ralvanix.smartruixin.screen.operation.setting

import android.annotation.SuppressLint
import android.graphics.Color
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.ralvanix.dpwork.base.BaseScreen
import com.ralvanix.dpwork.core.kotlin.BaseScreenKt
import com.ralvanix.smartruixin.R
import com.ralvanix.smartruixin.databinding.SceneLongParamBaseEditScreenLayoutBinding
import com.ralvanix.dpwork.adapter.DpAdapter
import com.ralvanix.dpwork.annotation.ScreenStyle

@ScreenStyle(blackFont = true)
class SceneLongParamBaseEditScreen(private var type: String, private var dpList: MutableList<String>, private var sceneParamListener: SceneParamListener) :
    BaseScreenKt<SceneLongParamBaseEditScreenLayoutBinding>() {

    /**
     * A row's position in this list is the value stored into dpList[1], so the order of the adds
     * matters.
     */
    private var selectList: MutableList<String> = mutableListOf()


    @SuppressLint("ClickableViewAccessibility", "SetTextI18n")
    override fun mainInit() {
        val binding = here


        // Any list that is not exactly two entries long is replaced by ["5", "0"], meaning step 5
        // with the first option selected; later code indexes 0 and 1 with no further checks.
        if (dpList.size != 2) {
            dpList.clear()
            dpList.add("5")
            dpList.add("0")
        }


        // Types "2000", "2001" and "2002" fill eleven options and "6003" fills three; any other
        // type leaves the list empty, so no rows are shown.
        if (type == "2001" || type == "2002" || type == "2000") {
            selectList.add("不动作")
            selectList.add("亮度增加")
            selectList.add("亮度减少")
            selectList.add("色温增加")
            selectList.add("色温减少")
            selectList.add("R增加")
            selectList.add("R减少")
            selectList.add("G增加")
            selectList.add("G减少")
            selectList.add("B增加")
            selectList.add("B减少")
        } else if (type == "6003") {
            selectList.add("不动作")
            selectList.add("窗帘行程增加")
            selectList.add("窗帘行程减少")
        }

        binding.stepTv.text = dpList[0]

        // The listener receives the same list object this screen was built with.
        binding.backImage.setOnClickListener {
            sceneParamListener.onParamSelected(dpList)
            closeEx()
        }

        // Skips the callback, but edits made so far are already in dpList, which is the caller's
        // list object.
        binding.closeImage.setOnClickListener {
            closeEx()
        }

        // Raises the step by one with a cap of 10: "9" becomes "10", "10" stays "10", and "12" is
        // reset to "10".
        binding.titleText.setOnClickListener {
            if (dpList[0].toInt() < 10) {
                var num = dpList[0].toInt()
                num++
                dpList[0] = num.toString()
            } else {
                dpList[0] = "10"
            }
            binding.stepTv.text = dpList[0]
        }

        // Lowers the step by one with a floor of 1: "2" becomes "1", "1" stays "1", and "0" is
        // reset to "1".
        binding.valueText.setOnClickListener {
            if (dpList[0].toInt() > 1) {
                var num = dpList[0].toInt()
                num--
                dpList[0] = num.toString()
            } else {
                dpList[0] = "1"
            }
            binding.stepTv.text = dpList[0]
        }


        binding.recyclerView.layoutManager = LinearLayoutManager(dpInitCore)
        binding.recyclerView.adapter =
            DpAdapter.newLine(dpInitCore, selectList, R.layout.scene_panel_settong_camera_switch_item, 0, 0).setOnBind { item, position ->
                val textContainer = item.getView(R.id.containerLayout) as LinearLayout
                val textTextView = item.getView(R.id.textText) as TextView

                // At most one row is highlighted, the one whose position equals dpList[1]; every
                // other row gets the plain colours.
                if (dpList[1].toInt() == position) {
                    textContainer.setBackgroundColor(Color.parseColor("#0099ff"))
                    textTextView.setTextColor(Color.parseColor("#FFFFFF"))
                } else {
                    textContainer.setBackgroundColor(Color.parseColor("#FFFFFF"))
                    textTextView.setTextColor(Color.parseColor("#1C1D1C"))
                }

                textTextView.setText(selectList[position])

                textContainer.setOnClickListener {
                    // Refreshing the whole adapter rebinds every row, so the highlight moves from
                    // the old selection to the new one.
                    dpList[1] = position.toString()
                    binding.recyclerView.adapter!!.notifyDataSetChanged()
                }
            }
    }

    /**
     * 确认参数后的回调
     */
    interface SceneParamListener {
        fun onParamSelected(param: List<String>)
    }

    override fun screenOpenAnim(): BaseScreen.ScreenAnim {
        return BaseScreen.ScreenAnim.Horizontal
    }
}
