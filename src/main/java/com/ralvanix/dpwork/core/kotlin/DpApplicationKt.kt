/*
 * Sets up application-wide services by reflection once core init finishes. onInitFinished records
 * the application and fills each @BindDataBase field with a DbFactory-made database. It then fills
 * each @HttpApi field with a service that Dove builds from a Nest config, and only after that
 * calls initApp. findBoundField relies on the application reference set during that sequence; it
 * returns the given object if some @BindDataBase field holds that same instance, else null. Both
 * binders scan only the fields declared on the runtime class itself.
 */
package com.ralvanix.dpwork.core.kotlin

import androidx.fragment.app.Fragment
import com.ralvanix.dpwork.annotation.BindDataBase
import com.ralvanix.dpwork.annotation.http.HttpApi
import com.ralvanix.dpwork.bean.DBSerializable
import com.ralvanix.dpwork.core.DpApplication
import com.ralvanix.dpwork.util.DbFactory
import app.dove.core.Dove
import app.dove.core.nest.Nest

open class DpApplicationKt : DpApplication() {

    companion object {

        /**
         * 查找与给定对象相同的已绑定数据库字段
         */
        fun <T : DBSerializable> findBoundField(target: T): T? {
            // Uses declared fields, as bindDataBase does, and reads application, which
            // bindDataBase sets.
            for (field in DpApplication.application.javaClass.declaredFields) {
                val bindField = field.getAnnotation(BindDataBase::class.java)
                if (bindField != null) {
                    field.isAccessible = true
                    try {
                        val value = field.get(DpApplication.application) as DBSerializable
                        // Identity check, so an equal but distinct object gives null.
                        if (value === target) {
                            return value as T
                        }
                    } catch (e: IllegalAccessException) {
                        e.printStackTrace()
                    }

                }
            }
            return null
        }

    }

    override fun bindDataBase(target: Any) {
        // Stored first so findBoundField can later read the fields of this same object.
        application = target
        val fields = target.javaClass.declaredFields
        for (field in fields) {
            if (field.isAnnotationPresent(BindDataBase::class.java)) {
                val annotations = field.annotations

                for (annotation in annotations) {
                    if (annotation is BindDataBase) {
                        field.isAccessible = true
                        field.set(
                            this,
                            DbFactory.create(annotation.value.java)
                        )
                    }
                }
            }
        }
    }

    /**
     * 根据HttpApi注解初始化网络服务
     */
    override fun bindDoveInit(target: Any) {
        for (field in target.javaClass.declaredFields) {
            val httpApi = field.getAnnotation(HttpApi::class.java) ?: continue

            try {
                field.isAccessible = true
                val params: MutableMap<String, String> =
                    HashMap<String, String>()
                for (s in httpApi.globalParams) {
                    // An entry "token:abc" yields key token and value abc; anything after a second
                    // colon is dropped.
                    val data = s.split(":".toRegex()).toTypedArray()
                    // An entry without a colon ends parsing of all remaining entries for this
                    // field.
                    if (data.size < 2) break
                    params[data[0]] = data[1]
                }
                val headers: MutableMap<String, String> =
                    HashMap<String, String>()
                for (s in httpApi.headers) {
                    val data = s.split(":".toRegex()).toTypedArray()
                    if (data.size < 2) break
                    headers[data[0]] = data[1]
                }
                // connectTime feeds the connect timeout and disConnectTime the read timeout.
                val initParams =
                    Nest.create().baseUrl(httpApi.url).params(params).headers(headers)
                        .timeout(httpApi.connectTime)
                        .readTimeout(httpApi.disConnectTime)
                        .service(httpApi.interfaceClass.java)
                // The stored value is whatever Dove builds for interfaceClass with the base
                // context.
                field.set(
                    this,
                    Dove.birth<Any>(baseContext, initParams)
                )
            } catch (e: IllegalAccessException) {
                e.printStackTrace()
            } catch (e: Fragment.InstantiationException) {
                e.printStackTrace()
            }

        }
    }

    override fun onInitFinished() {
        super.onInitFinished()
        // Databases and services are bound before initApp, so overrides can use them.
        bindDataBase(this)
        bindDoveInit(this)
        initApp()
    }

    open fun initApp() {

    }
}
