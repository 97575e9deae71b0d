/*
 * Base listener whose callbacks all default to doing nothing, so a subclass overrides only the
 * events it needs. Event data arrives as string-keyed maps. onIntercept returns false unless
 * overridden, and onAction hands the implementation a Callback2 it may invoke.
 */
package unnamed

abstract class AbstractListener {

    open fun onStart() = Unit

    open fun onReady(data: Map<String, Any>) = Unit

    open fun onLoad(data: Map<String, Any>) = Unit

    open fun onClose(data: Map<String, Any>) = Unit

    open fun onClick(data: Map<String, Any>) = Unit

    open fun onShow(data: Map<String, Any>) = Unit

    /**
     * The default of false lets every code pass through unless a subclass returns true.
     */
    open fun onIntercept(
        provider: Provider,
        code: Int,
        data: Map<String, Any>
    ): Boolean = false

    open fun onAction(
        provider: Provider,
        callback: Callback2,
        data: Map<String, Any>
    ) = Unit

    fun interface Callback2 {
        fun invoke()
    }

    open fun onEvent(data: Map<String, Any>) = Unit

    open fun onBatch(batch: List<Map<String, Any>>) = Unit

    open fun onResult(code: Int, data: Map<String, Any>) = Unit

    open fun onError(code: Int, msg: String, data: Map<String, Any>) = Unit

    open fun onProgress(progress: Int, total: Long) = Unit
}
