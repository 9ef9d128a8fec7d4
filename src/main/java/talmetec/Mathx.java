package talmetec;

import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Objects;
import java.util.Set;
import java.util.SortedMap;
import java.util.SortedSet;
import java.util.function.BiFunction;
import java.util.function.BiPredicate;
import java.util.function.BinaryOperator;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.function.UnaryOperator;

/**
*
*<h4>Implements statistics and extends the {@code Math} interface
*</h4>
*
*<p>Methods implementing descriptive statistics functions and those augmenting integer arithmetic
*</p>
*/
public final class Mathx {

    /**
    * The speed of light in a vacuum, in metres/second
    */
    public static final int C = 299792458;

    private Mathx() {
    }

    private static <T extends Number> Comparator<T> retComparator() {
        // Nulls are ordered before every number, and the others are compared by their double
        // value, so mixed Number subclasses can be ordered together.
        return Comparator.nullsFirst(Comparator.comparingDouble(Number::doubleValue));
    }

    /**
    *<h4>Computes the signum of a specified int
    *</h4>
    *
    *@param X the specified int
    *
    *@return -1 if the specified int is less than 0, 0 if it is equal to 0 or 1 if it is greater 
    *than 0
    */
    public static int signum(int X) {
	// The result is -1, 0 or 1, so toIntExact never throws here.
	return Math.toIntExact(signum((long)X));
    }

    /**
    *<h4>Computes the signum of a specified long
    *</h4>
    *
    *@param X the specified long
    *
    *@return -1 if the specified long is less than 0, 0 if it is equal to 0 or 1 if it is greater 
    *than 0
    */
    public static long signum(long X) {
	return X == 0 ? 0 : X < 0 ? -1 : 1;
    }

    /**
    *<h4>Tests whether a specified int is an even number
    *</h4>
    *
    *@param X the specified int
    *
    *@return True if the specified int is even, or false if it is odd
    */
    public static boolean isEven(int X) {
	// Checking the low bit also classifies negative values correctly, where X % 2 would give -1
	// for odd negatives.
	return (X & 1) == 0;
    }

    /**
    *<h4>Tests whether a specified int is an odd number
    *</h4>
    *
    *@param X the specified int
    *
    *@return True if the specified int is odd, or false if it is even
    */
    public static boolean isOdd(int X) {
	return !isEven(X);
    }

    /**
    *<h4>Tests whether a specified long is an even number
    *</h4>
    *
    *@param X the specified long
    *
    *@return True if the specified long is even, or false if it is odd
    */
    public static boolean isEven(long X) {
	return (X & 1) == 0;
    }

    /**
    *<h4>Tests whether a specified long is an odd number
    *</h4>
    *
    *@param X the specified long
    *
    *@return True if the specified long is odd, or false if it is even
    */
    public static boolean isOdd(long X) {
	return !isEven(X);
    }

    /**
    *<h4>Returns an int that is verified to lie within the specified range [Lo, Hi]
    *</h4>
    *
    *<p>The int must lie between the specified range, <i>inclusive</i> of both boundaries
    *</p>
    *
    *@param X the int to be returned, if it is verified
    *
    *@param Lo the lowest value the int may have
    *
    *@param Hi the highest value the int may have
    *
    *@return the int specified
    *
    *@throws IllegalArgumentException Thrown if Lo is greater than Hi
    *
    *@throws IllegalArgumentException Thrown if the int does not lie within the specified interval
    */
    public static int checkRange(int X, int Lo, int Hi) {
	// The bounds are checked first so that a reversed range is rejected even when X happens to
	// pass.
	if(Lo <= Hi)
	    return checkInterval(X, Y -> Y >= Lo, Y -> Y <= Hi);
	throw new IllegalArgumentException("Invalid factor/number/mode");
    }

    /**
    *<h4>Returns a long that is verified to lie within the specified range [Lo, Hi]
    *</h4>
    *
    *<p>The long must lie between the specified range, <i>inclusive</i> of both boundaries
    *</p>
    *
    *@param X the long to be returned, if it is verified
    *
    *@param Lo the lowest value the long may have
    *
    *@param Hi the highest value the long may have
    *
    *@return the long specified
    *
    *@throws IllegalArgumentException Thrown if Lo is greater than Hi
    *
    *@throws IllegalArgumentException Thrown if the long does not lie within the specified interval
    */
    public static long checkRange(long X, long Lo, long Hi) {
	if(Lo <= Hi)
	    return checkInterval(X, Y -> Y >= Lo, Y -> Y <= Hi);
	throw new IllegalArgumentException("Invalid factor/number/mode");
    }

    /**
    *<h4>Returns a double that is verified to lie within the standard interval, [0, 1]
    *</h4>
    *
    *<p>The double must lie between the standard interval, inclusive of the {0, 1} interval
    *boundaries
    *</p>
    *
    *@param X the double to be returned, if it is verified
    *
    *@return the double specified
    *
    *@throws IllegalArgumentException Thrown if the double does not lie within the standard 
    *interval, [0, 1]
    */
    public static double checkNorm(double X) {
	// Any comparison with NaN is false, so NaN fails both tests and is rejected.
	return checkInterval(X, Y -> Y >= 0, Y -> Y <= 1);
    }

    private static <T extends Number> T checkInterval(T X, Predicate<? super T> Lo,
            Predicate<? super T> Hi) {
	// Both predicates must hold, so the interval is closed at both ends.
	if(Lo.test(X) && Hi.test(X))
	    return X;
	throw new IllegalArgumentException("Invalid factor/number/mode: number outside interval"
			+ " or non-finite");
    }

    /**
    *<h4>Checks whether all or any of the elements within a list meet a function's specification
    *</h4>
    *
    *@param <T> the class of the elements in the list
    *
    *@param Lizt the specified list
    *
    *@param Pred the specified predicate against which to test the list elements
    *
    *@param Each a boolean value indicating whether the function should check all the elements 
    *in the list (true) or just one element (false)
    *
    *@return true if all of the elements in the list (if {@code Each} is true, or any of the 
    *elements in the list (if {@code Each} is false) meet the specifications of the specified
    *function, or false otherwise
    *
    *@throws NullPointerException Thrown if the specified list is null
    *
    *@throws NullPointerException Thrown if the specified function is null
    */
    public static <T> boolean verify(List<? extends T> Lizt, Predicate<? super T> Pred,
            boolean Each) {
	if(Lizt == null)
	    throw new NullPointerException("Nulled collection");
	if(Pred == null)
	    throw new NullPointerException("Nulled function");
	var B = true;
	var L = Lizt.size();
	// Tests the elements alternately from the front and from the back of the list
	for(int X = 0, Y = L - 1; X <= Y; B = !B)
	    if(Each != Pred.test(Lizt.get(B ? X++ : Y--)))
		return !Each;
	// An empty list gives Each: true in all-mode and false in any-mode.
	return Each;
    }

    /**
    *<h4>Checks whether all or any of the pairs of adjacent elements within a list meet a 
    *function's specification
    *</h4>
    *
    *@param <T> the class of the elements in the list
    *
    *@param Lizt the specified list
    *
    *@param Pred the specified bi-predicate against which to test the list elements
    *
    *@param Each a boolean value indicating whether the function should check all the elements 
    *in the list (true) or just one element (false)
    *
    *@return true if all of the pairs of elements in the list (if {@code Each} is true, or any 
    *of the pairs of elements in the list (if {@code Each} is false) each meet the specifications 
    *of the specified function, or false otherwise
    *
    *@throws NullPointerException Thrown if the specified list is null
    *
    *@throws NullPointerException Thrown if the specified bi-predicate filter is null
    */
    public static <T> boolean verify(List<? extends T> Lizt, BiPredicate<? super T, ? super T>
            Pred, boolean Each) {
	if(Lizt == null)
	    throw new NullPointerException("Nulled collection");
	if(Pred == null)
	    throw new NullPointerException("Nulled function");
	var L = Lizt.size();
	// A list with fewer than two elements has no pairs, so this returns Each.
	for(int X = 1; X < L; X++)
	    if(Each != Pred.test(Lizt.get(X - 1), Lizt.get(X)))
		return !Each;
	return Each;
    }

    /**
    *<h4>Checks whether all the elements in the list are of equal value
    *</h4>
    *
    *@param <T> the class of the elements (of the list), which must be numerable
    *
    *@param Lizt the specified list
    *
    *@return true if all the elements in the list are of equal value, or false otherwise
    *
    *@throws NullPointerException Thrown if the specified list is null
    */
    public static <T extends Object & Comparable<? super T>> boolean eq(List<? extends T> Lizt) {
	// The null-first comparator lets null elements be compared, with null equal only to null.
	return eq(Lizt, Comparator.nullsFirst((It1, It2) -> It1.compareTo(It2)));
    }

    /**
    *<h4>Checks whether all the elements in the list are of equal value
    *</h4>
    *
    *@param <T> the class of the elements (of the list)
    *
    *@param Lizt the specified list
    *
    *@param Comp the comparator used to test the elements equality
    *
    *@return true if all the elements in the list are of equal value, or false otherwise
    *
    *@throws NullPointerException Thrown if the specified list is null
    *
    *@throws NullPointerException Thrown if the specified comparator is null
    */
    public static <T> boolean eq(List<? extends T> Lizt, Comparator<? super T> Comp) {
	if(Comp == null)
	    throw new NullPointerException("Nulled function");
	// Adjacent equality is transitive under a consistent comparator, so checking neighbours proves
	// all the elements are equal.
	return verify(Lizt, (It1, It2) -> Comp.compare(It1, It2) == 0, true);
    }

    /**
    *<h4>Checks whether all the pairs of adjacent elements in the list are of dissimilar value
    *</h4>
    *
    *@param <T> the class of the elements (of the list)
    *
    *@param Lizt the specified list
    *
    *@return true if all the pairs of adjacent elements in the list are of dissimilar value, or
    *false otherwise
    *
    *@throws NullPointerException Thrown if the specified list is null
    */
    public static <T extends Object & Comparable<? super T>> boolean ne(List<? extends T> Lizt) {
	return ne(Lizt, Comparator.nullsFirst((It1, It2) -> It1.compareTo(It2)));
    }

    /**
    *<h4>Checks whether all the pairs of adjacent elements in the list are of dissimilar value
    *</h4>
    *
    *@param <T> the class of the elements (of the list)
    *
    *@param Lizt the specified list
    *
    *@param Comp the comparator used to test the elements for dissimilarity
    *
    *@return true if all the pairs of adjacent elements in the list are of dissimilar value, or
    *false otherwise
    *
    *@throws NullPointerException Thrown if the specified list is null
    *
    *@throws NullPointerException Thrown if the specified comparator is null
    */
    public static <T> boolean ne(List<? extends T> Lizt, Comparator<? super T> Comp) {
	if(Comp == null)
	    throw new NullPointerException("Nulled function");
	// Only adjacent pairs are compared, so [a, b, a] counts as dissimilar.
	return verify(Lizt, (It1, It2) -> Comp.compare(It1, It2) != 0, true);
    }

    /**
    *<h4>Checks whether all the elements in the list are of ascending value
    *</h4>
    *
    *@param <T> the class of the elements (of the list)
    *
    *@param Lizt the specified list
    *
    *@return true if all the elements in the list are of ascending value, or false otherwise
    *
    *@throws NullPointerException Thrown if the specified list is null
    */
    public static <T extends Object & Comparable<? super T>> boolean lt(List<? extends T> Lizt) {
	return lt(Lizt, Comparator.nullsFirst((It1, It2) -> It1.compareTo(It2)));
    }

    /**
    *<h4>Checks whether all the elements in the list are of ascending value
    *</h4>
    *
    *@param <T> the class of the elements (of the list)
    *
    *@param Lizt the specified list
    *
    *@param Comp the comparator used to test the elements of value
    *
    *@return true if all the elements in the list are of ascending value, or false otherwise
    *
    *@throws NullPointerException Thrown if the specified list is null
    *
    *@throws NullPointerException Thrown if the specified comparator is null
    */
    public static <T> boolean lt(List<? extends T> Lizt, Comparator<? super T> Comp) {
	if(Comp == null)
	    throw new NullPointerException("Nulled function");
	return verify(Lizt, (It1, It2) -> Comp.compare(It1, It2) < 0, true);
    }

    /**
    *<h4>Checks whether all the elements in the list are of non-descending value
    *</h4>
    *
    *@param <T> the class of the elements (of the list)
    *
    *@param Lizt the specified list
    *
    *@return true if all the elements in the list are of non-descending value, or false otherwise
    *
    *@throws NullPointerException Thrown if the specified list is null
    */
    public static <T extends Object & Comparable<? super T>> boolean le(List<? extends T> Lizt) {
	return le(Lizt, Comparator.nullsFirst((It1, It2) -> It1.compareTo(It2)));
    }

    /**
    *<h4>Checks whether all the elements in the list are of non-descending value
    *</h4>
    *
    *@param <T> the class of the elements (of the list)
    *
    *@param Lizt the specified list
    *
    *@param Comp the comparator used to test the elements of value
    *
    *@return true if all the elements in the list are of non-descending value, or false otherwise
    *
    *@throws NullPointerException Thrown if the specified list is null
    *
    *@throws NullPointerException Thrown if the specified comparator is null
    */
    public static <T> boolean le(List<? extends T> Lizt, Comparator<? super T> Comp) {
	if(Comp == null)
	    throw new NullPointerException("Nulled function");
	return verify(Lizt, (It1, It2) -> Comp.compare(It1, It2) <= 0, true);
    }

    /**
    *<h4>Checks whether all the elements in the list are of descending value
    *</h4>
    *
    *@param <T> the class of the elements (of the list)
    *
    *@param Lizt the specified list
    *
    *@return true if all the elements in the list are of descending value, or false otherwise
    *
    *@throws NullPointerException Thrown if the specified list is null
    */
    public static <T extends Object & Comparable<? super T>> boolean gt(List<? extends T> Lizt) {
	return gt(Lizt, Comparator.nullsFirst((It1, It2) -> It1.compareTo(It2)));
    }

    /**
    *<h4>Checks whether all the elements in the list are of descending value
    *</h4>
    *
    *@param <T> the class of the elements (of the list)
    *
    *@param Lizt the specified list
    *
    *@param Comp the comparator used to test the elements of value
    *
    *@return true if all the elements in the list are of descending value, or false otherwise
    *
    *@throws NullPointerException Thrown if the specified list is null
    *
    *@throws NullPointerException Thrown if the specified comparator is null
    */
    public static <T> boolean gt(List<? extends T> Lizt, Comparator<? super T> Comp) {
	if(Comp == null)
	    throw new NullPointerException("Nulled function");
	return verify(Lizt, (It1, It2) -> Comp.compare(It1, It2) > 0, true);
    }

    /**
    *<h4>Checks whether all the elements in the list are of non-ascending value
    *</h4>
    *
    *@param <T> the class of the elements (of the list)
    *
    *@param Lizt the specified list
    *
    *@return true if all the elements in the list are of non-ascending value, or false otherwise
    *
    *@throws NullPointerException Thrown if the specified list is null
    */
    public static <T extends Object & Comparable<? super T>> boolean ge(List<? extends T> Lizt) {
	return ge(Lizt, Comparator.nullsFirst((It1, It2) -> It1.compareTo(It2)));
    }

    /**
    *<h4>Checks whether all the elements in the list are of non-ascending value
    *</h4>
    *
    *@param <T> the class of the elements (of the list)
    *
    *@param Lizt the specified list
    *
    *@param Comp the comparator used to test the elements of value
    *
    *@return true if all the elements in the list are of non-ascending value, or false otherwise
    *
    *@throws NullPointerException Thrown if the specified list is null
    *
    *@throws NullPointerException Thrown if the specified comparator is null
    */
    public static <T> boolean ge(List<? extends T> Lizt, Comparator<? super T> Comp) {
	if(Comp == null)
	    throw new NullPointerException("Nulled function");
	return verify(Lizt, (It1, It2) -> Comp.compare(It1, It2) >= 0, true);
    }

