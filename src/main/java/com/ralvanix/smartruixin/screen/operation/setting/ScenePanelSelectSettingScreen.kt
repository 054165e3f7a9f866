/*
 * Shows the current home's linkages as a list and reports the one the user taps. mainInit copies
 * the linkage list for the current home id out of SmartApp.userData and binds it through
 * DpAdapter, which uses an item layout and a group layout. Lifting a finger on a row passes that
 * row's LinkageBean to the listener set through setSelectListener and closes the screen; if no
 * listener is set, the tap only closes. The beans are copied once at init, so later changes to
 * userData do not show while the screen is open.
 */
package com.ralvanix.smartruixin.screen.operation.setting

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.ralvanix.dpwork.base.BaseScreen
import com.ralvanix.smarthome.bean.LinkageBean
import com.ralvanix.smartruixin.R
import com.ralvanix.smartruixin.core.SmartApp
import com.ralvanix.smartruixin.databinding.ScenePanelSelectSettingScreenLayoutBinding
import com.ralvanix.smartruixin.screen.base.BaseOperationScreen
import com.prohua.roundlayout.RoundAngleFrameLayout
import app.data.DeviceManager
import app.data.HomeRepository
import com.ralvanix.dpwork.adapter.DpAdapter
import com.ralvanix.dpwork.annotation.ScreenStyle
import com.universal.adapter.UniversalViewHolder

@ScreenStyle(blackFont = true)
class ScenePanelSelectSettingScreen : BaseOperationScreen<ScenePanelSelectSettingScreenLayoutBinding>() {

    /**
     * Assigned in mainInit; reading it before mainInit runs throws, because it is lateinit.
     */
    lateinit var dpAdapter: DpAdapter
    /**
     * This screen's own copy of the linkages; both binders read it, and the item binder indexes
     * into it by position.
     */
    private var linkageBeans = mutableListOf<LinkageBean>()

    interface SelectListener {
        fun onLinkageSelected(linkageBean: LinkageBean)
    }

    /**
     * Stays null until setSelectListener is called; the tap handler uses a safe call, so a missing
     * listener is simply skipped.
     */
    private var selectListener: SelectListener? = null

    @SuppressLint("ClickableViewAccessibility")
    override fun mainInit() {
        val binding = here


        DeviceManager.getSelectedDevice()

        binding.imageView.setOnClickListener {
            closeEx()
        }

        // Copies only when the current home has an entry and that entry's list is non-null;
        // otherwise linkageBeans stays empty.
        if (SmartApp.userData.linkageList[HomeRepository.getCurrentHome().homeId] != null) {
            if (SmartApp.userData.linkageList[HomeRepository.getCurrentHome().homeId]!!.list != null) {
                linkageBeans.addAll(SmartApp.userData.linkageList[HomeRepository.getCurrentHome().homeId]!!.list!!)
            }
        }

        //创建适配器
        dpAdapter =
            DpAdapter.newLine(
                context,
                linkageBeans,
                R.layout.device_list_item_layout,
                R.layout.device_list_group_layout,
                0
            ).setOnBind { holder: UniversalViewHolder, type: Int ->

                val categoryContainer =
                    holder.getView(R.id.category_container) as RoundAngleFrameLayout
                val categoryContainer2 =
                    holder.getView(R.id.category_container2) as RoundAngleFrameLayout

                // When homeBeanNumberMode is 1, only category_container2 is shown. Otherwise
                // category_container is shown only when the home id is null or there are no
                // linkages, and both are hidden when linkages exist.
                if (SmartApp.numData.homeBeanNumberMode == 1) {
                    categoryContainer2.visibility = View.VISIBLE
                    categoryContainer.visibility = View.GONE
                } else {
                    if (HomeRepository.getCurrentHome().homeId == null || linkageBeans.size == 0) {
                        categoryContainer2.visibility = View.GONE
                        categoryContainer.visibility = View.VISIBLE
                    } else {
                        categoryContainer2.visibility = View.GONE
                        categoryContainer.visibility = View.GONE
                    }
                }
            }.setOnItemBind { item, index ->

                val touchLayout =
                    item.getView(R.id.device_selected_layout) as LinearLayout
                val columnLayout = item.getView(R.id.column_layout) as RelativeLayout
                val loadingImage = item.getView(R.id.device_status_image) as ImageView
                val statusButton =
                    item.getView(R.id.device_status_button) as ImageView
                // Uses the same view id as loadingImage, so both names refer to whatever view that
                // id resolves to.
                val groupNameImage =
                    item.getView(R.id.device_status_image) as ImageView
                val onLineText =
                    item.getView(R.id.device_on_line_text) as ImageView
                val offLineText =
                    item.getView(R.id.device_off_line_text) as ImageView
                val offLineTextStroke =
                    item.getView(R.id.device_off_line_text_stroke) as RoundAngleFrameLayout

                // The name comes from the bean at the position this row was bound for.
                item.setText(R.id.device_item_name_text, linkageBeans[index].name)

                // Every row hides the status button, the device_status_image view and the online
                // and offline markers.
                statusButton.visibility = View.GONE
                groupNameImage.visibility = View.GONE
                onLineText.visibility = View.GONE
                offLineText.visibility = View.GONE
                offLineTextStroke.visibility = View.GONE

                columnLayout.setOnTouchListener { _, motionEvent ->
                    when (motionEvent.action) {
                        // Dims the row while it is pressed, as touch feedback.
                        MotionEvent.ACTION_DOWN -> {
                            columnLayout.alpha = 0.5f
                        }

                        // On lift, restores the alpha, hands the bean at this row's bound index to
                        // the listener, then closes the screen.
                        MotionEvent.ACTION_UP -> {
                            columnLayout.alpha = 1f
                            selectListener?.onLinkageSelected(linkageBeans[index])
                            this.closeEx()
                        }

                        // A cancelled gesture, such as a scroll the RecyclerView takes over, only
                        // restores the alpha, so no selection is made.
                        MotionEvent.ACTION_CANCEL -> {
                            columnLayout.alpha = 1f
                        }
                    }
                    // Returning true consumes every event, ACTION_DOWN included, so this view
                    // keeps receiving the rest of the gesture and can see the matching UP.
                    true
                }
            }

        val manager = LinearLayoutManager(dpInitCore)
        binding.recyclerView.layoutManager = manager
        binding.recyclerView.adapter = dpAdapter
    }

    /**
     * Must be called before the user taps a row for the selection to be delivered; a later call
     * replaces the earlier listener.
     */
    fun setSelectListener(selectListener: SelectListener) {
        this.selectListener = selectListener
    }

    override fun screenOpenAnim(): BaseScreen.ScreenAnim {
        return BaseScreen.ScreenAnim.Horizontal
    }
}
