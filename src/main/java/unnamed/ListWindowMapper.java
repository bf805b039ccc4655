/*
 * Mapping step that turns a List into a ListWindow built with the stored count and interval, and
 * hands it back through FutureUtil.wrap.
 */
package unnamed;

import java.util.List;

public final class ListWindowMapper implements AsyncMapper {

    public final int count;
    public final long interval;

    public ListWindowMapper(int count, long interval) {
        this.count = count;
        this.interval = interval;
    }

    @Override
    public final FutureResult apply(Object obj) {
        List list = (List) obj;
        return FutureUtil.wrap(new ListWindow(list, this.count, this.interval));
    }
}
