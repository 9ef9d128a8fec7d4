/*
 * Checks Libretto's static helpers through Java assert statements: Charact equators and
 * comparators applied to Script values, multiset inclusion, palindromes and reversal, rotation and
 * block swaps. Each Detections_ method builds its own fixtures, asserts the expected true and
 * false results, then passes invalid input inside try blocks. A try passes only when the call
 * throws an Exception; otherwise the following assert false raises AssertionError, which is an
 * Error and so escapes the catch (Exception e) clause. No state is shared, so the methods can run
 * in any order, but nothing is checked unless the JVM runs with assertions enabled.
 */
package jalledor;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import talmetec.Legacy;

class Unitest {

   /**
    * Fixture names end in their element count, so L4 holds four elements and Z0 is empty; names
    * without a number hold rearranged copies of a numbered fixture, such as L holding L2
    * backwards.
    */
   private static class TestLibretto {

      static void Detections_retEquator$retComparator() {
         Script S1 = new Script("ABC");
         Script S2 = new Script("DEF");
         // S3 begins with a circled capital A and S4 with A-diaeresis, so both differ from S1 only
         // in a variant of the first letter, while S5 differs from S1 only in case.
         Script S3 = new Script("\u24B6BC");
         Script S4 = new Script("\u00c4BC");
         Script S5 = new Script("abc");

         // Equator:

         Legacy.Equator<Charact> Q1 = Libretto.retEquator();
         // The asserts below pin down what each argument combination yields: Q1 and Q2 keep ABC
         // apart from Äbc and DEF apart from ÄBC, Q3 with 0 equates ABC with both abc and ÄBC, and
         // Q4 with 2, 2 equates the circled A with a plain A.
         Legacy.Equator<Charact> Q2 = Libretto.retEquator(Locale.GERMAN);
         Legacy.Equator<Charact> Q3 = Libretto.retEquator(Locale.GERMAN, 0);
         Legacy.Equator<Charact> Q4 = Libretto.retEquator(Locale.GERMAN, 2, 2);

         // Comparator:

         Comparator<Charact> P1 = Libretto.retComparator();
         Comparator<Charact> P2 = Libretto.retComparator(Locale.GERMAN);
         Comparator<Charact> P3 = Libretto.retComparator(Locale.GERMAN, 0);
         Comparator<Charact> P4 = Libretto.retComparator(Locale.GERMAN, 2, 2);

         // Equator / Comparator:

         Legacy.Equator<Script> Q5 = Libretto.retEquator(Locale.GERMAN, 0, 2);
         // Q5 and P5 are typed for Script rather than Charact and are used through Libretto.equate
         // and Libretto.comparate; Q5 makes S1, S3 and S4 all equal, while P5 with 1 ties ABC with
         // abc but still ranks ÄBC above abc and abc below the circled-A string.
         Comparator<Script> P5 = Libretto.retComparator(Locale.GERMAN, 1);

         // Equator:

         assert !S1.equals(S2, Q1) && !S1.equals(new Script("\u00c4bc"), Q1);
         // Q2 uses the German locale with no ints and, like the plain equals overload, keeps DEF
         // and ÄBC apart.
         assert !S2.equals(S4, Q2) && !S2.equals(S4);
         assert S1.equals(new Script("abc"), Q3) && S1.equals(S4, Q3);
         assert S3.equals(new Script("ABC"), Q4) && !S3.equals(S4);

         // Comparator:

         assert S1.compareTo(S2, P1, false) < 0 && S1.compareTo(new Script("\u00c4bc"), P1, false) < 0;
         // Natural compareTo places DEF before ÄBC, while the German comparator P2 puts ÄBC first,
         // so the two signs differ.
         assert S2.compareTo(S4, P2, false) > 0 && S2.compareTo(S4) < 0;
         // P3 mirrors Q3: its zero results fall on exactly the pairs Q3 calls equal, keeping the
         // equator and comparator factories consistent.
         assert S1.compareTo(new Script("abc"), P3, false) == 0 && S1.compareTo(S4, P3, false) == 0;
         assert S3.compareTo(new Script("ABC"), P4, false) == 0 && S3.compareTo(S4) != 0;

         // Equator / Comparator:

         assert Libretto.equate(S1, S3, Q5) && Libretto.equate(S1, S4, Q5) && Libretto.equate(S3, S4, Q5);
         assert Libretto.comparate(S1, S5, P5) == 0 && Libretto.comparate(S4, S5, P5) > 0 && Libretto.comparate(S5, S3, P5) < 0;

         // Each factory must throw on bad arguments: a null Locale from the cast Null() result, a
         // negative first int, and a negative second int.
         try {
            Libretto.retComparator((Locale)Null());
            assert false;
         }
         catch (Exception e) {
         }
         try {
            Libretto.retComparator(Locale.ROOT, -1);
            assert false;
         }
         catch (Exception e) {
         }
         try {
            Libretto.retComparator(Locale.ROOT, 0, -1);
            assert false;
         }
         catch (Exception e) {
         }
      }