    /**
    *<h4>Checks whether all the elements in a collection are of similar value
    *</h4>
    *
    *<p>"uniform" implies that the elements occur with equal frequency
    *</p>
    *
    *@param <T> the class of the elements (of the list)
    *
    *@param Items the specified collection
    *
    *@return true if all the elements in the collection are of similar value, or false otherwise
    *
    *@throws NullPointerException Thrown if the collection is null
    */
    public static <T> boolean isUniform(Collection<? extends T> Items) {
	return isUniform(Items, -1);
    }

    /**
    *<h4>Checks whether all the elements in a collection occur at a specified frequency
    *</h4>
    *
    *@param <T> the class of the elements (of the list)
    *
    *@param Items the specified collection
    *
    *@param N the frequency at which each element in the list occurs
    *
    *@return true if all the elements in the collection occur at the specified frequency, or 
    *false otherwise
    *
    *@throws NullPointerException Thrown if the collection is null
    */
    public static <T> boolean isUniform(Collection<? extends T> Items, int N) {
	// The items are tallied first, so this tests whether every distinct item occurs equally often.
	return isUniform(tally(Items), N);
    }

    /**
    *<h4>Checks whether all the entries, being key-value pairs, within a map are of equal value
    *</h4>
    *
    *<p>"uniform" implies that the entries occur with equal frequency
    *</p>
    *
    *@param <T> the class of the keys (of the map)
    *
    *@param Entries the specified map
    *
    *@return true if all the entries within the map are of equal value, or false otherwise
    */
    public static <T> boolean isUniform(Map<? extends T, ? extends Integer> Entries) {
	return isUniform(Entries, -1);
    }

    /**
    *<h4>Checks whether all the entries, being key-value pairs, within a map have a specified 
    *quantity
    *</h4>
    *
    *@param <T> the class of the keys (of the map)
    *
    *@param Entries the specified map
    *
    *@param N the frequency at which each entry occurs
    */
    public static <T> boolean isUniform(Map<? extends T, ? extends Integer> Entries, int N) {
	if(Entries == null)
	    throw new NullPointerException("Nulled collection");
	var Counts = Entries.values();
	if(!Counts.isEmpty()) {
	    var Valus = Counts.iterator();
	    // The first count is the reference value. When N is not negative it must also equal N; -1
	    // means any common count is accepted.
	    final int M = Valus.next();
	    if(N >= 0 && M != N)
		return false;
	    // M is final and the counts are Integer, so K != M unboxes K before comparing. A null
	    // count throws here.
	    return Counts.stream().noneMatch(K -> K != M);
	}
	// An empty map is uniform only when no positive frequency is demanded, so N = 0 or -1 passes.
	return N <= 0;
    }

    /**
    *<h4>Returns the smaller of two numerable entities
    *</h4>
    *
    *@param <T> the class of the entities
    *
    *@param Enty1 the first entity
    *
    *@param Enty2 the second entity
    *
    *@return the value of the smaller entity (if they're equal, the value of Enty1)
    */
    public static <T extends Object & Comparable<? super T>> T min(T Enty1, T Enty2) {
        // Arrays.asList keeps the order, and the strict comparison in Collections.min favours the
        // first argument on a tie.
        return min(Arrays.asList(Enty1, Enty2));
    }

    /**
    *<h4>Returns the larger of two numerable entities
    *</h4>
    *
    *@param <T> the class of the entities
    *
    *@param Enty1 the first entity
    *
    *@param Enty2 the second entity
    *
    *@return the value of the larger entity (if they're equal, the value of Enty1)
    */
    public static <T extends Object & Comparable<? super T>> T max(T Enty1, T Enty2) {
        return max(Arrays.asList(Enty1, Enty2));
    }

    /**
    *<h4>Returns the smallest element within a collection
    *</h4>
    *
    *<p>The smallest element is the one that occurs first
    *</p>
    *
    *@param <T> the class of the elements, which must be numerable
    *
    *@param Items the specified collection
    *
    *@return the smallest element in the list
    *
    *@throws NullPointerException Thrown if the collection is null
    */
    public static <T extends Object & Comparable<? super T>> T min(Collection<? extends T> Items) {
	if(Items == null)
	    throw new NullPointerException("Nulled collection");
	return min(Items, Comparator.nullsFirst((It1, It2) -> It1.compareTo(It2)));
    }

    /**
    *<h4>Returns the smallest element within a collection
    *</h4>
    *
    *<p>The smallest element is the one that occurs first
    *</p>
    *
    *@param <T> the class of the elements
    *
    *@param Items the specified collection
    *
    *@param Comp the comparator used to determine the order of precedence
    *
    *@return the smallest element in the list
    *
    *@throws NullPointerException Thrown if the collection is null
    *
    *@throws NullPointerException Thrown if the specified comparator is null
    */
    public static <T> T min(Collection<? extends T> Items, Comparator<? super T> Comp) {
	if(Items == null)
	    throw new NullPointerException("Nulled collection");
	if(Comp == null)
	    throw new NullPointerException("Nulled function");
	// An empty collection throws NoSuchElementException from Collections.min.
	return Collections.min(Items, Comp);
    }

    /**
    *<h4>Returns the largest element within a collection
    *</h4>
    *
    *<p>The largest element is the one that occurs first
    *</p>
    *
    *@param <T> the class of the elements, which must be numerable
    *
    *@param Items the specified collection
    *
    *@return the largest element in the collection
    *
    *@throws NullPointerException Thrown if the collection is null
    */
    public static <T extends Object & Comparable<? super T>> T max(Collection<? extends T> Items) {
	if(Items == null)
	    throw new NullPointerException("Nulled collection");
	return max(Items, Comparator.nullsFirst((It1, It2) -> It1.compareTo(It2)));
    }

    /**
    *<h4>Returns the largest element within a collection
    *</h4>
    *
    *<p>The largest element is the one that occurs first
    *</p>
    *
    *@param <T> the class of the elements
    *
    *@param Items the specified collection
    *
    *@param Comp the comparator used to determine the order of precedence
    *
    *@return the largest element in the collection
    *
    *@throws NullPointerException Thrown if the collection is null
    *
    *@throws NullPointerException Thrown if the specified comparator is null
    */
    public static <T> T max(Collection<? extends T> Items, Comparator<? super T> Comp) {
	if(Items == null)
	    throw new NullPointerException("Nulled collection");
	if(Comp == null)
	    throw new NullPointerException("Nulled function");
	return Collections.max(Items, Comp);
    }

    /**
    *<h4>Returns the smallest and largest elements within a collection
    *</h4>
    *
    *<p>The smallest and largest elements are the ones that occur first
    *</p>
    *
    *@param <T> the class of the elements, which must be numerable
    *
    *@param Items the specified collection
    *
    *@return a seturna consisting of the smallest and largest elements within the collection, in
    *that order (if there is only one element in the collection, both elements of the seturna 
    *will be the same)
    *
    *@throws NullPointerException Thrown if the collection is null
    *
    *@throws NoSuchElementException Thrown if the collection is empty
    */
    public static <T extends Object & Comparable<? super T>> SortedSet<T> minmax(Collection<? extends T> Items) {
	return minmax(Items, Comparator.nullsFirst((It1, It2) -> It1.compareTo(It2)));
    }

    /**
    *<h4>Returns the smallest and largest elements within a collection
    *</h4>
    *
    *<p>The smallest and largest elements are the ones that occur first
    *</p>
    *
    *@param <T> the class of the elements
    *
    *@param Items the specified collection
    *
    *@param Comp the comparator used to determine the order of precedence
    *
    *@return a seturna consisting of the smallest and largest elements within the collection, in
    *that order (if there is only one element in the collection, both elements of the seturna 
    *will be the same)
    *
    *@throws NullPointerException Thrown if the collection is null
    *
    *@throws NullPointerException Thrown if the specified comparator is null
    *
    *@throws NoSuchElementException Thrown if the collection is empty
    */
    public static <T> SortedSet<T> minmax(Collection<? extends T> Items,
	    Comparator<? super T> Comp) {
	if(Items == null)
	    throw new NullPointerException("Nulled collection");
	if(Comp == null)
	    throw new NullPointerException("Nulled function");
	if(!Items.isEmpty()) {
	    var It = Items.iterator();
	    var Min = It.next();
	    var Max = Min;
	    while(It.hasNext()) {
		var Item = It.next();
		// Strict comparisons keep the earliest of several equal minima or maxima.
		Min = Comp.compare(Item, Min) < 0 ? Item : Min;
		Max = Comp.compare(Item, Max) > 0 ? Item : Max;
	    }
	    // A sorted set built with the same comparator keeps Min before Max, and collapses them
	    // into one element when they compare equal.
	    return Legacy.instSortedSet(Comp, Arrays.asList(Min, Max));
	}
	throw new NoSuchElementException("Invalid factor/number/mode");
    }

    /**
    *<h4>Returns the most frequently occurring element in the collection
    *</h4>
    *
    *<p>If there is more than one element having the same maximum frequency, the first such
    *element is returned, else the most frequent element is returned
    *</p>
    *
    *@param <T> the class of the elements in the collection
    *
    *@param Items the specified collection
    *
    *@return the most frequently occurring element in the collection
    *
    *@throws NullPointerException Thrown if the collection is null
    *
    *@throws NoSuchElementException Thrown if the collection is empty
    */
    public static <T> T mode(Collection<? extends T> Items) {
	final var Zet = modes(Items);
	return Zet.iterator().next();
    }

    /**
    *<h4>Returns a set of the most frequently occurring elements in the collection
    *</h4>
    *
    *<p>The modes are returned in the order in which they similarly but most frequently occur
    *</p>
    *
    *@param <T> the class of the elements in the collection
    *
    *@param Items the specified collection
    *
    *@return a set containing the most frequently occurring element in the collection
    *
    *@throws NullPointerException Thrown if the collection is null
    *
    *@throws NoSuchElementException Thrown if the collection is empty
    */
    public static <T> Set<T> modes(Collection<? extends T> Items) {
	if(Items == null)
	    throw new NullPointerException("Nulled collection");
	if(!Items.isEmpty()) {
	    final var Modi = chart(Items, true);
	    // The modes are the items in the top-frequency bucket, because chart was built in
	    // descending order.
	    return Legacy.instSet(Modi.get(Modi.firstKey()));
	}
	throw new NoSuchElementException("Invalid factor/number/mode");
    }

    /**
    *<h4>Returns the ordinarily middlemost element within the collection
    *</h4>
    *
    *<p>However, if the number of elements in the collection is even, the lower or the higher
    *member of the middlemost pair of elements is returned
    *</p>
    *
    *<p>Broadly speaking, the middlemost element is defined as the element that occupies the
    *50th percentile of the elements distribution
    *</p>
    *
    *@param <T> the class of the elements, which must be numerable
    *
    *@param Items the collection of elements from which the middlemost element is returned
    *
    *@param Revr a flag for returning the biggest of the middlemost pair instead of the smallest
    *
    *@return the middlemost element in the list, or the lower or higher member of the middlemost
    *pair, if the number of elements in the list is not odd
    *
    *@throws NullPointerException Thrown if the collection is null
    *
    *@throws NoSuchElementException Thrown if the collection is empty
    */
    public static <T extends Object & Comparable<? super T>> T median(Collection<? extends T> Items, boolean Revr) {
	return quantile(Items, .5, Revr);
    }

    /**
    *<h4>Returns the ordinarily middlemost element within the collection
    *</h4>
    *
    *<p>However, if the number of elements in the collection is even, the lower or the higher
    *member of the middlemost pair of elements is returned
    *</p>
    *
    *<p>Broadly speaking, the middlemost element is defined as the element that occupies the
    *50th percentile of the elements distribution
    *</p>
    *
    *@param <T> the class of the elements
    *
    *@param Items the collection of elements from which the middlemost element is returned
    *
    *@param Comp the comparator used to compare the elements
    *
    *@param Revr a flag for returning the largest of the middlemost pair instead of the smallest
    *
    *@return the middlemost element in the list, or the lower or higher member of the middlemost
    *pair, if the number of elements in the list is not odd
    *
    *@throws NullPointerException Thrown if the collection is null
    *
    *@throws NullPointerException Thrown if the specified comparator is null
    *
    *@throws NoSuchElementException Thrown if the collection is empty
    */
    public static <T> T median(Collection<? extends T> Items, Comparator<? super T> Comp,
            boolean Revr) {
	return quantile(Items, Comp, .5, Revr);
    }

    /**
    *<h4>Returns the middlemost element(s) within the collection
    *</h4>
    *
    *<p>If the number of elements in the collection is even, the middlemost pair of elements
    *is returned, otherwise the ordinarily middlemost element is returned
    *</p>
    *
    *<p>Broadly speaking, an is defined as the element that occupies the 50th percentile of
    *the elements distribution
    *</p>
    *
    *@param <T> the class of the elements
    *
    *@param Items the collection of elements from which the middlemost element is returned
    *
    *@return a seturna consisting of the ordinary middlemost element within the collection, or a
    *pair of middlemost elements, if the number of elements in the collection is even
    *
    *@throws NullPointerException Thrown if the collection is null
    *
    *@throws NoSuchElementException Thrown if the collection is empty
    */
    public static <T extends Object & Comparable<? super T>> SortedSet<T> medians(Collection<? extends T> Items) {
	return quantiles(Items, .5);
    }

    /**
    *<h4>Returns the middlemost element(s) within the collection
    *</h4>
    *
    *<p>If the number of elements in the collection is even, the middlemost pair of elements
    *is returned, otherwise the ordinarily middlemost element is returned
    *</p>
    *
    *<p>Broadly speaking, an is defined as the element that occupies the 50th percentile of
    *the elements distribution
    *</p>
    *
    *@param <T> the class of the elements
    *
    *@param Items the collection of elements from which the middlemost element is returned
    *
    *@param Comp the comparator used to compare the elements
    *
    *@return a seturna consisting of the ordinary middlemost element within the collection, or a
    *pair of middlemost elements, if the number of elements in the collection is even
    *
    *@throws NullPointerException Thrown if the collection is null
    *
    *@throws NullPointerException Thrown if the specified comparator is null
    *
    *@throws NoSuchElementException Thrown if the collection is empty
    */
    public static <T> SortedSet<T> medians(Collection<? extends T> Items,
            Comparator<? super T> Comp) {
	return quantiles(Items, Comp, .5);
    }

    /**
    *<h4>Returns the ordinarily middlemost element within the collection
    *</h4>
    *
    *<p>However, if the number of elements in the collection is even, the average of the
    *middlemost pair of elements is returned
    *</p>
    *
    *<p>Broadly speaking, the middlemost element is defined as the element that occupies the
    *50th percentile of the elements distribution
    *</p>
    *
    *<p>The elements of the collection must be numerable
    *</p>
    *
    *@param <T> the class of the elements
    *
    *@param Items the collection of elements from which the middlemost element is returned
    *
    *@return the middlemost element in the list, or the average middlemost pair of values, if the 
    *number of elements in the list is not odd
    *
    *@throws NullPointerException Thrown if the collection is null
    *
    *@throws NoSuchElementException Thrown if the collection is empty
    */
    public static <T extends Number> double median(Collection<? extends T> Items) {
	return quantile(Items, .5);
    }

    /**
    *<h4>Returns the midpoint between the middlemost pair of elements within the collection
    *</h4>
    *
    *<p>However, if the number of elements in the collection is even, the midpoint between the
    *middlemost pair of elements is returned
    *</p>
    *
    *<p>Broadly speaking, the middlemost element is defined as the element that occupies the
    *50th percentile of the elements distribution
    *</p>
    *
    *@param <T> the class of the elements
    *
    *@param Items the collection of elements from which the middlemost element is returned
    *
    *@param Avrg the operation used to average the middlemost pair of elements
    *
    *@return the middlemost element in the list, or the average middlemost pair of values, if the 
    *number of elements in the list is not odd
    *
    *@throws NullPointerException Thrown if the collection is null
    *
    *@throws NoSuchElementException Thrown if the collection is empty
    */
    public static <T extends Object & Comparable<? super T>, R extends Number> R median(Collection<? extends T> Items,
	    BiFunction<? super T, ? super T, ? extends R> Avrg) {
	return quantile(Items, .5, Avrg);
    }

