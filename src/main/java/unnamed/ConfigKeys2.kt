/*
 * Holds four decoded string constants that Java callers see as static fields through @JvmField.
 */
package unnamed

import com.syvetor.vipgift.StringDecoder

object ConfigKeys2 {
    @JvmField
    val KEY_FIRST = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    @JvmField
    val KEY_SECOND = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    @JvmField
    val KEY_THIRD = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    @JvmField
    val KEY_FOURTH = StringDecoder.decode(byteArrayOf(), byteArrayOf())
}
