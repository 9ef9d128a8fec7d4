package talmetec;

import java.text.Normalizer;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.SortedMap;
import java.util.SortedSet;
import java.util.StringJoiner;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;
import java.util.function.Function;
import java.util.function.IntPredicate;

/**
*
*<h4>Collects the collection helpers, conversions, metric modes and functional types
*</h4>
*
*<p>Factories of the mutable collections used throughout the library, conversions between texts,
*code points and joined strings, and the enumerations selecting similarity, distance and
*diversity metrics
*</p>
*/
public final class Legacy {

    /**
    *<h4>Tests whether an int is a legitimate Unicode code point
    *</h4>
    *
    *<p>Legitimate are the code points from 0 to 0x10FFFF, except the surrogates from 0xD800 to
    *0xDFFF
    *</p>
    */
    public static final IntPredicate IsLegitCP = Code -> Character.isValidCodePoint(Code)
	    && !(Code >= Character.MIN_SURROGATE && Code <= Character.MAX_SURROGATE);

    private Legacy() {
    }

    /**
    *<h4>Decides whether two items are equal in some respect
    *</h4>
    *
    *@param <T> the class of the items
    */
    @FunctionalInterface
    public interface Equator<T> {

	/**
	*<h4>Tests two items for equality
	*</h4>
	*
	*@param Item1 the first item
	*
	*@param Item2 the second item
	*
	*@return true if the items are equal in the respect of this equator
	*/
	boolean equal(T Item1, T Item2);

	/**
	*<h4>Returns an equator comparing the keys extracted from two items
	*</h4>
	*
	*@param <T> the class of the items
	*
	*@param <K> the class of the keys
	*
	*@param Key the function extracting the key of an item
	*
	*@return an equator that is true if both keys are equal (or both are null)
	*
	*@throws NullPointerException Thrown if the function is null
	*/
	static <T, K> Equator<T> equalling(Function<? super T, ? extends K> Key) {
	    Objects.requireNonNull(Key, "Nulled function");
	    return (Item1, Item2) -> Objects.equals(Key.apply(Item1), Key.apply(Item2));
	}
    }

    /**
    *<h4>Rates the similarity of two items
    *</h4>
    *
    *@param <T> the class of the items
    */
    @FunctionalInterface
    public interface Similator<T> {

	/**
	*<h4>Rates the similarity of two items
	*</h4>
	*
	*@param Item1 the first item
	*
	*@param Item2 the second item
	*
	*@return the similarity, usually ranging from 0.00 to 1.00
	*/
	double similare(T Item1, T Item2);
    }

    /**
    *<h4>A function of three arguments
    *</h4>
    *
    *@param <T> the class of the first argument
    *
    *@param <U> the class of the second argument
    *
    *@param <V> the class of the third argument
    *
    *@param <R> the class of the result
    */
    @FunctionalInterface
    public interface TriFunction<T, U, V, R> {

	R apply(T Item0, U Item1, V Item2);
    }

    /**
    *<h4>An operation on three arguments, returning no result
    *</h4>
    *
    *@param <T> the class of the first argument
    *
    *@param <U> the class of the second argument
    *
    *@param <V> the class of the third argument
    */
    @FunctionalInterface
    public interface TriConsumer<T, U, V> {

	void accept(T Item0, U Item1, V Item2);
    }

    /**
    *<h4>The similarity metrics
    *</h4>
    *
    *<p>The sequential metrics (Levenshtein, LongCommSequ, Hamming) depend on the order of the
    *elements, the others treat their inputs as multisets
    *</p>
    */
    public enum Similitude {
	Levenshtein, LongCommSequ, Hamming, Overlap, Cosine, Jaccard, SorensenDice;

	/**
	*<h4>Tests whether this metric depends on the order of the elements
	*</h4>
	*
	*@return true for Levenshtein, LongCommSequ and Hamming
	*/
	public boolean isSequial() {
	    return this == Levenshtein || this == LongCommSequ || this == Hamming;
	}
    }

    /**
    *<h4>The distance metrics
    *</h4>
    */
    public enum Distance {
	Levenshtein, LongCommSequ, Hamming
    }