    /**
    *<h4>Returns the midpoint between the middlemost pair of elements within the collection
    *</h4>
    *
    *<p>However, if the number of elements in the collection is even, the midpoint between the
    *middlemost pair of elements is returned
    *</p>
    *
    *<p>Broadly speaking, the middlemost element is defined as the element that occupies the
    *50th percentile of the elements distribution
    *</p>
    *
    *@param <T> the class of the elements
    *
    *@param Items the collection of elements from which the middlemost element is returned
    *
    *@param Avrg the operation used to average the middlemost pair of elements
    *
    *@return the middlemost element in the list, or the average middlemost pair of values, if the 
    *number of elements in the list is not odd
    *
    *@throws NullPointerException Thrown if the collection is null
    *
    *@throws NullPointerException Thrown if the specified function is null
    *
    *@throws NoSuchElementException Thrown if the collection is empty
    */
    public static <T, R extends Number> R median(Collection<? extends T> Items, Comparator<? super T> Comp,
	    BiFunction<? super T, ? super T, ? extends R> Avrg) {
	return quantile(Items, Comp, .5, Avrg);
    }

    /**
    *<h4>Computes the average of two specified numerable entities
    *</h4>
    *
    *@param <T> the class of the numerable entities
    *
    *@param Item1 the first numerable item
    *
    *@param Item2 the second numerable item
    *
    *@return the average value of the specified entities
    *
    *@throws NullPointerException Thrown if either of the two entities are null
    */
    public static <T extends Number> double mean(T Item1, T Item2) {
	if(Item1 == null || Item2 == null)
	    throw new NullPointerException("Nulled data");
	// Adding the halves as doubles avoids int overflow, but long values above 2^53 lose precision.
	return .5 * (Item1.doubleValue() + Item2.doubleValue());
    }

    /**
    *<h4>Computes the mean of a specified collection of values
    *</h4>
    *
    *<p>The mean is the sum of all the values, divided by their number
    *</p>
    *
    *@param <T> the class of the values in the collection, which must be numerable
    *
    *@param Items the specified collection of values
    *
    *@return the mean value of the collection
    *
    *@throws NullPointerException Thrown if the specified collection is null
    *
    *@throws NullPointerException Thrown if any element in the collection is null
    *
    *@throws NoSuchElementException Thrown if the collection is empty
    */
    public static <T extends Number> double mean(Collection<? extends T> Items) {
	// The null check is inside the fold, so a null element throws partway through the sum.
	return mean(Items, 0., (Z, X) -> Z + Objects.requireNonNull(X, "Nulled data").doubleValue(),
	                                 (Z, N) -> Z / N);
    }

    /**
    *<h4>Computes the mean of precurated items in a specified collection
    *</h4>
    *
    *<p>The mean is the sum of all the values, divided by their number
    *</p>
    *
    *@param <T> the class of the values (in the collection) that may be used to generate the mean
    *
    *@param <R> the class of the values that will be returned for the mean
    *
    *@param Items the specified collection
    *
    *@param Accu the seed value from which the sum of the items accretes
    *
    *@param Aggr the operation used to aggregate the sum of the items in the collection
    *
    *@param Avrg the operation used to compute the mean of the summed items
    *
    *@return the mean value of the selected items in the collection
    *
    *@throws NullPointerException Thrown if the specified collection is null
    *
    *@throws NullPointerException Thrown if any element in the collection is null
    *
    *@throws NoSuchElementException Thrown if the collection is empty
    */
    public static <T, R extends Number> R mean(Collection<? extends T> Items, R Accu,
	    BiFunction<? super R, ? super T, ? extends R> Aggr,
	    BiFunction<? super R, ? super Integer, ? extends R> Avrg) {
	if(Items == null)
	    throw new NullPointerException("Nulled data");
	if(Aggr == null || Avrg == null)
	    throw new NullPointerException("Nulled function");
	final var N = Items.size();
	if(N > 0) {
	    // Accu is the starting value of the fold, and Avrg divides by the item count, which is
	    // positive at this point.
	    final var Total = compute(Items, Accu, Aggr);
	    return Avrg.apply(Total, N);
	}
	throw new NoSuchElementException("Invalid factor/number/mode");
    }

    /**
    *<h4>Returns the lower or higher member of the middlemost pair of elements in the specified
    *collection
    *</h4>
    *
    *<p>If the middlemost element at the appointed quantile is unavailable, the lower or the upper
    * of the two elements nearest to that element is returned
    *</p>
    *
    *@param <T> the class of the elements
    *
    *@param Items the specified list
    *
    *@param P the quantile proportion; 0.5 denotes the 50th percentile, which is the median
    *
    *@param Revr a flag for returning the biggest of the middlemost pair instead of the smallest
    *
    *@return the value of the quantile requested
    *
    *@throws NullPointerException Thrown if the specified list is null
    *
    *@throws NullPointerException Thrown if either of any element is null
    *
    *@throws IllegalArgumentException Thrown if the quantile proportion is outside the open
    *interval, (0, 1)
    *
    *@throws NoSuchElementException Thrown if the collection is empty
    */
    public static <T extends Object & Comparable<? super T>> T quantile(Collection<? extends T> Items, 
            double P, boolean Revr) {
	return quantile(Items, Comparator.nullsFirst((It1, It2) -> It1.compareTo(It2)), P, Revr);
    }

    /**
    *<h4>Returns the lower or higher member of the middlemost pair of elements in the specified
    *collection
    *</h4>
    *
    *<p>If the middlemost element at the appointed quantile is unavailable, the lower or the upper
    * of the two elements nearest to that element is returned
    *</p>
    *
    *@param <T> the class of the elements
    *
    *@param Items the specified list
    *
    *@param Comp the comparator used to compare the elements
    *
    *@param Revr a flag for returning the biggest of the middlemost pair instead of the smallest
    *
    *@return the value of the quantile requested
    *
    *@throws NullPointerException Thrown if the specified list is null
    *
    *@throws NullPointerException Thrown if either of any element is null
    *
    *@throws IllegalArgumentException Thrown if the quantile proportion is outside the open
    *interval, (0, 1)
    *
    *@throws NoSuchElementException Thrown if the collection is empty
    */
    public static <T> T quantile(Collection<? extends T> Items, Comparator<? super T> Comp, double P, boolean Revr) {
	SortedSet<T> Zet = quantiles(Items, Comp, P);
	// Revr chooses the upper member of a straddling pair; a single match returns the same element
	// either way.
	return Revr ? Zet.last() : Zet.first();
    }

    /**
    *<h4>Returns the middlemost member(s) of a sorted numerable collection
    *</h4>
    *
    *<p>If the middlemost element at the appointed quantile is unavailable, then the two numbers
    *– the upper and lower values – are returned
    *</p>
    *
    *@param <T> the class of the elements
    *
    *@param Items the specified collectiom
    *
    *@param P the quantile; 0.5 denotes the 50th percentile, which is the median
    *
    *@return a set consisting of the number closest to the 50th percentile of the elements, or
    *two numbers – the upper and lower values – if there is no element at the 50th percentile
    *
    *@throws NullPointerException Thrown if the specified collection is null
    *
    *@throws NullPointerException Thrown if any element in the collection is null
    *
    *@throws IllegalArgumentException Thrown if the quantile is outside the range {0, 1}
    *
    *@throws NoSuchElementException Thrown if the collection is empty
    */
    public static <T extends Object & Comparable<? super T>> SortedSet<T> quantiles(Collection<? extends T> Items,
            double P) {
	return quantiles(Items, Comparator.nullsFirst((It1, It2) -> It1.compareTo(It2)), P);
    }

    /**
    *<h4>Returns the middlemost members of a sorted numerable collection
    *</h4>
    *
    *<p>If the middlemost element at the appointed quantile is unavailable, then the two numbers
    *– the upper and lower values – are returned
    *</p>
    *
    *@param <T> the class of the elements
    *
    *@param Items the specified collection
    *
    *@param Comp the comparator used to compare the elements
    *
    *@param P the quantile; 0.5 denotes the 50th percentile, which is the median
    *
    *@return the number closest to the 50th percentile of the elements, or two numbers – the upper
    *and lower values – if there is no element at the 50th percentile
    *
    *@throws NullPointerException Thrown if the specified collection is null
    *
    *@throws NullPointerException Thrown if the specified comparator is null
    *
    *@throws NullPointerException Thrown if any element in the collection is null
    *
    *@throws IllegalArgumentException Thrown if the quantile is outside the range {0, 1}
    *
    *@throws NoSuchElementException Thrown if the collection is empty
    */
    public static <T> SortedSet<T> quantiles(Collection<? extends T> Items, Comparator<? super T> Comp, double P) {
	List<SortedSet<T>> Lyzt = quantiles(Items, Comp, Collections.singletonList(P));
	// This is a single proportion run through the list form, so it follows the same validation.
	return Lyzt.get(0);
    }

    /**
    *<h4>Returns the quantile of a sorted numerable collection
    *</h4>
    *
    *<p>If the middlemost element at the appointed quantile is unavailable, then two numbers – the
    *upper and lower values – are returned
    *</p>
    *
    *@param <T> the class of the elements
    *
    *@param Items a numerable collection of numbers
    *
    *@param Props a list of quantile proportions; 0.5 denotes the median (i.e. the 50th percentile)
    *
    *@return a set consisting of the number closest to the 50th percentile of the elements, or two
    *numbers – the upper and lower values – if there is no number at the specified percentile
    *
    *@throws NullPointerException Thrown if the specified collection is null
    *
    *@throws NullPointerException Thrown if the specified list is null
    *
    *@throws NullPointerException Thrown if any element in the collection is null
    *
    *@throws IllegalArgumentException Thrown if the quantile is ousletsde the range {0, 1}
    *
    *@throws NoSuchElementException Thrown if the collection is empty
    */
    public static <T extends Object & Comparable<? super T>> List<SortedSet<T>> quantiles(Collection<? extends T> Items,
            Collection<Double> Props) {
	return quantiles(Items, Comparator.nullsFirst((It1, It2) -> It1.compareTo(It2)), Props);
    }

    /**
    *<h4>Returns the quantiles of a sorted collection
    *</h4>
    *
    *<p>If the middlemost element at the appointed quantile is unavailable, then two numbers
    *– the upper and lower values – are returned
    *</p>
    *
    *@param <T> the class of the elements
    *
    *@param Items a numerable collection of numbers
    *
    *@param Comp the comparator used to compare the elements
    *
    *@param Props a list of quantile proportions; 0.5 denotes the median (i.e. the 50th percentile)
    *
    *@return a set consisting of the number closest to the 50th percentile of the elements, or two
    *numbers – the upper and lower values – if there is no number at the specified percentile
    *
    *@throws NullPointerException Thrown if the specified collection is null
    *
    *@throws NullPointerException Thrown if the specified list is null
    *
    *@throws NullPointerException Thrown if any element in the collection is null
    *
    *@throws IllegalArgumentException Thrown if the quantile is outside the range {0, 1}
    *
    *@throws NoSuchElementException Thrown if the collection is empty
    */
    public static <T> List<SortedSet<T>> quantiles(Collection<? extends T> Items,
            Comparator<? super T> Comp, Collection<Double> Props) {
	if(Items == null || Props == null)
	    throw new NullPointerException("Nulled collection");
	if(Comp == null)
	    throw new NullPointerException("Nulled function");
	{
	    final var N = Items.size();
	    if(N > 0) {
		// The items are sorted in a separate list, which leaves the caller's collection unchanged
		// and gives indexed access to a collection that may have none.
		final List<T> Lizt = Legacy.instList(Items);
		Lizt.sort(Comp);
		// The results come back in the same order as the proportions are iterated. The sort
		// happens once and is shared by all the proportions.
		final List<SortedSet<T>> Lyzt = Legacy.instList(Props.size());
		for(final var P : Props) {
		    // The proportion must lie strictly between 0 and 1. A value of 0 would read index -1,
		    // and a value of 1 would read index N, so both ends are rejected along with NaN and
		    // the infinities.
		    if(!Double.isFinite(P) || P <= 0 || P >= 1)
			throw new IllegalArgumentException("Invalid factor/number/mode");
		    T Item1;
		    T Item2;
		    // Rank of the quantile in the sorted list, counted from one; for N = 10 and P = .25 it
		    // is 2.5, and for N = 10 and P = .5 it is exactly 5.
		    final var Indx = N * P;
		    final var Intx = (int) Indx;
		    // A fractional rank means no pair straddles the quantile, so the element at the next
		    // whole rank is taken twice; for rank 2.5 that is rank 3, which is index 2.
		    if(Indx != Intx)
			Item1 = Item2 = Lizt.get((int) (Indx + 1) - 1);
		    else {
			// An exact rank picks the element at that rank and the one after it; for N = 10 and P
			// = .5 these are indices 4 and 5, both in bounds because P is below 1.
			Item1 = Lizt.get(Intx - 1);
			Item2 = Lizt.get(Intx);
		    }
		    // The set is built with the caller's comparator, so two equal picks collapse to one
		    // element and first() and last() then return the same item.
		    final SortedSet<T> Zet = Legacy.instSortedSet(Comp);
		    Zet.addAll(Arrays.asList(Item1, Item2));
		    Lyzt.add(Zet);
		}
		return Lyzt;
	    }
	    throw new NoSuchElementException("Invalid factor/number/mode");
	}
    }

    /**
    *<h4>Returns the quantile of a sorted numerable collection
    *</h4>
    *
    *<p>If the middlemost element at the appointed quantile is unavailable, then two numbers – the
    *upper and lower values – are returned
    *</p>
    *
    *@param <T> a numerable number
    *
    *@param Items a collection of numerable numbers
    *
    *@param P the quantile proportion; 0.5 denotes the median (i.e. the 50th percentile)
    *
    *@return the average of the two numbers closest to the 50th percentile of the elements, or the
    *number $closer to the 50th percentile, if there is no element at the 50th percentile
    *
    *@throws NullPointerException Thrown if the specified collection is null
    *
    *@throws NullPointerException Thrown if the specified number is null
    *
    *@throws NullPointerException Thrown if any element in the collection is null
    *
    *@throws IllegalArgumentException Thrown if the quantile would be outside the range {0, 1}
    *
    *@throws NoSuchElementException Thrown if the collection is empty
    */
    public static <T extends Number> double quantile(Collection<? extends T> Items, double P) {
	return quantile(Items, retComparator(), P, Mathx::mean);
    }

    /**
    *<h4>Returns a quantile of a sorted numerable collection
    *</h4>
    *
    *<p>If the middlemost element at the appointed quantile is unavailable, then two numbers –
    *the upper and lower values – are returned
    *</p>
    *
    *@param <T> the class of the elements
    *
    *@param Items a numerable collection of numbers
    *
    *@param P the quantile proportion; 0.5 denotes the median (i.e. the 50th percentile)
    *
    *@param Avrg the operation used to average the two elements nearest to the quantile
    *
    *@return the average of the two numbers closest to the 50th percentile of the elements, or the
    *number $closer to the 50th percentile, if there is no element at the 50th percentile
    *
    *@throws NullPointerException Thrown if the specified collection is null
    *
    *@throws NullPointerException Thrown if any element in the collection is null
    *
    *@throws NullPointerException Thrown if the specified bi-function is null
    *
    *@throws IllegalArgumentException Thrown if the specified quantile proportion is outside the
    *open interval, (0, 1)
    *
    *@throws NoSuchElementException Thrown if the collection is empty
    */
    public static <T extends Object & Comparable<? super T>, R extends Number> R quantile(Collection<? extends T> Items,
            double P, BiFunction<? super T, ? super T, ? extends R> Avrg) {
	return quantile(Items, Comparator.nullsFirst((It1, It2) -> It1.compareTo(It2)), P, Avrg);
    }

