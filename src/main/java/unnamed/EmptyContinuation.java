/*
 * Two-mode continuation: type 0 (COMPLETED) throws IllegalStateException from getContext and
 * resumeWith and names that state in toString, while any other type, such as UNDECIDED, gives
 * EmptyTransformer.INSTANCE, ignores results and keeps Object's toString.
 */
package unnamed;

public final class EmptyContinuation implements ChainParams {

   public final static EmptyContinuation COMPLETED = new EmptyContinuation((byte) 0);
   public final static EmptyContinuation UNDECIDED = new EmptyContinuation((byte) 1);
   public final byte type;

   public EmptyContinuation(byte type) { this.type = type; }

   public final Transformer getContext() {
      switch (type) {
         default: return EmptyTransformer.INSTANCE;
         case 0: throw new IllegalStateException("This continuation is already complete");
      }
   }

   public final void resumeWith(Object result) {
      switch (type) {
         // Non-completed continuations drop the result without storing or forwarding it.
         default: return;
         case 0: throw new IllegalStateException("This continuation is already complete");
      }
   }

   private void consume(Object obj) {}

   public final String toString() {
      switch (type) {
         default: return super.toString();
         case 0: return "This continuation is already complete";
      }
   }
}
