/*
 * Declares an object with no members, so it holds no state and offers no methods.
 */
package com.syvetor.answer.util

object SingletonHolder
