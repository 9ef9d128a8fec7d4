/*
 * Defines a generic sequence type whose content cannot be changed through it, plus two growable
 * builders that assemble one. A Texture keeps its elements in Cord, an unmodifiable view of a
 * list. Most query, search, statistics and transformation methods pass Cord to static helpers in
 * Libretto, Mathx and Legacy, then wrap any list they get back in a new Texture. Chains of
 * overloads fill in defaults, such as the current size as insert position, Revr false,
 * Integer.MAX_VALUE as a count and natural order with nulls first, before reaching the one method
 * that does the work. Builder changes its own list in place through attach and clear and produces
 * a Texture through toTexture, while Buffer runs the same calls synchronized on a synchronized
 * list.
 */
package jalledor;

import java.io.Serializable;
import java.lang.reflect.Array;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.SortedMap;
import java.util.SortedSet;
import java.util.function.BiConsumer;
import java.util.function.BiFunction;
import java.util.function.BinaryOperator;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.function.Supplier;

import talmetec.Legacy;
import talmetec.Mathx;

/**
 * Holds a sequence that cannot be altered through this object; every method that changes content
 * builds and returns a new Texture and leaves this one as it was. equals, equal, compare and
 * similare first require both sides to have exactly the same runtime class, so a subclass instance
 * never matches a plain Texture.
 */
public class Texture<T> implements Iterable<T>, Serializable {

    /**
     * Unmodifiable view set once in the protected List constructor. Such a view reflects its
     * backing list, so a list handed to that constructor must not be changed afterwards. Nested
     * classes and subclasses read this field directly.
     */
    protected final List<T> Cord;
    private static final long serialVersionUID = 1;

    /**
     * Growable counterpart to Texture: attach inserts and clear removes in place, each returning
     * this so calls can be chained, and toTexture hands out the result. Its methods are not
     * synchronized; Buffer is the variant that is.
     */
    public static class Builder<T> implements Serializable {

        /**
         * Modifiable list, or its synchronized wrapper in a Buffer, that every attach and clear
         * changes in place; being final, a builder always works on the same list object.
         */
        protected final List<T> Cord;
        private static final long serialVersionUID = 1;

        /**
         * Default Capc of 32, used by the no-argument constructors of both Builder and Buffer.
         */
        protected static final int DeflCapc = 0x20;

        public Builder() {
            this(DeflCapc);
        }

        /**
         * Capc goes to Legacy.instList, and the list is left unsynchronized.
         */
        public Builder(int Capc) {
            this(Capc, false);
        }

        /**
         * Synched wraps the list in Collections.synchronizedList so that each single list call
         * locks the wrapper; Buffer passes true, the public Builder constructors pass false.
         */
        protected Builder(int Capc, boolean Synched) {
            List<T> Cord = Legacy.instList(Capc);
            this.Cord = (Synched ? Collections.synchronizedList(Cord) : Cord);
        }

        /**
         * Returns a fresh, empty Builder with the default Capc; Buffer overrides it to return a
         * Buffer instead.
         */
        protected Builder<T> create() {
            return new Builder();
        }

        @Override
        public int hashCode() {
            // List.hashCode over the elements, which agrees with equals comparing the lists.
            return Cord.hashCode();
        }

        @Override
        public boolean equals(Object Enty) {
            // Requires the exact same runtime class, so a Builder and a Buffer holding the same
            // elements are not equal; contents are compared with List.equals.
            if (this != Enty) {
                return (Enty != null && Enty.getClass() == getClass() ? Cord.equals(((Builder) Enty).Cord) : false);
            } else return true;
        }

        @Override
        public String toString() {
            // Renders the current content through the same private convert that Texture.toString
            // uses, so both print alike.
            return Texture.convert(Cord);
        }

        public int extent() {
            return Cord.size();
        }

        public boolean isEmpty() {
            return Cord.isEmpty();
        }

        public Builder<T> clear() {
            Cord.clear();
            return this;
        }

        /**
         * Removes everything from X to the end; X equal to the size removes nothing.
         */
        public Builder<T> clear(int X) {
            return clear(X, Cord.size());
        }

        public Builder<T> clear(int X, int Y) {
            // Rejects X < 0, X > Y or Y > size with IndexOutOfBoundsException before the sublist
            // is built. Clearing the sublist removes the range [X, Y) from Cord itself, so [a, b,
            // c, d] with X = 1 and Y = 3 becomes [a, d].
            Objects.checkFromToIndex(X, Y, Cord.size());
            Cord.subList(X, Y).clear();
            return this;
        }

        /**
         * Appends by passing the current size as the insert position.
         */
        public Builder<T> attach(Texture<? extends T> Text) {
            return attach(Cord.size(), Text);
        }

        /**
         * Text's list is inserted at X as it stands; a null Text throws NullPointerException with
         * NulledText before any index check.
         */
        public Builder<T> attach(int X, Texture<? extends T> Text) {
            if (Text != null) {
                return attachize(X, Text.Cord);
            } else throw new NullPointerException(Texture.NulledText);
        }

        public Builder<T> attach(Builder<? extends T> Bldr) {
            return attach(Cord.size(), Bldr);
        }

        public Builder<T> attach(int X, Builder<? extends T> Bldr) {
            if (Bldr != null) {
                // When Bldr is this builder, its content goes through toTexture first rather than
                // straight to addAll, because List.addAll leaves the outcome undefined when a list
                // is given itself while it is being changed.
                return Bldr != this ? attachize(X, Bldr.Cord) : attach(X, Bldr.toTexture());
            } else throw new NullPointerException("Nulled data");
        }

        public Builder<T> attach(T Item) {
            return attach(Cord.size(), Item);
        }

        public Builder<T> attach(int X, T Item) {
            // Wraps the item in a one-element set so it passes through the same index check and
            // insertion as a collection; a null Item is inserted as a null element.
            return attach(X, Collections.singleton(Item));
        }

        public Builder<T> attach(Collection<? extends T> Items) {
            return attach(Cord.size(), Items);
        }

        public Builder<T> attach(int X, Collection<? extends T> Items) {
            // A null Items is reported by attachize with its own message.
            return attachize(X, Items);
        }

        protected Builder<T> attachize(int X, Collection<? extends T> Items) {
            if (Items != null) {
                // Checks 0 <= X <= size, so X may equal the size to append; a position past the
                // end throws IndexOutOfBoundsException before anything is added.
                Objects.checkFromToIndex(0, X, Cord.size());
                // addAll shifts the element at X and all after it right by the number inserted:
                // [a, d] with X = 1 and Items [b, c] gives [a, b, c, d].
                Cord.addAll(X, Items);
                return this;
            } else throw new NullPointerException("Nulled collection");
        }

        /**
         * The raw new Texture over a List resolves to the protected List constructor, which wraps
         * the list from Legacy.instList in an unmodifiable view.
         */
        public Texture<T> toTexture() {
            return new Texture(Legacy.instList(Cord));
        }

    }

    /**
     * Builder whose list is a synchronized wrapper and whose public methods are each synchronized
     * on the Buffer, so a compound step such as the index check followed by addAll in attachize
     * runs under one lock. Each override calls the Builder version and narrows the returned this
     * to Buffer so chained calls keep the Buffer type.
     */
    public static class Buffer<T> extends Builder<T> {

        private static final long serialVersionUID = 1;

        public Buffer() {
            this(Builder.DeflCapc);
        }

        public Buffer(int Capc) {
            // Passing true makes Cord a synchronized list, so calls made straight on the list also
            // lock its wrapper.
            super(Capc, true);
        }

        @Override
        protected synchronized Buffer<T> create() {
            return new Buffer();
        }

        @Override
        public synchronized int hashCode() {
            return super.hashCode();
        }

        @Override
        public synchronized boolean equals(Object Enty) {
            return super.equals(Enty);
        }

        @Override
        public synchronized String toString() {
            return super.toString();
        }

        @Override
        public synchronized int extent() {
            return super.extent();
        }

        @Override
        public synchronized boolean isEmpty() {
            return super.isEmpty();
        }

        @Override
        public synchronized Buffer<T> clear() {
            // super returns this, which is a Buffer, so the cast only narrows the type used for
            // chaining; the same holds for every override below.
            return (Buffer) super.clear();
        }

        @Override
        public synchronized Buffer<T> clear(int X) {
            return (Buffer) super.clear(X);
        }