    /**
    *<h4>The diversity metrics
    *</h4>
    */
    public enum Diversity {
	TTRatio, Simpson, Shannon, Gibbs
    }

    /**
    *<h4>Creates a concurrent map
    *</h4>
    *
    *@param <K> the class of the keys
    *
    *@param <V> the class of the values
    *
    *@param Capc the initial capacity
    *
    *@return a new empty thread-safe map
    */
    public static <K, V> ConcurrentMap<K, V> constSynchedMap(int Capc) {
	return new ConcurrentHashMap<>(Capc);
    }

    /**
    *<h4>Creates an empty mutable list
    *</h4>
    *
    *@param <T> the class of the elements
    *
    *@return a new empty list
    */
    public static <T> List<T> instList() {
	return new ArrayList<>();
    }

    /**
    *<h4>Creates an empty mutable list of a given capacity
    *</h4>
    *
    *@param <T> the class of the elements
    *
    *@param Capc the initial capacity
    *
    *@return a new empty list
    */
    public static <T> List<T> instList(int Capc) {
	return new ArrayList<>(Capc);
    }

    /**
    *<h4>Creates a mutable list holding the elements of a collection
    *</h4>
    *
    *@param <T> the class of the elements
    *
    *@param Items the collection to copy, in its iteration order
    *
    *@return a new list
    *
    *@throws NullPointerException Thrown if the collection is null
    */
    public static <T> List<T> instList(Collection<? extends T> Items) {
	return new ArrayList<>(Items);
    }

    /**
    *<h4>Creates a mutable list of a given capacity holding the elements of a collection
    *</h4>
    *
    *@param <T> the class of the elements
    *
    *@param Capc the initial capacity
    *
    *@param Items the collection to copy, in its iteration order
    *
    *@return a new list
    *
    *@throws NullPointerException Thrown if the collection is null
    */
    public static <T> List<T> instList(int Capc, Collection<? extends T> Items) {
	final List<T> Lizt = new ArrayList<>(Capc);
	Lizt.addAll(Items);
	return Lizt;
    }

    /**
    *<h4>Creates an empty mutable set keeping the insertion order
    *</h4>
    *
    *@param <T> the class of the elements
    *
    *@return a new empty set
    */
    public static <T> Set<T> instSet() {
	return new LinkedHashSet<>();
    }

    /**
    *<h4>Creates an empty mutable set of a given capacity keeping the insertion order
    *</h4>
    *
    *@param <T> the class of the elements
    *
    *@param Capc the initial capacity
    *
    *@return a new empty set
    */
    public static <T> Set<T> instSet(int Capc) {
	return new LinkedHashSet<>(Capc);
    }

    /**
    *<h4>Creates a mutable set of the elements of a collection, in the order of their first
    *occurrence
    *</h4>
    *
    *@param <T> the class of the elements
    *
    *@param Items the collection to copy
    *
    *@return a new set
    *
    *@throws NullPointerException Thrown if the collection is null
    */
    public static <T> Set<T> instSet(Collection<? extends T> Items) {
	return new LinkedHashSet<>(Items);
    }

    /**
    *<h4>Creates an empty mutable map keeping the insertion order, null keys allowed
    *</h4>
    *
    *@param <K> the class of the keys
    *
    *@param <V> the class of the values
    *
    *@return a new empty map
    */
    public static <K, V> Map<K, V> instMap() {
	return new LinkedHashMap<>();
    }

    /**
    *<h4>Creates an empty mutable map of a given capacity keeping the insertion order, null keys
    *allowed
    *</h4>
    *
    *@param <K> the class of the keys
    *
    *@param <V> the class of the values
    *
    *@param Capc the initial capacity
    *
    *@return a new empty map
    */
    public static <K, V> Map<K, V> instMap(int Capc) {
	return new LinkedHashMap<>(Capc);
    }

    /**
    *<h4>Creates an empty mutable set sorted by a comparator
    *</h4>
    *
    *@param <T> the class of the elements
    *
    *@param Comp the comparator
    *
    *@return a new empty sorted set
    */
    public static <T> SortedSet<T> instSortedSet(Comparator<? super T> Comp) {
	return new TreeSet<>(Comp);
    }

