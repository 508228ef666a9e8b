package com.atlassian.android.common.model.utils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.NoSuchElementException;

import org.joda.time.DateTime;

/**
 * A list counts as expired when any element has expired or when it holds no elements.
 */
public class ExpirableList<T extends Expirable> extends ArrayList<T> implements Expirable {

    // Creates an empty list with an initial capacity of ten
    public ExpirableList() {
        super();
    }

    // Creates an empty list with the specified initial capacity
    public ExpirableList(int initialCapacity) {
        super(initialCapacity);
    }

    // Creates a list initialized with the elements of the specified collection
    public ExpirableList(Collection<? extends T> c) {
        super(c);
    }

    /**
     * Build an {@link ExpirableList} of size 1 containing the passed object
     */
    public static <T extends Expirable> ExpirableList<T> singletonList(T item) {
        // The returned list reports size 1 and keeps its element in its own field as well as
        // in the inherited ArrayList storage.
        return new SingletonExpirableList<T>(item);
    }

    /**
     * Build an empty {@link ExpirableList}
     */
    public static <T extends Expirable> ExpirableList<T> emptyList() {
        return new EmptyExpirableList();
    }

    @Override
    public boolean expiredAt(DateTime moment) {
        // Stops at the first expired element.
        for (T element : this) {
            if (element.expiredAt(moment)) {
                return true;
            }
        }

        // An empty list means an expired state
        return isEmpty();
    }

    /**
     * Single-element list. See {@link ExpirableList}
     */
    private static final class SingletonExpirableList<T extends Expirable> extends ExpirableList<T> {

        private final T element;

        SingletonExpirableList(T element) {
            this.element = element;
            super.add(element);
        }

        @Override
        public boolean contains(Object obj) {
            return (element == null ? obj == null : element.equals(obj));
        }

        @Override
        public T get(int index) {
            if (index != 0)
                throw new IndexOutOfBoundsException();
            return element;
        }

        @Override
        public int hashCode() {
            // Mixes the inherited list hash with the element hash, matching equals below, which
            // compares both.
            return super.hashCode() * 31 + element.hashCode();
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj)
                return true;
            if (obj == null || getClass() != obj.getClass())
                return false;
            if (!super.equals(obj))
                return false;
            SingletonExpirableList<?> other = (SingletonExpirableList<?>) obj;
            return element == null ? other.element == null : element.equals(other.element);
        }

        @Override
        public Iterator<T> iterator() {
            return new Iterator<T>() {

                private int currentIndex = 0;

                @Override
                public boolean hasNext() {
                    // True only before the first call to next, so the element is yielded once.
                    return currentIndex == 0;
                }

                @Override
                public T next() {
                    currentIndex++;
                    return element;
                }

                @Override
                public void remove() {
                    throw new UnsupportedOperationException();
                }
            };
        }

        @Override
        public boolean isEmpty() {
            return false;
        }

        @Override
        public int size() {
            return 1;
        }
    }

    /**
     * Empty list. See {@link ExpirableList}
     */
    private static final class EmptyExpirableList extends ExpirableList {

        /**
         * Stateless, so one instance is shared by every empty list.
         */
        private static final Iterator<?> EMPTY_ITERATOR = new Iterator<Object>() {
            public boolean hasNext() {
                return false;
            }

            public Object next() {
                throw new NoSuchElementException();
            }

            public void remove() {
                throw new IllegalStateException();
            }
        };

        public boolean contains(Object obj) {
            return false;
        }

        public int size() {
            return 0;
        }

        public Object get(int index) {
            throw new IndexOutOfBoundsException();
        }

        public Iterator iterator() {
            return EMPTY_ITERATOR;
        }

        /**
         * Resolves to an empty ExpirableList on deserialization
         */
        private Object readResolve(){
            // A deserialized instance stays an empty ExpirableList.
            return new EmptyExpirableList();
        }
    }
}
