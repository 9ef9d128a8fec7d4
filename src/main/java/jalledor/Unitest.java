/*
 * Runs a self-check when the class is initialized: the static block prints the result of test()
 * followed by a space. TestLibretto holds assertion-only checks that fix the expected behaviour of
 * Libretto's list operations: concatenation and insertion (add), removal by count or by matching
 * run (sub), repetition and its inverse (mul, div), separator joining (join) and generated
 * sequences (make). Each method builds small fixed lists and compares results with expected lists.
 * It then checks that null arguments, out-of-range indices or counts, and mappers that return null
 * raise an exception. None of this runs unless assertions are enabled.
 */
package jalledor;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.function.UnaryOperator;
import java.util.stream.Collectors;

class Unitest {

    static {
        // Runs once, on first initialization of Unitest, so the printed value appears before any
        // other use of the class.
        System.out.print(test() + " ");
    }

    // Assertion-based checks for the Libretto list constructions (add, sub, mul, join and make).
    private static class TestLibretto {

        /**
         * Two-collection add must concatenate in iteration order and keep duplicates and nulls.
         * For example, add(L1, L2) gives [1, 2.0, '3'], and the result must equal a List even when
         * an input is a Set.
         */
        static void Constructions_add1() {
            Collection<?> Z0 = Set.of();
            // Collections.singleton is used because Set.of rejects null elements, and this case
            // needs a collection that holds one null.
            Collection<?> Z1 = Collections.singleton(null);
            Collection<?> L1 = List.of(1);
            Collection<?> L3 = List.of(1, 2.0, '3');
            // A LinkedHashSet keeps insertion order, so the expected order 2.0, '3' is fixed even
            // though the input is a Set.
            Collection<?> L2 = new LinkedHashSet<>(List.of(2.0, '3'));
            assert Libretto.add(Z0, Z0).isEmpty()
                    && Libretto.add(L1, L1).equals(List.of(1, 1))
                    && Libretto.add(L1, L2).equals(L3)
                    && Libretto.add(L2, L1).equals(List.of(2.0, '3', 1));
            assert Libretto.add(Z0, L1).equals(L1)
                    && Libretto.add(L1, Z0).equals(L1)
                    && Libretto.add(Z1, Arrays.asList(0, null)).equals(Arrays.asList(null, 0, null))
                    && Libretto.add(Arrays.asList(null, 0), Z1).equals(Arrays.asList(null, 0, null));
            // Pattern for failure cases: the call must throw an Exception. If it returns, assert
            // false raises an AssertionError, which is an Error and escapes catch (Exception), so
            // the test fails. Without assertions enabled these blocks check nothing.
            try { Libretto.add((Collection<?>) Null(), Z0); assert false; } catch (Exception e) { }
            try { Libretto.add(Z0, (Collection<?>) Null()); assert false; } catch (Exception e) { }
        }

