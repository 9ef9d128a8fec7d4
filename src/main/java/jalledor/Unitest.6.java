/*
 * Checks Libretto's list helpers with assertions. The helpers find repeating prefixes, first or
 * last match indices, capped lists of non-overlapping matches taken from either end, and mapped
 * pieces cut at matches. Each test method builds small fixed lists, some holding nulls, and
 * compares results with literal expected lists. Each then checks that a missing argument makes the
 * call throw. Every check is an assert statement, so nothing is tested unless the JVM runs with
 * assertions enabled.
 */
package jalledor;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.function.Function;

/**
 * Holds the tests; the nested class is private, so its checks are reachable only from inside
 * Unitest, which also declares the Null helper used for the failing-argument cases.
 */
class Unitest {

    /**
     * Groups one static check per Libretto operation; the methods share no state, so they may run
     * in any order.
     */
    private static class TestLibretto {

        /**
         * Checks that recurrences returns, for each prefix length p whose copies tile the whole
         * list, F applied to that prefix, with p rising; true drops the full-length entry. Six
         * nulls tile with lengths 1, 2, 3 and 6, so false yields four prefixes and true yields
         * three. The empty list yields itself under both flags.
         */
        static void Detections_recurrences(){
            List<Character> L0 = List.of();
            // Built with Collections and Arrays because List.of rejects null elements; these check
            // that matching compares null items without failing.
            List<Character> L1 = Collections.singletonList(null), L3 = Arrays.asList(null, null, null), L6 = Arrays.asList(null, null, null, null, null, null);
            // [A, B] tiles L4 twice and L8 four times, so the tiling lengths are 2 and 4 for L4,
            // and 2, 4 and 8 for L8.
            List<Character> L2 = List.of('A', 'B'), L4 = List.of('A', 'B', 'A', 'B'), L8 = List.of('A', 'B', 'A', 'B', 'A', 'B', 'A', 'B');
            // Wraps each prefix unchanged, so results compare element by element with the plain
            // lists through List.equals.
            Function<List<? extends Character>, List<Character>> F1 = Collections::unmodifiableList;
            Function<List<? extends Character>, String> F2 = List::toString;
            // Maps each character to its code minus 65, so 'A' becomes 0 and 'B' becomes 1; the
            // output element type then follows the function, not the input.
            Function<List<? extends Character>, List<Integer>> F3 = Li -> Libretto.map(Li, C -> (int)C-65);

            // Detections of the valid recurrences.

            assert Libretto.recurrences(L0, F1, false).equals(List.of(L0)) && Libretto.recurrences(L0, F1, true).equals(List.of(L0))
                    && Libretto.recurrences(L1, F1, false).equals(List.of(L1)) && Libretto.recurrences(L1, F1, true).isEmpty();

            // [A, B] has no shorter repeating unit, so it yields only itself and true leaves
            // nothing; three nulls tile with lengths 1 and 3.
            assert Libretto.recurrences(L2, F1, false).equals(List.of(L2)) && Libretto.recurrences(L2, F1, true).isEmpty()
                    && Libretto.recurrences(L3, F1, false).equals(List.of(L1, L3)) && Libretto.recurrences(L3, F1, true).equals(List.of(L1));

            assert Libretto.recurrences(L4, F1, false).equals(List.of(L2, L4)) && Libretto.recurrences(L4, F1, true).equals(List.of(L2))
                    && Libretto.recurrences(L6, F1, false).equals(List.of(L1, Arrays.asList(null, null), L3, L6))
                    && Libretto.recurrences(L6, F1, true).equals(List.of(L1, Arrays.asList(null, null), L3));

            // The same period-two prefixes seen through two other functions: toString gives their
            // text and F3 their 0/1 codes.
            assert Libretto.recurrences(L8, F2, false).equals(List.of("[A, B]", "[A, B, A, B]", "[A, B, A, B, A, B, A, B]"))
                    && Libretto.recurrences(L8, F2, true).equals(List.of("[A, B]", "[A, B, A, B]"))
                    && Libretto.recurrences(L8, F3, false).equals(List.of(List.of(0, 1), List.of(0, 1, 0, 1), List.of(0, 1, 0, 1, 0, 1, 0, 1)))
                    && Libretto.recurrences(L8, F3, true).equals(List.of(List.of(0, 1), List.of(0, 1, 0, 1)));

            // Detections of the invalid recurrences.

            try { Libretto.recurrences((List) Unitest.Null(), F1, false);
                // assert false raises AssertionError, an Error rather than an Exception, so the
                // catch below lets it through and the test fails if the call returns normally.
                assert false;}
            catch (Exception ignore) {}

            // Checks the function argument the same way, paired with a valid list so only the
            // function can be at fault.
            try { Libretto.recurrences(L1, (Function) Unitest.Null(), false);
                assert false;}
            catch (Exception ignore) {}
        }

