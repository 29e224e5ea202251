package com.solnoza.ccvexchange.holders;

import java.util.ArrayList;
import java.util.List;

/**
 * Base for the state holders: keeps the registered observers of type T. Subclasses walk the list
 * to push their state changes.
 */
public abstract class CCVBaseHolder<T> {

    /**
     * Never null, so subclasses can iterate it without checking.
     */
    protected final List<T> observers = new ArrayList<>();

    /**
     * An observer that is already registered is not added again, so it is notified once per change.
     */
    public void addObserver(T observer) {
        // Membership uses equals, so an observer equal to one already registered is also skipped.
        if (!observers.contains(observer)) {
            observers.add(observer);
        }
    }

    public void removeObserver(T observer) {
        // Removing an observer that was never added does nothing; removing one during a for-each
        // walk over observers throws ConcurrentModificationException.
        observers.remove(observer);
    }
}
