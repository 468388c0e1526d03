package app.camera;

import app.state.TaggedHolder;

// Kind 15 starts the processor it holds; kind 18 moves the outputs that waited for the start of
// its holder's processor to the started ones.
public final class ProcessorTask implements Runnable {
    final Object target;
    final int kind;

    public ProcessorTask(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 15:
                ((DefaultSurfaceProcessor) target).started = true;
                return;
            default:
                DefaultSurfaceProcessor processor = (DefaultSurfaceProcessor) ((TaggedHolder) target).first;
                if (processor.started) {
                    processor.outputs.addAll(processor.pendingOutputs);
                    processor.pendingOutputs.clear();
                }
        }
    }
}
