/*
 * Carries one required Long time value, which has no default.
 */
package com.ralvanix.smarthome.bean

data class JumpBean(
    var time: Long,//时间
)