        /**
         * Four-argument add must insert, at the given index of the first list, the third list
         * followed by each list of the fourth. For example, add(L1, 1, L2, [L1, L2]) inserts [1,
         * 2] + [null] + [1, 2] after [null], giving L6.
         */
        static void Constructions_add2() {
            List<Integer> L0 = List.of();
            List<Integer> L1 = Collections.singletonList(null);
            List<Integer> L2 = List.of(1, 2);
            // Arrays.asList is used wherever a list holds null, since List.of rejects null
            // elements.
            List<Integer> L3 = Arrays.asList(null, 1, 2);
            List<Integer> L6 = Arrays.asList(null, 1, 2, null, 1, 2);
            List<Integer> L9 = Arrays.asList(null, 1, 2, null, 1, 2, null, 1, 2);
            List<Character> K0 = List.of();
            List<Character> K1 = Collections.singletonList(null);
            List<Character> K2 = List.of('1', '2');
            List<Character> K3 = Arrays.asList(null, '1', '2');
            List<Character> K6 = Arrays.asList(null, '1', '2', null, '1', '2');
            List<Character> K9 = Arrays.asList(null, '1', '2', null, '1', '2', null, '1', '2');
            String S0 = "";
            String S1 = "0";
            String S2 = "12";
            String S3 = "012";
            // Maps digit characters to their int value ('2' - '0' = 2) and keeps null, so K lists
            // stand in for L lists through the mapper.
            Function<List<Character>, List<Integer>> F1 = Li -> Libretto.map(Li, C -> C != null ? C - '0' : null);
            // Turns each code point of a string into a Character, except '0', which becomes null.
            // "012" becomes [null, '1', '2'], equal to K3.
            Function<String, List<Character>> F2 = S -> S.codePoints()
                    .mapToObj(C -> C != '0' ? (char) (int) C : null)
                    .collect(Collectors.toCollection(ArrayList::new));
            assert Libretto.add(L0, 0, L0, List.of(L0)).isEmpty()
                    && Libretto.add(L0, 0, L1, List.of(L2)).equals(L3)
                    && Libretto.add(L1, 1, L2, List.of(L1, L2)).equals(L6)
                    && Libretto.add(L3, 3, L1, List.of(L2, L3)).equals(L9);
            // Index 0 must insert before the existing elements. For example, add(L2, 0, L1, [L0])
            // puts [null] in front of [1, 2], giving L3.
            assert Libretto.add(L2, 0, L1, List.of(L0)).equals(L3)
                    && Libretto.add(L3, 0, L1, List.of(L2, L1, L2)).equals(L9)
                    && Libretto.add(L3, 1, L2, List.of(L1, L2, L1)).equals(L9)
                    && Libretto.add(L6, 3, L1, List.of(L2)).equals(L9);
            // функции
            assert Libretto.add(L0, 0, L0, List.of(K0), F1).isEmpty()
                    && Libretto.add(L0, 0, L1, List.of(K2), F1).equals(L3)
                    && Libretto.add(L1, 1, L2, List.of(K1, K2), F1).equals(L6)
                    && Libretto.add(L3, 3, L1, List.of(K2, K3), F1).equals(L9);
            // Same expected lists as the plain-list cases, but each part is produced by F1 from a
            // character list, so the mapper's output must be spliced in place of the part.
            assert Libretto.add(L2, 0, L1, List.of(K0), F1).equals(L3)
                    && Libretto.add(L3, 0, L1, List.of(K2, K1, K2), F1).equals(L9)
                    && Libretto.add(L3, 1, L2, List.of(K1, K2, K1), F1).equals(L9)
                    && Libretto.add(L6, 3, L1, List.of(K2), F1).equals(L9);
            // объекты
            assert Libretto.add(K0, 0, K0, List.of(S0), F2).isEmpty()
                    && Libretto.add(K0, 0, K1, List.of(S2), F2).equals(K3)
                    && Libretto.add(K1, 1, K2, List.of(S1, S2), F2).equals(K6)
                    && Libretto.add(K3, 3, K1, List.of(S2, S3), F2).equals(K9);
            // With F2 the parts are strings. "12" becomes ['1', '2'] and "0" becomes [null], so
            // the expectations match the K lists.
            assert Libretto.add(K2, 0, K1, List.of(S0), F2).equals(K3)
                    && Libretto.add(K3, 0, K1, List.of(S2, S1, S2), F2).equals(K9)
                    && Libretto.add(K3, 1, K2, List.of(S1, S2, S1), F2).equals(K9)
                    && Libretto.add(K6, 3, K1, List.of(S2), F2).equals(K9);
            List<List<Integer>> L = List.of(L2);
            try { Libretto.add((List<Integer>) Null(), 0, L2, L); assert false; } catch (Exception e) { }
            try { Libretto.add(L2, 0, (List<Integer>) Null(), L); assert false; } catch (Exception e) { }
            try { Libretto.add(L2, 0, L2, (List<List<Integer>>) Null()); assert false; } catch (Exception e) { }
            try { Libretto.add(L2, 0, L2, L2, (Function) Null()); assert false; } catch (Exception e) { }
            // A mapper that returns null for a part must make add throw rather than skip or insert
            // nothing.
            try { Libretto.add(L2, 0, L2, L2, X -> null); assert false; } catch (Exception e) { }
            // Valid insertion indices are 0 through size inclusive. -1 and size + 1 must throw.
            try { Libretto.add(L2, -1, L2, L); assert false; } catch (Exception e) { }
            try { Libretto.add(L2, L2.size() + 1, L2, L); assert false; } catch (Exception e) { }
        }