        @Override
        public synchronized Buffer<T> clear(int X, int Y) {
            return (Buffer) super.clear(X, Y);
        }

        @Override
        public synchronized Buffer<T> attach(Texture<? extends T> Text) {
            return (Buffer) super.attach(Text);
        }

        @Override
        public synchronized Buffer<T> attach(int X, Texture<? extends T> Text) {
            return (Buffer) super.attach(X, Text);
        }

        @Override
        public synchronized Buffer<T> attach(Builder<? extends T> Bldr) {
            return (Buffer) super.attach(Bldr);
        }

        @Override
        public synchronized Buffer<T> attach(int X, Builder<? extends T> Bldr) {
            return (Buffer) super.attach(X, Bldr);
        }

        @Override
        public synchronized Buffer<T> attach(T Item) {
            return (Buffer) super.attach(Item);
        }

        @Override
        public synchronized Buffer<T> attach(int X, T Item) {
            return (Buffer) super.attach(X, Item);
        }

        @Override
        public synchronized Buffer<T> attach(Collection<? extends T> Items) {
            return (Buffer) super.attach(Items);
        }

        @Override
        public synchronized Buffer<T> attach(int X, Collection<? extends T> Items) {
            return (Buffer) super.attach(X, Items);
        }

        @Override
        public synchronized Texture<T> toTexture() {
            return super.toTexture();
        }

    }

    /**
     * Shared instance returned by empty(); since no element can be added to or removed from it,
     * one object serves every element type.
     */
    private static final Texture<?> Empty = new Texture<>();
    private static final String TextPrfx = "[";
    private static final String TextInfx = ", ";
    private static final String TextSufx = "]";
    /**
     * Message used for every NullPointerException caused by a missing Texture argument.
     */
    private static final String NulledText = "Nulled Text(ure)/Script";

    public Texture() {
        this(Collections.emptyList());
    }

    public Texture(T Item) {
        // A null Item yields a one-element sequence holding null rather than an exception.
        this(Collections.singletonList(Item));
    }

    public Texture(Texture<? extends T> Text) {
        // A null Text is passed on as a null List, which the protected constructor rejects with
        // NullPointerException; otherwise the new instance wraps Text's own list without copying
        // it.
        this(Text != null ? Text.Cord : null);
    }

    @SafeVarargs
    public Texture(T... Items) {
        // The cast to raw Collection gives the conditional a Collection type, so a null array goes
        // to the Collection constructor; a bare null would not pick out a single constructor.
        this(Items != null ? Arrays.asList(Items) : (Collection) null);
    }

    public Texture(Collection<? extends T> Items) {
        this(Legacy.instList(Items));
    }

    /**
     * Every constructor ends here. The list is wrapped, not copied, in an unmodifiable view, so
     * any later change made to Lizt itself would show through this Texture.
     */
    protected Texture(List<? extends T> Lizt) {
        if (Lizt != null) {
            this.Cord = Collections.unmodifiableList(Lizt);
        } else throw new NullPointerException("Nulled data");
    }

    public Texture<T> add(T Item) {
        return add(Cord.size(), Item);
    }

    public Texture<T> add(int X, T Item) {
        // Wraps the item in a one-element Texture and inserts that block at X.
        return add(X, new Texture(Item));
    }

    public Texture<T> add(T Item, T... Items) {
        return add(Cord.size(), Item, Items);
    }

    public Texture<T> add(int X, T Item, T... Items) {
        // new Texture(Items) with an array argument resolves to the varargs constructor, so the
        // array's elements become one block placed after Item.
        return add(X, new Texture(Item), new Texture(Items));
    }

    public Texture<T> add(Texture<? extends T> Text) {
        return add(Cord.size(), Text);
    }

    public Texture<T> add(int X, Texture<? extends T> Text) {
        // Puts the empty Texture first and Text into a one-element list, so a null Text is caught
        // by the Rall step inside the private add and reported with NulledText.
        return add(X, Texture.empty(), Collections.singletonList(Text));
    }

    @SuppressWarnings("varargs")
    @SafeVarargs
    public final Texture<T> add(Texture<? extends T> Text, Texture<? extends T>... Texts) {
        return add(Cord.size(), Text, Texts);
    }

    @SuppressWarnings("varargs")
    @SafeVarargs
    public final Texture<T> add(int X, Texture<? extends T> Text, Texture<? extends T>... Texts) {
        // A null varargs array is refused here; null entries inside it are refused later by Rall.
        if (Texts != null) {
            return add(X, Text, Arrays.asList(Texts));
        } else throw new NullPointerException("Nulled data");
    }

    public Texture<T> add(Collection<? extends T> Items) {
        return add(Cord.size(), Items);
    }

    public Texture<T> add(int X, Collection<? extends T> Items) {
        return add(X, new Texture(Items));
    }

    /**
     * Every add overload ends here. Libretto.add receives this Texture's list, X, Text's list and
     * the Texts collection, with Rall to turn each Texts entry into its list; Rall throws
     * NullPointerException with NulledText for a null entry. The list that comes back is wrapped
     * in a new Texture.
     */
    private Texture<T> add(int X, Texture<? extends T> Text, Collection<? extends Texture<? extends T>> Texts) {
        if (Text != null && Texts != null) {
            Function<Texture<? extends T>, List<? extends T>> Rall =
                    (Tx) -> Objects.requireNonNull(Tx, Texture.NulledText).Cord;
            List<T> Lyzt = Libretto.add(Cord, X, Text.Cord, Texts, Rall);
            return new Texture(Lyzt);
        } else throw new NullPointerException("Nulled data");
    }

    public Texture<T> sub(int X, int N) {
        return sub(X, N, null);
    }

    /**
     * Libretto.sub is given null as its own fallback; a null result is turned into Default here,
     * so the shorter overloads, which pass null as Default, can return null to their caller.
     */
    public Texture<T> sub(int X, int N, Texture<T> Default) {
        List<T> Lyzt = Libretto.sub(Cord, X, N, null);
        return (Lyzt != null ? new Texture(Lyzt) : Default);
    }

    public Texture<T> sub(T Item) {
        return sub(Item, null);
    }

    public Texture<T> sub(T Item, Texture<T> Default) {
        // The single item is passed as a one-element list, so it takes the same list path through
        // Libretto.sub as a Texture argument would.
        List<T> Lyzt = Libretto.sub(Cord, Collections.singletonList(Item), null);
        return (Lyzt != null ? new Texture(Lyzt) : Default);
    }

    public Texture<T> sub(int X, T Item) {
        return sub(X, Item, null);
    }

    public Texture<T> sub(int X, T Item, Texture<T> Default) {
        List<T> Lyzt = Libretto.sub(Cord, X, Collections.singletonList(Item), null);
        return (Lyzt != null ? new Texture(Lyzt) : Default);
    }

    public Texture<T> sub(Texture<? extends T> Text) {
        return sub(Text, null);
    }

    /**
     * Text must not be null, but Default may be; a null Default just means a failed removal
     * returns null.
     */
    public Texture<T> sub(Texture<? extends T> Text, Texture<T> Default) {
        if (Text != null) {
            List<T> Lyzt = Libretto.sub(Cord, Text.Cord, null);
            return (Lyzt != null ? new Texture(Lyzt) : Default);
        } else throw new NullPointerException(Texture.NulledText);
    }

    public Texture<T> sub(int X, Texture<? extends T> Text) {
        return sub(X, Text, null);
    }

    public Texture<T> sub(int X, Texture<? extends T> Text, Texture<T> Default) {
        if (Text != null) {
            List<T> Lyzt = Libretto.sub(Cord, X, Text.Cord, null);
            return (Lyzt != null ? new Texture(Lyzt) : Default);
        } else throw new NullPointerException(Texture.NulledText);
    }

    public static <T> Texture<T> join(T Sepr, Collection<? extends Texture<? extends T>> Texts) {
        // Wraps the separator item in a one-element Texture and reuses the Texture form.
        return join(new Texture(Sepr), Texts);
    }

    /**
     * Each Texts entry is turned into its list by Rall, which throws NullPointerException with
     * NulledText for a null entry; Sepr's list goes to Libretto.join alongside them.
     */
    public static <T> Texture<T> join(Texture<? extends T> Sepr, Collection<? extends Texture<? extends T>> Texts) {
        if (Sepr != null) {
            Function<Texture<? extends T>, List<? extends T>> Rall =
                    (Tx) -> Objects.requireNonNull(Tx, Texture.NulledText).Cord;
            return new Texture(Libretto.join(Sepr.Cord, Texts, Rall));
        } else throw new NullPointerException(Texture.NulledText);
    }