      /**
       * includes(a, b) counts multiplicities: L6 holds each of null, 2 and 3, yet Z3 does not
       * include L6 because L6 repeats 2 twice and 3 three times, while L6 does include Z3. An
       * empty collection is included in every collection, another empty one too, and null elements
       * match like any other value.
       */
      static void Detections_includes() {
         final Set<Integer> Z0 = Set.of();
         final Set<Integer> Z3 = new HashSet<Integer>(Arrays.asList(null, 2, 3));

         final List<Integer> L2 = List.of(2, 3);
         final List<Integer> L4 = List.of(2, 3, 4, 5);
         final List<Integer> L6 = Arrays.asList(null, 2, 2, 3, 3, 3);

         assert Libretto.includes(Z0, Z0) && Libretto.includes(L2, Z0) && !Libretto.includes(Z0, L2);
         assert Libretto.includes(L2, L2) && Libretto.includes(L6, L2) && Libretto.includes(L6, Z3) && !Libretto.includes(L2, L6) && !Libretto.includes(Z3, L6);
         assert Libretto.includes(Z3, L2) && Libretto.includes(L4, L2) && !Libretto.includes(L2, Z3) && !Libretto.includes(L2, L4) && !Libretto.includes(L4, Z3) && !Libretto.includes(Z3, L4);
         assert Libretto.includes(L6, Z0) && Libretto.includes(L6, L6);
         // A third argument of true demands strict inclusion: L6 strictly includes Z3 and L2, but
         // any collection compared with an equal one, such as Z3 with itself or the two-element
         // sublists [2, 3] with L2, returns false, as does empty against empty.
         assert Libretto.includes(L2, Z0, true) && Libretto.includes(L6, Z3, true) && Libretto.includes(L4, L2, true) && Libretto.includes(L6, L2, true);
         assert !Libretto.includes(Z0, Z0, true) && !Libretto.includes(Z3, Z3, true) && !Libretto.includes(L4.subList(0, 2), L2, true) && !Libretto.includes(L6.subList(2, 4), L2, true);

         // A null on either side must throw rather than return false.
         try {
            Libretto.includes((List<Integer>)Null(), Z0);
            assert false;
         }
         catch (Exception e) {
         }
         try {
            Libretto.includes(Z0, (List<Integer>)Null());
            assert false;
         }
         catch (Exception e) {
         }
      }

