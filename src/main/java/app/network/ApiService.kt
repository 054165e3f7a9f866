/*
 * Describes every HTTP endpoint of the server as a Retrofit interface, from which Retrofit builds
 * an implementation at runtime. Every method except downloadFile fills the {serviceAppName} path
 * segment, so login("smarthome", ...) requests "smarthome/login" relative to the Retrofit base
 * URL. FormUrlEncoded POSTs send their @Field arguments as a form body, and multipart uploads
 * carry token and ids in headers beside the file part. Every method except downloadFile returns an
 * RxJava Observable of a BaseEn wrapper, which ResultObserver turns into a single result callback.
 * The Config companion holds the host, address and path values behind httpUrl and wsUrl.
 */
package app.network

import app.attribute.AttributeTable
import com.ralvanix.smarthome.bean.BaseEn
import com.ralvanix.smarthome.bean.CategoryBean
import com.ralvanix.smarthome.bean.CategoryDeviceBean
import com.ralvanix.smarthome.bean.DeviceBean
import com.ralvanix.smarthome.bean.GroupBean
import com.ralvanix.smarthome.bean.HomeBean
import com.ralvanix.smarthome.bean.LinkageBean
import com.ralvanix.smarthome.bean.ListBean
import com.ralvanix.smarthome.bean.OtaBinBean
import com.ralvanix.smarthome.bean.RoomBean
import com.ralvanix.smarthome.bean.TokenBean
import com.ralvanix.smarthome.bean.UserBean
import com.ralvanix.smarthome.bean.VersionBean
import com.ralvanix.smarthome.bean.WeatherBean
import io.reactivex.Observable
import okhttp3.MultipartBody
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Streaming
import retrofit2.http.Url

/**
 * 功   能: Retrofit API 服务接口，定义所有 HTTP 请求方法，供 Retrofit 动态代理生成实现
 */
interface ApiService {
    // ===== 注册、登录、用户信息 =====
    @FormUrlEncoded
    @POST("{serviceAppName}/verificationCode")
    fun sendVerificationCode(@Path("serviceAppName") serviceAppName: String, @Field("number") number: String?): Observable<BaseEn<Any>?>?

    @FormUrlEncoded
    @POST("{serviceAppName}/register")
    fun register(@Path("serviceAppName") serviceAppName: String, @Field("username") username: String?, @Field("password") password: String?, @Field("appVersion") appVersion: String?, @Field("platform") platform: String?, @Field("code") code: String?): Observable<BaseEn<Any>?>?

    @FormUrlEncoded
    @POST("{serviceAppName}/editPassWord")
    fun editPassword(@Path("serviceAppName") serviceAppName: String, @Field("username") username: String?, @Field("password") password: String?, @Field("code") code: String?): Observable<BaseEn<Any>?>?

    @FormUrlEncoded
    @POST("{serviceAppName}/login")
    fun login(@Path("serviceAppName") serviceAppName: String, @Field("username") username: String?, @Field("password") password: String?, @Field("appVersion") appVersion: String?, @Field("platform") platform: String?): Observable<BaseEn<TokenBean?>?>?

    @FormUrlEncoded
    @POST("{serviceAppName}/cancellation")
    fun cancelAccount(@Path("serviceAppName") serviceAppName: String, @Field("password") password: String?): Observable<BaseEn<Any>?>?

    @GET("{serviceAppName}/dropOut")
    fun dropOut(@Path("serviceAppName") serviceAppName: String): Observable<BaseEn<Any>?>?

    @FormUrlEncoded
    @POST("{serviceAppName}/userInfo")
    fun getUserInfo(@Path("serviceAppName") serviceAppName: String, @Field("point") point: String?): Observable<BaseEn<UserBean?>?>?

    @FormUrlEncoded
    @POST("{serviceAppName}/editUser")
    fun editUser(@Path("serviceAppName") serviceAppName: String, @Field("nickname") nickname: String?, @Field("position") position: String?, @Field("lat") lat: String?, @Field("log") log: String?, @Field("signature") signature: String?): Observable<BaseEn<UserBean?>?>?

    @FormUrlEncoded
    @POST("{serviceAppName}/feedbackCreate")
    fun createFeedback(@Path("serviceAppName") serviceAppName: String, @Field("callMsg") contact: String?, @Field("content") content: String?): Observable<BaseEn<Any>?>?

