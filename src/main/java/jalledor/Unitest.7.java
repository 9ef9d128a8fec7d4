/*
 * Exercises the list helpers of Libretto (slice, both replace forms, both div forms and the filter
 * overloads) by checking them against small fixed lists. Each test method builds fixture lists,
 * checks the expected results with assert statements, and then checks that bad arguments throw.
 * The asserts run only when assertions are enabled, so with assertions off the checks pass without
 * testing anything. The methods share no state and can run in any order.
 */
package jalledor;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.function.Function;
import java.util.function.Predicate;

class Unitest {
	/**
	 * Holds the tests as static methods, so they need no instance. Each builds its own fixtures
	 * and is independent of the others.
	 */
	private static class TestLibretto {
		/**
		 * Checks that slice cuts a list into the given number of consecutive parts, maps each part
		 * through the given function and returns the mapped values in order.
		 */
		@SuppressWarnings("unused")
		static void Detections_slice() {
			List<Integer> L0 = List.of();
			List<Integer> L1 = List.of(1);
			List<Integer> L2 = List.of(1, 1);
			List<Integer> L3 = List.of(1, 2, 1);
			// Arrays.asList is used because List.of throws on null elements, and these fixtures
			// need nulls.
			List<Integer> L4 = Arrays.asList(null, 1, 1, null);
			List<Integer> L5 = List.of(1, 2, 1, 2);
			List<Integer> L6 = List.of(1, 2, 1, 2, 1, 2);
			List<Integer> L14 = List.of(1, 2, 1, 2, 1, 2, 3, 3, 1, 2, 1, 2, 1, 2);
			List<Integer> L = Collections.singletonList(null);
			List<Integer> LL = List.of(1, 2);
			Function<List<? extends Integer>, List<Integer>> F1 = Collections::unmodifiableList;
			Function<List<? extends Integer>, String> F2 = List::toString;
			// Parts may be empty: the empty list cut into 2 parts gives two empty lists, and [1]
			// cut into 2 with true gives [[], [1]].
			assert Libretto.slice(L0, 1, F1, false).equals(List.of(L0)) && Libretto.slice(L0, 2, F1, true).equals(List.of(L0, L0))
					&& Libretto.slice(L1, 1, F1, false).equals(List.of(L1)) && Libretto.slice(L1, 2, F1, true).equals(List.of(L0, L1));
			// The flag decides where the shorter parts go. Two items in 3 parts with false gives
			// [[1], [1], []], so the longer parts come first. Two items in 4 parts with true gives
			// [[], [], [1], [1]], so the longer parts come last.
			assert Libretto.slice(L2, 1, F1, false).equals(List.of(L2)) && Libretto.slice(L2, 2, F1, true).equals(List.of(L1, L1))
					&& Libretto.slice(L2, 3, F1, false).equals(List.of(L1, L1, L0))
					&& Libretto.slice(L2, 4, F1, true).equals(List.of(L0, L0, L1, L1));
			// With 14 items in 4 parts and true, the sizes are 3, 3, 4, 4, so the two extra items
			// go to the last parts.
			assert Libretto.slice(L3, 1, F2, false).equals(List.of("[1, 2, 1]"))
					&& Libretto.slice(L4, 2, F2, true).equals(List.of("[null, 1]", "[1, null]"))
					&& Libretto.slice(L6, 3, F2, false).equals(List.of("[1, 2]", "[1, 2]", "[1, 2]"))
					&& Libretto.slice(L14, 4, F2, true)
							.equals(List.of("[1, 2, 1]", "[2, 1, 2]", "[3, 3, 1, 2]", "[1, 2, 1, 2]"));
			// Whatever the function returns is stored as is, including null, the same object every
			// time, or the slice itself.
			assert Libretto.slice(L5, 2, Li -> null, false).equals(Arrays.asList(null, null))
					&& Libretto.slice(L5, 2, Li -> L, true).equals(Arrays.asList(L, L))
					&& Libretto.slice(L5, 2, Li -> Set.of(), false).equals(List.of(Set.of(), Set.of()))
					&& Libretto.slice(L5, 2, Li -> Li, true).equals(List.of(LL, LL));
			// The assert false runs only if the call returns. AssertionError is an Error, not an
			// Exception, so this catch does not swallow it.
			try {
				Libretto.slice((List<Integer>) Null(), 1, F1, false);
				assert false;
			} catch (Exception Exc) {
			}
			try {
				Libretto.slice(L1, 1, (Function<List<? extends Integer>, List<Integer>>) Null(), false);
				assert false;
			} catch (Exception Exc) {
			}
			try {
				// A count of zero parts must throw.
				Libretto.slice(L1, 0, F1, false);
				assert false;
			} catch (Exception Exc) {
			}
		}

