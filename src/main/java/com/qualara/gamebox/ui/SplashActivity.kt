/*
 * Runs the launch splash screen: it reads an "actionId" extra to pick a follow-up screen, shows a
 * server-supplied splash image, and then opens the main screen. The follow-up screen is started
 * right after it, so it lands on top. Three paths leave the screen: the four-second timer, the
 * skip label, and a tap on the loaded image. For actionId 3 without the "flag" extra, the timer is
 * cancelled and a server call decides where to go.
 */
package com.qualara.gamebox.ui

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.qualara.gamebox.R
import com.qualara.gamebox.domain.ABCResult
import com.qualara.gamebox.domain.ImgResult
import com.qualara.gamebox.network.NetWork
import com.qualara.gamebox.network.OkHttpClientManager
import com.qualara.gamebox.util.APPUtil
import com.qualara.gamebox.util.LogUtils
import com.qualara.gamebox.util.MyApplication
import com.qualara.gamebox.util.Util
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus
import okhttp3.Request

class SplashActivity : BaseActivity() {

    /**
     * Set from the "gid" extra in toGame, then overwritten by field c of a successful image
     * response; the image tap and changeId read it.
     */
    private var gid = "1"
    private var imageView: ImageView? = null
    private val startActivityIntent: Intent by lazy {
        Intent(this, MainActivity::class.java)
    }
    private var tv_jump: TextView? = null
    /**
     * Read lazily from the launching intent; 0 or any value with no branch below leaves
     * actionIntent null, so only the main screen opens.
     */
    private val actionId: Int by lazy {
        intent.getIntExtra("actionId", 0)
    }
    private var actionIntent: Intent? = null

    // Runs the automatic redirect; cancelled when the game id must be resolved first
    private val uiScope: CoroutineScope =
        lifecycleScope + SupervisorJob(lifecycleScope.coroutineContext[Job])

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        context = this
        LogUtils.e("康康actionId" + actionId.toString())
        //自定义跳转路由
        when (actionId) {
            3 -> {
                //游戏详情页
                toGame()
            }
            4 -> {
                if (MyApplication.isLogined) {
                    actionIntent = Intent(context, ExchangeActivity::class.java)
                } else {
                    actionIntent = Intent(context, LoginActivity::class.java)
                    Toast.makeText(context, "只有登录后才能前往金币商城兑换商品", Toast.LENGTH_SHORT)
                        .show()
                }
            }
            5 -> {
                if (MyApplication.isLogined) {
                    actionIntent = Intent(context, PtbActivity::class.java)
                } else {
                    actionIntent = Intent(context, LoginActivity::class.java)
                    Toast.makeText(context, "只有登录后才能充值平台币", Toast.LENGTH_SHORT).show()
                }
            }
            6 -> {
                if (MyApplication.isLogined) {
                    actionIntent = Intent(context, RebateActivity::class.java)
                } else {
                    actionIntent = Intent(context, LoginActivity::class.java)
                    Toast.makeText(context, "只有登录后才能申请返利", Toast.LENGTH_SHORT).show()
                }
            }
            7 -> {
                actionIntent = Intent(context, EventActivity::class.java)

            }
            8 -> {
                if (MyApplication.isLogined) {
                    actionIntent = Intent(context, AccountRecycleActivity::class.java)
                } else {
                    actionIntent = Intent(context, LoginActivity::class.java)
                    Toast.makeText(context, "只有登录后才能小号回收", Toast.LENGTH_SHORT).show()
                }
            }
            9 -> {
                //代金券中心
                actionIntent = Intent(context, CouponHallActivity::class.java)
            }
        }
        setContentView(R.layout.activity_splash)
        imageView = findViewById(R.id.iv_splash)
        // Uses lifecycleScope, not uiScope, so cancelling uiScope in changeId does not stop the
        // image request.
        lifecycleScope.launch {
            delay(1000)
            getImageUrl()
        }


        // If changeId has already cancelled uiScope (actionId 3 without flag), this coroutine is
        // created cancelled and its body never runs. Because uiScope's job is a child of the
        // lifecycle job, destroying the activity also cancels it.
        uiScope.launch {
            delay(4000)

            startActivity(startActivityIntent)
            actionIntent?.let { startActivity(it) }
            finish()
        }
        val tag = HashSet<String>()
        val channelId = APPUtil.getAgentId(context)
        val boxId = MyApplication.gameId
        tag?.add(channelId)
        tag?.add(boxId)
        tag?.add("box")

        tv_jump = findViewById(R.id.tv_jump)
        // Opens the same screens at once, skipping the remaining delay.
        tv_jump?.setOnClickListener {
            log("开始")
            startActivity(startActivityIntent)
            actionIntent?.let { startActivity(it) }
            log("结束")
            finish()
        }
    }

    private fun getImageUrl() {
        NetWork.getInstance()
            .requestImg("0", object : OkHttpClientManager.ResultCallback<ImgResult>() {
                override fun onResponse(response: ImgResult) {

                    // The image and its tap handler are only set when field a equals "1";
                    // otherwise the layout's own image stays and no tap handler exists.
                    if (response.a == "1") {
                        // This replaces any gid taken from the intent in toGame, so a tap on the
                        // image uses the server's value.
                        gid = response.c
                        val options = RequestOptions()
                            .placeholder(R.drawable.bg_splash)
                            .error(R.drawable.bg_splash)
                        // Load failures show bg_splash through the error option, and exceptions
                        // thrown here are swallowed, so the splash keeps working without the
                        // image.
                        try {
                            Glide.with(this@SplashActivity).load(response.b).apply(options)
                                .into(imageView!!);
                        } catch (e: Exception) {
                        }

                        imageView!!.setOnClickListener {
                            startActivity(startActivityIntent)
                            if (!TextUtils.isEmpty(gid)) {
                                Util.skipGame(context, gid, false)
                            }
                            finish()
                        }
                    }

                }

                override fun onError(request: Request, e: Exception) {

                }

            })
    }

    private fun toGame() {
        val DETAIL = Intent(this, GameDetailActivity::class.java)
        // A missing extra falls back to "1".
        gid = intent.getStringExtra("gid") ?: "1"
        val deal = intent.getIntExtra("deal", 0)
        val isDeal = deal == 1
        DETAIL.putExtra("isDeal", isDeal)
        DETAIL.putExtra("h5", false)
        val flag = intent.getBooleanExtra("flag", false)
        // With flag set, the gid goes straight into the detail intent and the normal timer or skip
        // path opens it. Without it, the server resolves the id first.
        if (flag) {
            DETAIL.putExtra("gid", gid)
            actionIntent = DETAIL

        } else {
            actionIntent = DETAIL
            changeId()
        }

    }

    private fun changeId() {
        // Stops the automatic redirect before the request. On error, only the main screen opens.
        // On success, only the detail screen opens, with field c as its gid.
        uiScope.cancel()
        NetWork.getInstance()
            .changeGid(gid, object : OkHttpClientManager.ResultCallback<ABCResult>() {
                override fun onError(request: Request, e: Exception) {
                    startActivity(startActivityIntent)
                    finish()
                }

                override fun onResponse(result: ABCResult) {
                    // Not null here, because toGame assigns actionIntent before calling changeId.
                    actionIntent!!.putExtra("gid", result.c)
                    startActivity(actionIntent)
                    finish()
                }
            })
    }

}
