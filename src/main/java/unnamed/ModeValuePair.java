/*
 * Immutable holder pairing any payload object with a byte of flags.
 */
package unnamed;

    public final class ModeValuePair {
        public final byte flags;
        public final Object payload;

        public ModeValuePair(Object payload, byte flags) {
            this.flags = flags;
            this.payload = payload;
        }
    }
