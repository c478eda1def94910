/*
 * Gson target for the setting answer, whose three values MainActivity stores in the key file.
 */
package cn.calnolor.eye.bean

class SettingBean(val msg: String?, val data: DataBean) {
    class DataBean(val csj_switch: Int, val main_zdlq: String, val customer_service: String)
}
