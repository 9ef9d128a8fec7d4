/*
 * Checks the behaviour of Libretto's list utilities (position indexing, multiset
 * intersect/unite/differ/sum, reverse and rotate) through static methods of a nested class. Each
 * method builds small fixed lists, chains several expectations with && inside one assert, then
 * checks rejected inputs in try blocks. The checks run only when the VM has assertions enabled;
 * otherwise every assert is skipped. In the failure checks, the assert false after the call turns
 * a missing exception into an AssertionError, which is an Error and so escapes catch (Exception).
 * The methods share no state and can run in any order.
 */
package jalledor;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;

import talmetec.Legacy;

/**
 * PREDICATE-ONLY TEST-HARNESS.
 * The <code>assert</code> keyword expects <code>-enableassertions</code> VM option.
 */
@SuppressWarnings("UseOfSystemOutOrSystemErr") //$NON-NLS-1$
class Unitest {

    /**
     * Groups the Libretto checks; each method covers one family of operations and holds only local
     * data.
     */
    private static class TestLibretto {

        /**
         * The single-argument index must map each distinct element to the ascending positions
         * where it occurs, so in L10 'D' at positions 6 to 9 gives List.of(6, 7, 8, 9).
         */
        static void Calculations_index() {

            List<Character> L0 = List.of();
            List<Character> L1 = List.of('A');
            List<Character> L2 = List.of('A', 'B');
            // Arrays.asList is used because List.of throws on null elements, and this list is
            // needed to check null keys.
            List<Character> L6 = Arrays.asList(new Character[]{null, 'A', null, 'B', null, 'B'});
            List<Character> L10 = List.of('A', 'B', 'B', 'C', 'C', 'C', 'D', 'D', 'D', 'D');
            assert (Libretto.index(L0).isEmpty()) &&
                Libretto.index(L1)
                    .equals(Map.of('A', List.of(0)))
                && Libretto.index(L2)
                    .equals(Map.of('A', List.of(0), 'B', List.of(1)))
                && Libretto
                    .index(L10)
                    .equals(Map.of('A', List.of(0),
                    'B', List.of(1, 2),
                    'C', List.of(3, 4, 5),
                    'D', List.of(6, 7, 8, 9)));
            // The map's get is called with a null key, so the returned map must accept null keys;
            // a Map.of literal cannot hold one, which is why these entries are checked one by one.
            Map<Character, List<Integer>> M1 = Libretto.index(L6);
            assert M1.get(null)
                    .equals(List.of(0, 2, 4)) &&
                M1.get('A')
                    .equals(List.of(1)) &&
                M1.get('B')
                    .equals(List.of(3, 5));
            try {
                // The argument is cast to a raw List so the call resolves to the single-argument
                // overload; a successful return reaches assert false.
                Libretto.index((List) Null());
                assert false;
            } catch (Exception ignorable) {}

            // With a window length of 2, a list shorter than 2 yields an empty map, and an
            // n-element list has n-1 windows starting at 0 to n-2: in L10 the pair C,C starts at 3
            // and 4 and D,D starts at 6, 7 and 8.
            assert Libretto.index(L0, 2).isEmpty() &&
                Libretto.index(L1, 2).isEmpty() &&
                Libretto.index(L2, 2)
                        .equals(Map.of(List.of('A', 'B'), List.of(0))) &&
                Libretto.index(L10, 2)
                        .equals(Map.of(List.of('A', 'B'), List.of(0),
                        List.of('B', 'B'), List.of(1),
                        List.of('B', 'C'), List.of(2),
                        List.of('C', 'C'), List.of(3, 4),
                        List.of('C', 'D'), List.of(5),
                        List.of('D', 'D'), List.of(6, 7, 8)));

            // The function turns each window into its key, here via List.toString, so the L6
            // windows starting at 0 to 4 become "[null, A]", "[A, null]", "[null, B]", "[B, null]"
            // and "[null, B]", and "[null, B]" collects positions 2 and 4.
            Map<String, List<Integer>> M2 = Libretto.index(L6, 2, Object::toString);
            assert M2.get("[null, A]")
                    .equals(List.of(0))
                && M2.get("[A, null]")
                        .equals(List.of(1))
                && M2.get("[null, B]")
                        .equals(List.of(2, 4))
                && M2.get("[B, null]")
                        .equals(List.of(3));

            try {
                Libretto.index((List) Null(), 1);
                assert false;
            } catch (Exception ignorable) {}
            try {
                // A window length of 0 must be rejected, even though the list itself is valid.
                Libretto.index(L1, 0);
                assert false;
            } catch (Exception ignorable) {}

            try {
                // A null key function must be rejected even when the list and window length are
                // valid.
                Libretto.index(L1, 1, (Function) Null());
                assert false;
            } catch (Exception ignorable) {}

            // A window length of 1 must give the same position lists as the single-argument form,
            // and in the same iteration order, because values() of both maps are copied into lists
            // and compared in order.
            assert List.copyOf(Libretto.index(L0).values())
                    .equals(List.copyOf(Libretto.index(L0, 1).values())) &&
                List.copyOf(Libretto.index(L1).values())
                        .equals(List.copyOf(Libretto.index(L1, 1).values())) &&
                List.copyOf(Libretto.index(L2).values())
                        .equals(List.copyOf(Libretto.index(L2, 1).values())) &&
                List.copyOf(Libretto.index(L6).values())
                        .equals(List.copyOf(Libretto.index(L6, 1).values())) &&
                List.copyOf(Libretto.index(L10).values())
                        .equals(List.copyOf(Libretto.index(L10, 1).values()));
        }

