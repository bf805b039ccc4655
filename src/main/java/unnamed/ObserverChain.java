/*
 * Resolves once with an int value and then notifies each dependent listener; the constructor sets
 * type 2 for a SeekableSource and 3 for any other source.
 */
package unnamed;

import java.util.ArrayList;

public class ObserverChain extends ObserverBase {
   public int depth;

   public ObserverChain(ObservableSource source) {
      super(source);
      if(source instanceof SeekableSource) {
         this.type = 2;
      } else {
         this.type = 3;
      }

   }

   @Override
   public final void resolve(int value) {
      if(!this.resolved) {
         // Set before notifying, so a resolve call made by a listener is ignored; reading the size
         // first means listeners added meanwhile are not notified.
         this.resolved = true;
         this.value = value;
         ArrayList dependents = this.dependents;
         int size = dependents.size();
         int index = 0;

         while(index < size) {
            Object item = dependents.get(index);
            index++;
            ChangeListener listener = (ChangeListener)item;
            listener.update(listener);
         }

      }
   }
}
