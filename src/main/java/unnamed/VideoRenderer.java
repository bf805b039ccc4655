/*
 * A Renderer that only keeps the VideoRendererConfig it was built from.
 */
package unnamed;

public final class VideoRenderer extends Renderer {
    public final VideoRendererConfig config;

    public VideoRenderer(VideoRendererConfig config) {
        this.config = config;
    }
}
