/*
 * Keeps one shared instance that sorts values from a config map into five groups of pending
 * (value, id) pairs. setExtras must be called first to fill the pending lists. reportFirstBatch
 * and reportSecondBatch send one random pending entry per group to VideoPreloadManager.
 * flushPending sends every pending entry and empties the pending lists. Each entry that is sent is
 * copied into the group's reported list, and the pick methods read from these lists.
 */
package unnamed

import com.syvetor.basis.utils.LogUtils
import com.syvetor.vipgift.StringDecoder
import kotlin.random.Random

/**
 * 按配置收集待预加载项，并从已预加载项中随机选取
 */
class AdSlotCache private constructor() {
    /**
     * The constructor is private, so getInstance is the only way to reach the cache, and all
     * callers share the same lists.
     */
    companion object {
        private val INSTANCE = SingletonHolder.getInstance()

        fun getInstance(): AdSlotCache {
            return INSTANCE
        }
    }

    /**
     * Holds the single instance; INSTANCE above reads it once and always returns that same object.
     */
    private object SingletonHolder {
        private val instance = AdSlotCache()

        fun getInstance(): AdSlotCache {
            return instance
        }
    }

    /**
     * The last non-null map passed to setExtras; stays null until then because setExtras ignores
     * null.
     */
    var extras: Map<String, String>? = null
        private set

    /**
     * Each lookup key is paired with the id declared after it: key goes with firstId, firstName
     * with secondId, and so on up to tenthName with eleventhId. For example, a value found under
     * fifthName is stored as (value, 1000011).
     */
    val key = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    val firstId = 1000001
    val firstName = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    val secondId = 1000002
    val secondName = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    val thirdId = 1000003
    val thirdName = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    val fourthId = 1000004
    val fourthName = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    val fifthId = 1000005
    val fifthName = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    val sixthId = 1000011
    val sixthName = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    val seventhId = 1000012
    val seventhName = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    val eighthId = 1000013
    val eighthName = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    val ninthId = 1000021
    val ninthName = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    val tenthId = 1000031
    val tenthName = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    val eleventhId = 1000041

    /**
     * Per setExtras call, pendingFirst gains up to five entries, pendingSecond up to three, and
     * the other three lists at most one each. The lists are never cleared on input, so repeated
     * calls keep appending, duplicates included.
     */
    private val pendingFirst = mutableListOf<Pair<String, Int>>()
    private val pendingSecond = mutableListOf<Pair<String, Int>>()
    private val pendingThird = mutableListOf<Pair<String, Int>>()
    private val pendingNinth = mutableListOf<Pair<String, Int>>()
    private val pendingTenth = mutableListOf<Pair<String, Int>>()

    /**
     * Entries already handed to preload, by group; the pick methods prefer these over pending
     * ones.
     */
    private val reportedFirst = mutableListOf<Pair<String, Int>>()
    private val reportedSecond = mutableListOf<Pair<String, Int>>()
    private val reportedThird = mutableListOf<Pair<String, Int>>()
    private val reportedNinth = mutableListOf<Pair<String, Int>>()
    private val reportedTenth = mutableListOf<Pair<String, Int>>()

    /**
     * A null map is ignored, so extras and the pending lists keep their earlier contents.
     */
    public fun setExtras(value: Map<String, String>?) {
        if (value != null) {
            extras = value
            collectPending(value)
        }
    }

    private fun collectPending(map: Map<String, String>?) {
        if (map == null) {
            return
        }

        // Keys missing from the map are skipped by ?.let, so only present keys add entries.
        map[key]?.let {
            pendingFirst.add(Pair(it, firstId))
        }

        map[firstName]?.let {
            pendingFirst.add(Pair(it, secondId))
        }

        map[secondName]?.let {
            pendingFirst.add(Pair(it, thirdId))
        }

        map[thirdName]?.let {
            pendingFirst.add(Pair(it, fourthId))
        }

        map[fourthName]?.let {
            pendingFirst.add(Pair(it, fifthId))
        }


        // Groups two to five start here; each lookup goes to its own list, which the batch and
        // pick methods read separately.
        map[fifthName]?.let {
            pendingSecond.add(Pair(it, sixthId))
        }

        map[sixthName]?.let {
            pendingSecond.add(Pair(it, seventhId))
        }

        map[seventhName]?.let {
            pendingSecond.add(Pair(it, eighthId))
        }


        map[eighthName]?.let {
            pendingThird.add(Pair(it, ninthId))
        }


        map[ninthName]?.let {
            pendingNinth.add(Pair(it, tenthId))
        }


        map[tenthName]?.let {
            pendingTenth.add(Pair(it, eleventhId))
        }
    }

