/*
 * BaseSaveable wrapper around one mutable list of strings, empty by default.
 */
package com.ralvanix.smartruixin.bean

import app.data.BaseSaveable

data class HomeListBean(
    val homeList: MutableList<String> = mutableListOf()
) : BaseSaveable()
