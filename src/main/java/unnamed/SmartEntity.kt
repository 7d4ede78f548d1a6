package unnamed

/** A smart-notify setting: which rules to show, 1 air quality, 2 rain, 3 temperature change, 4 all. */
class SmartEntity(var type: Int)