    /**
    *<h4>Returns the quantile of a sorted numerable collection
    *</h4>
    *
    *<p>If the middlemost element at the appointed quantile is unavailable, then two numbers –
    *the upper and lower values – are returned
    *</p>
    *
    *@param <T> the class of the elements
    *
    *@param Items a numerable collection of numbers
    *
    *@param P the quantile proportion; 0.5 denotes the median (i.e. the 50th percentile)
    *
    *@param Avrg the operation used to average the two elements nearest to the quantile
    *
    *@return the average of the two numbers closest to the 50th percentile of the elements, or the
    *number $closer to the 50th percentile, if there is no element at the 50th percentile
    *
    *@throws NullPointerException Thrown if the specified collection is null
    *
    *@throws NullPointerException Thrown if any element in the collection is null
    *
    *@throws NullPointerException Thrown if the specified bi-function is null
    *
    *@throws IllegalArgumentException Thrown if the specified quantile proportion is outside the
    *open interval, (0, 1)
    *
    *@throws NoSuchElementException Thrown if the collection is empty
    */
    public static <T, R extends Number> R quantile(Collection<? extends T> Items, Comparator<? super T> Comp,
            double P, BiFunction<? super T, ? super T, ? extends R> Avrg) {
	if(Avrg == null)
	    throw new NullPointerException("Nulled function");
	final SortedSet<T> Zet = quantiles(Items, Comp, P);
	final T Item1 = Zet.first(), Item2 = Zet.last();
	// When the quantile falls between two elements they are averaged; a single match is averaged
	// with itself.
	return Avrg.apply(Item1, Item2);
    }

    /**
    *<h4>Computes the index of diversity inherent in a specified collection of items
    *</h4>
    *
    *@param <T> the class of the items in the collection
    *
    *@param Items the specified collection
    *
    *@param Divy the information theoretic measure to be calculated
    *
    *@return a double indicating the extent of non-uniformity of distribution of items in the
    *collection
    *
    *@throws NullPointerException Thrown if the list is null
    *
    *@throws NoSuchElementException Thrown if the list is empty
    */
    public static <T> double diversity(Collection<? extends T> Items, Legacy.Diversity Divy) {
	if(Items == null)
	    throw new NullPointerException("Nulled collection");
	if(Divy == null)
	    throw new NullPointerException("Nulled mode");
	final var N = Items.size();
	// Empty input is rejected here, so none of the metric helpers can divide by N = 0.
	if(N >= 1) {
	    final var Tlly = tally(Items);
	    return switch(Divy) {
		case TTRatio -> diverTTRatio(Tlly, N);
		case Simpson -> diverSimpson(Tlly, N);
		case Shannon -> diverShannon(Tlly, N);
		case Gibbs -> diverGibbs(Tlly, N);
	    };
	}
	throw new NoSuchElementException("Invalid factor/number/mode");
    }

    /**
    *<h4>Computes the type-token ratio for diversity within a specified collection
    *</h4>
    *
    *<p>The type-token ratio is the ratio of the number of distinct items (i.e. without 
    *duplicates) to the total number of items
    *</p>
    *
    *@param <T> the class of the items in the collection
    *
    *@param Items the specified collection
    *
    *@return a double indicating the degree of diversity in the collection
    *
    *@throws NullPointerException Thrown if the list is null
    *
    *@throws NoSuchElementException Thrown if the list is empty
    */
    public static <T> double diverTTRatio(Collection<? extends T> Items) {
	return diversity(Items, Legacy.Diversity.TTRatio);
    }

    /**
    *<h4>Computes Simpson's diversity index for items inhering to a specified collection
    *</h4>
    *
    *@param <T> the class of the items in the collection
    *
    *@param Items the specified collection
    *
    *@return a double indicating the degree of diversity in the collection
    *
    *@throws NullPointerException Thrown if the list is null
    *
    *@throws NoSuchElementException Thrown if the list is empty
    */
    public static <T> double diverSimpson(Collection<? extends T> Items) {
	return diversity(Items, Legacy.Diversity.Simpson);
    }

    /**
    *<h4>Computes Shannon's diversity index for items inhering to a specified collection
    *</h4>
    *
    *@param <T> the class of the items in the collection
    *
    *@param Items the specified collection
    *
    *@return a double indicating the degree of diversity in the collection
    *
    *@throws NullPointerException Thrown if the list is null
    *
    *@throws NoSuchElementException Thrown if the list is empty
    */
    public static <T> double diverShannon(Collection<? extends T> Items) {
	return diversity(Items, Legacy.Diversity.Shannon);
    }

    /**
    *<h4>Computes Gibbs' diversity index for items inhering to a specified collection
    *</h4>
    *
    *@param <T> the class of the items in the collection
    *
    *@param Items the specified collection
    *
    *@return a double indicating the degree of diversity in the collection
    *
    *@throws NullPointerException Thrown if the list is null
    *
    *@throws NoSuchElementException Thrown if the list is empty
    */
    public static <T> double diverGibbs(Collection<? extends T> Items) {
	return diversity(Items, Legacy.Diversity.Gibbs);
    }

    private static <T> double diverTTRatio(Map<T, Integer> Tlly, int N) {
	// This is distinct types over tokens; [a,a,b] gives 2/3.
	return (double) Tlly.size() / N;
    }

    private static <T> double diverSimpson(Map<T, Integer> Tlly, int N) {
	// Simpson's index without replacement, 1 - Σ n(n-1) / (N(N-1)). For counts {2,1} with N = 3 it
	// is 1 - 2/6 = 2/3. When N = 1 the factor is 1/0 = Infinity and the count term is 0, so the
	// result is NaN.
	final var F = 1. / ((double) N * (N - 1));
	final BiFunction<Double, Integer, Double> Aggr = (Z, M) -> Z + (double) M * (M - 1) * F;
	final var Valu = compute(Tlly.values(), 0., Aggr);
	return 1 - Valu;
    }

    private static <T> double diverShannon(Map<T, Integer> Tlly, int N) {
	@SuppressWarnings("MathLongConstant")
	final var Log = Math.E;
	final var Props = normal(Tlly.values(), N);
	// Entropy in nats is divided by ln K, the maximum for K types, which gives evenness in [0,1].
	// With a single type the divisor is 0.
	return info(Props, Log) / info(Tlly.size(), Log);
    }

    private static <T> double diverGibbs(Map<T, Integer> Tlly, int N) {
	final var Props = normal(Tlly.values(), N);
	final BinaryOperator<Double> Aggr = (Z, P) -> Z + P * P;
	final var Valu = compute(Props, 0., Aggr);
	final double K = Tlly.size();
	// Gini-Simpson, 1 - Σp², scaled by K/(K-1). For counts {1,1} it is 2 × 0.5 = 1. When K is 1
	// the result is 0/0.
	return (K) / (K - 1) * (1 - Valu);
    }

    /**
     * Turns counts into proportions of N, keeping the iteration order of the values; for counts
     * {2,1} and N = 3 this gives [0.667, 0.333].
     */
    private static List<Double> normal(Collection<Integer> Numbs, int N) {
	final var F = 1. / N;
	final BiFunction<List<Double>, Integer, List<Double>> Aggr = (L, M) -> {
	    L.add(M * F);
	    return L;
	};
	return transpute(Numbs, Legacy.instList(), Aggr);
    }

    /**
    *<h4>Calculates the inter-quartile range within the specified collection
    *</h4>
    *
    *<p>The inter-quartile range is the difference between the average of the two numbers closest
    *to the 75th percentile of the dataset, and the average of the two numbers closest to the 25th
    *percentile of the dataset
    *</p>
    *
    *@param <T> a numerable number
    *
    *@param Items a collection of numerable numbers
    *
    *@return the inter-quartile range of the dataset
    *
    *@throws NullPointerException Thrown if the specified collection is null
    *
    *@throws NullPointerException Thrown if any element in the collection is null
    *
    *@throws NoSuchElementException Thrown if the collection is empty
    */
    public static <T extends Number> double iqrange(Collection<? extends T> Items) {
	return iqrange(Items, retComparator(), Mathx::mean, (X, Y) -> X - Y);
    }

    /**
    *<h4>Calculates the inter-quartile range within the specified collection
    *</h4>
    *
    *<p>The inter-quartile range is the difference between the average of the two numbers closest
    *to the 75th percentile of the dataset, and the average of the two numbers closest to the 25th
    *percentile of the dataset
    *</p>
    *
    *@param <T> the class of the elements, which must be numerable
    *
    *@param <R> the class of the return value, which must be numerable
    *
    *@param Items a collection of numerable numbers
    *
    *@param Avrg the operation used to average the two elements nearest to a quartile
    *
    *@param Subt the operation used to subtract the lower quartile from the upper one
    *
    *@return the inter-quartile range of the dataset
    *
    *@throws NullPointerException Thrown if the specified collection is null
    *
    *@throws NullPointerException Thrown if any of the bi-functions is null
    *
    *@throws NoSuchElementException Thrown if the collection is empty
    */
    public static <T extends Object & Comparable<? super T>, R extends Number> R iqrange(Collection<? extends T> Items,
            BiFunction<? super T, ? super T, ? extends R> Avrg, BiFunction<? super R, ? super R, ? extends R> Subt) {
	return iqrange(Items, Comparator.nullsFirst((It1, It2) -> It1.compareTo(It2)), Avrg, Subt);
    }

    /**
    *<h4>Calculates the inter-quartile range within the specified collection
    *</h4>
    *
    *<p>The inter-quartile range is the difference between the average of the two numbers closest
    *to the 75th percentile of the dataset, and the average of the two numbers closest to the 25th
    *percentile of the dataset
    *</p>
    *
    *@param Items a numerable collection of numbers
    *
    *@param Comp the comparator used to compare the elements
    *
    *@param Avrg the operation used to average the two elements nearest to a quartile
    *
    *@param Subt the operation used to subtract the lower quartile from the upper one
    *
    *@return the inter-quartile range of the dataset
    *
    *@throws NullPointerException Thrown if the specified collection is null
    *
    *@throws NullPointerException Thrown if any of the bi-functions is null
    *
    *@throws NoSuchElementException Thrown if the collection is empty
    */
    public static <T, R extends Number> R iqrange(Collection<? extends T> Items, Comparator<? super T> Comp,
            BiFunction<? super T, ? super T, ? extends R> Avrg, BiFunction<? super R, ? super R, ? extends R> Subt) {
	if(Comp == null || Avrg == null || Subt == null)
	    throw new NullPointerException("Nulled function");
	// Both quartiles come from one sort, because they are passed as a single list of proportions.
	final var Quants = quantiles(Items, Comp, Arrays.asList(.25, .75));
	final var Zet1 = Quants.get(0);
	final var Zet2 = Quants.get(1);
	final R Quart1 = Avrg.apply(Zet1.first(), Zet1.last());
	final R Quart2 = Avrg.apply(Zet2.first(), Zet2.last());
	// The result is upper minus lower. For [1,2,3,4] the quartiles are (1+2)/2 and (3+4)/2, so the
	// range is 2.
	return Subt.apply(Quart2, Quart1);
    }

    /**
    *<h4>Computes the variance of a specified numerable collection of values
    *</h4>
    *
    *<p>Mathematically, the variance is the sum of the squares of each item's distance from the
    *mean, divided by the number of data points; it is also the square of the standard deviation
    *</p>
    *
    *@param <T> the class of the values in the collection, which must be numerable
    *
    *@param Items the specified collection of values
    *
    *@return the variance of the values in the collection
    *
    *@throws NullPointerException Thrown if the specified collection is null
    *
    *@throws NullPointerException Thrown if any of the items in the collection is null
    */
    public static <T extends Number> double variance(Collection<? extends T> Items) {
	BinaryOperator<Number> Addi = (X, Y) -> Objects.requireNonNull(X, "Nulled data").doubleValue()
                                              + Objects.requireNonNull(Y, "Nulled data").doubleValue();
	BinaryOperator<Number> Subt = (X, Y) -> Objects.requireNonNull(X, "Nulled data").doubleValue()
                                              - Objects.requireNonNull(Y, "Nulled data").doubleValue();
	// X is already checked for null on the left, so reading X a second time on the right is safe.
	UnaryOperator<Number> Squr = X -> Objects.requireNonNull(X, "Nulled data").doubleValue() * X.doubleValue();
	BiFunction<Number, Integer, Number> Avrg = (X, N) -> Objects.requireNonNull(X, "Nulled data").doubleValue()
                                                           / Objects.requireNonNull(N, "Nulled data").doubleValue();
	final var V = variance(Items, 0., Addi, Subt, Squr, Avrg);
	return Objects.requireNonNull(V, "Nulled data").doubleValue();
    }

    /**
    *<h4>Computes the variance of a preprocessed/precurated numerable collection of values
    *</h4>
    *
    *<p>Mathematically, the variance is the sum of the squares of each item's distance from the
    *mean, divided by the number of data points; it is also the square of the standard deviation
    *</p>
    *
    *@param <R> the class of the values in the collection, which must be numerable
    *
    *@param Items the specified collection of values
    *
    *@param Zero the value of zero proper to the return value type
    *
    *@param Addi the operation used to add values
    *
    *@param Subt the operation used to subtract the mean from a value
    *
    *@param Squr the operation used to square a value
    *
    *@param Avrg the operation used to divide a sum by the number of values
    *
    *@return the variance of the values in the collection
    *
    *@throws NullPointerException Thrown if the specified collection is null
    *
    *@throws NullPointerException Thrown if any of the items in the collection is null
    *
    *@throws NullPointerException Thrown if any of the functions is null
    *
    *@throws IllegalArgumentException Thrown if the return zero value is not indeed zero
    *
    *@throws NoSuchElementException Thrown if the collection is empty
    */
    public static <R extends Number> R variance(Collection<? extends R> Items,
            R Zero,
            BiFunction<? super R, ? super R, ? extends R> Addi,
            BiFunction<? super R, ? super R, ? extends R> Subt,
            Function<? super R, ? extends R> Squr,
            BiFunction<? super R, ? super Integer, ? extends R> Avrg) {
	return variance(Items, Function.identity(), Zero, Addi, Subt, Squr, Avrg);
    }

