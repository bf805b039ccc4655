/*
 * Holds one parsed emoji metadata root table, given at construction.
 */
package unnamed;

public final class EmojiMetadataRepository {
    public final EmojiMetadataList metadataList;

    public EmojiMetadataRepository(EmojiMetadataList metadataList) {
        this.metadataList = metadataList;
    }
}
