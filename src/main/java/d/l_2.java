package d;

import app.state.TaggedHolder;

import j0.i_2;

// Kind 15 starts the processor it holds; kind 18 moves the outputs that waited for the start of
// its holder's processor to the started ones.
public final class l_2 implements Runnable {
    final Object target;
    final int kind;

    public l_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 15:
                ((i_2) target).g = true;
                return;
            default:
                i_2 processor = (i_2) ((TaggedHolder) target).first;
                if (processor.g) {
                    processor.h.addAll(processor.d);
                    processor.d.clear();
                }
        }
    }
}