		@SuppressWarnings("unused")
		static void Calculations_replace() {
			List<Character> L0 = List.of();
			List<Character> L1 = List.of('A');
			List<Character> L3 = List.of('A', 'A', 'A');
			List<Character> L = List.of('B');
			List<Character> LN = Collections.singletonList(null);
			List<Character> L2 = Arrays.asList(null, 'A');
			List<Character> L4 = Arrays.asList(null, 'A', null, 'A');
			List<Character> L6 = Arrays.asList(null, 'A', null, 'A', null, 'A');
			List<Character> L10 = Arrays.asList(null, 'A', null, 'A', null, 'A', null, 'A', null, 'A');
			// A count of 0 leaves the list as it is, and replacing a value with itself changes
			// nothing.
			assert Libretto.replace(L0, 'A', 'B').isEmpty() && Libretto.replace(L0, 'A', 'B', 1, true).isEmpty()
					&& Libretto.replace(L1, 'B', 'B').equals(L1) && Libretto.replace(L1, 'A', 'B', 0, true).equals(L1);
			// The flag picks the end that counting starts from. On [A, A, A], count 2 with true
			// gives [A, null, null], so it starts at the back. Count 1 with false gives [null, A,
			// A], so it starts at the front.
			assert Libretto.replace(L3, 'A', null).equals(Arrays.asList(null, null, null))
					&& Libretto.replace(L3, 'A', null, 2, true).equals(Arrays.asList('A', null, null))
					&& Libretto.replace(L3, 'A', null, 1, false).equals(Arrays.asList(null, 'A', 'A'))
					&& Libretto.replace(L3, 'A', null, 0, true).equals(L3);
			// null works as the value to match.
			assert Libretto.replace(L4, null, 'B').equals(Arrays.asList('B', 'A', 'B', 'A'))
					&& Libretto.replace(L4, null, 'B', 1, true).equals(Arrays.asList(null, 'A', 'B', 'A'))
					&& Libretto.replace(L4, null, 'B', 1, false).equals(Arrays.asList('B', 'A', null, 'A'))
					&& Libretto.replace(L4, null, 'B', 0, true).equals(L4);
			try {
				Libretto.replace((List<Character>) Null(), 'A', 'B');
				assert false;
			} catch (Exception Exc) {
			}
			// An empty pattern matches at every gap. Replacing [] with [A] in [A] with count -1
			// gives [A, A, A], so -1 means no limit.
			assert Libretto.replace(L0, L0, L0).isEmpty() && Libretto.replace(L0, L0, L0, 1, true).isEmpty()
					&& Libretto.replace(L0, L0, L1).equals(L1) && Libretto.replace(L0, L0, L1, 1, true).equals(L1);
			assert Libretto.replace(L1, L0, L0).equals(L1) && Libretto.replace(L1, L0, L1, -1, true).equals(L3)
					&& Libretto.replace(L1, L1, L0).isEmpty() && Libretto.replace(L1, L1, L2, -1, true).equals(L2);
			// Matches do not overlap. In [null, A, null, A], the pattern [null, A] matches twice
			// and gives [A, A].
			assert Libretto.replace(L2, L2, L2).equals(L2) && Libretto.replace(L2, L4, L0, 1, true).equals(L2)
					&& Libretto.replace(L4, L2, L1).equals(List.of('A', 'A'))
					&& Libretto.replace(L4, L2, L1, -1, true).equals(List.of('A', 'A'));
			// [null, A] six times with the pattern taken twice matches only once, from the front,
			// which leaves [A, null, A]. Counting one match from the back gives [null, A, A].
			assert Libretto.replace(L6, L2, L1).equals(L3) && Libretto.replace(L6, L2, L1, 0, true).equals(L6)
					&& Libretto.replace(L6, L4, L1).equals(Arrays.asList('A', null, 'A'))
					&& Libretto.replace(L6, L4, L1, 1, true).equals(Arrays.asList(null, 'A', 'A'));
			// Ten elements as five pairs: removing the first three pairs leaves two. Replacing the
			// last three pairs with one pair leaves three pairs.
			assert Libretto.replace(L10, L6, L0, -1, false).equals(L4) && Libretto.replace(L10, L6, L2, -1, true).equals(L6)
					&& Libretto.replace(L10, L4, L0, 1, false).equals(L6) && Libretto.replace(L10, L4, L2, 2, true).equals(L6);
			try {
				Libretto.replace((List<Character>) Null(), L1, L1);
				assert false;
			} catch (Exception Exc) {
			}
			try {
				Libretto.replace(L1, (List<Character>) Null(), L1);
				assert false;
			} catch (Exception Exc) {
			}
			try {
				Libretto.replace(L1, L1, (List<Character>) Null());
				assert false;
			} catch (Exception Exc) {
			}
			// The element form must give the same result as the sub-list form called with
			// one-element lists, for every count and direction.
			assert Libretto.replace(L0, 'A', 'B').equals(Libretto.replace(L0, L1, L))
					&& Libretto.replace(L1, 'A', 'B', 0, true).equals(Libretto.replace(L1, L1, L, 0, true))
					&& Libretto.replace(L3, 'A', 'B', 2, false).equals(Libretto.replace(L3, L1, L, 2, false))
					&& Libretto.replace(L3, 'A', 'B', 1, true).equals(Libretto.replace(L3, L1, L, 1, true));
			assert Libretto.replace(L4, null, 'B', 1, false).equals(Libretto.replace(L4, LN, L, 1, false))
					&& Libretto.replace(L6, null, 'B', 2, true).equals(Libretto.replace(L6, LN, L, 2, true))
					&& Libretto.replace(L10, null, 'B', 3, false).equals(Libretto.replace(L10, LN, L, 3, false))
					&& Libretto.replace(L10, null, 'B', 3, true).equals(Libretto.replace(L10, LN, L, 3, true));
		}