    public static <T> Texture<T> join(T Sepr, Texture<? extends T> Text, int N) {
        return join(new Texture(Sepr), Text, N);
    }

    /**
     * Both Sepr and Text are required; N goes to Libretto.join unchanged.
     */
    public static <T> Texture<T> join(Texture<? extends T> Sepr, Texture<? extends T> Text, int N) {
        if (Sepr != null && Text != null) {
            return new Texture(Libretto.join(Sepr.Cord, Text.Cord, N));
        } else throw new NullPointerException(Texture.NulledText);
    }

    public static <T> Texture<T> mul(T Item, int M) {
        // Builds the repeated list through the single-item multiply, so a negative M throws
        // IllegalArgumentException.
        return new Texture(Texture.multiply(Item, M));
    }

    /**
     * Repeats the one item M times through Collections.nCopies: item x with M = 3 gives [x, x, x],
     * M = 0 gives an empty list, and a negative M throws IllegalArgumentException before nCopies
     * is reached.
     */
    protected static <T> List<T> multiply(T Item, int M) {
        if (M >= 0) {
            return Collections.nCopies(M, Item);
        } else throw new IllegalArgumentException("Invalid factor/number/mode");
    }

    public Texture<T> mul(int M) {
        // Of the two static mul methods, the one taking a Texture is picked as the more specific,
        // so the whole sequence is passed on rather than this Texture as a single element.
        return mul(this, M);
    }

    public static <T> Texture<T> mul(Texture<? extends T> Text, int M) {
        if (Text != null) {
            // Text.Cord is a List, so the List form of multiply is chosen and the work goes to
            // Libretto.mul; no check on M is made on this path before the call.
            return new Texture(Texture.multiply(Text.Cord, M));
        } else throw new NullPointerException(Texture.NulledText);
    }

    protected static <T> List<T> multiply(List<? extends T> Lizt, int M) {
        return Libretto.mul(Lizt, M);
    }

    public Texture<T> div(int M) {
        return div(M, null);
    }

    /**
     * Same fallback pattern as sub: a null from Libretto.div becomes Default, and the one-argument
     * form passes null.
     */
    public Texture<T> div(int M, Texture<T> Default) {
        List<T> Lyzt = Libretto.div(Cord, M, null);
        return (Lyzt != null ? new Texture(Lyzt) : Default);
    }

    public int div(Texture<? extends T> Text) {
        return div(Text, -1);
    }

    /**
     * A null Text is handed on as a null list; -1 is the fallback used by the one-argument form.
     */
    public int div(Texture<? extends T> Text, int Default) {
        return Libretto.div(Cord, (Text != null ? Text.Cord : null), Default);
    }

    public static <T> Texture<T> make(T Seed, Predicate<? super T> Cond, Function<? super T, ? extends T> Leap) {
        // Passes Function.identity() as Prod, so each produced element is the stepped value
        // itself.
        return Texture.make(Seed, Cond, Leap, Function.identity());
    }

    public static <T, U> Texture<T> make(U Seed, Predicate<? super U> Cond, Function<? super U, ? extends U> Leap,
            Function<? super U, ? extends T> Prod) {
        // Only Prod is checked here; Seed, Cond and Leap go to Libretto.make unchanged.
        if (Prod != null) {
            List<T> Lyzt = Libretto.make(Seed, Cond, Leap, Prod);
            return new Texture(Lyzt);
        } else throw new NullPointerException("Nulled function");
    }

    public static <T> Texture<T> empty() {
        // Unchecked cast of the shared empty instance; since nothing can be added to it, no
        // element of the wrong type can ever appear in it.
        return (Texture) Texture.Empty;
    }

    @Override
    public int hashCode() {
        // The hash comes from Legacy.hashCode while equals uses Libretto.equal; a change to either
        // must keep equal Textures hashing alike, since Textures serve as map keys in tally and
        // index.
        return Legacy.hashCode(Cord);
    }

    @Override
    public boolean equals(Object Enty) {
        if (this != Enty) {
            // Exact class match is required, so a Texture and a subclass instance are never equal,
            // even with the same elements.
            if (Enty != null && Enty.getClass() == getClass()) {
                Texture<?> Text = (Texture) Enty;
                return Libretto.equal(Cord, Text.Cord, Objects::equals);
            } else return false;
        } else return true;
    }

    @Override
    public String toString() {
        return Texture.convert(Cord);
    }

    public String $() {
        return toString();
    }

    @Override
    public Iterator<T> iterator() {
        // The iterator comes from the unmodifiable view, so remove, set and add on it throw
        // UnsupportedOperationException.
        return Cord.listIterator();
    }

    public Iterator<T> iterator(int Indx) {
        // Indx may run from 0 through the size; any other value throws IndexOutOfBoundsException.
        return Cord.listIterator(Indx);
    }

    public boolean equals(Texture<? extends T> Text, Legacy.Equator<? super T> Equa) {
        // Instance form of equal, with this as the first Texture.
        return Texture.equal(this, Text, Equa);
    }

    public static <T> boolean equal(Texture<? extends T> Text1, Texture<? extends T> Text2, Legacy.Equator<? super T> Equa) {
        if (Equa != null) {
            // Equr compares the lists with Equa only when both Textures have the same class and
            // answers false otherwise; Libretto.equate receives the two Textures together with
            // Equr.
            Legacy.Equator<Texture<? extends T>> Equr =
                    (Tx1, Tx2) -> (Tx1.getClass() == Tx2.getClass() && Libretto.equal(Tx1.Cord, Tx2.Cord, Equa));
            return Libretto.equate(Text1, Text2, Equr);
        } else throw new NullPointerException("Nulled function");
    }

    public int compareTo(Texture<? extends T> Text) {
        return compareTo(Text, false);
    }

    public int compareTo(Texture<? extends T> Text, boolean Revr) {
        // Integer.MIN_VALUE is the default returned when the two Textures differ in class.
        return compareTo(Text, Integer.MIN_VALUE, Revr);
    }

    public int compareTo(Texture<? extends T> Text, int Default) {
        return compareTo(Text, Default, false);
    }

    public int compareTo(Texture<? extends T> Text, int Default, boolean Revr) {
        // With no comparator given, natural order with nulls first is used.
        return compareTo(Text, retComparator(), Default, Revr);
    }

    public int compareTo(Texture<? extends T> Text, Comparator<? super T> Comp) {
        return compareTo(Text, Comp, false);
    }

    public int compareTo(Texture<? extends T> Text, Comparator<? super T> Comp, boolean Revr) {
        return compareTo(Text, Comp, Integer.MIN_VALUE, Revr);
    }

    public int compareTo(Texture<? extends T> Text, Comparator<? super T> Comp, int Default) {
        return compareTo(Text, Comp, Default, false);
    }

    public int compareTo(Texture<? extends T> Text, Comparator<? super T> Comp, int Default, boolean Revr) {
        return Texture.compare(this, Text, Comp, Default, Revr);
    }

    public static <T> int compare(Texture<? extends T> Text1, Texture<? extends T> Text2, Comparator<? super T> Comp,
            int Default, boolean Revr) {
        // Turns the fixed Default into a function that ignores both Textures.
        return Texture.compare(Text1, Text2, Comp, (Tx1, Tx2) -> Default, Revr);
    }

    public static <T> int compare(Texture<? extends T> Text1, Texture<? extends T> Text2, Comparator<? super T> Comp,
            BiFunction<? super Texture<? extends T>, ? super Texture<? extends T>, Integer> Defunc, boolean Revr) {
        if (Comp != null && Defunc != null) {
            // Same-class pairs are ordered by Libretto.compare on their lists with Comp and Revr;
            // pairs of different classes get Defunc's answer, which through the int overloads is a
            // constant such as Integer.MIN_VALUE.
            Comparator<Texture<? extends T>> Cmpr =
                    (Tx1, Tx2) -> (Tx1.getClass() == Tx2.getClass() ? Libretto.compare(Tx1.Cord, Tx2.Cord, Comp, Revr)
                            : Defunc.apply(Tx1, Tx2));
            return Libretto.comparate(Text1, Text2, Cmpr);
        } else throw new NullPointerException("Nulled function");
    }

