/*
 * Starts the app process. After utility and launch setup, it hands each ARouter table named in
 * ROUTE_TABLES to LogisticsCenter's private register method through reflection, then initialises
 * ARouter. ARouter.init therefore runs only after every table in the array has been registered. If
 * register cannot be reached or called, start-up ends with an exception.
 */
package com.annexmetho.dehyd;

import android.app.Application;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.Utils;

import java.lang.reflect.Method;

import unnamed.LaunchInitializer;

/** The app: runs LaunchInitializer and starts ARouter with the app's route tables. */
public class MainApplication extends Application {

    /**
     * The route tables, registered by name as ARouter's register plugin would: arouter-api's own first
     * (its interceptor and autowired services), then the app's.
     */
    static final String[] ROUTE_TABLES = {
            "com.alibaba.android.arouter.routes.ARouter$$Root$$arouterapi",
            "com.alibaba.android.arouter.routes.ARouter$$Providers$$arouterapi",
            "com.alibaba.android.arouter.routes.ARouter$$Root$$toollaunch",
            "com.alibaba.android.arouter.routes.ARouter$$Providers$$toollaunch",
            "com.alibaba.android.arouter.routes.ARouter$$Root$$toolwebview",
            "com.alibaba.android.arouter.routes.ARouter$$Providers$$toolwebview",
            "com.alibaba.android.arouter.routes.ARouter$$Root$$weather",
            "com.alibaba.android.arouter.routes.ARouter$$Providers$$weather",
            "com.alibaba.android.arouter.routes.ARouter$$Root$$weathernews",
            "com.alibaba.android.arouter.routes.ARouter$$Providers$$weathernews",
            "com.alibaba.android.arouter.routes.ARouter$$Providers$$variant_weather110612",
            "com.alibaba.android.arouter.routes.ARouter$$Root$$cleaner",
            "com.alibaba.android.arouter.routes.ARouter$$Root$$variant_weather110612",
    };

    @Override
    public void onCreate() {
        super.onCreate();
        // Utils is initialised first, before the launch steps and route registration that follow.
        Utils.init(this);
        LaunchInitializer.setupProcessName(this);
        LaunchInitializer.INSTANCE.applyConfig(this);
        LaunchInitializer.init(this);
        // Tables are registered before ARouter.init, so they are already in ARouter's tables when
        // it starts.
        registerRoutes();
        ARouter.init(this);
    }

    /**
     * Looks register up once and calls it for each table in array order. register is static, so
     * invoke takes null as the receiver, and setAccessible lifts its private access.
     */
    private static void registerRoutes() {
        try {
            Method register = LogisticsCenter.class.getDeclaredMethod("register", String.class);
            register.setAccessible(true);
            for (String table : ROUTE_TABLES) {
                register.invoke(null, table);
            }
        } catch (ReflectiveOperationException e) {
            // Any reflective failure becomes an unchecked error that ends onCreate. This includes
            // an exception thrown inside register and wrapped as InvocationTargetException.
            throw new IllegalStateException("route tables", e);
        }
    }
}
