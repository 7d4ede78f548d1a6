package unnamed

/** Whether the device's place is known. */
object LocationHolder {
    fun isReady(): Boolean = LocationProvider.instance.location != null
}
