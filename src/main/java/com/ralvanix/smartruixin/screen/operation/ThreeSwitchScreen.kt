/*
 * Drives the control screen for a three-gang switch: it reads the device's data points by key,
 * shows each switch's on or off image and a shutdown countdown, and writes changed data points
 * when the user touches a switch, the master area or the timer controls. mainInit runs subscribe
 * first, which reads the keys and registers a DeviceCallback whose updates replace the selected
 * device in the shared home and room list and redraw through refreshView; it then attaches the
 * listeners and draws. The countdown lives in the countdownTimer field, and startCountdown always
 * calls stopCountdown before it creates a new Timer. onDestroy stops the countdown and
 * unsubscribes the same callback instance.
 */
package com.ralvanix.smartruixin.screen.operation

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.MotionEvent
import android.view.View
import com.ralvanix.dpwork.dialog.DialogScreen
import com.ralvanix.smarthome.bean.DeviceBean
import com.ralvanix.smarthome.bean.ListBean
import com.ralvanix.smartruixin.R
import com.ralvanix.smartruixin.core.SmartApp
import com.ralvanix.smartruixin.databinding.ThreeSwitchScreenLayoutBinding
import com.ralvanix.smartruixin.dialog.TimerSelectDialogScreen
import com.ralvanix.smartruixin.screen.base.BaseOperationScreen
import androidx.viewbinding.ViewBinding
import com.ralvanix.dpwork.annotation.ScreenStyle
import com.ralvanix.dpwork.callback.UiTask
import app.ui.TaskCallback
import app.ui.Logger
import app.ui.TimeFormatter
import app.smarthome.sdk.SmartHomeManager
import app.callback.DeviceCallback
import app.data.RoomRepository
import app.model.event.RoomChangeEvent
import app.alraro.FloatTip
import org.greenrobot.eventbus.EventBus
import java.util.HashMap
import java.util.Timer
import java.util.TimerTask

@ScreenStyle(blackFont=false)
class ThreeSwitchScreen : BaseOperationScreen<ThreeSwitchScreenLayoutBinding>() {
    //设备监听
    var deviceListener : DeviceCallback? = null;
    /**
     * At most one countdown Timer is held here; stopCountdown cancels it and sets it to null, and
     * startCountdown may then replace it.
     */
    var countdownTimer: Timer? = null;

    //初始化界面
    fun subscribe() {
        // Every key is read once with a default before the first update; power defaults to 1, and
        // the three switches and the timer keys default to 0, the same values the later reads fall
        // back on.
        readDp("power","1");
        readDp("turnOne","0");
        readDp("turnTwo","0");
        readDp("turnThree","0");
        readDp("shutdownTimeState","0");
        // The end of the shutdown timer is an absolute millisecond timestamp, so it is read as a
        // Long rather than an Int.
        readLongDp("shutdownTimeLong",0L);
        readDp("shutdownTimeLongHour","0");
        readDp("shutdownTimeLongMinute","0");
        readDp("shutdownTimeLongSecond","0");
        update();
        // The callback is kept in the field so that onDestroy can pass the very same instance to
        // unsubscribeDevices.
        deviceListener = object : DeviceCallback {
            override fun onDeviceUpdated(deviceBean: DeviceBean) {
                // The device list is reached through the selected home, room and device indexes in
                // SmartApp.numData; a null room list or device list, or an index out of range,
                // throws inside this callback.
                val list : ListBean<DeviceBean> = SmartApp.userData.homeListBean[SmartApp.numData.homeBeanNumber].roomList!![SmartApp.numData.roomBeanNumber].deviceList!!;
                // The updated bean is written back into the shared list at the selected position,
                // and then the screen is redrawn from the data points.
                list.list!![SmartApp.numData.deviceSelect] = deviceBean;
                refreshView(false);
            }
            // Online and id changes are ignored; only a full device update redraws the screen.
            override fun onOnlineChanged(online: Boolean) {
            }
            override fun onIdsChanged(dpLists: List<Int>) {
            }
        }

        // A null device or devId makes the !! throw, and that lands in the catch just like any
        // exception from subscribeDevices.
        try {
            SmartHomeManager.instance.subscribeDevices(device()?.devId!!,deviceListener!!);
        }catch (_ : Exception){
            // On failure the screen closes after 300 ms with a tip asking the user to reopen it;
            // subscribe still returns normally, so mainInit goes on to attach listeners and draw
            // in the meantime.
            TaskCallback.delay(300L, object : TaskCallback.Task {
                override fun run() {
                    closeEx();
                    FloatTip.getInstance().showInfo("设备异常，请重新的打开");
                }
            });
        }
    }

