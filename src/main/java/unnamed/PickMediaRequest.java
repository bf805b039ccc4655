package unnamed;

/** A media pick for MediaLauncher kind 2; pictures and videos unless set. */
public final class PickMediaRequest {
    public MediaType mediaType = ImageAndVideoMediaType.INSTANCE;
}
