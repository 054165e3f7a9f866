/*
 * Drives Bluetooth LE advertising and scanning from one instance built by initialize. Send calls
 * build AdvertiseData through AdvertiseDataBuilder and start it through AdvertiserManager on the
 * activity's UI thread, then record lastDataTime and blueType. Auto variants pass a 50 ms throttle
 * and arm sendTimer to stop advertising after a delay; delayTimer holds the deferred stop from
 * stopDataSendExt. A static timer restarts scanning every 15 seconds, and each batch of results
 * goes to the registered listeners, decoded by PayloadDecoder against scanFilter. Runnables that
 * check stopped only log once shutdownAdvertising has set it.
 */
package app.advertise;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.le.AdvertiseCallback;
import android.bluetooth.le.AdvertiseData;
import android.bluetooth.le.AdvertiseSettings;
import android.bluetooth.le.BluetoothLeAdvertiser;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.telvotor.bluetooth.face.BlueExtInterface;
import com.telvotor.bluetooth.face.BlueExtListener;
import com.telvotor.bluetooth.face.BluetoothListener;
import com.telvotor.bluetooth.util.DataUtil;
import com.telvotor.bluetooth.util.HexUtil;

import app.advertise.constants.AdvertiseConstants;
import app.advertise.wrapper.AdvertiserRouter;
import app.advertise.wrapper.ContextHolder;
import app.advertise.wrapper.NumberFormatter;
import app.config.AdvertiseConfig;
import app.config.PayloadConfig;
import app.config.ServiceConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import no.nordicsemi.android.support.v18.scanner.ScanCallback;

import no.nordicsemi.android.support.v18.scanner.ScanResult;
import no.nordicsemi.android.support.v18.scanner.ScanSettings;

public final class BluetoothAdvertiser implements BlueExtInterface {
    /**
     * Set by initialize. getInstance hands it out only when config, activity and advertiser are
     * usable.
     */
    public static BluetoothAdvertiser instance;
    public AdvertiserManager manager = AdvertiserManager.getInstance();
    /**
     * 1 after a send is started, 0 after a stop or a reset; blueType() returns it.
     */
    public int blueType = 0;
    public AdvertiseDataBuilder dataBuilder;
    public AdvertiseData advertiseData;
    public AdvertiseSettings advertiseSettings;
    public BluetoothLeAdvertiser advertiser;
    public ServiceConfig config;
    /**
     * Fires the automatic stop after a throttled send. It is replaced on each accepted send, so
     * the stop deadline moves to the latest send.
     */
    public Timer sendTimer;
    /**
     * Holds a deferred stop from stopDataSendExt. Every throttled and Ext send cancels it, so a
     * pending stop cannot cut off new data.
     */
    public Timer delayTimer;
    /**
     * Set only by shutdownAdvertising and never cleared here. Once it is set, guarded runnables
     * just log.
     */
    public volatile boolean stopped = false;
    public BluetoothListener bluetoothListener;