    public double similares(Texture<? extends T> Text, Legacy.Similitude Simi) {
        return similares(Text, Simi, false);
    }

    public double similares(Texture<? extends T> Text, Legacy.Similitude Simi, int Ngram) {
        return similares(Text, Simi, Ngram, false);
    }

    public double similares(Texture<? extends T> Text, Legacy.Similitude Simi, boolean Multi) {
        // Ngram defaults to 1; the two-argument form also sets Multi to false.
        return similares(Text, Simi, 1, Multi);
    }

    public double similares(Texture<? extends T> Text, Legacy.Similitude Simi, int Ngram, boolean Multi) {
        return Texture.similare(this, Text, Simi, Ngram, Multi);
    }

    public static <T> double similare(Texture<? extends T> Text1, Texture<? extends T> Text2, Legacy.Similitude Simi,
            int Ngram, boolean Multi) {
        if (Simi != null) {
            // Textures of different classes score 0.0 without reaching Libretto.similare.
            Legacy.Similator<Texture<? extends T>> Smlt =
                    (Tx1, Tx2) -> (Tx1.getClass() == Tx2.getClass() ? Libretto.similare(Tx1.Cord, Tx2.Cord, Simi, Ngram, Multi)
                            : 0.0);
            return Libretto.similate(Text1, Text2, Smlt);
        } else throw new NullPointerException("Nulled mode");
    }

    public double similarity(Texture<? extends T> Text, Legacy.Similitude Simi) {
        if (Text != null) {
            // Only Text is checked here; both lists and Simi go to Mathx.similarity. distance
            // below follows the same pattern with Mathx.distance.
            return Mathx.similarity(Cord, Text.Cord, Simi);
        } else throw new NullPointerException(Texture.NulledText);
    }

    public int distance(Texture<? extends T> Text, Legacy.Distance Dist) {
        if (Text != null) {
            return Mathx.distance(Cord, Text.Cord, Dist);
        } else throw new NullPointerException(Texture.NulledText);
    }

    public Comparator<T> retComparator() {
        return retComparator(false);
    }

    @SuppressWarnings({"unchecked"})
    public Comparator<T> retComparator(boolean Desc) {
        // Casts each element to Comparable, so comparing elements that are not Comparable throws
        // ClassCastException.
        Comparator<T> Comp = (It1, It2) -> ((Comparable) It1).compareTo(It2);
        // nullsFirst deals with nulls before Comp is reached; reversing the combined comparator
        // also moves nulls to the end, so [3, null, 1] sorts to [null, 1, 3] ascending and to [3,
        // 1, null] descending.
        Comparator<T> Cmpr = Comparator.nullsFirst(Comp);
        return (Desc ? Cmpr.reversed() : Cmpr);
    }

    public int extent() {
        return Cord.size();
    }

    public boolean isEmpty() {
        return Cord.isEmpty();
    }

    public boolean isConsistent() {
        // An empty sequence counts as consistent; otherwise every element is tested against a set
        // holding only the first element.
        return (Cord.isEmpty() || isConsistent(Cord.get(0)));
    }

    public boolean isConsistent(T Item) {
        return isConsistent(Collections.singletonList(Item));
    }

    public boolean isConsistent(Collection<? extends T> Items) {
        // Zet::contains is applied to every element through verify with Each true, the same test
        // verifyAll makes.
        Set<T> Zet = Legacy.instSet(Items);
        return verify(Zet::contains, true);
    }

    public boolean isRecurrent() {
        // Proper is true and the list transform only wraps each result; the answer is just whether
        // any recurrence is found.
        return !recurrences(Cord, Collections::unmodifiableList, true).isEmpty();
    }

    public boolean isUniform() {
        return Mathx.isUniform(Cord);
    }

    public boolean isUniform(int N) {
        return Mathx.isUniform(Cord, N);
    }

    public boolean verifyAll(Predicate<? super T> Pred) {
        return verify(Pred, true);
    }

    public boolean verifyAny(Predicate<? super T> Pred) {
        return verify(Pred, false);
    }

    /**
     * Each true demands that every element pass, as verifyAll uses it; verifyAny passes false.
     */
    public boolean verify(Predicate<? super T> Pred, boolean Each) {
        return Mathx.verify(Cord, Pred, Each);
    }

    public boolean isReverse() {
        return Libretto.isReverse(Cord);
    }

    public boolean isReverse(Texture<? extends T> Text) {
        return Libretto.isReverse(Cord, (Text != null ? Text.Cord : null));
    }

    public boolean isRotated(Texture<? extends T> Text) {
        // M defaults to 0 and N to the size of this sequence.
        return isRotated(Text, 0, Cord.size());
    }

    public boolean isRotated(Texture<? extends T> Text, int N) {
        // M and N are both set to N.
        return isRotated(Text, N, N);
    }

    public boolean isRotated(Texture<? extends T> Text, int M, int N) {
        return Libretto.isRotated(Cord, (Text != null ? Text.Cord : null), M, N);
    }

    public boolean isSwapped(Texture<? extends T> Text) {
        // -1 is passed for N1, N2 and N, which reach Libretto.isSwapped as M1 = N1 = -1, M2 = N2 =
        // -1 and M = N = -1.
        return isSwapped(Text, -1, -1, -1);
    }

    public boolean isSwapped(Texture<? extends T> Text, int N1, int N2, int N) {
        // Each single bound is doubled into a lower and an upper bound equal to it.
        return isSwapped(Text, N1, N1, N2, N2, N, N);
    }

    public boolean isSwapped(Texture<? extends T> Text, int M1, int N1, int M2, int N2, int M, int N) {
        return Libretto.isSwapped(Cord, (Text != null ? Text.Cord : null), M1, N1, M2, N2, M, N);
    }

    public boolean isShuffled(Texture<? extends T> Text) {
        // -1 as N, which goes on as both M and N.
        return isShuffled(Text, -1);
    }

    public boolean isShuffled(Texture<? extends T> Text, int N) {
        return isShuffled(Text, N, N);
    }

    public boolean isShuffled(Texture<? extends T> Text, int M, int N) {
        return Libretto.isShuffled(Cord, (Text != null ? Text.Cord : null), M, N);
    }

    public boolean isSorted() {
        return isSorted(false);
    }

    public boolean isSorted(boolean Desc) {
        // Natural order with nulls first, reversed when Desc is true; the comparator form passes
        // Comp to Libretto.isSorted as given.
        return isSorted(retComparator(Desc));
    }

    public boolean isSorted(Comparator<? super T> Comp) {
        return Libretto.isSorted(Cord, Comp);
    }

    public boolean disjoint(Texture<? extends T> Text) {
        if (Text != null) {
            // Collections.disjoint is true when no element of one list equals an element of the
            // other, so two empty Textures are disjoint.
            return Collections.disjoint(Cord, Text.Cord);
        } else throw new NullPointerException(Texture.NulledText);
    }

    public boolean includes(Texture<? extends T> Text) {
        return includes(Text, false);
    }

    public boolean includes(Texture<? extends T> Text, boolean Proper) {
        // A null Text is handed on as a null list; Proper defaults to false in the one-argument
        // form.
        return Libretto.includes(Cord, (Text != null ? Text.Cord : null), Proper);
    }

    public boolean isBounded(Texture<? extends T> Text) {
        return isBounded(Text, false);
    }

    /**
     * Tests whether Text forms the start of this sequence, or its end when Revr is true, by
     * comparing Text's list with the sublist of the same length at that end.
     */
    public boolean isBounded(Texture<? extends T> Text, boolean Revr) {
        if (Text != null) {
            List<? extends T> Lizt = Cord, Part = Text.Cord;
            int L = Lizt.size(), M = Part.size();
            int X, Y;
            // For the end, the window starts M from the end: with [a, b, c, d] and Text [c, d], X
            // = 2 and Y = 4.
            if (Revr) {
                X = L - M;
                Y = L;
            } else {
                X = 0;
                Y = M;
            }
            // The bounds are tested before subList is called, so a Text longer than this sequence
            // gives false instead of IndexOutOfBoundsException; an empty Text matches either end.
            return (X >= 0 && Y <= L && Part.equals(Lizt.subList(X, Y)));
        } else throw new NullPointerException(Texture.NulledText);
    }