      /**
       * The one-argument isReverse checks that a list reads the same backwards: empty and
       * singleton lists pass, [null, null] passes, and elements are compared by equals, so 1 and
       * 1.0F differ even though 1, 2L, 2.0, 1.0F is numerically a palindrome.
       */
      static void Detections_isReverse() {
         final List<Integer> L0 = List.of();
         final List<Integer> L1 = List.of(1);
         final List<Integer> L2 = List.of(1, 2);
         final List<Integer> L3 = Arrays.asList(null, 1, 2);

         assert Libretto.isReverse(L0) && Libretto.isReverse(L1) && !Libretto.isReverse(L2) && !Libretto.isReverse(L3);
         assert Libretto.isReverse(List.of(2, 2)) && Libretto.isReverse(List.of(1, 2, 1)) && Libretto.isReverse(Arrays.asList(null, null)) && !Libretto.isReverse(List.of(1, 2L, 2.0, 1.0F));

         try {
            Libretto.isReverse((List<Integer>)Null());
            assert false;
         }
         catch (Exception e) {
         }

         // The two-argument form checks that the second list is the first reversed, so a size
         // mismatch such as L0 against L1 fails, and it is symmetric, as L3 and [2, 1, null] pass
         // in both orders.
         assert Libretto.isReverse(L0, L0) && Libretto.isReverse(L1, L1) && !Libretto.isReverse(L0, L1) && !Libretto.isReverse(L1, L0);
         assert Libretto.isReverse(L2, List.of(2, 1)) && Libretto.isReverse(L3, Arrays.asList(2, 1, null)) && Libretto.isReverse(List.of(2, 1), L2) && Libretto.isReverse(Arrays.asList(2, 1, null), L3);
         assert !Libretto.isReverse(L2, List.of(0, 0)) && !Libretto.isReverse(L3, Arrays.asList(1, null, 2)) && !Libretto.isReverse(L2, L3) && !Libretto.isReverse(L3, L2);
         // Feeding each fixture through Libretto.reverse ties this check to the reversal helper
         // for empty, singleton, plain and null-containing lists.
         assert Libretto.isReverse(L0, Libretto.reverse(L0)) && Libretto.isReverse(L1, Libretto.reverse(L1)) && Libretto.isReverse(L2, Libretto.reverse(L2)) && Libretto.isReverse(L3, Libretto.reverse(L3));

         try {
            Libretto.isReverse((List<Integer>)Null(), L1);
            assert false;
         }
         catch (Exception e) {
         }
         try {
            Libretto.isReverse(L1, (List<Integer>)Null());
            assert false;
         }
         catch (Exception e) {
         }
      }

      /**
       * isRotated(a, b, lo, hi) accepts a shift between lo and hi: [C, null, A, B] matches [A, B,
       * C, null] for 1..3 but not for 0..1, since the needed shift of 2 lies outside, and the
       * swapped pair needs -3..-1. Rotating a two-element list by 2 gives itself, so L2 against L2
       * holds for 1..2.
       */
      static void Detections_isRotated() {
         final List<Character> L0 = List.of();
         final List<Character> L1 = List.of('A');
         final List<Character> L2 = List.of('A', 'B');
         final List<Character> L4 = Arrays.asList('A', 'B', 'C', null);
         final List<Character> L = List.of('B', 'A');
         final List<Character> LL = Arrays.asList('C', null, 'A', 'B');

         assert Libretto.isRotated(L0, L0, 0, 0) && Libretto.isRotated(L1, L1, -1, 0) && Libretto.isRotated(L1, L1, 0, 1) && !Libretto.isRotated(L1, L0, 0, 1);
         assert Libretto.isRotated(L2, L, 0, 1) && Libretto.isRotated(L, L2, -2, -1) && Libretto.isRotated(L2, L2, 1, 2) && Libretto.isRotated(L2, L2, -2, -1);
         assert Libretto.isRotated(LL, L4, 1, 3) && Libretto.isRotated(L4, LL, -3, -1) && !Libretto.isRotated(LL, L4, 0, 1) && !Libretto.isRotated(L4, LL, -1, 0);

         try {
            Libretto.isRotated((List<Character>)Null(), L2, 0, 1);
            assert false;
         }
         catch (Exception e) {
         }
         try {
            Libretto.isRotated(L2, (List<Character>)Null(), 0, 1);
            assert false;
         }
         catch (Exception e) {
         }
         // The bounds must satisfy lo ≤ hi and stay within the list size in magnitude: 3 exceeds
         // the two-element L2, and reversed pairs such as 2, 1 or -1, -2 throw as well.
         try {
            Libretto.isRotated(L2, L2, 1, 3);
            assert false;
         }
         catch (Exception e) {
         }
         try {
            Libretto.isRotated(L2, L2, 3, 3);
            assert false;
         }
         catch (Exception e) {
         }
         try {
            Libretto.isRotated(L2, L2, 2, 1);
            assert false;
         }
         catch (Exception e) {
         }
         try {
            Libretto.isRotated(L2, L2, 1, 0);
            assert false;
         }
         catch (Exception e) {
         }
         try {
            Libretto.isRotated(L2, L2, 0, -1);
            assert false;
         }
         catch (Exception e) {
         }
         try {
            Libretto.isRotated(L2, L2, -1, -2);
            assert false;
         }
         catch (Exception e) {
         }

         // With a single offset the shift is exact: [A, B] rotated by -1 gives [B, A], but
         // rotating it by 1 or -1 never returns [A, B]; the singleton matches for -1, 0 and 1.
         assert Libretto.isRotated(L0, L0, 0) && Libretto.isRotated(L1, L1, 0) && Libretto.isRotated(L1, L1, -1) && Libretto.isRotated(L1, L1, 1);
         assert Libretto.isRotated(L2, L, -1) && Libretto.isRotated(L, L2, 1) && !Libretto.isRotated(L2, L2, 1) && !Libretto.isRotated(L2, L2, -1);
         assert Libretto.isRotated(L4, LL, -2) && Libretto.isRotated(LL, L4, 2) && !Libretto.isRotated(L4, LL, 1) && !Libretto.isRotated(LL, L4, -3);

         try {
            Libretto.isRotated((List<Character>)Null(), L2, 1);
            assert false;
         }
         catch (Exception e) {
         }
         try {
            Libretto.isRotated(L2, (List<Character>)Null(), 1);
            assert false;
         }
         catch (Exception e) {
         }
         // Offsets of 3 and -3 exceed the size of L2 and must throw instead of wrapping around.
         try {
            Libretto.isRotated(L2, L2, 3);
            assert false;
         }
         catch (Exception e) {
         }
         try {
            Libretto.isRotated(L2, L2, -3);
            assert false;
         }
         catch (Exception e) {
         }

         // The offset-free form accepts any rotation, so it still needs equal sizes and the same
         // elements; two nulls never rotate into [A, B].
         assert Libretto.isRotated(L0, L0) && Libretto.isRotated(L1, L1) && !Libretto.isRotated(L1, List.of(2)) && !Libretto.isRotated(L1, L2);
         assert Libretto.isRotated(L2, L) && Libretto.isRotated(LL, L4) && !Libretto.isRotated(L2, L4) && !Libretto.isRotated(L2, Arrays.asList(new Character[]{null, null}));

         try {
            Libretto.isRotated((List<Character>)Null(), L2);
            assert false;
         }
         catch (Exception e) {
         }
         try {
            Libretto.isRotated(L2, (List<Character>)Null());
            assert false;
         }
         catch (Exception e) {
         }
      }

