package com.syvetor.main;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.syvetor.answer.router.AnswerMainBusinessService;
import com.syvetor.basis.base.fragment.LayoutBaseFragment;
import com.syvetor.basis.componentprovider.ComponentProvider;
import com.syvetor.basis.componentprovider.main.IMainBusinessService;
import com.syvetor.basis.utils.AppContext;
import com.syvetor.basis.utils.UserSession;
import com.syvetor.main.debug.DebugInfoLauncher;
import com.syvetor.main.debug.DebugMenuLauncher;
import com.telmeno.core.debug.DebugPermissionRequester;

import unnamed.FragmentArgs;
import unnamed.PermissionListener;

/**
 * The main screen: hosts the main business service's fragment in its container. The service's
 * main-screen hooks run at the matching moments of this activity; the fragment is added once the
 * permission check has ended. A debuggable build opens the debug menu.
 */
public class MainActivity extends AppCompatActivity
        implements IMainBusinessService.FragmentContainer, PermissionListener {

    static {
        ComponentProvider.getInstance().register(IMainBusinessService.class, new AnswerMainBusinessService());
    }

    private IMainBusinessService mainService;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        mainService = ComponentProvider.getInstance().getMainService();
        mainService.init(this);
        mainService.onMainActivityCreate(this, savedInstanceState);
        mainService.checkPermission(this);
        if (AppContext.isDebug()) {
            new DebugPermissionRequester(this).requestPermissions();
            DebugInfoLauncher.showDebugMenu(this);
            DebugMenuLauncher.showDebugMenu(this);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        mainService.enterFullScreen(this);
        mainService.onMainActivityResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        mainService.onMainActivityPause(this);
        mainService.exitFullScreen(this);
    }

    @Override
    protected void onDestroy() {
        mainService.onMainActivityDestroy(this);
        super.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        mainService.onNewIntent(this, intent);
    }

    /** The service may take the back key; else, or when it lets the app exit, the app exits. */
    @Override
    public void onBackPressed() {
        if (mainService.needInterceptBack()) {
            mainService.onBackPressed(this, this::exit, () -> { });
        } else {
            exit();
        }
    }

    private void exit() {
        mainService.onAppExit();
        super.onBackPressed();
    }

    @Override
    public void addFragment(LayoutBaseFragment fragment) {
        getSupportFragmentManager().beginTransaction().replace(R.id.main_container, fragment).commitAllowingStateLoss();
    }

    @Override
    public void onRequestStart() {
    }

    /** The permission check has ended: the session is ready, and the service's fragment is added. */
    private void onPermissionCheckEnded() {
        UserSession.getInstance().setReady(true);
        mainService.addMainFragment(this, new FragmentArgs(), this);
    }

    @Override
    public void onAlreadyGranted() {
        onPermissionCheckEnded();
    }

    @Override
    public void onGranted() {
        onPermissionCheckEnded();
    }

    @Override
    public void onDenied() {
        onPermissionCheckEnded();
    }
}
