/*
 * Folds an accumulator with one element per call, with the behaviour chosen by kind. Kind 0 joins
 * element strings. Kinds 1, 3 and 4 add an element to a context. Kind 5 delegates to
 * ArrayChecks.combine. Kinds 6 to 8 count elements or pick out a ThreadLocalElement. Any other
 * kind records thread-local values into a ContextAccumulator.
 */
package unnamed;

public final class CombineFunction implements Combiner {
    public final byte kind;

    public CombineFunction(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                String acc = (String) obj;
                Element element = (Element) obj2;
                // An empty accumulator takes the first element without a separator, so three
                // elements give "a, b, c".
                if (acc.length() == 0) {
                    return element.toString();
                }
                return acc + ", " + element;
            }
            case 1: {
                Transformer acc = (Transformer) obj;
                Element element = (Element) obj2;
                // Any element with the same key is removed first, so the new element replaces it.
                // If nothing else remains, the element alone is the result.
                Transformer minusKey = acc.minusKey(element.getKey());
                EmptyContext emptyContext = EmptyContext.INSTANCE;
                if (minusKey == emptyContext) {
                    return element;
                }
                ContinuationKey continuationKey = ContinuationKey.INSTANCE;
                // If the remainder holds a continuation interceptor, it is taken out and becomes
                // the outer node, with the element and the rest of the context placed inside it.
                ContinuationInterceptor continuationInterceptor = (ContinuationInterceptor) minusKey.get(continuationKey);
                if (continuationInterceptor == null) {
                    return new CombinedContext(element, minusKey);
                }
                Transformer minusKey2 = minusKey.minusKey(continuationKey);
                if (minusKey2 == emptyContext) {
                    return new CombinedContext(continuationInterceptor, element);
                }
                return new CombinedContext(continuationInterceptor, new CombinedContext(element, minusKey2));
            }
            case 2:
                // The accumulator flag is returned unchanged and the element is ignored.
                return ((Boolean) obj).booleanValue();
            case 3:
                return ((Transformer) obj).plus((Element) obj2);
            case 4:
                return ((Transformer) obj).plus((Element) obj2);
            case 5:
                return ArrayChecks.combine(obj, obj2);
            case 6: {
                // Counts elements: each call adds one, whatever the element is.
                int count = ((Integer) obj).intValue();
                return Integer.valueOf(count + 1);
            }
            case 7: {
                Element element = (Element) obj2;
                // Counts ThreadLocalElements, treating a non-Integer accumulator as 1. A count of
                // 0 is replaced by the element itself, so starting from 0, one thread-local
                // element gives that element and a second gives 2.
                if (element instanceof ThreadLocalElement) {
                    Integer num = obj instanceof Integer ? (Integer) obj : null;
                    int count = num != null ? num.intValue() : 1;
                    if (count == 0) {
                        obj = element;
                    } else {
                        obj = Integer.valueOf(count + 1);
                    }
                }
                return obj;
            }
            case 8: {
                ThreadLocalElement threadLocalElement = (ThreadLocalElement) obj;
                Element element = (Element) obj2;
                // The first ThreadLocalElement seen is kept, and later elements are ignored.
                return threadLocalElement != null ? threadLocalElement : element instanceof ThreadLocalElement ? (ThreadLocalElement) element : null;
            }
            default: {
                ContextAccumulator acc = (ContextAccumulator) obj;
                Element element = (Element) obj2;
                // Each thread-local element stores its updateContext result and itself at the
                // shared index, and then the index advances. Both arrays need a slot for every
                // such element, or the store throws.
                if (element instanceof ThreadLocalElement) {
                    ThreadLocalElement threadLocalElement = (ThreadLocalElement) element;
                    Transformer ctx = acc.context;
                    Object oldValue = threadLocalElement.updateContext();
                    Object[] values = acc.values;
                    int i = acc.index;
                    values[i] = oldValue;
                    ThreadLocalElement[] elements = acc.elements;
                    acc.index = i + 1;
                    elements[i] = threadLocalElement;
                }
                return acc;
            }
        }
    }
}
