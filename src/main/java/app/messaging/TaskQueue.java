/*
 * An Executor that MessageChannelHost hands channel handler calls to.
 */
package app.messaging;

import java.util.concurrent.Executor;

public interface TaskQueue extends Executor {
}
