/*
 * Assertion checks for Libretto's list predicates and for the five-part split search swaps,
 * grouped as static methods in the nested TestLibretto. Each method builds small fixed lists and
 * then chains expectations with && inside single assert statements. A single false result fails
 * the whole group, and nothing is checked unless the JVM runs with assertions enabled. Each method
 * ends with try blocks in which the call must throw; if it returns, assert false fails the test,
 * and the catch cannot swallow that failure because AssertionError is an Error, not an Exception.
 * The methods share no state and can run in any order.
 */
package jalledor;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Set;
import java.util.function.Function;

class Unitest {

    /**
     * Each method takes no arguments and returns nothing, so a caller just invokes it and relies
     * on an AssertionError to report a broken expectation.
     */
    private static class TestLibretto {

        /**
         * Checks isShuffled. Two lists match when they hold the same elements with the same counts
         * in any order, nulls included, and their sizes agree.
         */
        static void Detections_isShuffled() {
            // LL is L2 with its two entries exchanged, so this pair differs at both positions.
            List<Integer> L0, L1, L2, L3, L4, L5, LL;
            L0 = List.of();
            L1 = List.of(1);
            // Arrays.asList is used because List.of rejects null elements.
            L2 = Arrays.asList(null, 1);
            L3 = List.of(3, 3, 3);
            L4 = List.of(1, 2, 3, 4);
            L5 = List.of(4, 3, 2, 1);
            LL = Arrays.asList(1, null);
            assert (Libretto.isShuffled(L0, L0)
                    && Libretto.isShuffled(L1, L1)
                    && Libretto.isShuffled(L2, L2)
                    && Libretto.isShuffled(L3, L3));
            assert (Libretto.isShuffled(L4, L5)
                    && Libretto.isShuffled(L5, L4)
                    && Libretto.isShuffled(L4, List.of(3, 4, 1, 2))
                    && Libretto.isShuffled(List.of(4, 2, 3, 1), L4));
            // L4.subList(0,3) is [1,2,3], which has the same length as L3 but different counts, so
            // equal size alone must not be enough.
            assert (!Libretto.isShuffled(L1, L2)
                    && !Libretto.isShuffled(L2, L3)
                    && !Libretto.isShuffled(L3, L4.subList(0,3))
                    && !Libretto.isShuffled(L4, List.of(1, 2, 3, 4, 5))
            );
            // The three-argument form is expected to pass only for permutations whose number of
            // differing positions equals the third argument; identical lists differ at zero
            // positions, so 0 passes and 1 fails.
            assert (Libretto.isShuffled(L0, L0, 0)
                    && !Libretto.isShuffled(L0, L0, 1)
                    && Libretto.isShuffled(L1, L1, 0)
                    && !Libretto.isShuffled(L1, L1, 1)
            );
            assert (Libretto.isShuffled(L2, L2, 0)
                    && !Libretto.isShuffled(L2, L2, 2)
                    && Libretto.isShuffled(L3, L3, 0)
                    && !Libretto.isShuffled(L3, L3, 2)
            );
            // Worked counts: L2 and LL differ at both indices, so 2 passes and 1 fails; L4 and L5
            // differ at all four indices, so 4 passes and 2 fails.
            assert (Libretto.isShuffled(L2, LL, 2)
                    && !Libretto.isShuffled(L2, LL, 1)
                    && Libretto.isShuffled(L4, L5, 4)
                    && !Libretto.isShuffled(L5, L4, 2)
            );
            // A count of -1 is expected to waive the position check; [4,2,3,1] differs from L4
            // only at indices 0 and 3, so 2 passes and 1 fails.
            assert (Libretto.isShuffled(L4, List.of(3, 4, 1, 2), -1)
                    && Libretto.isShuffled(List.of(4, 2, 3, 1), L4, 2)
                    && !Libretto.isShuffled(L4, List.of(3, 4, 1, 2), 3)
                    && !Libretto.isShuffled(List.of(4, 2, 3, 1), L4, 1)
            );
            // The four-argument form takes an inclusive range of differing positions; L1 against
            // itself has 0 differences, so the range -1 to 2 accepts it while 1 to 2 rejects it.
            assert (Libretto.isShuffled(L0, L0, 0, 0)
                    && !Libretto.isShuffled(L0, L0, 1, 2)
                    && Libretto.isShuffled(L1, L1, -1, 2)
                    && !Libretto.isShuffled(L1, L1, 1, 2)
            );
            // L3 and L4 fail even with the wide range 0 to 4 because they are not permutations of
            // each other.
            assert (Libretto.isShuffled(L2, LL, 1, 3)
                    && !Libretto.isShuffled(L2, LL, 0, 1)
                    && Libretto.isShuffled(L3, L3, -1, 1)
                    && !Libretto.isShuffled(L3, L4, 0, 4)
            );
            // L4 against L5 has 4 differing positions, which lies inside 3 to 4 and 2 to 5 but
            // outside 2 to 3 and 0 to 2.
            assert (Libretto.isShuffled(L4, L5, 3, 4)
                    && !Libretto.isShuffled(L4, L5, 2, 3)
                    && Libretto.isShuffled(L5, L4, 2, 5)
                    && !Libretto.isShuffled(L5, L4, 0, 2)
            );
            // throws
            try { Libretto.isShuffled((List<Integer>) Null(), L1);       assert false; } catch (Exception ignore){}
            // These calls must throw: a null list on either side, or a range whose lower bound
            // exceeds its upper bound.
            try { Libretto.isShuffled(L1, (List<Integer>) Null());       assert false; } catch (Exception ignore){}
            try { Libretto.isShuffled(L1, L1, 1, 0);     assert false; } catch (Exception ignore){}
        }