		@SuppressWarnings("unused")
		static void Calculations_div1() {
			List<Integer> L0 = List.of();
			List<Integer> L2 = List.of(1, 2);
			List<Integer> L3 = List.of(1, 2, 3);
			List<Integer> L4 = List.of(1, 2, 1, 2);
			List<Integer> L6 = List.of(1, 2, 3, 1, 2, 3);
			List<Integer> L8 = List.of(1, 2, 1, 2, 1, 2, 1, 2);
			List<Integer> L1 = Collections.singletonList(null);
			List<Integer> L16 = Collections.nCopies(16, null);
			List<Integer> Defl = new ArrayList<>();
			List<Integer> Dflt = new LinkedList<>();
			List<Integer> Null = (List<Integer>) Null();
			// A length that is not a multiple of n gives the default. For example, [null] split
			// into 2 fails.
			assert Libretto.div(L1, 2, null) == null && Libretto.div(L2, 3, Defl) == Defl && Libretto.div(L4, 6, null) == null
					&& Libretto.div(L6, 8, Defl) == Defl;
			assert Libretto.div(L4, 3, null) == null && Libretto.div(L6, 4, Defl) == Defl && Libretto.div(L8,	3, null) == null
					&& Libretto.div(L8, 5, Defl) == Defl;
			// The length divides evenly, but the blocks differ. [1, 2, 3, 1, 2, 3] in 3 blocks
			// gives [1, 2], [3, 1], [2, 3], so the result is the default.
			assert Libretto.div(L2, 3, null) == null && Libretto.div(L6, 3, Dflt) == Dflt && Libretto.div(List.of(1, 2, 1, 3), 2, null) == null
					&& Libretto.div(List.of(1, 1, 1, 2), 2, Dflt) == Dflt;
			assert Libretto.div(L2, 2, null) == null && Libretto.div(L3,	3, Null) == Null && Libretto.div(L4, 4, null) == null
					&& Libretto.div(L6, 6, Null) == Null;
			// The empty list divides by any n and gives an empty result.
			assert Libretto.div(L0, 1, null).isEmpty() && Libretto.div(L0, 2, null).isEmpty() &&
			Libretto.div(L0, 3, null).isEmpty() && Libretto.div(L0, 4, null).isEmpty();
			assert Libretto.div(L1, 1, null).equals(L1) && Libretto.div(L2, 1, null).equals(L2) &&
			Libretto.div(L3, 1, null).equals(L3) && Libretto.div(L4, 2, null).equals(L2);
			// Sixteen nulls split into 4 give four nulls, since null elements compare equal.
			assert Libretto.div(L6, 2, null).equals(L3) && Libretto.div(L16.subList(0, 3), 3, null).equals(L1)
					&& Libretto.div(L16.subList(0, 6), 6, null).equals(L1) && Libretto.div(L16, 4, null).equals(L16.subList(0, 4));
			assert Libretto.div(L8, 1, null).equals(L8) && Libretto.div(L8, 2, null).equals(L4) &&
			Libretto.div(L8, 4, null).equals(L2) && Libretto.div(L16, 8, null).equals(L16.subList(0, 2));
			try {
				Libretto.div((List<Integer>) Null(), 1, null);
				assert false;
			} catch (Exception Exc) {
			}
			// Dividing into zero parts must throw.
			try {
				Libretto.div(L2, 0, null);
				assert false;
			} catch (Exception Exc) {
			}
		}
		
