/*
 * Shows and edits the details of one selected home: background image, name, id, device count,
 * coordinates and sharing state. It also deletes that home. The home comes from
 * SelectHomeDialogScreen's static fields: when currentTab is 0 it is the cloud list homeListBean
 * at selectedHomeIndex, otherwise it is the local list homeListLocalBean at
 * selectedLocalHomeIndex. Cloud changes go through SmartHomeManager's homeApi behind a
 * LoadingHelper overlay, and the cached data is updated only when the server returns code 200.
 * Local changes write straight to SmartApp.userData and save it. After each successful change the
 * screen posts DeviceListRefreshEvent and RoomChangeEvent so that other listeners can reload.
 */
package com.ralvanix.smartruixin.screen.main.home

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Environment
import android.view.MotionEvent
import android.view.View
import app.data.DeviceManager
import app.data.HomeRepository
import app.model.event.DeviceListRefreshEvent
import app.model.event.RoomChangeEvent
import app.alraro.LoadingHelper
import app.alraro.FloatTip
import app.smarthome.sdk.SmartHomeManager
import app.network.ResultObserver
import com.ralvanix.dpwork.annotation.ScreenStyle
import com.ralvanix.dpwork.callback.UiTask
import app.ui.ImageLoader
import app.ui.PictureHelper
import app.ui.TaskCallback
import com.ralvanix.dpwork.base.BaseScreen
import com.ralvanix.dpwork.core.kotlin.BaseScreenKt
import com.ralvanix.dpwork.dialog.DialogScreen
import com.ralvanix.smarthome.bean.BaseEn
import com.ralvanix.smarthome.bean.HomeBean
import com.ralvanix.smartruixin.core.SmartApp
import com.ralvanix.smartruixin.databinding.HomeInfoScreenLayoutBinding
import com.ralvanix.smartruixin.dialog.DpEditTextDialogScreen
import com.ralvanix.smartruixin.dialog.HomeBgSelectDialogScreen
import com.ralvanix.smartruixin.dialog.HomeDelDialogScreen
import com.ralvanix.smartruixin.dialog.SelectHomeDialogScreen
import com.ralvanix.smartruixin.dialog.ShareDialogScreen
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnResultCallbackListener
import androidx.viewbinding.ViewBinding
import org.greenrobot.eventbus.EventBus
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date

@ScreenStyle(blackFont = true)
class HomeInfoScreen : BaseScreenKt<HomeInfoScreenLayoutBinding>() {

    //压缩图片
    @SuppressLint("SimpleDateFormat")
    fun compressImage(bitmap: Bitmap): File {
        // Encodes the bitmap as JPEG at quality 100, then lowers the quality by 10 while the
        // result stays above the size limit. The resulting bytes are written to a timestamp-named
        // file in the external storage root.
        val baos = ByteArrayOutputStream()
        var options = 100
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos)
        // Integer division means the loop runs only while the size is at least 501 × 1024 =
        // 513,024 bytes. For example, 600,000 bytes gives 585 and compresses again, while 513,000
        // bytes gives 500 and stops.
        while (baos.toByteArray().size / 1024 > 500) {
            //循环判断如果压缩后图片是否大于500kb,大于继续压缩
            baos.reset()//重置baos即清空baos
            options -= 10
            bitmap.compress(
                Bitmap.CompressFormat.JPEG,
                options,
                baos
            )//这里压缩options%，把压缩后的数据存放到baos中
            baos.toByteArray().size
        }

        // The name is built from the current time down to the second, for example 20240101120000
        // plus the extension.
        val formatter = SimpleDateFormat("yyyyMMddHHmmss")
        val date = Date(System.currentTimeMillis())
        val str: String = formatter.format(date)
        val file = File(
            Environment.getExternalStorageDirectory(),
            "$str.png"
        )
        // Open and write errors are only printed, and the method returns the File object either
        // way.
        try {
            val fos = FileOutputStream(file)
            try {
                fos.write(baos.toByteArray())
                fos.flush()
                fos.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        }
        // The input bitmap is recycled here, so a caller must not draw or reuse it after this
        // call.
        recycleBitmaps(
            bitmap
        )
        return file
    }