        /**
         * Most results are compared through tally counts, so element order is not checked. The
         * expected counts follow min for intersect, max for unite, subtraction floored at zero for
         * differ and addition for sum; for example, with L6 = A1 B2 C3 and L7 = B1 C2 D3, differ
         * gives A1 B1 C1.
         */
        static void Calculations_intersect$unite$differ$sum() {

            List<Character> L0 = List.of();
            List<Character> L2 = List.of('1', '2');
            // singletonList is used because List.of would reject the null element.
            List<Character> L1 = Collections.singletonList(null);
            List<Character> L3 = Arrays.asList(new Character[]{null, null, 'A'});
            List<Character> L4 = List.of('A', 'B', 'C', 'D');
            List<Character> L6 = List.of('A', 'B', 'B', 'C', 'C', 'C');
            List<Character> L7 = List.of('B', 'C', 'C', 'D', 'D', 'D');

            Map<Character, Integer> M4 = Libretto.tally(L4);
            // Empty results are compared directly with L0, so an empty outcome must equal an empty
            // List, not just have no counts.
            assert Libretto.intersect(L0, L0).equals(L0) &&
                Libretto.intersect(L0, L4).equals(L0) &&
                Libretto.tally(Libretto.intersect(L4, L4)).equals(M4) &&
                Libretto.tally(Libretto.intersect(L0, L4))
                    .equals(Libretto.tally(Libretto.intersect(L4, L0)));

            assert Libretto.tally(Libretto.intersect(L4, L6))
                    .equals(Map.of('A', 1, 'B', 1, 'C', 1)) &&
                Libretto.tally(Libretto.intersect(L4, L7))
                    .equals(Map.of('B', 1, 'C', 1, 'D', 1)) &&
                Libretto.tally(Libretto.intersect(L6, L7))
                    .equals(Map.of('B', 1, 'C', 2)) &&
                Libretto.intersect(L2, L7).equals(L0);

            assert Libretto.unite(L0, L0).equals(L0) &&
                Libretto.tally(Libretto.unite(L0, L4)).equals(M4) &&
                Libretto.tally(Libretto.unite(L4, L4)).equals(M4) &&
                Libretto.tally(Libretto.unite(L0, L4))
                    .equals(Libretto.tally(Libretto.unite(L4, L0)));

            assert Libretto.tally(Libretto.unite(L4, L6))
                    .equals(Map.of('A', 1, 'B', 2, 'C', 3, 'D', 1)) &&
                Libretto.tally(Libretto.unite(L4, L7))
                    .equals(Map.of('A', 1, 'B', 1, 'C', 2, 'D', 3)) &&
                Libretto.tally(Libretto.unite(L6, L7))
                    .equals(Map.of('A', 1, 'B', 2, 'C', 3, 'D', 3)) &&
                Libretto.tally(Libretto.unite(L2, L7))
                    .equals(Map.of('1', 1, '2', 1, 'B', 1, 'C', 2, 'D', 3));

            // differ is not symmetric: differ(L0, L4) is empty while differ(L4, L0) keeps all of
            // L4, so their tallies must differ.
            assert Libretto.differ(L0, L0).equals(L0) &&
                Libretto.differ(L0, L4).equals(L0) &&
                Libretto.differ(L4, L4).equals(L0) &&
                !Libretto.tally(Libretto.differ(L0, L4))
                    .equals(Libretto.tally(Libretto.differ(L4, L0)));

            assert Libretto.tally(Libretto.differ(L4, L6))
                    .equals(Map.of('D', 1)) &&
                Libretto.tally(Libretto.differ(L7, L4))
                    .equals(Map.of('C', 1, 'D', 2)) &&
                Libretto.tally(Libretto.differ(L6, L7))
                    .equals(Map.of('A', 1, 'B', 1, 'C', 1)) &&
                Libretto.tally(Libretto.differ(L2, L7)).equals(Libretto.tally(L2));

            assert Libretto.sum(L0, L0).equals(L0) &&
                Libretto.tally(Libretto.sum(L0, L4)).equals(M4) &&
                Libretto.tally(Libretto.sum(L4, L4))
                    .equals(Map.of('A', 2, 'B', 2, 'C', 2, 'D', 2)) &&
                Libretto.tally(Libretto.sum(L0, L4))
                    .equals(Libretto.tally(Libretto.sum(L4, L0)));

            assert Libretto.tally(Libretto.sum(L4, L6))
                    .equals(Map.of('A', 2, 'B', 3, 'C', 4, 'D', 1)) &&
                Libretto.tally(Libretto.sum(L7, L4))
                    .equals(Map.of('A', 1, 'B', 2, 'C', 3, 'D', 4)) &&
                Libretto.tally(Libretto.sum(L6, L7))
                    .equals(Map.of('A', 1, 'B', 3, 'C', 5, 'D', 3)) &&
                Libretto.tally(Libretto.sum(L2, L7))
                    .equals(Map.of('1', 1, '2', 1, 'B', 1, 'C', 2, 'D', 3));

            // These expectations use direct list equality, so order matters here. differ(L3, L1)
            // drops one null and leaves [null, A], and sum must give all three nulls before 'A',
            // not L3 followed by L1.
            assert Libretto.intersect(L3, L1).equals(L1) &&
                Libretto.unite(L3, L1).equals(L3) &&
                Libretto.differ(L3, L1).equals(Arrays.asList(new Character[]{null, 'A'})) &&
                Libretto.sum(L3, L1)
                    .equals(Arrays.asList(new Character[]{null, null, null, 'A'}));

            // Set.of has no defined iteration order, so set results are compared only after
            // Legacy.instSet or tally, never as ordered lists.
            Set<Character> Z0 = Set.of();
            Set<Character> Z3 = Set.of('A', 'B', 'C'); // unordered
            Set<Character> Z4 = Set.of('B', 'C', 'D'); // unordered

            assert Libretto.intersect(Z0, Z3).isEmpty() &&
                Legacy.instSet(Libretto.intersect(Z3, Z4))
                    .equals(Set.of('B', 'C')) &&
                Legacy.instSet(Libretto.unite(Z0, Z3)).equals(Z3) &&
                Legacy.instSet(Libretto.unite(Z3, Z4))
                    .equals(Set.of('A', 'B', 'C', 'D'));

            // sum on sets keeps both copies of shared elements, so B and C count 2 and the result
            // is checked by tally instead of as a set.
            assert Libretto.differ(Z0, Z3).isEmpty() &&
                Legacy.instSet(Libretto.differ(Z3, Z4))
                    .equals(Set.of('A')) &&
                Legacy.instSet(Libretto.sum(Z0, Z3)).equals(Z3) &&
                Libretto.tally(Libretto.sum(Z3, Z4))
                    .equals(Map.of('A', 1, 'B', 2, 'C', 2, 'D', 1));
            
            // Each of the four operations must reject a bad value in either operand position, so
            // both orders are tried.
            try {
                Libretto.intersect((List) Null(), L0);
                assert false;
            } catch (Exception ignorable) {}
            try {
                Libretto.intersect(L0, (List) Null());
                assert false;
            } catch (Exception ignorable) {}

            try {
                Libretto.unite((List) Null(), L0);
                assert false;
            } catch (Exception ignorable) {}
            try {
                Libretto.unite(L0, (List) Null());
                assert false;
            } catch (Exception ignorable) {}

            try {
                Libretto.differ((List) Null(), L0);
                assert false;
            } catch (Exception ignorable) {}
            try {
                Libretto.differ(L0, (List) Null());
                assert false;
            } catch (Exception ignorable) {}

            try {
                Libretto.sum((List) Null(), L0);
                assert false;
            } catch (Exception ignorable) {}
            try {
                Libretto.sum(L0, (List) Null());
                assert false;
            } catch (Exception ignorable) {}
        }

