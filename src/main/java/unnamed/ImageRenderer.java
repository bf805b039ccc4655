/*
 * Holds the DataSourceFactory given at construction and adds no behaviour of its own.
 */
package unnamed;

public final class ImageRenderer extends Renderer {
    public final DataSourceFactory decoderFactory;

    public ImageRenderer(DataSourceFactory decoderFactory) {
        this.decoderFactory = decoderFactory;
    }
}