    /**
     * 删除家庭
     */
    fun deleteHome() {
        // Used only for cloud homes: it sends the homeId of homeListBean at selectedHomeIndex and
        // throws if that homeId is null.
        LoadingHelper.show("", _dpInitCore.window) {
            SmartHomeManager.instance.homeApi.deleteHome(
                SmartApp.userData.homeListBean[SelectHomeDialogScreen.selectedHomeIndex].homeId!!,
                object : ResultObserver<BaseEn<HomeBean>>() {
                    override fun onResult(en: BaseEn<HomeBean>?, error: Throwable?, code: Int) {
                        // Code 200 is success, 404 is shown as a network error, and any other code
                        // is shown as a delete failure.
                        LoadingHelper.dismiss {
                            if (code == 200) {
                                // Removes the first cached entry whose homeId equals the id in the
                                // response body, not the selected index. A null response body
                                // throws here.
                                for (i in SmartApp.userData.homeListBean.indices) {
                                    if (SmartApp.userData.homeListBean[i].homeId == en!!.d!!.homeId) {
                                        SmartApp.userData.homeListBean.removeAt(i)
                                        break
                                    }
                                }
                                // Only when the selected cloud index is 1, the number mode becomes
                                // 1 if local homes exist and 0 otherwise.
                                if (SelectHomeDialogScreen.selectedHomeIndex == 1) {
                                    if (SmartApp.userData.homeListLocalBean.size > 0) {
                                        SmartApp.numData.homeBeanNumberMode = 1
                                    } else {
                                        SmartApp.numData.homeBeanNumberMode = 0
                                    }
                                }
                                // Both saved selection numbers reset to 0 and are persisted, so
                                // the app no longer points at the deleted home.
                                SmartApp.numData.homeBeanNumber = 0
                                SmartApp.numData.roomBeanNumber = 0
                                SmartApp.numData.save()
                                EventBus.getDefault().post(DeviceListRefreshEvent())
                                EventBus.getDefault().post(RoomChangeEvent())
                                // Closes this screen, because the home it shows no longer exists.
                                closeEx()
                                FloatTip.getInstance().showSuccess("删除成功")
                            } else if (code != 404) {
                                FloatTip.getInstance().showInfo("删除失败")
                            } else {
                                FloatTip.getInstance().showInfo("网络异常")
                            }
                        }
                    }
                })
        }
    }

    /**
     * 释放图片资源
     * @param bitmaps
     */
    fun recycleBitmaps(vararg bitmaps: Bitmap?) {
        // Null entries and bitmaps that are already recycled are skipped, so the same bitmap can
        // be passed more than once.
        for (bitmap in bitmaps) {
            if (null != bitmap && !bitmap.isRecycled) {
                bitmap.recycle()
            }
        }
    }

    /**
     * 修改家庭名称
     */
    fun updateHomeName(nick: String) {
        // Used only for cloud homes: the new name reaches the label and the cache only after code
        // 200. On failure the screen keeps showing the old name.
        LoadingHelper.show(
            "修改家庭名称中",
            _dpInitCore.window
        ) {
            SmartHomeManager.instance.homeApi.editHome(
                SmartApp.userData.homeListBean[SelectHomeDialogScreen.selectedHomeIndex].homeId!!,
                nick,
                callbackResult = object : ResultObserver<BaseEn<HomeBean>>() {
                    override fun onResult(en: BaseEn<HomeBean>?, error: Throwable?, code: Int) {
                        LoadingHelper.dismiss {
                            if (code == 200) {
                                here.homeNick.text = nick
                                SmartApp.userData.homeListBean[SelectHomeDialogScreen.selectedHomeIndex].name =
                                    nick
                                SmartApp.userData.save()
                                EventBus.getDefault().post(DeviceListRefreshEvent())
                                EventBus.getDefault().post(RoomChangeEvent())
                                FloatTip.getInstance().showSuccess("更新成功")
                            } else if (code != 404) {
                                FloatTip.getInstance().showInfo("修改失败")
                            } else {
                                FloatTip.getInstance().showInfo("网络异常")
                            }
                        }
                    }
                })
        }
    }