        /**
         * sub with a count must drop that many trailing elements, or that many from an index. When
         * the count runs past the end it must return the last argument as a fallback, while an
         * index outside 0..size must throw.
         */
        static void Constructions_sub() {
            List<Integer> L0 = Collections.emptyList();
            List<Integer> L1 = List.of(1);
            List<Integer> L2 = List.of(2, 3);
            List<Integer> L3 = List.of(1, 2, 3);
            // L6 is built with mul, so these sub checks also depend on mul(L3, 2) yielding [1, 2,
            // 3, 1, 2, 3].
            List<Integer> L6 = Libretto.mul(L3, 2);
            assert Libretto.sub(L0, 0, null).isEmpty()
                    && Libretto.sub(L0, 1, null) == null
                    && Libretto.sub(L1, 0, null).equals(L1)
                    && Libretto.sub(L1, 1, null).isEmpty();
            // Counts drop from the end: sub(L2, 1) removes 3 from [2, 3], leaving [2]. A count of
            // 3 exceeds size 2, so the fallback null is returned.
            assert Libretto.sub(L2, 1, null).equals(List.of(2))
                    && Libretto.sub(L2, 2, null).isEmpty()
                    && Libretto.sub(L2, 3, null) == null
                    && Libretto.sub(L3, 2, null).equals(L1);
            assert Libretto.sub(L0, 0, 0, null).isEmpty()
                    && Libretto.sub(L1, 0, 1, null).isEmpty()
                    && Libretto.sub(L1, 1, 0, null).equals(L1)
                    && Libretto.sub(L1, 1, 1, null) == null;
            // Removal starts at the index: sub(L6, 3, 3) keeps indices 0..2, giving [1, 2, 3].
            // From index 6, nothing is left to remove 3 from, so null is returned.
            assert Libretto.sub(L6, 0, 3, null).equals(L3)
                    && Libretto.sub(L6, 3, 3, null).equals(L3)
                    && Libretto.sub(L6, 0, 6, null).isEmpty()
                    && Libretto.sub(L6, 6, 3, null) == null;
            try { Libretto.sub((List<?>) Null(), 0, null); assert false; } catch (Exception e) { }
            try { Libretto.sub((List<?>) Null(), 0, 0, null); assert false; } catch (Exception e) { }
            try { Libretto.sub(L0, -1, 0, null); assert false; } catch (Exception e) { }
            // An index of 1 on an empty list is past size, so it must throw rather than return the
            // fallback. A count past the end only returns the fallback.
            try { Libretto.sub(L0, 1, 0, null); assert false; } catch (Exception e) { }
            // List-argument sub must remove a matching suffix, or return the fallback when the
            // list does not end with it.
            assert Libretto.sub(L0, L0, null).isEmpty()
                    && Libretto.sub(L0, L1, null) == null
                    && Libretto.sub(L1, L0, null).equals(L1)
                    && Libretto.sub(L1, L1, null).isEmpty();
            // == checks that the fallback object itself is returned, not a copy. L1 is not a
            // suffix of L2, so L0 comes back.
            assert Libretto.sub(L0, L2, L0) == L0
                    && Libretto.sub(L2, L0, L0).equals(L2)
                    && Libretto.sub(L1, L2, L0) == L0
                    && Libretto.sub(L2, L1, L0).isEmpty();
            // Only the trailing occurrence is removed: [1, 2, 3, 1, 2, 3] minus suffix [2, 3]
            // gives [1, 2, 3, 1].
            assert Libretto.sub(L3, L2, null).equals(L1)
                    && Libretto.sub(L6, L2, null).equals(List.of(1, 2, 3, 1))
                    && Libretto.sub(L2, L1, L0).isEmpty()
                    && Libretto.sub(L6, L1, L0).isEmpty();
            assert Libretto.sub(L0, 0, L0, null).isEmpty()
                    && Libretto.sub(L1, 0, L0, null).equals(L1)
                    && Libretto.sub(L0, 0, L1, null) == null
                    && Libretto.sub(L1, 0, L1, null).isEmpty();
            // With an index, the run must match starting exactly there. [1, 2, 3] at 1 matches [2,
            // 3], leaving [1]. At 2 only [3] remains, so the fallback null is returned.
            assert Libretto.sub(L3, 1, L2, null).equals(L1)
                    && Libretto.sub(L3, 0, L1, null).equals(L2)
                    && Libretto.sub(L3, 2, L2, null) == null
                    && Libretto.sub(L3, 3, L1, null) == null;
            // Removing an empty run at any valid index leaves the list equal to the original.
            assert Libretto.sub(L6, 3, L3, null).equals(L3)
                    && Libretto.sub(L6, 2, L3, null) == null
                    && Libretto.sub(L6, 4, L2, null).equals(List.of(1, 2, 3, 1))
                    && Libretto.sub(L6, 3, L0, null).equals(L6);
            try { Libretto.sub((List<?>) Null(), L0, L0); assert false; } catch (Exception e) { }
            try { Libretto.sub((List<?>) Null(), 0, L0, L0); assert false; } catch (Exception e) { }
            try { Libretto.sub(L0, -1, L0, L0); assert false; } catch (Exception e) { }
            try { Libretto.sub(L0, 1, L0, L0); assert false; } catch (Exception e) { }
        }