    public BroadcastReceiver stateReceiver = new BroadcastReceiver() { //广播接收器，接受系统内发送的广播信息
        @Override
        public void onReceive(Context context, Intent intent) { //当接收到蓝牙开启与关闭时的信息
            // Only the adapter state-change action is handled. Intermediate states such as turning
            // on or off match neither case and are ignored.
            switch (intent.getAction()) {
                case BluetoothAdapter.ACTION_STATE_CHANGED:
                    final int blueState = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, 0);
                    switch (blueState) {
                        case BluetoothAdapter.STATE_ON:
                            //BluetoothAdapter.STATE_ON：蓝牙已打开，通知监听器
                            if (bluetoothListener != null) {
                                bluetoothListener.state(true);
                            }
                            Log.v("Bun", "蓝牙已打开");
                            break;
                        case BluetoothAdapter.STATE_OFF:
                            if (bluetoothListener != null) {
                                bluetoothListener.state(false);
                            }
                            Log.v("Bun", "蓝牙已关闭");
                            break;
                    }
                    break;
            }
        }
    };
    public BleController bleController;

    /**
     * Both outcomes are only logged, so a failed start does not reset blueType.
     */
    public AdvertiseCallback advertiseCallback = new AdvertiseCallback() {
        @Override
        public void onStartFailure(int errorCode) {
            super.onStartFailure(errorCode);
            Log.e("Bun", "蓝牙信号数据传输失败,错误代码：" + errorCode);
        }

        @Override
        public void onStartSuccess(AdvertiseSettings settingsInEffect) {
            super.onStartSuccess(settingsInEffect);
            Log.v("Bun", "蓝牙信号启动成功，已开启数据传输...");
        }
    };
    /**
     * Time of the latest send; 0 means nothing has been sent. stopDataSendExt compares it with now
     * to choose an immediate or a deferred stop.
     */
    public volatile long lastDataTime = 0;
    public ScanSettings scanSettings;
    /**
     * Static, so one fast-send window is shared by all three fast-send methods.
     */
    public static volatile long lastFastSendTime;
    public List<BlueExtListener> listeners = new ArrayList<BlueExtListener>();
    /**
     * Filter passed to PayloadDecoder for every scanned record. startDataScan and updateDataScan
     * replace it.
     */
    public AdvertiseConfig scanFilter;
    /**
     * Created only once while non-null, so a second startDataScan keeps the running schedule and
     * only swaps the filter.
     */
    public static Timer scanTimer;

    @Override
    public void addDataScanListener(BlueExtListener listener) {
        try {
            boolean t = false;//是否存在于列表
            // Compares by reference. A listener already present stays once, so registering it
            // again never doubles its callbacks.
            for (int i = 0; i < listeners.size(); i++) {
                if (listeners.get(i) == listener) {
                    Log.i("Bun", "已存在，不添加列表");
                    listeners.set(i, listener);
                    t = true;
                    break;
                }
            }
            if (t == false) {
                listeners.add(listener);
                Log.i("Bun", "未存在，添加列表");
            }
            Log.i("Bun", "添加监听成功");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void removeDataScanListener(BlueExtListener listener) {
        // Removes the first element equal to listener; a listener not in the list is ignored.
        listeners.remove(listener);
    }

    //返回手机蓝牙状态，1=正在传输数据,0=空闲中
    @Override
    public int blueType() {
        return blueType;
    }

    //    1 初始化蓝牙
    @Override
    public void initBroad(Context context) {
        // bleController is created in setupAdvertising, so initialize must have succeeded first.
        bleController.registerStateReceiver(context);//注册监听手机打开蓝牙广播
    }

    //    2 手机采集数据为Advertise类型，数据固定为50ms返回一个
    @Override
    public void startAutoDataSend(PayloadConfig mdt) {
        String rst = "手机蓝牙出错";
        // Availability is checked on the caller thread. Building and sending run later on the UI
        // thread, where stopped is checked again.
        if (isBluetoothAvailable()) {
            rst = "蓝牙信号正在数据传输";
            config.getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (!stopped) {
                        // Byte 2 of the payload doubles as the frame flag, and getData() needs at
                        // least 7 elements.
                        advertiseData = dataBuilder.buildAdvertiseData(mdt.getData()[2], mdt.getData());
                        // The throttle may drop this send, yet lastDataTime and blueType are still
                        // updated below.
                        sendThrottledAuto();
                        lastDataTime = System.currentTimeMillis();
                        blueType = 1;
                    } else {
                        Log.e("Bun", "应用已停止，所有队列操作不执行");
                    }
                }
            });
        }
        Log.i("Bun", rst);

    }

    //    3 手机采集数据为Advertise类型，数据固定为50ms返回一个
    @Override
    public void startAutoDataSendDiy(PayloadConfig mdt) {
        String rst = "手机蓝牙出错";
        if (isBluetoothAvailable()) {
            rst = "蓝牙信号正在数据传输";
            config.getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (!stopped) {
                        // getLevel() is cast to byte, and only its low 6 bits seed the scrambler.
                        // getData() is overwritten with its scrambled form.
                        advertiseData = dataBuilder.buildDiyData(mdt.getLevel(), mdt.getData(), mdt.getData().length);
                        sendThrottledAuto();
                        lastDataTime = System.currentTimeMillis();
                        blueType = 1;
                    } else {
                        Log.e("Bun", "应用已停止，所有队列操作不执行");
                    }
                }
            });
        }
        Log.i("Bun", rst);
    }

    //    4 手机采集数据为Advertise类型，数据固定为50ms返回一个
    @Override
    public void startAutoDataSendDiyNoFan(PayloadConfig mdt) {
        String rst = "手机蓝牙出错";
        if (isBluetoothAvailable()) {
            rst = "蓝牙信号正在数据传输";
            config.getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (!stopped) {
                        // The data is sent unscrambled, under the same manufacturer ID as the
                        // custom path.
                        advertiseData = dataBuilder.buildRawData(mdt.getData());
                        sendThrottledAuto();
                        lastDataTime = System.currentTimeMillis();
                        blueType = 1;
                    } else {
                        Log.e("Bun", "应用已停止，所有队列操作不执行");
                    }
                }
            });
        }
        Log.i("Bun", rst);
    }

    //    5 手机采集数据为Advertise类型，数据固定为50ms返回一个
    @Override
    public void startAutoDataSendDiyTimer(PayloadConfig mdt) {
        String rst = "手机蓝牙出错";
        if (isBluetoothAvailable()) {
            rst = "蓝牙信号正在数据传输";
            config.getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (!stopped) {
                        advertiseData = dataBuilder.buildDiyData(mdt.getLevel(), mdt.getData(), mdt.getData().length);
                        // Unlike the auto custom send, the automatic stop follows getPeriod()
                        // milliseconds instead of the configured span.
                        sendThrottled(mdt.getPeriod());
                        lastDataTime = System.currentTimeMillis();
                        blueType = 1;
                    } else {
                        Log.e("Bun", "应用已停止，所有队列操作不执行");
                    }
                }
            });

        }
        Log.i("Bun", rst);
    }

    //    6 手机采集数据为Advertise类型，数据固定为50ms返回一个
    @Override
    public void startDataFastSend(PayloadConfig mdt) {
        long time = System.currentTimeMillis();
        // Sends at most once per getFullSweep() milliseconds. With a sweep of 200, calls at 0, 150
        // and 250 ms send only at 0 and 250.
        if (lastFastSendTime == 0 || time - lastFastSendTime > config.getFullSweep()) {
            // Builds and checks on the caller thread and still passes the 50 ms throttle.
            // lastFastSendTime advances even when Bluetooth is off and nothing is sent.
            sendPacket(mdt);
            lastFastSendTime = time;
        }
    }

    //    7 手机采集数据为Advertise类型，数据固定为50ms返回一个
    @Override
    public void startDataFastSendDiy(PayloadConfig mdt) {
        long time = System.currentTimeMillis();
        if (lastFastSendTime == 0 || time - lastFastSendTime > config.getFullSweep()) {
            // Same window as startDataFastSend, so a standard fast send also holds back a custom
            // one.
            sendPacketCustom(mdt);
            lastFastSendTime = time;
        }
    }

    //    8 手机采集数据为Advertise类型，数据固定为50ms返回一个
    @Override
    public void startDataFastSendDiyNoFan(PayloadConfig mdt) {
        long time = System.currentTimeMillis();
        if (lastFastSendTime == 0) {
            sendPacketRaw(mdt);
            lastFastSendTime = time;
        } else if (time - lastFastSendTime > config.getFullSweep()) {
            sendPacketRaw(mdt);
            lastFastSendTime = time;
            lastDataTime = System.currentTimeMillis();
        }
    }

    //    9 手机采集数据为Advertise类型，根据mdt.data数据输出
    @Override
    public void startDataSend(PayloadConfig mdt) {
        String rst = "手机蓝牙出错";
        if (isBluetoothAvailable()) {
            rst = "蓝牙信号正在数据传输";
            config.getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (!stopped) {
                        // No automatic stop is armed; advertising continues until a stop method
                        // runs.
                        advertiseData = dataBuilder.buildAdvertiseData(mdt.getData()[2], mdt.getData());
                        if (AdvertiserRouter.isAvailable(advertiser)) {
                            manager.startAdvertising(
                                    advertiseData,
                                    advertiseCallback
                            );
                            lastDataTime = System.currentTimeMillis();
                            blueType = 1;
                        }
                    } else {
                        Log.e("Bun", "应用已停止，所有队列操作不执行");
                    }
                }
            });
        }
        Log.i("Bun", rst);
    }

    //    10 手机采集数据为Advertise类型，根据mdt.data数据输出
    @Override
    public void startDataSendDiy(PayloadConfig mdt) {
        String rst = "手机蓝牙出错";
        if (isBluetoothAvailable()) {
            rst = "蓝牙信号正在数据传输";
            config.getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (!stopped) {
                        advertiseData = dataBuilder.buildDiyData(mdt.getLevel(), mdt.getData(), mdt.getData().length);
                        if (AdvertiserRouter.isAvailable(advertiser)) {
                            manager.startAdvertising(
                                    advertiseData,
                                    advertiseCallback
                            );
                            lastDataTime = System.currentTimeMillis();
                            blueType = 1;
                        }
                    } else {
                        Log.e("Bun", "应用已停止，所有队列操作不执行");
                    }
                }
            });

        }
        Log.i("Bun", rst);
    }

    //    11 手机采集数据为Advertise类型，根据mdt.data数据输出
    @Override
    public void startDataSendDiyNoFan(PayloadConfig mdt) {
        String rst = "手机蓝牙出错";
        if (isBluetoothAvailable()) {
            rst = "蓝牙信号正在数据传输";
            config.getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (!stopped) {
                        advertiseData = dataBuilder.buildRawData(mdt.getData());
                        if (AdvertiserRouter.isAvailable(advertiser)) {
                            manager.startAdvertising(
                                    advertiseData,
                                    advertiseCallback
                            );
                            lastDataTime = System.currentTimeMillis();
                            blueType = 1;
                        }
                    } else {
                        Log.e("Bun", "应用已停止，所有队列操作不执行");
                    }
                }
            });

        }
        Log.i("Bun", rst);
    }

    //    12 手机采集数据为Advertise类型，根据mdt.data数据输出
    @Override
    public void startDataSendExt(PayloadConfig mdt) {

        // Cancelled on the caller thread before the UI work is queued, so neither timer can stop
        // the advertising started below.
        if (delayTimer != null) {
            delayTimer.cancel();
            delayTimer = null;
        }
        if (sendTimer != null) {
            sendTimer.cancel();
            sendTimer = null;
        }

        config.getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (!stopped) {
                    advertiseData = dataBuilder.buildAdvertiseData(mdt.getData()[2], mdt.getData());
                    if (AdvertiserRouter.isAvailable(advertiser)) {
                        // Called from the UI thread, so its runnable runs at once and sets
                        // blueType to 0 before this block sets it back to 1. It cancels the timers
                        // again but does not stop advertising.
                        resetSendState();
                        AdvertiserManager.getInstance().startAdvertising(
                                advertiseData,
                                advertiseCallback
                        );
                        Log.i("Bun", "蓝牙信号开始持续数据传输");
                        lastDataTime = System.currentTimeMillis();
                        blueType = 1;
                    }
                } else {
                    Log.e("Bun", "应用已停止，所有队列操作不执行");
                }
            }
        });

    }

    //    13 手机采集数据为Advertise类型，根据mdt.data数据输出
    @Override
    public void startDataSendExtDiy(PayloadConfig mdt) {
        if (delayTimer != null) {
            delayTimer.cancel();
            delayTimer = null;
        }
        if (sendTimer != null) {
            sendTimer.cancel();
            sendTimer = null;
        }

        config.getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (!stopped) {
                    advertiseData = dataBuilder.buildDiyData(mdt.getLevel(), mdt.getData(), mdt.getData().length);
                    // Same sequence as startDataSendExt, but the data goes through the custom
                    // scrambler first.
                    if (AdvertiserRouter.isAvailable(advertiser)) {
                        resetSendState();
                        AdvertiserManager.getInstance().startAdvertising(
                                advertiseData,
                                advertiseCallback
                        );
                        Log.i("Bun", "蓝牙信号开始持续数据传输");
                        lastDataTime = System.currentTimeMillis();
                        blueType = 1;
                    }
                } else {
                    Log.e("Bun", "应用已停止，所有队列操作不执行");
                }
            }
        });

    }

    //    14 手机采集数据为Advertise类型，根据mdt.data数据输出
    @Override
    public void startDataSendExtDiyNoFan(PayloadConfig mdt) {
        if (delayTimer != null) {
            delayTimer.cancel();
            delayTimer = null;
        }
        if (sendTimer != null) {
            sendTimer.cancel();
            sendTimer = null;
        }

        config.getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (!stopped) {
                    // Same sequence as startDataSendExt, with the data sent unchanged.
                    advertiseData = dataBuilder.buildRawData(mdt.getData());
                    if (AdvertiserRouter.isAvailable(advertiser)) {
                        resetSendState();
                        AdvertiserManager.getInstance().startAdvertising(
                                advertiseData,
                                advertiseCallback
                        );
                        Log.i("Bun", "蓝牙信号开始持续数据传输");
                        lastDataTime = System.currentTimeMillis();
                        blueType = 1;
                    }
                } else {
                    Log.e("Bun", "应用已停止，所有队列操作不执行");
                }
            }
        });

    }

    //    15 启动扫描，每15秒重启一次扫描
    @Override
    public void startDataScan(AdvertiseConfig config) {
        try {
            scanFilter = config;
            // A delay of 0 starts the first scan immediately. Each tick stops and restarts the
            // scan with a null filter list, so every nearby advertiser reaches scanCallback.
            if (scanTimer == null) {
                scanTimer = new Timer();
                scanTimer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        // Qualified with the outer class, because the config parameter hides the
                        // field.
                        BluetoothAdvertiser.this.config.getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (!stopped) {
                                    no.nordicsemi.android.support.v18.scanner.BluetoothLeScannerCompat scanner = no.nordicsemi.android.support.v18.scanner.BluetoothLeScannerCompat.getScanner();
                                    scanner.stopScan(scanCallback);
                                    scanner.startScan(null, scanSettings, scanCallback);
                                    Log.i("Bun", "蓝牙看门狗到点重启");
                                } else {
                                    Log.e("Bun", "应用已停止，所有队列操作不执行");
                                }
                            }
                        });

                    }
                }, 0, 15 * 1000);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //    16 停止扫描
    @Override
    public void stopDataScan() {
        // The schedule is cancelled before the scan stops; otherwise the next tick would start
        // scanning again.
        if (scanTimer != null) {
            scanTimer.cancel();
            scanTimer = null;
        }
        stopScanInternal();
    }

    //    17 特殊处理，停止所有发送及发送线程
    @Override
    public void stopDataSend() {
        // Does nothing once stopped is set, because shutdownAdvertising has already done the same
        // teardown.
        config.getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (!stopped) {
                    if (sendTimer != null) {
                        sendTimer.cancel();
                        sendTimer = null;
                    }
                    if (delayTimer != null) {
                        delayTimer.cancel();
                        delayTimer = null;
                    }
                    if (AdvertiserRouter.isAvailable(advertiser)) {
                        AdvertiserRouter.stopAdvertising(advertiser, advertiseCallback);
                    }
                    Log.i("Bun", "蓝牙信号数据传输结束");
                    blueType = 0;
                } else {
                    Log.e("Bun", "应用已停止，所有队列操作不执行");
                }
            }
        });

    }

    //   18 通用广播停止
    @Override
    public void stopDataSendExt() {
        // If the last send is more than 360 ms old, stop now. Otherwise, or if nothing was sent
        // (0), stop after getSpan(). A send 500 ms old stops at once; one 100 ms old waits.
        if (lastDataTime != 0 && lastDataTime < System.currentTimeMillis() - 360) {
            config.getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (!stopped) {
                        // Called from the UI thread, stopDataSend runs its own runnable
                        // immediately.
                        stopDataSend();
                        Log.i("Bun", "蓝牙信号延续停止持续数据传输");
                        blueType = 0;
                    } else {
                        Log.e("Bun", "应用已停止，所有队列操作不执行");
                    }
                }
            });

        } else {
            if (delayTimer != null) {
                delayTimer.cancel();
                delayTimer = null;
            }
            // Replaces any earlier deferred stop so only the newest one fires. A later send
            // cancels it before it fires.
            delayTimer = new Timer();
            delayTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    config.getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (!stopped) {
                                stopDataSend();
                                Log.i("Bun", "蓝牙信号延续停止持续数据传输");
                                blueType = 0;
                            } else {
                                Log.e("Bun", "应用已停止，所有队列操作不执行");
                            }
                        }
                    });

                }
            }, config.getSpan());
        }
    }

    //    19 更新扫描过滤配置
    @Override
    public void updateDataScan(AdvertiseConfig config) {
        this.scanFilter = config;
    }

    //    20 设置蓝牙开关监听
    @Override
    public void setBluetoothListener(BluetoothListener bluetoothListener) {
        this.bluetoothListener = bluetoothListener;
    }

    //    21 停止广播并注销蓝牙开关监听
    @Override
    public void onDestroy(Context context) {
        // Advertising stops before the receiver is unregistered, and stopped stays set afterwards.
        shutdownAdvertising();
        bleController.unregisterStateReceiver(context);//注销蓝牙开关监听
    }

    /**
     * Unlike the start methods, this builds on the caller thread and reaches the UI thread only
     * for the send.
     */
    public final void sendPacket(PayloadConfig mdt) {
        if (!isBluetoothAvailable()) {
            Log.i("Bun", "手机蓝牙出错");
            return;
        }
        advertiseData = dataBuilder.buildAdvertiseData(mdt.getData()[2], mdt.getData());
        sendThrottledAuto();
        lastDataTime = System.currentTimeMillis();
        Log.i("Bun", "蓝牙信号正在数据传输");
        blueType = 1;
    }

    public final void sendPacketCustom(PayloadConfig mdt) {
        if (!isBluetoothAvailable()) {
            Log.i("Bun", "手机蓝牙出错");
            return;
        }
        advertiseData = dataBuilder.buildDiyData(mdt.getLevel(), mdt.getData(), mdt.getData().length);
        sendThrottledAuto();
        lastDataTime = System.currentTimeMillis();
        Log.i("Bun", "蓝牙信号正在数据传输");
        blueType = 1;
    }

    public final void sendPacketRaw(PayloadConfig mdt) {
        if (!isBluetoothAvailable()) {
            Log.i("Bun", "手机蓝牙出错");
            return;
        }
        advertiseData = dataBuilder.buildRawData(mdt.getData());
        sendThrottledAuto();
        lastDataTime = System.currentTimeMillis();
        Log.i("Bun", "蓝牙信号正在数据传输");
        blueType = 1;
    }

    /**
     * Shares lastSendTime with sendThrottledAuto, so a call within 50 ms of either kind of
     * accepted send is dropped.
     */
    public void sendThrottled(int millis) {
        long time = System.currentTimeMillis();
        if (lastSendTime == 0 || time - lastSendTime > 50) {
            sendForDuration(millis);
            lastSendTime = time;
        }
    }

    /**
     * Starts advertising with whatever advertiseData holds when the runnable runs, then arms a
     * one-shot stop after millis.
     */
    public final void sendForDuration(final int millis) {
        config.getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (!stopped) {
                    if (AdvertiserRouter.isAvailable(advertiser)) {
                        manager.startAdvertising(
                                advertiseData,
                                advertiseCallback
                        );
                        lastDataTime = System.currentTimeMillis();
                    }
                } else {
                    Log.e("Bun", "应用已停止，所有队列操作不执行");
                }
            }
        });

        if (delayTimer != null) {
            delayTimer.cancel();
            delayTimer = null;
        }
        // A cancelled Timer cannot schedule new tasks, so a fresh one replaces it. This also
        // discards the previous stop, so only the newest deadline counts.
        if (sendTimer == null) {
            sendTimer = new Timer();
        } else {
            sendTimer.cancel();
            sendTimer = null;
            sendTimer = new Timer();
        }
        sendTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                config.getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (!stopped) {
                            Log.i("Bun", "蓝牙信号延续停止持续数据传输");
                            AdvertiserRouter.stopAdvertising(advertiser, advertiseCallback);
                            blueType = 0;
                        } else {
                            Log.e("Bun", "应用已停止，所有队列操作不执行");
                        }
                    }
                });

            }
        }, millis);
    }

    /**
     * stopped is set first, so runnables already queued by other methods do nothing when they run.
     */
    public final void shutdownAdvertising() {
        stopped = true;
        if (sendTimer != null) {
            sendTimer.cancel();
            sendTimer = null;
        }
        if (delayTimer != null) {
            delayTimer.cancel();
            delayTimer = null;
        }
        if (AdvertiserRouter.isAvailable(advertiser)) {
            AdvertiserRouter.stopAdvertising(advertiser, advertiseCallback);
        }
        Log.i("Bun", "蓝牙信号数据传输结束");
        blueType = 0;
    }

    /**
     * Time of the last send accepted by either throttle; 0 lets the first call through.
     */
    public long lastSendTime;

    /**
     * After a send accepted at time 0, a call at 30 ms is dropped and one at 60 ms goes through.
     * The 60 ms call then becomes the new reference.
     */
    public void sendThrottledAuto() {
        long time = System.currentTimeMillis();
        if (lastSendTime == 0 || time - lastSendTime > 50) {
            sendWithStopDelay();
            lastSendTime = time;
        }
    }

    /**
     * Same as sendForDuration, but the stop delay is config.getSpan(). Each accepted send restarts
     * the countdown, so advertising ends one span after the last send.
     */
    public final void sendWithStopDelay() {
        config.getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (!stopped) {
                    if (AdvertiserRouter.isAvailable(advertiser)) {
                        manager.startAdvertising(
                                advertiseData,
                                advertiseCallback
                        );
                        lastDataTime = System.currentTimeMillis();
                    }
                } else {
                    Log.e("Bun", "应用已停止，所有队列操作不执行");
                }
            }
        });

        if (delayTimer != null) {
            delayTimer.cancel();
            delayTimer = null;
        }
        if (sendTimer == null) {
            sendTimer = new Timer();
        } else {
            sendTimer.cancel();
            sendTimer = null;
            sendTimer = new Timer();
        }
        sendTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                config.getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (!stopped) {
                            Log.i("Bun", "蓝牙信号延续停止持续数据传输");
                            AdvertiserRouter.stopAdvertising(advertiser, advertiseCallback);
                            blueType = 0;
                        } else {
                            Log.e("Bun", "应用已停止，所有队列操作不执行");
                        }
                    }
                });

            }
        }, config.getSpan());
    }

    /**
     * Only batch results are handled; onScanResult does nothing beyond the base call.
     */
    public ScanCallback scanCallback = new ScanCallback() {
        @Override
        public void onBatchScanResults(List<ScanResult> results) {
            super.onBatchScanResults(results);
            for (int j = 0; j < results.size(); j++) {
                ScanResult result = results.get(j);
                if (result.getScanRecord() != null) {
                    try {
                        // Every result with non-null getScanRecord() reaches callbackDataNot before decoding.
                        // Only results PayloadDecoder accepts reach callbackData.
                        if (listeners.size() != 0) {
                            for (int i = 0; i < listeners.size(); i++) {
                                listeners.get(i).callbackDataNot(result);
                            }
                        }
                        // The whole raw scan record is hex-encoded for the decoder, and "400"
                        // marks a record that did not match.
                        String rst = PayloadDecoder.decodePayload(scanFilter, HexUtil.toHexString(result.getScanRecord().getBytes()));
                        if (!rst.equals("400")) {
                            String msg = "";
                            // The message is distance, rssi and decoded values joined by colons.
                            // An rssi of -88 gives distance 10 followed by ":-88:" and the values.
                            msg += NumberFormatter.format(rssiToDistance(result.getRssi()), 2) + ":" + result.getRssi() + ":" + rst;
                            if (listeners.size() != 0) {
                                for (int i = 0; i < listeners.size(); i++) {
                                    listeners.get(i).callbackData(msg);
                                }
                            }
                        }
                    } catch (NullPointerException e) {
                        // Each result catches its own errors, so one bad record does not stop the
                        // rest of the batch.
                        String rst = "";
                        rst += "响应出现空异常";
                        Log.e("Bun", rst);
                    } catch (Exception e) {
                        String rst = "";
                        rst += "响应出现异常: " + e.getMessage();
                        Log.e("Bun", rst);
                    }
                }
            }
        }

        @Override
        public void onScanFailed(int errorCode) {
            super.onScanFailed(errorCode);
            String rst = "";
            rst += "响应失败，错误码：" + errorCode;
            Log.e("Bun", rst);
        }

        @Override
        public void onScanResult(int callbackType, ScanResult result) {
            super.onScanResult(callbackType, result);
        }
    };

    public final void stopScanInternal() {
        config.getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                no.nordicsemi.android.support.v18.scanner.BluetoothLeScannerCompat.getScanner().stopScan(scanCallback);
            }
        });
    }

    /**
     * Estimates distance with -68 as the reference for 1 and a factor of 10 per 20 dB. -68 gives
     * 1.0, -88 gives 10.0 and -48 gives 0.1.
     */
    public final double rssiToDistance(int rssi) {
        return Math.pow(10.0, (float) ((Math.abs(rssi) - 68) / 20.0));
    }

    public final void setupAdvertising() {
        // Order matters: the manager needs the settings and advertiser read here. The builder
        // reads the stored MAC through DataUtil, which initialize sets up beforehand.
        bleController = BleController.create(config, stateReceiver);
        advertiseSettings = bleController.getAdvertiseSettings();
        advertiser = bleController.getAdvertiser();
        scanSettings = bleController.getScanSettings();
        dataBuilder = AdvertiseDataBuilder.create();
        manager.setAdvertiser(advertiseSettings, advertiser);
    }

    public final boolean isBluetoothAvailable() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter == null) {
            Log.e("Bun", "蓝牙不支持");
        }
        return adapter == null || adapter.isEnabled();
    }

    /**
     * Logs the reason and returns null when initialize has not run, config or activity is missing,
     * or the advertiser is unavailable.
     */
    public static BluetoothAdvertiser getInstance() {
        String rst = "";
        if (instance == null) {
            rst += "蓝牙模块还未初始化";
        } else {
            if (instance.config == null || instance.config.getActivity() == null) {
                rst += "蓝牙模块配置出错";
            } else {
                if (AdvertiserRouter.isAvailable(instance.advertiser)) {
                    return instance;
                } else {
                    rst += "手机蓝牙出错";
                }
            }
        }
        Log.e("Bun", rst);
        return null;
    }

    /**
     * Cancels both timers on the UI thread and resets blueType, but leaves advertising running.
     */
    public final void resetSendState() {
        config.getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (!stopped) {
                    if (sendTimer != null) {
                        sendTimer.cancel();
                        sendTimer = null;
                    }
                    if (delayTimer != null) {
                        delayTimer.cancel();
                        delayTimer = null;
                    }
                    Log.i("Bun", "蓝牙信号数据传输结束");
                    blueType = 0;
                } else {
                    Log.e("Bun", "应用已停止，所有队列操作不执行");
                }
            }
        });
    }

    public static void initialize(ServiceConfig config) {

        try {
            // The class lock keeps two concurrent initialize calls from building instances at the
            // same time.
            synchronized (BluetoothAdvertiser.class) {
                String msg = "";
                if (config.getActivity() != null) {
                    // The instance is published before setup, so an exception further down leaves
                    // a partly set instance in place.
                    instance = new BluetoothAdvertiser();
                    // Flags of 0 select the default constants that fillHeader puts into each
                    // frame; any other value selects the alternate set.
                    if (config.getFlags() == 0)
                        AdvertiseConstants.payload = AdvertiseConstants.defaultPayload;
                    else
                        AdvertiseConstants.payload = AdvertiseConstants.alternatePayload;

                    // Both are set up before setupAdvertising, whose builder reads app data
                    // through DataUtil.
                    ContextHolder.init(config.getActivity());
                    DataUtil.init();
                    instance.config = config;
                    instance.setupAdvertising();

                    msg = "蓝牙模块初始化成功";
                } else {
                    msg = "蓝牙模块初始化失败，你还没有设置Activity";
                }
                Log.e("Bun", msg);
            }

        } catch (Exception e) {
            Log.e("Bun", e.getMessage());
            Log.e("Bun", "蓝牙模块初始化出现异常");
        }
    }
}