    // ===== 家庭（Home） =====
    @GET("{serviceAppName}/homeList")
    fun listHomes(@Path("serviceAppName") serviceAppName: String): Observable<BaseEn<ListBean<HomeBean?>?>?>?

    @FormUrlEncoded
    @POST("{serviceAppName}/createHome")
    fun createHome(@Path("serviceAppName") serviceAppName: String, @Field("name") name: String?, @Field("position") position: String?, @Field("lat") lat: String?, @Field("log") log: String?): Observable<BaseEn<Any>?>?

    @FormUrlEncoded
    @POST("{serviceAppName}/editHome")
    fun editHome(@Path("serviceAppName") serviceAppName: String, @Field("homeId") homeId: String?, @Field("name") name: String?, @Field("position") position: String?, @Field("city") city: String?, @Field("weatherBean") weatherBean: String?, @Field("lat") lat: String?, @Field("log") log: String?): Observable<BaseEn<HomeBean?>?>?

    @Multipart
    @POST("{serviceAppName}/uploadHomeBackgroundImage")
    fun uploadHomeBackgroundImage(@Path("serviceAppName") serviceAppName: String, @Header("token") token: String?, @Header("homeId") homeId: String?, @Part file: MultipartBody.Part?): Observable<BaseEn<HomeBean?>?>?

    @FormUrlEncoded
    @POST("{serviceAppName}/delHome")
    fun deleteHome(@Path("serviceAppName") serviceAppName: String, @Field("homeId") homeId: String?): Observable<BaseEn<HomeBean?>?>?

    // ===== 房间（Room） =====
    @FormUrlEncoded
    @POST("{serviceAppName}/createRoom")
    fun createRoom(@Path("serviceAppName") serviceAppName: String, @Field("homeId") homeId: String?, @Field("name") name: String?, @Field("position") position: String?, @Field("lat") lat: String?, @Field("log") log: String?): Observable<BaseEn<Any>?>?

    @FormUrlEncoded
    @POST("{serviceAppName}/createRooms")
    fun createRooms(@Path("serviceAppName") serviceAppName: String, @Field("homeId") homeId: String?, @Field("number") number: String?): Observable<BaseEn<Any>?>?

    @FormUrlEncoded
    @POST("{serviceAppName}/editRoom")
    fun editRoom(@Path("serviceAppName") serviceAppName: String, @Field("roomId") roomId: String?, @Field("homeId") homeId: String?, @Field("name") name: String?, @Field("position") position: String?, @Field("lat") lat: String?, @Field("log") log: String?): Observable<BaseEn<RoomBean?>?>?

    @FormUrlEncoded
    @POST("{serviceAppName}/delRoom")
    fun deleteRoom(@Path("serviceAppName") serviceAppName: String, @Field("roomId") roomId: String?, @Field("homeId") homeId: String?): Observable<BaseEn<Any>?>?

    @FormUrlEncoded
    @POST("{serviceAppName}/moveDev")
    fun moveDev(@Path("serviceAppName") serviceAppName: String, @Field("devId") devId: String?, @Field("homeId") homeId: String?, @Field("roomId") roomId: String?): Observable<BaseEn<DeviceBean?>?>?

    @FormUrlEncoded
    @POST("{serviceAppName}/moveDevices")
    fun moveDevices(@Path("serviceAppName") serviceAppName: String, @Field("roomId") roomId: String?, @Field("homeId") homeId: String?, @Field("moveDevices") moveDevices: String?): Observable<BaseEn<ListBean<DeviceBean?>>>

    /**
     * The whole set of rooms to move travels as one String in the form field moveRooms, so the
     * caller serializes it before the call, and only homeId is sent with it. Like moveDevices,
     * moveLinkages and deleteDevices, this method declares a non-null Observable of a non-null
     * BaseEn, while most other methods here declare both as nullable, so Kotlin callers need no
     * safe-call on the result.
     */
    @FormUrlEncoded
    @POST("{serviceAppName}/moveRooms")
    fun moveRooms(@Path("serviceAppName") serviceAppName: String, @Field("homeId") homeId: String?, @Field("moveRooms") moveRooms: String?): Observable<BaseEn<ListBean<RoomBean?>>>