    @SuppressLint("SetTextI18n", "ClickableViewAccessibility")
    override fun mainInit() {
        // The icon closes the screen.
        here.icon.setOnClickListener { closeEx() }
        val homeData: HomeBean
        // A stale selection index that lies outside the chosen list throws
        // IndexOutOfBoundsException here, before anything is shown.
        homeData = if (SelectHomeDialogScreen.currentTab == 0) {
            SmartApp.userData.homeListBean[SelectHomeDialogScreen.selectedHomeIndex]
        } else {
            SmartApp.userData.homeListLocalBean[SelectHomeDialogScreen.selectedLocalHomeIndex]
        }
        if (SelectHomeDialogScreen.currentTab == 0) {
            // For cloud homes, bgUrl goes through imageUrl and loads as a URL. For local
            // homes it is a file path. A null or empty value falls back to the default mipmap.
            if (null != homeData.bgUrl && homeData.bgUrl != "") {
                ImageLoader.loadUrlImage(context, SmartHomeManager.instance.imageUrl(homeData.bgUrl),
                    here.avatar)
            } else {
                here.avatar.setImageResource(com.ralvanix.smartruixin.R.mipmap.home_bg_t_h)
            }
        } else {
            if (null != homeData.bgUrl && homeData.bgUrl != "") {
                ImageLoader.loadFileImage(context, File(homeData.bgUrl!!),
                    here.avatar)
            } else {
                here.avatar.setImageResource(com.ralvanix.smartruixin.R.mipmap.home_bg_t_h)
            }
        }
        // The id field shows homeId through toString, so a null id shows as "null". The device
        // count line below throws on a null id instead.
        here.homeNick.text = homeData.name
        here.homeTv.text = homeData.homeId.toString()
        // The count comes from DeviceManager's devices for this homeId. For example, three devices
        // show as "3台".
        here.numTv.text =
            DeviceManager.getDevicesByHome(homeData.homeId!!).size.toString() + "台"
        if (SelectHomeDialogScreen.currentTab == 0) {
            // The coordinates come from homeData, the same entry shown above.
            here.positionTv.text =
                homeData.lat + ", " + homeData.log
        } else {
            here.positionTv.text =
                homeData.lat + ", " + homeData.log
        }
        // In the background dialog, choice 1 picks an image from the gallery, and any other choice
        // resets the background to the bundled default.
        here.leftPanel.setOnClickListener {
            (DialogScreen.prepare(
                HomeBgSelectDialogScreen::class.java
            ) as HomeBgSelectDialogScreen).setOpenDoing(object : HomeBgSelectDialogScreen.OpenDoing {
                override fun onSelect(choice: Int) {
                    if (choice == 1) {
                        PictureHelper.openGallery(this@HomeInfoScreen,
                            object : OnResultCallbackListener<LocalMedia?> {
                                override fun onResult(result: List<LocalMedia?>) {
                                    // Only the first picked item is used, after a 500 ms delay,
                                    // and its compressPath is the file that is read.
                                    runUi(object : UiTask {
                                        override fun run() {
                                            if (result != null && result.let { it.size } > 0) {
                                                TaskCallback.delay(
                                                    500,
                                                    object : TaskCallback.Task {
                                                        override fun run() {
                                                            if (SelectHomeDialogScreen.currentTab == 0) {
                                                                // A cloud home uploads the picked file. A local home
                                                                // stores the path in bgUrl, which mainInit later
                                                                // loads as a file path.
                                                                upBgImg(File(result.let { it[0]!!.compressPath }))
                                                            } else {
                                                                SmartApp.userData.homeListLocalBean[SelectHomeDialogScreen.selectedLocalHomeIndex].bgUrl =
                                                                    result.let { it[0]!!.compressPath }
                                                                SmartApp.userData.save()
                                                                ImageLoader.loadFileImage(context,
                                                                    File(result.let { it.get(0)!!.compressPath }),
                                                                    here.avatar)
                                                                EventBus.getDefault()
                                                                    .post(DeviceListRefreshEvent())
                                                                EventBus.getDefault()
                                                                    .post(RoomChangeEvent())
                                                                FloatTip.getInstance()
                                                                    .showSuccess("更新成功")
                                                            }
                                                        }
                                                    })
                                            }
                                        }
                                    })
                                }

                                override fun onCancel() {}
                            })
                    } else {
                        if (SelectHomeDialogScreen.currentTab == 0) {
                            // A cloud home uploads the default image as a compressed file. A local
                            // home gets an empty bgUrl, which mainInit maps back to the default
                            // mipmap.
                            upBgBenImg()
                        } else {
                            SmartApp.userData.homeListLocalBean[SelectHomeDialogScreen.selectedLocalHomeIndex].bgUrl =
                                ""
                            SmartApp.userData.save()
                            ImageLoader.loadResourceImage(context, com.ralvanix.smartruixin.R.mipmap.home_bg_t_h, here.avatar)
                            EventBus.getDefault().post(DeviceListRefreshEvent())
                            EventBus.getDefault().post(RoomChangeEvent())
                            FloatTip.getInstance().showSuccess("更新成功")
                        }
                    }
                }
            }).open(fragmentManager)
        }
        here.rightPanel.setOnClickListener {
            // Opens a text dialog. Its confirm callback receives the dialog and the entered name.
            DpEditTextDialogScreen.create().setTitle("设置家庭名称").addButton(context, "确定",
                object : DpEditTextDialogScreen.OnTextConfirm {
                    override fun onConfirm(
                        screen: DialogScreen<ViewBinding?>?,
                        nick: String?
                    ) {
                        runUi(object : UiTask {
                            override fun run() {
                                // The dialog is closed with its animation first, and the name is
                                // applied only in onStop. A null name throws at the non-null
                                // assertions.
                                screen!!.closeEx(object : com.github.florent37.viewanimator.AnimationListener.Stop {
                                    override fun onStop() {
                                        if (SelectHomeDialogScreen.currentTab == 0) {
                                            updateHomeName(nick!!)
                                        } else {
                                            SmartApp.userData.homeListLocalBean[SelectHomeDialogScreen.selectedLocalHomeIndex].name =
                                                nick!!
                                            SmartApp.userData.save()
                                            here.homeNick.text = nick!!
                                            EventBus.getDefault()
                                                .post(DeviceListRefreshEvent())
                                            EventBus.getDefault().post(RoomChangeEvent())
                                            FloatTip.getInstance()
                                                .showSuccess("更新成功")
                                        }
                                    }
                                })
                            }
                        })
                    }
                }).open(fragmentManager)
        }
        // Dims the view to half opacity while pressed and opens ShareDialogScreen with type 0 on
        // release. Returning true consumes every event, so no click listener on this view would
        // fire.
        here.shareTouch.setOnTouchListener { view: View?, motionEvent: MotionEvent ->
            when (motionEvent.action) {
                MotionEvent.ACTION_DOWN -> here.shareTouch.alpha = 0.5f
                MotionEvent.ACTION_UP -> {
                    here.shareTouch.alpha = 1f
                    (DialogScreen.prepare(
                        ShareDialogScreen::class.java) as ShareDialogScreen).setType(0).open(fragmentManager)                }
                MotionEvent.ACTION_CANCEL -> here.shareTouch.alpha = 1f
            }
            true
        }
        // Uses the same press feedback as the share view. Releasing opens the delete confirmation,
        // and choice 1 there deletes the home.
        here.bottomBar.setOnTouchListener(object  :View.OnTouchListener{
            override fun onTouch(view: View?, motionEvent: MotionEvent): Boolean {
                when (motionEvent.action) {
                    MotionEvent.ACTION_DOWN -> here.bottomBar.alpha = 0.5f
                    MotionEvent.ACTION_UP -> {
                        here.bottomBar.alpha = 1f
                        (DialogScreen.prepare(
                            HomeDelDialogScreen::class.java
                        ) as HomeDelDialogScreen).setOpenDoing(object : HomeDelDialogScreen.OpenDoing {
                            override fun onSelect(choice: Int) {
                                if (choice == 1) {
                                    if (SelectHomeDialogScreen.currentTab == 0) {
                                        // A cloud home is deleted only when isOnlyOwnHome()
                                        // returns false.
                                        if (HomeRepository.isOnlyOwnHome()) {
                                            FloatTip.getInstance().showInfo("必须保留一个自创家庭")
                                            return
                                        }
                                        // The cloud deletion happens asynchronously. This screen
                                        // stays open until deleteHome gets code 200.
                                        deleteHome()
                                    } else {
                                        // The success tip appears before the local entry is
                                        // removed by index and saved.
                                        FloatTip.getInstance().showSuccess("删除成功")
                                        SmartApp.userData.homeListLocalBean.removeAt(
                                            SelectHomeDialogScreen.selectedLocalHomeIndex
                                        )
                                        SmartApp.userData.save()
                                        // The number mode and home number reset to 0 only when the
                                        // last local home was removed.
                                        if (SmartApp.userData.homeListLocalBean.size == 0) {
                                            SmartApp.numData.homeBeanNumberMode = 0
                                            SmartApp.numData.homeBeanNumber = 0
                                            SmartApp.numData.save()
                                        }
                                        EventBus.getDefault()
                                            .post(DeviceListRefreshEvent())
                                        EventBus.getDefault().post(RoomChangeEvent())
                                        closeEx()
                                    }
                                }
                            }
                        }).open(fragmentManager)
                    }
                    MotionEvent.ACTION_CANCEL -> here.bottomBar.alpha = 1f
                }
                return true
            }

        })

        // A non-empty shareHomeId marks a shared home: its id is shown and the share button is
        // hidden.
        if (null != homeData.shareHomeId && homeData.shareHomeId != "") {
            here.shareTouch.visibility = View.GONE
            here.shareLin.visibility = View.VISIBLE
            here.shareIdTv.text = homeData.shareHomeId
        } else {
            here.shareTouch.visibility = View.VISIBLE
            here.shareLin.visibility = View.GONE
        }

        // This check runs after the sharing check and overrides it, so local homes never show
        // either share view.
        if (SelectHomeDialogScreen.currentTab == 1) {
            here.shareTouch.visibility = View.GONE
            here.shareLin.visibility = View.GONE
        }
    }


