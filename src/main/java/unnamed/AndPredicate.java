/*
 * Combines a list of predicates with logical AND, short-circuiting at the first false result.
 * Equality, hashing and the text form all derive from the held list, so two instances over equal
 * lists behave as equal values.
 */
package unnamed;

import java.io.Serializable;
import java.util.Iterator;
import java.util.List;

/**
 * The list is stored as given, so later changes made through the caller's reference also change
 * what this predicate tests.
 */
public final class AndPredicate implements Predicate, Serializable {
    public final List predicates;

    public AndPredicate(List list) {
        this.predicates = list;
    }

    @Override // unnamed.Predicate
    public final boolean apply(Object obj) {
        // Tests each predicate in list order and returns false at the first rejection, so later
        // predicates are not called. An empty list returns true. A null element or a non-Predicate
        // element throws only when the loop reaches it.
        int index = 0;
        while (true) {
            List list = this.predicates;
            if (index >= list.size()) {
                return true;
            }
            if (!((Predicate) list.get(index)).apply(obj)) {
                return false;
            }
            index++;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof AndPredicate) {
            return this.predicates.equals(((AndPredicate) obj).predicates);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Adds a fixed offset to the list hash, so an instance never hashes the same as its bare
        // list. Equal lists still give equal hashes, which matches equals.
        return this.predicates.hashCode() + 306654252;
    }

    @Override
    public final String toString() {
        Iterator it = this.predicates.iterator();
        StringBuilder sb = new StringBuilder("Predicates.and(");
        // Writes a comma only before the second and later elements. For elements a and b the
        // result is "Predicates.and(a,b)", and an empty list gives "Predicates.and()".
        boolean first = true;
        while (it.hasNext()) {
            Object next = it.next();
            if (!first) {
                sb.append(',');
            }
            sb.append(next);
            first = false;
        }
        sb.append(')');
        return sb.toString();
    }
}