        /**
         * Checks isSorted. With no flag the list must be non-decreasing, and with true it must be
         * non-increasing; equal neighbours pass either way. Null counts as lower than any number,
         * so [null, 1] is ascending and [4, 3, 3, null] is descending.
         */
        static void Detections_isSorted() {
            List<Integer> L0, L1, L2, L3, L4, L5;
            L0 = List.of();
            L1 = List.of(1);
            L2 = Arrays.asList(null, 1);
            L3 = List.of(1, 2, 2);
            L4 = Arrays.asList(4, 3, 3, null);
            L5 = List.of(1, 1, 1, 1, 1);
            // default
            assert (Libretto.isSorted(L0)
                    && Libretto.isSorted(L0, true)
                    && Libretto.isSorted(L1)
                    && Libretto.isSorted(L1, true));
            assert (Libretto.isSorted(L2)
                    && !Libretto.isSorted(L2, true)
                    && Libretto.isSorted(L3)
                    && !Libretto.isSorted(L3, true));
            assert ( !Libretto.isSorted(L4)
                    && Libretto.isSorted(L4, true)
                    && Libretto.isSorted(L5)
                    && Libretto.isSorted(L5, true));
            // A null list must throw rather than return.
            try { Libretto.isSorted((List<Integer>) Null());        assert false; } catch (Exception ignore){}
            // comparator
            Comparator<Integer> P1 = Comparator.nullsFirst(Integer::compare);
            // P1 puts nulls first and then orders by value, and P2 reverses it so nulls come last;
            // the comparator form must agree with the default and true-flag results above.
            Comparator<Integer> P2 = P1.reversed();
            assert (Libretto.isSorted(L0, P1)
                    && Libretto.isSorted(L0, P2)
                    && Libretto.isSorted(L1, P1)
                    && Libretto.isSorted(L1, P2));
            assert (Libretto.isSorted(L2, P1)
                    && !Libretto.isSorted(L2, P2)
                    && Libretto.isSorted(L3, P1)
                    && !Libretto.isSorted(L3, P2));
            assert ( !Libretto.isSorted(L4, P1)
                    && Libretto.isSorted(L4, P2)
                    && Libretto.isSorted(L5, P1)
                    && Libretto.isSorted(L5, P2));
            try { Libretto.isSorted((List<Integer>) Null(), P1);    assert false; } catch (Exception ignore){}
            // A null comparator must throw, even for a one-element list that needs no comparison.
            try { Libretto.isSorted(L1, (Comparator<Integer>) Null());    assert false; } catch (Exception ignore){}
        }

