/*
 * Implements the main business service hooks for the answer module. It records login state from
 * onLogin and onLogout, and toggles full screen through status bar calls. When the main activity
 * is destroyed, it resets shared navigation state. Loading config stores three pattern strings in
 * the ProcessNameChecker singleton, which that class's match methods read later. Permission checks
 * either report an existing grant or start a request whose result is passed on through
 * PermissionCallback. addMainFragment builds a routed fragment with a path chosen by the session's
 * login state and adds it to the container, while many other hooks are empty or return fixed
 * defaults.
 */
package com.syvetor.answer.router

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.BarUtils
import com.syvetor.answer.debug.AnswerDebugMenu
import com.syvetor.answer.permission.AnswerCheckPermissionActivity
import com.syvetor.answer.util.BooleanHolder
import com.syvetor.answer.util.ProcessNameChecker
import com.syvetor.basis.base.fragment.LayoutBaseFragment
import com.syvetor.basis.componentprovider.main.IMainBusinessService
import com.syvetor.basis.componentprovider.main.SensorMainBusinessService
import com.syvetor.basis.componentprovider.syh.bean.SyhBean
import com.syvetor.basis.utils.ActivityUtils2
import com.syvetor.basis.utils.AppContext2
import com.syvetor.basis.utils.UserSession
import com.syvetor.vipgift.StringDecoder
import com.telmeno.core.debugtools.model.DebugModel

import org.json.JSONObject

import unnamed.AppConfig
import unnamed.ChannelUtils
import unnamed.FragmentArgs
import unnamed.FragmentResult
import unnamed.NavigationState
import unnamed.PermissionListener

class AnswerMainBusinessService : SensorMainBusinessService() {
    /**
     * Set by onLogin and cleared by onLogout; addMainFragment branches on UserSession, not on this
     * field.
     */
    private var loggedIn = false

    override fun init(context: Context?) {
    }

    override fun onLogout() {
        loggedIn = false
    }

    override fun onLogin() {
        loggedIn = true
    }

    override fun getDebugModel(): DebugModel? {
        return AnswerDebugMenu.buildDebugModel()
    }

    override fun enterFullScreen(activity: Activity) {
        ActivityUtils2.applyFullScreen(activity)
        BarUtils.setStatusBarVisibility(activity, false)
    }

    override fun onMainActivityResume(activity: Activity?) {
    }

    override fun onMainActivityPause(activity: Activity?) {
    }

    /**
     * Undoes enterFullScreen by showing the status bar again and then making it transparent, so
     * the bar is visible but drawn over content.
     */
    override fun exitFullScreen(activity: Activity) {
        BarUtils.setStatusBarVisibility(activity, true)
        BarUtils.transparentStatusBar(activity)
    }

    override fun onMainActivityDestroy(activity: Activity?) {
        // A missing current state counts as zero.
        val pauseCount = NavigationState.current()?.count ?: 0
        // The shared flag is set to false only when a positive count was recorded. With a count of
        // 0 it keeps its old value, so a null stays null and BooleanHolder.whenPresent then does
        // nothing.
        if (pauseCount > 0) {
            BooleanHolder.cachedValue = false
        }
        // Clearing happens in every case, after the count has been read.
        NavigationState.clear()
    }

    override fun onAppExit() {
    }

