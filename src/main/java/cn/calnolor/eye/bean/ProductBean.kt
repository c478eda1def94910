/*
 * Gson target for the product lists; ProductsActivity shows rows only when data is non-null.
 */
package cn.calnolor.eye.bean

class ProductBean(val msg: String?, var data: MutableList<DataBean>?) {
    class DataBean(val id: Int, val img: String?, val title: String?, val introduce: String?, val url: String?)
}
