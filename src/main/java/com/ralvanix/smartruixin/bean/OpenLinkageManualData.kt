/*
 * Carries a nullable LinkageBean as a DialogParam subclass.
 */
package com.ralvanix.smartruixin.bean

import com.ralvanix.smarthome.bean.LinkageBean

import com.ralvanix.dpwork.param.DialogParam

data class OpenLinkageManualData(var linkageBean: LinkageBean?) : DialogParam()