    //刷新界面
    fun refreshView( refresh : Boolean ){
        val bind : ThreeSwitchScreenLayoutBinding = here;
        //名字
        bind.deviceName.text = device()?.name;
        //房间
        bind.positionName.text = RoomRepository.getSelectedRoom()?.name;
        //色盘
        bind.colorBackground.setColorHex("#FFFFFF", "#B9FFB3");
        // With power at 1, each switch image follows its own key; otherwise all three show closed
        // whatever their stored keys hold.
        if( readDp("power",1) == 1 ){
            //第一个开关
            if( readDp("turnOne",0) == 1 ){
                bind.firstSwitch.setImageResource(R.mipmap.one_into_two_open);
            }else{
                bind.firstSwitch.setImageResource(R.mipmap.one_into_two_close);
            }
            //第二个开关
            if( readDp("turnTwo",0) == 1 ){
                bind.secondSwitch.setImageResource(R.mipmap.second_switch_open);
            }else{
                bind.secondSwitch.setImageResource(R.mipmap.second_switch_close);
            }
            //第三个开关
            if( readDp("turnThree",0) == 1 ){
                bind.thirdSwitch.setImageResource(R.mipmap.three_into_three_open);
            }else{
                bind.thirdSwitch.setImageResource(R.mipmap.three_into_three_close);
            }
            // startCountdown checks shutdownTimeState itself, so with no timer set this call only
            // resets the countdown area to its idle look.
            startCountdown();
        }else{
            bind.firstSwitch.setImageResource(R.mipmap.one_into_two_close);
            bind.secondSwitch.setImageResource(R.mipmap.second_switch_close);
            bind.thirdSwitch.setImageResource(R.mipmap.three_into_three_close);
        }

    }

    fun startCountdown() {
        stopCountdown();
        // On the UI thread the method shows the time left, swaps the state icon and text colours,
        // and schedules ticks, but only when the state reads 1. Any other state leaves the idle
        // look that stopCountdown set.
        runUi(object : UiTask {
            override fun run() {
                val here = this@ThreeSwitchScreen.here;
                if( readDp("shutdownTimeState",0) == 1 ){
                    // The time left is the end timestamp minus now; for example, an end set
                    // 3,601,000 ms ahead shows a little over one hour.
                    here.timeTv.text = TimeFormatter.format( readLongDp("shutdownTimeLong",0) - System.currentTimeMillis());
                    here.stateIcon.setImageResource(R.mipmap.one_into_two_open_state);
                    here.firstText.setTextColor(Color.parseColor("#66ffffff"));
                    here.secondText.setTextColor(Color.parseColor("#ffffff"));
                    countdownTimer = Timer();
                    // The task runs every 1000 ms from a delay of 0 on the Timer's own background
                    // thread, so each label update is posted back through runUi.
                    countdownTimer!!.schedule(object : TimerTask() {
                        override fun run() {
                            // The end time is read again on each tick, so a new "shutdownTimeLong"
                            // takes effect within a second; once now passes it, the negative
                            // difference stops the countdown and the label reads 00:00:00.
                            val endTime = readLongDp("shutdownTimeLong",0L);
                            if ((endTime - System.currentTimeMillis()) < 0) {
                                stopCountdown();
                            } else {
                                runUi(object : UiTask {
                                    override fun run() {
                                        this@ThreeSwitchScreen.here.timeTv.text = TimeFormatter.format(
                                            endTime - System.currentTimeMillis()
                                        );
                                    }
                                })
                            }
                        }
                    }, 0, 1000)
                }
            }
        })
    }

