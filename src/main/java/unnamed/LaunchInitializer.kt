/*
 * Starts the app's modules once per run, labels the current process, and builds an AppConfig. init
 * checks and sets the initialized flag, then hands initModules to DelayedExecutor, so module setup
 * runs through that executor rather than inside the caller. setupProcessName maps the raw process
 * name through StringDecoder into ConfigHolder and overwrites it when ActivityNavigator.resolve
 * returns true. applyConfig builds a config with buildConfig and passes it, with the application,
 * to AppConfigHolder.
 */
package unnamed

import android.annotation.SuppressLint
import android.app.Application

import cn.weather.widget.receiver.WidgetReceiver

import com.annexmetho.dehyd.R
import com.mainde.template.module.launch.AliasMainActivity
import com.mainde.template.module.launch.LaunchActivity

object LaunchInitializer {

    @JvmField
    var initialized: Boolean = false

    @JvmStatic
    fun init(application: Application?) {
        if (initialized) return
        // The flag is set only for a non-null application, so a null call leaves a later call free
        // to initialize. Because the flag is set before the work is scheduled, a second call
        // returns early even if initModules has not run yet.
        application?.let {
            initialized = true
            DelayedExecutor.execute { initModules(it) }
        }
    }

    @JvmStatic
    fun preload(application: Application?) {}

    @JvmStatic
    fun setupProcessName(application: Application?) {
        application?.let {
            val rawProcess = ProcessInfo.getProcessName(it)
            // Map the current process name to the value stored in ConfigHolder
            val processType: String =
                when (rawProcess) {
                    StringDecoder.decode("") -> StringDecoder.decode("")
                    StringDecoder.decode("") -> ""
                    StringDecoder.decode("") -> ""
                    StringDecoder.decode("") -> ""
                    // A null process name has its own branch instead of falling through to else.
                    null                     -> StringDecoder.decode("")
                    else                     -> StringDecoder.decode("")
                }

            ConfigHolder.setProcessName(processType)

            // The stored name is read back and checked, and on true it is replaced, so
            // ConfigHolder ends up holding the replacement.
            if (ActivityNavigator.resolve(ConfigHolder.getProcessName(), "")) {
                ConfigHolder.setProcessName(StringDecoder.decode(""))
            }

            StringDecoder.decode("")
            val string = StringDecoder.decode("") + rawProcess + StringDecoder.decode("") + ConfigHolder.getProcessName()
        }
    }

    @JvmStatic
    fun initModules(application: Application) {
        // Modules from ModuleFactory are registered before ModuleManager is asked for any service
        // below.
        ModuleRegistry.register(ModuleFactory.getModules())

        val notificationService = ModuleManager.getInstance().getNotificationService()
        // Each service is optional, and a null result skips that step without error.
        if (notificationService != null) {
            notificationService.onCreate(application)
        }

        AnalyticsTracker.track(StringDecoder.decode(""))

        WidgetReceiver.register(application)

        SettingsLoader.setup(application)

        // This check runs after SettingsLoader.setup, so the step service starts only if
        // AppSettings reports enabled once settings are set up.
        if (AppSettings.isEnabled()) {
            val stepService = ModuleManager.getInstance().getStepService()
            if (stepService != null) {
                stepService.start(application)
            }
        }
    }

    fun getValue(flag: Boolean): String {
        return StringDecoder.decode("")
    }

    @SuppressLint("SuspiciousIndentation")
    fun buildConfig(application: Application?): AppConfig {
        // Calling buildConfig writes AppDefaults.appName as a side effect, even if the returned
        // config is thrown away.
        AppDefaults.appName = StringDecoder.decode("")

        val modules = ArrayList<Class<*>>()
        modules.add(LaunchActivity::class.java)

        val config = AppConfig.Builder()
        config.setPrefs(StringDecoder.decode(""))
        config.setDebug(false)
        config.setVersionCode(1)
        config.setChannel(StringDecoder.decode(""))
        config.setServerUrl(StringDecoder.decode(""))
        config.setVersionName(StringDecoder.decode(""))
        config.setUmengKey(StringDecoder.decode(""))
        config.setTag(StringDecoder.decode(""))
        config.setDebugFlag(getValue(false))
        config.setReleaseFlag(getValue(true))
        config.setFirstKey(StringDecoder.decode(""))
        config.setSecondKey(StringDecoder.decode(""))
        config.setIcon(R.mipmap.ic_launcher)
        config.setTitle(StringDecoder.decode(""))
        config.setAppId(StringDecoder.decode(""))
        config.setSecret(StringDecoder.decode(""))
        config.setSign(StringDecoder.decode(""))
        config.setScheme("")
        config.setPath("")
        config.setFlavor(StringDecoder.decode(""))
        config.setModules(modules)
        config.setPackageName(StringDecoder.decode(""))
        config.setMarket(StringDecoder.decode(""))
        config.setLaunchActivity(LaunchActivity::class.java)
        config.setAliasActivity(AliasMainActivity::class.java)
        config.setCategory(StringDecoder.decode(""))

        // The subtitle is the boolean from ActivityNavigator.resolve on a key that
        // NavigationHelper derives from the application.
        val key = NavigationHelper.getKey(application)
        val resolved = ActivityNavigator.resolve(key, StringDecoder.decode(""))
        config.setSubtitle(resolved)

        config.setShowSplash(true)
        return config.build()
    }

    /**
     * Each call builds the config again from scratch, including the AppDefaults write, before
     * AppConfigHolder applies it.
     */
    fun applyConfig(application: Application?) {
        val config = buildConfig(application)
        AppConfigHolder.applySettings(application, config)
    }

    /**
     * Passing false lets the next init call schedule initModules again.
     */
    fun setInitialized(initialized: Boolean) {
        this.initialized = initialized
    }
}
