/*
 * A lazily created singleton that holds three configured pattern lists, which onConfigLoaded
 * fills. Each match method checks whether the current group code from TokenUtils appears as an
 * exact item in its list.
 */
package com.syvetor.answer.util

import android.text.TextUtils

import com.syvetor.vipgift.StringDecoder

import unnamed.TokenUtils

class ProcessNameChecker private constructor() {


    var primaryUrl: String? = null

    var secondaryUrl: String? = null

    var tertiaryUrl: String? = null

    fun matchesPrimary(): Boolean {
        return matchesCurrentProcess(primaryUrl)
    }

    fun matchesSecondary(): Boolean {
        return matchesCurrentProcess(secondaryUrl)
    }

    fun matchesTertiary(): Boolean {
        return matchesCurrentProcess(tertiaryUrl)
    }

    // 配置为分隔的列表，判断其中是否包含当前的分组编码
    fun matchesCurrentProcess(pattern: String?): Boolean {
        // A null or empty pattern returns false before the group code is read.
        if (pattern == null || TextUtils.isEmpty(pattern)) {
            return false
        }

        val currentProcessRoot = TokenUtils.currentGroupCode().toString()

        try {
            // Trailing empty items are dropped after the split. Matching uses whole-item string
            // equality, so an item with extra spaces around the code does not match. An exception
            // thrown while splitting is swallowed and yields false.
            val parts = pattern.split(StringDecoder.decode(byteArrayOf(), byteArrayOf()).toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            for (part in parts) {
                if (currentProcessRoot == part) {
                    return true
                }
            }
        } catch (e: Exception) {
            // 忽略异常
        }

        return false
    }

    companion object {
        /**
         * Kotlin's default synchronized lazy builds a single instance on the first getInstance
         * call, and every caller then shares it.
         */
        private val lazyInstance: Lazy<ProcessNameChecker> = lazy {
            ProcessNameChecker()
        }

        private val singleton: ProcessNameChecker
            get() = lazyInstance.value

        fun getInstance(): ProcessNameChecker {
            return singleton
        }
    }
}
