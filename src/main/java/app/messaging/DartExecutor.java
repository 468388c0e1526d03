package app.messaging;

public class DartExecutor extends app.messaging.MessageChannelHost {
}