      /**
       * The asserts accept b as a with two non-overlapping runs exchanged, runs that may differ in
       * length and sit apart: swapping [2] with [3, 4] in [1, 2, 3, 4] yields [1, 3, 4, 2], and
       * swapping L7's outer pairs yields [6, 7, 3, 4, 5, 1, 2]. A full reversal or two separate
       * swaps, such as [2, 1, 4, 3], fail, and every list counts as swapped with itself.
       */
      static void Detections_isSwapped() {
         final List<Integer> L0 = List.of();
         final List<Integer> L1 = List.of(1);
         final List<Integer> L2 = Arrays.asList(null, 1);
         final List<Integer> L3 = Arrays.asList(null, 1, 2);
         final List<Integer> L4 = List.of(1, 2, 3, 4);
         final List<Integer> L7 = List.of(1, 2, 3, 4, 5, 6, 7);
         final List<Integer> L = Arrays.asList(1, null);

         assert Libretto.isSwapped(L0, L0) && Libretto.isSwapped(L1, L1) && Libretto.isSwapped(L2, L2) && Libretto.isSwapped(L3, L3);
         assert Libretto.isSwapped(L2, L) && Libretto.isSwapped(L3, Arrays.asList(null, 2, 1)) && Libretto.isSwapped(L3, Arrays.asList(1, null, 2)) && Libretto.isSwapped(L3, Arrays.asList(2, 1, null));
         assert Libretto.isSwapped(L4, List.of(1, 3, 2, 4)) && Libretto.isSwapped(L4, List.of(4, 2, 3, 1)) && Libretto.isSwapped(L4, List.of(3, 4, 1, 2)) && Libretto.isSwapped(L4, List.of(1, 3, 4, 2));
         assert !Libretto.isSwapped(L4, List.of(4, 3, 2, 1)) && !Libretto.isSwapped(L4, List.of(2, 1, 4, 3)) && !Libretto.isSwapped(L4, List.of(3, 1, 4, 2)) && !Libretto.isSwapped(L4, List.of(4, 1, 3, 2));
         assert Libretto.isSwapped(L7, List.of(7, 2, 3, 4, 5, 6, 1)) && Libretto.isSwapped(L7, List.of(6, 7, 3, 4, 5, 1, 2)) && Libretto.isSwapped(L7, List.of(1, 5, 6, 4, 2, 3, 7)) && Libretto.isSwapped(L7, List.of(5, 6, 7, 1, 2, 3, 4));
         assert !Libretto.isSwapped(L7, List.of(2, 1, 3, 4, 5, 7, 6)) && !Libretto.isSwapped(L7, List.of(7, 6, 3, 4, 5, 2, 1)) && !Libretto.isSwapped(L7, List.of(1, 3, 2, 4, 6, 5, 7)) && !Libretto.isSwapped(L7, List.of(3, 2, 1, 4, 7, 6, 5));

         // The cases read the three ints as two run lengths and the gap between them: [null, 1]
         // becomes [1, null] with 1, 1, 0, [1, 2, 3, 4] becomes [1, 4, 3, 2] with 1, 1, 1 as 2 and
         // 4 trade across 3, and L7's outer pairs swap across 3, 4, 5 with 2, 2, 3. Swapping null
         // with 2 in L3 needs a gap of 1, so 1, 1, 0 fails.
         assert Libretto.isSwapped(L0, L0, 0, 0, 0) && Libretto.isSwapped(L1, L1, 0, 1, 0) && Libretto.isSwapped(L1, L1, 0, 0, 1) && !Libretto.isSwapped(L1, L1, 1, 1, 0);
         assert Libretto.isSwapped(L2, L, 1, 1, 0) && !Libretto.isSwapped(L2, L, 0, 0, 2) && !Libretto.isSwapped(L3, Arrays.asList(2, 1, null), 1, 1, 0) && Libretto.isSwapped(L3, L3, 0, 0, 3);
         assert Libretto.isSwapped(L4, List.of(1, 4, 3, 2), 1, 1, 1) && !Libretto.isSwapped(L4, L4, 1, 1, 0) && Libretto.isSwapped(L7, List.of(6, 7, 3, 4, 5, 1, 2), 2, 2, 3) && !Libretto.isSwapped(L7, List.of(1, 4, 5, 6, 3, 2, 7), 1, 3, 2);

         // The seven-argument form gives each of those three sizes as a lower and upper pair: L3
         // becomes [2, null, 1] by swapping [null, 1] with [2], lengths 2 and 1 and gap 0, all
         // inside 1..2, 1..2 and 0..2. Empty and single-element lists can't hold the required
         // runs, and lists of different sizes, such as L7 against L0, fail.
         assert !Libretto.isSwapped(L0, L0, 0, 1, 1, 2, 2, 3) && !Libretto.isSwapped(L1, L1, 0, 1, 1, 2, 2, 3) && Libretto.isSwapped(L2, L, 0, 1, 0, 1, 0, 1) && Libretto.isSwapped(L3, Arrays.asList(2, null, 1), 1, 2, 1, 2, 0, 2);
         assert Libretto.isSwapped(L4, List.of(3, 4, 2, 1), 1, 2, 2, 3, 0, 2) && !Libretto.isSwapped(L4, L4, 1, 2, 1, 2, 1, 2) && Libretto.isSwapped(L7, List.of(4, 5, 6, 1, 2, 3, 7), 2, 3, 2, 3, 0, 1) && !Libretto.isSwapped(L7, L0, 0, -1, 0, -1, 0, -1);

         // Null lists must throw, and so must any call where a lower bound exceeds its upper
         // bound, whichever of the three pairs it is.
         try {
            Libretto.isSwapped((List<Integer>)Null(), L1);
            assert false;
         }
         catch (Exception e) {
         }
         try {
            Libretto.isSwapped(L1, (List<Integer>)Null());
            assert false;
         }
         catch (Exception e) {
         }
         try {
            Libretto.isSwapped(L1, L1, 1, 0, 0, 1, 0, 1);
            assert false;
         }
         catch (Exception e) {
         }
         try {
            Libretto.isSwapped(L1, L1, 0, 1, 1, 0, 0, 1);
            assert false;
         }
         catch (Exception e) {
         }
         try {
            Libretto.isSwapped(L1, L1, 0, 1, 0, 1, 1, 0);
            assert false;
         }
         catch (Exception e) {
         }
      }
   }
}
