/*
 * Receives scan results, either as a message string or as a raw ScanResult.
 */
package com.telvotor.bluetooth.face;

import app.shrink.annotation.api.keep.KeepClass;

import no.nordicsemi.android.support.v18.scanner.ScanResult;

@KeepClass
public interface BlueExtListener {

    void callbackData(String msg);

    void callbackDataNot(ScanResult result);
}