    /**
    *<h4>Computes the variance of a preprocessed/precurated numerable collection of values
    *</h4>
    *
    *<p>Mathematically, the variance is the sum of the squares of each item's distance from the
    *mean, divided by the number of data points; it is also the square of the standard deviation
    *</p>
    *
    *@param <T> the class of the items in the collection, which may be preprocessed to generate
    *the values for the mean
    *
    *@param <R> the class of the return value, which must be numerable
    *
    *@param Items the specified collection of values
    *
    *@param Trans the transformation function used to preprocess the values for the mean
    *
    *@param Zero the value of zero proper to the type of the required return value
    *
    *@param Addi the operation used to add values
    *
    *@param Subt the operation used to subtract the mean from a value
    *
    *@param Squr the operation used to square a value
    *
    *@param Avrg the operation used to compute the mean of the summed items
    *
    *@return the variance of the values in the collection
    *
    *@throws NullPointerException Thrown if the specified collection is null
    *
    *@throws NullPointerException Thrown if any of the items in the collection is null
    *
    *@throws NullPointerException Thrown if any of the functions is null
    *
    *@throws IllegalArgumentException Thrown if the return zero value is not indeed zero
    *
    *@throws NoSuchElementException Thrown if the collection is empty
    */
    public static <T, R extends Number> R variance(Collection<? extends T> Items,
            Function<? super T, ? extends R> Trans,
            R Zero,
            BiFunction<? super R, ? super R, ? extends R> Addi,
            BiFunction<? super R, ? super R, ? extends R> Subt,
            Function<? super R, ? extends R> Squr,
            BiFunction<? super R, ? super Integer, ? extends R> Avrg) {
	if(Items == null)
	    throw new NullPointerException("Nulled collection");
	if(Trans == null || Addi == null || Subt == null || Avrg == null || Squr == null)
	    throw new NullPointerException("Nulled function");
	// The supplied zero must be numerically zero, because it seeds both the sum for the mean and
	// the sum of squared deviations.
	if(Objects.requireNonNull(Zero, "Nulled data").doubleValue() == 0) {
	    final var N = Items.size();
	    if(N > 0) {
		final BiFunction<? super R, ? super T, ? extends R> Aggr = (Z, X) ->
			                  Addi.apply(Z, Trans.apply(X));
		// The mean is computed first over the transformed values and then reused for each
		// deviation, so Trans runs twice per item.
		final var Mean = mean(Items, Zero, Aggr, Avrg);
		final BiFunction<? super R, ? super T, ? extends R> Calc = (Z, X) ->
			                  Addi.apply(Z, Squr.apply(Subt.apply(Trans.apply(X), Mean)));
		final var Valu = compute(Items, Zero, Calc);
		// This is the population variance, which divides by N and not N - 1. For [1,3] the mean is
		// 2 and the variance is (1 + 1)/2 = 1.
		return Avrg.apply(Valu, N);
	    }
	    throw new NoSuchElementException("Invalid factor/number/mode");
	}
	throw new IllegalArgumentException("Invalid factor/number/mode");
    }

    /**
    *<h4>Calculates the numerical square of a specified integer
    *</h4>
    *
    *@param X a number
    *
    *@return the number squared
    */
    public static int square(int X) {
	return X * X;
    }

    /**
    *<h4>Calculates the numerical square of a specified long number
    *</h4>
    *
    *@param X a number
    *
    *@return the number squared
    */
    public static long square(long X) {
	return X * X;
    }

    /**
    *<h4>Calculates the numerical square of a specified double
    *</h4>
    *
    *@param X a double
    *
    *@return the double squared
    */
    public static double square(double X) {
	return X * X;
    }

    /**
    *<h4>Returns a list of pairs of items and corresponding frequencies in a specified list
    *</h4>
    *
    *<p>Each pair consists of a value from the list of elements, and an integer indicating the 
    * number of occurrences of the item in the list
    *</p>
    *
    *@param <T> the class of the items in the list
    *
    *@param Items the specified list of items
    *
    *@return a list of pairs of items and their corresponding frequencies in the specified list,
    *in either descending or ascending order of frequency
    *
    *@throws NullPointerException Thrown if the list is null
    */
    public static <T> SortedMap<Integer, List<T>> chart(Collection<? extends T> Items, boolean Desc) {
	final var Tlly = tally(Items);
	return chart(Tlly, Desc);
    }

    /**
    *<h4>Returns a list of pairs of items and corresponding frequencies in a specified list
    *</h4>
    *
    *<p>Each pair consists of a value from the list of elements, and an integer indicating the 
    * number of occurrences of the item in the list
    *</p>
    *
    *@param <T> the class of the items in the list
    *
    *@param Entries a set constituting the general tally of items and their frequencies
    *
    *@return a list of pairs of items and their corresponding frequencies in the specified list,
    *in descending order of frequency
    *
    *@throws NullPointerException Thrown if the list and/or the function is null
    */
    public static <T> SortedMap<Integer, List<T>> chart(Map<? extends T, ? extends Integer> Entries,
            boolean Desc) {
	if(Entries == null)
	    throw new NullPointerException("Nulled collection");
	Comparator<Integer> Comp = Integer::compare;
	// Frequencies are the keys, so items that occur equally often share one list. With Desc set,
	// firstKey() is the highest frequency.
	SortedMap<Integer, List<T>> Myp = Legacy.instSortedMap(Desc ? Comp.reversed() : Comp);
	for(var En : Entries.entrySet()) {
	    final var V = Objects.requireNonNull(En.getValue(), "Nulled data");
	    // Items are appended in the map's iteration order, which sets the order of items that tie
	    // on frequency.
	    Myp.computeIfAbsent(V, W -> Legacy.<T>instList()).add(En.getKey());
	}
	return Myp;
    }

    /**
    *<h4>Returns a map showing the frequencies of items in the specified collection
    *</h4>
    *
    *@param <T> the class of the items in the collection
    *
    *@param Items the specified collection of items
    *
    *@return a set of pairs of items and their corresponding frequencies in the specified 
    *collection, in no particular order
    *
    *@throws NullPointerException Thrown if the collection is null
    */
    public static <T> Map<T, Integer> tally(Collection<? extends T> Items) {
	return tally(Items, Function.identity());
    }

    /**
    *<h4>Returns a map showing the frequencies of processed items in the specified collection
    *</h4>
    *
    *@param <T> the class of the items in the collection
    *
    *@param Items the specified collection of items
    *
    *@param Trans the transformation function used to process the items in the collection
    *
    *@return a set of pairs of items and their corresponding frequencies in the specified 
    *collection, in no particular order
    *
    *@throws NullPointerException Thrown if the collection is null
    *
    *@throws NullPointerException Thrown if the transformation function is null
    */
    public static <T, R> Map<R, Integer> tally(Collection<? extends T> Items, Function<? super T, ? extends R> Trans) {
	if(Items == null)
	    throw new NullPointerException("Nulled collection");
	if(Trans == null)
	    throw new NullPointerException("Nulled function");
	final var Tlly = Legacy.<R, Integer>instMap();
	for(final var Item : Items) {
	    final var Enty = Trans.apply(Item);
	    // addExact throws on overflow instead of wrapping a count past Integer.MAX_VALUE.
	    Tlly.merge(Enty, 1, Math::addExact);
	}
	return Tlly;
    }

    /**
    *<h4>Performs a summation of a numerically varied collection of numbers
    *</h4>
    *
    *@param <T> the class of each numerical entity in the collection
    *
    *@param Numbs the collection of numerical entities to sum
    *
    *@return the sum of all the elements in the collection as a double
    *
    *@throws NullPointerException Thrown if any of the entities is null
    *
    *@throws NoSuchElementException Thrown if the collection is empty
    */
    public static <T extends Number> double sum(Collection<? extends T> Numbs) {
	@SuppressWarnings("unchecked")
	final var Numb = sum((Collection<T>) Numbs, 0., (Z, X) -> Z.doubleValue() + Objects
                            .requireNonNull(X, "Nulled data").doubleValue());
	return Numb.doubleValue();
    }

    /**
    *<h4>Performs a summation of elements in a specified collection of numbers
    *</h4>
    *
    *@param <T> the class of each numerical entity in the collection
    *
    *@param Numbs the collection of numerical entities to sum
    *
    *@param Zero the numerical zero value proper to the class of the elements
    *
    *@param Addi the operation used for summing elements in the list
    *
    *@return the sum of all the elements in the collection as a double
    *
    *@throws NullPointerException Thrown if the list is null
    *
    *@throws NullPointerException Thrown if the specified zero is null
    *
    *@throws IllegalArgumentException Thrown if the specified zero is not indeed zero
    *
    *@throws NoSuchElementException Thrown if the collection is empty
    */
    public static <T extends Number> T sum(Collection<? extends T> Numbs, T Zero,
            BiFunction<? super T, ? super T, ? extends T> Addi) {
	if(Numbs == null || Zero == null)
	    throw new NullPointerException("Nulled data");
	if(!Numbs.isEmpty()) {
	    // The zero is checked only after the collection is known to be non-empty, so an empty
	    // input throws NoSuchElementException even when the zero is wrong.
	    if(Zero.doubleValue() == 0)
		return compute(Numbs, Zero, Addi);
	    throw new IllegalArgumentException("Invalid factor/number/mode");
	}
	throw new NoSuchElementException("Invalid factor/number/mode");
    }

    /**
    *<h4>Computes the sum of a specified numerable element, incremented by a specified value for 
    *a specified number of times
    *</h4>
    *
    *<p>The specified numerical increment must be such that 1 is added to a specified element, and
    *then such an increment to the sum of the new value and the previous; thus 0 + 1 + 2 +
    *3 ... would be (0, 1) = eval(1 + 2 + 3 ...)
    *</p>
    *
    *@param <T> the numerable class, i.e. the class of the items that will be added
    *
    *@param Lo the lowest boundary of the sequence of numbers to be summed
    *
    *@param Hi the highest boundary of the sequence of numbers to be summed
    *
    *@param Zero the numerical zero proper to number class to be summed
    *
    *@param One the numerical one proper to number class to be used as a summation increment
    *
    *@param Addi the operation used in incrementing
    *
    *@return the sum of the specified element incremented by the specified number of times
    *
    *@throws NullPointerException Thrown if any of the specified items is null
    *@throws NullPointerException Thrown if the specified add function is null
    *@throws IllegalArgumentException Thrown if the specified zero is not indeed zero
    */
    public static <T extends Number & Comparable<? super T>> T sum(T Lo, T Hi, T Zero, T One,
            BiFunction<? super T, ? super T, ? extends T> Addi) {
	if(Lo == null || Hi == null || Zero == null || One == null)
	    throw new NullPointerException("Nulled item");
	if(Addi == null)
	    throw new NullPointerException("Nulled function");
	Comparator<? super T> Comp = (It1, It2) -> It1.compareTo(It2);
	// The walk runs from Lo to Hi inclusive, starting from Zero and adding One at each step. Lo
	// above Hi is rejected rather than summed to zero.
	if(Comp.compare(Lo, Hi) <= 0
		&& Zero.doubleValue() == 0 && One.doubleValue() == 1)
	    return compute(Lo, X -> Comp.compare(X, Hi) <= 0, X
                              -> Objects.requireNonNull(Addi.apply(X, One), "Nulled data"),
                            Zero, Addi);
	throw new IllegalArgumentException("Invalid factor/number/mode");
    }

    /**
    *<h4>Computes the product of numerical items in a specified collection
    *</h4>
    *
    *@param <T> the numerical class of each item in the list
    *
    *@param Numbs a list of items whereof their product is to be computed
    *
    *@return the product of the specified items as a double
    *
    *@throws NullPointerException Thrown if the list is null
    *
    *@throws NoSuchElementException Thrown if the list is empty
    */
    public static <T extends Number> double product(Collection<? extends T> Numbs) {
	@SuppressWarnings("unchecked")
	final var Numb = product((Collection<T>) Numbs, 1., (Z, X) -> Z.doubleValue() * Objects.requireNonNull(X, "Nulled data").doubleValue());
	return Objects.requireNonNull(Numb, "Nulled data").doubleValue();
    }

    /**
    *<h4>Computes the product of numerical items in a specified list
    *</h4>
    *
    *@param <T> the numerical class of each item in the list
    *
    *@param Numbs a list of items whereof their product is to be computed
    *
    *@param One the numerical one proper to number class to be multiplied
    *
    *@param Mult the operation used to multiply numbers in the list
    *
    *@return the product of the specified items as a double
    *
    *@throws NullPointerException Thrown if the list is null
    *
    *@throws NullPointerException Thrown if the specified one is null
    *
    *@throws IllegalArgumentException Thrown if the specified one is not indeed one
    *
    *@throws NoSuchElementException Thrown if the list is empty
    */
    public static <T extends Number> T product(Collection<? extends T> Numbs, T One, 
            BiFunction<? super T, ? super T, ? extends T> Mult) {
	if(Numbs == null || One == null)
	    throw new NullPointerException("Nulled data");
	if(!Numbs.isEmpty()) {
	    if(One.doubleValue() == 1)
		return compute(Numbs, One, Mult);
	    throw new IllegalArgumentException("Invalid factor/number/mode");
	}
	throw new NoSuchElementException("Invalid factor/number/mode");
    }

    /**
    *<h4>Computes the product of items in a specified sequence having ascending numerical values
    *</h4>
    *
    *@param <T> the numerical class, i.e. the class of the items that will be multiplied
    *
    *@param Lo the lowest boundary of the sequence of items to be multiplied
    *
    *@param Hi the highest boundary of the sequence of items to be multiplied
    *
    *@param One the numerical one proper to number class to be used as a summation increment
    *
    *@param Addi the operation used in incrementing or counting
    *
    *@param Mult the operation used in computing the product
    *
    *@return the product of the items
    *
    *@throws NullPointerException Thrown if the specified addtion function is null
    *
    *@throws NullPointerException Thrown if the specified multiplication operator is null
    *
    *@throws NullPointerException Thrown if any of the specified items is null
    *
    *@throws IllegalArgumentException Thrown if the specified one is not indeed one
    */
    public static <T extends Number & Comparable<? super T>> T product(T Lo, T Hi, T One,
            BiFunction<? super T, ? super T, ? extends T> Addi,
            BiFunction<? super T, ? super T, ? extends T> Mult) {
	if(Lo == null || Hi == null || One == null)
	    throw new NullPointerException("Nulled item");
	if(Addi == null || Mult == null)
	    throw new NullPointerException("Nulled function");
	Comparator<? super T> Comp = (It1, It2) -> It1.compareTo(It2);
	// The product is taken from Lo to Hi inclusive, seeded with One. For Lo = 1 and Hi = 4 it
	// gives 24.
	if(Comp.compare(Lo, Hi) <= 0
		&& One.doubleValue() == 1)
	    return compute(Lo, X -> Comp.compare(X, Hi) <= 0, X
                                        -> Objects.requireNonNull(Addi.apply(X, One), "Nulled data"),
                                        One, Mult);
	throw new IllegalArgumentException("Invalid factor/number/mode");
    }

    /**
    *<h4>Computes a value from some items and a specified seed value, based on a specified rule 
    *and algorithm for constructing the value
    *</h4>
    *
    *@param <T> the class of the items
    *
    *@param <R> the class of the return value (computed output)
    *
    *@param Items a collection of items
    *
    *@param Accu a seed value from which the return value (computed result) accretes
    *
    *@param Aggr the algorithm used to compute or aggregate the return value;
    *it takes two arguments: the total computed thus far (or the seed); and the item being 
    *processed currently
    *
    *@return the result of the transputation
    *
    *@throws NullPointerException Thrown if the collection is null
    *@throws NullPointerException Thrown if the computation function is null
    */
    public static <T, R extends Number> R compute(Collection<? extends T> Items, R Accu,
            BiFunction<? super R, ? super T, ? extends R> Aggr) {
	return transpute(Items, Accu, Aggr);
    }

    /**
    *<h4>Computes a value from some items and a specified seed value, based on a specified rule 
    *and algorithm for constructing the value
    *</h4>
    *
    *<p>See: "transputation", which is patterned after "imputation"
    *</p>
    *
    *@param <T> the class of the items
    *
    *@param <R> the class of the return value (computed output)
    *
    *@param Seed a seed value/quantity to infuse into a newly computed entity
    *
    *@param Cond the rule used to guide the accreting process; it takes one argument, containing
    *the value against which to test the truth of the generated items' existence
    *
    *@param Leap a function used to generate a subsequent element from a preceding one, in order
    *to give force or vigour to a newly computed return value (computed output); it takes one
    *argument, the ruling element for generating the next
    *
    *@param Accu a seed value from which the return value (computed result) accretes
    *
    *@param Aggr the algorithm used to compute or aggregate the return value;
    *it takes two arguments: the total computed thus far (or the seed); and the item being 
    *processed currently
    *
    *@return the result of the transputation
    *
    *@throws NullPointerException Thrown if any of the functions is null
    */
    public static <T, R extends Number> R compute(T Seed, Predicate<? super T> Cond,
        Function<? super T, ? extends T> Leap, R Accu, BiFunction<? super R, ? super T, ? extends R> Aggr) {
	return transpute(Seed, Cond, Leap, Accu, Aggr);
    }

