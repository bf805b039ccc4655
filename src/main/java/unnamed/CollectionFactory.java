/*
 * A single byte code chooses what an instance does. create returns a new empty collection or map
 * picked by that code, and accept only checks its argument's type. The static helpers each throw
 * IllegalArgumentException with a message built from their arguments. The two host constructors
 * ignore their arguments and fix the code at 28 or 29.
 */
package unnamed;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentSkipListMap;

public final class CollectionFactory implements ObjectFactory, Consumer2 {
    /**
     * Chooses the branch in create and accept; it is final, so one instance keeps one behavior for
     * its whole life.
     */
    public final byte type;

    @Override // unnamed.Consumer2
    public final void accept(Object messageResolver) {
        EventHost host = (EventHost) messageResolver;
        // Every code does the same thing: the cast rejects a non-EventHost argument and getClass
        // throws NullPointerException on null.
        switch (type) {
            case 16:
                host.getClass();
                return;
            case 17:
                host.getClass();
                return;
            case 18:
                host.getClass();
                return;
            case 19:
                host.getClass();
                return;
            case 20:
                host.getClass();
                return;
            case 21:
                host.getClass();
                return;
            case 22:
                host.getClass();
                return;
            case 23:
                host.getClass();
                return;
            case 24:
                host.getClass();
                return;
            case 25:
                host.getClass();
                return;
            case 26:
                host.getClass();
                return;
            case 27:
                host.getClass();
                return;
            case 28:
                host.getClass();
                return;
            default:
                host.getClass();
                return;
        }
    }

    @Override // unnamed.ObjectFactory
    public final Object create() {
        // Codes 7 to 13 each pick one type, and any other code returns a ConcurrentSkipListMap,
        // including 28 and 29 from the extra constructors. Example: new CollectionFactory((byte)
        // 9).create() gives an empty TreeSet.
        switch (type) {
            case 7:
                return new ArrayList();
            case 8:
                return new LinkedHashSet();
            case 9:
                // TreeSet and the TreeMap below use natural ordering here, so their elements or
                // keys must be mutually Comparable.
                return new TreeSet();
            case 10:
                return new ArrayDeque();
            case 11:
                return new LinkedHashMap();
            case 12:
                return new TreeMap();
            case 13:
                // ConcurrentHashMap rejects null keys and values, and ConcurrentSkipListMap
                // rejects null keys, unlike the linked collections above.
                return new ConcurrentHashMap();
            default:
                return new ConcurrentSkipListMap();
        }
    }

    /**
     * Code 1 is BillingActivity's acknowledge listener: the purchase is stored whatever the
     * answer, so nothing follows.
     */
    public final void onAcknowledgePurchaseResponse(BillingResult result) {
    }

    public CollectionFactory(byte type) {
        this.type = type;
    }

    /**
     * host, id, flags and multiGroup are not stored; only code 28 is kept, which create treats as
     * the default branch.
     */
    public CollectionFactory(Host host, int id, int flags, boolean multiGroup) {
        this.type = (byte) 28;
    }

    /**
     * host and logger are not stored; code 29 also falls to the default branches.
     */
    public CollectionFactory(Host host, HdmiLogger logger) {
        this.type = (byte) 29;
    }

    /**
     * Never returns normally; it throws with no message.
     */
    public static void fail() {
        throw new IllegalArgumentException();
    }

    public static void failWithMessage(Object value, String message) {
        // The message text comes first and the object's string form is appended, so a null value
        // adds "null".
        throw new IllegalArgumentException(message + value);
    }

    /**
     * Concatenation turns a null argument into "null"; prefix "bad " with 1, 2 and 3 gives the
     * message "bad 123".
     */
    public static void failFormat(String prefix, Object first, Object second, Object third) {
        throw new IllegalArgumentException((((prefix + first) + second) + third));
    }

    /**
     * c is cast to char before it is appended, so 65 adds the letter A rather than the digits 65.
     */
    public static void failFormatChar(String prefix, Object first, Object second, Object third, int c) {
        throw new IllegalArgumentException(((((prefix + first) + second) + third) + (char) c));
    }

    /**
     * The caller's builder keeps the appended text, because the append happens before the throw.
     */
    public static void failAppending(StringBuilder messageBuilder, Object pointable) {
        messageBuilder.append(pointable);
        throw new IllegalArgumentException(messageBuilder.toString());
    }
}
