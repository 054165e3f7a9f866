package com.ralvanix.dpwork.callback;

import java.util.List;

/**
 * The answer to BaseScreen.initPermissions: the permissions granted and the ones denied.
 */
public interface PermissionCallback {
    void onGranted(List<String> grantedList, boolean allGranted);

    void onDenied(List<String> deniedList, boolean allGranted);
}