    /**
     * Same shape as moveRooms: homeId plus one String field carrying the linkages, answered with a
     * ListBean of LinkageBean entries, each of which may be null.
     */
    @FormUrlEncoded
    @POST("{serviceAppName}/moveLinkages")
    fun moveLinkages(@Path("serviceAppName") serviceAppName: String, @Field("homeId") homeId: String?, @Field("moveLinkages") moveLinkages: String?): Observable<BaseEn<ListBean<LinkageBean?>>>

    @FormUrlEncoded
    @POST("{serviceAppName}/editRoomId")
    fun editRoomId(@Path("serviceAppName") serviceAppName: String, @Field("roomId") roomId: String?, @Field("homeId") homeId: String?, @Field("roomNewId") roomNewId: String?): Observable<BaseEn<RoomBean?>?>?

    // ===== 设备（Device） =====
    @FormUrlEncoded
    @POST("{serviceAppName}/delDev")
    fun deleteDevice(@Path("serviceAppName") serviceAppName: String, @Field("devId") devId: String?, @Field("homeId") homeId: String?): Observable<BaseEn<Any>?>?

    @FormUrlEncoded
    @POST("{serviceAppName}/delDevices")
    fun deleteDevices(@Path("serviceAppName") serviceAppName: String, @Field("roomId") roomId: String?, @Field("homeId") homeId: String?, @Field("moveDevices") moveDevices: String?): Observable<BaseEn<ListBean<DeviceBean?>>>

    /**
     * Identifies the device by devId and homeId and sends name, position, lat and log; any
     * argument passed as null is left out of the form body, so a call with only name set posts
     * devId, homeId and name. Coordinates travel as Strings under the field names lat and log, the
     * same names used by editUser, createHome, editHome, createRoom and editRoom.
     */
    @FormUrlEncoded
    @POST("{serviceAppName}/editDev")
    fun editDevice(@Path("serviceAppName") serviceAppName: String, @Field("devId") devId: String?, @Field("homeId") homeId: String?, @Field("name") name: String?, @Field("position") position: String?, @Field("lat") lat: String?, @Field("log") log: String?): Observable<BaseEn<DeviceBean?>?>?

    @FormUrlEncoded
    @POST("{serviceAppName}/createManyDevice")
    fun createManyDevices(@Path("serviceAppName") serviceAppName: String, @Field("homeId") homeId: String?, @Field("roomId") roomId: String?, @Field("type") type: String?, @Field("devId") devId: String?, @Field("num") num: String?): Observable<BaseEn<Any>?>?

    @Multipart
    @POST("{serviceAppName}/uploadDevIconImage")
    fun uploadDevIconImage(@Path("serviceAppName") serviceAppName: String, @Header("token") token: String?, @Header("devId") devId: String?, @Header("homeId") homeId: String?, @Part file: MultipartBody.Part?): Observable<BaseEn<DeviceBean?>?>?

    @FormUrlEncoded
    @POST("{serviceAppName}/reDevIconImage")
    fun reDevIconImage(@Path("serviceAppName") serviceAppName: String, @Header("token") token: String?, @Field("devId") devId: String?, @Field("homeId") homeId: String?): Observable<BaseEn<DeviceBean?>?>?

    @FormUrlEncoded
    @POST("{serviceAppName}/groupList")
    fun listGroups(@Path("serviceAppName") serviceAppName: String, @Field("homeId") homeId: String?): Observable<BaseEn<ListBean<GroupBean?>?>?>?

    @FormUrlEncoded
    @POST("{serviceAppName}/groupDevList")
    fun listGroupDevices(@Path("serviceAppName") serviceAppName: String, @Field("homeId") homeId: String?, @Field("roomId") roomId: String?, @Field("type") type: String?, @Field("groupId") groupId: String?): Observable<BaseEn<ListBean<DeviceBean?>?>?>?

    // ===== 设备分类 =====
    @GET ("{serviceAppName}/categoryList")
    fun listCategories(@Path("serviceAppName") serviceAppName: String): Observable<BaseEn<ListBean<CategoryBean?>?>?>?

