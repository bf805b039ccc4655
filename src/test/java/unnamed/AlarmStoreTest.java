/*
 * Covers two parts of the alarm code. AlarmTime.toCalendar works out the next ring time from a
 * fixed Monday morning, and TypedHolder saves, lists, finds, updates and deletes alarms in a
 * database that is closed and reopened to show the rows persist. A test subscriber on
 * BusHolder.bus records the events in order, so the count and type at each index fix which calls
 * post events. The subscriber is removed in finally so that it does not hear later tests.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

@RunWith(RobolectricTestRunner.class)
public class AlarmStoreTest {

    static AlarmTime alarm(int hour, int minute, boolean active) {
        AlarmTime alarm = new AlarmTime(hour, minute);
        alarm.isActive = active;
        alarm.name = "at " + hour;
        return alarm;
    }

    // The next ring time: later today, else tomorrow, moved on to the next repeat weekday.
    @Test
    public void nextRingTimeFollowsHourMinuteAndWeekdays() {
        java.util.Calendar now = java.util.Calendar.getInstance();
        // 14 December 2026 is a Monday; the time is 07:00.
        now.set(2026, java.util.Calendar.DECEMBER, 14, 7, 0, 0); // a Monday, 07:00
        AlarmTime once = new AlarmTime(6, 30);
        // 06:30 has already passed at 07:00, so it rings tomorrow, the 15th.
        assertEquals(15, once.toCalendar(now).get(java.util.Calendar.DAY_OF_MONTH));
        assertEquals(14, new AlarmTime(7, 1).toCalendar(now).get(java.util.Calendar.DAY_OF_MONTH));
        // Weekday bits start at Sunday = bit 0, so MONDAY (2) sets bit 1, value 2. Monday 06:30
        // has passed, so the next ring is the following Monday, the 21st.
        once.days = 1 << (java.util.Calendar.MONDAY - 1);
        java.util.Calendar next = once.toCalendar(now);
        assertEquals(21, next.get(java.util.Calendar.DAY_OF_MONTH));
        assertEquals(6, next.get(java.util.Calendar.HOUR_OF_DAY));
        assertEquals(30, next.get(java.util.Calendar.MINUTE));
    }

    // Alarms live in sqlite.db; the next alarm is the earliest active one.
    @Test
    public void savesListsFindsUpdatesAndDeletesAlarms() {
        Context context = RuntimeEnvironment.getApplication();
        List<Object> events = new ArrayList<>();
        Consumer<Object> subscriber = events::add;
        BusHolder.bus.subscribers.add(subscriber);
        try {
            // The same two arguments at the reopen must reach the same stored rows.
            TypedHolder db = new TypedHolder(context, (byte) 22);
            db.ensureWritableDb();
            AlarmTime early = db.saveAlarm(alarm(6, 30, true), true);
            AlarmTime late = db.saveAlarm(alarm(7, 45, true), true);
            AlarmTime inactive = db.saveAlarm(alarm(5, 0, false), true);
            assertTrue(early.id != -1L && late.id != early.id);
            // Saving three new alarms posts no events. Only changes to saved ones post events
            // below.
            assertTrue(events.isEmpty());

            ArrayList all = db.getAllAlarms();
            assertEquals(3, all.size());
            // Index 1 is the second alarm saved, 07:45. Sorted by ring time, 06:30 would sit
            // there, so the list keeps save order.
            AlarmTime read = (AlarmTime) all.get(1);
            assertEquals(7, read.hour);
            assertEquals(45, read.minute);
            assertEquals("at 7", read.name);
            assertTrue(read.isActive);

            long now = System.currentTimeMillis();
            AlarmTime next = db.findNextAlarm();
            // The inactive 05:00 alarm would ring first, but only active alarms count, so the
            // expected time is the earlier of the other two.
            long earliest = Math.min(early.toCalendar().getTimeInMillis(), late.toCalendar().getTimeInMillis());
            assertEquals(earliest, next.toCalendar().getTimeInMillis());
            assertTrue(next.id != inactive.id);

            late.isActive = false;
            // Saving an alarm that already has an id posts AlarmUpdated as event 0.
            db.saveAlarm(late, true);
            assertTrue(events.get(0) instanceof AlarmUpdated);
            // Posts event 1 and sets early's nextEventAfter to now. early is the only active alarm
            // left, so findNextAlarm must return it with that value.
            db.updateNextEvent(early.id, now);
            assertEquals(2, events.size());
            assertEquals(Long.valueOf(now), db.findNextAlarm().nextEventAfter);

            db.deleteAlarm(early);
            // Deleting posts event 2. With early gone and late inactive, no active alarm is left,
            // yet two rows remain.
            assertTrue(events.get(2) instanceof AlarmDeleted);
            assertNull(db.findNextAlarm());
            assertEquals(2, db.getAllAlarms().size());
            db.close();

            TypedHolder reopened = new TypedHolder(context, (byte) 22);
            reopened.ensureWritableDb();
            assertEquals(2, reopened.getAllAlarms().size());
        } finally {
            BusHolder.bus.subscribers.remove(subscriber);
        }
    }
}
