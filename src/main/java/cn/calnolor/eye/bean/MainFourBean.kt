/*
 * Gson target for the main_four answer: a message and a list of activity items.
 */
package cn.calnolor.eye.bean

class MainFourBean(val msg: String?, val data: List<DataBean>) {
    class DataBean(val id: Int, val activity_name: String, val img_src: String, val h5_url: String)
}
