/*
 * Keeps this device's persistent Bluetooth identity. init loads a BlueDataBean stored as JSON in
 * ContextHolder under the key "BlueDataBean", or creates one with a random MAC string and saves
 * it. It then parses that MAC into the shared localMacAddress bytes. init must run before
 * getAppDataBean or localMacAddress are used, since until then both hold their initial values.
 * save writes the current bean back under the same key.
 */
package com.telvotor.bluetooth.util;

import android.util.Log;

import com.telvotor.bluetooth.bean.BlueDataBean;

import app.advertise.wrapper.ContextHolder;
import com.google.gson.Gson;
import app.shrink.annotation.api.keep.KeepClass;

@KeepClass
public class DataUtil {

    //本机蓝牙地址（Local Bluetooth adress）
    public static byte[] localMacAddress = {0, 0, 0, 0, 0, 0};

    //本地缓存数据(Local cached data)
    private static BlueDataBean appDataBean;
    /**
     * Returns null until init has run.
     */
    public static BlueDataBean getAppDataBean() {return appDataBean;}


    public static void init() {

        //数据操作(Blue data)
        String blueDataString = ContextHolder.getString("BlueDataBean", "");

        //已有缓存数据(Cached data exists)
        if (!"".equals(blueDataString)) {

            //Load data
            appDataBean = new Gson().fromJson(blueDataString, BlueDataBean.class);
            Log.i("Bun", "首次模块数据初始化");
        } else {

            //Create data
            appDataBean = new BlueDataBean();
            // Only a newly created bean gets a random address; a cached one keeps its stored value
            // across restarts.
            appDataBean.UUidMac = randUUidMac();

            //Storage data
            save();

            Log.i("Bun", "模块数据初始化");
        }

        //本机蓝牙
        initLocal();
    }


    /**
     * 初始化本机蓝牙地址(Initializing the local Bluetooth address)
     */
    private static void initLocal() {

        String bluetoothMac = getAppDataBean().UUidMac;

        Log.i("设备地址", "" + bluetoothMac);

        //本机蓝牙地址Byte
        if (bluetoothMac != null) {

            String[] temps = bluetoothMac.split(":");

            for (int i = 0; i < temps.length; i++) {

                // Each colon-separated part is read as hex and cast to a byte, so "A5" gives 165
                // and stores -91. More than six parts overrun the six-byte array, and fewer leave
                // the trailing bytes unchanged.
                localMacAddress[i] = (byte) Integer.parseInt(temps[i], 16);
            }
        }
    }


    /**
     * 蓝牙地址(Bluetooth adress)
     *
     * @return String
     */
    public static String randUUidMac() {

        // Builds six two-character hex groups joined by colons, 17 characters in the form
        // "3A:07:C2:...".
        String bluetoothMac = "";
        int digit;
        for (int i = 0; i < 6; i++) {
            for (int j = 0; j <2; j++) {

                digit = (int) (Math.random() * 15);

                switch (digit) {
                    case 0:bluetoothMac += "0";break;
                    case 1:bluetoothMac += "1";break;
                    case 2:bluetoothMac += "2";break;
                    case 3:bluetoothMac += "3";break;
                    case 4:bluetoothMac += "4";break;
                    case 5:bluetoothMac += "5";break;
                    case 6:bluetoothMac += "6";break;
                    case 7:bluetoothMac += "7";break;
                    case 8:bluetoothMac += "8";break;
                    case 9:bluetoothMac += "9";break;
                    case 10:bluetoothMac += "A";break;
                    case 11:bluetoothMac += "B";break;
                    case 12:bluetoothMac += "C";break;
                    case 13:bluetoothMac += "D";break;
                    case 14:bluetoothMac += "E";break;
                    case 15:bluetoothMac += "F";break;
                }
            }

            if (i < 5) {
                bluetoothMac += ":";
            }
        }

        return bluetoothMac;
    }

    /**
     * Storage data
     */
    public static void save() {

        ContextHolder.putString("BlueDataBean", new Gson().toJson(appDataBean));
    }
}