        /**
         * Checks find for an item and for a sub-list. It returns the first match index, or the
         * last with true, and -1 when there is no match. An empty sub-list matches at 0 going
         * forward and at the list size going backward, e.g. 5 for the five-item L5.
         */
        static void Detections_find(){
            // L5 = [1, 2, 2, 2, 1] holds 2 at 1, 2 and 3, which the first and last searches tell
            // apart.
            List<Integer> L0 = List.of(), L1 = List.of(1), L2 = List.of(2, 2), L3 = Arrays.asList(null, null, null), L5 = List.of(1, 2, 2, 2, 1);
            // One null, used as a one-item sub-list to match null items.
            List<Integer> LL = Collections.singletonList(null);

            // Detections for sequences MTO, for the first argument potentially containing null items.

            assert Libretto.find(L0, 1) == -1 && Libretto.find(L0, 1, true) == -1 && Libretto.find(L1, 2) == -1 && Libretto.find(L1, 2, true) == -1;

            assert Libretto.find(L2, 2) == 0 && Libretto.find(L2, 2, true) == 1 && Libretto.find(L5, 2) == 1 && Libretto.find(L5, 2, true) == 3;

            // A null item matches null elements: in three nulls the first is at 0 and the last at
            // 2, while 0 and 1 are never found.
            assert Libretto.find(L3, 0) == -1 && Libretto.find(L3, 1, true) == -1 && Libretto.find(L3, (Integer) null) == 0 && Libretto.find(L3, (Integer) null, true) == 2;

            assert Libretto.find(LL, (Integer) null) == 0 && Libretto.find(LL, (Integer) null, true) == 0 && Libretto.find(L0, (Integer) null) == -1 && Libretto.find(L5, (Integer) null, true) == -1;

            try { Libretto.find((List) Unitest.Null(), 1); assert false; }
            catch (Exception ignore) {}

            // Detections for sequences MTM, for both arguments potentially containing null items.

            assert Libretto.find(L0, L0) == 0 && Libretto.find(L0, L1) == -1 && Libretto.find(L1, L0) == 0 && Libretto.find(L1, L0, true) == 1;

            // A pattern longer than the list, as [2, 2] against [1], gives -1 rather than a
            // partial match.
            assert Libretto.find(L1, L1) == 0 && Libretto.find(L1, L1, true) == 0 && Libretto.find(L2, L1) == -1 && Libretto.find(L1, L2) == -1;

            assert Libretto.find(L5, L0) == 0 && Libretto.find(L5, L0, true) == 5 && Libretto.find(L5, L5) == 0 && Libretto.find(L5, L5, true) == 0;

            // Overlapping matches count by their start: [2, 2] starts in L5 at 1 and at 2, so the
            // last match is 2, not 3.
            assert Libretto.find(L5, L1) == 0 && Libretto.find(L5, L1, true) == 4 && Libretto.find(L5, L2) == 1 && Libretto.find(L5, L2, true) == 2;

            // Sub-list matching compares nulls too: [null] last occurs in three nulls at 2.
            assert Libretto.find(L3, L3) == 0 && Libretto.find(L3, L3, true) == 0 && Libretto.find(L3, LL) == 0 && Libretto.find(L3, LL, true) == 2;

            assert Libretto.find(LL, LL) == 0 && Libretto.find(LL, LL, true) == 0 && Libretto.find(L0, LL) == -1 && Libretto.find(L5, LL, true) == -1;

            try { Libretto.find((List) Unitest.Null(), L1); assert false; }
            catch (Exception ignore) {}

            try { Libretto.find(L1, (List) Unitest.Null()); assert false; }
            catch (Exception ignore) {}

            // Detections for corresponding package defaults.

            assert Libretto.find(LL, 1, true) == Libretto.find(LL, L1, true) && Libretto.find(L0, 1, false) == Libretto.find(L0, L1, false)
                    && Libretto.find(L3, (Integer) null, false) == Libretto.find(L3, LL, false) && Libretto.find(L5, 2, true) == Libretto.find(L5, List.of(2), true);
        }

