package unnamed

/** One row of a scan checklist and its state: waiting or scanning (rotating for [duration] ms), or finished. */
class LoadingItem(val text: CharSequence) {
    var isLoading: Boolean = true
    var isRotating: Boolean = false
    var duration: Long = 0L
}