		@SuppressWarnings("unused")
		static void Calculations_div2() {
			List<Integer> L0 = List.of();
			List<Integer> L2 = List.of(1, 2);
			List<Integer> L4 = List.of(1, 2, 1, 2);
			List<Integer> L8 = List.of(1, 2, 1, 2, 1, 2, 1, 2);
			List<Integer> L1 = Collections.singletonList(null);
			List<Integer> L3 = Arrays.asList(null, null, null);
			List<Integer> L6 = Arrays.asList(null, null, null, null, null, null);
			// Either the length is not a multiple of the unit, or the elements do not match. Three
			// nulls over [1, 2] fails.
			assert Libretto.div(L1, L2, -1) == -1 && Libretto.div(L2, L1, -1) == -1 &&
			Libretto.div(L1, L3, -1) == -1 && Libretto.div(L2, L3, -1) == -1;
			assert Libretto.div(L3, L2, -1) == -1 && Libretto.div(L6, L4, -1) == -1 &&
			Libretto.div(L6, L8, -1) == -1 && Libretto.div(L8, L6, -1) == -1;
			// The empty list holds zero copies of any non-empty unit.
			assert Libretto.div(L0, L1, -1) == 0 && Libretto.div(L1, L1, -1) == 1 &&
			Libretto.div(L0, L2, -1) == 0 && Libretto.div(L2, L2, -1) == 1;
			assert Libretto.div(L3, L1, -1) == 3 && Libretto.div(L6, L1, -1) == 6 &&
			Libretto.div(L6, L3, -1) == 2 && Libretto.div(L6, L6, -1) == 1;
			assert Libretto.div(L4, L2, -1) == 2 && Libretto.div(L8, L2, -1) == 4 &&
			Libretto.div(L8, L4, -1) == 2 && Libretto.div(L8, L8, -1) == 1;
			try {
				Libretto.div((List<Integer>) Null(), L2, -1);
				assert false;
			} catch (Exception Exc) {
			}
			try {
				Libretto.div(L2, (List<Integer>) Null(), -1);
				assert false;
			} catch (Exception Exc) {
			}
			// An empty unit throws even when the list is empty too.
			try {
				Libretto.div(L0, L0, -1);
				assert false;
			} catch (Exception Exc) {
			}
			try {
				Libretto.div(L2, L0, -1);
				assert false;
			} catch (Exception Exc) {
			}
		}
		