    @GET ("{serviceAppName}/categoryDeviceList")
    /**
     * Takes the same input as listCategories but returns a ListBean of CategoryDeviceBean entries
     * instead.
     */
    fun listCategoryDevices(@Path("serviceAppName") serviceAppName: String): Observable<BaseEn<ListBean<CategoryDeviceBean?>?>?>?

    // ===== 群组 =====
    @FormUrlEncoded
    @POST("{serviceAppName}/delGroup")
    fun deleteGroup(@Path("serviceAppName") serviceAppName: String, @Field("homeId") homeId: String?, @Field("roomId") roomId: String?, @Field("type") type: String?, @Field("groupId") groupId: String?): Observable<BaseEn<Any>?>?

    @FormUrlEncoded
    @POST("{serviceAppName}/createGroup")
    fun createGroup(@Path("serviceAppName") serviceAppName: String, @Field("homeId") homeId: String?, @Field("roomId") roomId: String?, @Field("type") type: String?, @Field("devIds") devIds: String?, @Field("name") name: String?): Observable<BaseEn<GroupBean?>?>?

    @FormUrlEncoded
    @POST("{serviceAppName}/editGroup")
    fun editGroup(@Path("serviceAppName") serviceAppName: String, @Field("homeId") homeId: String?, @Field("roomId") roomId: String?, @Field("type") type: String?, @Field("groupId") groupId: String?, @Field("devIds") devIds: String?, @Field("name") name: String?): Observable<BaseEn<GroupBean?>?>?

    // ===== 智能联动（Linkage） =====
    @FormUrlEncoded
    @POST("{serviceAppName}/linkageList")
    fun listLinkages(@Path("serviceAppName") serviceAppName: String, @Field("homeId") homeId: String?, @Field("roomId") roomId: String?): Observable<BaseEn<ListBean<LinkageBean?>?>?>?

    @FormUrlEncoded
    @POST("{serviceAppName}/startLinkage")
    fun startLinkage(@Path("serviceAppName") serviceAppName: String, @Field("homeId") homeId: String?, @Field("linkageId") linkageId: String?, @Field("roomId") roomId: String?): Observable<BaseEn<Any>?>?

    @FormUrlEncoded
    @POST("{serviceAppName}/createLinkage")
    fun createLinkage(
        @Path("serviceAppName") serviceAppName: String,
        @Field("homeId") homeId: String?,
        @Field("roomId") roomId: String?,
        @Field("name") name: String?,
        @Field("linkageType") linkageType: String?,
        @Field("oneDo") oneDo: String?,
        @Field("weekPower") weekPower: String?,
        @Field("doDay") doDay: String?,
        @Field("weatherType") weatherType: String?,
        @Field("positionLevelArrive") positionLevelArrive: String?,
        @Field("position") position: String?,
        @Field("linkageStartTime") linkageStartTime: String?,
        @Field("linkageEndTime") linkageEndTime: String?,
        @Field("delayTime") delayTime: String?,
        @Field("linkageDpBeanEvent") linkageDpBeanEvent: String?,
        @Field("linkageList") linkageList: String?
    ): Observable<BaseEn<LinkageBean?>?>?

    @FormUrlEncoded
    @POST("{serviceAppName}/editLinkage")
    fun editLinkage(
        @Path("serviceAppName") serviceAppName: String,
        @Field("homeId") homeId: String?,
        @Field("roomId") roomId: String?,
        @Field("linkageId") linkageId: String?,
        @Field("name") name: String?,
        @Field("linkageType") linkageType: String?,
        @Field("params") params: String?,
        @Field("oneDo") oneDo: String?,
        @Field("weekPower") weekPower: String?,
        @Field("doDay") doDay: String?,
        @Field("weatherType") weatherType: String?,
        @Field("positionLevelArrive") positionLevelArrive: String?,
        @Field("position") position: String?,
        @Field("linkageStartTime") linkageStartTime: String?,
        @Field("linkageEndTime") linkageEndTime: String?,
        @Field("delayTime") delayTime: String?,
        @Field("linkageDpBeanEvent") linkageDpBeanEvent: String?,
        @Field("linkageList") linkageList: String?
    ): Observable<BaseEn<LinkageBean?>?>?

