/*
 * Declares what the host app calls on the main business module: app start, exit and terminate,
 * login and logout, loaded config and switch changes, the main activity's lifecycle with back and
 * full-screen handling, building its fragment, and its debug model. ComponentProvider hands out
 * the registered implementation, or null when none is registered.
 */
package com.syvetor.basis.componentprovider.main;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.syvetor.basis.base.fragment.LayoutBaseFragment;
import com.syvetor.basis.componentprovider.syh.bean.SyhBean;
import com.telmeno.core.debugtools.model.DebugModel;

import org.json.JSONObject;

import unnamed.FragmentArgs;
import unnamed.FragmentResult;
import unnamed.PermissionListener;

/**
 * The main business module as the host app sees it: the main screen's hooks, its fragment,
 * app-level events and the module's debug menu.
 */
public interface IMainBusinessService {

    /** Where the module puts its main fragment. */
    interface FragmentContainer {
        void addFragment(LayoutBaseFragment fragment);
    }

    void init(Context context);

    void onAppStart();

    void onAppExit();

    void onAppTerminate();

    void onLogin();

    void onLogout();

    /**
     * StartModules.RemoteConfig calls this with each config the server returns, after UserSession
     * has applied it, and only when this service is registered.
     */
    void onConfigLoaded(JSONObject config);

    void onSyhBeanUpdated(SyhBean bean);

    void onSwitchChanged(boolean enabled);

    /**
     * Boxed, so it can answer null as well as true or false.
     */
    Boolean getSwitchState();

    boolean isModuleEnabled();

    boolean isChannelMatched();

    boolean supportsType(String type);

    boolean needShowSplash();

    boolean needShowGuide();

    void checkPermission(PermissionListener listener);

    DebugModel getDebugModel();

    void onMainActivityCreate(Activity activity, Bundle savedInstanceState);

    void onMainActivityResume(Activity activity);

    void onMainActivityPause(Activity activity);

    void onMainActivityDestroy(Activity activity);

    void onNewIntent(Activity activity, Intent intent);

    boolean needInterceptBack();

    /**
     * The host's exit and cancel steps arrive as Runnables for the module to run as it decides.
     */
    void onBackPressed(Activity activity, Runnable exitAction, Runnable cancelAction);

    void enterFullScreen(Activity activity);

    void exitFullScreen(Activity activity);

    /**
     * The container is how the module's fragment gets into the host's layout.
     */
    void addMainFragment(Activity activity, FragmentArgs args, FragmentContainer container);

    LayoutBaseFragment createFragment(FragmentArgs args);

    FragmentResult getFragmentResult();
}
