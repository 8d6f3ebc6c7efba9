package events;

/**
 * A listener holder that takes listeners of any type.
 */
public class BaseEventSource extends Listenable implements EventSource {
}
