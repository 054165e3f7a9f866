package com.ralvanix.dpwork.util

import com.ralvanix.dpwork.bean.DBSerializable

object DbFactory {
    /**
     * A new store of class [cls], made with its no-argument constructor.
     */
    fun create(cls: Class<*>): DBSerializable = cls.getDeclaredConstructor().newInstance() as DBSerializable
}
