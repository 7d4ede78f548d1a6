package unnamed;

/** EventBus event: the weather was refreshed. */
public class WeatherChangedEvent {
}
