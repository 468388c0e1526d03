package app.future;

import app.concurrent.ResultCompleter;

// A future over a list of futures; completer is attached once.
public final class CombinedFuture {
    public ResultCompleter completer;
}
