/*
 * Shows a splash screen that reads a stored agreement flag, asks with a dialog when it is unset,
 * then runs a 500 ms progress animation and opens the main screen. onCreate inflates the binding
 * and calls initialize, which leads to checkAgreement. Acceptance, whether stored earlier or just
 * given, goes through onAgreementAccepted to startProgressAnimation, whose end listener calls
 * startMainActivity. The single animator field is shared by startProgressAnimation, finish and
 * onDestroy, and is also held in the progress view's tag.
 */
package app.splash

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Intent
import android.os.Bundle
import android.view.animation.LinearInterpolator
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import app.databinding.SplashBinding
import app.prefs.PreferenceStore
import app.ui2.DialogFactory
import com.gyf.immersionbar.ImmersionBar
import java.util.concurrent.TimeUnit

/**
 * 闪屏页
 */
class SplashActivity : AppCompatActivity() {
    private lateinit var binding: SplashBinding
    private var animator: ValueAnimator? = null

    /**
     * 初始化各种乱七八糟的东西
     */
    fun initialize() {
        setupData()
        setupWindow()
        // 检查协议
        checkAgreement()
    }

    private fun checkAgreement() {
        // This reads the flag written by the dialog callback in showAgreementDialog, so once it is
        // true, later launches skip the dialog.
        if (PreferenceStore.getInstance().getBoolean("isAgreementUserProtocol")) {
            // 已同意协议
            onAgreementAccepted()
        } else {
            // 未同意协议，显示隐私协议对话框
            showAgreementDialog()
        }
    }

    private fun setupWindow() {}

    private fun setupData() {}

    fun inflateBinding() = SplashBinding.inflate(layoutInflater)

    /**
     * Pausing does not invoke onAnimationEnd, so finishing while the animation runs does not open
     * the main screen.
     */
    override fun finish() {
        // 暂停进度动画
        animator?.pause()
        super.finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ImmersionBar.with(this).init()
        binding = inflateBinding()
        setContentView(binding.root)
        initialize()
    }

    override fun onDestroy() {
        // Release the animator and the tag that also points to it, so neither outlives the
        // activity. The listeners go first, so the cancel does not start the main screen.
        animator?.removeAllListeners()
        animator?.cancel()
        animator = null
        binding.progressView.tag = null
        super.onDestroy()
    }

    private fun startMainActivity() {
        val intent = Intent().apply {
            // The action comes from DialogFactory, and setPackage limits resolution to this app's
            // own package.
            action = DialogFactory.instance.mainScreenAction()
            addCategory(Intent.CATEGORY_DEFAULT)
            setPackage(packageName)
        }
        startActivity(intent)
        // Finishing after startActivity keeps the splash screen out of the back stack.
        finish()
    }

    private fun setupStatusBar() {
    }

    private fun showAgreementDialog() {
        // 创建并显示隐私协议对话框
        DialogFactory.instance.createDialog(this) { agree ->
            // 保存用户选择到本地
            PreferenceStore.getInstance().putBoolean("isAgreementUserProtocol", agree)

            // A refusal stores false, so the dialog appears again on the next launch.
            if (agree) {
                // 用户同意，继续启动流程
                onAgreementAccepted()
            } else {
                // 用户不同意，关闭页面
                finish()
            }
        }.show()
    }

    private fun onAgreementAccepted() {
        // 用户同意协议，继续应用启动流程
        setupStatusBar()
        startProgressAnimation()
    }

    private fun startProgressAnimation() {
        // The animated value becomes the progress view's layout weight. For example, at 250 ms of
        // the linear 500 ms run the weight is 5 + 0.5 × 95 = 52.5.
        animator = ValueAnimator.ofFloat(5f, 100f).apply {
            // Converting MILLISECONDS to millis leaves 500 unchanged.
            duration = TimeUnit.MILLISECONDS.toMillis(500)
            interpolator = LinearInterpolator()

            addUpdateListener {
                updateProgress(it)
            }

            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                    // 动画开始
                }

                // This runs only on a normal end, because onDestroy removes the listeners before
                // it cancels.
                override fun onAnimationEnd(animation: Animator) {
                    startMainActivity()
                }

                override fun onAnimationCancel(animation: Animator) {
                    // 动画取消
                }

                override fun onAnimationRepeat(animation: Animator) {
                    // 动画重复
                }
            })

            // Inside apply, this is the ValueAnimator, so the tag holds the animator itself until
            // onDestroy clears it.
            binding.progressView.tag = this
            start()
        }
    }

    private fun updateProgress(animator: ValueAnimator) {
        with(binding.progressView) {
            // The cast needs the progress view's parent to be a LinearLayout; otherwise it throws
            // ClassCastException.
            layoutParams = (layoutParams as LinearLayout.LayoutParams).apply {
                weight = animator.animatedValue as Float
            }
            requestLayout()
        }
    }
}
