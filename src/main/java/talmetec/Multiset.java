package talmetec;

import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.BinaryOperator;
import java.util.function.Supplier;

/**
*
*<h4>Implements a multiset, a set whose elements may occur several times
*</h4>
*
*<p>Each element is held with its multiplicity (a positive count), in the order of its first
*occurrence; null is a legitimate element. A multiset is neither a collection nor a map
*</p>
*
*@param <T> the class of the elements
*/
public final class Multiset<T> {

    private final Map<T, Integer> Counts = Legacy.instMap();

    /**
    *<h4>Creates a multiset counting the occurrences of the elements of a collection
    *</h4>
    *
    *@param Items the collection of items
    *
    *@throws NullPointerException Thrown if the collection is null
    */
    public Multiset(Collection<? extends T> Items) {
	this(Mathx.tally(Items));
    }

    /**
    *<h4>Creates a multiset from the counts of its elements
    *</h4>
    *
    *@param Tlly the count of each element; elements counted 0 or less are left out
    *
    *@throws NullPointerException Thrown if the map or a count is null
    */
    public Multiset(Map<? extends T, ? extends Integer> Tlly) {
	for(var En : Tlly.entrySet())
	    if(En.getValue() > 0)
		Counts.put(En.getKey(), En.getValue());
    }

    /**
    *<h4>Computes the cardinality, the sum of all multiplicities
    *</h4>
    *
    *@return the number of elements, each counted as often as it occurs
    */
    public int cardi() {
	var N = 0;
	for(int Count : Counts.values())
	    N += Count;
	return N;
    }

    /**
    *<h4>Tests whether this multiset has no element
    *</h4>
    *
    *@return true if it is empty
    */
    public boolean isEmpty() {
	return Counts.isEmpty();
    }

    /**
    *<h4>Returns the multiplicity of each element
    *</h4>
    *
    *@return an unmodifiable map from each element to its count
    */
    public Map<T, Integer> toMap() {
	return Collections.unmodifiableMap(Counts);
    }

    /**
    *<h4>Returns the distinct elements
    *</h4>
    *
    *@return a new set of the elements, in the order of their first occurrence
    */
    public Set<T> toSet() {
	return Legacy.instSet(Counts.keySet());
    }

    /**
    *<h4>Lists the elements, each as often as it occurs
    *</h4>
    *
    *@param <L> the class of the list
    *
    *@param Supp the supplier of the empty list to fill
    *
    *@return the filled list, with the copies of an element side by side
    *
    *@throws NullPointerException Thrown if the supplier is null
    */
    public <L extends List<T>> L toList(Supplier<L> Supp) {
	final L Lizt = Supp.get();
	Counts.forEach((Item, Count) -> Lizt.addAll(Collections.nCopies(Count, Item)));
	return Lizt;
    }

    /**
    *<h4>Tests whether this and another multiset have no element in common
    *</h4>
    *
    *@param MS the other multiset
    *
    *@return true if no element is in both
    *
    *@throws NullPointerException Thrown if the multiset is null
    */
    public boolean disjoint(Multiset<?> MS) {
	return Collections.disjoint(Counts.keySet(), MS.Counts.keySet());
    }

    /**
    *<h4>Computes the intersection of two multisets, the least count of each element
    *</h4>
    *
    *@param <T> the class of the elements
    *
    *@param MS1 the first multiset
    *
    *@param MS2 the second multiset
    *
    *@return a new multiset
    *
    *@throws NullPointerException Thrown if either multiset is null
    */
    public static <T> Multiset<T> intersect(Multiset<? extends T> MS1, Multiset<? extends T> MS2) {
	return combine(MS1, MS2, Math::min);
    }

    /**
    *<h4>Computes the union of two multisets, the greatest count of each element
    *</h4>
    *
    *@param <T> the class of the elements
    *
    *@param MS1 the first multiset
    *
    *@param MS2 the second multiset
    *
    *@return a new multiset
    *
    *@throws NullPointerException Thrown if either multiset is null
    */
    public static <T> Multiset<T> unite(Multiset<? extends T> MS1, Multiset<? extends T> MS2) {
	return combine(MS1, MS2, Math::max);
    }

    /**
    *<h4>Computes the difference of two multisets, the count of the first less the count of the
    *second, never below 0
    *</h4>
    *
    *@param <T> the class of the elements
    *
    *@param MS1 the first multiset
    *
    *@param MS2 the second multiset
    *
    *@return a new multiset
    *
    *@throws NullPointerException Thrown if either multiset is null
    */
    public static <T> Multiset<T> differ(Multiset<? extends T> MS1, Multiset<? extends T> MS2) {
	return combine(MS1, MS2, (N1, N2) -> N1 - N2);
    }

    /**
    *<h4>Computes the sum of two multisets, the counts added
    *</h4>
    *
    *@param <T> the class of the elements
    *
    *@param MS1 the first multiset
    *
    *@param MS2 the second multiset
    *
    *@return a new multiset
    *
    *@throws NullPointerException Thrown if either multiset is null
    */
    public static <T> Multiset<T> sum(Multiset<? extends T> MS1, Multiset<? extends T> MS2) {
	return combine(MS1, MS2, Integer::sum);
    }

    /**
    *<h4>Tests whether a multiset is included in another
    *</h4>
    *
    *@param <T> the class of the elements
    *
    *@param MS1 the including multiset
    *
    *@param MS2 the included multiset
    *
    *@param Proper whether the included multiset must also be strictly smaller
    *
    *@return true if no element occurs more often in the second multiset than in the first (and,
    *with Proper, the two differ)
    *
    *@throws NullPointerException Thrown if either multiset is null
    */
    public static <T> boolean includes(Multiset<? extends T> MS1, Multiset<? extends T> MS2, boolean Proper) {
	for(var En : MS2.Counts.entrySet())
	    if(En.getValue() > MS1.Counts.getOrDefault(En.getKey(), 0))
		return false;
	return !Proper || MS2.cardi() < MS1.cardi();
    }

    private static <T> Multiset<T> combine(Multiset<? extends T> MS1, Multiset<? extends T> MS2,
	    BinaryOperator<Integer> Func) {
	final Set<T> Zet = Legacy.instSet(MS1.Counts.keySet());
	Zet.addAll(MS2.Counts.keySet());
	final Multiset<T> MS = new Multiset<T>(Collections.emptyMap());
	for(T Item : Zet) {
	    final int Count = Func.apply(MS1.Counts.getOrDefault(Item, 0), MS2.Counts.getOrDefault(Item, 0));
	    if(Count > 0)
		MS.Counts.put(Item, Count);
	}
	return MS;
    }
}