    // 仅在开启校验时，根据目录名与渠道号判断
    override fun isChannelMatched(): Boolean {
        // When the check is disabled, the method returns false without reading the directory name
        // or the channel.
        if (UserSession.getInstance().isChannelCheckEnabled()) {
            val appRootDir = AppConfig.appRootDirName
            // Both conditions must hold: the root directory name contains the first decoded text,
            // and the second decoded text equals the app channel exactly.
            if (appRootDir.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf())) &&
                StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                ) == ChannelUtils.getChannel(AppContext2.getApplication())
            ) {
                return true
            }
        }
        return false
    }

    override fun onSyhBeanUpdated(bean: SyhBean?) {
    }

    override fun onSwitchChanged(enabled: Boolean) {
    }

    override fun onAppStart() {
    }

    override fun onConfigLoaded(config: JSONObject?) {
        // A null config or a missing nested object leaves the three stored patterns unchanged.
        // When the object is present, any absent key sets its pattern to an empty string, which
        // matchesCurrentProcess treats as no match.
        config?.optJSONObject(StringDecoder.decode(byteArrayOf(), byteArrayOf()))?.let {
            ProcessNameChecker.getInstance().primaryUrl = it.optString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), "")
            ProcessNameChecker.getInstance().secondaryUrl = it.optString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), "")
            ProcessNameChecker.getInstance().tertiaryUrl = it.optString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), "")
        }
    }

    override fun checkPermission(listener: PermissionListener?) {
        // onRequestStart is sent before the request begins, so the listener hears of the request
        // before either result callback. When no request is needed, only onAlreadyGranted is sent.
        if (AnswerCheckPermissionActivity.needRequestPermission(AppContext2.getApplication())) {
            listener?.onRequestStart()
            AnswerCheckPermissionActivity.requestPermission(PermissionCallback(listener))
        } else {
            listener?.onAlreadyGranted()
        }
    }

    /**
     * Adapts the permission activity's callback to the listener: onAllowed becomes onGranted and
     * onRejected becomes onDenied. With a null listener, both results are dropped.
     */
    class PermissionCallback(private val listener: PermissionListener?) : AnswerCheckPermissionActivity.PermissionCallback {
        override fun onAllowed() {
            listener?.onGranted()
        }

        override fun onRejected() {
            listener?.onDenied()
        }
    }

    override fun supportsType(type: String?): Boolean {
        return false
    }

    /**
     * Both branches build the same route with the same string and boolean extras. They differ only
     * in which URL from args is passed as the string extra.
     */
    override fun addMainFragment(activity: Activity?, args: FragmentArgs?, container: IMainBusinessService.FragmentContainer?) {
        if (UserSession.getInstance().isLoggedIn()) {
            // A null args or a null URL becomes an empty string, so the route is always given a
            // non-null path.
            val path = (if (args != null) args.loggedInUrl else null) ?: ""
            val fragment = ARouter.getInstance().build(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                .withString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), path)
                .withBoolean(StringDecoder.decode(byteArrayOf(), byteArrayOf()), true)
                .navigation()
            // The navigation result is added only when it is a LayoutBaseFragment and a container
            // was passed; otherwise it is discarded without notice.
            if (fragment is LayoutBaseFragment && container != null) {
                container.addFragment(fragment)
            }
        } else {
            val path = (if (args != null) args.loggedOutUrl else null) ?: ""
            val fragment = ARouter.getInstance().build(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                .withString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), path)
                .withBoolean(StringDecoder.decode(byteArrayOf(), byteArrayOf()), true)
                .navigation()
            if (fragment is LayoutBaseFragment && container != null) {
                container.addFragment(fragment)
            }
        }
    }

    override fun onNewIntent(activity: Activity?, intent: Intent?) {
    }

    override fun needInterceptBack(): Boolean {
        return false
    }

    override fun onMainActivityCreate(activity: Activity?, savedInstanceState: Bundle?) {
    }

    override fun onBackPressed(activity: Activity?, exitAction: Runnable?, cancelAction: Runnable?) {
    }

    override fun getSwitchState(): Boolean? {
        return null
    }

    override fun createFragment(args: FragmentArgs?): LayoutBaseFragment? {
        return null
    }

    /**
     * The module reports itself as enabled, while type support, back interception, splash and
     * guide all report false. createFragment, getSwitchState and getFragmentResult return null.
     */
    override fun isModuleEnabled(): Boolean {
        return true
    }

    override fun needShowSplash(): Boolean {
        return false
    }

    override fun needShowGuide(): Boolean {
        return false
    }

    override fun getFragmentResult(): FragmentResult? {
        return null
    }

    override fun onAppTerminate() {
    }
}
