package com.ralvanix.smartruixin.bean

import app.data.BaseSaveable

//配网上报数据的对象

data class PeiNetInfoBean (

    var dpList : List<PeiNetChildDevice> = arrayListOf(),


) : BaseSaveable()