        /**
         * mul must repeat the list n times, with 0 giving an empty list and a negative count
         * throwing. div is checked as its inverse.
         */
        static void Constructions_mul() {
            List<Integer> L0 = List.of();
            List<Integer> L1 = List.of(1);
            List<Integer> L2 = Arrays.asList(null, 0);
            List<Integer> L3 = List.of(1, 1, 1);
            assert Libretto.mul(L0, 0).isEmpty()
                    && Libretto.mul(L0, 3).isEmpty()
                    && Libretto.mul(L1, 0).isEmpty()
                    && Libretto.mul(L1, 3).equals(L3);
            assert Libretto.mul(L2, 2).equals(Arrays.asList(null, 0, null, 0))
                    && Libretto.mul(L2, 3).equals(Arrays.asList(null, 0, null, 0, null, 0))
                    && Libretto.mul(L3, 1).equals(L3)
                    && Libretto.mul(L3, 2).equals(List.of(1, 1, 1, 1, 1, 1));
            try { Libretto.mul((List<?>) Null(), 1); assert false; } catch (Exception e) { }
            try { Libretto.mul(L1, -1); assert false; } catch (Exception e) { }
            // div with a list divisor must return how many times it repeats: mul(L2, 3) divided by
            // [null, 0] gives 3. Empty divided by [1] gives 0.
            assert Libretto.div(Libretto.mul(L0, 0), L1, -1) == 0
                    && Libretto.div(Libretto.mul(L1, 2), L1, -1) == 2
                    && Libretto.div(Libretto.mul(L2, 3), L2, -1) == 3
                    && Libretto.div(Libretto.mul(L3, 2), L3, -1) == 2;
            // div with a count must split the list into that many equal parts and return one part.
            // Six 1s divided by 3 gives [1, 1].
            assert Libretto.div(Libretto.mul(L0, 0), 1, null).isEmpty()
                    && Libretto.div(Libretto.mul(L1, 2), 1, null).equals(List.of(1, 1))
                    && Libretto.div(Libretto.mul(L2, 3), 3, null).equals(L2)
                    && Libretto.div(Libretto.mul(L3, 2), 3, null).equals(List.of(1, 1));
        }