    public boolean isBounded(Texture<? extends T> Text1, Texture<? extends T> Text2) {
        return isBounded(Text1, Text2, false);
    }

    /**
     * Text1 must open and Text2 must close this sequence. Unless Overlap is true their lengths may
     * not add up to more than this one's, so [a, b, a] with Text1 [a, b] and Text2 [b, a] gives
     * false because 4 > 3, and true once Overlap allows them to share an element.
     */
    public boolean isBounded(Texture<? extends T> Text1, Texture<? extends T> Text2, boolean Overlap) {
        if (Text1 != null && Text2 != null) {
            return (Overlap || Text1.Cord.size() + Text2.Cord.size() <= Cord.size())
                    && isBounded(Text1, false) && isBounded(Text2, true);
        } else throw new NullPointerException(Texture.NulledText);
    }

    /**
     * Counts by taking the full list of match positions from search with no cap on the count.
     */
    public int count(T Item) {
        return search(Item).size();
    }

    public int count(Texture<? extends T> Text) {
        return search(Text).size();
    }

    public T max() {
        // Uses the ascending natural comparator with nulls first, as min and minmax also do.
        return max(retComparator(false));
    }

    public T max(Comparator<? super T> Comp) {
        return Mathx.max(Cord, Comp);
    }

    public T min() {
        return min(retComparator(false));
    }

    public T min(Comparator<? super T> Comp) {
        return Mathx.min(Cord, Comp);
    }

    public SortedSet<T> minmax() {
        return minmax(retComparator(false));
    }

    public SortedSet<T> minmax(Comparator<? super T> Comp) {
        return Mathx.minmax(Cord, Comp);
    }

    public T mode() {
        return Mathx.mode(Cord);
    }

    public Set<T> modes() {
        return Mathx.modes(Cord);
    }

    public T median(boolean Revr) {
        // Returns a T from quantile at 0.5 with the natural comparator, unlike median(), which
        // goes through the Number form and retAverage.
        return quantile(0.5, Revr);
    }

    public T median(Comparator<? super T> Comp) {
        return quantile(Comp, 0.5);
    }

    public T median(Comparator<? super T> Comp, boolean Revr) {
        return quantile(Comp, 0.5, Revr);
    }

    public SortedSet<T> medians() {
        return quantiles(0.5);
    }

    public SortedSet<T> medians(Comparator<? super T> Comp) {
        return quantiles(Comp, 0.5);
    }

    @SuppressWarnings("unchecked")
    public <R extends Number> R median() {
        // Goes through quantile(double), whose averaging function casts elements to Number; the
        // result is cast to whatever Number type the caller expects, so a mismatch throws
        // ClassCastException at the call site.
        return (R) quantile(0.5);
    }

    @SuppressWarnings("unchecked")
    public <R extends Number> R median(BiFunction<? super T, ? super T, ? extends R> Avrg) {
        return (R) quantile(0.5, Avrg);
    }

    @SuppressWarnings("unchecked")
    public <R extends Number> R median(Comparator<? super T> Comp, BiFunction<? super T, ? super T, ? extends R> Avrg) {
        return (R) quantile(Comp, 0.5, Avrg);
    }

    @SuppressWarnings("unchecked")
    public <R extends Number> R mean() {
        // Aggr adds an item's double value to a running Double and throws NullPointerException for
        // a null item; Avrg divides a Double by an Integer count. Starting from 0.0, Aggr on 1, 2
        // and 4 in turn gives 7.0, and Avrg on 7.0 and 3 gives about 2.33.
        BiFunction<Double, T, Double> Aggr = (Z, X) -> Z + ((Number) Objects.requireNonNull(X, "Nulled item")).doubleValue();
        BiFunction<Double, Integer, Double> Avrg = (Z, N) -> Z / N;
        // The result is a Double cast to R, so callers must receive it as Double or Number.
        return (R) mean((double) 0, Aggr, Avrg);
    }

    public <R extends Number> R mean(R Accu, BiFunction<? super R, ? super T, ? extends R> Aggr,
            BiFunction<? super R, ? super Integer, ? extends R> Avrg) {
        // Accu, Aggr and Avrg go to Mathx.mean unchanged.
        return Mathx.mean(Cord, Accu, Aggr, Avrg);
    }

    public T quantile(double P, boolean Revr) {
        // Uses the ascending natural comparator; Revr goes on to Mathx.quantile rather than being
        // turned into a descending comparator.
        return quantile(retComparator(false), P, Revr);
    }

    public T quantile(Comparator<? super T> Comp, double P) {
        return quantile(Comp, P, false);
    }

    public T quantile(Comparator<? super T> Comp, double P, boolean Revr) {
        return Mathx.quantile(Cord, Comp, P, Revr);
    }

    public SortedSet<T> quantiles(double P) {
        return quantiles(retComparator(false), P);
    }

    public SortedSet<T> quantiles(Comparator<? super T> Comp, double P) {
        return Mathx.quantiles(Cord, Comp, P);
    }

    @SuppressWarnings({"unchecked", "cast"})
    public <R extends Number> R quantile(double P) {
        // The cast lets retAverage, which is typed to Double, stand in for an averaging function
        // of any R.
        return quantile(P, (BiFunction<? super T, ? super T, ? extends R>) retAverage());
    }

    public <R extends Number> R quantile(double P, BiFunction<? super T, ? super T, ? extends R> Avrg) {
        return quantile(retComparator(false), P, Avrg);
    }

    public <R extends Number> R quantile(Comparator<? super T> Comp, double P,
            BiFunction<? super T, ? super T, ? extends R> Avrg) {
        return Mathx.quantile(Cord, Comp, P, Avrg);
    }

    @SuppressWarnings("unchecked")
    public <R extends Number> R diversity(Legacy.Diversity Divy) {
        // Mathx.diversity's value is boxed as Double before the cast, so R must be Double or
        // Number where the result is received.
        return (R) (Double) Mathx.diversity(Cord, Divy);
    }

    @SuppressWarnings({"unchecked", "cast"})
    public <R extends Number> R iqrange() {
        // Elements are ordered naturally, paired values are averaged as doubles by retAverage, and
        // the subtraction acts on those Double results.
        return (R) iqrange(Cord, retComparator(false), retAverage(), (X, Y) -> X - Y);
    }

    @SuppressWarnings("unchecked")
    protected static <T, R extends Number> R iqrange(Collection<? extends T> Items, Comparator<? super T> Comp,
            BiFunction<? super T, ? super T, ? extends R> Avrg, BiFunction<? super R, ? super R, ? extends R> Subt) {
        return Mathx.iqrange(Items, Comp, Avrg, Subt);
    }

    @SuppressWarnings({"unchecked", "cast"})
    public <R extends Number> R variance() {
        // Each element becomes a double, a null throwing NullPointerException; the remaining
        // functions are plain double arithmetic: 0.0 as zero, addition, subtraction, squaring and
        // division by an Integer count.
        return (R) Texture.variance(Cord, X -> ((Number) Objects.requireNonNull(X, "Nulled item")).doubleValue(),
                (double) 0, Double::sum, (X, Y) -> X - Y, X -> X * X, (X, N) -> X / N);
    }

    @SuppressWarnings("unchecked")
    protected static <T, R extends Number> R variance(Collection<? extends T> Items, Function<? super T, ? extends R> Trans,
            R Zero, BiFunction<? super R, ? super R, ? extends R> Addi, BiFunction<? super R, ? super R, ? extends R> Subt,
            Function<? super R, ? extends R> Squr, BiFunction<? super R, ? super Integer, ? extends R> Avrg) {
        return Mathx.variance(Items, Trans, Zero, Addi, Subt, Squr, Avrg);
    }

    @SuppressWarnings({"unchecked", "cast"})
    private BiFunction<T, T, Double> retAverage() {
        // Casts both items to Number, so non-numeric elements throw ClassCastException whenever a
        // quantile or iqrange needs an average.
        return (X, Y) -> Mathx.mean((Number) X, (Number) Y);
    }

    public boolean contains(T Item) {
        // True for any non-negative position returned by find.
        return find(Item) >= 0;
    }

    public boolean contains(Texture<? extends T> Text) {
        return find(Text) >= 0;
    }

    public int find(T Item) {
        return find(Item, false);
    }

    public int find(T Item, boolean Revr) {
        return Libretto.find(Cord, Item, Revr);
    }

