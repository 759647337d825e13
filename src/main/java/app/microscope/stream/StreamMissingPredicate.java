/*
 * Passes a discovery tick only while controller.camera is null, so DeviceDiscovery stops searching
 * once a link is installed.
 */
package app.microscope.stream;

import io.reactivex.functions.Predicate;

public final class StreamMissingPredicate implements Predicate {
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