        /**
         * join must put the first list between consecutive parts. One part yields that part alone
         * and no parts yield an empty list.
         */
        static void Constructions_join1() {
            // базовые списки
            List<Integer> L0 = List.of();
            List<Integer> L1 = List.of(1);
            List<Integer> L2 = List.of(2, 3);
            List<Integer> L3 = List.of(1, 2, 3);
            List<Integer> L6 = List.of(1, 2, 3, 1, 2, 3);
            List<Integer> LL = List.of(0, 0);
            // A set holding null acts as a one-element null separator.
            Set<Integer> Z = Collections.singleton(null);
            // F1 turns each element into a two-copy list, so join(L3, [0, 0, 0], F1) gives [0, 0]
            // + L3 + [0, 0] + L3 + [0, 0].
            Function<Integer, List<Integer>> F1 = X -> Collections.nCopies(2, X);
            Function<String, List<Integer>> F2 = S -> S != null ? List.of(Integer.valueOf(S))
                    : Collections.singletonList(null);
            List<Integer> L = Arrays.asList(1, null, null, 1);
            assert Libretto.join(L0, List.of()).isEmpty()
                    && Libretto.join(L0, List.of(L0, L0)).isEmpty()
                    && Libretto.join(L0, List.of(Z, Z)).equals(Arrays.asList(null, null))
                    && Libretto.join(L1, List.of(L0)).isEmpty();
            // For example, join(L2, [L1, L1, L0]) gives [1] + [2, 3] + [1] + [2, 3] + [] = L6.
            assert Libretto.join(L1, List.of(L0, L0)).equals(L1)
                    && Libretto.join(L2, List.of(L1, L1, L0)).equals(L6)
                    && Libretto.join(Arrays.asList(null, null), List.of(L1, L1)).equals(L)
                    && Libretto.join(Z, List.of(L1, L0, L1)).equals(L);
            assert Libretto.join(LL, List.of(L0, L0)).equals(LL)
                    && Libretto.join(LL, List.of(L1, L2)).equals(List.of(1, 0, 0, 2, 3))
                    && Libretto.join(LL, List.of(LL, LL)).equals(List.of(0, 0, 0, 0, 0, 0))
                    && Libretto.join(LL, List.of(L1, L1, L1)).equals(List.of(1, 0, 0, 1, 0, 0, 1));
            // функции
            assert Libretto.join(L0, List.of(), F1).isEmpty()
                    && Libretto.join(L0, List.of(1), F1).equals(List.of(1, 1))
                    && Libretto.join(L1, List.of(2, 2), F1).equals(List.of(2, 2, 1, 2, 2))
                    && Libretto.join(L1, Arrays.asList(null, null), F1).equals(Arrays.asList(null, null, 1, null, null));
            assert Libretto.join(L2, List.of(1, 1), F1).equals(List.of(1, 1, 2, 3, 1, 1))
                    && Libretto.join(L3, List.of(0, 0, 0), F1).equals(List.of(0, 0, 1, 2, 3, 0, 0, 1, 2, 3, 0, 0))
                    && Libretto.join(LL, List.of(2, 2), F1).equals(List.of(2, 2, 0, 0, 2, 2))
                    && Libretto.join(LL, Arrays.asList(null, null), F1).equals(Arrays.asList(null, null, 0, 0, null, null));
            // объекты
            assert Libretto.join(L1, List.of(), F2).isEmpty()
                    && Libretto.join(L1, List.of("2", "3"), F2).equals(List.of(2, 1, 3))
                    && Libretto.join(List.of(0), List.of("1", "2", "3"), F2).equals(List.of(1, 0, 2, 0, 3))
                    && Libretto.join(Z, List.of("0", "0"), F2).equals(Arrays.asList(0, null, 0));
            try { Libretto.join((List<Integer>) Null(), List.of()); assert false; } catch (Exception e) { }
            try { Libretto.join(L1, (List<List<Integer>>) Null()); assert false; } catch (Exception e) { }
            // A null part must make join throw, while a null element inside a part is kept.
            try { Libretto.join(L1, Collections.singleton(null)); assert false; } catch (Exception e) { }
            try { Libretto.join(L1, List.of(), (Function<Integer, List<Integer>>) Null()); assert false; } catch (Exception e) { }
            // A mapper that returns null must make join throw.
            try { Libretto.join(L1, List.of(1.0), X -> null); assert false; } catch (Exception e) { }
        }