    public int find(Texture<? extends T> Text) {
        return find(Text, false);
    }

    public int find(Texture<? extends T> Text, boolean Revr) {
        if (Text != null) {
            // A null Text throws here with its own message instead of reaching Libretto.find.
            return Libretto.find(Cord, Text.Cord, Revr);
        } else throw new NullPointerException("Nulled collection");
    }

    public List<Integer> search(T Item) {
        return search(Item, false);
    }

    public List<Integer> search(T Item, boolean Revr) {
        // Integer.MAX_VALUE as Count sets no practical limit on the number of positions returned.
        return search(Item, Integer.MAX_VALUE, Revr);
    }

    public List<Integer> search(T Item, int Count) {
        return search(Item, Count, false);
    }

    public List<Integer> search(T Item, int Count, boolean Revr) {
        return Libretto.search(Cord, Item, Count, Revr);
    }

    public List<Integer> search(Texture<? extends T> Text) {
        return search(Text, false);
    }

    public List<Integer> search(Texture<? extends T> Text, boolean Revr) {
        return search(Text, Integer.MAX_VALUE, Revr);
    }

    public List<Integer> search(Texture<? extends T> Text, int Count) {
        return search(Text, Count, false);
    }

    public List<Integer> search(Texture<? extends T> Text, int Count, boolean Revr) {
        // A null Text is handed on as a null list.
        return Libretto.search(Cord, (Text != null ? Text.Cord : null), Count, Revr);
    }

    /**
     * Count is a short, and a method call never narrows an int, not even a constant, so
     * split(item, 3) does not match this method and needs (short) 3.
     */
    public List<Texture<T>> split(T Item, short Count) {
        return split(Item, Count, false);
    }

    public List<Texture<T>> split(T Item, short Count, boolean Revr) {
        // Each piece from Libretto.split is wrapped in a new Texture through Legacy.instList.
        return Texture.split(Cord, Item, (Li) -> new Texture(Legacy.instList(Li)), Count, Revr);
    }

    protected static <T, R> List<R> split(List<? extends T> Lizt, T Item,
            Function<? super List<? extends T>, ? extends R> Trans, int Count, boolean Revr) {
        return Libretto.split(Lizt, Item, Trans, Count, Revr);
    }

    public List<Texture<T>> split(Texture<? extends T> Text) {
        return split(Text, false);
    }

    public List<Texture<T>> split(Texture<? extends T> Text, boolean Revr) {
        return split(Text, Integer.MAX_VALUE, Revr);
    }

    public List<Texture<T>> split(Texture<? extends T> Text, int Count) {
        return split(Text, Count, false);
    }

    public List<Texture<T>> split(Texture<? extends T> Text, int Count, boolean Revr) {
        Function<List<? extends T>, Texture<T>> Trns = (Li) -> new Texture(Legacy.instList(Li));
        // Unlike the item form, Count here is an int and a null Text is handed on as a null list.
        return Texture.split(Cord, (Text != null ? Text.Cord : null), Trns, Count, Revr);
    }

    protected static <T, R> List<R> split(List<? extends T> Lizt, List<? extends T> Split,
            Function<? super List<? extends T>, ? extends R> Trans, int Count, boolean Revr) {
        return Libretto.split(Lizt, Split, Trans, Count, Revr);
    }

    public List<Texture<T>> slice(short M) {
        // M is a short as well, so an int argument must be cast.
        return slice(M, false);
    }

    public List<Texture<T>> slice(short M, boolean Revr) {
        return Texture.slice(Cord, M, (Li) -> new Texture(Legacy.instList(Li)), Revr);
    }

    protected static <T, R> List<R> slice(List<? extends T> Lizt, int M,
            Function<? super List<? extends T>, ? extends R> Trans, boolean Revr) {
        return Libretto.slice(Lizt, M, Trans, Revr);
    }

    /**
     * Both arguments are checked here before Libretto.recurrences is called; Proper is passed
     * through unchanged.
     */
    protected static <T, R> List<R> recurrences(List<? extends T> Lizt,
            Function<? super List<? extends T>, ? extends R> Trans, boolean Proper) {
        if (Lizt != null) {
            if (Trans != null) {
                return Libretto.recurrences(Lizt, Trans, Proper);
            } else throw new NullPointerException("Nulled function");
        } else throw new NullPointerException("Nulled collection");
    }

    public T at(int X) {
        // checkIndex rejects X < 0 or X >= size with IndexOutOfBoundsException.
        X = Objects.checkIndex(X, Cord.size());
        return Cord.get(X);
    }

    public Texture<T> at(int X, T Item) {
        return new Texture(Texture.at(Cord, X, Item));
    }

    /**
     * Validates X against Lizt, sets that position in the list from Legacy.instList and returns
     * that list; Cord is an unmodifiable view, so the calling Texture keeps its old element.
     */
    protected static <T> List<T> at(List<? extends T> Lizt, int X, T Item) {
        if (Lizt != null) {
            X = Objects.checkIndex(X, Lizt.size());
            List<T> Lyzt = Legacy.instList(Lizt);
            Lyzt.set(X, Item);
            return Lyzt;
        } else throw new NullPointerException("Nulled collection");
    }

    public Texture<T> part(int X) {
        // Takes everything from X to the end.
        return part(X, Cord.size());
    }

    public Texture<T> part(int X, int Y) {
        return new Texture(Texture.part(Cord, X, Y));
    }

    /**
     * Checks 0 <= X <= Y <= size with IndexOutOfBoundsException on failure, then builds the result
     * from the sublist [X, Y).
     */
    protected static <T> List<T> part(List<? extends T> Lizt, int X, int Y) {
        if (Lizt != null) {
            Objects.checkFromToIndex(X, Y, Lizt.size());
            return Legacy.instList(Lizt.subList(X, Y));
        } else throw new NullPointerException("Nulled collection");
    }

    public Texture<T> part(int X, Texture<? extends T> Text) {
        return part(X, Cord.size(), Text);
    }

    public Texture<T> part(int X, int Y, Texture<? extends T> Text) {
        if (Text != null) {
            return new Texture(Texture.part(Cord, X, Y, Text.Cord));
        } else throw new NullPointerException(Texture.NulledText);
    }

    /**
     * Replaces the range [X, Y) with Lyst. For [a, b, c, d, e] with X = 1, Y = 3 and Lyst [x], N =
     * 5 - 2 + 1 = 4 and the result is [a, x, d, e].
     */
    protected static <T> List<T> part(List<? extends T> Lizt, int X, int Y, List<? extends T> Lyst) {
        if (Lizt != null && Lyst != null) {
            int L = Lizt.size();
            Objects.checkFromToIndex(X, Y, L);
            // Head before X, then the replacement, then the tail from Y
            int N = L - (Y - X) + Lyst.size();
            List<T> Lyzt = Legacy.instList(N);
            Lyzt.addAll(Lizt.subList(0, X));
            Lyzt.addAll(Lyst);
            Lyzt.addAll(Lizt.subList(Y, L));
            return Lyzt;
        } else throw new NullPointerException("Nulled collection");
    }

    public Texture<T> intro(int N) {
        // Keeps the first N elements; N above the size throws IndexOutOfBoundsException from the
        // range check in part.
        return part(0, N);
    }

    public Texture<T> intro(int N, Texture<? extends T> Text) {
        // Replaces the first N elements with Text.
        return part(0, N, Text);
    }

    public Texture<T> extro(int N) {
        // Starts N from the end, so for size 5 and N = 2 the result holds positions 3 and 4; N
        // above the size gives a negative start and an IndexOutOfBoundsException.
        return part(Cord.size() - N);
    }

    public Texture<T> extro(int N, Texture<? extends T> Text) {
        // Replaces the last N elements with Text.
        return part(Cord.size() - N, Text);
    }

    public Texture<T> reverse() {
        return new Texture(Texture.reverse(Cord));
    }

    protected static <T> List<T> reverse(List<? extends T> Lizt) {
        return Libretto.reverse(Lizt);
    }

    public Texture<T> rotate(int N) {
        // N goes to Libretto.rotate unchanged and the returned list becomes a new Texture.
        return new Texture(Texture.rotate(Cord, N));
    }

    protected static <T> List<T> rotate(List<? extends T> Lizt, int N) {
        return Libretto.rotate(Lizt, N);
    }

