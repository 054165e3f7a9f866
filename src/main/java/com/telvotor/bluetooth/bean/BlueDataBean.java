package com.telvotor.bluetooth.bean;

import app.shrink.annotation.api.keep.KeepClass;

import java.io.Serializable;

/**
 * 蓝牙数据管理(Blue Data Management)
 */
@KeepClass
public class BlueDataBean implements Serializable {

    /**
     * UUidMac(本机蓝牙Mac)
     */
    public String UUidMac = "00:00:00:00:00:00";
}
