/*
 * Holds encoder settings and paths in one shared instance, created on the first getInstance call
 * and kept in a public static field.
 */
package app.microscope.stream;

import com.quavidex.libvideo.VideoEncoder;

public class EncoderConfig {
    public static EncoderConfig instance;
    public String name;
    public String model;
    public VideoEncoder encoder;
    public String videoPath;
    public String tempPath;
    public EncoderConfig(){

    }
    public static EncoderConfig getInstance() {
        if (instance == null) {
            instance = new EncoderConfig();
        }
        return instance;
    }
}
