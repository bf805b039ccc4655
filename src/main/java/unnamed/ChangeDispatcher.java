/*
 * Passes change events either to an ItemListModel, when type is 0, or to a ChangeHost's session
 * log, when type is 1. Methods with a body check type first, and the others are empty. The list
 * operations turn item ids into positions through the model's positionById map. Any id without a
 * position makes the model reload, and the rest of that change is dropped. Changes that go ahead
 * are wrapped in beginUpdate and endUpdate. Whenever itemIds changes, rebuildPositions brings
 * positionById back in line.
 */
package unnamed;

import android.util.SparseIntArray;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Objects;
import java.util.Set;

public final class ChangeDispatcher {
  /**
   * 0 selects the list-model path and 1 the session-log path in logEvent. Any other value makes
   * every method do nothing.
   */
  public final byte type;
  public final Object target;

  /**
   * Fixes the type to 1. A null host throws NullPointerException here instead of failing later.
   */
  public ChangeDispatcher(ChangeHost host) {
    this.type = 1;
    this.target = Objects.requireNonNull(host);
  }

  /**
   * The caller picks the type. Type 0 methods cast target to ItemListModel, so with type 0 it must
   * be one.
   */
  public ChangeDispatcher(Object var, byte type) {
    this.type = type;
    this.target = var;
  }

  public final void clearItems(int[] items) {}

  /**
   * Removes each id from the cache and from positionById and collects its old position. Ids
   * handled before an unknown one stay removed when the reload takes over. If any positions were
   * collected, they are sorted, the ids leave itemIds and positions are rebuilt.
   */
  public final void removeItemsAndSort(int[] positions) {
    if (this.type == 0) {
      ArrayList positionKeys = new ArrayList();
      for (int i = 0; i < positions.length; i++) {
        int j = positions[i];
        ItemListModel model = (ItemListModel) target;
        model.itemCache.remove(j);
        // An id without a position means the model is out of step, so it reloads fully instead of
        // applying part of the removal.
        int k = model.positionById.get(j, -1);
        if (k == -1) {
          model.reload();
          return;
        }
        model.positionById.delete(j);
        positionKeys.add(k);
      }
      if (!(positionKeys.isEmpty())) {
        Collections.sort(positionKeys);
        ItemListModel model = (ItemListModel) target;
        model.beginUpdate();
        // removeAll deletes every occurrence of each listed id, not just the first one.
        model.itemIds.removeAll(ListUtils.toList(positions));
        model.rebuildPositions();
        ListUtils.toIntArray(positionKeys);
        // Any registered callback fails the cast to the expected listener type
        Set callbacks = model.callbacks;
        synchronized (callbacks) {
          Iterator iterator = callbacks.iterator();
          if (iterator.hasNext()) {
            if (iterator.next() == null) {
              throw null;
            }
            throw new ClassCastException();
          }
        }
        model.endUpdate();
      }
    }
  }

  public final void ignoreItems(int[] items) {}

  public final void flush() {}

  public final void logEventSkipped(String type, long set, int i, long from, long count) {}

  public final void pruneItems(int[] positions) {}

  /**
   * Evicts the listed ids from the cache and signals that items changed. itemIds and positionById
   * stay as they are. Unlike removeItemsAndSort, it still begins, notifies and ends an update when
   * the array is empty.
   */
  public final void removeItems(int[] positions) {
    if (this.type == 0) {
      ArrayList list = new ArrayList();
      for (int i = 0; i < positions.length; i++) {
        int j = positions[i];
        ItemListModel model = (ItemListModel) target;
        model.itemCache.remove(j);
        int k = model.positionById.get(j, -1);
        if (k == -1) {
          model.reload();
          return;
        } else {
          list.add(k);
        }
      }
      Collections.sort(list);
      ItemListModel model = (ItemListModel) target;
      model.beginUpdate();
      ListUtils.toIntArray(list);
      model.notifyItemsChanged();
      model.endUpdate();
    }
  }

  /**
   * from is an item id, not an index. 0 appends at the end, so an item with id 0 cannot serve as
   * an anchor. Otherwise the new ids go just before that item: with itemIds [5, 9, 3] and from 9,
   * to is 1 and the ids land between 5 and 9.
   */
  public final void insertItems(int[] items, int from) {
    if (this.type == 0) {
      int to;
      if (from == 0) {
        to = ((ItemListModel) target).itemIds.size();
      } else {
        to = ((ItemListModel) target).positionById.get(from, -1);
        if (to == -1) {
          ((ItemListModel) target).reload();
          return;
        }
      }
      ((ItemListModel) target).beginUpdate();
      ((ItemListModel) target).itemIds.addAll(to, ListUtils.toList(items));
      ((ItemListModel) target).rebuildPositions();
      // Any registered callback fails the cast to the expected listener type
      Set callbacks = ((ItemListModel) target).callbacks;
      synchronized (callbacks) {
        Iterator iterator = callbacks.iterator();
        if (iterator.hasNext()) {
          if (iterator.next() == null) {
            throw null;
          }
          throw new ClassCastException();
        }
      }
      ((ItemListModel) target).endUpdate();
    }
  }

