/*
 * Persists app state as one AllData record in an ObjectBox store, with the UserData, AppData and
 * NumData objects each held as a JSON string. init opens the store, picks the record, then decodes
 * each string into the matching SmartApp global. saveAllData encodes the globals back into that
 * same record and writes it.
 */
package app.data

import android.content.Context

import com.ralvanix.smartruixin.bean.AllData
import com.ralvanix.smartruixin.bean.AppData
import com.ralvanix.smartruixin.bean.MyObjectBox
import com.ralvanix.smartruixin.bean.NumData
import com.ralvanix.smartruixin.bean.UserData
import com.ralvanix.smartruixin.core.SmartApp

import com.google.gson.Gson

import io.objectbox.BoxStore

object DataStore {
    /**
     * Null until loadAllData runs; every load and save method here uses it with !!, so init must
     * come first.
     */
    var allData: AllData? = null
    lateinit var boxStore: BoxStore


    fun init(context: Context) {
        initBoxStore(context)
        loadAllData()
        //SmartApp 将全局变量赋值
        SmartApp.appData=loadAppData()
        SmartApp.userData=loadUserData()
        SmartApp.numData=loadNumData()
    }


    fun saveAllData() {
        val userData =
            Gson().toJson(SmartApp.userData)
        val appData =
            Gson().toJson(SmartApp.appData)
        val numData =
            Gson().toJson(SmartApp.numData)
        allData!!.appData = appData
        allData!!.userData = userData
        allData!!.numData = numData

        //不能为空
        boxStore.boxFor(AllData::class.java).put(allData!!)
    }

    fun loadUserData(): UserData {
        // Gson returns null for a null stored string, so a record without saved user data yields a
        // fresh UserData(); loadAppData and loadNumData fall back the same way.
        val userData = Gson().fromJson(allData!!.userData, UserData::class.java)
        if (userData!=null) {
            return userData
        } else {
            return UserData()
        }
    }

    fun loadAppData(): AppData {
        val appData = Gson().fromJson(allData!!.appData, AppData::class.java)
        if (appData!=null) {
            return appData
        } else {
            return AppData()
        }

    }

    fun loadNumData(): NumData {
        val numData = Gson().fromJson(allData!!.numData, NumData::class.java)
        if (numData!=null) {
            return numData
        } else {
            return NumData()
        }

    }

    fun loadAllData(): AllData {
        // box获取仓库中的AllData
        val allData = boxStore.boxFor(AllData::class.java).query().build().find()
        if (allData.size > 0) {
            // The last record in the query result is used; earlier ones stay in the store
            // untouched.
            this.allData = allData[allData.size - 1]
            if (this.allData == null) {
                this.allData = AllData()
            }
            return this.allData!!
        } else {
            // 如果仓库中没有AllData则创建一个
            this.allData = AllData()
            return this.allData!!
        }
    }



    fun initBoxStore(context: Context) {
        val builder = MyObjectBox.builder()
        // The application context keeps the store from holding a short-lived caller context such
        // as an Activity.
        builder.androidContext(context.applicationContext)
        boxStore = builder.build()
    }
}
