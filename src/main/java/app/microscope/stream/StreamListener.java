/*
 * Empty type; CameraLink.listener holds the StreamController through it.
 */
package app.microscope.stream;

public interface StreamListener {
}