        /**
         * Checks swaps, which returns every way to cut the first list into five consecutive parts
         * A, B, C, D, E such that A, D, C, B, E joined gives the second list, so blocks B and D
         * trade places around C. Example: [A,B] to [B,A] has three cuts: B=[A], D=[B]; C=[A],
         * D=[B]; or B=[A], C=[B]. If no cut matches, the set is empty.
         */
        static void Detections_swaps() {
            List<Character> L0, L1, L2, L3, L4, L5, L8;
            L0 = List.of();
            L1 = List.of('A');
            L2 = List.of('A', 'B');
            L3 = List.of('A', 'B', 'C');
            L4 = List.of('A', 'B', 'C', 'D');
            L5 = List.of('A', 'B', 'C', 'D', 'E');
            L8 = List.of('A', 'B', 'C', 'D', 'E', 'F', 'G', 'H');
            // F1 joins a part's characters into a String; passed to swaps, each part of each
            // result is mapped through it, so results compare against lists of five Strings.
            Function<List<? extends Character>, String> F1 = Li -> Li.stream().collect(StringBuilder::new,
                    StringBuilder::append, StringBuilder::append).toString();
            // Z holds the one cut of two empty lists: five empty parts.
            Set<List<List<Character>>> Z = Set.of(Collections.nCopies(5, L0));
            // sizes 0
            assert (Libretto.swaps(L0, L0).equals(Z)
                    && Libretto.swaps(L0, L0, 0, 0, 0).equals(Z)
                    && Libretto.swaps(L0, L0, 0, 1, 0, 1, 0, 1).equals(Z)
                    && Libretto.swaps(L0, L0, -1, -1, -1, -1, -1, -1, F1, false).equals(Set.of(List.of("", "", "", "", "")))
            );
            // Three ints fix the lengths of B, D and C in that order, and six ints give inclusive
            // min and max pairs for B, D and C, where -1 leaves a bound open; empty lists cannot
            // meet any length above zero.
            assert (Libretto.swaps(L0, L0, 1, 2, 1, 2, 1, 2).isEmpty()
                    && Libretto.swaps(L0, L0, 1, 0, 0).isEmpty()
                    && Libretto.swaps(L0, L0, 0, 0, 1).isEmpty()
                    && Libretto.swaps(L0, L1).isEmpty()
            );
            // sizes 1
            assert (Libretto.swaps(L1, L1).equals(Set.of(
                    List.of(L1, L0, L0, L0, L0),
                    List.of(L0, L1, L0, L0, L0),
                    List.of(L0, L0, L1, L0, L0),
                    List.of(L0, L0, L0, L1, L0),
                    List.of(L0, L0, L0, L0, L1)
                    ))
                    && Libretto.swaps(L1, L1, 1, 0, 0).equals(Set.of(List.of(L0, L1, L0, L0, L0)))
                    && Libretto.swaps(L1, L1, 0, 1, 0).equals(Set.of(List.of(L0, L0, L0, L1, L0)))
                    && Libretto.swaps(L1, L1, -1, -1, -1, -1, 1, 1, F1, true).equals(Set.of(List.of("", "", "A", "", "")))
            );
            // With (0,0,0), B, C and D are empty, so the single element sits in A or in E, which
            // gives exactly two cuts; lists of different sizes give none.
            assert (Libretto.swaps(L1, L0).isEmpty()
                    && Libretto.swaps(L1, L2).isEmpty()
                    && Libretto.swaps(L1, L1, 1, 1, 1).isEmpty()
                    && Libretto.swaps(L1, L1, 0, 0, 0).equals(Set.of(List.of(L1, L0, L0, L0, L0), List.of(L0, L0, L0, L0, L1)))
            );
            // sizes 2
            List<Character> L, LL;
            L = List.of('B');
            LL = List.of('B', 'A');
            // Identical lists need D, C, B to read like B, C, D. For [A,B] that allows 5 cuts with
            // both letters in one part and 7 that split them across two parts not both among B, C
            // and D, 12 in all. The six-int call caps B and D at one element and forces C empty,
            // which leaves 7.
            assert (Libretto.swaps(L2, L2).equals(Set.of(
                    List.of(L2, L0, L0, L0, L0),
                    List.of(L0, L2, L0, L0, L0),
                    List.of(L0, L0, L2, L0, L0),
                    List.of(L0, L0, L0, L2, L0),
                    List.of(L0, L0, L0, L0, L2),
                    List.of(L1, L0, L0, L0, L),
                    List.of(L1, L ,L0, L0, L0),
                    List.of(L1, L0, L, L0, L0),
                    List.of(L1, L0, L0, L, L0),
                    List.of(L0, L0, L0, L1, L),
                    List.of(L0, L0, L1, L0, L),
                    List.of(L0, L1, L0, L0, L)
                    ))
                    && Libretto.swaps(L2, L2, 0, 1, 0, 1, 0, 0).equals(Set.of(
                    List.of(L2, L0, L0, L0, L0),
                    List.of(L0, L0, L0, L0, L2),
                    List.of(L1, L0, L0, L0, L),
                    List.of(L1, L ,L0, L0, L0),
                    List.of(L1, L0, L0, L, L0),
                    List.of(L0, L0, L0, L1, L),
                    List.of(L0, L1, L0, L0, L)
                    ))
            );
            // Reversing the arguments gives the same shapes with the letters exchanged; the F1
            // call with B=1, D=0, C=1 keeps only the cut B=[B], C=[A].
            assert (Libretto.swaps(L2, LL).equals(Set.of(
                    List.of(L0, L1, L0, L, L0),
                    List.of(L0, L0, L1, L, L0),
                    List.of(L0, L1, L, L0, L0)
                    ))
                    && Libretto.swaps(LL, L2).equals(Set.of(
                    List.of(L0, L, L0, L1, L0),
                    List.of(L0, L0, L, L1, L0),
                    List.of(L0, L, L1, L0, L0)
                    ))
                    && Libretto.swaps(L2, LL, 0, 1, 0, 1, 0, 0).equals(Set.of(
                    List.of(L0, L1, L0, L, L0)
                    ))
                    && Libretto.swaps(LL, L2, 1, 1, 0, 0, 1, 1, F1, true)
                    .equals(Set.of(List.of("", "B", "A", "", "")))
            );
            // sizes 3
            LL = List.of('C');
            // Identical [A,B,C] has 22 cuts, 16 of them with C empty; fixing C at one element
            // leaves only cuts where B and D are both empty.
            assert (Libretto.swaps(L3, L3).size() == 22
                    && Libretto.swaps(L3, L3, -1, -1, 1).equals(Set.of(
                    List.of(L0, L0, L1, L0, List.of('B', 'C')),
                    List.of(L1,L0, L, L0, LL),
                    List.of(List.of('A', 'B'), L0, LL, L0, L0)
                    ))
                    && Libretto.swaps(L3, L3, -1, -1, 0).size() == 16
            );
            // [A,B,C] to [C,B,A] has one cut: B=[A], C=[B], D=[C]. [A,C,B] reorders only B and C,
            // so its three cuts place that pair in B and C, in B and D, or in C and D.
            assert (Libretto.swaps(L3, List.of('C', 'B', 'A')).equals(Set.of(
                    List.of(L0, L1, L, LL, L0)
                    ))
                    && Libretto.swaps(L3, List.of('A', 'C', 'B')).equals(Set.of(
                    List.of(L1, L, L0, LL, L0),
                    List.of(L1, L, LL, L0, L0),
                    List.of(L1, L0, L, LL, L0)
                    ))
                    && Libretto.swaps(L3, List.of('C', 'A', 'B'), -1, -1, -1, -1, -1, -1, F1, true).equals(Set.of(
                    List.of("", "AB", "", "C", ""),
                    List.of("", "AB", "C", "", ""),
                    List.of("", "", "AB", "C", "")
                    ))
            );
            // sizes 4
            assert (Libretto.swaps(L4, List.of('A', 'C', 'B', 'D'), -1, -1, -1, -1, -1, -1, F1, true).equals(Set.of(
                    List.of("A", "", "B", "C", "D"),
                    List.of("A", "B", "", "C", "D"),
                    List.of("A", "B", "C", "", "D")
                    ))
                    && Libretto.swaps(L4, List.of('A', 'C', 'D', 'B'), -1, -1, -1, -1, -1, -1, F1, true).equals(Set.of(
                    List.of("A", "", "B", "CD", ""),
                    List.of("A", "B", "", "CD", ""),
                    List.of("A", "B", "CD", "", "")
                    ))
                    && Libretto.swaps(L4, List.of('D', 'C', 'B', 'A')).isEmpty()
                    && Libretto.swaps(L4, List.of('E', 'C', 'B', 'A')).isEmpty()
            );
            // sizes 5
            assert (Libretto.swaps(L5, List.of('D', 'E', 'C', 'A', 'B')).equals(Set.of(
                    List.of(L0, L2, LL, List.of('D', 'E'), L0)
                    ))
                    && Libretto.swaps(List.of('A', 'D', 'C', 'B', 'E'), L5).equals(Set.of(
                    List.of(L1, List.of('D'), LL, List.of('B'), List.of('E'))
                    ))
                    && Libretto.swaps(L5, List.of('C', 'D', 'A', 'B', 'E'), -1, -1, -1, -1, -1, -1, F1, true).equals(Set.of(
                    List.of("", "AB", "CD", "", "E"),
                    List.of("", "AB", "", "CD", "E"),
                    List.of("", "", "AB", "CD", "E")
                    ))
                    && Libretto.swaps(L5, Libretto.rotate(L5, 1), 1, 1, 1).isEmpty()
            );
            // sizes 8
            assert (Libretto.swaps(L8, List.of('A', 'E', 'F', 'G', 'C', 'D', 'B', 'H'), -1, -1, -1, -1, -1, -1, F1, true)
                    .equals(Set.of(List.of("A", "B", "CD", "EFG", "H")))
                    && Libretto.swaps(L8, List.of('A', 'B', 'E', 'F', 'C', 'D', 'G', 'H'), 0, 2, 0, 2, 0, 0, F1, true)
                    .equals(Set.of(List.of("AB", "CD", "", "EF", "GH")))
                    && Libretto.swaps(L8, Libretto.rotate(L8, 4)).equals(Set.of(
                    List.of(L0, L0, L8.subList(0, 4), L8.subList(4, 8), L0),
                    List.of(L0, L8.subList(0, 4), L0, L8.subList(4, 8), L0),
                    List.of(L0, L8.subList(0, 4), L8.subList(4, 8), L0, L0)
                    ))
            );
            // doubles
            L = List.of('A', 'A');
            // For [A,B,A], the (0,1,0) call forces D to one element with B and C empty, so D can
            // be the first A, B, or the last A.
            LL = List.of('A', 'B', 'A');
            // Swapping two equal blocks leaves [A,A] unchanged, so B=[A], D=[A] is a valid cut
            // that distinct letters could not give; 15 counts all cuts.
            assert (Libretto.swaps(L, L).size() == 15
                    && Libretto.swaps(L, L, 1, 1, 0).equals(Set.of(
                    List.of(L0, L1, L0, L1, L0)
                    ))
                    && Libretto.swaps(LL, LL, 0, 1, 0, 1, 0, 1).size() == 14
                    && Libretto.swaps(LL, LL, 0, 1, 0).equals(Set.of(
                    List.of(L1, L0, L0, List.of('B'), L1),
                    List.of(L0, L0, L0, L1, List.of('B', 'A')),
                    List.of(List.of('A', 'B'), L0, L0, L1, L0)
                    ))
            );
            // throws
            try { Libretto.swaps((List<Character>) Null(), L1);       assert false; } catch (Exception ignore){}
            // Each call must throw: a null list on either side, a min above its max in the B, D or
            // C pair, or a null mapping function.
            try { Libretto.swaps(L1, (List<Character>) Null());       assert false; } catch (Exception ignore){}
            try { Libretto.swaps(L1, L1, 1, 0, 0, 1, 0, 1);     assert false; } catch (Exception ignore){}
            try { Libretto.swaps(L1, L1, 0, 1, 1, 0, 0, 1);     assert false; } catch (Exception ignore){}
            try { Libretto.swaps(L1, L1, 0, 1, 0, 1, 1, 0);     assert false; } catch (Exception ignore){}
            try { Libretto.swaps(L1, L1, 0, 1, 0, 1, 0, 1, (Function<List<? extends Character>, String>) Null(), false); assert false; } catch (Exception ignore){}
        }

