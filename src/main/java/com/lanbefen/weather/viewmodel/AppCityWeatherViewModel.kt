package com.lanbefen.weather.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.alibaba.fastjson.JSON
import com.telravik.tool.network.response.IResponse
import com.wedev.tools.bean.WPageDataBean
import unnamed.HttpClientProvider
import unnamed.StringDecoder

/** Fetches a city's page data from the weather server through the app's HTTP client. */
class AppCityWeatherViewModel : ViewModel() {
    private val weatherLiveData = MutableLiveData<WPageDataBean>()

    /** The offline state was reported (once). */
    var isOfflineReported = false

    /** A fetch is on its way. */
    var isLoading = false
        private set

    var cityIndex = 0
        private set

    fun getWeatherLiveData(): LiveData<WPageDataBean> = weatherLiveData

    /** Starts a refresh of the page of city [cityIndex]. */
    fun refresh(cityIndex: Int) {
        this.cityIndex = cityIndex
    }

    /** GETs the page data of [adCode]; the page (null on failure) reaches [callback] on the main thread. */
    fun fetch(adCode: String?, useCache: Boolean, callback: (WPageDataBean?) -> Unit?, page: Int,
              scene: String?, source: String?) {
        if (useCache && weatherLiveData.value != null) {
            callback(weatherLiveData.value)
            return
        }
        isLoading = true
        val params = linkedMapOf("page" to page.toString(), "scene" to scene.orEmpty(), "source" to source.orEmpty())
        HttpClientProvider.getClient().get("page/" + adCode.orEmpty(), params, null, object : IResponse<String> {
            override fun onSuccess(response: String) {
                isLoading = false
                val data = try {
                    JSON.parseObject(response, WPageDataBean::class.java)
                } catch (e: RuntimeException) {
                    null
                }
                if (data != null) {
                    weatherLiveData.value = data
                    VoicePlanModel.pages[adCode.orEmpty()] = data
                }
                callback(data)
            }

            override fun onFailure(code: String, message: String) {
                isLoading = false
                callback(null)
            }
        })
    }

    companion object {
        val defaultScene: String
            get() = StringDecoder.decode("")
        val defaultSource: String
            get() = StringDecoder.decode("")
    }
}
