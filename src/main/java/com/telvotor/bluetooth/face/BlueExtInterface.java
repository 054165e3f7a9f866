package com.telvotor.bluetooth.face;

import android.content.Context;

import app.config.AdvertiseConfig;
import app.config.PayloadConfig;
import app.shrink.annotation.api.keep.KeepClass;

/**
 * 蓝牙公共库操作接口(Bluetooth Common Library Operation Interface)
 */
@KeepClass
public interface BlueExtInterface {

    /**
     * set Bluetooth listener
     *
     * @param bluetoothListener BluetoothListener
     */
    void setBluetoothListener(BluetoothListener bluetoothListener);

    /**
     * 蓝牙类型(Bluetooth type)
     *
     * @return blueType
     */
    int blueType();

    /*--------------------------------------------------------------*/

    /**
     * add scan data listener
     */
    void addDataScanListener(BlueExtListener extListener);

    /**
     * remove scan data listener
     */
    void removeDataScanListener(BlueExtListener extListener);

    /**
     * 开始蓝牙数据扫描(Start Bluetooth data scanning)
     */
    void startDataScan(AdvertiseConfig advertiseConfig);

    /**
     * 更新蓝牙数据扫描数据(Update Bluetooth data scanning data)
     */
    void updateDataScan(AdvertiseConfig advertiseConfig);

    /**
     * Counterpart of startDataScan.
     */
    void stopDataScan();

    /*--------------------------------------------------------------*/

    /**
     * 开始蓝牙数据发送(Start Bluetooth data transmission)
     */
    void startDataSend(PayloadConfig payload);

    /**
     * The send families (plain, fast, ext, auto) each offer plain, Diy and DiyNoFan variants that
     * take the same PayloadConfig.
     */
    void startDataSendDiy(PayloadConfig payload);

    /**
     * 开始蓝牙数据发送(Start Bluetooth data transmission)
     */
    void startDataSendDiyNoFan(PayloadConfig payload);

    /**
     * 停止蓝牙数据发送(Stop Bluetooth data transmission)
     */
    void stopDataSend();

    /**
     * 开始蓝牙快速数据发送(Start Bluetooth data transmission)
     */
    void startDataFastSend(PayloadConfig payload);

    /**
     * Diy variant of startDataFastSend. It has the same PayloadConfig parameter.
     */
    void startDataFastSendDiy(PayloadConfig payload);

    /**
     * 开始蓝牙数据发送(Start Bluetooth data transmission)
     */
    void startDataFastSendDiyNoFan(PayloadConfig payload);

    /*--------------------------------------------------------------*/

    /**
     * 开始蓝牙数据扩展发送(Start Bluetooth data extended transmission)
     */
    void startDataSendExt(PayloadConfig payload);

    /**
     * Diy variant of startDataSendExt. The ext family has its own stop method, stopDataSendExt.
     */
    void startDataSendExtDiy(PayloadConfig payload);

    /**
     * 开始蓝牙数据扩展发送(Start Bluetooth data extended transmission)
     */
    void startDataSendExtDiyNoFan(PayloadConfig payload);

    /**
     * 停止蓝牙数据扩展发送(Stop Bluetooth data extended transmission)
     */
    void stopDataSendExt();

    /*--------------------------------------------------------------*/

    /**
     * 开始蓝牙自动数据发送(Start automatic Bluetooth data transmission)
     */
    void startAutoDataSend(PayloadConfig payload);

    /**
     * 开始蓝牙自动数据发送(Start automatic Bluetooth data transmission)
     */
    void startAutoDataSendDiy(PayloadConfig payload);

    /**
     * 开始蓝牙自动数据发送(Start automatic Bluetooth data transmission)
     */
    void startAutoDataSendDiyNoFan(PayloadConfig payload);

    /**
     * 开始蓝牙自动数据发送(Start automatic Bluetooth data transmission)
     */
    void startAutoDataSendDiyTimer(PayloadConfig payload);

    /**
     * Takes a Context, as onDestroy below does.
     */
    void initBroad(Context context);

    /**
     * Takes a Context, matching initBroad.
     */
    void onDestroy(Context context);
}
