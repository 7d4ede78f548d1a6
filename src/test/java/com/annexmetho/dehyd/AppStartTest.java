/*
 * Robolectric tests of the app's start-up path. The launcher activity shows its splash without
 * starting anything; after LaunchActivity.SPLASH_MILLIS of main-looper time, it starts
 * AliasMainActivity and finishes itself. The same start also puts the launch configuration into
 * AppConfigHolder and registers modules in ModuleRegistry. A second test checks that ARouter
 * resolves services both by path and by interface, and that both lookups of the content service
 * give one object.
 */
package com.annexmetho.dehyd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.alibaba.android.arouter.facade.service.AutowiredService;
import com.alibaba.android.arouter.launcher.ARouter;
import com.mainde.template.module.launch.AliasMainActivity;
import com.mainde.template.module.launch.LaunchActivity;
import com.telravik.tool.router.service.ILaunchModuleService;
import com.wedev.tools.arouter.IModuleContentService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import unnamed.AppConfigHolder;
import unnamed.ModuleRegistry;
import unnamed.ModuleContentProvider;
import unnamed.ToolLaunchProvider;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void launcherShowsSplashThenHandsOnToTheMainScreen() {
        ActivityController<LaunchActivity> controller = Robolectric.buildActivity(LaunchActivity.class).setup();
        LaunchActivity launch = controller.get();
        // setup() has already run the activity through create, start and resume, but nothing may
        // be started yet, so the handoff has to wait for the splash delay.
        assertNull(Shadows.shadowOf(launch).getNextStartedActivity());

        // Advancing the paused main looper by exactly the splash time runs the delayed handoff.
        // With a shorter idle, no next intent would be recorded and next.getComponent() would
        // throw.
        ShadowLooper.idleMainLooper(LaunchActivity.SPLASH_MILLIS, TimeUnit.MILLISECONDS);
        Intent next = Shadows.shadowOf(launch).getNextStartedActivity();
        assertEquals(AliasMainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(launch.isFinishing());
        // LaunchInitializer's config reached AppConfigHolder, and its modules were registered
        assertEquals(AliasMainActivity.class, AppConfigHolder.getConfig().getAliasActivity());
        assertTrue(ModuleRegistry.getModules().contains(LaunchActivity.class));
    }

    @Test
    public void routerResolvesServicesAfterStart() {
        assertNotNull(ARouter.getInstance().build("/arouter/service/autowired").navigation());
        assertTrue(ARouter.getInstance().navigation(ILaunchModuleService.class) instanceof ToolLaunchProvider);
        Object byPath = ARouter.getInstance().build("/content/IModuleContentService").navigation();
        assertTrue(byPath instanceof ModuleContentProvider);
        // An identity comparison: the lookup by path and the lookup by interface must return one
        // shared provider instance, not two equal ones.
        assertTrue(ARouter.getInstance().navigation(IModuleContentService.class) == byPath);
        assertTrue(ARouter.getInstance().navigation(AutowiredService.class) != null);
    }
}