    public Texture<T> swap(int X1, int X2) {
        // Each index becomes a one-element range, so swap(0, 2) passes the ranges [0, 1) and [2,
        // 3) to the four-index form.
        return swap(X1, X1 + 1, X2, X2 + 1);
    }

    public Texture<T> swap(int X1, int Y1, int X2, int Y2) {
        return new Texture(Texture.swap(Cord, X1, Y1, X2, Y2));
    }

    protected static <T> List<T> swap(List<? extends T> Lizt, int X1, int Y1, int X2, int Y2) {
        return Libretto.swap(Lizt, X1, Y1, X2, Y2);
    }

    public Texture<T> shuffle() {
        return new Texture(Texture.shuffle(Cord));
    }

    protected static <T> List<T> shuffle(List<? extends T> Lizt) {
        if (Lizt != null) {
            List<T> Lyzt = Legacy.instList(Lizt);
            // Collections.shuffle with its default source of randomness, so repeated calls can
            // give different orders.
            Collections.shuffle(Lyzt);
            return Lyzt;
        } else throw new NullPointerException("Nulled collection");
    }

    public Texture<T> sort() {
        return sort(false);
    }

    public Texture<T> sort(boolean Desc) {
        return sort(retComparator(Desc));
    }

    public Texture<T> sort(Comparator<? super T> Comp) {
        return new Texture(Texture.sort(Cord, Comp));
    }

    /**
     * Both arguments are checked before the list from Legacy.instList is sorted with List.sort and
     * returned.
     */
    protected static <T> List<T> sort(List<? extends T> Lizt, Comparator<? super T> Comp) {
        if (Lizt != null) {
            if (Comp != null) {
                List<T> Lyzt = Legacy.instList(Lizt);
                Lyzt.sort(Comp);
                return Lyzt;
            } else throw new NullPointerException("Nulled function");
        } else throw new NullPointerException("Nulled collection");
    }

    public <R> Texture<R> map(Function<? super T, ? extends R> Trans) {
        return new Texture(Texture.map(Cord, Trans));
    }

    protected static <T, R> List<R> map(List<? extends T> Lizt, Function<? super T, ? extends R> Trans) {
        return Libretto.map(Lizt, Trans);
    }

    public <R> Texture<R> mapz(Function<? super T, ? extends Texture<? extends R>> Trans) {
        if (Trans != null) {
            // A null result from Trans throws NullPointerException with NulledText; otherwise that
            // Texture's list goes to Libretto.maps.
            Function<T, List<? extends R>> Trns = (It) -> Objects.requireNonNull(Trans.apply(It), Texture.NulledText).Cord;
            return new Texture(Texture.mapz(Cord, Trns));
        } else throw new NullPointerException("Nulled function");
    }

    protected static <T, R> List<R> mapz(List<? extends T> Lizt, Function<? super T, ? extends List<? extends R>> Trans) {
        return Libretto.maps(Lizt, Trans);
    }

    public T merge(BinaryOperator<T> Aggr) {
        return merge(Aggr, false);
    }

    public T merge(BinaryOperator<T> Aggr, boolean Revr) {
        return Libretto.merge(Cord, Aggr, Revr);
    }

    public T merge(T Accu, BinaryOperator<T> Aggr) {
        return merge(Accu, Aggr, false);
    }

    public T merge(T Accu, BinaryOperator<T> Aggr, boolean Revr) {
        // The cast picks the BiFunction overload; without it the call would resolve to this same
        // method, since BinaryOperator is the more specific type, and recurse without end.
        return merge(Accu, (BiFunction<T, T, T>) Aggr, Revr);
    }

    public <R> R merge(R Accu, BiConsumer<? super R, ? super T> Aggr) {
        return merge(Accu, Aggr, false);
    }

    public <R> R merge(R Accu, BiConsumer<? super R, ? super T> Aggr, boolean Revr) {
        return Libretto.merge(Cord, Accu, Aggr, Revr);
    }

    public <R> R merge(R Accu, BiFunction<? super R, ? super T, ? extends R> Aggr) {
        return merge(Accu, Aggr, false);
    }

    public <R> R merge(R Accu, BiFunction<? super R, ? super T, ? extends R> Aggr, boolean Revr) {
        return Libretto.merge(Cord, Accu, Aggr, Revr);
    }

    public Texture<T> replace(T Find, T Repl) {
        return replace(Find, Repl, false);
    }

    public Texture<T> replace(T Find, T Repl, boolean Revr) {
        // Integer.MAX_VALUE as Count sets no practical limit on the number of replacements.
        return replace(Find, Repl, Integer.MAX_VALUE, Revr);
    }

    public Texture<T> replace(T Find, T Repl, int Count) {
        return replace(Find, Repl, Count, false);
    }

    public Texture<T> replace(T Find, T Repl, int Count, boolean Revr) {
        return new Texture(Texture.replace(Cord, Find, Repl, Count, Revr));
    }

    protected static <T> List<T> replace(List<? extends T> Lizt, T Find, T Repl, int Count, boolean Revr) {
        return Libretto.replace(Lizt, Find, Repl, Count, Revr);
    }

    public Texture<T> replace(Texture<? extends T> Find, Texture<? extends T> Repl) {
        return replace(Find, Repl, false);
    }

    public Texture<T> replace(Texture<? extends T> Find, Texture<? extends T> Repl, boolean Revr) {
        return replace(Find, Repl, Integer.MAX_VALUE, Revr);
    }

    public Texture<T> replace(Texture<? extends T> Find, Texture<? extends T> Repl, int Count) {
        return replace(Find, Repl, Count, false);
    }

    public Texture<T> replace(Texture<? extends T> Find, Texture<? extends T> Repl, int Count, boolean Revr) {
        // A null Find or Repl is handed on as a null list.
        List<T> Lizt = Texture.replace(Cord, (Find != null ? Find.Cord : null), (Repl != null ? Repl.Cord : null), Count, Revr);
        return new Texture(Lizt);
    }

    protected static <T> List<T> replace(List<? extends T> Lizt, List<? extends T> Find, List<? extends T> Repl,
            int Count, boolean Revr) {
        return Libretto.replace(Lizt, Find, Repl, Count, Revr);
    }

    public Texture<T> filter(Predicate<? super T> Pred) {
        return filter(Pred, false);
    }

    public Texture<T> filter(Predicate<? super T> Pred, boolean Remv) {
        // Head and Rear default to false while Remv is passed on.
        return filter(Pred, false, false, Remv);
    }

    public Texture<T> filter(Predicate<? super T> Pred, boolean Head, boolean Rear) {
        return filter(Pred, Head, Rear, false);
    }

    public Texture<T> filter(Predicate<? super T> Pred, boolean Head, boolean Rear, boolean Remv) {
        return new Texture(Texture.filter(Cord, Pred, Head, Rear, Remv));
    }

    protected static <T> List<T> filter(List<? extends T> Lizt, Predicate<? super T> Pred, boolean Head, boolean Rear, boolean Remv) {
        return Libretto.filter(Lizt, Pred, Head, Rear, Remv);
    }

    public Texture<T> compact() {
        // Defaults are Min 2, Max Integer.MAX_VALUE and N 1.
        return compact(2, Integer.MAX_VALUE, 1);
    }

    @SuppressWarnings("unchecked")
    public Texture<T> compact(int Min, int Max, int N) {
        // The raw Predicate that is always true makes every element eligible.
        return compact((Predicate) It -> true, Min, Max, N);
    }

    public Texture<T> compact(Predicate<? super T> Cond) {
        return compact(Cond, 2, Integer.MAX_VALUE, 1);
    }

    public Texture<T> compact(Predicate<? super T> Cond, int Min, int Max, int N) {
        return new Texture(Texture.compact(Cord, Cond, Min, Max, N));
    }

    protected static <T> List<T> compact(List<? extends T> Lizt, Predicate<? super T> Cond, int Min, int Max, int N) {
        return Libretto.compact(Lizt, Cond, Min, Max, N);
    }

    public Texture<T> support() {
        return new Texture(Texture.support(Cord));
    }

    protected static <T> List<T> support(List<? extends T> Lizt) {
        if (Lizt != null) {
            // Passes the list through a set from Legacy.instSet, so each element that set
            // considers distinct appears once, in whatever order that set yields.
            return Legacy.instList(Legacy.instSet(Lizt));
        } else throw new NullPointerException("Nulled collection");
    }

