/*
 * A MessageChannelHost subclass that adds nothing of its own.
 */
package app.messaging;

public class DartExecutor extends MessageChannelHost {
}
