package app.microscope.stream;

public final class StreamMissingPredicate implements c.a.l.d_2 {
        public final StreamController controller;

        @Override
        public final boolean test(final Object o) {
        	if (controller.camera == null) {
        		return true;
        	}
            return false;
        }

        public StreamMissingPredicate(final StreamController controller) {
            this.controller = controller;
        }
    }
