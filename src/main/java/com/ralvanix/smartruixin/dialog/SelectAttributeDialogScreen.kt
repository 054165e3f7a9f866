package com.ralvanix.smartruixin.dialog

import android.annotation.SuppressLint
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import com.ralvanix.dpwork.core.kotlin.DialogScreenKt
import com.ralvanix.dpwork.dialog.DialogScreen
import com.ralvanix.smartruixin.R
import com.ralvanix.smartruixin.databinding.SelectAttributeDialogScreenLayoutBinding
import com.ralvanix.smartruixin.weight.CurtainBlueExtSeekBar
import com.github.florent37.viewanimator.AnimationListener
import app.attribute.AttributeTable
import com.ralvanix.dpwork.adapter.DpAdapter
import com.ralvanix.dpwork.annotation.BindSlidingAnim
import app.ui.blur.BlurBackgroundHelper

@BindSlidingAnim
class SelectAttributeDialogScreen : DialogScreenKt<SelectAttributeDialogScreenLayoutBinding>() {

    private lateinit var dpAdapter: DpAdapter
    private var attributeTables = mutableListOf<AttributeTable>()
    private var touchListener: AttributeListener? = null

    @SuppressLint("SetTextI18n")
    override fun mainInit() {
        dpAdapter = DpAdapter.newLine(context, attributeTables, R.layout.attribute_item_layout, 0, 0).setOnBind { holder, position ->
            if (attributeTables.size == 0) return@setOnBind
            val attr = attributeTables[position]
            val item1 = holder.getView(R.id.layoutType1) as RelativeLayout
            val itemNote1 = holder.getView(R.id.itemNote1) as TextView
            val itemScope1 = holder.getView(R.id.itemScope1) as TextView
            val itemValue1 = holder.getView(R.id.itemValue1) as ImageView
            val valueHint1 = holder.getView(R.id.valueHint1) as TextView

            val item2 = holder.getView(R.id.layoutType2) as RelativeLayout
            val itemNote2 = holder.getView(R.id.itemNote2) as TextView
            val itemScope2 = holder.getView(R.id.itemScope2) as TextView
            val valueHint2 = holder.getView(R.id.valueHint2) as TextView
            val curtainBlue = holder.getView(R.id.seekBar) as CurtainBlueExtSeekBar

            val item3 = holder.getView(R.id.layoutType3) as RelativeLayout
            val itemNote3 = holder.getView(R.id.itemNote3) as TextView
            val itemScope3 = holder.getView(R.id.itemScope3) as TextView
            val valueHint3 = holder.getView(R.id.valueHint3) as TextView

            itemNote1.text = attr.note
            itemScope1.text = attr.scope
            itemNote2.text = attr.note
            itemScope2.text = attr.scope
            itemNote3.text = attr.note
            itemScope3.text = attr.scope

            if (attr.scopeMini?.toInt() == attr.scopeMax?.toInt()) {
                itemValue1.visibility = View.GONE
                valueHint1.visibility = View.GONE
                valueHint2.visibility = View.GONE
                valueHint3.visibility = View.GONE
            } else if (attr.scopeMini?.toInt() == 0 && attr.scopeMax!!.toInt() == 1) {
                itemValue1.visibility = View.VISIBLE
                valueHint1.visibility = View.GONE
                valueHint2.visibility = View.GONE
                valueHint3.visibility = View.GONE
                if (attr.value!!.toInt() == 0) {
                    itemValue1.setImageResource(R.mipmap.svg_select_off)
                } else {
                    itemValue1.setImageResource(R.mipmap.svg_select_on)
                }
            } else {
                itemValue1.visibility = View.GONE
                valueHint1.visibility = View.VISIBLE
                valueHint1.text = attr.value
                valueHint2.visibility = View.VISIBLE
                valueHint3.visibility = View.VISIBLE
            }

            item1.visibility = View.GONE
            item2.visibility = View.GONE
            item3.visibility = View.GONE
            if (attr.isScroll == null || attr.isScroll?.toInt() == 0) {
                if (attr.listName == null) {
                    item1.visibility = View.VISIBLE
                } else {
                    item3.visibility = View.VISIBLE
                    // list options are separated by "$$"
                    val names = attr.listName?.split("\$\$")
                    valueHint3.text = names!![attr.value!!.toInt()]
                }
            } else {
                item2.visibility = View.VISIBLE
                // map the value within [scopeMini, scopeMax] to a 0..100 seek position
                curtainBlue.setNotPosition2(((attr.value!!.toInt() - attr.scopeMini!!.toInt()).toFloat() / ((attr.scopeMax!!.toFloat() - attr.scopeMini!!.toFloat()) / 100)).toInt())
                valueHint2.text = attr.value.toString()
                curtainBlue.setTouchListener(SeekBarValueListener(attr, valueHint2))
            }

            itemValue1.setOnClickListener(ToggleValueClickListener(attr, itemValue1))
            valueHint1.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    DpEditTextDialogScreen.create().setTitle("" + attr.scope)
                            .addButton(context, "确定", object : DpEditTextDialogScreen.OnTextConfirm {
                                override fun onConfirm(screen: DialogScreen<ViewBinding>, value: String) {
                                    attr.value = value
                                    valueHint1.text = value
                                    screen.closeEx()
                                }

                            }).open(fragmentManager)
                }
            })
            item3.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    val names = attr.listName?.split("\$\$")
                    (DialogScreen.prepare(SelectValueListDialogScreen::class.java) as SelectValueListDialogScreen).setList(names as MutableList<String>)
                            .setTouchListener(object : SelectValueListDialogScreen.ValueSelectListener {
                                override fun onValueSelected(position: Int) {
                                    attr.value = position.toString()
                                    valueHint3.text = names[position]
                                }

                            }).open(fragmentManager)
                }
            })
        }
        here.recyclerView.layoutManager = LinearLayoutManager(context)
        here.recyclerView.adapter = dpAdapter
        here.constraintLayout.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                closeEx()
            }
        })
        here.linearLayout.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                closeEx(object : AnimationListener.Stop {
                    override fun onStop() {
                        if (touchListener != null) {
                            touchListener?.onAttributesChanged(attributeTables)
                        }
                    }

                })
            }
        })
        BlurBackgroundHelper.getInstance().attach(activityContext, here.roundBg, here.blurBg)
    }

    override fun onDestroy() {
        super.onDestroy()
        BlurBackgroundHelper.getInstance().release()
    }

    interface AttributeListener {
        fun onAttributesChanged(attributes: MutableList<AttributeTable>)
    }

    fun setAttrs(attributeTables: List<AttributeTable>, attributeTablesSave: List<AttributeTable>): SelectAttributeDialogScreen {

        var attributeTablesUseList = mutableListOf<AttributeTable>()
        for (attr in attributeTables) {
            if (attr.runValue.equals("1")) {
                attributeTablesUseList.add(attr)
            }
        }

        // 外层循环，控制排序的轮数
        for (i in 0 until attributeTablesUseList.size - 1) {
            // 内层循环，比较相邻的元素并交换它们
            for (j in 0 until attributeTablesUseList.size - 1 - i) {
                if (attributeTablesUseList[j].nameValue!!.toInt() > attributeTablesUseList[j + 1].nameValue!!.toInt()) {
                    val temp = attributeTablesUseList[j]
                    attributeTablesUseList[j] = attributeTablesUseList[j + 1]
                    attributeTablesUseList[j + 1] = temp
                }
            }
        }
        this.attributeTables.clear()
        this.attributeTables.addAll(attributeTablesUseList)
        for (attribute in this.attributeTables) {
            for (attrsSave in attributeTablesSave) {
                if (attribute.name.equals(attrsSave.name)) {
                    attribute.value = attrsSave.value
                }
            }
        }
        return this
    }

    fun setTouchListener(touchListener: AttributeListener): SelectAttributeDialogScreen {
        this.touchListener = touchListener
        return this
    }

}
