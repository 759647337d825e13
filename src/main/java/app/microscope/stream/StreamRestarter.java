/*
 * Clears streaming and the timer, then starts a fresh StreamLoop and timer; clearing first keeps
 * startStreaming from returning early.
 */
package app.microscope.stream;

import io.reactivex.functions.Consumer;

public final class StreamRestarter implements Consumer {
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