        /**
         * Checks search, which collects match indices. The third argument caps how many, with 0
         * giving none, and true scans from the end, listing indices in falling order. Matches
         * never overlap: [null, 1, null, 1] fits L6 at 0 and 2, which share items, so a forward
         * scan keeps 0 and a backward scan keeps 2. An empty pattern matches at every position,
         * the size included.
         */
        static void Detections_search() {
            // L6 alternates null and 1 three times; in L3 every index matches 1.
            List<Integer> L0 = List.of(), L1 = List.of(1), L2 = List.of(1, 2), L3 = List.of(1, 1, 1), L6 = Arrays.asList(null, 1, null, 1, null, 1);
            // K1 = [0], the result expected whenever only index 0 matches.
            List<Integer> LL = Arrays.asList(null, 1, null, 1), L = Arrays.asList(null, 1), LN = Collections.singletonList(null), K1 = List.of(0);

            // Detections for sequences MTOs, for the first argument potentially containing null items.

            assert Libretto.search(L0, 1).isEmpty() && Libretto.search(L0, (Integer) null, -1, true).isEmpty()
                    && Libretto.search(L1, 0).isEmpty() && Libretto.search(L1, 1, 0, true).isEmpty();

            assert Libretto.search(L2, (Integer) null).isEmpty() && Libretto.search(L2, 0, 1, true).isEmpty()
                    && Libretto.search(L2, 1).equals(K1) && Libretto.search(L2, 2, 1, true).equals(List.of(1));

            // With a cap of 2 from the end, L3's matches come as 2 then 1; a cap of 1 forward
            // keeps only 0.
            assert Libretto.search(L3, 1).equals(List.of(0, 1, 2)) && Libretto.search(L3, 1, 2, true).equals(List.of(2, 1))
                    && Libretto.search(L3, 1, 1, false).equals(K1) && Libretto.search(L3, 1, 0, true).isEmpty();

            try { Libretto.search((List) Unitest.Null(), 0); assert false; }
            catch (Exception ignore){}

            // Detections for sequences MTMs, for both arguments potentially containing null items.

            assert Libretto.search(L0, L0).equals(K1) && Libretto.search(L0, L1, -1, true).isEmpty()
                    && Libretto.search(L1, L0).equals(List.of(0, 1)) && Libretto.search(L1, L1, 0, true).isEmpty();

            // An empty pattern in a two-item list matches at 0, 1 and 2, one more position than
            // the size.
            assert Libretto.search(L2, L0).equals(List.of(0, 1, 2)) && Libretto.search(L2, L1, -1, true).equals(K1)
                    && Libretto.search(L2, L2).equals(K1) && Libretto.search(L2, L3, 1, true).isEmpty();

            assert Libretto.search(L3, L1).equals(List.of(0, 1, 2)) && Libretto.search(L3, L1, 2, true).equals(List.of(2, 1))
                    && Libretto.search(L3, L1, 1, false).equals(List.of(0)) && Libretto.search(L3, L1, 0, true).isEmpty();

            // [null, 1] tiles L6, so its matches at 0, 2 and 4 don't overlap and all are kept.
            assert Libretto.search(L6, L).equals(List.of(0, 2, 4)) && Libretto.search(L6, L, 2, true).equals(List.of(4, 2))
                    && Libretto.search(L6, L, 1, false).equals(List.of(0)) && Libretto.search(L6, L, 0, true).isEmpty();

            assert Libretto.search(L6, LL).equals(List.of(0)) && Libretto.search(L6, LL, 2, true).equals(List.of(2))
                    && Libretto.search(L6, LL, 1, false).equals(List.of(0)) && Libretto.search(L6, LL, 0, true).isEmpty();

            try { Libretto.search((List) Unitest.Null(), L1, -1, false); assert false; }
            catch (Exception ignore){}

            try { Libretto.search(L1, (List) Unitest.Null(), -1, false); assert false; }
            catch(Exception ignore){}

            // Detections of corresponding package defaults.
            assert Libretto.search(L0, 1).equals(Libretto.search(L0, L1)) && Libretto.search(L1, 1, 0, true).equals(Libretto.search(L1, L1, 0, true))
                    && Libretto.search(L2, 1).equals(Libretto.search(L2, L1)) && Libretto.search(L2, 1, 1, true).equals(Libretto.search(L2, L1, 1, true));

            // A single item gives the same indices as the one-item sub-list holding it, for every
            // cap and direction.
            assert Libretto.search(L3, 1).equals(Libretto.search(L3, L1)) && Libretto.search(L3, 1, 2, true).equals(Libretto.search(L3, L1, 2, true))
                    && Libretto.search(L3, 1, 1, false).equals(Libretto.search(L3, L1, 1, false)) && Libretto.search(L3, 1, 0, true).equals(Libretto.search(L3, L1, 0, true));

            assert Libretto.search(L6, (Integer) null).equals(Libretto.search(L6, LN)) && Libretto.search(L6, (Integer) null, 2, true).equals(Libretto.search(L6, LN, 2, true))
                    && Libretto.search(L6, (Integer) null, 1, false).equals(Libretto.search(L6, LN, 1, false)) && Libretto.search(L6, (Integer) null, 0, true).equals(Libretto.search(L6, LN, 0, true));

            // With a cap of 1, search returns exactly the index find gives in the same direction,
            // wrapped in a list.
            assert List.of(Libretto.find(L1, 1)).equals(Libretto.search(L1, 1, 1, false)) && List.of(Libretto.find(L1, 1, true)).equals(Libretto.search(L1, 1, 1, true))
                    && List.of(Libretto.find(L2, 2)).equals(Libretto.search(L2, 2, 1, false)) && List.of(Libretto.find(L2, 2, true)).equals(Libretto.search(L2, 2, 1, true));

            assert List.of(Libretto.find(L3, 1)).equals(Libretto.search(L3, 1, 1, false)) && List.of(Libretto.find(L3, 1, true)).equals(Libretto.search(L3, 1, 1, true))
                    && List.of(Libretto.find(L6, (Integer) null)).equals(Libretto.search(L6, (Integer) null, 1, false)) && List.of(Libretto.find(L6, (Integer) null, true)).equals(Libretto.search(L6, (Integer) null, 1, true));

            assert List.of(Libretto.find(L0, L0)).equals(Libretto.search(L0, L0, 1, false)) && List.of(Libretto.find(L1, L1, true)).equals(Libretto.search(L1, L1, 1, true))
                    && List.of(Libretto.find(L2, L0)).equals(Libretto.search(L2, L0, 1, false)) && List.of(Libretto.find(L2, L1, true)).equals(Libretto.search(L2, L1, 1, true));

            assert List.of(Libretto.find(L3, L1)).equals(Libretto.search(L3, L1, 1, false)) && List.of(Libretto.find(L3, L1, true)).equals(Libretto.search(L3, L1, 1, true))
                    && List.of(Libretto.find(L6, LN)).equals(Libretto.search(L6, LN, 1, false)) && List.of(Libretto.find(L6, LN, true)).equals(Libretto.search(L6, LN, 1, true));

        }