		@SuppressWarnings("unused")
		static void Calculations_filter() {
			List<Integer> L0 = List.of();
			List<Integer> L1 = Arrays.asList(0, 1, 0, 2, 0);
			List<Integer> L2 = List.of(0, 2);
			List<Integer> L3 = List.of(1, 0, 2);
			List<Integer> L4 = List.of(0, 0, 0);
			List<Integer> L5 = Arrays.asList(0, null, 0, null, 0);
			List<Integer> L6 = Arrays.asList(null, null, 0, 0, null);
			Predicate<Integer> P1 = X -> X == 0;
			Predicate<Integer> P2 = X -> (X & 1) == 0;
			Predicate<Integer> P3 = Objects::isNull;
			assert Libretto.filter(L0, P1, true, true, true).isEmpty() &&
			Libretto.filter(L0, P1, true, true).isEmpty();
			// [0, 1, 0, 2, 0] trimmed at both ends leaves [1, 0, 2]. The trimmed part is [0, 0],
			// and the middle zero is kept.
			assert Libretto.filter(L1, P1, true, true, true).equals(L3) &&
			Libretto.filter(L3, P1, true, true, true).equals(L3) &&
			Libretto.filter(L1, P1, true, true).equals(List.of(0, 0)) &&
			Libretto.filter(L3,P1, true, true).isEmpty();
			assert Libretto.filter(L1, P1, true, false, true).equals(List.of(1, 0, 2, 0)) &&
			Libretto.filter(L3, P1, true, false, true).equals(L3) &&
			Libretto.filter(L1, P1, true, false).equals(List.of(0)) &&
			Libretto.filter(L3,P1, true, false).isEmpty();
			assert Libretto.filter(L1, P1, false, true, true).equals(List.of(0, 1, 0, 2)) &&
			Libretto.filter(L3, P1, false, true, true).equals(L3) &&
			Libretto.filter(L1, P1, false, true).equals(List.of(0)) &&
			Libretto.filter(L3,P1, false, true).isEmpty();
			// When every element matches, trimming removes them all. Asking for the trimmed part
			// then returns the whole list.
			assert Libretto.filter(L4, P1, true, true, true).isEmpty() &&
			Libretto.filter(L4, P1, true, true, false).equals(L4) &&
			Libretto.filter(L4, P1, true, false, true).isEmpty() &&
			Libretto.filter(L4, P1, false, true, false).equals(L4);
			// The three-argument form works on every element. true drops the matches, and false,
			// like the two-argument form, keeps only the matches.
			assert Libretto.filter(L0, P1, true).isEmpty() &&
			Libretto.filter(L0, P2).isEmpty() &&
			Libretto.filter(L2, P1, true).equals(List.of(2)) &&
			Libretto.filter(L2, P2.negate()).isEmpty();
			assert Libretto.filter(L1, P1, true).equals(List.of(1, 2)) &&
			Libretto.filter(L3, P1, true).equals(List.of(1, 2)) &&
			Libretto.filter(L1,P1).equals(L4) &&
			Libretto.filter(L3,P1).equals(List.of(0));
			assert Libretto.filter(L1, P2, true).equals(List.of(1)) &&
			Libretto.filter(L1, P2.negate(), false).equals(List.of(1)) &&
			Libretto.filter(L4, P2, true).isEmpty() &&
			Libretto.filter(L4, P2.negate(), false).isEmpty();
			// For [0, null, 0, null, 0] the nulls are not at either end, so trimming nulls removes
			// nothing and the trimmed part is empty.
			assert Libretto.filter(L5, P3, true).equals(L4) &&
			Libretto.filter(L5, P3, false).equals(Arrays.asList(null, null)) &&
			Libretto.filter(L5, P3, true, true, false).isEmpty() &&
			Libretto.filter(L5, P3, true, true, true).equals(L5);
			// [null, null, 0, 0, null] loses two nulls from the front and one from the back.
			assert Libretto.filter(L6, P3, true, false).equals(Arrays.asList(null, null)) &&
			Libretto.filter(L6, P3, false, true).equals(Collections.singletonList(null)) &&
			Libretto.filter(L6, P3, true, true, true).equals(Arrays.asList(0, 0)) &&
			Libretto.filter(L6, P3, false).equals(Arrays.asList(null, null, null));
			assert Libretto.filter(L1, X -> true, true).isEmpty() &&
			Libretto.filter(L1, X -> true, false).equals(L1) &&
			Libretto.filter(L4, P1, true).isEmpty() &&
			Libretto.filter(L4, P2).equals(L4);
			// A null list or a null predicate must throw.
			try {
				Libretto.filter((List<Integer>) Null(), P1);
				assert false;
			} catch (Exception Exc) {
			}
			try {
				Libretto.filter(L1, (Predicate<Integer>) Null());
				assert false;
			} catch (Exception Exc) {
			}
		}
	}
}
