/*
 * Turns the seek bar's 0–100 position into a whole number within the attribute's
 * scopeMini..scopeMax range. On press, move and release alike it shows that number in valueView
 * and stores the same text as attribute.value.
 */
package com.ralvanix.smartruixin.dialog

import android.widget.TextView
import com.ralvanix.smartruixin.weight.CurtainBlueExtSeekBar
import app.attribute.AttributeTable

class SeekBarValueListener(val attribute: AttributeTable, val valueView: TextView) : CurtainBlueExtSeekBar.TouchListener {
    override fun onRelease(position: Int) {
        // Integer division truncates, so with scopeMini 10, scopeMax 30 and position 55 the value
        // is 55*20/100+10 = 21 (1100/100 is exactly 11, giving 21).
        valueView.text = ((position * (attribute.scopeMax!!.toInt() - attribute.scopeMini!!.toInt())) / 100 + attribute.scopeMini!!.toInt()).toString()
        attribute.value = valueView.text.toString()
    }

    override fun onPress(position: Int) {
        valueView.text = ((position * (attribute.scopeMax!!.toInt() - attribute.scopeMini!!.toInt())) / 100 + attribute.scopeMini!!.toInt()).toString()
        attribute.value = valueView.text.toString()
    }

    override fun onMove(position: Int) {
        valueView.text = ((position * (attribute.scopeMax!!.toInt() - attribute.scopeMini!!.toInt())) / 100 + attribute.scopeMini!!.toInt()).toString()
        attribute.value = valueView.text.toString()
    }

}