        /**
         * Checks split, which cuts the list at matches of an item or sub-list, drops the matched
         * items and maps each piece with the function. k cuts give k+1 pieces, kept in list order.
         * The cap bounds the cuts and true takes them from the end. For example, [1, 2, 1] cut
         * once at 1 from the end gives [1, 2] and []. A cap of 0 keeps the list whole.
         */
        static void Detections_split(){
            // L2, L4 and L6 repeat [1, null] once, twice and three times, so nulls serve both as
            // cut points and as kept items.
            List<Integer> L0 = List.of(), L1 = List.of(1), L3 = List.of(1, 2, 1), L2 = Arrays.asList(1, null), L4 = Arrays.asList(1, null, 1, null),
                    L6 = Arrays.asList(1, null, 1, null, 1, null), LN = Collections.singletonList(null);
            Function<List<? extends Integer>, List<Integer>> F1 = Collections::unmodifiableList;
            // Maps each piece to its text, so pieces read as "[1, null]" and an empty piece as
            // "[]".
            Function<List<? extends Integer>, String> F2 = Object::toString;

            // Detections for sequences MDO, for the first argument potentially containing null items.

            assert Libretto.split(L0, 1, F1).equals(List.of(L0)) && Libretto.split(L0, 1, F1, 0, true).equals(List.of(L0))
                    && Libretto.split(L1, (Integer) null, F1).equals(List.of(L1)) && Libretto.split(L1, (Integer) null, F1, 0, true).equals(List.of(L1));

            // Cutting a one-item list at its only item leaves two empty pieces, one on each side.
            assert Libretto.split(L1, 1, F1).equals(List.of(L0, L0)) && Libretto.split(L1, 1, F1, 1, true).equals(List.of(L0, L0))
                    && Libretto.split(L2, 0, F1).equals(List.of(L2)) && Libretto.split(L2, (Integer) null, F1, -1, true).equals(List.of(L1, L0));

            assert Libretto.split(L3, 2, F1).equals(List.of(L1, L1)) && Libretto.split(L3, 1, F1, 1, true).equals(List.of(List.of(1, 2), L0))
                    && Libretto.split(L3, 1, F1).equals(List.of(L0, List.of(2), L0)) && Libretto.split(L3, 0, F1, -1, true).equals(List.of(L3));

            // Two cuts at null from the end in L6 use the nulls at 5 and 3, leaving [1, null, 1],
            // [1] and [].
            assert Libretto.split(L4, 1, F1).equals(List.of(L0, LN, LN)) && Libretto.split(L4, (Integer) null, F1, 1, true).equals(List.of(Arrays.asList(1, null, 1), L0))
                    && Libretto.split(L6, 1, F1).equals(List.of(L0, LN, LN, LN)) && Libretto.split(L6, (Integer) null, F1, 2, true).equals(List.of(Arrays.asList(1, null, 1), L1, L0));

            try { Libretto.split((List) Unitest.Null(), 1, F1); assert false; }
            catch (Exception ignore){}

            try { Libretto.split(L1, 1, (Function) Unitest.Null()); assert false; }
            catch (Exception ignore){}

            // Detections for sequences MDM, for both arguments potentially containing null items.

            assert Libretto.split(L0, L0, F2).equals(List.of("[]", "[]")) && Libretto.split(L0, L0, F2, 0, true).equals(List.of("[]"))
                    && Libretto.split(L0, L1, F2).equals(List.of("[]")) && Libretto.split(L0, L1, F2, 1, true).equals(List.of("[]"));

            // An empty delimiter cuts before and after each item, so [1] gives [], [1] and []; the
            // empty list still splits into two empty pieces.
            assert Libretto.split(L1, L0, F2).equals(List.of("[]", "[1]", "[]")) && Libretto.split(L1, L0, F2, 1, true).equals(List.of("[1]", "[]"))
                    && Libretto.split(L1, L1, F2).equals(List.of("[]", "[]")) && Libretto.split(L1, L1, F2, 0, true).equals(List.of("[1]"));

            // Cutting at the whole list leaves two empty pieces; cutting with -1 at an empty
            // delimiter gives size plus two pieces, five for [1, 2, 1].
            assert Libretto.split(L3, L1, F2).equals(List.of("[]", "[2]", "[]")) && Libretto.split(L3, List.of(2), F2, 1, true).equals(List.of("[1]", "[1]"))
                    && Libretto.split(L3, L3, F2).equals(List.of("[]", "[]")) && Libretto.split(L3, L0, F2, -1, true).equals(List.of("[]", "[1]", "[2]", "[1]", "[]"));

            assert Libretto.split(L2, L1, F2).equals(List.of("[]", "[null]")) && Libretto.split(L2, LN, F2, 1, true).equals(List.of("[1]", "[]"))
                    && Libretto.split(L2, L2, F2).equals(List.of("[]", "[]")) && Libretto.split(L2, L0, F2, -1, true).equals(List.of("[]", "[1]", "[null]", "[]"));

            // [1, null] fits L4 at 0 and 2, giving three empty pieces; capped at one cut from the
            // end, only 2 is used, leaving [1, null] and [].
            assert Libretto.split(L4, LN, F2).equals(List.of("[1]", "[1]", "[]")) && Libretto.split(L4, L1, F2, 1, true).equals(List.of("[1, null]", "[null]"))
                    && Libretto.split(L4, L2, F2).equals(List.of("[]", "[]", "[]")) && Libretto.split(L4, L2, F2, 1, true).equals(List.of("[1, null]", "[]"));

            // [1, null, 1, null] fits L6 at 0 and at 2, overlapping; scanning from the end takes
            // 2, which leaves [1, null] before the cut and nothing after it.
            assert Libretto.split(L6, L1, F2).equals(List.of("[]", "[null]", "[null]", "[null]")) && Libretto.split(L6, LN, F2, 2, true).equals(List.of("[1, null, 1]", "[1]", "[]"))
                    && Libretto.split(L6, L2, F2).equals(List.of("[]", "[]", "[]", "[]")) && Libretto.split(L6, L4, F2, -1, true).equals(List.of("[1, null]", "[]"));

            try { Libretto.split((List) Unitest.Null(), L1, F1); assert false;}
            catch(Exception ignore) {}

            try { Libretto.split(L1, (List) Unitest.Null(), F1); assert false; }
            catch(Exception ignore){}

            // A missing function must throw even though cutting [1] at [1] would otherwise give
            // two empty pieces.
            try { Libretto.split(L1, L1, (Function) Unitest.Null()); assert false; }
            catch (Exception ignore){}
        }
    }

}
