/*
 * Declares a source-only type annotation whose companion object holds string constants, each
 * computed once by StringDecoder.decode when the companion is initialized.
 */
package com.lorvaria.cleaner.module.home.newfunction.funcion.newjunkclean.bean

import unnamed.StringDecoder

/**
 * Annotation applies to type uses and is dropped after compiling, so reflection cannot see it at
 * runtime.
 */
@Target(AnnotationTarget.TYPE)
@Retention(AnnotationRetention.SOURCE)
annotation class JunkType {
    companion object {
        /**
         * JvmField exposes each constant as a plain static field for Java callers, with no getter.
         */
        @JvmField
        val APK: String = StringDecoder.decode("")
        @JvmField
        val APP_CACHE: String = StringDecoder.decode("")
        @JvmField
        val APP_CACHE_FILES: String = StringDecoder.decode("")
        @JvmField
        val SYS_CACHE: String = StringDecoder.decode("")
        @JvmField
        val LOG: String = StringDecoder.decode("")
        @JvmField
        val SCREENSHOT: String = StringDecoder.decode("")
        @JvmField
        val UNINSTALL: String = StringDecoder.decode("")
        @JvmField
        val AD: String = StringDecoder.decode("")
        @JvmField
        val THUMBNAILS: String = StringDecoder.decode("")
    }
}
