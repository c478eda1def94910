// Stand-in for the sign-in SDK (sign-in services are not rebuilt here): a plain dialog asks for the phone
// number; OK with an 11-digit number stores `phone` and a new `token`, anything else stores nothing.
package cn.calnolor.eye.tool

import android.app.Activity
import android.app.AlertDialog
import android.text.InputType
import android.widget.EditText
import java.util.UUID

class GetPhoneTool {

    fun initPhonePager(activity: Activity?) {
        val input = EditText(activity)
        input.inputType = InputType.TYPE_CLASS_PHONE
        input.hint = "手机号"
        AlertDialog.Builder(activity)
            .setTitle("登录")
            .setView(input)
            .setPositiveButton("确定") { _, _ ->
                val phone = input.text.toString().trim()
                if (phone.matches(Regex("\\d{11}"))) {
                    SPUtils.putData("phone", phone)
                    SPUtils.putData("token", UUID.randomUUID().toString())
                }
            }
            .setNegativeButton("取消", null)
            .show()
    }
}