  public final void ignoreInsert(int[] items, int from) {}

  /**
   * Replaces the id list only when it differs element by element. It clears cached items and
   * pendingIds so nothing stale survives, and signals a full list change.
   */
  public final void setItems(int[] items) {
    if (this.type == 0) {
      ArrayList list = ListUtils.toList(items);
      if (!(((ItemListModel) target).itemIds.equals(list))) {
        ((ItemListModel) target).beginUpdate();
        ((ItemListModel) target).itemCache.evictAll();
        ((ItemListModel) target).pendingIds.clear();
        ((ItemListModel) target).itemIds = list;
        ((ItemListModel) target).rebuildPositions();
        ((ItemListModel) target).notifyListChanged();
        ((ItemListModel) target).endUpdate();
      }
    }
  }

  /**
   * Caches each received item and collects the positions of their ids. The HashSet merges repeated
   * positions before they are sorted. An unknown id triggers a reload, but items stored before it
   * stay cached.
   */
  public final void updateItems(ItemModel[] items) {
    if (this.type == 0) {
      HashSet set = new HashSet();
      ArrayList list = ((ItemListModel) target).pendingIds;
      SparseIntArray arr = ((ItemListModel) target).positionById;
      list.clear();
      for (int i = 0; i < items.length; i++) {
        ItemModel item = items[i];
        int j = item.itemId;
        ((ItemListModel) target).itemCache.put(j, items[i]);
        int k = arr.get(j, -1);
        if (k == -1) {
          ((ItemListModel) target).reload();
          return;
        } else {
          set.add(k);
        }
      }
      Iterator iter = list.iterator();
      while (iter.hasNext()) {
        Object obj = iter.next();
        int id = arr.get(((Integer) obj), -1);
        if (id != -1) {
          set.add(id);
        }
      }
      list.clear();
      ArrayList list2 = new ArrayList(set);
      Collections.sort(list2);
      ((ItemListModel) target).beginUpdate();
      ListUtils.toIntArray(list2);
      ((ItemListModel) target).notifyItemsChanged();
      ((ItemListModel) target).endUpdate();
    }
  }

  public final void refreshItems(ItemModel[] items) {}

  /**
   * order holds ids that must each have a position, or the model reloads. The model then takes
   * targets itself as its new itemIds, not a copy, so later changes the caller makes to that list
   * show up in the model.
   */
  public final void reorderItems(ArrayList targets, ArrayList order, int head) {
    if (this.type == 0) {
      ArrayList orderList = new ArrayList();
      if (head == 0) {
        ((ItemListModel) target).itemIds.size();
      } else if (order.isEmpty()) {
        // With a non-zero head and an empty order, the message is only logged. Processing goes on
        // and targets still replaces itemIds.
        Object[] arr = new Object[0];
        ((ItemListModel) target).logger.log(
            "Received a Queue Reordered message with an empty reordered items IDs list.", arr);
      } else {
        SparseIntArray list = ((ItemListModel) target).positionById;
        if (list.get(head, -1) == -1) {
          list.get(((Integer) order.get(0)), -1);
        }
      }
      Iterator iter = order.iterator();
      while (iter.hasNext()) {
        int obj = (int) iter.next();
        int k = ((ItemListModel) target).positionById.get(obj, -1);
        if (k == -1) {
          ((ItemListModel) target).reload();
          return;
        }
        orderList.add(k);
      }
      ((ItemListModel) target).beginUpdate();
      ((ItemListModel) target).itemIds = targets;
      ((ItemListModel) target).rebuildPositions();
      // Any registered callback fails the cast to the expected listener type
      Set callbacks = ((ItemListModel) target).callbacks;
      synchronized (callbacks) {
        Iterator iterator = callbacks.iterator();
        if (iterator.hasNext()) {
          if (iterator.next() == null) {
            throw null;
          }
          throw new ClassCastException();
        }
      }
      ((ItemListModel) target).endUpdate();
    }
  }

  public final void ignoreReorder(ArrayList items, ArrayList positions, int src) {}

  public final void onStart() {}

  public final void onResume() {}

  public final void onPause() {}

  public final void onStop() {}

  /**
   * Runs only with type 1 and an active session. It copies the arguments into a LogEntry, wraps it
   * in a PendingEntry stamped with the log's current state and appends it. Without a session the
   * event is dropped.
   */
  public final void logEvent(String name, long time, int level, long prevOrder, long order) {
    if (this.type == 1) {
      Session2 session = ((ChangeHost) target).session;
      if (session != null) {
        SessionLog log = session.controller.getSessionLog();
        LogEntry entry = new LogEntry(name);
        entry.time = time;
        entry.level = level;
        entry.prevOrder = prevOrder;
        entry.order = order;
        PendingEntry pending = new PendingEntry(entry);
        pending.state = log.state;
        log.entries.add(pending);
      }
    }
  }
}