    @FormUrlEncoded
    @POST("{serviceAppName}/delLinkage")
    fun deleteLinkage(@Path("serviceAppName") serviceAppName: String, @Field("homeId") homeId: String?, @Field("roomId") roomId: String?, @Field("linkageId") linkageId: String?): Observable<BaseEn<Any>?>?

    // ===== 版本与OTA升级 =====
    @GET ("{serviceAppName}/latestVersion")
    fun getLatestVersion(@Path("serviceAppName") serviceAppName: String): Observable<BaseEn<VersionBean?>?>?

    @FormUrlEncoded
    @POST("{serviceAppName}/deviceTypeOtaList")
    fun listDeviceTypeOta(@Path("serviceAppName") serviceAppName: String, @Field("devId") devId: String?, @Field("type") type: String?): Observable<BaseEn<ListBean<OtaBinBean?>?>?>?

    @GET
    @Streaming
    fun downloadFile(@Url fileUrl: String): Call<ResponseBody?>?

    // ===== 网关 =====
    @FormUrlEncoded
    @POST("{serviceAppName}/delGateway")
    fun deleteGateway(@Path("serviceAppName") serviceAppName: String, @Field("gatewayId") gatewayId: String?): Observable<BaseEn<Any>?>?

    // ===== 其他（天气、配对、属性表、头像） =====
    @FormUrlEncoded
    @POST("{serviceAppName}/weatherInfo")
    fun getWeatherInfo(@Path("serviceAppName") serviceAppName: String, @Field("city") city: String?): Observable<BaseEn<WeatherBean?>?>?

    @FormUrlEncoded
    @POST("{serviceAppName}/pairDev")
    fun pairDevice(@Path("serviceAppName") serviceAppName: String, @Field("nullStr") nullStr: String?): Observable<BaseEn<TokenBean?>?>?

    @FormUrlEncoded
    @POST("{serviceAppName}/attributeTableList")
    fun listAttributeTables(@Path("serviceAppName") serviceAppName: String, @Field("deviceType") deviceType: String?): Observable<BaseEn<ListBean<AttributeTable?>?>?>?

    @Multipart
    @POST("{serviceAppName}/uploadHeadPortrait")
    fun uploadHeadPortrait(@Path("serviceAppName") serviceAppName: String, @Header("token") token: String?, @Part file: MultipartBody.Part?): Observable<BaseEn<UserBean?>?>?

    /**
     * Retrofit接口 配置
     */
    companion object Config {
        // host feeds httpUrl only once, when the companion is initialized: httpUrl is a stored
        // var, not a getter, so assigning a new host later leaves httpUrl holding the URL built
        // from the old host until httpUrl itself is reassigned.
        var host: String = "server.example"
        // ip is read in two ways: the wsUrl initializer copies it once into the socket URL, and
        // the ip() function below returns whatever ip holds at the time of the call.
        var ip: String = "203.0.113.10"
        var httpUrl: String = "https://${host}:553/"
        // This is the value callers put into each {serviceAppName} path segment, and appId, header
        // and authHeader() all return it. Those three are computed on every read, so reassigning
        // serviceAppName changes all of them at once, unlike httpUrl and wsUrl. Retrofit
        // URL-encodes @Path values by default, so a value containing "/" reaches the server as
        // "%2F" rather than as an extra path segment.
        var serviceAppName: String = "smarthome"
        // wsUrl uses the ws scheme with ip and port 8087 and has no trailing slash. Like httpUrl
        // it is fixed at initialization, so a later change to ip does not reach it unless wsUrl is
        // reassigned.
        var wsUrl: String = "ws://${ip}:8087"

        // The SDK's callers read the same values under these names.
        val appId: String get() = serviceAppName
        // header is a second getter for serviceAppName and equals appId on every read.
        val header: String get() = serviceAppName
        // config returns the companion object itself, so Config.config.host and Config.host read
        // the same field.
        val config: Config get() = this
        // authHeader() gives the same value as appId and header, only as a function call.
        fun authHeader(): String = serviceAppName
        // socketUrl() returns wsUrl as it stands when called, so a direct assignment to wsUrl
        // shows up here, while a change to ip alone does not.
        fun socketUrl(): String = wsUrl
        // Kotlin lets a property and a function share the name ip; inside the body, ip resolves to
        // the property, so the function returns the property's current value rather than calling
        // itself.
        fun ip(): String = ip
    }
}
