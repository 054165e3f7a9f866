package com.ralvanix.dpwork.bean

/**
 * A data store that an application field marked [com.ralvanix.dpwork.annotation.BindDataBase] holds.
 */
interface DBSerializable
