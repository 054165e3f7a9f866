/*
 * Each click flips attribute.value between "0" and "1" and shows the matching icon. Any non-zero
 * integer counts as on and becomes "0".
 */
package com.ralvanix.smartruixin.dialog

import android.view.View
import android.widget.ImageView
import com.ralvanix.smartruixin.R
import app.attribute.AttributeTable

class ToggleValueClickListener(val attribute: AttributeTable, val icon: ImageView) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (attribute.value!!.toInt() == 0) {
            attribute.value = "1"
            icon.setImageResource(R.mipmap.svg_select_on)
        }else{
            attribute.value = "0"
            icon.setImageResource(R.mipmap.svg_select_off)
        }
    }

}