        /**
         * Three-argument join must repeat the second list n times with the first list between
         * repeats. n = 0 gives an empty list and a negative n throws.
         */
        static void Constructions_join2() {
            // базовые списки
            List<Integer> L0 = List.of();
            List<Integer> L1 = List.of(1);
            List<Integer> L2 = List.of(1, 2);
            List<Integer> L = Collections.singletonList(null);
            List<Integer> LL = List.of(0, 0);
            assert Libretto.join(L0, L0, 0).isEmpty() && Libretto.join(L0, L0, 1).isEmpty()
                    && Libretto.join(L0, L1, 0).isEmpty() && Libretto.join(L0, L1, 1).equals(L1);
            // With an empty body the result is only separators: three copies give two separators,
            // [null, null], and one copy gives an empty list.
            assert Libretto.join(L, L0, 1).isEmpty() && Libretto.join(L, L1, 0).isEmpty()
                    && Libretto.join(L, L0, 2).equals(L) && Libretto.join(L, L0, 3).equals(Arrays.asList(null, null));
            // For example, join(L, L2, 2) gives [1, 2] + [null] + [1, 2].
            assert Libretto.join(L, L1, 1).equals(L1) && Libretto.join(L, L1, 3).equals(Arrays.asList(1, null, 1, null, 1))
                    && Libretto.join(L, L2, 2).equals(Arrays.asList(1, 2, null, 1, 2))
                    && Libretto.join(L, L2, 3).equals(Arrays.asList(1, 2, null, 1, 2, null, 1, 2));
            assert Libretto.join(LL, L0, 3).equals(List.of(0, 0, 0, 0))
                    && Libretto.join(LL, L1, 2).equals(List.of(1, 0, 0, 1))
                    && Libretto.join(LL, L2, 2).equals(List.of(1, 2, 0, 0, 1, 2))
                    && Libretto.join(LL, L2, 1).equals(L2);
            try { Libretto.join((List<Integer>) Null(), L1, 1); assert false; } catch (Exception e) { }
            try { Libretto.join(L1, (List<Integer>) Null(), 1); assert false; } catch (Exception e) { }
            try { Libretto.join(L1, L1, -1); assert false; } catch (Exception e) { }
        }

        /**
         * make must start at the seed and, while the predicate holds, emit the mapped value and
         * advance with the step.
         */
        static void Constructions_make() {
            List<Double> L1 = Libretto.make(3.0, X -> X >= 1.0, X -> X - 1.0, Function.identity());
            List<Boolean> L2 = Libretto.make(0, X -> X <= 3, X -> X + 1, X -> X % 2 != 0);
            // A mapper that returns null still adds an element, so five nulls are expected.
            List<Object> L3 = Libretto.make(1, X -> X <= 5, X -> X + 1, X -> null);
            // The seed 1 passes and maps to 2. The step then yields null, which fails nonNull and
            // stops the sequence after one element.
            List<Object> L4 = Libretto.make(1, Objects::nonNull, X -> null, X -> X << 1);
            // The predicate tests for null first so the null seed is accepted: null, 0, 1 and 2
            // pass, and 3 fails X < 3.
            List<Object> L5 = Libretto.make((Integer) null, X -> X == null || X < 3, X -> X == null ? 0 : X + 1, X -> X);
            assert L1.equals(List.of(3.0, 2.0, 1.0))
                    && L2.equals(List.of(false, true, false, true))
                    && L3.equals(Collections.nCopies(5, null))
                    && L4.equals(Collections.singletonList(2))
                    && L5.equals(Arrays.asList(null, 0, 1, 2));
            // Each null function argument must throw, even where the seed alone could give a
            // result.
            try { Libretto.make(0, (Predicate<Integer>) Null(), X -> X, X -> X); assert false; } catch (Exception e) { }
            try { Libretto.make(0, X -> true, (UnaryOperator<Integer>) Null(), X -> X); assert false; } catch (Exception e) { }
            try { Libretto.make(0, X -> true, X -> X, (Function<Integer, ?>) Null()); assert false; } catch (Exception e) { }
        }
    }
}
