/*
 * A base screen that sets the act_plain layout and puts the string resource given by each subclass
 * into its title view.
 */
package cn.calnolor.eye.view

import android.app.Activity
import android.os.Bundle
import android.widget.TextView
import cn.calnolor.eye.R

/** A screen that shows its title alone: no line of the app tells what these screens hold. */
open class PlainActivity(private val titleId: Int) : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.act_plain)
        findViewById<TextView>(R.id.tv_title).setText(titleId)
    }
}

/**
 * Each subclass has the no-argument constructor Android needs to create it; the tests look for
 * these class names in started intents.
 */
class VisualTest1Activity : PlainActivity(R.string.visual_test)

class VisualChart1Activity : PlainActivity(R.string.visual_chart)

class ColorBlindness1Activity : PlainActivity(R.string.color_blindness)

class AstTest1Activity : PlainActivity(R.string.ast_test)

class FatigueTest1Activity : PlainActivity(R.string.fatigue_test)

class UsActivity : PlainActivity(R.string.us)

class SettingActivity : PlainActivity(R.string.setting)

class WalletActivity : PlainActivity(R.string.wallet)