    /**
    *<h4>Creates a mutable set of the elements of a collection, sorted by a comparator
    *</h4>
    *
    *@param <T> the class of the elements
    *
    *@param Comp the comparator; elements comparing equal are kept once
    *
    *@param Items the collection to copy
    *
    *@return a new sorted set
    *
    *@throws NullPointerException Thrown if the collection is null
    */
    public static <T> SortedSet<T> instSortedSet(Comparator<? super T> Comp, Collection<? extends T> Items) {
	final SortedSet<T> Zet = new TreeSet<>(Comp);
	Zet.addAll(Items);
	return Zet;
    }

    /**
    *<h4>Creates an empty mutable map sorted by a comparator of its keys
    *</h4>
    *
    *@param <K> the class of the keys
    *
    *@param <V> the class of the values
    *
    *@param Comp the comparator of the keys
    *
    *@return a new empty sorted map
    */
    public static <K, V> SortedMap<K, V> instSortedMap(Comparator<? super K> Comp) {
	return new TreeMap<>(Comp);
    }

    /**
    *<h4>Converts each code point of a text
    *</h4>
    *
    *@param <R> the class of the results
    *
    *@param Chars the text
    *
    *@param Trans the function applied to each code point
    *
    *@return a new list of one result per code point, in the order of the text
    *
    *@throws NullPointerException Thrown if the text or the function is null
    */
    public static <R> List<R> convert(CharSequence Chars, Function<? super Integer, ? extends R> Trans) {
	Objects.requireNonNull(Trans, "Nulled function");
	final List<R> Lizt = instList(Chars.length());
	Chars.codePoints().forEach(Code -> Lizt.add(Trans.apply(Code)));
	return Lizt;
    }

    /**
    *<h4>Converts each code point of a normalized text
    *</h4>
    *
    *@param <R> the class of the results
    *
    *@param Chars the text
    *
    *@param Trans the function applied to each code point
    *
    *@param Mode the normalization form applied to the text first
    *
    *@return a new list of one result per code point of the normalized text
    *
    *@throws NullPointerException Thrown if an argument is null
    */
    public static <R> List<R> convert(CharSequence Chars, Function<? super Integer, ? extends R> Trans,
	    Normalizer.Form Mode) {
	return convert(Normalizer.normalize(Chars, Mode), Trans);
    }

    /**
    *<h4>Joins the texts of the elements of a collection
    *</h4>
    *
    *@param <T> the class of the elements
    *
    *@param Items the collection
    *
    *@param Trans the function giving the text of an element (a null text is joined as "null")
    *
    *@param Prefix the text before the first element
    *
    *@param Infix the text between two elements
    *
    *@param Suffix the text after the last element
    *
    *@return the joined text, e.g. "[]" for an empty collection between "[" and "]"
    *
    *@throws NullPointerException Thrown if an argument is null
    */
    public static <T> String convert(Collection<? extends T> Items, Function<? super T, String> Trans,
	    CharSequence Prefix, CharSequence Infix, CharSequence Suffix) {
	Objects.requireNonNull(Trans, "Nulled function");
	final StringJoiner Joiner = new StringJoiner(Infix, Prefix, Suffix);
	for(T Item : Items)
	    Joiner.add(Trans.apply(Item));
	return Joiner.toString();
    }

    /**
    *<h4>Views a collection as a list
    *</h4>
    *
    *@param <T> the class of the elements
    *
    *@param Items the collection
    *
    *@return the same object if it is a list, else a new list of its elements
    *
    *@throws NullPointerException Thrown if the collection is null
    */
    @SuppressWarnings("unchecked")
    public static <T> List<T> cast(Collection<? extends T> Items) {
	return Items instanceof List ? (List<T>) Items : instList(Items);
    }

    /**
    *<h4>Computes the hash code of a list
    *</h4>
    *
    *@param Lizt the list
    *
    *@return the hash code as {@link List#hashCode()} defines it
    *
    *@throws NullPointerException Thrown if the list is null
    */
    public static int hashCode(List<?> Lizt) {
	int H = 1;
	for(Object Item : Lizt)
	    H = 31 * H + Objects.hashCode(Item);
	return H;
    }
}