    /**
    *<h4>Computes a value from some items and a specified seed value, based on a specified rule 
    *and algorithm for constructing the value
    *</h4>
    *
    *@param <T> the class of the items
    *
    *@param <R> the class of the return value (computed output)
    *
    *@param Items a collection of items
    *
    *@param Accu a seed value from which the return value (computed result) accretes
    *
    *@param Aggr the algorithm used to compute or aggregate the return value;
    *it takes two arguments: the total computed thus far (or the seed); and the item being 
    *processed currently
    *
    *@return the result of the transputation
    *
    *@throws NullPointerException Thrown if the collection is null
    *@throws NullPointerException Thrown if the computation function is null
    */
    public static <T, R> R transpute(Collection<? extends T> Items, R Accu,
            BiFunction<? super R, ? super T, ? extends R> Aggr) {
	if(Items == null)
	    throw new NullPointerException("Nulled collection");
	if(Aggr == null)
	    throw new NullPointerException("Nulled function");
	var Total = Accu;
	// The fold runs in iteration order, and an empty collection returns Accu.
	for(final var Item : Items)
	    Total = Aggr.apply(Total, Item);
	return Total;
    }

    /**
    *<h4>Computes a value from some items and a specified seed value, based on a specified rule 
    *and algorithm for constructing the value
    *</h4>
    *
    *<p>See: "transputation", which is patterned after "imputation"
    *</p>
    *
    *@param <T> the class of the items
    *
    *@param <R> the class of the return value (computed output)
    *
    *@param Seed a seed value/quantity to infuse into a newly computed entity
    *
    *@param Cond the rule used to guide the accretion process; it takes one argument, containing
    *the value against which to test the truth of the generated items existence
    *
    *@param Leap a function used to generate a subsequent element from a preceding one, in order
    * to give force or vigour to a newly computed return value (computed output); it takes one
    * argument, the ruling element for generating the next
    *
    *@param Accu a seed value from which the return value (computed result) accretes
    *
    *@param Aggr the algorithm used to compute or aggregate the return value;
    *it takes two arguments: the total computed thus far (or the seed); and the item being 
    *processed currently
    *
    *@return the resulting accretive addition
    *
    *@throws NullPointerException Thrown if any of the functions is null
    */
    public static <T, R> R transpute(T Seed, Predicate<? super T> Cond, Function<? super T, ? extends T> Leap,
                                   R Accu, BiFunction<? super R, ? super T, ? extends R> Aggr) {
	if(Cond == null || Leap == null || Aggr == null)
	    throw new NullPointerException("Nulled function");
	var Total = Accu;
	// Cond is tested before each step, so a seed that already fails gives back Accu unchanged.
	for(var Valu = Seed; Cond.test(Valu); Valu = Leap.apply(Valu))
	    Total = Aggr.apply(Total, Valu);
	return Total;
    }

    /**
    *<h4>Calculates the number of elements in the specified list that meet a specified 
    *requirement/condition
    *</h4>
    *
    *@param <T> the class of the items used for the count
    *
    *@param Items the specified list of items
    *
    *@param Cond the rule against which the items are tested
    *
    *@return the number of items in the list that meet the rule
    *
    *@throws NullPointerException Thrown if the collection is null
    */
    public static <T> int count(Collection<? extends T> Items, Predicate<? super T> Cond) {
	if(Items == null)
	    throw new NullPointerException("Nulled collection");
	if(Cond == null)
	    throw new NullPointerException("Nulled function");
	var N = 0;
	for(final var Item : Items)
	    N += Cond.test(Item) ? 1 : 0;
	return N;
    }

    /**
    *<h4>Calculates the number of elements in two specified lists that both meet a specified
    *requirement
    *</h4>
    *
    *@param <T> the class of the items used for the count
    *
    *@param Lizt1 the first list
    *
    *@param Lizt2 the second list
    *
    *@param Cond the function used to test each of the items
    *
    *@param Default a default value with which to compare when one list is larger than the other
    *
    *@param Revr a flag indicating whether the lists are to be iterated thru in reverse (true) or
    * in the normal manner (false)
    *
    *@return the number of elements in the two lists that both meet the requirement
    *
    *@throws NullPointerException Thrown if either of the lists is null
    *
    *@throws NullPointerException Thrown if the specified function is null
    */
    public static <T> int count(List<? extends T> Lizt1, List<? extends T> Lizt2, BiPredicate<? super T, ? super T>
            Cond, T Default, boolean Revr) {
	if(Lizt1 == null || Lizt2 == null)
	    throw new NullPointerException("Nulled collection");
	if(Cond == null)
	    throw new NullPointerException("Nulled function");
	final var L1 = Lizt1.size();
	final var L2 = Lizt2.size();
	// The loop runs as many times as the longer list has items, so every item of both lists is
	// tested once.
	final var M = Math.max(L1, L2);
	var X1 = 0;
	var X2 = 0;
	var D = 1;
	var N = 0;
	if(Revr) {
	    X1 = L1 - 1;
	    X2 = L2 - 1;
	    D = -1;
	}
	// Both indices step together, forwards or backwards. An index that falls outside its own list
	// reads Default, so the shorter list is padded at its end, or at its start when Revr is true.
	for(var X = 0; X < M; X1 += D, X2 += D, X++) {
	    final var Item1 = X1 >= 0 && X1 < L1 ? Lizt1.get(X1) : Default;
	    final var Item2 = X2 >= 0 && X2 < L2 ? Lizt2.get(X2) : Default;
	    N += Cond.test(Item1, Item2) ? 1 : 0;
	}
	return N;
    }

    public static int termial(int N) {
	// The int termial throws when the sum does not fit in an int.
	return Math.toIntExact(termial((long) N));
    }

    /**
    *<h4>Computes the termial of the specified long number
    *</h4>
    *
    *<p>The termial is equivalent to the sum of the whole numbers from one to the specified value;
    *it can be obtained via the formula: n = n * (n + 1) / 2
    *</p>
    *
    *@param N the specified item
    *
    *@return the termial as an long
    */
    public static long termial(long N) {
	if(N < 0)
	    throw new IllegalArgumentException("Invalid factor/number/mode");
	// n(n+1)/2 with a shift for the halving; 4 gives 10. The product can overflow a long for very
	// large N.
	return (N * (N + 1)) >> 1;
    }

    /**
    *<h4>Computes the termial of the specified numerable entity
    *</h4>
    *
    *<p>The termial is equivalent to the sum of the whole numbers from one to the specified value,
    * it can be obtained via the formula: n = n * (n + 1) / 2
    *</p>
    *
    *@param <T> a numerable number
    *
    *@param N the number whose termial is computed
    *
    *@param Zero the numerical zero proper to the item class
    *
    *@param One the numerical one proper to the item class
    *
    *@param Addi the incrementation operation
    *
    *@return the termial of the specified item
    *
    *@throws NullPointerException Thrown if the specified item is null
    *@throws IllegalArgumentException Thrown if the specified item is less than 0
    */
    public static <T extends Number & Comparable<? super T>> T termial(T N, T Zero, T One,
            BiFunction<? super T, ? super T, ? extends T> Addi) {
	// Summing from Zero to N gives the same value, and the range check in sum rejects a negative
	// N.
	return sum(Zero, N, Zero, One, Addi);
    }

    /**
    *<h4>Computes the factorial of the specified item
    *</h4>
    *
    *@param N the item's representative numerical factor
    *
    *@return the factorial of the item as an int
    *
    *@throws IllegalArgumentException Thrown if the specified item is less than 0
    */
    public static int factorial(int N) {
	// The int version throws once the long factorial exceeds the int range, which happens beyond
	// 12!.
	return Math.toIntExact(factorial((long) N));
    }

    /**
    *<h4>Computes the factorial of the specified item
    *</h4>
    *
    *@param N the item's representative numerical factor
    *
    *@return the factorial of the item as a long
    *
    *@throws IllegalArgumentException Thrown if the specified item is less than 0
    */
    public static long factorial(long N) {
	if(N < 0)
	    throw new IllegalArgumentException("Invalid factor/number/mode");
	// The loop multiplies 1 up to N, so 0! gives the seed 1. The long result throws an
	// ArithmeticException beyond 20!.
	return compute(1L, X -> X <= N, X -> X + 1, 1L, Math::multiplyExact);
    }

    /**
    *<h4>Computes the factorial of the specified numerable item
    *</h4>
    *
    *@param <T> a numerable item
    *
    *@param N the item's representative numerical factor
    *
    *@param Zero the numerical zero proper to the item class
    *
    *@param One the numerical one proper to the item class
    *
    *@param Addi the incrementation operation
    *
    *@param Mult the multiplication operation used to compute the factorial
    *
    *@return the factorial of the specified item
    *
    *@throws NullPointerException Thrown if the specified item is null
    *@throws IllegalArgumentException Thrown if the specified item is less than 0
    */
    public static <T extends Number & Comparable<? super T>> T factorial(T N, T Zero, T One,
            BiFunction<? super T, ? super T, ? extends T> Addi,
            BiFunction<? super T, ? super T, ? extends T> Mult) {
	if(N == null || Zero == null || One == null)
	    throw new NullPointerException("Nulled data");
	if(Zero.doubleValue() == 0 && One.doubleValue() == 1) {
	    Comparator<? super T> Comp = (It1, It2) -> It1.compareTo(It2);
	    // N equal to zero returns One directly, because the range product needs Lo <= Hi and One
	    // to zero would be rejected.
	    return Comp.compare(N, Zero) == 0 ? One : product(One, N, One,
                 Addi,
                 Mult);
	}
	throw new IllegalArgumentException("Invalid factor/number/mode");
    }

    /**
    *<h4>Computes the fibonacci of the specified item
    *</h4>
    *
    *<p>The fibonacci is the Nth (n > 2) term of the fibonacci series: 0, 1, 2, 3, 5, 8, 13, 21, 34
    * ... for f(N > 2)
    *</p>
    *
    *@param N the item's representative numerical fibonacci
    *
    *@return the fibonacci of the item as an int
    */
    public static int fibonacci(int N) {
	return fibonacci(N, 0, 1, Math::addExact);
    }

    /**
    *<h4>Computes the fibonacci of the specified item
    *</h4>
    *
    *<p>The fibonacci is the Nth (n > 2) term of the fibonacci series: 0, 1, 2, 3, 5, 8, 13, 21, 34
    * ... for f(N > 2)
    *</p>
    *
    *@param N the item's representative numerical fibonacci
    *
    *@return the fibonacci of the item as a long
    */
    public static long fibonacci(long N) {
	return fibonacci(N, 0L, 1L, Math::addExact);
    }

    /**
    *<h4>Computes the fibonacci of the specified numerable item
    *</h4>
    *
    *<p>The fibonacci is the Nth (n > 2) term of the fibonacci series: 0, 1, 1(1 + 0), 2(1 + 1),
    * 3(1 + 2), 5(2 + 3), 8(3 + 5), 13(5 + 8), 21(8 + 13), 34(13 + 21) ... for f(N > 2)
    *</p>
    *
    *@param <T> a numerable item
    *
    *@param N the item's representative numerical fibonacci
    *
    *@param Zero the numerical zero proper to the item class
    *
    *@param One the numerical one proper to the item class
    *
    *@param Addi the addition operation used to compute the fibonacci
    *
    *@return the fibonacci of the item
    *
    *@throws NullPointerException Thrown if the specified item is null
    *@throws IllegalArgumentException Thrown if the specified item is less than 0
    *@throws IllegalArgumentException Thrown if the specified zero is not indeed zero
    */
    public static <T extends Number & Comparable<? super T>> T fibonacci(T N, T Zero, T One,
            BiFunction<? super T, ? super T, ? extends T> Addi) {
	if(N == null || Zero == null || One == null)
	    throw new NullPointerException("Nulled data");
	if(Addi == null)
	    throw new NullPointerException("Nulled function");
	if(Zero.doubleValue() == 0 && One.doubleValue() == 1) {
	    Comparator<? super T> Comp = (It1, It2) -> It1.compareTo(It2);
	    if(Comp.compare(N, Zero) >= 0) {
		// N of 0 or 1 is returned as itself, since f(0) = 0 and f(1) = 1.
		if(Comp.compare(N, One) > 0) {
		    T F = null, F0 = Zero, F1 = One;
		    // Each pass moves the pair forward one term until X reaches N, so N = 2 runs once and
		    // gives 1, and N = 3 gives 2.
		    for(T X = One; Comp.compare(X, N) < 0;
                        F = Addi.apply(F0, F1), F0 = F1, F1 = F, X = Objects.requireNonNull(Addi.apply(X, One),
                                                                "Nulled data"));
		    return F;
		}
		return N;
	    }
	    throw new IllegalArgumentException("Invalid factor/number/mode");
	}
	throw new IllegalArgumentException("Invalid factor/number/mode");
    }

    /**
    *<h4>Computes the greatest common divisor of two int numbers
    *</h4>
    *
    *<p>Also called the greatest common factor, the greatest common divisor is the largest number
    * that is a factor of all the numbers in a set
    *</p>
    *
    *@param X the first number in the set
    *
    *@param Y the second number in the set
    *
    *@return the greatest common divisor as an integer
    */
    public static int gcd(int X, int Y) {
	// absExact throws for Integer.MIN_VALUE, whose absolute value cannot be represented.
	return gcd(X, Y, 0, Math::absExact, (V, W) -> V % W);
    }

    /**
    *<h4>Computes the greatest common divisor of two long numbers
    *</h4>
    *
    *<p>Also called the greatest common factor, the greatest common divisor is the largest number
    * that is a factor of all the numbers in a set
    *</p>
    *
    *@param X the first number in the set
    *
    *@param Y the second number in the set
    *
    *@return the greatest common divisor as an long
    */
    public static long gcd(long X, long Y) {
	return gcd(X, Y, (long) 0, Math::absExact, (V, W) -> V % W);
    }

    /**
    *<h4>Computes the greatest common divisor of two numerable numbers
    *</h4>
    *
    *<p>Also called the greatest common factor, the greatest common divisor is the largest number
    * that is a factor of all the numbers in a set
    *</p>
    *
    *@param <T> a numerable number
    *
    *@param X the first number in the set
    *
    *@param Y the second number in the set
    *
    *@param Zero the numerical zero proper to the class of numbers
    *
    *@param Absl the operation used to compute the absolute value
    *
    *@param Rmdr the operation used to compute the remainder of a division
    *
    *@return the greatest common divisor of the two numbers
    *
    *@throws NullPointerException Thrown if any of the items is null
    *@throws IllegalArgumentException Thrown if the specified zero is not indeed zero
    */
    public static <T extends Number> T gcd(T X, T Y, T Zero, Function<? super T, ? extends T> Absl,
            BiFunction<? super T, ? super T, ? extends T> Rmdr) {
	if(X == null || Y == null || Zero == null)
	    throw new NullPointerException("Nulled data");
	if(Absl == null || Rmdr == null)
	    throw new NullPointerException("Nulled function");
	if(Zero.doubleValue() == 0) {
	    // This is the Euclidean loop. It compares with equals, so the boxed class of Zero must
	    // match the class of Y for it to end; gcd(12, 18) steps through 18, 12, 6, 0 and gives 6.
	    for(T V; !Y.equals(Zero); Y = V) {
		V = Objects.requireNonNull(Rmdr.apply(X, Y), "Nulled data");
		X = Y;
	    }
	    // Taking the absolute value at the end covers negative inputs; gcd(-4, 6) is 2.
	    return Absl.apply(X);
	}
	throw new IllegalArgumentException("Invalid factor/number/mode");
    }

    /**
    *<h4>Computes the lowest common multiple of two int numbers
    *</h4>
    *
    *<p>Also called the lowest common denominator, the lowest common multiple is the smallest
    * number that is a multiple of two or more numbers
    *</p>
    *
    *@param X the first number in the set
    *
    *@param Y the second number in the set
    *
    *@return the lowest common multiple as an int
    */
    public static int lcm(int X, int Y) {
	return lcm(X, Y, 0, Math::abs, (V, W) -> V % W, Math::multiplyExact, (V, W) -> V / W);
    }

