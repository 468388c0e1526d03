package n8;

import java.util.concurrent.Executor;

public interface e_2 extends Executor {
}
