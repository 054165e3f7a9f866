/*
 * Stores app, user and count data as nullable strings in one ObjectBox row; an id of 0 marks an
 * object not yet saved.
 */
package com.ralvanix.smartruixin.bean

import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

@Entity
data class AllData(
    @Id
    var databaseId: Long = 0,//数据库ID
    var appData: String? = null,//app数据信息
    var userData: String? = null,//用户信息
    var numData: String? = null//数量信息
)