    /**
    *<h4>Computes the lowest common multiple of two long numbers
    *</h4>
    *
    *<p>Also called the lowest common denominator, the lowest common multiple is the smallest
    * number that is a multiple of two or more numbers
    *</p>
    *
    *@param X the first number in the set
    *
    *@param Y the second number in the set
    *
    *@return the lowest common multiple as a long
    */
    public static long lcm(long X, long Y) {
	return lcm(X, Y, (long) 0, Math::abs, (V, W) -> V % W, Math::multiplyExact, (V, W) -> V / W);
    }

    /**
    *<h4>Computes the lowest common multiple of two numerable numbers
    *</h4>
    *
    *<p>Also called the lowest common denominator, the lowest common multiple is the smallest
    * number that is a multiple of two or more numbers
    *</p>
    *
    *@param <T> a numerable number
    *
    *@param X the first number in the set
    *
    *@param Y the second number in the set
    *
    *@param Zero the numerical zero proper to the class of numbers
    *
    *@param Absl the operation used to compute the absolute value
    *
    *@param Rmdr the operation used to compute the remainder of a division
    *
    *@param Mult the operation used to multiply the two numbers
    *
    *@param Divi the operation used to divide by the greatest common divisor
    *
    *@return the lowest common multiple of the two numbers
    *
    *@throws NullPointerException Thrown if any of the items is null
    *@throws IllegalArgumentException Thrown if the specified zero is not indeed zero
    */
    public static <T extends Number> T lcm(T X, T Y, T Zero, Function<? super T, ? extends T> Absl,
            BiFunction<? super T, ? super T, ? extends T> Rmdr,
            BiFunction<? super T, ? super T, ? extends T> Mult,
            BiFunction<? super T, ? super T, ? extends T> Divi) {
	if(X == null || Y == null || Zero == null)
	    throw new NullPointerException("Nulled data");
	if(Absl == null || Rmdr == null || Mult == null || Divi == null)
	    throw new NullPointerException("Nulled function");
	if(Zero.doubleValue() == 0) {
	    // Both zero is a special case because gcd would return 0 and the division would then fail.
	    if(X.equals(Zero) && Y.equals(Zero))
		return Zero;
	    // The product is formed before dividing. multiplyExact in the int and long versions throws
	    // rather than wrapping; lcm(4, 6) is 24 / 2 = 12.
	    final var V = Absl.apply(Mult.apply(X, Y));
	    final var W = gcd(X, Y, Zero, Absl, Rmdr);
	    return Divi.apply(V, W);
	}
	throw new IllegalArgumentException("Invalid factor/number/mode");
    }

    /**
    *<h4>Computes the amount of information denoted by a specified memorability factor
    *</h4>
    *
    *<p>The higher the memorability (or the task-specific non-memorability, as in the case of the
    * fitts task of paul fitts), the lower the amount of digital information is necessary decode
    * the linguistic complexity; for homogeneous probability, the information content is the log of
    * the (memorability) factor with base 2
    *</p>
    *
    *@param N the memorability factor; it must range between 1 and infinity
    *
    *@return the information content of the specified memorability factor, in bits
    *
    *@throws NoSuchElementException Thrown if the specified factor is less than one
    */
    public static double info(int N) {
	return info(N, 2.);
    }

    /**
    *<h4>Computes the amount of information denoted by a specified memorability factor
    *</h4>
    *
    *<p>The higher the memorability (or the task-specific non-memorability, as in the case of the
    * fitts task of paul fitts), the lower the amount of digital information is necessary to 
    * decode the verbal or linguistic complexity; for homogeneous probability, the information 
    * content is the log of the (memorability) factor with base 2
    *</p>
    *
    *@param N the memorability factor; it must range between 1 and infinity
    *
    *@param LogBase the logarithmic base
    *
    *@return the information content of the specified memorability factor, in bits
    *
    *@throws NoSuchElementException Thrown if the specified factor is less than one
    *
    *@throws NullPointerException Thrown if the logbase is null
    *
    *@throws IllegalArgumentException Thrown if the logaritmic base is not finite or not greater
    * than zero
    */
    public static <T extends Number> double info(int N, T LogBase) {
	if(N < 1)
	    throw new NoSuchElementException("Invalid factor/number/mode");
	final var Log = Objects.requireNonNull(LogBase, "Nulled data").doubleValue();
	if(Double.isFinite(Log) && Log > 0)
		return Math.log(N) / Math.log(Log);
	throw new IllegalArgumentException("Invalid factor/number/mode");
    }

    /**
    *<h4>Computes the amount of information or entropy being conveyed by an array of probabilities
    *</h4>
    *
    *<p>The centipede effect and the gamblers fallacy render human perception of probabilty
    * unnaturally exact or precise, while 7 probability continuums are highly uninformative; the 
    * lesser the probability of an individual item, in relation to its fellows, the greater the 
    * amount of information it carries or signifies, thus shannon's theorem; if all events are
    * equally likely, the entropy is likewise maximum; bigger communities and systems of players
    * are more competetive
    *</p>
    *
    *@param <T> the numerable class (double or its derivatives, such as float)
    *
    *@param Numbs an array of probabilties whosif) an event will occur in a system
    *
    *@return the information content
    *
    *@throws NullPointerException Thrown if the collection is null
    *@throws NoSuchElementException Thrown if the collection is empty
    */
    public static <T extends Number> double info(Collection<? extends T> Numbs) {
	return info(Numbs, 2.);
    }

    /**
    *<h4>Computes the amount of information or entropy being conveyed by an array of probabilities
    *</h4>
    *
    *<p>The centipede effect and the gamblers fallacy render human perception of probabilty
    * unnaturally exact or precise, while 7 probability continuums are highly uninformative; the 
    * lesser the probability of an individual item, in relation to its fellows, the greater the 
    * amount of information it carries or signifies, thus shannon's theorem; if all events are
    * equally likely, the entropy is likewise maximum; bigger communities and systems of players
    * are more competetive
    *</p>
    *
    *@param Numbs an array of probabilties whosif) an event will occur in a system
    *
    *@param LogBase the logarithmic base
    *
    *@return the information content
    *
    *@throws NullPointerException Thrown if the collection is null
    *@throws NullPointerException Thrown if the numbs is null
    *@throws IllegalArgumentException Thrown if logbase is not finite or within the standard range
    *@throws IllegalArgumentException Thrown if any number in the collection is not a probability;
    * i.e. if its value is outside the standard interval, [0, 1]
    *@throws NoSuchElementException Thrown if the collection is empty
    */
    public static <T extends Number> double info(Collection<? extends T> Numbs, T LogBase) {
	if(Numbs == null)
	    throw new NullPointerException("Nulled collection");
	if(Numbs.isEmpty())
	    throw new NoSuchElementException("Invalid factor/number/mode");
	final var Log = Objects.requireNonNull(LogBase, "Nulled data").doubleValue();
	if(Double.isFinite(Log) && Log > 0) {
	    var Info = 0.;
	    // The reciprocal of the log of the base is computed once, which turns each natural-log
	    // term into the chosen base.
	    final var ReciLog = 1 / Math.log(Log);
	    for(final var Numb : Numbs) {
		final var Prob = Objects.requireNonNull(Numb, "Nulled data").doubleValue();
		if(Double.isFinite(Prob) && .0 <= Prob && Prob <= 1.)
		    Info += Prob > 0 ? Prob * (-Math.log(Prob) * ReciLog) : .0;
		else
		    throw new IllegalArgumentException("Invalid factor/number/mode");
	    }
	    return Info;
	}
	throw new IllegalArgumentException("Invalid factor/number/mode");
    }

    /**
    *<h4>Calculates the degree of similarity between two item-collections
    *</h4>  
    *
    *@param <T> the class of the elements in the lists
    *
    *@param Items1 the first collection of items
    *
    *@param Items2 the second collection of items
    *
    *@param Simi the type of similarity metric used (pick from a list of preimplemented metrics)
    *
    *@return a value indicating the similarity between the two item collections (more similar
    * stanzas give higher values, the scale ranges from 0.00 to 1.00)
    *
    *@throws NullPointerException Thrown if either of the collections and/or the mode is null
    *@throws IllegalArgumentException Thrown if the mode is an invalid value
    */
    public static <T> double similarity(Collection<? extends T> Items1, Collection<? extends T> Items2,
                                         Legacy.Similitude Simi) {
	if(Items1 == null || Items2 == null)
	    throw new NullPointerException("Nulled collection");
	if(Simi == null)
	    throw new NullPointerException("Nulled mode");
	// The sequential metrics depend on element order and are handed lists by Legacy.cast. Any
	// other metric treats the inputs as unordered collections.
	if(Simi.isSequial()) {
	    final List<T> Lizt1 = Legacy.cast(Items1);
	    final List<T> Lizt2 = Legacy.cast(Items2);
	    switch(Simi) {
		case Legacy.Similitude.Levenshtein -> { return simiLevenshtein(Lizt1, Lizt2); }
		case Legacy.Similitude.LongCommSequ -> { return simiLongCommSequ(Lizt1, Lizt2); }
		case Legacy.Similitude.Hamming -> { return simiHamming(Lizt1, Lizt2); }
		default -> { }
	    }
	}
	else {
	    switch(Simi) {
		case Legacy.Similitude.Overlap -> { return simiOverlap(Items1, Items2); }
		case Legacy.Similitude.Cosine -> { return simiCosine(Items1, Items2); }
		case Legacy.Similitude.Jaccard -> { return simiJaccard(Items1, Items2); }
		case Legacy.Similitude.SorensenDice -> { return simiSorensenDice(Items1, Items2); }
		default -> { }
	    }
	}
	// This is reached when a metric matches neither of the branches above.
	throw new IllegalArgumentException("Invalid factor/number/mode");
    }

    /**
    *<h4>Calculates the overlap coefficient, or szymkiewicz-simpson coefficient, between two 
    *collections
    *</h4>
    *
    *<p>The overlap coefficient, which is the intersection of the two collections over the smaller 
    *of the two collections, is a mathematical measure of the overlap between two finit sets; 
    *this method calculates the overlap coefficient for two collections, treating them as multi 
    *sets; the order in which the collections are passed to the method does not affect the 
    *returned value
    *</p>
    *
    *@param <T> the class of the elements in the collections
    *
    *@param Items1 the first collection of items
    *
    *@param Items2 the second collection of items
    *
    *@return the overlap coefficient as a value ranging from .00 to 1.00
    *
    *@throws NullPointerException Thrown if either collection is null
    */
    public static <T> double simiOverlap(Collection<? extends T> Items1, Collection<? extends T> Items2) {
	return simiOverlap(new Multiset(Items1), new Multiset(Items2));
    }

    /**
    *<h4>Calculates the overlap coefficient, or szymkiewicz-simpson coefficient, between two 
    *multisets
    *</h4>
    *
    *<p>The overlap coefficient, which is the intersection of the two collections over the smaller 
    *of the two collections, is a mathematical measure of the overlap between two finit sets; 
    *this method calculates the overlap coefficient for two collections, treating them as multi 
    *sets; the order in which the collections are passed to the method does not affect the 
    *returned value
    *</p>
    *
    *@param <T> the class of the elements in the collections
    *
    *@param MS1 the first multiset
    *
    *@param MS2 the second multiset
    *
    *@return the overlap coefficient as a value ranging from .00 to 1.00
    *
    *@throws NullPointerException Thrown if either collection is null
    */
    public static <T> double simiOverlap(Multiset<? extends T> MS1, Multiset<? extends T> MS2) {
	if(MS1 == null || MS2 == null)
	    throw new NullPointerException("Nulled collection");
	final var N1 = MS1.cardi();
	final var N2 = MS2.cardi();
	final var M = Math.min(N1, N2);
	if(M != 0) {
	    Multiset<T> MS = Multiset.intersect(MS1, MS2);
	    return MS.cardi() / (double) M;
	}
	// When either side is empty, two empty multisets score 1 and an empty against a non-empty one
	// scores 0.
	return N1 == 0 && N2 == 0 ? 1. : 0.;
    }

    /**
    *<h4>Calculates the multi set similarity between two multisets
    *</h4>
    *
    *<p>The similarity coefficient is the scalar dot product of two tfidf matrices over the 
    *magnitudeudes multiplied; it is an emmental measure of the orthogonality of two term frequen-
    *-cy vectors, i.e. the the similarity between different sets of terms constituting two or mor-
    *-e languages; it can also be applied to linguistic translation and unsupervised ontological
    *lexicographic induction; the order in which the collections are passed to the method does 
    *not affect the returned value
    *</p>
    *
    *@param <T> the class of the elements in the list
    *
    *@param Items1 the first collection
    *
    *@param Items2 the second collection
    *
    *@return a double ranging from 0 to 1, indicating the degree of similarity between the two 
    *collections (a higher figure means high similarity)
    *
    *@throws NullPointerException Thrown if either collection is null
    */
    public static <T> double simiCosine(Collection<? extends T> Items1, Collection<? extends T> Items2) {
	return simiCosine(tally(Items1), tally(Items2));
    }

    /**
    *<h4>Calculates the multi set similarity between two multisets
    *</h4>
    *
    *<p>The similarity coefficient is the scalar dot product of two tfidf matrices over the 
    *magnitudeudes multiplied; it is an emmental measure of the orthogonality of two term frequen-
    *-cy vectors, i.e. the the similarity between different sets of terms constituting two or mor-
    *-e languages; it can also be applied to linguistic translation and unsupervised ontological
    *lexicographic induction; the order in which the collections are passed to the method does 
    *not affect the returned value
    *</p>
    *
    *@param <T> the class of the elements in the list
    *
    *@param MS1 the first multiset
    *
    *@param MS2 the second collection
    *
    *@return a double ranging from 0 to 1, indicating the degree of similarity between the two 
    *collections (a higher figure means high similarity)
    *
    *@throws NullPointerException Thrown if either collection is null
    */
    public static <T> double simiCosine(Multiset<? extends T> MS1, Multiset<? extends T> MS2) {
	if(MS1 == null || MS2 == null)
	    throw new NullPointerException("Nulled collection");
	return simiCosine(MS1.toMap(), MS2.toMap());
    }

    /**
    *<h4>Calculates the multi set similarity between two objects
    *</h4>
    *
    *<p>Overall, relative calculation of the cosine similarity coefficient between terms is more
    * memory-efficient; the order in which the collections are passed to the method does not affect 
    *its return value
    *</p>
    *
    *@param <T> the class of the elements in the collections
    *
    *@param <U> a numerable data type (by its number property)
    *
    *@param WM1 the first collection, with weights
    *
    *@param WM2 the second collection, with weights
    *
    *@return a double ranging from 0 to 1, indicating the degree of similarity between the two 
    *collections (a higher figure means high similarity)
    *
    *@throws NullPointerException Thrown if either collection is null
    */
    public static <T, U extends Number> double simiCosine(Map<? extends T, ? extends U> WM1,
            Map<? extends T, ? extends U> WM2) {
	if(WM1 == null || WM2 == null)
	    throw new NullPointerException("Nulled collection");
	final var E1 = WM1.isEmpty();
	final var E2 = WM2.isEmpty();
	if(!E1 && !E2) {
	    // The loop runs over the union of keys so that a key present in only one map adds to that
	    // map's norm, with a weight of 0 on the other side.
	    Set<T> Zet = Legacy.instSet();
	    Zet.addAll(WM1.keySet());
	    Zet.addAll(WM2.keySet());
	    var VW = 0.;
	    var VV = 0.;
	    var WW = 0.;
	    for(T Elem : Zet) {
		Number X;
		final var V = (X = WM1.get(Elem)) != null ? X.doubleValue() : 0;
		final var W = (X = WM2.get(Elem)) != null ? X.doubleValue() : 0;
		VW += V * W;
		VV += V * V;
		WW += W * W;
	    }
	    // The norms of the two vectors are multiplied together. If every weight on one side is 0,
	    // this is 0 and the result is NaN.
	    final var Z = Math.sqrt(VV) * Math.sqrt(WW);
	    return VW / Z;
	}
	// An empty map short-circuits the computation: two empties score 1, and exactly one empty
	// scores 0.
	return E1 && E2 ? 1. : 0.;
    }

