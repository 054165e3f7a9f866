/*
 * Holds one user's account details, session token and cached home data (linkage and group lists
 * keyed by string, home lists split into remote and local, weather) in a single mutable object
 * that extends BaseSaveable.
 */
package com.ralvanix.smartruixin.bean

import app.data.BaseSaveable
import com.ralvanix.smarthome.bean.GroupBean
import com.ralvanix.smarthome.bean.HomeBean
import com.ralvanix.smarthome.bean.LinkageBean
import com.ralvanix.smarthome.bean.ListBean
import com.ralvanix.smarthome.bean.TokenBean
import com.ralvanix.smarthome.bean.WeatherBean

/**
 * Every property has a default, so UserData() yields an empty user with a null token and empty
 * collections. Because it is a data class, copy() is shallow: a copy shares the same maps and
 * lists, so changing one changes both.
 */
data class UserData(
    var tokenBean: TokenBean? = null,
    var userId: String = "",                    //用户id
    var userPhone: String = "",                 //用户电话
    var userPass: String = "",                 //用户密码
    var userState: Boolean = false,                 //状态
    var city: String = "",                        //城市
    var linkageList: HashMap<String, ListBean<LinkageBean>> = hashMapOf(), //联动集合
    var groupList: HashMap<String, ListBean<GroupBean>> = hashMapOf(),     //群控集合
    var homeListBean: MutableList<HomeBean> = arrayListOf(),        //家居集合
    var homeListLocalBean: MutableList<HomeBean> = arrayListOf(),  //本地家居集合
    var weatherBean: WeatherBean = WeatherBean(),      //天气

    ) : BaseSaveable()