    public Map<T, Integer> tally() {
        return Libretto.tally(Cord);
    }

    public <R> Map<R, Integer> tally(Function<? super T, ? extends R> Trans) {
        return Libretto.tally(Cord, Trans);
    }

    @SuppressWarnings("unchecked")
    public Map<Texture<T>, Integer> tally(short Ngram) {
        // N-grams become Texture keys, so the map depends on Texture's equals and hashCode.
        return tally(Cord, Ngram, (Li) -> new Texture(Legacy.instList(Li)));
    }

    public <R> Map<R, Integer> tally(short Ngram, Function<? super Texture<? extends T>, ? extends R> Trans) {
        if (Trans != null) {
            // Each n-gram list is wrapped in a Texture before Trans sees it.
            return tally(Cord, Ngram, (Li) -> Trans.apply(new Texture<T>(Legacy.instList(Li))));
        } else throw new NullPointerException("Nulled function");
    }

    protected static <T, R> Map<R, Integer> tally(List<? extends T> Lizt, int Ngram,
            Function<? super List<? extends T>, ? extends R> Trans) {
        return Libretto.tally(Lizt, Ngram, Trans);
    }

    public SortedMap<Integer, List<T>> chart() {
        return chart(false);
    }

    public SortedMap<Integer, List<T>> chart(boolean Desc) {
        return Libretto.chart(Cord, Desc);
    }

    @SuppressWarnings("unchecked")
    public SortedMap<Integer, List<Texture<T>>> chart(short Ngram) {
        return chart(Ngram, false);
    }

    public SortedMap<Integer, List<Texture<T>>> chart(short Ngram, boolean Desc) {
        return Texture.chart(Cord, Ngram, (Li) -> new Texture(Legacy.instList(Li)), Desc);
    }

    protected static <T, R> SortedMap<Integer, List<R>> chart(List<? extends T> Lizt, int Ngram,
            Function<? super List<? extends T>, ? extends R> Trans, boolean Desc) {
        return Libretto.chart(Lizt, Ngram, Trans, Desc);
    }

    public Map<T, List<Integer>> index() {
        return Libretto.index(Cord);
    }

    @SuppressWarnings("unchecked")
    public Map<Texture<T>, List<Integer>> index(short Ngram) {
        return index(Cord, Ngram, (Li) -> new Texture(Legacy.instList(Li)));
    }

    protected static <T, R> Map<R, List<Integer>> index(List<? extends T> Lizt, int Ngram,
            Function<? super List<? extends T>, ? extends R> Trans) {
        return Libretto.index(Lizt, Ngram, Trans);
    }

    public Texture<T> combine(Texture<? extends T> Text, BinaryOperator<T> Comb, T Default) {
        // The cast selects the BiFunction overload; without it this call would resolve back to
        // this method and recurse. The four-argument form below casts for the same reason.
        return combine(Text, (BiFunction<T, T, T>) Comb, Default);
    }

    public Texture<T> combine(Texture<? extends T> Text, BinaryOperator<T> Comb, T Default, boolean Revr) {
        return combine(Text, (BiFunction<T, T, T>) Comb, Default, Revr);
    }

    public <R> Texture<R> combine(Texture<? extends T> Text, BiFunction<? super T, ? super T, ? extends R> Comb, T Default) {
        return combine(Text, Comb, Default, false);
    }

    public <R> Texture<R> combine(Texture<? extends T> Text, BiFunction<? super T, ? super T, ? extends R> Comb,
            T Default, boolean Revr) {
        if (Text != null) {
            // Only Text is checked here; Comb, Default and Revr go to Libretto.combine unchanged.
            return new Texture(Texture.combine(Cord, Text.Cord, Comb, Default, Revr));
        } else throw new NullPointerException(Texture.NulledText);
    }

    protected static <T, R> List<R> combine(List<? extends T> Lizt1, List<? extends T> Lizt2,
            BiFunction<? super T, ? super T, ? extends R> Comb, T Default, boolean Revr) {
        return Libretto.combine(Lizt1, Lizt2, Comb, Default, Revr);
    }

    @SuppressWarnings("unchecked")
    public Texture<T> intersect(Texture<? extends T> Text) {
        // A null Text is handed on as a null list; unite, differ and sum below do the same.
        return new Texture(Texture.intersect(Cord, (Text != null ? Text.Cord : null)));
    }

    protected static <T> List<T> intersect(List<? extends T> Lizt1, List<? extends T> Lizt2) {
        return Libretto.intersect(Lizt1, Lizt2);
    }

    @SuppressWarnings("unchecked")
    public Texture<T> unite(Texture<? extends T> Text) {
        return new Texture(Texture.unite(Cord, (Text != null ? Text.Cord : null)));
    }

    protected static <T> List<T> unite(List<? extends T> Lizt1, List<? extends T> Lizt2) {
        return Libretto.unite(Lizt1, Lizt2);
    }

    @SuppressWarnings("unchecked")
    public Texture<T> differ(Texture<? extends T> Text) {
        return new Texture(Texture.differ(Cord, (Text != null ? Text.Cord : null)));
    }

    protected static <T> List<T> differ(List<? extends T> Lizt1, List<? extends T> Lizt2) {
        return Libretto.differ(Lizt1, Lizt2);
    }

    @SuppressWarnings("unchecked")
    public Texture<T> sum(Texture<? extends T> Text) {
        return new Texture(Texture.sum(Cord, (Text != null ? Text.Cord : null)));
    }

    protected static <T> List<T> sum(List<? extends T> Lizt1, List<? extends T> Lizt2) {
        return Libretto.sum(Lizt1, Lizt2);
    }

    /**
     * Adds every element of this sequence to the collection from Supp through addAll and returns
     * that collection; a null supplier or a null supplied collection throws NullPointerException.
     */
    private Collection<T> toColl(Supplier<? extends Collection<T>> Supp) {
        if (Supp != null) {
            Collection<T> Items = Supp.get();
            if (Items != null) {
                Items.addAll(Cord);
                return Items;
            } else throw new NullPointerException("Nulled collection");
        } else throw new NullPointerException("Nulled function");
    }

    public Set<T> toSet() {
        return toSet(Legacy::instSet);
    }

    @SuppressWarnings({"unchecked", "cast"})
    public Set<T> toSet(Supplier<? extends Set<T>> Supp) {
        // The unchecked cast holds because toColl returns the supplied collection itself, which
        // the supplier's type makes a Set.
        return (Set) toColl(Supp);
    }

    public List<T> toList() {
        return toList(Legacy::instList);
    }

    @SuppressWarnings({"unchecked", "cast"})
    public List<T> toList(Supplier<? extends List<T>> Supp) {
        return (List) toColl(Supp);
    }

    public T[] toArray(Class<T> Clazz) {
        if (Clazz != null) {
            // The array is made exactly the size of the sequence, so List.toArray fills it and
            // returns that same array; a primitive Clazz would make a primitive array and fail the
            // cast to T[].
            return toArray((T[]) Array.newInstance(Clazz, Cord.size()));
        } else throw new NullPointerException("Nulled data");
    }

    public T[] toArray(T[] Arry) {
        if (Arry != null) {
            // List.toArray fills Arry if it is long enough and sets the slot after the last
            // element to null when it is longer; a shorter array is replaced by a new one of the
            // same component type.
            return Cord.toArray(Arry);
        } else throw new NullPointerException("Nulled data");
    }

    public T[] toArray(Supplier<? extends T[]> Supp) {
        if (Supp != null) {
            return toArray(Supp.get());
        } else throw new NullPointerException("Nulled data");
    }

    public Builder<T> toBuilder() {
        // Starts a Builder with the default Capc and appends this sequence to it.
        return new Builder<T>().attach(this);
    }

    private static String convert(Collection<?> Items) {
        // Objects::toString prints null elements as null; the bracket prefix, comma infix and
        // bracket suffix are passed to Legacy.convert.
        return Texture.convert(Items, Objects::toString, Texture.TextPrfx, Texture.TextInfx, Texture.TextSufx);
    }

    static <T> String convert(Collection<? extends T> Items, Function<? super T, String> Trans,
            CharSequence Prefix, CharSequence Infix, CharSequence Suffix) {
        return Legacy.convert(Items, Trans, Prefix, Infix, Suffix);
    }

}