    /**
    *<h4>Calculates the jaccard coefficient of two sets
    *</h4>
    *
    *<p>Also known as jaccard index or intersection over union, the jaccard coefficient is a 
    *statistic used for gauging the similarity and diversity of item-constitutions; it's defined 
    *as the size of the intersection divided by the size of the union of the sets; it is bounded 
    *between 0 and 1, or - equivalently - between 0% and 100%; when both sets are empty, the 
    *jaccard coefficient defaults to 100%, as they evince total (paradoxical?) similarity
    *</p>
    *
    *@param <T> the class of the elements in the collections
    *
    *@param Items1 the first collection
    *
    *@param Items2 the second collection
    *
    *@return the jaccard coefficient or similarity score between the two collection as a value 
    *in the range 0 to 1, with higher values indicating higher similarity
    *
    *@throws NullPointerException Thrown if either collection is null
    */
    public static <T> double simiJaccard(Collection<? extends T> Items1, Collection<? extends T> Items2) {
	return simiJaccard(new Multiset(Items1), new Multiset(Items2));
    }

    /**
    *<h4>Calculates the jaccard coefficient of two sets
    *</h4>
    *
    *<p>Also known as jaccard index or intersection over union, the jaccard coefficient is a 
    *statistic used for gauging the similarity and diversity of item-constitutions; it's defined 
    *as the size of the intersection divided by the size of the union of the sets; it is bounded 
    *between 0 and 1, or - equivalently - between 0% and 100%; when both sets are empty, the 
    *jaccard coefficient defaults to 100%, as they evince total (paradoxical?) similarity
    *</p>
    *
    *@param <T> the class of the elements in the multisets
    *
    *@param MS1 the first multiset
    *
    *@param MS2 the second multiset
    *
    *@return the jaccard coefficient or similarity score between the two collection as a value 
    *in the range 0 to 1, with higher values indicating higher similarity
    *
    *@throws NullPointerException Thrown if either collection is null
    */
    public static <T> double simiJaccard(Multiset<? extends T> MS1, Multiset<? extends T> MS2) {
	return simiJaccSoren(MS1, MS2, false);
    }

    /**
    *<h4>Calculates the sorensen-dice coefficient of two sets
    *</h4>
    *
    *<p>Also known simply as the dice similarity, the sorensen-dice coefficient is a measure of the
    * lexical or orthogonal bedfellowship between two items, with respect to their sets of terms;
    * it is computed from the dice similarity or dice distance, and it ranges from 0 to 1
    *</p>
    *
    *@param <T> the class of the elements in the first multiset
    *
    *@param Items1 the first collection of items
    *
    *@param Items2 the second collection of items
    *
    *@return the sorensen-dice coefficient as a value ranging from .00 to 1.00
    *
    *@throws NullPointerException Thrown if either collection is null
    */
    public static <T> double simiSorensenDice(Collection<? extends T> Items1, Collection<? extends T> Items2) {
	return simiSorensenDice(new Multiset(Items1), new Multiset(Items2));
    }

    /**
    *<h4>Calculates the sorensen-dice coefficient of two sets
    *</h4>
    *
    *<p>Also known simply as the dice similarity, the sorensen-dice coefficient is a measure of the
    * lexical or orthogonal bedfellowship between two items, with respect to their sets of terms;
    * it is computed from the dice similarity or dice distance, and it ranges from 0 to 1
    *</p>
    *
    *@param <T> the class of the elements in the first multiset
    *
    *@param MS1 the first multiset
    *
    *@param MS2 the second multiset
    *
    *@return the sorensen-dice coefficient as a value ranging from .00 to 1.00
    *
    *@throws NullPointerException Thrown if either collection is null
    */
    public static <T> double simiSorensenDice(Multiset<? extends T> MS1, Multiset<? extends T> MS2) {
	return simiJaccSoren(MS1, MS2, true);
    }

    private static <T> double simiJaccSoren(Multiset<? extends T> MS1, Multiset<? extends T> MS2, boolean Soren) {
	if(MS1 == null || MS2 == null)
	    throw new NullPointerException("Nulled collection");
	final var E1 = MS1.isEmpty();
	final var E2 = MS2.isEmpty();
	if(!E1 && !E2) {
	    Multiset<T> Sect = Multiset.intersect(MS1, MS2);
	    final double N = Sect.cardi();
	    final double NN = MS1.cardi() + MS2.cardi();
	    // N is the shared multiplicity and NN - N is the size of the union. With N = 2 and sizes 3
	    // and 4, Dice gives 4/7 and Jaccard gives 2/5.
	    return Soren ? 2 * N / NN : N / (NN - N);
	}
	// An empty pair scores 1 and a single empty side scores 0, which keeps both formulas away from
	// a zero denominator.
	return E1 && E2 ? 1. : 0.;
    }

    /**
    *<h4>Calculates the levenshtein similarity metric between two collections
    *</h4>
    *
    *@param <T> the class of the elements in the list
    *
    *@param Lizt1 the first list
    *
    *@param Lizt2 the second list
    *
    *@return a double between .00 and 1.00, serving as an index of similitude in the texts
    */
    public static <T> double simiLevenshtein(List<? extends T> Lizt1, List<? extends T> Lizt2) {
	return simiEdit(Lizt1, Lizt2, Mathx::distLevenshtein, Math::max);
    }

    /**
    *<h4>Calculates the longest common subsequence similarity metric between two collections
    *</h4>
    *
    *@param <T> the class of the elements in the list
    *
    *@param Lizt1 the first list
    *
    *@param Lizt2 the second list
    *
    *@return a double between .00 and 1.00, serving as an index of similitude in the texts
    */
    public static <T> double simiLongCommSequ(List<? extends T> Lizt1, List<? extends T> Lizt2) {
	return simiEdit(Lizt1, Lizt2, Mathx::distLongCommSequ, Math::addExact);
    }

    private static <T> double simiEdit(List<? extends T> Lizt1, List<? extends T> Lizt2, 
            BiFunction<List<? extends T>, List<? extends T>, Integer> Func, BinaryOperator<Integer> Oper) {
	if(Lizt1 == null || Lizt2 == null)
	    throw new NullPointerException("Nulled collection");
	final var N1 = Lizt1.size();
	final var N2 = Lizt2.size();
	// Two empty lists count as identical, and this check also stops the division below from being
	// 0/0.
	if(N1 <= 0 && N2 <= 0)
	    return 1.;
	final var D = Func.apply(Lizt1, Lizt2);
	final var M = Oper.apply(N1, N2);
	// The distance is scaled by the larger length for Levenshtein and by the summed length for the
	// subsequence measure. For "abc" against "abd", Levenshtein gives 1 - 1/3; the subsequence
	// distance is 2 (one deletion and one insertion), which gives 1 - 2/6.
	return 1. - D / (double) M;
    }

    /**
    *<h4>Determines the hamming coefficient of closeness or similarity between two lists, if
    * their respective sizes happen to be equal
    *</h4>
    *
    *<p>The hamming distance between two lists of equal size is computed as the number of elements
    * in one list that are different from those at the same positions in the other list; the
    * coefficient is the distance divided by the length; if the lists don't seem to have the same
    * length, than the number nan is returned
    *</p>
    *
    *@param <T> the class of the elements in the list
    *
    *@param Lizt1 the first list
    *
    *@param Lizt2 the second list
    *
    *@return the hamming distance as a fraction of the length of the list
    *
    *@throws NullPointerException Thrown if either collection is null
    */
    public static <T> double simiHamming(List<? extends T> Lizt1, List<? extends T> Lizt2) {
	if(Lizt1 == null || Lizt2 == null)
	    throw new NullPointerException("Nulled collection");
	if(Lizt1.size() == Lizt2.size()) {
	    final var N = Lizt1.size();
	    final var D = distHamming(Lizt1, Lizt2);
	    // Equal lengths are required; two empty lists score 1, and different lengths give NaN.
	    return N == 0 ? 1. : 1. - D / (double) N;
	}
	return Double.NaN;
    }

    /**
    *<h4>Calculates the distance or inequality coefficient between two collections
    *</h4>
    *
    *@param <T> the class of the elements in the list
    *
    *@param Lizt1 the first list
    *
    *@param Lizt2 the second list
    *
    *@param Dist the distance metric whereby the distance will be calculated
    *
    *@return a value indicating the difference/inequality of the stanzas (0 if they're equal)
    *
    *@throws NullPointerException Thrown if either of the lists/mode is null
    */
    public static <T> int distance(List<? extends T> Lizt1, List<? extends T> Lizt2, Legacy.Distance Dist) {
	if(Lizt1 == null || Lizt2 == null)
	    throw new NullPointerException("Nulled collection");
	if(Dist == null)
	    throw new NullPointerException("Nulled mode");
	return switch(Dist) {
	    case LongCommSequ -> distLongCommSequ(Lizt1, Lizt2);
	    case Levenshtein -> distLevenshtein(Lizt1, Lizt2);
	    case Hamming -> distHamming(Lizt1, Lizt2);
	};
    }

    /**
    *<h4>Computes the longest common subsequence distance between two lists
    *</h4>
    *
    *<p>The returned value gives an idea of the lists' mutual disparity; the "(dis)similarity" of
    * containers is determined by the number of elements they have in common, albeit in the same
    * order; the order in which the collections are passed to the method does not affect the
    * returned value
    *</p>
    *
    *@param <T> the class of the elements in the list
    *
    *@param Lizt1 the first list
    *
    *@param Lizt2 the second list
    *
    *@return an index of the distance between the two lists - the less it is, the less the degree
    *of difference, and the more similar they are (0 if they're equal)
    */
    public static <T> int distLongCommSequ(List<? extends T> Lizt1, List<? extends T> Lizt2) {
	return distOptimize(Lizt1, Lizt2, false);
    }

    /**
    *<h4>Computes the levenshtein distance between two lists
    *</h4>
    *
    *<p>Also called edit distance, the returned value gives an idea of the lists' mutual disparity;
    * the "(dis)similarity" of containers is determined by the number of changes/edits involving 
    * their respective elements, needed to transform one into the other; the order in which the 
    * collections are passed to the method does not affect the returned value
    *</p>
    *
    *@param <T> the class of the elements in the list
    *
    *@param Lizt1 the first list
    *
    *@param Lizt2 the second list
    *
    *@return an index of the distance between the two lists - the less it is, the less the degree
    *of difference, and the more similar they are (0 if they're equal)
    */
    public static <T> int distLevenshtein(List<? extends T> Lizt1, List<? extends T> Lizt2) {
	return distOptimize(Lizt1, Lizt2, true);
    }

    private static <T> int distOptimize(List<? extends T> Lizt1, List<? extends T> Lizt2,
            boolean Leven) {
	final var L1 = Lizt1.size();
	final var L2 = Lizt2.size();
	var X = 0;
	var Y1 = L1 - 1;
	var Y2 = L2 - 1;
	// Skips the common prefix and suffix before computing the distance
	while(X < L1 && X < L2 && Objects.equals(Lizt1.get(X), Lizt2.get(X)))
	    X++;
	// The suffix scan stops at X, so it never consumes items the prefix scan has already matched;
	// for [a,b,a] and [a,a] this leaves [b] and [] and a distance of 1.
	while(Y1 >= X && Y2 >= X && Objects.equals(Lizt1.get(Y1), Lizt2.get(Y2))) {
	     Y1--;
	     Y2--;
	}
	// Trimming the common prefix and suffix shrinks the table but does not change the distance.
	// Equal lists trim to two empty sublists and so give 0.
	return distCalculate(Lizt1.subList(X, Y1 + 1), Lizt2.subList(X, Y2 + 1), Leven);
    }

    private static <T> int distCalculate(List<? extends T> Lizt1, List<? extends T> Lizt2,
            boolean Leven) {
	if(Lizt1 == null || Lizt2 == null)
	    throw new NullPointerException("Nulled collection");
	// The sublists are copied into new lists, so the quadratic loop does repeated get() calls on
	// lists made by Legacy.instList rather than on views of the caller's lists.
	final List<? extends T> L1 = Legacy.instList(Lizt1);
	final List<? extends T> L2 = Legacy.instList(Lizt2);
	final var N1 = L1.size();
	final var N2 = L2.size();
	// When one side is empty the distance is the length of the other side in both modes, since
	// that many insertions or deletions are needed.
	if(N1 == 0 || N2 == 0)
	    return Math.max(N1, N2);
	var ColmCurr = new int[N2 + 1];
	var ColmNext = new int[N2 + 1];
	// The first row is the cost of building each prefix of the second list from nothing, which is
	// its length.
	for(int Y = 0; Y <= N2; Y++)
	    ColmCurr[Y] = Y;
	for(int X = 1; X <= N1; X++) {
	    // Column zero is the cost of deleting X items to reach the empty prefix.
	    ColmNext[0] = X;
	    final var Item1 = L1.get(X - 1);
	    for(int Y = 1; Y <= N2; Y++) {
		final var Item2 = L2.get(Y - 1);
		final var E = Objects.equals(Item1, Item2);
		final var Delt = ColmCurr[Y] + 1;
		final var Insr = ColmNext[Y - 1] + 1;
		final int R = ColmCurr[Y - 1];
		// In the subsequence mode a mismatch may not be substituted, so the substitution cost is
		// made unreachable and only deletions and insertions remain. MAX_VALUE is never
		// incremented here, so it cannot overflow.
		final int Repl = E ? R : Leven ? R + 1 : Integer.MAX_VALUE;
		// This is the edit-distance recurrence. Each cell holds the cheapest of deletion,
		// insertion and the diagonal match or substitution.
		ColmNext[Y] = Math.min(Repl, Math.min(Delt, Insr));
	    }
	    // The two rows are swapped rather than reallocated, so only two rows of N2 + 1 ints are
	    // live at any time. After the swap, ColmCurr always holds the row that was just finished.
	    var Clmn = ColmCurr;
	    ColmCurr = ColmNext;
	    ColmNext = Clmn;
	}
	// After the last swap ColmCurr is the row for all of the first list, so its last cell is the
	// full distance.
	return ColmCurr[N2];
    }

    /**
    *<h4>Computes the hamming distance between two lists
    *</h4>
    *
    *<p>The hamming distance is only applicable to lists of equal length; it denotes the number of
    * positions between two lists at which the corresponding symbols are different; the "(dis)-
    * similarity" of containers is then determined by the number of 'different' entries they have,
    * with respect to their respective aligned elements; the order in which the collections are
    * passed to the method does not affect the returned value
    *</p>
    *
    *@param <T> the class of the elements in the list
    *
    *@param Lizt1 the first list
    *
    *@param Lizt2 the second list
    *
    *@return a index of the distance between the two lists - the less it is, the less the degree
    *of difference, and the more similar they are (0 if they're equal, negative if the lists aren't
    *equal in length)
    *
    *@throws NullPointerException Thrown if either collection is null
    */
    public static <T> int distHamming(List<? extends T> Lizt1, List<? extends T> Lizt2) {
	if(Lizt1 == null || Lizt2 == null)
	    throw new NullPointerException("Nulled collection");
	// Equal sizes mean the Default argument is never substituted, so passing null here is
	// harmless. Unequal sizes give -1.
	return Lizt1.size() == Lizt2.size() ? count(Lizt1, Lizt2, (It1, It2) ->
                                                  !Objects.equals(It1, It2), null, false) : -1;
    }

}
