/*
 * Holds one decoded string constant, TAG, exposed to Java as a static field.
 */
package unnamed

import com.syvetor.vipgift.StringDecoder

/**
 * 应用常量集合
 */
object ConstantsHolder {
    @JvmField
    val TAG: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

}
