package com.telvotor.bluetooth.face;

import app.shrink.annotation.api.keep.KeepClass;

/**
 * Bluetooth state switches (蓝牙状态开关监听器)
 */
@KeepClass
public interface BluetoothListener {

    /**
     * 蓝牙状态 (Bluetooth state)
     *
     * @param state boolean
     */
    void state(boolean state);
}
