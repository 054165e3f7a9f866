/*
 * Started service that waits for a delay taken from its start intent, then opens the launch
 * activity of the named package when one resolves, and stops itself either way.
 */
package com.ralvanix.dpwork.Service;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;

//延时后按包名启动应用并停止自身的服务
public class killSelfService extends Service{
    public String packageName;//前往的包名
    public Handler handler;
    public static long delay = 2000;//默认延时2000毫秒
    public killSelfService(){
        // The no-argument Handler binds to the looper of the thread that builds the service, so
        // launchAppAndStop runs on that thread.
        handler = new Handler();
    }
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    private void launchAppAndStop(){
        // A missing PackageName extra or a package with no launch entry leaves intent null, so
        // only stopSelf runs.
        Intent intent = packageName == null ? null : getPackageManager().getLaunchIntentForPackage(packageName);//通过包名获取到此app的入口Activity
        if (intent != null) {
            startActivity(intent);
        }
        stopSelf();
    }
    @Override
    public int onStartCommand(Intent intent, int flags, int startId){
        delay = intent.getLongExtra("Delayed",2000);//获取毫秒数，获取不到则等于2,000ms
        packageName = intent.getStringExtra("PackageName");
        // delay is static, so each start overwrites the value shared by all instances, and each
        // start queues its own delayed launch.
        handler.postDelayed(this::launchAppAndStop, delay);
        return super.onStartCommand(intent, flags, startId);
    }
}