    /**
     * The screen opens with a horizontal transition.
     */
    public override fun screenOpenAnim(): BaseScreen.ScreenAnim? {
        return BaseScreen.ScreenAnim.Horizontal
    }

    /**
     * Decodes the bundled default background and compresses it to a file. compressImage recycles
     * bmp, so bmp is not used again.
     */
    fun upBgBenImg() {
        val bmp = BitmapFactory.decodeResource(
            _dpInitCore.resources,
            com.ralvanix.smartruixin.R.mipmap.home_bg_t_h
        )
        val file = compressImage(bmp)
        if (file != null) {
            upBgImg(file)
        }
    }

    /**
     * 上传背景图片
     */
    fun upBgImg(file: File) {
        //根据本地路径上传文件
        LoadingHelper.show(
            "上传背景图片中",
            _dpInitCore.window
        ) {
            // Used only for cloud homes: it uploads the file for the homeId of homeListBean at
            // selectedHomeIndex.
            SmartHomeManager.instance.homeApi.uploadHomeImage(
                SmartApp.userData.homeListBean[SelectHomeDialogScreen.selectedHomeIndex].homeId!!,
                file,
                object : ResultObserver<BaseEn<HomeBean>>() {
                    override fun onResult(en: BaseEn<HomeBean>?, error: Throwable?, code: Int) {
                        LoadingHelper.dismiss {
                            if (code == 200) {
                                //保存当前家庭数据
                                SmartApp.userData.homeListBean[SelectHomeDialogScreen.selectedHomeIndex] =
                                    en!!.d!!
                                SmartApp.userData.save()
                                //刷新数据
                                ImageLoader.loadUrlImage(context, SmartHomeManager.instance.imageUrl(
                                    en.d!!.bgUrl
                                ), here.avatar)
                                EventBus.getDefault().post(RoomChangeEvent())
                                EventBus.getDefault().post(DeviceListRefreshEvent())
                                // The uploaded file is deleted only after code 200. This also
                                // removes the gallery's compressed copy when the file came from
                                // the picker. On failure the file stays on disk.
                                file.delete()
                                FloatTip.getInstance().showSuccess("更新成功")
                            } else if (code != 404) {
                                FloatTip.getInstance().showInfo("上传失败")
                            } else {
                                FloatTip.getInstance().showInfo("网络异常")
                            }
                        }
                    }
                })
        }
    }

}