        /**
         * reverse must keep null elements and move them to the mirrored position, so the leading
         * null in L4 ends up last.
         */
        static void Calculations_reverse() {

            List<Integer> L0 = List.of();
            List<Integer> L1 = List.of(1);
            List<Integer> L2 = List.of(1, 2);
            List<Integer> L3 = List.of(1, 2, 3);
            @SuppressWarnings({ "unchecked", "rawtypes" })
            List<Integer> L4 = Arrays.asList(null, 1, 2, 3);
            assert Libretto.reverse(L0).equals(L0) &&
                Libretto.reverse(L1).equals(L1) &&
                Libretto.reverse(L2).equals(List.of(2, 1)) &&
                Libretto.reverse(L3).equals(List.of(3, 2, 1)) &&
                Libretto.reverse(L4).equals(Arrays.asList(3, 2, 1, null));
            
            // The raw List cast makes the value from Null() fit the List parameter.
            try {
                Libretto.reverse((List) Null());
                assert false;
            } catch (Exception ignorable) {}
        }

        /**
         * A positive shift rotates right and a negative one rotates left: rotating L5 right by 3
         * moves 3, 4, 5 to the front, giving 3, 4, 5, 1, 2, which is the same as rotating left by
         * 2. A shift equal to the size in either direction returns the list unchanged.
         */
        static void Calculations_rotate() {

            List<Integer> L0 = List.of();
            List<Integer> L1 = List.of(1);
            @SuppressWarnings({ "unchecked", "rawtypes" })
            List<Integer> L2 = Arrays.asList(null, 0);
            List<Integer> L5 = List.of(1, 2, 3, 4, 5);
            @SuppressWarnings({ "unchecked", "rawtypes" })
            List<Integer> L = Arrays.asList(0, null);
            // LL is L5 rotated right by 3, so rotating it right by 2 or left by 3 must restore L5.
            List<Integer> LL = List.of(3, 4, 5, 1, 2);
            assert Libretto.rotate(L0, 0).equals(L0) &&
                Libretto.rotate(L1, 0).equals(L1) &&
                Libretto.rotate(L1, 1).equals(L1) &&
                Libretto.rotate(L1, -1).equals(L1) &&
                Libretto.rotate(L2, 1).equals(L) &&
                Libretto.rotate(L2, -1).equals(L) &&
                Libretto.rotate(L2, 2).equals(L2) &&
                Libretto.rotate(L2, -2).equals(L2) &&
                Libretto.rotate(L5, 3).equals(LL) &&
                Libretto.rotate(L5, -2).equals(LL) &&
                Libretto.rotate(LL, 2).equals(L5) &&
                Libretto.rotate(LL, -3).equals(L5);
            
            try {
                Libretto.rotate((List) Null(), 1);
                assert false;
            } catch (Exception ignorable) {}

            try {
                // A shift whose magnitude exceeds the list size must throw: 1 on the empty list
                // and -2 on the one-element list, while 0 and ±1 on those lists were accepted
                // above.
                Libretto.rotate(L0, 1);
                assert false;
            } catch (Exception ignorable) {}
            try {
                Libretto.rotate(L1, -2);
                assert false;
            } catch (Exception ignorable) {}
        }
    }
}