    @SuppressLint("SetTextI18n")
    fun stopCountdown() {
        // The view reset goes through runUi because this method is also called from the timer
        // thread; cancelling and clearing the Timer happen outside runUi, on the calling thread.
        runUi(object : UiTask {
            override fun run() {
                // This idle look is the inverse of the running look in startCountdown: zero time,
                // closed state icon, firstText at full white and secondText dimmed.
                here.timeTv.text = "00:00:00";
                here.stateIcon.setImageResource(R.mipmap.one_into_two_close_state);
                here.firstText.setTextColor(Color.parseColor("#ffffff"));
                here.secondText.setTextColor(Color.parseColor("#66ffffff"));
            }
        })
        if (countdownTimer != null) {
            countdownTimer!!.cancel();
            countdownTimer = null;
        }
    }


    /**
     * mainInit keeps a fixed order: subscribe reads the keys and registers the callback, the
     * listeners are attached next, and refreshView draws last from the stored keys.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun mainInit() {
        //初始化
        subscribe();
        here.switchLayout.setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                //打开设备设置
               openDeviceSetting();
            }
        });
        //关闭回退
        here.backImage.setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                closeEx();
            }
        });
        //开关一
        here.firstSwitch.setOnTouchListener(object : View.OnTouchListener{
            override fun onTouch(v: View, event: MotionEvent): Boolean {
                when (event.action) {
                    // On ACTION_DOWN switch one toggles: 0 becomes 1 and any other value becomes
                    // 0. Turning it on also sets power to 1, but turning every switch off leaves
                    // power as it was.
                    MotionEvent.ACTION_DOWN -> {
                        val stand = if (readDp("turnOne",0) == 0){1}else{0};
                        updateDp("turnOne",stand);
                        if( stand == 1){
                            updateDp("power",1);
                            here.firstSwitch.setImageResource(R.mipmap.one_into_two_open);
                        }else{
                            here.firstSwitch.setImageResource(R.mipmap.one_into_two_close);
                        }
                        // A manual switch change only resets the countdown display; the stored
                        // shutdown keys are not cleared here, unlike the master toggle.
                        stopCountdown();
                        here.stateIcon.setImageResource(R.mipmap.one_into_two_close_state);
                        here.firstText.setTextColor(Color.parseColor("#ffffff"));
                        here.secondText.setTextColor(Color.parseColor("#66ffffff"));
                        plushAll { };
                        //更新房间
                        EventBus.getDefault().post(RoomChangeEvent());
                    }
                    MotionEvent.ACTION_CANCEL -> {
                        plushStop();
                    }
                    MotionEvent.ACTION_UP -> {
                        plushStop();
                    }
                }
                // Returning true consumes the whole gesture, so this view also gets ACTION_UP or
                // ACTION_CANCEL, where plushStop follows the plushAll called on press.
                return true;
            }
        });
        //开关二
        here.secondSwitch.setOnTouchListener(object : View.OnTouchListener{
            override fun onTouch(v: View, event: MotionEvent): Boolean {
                when (event.action) {
                    // Switch two uses the same toggle and power rule as switch one, on the
                    // "turnTwo" key.
                    MotionEvent.ACTION_DOWN -> {
                        val stand = if (readDp("turnTwo",0) == 0){1}else{0};
                        updateDp("turnTwo",stand);
                        if( stand == 1){
                            updateDp("power",1);
                            here.secondSwitch.setImageResource(R.mipmap.second_switch_open);
                        }else{
                            here.secondSwitch.setImageResource(R.mipmap.second_switch_close);
                        }
                        stopCountdown();
                        here.stateIcon.setImageResource(R.mipmap.one_into_two_close_state);
                        here.firstText.setTextColor(Color.parseColor("#ffffff"));
                        here.secondText.setTextColor(Color.parseColor("#66ffffff"));
                        plushAll { };
                        //更新房间
                        EventBus.getDefault().post(RoomChangeEvent());
                    }
                    MotionEvent.ACTION_CANCEL -> {
                        plushStop();
                    }
                    MotionEvent.ACTION_UP -> {
                        plushStop();
                    }
                }
                return true;
            }
        });
        //开关三
        here.thirdSwitch.setOnTouchListener(object : View.OnTouchListener{
            override fun onTouch(v: View, event: MotionEvent): Boolean {
                when (event.action) {
                    // Switch three uses the same toggle and power rule as switch one, on the
                    // "turnThree" key.
                    MotionEvent.ACTION_DOWN -> {
                        val stand = if (readDp("turnThree",0) == 0){1}else{0};
                        updateDp("turnThree",stand);
                        if( stand == 1){
                            updateDp("power",1);
                            here.thirdSwitch.setImageResource(R.mipmap.three_into_three_open);
                        }else{
                            here.thirdSwitch.setImageResource(R.mipmap.three_into_three_close);
                        }
                        stopCountdown();
                        here.stateIcon.setImageResource(R.mipmap.one_into_two_close_state);
                        here.firstText.setTextColor(Color.parseColor("#ffffff"));
                        here.secondText.setTextColor(Color.parseColor("#66ffffff"));
                        plushAll { };
                        //更新房间
                        EventBus.getDefault().post(RoomChangeEvent());
                    }
                    MotionEvent.ACTION_CANCEL -> {
                        plushStop();
                    }
                    MotionEvent.ACTION_UP -> {
                        plushStop();
                    }
                }
                return true;
            }
        });
        //总开关
        here.contentLayout.setOnTouchListener(object : View.OnTouchListener{
            override fun onTouch(this_view: View, event: MotionEvent): Boolean {
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        // The area is dimmed to half alpha while pressed and set back to 1 on
                        // ACTION_UP or ACTION_CANCEL.
                        this_view.alpha = 0.5f;
                        // Power toggles, and all three switches are set to match it, so after a
                        // master press power and the switches agree: all 1 or all 0.
                        val stand = if (readDp("power",1) == 0){1}else{0};
                        updateDp("power",stand);
                        if( stand == 1){
                            updateDp("turnOne",1);
                            updateDp("turnTwo",1);
                            updateDp("turnThree",1);
                            here.firstSwitch.setImageResource(R.mipmap.one_into_two_open);
                            here.secondSwitch.setImageResource(R.mipmap.second_switch_open);
                            here.thirdSwitch.setImageResource(R.mipmap.three_into_three_open);
                        }else{
                            updateDp("turnOne",0);
                            updateDp("turnTwo",0);
                            updateDp("turnThree",0);
                            here.firstSwitch.setImageResource(R.mipmap.one_into_two_close);
                            here.secondSwitch.setImageResource(R.mipmap.second_switch_close);
                            here.thirdSwitch.setImageResource(R.mipmap.three_into_three_close);
                        }
                        // Either way the master toggle sets every shutdown key to 0, which cancels
                        // a pending timer in the stored data as well as on screen.
                        updateDp("shutdownTimeState",0);
                        updateDp("shutdownTimeLong",0);
                        updateDp("shutdownTimeLongHour",0);
                        updateDp("shutdownTimeLongMinute",0);
                        updateDp("shutdownTimeLongSecond",0);
                        stopCountdown();
                        here.stateIcon.setImageResource(R.mipmap.one_into_two_close_state);
                        here.firstText.setTextColor(Color.parseColor("#ffffff"));
                        here.secondText.setTextColor(Color.parseColor("#66ffffff"));
                        plushAll { };
                        //更新房间
                        EventBus.getDefault().post(RoomChangeEvent());
                    }
                    MotionEvent.ACTION_CANCEL -> {
                        this_view.alpha = 1f;
                        plushStop();
                    }
                    MotionEvent.ACTION_UP -> {
                        this_view.alpha = 1f;
                        plushStop();
                    }
                }
                return true;
            }
        });
        //一小时关
        here.stateIcon.setOnClickListener(object : View.OnClickListener{
            override fun onClick(this_view: View?) {
                // The timer controls need power; with power at 0 only a tip is shown and nothing
                // is written.
                if( readDp("power",1) == 0 ){
                    FloatTip.getInstance().showInfo("灯未打开");
                    return;
                }
                // Only the cancel branch puts a key into dps; the start branch writes through
                // updateDp, and dps gets "shutdownTimeState" just before the second send.
                val dps : HashMap<String, String> = createDps();
                // A state of 0 starts a one-hour timer. Any other value, 1 or 2, cancels it and
                // puts every timer key back to 0.
                if( readDp("shutdownTimeState",0) == 0 ){
                    // End time is now plus 3,600,000 ms plus 1,000 ms; for example, a now of 0
                    // gives 3,601,000.
                    updateDp("shutdownTimeLong",(System.currentTimeMillis() + 1 * 60 * 60 * 1000 + 1000).toString());
                    // The state is written as 2 first; after the flush below, a reading of 2 is
                    // changed to 1 and sent again, and 1 is the value startCountdown looks for.
                    updateDp("shutdownTimeState",2);
                    updateDp("shutdownTimeLongHour",1);
                    updateDp("shutdownTimeLongMinute",0);
                    updateDp("shutdownTimeLongSecond",0);
                }else{
                    updateDp("shutdownTimeState",0);
                    dps["shutdownTimeLong"] = 0.toString();
                    updateDp("shutdownTimeLong",0);
                    updateDp("shutdownTimeLongHour",0);
                    updateDp("shutdownTimeLongMinute",0);
                    updateDp("shutdownTimeLongSecond",0);
                }
                updateDps(dps);
                plushAll { };
                plushStop();
                if( readDp("shutdownTimeState",0) == 2 ){
                    dps["shutdownTimeState"] = 1.toString();
                    updateDps(dps);
                }
                // startCountdown shows a running countdown only if the stored state now reads 1;
                // otherwise it falls back to the idle look.
                if( readDp("shutdownTimeState",0) == 0 ){
                    stopCountdown();
                }else{
                    startCountdown();
                }

            }
        });
        //其它定时设置
        here.bottomLayout.setOnClickListener(object : View.OnClickListener {
            override fun onClick(this_view: View?) {
                if( readDp("power",1) == 0 ){
                    FloatTip.getInstance().showInfo("灯未打开");
                    return;
                }
                // The dialog gives a custom hours and minutes timer, with the same power check as
                // the one-hour option.
                val screen = DialogScreen.prepare(TimerSelectDialogScreen::class.java) as TimerSelectDialogScreen
                screen.setButtonClickListener(object : TimerSelectDialogScreen.TimeSelectListener{
                    override fun onTimeSelected(dialog: DialogScreen<ViewBinding?>, hours: Int, minutes: Int) {
                        val binding = here;
                        val dps : HashMap<String, String> = createDps();
                        dps["shutdownTimeState"] = 2.toString();
                        // For example, 2 hours and 30 minutes gives now plus 7,200,000 plus
                        // 1,800,000 plus 1,000, that is now plus 9,001,000 ms.
                        dps["shutdownTimeLong"] = (System.currentTimeMillis() + hours * 60 * 60 * 1000 + minutes * 60 * 1000 + 1000).toString();
                        dps["shutdownTimeLongHour"] = hours.toString();
                        dps["shutdownTimeLongMinute"] = minutes.toString();
                        dps["shutdownTimeLongSecond"] = 0.toString();
                        //立即更新视图
                        runUi(object :UiTask{
                            override fun run() {
                                // The running look is drawn straight from the new end time in dps,
                                // before anything is sent.
                                binding.timeTv.text = TimeFormatter.format(dps["shutdownTimeLong"]!!.toLong() - System.currentTimeMillis());
                                binding.stateIcon.setImageResource(R.mipmap.one_into_two_open_state);
                                binding.firstText.setTextColor(Color.parseColor("#66ffffff"));
                                binding.secondText.setTextColor(Color.parseColor("#ffffff"));
                            }
                        }) ;
                        //发送设置
                        updateDps(dps);
                        plushAll { };
                        plushStop();
                        dps["shutdownTimeState"] = 1.toString();
                        updateDps(dps);
                        startCountdown();
                        // The dialog closes only after both sends and the countdown start.
                        dialog.closeEx();
                        //更新视图
                        update();
                    }
                }).open(fragmentManager);
            }
        });
        //刷新界面
        refreshView(true);
    }

    //界面消失
    override fun onDestroy() {
        super.onDestroy();
        // Stopping the Timer here means no later tick posts an update to the binding after the
        // screen is gone.
        stopCountdown();
        try {
            // A null device, devId or listener makes the !! throw; the catch only logs the
            // failure, so teardown still finishes.
            SmartHomeManager.instance.unsubscribeDevices(deviceNoTi()?.devId!!,deviceListener!!);
        }catch (_ : Exception){
            Logger.logError("解绑失败");
        }
    }

}
