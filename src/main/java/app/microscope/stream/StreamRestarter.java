package app.microscope.stream;

public final class StreamRestarter implements c.a.l.b_2 {
        public final StreamController controller;

       @Override
       public final void accept(final Object o) {
           controller.stopStreaming();
           controller.startStreaming();
        }

         public StreamRestarter(final StreamController controller) {
            this.controller = controller;
        }
    }
