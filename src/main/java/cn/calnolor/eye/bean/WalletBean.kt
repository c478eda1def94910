/*
 * Gson target for the wallet answer: a gold count, a total and a cash balance.
 */
package cn.calnolor.eye.bean

class WalletBean(val msg: String?, val data: DataBean) {
    class DataBean(val tgold: Int, val total: Double, val cashBalance: Double)
}