        /**
         * Checks isRecurrent. The first list must be the second repeated a whole number of times,
         * zero included, so an empty first list matches any second, while a non-empty first never
         * matches an empty second. With true, a single copy is rejected, yet two empty lists still
         * pass.
         */
        static void Detections_isRecurrent() {
            List<Integer> L0, L1, L2, L3, L4, L8;
            L0 = List.of();
            // singletonList and Arrays.asList accept null entries, so these lists consist of
            // repeated nulls.
            L1 = Collections.singletonList(null);
            L2 = Arrays.asList(null, null);
            L3 = Arrays.asList(null, null, null);
            L4 = List.of(1, 2, 1, 2);
            L8 = List.of(1, 2, 1, 2, 1, 2, 1, 2);
            // default
            assert (Libretto.isRecurrent(L0, L0, false)
                    && Libretto.isRecurrent(L0, L0, true)
                    && Libretto.isRecurrent(L0, L1, false)
                    && !Libretto.isRecurrent(L1, L0, false));
            assert (Libretto.isRecurrent(L2, L1, false)
                    && !Libretto.isRecurrent(L1, L2, false)
                    && Libretto.isRecurrent(L1, L1, false)
                    && !Libretto.isRecurrent(L2, L2, true)
            );
            // Three nulls are not a whole number of [null,null] copies, and L8 holds numbers
            // rather than nulls, so all of these fail.
            assert ( !Libretto.isRecurrent(L3, L2, false)
                    && !Libretto.isRecurrent(L4, L3, false)
                    && !Libretto.isRecurrent(L8, L2, false)
                    && !Libretto.isRecurrent(L8, L3, false));
            assert (Libretto.isRecurrent(L2, L1, false)
                    && Libretto.isRecurrent(L2, L2, false)
                    && Libretto.isRecurrent(L3, L1, true)
                    && ! Libretto.isRecurrent(L3, L3, true));
            // L8 is four copies of [1,2] and two of L4, so it recurs in L4 even with true, but
            // with true it does not recur in itself.
            assert (Libretto.isRecurrent(L8, L8, false)
                    && Libretto.isRecurrent(L8, L4, true)
                    && Libretto.isRecurrent(L8, List.of(1, 2), false)
                    && ! Libretto.isRecurrent(L8, L8, true));
        }

    }

}