    /**
     * Preloads one random entry from each of the first three groups and skips empty groups,
     * because random() on an empty list throws. The chosen entry stays in pending, so a later call
     * or flushPending can preload and record it again.
     */
    fun reportFirstBatch() {
        if (pendingFirst.size > 0) {
            val select = pendingFirst.random()
            VideoPreloadManager.getInstance().preload(select.first, select.second)
            reportedFirst.add(select)
        }

        if (pendingSecond.size > 0) {
            val select = pendingSecond.random()
            VideoPreloadManager.getInstance().preload(select.first, select.second)
            reportedSecond.add(select)
        }

        if (pendingThird.size > 0) {
            val select = pendingThird.random()
            VideoPreloadManager.getInstance().preload(select.first, select.second)
            reportedThird.add(select)
        }
    }

    /**
     * Covers the tenth group, then the ninth, in the same way as reportFirstBatch.
     */
    fun reportSecondBatch() {
        if (pendingTenth.size > 0) {
            val select = pendingTenth.random()
            VideoPreloadManager.getInstance().preload(select.first, select.second)
            reportedTenth.add(select)
        }

        if (pendingNinth.size > 0) {
            val select = pendingNinth.random()
            VideoPreloadManager.getInstance().preload(select.first, select.second)
            reportedNinth.add(select)
        }
    }

    /**
     * Preloads every pending entry in list order, moves it to the matching reported list, then
     * clears that pending list. A second call sends nothing until setExtras adds more entries.
     */
    fun flushPending() {
        pendingFirst.forEach {
            VideoPreloadManager.getInstance().preload(it.first, it.second)
            reportedFirst.add(it)
        }
        pendingFirst.clear()

        pendingSecond.forEach {
            VideoPreloadManager.getInstance().preload(it.first, it.second)
            reportedSecond.add(it)
        }
        pendingSecond.clear()

        pendingThird.forEach {
            VideoPreloadManager.getInstance().preload(it.first, it.second)
            reportedThird.add(it)
        }
        pendingThird.clear()

        pendingTenth.forEach {
            VideoPreloadManager.getInstance().preload(it.first, it.second)
            reportedTenth.add(it)
        }
        pendingTenth.clear()

        pendingNinth.forEach {
            VideoPreloadManager.getInstance().preload(it.first, it.second)
            reportedNinth.add(it)
        }
        pendingNinth.clear()
    }

    /**
     * The index is computed before the branch because the log line prints it; the 0 used for an
     * empty list is never used to index.
     */
    fun pickFirst(): String {
        // 列表为空时不能在空区间内取随机数
        val select = if (reportedFirst.size > 0) (0 until reportedFirst.size).random(Random) else 0

        LogUtils.info(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()) + reportedFirst.size + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + select)
        // Fallback example: with reportedFirst empty and pendingFirst [(a, 1000001), (b,
        // 1000002)], the method returns a; with both lists empty it returns "".
        if (reportedFirst.size > 0) {
            return reportedFirst[select].first
        } else if (pendingFirst.size > 0) {
            return pendingFirst[0].first
        }
        return ""
    }

    /**
     * Same rule as pickFirst without logging: a random reported value, else the first pending
     * value, else "".
     */
    fun pickSecond(): String {
        if (reportedSecond.size > 0) {
            val select = (0 until reportedSecond.size).random(Random)
            return reportedSecond[select].first
        } else if (pendingSecond.size > 0) {
            return pendingSecond[0].first
        }
        return ""
    }

    fun pickThird(): String {
        if (reportedThird.size > 0) {
            val select = (0 until reportedThird.size).random(Random)
            return reportedThird[select].first
        } else if (pendingThird.size > 0) {
            return pendingThird[0].first
        }
        return ""
    }

    fun pickTenth(): String {
        if (reportedTenth.size > 0) {
            val select = (0 until reportedTenth.size).random(Random)
            return reportedTenth[select].first
        } else if (pendingTenth.size > 0) {
            return pendingTenth[0].first
        }
        return ""
    }

    fun pickNinth(): String {
        if (reportedNinth.size > 0) {
            val select = (0 until reportedNinth.size).random(Random)
            return reportedNinth[select].first
        } else if (pendingNinth.size > 0) {
            return pendingNinth[0].first
        }
        return ""
    }

}
