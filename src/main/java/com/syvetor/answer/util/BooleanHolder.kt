/*
 * Holds one shared nullable flag, and whenPresent runs its action only when that flag is non-null.
 */
package com.syvetor.answer.util

object BooleanHolder {
    var cachedValue: Boolean? = null

    fun whenPresent(action: (Boolean) -> Unit) {
        cachedValue?.let(action)
    }
}
