package app.microscope.stream;

public final class StreamIdlePredicate implements c.a.l.d_2 {
    public final StreamController controller;

    @Override
    public final boolean test(final Object o) {
        if (!controller.streaming) {
            return true;
        }
        return false;
    }

    public StreamIdlePredicate(final StreamController controller) {
        this.controller = controller;
    }
}
