/*
 * Gives Gson the full generic type BaseEn<Any> for parsing.
 */
package net.elvilio.client

import com.ralvanix.smarthome.bean.BaseEn
import com.google.gson.reflect.TypeToken

class BaseEnToken : TypeToken<BaseEn<Any>>()
