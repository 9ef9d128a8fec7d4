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

import java.io.Serializable;
import java.math.BigDecimal;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.text.Normalizer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Random;
import java.util.Set;
import java.util.SortedMap;
import java.util.SortedSet;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.Vector;
import java.util.function.BiConsumer;
import java.util.function.BiFunction;
import java.util.function.BiPredicate;
import java.util.function.BinaryOperator;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.function.Supplier;
import java.util.function.UnaryOperator;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import talmetec.Legacy;
import talmetec.Mathx;
import talmetec.Multiset;
import static java.lang.Math.pow;
import static java.lang.Math.sqrt;
import static talmetec.Legacy.Diversity.Gibbs;
import static talmetec.Legacy.Diversity.Shannon;
import static talmetec.Legacy.Diversity.Simpson;
import static talmetec.Legacy.Diversity.TTRatio;
import static talmetec.Legacy.Similitude.*;

@SuppressWarnings({"UseOfSystemOutOrSystemErr", "unchecked"}) //$NON-NLS-1$
class Unitest {

    static {
        // Runs once, on first initialization of Unitest, so the printed value appears before any
        // other use of the class.
        System.out.print(test() + " ");
    }

    private static class TestLibretto {

    // Assertion-based checks for the Libretto list constructions (add, sub, mul, join and make).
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
            try { Libretto.sub((List<Integer>) Null(), L0, L0); assert false; } catch (Exception e) { }
            try { Libretto.sub((List<Integer>) Null(), 0, L0, L0); assert false; } catch (Exception e) { }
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

/*
 * Exercises the Libretto helpers with Java assert statements: equate, comparate and similate on
 * single boxed numbers, then equal and compare on lists of numbers. Each block fixes a few
 * operands and a relation object. It then checks reflexivity, symmetry or sign flipping,
 * transitivity, null handling and agreement between equality and ordering. The checks run only
 * when the JVM enables assertions; otherwise every assert is skipped and the methods return
 * without checking anything. The two test methods share no state.
 */
/**
 * Has no instance state; the checks live as static methods in the nested class below.
 */
	/**
	 * Each static method here is a self-contained test that builds its own fixtures and relation
	 * objects.
	 */
		/**
		 * The asserts expect a null relation object to be accepted when one or both operands are
		 * null, but to raise an exception for two distinct non-null values.
		 */
		static void Foundations_equate$comparate$similate() {

			// immutables in use
			Integer I1 = 1, I2 = 22, I3 = 333;
			Double D1 = 1.1, D2 = 22.22, D3 = 333.333;
			// Declared as Number, but the literal boxes to Integer, so Integer.equals treats it as
			// equal to I1 and the boxing checks hold.
			Number N1 = 1;

			// Object::equals also compares runtime types, so an Integer never equals a Double
			// under this equator.
			Legacy.Equator<Number> Q1 = Object::equals;
			// Orders by double value, so I1 against D1 compares 1.0 with 1.1 and gives a negative
			// result.
			Comparator<Number> P1 = Comparator.comparingDouble(Number::doubleValue);
			// Yields only 1.0 or 0.0, which lets the similarity checks use exact double
			// comparison.
			Legacy.Similator<Number> R1 = (X1, X2) -> X1.equals(X2) ? 1.0 : 0.0;


			/*
			 * check: equalities
			 */

			// reflexiveness
			assert
				Libretto.equate(I1, I1, Q1) &&
				Libretto.equate(D1, D1, Q1);

			// symmetricity
			assert
				(Libretto.equate(I1, I2, Q1) == Libretto.equate(I2, I1, Q1)) &&
				(Libretto.equate(D1, D2, Q1) == Libretto.equate(D2, D1, Q1));

			// cmp, null & boxing
			assert
				Libretto.equate(I1, 1, Q1) && Libretto.equate(1, N1, Q1) && Libretto.equate(I1, N1, Q1) &&
				Libretto.equate(null, null, null) && !Libretto.equate(0, null, null) && !Libretto.equate(null, 0, null);

			// falsity
			assert
				!Libretto.equate(I1, I2, Q1) &&
				!Libretto.equate(D2, D1, Q1) &&
				!Libretto.equate(I1, D1, Q1) &&
				!Libretto.equate(D1, I2, Q1);

			// distinct entities without equator must fail
			try {
				Libretto.equate(I1, I2, null);
				// Reached only if no exception was thrown; AssertionError is an Error, not an
				// Exception, so the catch below does not swallow it.
				assert false;
			} catch (Exception X) {}


			/*
			 * check: comparisons
			 */

			// reflexiveness
			assert
				(Libretto.comparate(I1, I1, P1) == 0) &&
				(Libretto.comparate(D1, D1, P1) == 0);

			// flipping
			assert
				(Libretto.comparate(I1, I2, P1) == -Libretto.comparate(I2, I1, P1)) &&
				(Libretto.comparate(D1, D2, P1) == -Libretto.comparate(D2, D1, P1)) &&
				(Libretto.comparate(I1, N1, P1) == -Libretto.comparate(N1, I1, P1));

			// transitivity
			assert
				(Libretto.comparate(I1, I2, P1) < 0) && (Libretto.comparate(I2, I3, P1) < 0) && (Libretto.comparate(I1, I3, P1) < 0) &&
				(Libretto.comparate(D1, D2, P1) < 0) && (Libretto.comparate(D2, D3, P1) < 0) && (Libretto.comparate(D1, D3, P1) < 0);

			// cmp & boxing
			assert
				((Libretto.comparate(I1, N1, P1) == 0)) &&
				(Libretto.comparate(I1, D1, P1) == Libretto.comparate(N1, D1, P1));

			// consistency
			assert
				!(Libretto.comparate(I1, N1, P1) != 0) == Libretto.equate(I1, N1, Q1) &&
				!(Libretto.comparate(D1, D2, P1) != 0) == Libretto.equate(D1, D2, Q1);

			// cmp & null
			assert
				(Libretto.comparate(null, null, null) == 0) &&
				(Libretto.comparate(0, null, null) > 0) &&
				(Libretto.comparate(null, 0, null) < 0);

			// falsity
			assert
				(Libretto.comparate(I1, I2, P1) < 0) &&
				(Libretto.comparate(D3, D2, P1) > 0) &&
				(Libretto.comparate(I1, D1, P1) != 0);

			// distinct entities without comparator must fail
			try {
				// As with equate, a null comparator must throw for two distinct non-null values,
				// while the null operands above only need to produce the right sign.
				Libretto.comparate(I1, I2, null);
				assert false;
			} catch (Exception X) {}


			/*
			 * check: similarities
			 */

			// reflexiveness
			assert
				(Libretto.similate(I1, I1, R1) == 1.0) &&
				(Libretto.similate(D1, D1, R1) == 1.0);

			// symmetricity
			assert
				(Libretto.similate(I1, I2, R1) == Libretto.similate(I2, I1, R1)) &&
				(Libretto.similate(D1, D2, R1) == Libretto.similate(D2, D1, R1));

			// sim, null & boxing
			assert
				(Libretto.similate(I1, 1, R1) == 1.0) && (Libretto.similate(1, N1, R1) == 1.0) && (Libretto.similate(I1, N1, R1) == 1.0) &&
				(Libretto.similate(null, null, null) == 1.0) && (Libretto.similate(0, null, null) == 0.0) && (Libretto.similate(null, 0, null) == 0.0);

			// falsity
			assert
				(Libretto.similate(I1, I2, R1) == 0.0) &&
				(Libretto.similate(D2, D1, R1) == 0.0) &&
				(Libretto.similate(I1, D1, R1) == 0.0) &&
				(Libretto.similate(D1, I2, R1) == 0.0);

			// distinct entities without similator must fail
			try {
				// With no similator, two distinct non-null values must throw rather than fall back
				// to 0.0.
				Libretto.similate(I1, I2, null);
				assert false;
			} catch (Exception X) {}
		}


		/**
		 * The boolean passed to compare selects between two orderings; the expected signs in the
		 * asserts below pin down which one each flag value gives.
		 */
		static void Foundations_equal$compare() {

			// entities in use
			List<Number> L0 = List.of(), L1 = List.of(1), L2 = List.of(0,1), L3 = List.of(1,2,3), L4 = Arrays.<Number>asList(null,1,2,3);
			// Arrays.asList is used for the lists holding null because List.of rejects null
			// elements; L5 and L9 are copies, so the checks compare distinct list objects with
			// equal content.
			List<Number> L5 = new ArrayList<>(L2), L6 = List.of(1,1,2,2), L7 = Arrays.<Number>asList(1,1,null,3), L8 = Arrays.<Number>asList(1,1,3,null);
			List<Number> L9 = new ArrayList<>(L4);

			// Nulls sort before any number, so the null in L4, L7 and L8 compares as smallest.
			Comparator<Number> P1 = Comparator.nullsFirst(Comparator.comparingInt(Number::intValue));
			// Equality goes through the int value of each element, keeping null as null, so two
			// lists match only if their elements agree position by position.
			Legacy.Equator<Number> Q1 = Legacy.Equator.equalling(N -> (N != null) ? Integer.valueOf(N.intValue()) : null);


			/*
			 * check: equalities
			 */

			// reflexiveness
			assert
				(Libretto.equal(L1, L1, Q1));

			// symmetricity
			assert
				Libretto.equal(L2, L5, Q1) && Libretto.equal(L5, L2, Q1);

			// semantics, structure
			assert
				Libretto.equal(L2, L5, Q1) &&
				Libretto.equal(L5, new ArrayList<>(L5), Q1) &&
				Libretto.equal(L2, new ArrayList<>(L5), Q1);

			// falsity
			assert
				!Libretto.equal(L1, L2, Q1) &&
				!Libretto.equal(L3, List.of(1,2,4), Q1) &&
				!Libretto.equal(L6, L7, Q1) &&
				!Libretto.equal(L6, L8, Q1);

			// null arguments must fail
			try {
				// The unchecked cast only satisfies the compiler; the try expects the Libretto
				// call itself to throw.
				List<Number> Null = (List<Number>) Unitest.Null();
				Libretto.equal(Null, L1, Q1);
				assert false;
			} catch (Exception X) {}
			try {
				// The same null check for the second list argument.
				List<Number> Null = (List<Number>) Unitest.Null();
				Libretto.equal(L1, Null, Q1);
				assert false;
			} catch (Exception X) {}
			try {
				// The same null check for the equator argument, with two lists that would
				// otherwise be equal.
				Legacy.Equator<Number> Null = (Legacy.Equator<Number>) Unitest.Null();
				Libretto.equal(L2, L5, Null);
				assert false;
			} catch (Exception X) {}


			/*
			 * check: comparisons
			 */

			// reflexiveness, structure
			assert
				((Libretto.compare(L1, L1, P1, false) == 0)) &&
				(Libretto.compare(List.of(), List.of(), P1, false) == 0);

			// flipping
			assert
				((Libretto.compare(L1, L2, P1, false) == -Libretto.compare(L2, L1, P1, false))) &&
				(Libretto.compare(L3, L4, P1, true) == -Libretto.compare(L4, L3, P1, true));

			// transitivity
			assert
				(Libretto.compare(List.of(), L1, P1, false) < 0) && (Libretto.compare(L1, L3, P1, false) < 0) && (Libretto.compare(List.of(), L3, P1, false) < 0) &&
				(Libretto.compare(List.of(), L1, P1, true) < 0) && (Libretto.compare(L1, L2, P1, true) < 0) && (Libretto.compare(List.of(), L2, P1, true) < 0);

			// structure
			assert
				(Libretto.compare(L2, L5, P1, false) == 0) &&
				(Libretto.compare(L2, L4, P1, false) == Libretto.compare(L5, L4, P1, false)) &&
				(Libretto.compare(L2, L5, P1, true) == 0) &&
				(Libretto.compare(L2, L4, P1, true) == Libretto.compare(L5, L4, P1, true));

			// falsity
			assert
				(Libretto.compare(L1, L3, P1, false) < 0) && (Libretto.compare(L1, L2, P1, false) > 0) &&
				(Libretto.compare(L3, List.of(1,2,4), P1, false) < 0) && (Libretto.compare(List.of(1,3), L3, P1, false) > 0);
			// With P1, L6=[1,1,2,2] and L7=[1,1,null,3] give a positive result from the front,
			// where 2 beats null, and a negative one from the back, where 2 is below 3. The true
			// flag must give that negative result. L8=[1,1,3,null] reverses both: 2 against 3 is
			// negative, and 2 against null is positive.
			assert
				(Libretto.compare(L6, L7, P1, false) > 0) && (Libretto.compare(L6, L7, P1, true) < 0) &&
				(Libretto.compare(L6, L8, P1, false) < 0) && (Libretto.compare(L6, L8, P1, true) > 0);

			// null arguments must fail
			try {
				List<Number> Null = (List<Number>) Unitest.Null();
				Libretto.compare(Null, L1, P1, false);
				assert false;
			} catch (Exception X) {}
			try {
				List<Number> Null = (List<Number>) Unitest.Null();
				Libretto.compare(L1, Null, P1, false);
				assert false;
			} catch (Exception X) {}
			try {
				// The same null check for the comparator, applied to two valid lists.
				Comparator<Number> Null = (Comparator<Number>) Unitest.Null();
				Libretto.compare(L1, L2, Null, false);
				assert false;
			} catch (Exception X) {}


			/*
			 * check: equalities against comparisons
			 */

			// emptiness, structure
			assert
				Libretto.equal(L0, Collections.emptyList(), Q1) == (Libretto.compare(Collections.emptyList(), L0, P1, true) == 0) &&
				Libretto.equal(L1, L2, Q1) == (Libretto.compare(L1,L2, P1, false) == 0);

			// consistency
			assert
				Libretto.equal(L2, L5, Q1) == (Libretto.compare(L2,L5, P1, true) == 0) &&
				Libretto.equal(L3, L4, Q1) == (Libretto.compare(L3,L4, P1, false) == 0);

			// copies
			assert
				Libretto.equal(L4, L9, Q1) == (Libretto.compare(L4,L9, P1, true) == 0) &&
				Libretto.equal(L9, L4, Q1) == (Libretto.compare(L9,L4, P1, false) == 0);
		}

/*
 * Assertion checks for Libretto.similare that pair small Integer lists with each Legacy.Similitude
 * measure and compare the score returned against an exact expected value. Foundations_similare1
 * covers Overlap, Jaccard, SorensenDice and Cosine, called with a size argument and a boolean
 * flag. Foundations_similare2 covers Levenshtein, LongCommSequ and Hamming, called with and
 * without a size argument. Each method builds its own fixtures, then runs grouped asserts and
 * probes argument rejection through try blocks. The asserts only run when the JVM has assertions
 * enabled; otherwise they are skipped, and only an exception thrown by similare itself would show
 * up.
 */
	/**
	 * Holds no state; each test method declares only locals, so the two methods can run in either
	 * order or on their own.
	 */
		/**
		 * The int literals in the fixtures are autoboxed into Integer elements, which this
		 * annotation keeps from raising warnings.
		 */
		@SuppressWarnings("boxing")
		static void Foundations_similare1()
		{
			List<Integer> L0;
			List<Integer> L1;
			List<Integer> L2;
			List<Integer> L3;
			List<Integer> L4;
			List<Integer> L5;
			List<Integer> L10;
			List<Integer> LL;
			// Exact expected ratios; comparing with == works because each one is the same double
			// division the measure is expected to produce, not a rounded literal.
			double D13, D23, D16, D19;
			// Cosine expectations are held as floats so that comparisons against a score cast to
			// float tolerate the last-bit differences that square roots introduce.
			float F1, F2, F3, F4, F5, F6, F7, F8, F9, F10, F11, F12;

			// L0 and LL are both empty but come from different factories, so the empty cases check
			// that the result does not depend on the List implementation.
			L0 = List.of();
			// Arrays.asList is used wherever a fixture holds null, because List.of rejects null
			// elements; L1 and L2 are equal but separate lists.
			L1 = Arrays.asList(new Integer[]{null, 2, 3});
			L2 = Arrays.asList(new Integer[]{null, 2, 3});
			// Same distinct values as L1, but with 2 twice and 3 three times, so results with and
			// without the flag show how repeats are treated.
			L3 = Arrays.asList(new Integer[]{null, 2, 2, 3, 3, 3});
			L4 = List.of(2, 2, 4, 4, 4, 4);
			// L5 holds L3's elements plus 4s and a 5 in a different order, including the null.
			L5 = Arrays.asList(new Integer[]{5, 4, 4, 3, 3, 3, 2, 2, null});
			LL = Collections.emptyList();

			D13 = 1.0 / (1.0 + 2.0);
			D23 = 2.0 / (1.0 + 2.0);
			D16 = 1.0 / (1.0 + 5.0);
			D19 = 1.0 / (1.0 + 8.0);

			// Identical inputs, whether empty or not, are expected to score exactly 1.0 for every
			// measure and either flag.
			assert(	Libretto.similare(L0, L0, Legacy.Similitude.Overlap, 1, false) == 1.0 &&
					Libretto.similare(L0, L0, Legacy.Similitude.Cosine, 2, false) == 1.0 &&
					Libretto.similare(L1, L1, Legacy.Similitude.Jaccard, 1, true) == 1.0 &&
					Libretto.similare(L1, L1, Legacy.Similitude.SorensenDice, 2, true) == 1.0);

			// assert(false) throws AssertionError, which is an Error and not an Exception, so it
			// escapes the catch; the probe fails only if similare returns normally.
			try{	Libretto.similare((List) Null(), L1, Legacy.Similitude.Overlap, 1, false);				assert(false);}
			catch(Exception ignored){}
			try{	Libretto.similare(L0, (List) Null(), Legacy.Similitude.Cosine, 1, false);				assert(false);}
			catch(Exception ignored){}
			// The null measure is cast so that the call still resolves to the five-argument
			// overload.
			try{	Libretto.similare(L0, L1, (Legacy.Similitude) Null(), 1, false);						assert(false);}
			catch(Exception ignored){}
			// A size of 0 is expected to be rejected, so the smallest size accepted here is 1.
			try{	Libretto.similare(L0, L1, Legacy.Similitude.Jaccard, 0, false);					assert(false);}
			catch(Exception ignored){}

			// Two empty lists count as a full match (1.0), while an empty list against a non-empty
			// one scores 0.0 in both orders.
			assert(	Libretto.similare(L0, LL, Legacy.Similitude.Overlap, 1, false) == 1.0 &&
					Libretto.similare(LL, L0, Legacy.Similitude.Overlap, 2, false) == 1.0 &&
					Libretto.similare(L0, LL, Legacy.Similitude.Overlap, 1, true) == 1.0 &&
					Libretto.similare(LL, L0, Legacy.Similitude.Overlap, 2, true) == 1.0);
			assert(	Libretto.similare(L0, L1, Legacy.Similitude.Overlap, 1, false) == 0.0 &&
					Libretto.similare(L0, L1, Legacy.Similitude.Overlap, 2, false) == 0.0 &&
					Libretto.similare(L1, L0, Legacy.Similitude.Overlap, 1, false) == 0.0 &&
					Libretto.similare(L1, L0, Legacy.Similitude.Overlap, 2, false) == 0.0);
			assert(	Libretto.similare(L1, L2, Legacy.Similitude.Overlap, 1, false) == 1.0 &&
					Libretto.similare(L2, L1, Legacy.Similitude.Overlap, 2, false) == 1.0 &&
					Libretto.similare(L1, L3, Legacy.Similitude.Overlap, 1, false) == 1.0 &&
					Libretto.similare(L3, L1, Legacy.Similitude.Overlap, 2, false) == 1.0);
			// Without the flag, L2 against L4 at size 1 shares the single value 2, and the
			// expected score is 0.5; at size 2 the pairs of L4 share none with L2, so the score is
			// 0.0.
			assert(	Libretto.similare(L2, L4, Legacy.Similitude.Overlap, 1, false) == 0.5 &&
					Libretto.similare(L4, L2, Legacy.Similitude.Overlap, 2, false) == 0.0 &&
					Libretto.similare(L3, L4, Legacy.Similitude.Overlap, 1, false) == 0.5 &&
					Libretto.similare(L4, L3, Legacy.Similitude.Overlap, 2, false) == D13);
			assert(	Libretto.similare(L0, L1, Legacy.Similitude.Overlap, 1, true) == 0.0 &&
					Libretto.similare(L1, L0, Legacy.Similitude.Overlap, 2, true) == 0.0 &&
					Libretto.similare(L1, L2, Legacy.Similitude.Overlap, 1, true) == 1.0 &&
					Libretto.similare(L2, L1, Legacy.Similitude.Overlap, 2, true) == 1.0);
			// Setting the flag changes L3 against L4 at size 1 from 0.5 to D13, so the repeats in
			// L3 and L4 alter the score.
			assert(	Libretto.similare(L1, L3, Legacy.Similitude.Overlap, 1, true) == 1.0 &&
					Libretto.similare(L1, L4, Legacy.Similitude.Overlap, 2, true) == 0.0 &&
					Libretto.similare(L3, L4, Legacy.Similitude.Overlap, 1, true) == D13 &&
					Libretto.similare(L4, L3, Legacy.Similitude.Overlap, 2, true) == 0.2);
			// The expectations are not symmetric: L3 against L5 gives 1.0, but L5 against L3 at
			// size 2 gives 0.6.
			assert(	Libretto.similare(L3, L5, Legacy.Similitude.Overlap, 1, true) == 1.0 &&
					Libretto.similare(L5, L3, Legacy.Similitude.Overlap, 2, true) == 0.6 &&
					Libretto.similare(L4, L5, Legacy.Similitude.Overlap, 1, true) == D23 &&
					Libretto.similare(L5, L4, Legacy.Similitude.Overlap, 2, true) == 0.4);
			assert(	Libretto.similare(L0, LL, Legacy.Similitude.Jaccard, 1, false) == 1.0 &&
					Libretto.similare(LL, L0, Legacy.Similitude.Jaccard, 2, false) == 1.0 &&
					Libretto.similare(L0, LL, Legacy.Similitude.Jaccard, 1, true) == 1.0 &&
					Libretto.similare(LL, L0, Legacy.Similitude.Jaccard, 2, true) == 1.0);
			assert(	Libretto.similare(L0, L1, Legacy.Similitude.Jaccard, 1, false) == 0.0 &&
					Libretto.similare(L0, L1, Legacy.Similitude.Jaccard, 2, false) == 0.0 &&
					Libretto.similare(L1, L0, Legacy.Similitude.Jaccard, 1, false) == 0.0 &&
					Libretto.similare(L1, L0, Legacy.Similitude.Jaccard, 2, false) == 0.0);
			assert(	Libretto.similare(L1, L2, Legacy.Similitude.Jaccard, 1, false) == 1.0 &&
					Libretto.similare(L2, L1, Legacy.Similitude.Jaccard, 2, false) == 1.0 &&
					Libretto.similare(L1, L3, Legacy.Similitude.Jaccard, 1, false) == 1.0 &&
					Libretto.similare(L3, L1, Legacy.Similitude.Jaccard, 2, false) == 0.5);
			// For Jaccard, L2 against L4 at size 1 expects 0.25: one shared value out of the four
			// distinct values {null, 2, 3, 4}.
			assert(	Libretto.similare(L2, L4, Legacy.Similitude.Jaccard, 1, false) == 0.25 &&
					Libretto.similare(L4, L2, Legacy.Similitude.Jaccard, 2, false) == 0.0 &&
					Libretto.similare(L3, L4, Legacy.Similitude.Jaccard, 1, false) == 0.25 &&
					Libretto.similare(L4, L3, Legacy.Similitude.Jaccard, 2, false) == D16);
			assert(	Libretto.similare(L0, L1, Legacy.Similitude.Jaccard, 1, true) == 0.0 &&
					Libretto.similare(L1, L0, Legacy.Similitude.Jaccard, 2, true) == 0.0 &&
					Libretto.similare(L1, L2, Legacy.Similitude.Jaccard, 1, true) == 1.0 &&
					Libretto.similare(L2, L1, Legacy.Similitude.Jaccard, 2, true) == 1.0);
			assert(	Libretto.similare(L1, L3, Legacy.Similitude.Jaccard, 1, true) == 0.5 &&
					Libretto.similare(L1, L4, Legacy.Similitude.Jaccard, 2, true) == 0.0 &&
					Libretto.similare(L3, L4, Legacy.Similitude.Jaccard, 1, true) == 0.2 &&
					Libretto.similare(L4, L3, Legacy.Similitude.Jaccard, 2, true) == D19);
			// With the flag set, the expected values include 4/11 and 2/11, which are written as
			// divisions so that they match the double result exactly.
			assert(	Libretto.similare(L3, L5, Legacy.Similitude.Jaccard, 1, true) == D23 &&
					Libretto.similare(L5, L3, Legacy.Similitude.Jaccard, 2, true) == 0.3 &&
					Libretto.similare(L4, L5, Legacy.Similitude.Jaccard, 1, true) == 4.0 / 11.0 &&
					Libretto.similare(L5, L4, Legacy.Similitude.Jaccard, 2, true) == 2.0 / 11.0);
			assert(	Libretto.similare(L0, LL, Legacy.Similitude.SorensenDice, 1, false) == 1.0 &&
					Libretto.similare(LL, L0, Legacy.Similitude.SorensenDice, 2, false) == 1.0 &&
					Libretto.similare(L0, LL, Legacy.Similitude.SorensenDice, 1, true) == 1.0 &&
					Libretto.similare(LL, L0, Legacy.Similitude.SorensenDice, 2, true) == 1.0);
			assert(	Libretto.similare(L0, L1, Legacy.Similitude.SorensenDice, 1, false) == 0.0 &&
					Libretto.similare(L0, L1, Legacy.Similitude.SorensenDice, 2, false) == 0.0 &&
					Libretto.similare(L1, L0, Legacy.Similitude.SorensenDice, 1, false) == 0.0 &&
					Libretto.similare(L1, L0, Legacy.Similitude.SorensenDice, 2, false) == 0.0);
			assert(	Libretto.similare(L1, L2, Legacy.Similitude.SorensenDice, 1, false) == 1.0 &&
					Libretto.similare(L2, L1, Legacy.Similitude.SorensenDice, 2, false) == 1.0 &&
					Libretto.similare(L1, L3, Legacy.Similitude.SorensenDice, 1, false) == 1.0 &&
					Libretto.similare(L3, L1, Legacy.Similitude.SorensenDice, 2, false) == D23);
			// SorensenDice at size 1 for L2 and L4 expects 0.4, that is 2×1/(3+2); the long
			// literal below is the double value of 2/7.
			assert(	Libretto.similare(L2, L4, Legacy.Similitude.SorensenDice, 1, false) == 0.4 &&
					Libretto.similare(L4, L2, Legacy.Similitude.SorensenDice, 2, false) == 0.0 &&
					Libretto.similare(L3, L4, Legacy.Similitude.SorensenDice, 1, false) == 0.4 &&
					Libretto.similare(L4, L3, Legacy.Similitude.SorensenDice, 2, false) == 0.2857142857142857);
			assert(	Libretto.similare(L0, L1, Legacy.Similitude.SorensenDice, 1, true) == 0.0 &&
					Libretto.similare(L1, L0, Legacy.Similitude.SorensenDice, 2, true) == 0.0 &&
					Libretto.similare(L1, L2, Legacy.Similitude.SorensenDice, 1, true) == 1.0 &&
					Libretto.similare(L2, L1, Legacy.Similitude.SorensenDice, 2, true) == 1.0);
			assert(	Libretto.similare(L1, L3, Legacy.Similitude.SorensenDice, 1, true) == D23 &&
					Libretto.similare(L1, L4, Legacy.Similitude.SorensenDice, 2, true) == 0.0 &&
					Libretto.similare(L3, L4, Legacy.Similitude.SorensenDice, 1, true) == D13 &&
					Libretto.similare(L4, L3, Legacy.Similitude.SorensenDice, 2, true) == 0.2);
			// These literals are the full double renderings of 6/13, 8/15 and 4/13, so any change
			// in how the ratio is computed will break the equality.
			assert(	Libretto.similare(L3, L5, Legacy.Similitude.SorensenDice, 1, true) == 0.8 &&
					Libretto.similare(L5, L3, Legacy.Similitude.SorensenDice, 2, true) == 0.46153846153846156 &&
					Libretto.similare(L4, L5, Legacy.Similitude.SorensenDice, 1, true) == 0.5333333333333333 &&
					Libretto.similare(L5, L4, Legacy.Similitude.SorensenDice, 2, true) == 0.3076923076923077);

			// A mutable empty ArrayList, so the Cosine checks on empty input also cover a third
			// List implementation.
			L10 = new ArrayList<>();

			F1  = 1.0F;
			// 1/√2 ≈ 0.7071, the score expected for L3 against L1 at size 2 without the flag.
			F2  = (float)(1.0 / Math.sqrt(2.0));
			F3  = (float)(3.0 / (Math.sqrt(3.0) * Math.sqrt(5.0)));
			F4  = (float)(2.0 / (Math.sqrt(4.0) * Math.sqrt(7.0)));
			F5  = (float)(2.0 / (Math.sqrt(2.0) * Math.sqrt(5.0)));
			F6  = (float)(2.0 / (Math.sqrt(7.0) * Math.sqrt(3.0)));
			// 6/(√3·√14) ≈ 0.8018, which is expected for L1 against L3 at size 1 with the flag,
			// where the repeats in L3 make the score drop below 1.
			F7  = (float)(6.0 / (Math.sqrt(3.0) * Math.sqrt(14.0)));
			F8  = (float)(2.0 / (Math.sqrt(7.0) * Math.sqrt(2.0)));
			// The numerators and the products under the square roots grow with the repeat counts
			// of L3, L4 and L5, which is why the flagged cases use larger operands.
			F9  = (float)(14.0 / (Math.sqrt(14.0) * Math.sqrt(19.0)));
			F10 = (float)(5.0 / (Math.sqrt(10.0) * Math.sqrt(7.0)));
			F11 = (float)(12.0 / (Math.sqrt(20.0) * Math.sqrt(19.0)));
			F12 = (float)(4.0 / (Math.sqrt(10.0) * Math.sqrt(11.0)));

			// Each result is compared as a float after the cast, so F1 to F12 must also be built
			// by casting a double expression to float and never computed in float arithmetic.
			assert(	Libretto.similare(L0, LL, Legacy.Similitude.Cosine, 1, false) == 1.0 &&
					Libretto.similare(LL, L0, Legacy.Similitude.Cosine, 2, false) == 1.0 &&
					Libretto.similare(L0, LL, Legacy.Similitude.Cosine, 1, true) == 1.0 &&
					Libretto.similare(LL, L0, Legacy.Similitude.Cosine, 2, true) == 1.0); // 'full' of nothing <=> 'full' of nothing
			assert(	Libretto.similare(L0, L10, Legacy.Similitude.Cosine, 1, false) == 1.0 &&
					Libretto.similare(L0, L10, Legacy.Similitude.Cosine, 2, false) == 1.0 &&
					(float)Libretto.similare(L1, L2, Legacy.Similitude.Cosine, 1, false) == F1 &&
					(float)Libretto.similare(L2, L1, Legacy.Similitude.Cosine, 2, false) == F1); // 'full' of nothing <=> 'full' of 'same'
			assert(	Libretto.similare(L0, L1, Legacy.Similitude.Cosine, 1, false) == 0.0 &&
					Libretto.similare(L1, L0, Legacy.Similitude.Cosine, 2, false) == 0.0 &&
					(float)Libretto.similare(L1, L3, Legacy.Similitude.Cosine, 1, false) == F1 &&
					(float)Libretto.similare(L3, L1, Legacy.Similitude.Cosine, 2, false) == F2); // 'empty' of nothing <=> 'full' of 'some'
			// Reversing the arguments while changing the size from 1 to 2 changes the expectation,
			// for example F3 for L3 against L5 but F4 for L5 against L3.
			assert(	(float)Libretto.similare(L3, L5, Legacy.Similitude.Cosine, 1, false) == F3 &&
					(float)Libretto.similare(L5, L3, Legacy.Similitude.Cosine, 2, false) == F4 &&
					(float)Libretto.similare(L4, L5, Legacy.Similitude.Cosine, 1, false) == F5 &&
					(float)Libretto.similare(L5, L4, Legacy.Similitude.Cosine, 2, false) == F6); // 'some' of 'some' <=> 'some' of 'similar'

			assert(	Libretto.similare(L0, L10, Legacy.Similitude.Cosine, 1, true) == 1.0 &&
					Libretto.similare(L0, L10, Legacy.Similitude.Cosine, 2, true) == 1.0 && 
					(float)Libretto.similare(L1, L2, Legacy.Similitude.Cosine, 1, true) == F1 &&
					(float)Libretto.similare(L2, L1, Legacy.Similitude.Cosine, 2, true) == F1); // similare for unique
			assert(	Libretto.similare(L0, L1, Legacy.Similitude.Cosine, 1, true) == 0.0 &&
					Libretto.similare(L1, L0, Legacy.Similitude.Cosine, 2, true) == 0.0 && 
					(float)Libretto.similare(L1, L3, Legacy.Similitude.Cosine, 1, true) == F7 &&
					(float)Libretto.similare(L3, L1, Legacy.Similitude.Cosine, 2, true) == F8); // similare for unique
			assert(	(float)Libretto.similare(L3, L5, Legacy.Similitude.Cosine, 1, true) == F9 &&
					(float)Libretto.similare(L5, L3, Legacy.Similitude.Cosine, 2, true) == F10 &&
					(float)Libretto.similare(L4, L5, Legacy.Similitude.Cosine, 1, true) == F11 &&
					(float)Libretto.similare(L5, L4, Legacy.Similitude.Cosine, 2, true) == F12); // similare for unique
		}

		/**
		 * Here the four-argument form passes a size and no flag; the three-argument form is
		 * checked as well.
		 */
		@SuppressWarnings("boxing")
		static void Foundations_similare2()
		{
			List<Integer> L0, L1, L2, L3, L4, L5, L6, L7;
			List<Integer> LL;
			float F13, F23;

			// The fixtures grow by insertion at the front: L2 adds 2 to L1, L3 puts 3 before L2,
			// and L4 adds 4 after the 3, which gives small edit distances between neighbours.
			L0 = List.of();
			L1 = List.of(1);
			L2 = List.of(1, 2);
			L3 = List.of(3, 1, 2);
			L4 = List.of(3, 4, 1, 2);
			// L5 and L6 agree only at the last position, where both hold 5.
			L5 = List.of(9, 8, 7, 6, 5);
			L6 = List.of(1, 2, 3, 4, 5);
			// L7 starts with null, so L7.subList(1,6) equals L6, while subList(0,5) is L6 shifted
			// by one position.
			L7 = Arrays.asList(new Integer[]{null, 1, 2, 3, 4, 5, 6});
			LL = Collections.emptyList();

			// The operands are cast before dividing, so these are float quotients, matching the
			// float casts applied to the results they are compared with.
			F13 = (float)1.0 / (float)3.0;
			F23 = (float)2.0 / (float)3.0;

			assert(	Libretto.similare(L0, LL, Legacy.Similitude.Levenshtein) == 1.0 &&
					Libretto.similare(LL, L0, Legacy.Similitude.LongCommSequ) == 1.0 &&
					Libretto.similare(L4, L4, Legacy.Similitude.Levenshtein) == 1.0 &&
					Libretto.similare(L4, L4, Legacy.Similitude.LongCommSequ) == 1.0);
			// L1 against L2 expects 0.5 for Levenshtein, one edit over the longer length 2, and
			// 2/3 for LongCommSequ, 2×1/(1+2).
			assert(	Libretto.similare(L0, L1, Legacy.Similitude.Levenshtein) == 0.0 &&
					Libretto.similare(L0, L1, Legacy.Similitude.LongCommSequ) == 0.0 &&
					Libretto.similare(L1, L2, Legacy.Similitude.Levenshtein) == 0.5 &&
					(float)Libretto.similare(L1, L2, Legacy.Similitude.LongCommSequ) == F23);
			// L3 against L4 expects 0.75, or 1 − 1/4 for the one inserted 4, and 6/7, that is
			// 2×3/(3+4), for the common subsequence 3, 1, 2.
			assert(	Libretto.similare(L3, L4, Legacy.Similitude.Levenshtein) == 0.75 &&
					(float)Libretto.similare(L3, L4, Legacy.Similitude.LongCommSequ) == 6.0F / 7.0F &&
					Libretto.similare(L1, L4, Legacy.Similitude.Levenshtein) == 0.25 &&
					Libretto.similare(L1, L4, Legacy.Similitude.LongCommSequ) == 0.4);
			assert(	Libretto.similare(L4, L5, Legacy.Similitude.Levenshtein) == 0.0 &&
					Libretto.similare(L4, L5, Legacy.Similitude.LongCommSequ) == 0.0 &&
					(float)Libretto.similare(L5, L6, Legacy.Similitude.Levenshtein) == 0.2F &&
					(float)Libretto.similare(L5, L6, Legacy.Similitude.LongCommSequ) == 0.2F);
			// Hamming over L5 and L6 expects 0.2, one agreeing position out of five; against a
			// list of nulls, no position agrees.
			assert(	Libretto.similare(L0, LL, Legacy.Similitude.Hamming) == 1.0 &&
					Libretto.similare(L2, Arrays.asList(new Integer[]{null,null}), Legacy.Similitude.Hamming) == 0.0 &&
					(float)Libretto.similare(L5, L6, Legacy.Similitude.Hamming) == 0.2F &&
					Libretto.similare(L7.subList(0,5), L5, Legacy.Similitude.Hamming) == 0.0);

			assert(	Libretto.similare(L0, LL, Legacy.Similitude.Levenshtein, 1) == 1.0 &&
					Libretto.similare(LL, L0, Legacy.Similitude.LongCommSequ, 2) == 1.0 &&
					Libretto.similare(L4, L4, Legacy.Similitude.Levenshtein, 2) == 1.0 &&
					Libretto.similare(L4, L4, Legacy.Similitude.LongCommSequ, 3) == 1.0);
			assert(	Libretto.similare(L1, L2, Legacy.Similitude.Levenshtein, 2) == 0.5 &&
					(float)Libretto.similare(L1, L2, Legacy.Similitude.LongCommSequ, 2) == F23 &&
					Libretto.similare(L2, L3, Legacy.Similitude.Levenshtein, 2) == 0.5 &&
					(float)Libretto.similare(L2, L3, Legacy.Similitude.LongCommSequ, 2) == F23);
			// At size 3, L3 and L4 share no run of three, so both measures drop to 0.0.
			assert(	(float)Libretto.similare(L3, L4, Legacy.Similitude.Levenshtein, 2) == F13 &&
					Libretto.similare(L3, L4, Legacy.Similitude.LongCommSequ, 2) == 0.4 &&
					Libretto.similare(L3, L4, Legacy.Similitude.Levenshtein, 3) == 0.0 &&
					Libretto.similare(L3, L4, Legacy.Similitude.LongCommSequ, 3) == 0.0);
			assert(	(float)Libretto.similare(L6, L7, Legacy.Similitude.Levenshtein, 2) == F23 &&
					Libretto.similare(L6, L7, Legacy.Similitude.LongCommSequ, 2) == 0.8 &&
					Libretto.similare(L6, L7, Legacy.Similitude.Levenshtein, 3) == 0.6 &&
					Libretto.similare(L6, L7, Legacy.Similitude.LongCommSequ, 3) == 0.75);
			// At size 2, L5 against (0,8,7,6,0) shares the middle pairs (8,7) and (7,6) at the
			// same positions, giving 2 of 4, or 0.5.
			assert(	Libretto.similare(L5, L6, Legacy.Similitude.Hamming, 2) == 0.0 &&
					Libretto.similare(L5, List.of(0, 8, 7, 6, 0), Legacy.Similitude.Hamming, 2) == 0.5 &&
					Libretto.similare(L7.subList(0,5), L6, Legacy.Similitude.Hamming, 2) == 0.0 &&
					Libretto.similare(L7.subList(1,6), L6, Legacy.Similitude.Hamming, 3) == 1.0);

			// The null lists are cast to List so that the three-argument overload is chosen; the
			// assert(false) still escapes the catch.
			try{	Libretto.similare((List) Null(), L1, Legacy.Similitude.Levenshtein);				assert(false);}
			catch(Exception ignored){}
			try{	Libretto.similare(L1, (List) Null(), Legacy.Similitude.Levenshtein);				assert(false);}
			catch(Exception ignored){}
			try{	Libretto.similare(L1, L1, (Legacy.Similitude) Null());								assert(false);}
			catch(Exception ignored){}
			// As in the five-argument form, a size of 0 is expected to throw.
			try{	Libretto.similare(L1, L1, Legacy.Similitude.Levenshtein, 0);							assert(false);}
			catch(Exception ignored){}
		}

/*
 * Checks Libretto's static helpers through Java assert statements: Charact equators and
 * comparators applied to Script values, multiset inclusion, palindromes and reversal, rotation and
 * block swaps. Each Detections_ method builds its own fixtures, asserts the expected true and
 * false results, then passes invalid input inside try blocks. A try passes only when the call
 * throws an Exception; otherwise the following assert false raises AssertionError, which is an
 * Error and so escapes the catch (Exception e) clause. No state is shared, so the methods can run
 * in any order, but nothing is checked unless the JVM runs with assertions enabled.
 */
   /**
    * Fixture names end in their element count, so L4 holds four elements and Z0 is empty; names
    * without a number hold rearranged copies of a numbered fixture, such as L holding L2
    * backwards.
    */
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

/*
 * Assertion checks for Libretto's list predicates and for the five-part split search swaps,
 * grouped as static methods in the nested TestLibretto. Each method builds small fixed lists and
 * then chains expectations with && inside single assert statements. A single false result fails
 * the whole group, and nothing is checked unless the JVM runs with assertions enabled. Each method
 * ends with try blocks in which the call must throw; if it returns, assert false fails the test,
 * and the catch cannot swallow that failure because AssertionError is an Error, not an Exception.
 * The methods share no state and can run in any order.
 */
    /**
     * Each method takes no arguments and returns nothing, so a caller just invokes it and relies
     * on an AssertionError to report a broken expectation.
     */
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

/*
 * Checks Libretto's list helpers with assertions. The helpers find repeating prefixes, first or
 * last match indices, capped lists of non-overlapping matches taken from either end, and mapped
 * pieces cut at matches. Each test method builds small fixed lists, some holding nulls, and
 * compares results with literal expected lists. Each then checks that a missing argument makes the
 * call throw. Every check is an assert statement, so nothing is tested unless the JVM runs with
 * assertions enabled.
 */
/**
 * Holds the tests; the nested class is private, so its checks are reachable only from inside
 * Unitest, which also declares the Null helper used for the failing-argument cases.
 */
    /**
     * Groups one static check per Libretto operation; the methods share no state, so they may run
     * in any order.
     */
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
            try { Libretto.split(L1, L1, (Function<List<? extends Integer>, ?>) Unitest.Null()); assert false; }
            catch (Exception ignore){}
        }

/*
 * Exercises the list helpers of Libretto (slice, both replace forms, both div forms and the filter
 * overloads) by checking them against small fixed lists. Each test method builds fixture lists,
 * checks the expected results with assert statements, and then checks that bad arguments throw.
 * The asserts run only when assertions are enabled, so with assertions off the checks pass without
 * testing anything. The methods share no state and can run in any order.
 */
	/**
	 * Holds the tests as static methods, so they need no instance. Each builds its own fixtures
	 * and is independent of the others.
	 */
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

/*
 * Exercises Libretto's static list statistics with assertions: run compaction, sliding n-grams,
 * frequency tallies, and charts that group items by how often they occur. Each method builds small
 * fixed lists, compares each result against a literal expectation, and then checks that invalid
 * arguments raise an exception. The checks take effect only when assertions are enabled. The
 * methods share no state, so they can run in any order.
 */
   
   
   /**
    * Groups the Libretto checks as static methods so they can be called one by one without
    * creating an instance.
    */
      /**
       * In these expectations, compact collapses runs of consecutive equal items. With three ints,
       * a run whose length lies between the first two (inclusive) is cut to the length given by
       * the third, and other runs are left as they are.
       */
      static void Calculations_compact()
      {
         // L3 uses Arrays.asList because List.of rejects null elements. L9 holds runs of lengths
         // 2, 1, 3, 1, 2.
         final List<Integer> L0 = List.of(), L1 = List.of(1), L2 = List.of(1, 1), L3 = Arrays.asList(1, null, null), L4 = List.of(1, 2, 3, 4), L5 = List.of(1, 1, 1, 1, 1), L6 = List.of(1, 2, 2, 3, 3, 3), L9
         = List.of(1, 1, 2, 1, 1, 1, 2, 1, 1);
         // P1 uses Objects.equals, so it tests null without throwing. P0 accepts only null and P2
         // accepts every item.
         final Predicate<Integer> P0 = Objects::isNull; final Predicate<Integer> P1 = (It) -> Objects.equals(It, 1); final Predicate<Integer> P2 = (It) -> true;
         
         // Defaults:
         assert Libretto.compact(L0).isEmpty()
         && Libretto.compact(L1).equals(L1)
         && Libretto.compact(L2).equals(L1)
         && Libretto.compact(L3).equals(Arrays.asList(1, null));
         // Without bounds, every run of L9 becomes one item, so runs 11, 2, 111, 2, 11 give [1, 2,
         // 1, 2, 1].
         assert Libretto.compact(L4).equals(L4)
         && Libretto.compact(L5).equals(L1)
         && Libretto.compact(L6).equals(List.of(1, 2, 3))
         && Libretto.compact(L9).equals(List.of(1, 2, 1, 2, 1));
         
         // With bounds 1..1, only single-item runs qualify, and cutting them to one item changes
         // nothing, so each list comes back equal.
         assert Libretto.compact(L0, 1, 1, 1).isEmpty()
         && Libretto.compact(L1, 1, 1, 1).equals(L1)
         && Libretto.compact(L2, 1, 1, 1).equals(L2)
         && Libretto.compact(L3, 1, 1, 1).equals(L3);
         
         assert Libretto.compact(L0, 1, 2, 1).isEmpty()
         && Libretto.compact(L1, 1, 2, 1).equals(L1)
         && Libretto.compact(L2, 2, 2, 2).equals(L2)
         && Libretto.compact(L3, 2, 2, 2).equals(L3);
         assert Libretto.compact(L1, 2, 3, 2).equals(L1)
         && Libretto.compact(L2, 2, 3, 1).equals(L1)
         && Libretto.compact(L3, 3, 3, 2).equals(L3)
         && Libretto.compact(L4, 1, 3, 1).equals(L4);
         // For L6 with bounds 2..3 and target 2, the run of two 2s stays and the run of three 3s
         // is cut to two, giving [1, 2, 2, 3, 3].
         assert Libretto.compact(L5, 2, 3, 2).equals(L5)
         && Libretto.compact(L5, 3, 5, 2).equals(L2)
         && Libretto.compact(L6, 2, 3, 2).equals(List.of(1, 2, 2, 3, 3))
         && Libretto.compact(L9, 2, 2, 1).equals(List.of(1, 2, 1, 1, 1, 2, 1));
         
         // A target of 0 deletes qualifying runs. The two-null run of L3 falls in 2..2 and
         // vanishes, leaving [1].
         assert Libretto.compact(L1, 1, 2, 0).isEmpty()
         && Libretto.compact(L2, 1, 2, 0).isEmpty()
         && Libretto.compact(L3, 2, 2, 0).equals(L1)
         && Libretto.compact(L6, 2, 3, 0).equals(L1);
         
         // Predicates:
         assert Libretto.compact(L0, P0).isEmpty()
         && Libretto.compact(L0, P1).isEmpty()
         && Libretto.compact(L1, P0).equals(L1)
         && Libretto.compact(L1, P1).equals(L1);
         // A predicate limits collapsing to runs whose items pass it. L2 holds no null, so P0
         // leaves it unchanged, while the null run of L3 shrinks to one.
         assert Libretto.compact(L2, P0).equals(L2)
         && Libretto.compact(L3, P0).equals(Arrays.asList(1, null))
         && Libretto.compact(L2, P1).equals(L1)
         && Libretto.compact(L3, P1).equals(L3);
         assert Libretto.compact(L4, P1).equals(L4)
         && Libretto.compact(L5, P1).equals(L1)
         && Libretto.compact(L6, P2).equals(List.of(1, 2, 3))
         && Libretto.compact(L9, P1).equals(List.of(1, 2, 1, 2, 1));
         
         // L1 with P1, bounds 1..1 and target 0 loses its single 1. Under P0 the same item fails
         // the predicate and survives.
         assert Libretto.compact(L0, P0, 1, 1, 0).isEmpty()
         && Libretto.compact(L0, P1, 1, 1, 0).isEmpty()
         && Libretto.compact(L1, P0, 1, 1, 0).equals(L1)
         && Libretto.compact(L1, P1, 1, 1, 0).isEmpty();
         assert Libretto.compact(L2, P1, 1, 2, 1).equals(L1)
         && Libretto.compact(L2, P1, 2, 2, 0).isEmpty()
         && Libretto.compact(L3, P2, 1, 2, 0).isEmpty()
         && Libretto.compact(L4, P2, 1, 2, 0).isEmpty();
         // The run of five 1s lies outside 6..6 and is kept whole. Under 5..5 with target 2 it
         // becomes [1, 1].
         assert Libretto.compact(L5, P1, 6, 6, 1).equals(L5)
         && Libretto.compact(L5, P1, 5, 5, 2).equals(L2)
         && Libretto.compact(L6, P2, 3, 3, 0).equals(List.of(1, 2, 2))
         && Libretto.compact(L9, P1, 2, 3, 1).equals(List.of(1, 2, 1, 2, 1));
         
         // Negative tests:
         try {Libretto.compact((List) Null());            assert false;} catch (Exception E) {}
         // Each negative check calls assert false after the call. That throws AssertionError, an
         // Error rather than an Exception, so it escapes the catch and the check fails if no
         // exception is raised. The rejected calls are: minimum 0, negative target, minimum above
         // maximum, and target above maximum.
         try {Libretto.compact(L1, 0, 1, 1);              assert false;} catch (Exception E) {}
         try {Libretto.compact(L1, 1, 1, -1);             assert false;} catch (Exception E) {}
         try {Libretto.compact(L1, 2, 1, 1);              assert false;} catch (Exception E) {}
         try {Libretto.compact(L1, 1, 1, 2);              assert false;} catch (Exception E) {}
         try {Libretto.compact(L1, (Predicate) Null());   assert false;} catch (Exception E) {}
      }
      
      
      
      /**
       * In these expectations, grammy yields every window of n consecutive items in order, or maps
       * each window through a function.
       */
      static void Calculations_grammy()
      {
         final List<Number> L0 = List.of(); final List<Double> L4 = Arrays.asList(null, 1., 2., 3.); final List<Integer> L6 = List.of(1, 2, 2, 3, 3, 3);
         // F1 turns each window into its toString text, for example [1, 2, 2, 3].
         final Function<List<? extends Integer>, String> F1 = Object::toString;
         
         // Normal tests:
         assert Libretto.grammy(L0, 1).equals(List.of())
         && Libretto.grammy(List.of(1), 1).equals(List.of(List.of(1)))
         && Libretto.grammy(List.of(1), 2).equals(List.of())
         && Libretto.grammy(List.of(1, 2), 2).equals(List.of(List.of(1, 2)));
         // A list of size s gives s - n + 1 windows: L6 with n = 3 gives 4. A list shorter than n
         // gives none, as with List.of(1) and n = 2.
         assert Libretto.grammy(L6, 3).equals(List.of(List.of(1, 2, 2), List.of(2, 2, 3),
                                                      List.of(2, 3, 3), List.of(3, 3, 3)))
         && Libretto.grammy(L6, 6).equals(List.of(L6))
         && Libretto.grammy(L4, 2).equals(List.of(Arrays.asList(null, 1.), List.of(1., 2.), List.of(2., 3.)))
         && Libretto.grammy(L4, 4).equals(List.of(Arrays.asList(null, 1., 2., 3.)));
         
         // Grammy functions:
         assert Libretto.grammy(List.of(), 1, F1).equals(List.of())
         && Libretto.grammy(List.of(1, 2), 2, (L) -> L.get(0) + L.get(1)).equals(List.of(3))
         && Libretto.grammy(L6, 4, F1).equals(List.of("[1, 2, 2, 3]", "[2, 2, 3, 3]", "[2, 3, 3, 3]"))
         && Libretto.grammy(L4, 3, Object::toString).equals(List.of("[null, 1.0, 2.0]", "[1.0, 2.0, 3.0]"));
         
         // Negative tests:
         try {Libretto.grammy((List) Null(), 1);          assert false;} catch (Exception E) {}
         // A window size of 0 must be rejected.
         try {Libretto.grammy(L6, 0);                     assert false;} catch (Exception E) {}
         try {Libretto.grammy(L6, 1, (Function) Null());  assert false;} catch (Exception E) {}
      }
      
      
      
      /**
       * In these expectations, tally counts occurrences of each item, or of each mapped value, or
       * of each n-gram, and null is allowed as a key.
       */
      static void Calculations_tally()
      {
         final List<Number> L0 = List.of(), L1 = List.of(0L); final List<Double> L4 = Arrays.asList(null, 1., 2., 3.); final List<Integer> L6 = List.of(1, 2, 2, 3, 3, 3);
         // Maps a number to its parity bit and null to -1. For L4 that gives null to -1, 1 to 1, 2
         // to 0 and 3 to 1, hence {1=2, 0=1, -1=1}.
         final Function<Number, Integer> F1 = (N) -> N != null ? N.intValue() & 1 : -1;
         // Building a LinkedHashSet from each window makes windows with the same members equal
         // keys, so [2, 2] and [2] count together.
         final Function<Collection<? extends Number>, HashSet<Number>> F2 = LinkedHashSet::new;
         
         // By default:
         assert Libretto.tally(L0).isEmpty()
         && Libretto.tally(L0, Function.identity()).isEmpty()
         && Libretto.tally(L0, 1).isEmpty()
         && Libretto.tally(L0, 1, F2).isEmpty();
         
         Map<Number, Integer> M1 = Libretto.tally(L6), M2 = Libretto.tally(L4);
         // Map.of forbids null keys, so the L4 result is checked through a HashSet of keys and a
         // count of values equal to 1.
         assert M1.equals(Map.of(1, 1, 2, 2, 3, 3)) &&
                M2.keySet().equals(new HashSet<>(Arrays.asList(null, 1., 2., 3.))) && Collections.frequency(M2.values(), 1) == 4;
         
         // Function mapper:
         M1 = Libretto.tally(L6, F1); M2 = Libretto.tally(L4, F1);
         assert M1.equals(Map.of(1, 4, 0, 2)) && M2.equals(Map.of(1, 2, 0, 1, -1, 1));
         
         // Negative tests:
         try {Libretto.tally((List) Null());             assert false;} catch (Exception E) {}
         try {Libretto.tally(L0, (Function) Null());     assert false;} catch (Exception E) {}
         
         
         
         // By default:
         Map<? extends Collection<Number>, Integer> M3 = Libretto.tally(L6, 2), M4 = Libretto.tally(L4, 3);
         // The 2-grams of L6 are [1,2], [2,2], [2,3], [3,3], [3,3], so only [3,3] reaches 2.
         assert M3.equals(Map.of(List.of(1, 2), 1, List.of(2, 2), 1, List.of(2, 3), 1, List.of(3, 3), 2)) &&
                M4.keySet().equals(Set.of(Arrays.asList(null, 1., 2.), List.of(1., 2., 3.))) && Collections.frequency(M4.values(), 1) == 2;
         
         // HashSet collector:
         M3 = Libretto.tally(L6, 2, F2); M4 = Libretto.tally(L4, 3, F2);
         assert M3.equals(Map.of(Set.of(1, 2), 1, Set.of(2), 1, Set.of(3, 2), 1, Set.of(3), 2)) &&
                M4.keySet().equals(Set.of(new HashSet(Arrays.asList(null, 1., 2.)), Set.of(1., 2., 3.))) && Collections.frequency(M4.values(), 1) == 2;
         
         // Constant collectors:
         M3 = Libretto.tally(L6, 6, (Li) -> null); M4 = Libretto.tally(L4, 1, (Li) -> Collections.singletonList(null));
         // A collector that returns the same key for every window puts all counts under one key:
         // L4 has four 1-grams, so the single key counts 4.
         assert M3.equals(Collections.singletonMap(null, 1)) && M4.equals(Collections.singletonMap(Collections.singletonList(null), 4));
         
         // Negative tests:
         try {Libretto.tally((List) Null(), 1);          assert false;} catch (Exception E) {}
         try {Libretto.tally(L6, 0);                     assert false;} catch (Exception E) {}
         try {Libretto.tally(L6, 1, (Function) Null());  assert false;} catch (Exception E) {}
         
         // List.copyOf keeps iteration order, so these checks require tally(L) and tally(L, 1) to
         // produce their counts in the same sequence, not just the same multiset.
         assert List.copyOf(Libretto.tally(L0).values()).equals(List.copyOf(Libretto.tally(L0, 1).values())) &&
                List.copyOf(Libretto.tally(L1).values()).equals(List.copyOf(Libretto.tally(L1, 1).values())) &&
                List.copyOf(Libretto.tally(L4).values()).equals(List.copyOf(Libretto.tally(L4, 1).values())) &&
                List.copyOf(Libretto.tally(L6).values()).equals(List.copyOf(Libretto.tally(L6, 1).values()));
      }
      
      
      
      /**
       * In these expectations, chart maps each count to the items or n-grams seen that many times.
       * The boolean sets the key order: true puts the largest count first.
       */
      static void Calculations_chart()
      {
         final List<Character> L0 = List.of(), L1 = List.of('A', 'B', 'B', 'C', 'C', 'C'); final List<Character> L2 = Arrays.asList(null, '0', '0', null);
         final Function<List<? extends Character>, String> F1 = List::toString;
         
         // By default:
         assert Libretto.chart(L0, false).isEmpty()  &&
                Libretto.chart(L0, 1, false).isEmpty()  &&
                Libretto.chart(L0, 1, F1, false).isEmpty();
         
         SortedMap<Integer, List<Character>> M1 = Libretto.chart(L1, false), M2 = Libretto.chart(L1, true);
         // SortedMap equality follows Map.equals and ignores key order, so M1 and M2 are equal
         // even though their first keys are 1 and 3.
         assert M1.equals(Map.of(1, List.of('A'), 2, List.of('B'), 3, List.of('C'))) &&
                M1.equals(M2) && M1.firstKey() == 1 && M2.firstKey() == 3 && M1.get(M1.firstKey()).equals(List.of('A')) && M2.get(M2.firstKey()).equals(List.of('C'));
         
         M1 = Libretto.chart(L2, false); M2 = Libretto.chart(L2, true);
         // null and '0' each occur twice, so both share key 2 in order of first appearance.
         assert M1.equals(Map.of(2, Arrays.asList(null, '0'))) && M1.equals(M2);
         
         // N-grams:
         SortedMap<Integer, List<List<Character>>> M3 = Libretto.chart(L1, 2, false), M4 = Libretto.chart(L1, 2, true);
         // Of the 2-grams of L1, AB, BB and BC occur once and CC twice. With descending order, the
         // first key is 2.
         assert M3.equals(Map.of(1, List.of(List.of('A', 'B'), List.of('B', 'B'), List.of('B', 'C')), 2, List.of(List.of('C', 'C')))) &&
                M3.equals(M4) && M3.firstKey() == 1 && M4.firstKey() == 2;
         
         M3 = Libretto.chart(L2, 2, false); M4 = Libretto.chart(L2, 2, true);
         assert M3.equals(Map.of(1, List.of(Arrays.asList(null, '0'), List.of('0', '0'), Arrays.asList('0', null)))) && M3.equals(M4);
         
         // Grammy functions:
         SortedMap<Integer, List<String>> M5 = Libretto.chart(L1, 2, F1, false), M6 = Libretto.chart(L1, 2, F1, true);
         assert M5.equals(Map.of(1, List.of("[A, B]", "[B, B]", "[B, C]"), 2, List.of("[C, C]"))) &&
                M5.equals(M6) && M5.firstKey() == 1 && M6.firstKey() == 2;
         
         M5 = Libretto.chart(L2, 2, F1, false); M6 = Libretto.chart(L2, 2, F1, true);
         assert M5.equals(Map.of(1, List.of("[null, 0]", "[0, 0]", "[0, null]"))) && M5.equals(M6);
         
         // Negative tests:
         try {Libretto.chart((List) Null(), false);                assert false;} catch (Exception E) {}
         try {Libretto.chart((List) Null(), 1, false);             assert false;} catch (Exception E) {}
         // An n-gram size of 0 and a null mapping function must both be rejected, as in grammy and
         // tally.
         try {Libretto.chart(L1, 0, false);                        assert false;} catch (Exception E) {}
         try {Libretto.chart(L1, 1, (Function) Null(), false);     assert false;} catch (Exception E) {}
      }

/*
 * Checks the behaviour of Libretto's list utilities (position indexing, multiset
 * intersect/unite/differ/sum, reverse and rotate) through static methods of a nested class. Each
 * method builds small fixed lists, chains several expectations with && inside one assert, then
 * checks rejected inputs in try blocks. The checks run only when the VM has assertions enabled;
 * otherwise every assert is skipped. In the failure checks, the assert false after the call turns
 * a missing exception into an AssertionError, which is an Error and so escapes catch (Exception).
 * The methods share no state and can run in any order.
 */
/**
 * PREDICATE-ONLY TEST-HARNESS.
 * The <code>assert</code> keyword expects <code>-enableassertions</code> VM option.
 */
    /**
     * Groups the Libretto checks; each method covers one family of operations and holds only local
     * data.
     */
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

/*
 * Checks Libretto's list and set transforms against hand-computed results: swapping by index or
 * range, combining two lists pairwise, and folding sets and lists with a two-argument function.
 * Every check is a Java assert, so nothing runs unless assertions are enabled, not even the
 * Libretto calls inside the asserts. Failure cases use try { call; assert false; } catch
 * (Exception). An AssertionError is not an Exception, so it escapes the catch and fails the test
 * when the call returns normally. A few accumulators are shared between checks, so the order of
 * those asserts matters.
 */
/**
 * The result of Null() is always cast to the expected parameter type, which selects the intended
 * Libretto overload.
 */
    // проверка операций преобразования объектов
    //----------- swap  --------------------------------------------------------------------------------
        // замена элементов в списке 
        static void Calculations_swap()
        { List<Integer> L0 = List.of()
        , L1 = List.of(1), L2 = List.of(1,2), L3 = List.of(1,2,3), L4 = List.of(1,2,3,4), L5 = List.of(1,2,3,4,5), LL = List.of(2,1);
        // обычный обмен
        assert Libretto.swap(L2, 0,1).equals(LL) && Libretto.swap(L2, 1,0).equals(LL);
        // Swapping indexes 0 and 2 of [1,2,3] exchanges only the ends, giving [3,2,1]. Swapping 1
        // and 2 gives [1,3,2].
        assert Libretto.swap(L3, 0,2).equals(List.of(3,2,1)) && Libretto.swap(L3, 1,2).equals(List.of(1,3,2));
        // Swapping ends 0 and 3 of [1,2,3,4] gives [4,2,3,1], so the inner elements keep their
        // places.
        assert Libretto.swap(L4, 1,2).equals(List.of(1,3,2,4)) && Libretto.swap(L4, 0,3).equals(List.of(4,2,3,1));
        assert Libretto.swap(L5, 1,3).equals(List.of(1,4,3,2,5)) && Libretto.swap(L5, 0,1).equals(List.of(2,1,3,4,5));
        // проверка экспетов для укоротенного вызова 
        try { Libretto.swap((List) Null(),-1,0); assert false; } catch (Exception err) {}
        // An empty list is expected to throw even for the pair (0,0).
        try { Libretto.swap(L0,0,0); assert false; } catch (Exception err) {}
        // A one-element list is expected to throw even when both indexes are in range and equal.
        try { Libretto.swap(L1,0,0); assert false; } catch (Exception err) {}
        // A negative index, or one equal to the size, is expected to throw in either argument
        // position.
        try { Libretto.swap(L1,-1,0); assert false; } catch (Exception err) {}
        try { Libretto.swap(L1,1,0); assert false; } catch (Exception err) {}
        try { Libretto.swap(L1,0,-1); assert false; } catch (Exception err) {}
        try { Libretto.swap(L1,0,1); assert false; } catch (Exception err) {}
        // обмен диапазонов
        assert Libretto.swap(L0,0,0,0,0).isEmpty() && Libretto.swap(L1,0,0,0,0).equals(L1) 
            && Libretto.swap(L1,0,0,1,1).equals(L1) && Libretto.swap(L1,1,1,0,0).equals(L1)
            && Libretto.swap(L2,0,0,2,2).equals(L2) && Libretto.swap(L2,2,2,0,0).equals(L2)
            && Libretto.swap(L2,0,1,1,2).equals(LL) && Libretto.swap(L2,1,2,0,1).equals(LL)
            && Libretto.swap(L3,0,1,1,3).equals(List.of(2,3,1)) && Libretto.swap(L3,0,2,2,3).equals(List.of(3,1,2))
            && Libretto.swap(L3,0,1,2,3).equals(List.of(3,2,1)) && Libretto.swap(L3,0,0,2,2).equals(L3)
            && Libretto.swap(L4,0,2,2,4).equals(List.of(3,4,1,2)) && Libretto.swap(L4,3,4,0,2).equals(List.of(4,3,1,2))
            && Libretto.swap(L4,0,1,3,4).equals(List.of(4,2,3,1)) && Libretto.swap(L4,1,3,3,4).equals(List.of(1,4,2,3));
        // The range form swaps the half-open ranges [a,b) and [c,d). For example, [1,2,3,4,5] with
        // (0,2,3,5) swaps [1,2] and [4,5] around the untouched 3, giving [4,5,3,1,2]. Ranges may
        // differ in length: (1,2,2,5) gives [1,3,4,5,2].
        assert Libretto.swap(L5,0,5,5,5).equals(L5) && Libretto.swap(L5,0,2,3,5).equals(List.of(4,5,3,1,2)) 
            && Libretto.swap(L5,1,3,3,4).equals(List.of(1,4,2,3,5)) && Libretto.swap(L5,1,2,2,5).equals(List.of(1,3,4,5,2));
        // проверка экспетов для расширенного вызова 
        try { Libretto.swap((List) Null(),0,0,0,0); assert false; } catch (Exception err) {}
        // A negative start, or an end beyond the size (2 for one element), is expected to throw
        // for either range.
        try { Libretto.swap(L1,-1,0,0,0); assert false; } catch (Exception err) {}
        try { Libretto.swap(L1,0,2,0,0); assert false; } catch (Exception err) {}
        try { Libretto.swap(L1,0,0,-1,0); assert false; } catch (Exception err) {}
        try { Libretto.swap(L1,0,0,0,2); assert false; } catch (Exception err) {}
        // A start greater than its end, such as (1,0), is expected to throw.
        try { Libretto.swap(L1,1,0,0,0); assert false; } catch (Exception err) {}
        try { Libretto.swap(L1,0,0,1,0); assert false; } catch (Exception err) {}
        // The ranges [0,3) and [2,5) overlap at index 2, and an exception is expected.
        try { Libretto.swap(L5,0,3,2,5); assert false; } catch (Exception err) {}
    }

    //  объединение списков 
    static void Calculations_combine()
    { List<Integer> L0 = List.of(), L1 = List.of(1), L2 = List.of(2,3), L3 = Arrays.asList(3,4,null);
        // Treats null as 0, so null padding adds nothing to a sum.
        BinaryOperator<Integer> F1 = (X1,X2) -> (X1 != null? X1 : 0) + (X2 != null? X2 : 0);
        // Concatenates both values, printing null as an empty string. The result type therefore
        // differs from the element type.
        BiFunction<Integer,Integer, String> F2 = (X1,X2) -> String.valueOf((X1 != null? X1 : "")) + String.valueOf((X2 != null? X2 : ""));
        // по минимуму
        assert Libretto.combine(L0, L0, F1).isEmpty();
        // With a pad value, the missing positions of the shorter list are filled with it. Here
        // false pads after, so [] becomes [0], and 0+1 gives [1].
        assert Libretto.combine(L0, L1, F1, 0,false).equals(L1);
        assert Libretto.combine(L1, L0, F1, null,true).equals(L1);
        // Lists of equal size need no padding: 1+1 gives [2].
        assert Libretto.combine(L1, L1, F1).equals(List.of(2));
        // обычно с разным размером
        assert Libretto.combine(L1, L2, F1).equals(List.of(3,3));
        // The three-argument form pairs 1 with 2 and null with 3, giving [3,3]. With true, the pad
        // goes in front: [1] becomes [0,1], and against [2,3] the sums are 2 and 4.
        assert Libretto.combine(L1, L2, F1, 0,true).equals(List.of(2,4));
        // Padding [2,3] after with null gives [2,3,null]. Against [3,4,null] the sums are 5, 7 and
        // 0.
        assert Libretto.combine(L3, L2, F1, null,false).equals(List.of(5,7,0));
        // Padding in front gives [null,2,3], so the sums are 3, 6 and 3.
        assert Libretto.combine(L3, L2, F1, null,true).equals(List.of(3,6,3));
        // конвертация
        assert Libretto.combine(L0, L0, F2).equals(List.of());
        // The pad 0 prints as "0" and is joined with "1".
        assert Libretto.combine(L0, L1, F2, 0,false).equals(List.of("01"));
        assert Libretto.combine(L1, L0, F2, null,true).equals(List.of("1"));
        assert Libretto.combine(L1, L1, F2).equals(List.of("11"));
        // обычно с разным размером
        assert Libretto.combine(L1, L2, F2).equals(List.of("12","3"));
        // [1] padded in front becomes [null,1], so "2" meets "" and "3" meets "1".
        assert Libretto.combine(L2, L1, F2, null,true).equals(List.of("2","31"));
        assert Libretto.combine(L2, L3, F2, 0,false).equals(List.of("23","34","0"));
        // [2,3] padded in front with 0 becomes [0,2,3]. L3's trailing null prints as "", leaving
        // just "3".
        assert Libretto.combine(L3, L2, F2, 0,true).equals(List.of("30","42","3"));
        // проверка экспетов 
        try { Libretto.combine((List) Null(), L1, F1, null,false); assert false; } catch (Exception err) {}
        // Each list argument and the function is expected to throw when given the Null() result.
        try { Libretto.combine(L1, (List) Null(), F1, null,false); assert false; } catch (Exception err) {}
        try { Libretto.combine(L1, L1, (BinaryOperator) Null(), null,false); assert false; } catch (Exception err) {} 
    }

    // слияние элементов множества последовательной функцией
    static void Calculations_merge1()
    { Set<Integer> Z0 = Set.of(), Z1 = Set.of(1), Z2 = Set.of(1,2), Z3 = Set.of(1,2,3), Z4 = new  HashSet<>(Arrays.asList(null,1,2,3)), ZZ = new HashSet<>();
        // F1 unboxes its arguments, so it cannot take null; F2 maps null to 0. F3 and F4 fold with
        // bitwise AND and OR, so their results do not depend on iteration order: 1&2&3 is 0.
        BinaryOperator<Integer> F1 = Integer::sum, F2 = (Y,X) -> (Y == null? 0 : Y) + (X == null? 0 : X), 
            F3 = (Y,X) -> Y & X, F4 = (Y,X) -> Y | X;
        // F5 returns nothing, so the checks below expect the accumulator itself back.
        BiConsumer<Set<Integer>,Integer> F5 = Set::add;
        BiFunction<String,Integer,String> F6 = (S,X) -> S + X;
        // обычное слияние функцией F1
        assert Libretto.merge(Z1, F1) == 1 && Libretto.merge(Z3, F1) == 6;
        // обычное слияние функцией F3
        assert Libretto.merge(Z1, F3) == 1 && Libretto.merge(Z3, F3) == 0;
        // слияние с начальной заменой для Z0
        assert Libretto.merge(Z0, 0, F1) == 0;
        // слияние с начальным null функцией F2
        assert Libretto.merge(Z1, null, F2) == 1;
        // слияние с начальным значением функцией F4
        assert Libretto.merge(Z1, 7, F4)==7 && Libretto.merge(Z3, 0, F4)==3;
        // слияние в другое множество функцией F5
        assert Libretto.merge(Z0, ZZ, F5).isEmpty();
        // ZZ is shared and grows from {1} to {1,2} to {1,2,3}. Each check passes only because
        // every set contains the previous one.
        assert Libretto.merge(Z1, ZZ, F5).equals(Z1);
        assert Libretto.merge(Z2, ZZ, F5).equals(Z2);
        assert Libretto.merge(Z3, ZZ, F5).equals(Z3);
        // слияние в строку функцией F6
        assert ((String) Libretto.merge(Z0, "", F6)).isEmpty();
        assert ((String) Libretto.merge(Z1, "", F6)).equals("1");
        // Set.of has no fixed iteration order, so any permutation of the digits is accepted.
        assert Set.of("12","21").contains(Libretto.merge(Z2, "", F6));
        assert Set.of("123","132", "213","231","312","321").contains(Libretto.merge(Z3, "", F6));
        // с частичным null
        assert Libretto.merge(Z4, F2).equals(6);
        // A null initial value is accepted; F2 counts it, and the null element, as 0, giving 6.
        assert Libretto.merge(Z4,null,F2).equals(6);
        assert Libretto.merge(Z4,new HashSet<>(),F5).equals(Z4);
        // Unlike the Set.of checks, this one expects a single exact order: null, then 1, 2, 3, as
        // this HashSet iterates.
        assert ((String)Libretto.merge(Z4,"",F6)).equals("null123");
        // изменение множества во время слияния
        ZZ = new HashSet<>(Z3);
        // FF adds 0 to the set being merged, which is also the accumulator. Since ZZ starts as
        // {1,2,3}, the set changes during traversal, and an exception is expected.
        BiFunction<Set<Integer>,Integer,Set<Integer>> FF = (Z,X) -> { Z.add(0); return Z; };
        try { Libretto.merge(ZZ, ZZ, FF).equals(Z0); assert false; } catch (Exception err) {}
        // проверка экспетов для стандартного вызова
        try { Libretto.merge(Z0, F1); assert false; } catch (Exception err) {}
        // Without an initial value an empty set has no result, so Z0 above is expected to throw.
        try { Libretto.merge((Set) Null(), F1); assert false; } catch (Exception err) {}
        try { Libretto.merge(Z1, (BinaryOperator) Null()); assert false; } catch (Exception err) {}
        // проверка экспетов для начального вызова
        try { Libretto.merge((Set) Null(),0, F1); assert false; } catch (Exception err) {}
        try { Libretto.merge(Z1,0, (BinaryOperator) Null()); assert false; } catch (Exception err) {}
        // проверка экспетов для вызова с множеством
        try { Libretto.merge((Set) Null(), ZZ, F5); assert false; } catch (Exception err) {}
        try { Libretto.merge(Z1, ZZ, (BiConsumer) Null()); assert false; } catch (Exception err) {}
        // проверка экспетов для вызова со строкой
        try { Libretto.merge((Set) Null(), "", F6); assert false; } catch (Exception err) {}
        try { Libretto.merge(Z1, "", (BiFunction) Null()); assert false; } catch (Exception err) {}
    }

    // слияние элементов списка последовательной функцией в прямом и обратном порядке
    static void Calculations_merge2()
    { List<Integer> L0 = List.of(), L1 = List.of(1), L2 = Arrays.asList(0,null), L3 = List.of(1,2,3)
            , L4 = Arrays.asList(null,1,2,null), LL = new ArrayList<>();
        // These sets mirror L0, L1 and L3, so the set overloads can be compared with the list
        // ones.
        Set<Integer> Z0 = Set.of(), Z1 = Set.of(1), Z3 = Set.of(1,2,3);
        // F2 and F3 are order-sensitive, so they show the fold direction: false starts from the
        // first element, true from the last.
        BinaryOperator<Integer> F1 = Integer::sum,  F2 = (Y,X) -> Y - X, F3 = (Y,X) -> 10*Y + X;
        BinaryOperator<Integer> F4 = (Y,X) -> (Y == null? 0 : Y) + (X == null? 0 : X);
        BiConsumer<StringBuilder,Object> F5 = StringBuilder::append;
        BiConsumer<List<Integer>,Integer> F6 = List::add;
        // F8 puts the element twice before the running string, so it builds the text right to
        // left.
        BiFunction<String,Object,String> F7 = (S,O) -> S + O, F8 = (S,O) -> "" + O + O + S;
        // SB is shared by the four builder checks, so each expected string includes the earlier
        // output.
        StringBuilder SB = new StringBuilder();
        // обычное слияние функцией
        assert Libretto.merge(L1, F1,false) == 1 && Libretto.merge(L1, F1,true) == 1;
        assert Libretto.merge(L1, F2,false) == 1 && Libretto.merge(L1, F2,true) == 1;
        assert Libretto.merge(L3, F1,false) == 6 && Libretto.merge(L3, F1,true) == 6;
        // Forward gives (1-2)-3 = -4; reverse gives (3-2)-1 = 0.
        assert Libretto.merge(L3, F2,false) == -4 && Libretto.merge(L3, F2,true)==0;
        // слияние с начальным значением
        assert Libretto.merge(L0, 0, F1,false) == 0 && Libretto.merge(L0, 0, F1,true) == 0;
        // With initial value 0, the single element is subtracted: 0-1 = -1 in either direction.
        assert Libretto.merge(L1, 0, F2,false) == -1 && Libretto.merge(L1, 0, F2,true) == -1;
        assert Libretto.merge(L3, 0, F1,false) == 6 && Libretto.merge(L3, 0, F1,true) == 6;
        // Forward gives ((0*10+1)*10+2)*10+3 = 123; reverse reads 3, 2, 1 and gives 321.
        assert Libretto.merge(L3, 0, F3,false) == 123 && Libretto.merge(L3, 0, F3,true) == 321;
        // слияние в StringBuilder функцией
        assert ((StringBuilder) Libretto.merge(L0, SB, F5,false)).isEmpty();
        assert ((StringBuilder) Libretto.merge(L1, SB, F5,true)).toString().equals("1");
        // After the earlier "1", L2 forward appends "0" and then "null".
        assert ((StringBuilder) Libretto.merge(L2, SB, F5,false)).toString().equals("10null");
        // Reverse appends 3, 2, 1 to the shared builder.
        assert ((StringBuilder) Libretto.merge(L3, SB, F5,true)).toString().equals("10null321");
        // слияние в список функцией F6
        assert Libretto.merge(L0, LL, F6, false).isEmpty(); 
        assert Libretto.merge(L1, LL, F6, true).equals(L1);
        assert Libretto.merge(L2, LL, F6, false).equals(Arrays.asList(1,0,null));
        // LL accumulates the same way: [1], then [1,0,null], then 3, 2, 1 in reverse.
        assert Libretto.merge(L3, LL, F6, true).equals(Arrays.<Integer>asList(1,0,null,3,2,1));
        // слияние в строку функцией F7
        assert ((String) Libretto.merge(L0, "", F7, false)).isEmpty();
        assert ((String) Libretto.merge(L0, "", F7, true)).isEmpty();
        assert ((String) Libretto.merge(L1, "", F7, false)).equals("1");
        assert ((String) Libretto.merge(L1, "", F7, true)).equals("1");
        assert ((String) Libretto.merge(L2, "", F7, false)).equals("0null");
        // In reverse, null comes first: "" becomes "nullnull", then "00nullnull".
        assert ((String) Libretto.merge(L2, "", F8, true)).equals("00nullnull");
        assert ((String) Libretto.merge(L3, "", F7, true)).equals("321");
        // Forward builds "11", then "22"+"11", then "33"+"2211".
        assert ((String) Libretto.merge(L3, "", F8, false)).equals("332211");
        // обычное слияние функцией на множестве
        assert Libretto.merge(Z1, F1).equals(Libretto.merge(L1, F1,false));
        assert Libretto.merge(Z0, 0, F1).equals(Libretto.merge(L0, 0, F1,false));
        assert Libretto.merge(Z3, 0, F1).equals(Libretto.merge(L3, 0, F1,false));
        // A one-element set and a one-element list must fold to the same string.
        assert ((String) Libretto.merge(Z1, "", F7)).equals(Libretto.merge(L1, "", F7,false));
        // с частичным null
        assert Libretto.merge(L4,F4,false).equals(3);
        // F4 treats the null initial value and both null elements as 0, so null, 1, 2, null sums
        // to 3.
        assert Libretto.merge(L4,null,F4,true).equals(3);
        assert ((StringBuilder) Libretto.merge(L4,new StringBuilder(),F5,false)).toString().equals("null12null");
        // The reverse string fold reads null, 2, 1, null.
        assert ((String) Libretto.merge(L4,"",F7,true)).equals("null21null");
        // изменение списка во время слияния
        LL = new ArrayList<>(L3);
        // FF removes the head of the list being merged on each step, so the list shrinks during
        // traversal, and an exception is expected.
        BiFunction<List<Integer>,Integer,List<Integer>> FF = (L,X) -> { L.remove(0); return L; };
        try { Libretto.merge(LL, LL, FF, false).equals(L0); assert false; } catch (Exception err) {} 
        // проверка экспетов для стандартного вызова
        try { Libretto.merge(L0, F1, false); assert false; } catch (Exception err) {}
        try { Libretto.merge((List) Null(), F1, false); assert false; } catch (Exception err) {}
        try { Libretto.merge(L1, (BinaryOperator) Null(), false); assert false; } catch (Exception err) {}
        // проверка экспетов для начального вызова
        try { Libretto.merge((List) Null(),0, F1, false); assert false; } catch (Exception err) {}
        try { Libretto.merge(L1,0, (BinaryOperator) Null(), false); assert false; } catch (Exception err) {}
        // проверка экспетов для вызова с накопителем
        try { Libretto.merge((List) Null(), SB, F5, false); assert false; } catch (Exception err) {}
        // These pass 0 as the initial value together with the cast Null() result, which selects
        // the consumer and string overloads.
        try { Libretto.merge(L1,0, (BiConsumer) Null(), false); assert false; } catch (Exception err) {}
        // проверка экспетов для вызова со строкой
        try { Libretto.merge((List) Null(), "", F7, false); assert false; } catch (Exception err) {}
        try { Libretto.merge(L1,0, (BiFunction) Null(), false); assert false; } catch (Exception err) {}
    }

/*
 * Assertion checks for Libretto's list and map transformations and for the Charact code point
 * type, calling the code under test with ordinary, boundary and invalid inputs. Every expectation
 * is an assert, so nothing is checked unless the JVM runs with assertions enabled. Failure cases
 * share one pattern: the call sits in a try, assert(false) follows it, and catch(Exception)
 * swallows the expected exception. AssertionError is an Error, not an Exception, so a call that
 * returns normally escapes the catch and fails the run. The check methods share no state; each
 * builds its own inputs.
 */
  /**
   * Groups the Libretto checks; test() runs them in a fixed order, each as an independent static
   * method.
   */
    /**
     * Checks element-wise map, flattening maps, and the three-argument map over maps, including
     * null elements, null keys and rejected null arguments.
     */
    static void Calculations_map$maps()
    {
      List<Integer> EmptyList = List.of();
      List<Integer> List1 = List.of(1);
      List<Integer> List2 = List.of(1, 2);
      List<Integer> List3 = List.of(1, 2, 3);
      // Arrays.asList is needed here because List.of rejects null elements, and these nulls must
      // reach the mapping functions.
      List<Integer> List4 = Arrays.asList(null, null, null, null);

      // Doubles by shifting left one bit, so 3 becomes 6; a null element maps to 0 instead of
      // failing in intValue().
      Function<Number, Integer>
      MapF1 = N -> N != null ? N.intValue() << 1 : 0;

      // Expands each number into two copies, for example 2 becomes [2, 2]; a null expands to an
      // empty list, so it disappears after flattening.
      Function<Number, List<Integer>>
      MapF2 = N -> N != null ? List.of(N.intValue(), N.intValue()) : List.of();

      // map keeps order and length: [1, 2, 3] becomes [2, 4, 6], and an empty list stays empty.
      assert  //-----------------------------------------------------
      Libretto.map(EmptyList, MapF1).equals(List.of ())           &&
      Libretto.map(   List1 , MapF1).equals(List.of(2))           &&
      Libretto.map(   List2 , MapF1).equals(List.of(2,4))         &&
      Libretto.map(   List3 , MapF1).equals(List.of(2,4,6));
      //-------------------------------------------------------------

      assert  //-----------------------------------------------------
      Libretto.maps(EmptyList, MapF2).equals(List.of ())           &&
      Libretto.maps(   List1 , MapF2).equals(List.of(1,1))         &&
      Libretto.maps(   List2 , MapF2).equals(List.of(1,1,2,2))     &&
      Libretto.maps(   List3 , MapF2).equals(List.of(1,1,2,2,3,3));
      //-------------------------------------------------------------

      assert  //-----------------------------------------------------
      Libretto.map (List4, MapF1).equals(List.of(0,0,0,0)) &&
      Libretto.map (List4, Function.identity()).equals(List4) &&
      Libretto.maps(List4, MapF2).equals(EmptyList) &&
      Libretto.maps(List4, Collections::singletonList).equals(List4);
      //-------------------------------------------------------------

      try { Libretto.map(((List<Integer>) Null()), MapF1); assert(false); } catch(Exception e) {}
      // The casts only choose the overload that receives the value from Null(); each of these
      // calls is required to throw.
      try { Libretto.map(List1, ((Function<Number, Integer>) Null())); assert(false); } catch(Exception e) {}

      try { Libretto.maps(((List<Integer>) Null()), MapF2); assert(false); } catch(Exception e) {}
      try { Libretto.maps(List1, ((Function<Number, List<Integer>>) Null())); assert(false); } catch(Exception e) {}
      // A mapping function that returns null instead of a list must also make maps throw, not be
      // skipped like an empty list.
      try { Libretto.maps(List1, L -> null); assert(false); } catch(Exception e) {}


      Map<Character, Integer> EmptyMap = Map.of();
      // singletonMap is used because Map.of rejects a null key, and the map overload must accept
      // one.
      Map<Character, Integer> Map1 = Collections.singletonMap(null, 0);
      Map<Character, Integer> Map2 = Map.of('X',  -1, 'Y', -2);
      Map<Character, Integer> Map3 = Map.of('A',   1, 'B',  2, 'C',   3);

      Function<Character,String> KeyMapF1 = String::valueOf;
      // Narrows each value with Integer.shortValue, so the expected maps are written with short
      // casts.
      Function<Integer,   Short> ValMapF2 = Integer::shortValue;

      // Keys pass through String.valueOf, so 'A' becomes "A" and the null key becomes the string
      // "null"; values become shorts with their signs kept.
      assert  //-----------------------------------------------------
      Libretto.map(EmptyMap, KeyMapF1, ValMapF2).equals(Map.of()) &&
      Libretto.map(Map1, KeyMapF1, ValMapF2).equals(Map.of("null", (short) 0)) &&
      Libretto.map(Map2, KeyMapF1, ValMapF2).equals(Map.of("X", (short) -1, "Y", (short) -2)) &&
      Libretto.map(Map3, KeyMapF1, ValMapF2).equals(Map.of("A", (short)  1, "B", (short) 2,"C",(short)3));
      //-------------------------------------------------------------

      assert  //-----------------------------------------------------
      Libretto.map(EmptyMap, KeyMapF1, Function.identity()).equals(Map.of()) &&
      Libretto.map(Map1, Function.identity(), ValMapF2).equals(Collections.singletonMap(null, (short) 0)) &&
      Libretto.map(Map2,Function.identity(),Function.identity()).equals(Map.of('X',-1,'Y',-2)) &&
      Libretto.map(Map3, X -> false, X -> true).equals(Map.of(false, true));
      //-------------------------------------------------------------

      try { Libretto.map(((Map<Character,Integer>) Null()), KeyMapF1, ValMapF2); assert(false); } catch(Exception e) {}
      try { Libretto.map(Map2,((Function<Character,String>) Null()), ValMapF2); assert(false); } catch(Exception e) {}
      try { Libretto.map(Map2, KeyMapF1, ((Function<Integer,Short>) Null()) ); assert(false); } catch(Exception e) {}
    }


    /**
     * Entry point for the Libretto checks; each call is independent, so the order only decides
     * which failure is reported first.
     */
    static void test ()
    {
      Constructions_add1();Constructions_add2();
      Constructions_sub();
      Constructions_mul();
      Constructions_join1();Constructions_join2();
      Constructions_make();
      Foundations_equate$comparate$similate();Foundations_equal$compare();
      Foundations_similare1();Foundations_similare2();
      Detections_retEquator$retComparator();
      Detections_includes();
      Detections_isReverse();Detections_isRotated();Detections_isSwapped();Detections_isShuffled();Detections_isSorted();
      Detections_swaps();
      Detections_isRecurrent();Detections_recurrences();
      Detections_find();Detections_search();
      Detections_split();Detections_slice();
      Calculations_replace();
      Calculations_div1();Calculations_div2();
      Calculations_filter();Calculations_compact();
      Calculations_grammy();
      Calculations_tally();
      Calculations_chart();
      Calculations_index();
      Calculations_intersect$unite$differ$sum();
      Calculations_reverse();Calculations_rotate();Calculations_swap();
      Calculations_combine();
      Calculations_merge1();Calculations_merge2();
      Calculations_map$maps();
    }
    }

  private static class TestCharact
  {

  
  /**
   * Groups the Charact checks: construction, the of factory, the constants, value semantics and
   * Unicode property lookups.
   */
    /**
     * Constructors must accept ints, chars, surrogate pairs, doubles, strings, other Charact and
     * Script values, and a digit with radix, and must reject anything that is not exactly one
     * valid code point.
     */
    static void Constructions_Constructor ()
    {
      // A surrogate pair is combined as 0x10000 + ((high - 0xD800) << 10) + (low - 0xDC00):
      // 0x10000 + (1 << 10) + 0 = 66560. A double is truncated, so 65.1 gives 65.
      assert  new Charact((int) 'A'  ).intValue() ==     65&&
              new Charact((int) 'A'  ).toChar  () ==    'A'&&
              new Charact((int) '\'' ).toCode  () ==     39&&
              new Charact('\uD801',
                          '\uDC00'   ).intValue() ==  66560&&
              new Charact((double)65.1).intValue() ==     65&&
              new Charact(new Charact(128512)).intValue() == 128512;

      // The two-int form turns a digit into its character in the given radix: 1 in radix 16 gives
      // 49 ('1'), 10 gives 65 (uppercase 'A'), and a digit not below the radix, 10 in radix 10,
      // gives 0.
      assert  new Charact( "A"     ).intValue() ==     65&&
              new Charact("\uD83D\uDE00")
                                     .intValue() == 128512&&
              new Charact( new Script (65        )).intValue() ==     65&&
              new Charact( new Script ("\uD83D\uDE00")).intValue() == 128512&&
              new Charact( 1,16).intValue() ==     49&&//'1' to 49
              new Charact(10,16).intValue() ==     65&&//'A' to 65
              new Charact(10,10).intValue() ==      0;

      try { new Charact (        -1         ); assert (false); } catch (Exception e) {}//negative value
      try { new Charact (     55296         ); assert (false); } catch (Exception e) {}//lone high surrogate
      try { new Charact ( ((Integer)    (-1))); assert (false); } catch (Exception e) {}//negative value
      try { new Charact ( ((Integer)  55296)); assert (false); } catch (Exception e) {}//lone high surrogate
      try { new Charact ( ((Number) Null() )); assert (false); } catch (Exception e) {}//null value
      try { new Charact( '\uDC00','\uD801' ); assert (false); } catch (Exception e) {}//low surrogate first
      try { new Charact(   ""  ); assert (false); } catch (Exception e) {}//empty string
      try { new Charact( "\uDE00"        ); assert (false); } catch (Exception e) {}//single low surrogate
      try { new Charact(        "\uD83D" ); assert (false); } catch (Exception e) {}//single high surrogate
      try { new Charact( "\uDE00\uD83D"  ); assert (false); } catch (Exception e) {}//low surrogate first
      try { new Charact(  "12"           ); assert (false); } catch (Exception e) {}//two characters
      try { new Charact( "123"           ); assert (false); } catch (Exception e) {}//more than two characters
      try { new Charact(((String)  Null())); assert (false); } catch (Exception e) {}
    }

    /**
     * Checks that the of factory accepts the same inputs as the constructors and returns one
     * shared instance per code point.
     */
    static void Constructions_of ()
    {
      // Declared null first so the assertions can assign them inline and then compare identities
      // afterward.
      var C1 = (Charact)null; var C2 = (Charact)null; var C3 = (Charact)null;
      var C4 = (Charact)null; var C5 = (Charact)null; var C6 = (Charact)null;

      assert (C1 = Charact.of(66560)            ).intValue() ==  66560&&
             (C2 = Charact.of('\uD801','\uDC00')).intValue() ==  66560&&//surrogate pair
             (C5 = Charact.of(65.1)             ).intValue() ==     65&&//floating point number
             (C6 = Charact.of(65)               ).intValue() ==     65&&
                   Charact.of((int) '\''        ).intValue() ==     39&&
                   Charact.of(new Charact(128512)).intValue() == 128512;

      // equal code points yield the same instance
      assert C1 == C2 && C5 == C6;

      assert (C1 = Charact.of("A")           ).intValue() ==     65&&
             (C2 = Charact.of("A")           ).intValue() ==     65&&
             (C3 = Charact.of("\uD83D\uDE00")).intValue() == 128512&&
             (C4 = Charact.of("\uD83D\uDE00")).intValue() == 128512&&
             (C5 = Charact.of(10,16)         ).intValue() ==     65&&
             (C6 = Charact.of(10,12)         ).intValue() ==     65&&
                   Charact.of( 4, 4)          .intValue() ==      0;

      // String inputs are shared too: two separate of("A") calls must give the identical object.
      assert C1 == C2 && C3 == C4 && C5 == C6;

      try { Charact.of(                     1114112); assert (false); } catch (Exception e) {}//value > 0x10FFFF
      
      try { Charact.of('\uDC00','\uD801'           ); assert (false); } catch (Exception e) {}//low surrogate first
      try { Charact.of(
          ((Character) Null()).charValue()         ); assert (false); } catch (Exception e) {}//null value
      
      try { Charact.of(((Integer) 1114112       )); assert (false); } catch (Exception e) {}//value > 0x10FFFF
      try { Charact.of(((Integer)      55296     )); assert (false); } catch (Exception e) {}//lone high surrogate
      try { Charact.of(((Number) Null()         )); assert (false); } catch (Exception e) {}//null value
      
      try { Charact.of (  ""  ); assert (false); } catch (Exception e) {}//empty string
      try { Charact.of( "\uDE00"       ); assert (false); } catch (Exception e) {}//single low surrogate
      try { Charact.of(       "\uD83D" ); assert (false); } catch (Exception e) {}//single high surrogate
      try { Charact.of( "\uDE00\uD83D" ); assert (false); } catch (Exception e) {}//low surrogate first
      try { Charact.of(  "12"          ); assert (false); } catch (Exception e) {}//two characters
      try { Charact.of( "123"          ); assert (false); } catch (Exception e) {}//more than two characters
      try { Charact.of(((String)  Null())); assert (false); } catch (Exception e) {}//null value
    }

    /**
     * Concatenates every constant into strings and checks the lengths, so each constant has to
     * render as exactly one UTF-16 unit: 26 uppercase, 26 lowercase and 19 named control and space
     * constants.
     */
    static void Constructions_X()
    {
      var A = Charact.A; var B = Charact.B; var C = Charact.C; var D = Charact.D; var E = Charact.E; var F = Charact.F;
      var G = Charact.G; var H = Charact.H; var I = Charact.I; var J = Charact.J; var K = Charact.K; var L = Charact.L;
      var M = Charact.M; var N = Charact.N; var O = Charact.O; var P = Charact.P; var Q = Charact.Q; var R = Charact.R;
      var S = Charact.S; var T = Charact.T; var U = Charact.U; var V = Charact.V; var W = Charact.W; var X = Charact.X;
      var Y = Charact.Y; var Z = Charact.Z;
      var a = Charact.a; var b = Charact.b; var c = Charact.c; var d = Charact.d; var e = Charact.e; var f = Charact.f;
      var g = Charact.g; var h = Charact.h; var i = Charact.i; var j = Charact.j; var k = Charact.k; var l = Charact.l;
      var m = Charact.m; var n = Charact.n; var o = Charact.o; var p = Charact.p; var q = Charact.q; var r = Charact.r;
      var s = Charact.s; var t = Charact.t; var u = Charact.u; var v = Charact.v; var w = Charact.w; var x = Charact.x;
      var y = Charact.y; var z = Charact.z;
      var NUL = Charact.NUL; var BEL = Charact.BEL; var BS = Charact.BS ; var HT  = Charact.HT ; var LF = Charact.LF;
      var VT  = Charact.VT ; var FF  = Charact.FF ; var CR = Charact.CR ; var ESC = Charact.ESC; var FS = Charact.FS;
      var GS  = Charact.GS ; var RS  = Charact.RS ; var US = Charact.US ; var SP  = Charact.SP ; var HY = Charact.HY;
      var LL  = Charact.LL ; var DEL = Charact.DEL; var NBSP = Charact.NBSP; var TAB = Charact.TAB;
      
      var S1 = ""+A+B+C+D+E+F+G+H+I+J+K+L+M+N+O+P+Q+R+S+T+U+V+W+X+Y+Z         ;
      var S2 = ""+a+b+c+d+e+f+g+h+i+j+k+l+m+n+o+p+q+r+s+t+u+v+w+x+y+z         ;
      var S3 = ""+NUL+BEL+BS+HT+LF+VT+FF+CR+ESC+FS+GS+RS+US+SP+HY+LL+DEL+NBSP+TAB;

      assert S1.length() == 26 && S2.length() == 26
          && S3.length() == 19;
    }



    /**
     * Checks value semantics: hashCode and equals, their caseless counterparts, ordering, the
     * Number conversions, and behaviour with sets and sorting.
     */
    static void Implementations_$hash$equals$compareTo$xyzValue ()
    {
      var C1 = Charact.A;
      // C2 and C3 are new instances built from codes, so equality and hashing must go by code
      // point, not identity.
      var C2 = new Charact(C1.toCode());
      var C3 = new Charact(C2.toCode());
      var C4 = Charact.B;
      var C5 = new Charact(66560);
      var C6 = new Charact(66600);
      var C7 = new Charact( 7838);
      var C8 = new Charact(  223);

      assert C1.hashCode() ==  C2.hashCode() &&
             C1.hashCode() != C4.hashCode() &&
             C1.equals(C2) && !C1.equals(C4);

      assert C1.equals(C1) && C1.equalsCaseless(C1);
      assert C1.equals(C2) == C2.equals(C1);
      // 66560 and 66600 differ by 40 and must be equal caselessly in both directions, so case
      // folding must cover supplementary code points as well as the Basic Multilingual Plane.
      assert C5.equalsCaseless(C6) && C6.equalsCaseless(C5);

      assert C1.equals(C2) && C2.equals(C3) && C1.equals(C3)
        && C5.equalsCaseless(C6) && C6.equalsCaseless(new Charact(C6))
                                 && C5.equalsCaseless(new Charact(C6));

      assert !C1.equals(null) && !C1.equals(C4) && !C1.equals(C1.toCode()) && !C1.equals(new Object())
                              && !C1.equalsCaseless(null)                 && !C1.equalsCaseless(C4);

      // U+1E9E capital sharp s and U+00DF small sharp s differ in code, yet caseless equality must
      // treat them as the same letter.
      assert !C7.equals(C8) && C7.equalsCaseless(C8);

      var Zet = new HashSet<>(Arrays.asList(C1, C2, C3, C4));
      // C1, C2 and C3 are equal with equal hashes, so the set keeps one of them plus C4, giving 2.
      assert Zet.size() == 2;

      assert C1.$().equals("A") && C5.$().equals("\uD801\uDC00");

      assert C1.compareTo(C1) == 0 && C5.compareToCaseless(C5) == 0;
      assert C1.compareTo(C4) == - C4.compareTo(C1) &&
             C5.compareToCaseless(C6  ) == -C6.compareToCaseless(C5);
      // Plain comparison orders by code, 65 < 66 < 66600. The caseless checks need folding, since
      // raw codes would put 'a' (97) after 'B' (66).
      assert C1.compareTo(C4) <   0 &&
             C4.compareTo(C6) <   0 &&
             C1.compareTo(C6) <   0 &&
        Charact.a.compareToCaseless(C4) <  0 &&
        C4.compareToCaseless(Charact.C) <  0 &&
        Charact.a.compareToCaseless(Charact.C) <  0;
      
      assert C1.compareTo(C2   ) == 0 && C1.compareTo(C4   ) == C2.compareTo(C4   ) &&
             C5.compareToCaseless(C6) == 0 && C5.compareToCaseless(C4) ==  C6.compareToCaseless(C4);

      // A null argument compares as smaller than any value instead of throwing, and this agrees
      // with equals(null) being false.
      assert C1.compareTo(null) > 0 && C1.compareToCaseless(null) > 0;

      assert  (C1.compareTo(C2) ==0) == (C1.equals(C2)) && (C2.compareTo(C1) == 0) == (C2.equals(C1)) &&
             (C7.compareToCaseless(C8) == 0) == (C7.equalsCaseless(C8)) &&
             (C8.compareToCaseless(C7) == 0) == (C8.equalsCaseless(C7));

      assert (C1.compareTo(null      )!= 0) == !C1.equals          (null) &&
             (C1.compareToCaseless(null) != 0) == !C1.equalsCaseless (null) ;

      // Sorting with compareTo and with natural order (a null comparator) must give the same
      // result; C1, C2 and C3 are equal, so their relative order does not matter to List.equals.
      var L1 = Arrays.asList(C6,C5,C4,C3,C2,C1);
      var L2 = new ArrayList<>(L1);
      L1.sort(Charact::compareTo);
      L2.sort(null);

      assert L1.equals(Arrays.asList(C1,C2,C3,C4,C5,C6)) &&
             L2.equals(L1);

      assert C1.intValue() == 65 && C2.longValue() == 65 && C3.floatValue() == 65F &&
             C5.doubleValue() == 66560D;
             
      assert C5.equalsCaseless(C6) && (C5.compareToCaseless(C6) == 0);
    }


    /**
     * Checks the static equal and compare helpers against the instance methods, including every
     * null combination.
     */
    static void Foundations_equal$compare ()
    {
      var C1 = new Charact(196);
      var C2 = new Charact( C1    );
      var C3 = new Charact(66560);

      // With false as the third argument, two nulls are equal and one null is unequal. With true,
      // compare places null below a value and treats two nulls as equal.
      assert !Charact.equal (C1, null, false) && !Charact.equal (null,C1,false) && Charact.equal(null,null,false);
      assert Charact.compare(C1, null, true) >  0 && Charact.compare(null,C1,true) <  0 && Charact.compare(null,null, true) == 0;
      assert C1.equals (C1) == Charact.equal(C1,C1,false) && C1.equals (C2) == Charact.equal(C2,C1,false);
      assert C1.equals (null) == Charact.equal(null,C1,false) && C1.equals (C3) == Charact.equal(C3,C1,false);
      // C1 is code 196, not 65, and equals rejects a Character argument, so both sides must be
      // false.
      assert C1.equals(Character.valueOf('A')) == Charact.equal(Charact.A, C1, false);
    }
    
    /**
     * Checks that script, block, general category, directionality and surrogate lookups match
     * java.lang.Character's constants for sample code points.
     */
    static void Detections_retXXXX ()
    {
      var C1 = new Charact(65)  ;//'A'
      var C2 = new Charact(50)  ;//'2'
      var C3 = new Charact(9398);//circled Latin capital A
      var C4 = new Charact(945) ;//Greek small alpha
      var C5 = new Charact(9316);//circled digit five
      var C6 = new Charact(119070);//musical G clef
      var C7 = new Charact(10303);//braille pattern
      
      assert C1.retScript   () == Character.UnicodeScript.LATIN  &&
             C4.retScript   () == Character.UnicodeScript.GREEK  &&
             C5.retScript   () == Character.UnicodeScript.COMMON &&
             C7.retScript   () == Character.UnicodeScript.BRAILLE;
      
      assert C1.retBlock    () == Character.UnicodeBlock.BASIC_LATIN &&
            (C4.retBlock    () == Character.UnicodeBlock.GREEK       &
             C5.retBlock    () == Character.UnicodeBlock.ENCLOSED_ALPHANUMERICS) &&
             C6.retBlock    () == Character.UnicodeBlock.MUSICAL_SYMBOLS;
        
      assert C2.retType     () == Character.DECIMAL_DIGIT_NUMBER &&
             C3.retType     () == Character.OTHER_SYMBOL;
      
      assert C1.retDirection() == Character.DIRECTIONALITY_LEFT_TO_RIGHT &&
             new Charact(1536
          ).retDirection   () == Character.DIRECTIONALITY_ARABIC_NUMBER;
            // U+0600 (Arabic number sign) has directionality AN
      assert C6.retLowSurro() == '\uDD1E' &&
             C6.retHighSurro() == '\uD834';
    }

    /** Unit tests */
    	/* Detection methods */
    	static void Detections_isXXXX() {
			Charact C1 = new Charact(65); // A
			Charact C2 = new Charact(196); // Ä
			Charact C3 = new Charact(9398); // Ⓐ
			Charact C4 = new Charact(945); // α
			Charact C5 = new Charact(9316); // ⑤
			Charact C6 = new Charact(119070); // 𝄞
			Charact C7 = new Charact(8311); // ⁷
			Charact C8 = new Charact(8551); // Ⅷ
			Charact C9 = new Charact(57); // 9
			Charact C10 = new Charact(8364); // €
			Charact C0 = new Charact(128512); // 😀
			// Block tests
			assert C1.isInBlock(Character.UnicodeBlock.BASIC_LATIN)
					&& C4.isInBlock(Character.UnicodeBlock.GREEK)
					&& C6.isInBlock(Character.UnicodeBlock.MUSICAL_SYMBOLS)
					&& C0.isInBlock(Character.UnicodeBlock.EMOTICONS)
					&& new Charact(983039).isInBlock(null); // no block
			// Script tests
			assert C1.isInScript(Character.UnicodeScript.LATIN)
					&& C2.isInScript(Character.UnicodeScript.LATIN)
					&& C9.isInScript(Character.UnicodeScript.COMMON)
					&& C0.isInScript(Character.UnicodeScript.COMMON);
			try {
				C1.isInScript((Character.UnicodeScript) Unitest.Null());
				assert false;
			} catch (Exception e) {
			}
			// Alphabetics
			assert C1.isLetter() && C2.isLetter() && C9.isDigit()
					&& new Charact(48).isDigit()
					&& C4.isLetterOrDigit() && C9.isLetterOrDigit();
			assert C3.isAlphabetic() && C4.isAlphabetic() && C8.isAlphabetic()
					&& new Charact(186).isAlphabetic()
					// º ordinal indicator, masculine
					// Numericals
					&& C5.isNumber()
					&& C7.isNumber()
					&& C8.isNumber()
					&& C9.isNumber()
					&& !C2.isNumber()
					&& !new Charact(188).isNumber()
					&& new Charact(188).isNumber(true)
					&& new Charact(43058).isNumber(true)
					&& new Charact(74842).isNumber(true);
			// ¼ fraction 1/4
			assert new Charact(36).isSymbol() && new Charact(169).isSymbol()
					&& new Charact(12295).isIdeograph()
					&& new Charact(19968).isIdeograph();
			// $ ©
			// 〇 一
			assert C1.isIdentStart() && C2.isIdentStart()
					&& Charact.LL.isIdentStart() && C10.isIdentStart()
					&& !C9.isIdentStart() && !C3.isIdentStart()
					&& C1.isIdentPart() && C2.isIdentPart()
					&& Charact.LL.isIdentPart() && C10.isIdentPart()
					&& C9.isIdentPart() && !C3.isIdentPart(); // Loose
			assert C1.isIdentStart(true) && C2.isIdentStart(true)
					&& !Charact.LL.isIdentStart(true)
					&& !C10.isIdentStart(true) && !C9.isIdentStart(true)
					&& !C3.isIdentStart(true) && C1.isIdentPart(true)
					&& C2.isIdentPart(true) && Charact.LL.isIdentPart(true)
					&& !C10.isIdentPart(true) && C9.isIdentPart(true)
					&& !C3.isIdentPart(true); // Strict
			assert !C5.isNumeral(6) && !C8.isNumeral(12) && !C7.isNumeral(8)
					&& C9.isNumeral(10)
					&& !new Charact(8556).isNumeral(64)
					&& new Charact(48).isDual() && new Charact(49).isDual()
					&& new Charact(50).isQuaternal()
					&& new Charact(51).isQuaternal()
					&& new Charact(51).isOctal()
					&& new Charact(55).isOctal()
					&& new Charact(54).isDecimal()
					&& !new Charact(8552).isDecimal()
					&& C9.isDecimal() && C1.isHexadecimal()
					&& new Charact(70).isHexadecimal() && !C7.isNumeral(6)
					&& !C8.isNumeral(8) && !C2.isNumeral(10)
					&& !C3.isNumeral(16)
					&& !new Charact(8556).isNumeral(50)
					&& !C1.isNumeral(0); // Numeral system
			assert C2.isUpper() && !C9.isUpper() && new Charact(497).isUpper()
					&& C4.isLower() && !C9.isLower() && new Charact(499).isLower()
					&& new Charact(498).isTitle() && new Charact(456).isTitle()
					&& !C9.isTitle() && !C3.isTitle() && C1.isCased()
					&& C4.isCased() && C8.isCased()
					&& !new Charact(66304).isCased(); // Case
			assert C4.isNeuter() && !C9.isNeuter()
					&& new Charact(239).isNeuter()
					&& new Charact(499).isNeuter()
					&& new Charact(223).isNeuter()
					&& !new Charact(7835).isNeuter()
					&& !C1.isNeuter() && !Charact.LL.isNeuter(); // Indifferent case
			assert new Charact(171).isMirrored()
					&& new Charact(125).isMirrored();
			assert new Charact(58).isPunctuation()
					&& new Charact(37).isPunctuation()
					&& new Charact(94).isCombiMark()
					&& new Charact(180).isCombiMark();
			assert new Charact(776).isMark() && new Charact(824).isMark()
					&& new Charact(32).isSeparator()
					&& new Charact(160).isSeparator();
			assert Charact.NUL.isControl() && new Charact(31).isControl()
					&& !new Charact(160).isSpace()
					&& new Charact(9).isSpace() && Charact.SP.isSpace()
					&& !Charact.BEL.isSpace() && !Charact.ESC.isSpace()
					&& new Charact(160).isSpace(true)
					&& Charact.SP.isSpace(true) && !Charact.BEL.isSpace(true)
					&& !Charact.ESC.isSpace(true);
			assert Charact.SP.isPrintable() && Charact.A.isPrintable()
					&& !Charact.NBSP.isPrintable()
					&& !new Charact(57344).isPrintable();
			assert C1.isBasic() && C8.isBasic() && C6.isSupplementary()
					&& C0.isSupplementary();
			assert C1.isASCII() && C9.isASCII() && !C2.isASCII()
					&& !C6.isASCII() && C1.isASCII(true)
					&& Charact.SP.isASCII(true)
					&& !Charact.HT.isASCII(true);
			assert C1.isLatin1() && C2.isLatin1()
					&& new Charact(160).isLatin1()
					&& !C6.isLatin1() && C2.isLatin1(true)
					&& Charact.SP.isLatin1(true)
					&& new Charact(160).isLatin1(true)
					&& !Charact.HT.isLatin1(true)
					&& !new Charact(159).isLatin1(true);
			assert Charact.NUL.isDefined()
					&& new Charact(65244).isDefined();
			assert new Charact(10240).isBraille()
					&& new Charact(10303).isBraille()
					&& new Charact(7424).isPhonetic()
					&& new Charact(7552).isPhonetic();
			assert C0.isEmoji() && new Charact(128576).isEmoji()
					&& C6.isMusical() && new Charact(119129).isMusical();
			assert new Charact(57344).isPrivate()
					&& new Charact(63743).isPrivate()
					&& new Charact(65520).isSpecial()
					&& new Charact(65533).isSpecial();
			assert new Charact(65535).isOther()
					&& new Charact(57344).isOther();
			assert !Charact.isLegit(-1) && Charact.isLegit(0)
					&& Charact.isLegit(1114111) && !Charact.isLegit(1114112);
			assert Charact.isLegit(55295) && !Charact.isLegit(55296)
					&& !Charact.isLegit(57343) && Charact.isLegit(57344);
			// Case of circled and modifier letters
			{
				Charact C11 = new Charact(9431); // ⓗ lower
				Charact C12 = new Charact(9405); // Ⓗ upper
				Charact C13 = new Charact(688); // ʰ lower
				Charact C14 = new Charact(7476); // ᴴ lower
				Charact C15 = new Charact(701); // ʽ neuter
				assert Charact.h.isLower() && !Charact.h.isUpper()
						&& !Charact.H.isLower() && Charact.H.isUpper()
						&& C11.isLower() && !C11.isUpper()
						&& !C12.isLower() && C12.isUpper()
						&& C13.isLower() && C14.isLower()
						&& !C15.isLower() && !C15.isUpper();
			}
		}

    	/* Calculation methods */
    static void Calculations_Next$Prev() {
			Charact CN = Charact.NUL;
			Charact C5 = new Charact(53); // 5
			Charact CM = Charact.M; // M
			Charact CX = new Charact(1114111); // last legal
			// Next and previous
			assert C5.next().toCode() == 54 && CM.next().toCode() == 78
					 && C5.next(4).toCode() == 57 && CM.next(13).toCode() == 90;
			assert C5.prev().toCode() == 52 && CM.prev().toCode() == 76
					 && C5.prev(4).toCode() == 49 && CM.prev(12).toCode() == 65;
			try {
				CN.prev();
				assert false;
			} catch (Exception e) {
			}
			try {
				new Charact(57344).prev();
				assert false;
			} catch (Exception e) {
			}
			try {
				CX.next();
				assert false;
			} catch (Exception e) {
			}
			try {
				new Charact(55295).next();
				assert false;
			} catch (Exception e) {
			}
		}

    	static void Calculations_toUpper$toLower$toNeuter$toTitle() {
			// to Uppercase
			Charact C1 = Charact.A; // A
			Charact C2 = Charact.a; // a
			Charact C3 = new Charact(9398); // Ⓐ
			Charact C4 = new Charact(945); // α
			Charact C5 = new Charact(66560); // 𐐀
			Charact C6 = new Charact(66600); // 𐐨
			Locale LoclGerm = Locale.of("");
			Locale LoclTurk = Locale.of("");
			assert C2.toUpper().equals(C1) && C4.toUpper().toCode() == 913
					&& C6.toUpper().equals(C5)
					&& Charact.i.toUpper().toCode() == 73
					&& new Charact(305).toUpper().toCode() == 73
					&& new Charact(675).toUpper().toCode() == 675
					&& new Charact(454).toUpper().toCode() == 452
					&& new Charact(7835).toUpper().toCode() == 7776
					&& new Charact(223).toUpper().toCode() == 223
					&& new Charact(479).toUpper().toCode() == 478;
			// ı ʣ ǆ ẛ ß ǟ
			assert new Charact(223).toUpper(Libretto.DeflLocl).toCode() == 223
					&& new Charact(64259).toUpper(Libretto.DeflLocl).toCode() == 64259
					&& new Charact(912).toUpper(Libretto.DeflLocl).toCode() == 912
					&& Charact.i.toUpper(LoclGerm).toCode() == 73
					&& Charact.i.toUpper(LoclTurk).toCode() == 304
					&& new Charact(305).toUpper(LoclGerm).toCode() == 73
					&& new Charact(305).toUpper(LoclTurk).toCode() == 73
					&& new Charact(223).toUpper(LoclGerm).toCode() == 223;
			// ß ﬃ ΐ i i ı ı ß
			try {
				C2.toUpper((Locale) Unitest.Null());
				assert false;
			} catch (Exception e) {
			}
			// To lowercase
			assert C1.toLower().equals(C2) && C5.toLower().equals(C6)
					&& Charact.I.toLower().toCode() == 105
					&& new Charact(304).toLower().toCode() == 105
					&& new Charact(452).toLower().toCode() == 454
					&& new Charact(913).toLower().toCode() == 945
					&& new Charact(3647).toLower().toCode() == 3647
					&& new Charact(7838).toLower().toCode() == 223
					&& new Charact(7776).toLower().toCode() == 7777
					&& new Charact(478).toLower().toCode() == 479;
			assert C2.toLower(Libretto.DeflLocl).toCode() == 97
					&& new Charact(304).toLower(Libretto.DeflLocl).toCode() == 304
					&& new Charact(8710).toLower(Libretto.DeflLocl).toCode() == 8710
					&& new Charact(916).toLower(Libretto.DeflLocl).toCode() == 948
					&& new Charact(7838).toLower(Libretto.DeflLocl).toCode() == 223
					&& Charact.I.toLower(LoclGerm).toCode() == 105
					&& new Charact(304).toLower(LoclGerm).toCode() == 304
					&& Charact.I.toLower(LoclTurk).toCode() == 305
					&& new Charact(304).toLower(LoclTurk).toCode() == 105;
			try {
				C1.toLower((Locale) Unitest.Null());
				assert false;
			} catch (Exception e) {
			}
			// To neuter
			assert C1.toNeuter().equals(C2) && C2.toNeuter().equals(C2)
					&& C4.toNeuter().equals(C4)
					&& C5.toNeuter().equals(C6)
					&& Charact.I.toNeuter().toCode() == 105
					&& new Charact(304).toNeuter().toCode() == 105
					&& new Charact(7838).toNeuter().toCode() == 223
					&& new Charact(7776).toNeuter().toCode() == 7777
					&& new Charact(7835).toNeuter().toCode() == 7777
					&& new Charact(383).toNeuter().toCode() == 115
					&& new Charact(452).toNeuter().toCode() == 454
							& new Charact(8555).toNeuter().toCode() == 8571
					&& new Charact(42792).toNeuter().toCode() == 42793
					&& new Charact(306).toNeuter().toCode() == 307
					&& new Charact(498).toNeuter().toCode() == 499
					&& new Charact(920).toNeuter().toCode() == 952
					&& new Charact(1044).toNeuter().toCode() == 1076;
			assert new Charact(497).toNeuter()
					.equals(new Charact(498).toNeuter())
					&& new Charact(497).toNeuter()
							.equals(new Charact(499).toNeuter())
					&& new Charact(498).toNeuter()
							.equals(new Charact(499).toNeuter());
			// Ǳ ǲ ǳ
			assert new Charact(223).toNeuter(Libretto.DeflLocl).toCode() == 223
					&& new Charact(7838).toNeuter(Libretto.DeflLocl).toCode() == 223
					&& new Charact(304).toNeuter(Libretto.DeflLocl).toCode() == 304
					&& new Charact(64259).toNeuter(Libretto.DeflLocl).toCode() == 64259
					&& new Charact(8091).toNeuter(Libretto.DeflLocl).toCode() == 8091
					&& new Charact(73).toNeuter(LoclGerm).toCode() == 105
					&& new Charact(7838).toNeuter(LoclGerm).toCode() == 223
					&& new Charact(223).toNeuter(LoclGerm).toCode()	== 223
					&& new Charact(305).toNeuter(LoclTurk).toCode() == 305
					&& new Charact(105).toNeuter(LoclTurk).toCode() == 105
					&& new Charact(73).toNeuter(LoclTurk).toCode() == 305
					&& new Charact(304).toNeuter(LoclTurk).toCode() == 105;
			assert new Charact(458).toNeuter(Libretto.DeflLocl)
					.equals(new Charact(459).toNeuter(Libretto.DeflLocl))
					&& new Charact(458).toNeuter(Libretto.DeflLocl)
							.equals(new Charact(460).toNeuter(Libretto.DeflLocl))
					&& new Charact(459).toNeuter(Libretto.DeflLocl)
							.equals(new Charact(460).toNeuter(Libretto.DeflLocl));
			// Ǌ ǋ ǌ
			try {
				C2.toNeuter((Locale) Unitest.Null());
				assert false;
			} catch (Exception e) {
			}
			// To titlecase
			assert C2.toTitle().equals(C1) && new Charact(42803).toTitle().toCode() == 42802
					&& new Charact(9424).toTitle().toCode() == 9398
					&& new Charact(230).toTitle().toCode() == 198
					&& new Charact(181).toTitle().toCode() == 924
					&& new Charact(499).toTitle().toCode() == 498
					&& new Charact(497).toTitle().toCode() == 498
					&& new Charact(402).toTitle().toCode() == 401
					&& new Charact(307).toTitle().toCode() == 306
					&& new Charact(8571).toTitle().toCode() == 8555
					&& new Charact(383).toTitle().toCode() == 83
					&& new Charact(42793).toTitle().toCode() == 42792;
			assert C3.toTitle().equals(C3) && C5.toTitle().equals(C5)
					&& new Charact(8519).toTitle().toCode() == 8519;
		}

    static void Calculations_toNormal$toStandard$toRegular() {
			Normalizer.Form NFD = Normalizer.Form.NFD;
			Normalizer.Form NFC = Normalizer.Form.NFC;
			Normalizer.Form NFKD = Normalizer.Form.NFKD;
			Normalizer.Form NFKC = Normalizer.Form.NFKC;
			Charact C1 = new Charact(8486); // Singleton Ohm
			Charact C2 = new Charact(937); // Omega
			assert C1.toNormal(NFD).equals(C2) && C1.toNormal(NFC).equals(C2)
					&& C1.toNormal(NFKD).equals(C2)
					&& C1.toNormal(NFKC).equals(C2); // Signs normalize
			C1 = new Charact(8491); // Angstrom
			C2 = new Charact(197); // Å
			assert C1.toNormal(NFD).equals(C1) && C1.toNormal(NFC).equals(C2)
					&& C1.toNormal(NFKD).equals(C1)
					&& C1.toNormal(NFKC).equals(C2); // Signs normalize
			C1 = new Charact(64257); // f-ligature
			assert C1.toNormal(NFD).equals(C1) && C1.toNormal(NFC).equals(C1)
					&& C1.toNormal(NFKD).equals(C1)
					&& C1.toNormal(NFKC).equals(C1);
			C1 = new Charact(8309); // Superscript 5
			C2 = new Charact(53); // 5
			assert C1.toNormal(NFD).equals(C1) && C1.toNormal(NFC).equals(C1)
					&& C1.toNormal(NFKD).equals(C2)
					&& C1.toNormal(NFKC).equals(C2); // Only K* form normalize
			C1 = new Charact(7835); // Long s with dot above
			assert C1.toNormal(NFD).equals(C1) && C1.toNormal(NFC).equals(C1)
					&& C1.toNormal(NFKD).equals(C1)
					&& C1.toNormal(NFKC).equals(new Charact(7777)); // NFKC only, to s with dot above
			C1 = new Charact(180); // Spacing acute
			// Reminder: NFD = Canonical Decomposition, NFC = Canonical Decomposition, followed by Canonical composition
			// NFKD = Compatibility Decomposition, NFKC = Compatibility Decomposition, followed by Canonical Composition
			assert C1.toNormal(NFD).equals(C1) && C1.toNormal(NFC).equals(C1)
					&& C1.toNormal(NFKD).equals(C1)
					&& C1.toNormal(NFKC).equals(C1); // No normalization
			C1 = new Charact(65398); // HALFWIDTH KATAKANA LETTER KA
			C2 = new Charact(12459); // カ
			assert C1.toNormal(NFD).equals(C1) && C1.toNormal(NFC).equals(C1) &&
					  C1.toNormal(NFKD).equals(C2) && C1.toNormal(NFKC).equals(C2);	// K* form only. Normalized to KATAKANA LETTER KA
			try { // Test for null
				Charact.A.toNormal((Normalizer.Form) Unitest.Null());
				assert false;
			} catch (Exception e) {
			}
			// To standard
			// Singletons
			assert new Charact(8460).toStandard().toCode() == 72
					&& new Charact(8461).toStandard().toCode() == 72
					&& new Charact(8469).toStandard().toCode() == 78;
			// ℌ ℍ ℕ
			// Space
			assert new Charact(160).toStandard().toCode() == 32; // nbsp > space
			// Arabic presentation forms
			assert new Charact(65257).toStandard().toCode() == 1607
					&& new Charact(65260).toStandard().toCode() == 1607
					&& new Charact(65258).toStandard().toCode() == 1607;
			// ه
			// Enclosed
			assert new Charact(9398).toStandard().toCode() == 65
					&& new Charact(9312).toStandard().toCode() == 49
					&& new Charact(12958).toStandard().toCode() == 21360;
			// Width and vertical forms
			assert new Charact(65398).toStandard().toCode() == 12459
					&& new Charact(65079).toStandard().toCode() == 123
					&& new Charact(65371).toStandard().toCode() == 123
					&& new Charact(65313).toStandard().toCode() == 65;
			// Normalization transformations
			assert new Charact(8313).toStandard().toCode() == 57
					&& new Charact(8329).toStandard().toCode() == 57
					&& new Charact(170).toStandard().toCode() == 97
					&& new Charact(8330).toStandard().toCode() == 43;
			// ⁹ ₉ ª ₊
			// East Asian
			assert new Charact(12019).toStandard().toCode() == 40863;
			// Phonetics
			assert new Charact(7469).toStandard().toCode() == 198
					&& new Charact(8337).toStandard().toCode() == 101
					&& new Charact(8544).toStandard().toCode() == 73
					&& new Charact(7594).toStandard().toCode() == 7557
					&& new Charact(8486).toStandard().toCode() == 937;
			// Other
			assert new Charact(180).toStandard().toCode() == 180 // spacing acute
					&& new Charact(64257).toStandard().toCode() == 64257 // ﬁ
					&& new Charact(8551).toStandard().toCode() == 8551;// Ⅷ
			// To regular
			assert new Charact(8491).toRegular().toCode() == 65
					&& new Charact(197).toRegular().toCode() == 65
					&& new Charact(506).toRegular().toCode() == 65
					&& new Charact(199).toRegular().toCode() == 67
					&& new Charact(8119).toRegular().toCode() == 945
					&& new Charact(8178).toRegular().toCode() == 969;
			assert new Charact(65).toRegular().toCode() == 65
					&& new Charact(776).toRegular().toCode() == 776 // no canonical decomposition
							&& new Charact(196).toRegular().toCode() == 65
					&& new Charact(478).toRegular().toCode() == 65
					&& new Charact(508).toRegular().toCode() == 198
					&& new Charact(239).toRegular().toCode() == 105
					&& new Charact(7835).toRegular().toCode() == 383
					&& new Charact(7896).toRegular().toCode() == 79;
			assert new Charact(170).toRegular().toCode() == 170
					&& new Charact(3647).toRegular().toCode() == 3647
					&& new Charact(454).toRegular().toCode() == 454;
		}

    /* Conversion methods */
    static void Conversions_toXXXX() {
			Charact C1 = new Charact(65); // A
			Charact C2 = new Charact(50); // 2
			Charact C4 = new Charact(916); // Δ
			Charact C5 = new Charact(9316); // ⑤
			Charact C6 = new Charact(119070); // 𝄞
			Charact C7 = new Charact(8311); // ⁷
			Charact C8 = new Charact(8551); // Ⅷ
			Charact C10 = new Charact(65313); // Ａ
			// To code
			assert C1.toCode() == 65 && C4.toCode() == 916
					&& C6.toCode() == 119070;
			// Char value
			assert C1.toCharacter().charValue() == 'A'
					&& C4.toCharacter().charValue() == 'Δ'
					&& C6.toCharacter().charValue() == 65533; // outside of BMP
			// To char
			assert C1.toChar() == 'A' && C4.toChar() == 'Δ'
					&& C6.toChar() == 65533; // outside of BMP
			// To chars
			assert Arrays.equals(C1.toChars(), new char[] {})
					&& Arrays.equals(C6.toChars(), new char[] {});
			// To char array
			assert Arrays.equals(C1.toCharArray(),
					new Character[] { Character.valueOf('A') })
					&& Arrays.equals(C6.toCharArray(),
							new Character[] {
									Character.valueOf((char) 0xD834),
									Character.valueOf((char) 0xDD1E) });
			// To char list
			assert C1.toCharList().equals(List.of(Character.valueOf('A')))
					&& C6.toCharList()
							.equals(List.of(Character.valueOf((char) 0xD834),
									Character.valueOf((char) 0xDD1E)));
			// To number
			assert C1.toNumber() == 10 && C2.toNumber() == 2
					&& C5.toNumber() == 5 && C7.toNumber() == 7
					&& C8.toNumber() == 8 && C10.toNumber() == 10
					&& new Charact(8556).toNumber() == 50
					&& C4.toNumber() == -1 && C6.toNumber() == -1
					&& new Charact(188).toNumber() == -2;
			assert C1.toNumeral(16) == 10 && C2.toNumeral(4) == 2
					&& C10.toNumeral(12) == 10 && C2.toNumeral(-1) == -1
					&& C2.toNumeral(1) == -1 && C8.toNumeral(10) == -1;
			// To name
			assert C1.toName().equals("LATIN CAPITAL LETTER A")
					&& C2.toName().equals("DIGIT TWO");
		}

		static void test() {
			Constructions_Constructor();
			Constructions_of();
			Constructions_X();
			Implementations_$hash$equals$compareTo$xyzValue();
			Foundations_equal$compare();
			Detections_retXXXX();
			Detections_isXXXX();
			Calculations_Next$Prev();
			Calculations_toUpper$toLower$toNeuter$toTitle();
			Calculations_toNormal$toStandard$toRegular();
			Conversions_toXXXX();
		}
    }

	private static class TestTexture {



/*
 * Assertion-based checks of Texture, its Builder and Buffer, and the Script builders, covering
 * construction, attach, clear, equality, hashing, size and string conversion.
 * testBuilder$Buffer.test runs its groups one after another; Constructions_Constructor is a
 * separate group. Every check is a Java assert, so nothing is verified unless the JVM runs with
 * assertions enabled. Failure-path checks put assert false after a call that must throw.
 * AssertionError is an Error, not an Exception, so it escapes the catch (Exception) block and
 * fails the test when the call does not throw. The concurrency check shares static state across
 * two threads.
 */
      /**
       * Builder and Buffer tests; the static fields below are shared by the two threads of
       * Compositions_Buffer.
       */
      private static class testBuilder$Buffer {
         /**
          * Written by both threads at once, so its final content depends on Buffer handling
          * concurrent attach and clear calls.
          */
         private static final Texture.Buffer<Character> Buffer_2 = new Texture.Buffer<>();
         /**
          * The two-element pair that is attached again and again, so the buffer always reads A, B,
          * A, B... as long as removals take out whole aligned pairs.
          */
         private static final Texture<Character> Text = new Texture<>(new Character[]{'A', 'B'});
         /**
          * Thread one attaches 100 pairs (200 elements) and thread two removes 50 pairs (100
          * elements), leaving 100 elements.
          */
         private static final int BufferRuns = 100;

         /**
          * Appends Text BufferRuns times; each attach adds one whole pair at the end.
          */
         private static class BufferXmpl1 implements Runnable {
            @Override
            public void run () {
               for (int I = 0; I < BufferRuns; I++)
                  Buffer_2.attach(Text);
            }
         }
         private static class BufferXmpl2 implements Runnable {
            // Removes one random pair at a time while the other thread keeps attaching pairs.
            @Override
            public void run () {
               // Counts only successful removals, so it busy-waits while the buffer is empty until
               // 50 pairs have been removed.
               Random Rand = new Random();
               int I = 0, N = BufferRuns / 2;
               while (I < N) {
                  int L;
                  // nextInt(L - 1) yields 0..L-2, and & ~1 clears the low bit to give an even
                  // start, so [X, X+2) is one aligned A,B pair; e.g. L = 6 gives nextInt(5) = 3, X
                  // = 2, and clears positions 2 and 3.
                  if ((L = Buffer_2.extent()) > 0) { int X = Rand.nextInt(L - 1) & ~1; Buffer_2.clear(X, X + 2); I++; }
               }
            }
         }

         static void Compositions_Buffer () {
            Thread Th1 = new Thread(new BufferXmpl1()), Th2 = new Thread(new BufferXmpl2());
            // The buffer is emptied before either thread starts; the remover is started first and
            // spins until the attacher supplies content, then the loop below busy-waits for both
            // to finish.
            Buffer_2.clear(); Th2.start(); Th1.start();
            while (Th1.isAlive() || Th2.isAlive());
            // Expects 200 - 100 = 100 elements equal to Text repeated 50 times; on mismatch it
            // prints the buffer between two '#' rulers of the same length before failing.
            if (! (Buffer_2.extent() == BufferRuns && Buffer_2.toTexture().equals(Text.mul(BufferRuns / 2)))) {
               String S = "#".repeat(Buffer_2.extent());
               System.out.println(S); System.out.println(Buffer_2); System.out.println(S);
               assert false;
            }
         }

         /**
          * create must return a new object of the same runtime class, and the default and capacity
          * constructors must yield equal, empty objects of exactly Builder or Buffer.
          */
         static void Constructions_construct$create () {
            int Capc = 16;
            // Capc is passed as the initial capacity; it must not affect equality.
            Texture .Builder<Integer> TB1 = new Texture .Builder<>(), TB2 = new Texture .Builder<>(Capc), TB;
            Texture .Buffer <Integer> UB1 = new Texture .Buffer <>(), UB2 = new Texture .Buffer <>(Capc), UB;
            assert (TB = TB1.create()) != TB1 && TB.getClass() == TB1.getClass() && (TB = TB2.create()) != TB2 && TB.getClass() == TB2.getClass()
                                            && (UB = UB1.create()) != UB1 && UB.getClass() == UB1.getClass() && (UB = UB2.create()) != UB2 && UB.getClass() == UB2.getClass()
                   && TB1.getClass() == TB2.getClass() && TB1.getClass() == Texture .Builder.class
                                                       && UB1.getClass() == UB2.getClass() && UB1.getClass() == Texture .Buffer .class
                   && TB1.equals(TB2) && TB2.equals(TB1) && UB1.equals(UB2) && UB2.equals(UB1);
         }
         /**
          * clear() empties; clear(n) keeps the first n elements (clear(1) on 1,2,3,4 leaves 1);
          * clear(a, b) removes the half-open range [a, b) (clear(1, 3) leaves 1,4; clear(2, 2)
          * changes nothing).
          */
         static void Calculations_clear () {
            Texture .Builder<Integer> TB0 = new Texture .Builder<>(), TB1 = new Texture .Builder<>();
            Texture .Buffer <Integer> UB0 = new Texture .Buffer <>(), UB1 = new Texture .Buffer <>();
            List<Integer> L4 = List.of(1, 2, 3, 4);
            assert   TB0.clear().isEmpty() &&  TB1.attach(L4).clear().isEmpty() &&
                   UB0.clear().isEmpty() &&   UB1.attach(L4).clear().isEmpty();
            assert  TB1.clear().attach(L4).clear(0).isEmpty() && TB1.clear().attach(L4).clear(1).equals(TB0.clear().attach(L4.subList(0, 1))) &&
                   UB1.clear().attach(L4).clear(2).equals(UB0.clear().attach(L4.subList(0, 2))) && UB1.clear().attach(L4).clear(3).equals(UB0.clear().attach(L4.subList(0, 3)));
            assert  TB1.clear().attach(L4).clear(0, TB1.extent()).isEmpty() &&            TB1.clear().attach(L4).clear(2, 2).equals(TB1) &&
                                TB1.clear().attach(L4).clear(0,  2).equals(TB0.clear().attach(L4.subList(2, 4))) &&
                                TB1.clear().attach(L4).clear(2,  4).equals(TB0.clear().attach(L4.subList(0, 2))) &&
                   UB1.clear().attach(L4).clear(0, UB1.extent()).isEmpty() &&            UB1.clear().attach(L4).clear(0, 0).equals(UB1) &&
                                UB1.clear().attach(L4).clear(UB1.extent(), UB1.extent()).equals(UB1) &&         UB1.clear().attach(L4).clear(1, 3).equals(UB0.clear().attach(List.of(1, 4)));
            // Sets up an empty TB0 and a four-element TB1 for the bound checks below.
            TB0.clear();  TB1.clear().attach(L4);
            // Keeping one element of an empty builder, a negative count, an end past extent 4 and
            // a negative start must all throw.
            try { TB0.clear(1);    assert false; } catch (Exception DontCare) {};
            try { TB0.clear(-1);   assert false; } catch (Exception DontCare) {};
            try { TB1.clear(0, 5); assert false; } catch (Exception DontCare) {};
            try { TB1.clear(-1, 0); assert false; } catch (Exception DontCare) {};
         }
         /**
          * Covers attach at the end and at an index, with single elements, Textures, Lists,
          * Builders, Buffers, Scripts, nulls and the receiver itself as the source.
          */
         static void Calculations_attach () {
            Charact C0 = Charact.NUL, C1 = new Charact(0x10300), C2 = new Charact(0x10301), C3 = new Charact(0x10302);
            // mul(k) repeats a Texture k times, so T6, T9 and T12 hold 6, 9 and 12 elements of the
            // C1,C2,C3 pattern.
            Texture<Charact> T0 = Texture .empty(), T1 = new Texture<Charact>(C1), T2 = new Texture<Charact>(new Charact[]{C2, C3}), T3 = new Texture<Charact>(new Charact[]{C1, C2, C3}),
                             T6 = T3.mul(2), T9 = T3.mul(3), T12 = T6.mul(2);
            T3.intro(2);
            // A one-element Texture holding null, used to count null entries via TN.mul(n).
            Texture<Charact> TN = new Texture<Charact>((Charact) null);
            List<Charact> L0 = T0.toList(), L1 = T1.toList(), L2 = T2.toList(), L3 = T3.toList();

            Texture .Builder<Charact> TB = new Texture .Builder<>(), B0 = new Texture .Builder<>(), B2 = new Texture .Builder<>();
            Texture .Buffer <Charact> UB = new Texture .Buffer <>(), B1 = new Texture .Buffer <>(), B3 = new Texture .Buffer <>();
            // Sources of mixed kinds whose contents equal T1, T2 and T3.
            B1.attach(T1); B2.attach(T2); B3.attach(T3);

            TB.clear(); UB.clear();
            // attach(i, x) inserts before position i and shifts later elements: C1, then C3 at 1
            // gives C1,C3, then C2 at 1 gives C1,C2,C3.
            assert TB.attach(      C1) .toTexture().equals(T1) && TB.attach( C2).attach( C3).toTexture().equals(T3) &&
                   UB.attach( 0,   C1) .toTexture().equals(T1) && UB.attach( 1, C3).attach( 1, C2).toTexture().equals(T3);
            TB.clear(); UB.clear();
            // TB is not cleared between the two halves, so T3 plus the empty T0 appended gives T6;
            // UB goes C1,C2,C3 then C2,C3 inserted at 1 gives C1,C2,C3,C2,C3, then C1 at 3 gives
            // T6.
            assert TB.attach(      T1) .attach(   T2).toTexture().equals(T3) && TB.attach(  T3) .attach(   T0).toTexture().equals(T6) &&
                   UB.attach( 0,   T1) .attach( 1, T2).toTexture().equals(T3) && UB.attach( 1, T2) .attach( 3, T1).toTexture().equals(T6);
            TB.clear(); UB.clear();
            // List sources: UB goes C2,C3, then C2,C3,C2,C3, then C1 at 2 gives C2,C3,C1,C2,C3,
            // then C1 at 0 gives T6.
            assert TB.attach(      L3) .attach(   L1).toTexture().equals(new Texture<Charact>(new Charact[]{C1, C2, C3, C1})) &&
                   TB.attach(  L0) .attach(   L2).toTexture().equals(T6) &&
                   UB.attach( 0,   L2) .attach( 2, L2).toTexture().equals(T2.mul(2)) &&
                   UB.attach( 2,  L1) .attach( 0, L1).toTexture().equals(T6);
            TB.clear(); UB.clear();
            assert TB.attach(      B1) .attach(   B2).toTexture().equals(T3) && TB.attach(  B3) .attach(   B0).toTexture().equals(T6) &&
                   UB.attach( 0,   B1) .attach( 1, B2).toTexture().equals(T3) && UB.attach( 1, B2) .attach( 3, B1).toTexture().equals(T6);

            // Attaching a sequence to itself must exactly double it: TB goes 6 to 12, and then the
            // nested calls take it 12 to 24, 48, 96; UB inserts itself at its midpoint each time
            // with the same result.
            assert TB.attach(TB).toTexture().equals(T12) && TB.attach(TB.attach(TB.attach(TB))).extent() == 96 &&
                   UB.attach(6, UB).toTexture().equals(T12) &&      UB.attach(12, UB).attach(24, UB).attach(48, UB).extent() == 96;

            TB.clear(); UB.clear();
            // Nulls are accepted as elements: 1+1, then +2+2 = 6, then +1+1 = 8, then +1 = 9
            // doubled by self-attach to 18.
            assert TB.attach((Charact) null).attach(0, (Charact) null).toTexture().equals(TN.mul(2)) &&
                   TB.attach(Arrays.asList(new Charact[]{null, null})).attach(Collections.nCopies(2, (Charact) null)).toTexture().equals(TN.mul(6)) &&
                   TB.attach(TN).attach(0, TN).toTexture().equals(TN.mul(8)) &&
                   TB.attach(new Texture .Builder<Charact>().attach(TN)).attach(0, TB).toTexture().equals(TN.mul(18));
            // UB counts 1+1, then +1+3 = 6, then +1+1 = 8; the empty Buffer adds nothing, and
            // inserting TB's 18 gives 26.
            assert UB.attach(0, (Charact) null).attach(0, Collections.singleton((Charact) null)).toTexture().equals(TN.mul(2)) &&
                   UB.attach((Charact) null).attach(Arrays.asList(new Charact[]{null, null, null})).toTexture().equals(TN.mul(6)) &&
                   UB.attach(0, TN).attach(TN).toTexture().equals(TN.mul(8)) &&
                   UB.attach(new Texture .Buffer <Charact>()).attach(0, TB).toTexture().equals(TN.mul(26));

            // With TB holding 3 elements, null sources and indices below 0 or above extent must
            // throw; index extent itself is valid, as an append.
            TB.clear().attach(      T3);        try { TB.attach((Texture<Charact>) Null());      assert false; } catch (Exception DontCare) {};
                                                try { TB.attach((Texture .Builder<Charact>) Null());   assert false; } catch (Exception DontCare) {};
                                                try { TB.attach((Collection<Charact>) Null());   assert false; } catch (Exception DontCare) {};
                                                try { TB.attach( -1,  C1);    assert false; } catch (Exception DontCare) {};
                                                try { TB.attach(TB.extent()+1,   C1);    assert false; } catch (Exception DontCare) {};
                                                try { TB.attach( -1,  T1);    assert false; } catch (Exception DontCare) {};
                                                try { TB.attach(TB.extent()+1,   T1);    assert false; } catch (Exception DontCare) {};
                                                try { TB.attach( -1,  L1);    assert false; } catch (Exception DontCare) {};
                                                try { TB.attach(TB.extent()+1,   L1);    assert false; } catch (Exception DontCare) {};
                                                try { TB.attach( -1,  UB);    assert false; } catch (Exception DontCare) {};
                                                try { TB.attach(TB.extent()+1,   UB);    assert false; } catch (Exception DontCare) {};

            // Scripts built from each Texture's Cord, so Script contents can be compared with the
            // Textures.
            Script S1 = new Script(T1.Cord), S2 = new Script(T2.Cord), S3 = new Script(T3.Cord);
            Script .Builder SB = new Script .Builder();
            Script .Buffer  RB = new Script .Buffer ();

            // attach on builders must agree with Texture.add in both append and indexed forms.
            assert TB.clear().attach(   T1).attach(   T2).toTexture().equals(T0.add(T1, T2)) &&
                   TB.clear().attach( 0,   T1).attach( 1, T2).toTexture().equals(T0.add(0, T1). add(1, T2));
            assert UB.clear().attach(   T1).attach(   T2).toTexture().equals(T0.add(T1). add(T2)) &&
                   UB.clear().attach( 0,   T2).attach( 0, T1).toTexture().equals(T0.add(0, T1, T2));
            assert TB.clear().attach(   S1).attach(   S2).toTexture().equals(T3            ) &&    TB.clear().attach(   S3).attach(   S3).toTexture().equals(T6) &&
                   UB.clear().attach( 0, S1).attach( 1, S2).toTexture().equals(T3            ) &&   UB.clear().attach( 0, S3) .attach( 3,    S3).toTexture().equals(T6);
            // The Script builder argument is evaluated after the receiver was cleared and keeps
            // growing: SB holds 3 elements for the first attach and 6 for the second, inserted at
            // 3 to give 9.
            assert TB.clear().attach(SB.attach(S1).attach(S2)).attach(3, SB.attach(S3)).toTexture().equals(T9) &&
                   UB.clear().attach(RB.attach(S3)).attach(3, RB.attach(S1).attach(S2)).toTexture().equals(T9);

            TB.clear().attach( T3);
            UB.clear().attach( T3);
            // The inner call runs before the outer one, so TB becomes C0,C1,C2,C3 and then has
            // that copied in at 0; UB becomes C1,C2,C3,C0 and then has itself appended at 4.
            assert TB.attach(0, TB.attach(0, C0)).toTexture().equals(new Texture<Charact>(new Charact[]{C0 , C1 , C2, C3  })          .mul(2)) &&
                   UB.attach(4, UB.attach(3, C0)).toTexture().equals(new Texture<Charact>(new Charact[]{C1 , C2 , C3, C0  })          .mul(2));
            TB.clear().attach( T2);
            UB.clear().attach( T2);
            Texture<Charact> T;
            // TB goes 2 to 4 elements, then doubles to 8 = T2.mul(4); UB does the same by
            // inserting at 2 and then appending at 4.
            assert TB.attach(0, TB.attach(0, T2)).toTexture().equals(T = T2                                  .mul(4)) &&
                   UB.attach(4, UB.attach(2, T2)).toTexture().equals(T);
         }
         /**
          * Equal contents give equal hash codes across Builder and Buffer, and order matters: TB4
          * and its reverse TB differ. equals also requires the same kind, so a Buffer never equals
          * a Builder with the same contents.
          */
         static void Implementations_hashCode$equals () {
            Charact C1 = Charact.A, C2 = Charact.B, C3 = Charact.C, C4 = Charact.D;

            Texture .Builder<Charact> TB0 = new Texture .Builder<>(), TB1 = new Texture .Builder<>(), TB4 = new Texture .Builder<>(), TB = new Texture .Builder<>();
            Texture .Buffer <Charact> UB0 = new Texture .Buffer <>(), UB1 = new Texture .Buffer <>(), UB4 = new Texture .Buffer <>(), UB = new Texture .Buffer <>();
            TB1.attach(0, C1); UB1.attach(TB1); TB4.attach(List.of(C1, C2, C3, C4)); UB4.attach(TB4); TB.attach(List.of(C4, C3, C2, C1));  UB.attach(UB4);
            // Hash codes match across Builder and Buffer even though equals fails below; this is
            // allowed, since only equal objects must share a hash.
            assert TB0.hashCode() == UB0.hashCode() && TB1.hashCode() == UB1.hashCode() && TB4.hashCode() == UB4.hashCode() && UB4.hashCode() ==  UB.hashCode() &&
                   TB0.hashCode() != TB1.hashCode() && TB1.hashCode() != TB4.hashCode() && TB4.hashCode() != TB0.hashCode() && TB4.hashCode() !=  TB.hashCode();
            Texture .Buffer <Charact> UU = new Texture .Buffer <Charact>().attach(UB4);

            assert  TB0.equals(TB0) && UB1.equals(UB1) &&  TB4.equals(TB4) && !UB4.equals( TB4) &&
                    UB4.equals( UB) && UB.equals( UB4) && !TB4.equals( TB) && !TB.equals( TB4) &&
                    UB4.equals( UB) && UB.equals(  UU) && UB4.equals( UU) &&  UU.equals( UB4) &&
                   !TB1.equals( UB1) && !TB1.equals( TB4) && !TB4.equals( TB) && !TB1.equals(null);

            // B1 holds Integers and differs from TB4; B2 is a raw Builder with TB4's contents and
            // equals it, so equality compares contents, not type arguments.
            Texture .Builder<? extends Number> B1 = new Texture .Builder<Integer>().attach(List.of(1, 2, 3, 4)), B2 = new Texture .Builder().attach(TB4);

            assert ! TB4.equals(B1) && ! B1.equals(TB4)  &&   TB4.equals(B2) &&   B2.equals(TB4);

            // TT's declared type is Builder but it is a Buffer, and equality follows the runtime
            // kind: it equals UB4, not TB4.
            Texture .Builder<Charact> TT = new Texture .Buffer <Charact>().attach(TB4);
            assert !   TB4 .equals(TT) && !TT.equals(TB4) &&   UB4.equals(TT) && TT.equals(UB4);

            Script .Builder SB0 = new Script .Builder(), SB4 = new Script .Builder().attach(TB4.Cord);

            // A Script builder never equals a Texture builder, even when both are empty or built
            // from the same Cord.
            assert !TB0.equals(SB0) && !SB0.equals(TB0) && !TB4.equals(SB4) && !SB4.equals(TB4);
         }
         static void Detections_isEmpty$extent () {
            Texture .Builder<Integer> TB1 = new Texture .Builder<Integer>().attach(Integer.valueOf(1)),
                                      TB2 = new Texture .Builder<Integer>().attach(TB1).attach(Integer.valueOf(2)),
                                      TB3 = new Texture .Builder<Integer>().attach(TB2).attach(Integer.valueOf(3));

          // extent counts elements; each builder copies the previous one and appends one more,
          // giving 1, 2 and 3.
          assert  new Texture .Builder<>().isEmpty() &&
                         ! TB1.isEmpty() &&  ! TB2.isEmpty() &&  ! TB3.isEmpty();
            assert new Texture .Builder<>().extent() ==0 &&
                          TB1.extent() ==1 &&   TB2.extent() ==2 &&   TB3.extent() ==3;
         }
         static void Conversions_toString$toTexture () {
            Charact C1 = Charact.A, C2 = Charact.B, C3 = Charact.C;
            Script S1 = new Script("BC");
            Texture<Object> T1 = new Texture<Object>(C1, S1);
            // Builder and Buffer are assigned to Builder variables, so a Buffer is a Builder.
            Texture .Builder<Object> TB0 = new Texture .Builder<>(), TB1 = new Texture .Buffer <>().attach(C1), TB2 = new Texture .Builder<>().attach(List.of(C1, S1)), TB3 = new Texture .Buffer <>().attach(List.of(C1, S1, T1));
            Texture .Builder<Charact> SB0=new Script .Builder(), SB1 = new Script .Buffer  ().attach(C1), SB2 = new Script .Builder().attach(C1).attach(C2), SB3 = new Script .Buffer  ().attach(C1).attach(C2).attach(C3);
	    assert TB0.toTexture().isEmpty() &&  TB1.toTexture().equals(new Texture<Object>(C1)) && TB2.toTexture().equals(T1) && TB3.toTexture().equals(new Texture<Object> (new Serializable[]{C1, S1, T1}));
	    // Texture builders render as bracketed, comma-separated lists with nested Textures
	    // bracketed again; Script builders below concatenate elements with no brackets or
	    // separators.
	    assert TB0.toString().equals("[]") &&    TB1.toString().equals("[A]") && TB2.toString().equals("[A, BC]") && TB3.toString().equals("[A, BC, [A, BC]]");
	    assert SB0.toTexture().isEmpty() &&  SB1.toTexture().equals(new Texture<Charact>(C1)) && SB2.toTexture().equals(new Texture<Charact>(new Charact[]{C1, C2})) &&SB3.toTexture().equals(new Texture<Charact>(new Charact[]{C1, C2, C3}));
	    assert SB0.toString().isEmpty() &&     SB1.toString().equals("A") &&   SB2.toString().equals("AB") &&  SB3.toString().equals("ABC");
         }

         /**
          * Runs the groups in order; Compositions_Buffer clears its shared buffer itself before
          * its threads start.
          */
         static void test () {
            Compositions_Buffer();
            Constructions_construct$create();
            Calculations_clear();
            Calculations_attach();
            Implementations_hashCode$equals();
            Detections_isEmpty$extent();
            Conversions_toString$toTexture();
         }
      }




      /**
       * Checks each Texture constructor through $(), equals and hashCode, and that null sources
       * are rejected.
       */
      static void Constructions_Constructor () {
         // R1 is one surrogate pair and R2 is three, used as the expected renderings of C2 and S2.
         String R1 = "\uD800\uDF00",
                R2 = "\uD800\uDF00\uD834\uDD1E\uD83D\uDE00";
         Charact C1 = new Charact(65),
                 C2 = new Charact(0x10300);
         Script S1 = new Script("ABC"),
                S2 = new Script(R2);
         Texture<Object> T1 = new Texture<Object>(C1, S1), T2 = new Texture<Object>(C2, S2);
         // Wrapping a Texture as one element nests it, so T1 renders inside an extra pair of
         // brackets.
         assert  new Texture<>().isEmpty() && new Texture<Object>(            C1).$().equals("[A]") &&
                       new Texture<Object>(           S1).$().equals("[ABC]") && new Texture<Object>(            T1).$().equals("[[A, ABC]]") &&
                       new Texture<Object>(  Null()).$().equals("[null]");

         // The copy constructor must give an equal but distinct object, and a Texture made from a
         // Script holds that Script's Characts one by one.
         assert  new Texture<Object>(T1).equals (T1) && new Texture<>(T1) != T1 && new Texture<Charact> (S1).equals(new Texture<Charact> (new Charact[]{Charact.A, Charact.B, Charact.C}));

         assert  new Texture<Object>(new Serializable          []{C1, S1, T1}).$().equals("[A, ABC, [A, ABC]]") && new Texture<Object> (         C1, S1, T1).$().equals("[A, ABC, [A, ABC]]") &&
                       new Texture<Character>(null, null).$().equals("[null, null]") && new Texture<Character>(null, null).$().equals("[null, null]");
         // The Collection constructor keeps iteration order; LinkedHashSet keeps insertion order,
         // so the expected string is fixed.
         assert  new Texture<Integer> ((Collection<Integer>) List.of(1, 22, 333)).$().equals("[1, 22, 333]") &&
                  new Texture<Object> (new LinkedHashSet(List.of(C2, S2, T2))).$().equals("[" + C2.$() + ", " + S2.$() + ", " + T2.$() + "]") &&
                  new Texture<Object>  (Collections.singleton((Object) null)).$().equals("[null]");

         Texture<Object> T3 = new Texture<Object>(T1, T2);
         // C2 must render as R1 and S2 as R2 for T3 to match this string.
         String   R = "[[A, ABC], [" + R1 + ", " + R2 + "]]";
         assert  T3.$().equals(R) && new Texture<Object>(new Texture<?>[] {T3, T3}).$().equals("[" + R + ", " + R + "]");

         // Casting the Charact[] to Object[] selects the array constructor, which must give the
         // same hash and string as the single-element form.
         Texture<Object> T11 = new Texture<Object> (C1), T12 =  new Texture<Object> ((Object[]) new Charact[]{C1});
         assert  T11.hashCode() == T12.hashCode() && T11.toString().equals(T12.toString());
         T11 = new Texture<Object>  (S1); T12 =   new Texture<Object>  ((Object[]) new Script[]{S1});
         assert  T11.hashCode() == T12.hashCode() && T11.toString().equals(T12.toString());

         // A null Texture, array or Collection source must make the constructor throw.
         try {       new Texture<Object>(  (Texture<Object>)  null);                assert false; } catch (Exception DontCare) {};
         try {       new Texture<Object>(  (Object[])  Null());                     assert false; } catch (Exception DontCare) {};
         try {       new Texture<Object>(  (Collection<Object>)  Null());           assert false; } catch (Exception DontCare) {};
      }

/*
 * Exercises the Texture sequence type and its Script subtype through Java assert statements, so
 * every check, including the setup calls placed inside an assert, runs only when the JVM has
 * assertions enabled. Constructions_add builds fixed fixtures and checks that each add overload
 * (single element, index plus element, varargs, whole textures, collections) yields the same
 * sequence as an equivalently built one, then that bad indices or null arguments throw.
 * Constructions_sub checks the removal overloads, which return null or a caller-given fallback
 * instead of throwing when the requested part does not match. Both methods use only local
 * fixtures, so neither depends on the other having run.
 */
	
	/**
	 * Holds the Texture checks as static methods with no shared fields, so each starts from fresh
	 * fixtures.
	 */
		
		/**
		 * Fixture names follow one scheme: the T series holds mixed Object elements, U holds
		 * Charact, V holds String and W holds Integer, and the digit is the element count, with 6
		 * meaning the three-element texture repeated by mul(2).
		 */
		static void Constructions_add()  {
			String R1 = "A";
			String R2 = "BC";
			String R3 = "ABC";
			Charact C1 = Charact.A;
			Charact C2 = Charact.B;
			Charact C3 = Charact.C;
			Script S0 = Script.NIX;
			Script S1 = new Script(R1);
			Script S2 = new Script(R2);
			Script S3 = new Script(R3);
			Script S6 = S3.mul(2);
			Texture<Object> T0 = Texture.empty();
			Texture<Object> T1 = new Texture<Object>(C1);
			Texture<Object> T2 = new Texture<Object>(C1, S1);
			Texture<Object> T3 = new Texture<Object>(C1, S1, T1);
			// The concatenation checks below need T1 + T4 + T3 to equal T6, so extro(2) keeps the
			// trailing two elements, [S1, T1].
			Texture<Object> T4 = T3.extro(2);
			Texture<Object> T6 = T3.mul(2);
			// The later self-add check shows that T7 holds a single null element.
			Texture<Object> T7 = new Texture<Object>((Object) null);
			Texture<Charact> U0 = Texture.empty();
			Texture<Charact> U1 = new Texture<Charact>(C1);
			Texture<Charact> U2 = new Texture<Charact>(new Charact[] {C2, C3});
			Texture<Charact> U3 = new Texture<Charact>(new Charact[] {C1, C2, C3});
			Texture<Charact> U6 = U3.mul(2);
			Texture<String> V0 = Texture.empty();
			Texture<String> V1 = new Texture<String>(R1);
			Texture<String> V2 = new Texture<String>(new String[] {R2, R3});
			Texture<String> V3 = new Texture<String>(new String[] {R1, R2, R3});
			Texture<String> V6 = V3.mul(2);
			assert T0.add(C1).equals(T1);
			// The cast to Object selects the single-element overload, so S1 is stored as one
			// element instead of having its characters spliced in.
			assert T1.add((Object) S1).equals(T2);
			assert T0.add(0, C1).equals(T1);
			assert T2.add(2, (Object) T1).equals(T3);
			assert T0.add(C1, S1).equals(T2);
			assert T1.add(S1, new Object[] {T1}).equals(T3);
			// Worked: inserting S1, then T1, C1, S1 and T1 at index 1 of [C1] gives [C1, S1, T1,
			// C1, S1, T1], which is T6.
			assert T1.add(1, S1, new Object[] {T1, C1, S1, T1}).equals(T6);
			assert T3.add(2, T1, new Object[] {C1, S1}).equals(T6);
			assert V0.add(R1).equals(V1);
			assert V1.add(R2, R3).equals(V3);
			assert V2.add(0, R1).equals(V3);
			assert V1.add(1, R2, R3).equals(V3);
			// Null elements are accepted, and appending gives the same result as inserting at
			// index extent.
			assert T1.add((Object) null).equals(T1.add(1, (Object) null));
			assert T0.add(null, C1, null).equals(T0.add(0, null, new Object[] {C1, null}));
			// Added as an Object, a texture nests as one element, so the result has extent 1 even
			// though T0 is empty, while T0.add(T0) below concatenates and stays empty.
			assert T0.add((Object) T0).equals(new Texture<Object>(T0));
			assert T1.add((Object) T1).equals(new Texture<Object>(new Serializable[] {C1, T1}));
			assert T3.add((Object) T3).equals(new Texture<Object>(new Serializable[] {C1, S1, T1, T3}));
			assert T7.add((Object) T7).equals(new Texture<Object>(new Texture<?>[] {null, T7}));
			assert T0.add(T0).isEmpty();
			assert T1.add(new Texture<Object>(new Texture<?>[] {S1, T1})).equals(T3);
			assert T0.add(0, T0).isEmpty();
			assert T3.add(3, T3).equals(T6);
			assert T0.add(T1, T4, T3).equals(T6);
			assert T1.add(T4, T3).equals(T6);
			assert T1.add(1, T4, new Texture[] {T3}).equals(T6);
			assert T3.add(2, T3.extro(1), new Texture[] {T2}).equals(T6);
			assert T0.add(S0).isEmpty();
			// Character textures concatenate across the Script type: "A" plus "BC" equals the
			// Charact texture built from "ABC".
			assert T0.add(S1, S2).equals(new Texture<Charact>(S3));
			assert T1.add(1, S2, new Texture[] {S3}).equals(new Texture<Charact>(S6));
			// Worked: inserting the empty S0, then T1 and S2, at index 1 of [C1, S1] splices their
			// elements in order, giving [C1, C1, C2, C3, S1].
			assert T2.add(1, S0, new Texture[] {T1, S2}).equals(new Texture<Object>(new Serializable[] {C1, C1, C2, C3, S1}));
			assert S0.add(U0).isEmpty();
			assert S1.add(U2, U3).equals(U6);
			assert S2.add(0, U1).equals(U3);
			assert S3.add(3, U1, U2).equals(U6);
			assert V0.add(V0).isEmpty();
			assert V1.add(V2).equals(V3);
			assert V0.add(0, V1).equals(V1);
			assert V3.add(3, V3).equals(V6);
			assert V0.add(V1, V2).equals(V3);
			assert V0.add(V1, V2, V3).equals(V6);
			assert V1.add(1, V2, V3).equals(V6);
			assert V3.add(3, V1, V2).equals(V6);
			assert T0.add(T1).equals(T1.add(1, T0));
			assert T7.add(T1, T7).equals(T0.add(0, T7, new Texture[] {T1, T7}));
			assert T0.add(Set.of(C1)).equals(T1);
			assert T1.add(Set.of(S1)).equals(T2);
			assert T1.add(0, Set.of()).equals(T1);
			assert T2.add(2, Set.of(T1)).equals(T3);
			assert T0.add(List.of(C1, S1)).equals(T2);
			assert T1.add(List.of(S1, T1)).equals(T3);
			assert T2.add(2, List.of(T1, C1, S1, T1)).equals(T6);
			assert T3.add(0, List.of(C1, S1, T1)).equals(T6);
			assert V0.add(Set.of(R1)).equals(V1);
			assert V1.add(List.of(R2, R3)).equals(V3);
			assert V2.add(0, Set.of(R1)).equals(V3);
			assert V3.add(3, List.of(R1, R2, R3)).equals(V6);
			assert T1.add(Arrays.asList(null, C1)).equals(T1.add(1, Arrays.asList(null, C1)));
			assert T7.add(Collections.singleton(null)).equals(T7.add(0, Collections.singleton(null)));
			Script S = new Script(S3);
			Texture<Charact> U = new Script(S);
			// Equality ignores whether a value is a Script or a plain Texture of Charact: all four
			// mixes of U and S concatenate to the same six characters.
			assert U.add(U).equals(U6);
			assert U.add(S).equals(U6);
			assert S.add(U).equals(U6);
			assert S.add(S).equals(S6);
			// TB accumulates across the following asserts because toTexture leaves its contents in
			// place. After C1 it is [C1], after U2 it is U3, after U3's list is inserted at 3 it
			// is U6, and after BB is inserted at 0 it holds twelve elements.
			var TB = new Texture.Builder<Charact>();
			Texture.Builder<Charact> BB = new Texture.Buffer<Charact>();
			// This call sits outside any assert, so BB holds U6 even with assertions disabled.
			BB.attach(U6);
			assert TB.attach(C1).toTexture().equals(U0.add(C1));
			assert TB.attach(U2).toTexture().equals(U1.add(U2));
			assert TB.attach(3, U3.toList()).toTexture().equals(U3.add(3, List.of(C1, C2, C3)));
			assert TB.attach(0, BB).toTexture().equals(U6.add(0, BB.toTexture()));
			Texture<Integer> W0 = Texture.empty();
			Texture<Integer> W1 = new Texture<Integer>(Integer.valueOf(1));
			Texture<Integer> W2 = new Texture<Integer>(new Integer[] {1, 2});
			Texture<Integer> W3 = new Texture<Integer>(new Integer[] {1, 2, 3});
			assert W0.add(Integer.valueOf(1)).equals(W1);
			assert W1.add(Set.of(2)).equals(W2);
			assert W1.add(List.of(2, 3)).equals(W3);
			assert W0.add(List.of(1, 2, 3)).equals(W3);
			// Worked: inserting 3 at index 1 of [1] gives [1, 3], then inserting 2 at index 1
			// gives [1, 2, 3].
			assert W1.add(1, Integer.valueOf(3)).add(1, Integer.valueOf(2)).equals(W3);
			assert W1.add(1, List.of(2, 3)).equals(W3);
			assert W1.add(1, Integer.valueOf(2), new Integer[] {3}).equals(W3);
			assert W0.add(0, Integer.valueOf(1), new Integer[] {2, 3}).equals(W3);
			// A thrown exception is swallowed, while a missing one reaches assert false, whose
			// AssertionError is an Error and so escapes catch (Exception). A null varargs array
			// must throw rather than count as no extra elements.
			try { T1.add(C1, (Object[]) null); assert false; } catch (Exception e) {}
			// For T1, whose extent is 1, the valid insertion indices are 0 and 1, so -1 and 2 must
			// throw.
			try { T1.add(-1, C1); assert false; } catch (Exception e) {}
			try { T1.add(2, C1); assert false; } catch (Exception e) {}
			try { T1.add(-1, C1, (Object[]) new Charact[] {C1}); assert false; } catch (Exception e) {}
			try { T1.add(2, C1, (Object[]) new Charact[] {C1}); assert false; } catch (Exception e) {}
			// The casts steer the null into the Texture or Collection overloads, which must reject
			// it, unlike the Object overload, which stores null.
			try { T1.add((Texture<Charact>) Null()); assert false; } catch (Exception e) {}
			try { T1.add((Texture<Charact>) Null(), T1); assert false; } catch (Exception e) {}
			try { T1.add(T1, (Texture<Charact>[]) Null()); assert false; } catch (Exception e) {}
			try { T1.add(T1, (Texture<Charact>) Null()); assert false; } catch (Exception e) {}
			try { T1.add(-1, T1); assert false; } catch (Exception e) {}
			try { T1.add(2, T1); assert false; } catch (Exception e) {}
			try { T1.add(-1, T1, new Texture[] {T1}); assert false; } catch (Exception e) {}
			try { T1.add(2, T1, new Texture[] {T1}); assert false; } catch (Exception e) {}
			List<?> L1 = List.of(C1);
			try { T1.add((Collection<?>) Null()); assert false; } catch (Exception e) {}
			try { T1.add(-1, L1); assert false; } catch (Exception e) {}
			try { T1.add(2, L1); assert false; } catch (Exception e) {}
		}
		
		/**
		 * sub(index, count) removes count elements from index; the index must lie in [0, extent]
		 * or the call throws, but a count that runs past the end returns null, or the fallback
		 * argument when one is given. sub(element) and sub(texture) remove only a match at the
		 * very end, and sub(index, x) removes only a match starting at index; otherwise they
		 * return null or the fallback.
		 */
		static void Constructions_sub() {
			Charact C1 = new Charact(65);
			Charact C3 = new Charact(67);
			Script S1 = new Script("ABC");
			Texture<Object> T0 = Texture.empty();
			Texture<Object> T1 = new Texture<Object>(C1);
			Texture<Object> T2 = new Texture<Object>(S1, T1);
			Texture<Object> T3 = new Texture<Object>(C1, S1, T1);
			Texture<Object> T4 = new Texture<Object>(null, S1, T1, null);
			Texture<Object> T6 = T3.mul(2);
			Texture<Integer> U0 = Texture.empty();
			Texture<Integer> U1 = new Texture<Integer>(Integer.valueOf(1));
			Texture<Integer> U2 = new Texture<Integer>(new Integer[] {2, 3});
			Texture<Integer> U3 = new Texture<Integer>(new Integer[] {1, 2, 3});
			Texture<Integer> U4 = new Texture<Integer>(new Integer[] {null, 2, 3, null});
			Texture<Integer> U6 = U3.mul(2);
			assert T0.sub(0, 0).isEmpty();
			assert T0.sub(0, 1) == null;
			assert T1.sub(0, 1).isEmpty();
			assert T1.sub(1, 0).equals(T1);
			// Worked: removing one element at 0 from [null, S1, T1, null] leaves [S1, T1, null],
			// the last three; removing two at 1 leaves [null, null]; removing two at 2 leaves the
			// first two, intro(2).
			assert T4.sub(0, 1).equals(T4.extro(3));
			assert T4.sub(1, 2).equals(new Texture<Object>(null, null));
			assert T4.sub(2, 2).equals(T4.intro(2));
			assert T4.sub(4, 0).equals(T4);
			assert T6.sub(0, 6, null).isEmpty();
			// From index 3 only three of T6's six elements remain, so a count of six overruns and
			// the fallback null is returned.
			assert T6.sub(3, 6, null) == null;
			assert T6.sub(6, 0, null).equals(T6);
			assert T6.sub(6, 6, null) == null;
			assert T0.sub(C1) == null;
			assert T1.sub(C1).isEmpty();
			assert T0.sub((Object) S1) == null;
			assert T1.sub((Object) S1, T0).isEmpty();
			// part(0, 1) is the first element alone, so only the trailing T1 is dropped.
			assert T2.sub((Object) T1).equals(T2.part(0, 1));
			assert T3.sub((Object) T1).equals(T3.part(0, 2));
			assert T6.sub((Object) T1).equals(T3.add(T3.part(0, 2)));
			// C1 occurs in T6 but not as its last element, so nothing is removed and the fallback
			// T6 is returned.
			assert T6.sub(C1, T6).equals(T6);
			assert T0.sub(0, C1) == null;
			assert T1.sub(0, C1).isEmpty();
			// The == check shows that the fallback comes back as the same instance.
			assert T0.sub(0, (Object) S1, T6) == T6;
			// The element at the index is removed only when it equals the given one; part(1) is
			// everything from index 1 on.
			assert T2.sub(0, (Object) S1).equals(T2.part(1));
			assert T3.sub(0, C1).equals(T2);
			assert T3.sub(1, (Object) S1, (Texture<Object>) null).equals(new Texture<Object>(new Serializable[] {C1, T1}));
			assert T3.sub(2, T3.at(2)).sub(1, T3.at(1)).equals(T1);
			// Worked: T6 is [C1, S1, T1, C1, S1, T1]; dropping C1 at 3 and then at 0 leaves [S1,
			// T1, S1, T1], which is T2 repeated.
			assert T6.sub(3, C1).sub(0, C1).equals(T2.mul(2));
			assert U0.sub(Integer.valueOf(1)) == null;
			assert U1.sub(Integer.valueOf(2), U0) == U0;
			assert U1.sub(Integer.valueOf(1)).isEmpty();
			assert U2.sub(Integer.valueOf(3)).equals(U2.intro(1));
			assert U3.sub(0, Integer.valueOf(1)).equals(U2);
			assert U3.sub(1, Integer.valueOf(2)).equals(new Texture<Integer>(new Integer[] {1, 3}));
			assert U6.sub(3, Integer.valueOf(1)).equals(U3.add(U2));
			// Index 3 of U6 holds 1, not 4, so the fallback U0 is returned unchanged.
			assert U6.sub(3, Integer.valueOf(4), U0) == U0;
			// Null matches null: first the trailing null is removed, then the leading one at index
			// 0, leaving [S1, T1].
			assert T4.sub((Object) null).sub(0, (Object) null).equals(T2);
			assert T4.sub(C1, T4).sub(0, C1, T4).equals(T4);
			assert U4.sub((Integer) null).sub(0, (Integer) null).equals(U2);
			assert U4.sub(Integer.valueOf(1), U4).sub(0, Integer.valueOf(1), U4).equals(U4);
			assert T0.sub(T0).isEmpty();
			assert T0.sub(T1) == null;
			assert T0.sub(T1, T0).isEmpty();
			assert T1.sub(T0).equals(T1);
			assert T1.sub(T2) == null;
			assert T2.sub(T1, T2) == T2;
			// Texture removal compares in order, so [T1, S1] is not the tail of [S1, T1]. Rotating
			// a two-element texture by 2 restores its order, so that removal empties it.
			assert T2.sub(T2.reverse()) == null;
			assert T2.sub(T2.rotate(2)).isEmpty();
			assert T3.sub(T2).equals(T1);
			assert T6.sub(T3).equals(T3);
			assert T2.sub(T3, T2) == T2;
			assert T3.sub(T6) == null;
			assert T0.sub(0, T0, null).isEmpty();
			assert T1.sub(0, T0, null).equals(T1);
			assert T2.sub(0, T1) == null;
			// A texture argument is matched by its elements, here [C1], not as a single element,
			// so the element T1 at index 1 does not match.
			assert T2.sub(1, T1) == null;
			// Worked: [C1, S1, T1] holds [S1, T1] from index 1, which equals T2, leaving [C1].
			assert T3.sub(1, T2).equals(T1);
			assert T3.sub(0, T1).equals(T2);
			assert T6.sub(3, T1).equals(T3.add(T2));
			assert T6.sub(3, T3).sub(0, T3).isEmpty();
			assert U0.sub(U0).isEmpty();
			assert U0.sub(U1, U3) == U3;
			assert U1.sub(U0).equals(U1);
			assert U3.sub(U2).equals(U1);
			assert U0.sub(0, U0, null).isEmpty();
			assert U3.sub(0, U1).equals(U2);
			assert U3.sub(1, U2).equals(U1);
			// Worked: removing [2, 3] at index 1 of [1, 2, 3, 1, 2, 3] leaves [1, 1, 2, 3].
			assert U6.sub(1, U2, U0).equals(U1.add(U3));
			assert T4.sub(2, T4.part(2, 4)).sub(T4.part(0, 2)).isEmpty();
			assert T4.sub(T2, T4).sub(2, T2, T4).equals(T4);
			assert U4.sub(2, U4.part(2, 4)).sub(U4.part(0, 2)).isEmpty();
			assert U4.sub(U2, U4).sub(2, U2, U4).equals(U4);
			Texture<Object> TT = new Texture<Object>(S1);
			// TT holds S1's characters as separate elements, not S1 itself, since removing S1's
			// last two characters leaves T1.
			assert TT.sub(S1.extro(2)).equals(T1);
			assert TT.sub(0, S1.intro(1)).equals(TT.extro(2));
			assert TT.sub(C3).equals(TT.intro(2));
			assert TT.sub(0, C1).equals(TT.extro(2));
			Script S = new Script(S1);
			Script SZ = S.mul(2);
			Texture<Charact> U = new Texture<Charact>(S);
			Texture<Charact> UU = new Script(SZ);
			assert UU.sub(U).equals(U);
			assert UU.sub(S).equals(U);
			assert SZ.sub(U).equals(U);
			assert SZ.sub(S).equals(S);
			// The fallback S1 is returned as the same instance, because C1 is not U's trailing
			// character.
			assert U.sub(C1, S1) == S1;
			assert UU.sub(1, C1, S1) == S1;
			assert U.sub(UU, S1) == S1;
			// Starting at UU's extent, no characters remain for U to match, so the fallback is
			// returned instead of an exception.
			assert UU.sub(UU.extent(), U, S1) == S1;
			// The start index must lie in [0, extent]: 1 on an empty texture and -1 both throw,
			// even with a count of zero.
			try { T0.sub(1, 0); assert false; } catch (Exception e) {}
			try { T1.sub(-1, 0); assert false; } catch (Exception e) {}
			try { T1.sub(-1, C1); assert false; } catch (Exception e) {}
			try { T1.sub(T1.extent() +1, C1); assert false; } catch (Exception e) {}
			try { T1.sub((Texture<Charact>) Null(), null); assert false; } catch (Exception e) {}
			try { T1.sub(0, (Texture<Charact>) Null(), null); assert false; } catch (Exception e) {}
			try { T1.sub(-1, T1); assert false; } catch (Exception e) {}
			try { T1.sub(T1.extent() +1, T1); assert false; } catch (Exception e) {}
		}

/*
 * Checks the behaviour of Texture, a sequence that can hold Charact, Script, nested Texture or
 * null elements, using Java assert statements grouped into static methods of the nested
 * TestTexture class. Each method builds a few fixed textures and then asserts the results of join,
 * mul, div, make, empty, hashCode, equals, $ and iterator. Most checks compare the string rendered
 * by $() or use equals. Failure cases put the call inside try and follow it with assert false, so
 * the check passes only when the call throws an Exception. Every check depends on assertions being
 * enabled with -ea; without it the methods run but verify nothing.
 */
    
   
   
    /**
     * Tests of {@link Texture}.
     */
        
        /**
         * Covers both join forms: joining a collection around a separator, and joining n copies of
         * one texture around a separator. The expected strings show the rule. A Charact separator,
         * a Script separator passed with its own static type, or a Texture separator is spliced in
         * as its elements. A separator cast to Object is inserted as one element. Joined textures
         * and scripts are spread one level into their elements. Null collections, collections
         * holding null, null textures and negative counts are expected to throw.
         */
        static void Constructions_join() {
            // C1 = Charact('A') = 65
            // C = Charact('_') = 95
            
            Charact C1 = Charact.A;
            Charact C = new Charact(95);
            
            // S1 = Script("ABC") = 65 . 66 . 67
            // S2 = Script("123") = 49 . 50 . 51
            // S = Script(C ** 3) = 95 . 95 . 95
            
            Script S1 = new Script("ABC");
            Script S2 = new Script("123");
            // S is three underscores, so as a spliced separator it adds three elements, and when
            // kept whole it renders as the single element ___.
            Script S = Script.mul(C, 3);
            
            // T0 = Texture$() = []
            // T1 = Texture(C1) = [A]
            // T2 = Texture(C1, S1) = [A, ABC]
            // T3 = Texture(T0, T1, T2) = [[], [A], [A, ABC]]
            // T4 = Texture(null, null) = [null, null]
            // T = Texture(S) = [_, _, _]
            
            Texture<Object> T0 = Texture.empty();
            Texture<Object> T1 = new Texture<>(C1);
            Texture<Object> T2 = new Texture<>(C1, S1);
            // T3 holds T0, T1 and T2 as elements, so joining T3 spreads only one level and leaves
            // [], [A] and [A, ABC] as nested items.
            Texture<Object> T3 = new Texture<>(T0, T1, T2);
            // Two null arguments give a texture of two null elements, which the null-element joins
            // below rely on.
            Texture<Object> T4 = new Texture<>(null, null);
            // In the set joins that follow, a single-member set returns a texture equal to that
            // member and an empty set gives an empty texture, whatever the separator. Null
            // separators are accepted and render as null: two copies of T4 around a null Charact
            // give 2 + 1 + 2 = 5 nulls.
            Texture<Object> T = new Texture<>(S);
            
            // joining sets of textures
            
            assert Texture.join(T0, Set.of()).isEmpty()
                && Texture.join(T0, Set.of(T1)).equals(T1)
                && Texture.join(T1, Set.of()).isEmpty()
                && Texture.join(T1, Set.of(T0)).equals(T0);
            
            // joining with a separator element
            
            assert    Texture.join(C, List.of()).$().equals("[]")
                   && Texture.join(C, List.of(S1, S2)).$()
                            .equals("[A, B, C, _, 1, 2, 3]")
                   && Texture.join((Object)T0, (Collection)List.of(S1, S2)).$()
                            .equals("[A, B, C, [], 1, 2, 3]")
                   && Texture.join((Object)S, (Collection)List.of(T1, T2, T3)).$()
                            .equals("[A, ___, A, ABC, ___, [], [A], [A, ABC]]");
            
            // joining with a separator texture
            
            assert    Texture.join(T1, List.of(T1)).equals(T1)
                   && Texture.join(T0, List.of(S1, S2)).$()
                            .equals("[A, B, C, 1, 2, 3]")
                   && Texture.join(T, List.of(T1, T2)).$()
                            .equals("[A, _, _, _, A, ABC]")
                   && Texture.join(T, List.of(T0, T0, T0)).$()
                            .equals("[_, _, _, _, _, _]") ;
            
            // null separators and null elements
            
            assert    Texture.join((Charact)null,List.of(T1, T1)).$()
                                     .equals("[A, null, A]")
                   && Texture.join((Charact)null,List.of(T4, T4)).$()
                                    .equals("[null, null, null, null, null]")
                   && Texture.join(T4,List.of(T4)).$()
                                    .equals("[null, null]")
                   && Texture.join(T4,
                                   (List)Arrays.asList(T2, T2))
                                    .$().equals("[A, ABC, null, null, A, ABC]");
            // The catch takes only Exception, while a failing assert false raises AssertionError.
            // So a join that returns normally makes the test fail instead of being swallowed.
            try {
                // The collection comes from Null() cast to List, and the join must throw rather
                // than return a texture.
                Texture.join(C1, (List)Null());
                assert false;
            }
            catch (Exception e) {/*good*/};
            try {
                // A collection whose only member is null must throw, unlike null elements inside
                // member textures, which are kept.
                Texture.join(C1, Collections.singleton(null));
                assert false;
            }
            catch (Exception e) {/*good*/}
            
            try {
                // A Texture separator from Null() must throw, even though a null Charact separator
                // was accepted above.
                Texture.join((Texture)Null(), List.of());
                assert false;
            }
            catch (Exception e) {/*good*/};
            try {
                // The texture-separator form rejects a collection from Null() just as the element
                // form does.
                Texture.join(T0, (List)Null());
                assert false;
            }
            catch (Exception e) {/*good*/};
            try {
                // With a texture separator, a null member of the collection must also throw.
                Texture.join(T0, Collections.singleton(null));
                assert false;
            }
            catch (Exception e) {/*good*/}
            
            // n copies of a texture, separated by C
            
            assert  Texture.join(C, T1, 0).isEmpty()
                 && Texture.join(C, T1, 1).equals(T1)
                 && Texture.join(C, T1, 2).$().equals("[A, _, A]")
                 && Texture.join(C, T1, 3).$().equals("[A, _, A, _, A]");
            
            // n copies need n − 1 separators. With T2 = [A, ABC] and n = 3 that is 3 × 2 + 2 = 8
            // elements. n = 1 returns a texture equal to the input, and n = 0 returns an empty
            // one.
            assert  Texture.join(C, T2, 3).$()
                            .equals("[A, ABC, _, A, ABC, _, A, ABC]")
                 && Texture.join(C, T2, 2).$()
                            .equals("[A, ABC, _, A, ABC]")
                 && Texture.join(C, T3, 1).equals(T3)
                 && Texture.join(C, T3, 0).isEmpty();
            
           // n copies of a texture, separated by a texture
           
           assert  Texture.join(T0, T0, 4).isEmpty()
                && Texture.join(T0, T1, 3).$().equals("[A, A, A]")
                && Texture.join(T, T1, 2).$().equals("[A, _, _, _, A]")
                && Texture.join(S, T1, 2).$().equals("[A, _, _, _, A]");
                
           // An empty texture contributes nothing, so four copies of T0 leave only three T
           // separators, equal to T.mul(3). Three T1 separated by T1 give five A. Two copies of T3
           // around T match T3.add(T, T3).
           assert  Texture.join(T, T0, 4).equals(T.mul(3))
                && Texture.join(T1, T1, 3).equals(T1.mul(5))
                && Texture.join(T2, T2, 2).equals(T2.mul(3))
                && Texture.join(T, T3, 2).equals(T3.add(T, T3));
               
           // a separator passed as Object stays one element
           
           assert Texture.join((Object)S, T1, 2).$().equals("[A, ___, A]")
               && Texture.join((Object)T, T1, 2).$().equals("[A, [_, _, _], A]")
               && Texture.join(S, T2, 2).$().equals("[A, ABC, _, _, _, A, ABC]")
               && Texture.join(T, T2, 2).$().equals("[A, ABC, _, _, _, A, ABC]");
           
           // null separators and null elements
           
           assert    Texture.join((Object)null,T1,0).$().equals("[]")
                   && Texture.join((Object)null,T4,2).$()
                         .equals("[null, null, null, null, null]")
                   && Texture.join(T1, T1, 1).$().equals("[A]")
                   && Texture.join(T4, T1, 2).$()
                           .equals("[A, null, null, A]");
           
           // null textures and negative counts throw
           
           try { 
               // Just above, a null Object separator is kept as one element: two copies of T4 plus
               // one null give five nulls. A null texture to repeat, by contrast, must throw.
               Texture.join(C1, (Texture)Null(), 1);
               assert false;
           } catch (Exception e) {}
           try { 
               // A negative count throws, while a count of 0 gives an empty texture.
               Texture.join(C1, T1,-1);
               assert false;
           } catch (Exception e) {}
           try { 
               // A Texture separator from Null() throws in the n-copies form as well.
               Texture.join((Texture)Null(), T1,1);
               assert false;
           } catch (Exception e) {}
           try { 
               Texture.join(T1, (Texture)Null(),1);
               assert false;
           } catch (Exception e) {}
           try { 
               // The texture-separator form also rejects a negative count.
               Texture.join(T1, T1,-1);
               assert false;
           } catch (Exception e) {}
           
        }
        
        /**
         * Checks mul, which repeats something n times. A value passed as Object, even a Texture or
         * Script cast to Object, is repeated as one element. The Texture and Script overloads
         * spread their elements, so mul((Object)T1, 1) nests [A] while mul(T1, 3) gives three flat
         * A. A count of 0 gives an empty texture; negative counts and null textures throw.
         */
        static void Constructions_mul() {
            // C1 = Charact('A') = 65
            Charact C1 = new Charact(65);
            
            // S1 = Script("ABC") = 65 . 66 . 67
            Script S1 = new Script("ABC");
            
            // T0 = Texture$() = []
            // T1 = Texture(C1) = [A]
            // T2 = Texture(C1, S1) = [A, ABC]
            // T3 = Texture(C1, S1, T2) = [A, ABC, [A, ABC]]
            // T4 = Texture(C1, null, null, S1) = [A, null, null, ABC]
            
            Texture<Object> T0 = Texture.empty();
            Texture<Object> T1 = new Texture<>(C1);
            Texture<Object> T2 = new Texture<>(C1, S1);
            Texture<Object> T3 = new Texture<>(C1, S1, T2);
            // T4 puts nulls between non-null elements, so the repeated output shows that nulls
            // keep their positions.
            Texture<Object> T4 = new Texture<>(C1, null, null, S1);
            
            // an Object is repeated as one element
            
            assert  Texture.mul(C1, 3).$().equals("[A, A, A]")
                 && Texture.mul((Object)S1, 2).$().equals("[ABC, ABC]")
                 && Texture.mul((Object)T1, 1).$().equals("[[A]]")
                 && Texture.mul(C1, 0).isEmpty();
            
            // empty results
            
            assert  Texture.mul(T0, 1).isEmpty()
                 && Texture.mul(T1, 0).isEmpty();
                 
            // a texture is repeated n times
            
            assert  Texture.mul(T1, 3).$().equals("[A, A, A]")
                 && Texture.mul(T2, 2).$().equals("[A, ABC, A, ABC]")
                 && Texture.mul(T3, 1).$().equals("[A, ABC, [A, ABC]]");
            
            // a script is repeated as its characters
            
            assert  Texture.mul(S1, 2).$().equals("[A, B, C, A, B, C]")
                 && Texture.mul(Script.NIX, 4).equals(T0);
            
            // null elements
            
            assert  Texture.mul((Object)null, 0).isEmpty()
                 && Texture.mul((Object)null, 2).$().equals("[null, null]");
            
            // T4 has four elements, so mul(T4, 2) yields eight, the same order twice. A count of 1
            // gives a texture equal to T4.
            assert  Texture.mul(T4, 1).equals(T4)
                 && Texture.mul(T4, 2).$()
                     .equals("[A, null, null, ABC, A, null, null, ABC]");
            
            // negative counts and null textures throw
            
            try { 
                // The element form rejects a negative count even though 0 is accepted.
                Texture.mul(C1, -1);
                assert false;
            }catch (Exception e) {}
            try { 
                // The Texture overload must throw for a texture from Null().
                Texture.mul((Texture)Null(), 1);
                assert false;
            }catch (Exception e) {}
            try { 
                // The Texture overload also rejects a negative count.
                Texture.mul(T1, -1);
                assert false;
            }catch (Exception e) {}
            
            // T.mul(n)
            
            assert  T1.mul(2).$().equals("[A, A]")
                 && T2.mul(3).$().equals("[A, ABC, A, ABC, A, ABC]")
                 && T3.mul(1).equals(T3)
                 && T1.mul(0).equals(T0)
                 && T4.mul(2).equals(T4.add(T4));

           // negative counts throw
           

           try { 
               // The instance form agrees with the static one, as T4.mul(2) equals T4.add(T4), and
               // it rejects negative counts in the same way.
               T1.mul(-1);
               assert false;
           }catch (Exception e) {}
        }
        
        /**
         * Checks both div forms. div(Texture) returns how many copies of the divisor make up this
         * texture, or an optional default when the texture is not an exact repetition. div(int)
         * returns one of n equal consecutive parts, or a default, which is null when omitted, when
         * the texture does not split into n identical parts. Null divisors, empty divisors and n
         * of 0 throw.
         */
        static void Constructions_div() {
            // C1 = Charact('A')
            Charact C1 = Charact.A;
            
            // S1 = Script("ABC")
            Script S1 = new Script("ABC");
            
            // T0 = Texture$() = []
            // T1 = Texture(C1) = [A]
            // T2 = Texture(C1, S1) = [A, ABC]
            // T3 = Texture(C1, S1, T1) = [A, ABC, [A]]
            // T4 = Texture.mul(null, 4) = [null, null, null, null]
            // T6 = T3 twice
            // T9 = T1 nine times
            // T = Texture() = []
            // TT = null
            
            Texture<Object> T0 = Texture.empty();
            Texture<Object> T1 = new Texture<>(C1);
            Texture<Object> T2 = new Texture<>(C1, S1);
            Texture<Object> T3 = new Texture<>(C1, S1, T1);
            // Four null elements, built by repeating a null, test that repetition counting and
            // splitting compare null elements.
            Texture<Object> T4 = Texture.mul((Object)null, 4);
            // T6 has six elements, being T3 twice; T9 is nine single A elements.
            Texture<Object> T6 = T3.mul(2);
            Texture<Object> T9 = T1.mul(9);
            // T is a separate empty texture, passed below as a default and compared by ==, so the
            // same object must come back.
            Texture<Object> T = new Texture<>();
            // TT holds the result of Null(). It is used both as a divisor that must throw and as a
            // default compared by ==.
            Texture<Object> TT = (Texture)Null();
            
            // how many times a texture repeats another
            
            assert  T0.div(T1) == 0
                 && T0.div(T6) == 0
                 && T1.div(T1) == 1
                 && T6.div(T6) == 1;
            
            // The empty T0 counts as zero copies of any non-empty divisor. T9.intro(3) is expected
            // to divide T9 exactly three times, and four copies of T3 count 4.
            assert  T9.div(T1) == 9
                 && T6.div(T3) == 2
                 && T9.div(T9.intro(3)) == 3
                 && T3.mul(4).div(T3) == 4;
             
            // the default when a texture is no repetition of the other
            
            assert  T1.div(T3, -1) == -1
                 && T3.div(T1, -1) == -1
                 && T2.div(T3, -1) == -1
                 && T3.div(T2, -1) == -1;
                 
            // Each pair fails either because the divisor is longer or because 9 is not a multiple
            // of 2 or 6. Among the earlier cases, T3 against T1 fails on content, since 3 is a
            // multiple of 1.
            assert  T3.div(T6, -1) == -1
                 && T9.div(T2, -1) == -1
                 && T6.div(T9, -1) == -1
                 && T9.div(T6, -1) == -1;
             
            // T4 is four nulls, so the expected counts are 1, 2 and 4. Against T1 the null
            // elements do not match A, so the default -1 is returned.
            assert  T4.div(T4) == 1
                 && T4.div(T4.intro(2)) == 2
                 && T4.div(T4.extro(1)) == 4
                 && T4.div(T1, -1) == -1;
            
            // null divisor
            
            try { 
                // A divisor from Null() must throw rather than return a count.
                T1.div(TT);
                assert false;
            } catch (Exception sqp) {}
            
            // empty divisor
            
            try { 
                // An empty divisor must throw, since any number of empty copies would match.
                T1.div(T0);
                assert false;
            } catch (Exception sqp) {}
            
            // splitting into n equal parts
            
            assert  T0.div(1).isEmpty()
                 && T0.div(8).isEmpty()
                 && T1.div(1, null).equals(T1)
                 && T3.div(1).equals(T3);
            
            // T6 of length 6 split into 2 gives halves equal to T3. T9 split into 3 gives three A,
            // and split into 9 gives T1. Above, an empty texture splits into eight empty parts.
            assert  T6.div(1).equals(T6)
                 && T6.div(2, null).equals(T3)
                 && T9.div(3).equals(T1.mul(3))
                 && T9.div(9).equals(T1);
            
           // the default when there are no n equal parts
           assert  T1.div(8) == null
                && T3.div(3, T) == T
                && T6.div(3) == null
                && T6.div(6, TT) == TT;
                
            // textures of null elements
            assert  T4.div(4).equals(T4.intro(1))
                 && T4.div(2).equals(T4.intro(2))
                 && T4.div(1).equals(T4)
                 && T4.div(3, T0).isEmpty();
                 
            // In the default cases above, T3 has three different elements, so its one-element
            // parts differ and T comes back. T6 in three parts gives [A, ABC], [[A], A] and [ABC,
            // [A]], which differ. T4 has 4 elements, not a multiple of 3. Here n of 0 must throw.
            try { 
                T1.div(0);
                assert false;
            }catch (Exception e) {/*good*/}
        }
        
        /**
         * Checks make, which starts from a seed, keeps values while the predicate holds and moves
         * on with the step operator. The four-argument form maps each kept value before storing
         * it. The expected textures show that the seed itself is tested and included, and that
         * building stops at the first value that fails. A null seed, predicate, step or mapper
         * must throw.
         */
        static void Constructions_make() {
            
            
            // S1 = Script("A")
            // U = Texture(A)
            
            Script S1 = new Script(Charact.A);
            // U is one element long, so for T2 below the extents 1, 2 and 4 pass and the next
            // doubling, 8, fails.
            Texture<?> U = new Texture<>(Charact.A);
            
            // from the empty script, append A while shorter than 4
            // T1 = ["", A, AA, AAA]
            
            Texture<?> T1 = Texture.make(Script.NIX, S -> S.extent() < 4,
            													S -> S.add(Charact.A));
            
            // from U, double while at most 4 long
            // T2 = [U, U^2, U^4]
            Texture<?> T2 = Texture.make(U, T -> T.extent() <= 4,
            															T -> T.mul(2));
            // from 'A', next character while at most 'D'
            // T3 = [A, B, C, D]
            
            Texture<?> T3 = Texture.make('A',C -> C <= 'D',
            														C -> (char)(C + 1),
            														Charact::new);
            
            // from "A", append "A" while at most 2 long
            // T4 = [A, AA]
            
            Texture<?> T4 = Texture.make("A",S -> S.length() <= 2,
            													S -> S + "A",
	        													Script::new);
            // from null, next number while null or at most 1
            // T5 = [null, 0, 1]
            
            Texture<?> T5 = Texture.make((Integer)null,
            													N -> N == null || N <= 1, 
            													(Integer N) -> N == null ? 
            																		0 : N + 1);
            
            // from 0, next number while below 4, each mapped to null
            // T6 = [null, null, null, null]
            
            Texture<?> T6 = Texture.make(0, N -> N < 4, 
            													(Integer N) -> (Integer)N + 1,
            													N -> null);
            
           											
           // For T5 the predicate accepts null and the step maps null to 0, so null, 0 and 1 are
           // kept and 2 fails. For T6 the predicate sees 0 to 3 before mapping, and each kept
           // value becomes null.
           assert 	T1.equals(
           				new Texture(Script.NIX, S1, S1.mul(2), S1.mul(3)))
                 && T2.equals(
                 				new Texture(U, U.mul(2), U.mul(4)))
                 && T3.equals(
                 				new Texture(Charact.A, Charact.B, Charact.C, Charact.D))
                 && T4.equals(
                 				new Texture(new Script("A"), new Script("AA")))
                 && T5.equals(
                 				new Texture(null, 0, 1))
                 && T6.equals(
                 				new Texture(null, null, null, null));
            
           try {
                // The seed is Null() cast to Character, and make must throw.
                Texture.make((Character)Null(),
                										C -> C <= 'D',
                										C -> (char)(C + 1),
                										Charact::new);
                assert false;
           }
           	 catch (Exception e) {/*good*/}
            
           try {               
                // A predicate from Null() must make make throw.
                Texture.make('A', (Predicate)Null(),
                									C -> (char)(C + 1),
                									Charact::new);
                assert false;
           }
           	 catch (Exception e) {/*good*/}
            
           try {
           				// A step operator from Null() must make make throw.
           				Texture.make('A',
           										C -> C <= 'D',
           										(UnaryOperator)Null(),
           										Charact::new);
           				assert false;
           }
           		catch (Exception e) {/*good*/}
           
           try {
           			// A mapper from Null() must make make throw.
           			Texture.make('A',
           										C -> C <= 'D',
           										C -> (char) (C + 1),
           										(Function)Null());
           		assert false;
           }
           		catch (Exception e) {/*good*/}
        }
        
        /**
         * Assigns the generic factory empty() to concrete types, wildcards, nested texture types
         * and this method's own bounded type variables U1 to U4. The test needs each assignment to
         * compile and each result to be empty.
         */
        static <U1, U2 extends U1, U3 extends Charact, U4 extends U3>
        void Constructions_empty() {
            Texture<?> Ƭ1 = Texture.empty();
            Texture<? extends Object> Ƭ2 = Texture.empty();
            Texture<? super Object> Ƭ3 = Texture.empty();
            Texture<Object> Ƭ4 = Texture.empty();
            Texture<Charact> Ƭ5 = Texture.empty();
            Texture<Script> Ƭ6 = Texture.empty();
            
           assert  Ƭ1.isEmpty()
                && Ƭ2.isEmpty()
                && Ƭ3.isEmpty()
                && Ƭ4.isEmpty()
                && Ƭ5.isEmpty()
                && Ƭ6.isEmpty();
            
            // Nested texture types, down to three levels, must be inferred as targets too.
            Texture<Texture<?>> Ƭ11 = Texture.empty();
            Texture<Texture<? extends Object>> Ƭ12 = Texture.empty();
            Texture<Texture<? super Object>> Ƭ13 = Texture.empty();
            Texture<Texture<Object>> Ƭ14 = Texture.empty();
            Texture<Texture<Charact>> Ƭ15 = Texture.empty();
            Texture<Texture<Texture<?>>> Ƭ16 = Texture.empty();
            
           assert  Ƭ11.isEmpty()
                && Ƭ12.isEmpty()
                && Ƭ13.isEmpty()
                && Ƭ14.isEmpty()
                && Ƭ15.isEmpty()
                && Ƭ16.isEmpty();
            
            Texture<U1> Ƭ21 = Texture.empty();
            Texture<? extends U1> Ƭ22 = Texture.empty();
            Texture<? super U1> Ƭ23 = Texture.empty();
            Texture<U2> Ƭ24 = Texture.empty();
            Texture<? extends U2> Ƭ25 = Texture.empty();
            Texture<? super U2> Ƭ26 = Texture.empty();
            
           assert  Ƭ21.isEmpty()
                && Ƭ22.isEmpty()
                && Ƭ23.isEmpty()
                && Ƭ24.isEmpty()
                && Ƭ25.isEmpty()
                && Ƭ26.isEmpty();
            
            // U3 is bounded by Charact and U4 by U3, so bounded variables and their wildcards are
            // inferred as well.
            Texture<U3> Ƭ31 = Texture.empty();
            Texture<? extends U3> Ƭ32 = Texture.empty();
            Texture<? super U3> Ƭ33 = Texture.empty();
            Texture<U4> Ƭ34 = Texture.empty();
            Texture<? extends U4> Ƭ35 = Texture.empty();
            Texture<? super U4> Ƭ36 = Texture.empty();
            
           assert  Ƭ31.isEmpty()
                && Ƭ32.isEmpty()
                && Ƭ33.isEmpty()
                && Ƭ34.isEmpty()
                && Ƭ35.isEmpty()
                && Ƭ36.isEmpty();
        }
        
        
        /**
         * Checks hashCode, equals and $. A Texture hashes like a List of the same elements, yet it
         * is expected to be unequal to List.of with those elements, to its own string and to null.
         */
        static void Implementations_hash$equals() {
            // C1 = Charact('A') = 65
            // S1 = Script("ABC") = 65 . 66 . 67
            // T0 = Texture(null) = [null]
            // T1 = Texture(C1, S1) = [A, ABC]
            // T2 = Texture(T1) = T1
            // T3 = Texture(T2) = T2
            // T4 = Texture(C1, S1, T1) = [A, ABC, [A, ABC]]
            // T5 = Texture(T1, T2, T3, T4)
            
            Charact C1 = new Charact(65);
            Script S1 = new Script("ABC");
            Texture<Object> T0 = new Texture<>((Object)null);
            Texture<Object> T1 = new Texture<>(C1, S1);
            // A single Texture argument gives a texture equal to it rather than nesting it, so T2
            // and T3 equal T1. T5, built from four textures, holds them as nested elements.
            Texture<Object> T2 = new Texture<>(T1);
            Texture<Object> T3 = new Texture<>(T2);
            Texture<Object> T4 = new Texture<>(C1, S1, T1);
            Texture<Object> T5 = new Texture<>(T1, T2, T3, T4);
                    
            // T0.hashCode() == new Texture(T0).hashCode()
            // T1.hashCode() == T2.hashCode() != T5.hashCode()
            
            assert T0.hashCode() == new Texture<>(T0).hashCode()
                && T1.hashCode() == T2.hashCode()
                && T1.hashCode() != T5.hashCode()
                && T0.equals(new Texture(T0))
                && T1.equals(T2)
                && !T1.equals(T5);
            
            // T1.Cord, a copy of it, List.of and an unmodifiable ArrayList all hash like T1. Under
            // the List hashCode contract the hash depends only on the elements in order.
            assert    T1.hashCode() == T1.Cord.hashCode()
                   && T1.hashCode() == new ArrayList(T1.Cord).hashCode()
                   && T1.hashCode() == List.of(C1, S1).hashCode()
                   && Collections.unmodifiableList(new ArrayList(
                                                         Arrays.asList(C1, S1)))
                          .hashCode()
                      == T1.hashCode();
            
            // Empty textures hash as empty lists, which the List hashCode formula makes 1.
            assert  Texture.empty().hashCode()
                      == List.of().hashCode()
                 && new Texture().hashCode()
                      == Collections.emptyList().hashCode();
            
            // T1.equals(T1)
            // T1.equals(T2) == T2.equals(T1)
            // T1.equals(T2) && T2.equals(T3) => T1.equals(T3)
            
            assert  T0.equals(T0)
                 && T1.equals(T1)
                 && T1.equals(T2) == T2.equals(T1)
                 && T1.equals(T2) && T2.equals(T3)
                 && T1.equals(T3);
                 
            // unequal to null, other textures, strings and lists
            
            assert  !T1.equals(null)
                 && !(T1.equals(T5))
                 && !(T1.equals(T1.$()))
                 && !(T1.equals(List.of(C1, S1)));
                 
            // equal textures collapse: { T0, T1, T2, T3, T4, T5 }.size = 4
            
            Set<Texture<?>> Zet = new HashSet(
                                  Arrays.asList(T0, T1, T2, T3, T4, T5));
            
            // T1, T2 and T3 are equal, so the set keeps T0, one of them, T4 and T5: six in, four
            // out.
            assert Zet.size() == 4;
            
            // T$
            
            assert T0.$().equals("[null]")
                && T1.$().equals("[A, ABC]")
                && T4.$().equals("[A, ABC, [A, ABC]]")
                && T5.$().equals("[[A, ABC], [A, ABC], [A, ABC],"
                                 + " [A, ABC, [A, ABC]]]");
        }
        
        /**
         * Checks iteration. iterator() yields the elements in order, iterator(k) starts at index
         * k, and remove() is rejected on both.
         */
        static void Implementations_iterator() {
            // C1 = Charact('A')
            // C2 = Charact('B')
            // S1 = Script("ABC")
            // S2 = Script("DEF")
            // L1(C1, S1, C2, S2)
            // T0(tx): null, 0, null, 0
            // T1(C1, S1, C2, S2) 
            
            Charact C1 = new Charact(65);
            Charact C2 = new Charact(66);
            Script S1 = new Script("ABC");
            Script S2 = new Script("DEF");
            List<Object> L1 = List.of(C1, S1, C2, S2);
            // T0 mixes nulls and boxed zeros. In the loop below, short-circuit evaluation unboxes
            // only non-null elements.
            Texture<Object> T0 = new Texture<>(null,
                                             Integer.valueOf(0),
                                             null,
                                             Integer.valueOf(0));
            // Passed as a Collection, L1's four elements are spread into T1 rather than nesting
            // the list, as the order check below shows.
            Texture<Object> T1 = new Texture<>((Collection)L1);
            
            // every element of T0 is null or 0
            
            for (var Ob : T0) assert Ob == null ||
                                     (Integer) Ob == 0;
            
            // T1 yields the elements of L1 in order:
            // two characters and two scripts
            
            int X = 0, N1 = 0, N2 = 0;
            // getClass needs non-null elements, which T1 has. Exact class counts confirm two
            // Charact and two Script.
            for (var Ob : T1) {
                N1 += (Ob.getClass() == Charact.class) ? 1 : 0;
                N2 += (Ob.getClass() == Script.class) ? 1 : 0;
                assert Ob.equals(L1.get(X++));
            }
            assert X == 4 && N1 == 2 && N2 == 2;
            
            // T1.iterator(2) starts at the third element;
            // its remove() throws
            
            int Y = 2, M1 = 0, M2 = 0;
            // Starting at index 2 yields C2 and S2, so Y ends at 4 with one of each class.
            Iterator<Object> Iter = T1.iterator(Y);
            while (Iter.hasNext()) {
                var Ob = Iter.next();
                M1 += (Ob.getClass() == Charact.class) ? 1 : 0;
                M2 += (Ob.getClass() == Script.class) ? 1 : 0;
                assert Ob.equals(L1.get(Y++));
                // remove is tried after every next and must throw each time. Because the catch
                // takes only Exception, a remove that returns fails through AssertionError.
                try {Iter.remove(); assert false;} 
                catch (Exception e) {/*good*/}
            }
            assert Y == 4 && M1 == 1 && M2 == 1;
            
            // remove() throws
            
            var Itra = T1.iterator();
            // next is called first, so remove cannot fail merely because no element has been
            // returned yet.
            Itra.next();
            try { Itra.remove(); assert false; }
            catch (Exception e) {/*good*/}
        }

/*
 * Checks the equality and ordering contracts of Texture through assert statements, so the checks
 * run only when assertions are enabled. Foundations_equals builds Charact, Script and Texture
 * values, some nested or holding nulls, and checks reflexivity, symmetry, copying, null handling
 * and that plain equals agrees with equals under Objects::equals. Foundations_compareTo checks
 * compareTo and the static compare overloads for antisymmetry, prefix ordering, agreement with
 * equals, defaults on a class mismatch and null elements. Each try block expects the call to
 * throw, because reaching assert false fails the test.
 */
		static void Foundations_equals() {

			Charact C1 = new Charact(0x10300),
					C2 = new Charact(0x1D11E),
					C3 = new Charact(0x1F600);
			Script S1 = new Script(C1),
					S3 = new Script(C1, C2, C3),
					S10 = new Script("Hello"),
					S11 = new Script("World");
			Texture<Object> T0 = Texture.empty(),
					T1 = new Texture<>(C1),
					T2 = new Texture<>(C1, S3),
					T3 = new Texture<>(C1, S3, T1),
					T4 = new Texture<>(T3),
					T5 = new Texture<>(C2),
					T6 = new Texture<>(T1),
					T7 = new Texture<>(null, null),
					T8 = new Texture<>(T7);
			// T10 to T12 hold the same two words and differ only in letter case, so only the
			// caseless equator Q2 makes them equal.
			Texture<Script> T10 = new Texture<>(new Script[]{S10, S11}),
					T11 = new Texture<>(new Script[]{S10.toUpper(), S11.toUpper()}),
					T12 = new Texture<>(new Script[]{S10.toLower(), S11.toLower()});


			// Q0 compares elements with Objects.equals, Q1 compares their toString texts, and Q2
			// ignores case between Scripts.
			Legacy.Equator<Object> Q0 = Objects::equals,
					Q1 = (R1, R2) -> R1.toString().equals(R2.toString());
			Legacy.Equator<Script> Q2 = Script::equalsCaseless;

			//@formatter:off
			assert T3.equals(T3, Q1) && T7.equals(T7, Q1);
			assert T3.equals(T2, Q1) == T2.equals(T3, Q1)
					&& T1.equals(T6, Q1) == T6.equals(T1, Q1)
					&& T7.equals(T2, Q0) == T2.equals(T7, Q0);
			// T4 is built from T3 and is expected to stay equal to it, even after being copied
			// again.
			assert T3.equals(T4, Q1)
					&& T4.equals(new Texture<>(T4), Q1) && T3.equals(new Texture<>(T4), Q1)
					&& T10.equals(T11, Q2) && T10.equals(T12, Q2) && T11.equals(T12, Q2); 
			assert !T3.equals(null, Q1)
					&& !Texture.equal(null, T3, Q1) && !Texture.equal(T3, null, Q1)
					&& Texture.equal(null, null, Q1);
			assert !T1.equals(T2, Q1) && !T2.equals(T3, Q1) && !T3.equals(T6, Q1);
			// Passing the result of Null() as the equator must raise an exception rather than
			// return a boolean.
			try { T1.equals(T2, (Legacy.Equator) Null()); assert false; } catch(Exception A) { /* OK! */}
			//@formatter:on

			Texture<Charact> U1 = new Texture<>(S3);
			Texture<Script> U2 = new Texture<Script>(S3);

			Texture<?> U3 = new Texture<>(C1), U4 = new Texture<>(new Texture<>(C1));

			//@formatter:off
			assert !U1.equals(S3) && !U1.equals(S3, Charact::equals) && !Texture.equal(U1, S3, Charact::equals);
			// U1 and U2 hold the same Script S3 but differ in element type, and U3 and U4 differ
			// in nesting, so every pair is expected to be unequal in both directions.
			assert !Texture.equal(U1, U2, Q1) && !Texture.equal(U2, U1, Q1)
				&& !Texture.equal(U3, U4, Q1) && !Texture.equal(U4, U3, Q1)
				&& !Texture.equal(U1, U4, Q1) && !Texture.equal(U4, U1, Q1)
				&& !Texture.equal(U2, U3, Q1) && !Texture.equal(U3, U2, Q1);

			// Plain equals is expected to give the same answer as equals with Q0, including on
			// null, empty and mixed Script arguments.
			assert T1.equals(T1) == T1.equals(T1, Q0)
					&& T1.equals(T6) == T6.equals(T1, Q0)
					&& T3.equals(T4) == T4.equals(T3, Q0)
					&& T7.equals(T8) == T8.equals(T7, Q0)
					&& T0.equals(Texture.empty()) == T0.equals(Texture.empty(), Q0);

			assert T1.equals(null) == T1.equals(null, Q0)
					&& T0.equals(T1) == T0.equals(T1, Q0)
					&& T1.equals(T5) == T5.equals(T1, Q0)
					&& T3.equals(T7) == T7.equals(T3, Q0)
					&& T1.equals(S1) == T1.equals(S1, Q0);
			//@formatter:on
		}

		static void Foundations_compareTo() {
			Charact CA = Charact.A, CB = Charact.B,
					CX = Charact.X, CY = Charact.Y;
			Texture<Charact> T0 = Texture.empty(),
					T1 = new Texture<>(CA),
					T2 = new Texture<>(new Charact[]{CA, CB}),
					T3 = new Texture<>(new Charact[]{CX, CY}),
					T4 = new Texture<>(new Charact[]{CA, CB, CX, CY}),
					T5 = new Texture<>(T2),
					T6 = new Texture<>(T1),
					T7 = new Texture<>(new Charact[]{CA, null}),
					T8 = new Texture<>(new Charact[]{null, CB});
			// S2 and S4 hold the same elements as T2 and T4 but belong to the Script class, which
			// sets up the class-mismatch cases.
			Script S2 = new Script(T2.Cord), S4 = new Script(T4.Cord);
			// Defl is the value a comparison is expected to return when the two operands cannot be
			// ordered by class.
			int Defl = 666;
			Comparator<Charact> Comp = Comparator.comparingInt(Charact::toCode),
					CompLast = Comparator.nullsLast(Charact::compareTo);
			BiFunction<Texture<? extends Charact>, Texture<? extends Charact>, Integer> Defu = (Tx1, Tx2) -> {
				Class<?> Cl1 = Tx1.getClass(), Cl2 = Tx2.getClass();
				// Defu returns 2 when Tx1's class is a supertype of Tx2's class and -2 in the
				// reverse case; for example, (T2, S2) is expected to give 2 at the asserts below.
				if (Cl1.isAssignableFrom(Cl2)) return 2;
				else if (Cl2.isAssignableFrom(Cl1)) return -2;
				else return Defl;
			};

			//@formatter:off
			assert T0.compareTo(T0) == 0 && T2.compareTo(T2) == 0
					&& T0.compareTo(null) > 0 && T2.compareTo(null) > 0;
			assert T1.compareTo(T2) == -T2.compareTo(T1)
					&& T1.compareTo(T2, Defl) == -T2.compareTo(T1, Defl)
					&& T1.compareTo(T2, Comp) == -T2.compareTo(T1, Comp)
					&& T1.compareTo(T2, Comp, Defl) == -T2.compareTo(T1, Comp, Defl);
			// A proper prefix sorts first, so T0 < T1 < T2 < T4.
			assert T0.compareTo(T1) < 0 && T1.compareTo(T2) < 0 && T2.compareTo(T4) < 0
					&& T0.compareTo(T2) < 0 && T0.compareTo(T4) < 0 && T1.compareTo(T2) < 0
					&& T1.compareTo(T4) < 0 && T2.compareTo(T4) < 0;
			assert T2.compareTo(T5) == 0 && T2.compareTo(T1) == T5.compareTo(T1)
					&& T5.compareTo(T2) == 0 && T5.compareTo(T4) == T2.compareTo(T4);
			// A compareTo result of zero must coincide with equals.
			assert (T1.equals(T6) == (T1.compareTo(T6) == 0))
					&& (T2.equals(T5) == (T2.compareTo(T5) == 0))
					&& (T2.equals(T3) == (T2.compareTo(T3) == 0))
					&& (T2.equals(T4) == (T2.compareTo(T4) == 0));

			assert Texture.compare(T1, T1, Comp, Defl, false) == 0
					&& Texture.compare(T1, null, Comp, Defl, true) > 0
					&& Texture.compare(null, T1, Comp, Defl, false) < 0
					&& Texture.compare(null, null, Comp, Defl, true) == 0;
			assert T2.compareTo(T4, true) < 0 && T3.compareTo(T4, Comp, true) < 0
					&& T4.compareTo(T2, Defl, true) > 0 && T4.compareTo(T3, Comp, Defl, true) > 0;
			// Comparing against a Script returns Integer.MIN_VALUE by default, or the supplied
			// default value.
			assert T2.compareTo(S2) == Integer.MIN_VALUE && T2.compareTo(S2, Defl) == Defl
					&& T2.compareTo(S4) == Integer.MIN_VALUE && T2.compareTo(S4, Defl) == Defl;
			assert Texture.compare(T2, S2, Comp, Defu, false) == 2
					&& Texture.compare(S2, T2, Comp, Defu, true) == -2
					&& Texture.compare(S2, S2, Comp, Defu, false) == 0
					&& Texture.compare(T2, T2, Comp, Defu, true) == 0;
			assert Script.compare(T2, S2, Comp, Defu, false) == 2
					&& Script.compare(S2, T2, Comp, Defu, false) == -2
					&& S2.compareTo(T2) == Integer.MIN_VALUE
					&& S2.compareTo(T4, Defl) == Defl;
			assert T7.compareTo(new Texture<>(T7)) == 0 && T7.compareTo(new Texture<>(T7), CompLast) == 0
					&& T8.compareTo(new Texture<>(T8)) == 0 && T8.compareTo(new Texture<>(T8), CompLast) == 0;
			// CompLast places null after CB, so T7 {A, null} sorts above T2 {A, B}, and the
			// default ordering of T2 against T7 is expected to give the same value.
			assert T7.compareTo(T2, CompLast) > 0 && T7.compareTo(T2, CompLast) == T2.compareTo(T7)
					&& T8.compareTo(T7) < 0 && T8.compareTo(T7) == T7.compareTo(T8, CompLast);
			// With the boolean flag set, the default ordering puts T7 before T8, and CompLast
			// reverses that result.
			assert T7.compareTo(T8, true) < 0 && T7.compareTo(T8, CompLast, true) > 0
					&& T1.compareTo(T7, true) > 0 && T1.compareTo(T7, CompLast, true) < 0;
			//@formatter:on
			//@formatter:off
			try { T2.compareTo(T2, (Comparator) Null()); assert false; } catch(Exception A) { /* OK! */}
			try { Texture.compare(T1, T2, (Comparator) Null(), Defl, false); assert false; } catch(Exception A) { /* OK! */}
			try { Texture.compare(T1, T2, (Comparator) Null(), Defu, false); assert false; } catch(Exception A) { /* OK! */}
			try { Texture.compare(T1, T2, Comp, (BiFunction) Null(), false); assert false; } catch(Exception A) { /* OK! */}
			//@formatter:on
			Texture<Object> T = new Texture<>(new Object(), new Object());
			// The elements of this Texture are plain Objects with no ordering, so compareTo is
			// expected to throw.
			try { T.compareTo(new Texture<>(new Object())); assert false; } catch(Exception A) { /* OK! */}

		}

/*
 * Unit checks for the similarity measures of Texture and Script, written as assert statements, so
 * they take effect only when the JVM runs with assertions enabled. Each method builds small
 * textures from a Charact, a Script, nested textures and nulls. It then pins exact results of the
 * static similare and of the instance similares and similarity overloads for set-style measures,
 * sequence measures and Hamming. Each method first checks a Null() operand and mixed element
 * types, then the arguments that must throw, then computed values. The methods share no state and
 * can run in any order.
 */
/**
  *  Fonctionality toward testing library:
  *  =====================================
  *
  */
       
        // scoped unitest
	
	/**
	 * Checks Overlap, Jaccard, SorensenDice and Cosine on textures with repeats, reordering, nulls
	 * and nesting, through every overload shape: plain, with an int argument, with a boolean flag,
	 * and with both.
	 */
	static   void Foundations_similares1 () {             
             
             Charact   C1= Charact.A;
             Script   S1= new Script("ABC");
	     
        // T1 and T2 hold equal elements and T3 adds a trailing null. T4 starts with two nulls and
        // nests T1. T6 holds the same elements as T5 in another order, so comparing T5 with T6
        // separates order-blind results from results taken with the int argument 2.
        Texture<Object>  T0= Texture.empty(),T1= new Texture<Object>(C1,S1),
                              T2= new Texture<Object>(C1,S1), T3= new Texture<Object>(C1,S1, null), 
                              T4= new Texture<Object>(null,null, S1,T1),
                              T5= new Texture<Object>(C1,S1, T1,C1,S1,T1),
			      T6= new Texture<Object>(C1,S1, T1,T1,S1,C1);
			      
	    // TN is the Null() result cast to a raw Texture. The asserts below expect 0.0 against any
	    // real texture and 1.0 only when both sides are TN.
	    Texture<Object> TN= (Texture) Null();
	    // U1 holds S1 as its single element. The assert at 51 expects 0.0 between U1 and S1 in
	    // both directions and through both static forms.
	    Texture<Charact> U1= new Texture<Charact>(S1);
            // Casting the numerator before dividing forces floating division; without the cast,
            // 1/3 is integer division and yields 0.
            double  d13= (double) 1/3,d23= (double) 2/3,d17= (double) 1/7,d47= (double) 4/7;
	    
            // unitest singularity
            
	   assert ((Texture.similare(TN, T1, Overlap, 1, false)==0.0)
		    && (Texture.similare(T1, TN, Cosine, 1, false)==0.0)
		    && (Texture.similare(TN, TN, Jaccard, 1, false)==1.0)
                    && (Texture.similare(T1, T1, SorensenDice, 1, false)==1.0));
            
	    // A texture compared with itself gives 1.0 in all four overload shapes, even when it is
	    // the empty T0.
	    assert ((T0  .similares (T0, Overlap)==1.0)
                    && (T1  .similares (T1, Cosine, 2)==1.0)
                    && (T0  .similares (T0, Jaccard, true)==1.0)
                    && (T1  .similares (T1, SorensenDice, 2, true)==1.0));
	   
           // An empty texture against TN gives 0.0, not the 1.0 that T0 gets against itself.
           assert ((T0  .similares (TN, Overlap)==0.0)
                    && (T0  .similares (TN, Cosine, 2)==0.0)
                    && (T0  .similares (TN, Jaccard, true)==0.0)
                    && (T0  .similares (TN, SorensenDice, 2, true)==0.0));
			  
           assert ((U1.similares(S1, Overlap)==0.0)
                    && (S1.similares(U1, Overlap)==0.0)
                    && (Texture.similare(S1, U1, Overlap, 1, false)==0.0)
		    && (Script.similare(U1, S1, Overlap, 1, false)==0.0));

	   // assert(false) throws AssertionError, which is an Error and not an Exception. If the call
	   // returns instead of throwing, that error escapes this catch and the check fails. With
	   // assertions off, the block passes either way.
	   try{T0  .similares (T1, (Legacy.Similitude) Null());  assert(false);}
	                      catch(Exception e){}
           // An int argument of 0 is expected to throw.
           try{T0  .similares (T1, Overlap, 0);  assert(false);}
	                      catch(Exception e){}
			      		   
	   // normal function computing
			   
            assert ((T0  .similares (T1, Overlap)==0.0)
		    && (T1  .similares (T0, Overlap, 2)==0.0)
                    && (T1  .similares (T2, Overlap)==1.0)
		    && (T2  .similares (T1, Overlap, 2)==1.0));
		   
           // T5 and T6 differ only in order. Overlap is 1.0 without the int argument but 2/3 with
           // 2, so the int argument makes the result depend on element order.
           assert ((T2  .similares (T5, Overlap)==1.0)
		    && (T5  .similares (T2, Overlap, 2)==1.0)
                    && (T5  .similares (T6, Overlap)==1.0)
		    && (T6  .similares (T5, Overlap, 2)==d23));
					  
           assert ((T0  .similares (T1, Overlap, true)==0.0)
		    && (T1  .similares (T0, Overlap, 2, true)==0.0)
                    && (T1  .similares (T2, Overlap, true)==1.0)
		    && (T2  .similares (T1, Overlap, 2, true)==1.0));
					  
           // Adding the boolean flag changes the windowed T6-to-T5 result from 2/3 to 0.4.
           assert ((T2  .similares (T5, Overlap, true)==1.0)
		    && (T5  .similares (T2, Overlap, 2, true)==1.0)
                    && (T5  .similares (T6, Overlap, true)==1.0)
		    && (T6  .similares (T5, Overlap, 2, true)==0.4));
					  
           assert ((T0  .similares (T3, Overlap)==0.0)
		    && (T1  .similares (T3, Overlap, 2)==1.0)
                    && (T3  .similares (T4, Overlap, true)==d23)
		    && (T4  .similares (T5, Overlap, 2, true)==d13));
               
           assert ((T0  .similares (T1, Jaccard)==0.0)
		    && (T1  .similares (T0, Jaccard, 2)==0.0)
                    && (T1  .similares (T2, Jaccard)==1.0)
		    && (T2  .similares (T1, Jaccard, 2)==1.0));
					  
           // Unlike Overlap, Jaccard drops below 1.0 against T5's repeated elements: 2/3 without
           // the int argument and 1/3 with 2.
           assert ((T2  .similares (T5, Jaccard)==d23)
		    && (T5  .similares (T2, Jaccard, 2)==d13)
                    && (T5  .similares (T6, Jaccard)==1.0)
		    && (T6  .similares (T5, Jaccard, 2)==d13));
		   
           assert ((T0  .similares (T1, Jaccard, true)==0.0)
		    && (T1  .similares (T0, Jaccard, 2, true)==0.0)
                    && (T1  .similares (T2, Jaccard, true)==1.0)
		    && (T2  .similares (T1, Jaccard, 2, true)==1.0));
					  
           assert ((T2  .similares (T5, Jaccard, true)==d13)
		    && (T5  .similares (T2, Jaccard, 2, true)==0.2)
                    && (T5  .similares (T6, Jaccard, true)==1.0)
		    && (T6  .similares (T5, Jaccard, 2, true)==0.25));
		   
           assert ((T0  .similares (T3, Jaccard)==0.0)
		    && (T1  .similares (T3, Jaccard, 2)==0.5)
                    && (T3  .similares (T4, Jaccard, true)==0.4)
		    && (T4  .similares (T5, Jaccard, 2, true)==d17));
						  
           assert ((T0  .similares (T1, SorensenDice)==0.0)
		    && (T1  .similares (T0, SorensenDice, 2)==0.0)
                    && (T1  .similares (T2, SorensenDice)==1.0)
		    && (T2  .similares (T1, SorensenDice, 2)==1.0));
						  
           assert ((T2  .similares (T5, SorensenDice)==0.8)
		    && (T5  .similares (T2, SorensenDice, 2)==0.5)
                    && (T5  .similares (T6, SorensenDice)==1.0)
		    && (T6  .similares (T5, SorensenDice, 2)==0.5));
						  
           assert ((T0  .similares (T1, SorensenDice, true)==0.0)
		    && (T1  .similares (T0, SorensenDice, 2, true)==0.0)
                    && (T1  .similares (T2, SorensenDice, true)==1.0)
		    && (T2  .similares (T1, SorensenDice, 2, true)==1.0));
						  
           assert ((T2  .similares (T5, SorensenDice, true)==0.5)
		    && (T5  .similares (T2, SorensenDice, 2, true)==d13)
                    && (T5  .similares (T6, SorensenDice, true)==1.0)
		    && (T6  .similares (T5, SorensenDice, 2, true)==0.4));
						  
           assert ((T0  .similares (T3, SorensenDice)==0.0)
		    && (T1  .similares (T3, SorensenDice, 2)==d23)
                    && (T3  .similares (T4, SorensenDice, true)==d47)
		    && (T4  .similares (T5, SorensenDice, 2, true)==0.25));
	   		   
            // cosine computing
	   
	    Texture<Object> T10= new Texture<Object>(C1,T1),T11= new Texture<Object>(C1,S1);
	    // Each constant has the cosine form of a count over the product of two square roots: f1 =
	    // 2/(√2·√3) ≈ 0.8165, f4 = 1/(√2·√2) = 0.5, f9 = 12/(√12·√12) = 1.0. Both sides are cast
	    // to float before ==, so differences below float precision between the library's
	    // arithmetic and these expressions do not fail a check.
	    float f1= (float) (2/(Math.sqrt(2)*Math.sqrt(3))),f2= (float) (1/(Math.sqrt(1)*Math.sqrt(3))),
			      f3= (float) (2/(Math.sqrt(3)*Math.sqrt(5))),
			      f4= (float) (1/(Math.sqrt(2)*Math.sqrt(2))),f5= (float) (2/(Math.sqrt(2)*Math.sqrt(2))),
			      f6= (float) (1/(Math.sqrt(1)*Math.sqrt(1))),
			      f7= (float) (4/(Math.sqrt(2)*Math.sqrt(12))),f8= (float) (2/(Math.sqrt(1)*Math.sqrt(9))),
			      f9= (float) (12/(Math.sqrt(12)*Math.sqrt(12))),f10= (float) (4/(Math.sqrt(9)*Math.sqrt(5))),				              f11= (float) (1/(Math.sqrt(1)*Math.sqrt(2))),
			      f12= (float) (3/(Math.sqrt(3)*Math.sqrt(6))),f13= (float) (2/(Math.sqrt(3)*Math.sqrt(9)));
			      
	    assert (((float) T1.similares(T2, Cosine)==1.0)
		   && ((float) T1.similares(T2, Cosine, 2, false)==1.0)
                    && ((float) T1.similares(T5, Cosine)==f1)
		    && ((float) T1.similares(T5, Cosine, 2, false)==f2));
		   
           // T10 nests T1 where T11 holds S1. The expected result is f4 = 0.5 without the int
           // argument and 0.0 with 2.
           assert (((float) T5.similares(T6, Cosine)==1.0)
		    && ((float) T5.similares(T6, Cosine, 2, false)==f3)
                    && ((float) T10.similares(T11, Cosine)==f4)
		    && ((float) T10.similares(T11, Cosine, 2, false)==0.0));
		   
           assert (((float) T1.similares(T2, Cosine, true)==f5)
		    && ((float) T1.similares(T2, Cosine, 2, true)==f6)
                    && ((float) T1.similares(T5, Cosine, true)==f7)
		    && ((float) T1.similares(T5, Cosine, 2, true)==f8));
		   
           assert (((float) T5.similares(T6, Cosine, true)==f9)
		    && ((float) T5.similares(T6, Cosine, 2, true)==f10)
                    && ((float) T10.similares(T11, Cosine, true)==f4)
		    && ((float) T10.similares(T11, Cosine, 2, true)==0.0));
		   
           // T3's trailing null still lets T1 reach f11 = 1/√2 against it.
           assert (((float) T0.similares(T3, Cosine)==0.0f)
		    && ((float) T1.similares(T3, Cosine, 2)==f11)
                    && ((float) T3.similares(T4, Cosine, true)==f12)
		    && ((float) T4.similares(T5, Cosine, 2, true)==f13));
  	}   
   
        /**
         * Checks Levenshtein, LongCommSequ and Hamming on textures of one to four elements,
         * including leading and trailing nulls, with and without the int argument. It ends with
         * the same two argument errors as the first method.
         */
        static void Foundations_similares2 () {             
             
             Charact    C1= Charact.A;
             Script   S1= new Script("ABC");
	     
        Texture<Object>  T0= Texture.empty(),T1= new Texture<Object>(C1),
                              T2= new Texture<Object>(S1,C1), T3= new Texture<Object>(T1,S1, C1), 
                              T4= new Texture<Object>(T1,S1,C1,T2),
                              T5= new Texture<Object>(null,C1, S1),
			      T6= new Texture<Object>(S1,C1, null);
			      
	    // T, TT, TTT and TTTT are built to line up position by position with T1, T2, T3 and T4,
	    // for the Hamming checks.
	    Texture<Object> TN= (Texture) Null(),
                                 T= new Texture<Object>(S1),
				 TT= new Texture<Object>(S1,S1), 
				 TTT= new Texture<Object>(T1,S1,S1),
				 TTTT= new Texture<Object>(S1,S1,C1,S1);
	    
	    Texture<Charact> U1= new Texture<Charact>(S1);
            float f13= (float) 1/3,f23= (float) 2/3;
	    
            // unitest singularity
            
	    assert ((Texture.similare(TN, T1, Levenshtein, 1, false)==0.0)
		    && (Texture.similare(T1, TN, LongCommSequ, 1, false)==0.0)
		    && (Texture.similare(TN, TN, Levenshtein, 1, false)==1.0)
                    && (Texture.similare(T1, T1, LongCommSequ, 1, false)==1.0));
			  
           // Hamming follows the same Null() rule as the other measures: 0.0 against a real
           // texture and 1.0 for TN against itself.
           assert ((Texture.similare(TN, T1, Hamming, 1, false)==0.0)
		    && (Texture.similare(TN, TN, Hamming, 1, false)==1.0));
			  
           assert ((S1.similares(U1, Levenshtein)==0.0)
                    && (U1.similares(S1, LongCommSequ)==0.0)
                    && (Texture.similare(S1, U1, Levenshtein, 1, false)==0.0)
		    && (Script.similare(U1, S1, LongCommSequ, 1, false)==0.0));
			  
           assert ((S1.similares(U1, Hamming)==0.0)
		    && (Texture.similare(S1, U1, Hamming, 1, false)==0.0));
			      		   
	   // normal function computing
						  
           assert ((T0.similares(T3, Levenshtein)==0.0)
		    && (T3.similares(T0, LongCommSequ)==0.0)
                    && (T1.similares(T2, Levenshtein)==0.5)
		    && ((float) T2.similares(T1, LongCommSequ)==f23));
		   
           // T3 and TTT agree in their first two of three positions, and the expected value is
           // 2/3.
           assert ((T1.similares(T, Hamming)==0.0)
                    && ((float) T3.similares(TTT, Hamming)==f23));
					  
           // The values match these traces. T2 to T3 needs one insertion, and 1 − 1/3 = 2/3. T3
           // and T2 share a common run of 2, and 2·2/(3+2) = 0.8. T1 to T3 needs two insertions,
           // and 1 − 2/3 = 1/3.
           assert (((float) T2.similares(T3, Levenshtein)==f23)
		    && (T3.similares(T2, LongCommSequ)==0.8)
                    && ((float) T1.similares(T3, Levenshtein)==f13)
		    && (T3.similares(T1, LongCommSequ)==0.5));
					  
           // T2 and TT agree in one of two positions (0.5). T4 and TTTT agree in the middle two of
           // four positions (0.5).
           assert ((T2.similares(TT, Hamming)==0.5)
		    && (T4.similares(TTTT, Hamming)==0.5));
               
           assert ((T0.similares(T5, Levenshtein)==0.0)
                    && (T1.similares(T5, LongCommSequ)==0.5) 
                    && ((float) T5.similares(T6, Hamming)==f13));
					  
           // Any int argument of 2 or 3 keeps the results expected at 216 unchanged.
           assert ((T0.similares(T3, Levenshtein, 2)==0.0)
		    && (T3.similares(T0, LongCommSequ,2)==0.0)
                    && (T1.similares(T2, Levenshtein, 2)==0.5)
		    && ((float) T2.similares(T1, LongCommSequ, 3)==f23));
					  
           assert ((T2.similares(T3, Levenshtein, 2)==0.5)
		    && ((float) T3.similares(T2, LongCommSequ, 2)==f23)
                    && ((float) T3.similares(T4, Levenshtein, 2)==f23)
		    && ((float) T4.similares(T3, LongCommSequ, 3)==f23));
		   
           assert ((T1.similares(T, Hamming, 1)==0.0)
                    && (T2.similares(T2, Hamming, 2)==1.0));
					  
           // With the int argument 2, T2 against TT drops from 0.5 to 0.0, and T4 against TTTT
           // drops from 0.5 to 1/3.
           assert ((T2.similares(TT, Hamming, 2)==0.0)
                    && ((float) T4.similares(TTTT, Hamming, 2)==f13));
               
           assert ((T0.similares(T5, Levenshtein, 2)==0.0)
                    && (T1.similares(T5, LongCommSequ, 2)==0.5)
                    && (T5.similares(T6, Hamming, 2)==0.0));

	   try{T1.similares(T2, (Legacy.Similitude) Null());  assert(false);}
	                      catch(Exception e){}
           try{T1.similares(T2, Levenshtein, 0);  assert(false);}
	                      catch(Exception e){}
       }
        
        /**
         * Checks the similarity method on Integer textures T1 = (1) and T2 = (1, 2). Overlap is
         * 1.0, Cosine is 1/(1·√2) = √2/2, Jaccard is 1/2, SorensenDice is 2·1/3, Levenshtein is
         * 0.5 and LongCommSequ is 2/3. Hamming on textures of unequal length is expected to give
         * NaN rather than throw. A Null() operand or measure must throw.
         */
        static  void Foundations_similarity ()  {             
             
             Texture<Integer>  T1= new Texture<Integer>(1), T2= new Texture<Integer>(1,2);
             float f23= (float) 2/3;
	     
            assert ((T1.similarity( T2, Overlap)==1.0)
                    && ((float) T1.similarity( T2, Cosine)==(float) (Math.sqrt(2)/2))
                    && (T1.similarity( T2, Jaccard)==0.5)
                    && ((float) T1.similarity( T2, SorensenDice)==f23));

            assert ((T1.similarity( T2, Levenshtein)==0.5)
                    && ((float) T1.similarity( T2, LongCommSequ)==f23)
                    && (Double.isNaN(T1.similarity( T2, Hamming))));

            try{T1.similarity((Texture) Null(), Levenshtein);  assert(false);}
	                      catch(Exception e){}
                      try{T1.similarity(T2, (Legacy.Similitude) Null());   assert(false);}
	                      catch(Exception e){}

	}

/*
 * Runs assertion-only checks on the Texture, Script and Charact types. Each static method of the
 * nested TestTexture builds a few fixed values and asserts the expected results of one family of
 * methods: distances, comparators, extent, consistency, recurrence, uniformity, reversal and
 * rotation. The methods share only the $assertionsOff flag, so they can run in any order. The
 * checks do nothing unless assertions are enabled for this class. An expected failure is written
 * as a try block whose trailing assert fires only if the call returns normally.
 */
// УНИТЕСТ ДЛЯ ЛИНГОЛОГОВ========================================================
    /**
     * Holds the test methods as package-private statics. The nesting adds no state beyond the
     * shared flag.
     */
// ======================================================= Testing
        /**
         * desiredAssertionStatus reports whether assertions are enabled for this class, so this
         * flag is false whenever any assert here runs. In the conditions it is always a no-op. In
         * the try blocks, "assert $assertionsOff" throws AssertionError when reached, which is an
         * Error, not an Exception, so it escapes the catch and reports a call that should have
         * thrown but did not.
         */
        private static final boolean $assertionsOff = ! Unitest.class.desiredAssertionStatus();

  
        /**
         * Checks distance under the Levenshtein, LongCommSequ and Hamming metrics, including
         * identity, symmetry, null elements and mismatched extents. T5 and T6 nest T3, so a whole
         * texture counts as one element.
         */
        static void Foundations_distance() // Dominion Extension ~ Foundation Layer
            {
            final Charact C1 = Charact.A;
            final Script  S1 = new Script("ABC");
            final Texture<Object> T0 = Texture.empty(),
                                  T1 = new Texture<>(C1),
                                  T2 = new Texture<>(S1),
                                  T3 = new Texture<>(C1, S1),
                                  T4 = new Texture<>(S1, C1),
                                  T5 = new Texture<>(C1, S1, T3),
                                  T6 = new Texture<>(T3, S1, C1),
                                  T7 = new Texture<>((Object) null),
                                  T8 = new Texture<>(null, null, null);
            // A texture is expected to be at distance zero from itself under each metric.
            assert $assertionsOff || T1.distance(T1, Legacy.Distance.Levenshtein) == 0 && T3.distance(T3, Legacy.Distance.Levenshtein) == 0 // Levenshtein distance
                      && T2.distance(T2, Legacy.Distance.LongCommSequ) == 0 && T4.distance(T4, Legacy.Distance.LongCommSequ) == 0;
            assert $assertionsOff || T0.distance(new Texture<>(), Legacy.Distance.Levenshtein)
                                    == new Texture<>().distance(T0, Legacy.Distance.Levenshtein)
                   && T1.distance(T2, Legacy.Distance.Levenshtein) == T2.distance(T1, Legacy.Distance.Levenshtein) // symmetry
                   && T0.distance(T3, Legacy.Distance.Levenshtein) == T3.distance(T0, Legacy.Distance.Levenshtein) // for    Levenshtein
                   && T3.distance(T4, Legacy.Distance.Levenshtein) == T4.distance(T3, Legacy.Distance.Levenshtein);
            assert $assertionsOff || T1.distance(T3, Legacy.Distance.Levenshtein) == T3.distance(T1, Legacy.Distance.Levenshtein) // symmetry
                   && T3.distance(T5, Legacy.Distance.Levenshtein) == T4.distance(T6, Legacy.Distance.Levenshtein) // for    Levenshtein
                   && T5.distance(T3, Legacy.Distance.Levenshtein) == T6.distance(T4, Legacy.Distance.Levenshtein) // for    Levenshtein
                   && T1.distance(T5, Legacy.Distance.Levenshtein) == T5.distance(T1, Legacy.Distance.Levenshtein);
            int N;
            // Levenshtein counts single-element edits. T6 (three elements) against T7 (one null)
            // needs one substitution plus two deletions, giving 3. T7 against T8 needs two
            // insertions, giving 2.
            assert $assertionsOff || (N = T0.distance(T7, Legacy.Distance.Levenshtein)) == 1 && N == T7.distance(T0, Legacy.Distance.Levenshtein)
                   && (N = T1.distance(T7, Legacy.Distance.Levenshtein)) == 1 && N == T7.distance(T1, Legacy.Distance.Levenshtein)
                   && (N = T6.distance(T7, Legacy.Distance.Levenshtein)) == 3 && N == T7.distance(T6, Legacy.Distance.Levenshtein)
                   && (N = T7.distance(T8, Legacy.Distance.Levenshtein)) == 2 && N == T8.distance(T7, Legacy.Distance.Levenshtein);
            assert $assertionsOff || T0.distance(new Texture<>(), Legacy.Distance.LongCommSequ)
                                    == new Texture<>().distance(T0, Legacy.Distance.LongCommSequ)
                   && T1.distance(T2, Legacy.Distance.LongCommSequ) == T2.distance(T1, Legacy.Distance.LongCommSequ) // symmetry
                   && T0.distance(T3, Legacy.Distance.LongCommSequ) == T3.distance(T0, Legacy.Distance.LongCommSequ) // for    LCS
                   && T3.distance(T4, Legacy.Distance.LongCommSequ) == T4.distance(T3, Legacy.Distance.LongCommSequ);
            assert $assertionsOff || T1.distance(T3, Legacy.Distance.LongCommSequ) == T3.distance(T1, Legacy.Distance.LongCommSequ) // symmetry
                   && T3.distance(T5, Legacy.Distance.LongCommSequ) == T4.distance(T6, Legacy.Distance.LongCommSequ) // for    LCS
                   && T5.distance(T3, Legacy.Distance.LongCommSequ) == T6.distance(T4, Legacy.Distance.LongCommSequ) // for    LCS
                   && T1.distance(T5, Legacy.Distance.LongCommSequ) == T5.distance(T1, Legacy.Distance.LongCommSequ);
            int N1;
            // These values fit extent(a) + extent(b) minus twice the common-subsequence length. T1
            // against T7 shares nothing, so 1 + 1 = 2. T6 against T7 gives 3 + 1 = 4. T7 against
            // T8 shares one null, so 1 + 3 − 2 = 2.
            assert $assertionsOff || (N1 = T0.distance(T7, Legacy.Distance.LongCommSequ)) == 1 && N1 == T7.distance(T0, Legacy.Distance.LongCommSequ)
                   && (N1 = T1.distance(T7, Legacy.Distance.LongCommSequ)) == 2 && N1 == T7.distance(T1, Legacy.Distance.LongCommSequ)
                   && (N1 = T6.distance(T7, Legacy.Distance.LongCommSequ)) == 4 && N1 == T7.distance(T6, Legacy.Distance.LongCommSequ)
                   && (N1 = T7.distance(T8, Legacy.Distance.LongCommSequ)) == 2 && N1 == T8.distance(T7, Legacy.Distance.LongCommSequ);
            // Hamming is expected to return -1 when extents differ, as with T1 (extent 1) against
            // T0 (extent 0) or T3 (extent 2).
            assert $assertionsOff || T0.distance(T0, Legacy.Distance.Hamming) == 0 && T3.distance(T3, Legacy.Distance.Hamming) == 0
                   && T1.distance(T0, Legacy.Distance.Hamming) == -1 && T1.distance(T3, Legacy.Distance.Hamming) == -1;
            // T5 = (C1, S1, T3) and T6 = (T3, S1, C1) match only at the middle position, so two
            // positions differ.
            assert $assertionsOff || T1.distance(T2, Legacy.Distance.Hamming) ==  1 && T3.distance(T4, Legacy.Distance.Hamming) == 2
                   && T4.distance(T3, Legacy.Distance.Hamming) == 2 && T5.distance(T6, Legacy.Distance.Hamming) == 2;
            // Reversing T6 restores T5's order, giving 0. A rotation by ±1 still leaves one
            // position aligned, giving 2.
            assert $assertionsOff || T3.distance(T4.reverse(), Legacy.Distance.Hamming) == 0
                   && T5.distance(T6.reverse(), Legacy.Distance.Hamming) == 0
                   && T5.distance(T6. rotate(1), Legacy.Distance.Hamming) == 2
                   && T5.distance(T6.rotate(-1), Legacy.Distance.Hamming) == 2;
            // Null elements compare like any other value: three nulls against T5's three non-null
            // elements differ at 3 positions. The last check expects the texture returned by at(1,
            // C1) to differ from T8 at exactly one position.
            assert $assertionsOff || T7.distance(T0, Legacy.Distance.Hamming) == -1
                   && T7.distance(T1, Legacy.Distance.Hamming) ==  1 && T8.distance(T5, Legacy.Distance.Hamming) == 3
                   && T8.distance(T8.at(1, C1), Legacy.Distance.Hamming) == 1;
            // Each call is expected to throw when passed the value from Null() in place of the
            // texture or the metric.
            try {T1.distance((Texture<Object>) Null(), Legacy.Distance.LongCommSequ); assert $assertionsOff;} catch (Exception x) {}
            try {T1.distance(T2, (Legacy.Distance) Null()); assert $assertionsOff;} catch (Exception x) {}
            }

  
        /**
         * Comparators come from retComparator; the true argument gives descending order. CA comes
         * from the empty T0 yet sorts T4, so the comparator is not tied to its source's contents.
         */
        static void Detections_retComparator() // Foundation Layer
            {
            final Texture<Integer> T0 = Texture.empty(),
                                   T4 = new Texture<>(3, 2, 4, 1);
            final Texture<String>  T1 = new Texture<>("A"),
                                   T3 = new Texture<>("DEF", "A", "BC");
            final Texture<Object>  T2 = new Texture<>(new Object(), new Object()),
                                   T5 = new Texture<>(null, null);
            final Comparator<Integer>     CA = T0.retComparator(), CD = T4.retComparator(true);
            final Comparator<String>      DA = T1.retComparator(), DD = T3.retComparator(true);
            final Comparator<Object>      EA = T2.retComparator(), ED = T5.retComparator(true);
            // T4 = (3, 2, 4, 1) sorts to (1, 2, 3, 4) ascending and to (4, 3, 2, 1) descending.
            assert $assertionsOff || T4.sort(CA).equals(new Texture<>(1, 2, 3, 4))
                                 && T4.sort(CD).equals(new Texture<>(4, 3, 2, 1))
                                 && T3.sort(DA).equals(new Texture<>("A", "BC", "DEF"))
                                 && T3.sort(DD).equals(new Texture<>("DEF", "BC", "A"));
            // Sorting plain Objects or nulls is run, but its result is not checked. A normal
            // return and a thrown Exception both pass.
            try {T2.sort(EA);} catch (Exception futurethrows) {}
            try {T5.sort(ED);} catch (Exception futurethrows) {}
            }

  
        /**
         * Checks extent and emptiness, with characters outside the 16-bit range.
         */
        static void Detections_isEmpty$extent() // Foundation Layer
            {
            // 0x10300 is above 0xFFFF, so in UTF-16 this character needs a surrogate pair.
            final Charact C1 = new Charact(0x10300);
            final Script S0 = Script.NIX, S1 = new Script("\uD800\uDF00BCD\uD800\uDF04");
            final Texture<Object> T0 = Texture.empty(),
                                  T1 = new Texture<>((Object) null),
                                  T2 = new Texture<>(C1, S1),
                                  T3 = new Texture<>(C1, S1, T2);
            // S1's literal holds two surrogate pairs and three single letters. extent counts 5
            // characters, while the length of the value from S1.$() counts 7 UTF-16 units.
            assert $assertionsOff || T0.extent() == 0 && T1.extent() == 1
                   && T2.extent() == 2 && T3.extent() == 3
                   && S0.extent() == 0 && S1.extent() == 5 && 7 == S1.$().length(); // extents
            assert $assertionsOff || T0.isEmpty() && ! T1.isEmpty() && ! T2.isEmpty()
                   && S0.isEmpty() && ! S1.isEmpty(); // emptiness
            // The Cord of an empty texture is expected to reject add by throwing.
            try {T0.Cord.add(C1); assert $assertionsOff;} catch (Exception immutable) {}
            }

  
        /**
         * Tests the three isConsistent overloads: no argument, one element, and a collection. The
         * collection form is marked elementalism.
         */
        static void Detections_isConsistent() // Dominion Supplement Layer ~ Foundation Layer
            {
            final Charact C1 = new Charact(0x41), C2 = new Charact(0x42); // 'A', 'B' respectively
            final Script S1 = new Script(C1, C1), S2 = new Script(C2, C2);
            final Texture<Object> T0 = Texture.empty(),
                                  T1 = new Texture<>(S1),
                                  T2 = new Texture<>(C1, C1), // T2.extent() ==  2
                                  T3 = new Texture<>(T1, T1, T1),
                                  T4 = new Texture<>(C1, S2, T3),
                                  T5 = Texture.mul((Object) null, 5),
                                  T6 = new Texture<>(C1, S1, T1, T1, S1, C1);
            assert $assertionsOff || T0.isConsistent()
                                 && T1.isConsistent() && T2.isConsistent() && T3.isConsistent()
                                 && T5.isConsistent() && S1.isConsistent() && Script.NIX.isConsistent();
            // Mixing kinds at the top level, such as a Script beside a Texture, is expected to be
            // inconsistent.
            assert $assertionsOff || ! (new Texture<>(S1, T2)).isConsistent()
                   && ! (new Texture<>(C1, S1, T1)).isConsistent()
                   && ! (new Script("@ß©")).isConsistent()
                   && ! T4.isConsistent();
            assert $assertionsOff || T0.isConsistent(C1) && T1.isConsistent(C1) && T2.isConsistent(C1)
                   && T3.isConsistent(T1) && T5.isConsistent((Object) null) && S1.isConsistent(C1); // extent match
            assert $assertionsOff || ! T1.isConsistent(S1) && ! T2.isConsistent(C2)
                   && (! T4.isConsistent(C1) && ! T4.isConsistent(S2))
                   && ! (new Texture<>(S1, T1)).isConsistent(T1)
                   && ! (new Texture<>(S1, T1)).isConsistent(S1);
            // The empty T0 is expected to be consistent with every collection, including an empty
            // one. T4 fails against an empty set.
            assert $assertionsOff || T0.isConsistent(Set.of()) && T0.isConsistent(Set.of(C1, S2, T3))
                   && T1.isConsistent(Set.of(C2, C1)) && T2.isConsistent(List.of(C1, C2))
                   && T3.isConsistent(Set.of(T2)) && T4.isConsistent(List.of(C1, S2, T3))
                   && T5.isConsistent(Arrays.asList(null, C1))
                   && T6.isConsistent(Set.of(C1, S1, T1)); // elementalism
            assert $assertionsOff || ! T1.isConsistent(Set.of(C2)) && ! T2.isConsistent(Set.of(S2, T3))
                   && ! T3.isConsistent(List.of(T0, T4))
                   && ! T3.isConsistent(List.of(S1, T4))
                   && ! T4.isConsistent(List.of(C1, C2)) && ! T4.isConsistent(Set.of())
                   && ! T5.isConsistent(List.of(C1)) && ! T6.isConsistent(List.of(C2, S2, T2));
            // Passing the value from Null() as the collection is expected to throw.
            try {T1.isConsistent((List<Object>) Null()); assert $assertionsOff;} catch (Exception x) {}
            }

 
        /**
         * Expects the empty texture to count as recurrent. A single element or two distinct
         * elements do not. Three or six copies of C1, and (C1, S1) written twice, do.
         */
        static void Detections_isRecurrent() // Dominion Supplement Layer ~ Foundation Layer
            {
            final Charact C1 = Charact.A;
            final Script  S1 = new Script("ABC");
            final Texture<Object> T0 = Texture.empty(),
                                  T1 = new Texture<>(C1),
                                  T2 = new Texture<>(C1, S1), // sigma  == 'A', 'B', 'C'
                                  T3 = new Texture<>(C1, C1, C1),
                                  T4 = new Texture<>(C1, S1, C1, S1),
                                  T6 = new Texture<>(C1, C1, C1, C1, C1, C1);
            assert $assertionsOff || T0.isRecurrent() && ! T1.isRecurrent() && ! T2.isRecurrent()
                   && T3.isRecurrent() && T4.isRecurrent() && T6.isRecurrent();
            }

        
        static void Detections_isUniform() // Dominion Supplement Layer ~ Foundation Layer
            {
            final Charact C1 = Charact.A;
            final Script  S1 = new Script("ABC");
            final Texture<Object> T0 = Texture.empty(),
                                  T1 = new Texture<>(C1),
                                  T2 = new Texture<>(C1, S1), // sigma  == 'A', 'B', 'C'
                                  T3 = new Texture<>(C1, S1, T1),
                                  T4 = new Texture<>(C1, S1, C1, S1),
                                  T5 = new Texture<>(null, null, null, null, null),
                                  T6 = new Texture<>(T1, T2, T3, T3, T2, T1);
            // The non-short-circuit & runs T6.isUniform() even if T5.isUniform() is false.
            assert $assertionsOff || T0.isUniform() && T1.isUniform() && T2.isUniform() && T3.isUniform()
                   && T4.isUniform() && (T5.isUniform() & T6.isUniform());
            assert $assertionsOff || T0.isUniform(0) && T1.isUniform(1) && T2.isUniform(1) && T3.isUniform(1)
                   && T4.isUniform(2) && T5.isUniform(5) && T6.isUniform(2); // sigma.length
            assert $assertionsOff || ! T4.intro(3).isUniform() && ! T4.extro(3).isUniform()
                   && ! T6.intro(4).isUniform() && ! T6.extro(4).isUniform()
                   && ! T6.intro(5).isUniform() && ! T6.extro(5).isUniform();
            assert $assertionsOff || ! T0.isUniform(1) && ! T1.isUniform(2) && ! T2.isUniform(3)
                   && ! T3.isUniform(3) && ! T4.isUniform(1) && ! T5.isUniform(2) && ! T6.isUniform(1);
            }

    
        /**
         * C3 and S3 are separately built copies of C1 and S1. T2, T3 and T4 read the same both
         * ways only if those copies compare equal to their originals.
         */
        static void Detections_isReverse1() // Dominion Supplement Layer ~ Foundation Layer
            {
            final Charact C1 = new Charact(0x10300), C2 = new Charact(0x1D11E), C3 = new Charact(C1);
            final Script S1 = new Script("ABC"), S2 = new Script("XYZ"), S3 = new Script(S1.$());
            final Texture<Object> T0 = Texture.empty(),
                                  T1 = new Texture<>(C1),
                                  T2 = new Texture<>(C1, C3),
                                  T3 = new Texture<>(S1, T2, S3),
                                  T4 = new Texture<>(S3, T2, T2, S1),
                                  T5 = new Texture<>(C2, S2, T3, S2, C2),
                                  T6 = Texture.mul((Object) null, 6);
            // A palindrome at the element level is expected to pass, including the empty and
            // single-element textures.
            assert $assertionsOff || T0.isReverse() && T1.isReverse() && T2.isReverse()
                   && T3.isReverse() && T4.isReverse() && T5.isReverse(); // reversibility
            assert $assertionsOff || new Texture<>(S1).isReverse()
                   && new Texture<>(S1, S3).isReverse() && new Texture<>(T2, T3, T4, T3, T2).isReverse()
                   && T6.isReverse() && T6.intro(3).isReverse();
            // Reversal works on top-level elements. new Texture<>(S1) is one element and passes.
            // The array of S1's characters A, B, C is three elements and fails.
            assert $assertionsOff || ! new Texture<>(S1.toArray()).isReverse()
                   && ! new Texture<>(C1, S1).isReverse()
                   && ! new Texture<>(S1, new Texture<>(S1.toArray())).isReverse();
            }

  
        /**
         * Checks isReverse(other), which expects other to be this texture's order reversed.
         */
        static void Detections_isReverse2() // Foundation Layer
            {
            final Script S2 = new Script("AB");
            final Texture<Charact> T0 = Texture.empty(),
                                   T1 = new Texture<>(Charact.A),
                                   T2 = new Texture<>(S2),
                                   T3 = new Texture<>(Charact.A, null, Charact.C);
            // For two elements, swap(0, 1) is the same as reversing, so both forms pass. T3's
            // middle null stays in place when reversed.
            assert $assertionsOff || T0.isReverse(T0) && T1.isReverse(T1)
                   && T2.isReverse(T2.swap(0, 1)) && T2.isReverse(S2.swap(0, 1))
                   && T3.isReverse(T3.reverse());
            // Textures of different extent are never reverses of each other.
            assert $assertionsOff || ! T0.isReverse(T3) && ! T3.isReverse(T0)
                   && ! T1.isReverse(T2) && ! T2.isReverse(T1);
            assert $assertionsOff || T0.isReverse(T0.reverse()) && T1.isReverse(T1.reverse())
                   && T2.isReverse(T2.reverse()) && T3.isReverse(T3.reverse());
            // Passing the value from Null() is expected to throw.
            try {T1.isReverse((Texture<Charact>) Null()); assert $assertionsOff;} catch (Exception x) {}
            }

        
        /**
         * T4 and T5 are T3 = (1, 2, 3) rotated by 1 and by 2. Shifts are checked modulo the
         * extent, 3.
         */
        static void Detections_isRotated() // Foundation Layer
            {
            final Texture<Integer> T0 = Texture.empty(), T1 = new Texture<>((Integer) null),
                                   T3 = new Texture<>(1, 2, 3), T4 = T3. rotate(+1), T5 = T3.rotate(2);
            // For a single element, every shift gives the same texture, so any range passes. A
            // texture never matches one of a different extent.
            assert $assertionsOff || T0.isRotated(T0, 0, 0)
                                 && T1.isRotated(T1, 0, 1) && T1.isRotated(T1, -1, 0)
                                 && ! T1.isRotated(T0, 0, 1);
            // The range overload passes when some shift in [lo, hi] matches. T5 to T3 needs −2
            // (which is 1 mod 3), and −2 lies in [−2, −1].
            assert $assertionsOff || T3.isRotated(T4, +1, +2)
                                 && T3.isRotated(T5, -1,  0) && T4.isRotated(T5, 0, +1)
                                 && T5.isRotated(T3, -2, -1);
            assert $assertionsOff || T0.isRotated(T0, 0) && T1.isRotated(T1, 0) && T1.isRotated(T1, 1)
                   && ! T0.isRotated(T1, 0);
            // A shift of 3 is a full turn of T3. −1 is 2 mod 3, which matches T5. T4 to T5 needs
            // +1, so −1 fails.
            assert $assertionsOff || T3.isRotated(T3, 3) && T3.isRotated(T5, -1)
                   && ! T3.isRotated(T4, 2) && ! T4.isRotated(T5, -1);
            // The one-argument form tries every shift.
            assert $assertionsOff || T0.isRotated(T0)
                   && T3.isRotated(T3) && ! T0.isRotated(T3) && ! T3.isRotated(T0);
            assert $assertionsOff || T3.isRotated(T4) && T3.isRotated(T5)
                   && T4.isRotated(T5) && T5.isRotated(T3);
            try {T3.isRotated((Texture<Integer>) Null()); assert $assertionsOff;} catch (Exception x) {}
            try {T3.isRotated((Texture<Integer>) Null(), 1); assert $assertionsOff;} catch (Exception x) {}
            try {T3.isRotated((Texture<Integer>) Null(), 0, 1); assert $assertionsOff;} catch (Exception x) {}
            // Each of these bound pairs is expected to throw: reversed bounds (1, 0) and (−1, −2),
            // plus (0, 4) and (−1, 1).
            try {T3.isRotated(T3, 1, 0); assert $assertionsOff;} catch (Exception x) {}
            try {T3.isRotated(T3, -1, -2); assert $assertionsOff;} catch (Exception x) {}
            try {T3.isRotated(T3, 0, 4); assert $assertionsOff;} catch (Exception x) {}
            try {T3.isRotated(T3, -1, 1); assert $assertionsOff;} catch (Exception x) {}
            }

/*
 * Exercises the detection methods of Texture with small fixed textures built from numbers,
 * Charact, Script, nested Texture values and nulls, each method checking one family and sharing no
 * state, so they can run in any order. Expected results are stated with Java assert, so nothing is
 * checked unless assertions are enabled with -ea. Misuse cases put the call in try, follow it with
 * assert false and catch Exception. Because AssertionError is an Error and not an Exception, a
 * call that returns normally escapes the catch and fails the test.
 */
    // Assertion checks for the detection methods of Texture (swapped, shuffled, sorted,
    // verified, disjoint, includes and bounded).
    /**
     * Covers the one-argument form, the four-argument form against a reversed or rotated partner,
     * and the six-argument form with three index pairs.
     */
    static void Detections_isSwapped() {
        Texture<Number> T0 = Texture.empty();
        Texture<Number> T1 = new Texture<>(1);
        Texture<Number> T2 = new Texture<>(0, 1);
        Texture<Number> T3 = new Texture<Number>(null, 1, null);
        Texture<Number> T5 = new Texture<>(0, 1, 2.2, 3L, 4.4f);
        Texture<Number> T7 = new Texture<>(0, 1, 1, 2, 3, 3, 4);
        Texture<Number> T8 = new Texture<>(0, 1, 2, 3, 4, 5, 6, 7);

        // Every texture, including the empty one and one holding nulls, must count as a swap of
        // itself.
        assert T0.isSwapped(T0) && T1.isSwapped(T1) && T2.isSwapped(T2) && T3.isSwapped(T3) && T5.isSwapped(T5) && T8.isSwapped(T8);
        
        Texture<Number> T = T2.reverse();
        // T2 against its reverse (1, 0) passes with a final argument of 0 but fails with 1, so the
        // same pair of textures can pass or fail depending on that argument alone.
        assert T0.isSwapped(T0, 0, 0, 0) && T1.isSwapped(T1, 0, 0, 1) && T2.isSwapped(T, 1, 1, 0) && !T2.isSwapped(T, 1, 1, 1);

        T = new Texture<>(0, 1, 3, 2, 1, 3, 4);
        // Negative arguments against T8 must give false rather than throw.
        assert T5.isSwapped(T5.rotate(2), 3, 2, 0) && T7.isSwapped(T, 1, 1, 1) && !T7.isSwapped(T, 1, 1, 2) && !T8.isSwapped(T.reverse(), -1, -1, -1);
        
        assert !T0.isSwapped(T0, 1, 1, 1, 1, 1, 1)  && !T1.isSwapped(T1, 1, 1, 1, 1, 0, 0)  && T2.isSwapped(T2, 0, 1, 0, 1, 0, 1) && !T2.isSwapped(T.rotate(1), 0, 1, 0, 1, 2, 3);
        // In the last case T8 (0..7) is compared with a texture whose positions 1-2 and 5-6 hold
        // each other's values, and it must pass with arguments 1, 3, 1, 3, 1, 3.
        assert !T5.isSwapped(T5.reverse(), 0, 5, 0, 5, 0, 5) && T7.isSwapped(new Texture<Integer>(0, 3, 3, 2, 1, 1, 4), 1, 3, 1, 3, 1, 1) && !T7.isSwapped(T7, 1, 2, 1, 2, 1, 2) && T8.isSwapped(new Texture<Integer>(0, 5, 6, 3, 4, 1, 2, 7), 1, 3, 1, 3, 1, 3);
        
        // Swapping any two positions of a texture holding nulls is still detected, so null
        // elements must be compared without throwing.
        assert T3.isSwapped(T3.swap(0, 1)) && T3.isSwapped(T3.swap(1, 2)) && T3.isSwapped(T3.swap(0, 2));

        try { T1.isSwapped((Texture<Number>) Null()); assert false; } catch (Exception E) {}
        
        try { T1.isSwapped((Texture<Number>) Null(), 0, 0, 0); assert false; } catch (Exception E) {}
        try { T1.isSwapped((Texture<Number>) Null(), 0, 1, 0, 1, 0, 1); assert false; } catch (Exception E) {}
        
        // In each of these calls exactly one index pair has its first value above its second, and
        // each must throw.
        try { T1.isSwapped(T1, 1, 0, 0, 1, 0, 1); assert false; } catch (Exception E) {}
        try { T1.isSwapped(T1, 0, 1, 1, 0, 0, 1); assert false; } catch (Exception E) {}
        try { T1.isSwapped(T1, 0, 1, 0, 1, 1, 0); assert false; } catch (Exception E) {}
    }

    static void Detections_isShuffled() {
        Charact C1 = new Charact(66304);
        Charact C2 = new Charact(119070);
        // C3 and S3 are built from C1 and S1, and the assertions below only hold if such copies
        // count as equal elements.
        Charact C3 = new Charact(C1);
        Script S1 = new Script("ABC");
        Script S2 = new Script("XYZ");
        Script S3 = new Script(S1);

        Texture<Object> T0 = Texture.empty();
        Texture<Object> T1 = new Texture<>(C1);
        Texture<Object> T2 = new Texture<>(C1, C3);
        Texture<Object> T3 = new Texture<>(C2, S2, T2);
        Texture<Object> T4 = new Texture<>(null, C1, S1, C2, T2);
        Texture<Object> T5 = new Texture<>(T2, C2, S3, C3, null);

        assert T0.isShuffled(T0) && T1.isShuffled(T1);
        // T2 holds two equal elements, so any shuffle of it is still a shuffle of it.
        assert T2.isShuffled(T2) && T2.isShuffled(T2.shuffle());
        // The counts in these cases match the number of positions where the two textures differ:
        // reversing T3 changes two of three positions, rotating it by one changes all three, and
        // T4 against T5 differs in four (the copied S3 matches S1). A texture compared with itself
        // differs in none, so any count above zero fails.
        assert T0.isShuffled(T0, 0) && !T0.isShuffled(T0, 1);
        assert !T1.isShuffled(T1, 1) && !T2.isShuffled(T2, 2);
        assert T3.isShuffled(T3.reverse(), 2) && T3.isShuffled(T3.rotate(1), 3);
        // A count of -1 is accepted whatever the number of changed positions.
        assert T4.isShuffled(T5, 4) && T5.isShuffled(T4, -1);
        assert T3.isShuffled(T3.shuffle(), -1, 3) && T3.isShuffled(T3.reverse(), 1, 2);
        // T5 reversed equals T4 position by position (copies counted equal), so zero changes lie
        // outside the range 1 to 3 and the check fails.
        assert T4.isShuffled(T5.shuffle(), 0, -1) && !T4.isShuffled(T5.reverse(), 1, 3);
        
        try { T1.isShuffled((Texture<Object>) Null()); assert false; } catch (Exception E) {}
        // A range whose lower bound exceeds its upper bound must throw.
        try { T1.isShuffled(T1, 2, 1); assert false; } catch (Exception E) {}
    }

    static void Detections_isSorted() {
        Object O1 = new Object();
        Object O2 = new Object();
        Charact C1 = new Charact(65);
        Charact C2 = new Charact(66);
        Charact C3 = new Charact(68);
        Script S1 = new Script("A");
        Script S2 = new Script("BC");
        Script S3 = new Script("DEF");

        Texture<Object> T0 = Texture.empty();
        Texture<Object> T1 = new Texture<>(C1);
        Texture<Object> T2 = new Texture<>(S2, S1);
        Texture<Object> T3 = new Texture<>(S1, S2, S3);
        Texture<Object> T4 = new Texture<>(C1, C2, C2, C3);
        Texture<Object> T5 = new Texture<>(S3, S3, S2, S1, S1);
        Texture<Object> T6 = new Texture<>(C1, S1, C2, S2, C3, S3);

        Texture<Character> R3 = new Texture<>(null, null, 'A');
        Texture<Character> R4 = new Texture<>('B', 'B', 'A', 'A');
        Texture<Character> R5 = new Texture<>('0', 'A', 'a', 'Ä', 'ß');
        Texture<Character> R6 = new Texture<>('A', 'A', 'A', 'B', 'B', 'C');

        Texture<?> U0 = Texture.empty();
        Texture<?> U1 = new Texture<>(O1);
        Texture<?> U2 = new Texture<>(O1, O2);
        Texture<?> U3 = new Texture<>(O1, C1);
        Texture<?> U4 = new Texture<>(C1, O1);
        Texture<?> U5 = T6;

        // P1 orders elements by their toString text and P2 by the reverse of that.
        Comparator<Object> P1 = Comparator.comparing(Object::toString);
        Comparator<Object> P2 = P1.reversed();

        assert T0.isSorted() && T0.isSorted(true) && T1.isSorted() && T1.isSorted(true);
        // The plain form checks ascending order and the true flag descending order; equal
        // neighbours pass either way, as T4 and T5 show.
        assert T2.isSorted(true) && !T2.isSorted() && T3.isSorted() && !T3.isSorted(true);
        assert T4.isSorted() && !T4.isSorted(true) && T5.isSorted(true) && !T5.isSorted();
        // R3 shows nulls must sort before non-null values; R5 passes ascending and fails
        // descending.
        assert R3.isSorted() && R3.reverse().isSorted(true) && R4.isSorted(true) && R5.isSorted() && !R5.isSorted(true) && R6.isSorted();
        
        assert U0.isSorted() && U0.isSorted(true) && U1.isSorted() && U1.isSorted(true); // empty textures and unique element are always sorted
        // U2 holds plain Objects without a natural order, and U3, U4 and U5 mix element types, so
        // comparing neighbours must throw.
        try { U2.isSorted(); assert false; } catch(Exception E) {}
        try { U3.isSorted(); assert false; } catch(Exception E) {}
        try { U4.isSorted(); assert false; } catch(Exception E) {}
        try { U5.isSorted(); assert false; } catch(Exception E) {}
        
        // With a comparator, the mixed-type T6 can be checked, which fails under natural ordering.
        assert T0.isSorted(P1) && T0.isSorted(P2) && T4.isSorted(P1) && T4.isSorted(P1) && T5.isSorted(P1.reversed()) && T5.isSorted(P2) && T6.isSorted(P1) && !T6.isSorted(P1.reversed());
        assert Texture.empty().isSorted(P1) && new Texture<>(C1).isSorted(P1) && new Texture<>(S1, S2).isSorted(P1);
        assert Texture.empty().isSorted(P2) && new Texture<>(C1).isSorted(P2) && new Texture<>(S2, S1).isSorted(P2);
        assert !new Texture<>(S1, S3, S2, S2).isSorted(P1) && !new Texture<>(C1, C2, C3, C2, C2).isSorted(P1);
        
        try { T4.isSorted((Comparator<Object>) Null()); assert false; } catch (Exception E) {}
    }

    static void Detections_verify() {
        Charact C1 = new Charact(65);
        Script S1 = new Script("ABC");

        Texture<Object> T0 = Texture.empty();
        Texture<Object> T1 = new Texture<>(C1);
        Texture<Object> T2 = new Texture<>(S1, S1);
        Texture<Object> T3 = new Texture<>(C1, S1, T1);
        Texture<Object> T4 = new Texture<>(C1, null, S1, null, T1);

        Predicate<Object> P0 = Objects::isNull;
        // P1, P2 and P3 call getClass and would throw on a null element; P4 tests P0 first, so its
        // short-circuit keeps nulls away from them, which is why only P4 is used on T4.
        Predicate<Object> P1 = T -> T.getClass() == Charact.class;
        Predicate<Object> P2 = T -> T.getClass() == Script.class;
        // Exact class comparison, so only elements whose class is Texture itself match.
        Predicate<Object> P3 = T -> T.getClass() == Texture.class;
        Predicate<Object> P4 = T -> P0.test(T) || P1.test(T) || P2.test(T) || P3.test(T);

        assert T1.verifyAll(P1) && T2.verifyAll(P2) && !T3.verifyAll(P3) && T4.verifyAll(P4);
        assert T1.verifyAny(P1) && T2.verifyAny(P2) && T3.verifyAny(P3) && T4.verifyAny(P4);

        // On the empty texture verifyAll is vacuously true and verifyAny false; verify with true
        // and false reproduces those two answers.
        assert T0.verifyAll(P1) && !T0.verifyAny(P1) && T0.verify(P0, true) && !T0.verify(P0, false);
        // The flag picks the quantifier: T4 is not all null but does contain a null.
        assert T2.verify(P2, true) && T3.verify(P2, false) && !T4.verify(P0, true) && T4.verify(P0, false);
        
        try { T1.verifyAll((Predicate<Object>) Null()); assert false; } catch (Exception E) {}
        try { T1.verifyAny((Predicate<Object>) Null()); assert false; } catch (Exception E) {}
        try { T1.verify((Predicate<Object>) Null(), false); assert false; } catch (Exception E) {}
    }

    static void Detections_disjoint() {
        Charact C1 = Charact.A;
        Charact C2 = Charact.B;
        Charact C3 = new Charact(C1);
        Script S1 = new Script("ABA"); // {A:2, B:1}
        Script S2 = new Script("123"); // {1:1, 2:1, 3:1}
        Script S3 = new Script(S1); // {A:2, B:1}

        Texture<Object> T0 = Texture.empty();
        Texture<Object> T1 = new Texture<Object>(C1, C2, C3); // {A:2, B:1}
        Texture<Object> T2 = new Texture<Object>(S1, S2, S3); // {ABA:2, 123:1}
        Texture<Object> T3 = new Texture<Object>(C1, S1, T1);
        Texture<Object> T4 = new Texture<Object>(C2, S2, T2);
        Texture<Object> T5 = new Texture<Object>(null, S1, T1);
        Texture<Object> T6 = new Texture<Object>(T1);
        Texture<Object> T7 = new Texture<Object>(S1); // {ABA:1}

        // Multisets of the same elements serve as a reference for the comparisons further down.
        Multiset<Object> MS0 = new Multiset<Object>(T0.toList()); // {}
        Multiset<Object> MS1 = new Multiset<Object>(T1.toList()); // {A:2, B:1}
        Multiset<Object> MS2 = new Multiset<Object>(T2.toList()); // {ABA:2, 123:1}
        Multiset<Object> MS3 = new Multiset<Object>(T3.toList());
        Multiset<Object> MS4 = new Multiset<Object>(T4.toList());

        // Elements are compared whole: T1's characters do not meet T2's scripts, and T6's nested
        // texture does not equal T7's script even with the same characters.
        assert T0.disjoint(T0) && T0.disjoint(T4) && T1.disjoint(T2) && T3.disjoint(T4) && T5.disjoint(T1) && T5.disjoint(T4) && T6.disjoint(T7) && T7.disjoint(T6);
        assert !T1.disjoint(T3) && !T2.disjoint(T3) && !T1.disjoint(T4) && !T2.disjoint(T4)
            && !T5.disjoint(T3) && !T5.disjoint(T6) && !T4.disjoint(T4) && !T1.disjoint(S1); // disjoint() does not apply a deep scan

        // Each Texture result must agree with Multiset.disjoint on the same elements.
        assert T0.disjoint(T0) == MS0.disjoint(MS0) && T1.disjoint(T2) == MS1.disjoint(MS2) && T1.disjoint(T3) == MS1.disjoint(MS3)
                && T2.disjoint(T4) == MS2.disjoint(MS4) && T3.disjoint(T4) == MS3.disjoint(MS4) ;

        try { T1.disjoint((Texture<Object>) Null()); assert false; } catch (Exception E) {}
    }

    static void Detections_includes() {
        Charact C1 = Charact.A;
        Script S1 = new Script("ABC");

        Texture<Object> T0 = Texture.empty();
        Texture<Object> T1 = new Texture<Object>(C1);
        Texture<Object> T2 = new Texture<Object>(C1, S1);
        Texture<Object> T3 = new Texture<Object>(C1, S1, T1);
        Texture<Object> T4 = new Texture<Object>(S1, T1);
        Texture<Object> TN = new Texture<Object>((Object) null);
        // T5 is TN's null content combined with T3 and TN through add, and the checks below rely
        // on it containing T3 and TN.
        Texture<Object> T5 = TN.add(T3, TN);

        assert T0.includes(T0) && T3.includes(T0) && T3.includes(T3) && !T0.includes(T3) && T5.includes(T3) && T5.includes(TN) && TN.includes(T0) && TN.includes(TN);
        // Order matters: T4 (S1, T1) and T2 (C1, S1) share S1 yet neither includes the other.
        assert T2.includes(T1) && !T1.includes(T2) && T3.includes(T2) && !T2.includes(T3) && T3.includes(T1) && !T1.includes(T3) && !T4.includes(T2) && !T2.includes(T4) && !T3.includes(T5) && !TN.includes(T1);
        assert T1.includes(T0, true) && T2.includes(T1, true) && T3.includes(T2, true) && T3.includes(T4, true) && T5.includes(T4, true);
        // With the true flag inclusion must be strict, so every texture fails against itself, the
        // empty one included.
        assert !T0.includes(T0, true) && !T1.includes(T1, true) && !T5.includes(T5, true) && !T2.includes(T3.intro(2), true) && !T2.includes(T3.extro(2), true);
        
        // A null argument must throw.
        try { T1.includes((Texture<Object>) Null()); assert false; } catch (Exception E) {}
    }

    static void Detections_isBounded() {
        Charact C1 = Charact.A;
        Charact C2 = Charact.B;
        Script S1 = new Script("ABC");
        Script S2 = new Script("XYZ");
        Script S6 = S1.add(S2);

        Texture<Object> T0 = Texture.empty();
        Texture<Object> T1 = new Texture<Object>(C1);
        Texture<Object> T2 = new Texture<Object>(C1, S1);
        Texture<Object> T3 = new Texture<Object>(C1, S1, T1);
        Texture<Object> T4 = new Texture<Object>(C2, S2, T2);
        Texture<Object> T6 = T3.add(T4);
        Texture<Object> TN = new Texture<Object>((Object) null);
        Texture<Object> T7 = TN.mul(7);

        // Without a flag the cases fit a check on how the texture starts: T6, built as T3 followed
        // by T4, passes with T3 but not with T4.
        assert T0.isBounded(T0) && T1.isBounded(T0) && T2.isBounded(T1) && T3.isBounded(T2) && T3.isBounded(T3) && T6.isBounded(T3) && T7.isBounded(TN) && TN.isBounded(TN);
        // With the true flag the cases fit a check on how it ends: T6 passes with T4 and fails
        // with T3.
        assert T0.isBounded(T0,true) && T1.isBounded(T0,true) && T2.isBounded(T2.extro(1),true) && T3.isBounded(T3.extro(2),true) && T3.isBounded(T3,true) &&  T6.isBounded(T4, true) && T7.isBounded(TN,true) && TN.isBounded(TN,true);
        assert !T0.isBounded(T1) && !T1.isBounded(T2,true) && !T3.isBounded(T4) && !T2.isBounded(T3,true) && !T4.isBounded(T3) && !T3.isBounded(T2,true) && !T6.isBounded(T4) && !T6.isBounded(T3,true) && !T6.isBounded(TN) && !T7.isBounded(T3,true);

        // With two bounds the cases fit a start and an end check that must not overlap: T1 passes
        // with T1 and the empty texture, but T1 with T1 on both sides fails below.
        assert T0.isBounded(T0,T0) && T1.isBounded(T1,T0) && T1.isBounded(T0,T1) && T1.isBounded(T0,T0) && T2.isBounded(T1,T2.extro(1)) && T3.isBounded(T1,T3.extro(2)) && T6.isBounded(T3,T4) && T6.isBounded(T0,T6) && T7.isBounded(TN,TN) && TN.isBounded(T0,T0);
        // With the true flag the two bounds may overlap, so T3 passes with itself on both sides.
        assert T0.isBounded(T0,T0,true) && T1.isBounded(T1,T1,true) && T2.isBounded(T1,T2,true) && T3.isBounded(T3,T3,true) && T6.isBounded(T6.intro(4),T6.extro(4),true) && T6.isBounded(T3,T6,true) && TN.isBounded(TN,TN,true);
        assert !T1.isBounded(T1,T1) && !T2.isBounded(T1,T2) && !T3.isBounded(T3,T3) && !T6.isBounded(T4,T3) && !T6.isBounded(TN,TN) && !TN.isBounded(T1,T2) &&
             !T3.isBounded(T2,T2,true) && !T3.isBounded(T2, T4,true) && !T6.isBounded(T6.intro(4),T6.intro(4),true) && !T6.isBounded(T6,T4.add(T3),true);

        Texture<Charact> U1 = S1.toTexture();
        Texture<Charact> U2 = S2.toTexture();
        Texture<Charact> U6 = new Texture<>(S6);
        // Bounds may cross types in both directions: a Texture of Charact is checked against
        // Scripts and a Script against Textures.
        assert U6.isBounded(S1) && U6.isBounded(S2,true) && U6.isBounded(S1,S2) && U6.isBounded(S6,S6,true) && 
            S6.isBounded(U1) && S6.isBounded(U2,true) && S6.isBounded(U1,U2) && S6.isBounded(U6,U6,true);

        // A null bound in either position must throw.
        try { T1.isBounded((Texture<?>) Null()); assert false; } catch (Exception E) {}
        try { T1.isBounded((Texture<?>) Null(), T1); assert false; } catch (Exception E) {}
        try { T1.isBounded(T1, (Texture<?>) Null()); assert false; } catch (Exception E) {}
    }

/*
 * Exercises the detection methods of Texture (count, min, max, minmax, mode, modes, median,
 * medians) with Java assert statements over small hand-built textures of Charact, Script, String,
 * Number and mixed objects. Each static method builds its own fixtures, asserts expected results
 * for plain, null-holding and comparator-driven cases, then checks that empty textures,
 * unorderable elements and null arguments throw. The methods share no state and can run in any
 * order, but the checks only take effect when the JVM runs with assertions enabled.
 */
	
	/**
	 * count(Object) counts single equal elements, while count(Texture) counts non-overlapping runs
	 * of a sub-sequence, which the fixtures below tell apart by repeating the same element in
	 * runs.
	 */
	static void Detections_count() {
		var C1 = new Charact(49);
		var C2 = new Charact(50);
		var S1 = new Script(C1);
		var S2 = new Script(C1, C2);
		Texture<Object> T0, T1, T2, T3, T4, T5, T6, T7;
		T0 = Texture.empty();
		T1 = new Texture<>(C1);
		T2 = new Texture<>(S1, S1);
		T3 = new Texture<>(T1, T1, T1);
		T4 = new Texture<>(C1, S2, S2, T3, T3, T3);
		T5 = new Texture<>(S1, S1, S1, S1, T1, T1, T1, T1, T1, T1, C1, C1);
		T6 = new Texture<>(C1, S1, S1, T1, T1, T1, S1, S1, T1, T1, T1, C1);
		T7 = new Texture<>(C1, null, null, C1, null, null, C1);

		// casts to Object count single elements instead of sub-textures
		assert T0.count(C1) == 0 && T1.count(C1) == 1 && T2.count((Object) S1) == 2 && T3.count((Object) T1) == 3;
		// T7 holds four nulls, so a null element is counted like any other value.
		assert T4.count(C1) == 1 && T4.count((Object) S2) == 2 && T4.count((Object) T3) == 3 && T7.count((Object) null) == 4;
		assert T1.count(C2) == 0 && T2.count(S2) == 0 && T3.count((Object) T2) == 0 && T7.count((Object) T7) == 0;
		
		// The empty pattern is found once in the empty texture, and a texture is found once in
		// itself.
		assert T0.count(T0)==1 && T0.count(T1)==0;
		assert T2.count(T1)==0 && T3.count(T1)==0 && T3.count(T3)==1 && T4.count(T4)==1;
		// T5 holds four S1 then six T1 in a row, so T2 (S1,S1) and T3 (T1,T1,T1) each match
		// exactly twice with no overlap, and T1 taken as a sequence is its single C1, matched by
		// the two trailing C1.
		assert T4.count(T1)==1 && T5.count(T1)==2 && T5.count(T2)==2 && T5.count(T3)==2;
		// Passed without a cast, S1 is taken as the sequence it holds and matches T4's one leading
		// C1; T6 has two S1 pairs, two T1 triples and two C1.
		assert T4.count(S1)==1 && T6.count(T1)==2 && T6.count(T2)==2 && T6.count(T3)==2;
		// part(1,3) of T7 is expected to be a run of nulls that occurs twice; a texture of one
		// null matches each of the four nulls.
		assert T7.count(T1)==3 && T7.count(T7)==1 && T7.count(T7.part(1,3))==2
							   && T7.count(new Texture((Object) null))==4;
		
		// assert false throws AssertionError, an Error that catch (Exception) does not catch, so
		// this line fails whenever the call returns normally.
		try { T1.count((Texture) Null()); assert false; } catch (Exception e) { }
	}

	
	
	
	/**
	 * Natural order and explicit comparators must give different extremes: T4 reverses between
	 * natural order and extent order, and null moves from least to greatest.
	 */
	static void Detections_min$max$minmax() {
		var C1 = new Charact(65);
		var C2 = new Charact(7838);
		var C3 = new Charact(66304);
		var S1 = new Script("\uD800\uDF00");
		var S2 = new Script("ABC");
		var S3 = new Script("123456");
		Texture<Charact> T0, T2, T3, T5;
		Texture<Script> T1, T4, T6;
		T0 = Texture.empty();	
		T1 = new Texture<Script>(S1);
		T2 = new Texture<>(C2, C3);
		T3 = new Texture<>(C1, C2, C3);
		// Two nulls appended, so the natural min() is expected to be null while P1, being
		// nullsLast, makes null the max.
		T5 = T3.add((Charact)null, (Charact)null);
		T4 = new Texture<>(S3,S2,S1);
		// Three nulls followed by the three Scripts of T4.
		T6 = new Texture<Script>((Script)null, null, null).add(T4);
		
		Comparator<Charact> P1 = Comparator.nullsLast(Charact::compareTo);
		// P2 orders Scripts by extent alone, with null last.
		Comparator<Script> P2 = Comparator.nullsLast(Comparator.comparingInt(Texture::extent));
		assert T1.min().equals(S1) && T1.max().equals(S1) && T2.min().equals(C2) && T2.max().equals(C3)
			&& T3.min().equals(C1) && T3.max().equals(C3) && T4.min().equals(S3) && T4.max().equals(S1)
			&& T5.min()==null && T5.max().equals(C3) && T6.min()==null && T6.max().equals(S1);
		
		assert T1.min(P2).equals(S1) && T1.max(P2).equals(S1) && T2.min(P1).equals(C2) && T2.max(P1).equals(C3)
			&& T3.min(P1).equals(C1) && T3.max(P1).equals(C3) && T4.min(P2).equals(S1) && T4.max(P2).equals(S3)
			&& T5.min(P1).equals(C1) && T5.max(P1)==null && T6.min(P2).equals(S1) && T6.max(P2)==null;

		// Every extreme on an empty texture, and every call with a null comparator, must throw.
		try { T0.max();    assert false; } catch (Exception e) { }
		try { T0.min();    assert false; } catch (Exception e) { }
		try { T0.max(P1);  assert false; } catch (Exception e) { }
		try { T0.min(P1);  assert false; } catch (Exception e) { }
		try { T3.max((Comparator) Null());  assert false; } catch (Exception e) { }
		try { T3.min((Comparator) Null());  assert false; } catch (Exception e) { }
		
		// minmax returns a SortedSet whose first element is the min and last the max; a
		// one-element texture yields a one-element set.
		SortedSet<?> Z;
		assert   (Z = T1.minmax()).equals(Set.of(S1)) && Z.first().equals(S1) && Z.last().equals(S1)
			  && (Z = T2.minmax()).equals(Set.of(C2,C3)) && Z.first().equals(C2) && Z.last().equals(C3);
		assert   (Z = T3.minmax()).equals(Set.of(C1,C3)) && Z.first().equals(C1) && Z.last().equals(C3)
			  && (Z = T4.minmax()).equals(Set.of(S3,S1)) && Z.first().equals(S3) && Z.last().equals(S1);
		// These sets hold null, so they are checked by size and identity rather than against
		// Set.of.
		assert   (Z = T5.minmax()).size()==2 && Z.first()==null && Z.last().equals(C3)
			  && (Z = T6.minmax()).size()==2 && Z.first()==null && Z.last().equals(S1);

		// With a comparator the set is ordered by it, so T4 under P2 starts with S1.
		assert   (Z = T1.minmax(P2)).equals(Set.of(S1)) && Z.first().equals(S1) && Z.last().equals(S1)
			  && (Z = T2.minmax(P1)).equals(Set.of(C2,C3)) && Z.first().equals(C2) && Z.last().equals(C3);
		assert   (Z = T3.minmax(P1)).equals(Set.of(C1,C3)) && Z.first().equals(C1) && Z.last().equals(C3)
			  && (Z = T4.minmax(P2)).equals(Set.of(S1,S3)) && Z.first().equals(S1) && Z.last().equals(S3);
		assert   (Z = T5.minmax(P1)).size()==2 && Z.first().equals(C1) && Z.last()==null
			  && (Z = T6.minmax(P2)).size()==2 && Z.first().equals(S1) && Z.last()==null;
		
		try { T0.minmax();      assert false; } catch (Exception e) { }
		try { T0.minmax(P1);    assert false; } catch (Exception e) { }
		try { T3.minmax((Comparator) Null());    assert false; } catch (Exception e) { }
	}
	
	
	
	
	/**
	 * mode returns one most frequent element, any of them on a tie (T3 has three singletons, T8
	 * has S1 and T1 three times each), while modes returns all tied ones.
	 */
	static void Detections_mode$modes() {
		var C1 = Charact.A;
		var S1 = new Script("ABC");
		Texture<Object> T0, T1, T3, T6, T8, T9;
		T0 = Texture.empty();
		T1 = new Texture<>(C1);
		T3 = new Texture<>(C1, S1, T1);
		T6 = new Texture<>(C1, S1, S1, T1, T1, T1);
		T8 = new Texture<>(C1, C1, S1, S1, S1, T1, T1, T1);
		// Null occurs three times here and so is the single mode.
		T9 = new Texture<>(1, 2, 2, null, null, null);
		
		Object X;
		assert T1.mode()==C1 && ((X=T3.mode())==C1 || X==S1 || X==T1) && T6.mode()==T1
								&& ((X=T8.mode())==S1 || X==T1) && T9.mode()==null;

		assert T1.modes().equals(Set.of(C1)) && T3.modes().equals(Set.of(C1,S1,T1))
			&& T6.modes().equals(Set.of(T1)) && T8.modes().equals(Set.of(S1,T1))
			&& T9.modes().equals(new HashSet<>(Collections.singleton(null)));

		try { T0.mode();   assert false; } catch (Exception e) { }
		try { T0.modes();  assert false; } catch (Exception e) { }
	}
	
	
	
	
	/**
	 * median(boolean) picks an element: false takes the lower middle of an even-sized sorted
	 * texture, true the upper, e.g. A,BB,CCC,DDDD gives BB or CCC; medians returns both middles.
	 */
	static void Detections_median$medians() {
		// V1, V2 and TT hold elements that are not mutually comparable and serve as inputs that
		// median and medians must reject.
		var V1 = new Texture<>(new Object());
		var V2 = new Texture<>(new Object(), new Random());
		
		Texture<String> T0, T1, T2, T3, T4, T6;
		Texture<CharSequence> TT;
		T0 = Texture.empty();
		T1 = new Texture<>("A");
		T2 = new Texture<>("A", "BB");
		T3 = new Texture<>("A", "BB", "CCC");
		T4 = new Texture<>("A", "BB", "CCC", "DDDD");
		T6 = new Texture<>(null, "BB", "CCC", "DDDD", "EEEEE", null);
		TT = new Texture<>("A", new StringBuilder("BB"));
		
		Comparator<String> P1 = String::compareToIgnoreCase;
		// Reversing nullsFirst puts strings in descending order with null last.
		Comparator<String> P2 = Comparator.<String>nullsFirst(String::compareTo).reversed(); 
		assert   T1.median(false).equals("A") && T2.median(false).equals("A")
			  && T3.median(false).equals("BB") && T4.median(false).equals("BB");
		assert   T1.median(true).equals("A") && T2.median(true).equals("BB")
			  && T3.median(true).equals("BB") && T4.median(true).equals("CCC");

		assert   T1.median(P1).equals("A") && T1.median(P1, true).equals("A")
			  && T2.median(P1).equals("A") && T2.median(P1, true).equals("BB");
		assert   T3.median(P1).equals("BB") && T3.median(P1, true).equals("BB")
			  && T4.median(P1).equals("BB") && T4.median(P1, true).equals("CCC");
		
		Texture<String> T;
		// Going by these asserts, intro(2) keeps null,BB and extro(2) keeps EEEEE,null, and
		// natural order sorts null first.
		assert   (T = T6.intro(2)).median(false)==null && T.median(true).equals("BB")
			  && (T = T6.extro(2)).median(false)==null && T.median(true).equals("EEEEE");
		
		// Sorted, T6 is null,null,BB,CCC,DDDD,EEEEE, so the lower middle is BB and the upper CCC;
		// both five-element slices have CCC in the middle.
		assert   T6.median(false).equals("BB") && T6.median(true).equals("CCC")
			  && T6.intro(5).median(false).equals("CCC") && T6.extro(5).median(false).equals("CCC");
		// Under P2 T6 sorts as EEEEE,DDDD,CCC,BB,null,null, so the lower middle is CCC and the
		// upper BB.
		assert   T6.median(P2).equals("CCC") && T6.median(P2, true).equals("BB")
			  && T6.intro(5).median(P2).equals("CCC") && T6.extro(5).median(P2, true).equals("CCC");

		try { T0.median(false);  assert false; } catch (Exception e) { }
		try { V1.median(false);  assert false; } catch (Exception e) { }
		try { V2.median(false);  assert false; } catch (Exception e) { }
		try { TT.median(false);  assert false; } catch (Exception e) { }
		try { T0.median(P1);  assert false; } catch (Exception e) { }
		try { T0.median(P1, false);  assert false; } catch (Exception e) { }
		try { T1.median((Comparator) Null());  assert false; } catch (Exception e) { }
		try { T1.median((Comparator) Null(), false);  assert false; } catch (Exception e) { }
		
		assert   T1.medians().equals(Set.of("A")) && T2.medians().equals(Set.of("A", "BB"))
			  && T3.medians().equals(Set.of("BB")) && T4.medians().equals(Set.of("BB", "CCC"));
		assert   T1.medians(P1).equals(Set.of("A")) && T2.medians(P1).equals(Set.of("A", "BB"))
			  && T3.medians(P1).equals(Set.of("BB")) && T4.medians(P1).equals(Set.of("BB", "CCC"));
		
		assert   T6.medians().equals(Set.of("BB", "CCC"))
			  && T6.intro(2).medians().equals(new HashSet<>(Arrays.asList(null, "BB")))
			  && T6.medians(P2).equals(Set.of("BB", "CCC"))
			  && T6.extro(2).medians(P2).equals(new HashSet<>(Arrays.asList(null, "EEEEE")));
		
		try { T0.medians();    assert false; } catch (Exception e) { }
		try { V1.medians();    assert false; } catch (Exception e) { }
		try { V2.medians();    assert false; } catch (Exception e) { }
		try { TT.medians();    assert false; } catch (Exception e) { }
		try { T0.medians(P1);  assert false; } catch (Exception e) { }
		try { T1.medians((Comparator) Null());  assert false; } catch (Exception e) { }
		
		
		// The numeric median() averages the two middles into a Double: U2 sorts to 1,2 giving 1.5,
		// and U4 sorts to null,1,2,3 giving 1.5.
		Texture<Number> U0, U1, U2, U3, U4, U7, UU;
		U0 = Texture.empty();
		U1 = new Texture<Number>(1);
		U2 = new Texture<Number>(2, 1);
		U3 = new Texture<Number>(3, 2, 1);
		U4 = new Texture<Number>(null, 1, 2, 3);
		U7 = new Texture<Number>(1.0, 6.0, 2.0, 7.0, 5.0, 3.0, 4.0);
		// UU mixes Integer and Double and must be rejected.
		UU = new Texture<Number>(1, 2.0);
		
		// Ordered by Q2, the string length of each value, U5 has lengths 0 to 4 and U6 lengths 0
		// to 5.
		Texture<Object> U5 = new Texture<Object>("", 'A', 10, "ABC", true);
		Texture<Object> U6 = new Texture<Object>("", 'A', 10, 2.2, "ABCD", false);
		
		BinaryOperator<Number> F1 = Mathx::mean;
		// F2 casts both arguments to Number, so String elements make it throw ClassCastException;
		// FN always yields null and F3 averages string lengths.
		BiFunction<Object,Object,Number> F2 = (X1,X2) -> .5 * (((Number)X1).doubleValue() + ((Number)X2).doubleValue());
		BiFunction<Object,Object,Number> FN = (X1,X2) -> null;
		BiFunction<String,String,Number> F3 = (S1,S2) -> .5 * (S1.length() + S2.length());
		
		Comparator<Number> Q1 = Comparator.comparing(Number::doubleValue);
		Comparator<Object> Q2 = Comparator.comparing(O -> O.toString().length());
		
		assert   U1.median().equals(1.0) && U2.median().equals(1.5)
			  && U3.median().equals(2.0) && U7.median().equals(4.0) && U4.median().equals(1.5);
		assert   U1.median(F1).equals(1.0) && U2.median(F1).equals(1.5)
			  && U3.median(F1).equals(2.0) && U7.median(F1).equals(4.0) && U4.median(F1).equals(1.5);
		// The combiner is applied even to a single middle, passing it twice: T3's middle BB gives
		// 0.5*(2+2)=2.0, and U1 with FN yields null.
		assert   U1.median(FN)==null && U2.median(FN)==null
			  && T3.median(F3).equals(2.0) && T4.median(F3).equals(2.5)
			  && U4.median(F2).equals(1.5);
		// U5's middle by length is 10, giving 10.0; U6's middles are 10 and 2.2, giving 6.1;
		// doubling a texture repeats every length, so the middles stay the same.
		assert   U5.median(Q2, F2).equals(10.0) && U6.median(Q2, F2).equals(6.1)
			  && U5.add(U5).median(Q2, F2).equals(10.0) && U6.add(U6).median(Q2, F2).equals(6.1)
			  && U4.median(Comparator.nullsFirst(Q1), F1).equals(1.5);
		// U5 plus U6 has eleven elements whose sorted lengths run 0,0,1,1,2,2,...,5, so the sixth
		// is 10 and the result is 10.0.
		assert   U5.add(U6).median(Q2, F2).equals(10.0)
			  && T3.median(P1, F3).equals(2.0) && T4.median(P1, F3).equals(2.5)
			  && U6.median(Q2, FN)==null && U4.median(Comparator.nullsFirst(Q2), F2).equals(1.0);
		
		// Must throw: empty input, mixed number types, Strings or objects without a numeric
		// combiner, a null-plus-number slice of U4, and a null combiner or comparator.
		try { U0.median();     assert false; } catch (Exception e) { }
		try { UU.median();     assert false; } catch (Exception e) { }
		try { T1.median();     assert false; } catch (Exception e) { }
		try { T2.median();     assert false; } catch (Exception e) { }
		try { V1.median();     assert false; } catch (Exception e) { }
		try { V2.median();     assert false; } catch (Exception e) { }
		try { U4.intro(2).median();    assert false; } catch (Exception e) { }
		try { U0.median(F1);   assert false; } catch (Exception e) { }
		try { UU.median(F2);   assert false; } catch (Exception e) { }
		try { T1.median(F2);   assert false; } catch (Exception e) { }
		try { T2.median(F2);   assert false; } catch (Exception e) { }
		try { V1.median(F2);   assert false; } catch (Exception e) { }
		try { V2.median(F2);   assert false; } catch (Exception e) { }
		try { U1.median((BinaryOperator) Null());  assert false; } catch (Exception e) { }
		try { U0.median(Q1, F1);       assert false; } catch (Exception e) { }
		try { T1.median(Q2, F2);       assert false; } catch (Exception e) { }
		try { T2.median(Q2, F2);       assert false; } catch (Exception e) { }
		try { U1.median((Comparator) Null(), F1);  assert false; } catch (Exception e) { }
		try { U1.median(Q1, (BinaryOperator) Null());  assert false; } catch (Exception e) { }
	}

/*
 * Checks Texture's averaging, quantile and diversity methods by building small fixed samples,
 * asserting exact results, and expecting throws on empty, mixed-type, null or out-of-range input.
 * Each negative case calls the method inside a try whose body ends in assert false. The
 * AssertionError this raises is an Error, so the catch of Exception does not swallow it, and a
 * missing throw fails the test. Every check depends on assert, so it runs only when the JVM
 * enables assertions; otherwise the asserted expressions are never evaluated and the negative
 * cases cannot fail.
 */
/**<p>This class is involved in general unit testing for correct behaviour on both good and bad method arguments, while also ensuring the quality and accuracy of the logic inherently within.</p>*/
	/**<p>Tests the correctness and robustness of the mean, quantile and diversity functions of {@link Texture}.</p>*/
		/**
		 * Expects the plain mean to average mixed Number subtypes to a Double, for example T4
		 * gives (1+2+3+4)/4 = 2.5. The three-argument form is expected to fold the elements into a
		 * seed with the first operator and finish with the second operator applied to the fold and
		 * the element count.
		 */
		static void Detections_mean()
		{
			final Texture<Number> T0 = Texture.empty();
			final Texture<Number> T1 = new Texture<>(1);
			final Texture<Number> T2 = new Texture<>(1, 2.0);
			final Texture<Number> T3 = new Texture<>(1, 2.0, 3L);
			final Texture<Number> T4 = new Texture<>(1, 2.0, 3L, 4.0f);
			final Texture<Object> TO = new Texture<>(1, false, 3.0);
			final Texture<Integer> TI = new Texture<>(1, 2);
			final Texture<Long> TL = new Texture<>(1L, 2L, 3L);
			final Texture<Float> TF = new Texture<>(1.0f, 2.0f, 3.0f, 4.0f);
			final Texture<Double> TD = new Texture<>(1.0, 2.0, 3.0, 4.0, 5.0);
			final BinaryOperator<Number> F1 = (X1, X2) -> X1.floatValue()+X2.floatValue();
			final BinaryOperator<Number> F2 = (X1, X2) -> X1.floatValue()*X2.floatValue();
			final BinaryOperator<Number> G1 = (X1, X2) -> X1.floatValue()/X2.floatValue();
			final BinaryOperator<Number> G2 = (X1, X2) -> (float) pow(X1.floatValue(), 1.0f/X2.floatValue());
			final BinaryOperator<Number> H1 = (X1, X2) -> null;
			/*Positive:*/
			assert T1.mean().equals(1.0) && T2.mean().equals(1.5);
			assert T3.mean().equals(2.0) && T4.mean().equals(2.5);
			assert TI.mean().equals(1.5) && TL.mean().equals(2.0) && TF.mean().equals(2.5) && TD.mean().equals(3.0);
			/*Negative:*/
			try {TO.mean(); assert false;} catch (Exception E) {}
			try {T0.mean(); assert false;} catch (Exception E) {}
			try {new Texture<Double>((Double) null).mean(); assert false;} catch (Exception E) {}
			/*Positive:*/
			assert T1.mean(0.0f, F1, G1).equals(1.0f);
			assert T2.mean(0.0f, F1, G1).equals(1.5f);
			assert T3.mean(0.0f, F1, G1).equals(2.0f);
			assert T4.mean(0.0f, F1, G1).equals(2.5f);
			assert T1.mean(1.0f, F2, G2).equals(1.0f);
			// Geometric mean: F2 multiplies 1*1*2 = 2 and G2 takes its 2nd root, giving sqrt(2);
			// for T4 the product 24 gets its 4th root.
			assert T2.mean(1.0f, F2, G2).equals((float) sqrt(2.0));
			assert T3.mean(1.0f, F2, G2).equals((float) pow(6.0, 1.0f/3.0f));
			assert T4.mean(1.0f, F2, G2).equals((float) pow(24.0, 0.25));
			/*Negative:*/
			assert T1.mean(0.0, F1, H1) == null;
			assert T1.mean(0.0, H1, H1) == null;
			assert T1.mean(0.0, (X, Y) -> Math.PI, H1) == null;
			assert T1.mean(null, H1, H1) == null;
			// Only an empty texture or the cast Null() in place of an operator is expected to
			// throw here.
			try {T0.mean(0.0f, F1, G1); assert false;} catch (final Exception E) {}
			try {T1.mean(0.0f, (BinaryOperator) Null(), G1); assert false;} catch (final Exception E) {}
			try {T1.mean(0.0f, F1, (BinaryOperator) Null()); assert false;} catch (final Exception E) {}
		}
		/**
		 * The boolean form picks one element of the sorted sample, the lower or upper neighbour
		 * when the fraction splits two elements. quantiles returns every neighbour as a set, the
		 * single-argument form averages them, and the operator form combines them with the given
		 * operator.
		 */
		static void Detections_quantile$quantiles()
		{
			final Texture<Double> T0 = Texture.empty();
			final Texture<Double> T1 = new Texture<>(1.0);
			final Texture<Double> T2 = new Texture<>(1.0, 2.0);
			final Texture<Double> T5 = new Texture<>(1.0, 2.0, 3.0, 4.0, 5.0);
			final Texture<Double> T8 = new Texture<>(1.0, 2.0, 3.0, 4.0, 5.0, 6.0, 7.0, 8.0);
			final Texture<Double> T4 = new Texture<>(null, null, 1.0, 2.0);
			final Comparator<Double> P1 = Double::compareTo;
			final BinaryOperator<Double> F1 = Mathx::mean;
			/*Positive:*/
			assert T1.quantile(0.5, false) == 1.0;
			assert T1.quantile(0.5, true) == 1.0;
			// For T2, 0.5 splits between 1.0 and 2.0: false expects the lower one and true the
			// upper one.
			assert T2.quantile(0.5, false) == 1.0;
			assert T2.quantile(0.5, true) == 2.0;
			// Under the default order the two nulls of T4 are expected to sort first, so the lower
			// median is null and the upper is 1.0.
			assert T4.quantile(0.5, false) == null;
			assert T4.quantile(0.5, true) == 1;
			assert T5.quantile(P1, 0.4) == 2;
			assert T5.quantile(P1, 0.6, true) == 4;
			assert T8.quantile(P1, 0.125) == 1;
			assert T8.quantile(P1, 0.875, true) == 8;
			// nullsLast orders T4 as 1.0, 2.0, null, null, so the first quarter lands on 1.0 and
			// the third on null.
			assert T4.quantile(Comparator.nullsLast(P1), 0.25) == 1;
			assert T4.quantile(Comparator.nullsLast(P1), 0.75) == null;
			/*Positive+:*/
			assert T1.quantiles(0.25).equals(Set.of(1.0));
			assert T2.quantiles(0.5).equals(Set.of(1.0, 2.0));
			// 0.75 of five elements lands inside a single element, so only 4.0 comes back; 0.5 of
			// eight splits, yielding both 4.0 and 5.0.
			assert T5.quantiles(0.75).equals(Set.of(4.0));
			assert T8.quantiles(0.5).equals(Set.of(4.0, 5.0));
			// A HashSet is needed here because Set.of rejects null elements.
			assert T4.quantiles(0.5).equals(new HashSet<>(Arrays.asList(null, 1.0)));
			assert T5.quantiles(P1, 0.2).equals(Set.of(1.0, 2.0));
			assert T5.quantiles(P1, 0.8).equals(Set.of(4.0, 5.0));
			assert T8.quantiles(P1, 0.05).equals(Set.of(1.0));
			assert T8.quantiles(P1, 0.95).equals(Set.of(8.0));
			assert T4.quantiles(Comparator.nullsLast(P1), 0.75).equals(Collections.singleton(null));
			/*Positive++:*/
			assert T1.quantile(0.5).equals(1.0);
			assert T2.quantile(0.25).equals(1.0);
			// The median of T2 averages 1.0 and 2.0 to 1.5, while 0.25 and 0.75 each fall on a
			// single element.
			assert T2.quantile(0.5).equals(1.5);
			assert T2.quantile(0.75).equals(2.0);
			assert T4.quantile(0.66).equals(1.0);
			/*Positive+++:*/
			assert T5.quantile(0.25, F1) == 2;
			assert T5.quantile(0.5, F1) == 3;
			assert T5.quantile(0.75, F1) == 4;
			assert T8.quantile(0.5, (X1, X2) -> null) == null;
			assert T4.quantile(0.99, F1) == 2;
			assert T8.quantile(P1, 0.1, F1) == 1;
			// A quarter of eight splits between 2.0 and 3.0, which F1 combines to 2.5; at 0.75 the
			// pair 6.0 and 7.0 gives 6.5.
			assert T8.quantile(P1, 0.25, F1) == 2.5;
			assert T8.quantile(P1, 0.75, F1) == 6.5;
			assert T8.quantile(P1, 0.9, F1) == 8;
			assert T4.quantile(Comparator.nullsLast(P1), 0.33) == 2;
			/*Negative:*/
			try {T0.quantile(0.5, false); assert false;} catch (final Exception E) {}
			// The fraction must lie strictly between 0 and 1, so 0, 1, infinities and NaN are all
			// expected to throw.
			try {T1.quantile(0.0, false); assert false;} catch (final Exception E) {}
			try {T1.quantile(1.0, false); assert false;} catch (final Exception E) {}
			try {T1.quantile(Double.POSITIVE_INFINITY, false); assert false;} catch (final Exception E) {}
			try {T1.quantile((Comparator) Null(), 0.5, false); assert false;} catch (final Exception E) {}
			/*Negative+:*/
			try {T0.quantiles(P1, 0.5); assert false;} catch (final Exception E) {}
			try {T1.quantiles(0.0); assert false;} catch (final Exception E) {}
			try {T1.quantiles(1.0); assert false;} catch (final Exception E) {}
			try {T1.quantiles(Double.NEGATIVE_INFINITY); assert false;} catch (final Exception E) {}
			try {T1.quantiles((Comparator) Null(), 0.5); assert false;} catch (final Exception E) {}
			/*Negative++:*/
			try {T0.quantile(0.5); assert false;} catch (final Exception E) {}
			try {T1.quantile(0.0); assert false;} catch (final Exception E) {}
			try {T1.quantile(1.0); assert false;} catch (final Exception E) {}
			// At 0.25 of T4 the split falls among the leading nulls, which cannot be averaged, so
			// a throw is expected.
			try {T4.quantile(0.25); assert false;} catch (final Exception E) {}
			try {T1.quantile(Double.NaN); assert false;} catch (final Exception E) {}
			/*Negative+++:*/
			try {T1.quantile((Comparator) Null(), 0.5, F1); assert false;} catch (final Exception E) {}
			try {T1.quantile(P1, 0.5, (BinaryOperator) Null()); assert false;} catch (final Exception E) {}
		}
		/**
		 * Each diversity measure is expected to work from how often each distinct value occurs,
		 * with null counted as a value; the Legacy.Diversity argument selects the formula.
		 */
		static void Detections_diversity()
		{
			final Texture<Integer> T0 = Texture.empty();
			final Texture<Integer> T1 = new Texture<>(1);
			final Texture<Integer> T2 = new Texture<>(1, 1);
			final Texture<Integer> T3 = new Texture<>(1, 2, 3);
			final Texture<Integer> T4 = new Texture<>(1, 1, 2, 2);
			final Texture<Integer> T5 = new Texture<>(1, 1, 1, 1, 1);
			final Texture<Integer> T6 = new Texture<>(1, 1, 2, 2, 3, 3);
			final Texture<Integer> T7 = new Texture<>(1, 2, 3, 4, 5, 6, 7);
			final Texture<Integer> T8 = new Texture<>(1, 1, 1, 1, 2, 2, 2, 2);
			final Texture<Integer> T9 = new Texture<>(null, 1, null, 2, null, 2);
			/*Positive:*/
			assert T1.diversity(TTRatio).doubleValue() == 1.0;
			assert T2.diversity(TTRatio).doubleValue() == 0.5;
			assert T3.diversity(TTRatio).doubleValue() == 1.0;
			assert T4.diversity(TTRatio).doubleValue() == 0.5;
			assert T5.diversity(TTRatio).doubleValue() == 0.2;
			assert T6.diversity(TTRatio).doubleValue() == 0.5;
			assert T7.diversity(TTRatio).doubleValue() == 1.0;
			assert T8.diversity(TTRatio).doubleValue() == 0.25;
			// The Simpson values match 1 - sum n(n-1)/(N(N-1)): T4 gives 1 - 4/12 = 0.6667 and T6
			// gives 1 - 6/30 = 0.8. A single element divides by zero, giving NaN.
			assert Double.isNaN(T1.diversity(Simpson));
			assert T2.diversity(Simpson).doubleValue() == 0.0;
			assert T3.diversity(Simpson).doubleValue() == 1.0;
			assert T4.diversity(Simpson).floatValue() == 0.6666667f;
			assert T5.diversity(Simpson).doubleValue() == 0.0;
			assert T6.diversity(Simpson).doubleValue() == 0.8;
			assert T7.diversity(Simpson).doubleValue() == 1.0;
			assert T8.diversity(Simpson).floatValue() == 0.5714286f;
			// Shannon values are entropy divided by its maximum, so a single distinct value gives
			// 0/0 = NaN and evenly spread values give 1.0.
			assert Double.isNaN(T1.diversity(Shannon));
			assert Double.isNaN(T2.diversity(Shannon));
			assert T3.diversity(Shannon).floatValue() == 1.0f;
			assert T4.diversity(Shannon).doubleValue() == 1.0;
			assert Double.isNaN(T5.diversity(Gibbs));
			assert T6.diversity(Gibbs).doubleValue() == 1.0;
			assert T7.diversity(Gibbs).floatValue() == 1.0f;
			assert T8.diversity(Gibbs).doubleValue() == 1.0;
			assert T6.diversity(TTRatio).doubleValue() == 0.5;
			assert T6.diversity(Simpson).doubleValue() == 0.8;
			assert T6.diversity(Shannon).floatValue() == 1.0f;
			assert T6.diversity(Gibbs).doubleValue() == 1.0;
			// T9 has counts of 3 for null, 1 for the value 1 and 2 for the value 2. TTRatio is
			// therefore 3/6, and Shannon is about 1.459 bits over log2 3 = 1.585, which is 0.9206.
			assert T9.diversity(TTRatio).doubleValue() == 0.5;
			assert T9.diversity(Simpson).floatValue() == 0.73333336f;
			assert T9.diversity(Shannon).doubleValue() == 0.920619835714305;
			assert T9.diversity(Gibbs).doubleValue() == 0.9166666666666667;
			/*Negative:*/
			try {T0.diversity(TTRatio); assert false;} catch (final Exception E) {}
			try {T1.diversity((Legacy.Diversity) Null()); assert false;} catch (final Exception E) {}
		}

/*
 * Checks Texture's statistics, containment, index, search and split methods. Each check builds
 * small fixed textures and asserts exact results, or requires that the call throws. Every check is
 * a Java assert, so nothing is verified unless the JVM runs with assertions enabled (-ea). The
 * textures mix Characts, Scripts, nested textures and nulls. They show how item lookup, chosen by
 * casting the argument to Object, differs from sub-texture lookup, which matches a run of
 * consecutive items.
 */
/// Utility class with methods to test this package.
// ===================
/**
 * Groups the Texture checks. Each static method builds its own fixtures, shares no state with the
 * others, and returns normally when every assertion holds or when assertions are off.
 */
// -------------------------
// Tests [Texture.iqrange()] and [Texture.variance()]:
static void Detections_iqrange$variance(
)
{
    Texture<Double> T0 = Texture.empty();
    Texture<Double> T1 = new Texture<>(Double.valueOf(1));
    // Worked variance for T3: the mean of 1, 21 and 8 is 10, and the squared deviations 81, 121
    // and 4 sum to 206. Dividing 206 by 3 gives the asserted 68.66666666666667, so variance
    // divides by the item count, not by count minus one.
    Texture<Double> T3 = new Texture<>(1.0, 21.0, 8.0);
    Texture<Double> T4 = new Texture<>(7.0, 14.0, 9.0);
    // The leading null still lets iqrange return 4 over the values 1 to 7, while variance on the
    // same texture must throw.
    Texture<Double> T8 = new Texture<>(null, 1.0, 2.0, 3.0, 4.0, 5.0, 6.0, 7.0);
    // Holds fifty values, mostly 1.0 to 1.2, so its results are compared in float precision rather
    // than as exact doubles.
    Texture<Double> T50 = new Texture<>(0.9, 0.9, 0.9, 1.3, 1.3,
                            1.0, 1.0, 1.0, 1.0, 1.0, 1.0, 1.0, 1.0, 1.0,
                            1.1, 1.1, 1.1, 1.1, 1.1, 1.1, 1.1, 1.1, 1.1, 1.1, 1.1, 1.1,
                            1.1, 1.1, 1.1, 1.1, 1.1, 1.1, 1.1, 1.1, 1.1, 1.1, 1.1, 1.1,
                            1.2, 1.2, 1.2, 1.2, 1.2, 1.2, 1.2, 1.2, 1.2, 1.2, 1.2, 1.2);
    Texture<Float> T2 = new Texture<>(3F, 2F);
    // Worked variance for T5: the mean is 5.6 and the squared deviations sum to 51.2, giving 10.24
    // over five items. For T2, (3, 2) has mean 2.5 and variance .25.
    Texture<Float> T5 = new Texture<>(2F, 3F, 5F, 7F, 11F);
    Texture<Float> T6 = new Texture<>(13F, 11F, 7F, 5F, 3F, 2F);
    Texture<Float> T7 = new Texture<>(2F, 3F, 5F, 7F, 11F, 13F, 17F);
    Texture<Object> UU = new Texture<>(false, 1, '2', 3, "4");
    // With three items the range is the full spread: 21-1=20 for T3 and 14-7=7 for T4. T8.intro(5)
    // keeps the first five entries, null and 1 to 4, and must give 2.
    assert T1.iqrange().equals(0.) && T3.iqrange().equals(20.) && T4.iqrange().equals(7.)
                   && T50.iqrange().floatValue() == .1f && T8.iqrange().equals(4.) && T8.intro(5).iqrange().equals(2.);
    assert T2.iqrange().equals(1.) && T5.iqrange().equals(4.) && T6.iqrange().equals(8.) && T7.iqrange().equals(10.);
    assert T1.variance().equals(0.) && T3.variance().equals(68.66666666666667)
                && T4.variance().floatValue() == 8.666667f && T50.variance().floatValue() == .008196f;
    assert T2.variance().equals(.25) && T5.variance().floatValue() == 10.24f
               && T6.variance().floatValue() == 16.13889f && T7.variance().floatValue() == 26.489796f;
    // These calls must throw:
    try { T0.iqrange(); assert false; } catch(Exception ignored) {}
    // Mixed non-numeric items (Boolean, Character, String) must make both statistics fail, as must
    // the empty texture.
    try { UU.iqrange(); assert false; } catch(Exception ignored) {}
    try { T0.variance(); assert false; } catch(Exception ignored) {}
    try { T8.variance(); assert false; } catch(Exception ignored) {}
    try { UU.variance(); assert false; } catch(Exception ignored) {}
}

// Tests [Texture.contains()] with items and sub-textures:
static void Detections_contains(
)
{
    Charact C1 = new Charact(65); // 'A'
    // C2 is built from C1, so the contains checks below pass by equality, not identity.
    Charact C2 = new Charact(C1);
    Script S1 = new Script("ABC");
    Script S2 = new Script(S1.$());
    Texture<Object> T0 = Texture.empty();
    Texture<Object> T1 = new Texture<>(C1);
    Texture<Object> T2 = new Texture<>(C1, S1);
    Texture<Object> T3 = new Texture<>(T1, C1, S1);
    Texture<Object> T4 = new Texture<>(T1, C1, S1, T1);
    Texture<Object> T5 = new Texture<>(Charact.X, Charact.A, Charact.B,
                           Charact.C, Charact.Y);
    Texture<Object> T6 = new Texture<>(null, null);
    // Casting to Object selects the item overload, which looks for one equal element. Without the
    // cast, a Script or Texture argument is taken as a sub-texture and matched as a run of items.
    assert T1.contains(C2) && T2.contains((Object)S2) && T3.contains(C2) && T3.contains((Object)T1) && T4.contains((Object)S2) && T4.contains((Object)T1) && T6.contains((Object)null);
    assert !T0.contains(C1) && !T1.contains((Object)S1) && !T6.contains(C1);
    // As sub-textures, T1 is the run [C1] inside T3 and T2 is [C1, S1] at positions 1 and 2; every
    // texture also contains itself.
    assert T3.contains(T1) && T3.contains(T2) && T3.contains(T3);
    // Raw-typed arrays allow textures of mixed elements. Here [T1, C2] matches T3's first two
    // items because C2 equals C1.
    assert T3.contains(new Texture(new Serializable[]{T1, C2}));
    assert (T6.contains(T6.intro(1)));
    assert T4.contains(T1) && T4.contains(T2) && T4.contains(T3); assert T4.contains(new Texture(new Texture[]{S2, T1}));
    // The empty texture is a sub-texture of every texture, itself included, but no non-empty
    // texture lies inside it. T4 is longer than T3, so it cannot fit.
    assert T0.contains(T0) && !T0.contains(T1) && T1.contains(T0) && !T1.contains(T2) && !T3.contains(T4) && !T6.contains(T1);
    // T5 holds X, A, B, C, Y, so finding S1 shows that a Script is matched as its run of
    // characters A, B, C.
    assert T0.contains(Script.NIX) && T5.contains(S1) && new Texture<>(S1).contains(S1);
    // A null sub-texture must throw:
    try { T1.contains((Texture)Unitest.Null()); assert false; } catch(Exception ignored) {}
}

// Index of leftmost (or rightmost) item or sub-texture, or -1 if not found:
static void Detections_find(
)
{
    Charact C1 = new Charact(65); // 'A'
    Script S0 = Script.NIX;        // Empty
    Script S1 = new Script("ABC");
    Texture<Object> T0 = Texture.empty();
    Texture<Object> T1 = new Texture<>(C1, S1);
    Texture<Object> T2 = new Texture<>(C1, S1, T1);
    Texture<Object> T3 = new Texture<>(C1, S1, T1, C1, S1, T1);
    Texture<Object> T4 = new Texture<>(S1.mul(2));
    Texture<Object> T5 = new Texture<>(C1, null, S1, null, T1);
    // T3 repeats [C1, S1, T1] twice, so leftmost hits fall in the first half and the rightmost S1
    // is at index 4.
    assert T3.find(C1) == 0 && T3.find((Object)S1, true) == 4;
    assert T5.find((Object)null) == 1 && T5.find((Object)null, true) == 3;
    assert T0.find(C1) == -1 && T1.find((Object)null) == -1 && T3.find((Object)T2) == -1 && T5.find(Charact.NUL) == -1;
    // An empty sub-texture, whether T0 or the empty Script, is found at index 0 from either end of
    // any texture.
    assert T0.find(T0) == 0 && T0.find(S0) == 0 && T3.find(T0) == 0 && T3.find(S0) == 0;
    assert T1.find(T1) == 0 && T1.find(T1, true) == 0 && T3.find(T3) == 0 && T3.find(T3, true) == 0;
    // T1 = [C1, S1] occurs in T3 at 0 and 3. The S1 results show that T4 holds the doubled
    // script's six characters, so ABC starts at 0 and at 3.
    assert T3.find(T1) == 0 && T3.find(T1, true) == 3 && T4.find(S1) == 0 && T4.find(S1, true) == 3;
    assert T0.find(T1) == -1 && T0.find(S1) == -1 && T3.find(new Texture(new Charact[]{C1, C1})) == -1 && T3.find(new Script(C1, C1)) == -1;
    // intro(2) is T5's first two items, [C1, null], which occur only at 0. part(1, 4) is items 1
    // to 3, [null, S1, T1], found only at 1.
    Texture<Object> T; assert T5.find(T = T5.intro(2)) == 0 && T5.find(T, true) == 0;
                                    assert T5.find(T = T5.part(1, 4)) == 1 && T5.find(T, true) == 1;
    // A null sub-texture must throw:
    try { T2.find((Texture)Unitest.Null()); assert false; } catch(Exception ignored) {}
}

// List of indexes of item or sub-texture, empty if not found:
static void Detections_search(
)
{
    Charact C1 = Charact.A;
    Charact C2 = Charact.C;
    Script S1 = new Script("ABC");
    Script S2 = new Script("C");
    Texture<Object> T0 = Texture.empty();
    Texture<Object> T1 = new Texture<>(C1);
    Texture<Object> T3 = new Texture<>(C1, S1, T1);
    Texture<Object> T6 = new Texture<>(S1.add(S1));
    Texture<Object> T7 = new Texture<>(null, C1, null, S1, null, T1, null);
    Texture<Object> T9 = new Texture<>(C1, S1, T1, S1, C1, S1, T1, S1, C1);
    // The int argument caps the number of hits: 0 gives none and -1 means no cap. With true the
    // search runs right to left and lists indexes in that order.
    assert     T0.search(C1).isEmpty() && T1.search((Object)S1, true).isEmpty();
           assert T1.search(C1, 0).isEmpty() && T1.search((Object)S1, 1, true).isEmpty();
    assert       T3.search(C1).equals(List.of(0)) && T3.search((Object)T1, true).equals(List.of(2));
    assert T3.search((Object)S1, 1).equals(List.of(1))    && T3.search(C1, -1, true).equals(List.of(0));
    // T6 holds the six characters of the doubled script, so A sits at 0 and 3, and C, searched
    // backward, at 5 then 2.
    assert       T6.search(C1).equals(List.of(0, 3)) && T6.search(C2, true).equals(List.of(5, 2));
    assert T6.search(C1, -1).equals(List.of(0, 3)) && T6.search(C2, 1, true).equals(List.of(5));
    assert          T9.search(C1).equals(List.of(0, 4, 8)) && T9.search((Object)T1, true).equals(List.of(6, 2));
    assert T9.search((Object)S1, -1).equals(List.of(1, 3, 5, 7)) && T9.search(C1, 2, true).equals(List.of(8, 4));
    assert T7.search((Object)null).equals(List.of(0, 2, 4, 6)) && T7.search((Object)null, true).equals(List.of(6, 4, 2, 0));
    assert  T7.search((Object)null, 2).equals(List.of(0, 2))    && T7.search((Object)null, 2, true).equals(List.of(6, 4));
    // An empty sub-texture matches at every position from 0 to the length. That gives one hit for
    // T0, two for T1 (capped at 2) and four for the three-item T3.
    assert T0.search(T0).equals(List.of(0)) && T0.search(T1, true).isEmpty();
    assert T1.search(T0, 2).equals(List.of(0, 1)) && T1.search(T1, -1, true).equals(List.of(0));
    assert T3.search(T0).equals(List.of(0, 1, 2, 3)) && T3.search(T1, true).equals(List.of(0));
    assert T3.search(T3, 1).equals(List.of(0)) && T3.search(T6, -1, true).isEmpty();
    assert T6.search(S1).equals(List.of(0, 3)) && T6.search(T1, true).equals(List.of(3, 0));
    assert T6.search(T6, 0).isEmpty() && T6.search(S2, -1, true).equals(List.of(5, 2));
    // T3 = [C1, S1, T1] appears in T9 at 0 and 4.
    assert T9.search(T3).equals(List.of(0, 4)) && T9.search(T1, true).equals(List.of(8, 4, 0));
    assert T9.search(T3, 1).equals(List.of(0)) && T9.search(T1, 2, true).equals(List.of(8, 4));
    // intro(1) and extro(1) are both [null], which matches every other index of T7. part(2, 5) is
    // [null, S1, null], found only at 2.
    assert T7.search(T7.intro(1)).equals(List.of(0, 2, 4, 6)) && T7.search(T7.extro(1), 3, true).equals(List.of(6, 4, 2));
    assert T7.search(T7.part(2, 5), 3).equals(List.of(2))      && T9.search(T7,true).isEmpty();
    // A null sub-texture must throw:
    try { T1.search((Texture)Unitest.Null()); assert false; } catch(Exception ignored) {}
    // Searching an item gives the same as searching the texture holding only that item:
    assert T0.search(C1).equals(T0.search(T1)) && T1.search(C1, true).equals(T1.search(T1, true))
        && T3.search(C1, 0).equals(T3.search(T1, 0)) && T6.search(C1, -1, true).equals(T6.search(T1, -1, true));
    assert T9.search(C1).equals(T9.search(T1)) && T9.search(C1, true).equals(T9.search(T1, true))
        && T9.search(C1, 2).equals(T9.search(T1, 2)) && T9.search(C1, 1, true).equals(T9.search(T1, 1, true));
}

// Split into textures between splitting items or sub-textures:
static void Detections_split(
)
{
    Charact C1 = new Charact(66560); // Supplementary code point
    Script S1 = new Script(C1);
    Texture<Object> T0 = Texture.empty();
    Texture<Object> T1 = new Texture<>(C1);
    Texture<Object> T2 = new Texture<>(C1, C1);
    Texture<Object> T3 = new Texture<>(C1, S1, C1);
    Texture<Object> T4 = new Texture<>(S1, C1, C1, S1);
    Texture<Object> T5 = new Texture<>(C1, null, S1, T1, null);
    Texture<Object> T7 = new Texture<>(T1, C1, S1, T1, C1, S1, T1);
    Texture<Object> T8 = new Texture<>(C1, C1, C1, S1, T1, C1, C1, C1);
    Texture<Object> TS = new Texture<>(S1);
    Texture<Object> TT = new Texture<>(T1);
    Texture<Object> TCS = new Texture<>(C1, S1);
    Texture<Object> TSC = new Texture<>(S1, C1);
    Texture<Object> TST = new Texture<>(S1, T1);
    Texture<Object> TN = new Texture<>((Object) null);
    // The short count selects the item overload and caps the number of cuts. 0 returns the whole
    // texture, -1 cuts at every hit, and n cuts yield at most n+1 pieces.
    assert T0.split(C1, (short)0).equals(List.of(T0)) && T1.split(C1, (short)0, true).equals(List.of(T1));
    assert  T1.split(C1, (short)1).equals(List.of(T0, T0)) && T2.split(C1, (short)1, true).equals(List.of(T1, T0));
    assert  T3.split(C1, (short)-1).equals(List.of(T0, TS, T0)) && T3.split((Object)S1, (short)1, true).equals(List.of(T1, T1));
    assert T4.split((Object)S1, (short)-1).equals(List.of(T0, T2, T0)) && T4.split(C1, (short)1, true).equals(List.of(TSC, TS));
    assert  T7.split((Object)T1, (short)-1).equals(List.of(T0, TCS, TCS, T0)) &&
            T7.split(C1, (short)1, true).equals(List.of(T7.intro(4), T7.extro(2)));
    // Worked: C1 occurs in T8 at 0, 1, 2, 5, 6 and 7. Four cuts at 0, 1, 2 and 5 give three empty
    // pieces, then [S1, T1], then the last two items.
    assert T8.split(C1, (short)4).equals(List.of(T0, T0, T0, TST, T8.extro(2))) &&
            T8.split((Object)T1, (short)4, true).equals(List.of(T8.intro(4), T8.extro(3)));
    // T5's nulls at 1 and 4 give [C1], [S1, T1] and an empty tail. A single cut from either end
    // leaves the rest intact.
    assert T5.split((Object)null, (short)-1).equals(List.of(T1, TST, T0)) &&
            T5.split((Object)null, (short)1).equals(List.of(T1, T5.extro(3))) &&
            T5.split((Object)null, (short)1, true).equals(List.of(T5.intro(4), T0)) &&
            T5.split((Object)null, (short)0, true).equals(List.of(T5));
    // Without a short count, the sub-texture overload is used. An empty splitter matches T0 once,
    // giving two empty pieces, and matches T1 at positions 0 and 1.
    assert T0.split(T0).equals(List.of(T0, T0)) && T0.split(T0, 0, true).equals(List.of(T0));
    assert T1.split(T0, 2).equals(List.of(T0, T1, T0)) && T1.split(T0, 1, true).equals(List.of(T1, T0));
    assert T2.split(T1).equals(List.of(T0, T0, T0)) && T2.split(T2, true).equals(List.of(T0, T0));
    assert T2.split(T1, 1).equals(List.of(T0, T1)) && T2.split(T3, -1, true).equals(List.of(T2));
    assert T3.split(TS).equals(List.of(T1, T1)) && T3.split(TCS, true).equals(List.of(T0, T1));
    assert T4.split(TSC, 1).equals(List.of(T0, TCS)) && T4.split(T2, -1, true).equals(List.of(TS, TS));
    assert T7.split(TCS).equals(List.of(TT, TT, TT)) && T7.split(TST, true).equals(List.of(T7.intro(2), T1, T0));
    assert T7.split(new Texture(new Serializable[]{C1, S1, T1}), 3).equals(List.of(TT, T0, T0)) && T7.split(S1, 1, true).equals(List.of(T7.intro(4), TST));
    // Matches never overlap, so direction decides which C1 pairs are taken. From the left the
    // matches are 0-1 and 5-6, leaving one C1 at the end; from the right they are 6-7 and 1-2,
    // leaving one at the start.
    assert T8.split(T2).equals(List.of(T0, new Texture(new Serializable[]{C1, S1, T1}), T1)) &&
            T8.split(T2, true).equals(List.of(T1, new Texture(new Serializable[]{S1, T1, C1}), T0));
    // S1 without the cast is a sub-texture splitter equal to [C1]. Five backward cuts at 7, 6, 5,
    // 2 and 1 therefore yield six pieces, with [S1, T1] in the middle.
    assert T8.split(TST, 1).equals(List.of(T8.intro(3), T8.extro(3))) &&
            T8.split(S1, 5, true).equals(List.of(T1, T0, TST, T0, T0, T0));
    assert T5.split(T5.intro(2)).equals(List.of(T0, T5.extro(3))) &&
            T5.split(TN, 1, true).equals(List.of(T5.intro(4), T0));
    // part(1, 4) = [null, S1, T1] occurs once, at 1, leaving [C1] before it and the trailing null
    // after it.
    assert T5.split(T1, -1).equals(List.of(T0, T5.extro(4))) &&
            T5.split(T5.part(1, 4), true).equals(List.of(T1, TN));
    // A null splitter must throw:
    try { T1.split((Texture)Unitest.Null()); assert false; } catch (Exception exception) {}
}

/*
 * Checks the expected behaviour of Texture's slicing, indexing, sub-range splicing, prefix and
 * suffix, reversal and rotation with Java assert statements. Each static method builds its own
 * fixed sample textures from Charact, Script, Integer and nested Texture values, so the methods
 * share no state and can run in any order. Positive checks are grouped into && chains, and after
 * them come try blocks that require a call to throw. Assert expressions run only when assertions
 * are enabled with -ea; without it, only the constructors and the calls inside the try blocks run.
 * Because && short-circuits and no message is given, a failing chain does not say which sub-check
 * failed.
 */
/**
 * Holds the TestTexture suite; the null-argument checks below get their argument from
 * Unitest.Null().
 */
    /**
     * The private constructor and static-only members mean the suite is never instantiated; each
     * method is a self-contained test.
     */
        private TestTexture(){}

        static void Detections_slice(){
           Charact
           C1 = new Charact(0x10300),
           C2 = new Charact(0x10301);
           Texture<Charact>
           T0 = Texture.empty(),
           T1 = new Texture<Charact>(C1),
           T2 = new Texture<Charact>(new Charact[]{C1, C2}),
           T3 = new Texture<Charact>(new Charact[]{C1, C2, C1}),
           T4 = T2.mul(2), T6 = T2.mul(3),
           T5 = new Texture<Charact>(new Charact[]{null, C1, null, C1, null}),
           T = new Texture<Charact>(C2),
           TT = new Texture<Charact>(new Charact[]{C2, C1}),
           TN = new Texture<Charact>((Charact) null);
            // slice(n) always returns exactly n pieces and pads with empty textures when there are
            // too few elements: T1.slice(4, true) gives three empties and then T1, so the true
            // flag puts the shorter pieces first.
            assert
             T0.slice((short) 1).equals(List.of(T0)) &&
             T0.slice((short) 4, true).equals(List.of(T0,T0,T0,T0)) &&
             T1.slice((short) 1).equals(List.of(T1)) &&
             T1.slice((short) 4, true).equals(List.of(T0,T0,T0,T1));
            // On an uneven split the flag picks the end that gets the extra element: for T3 =
            // [C1,C2,C1] and n = 2, false gives [C1,C2],[C1] and true gives [C1],[C2,C1].
            assert
             T2.slice((short) 1).equals(List.of(T2)) &&
             T2.slice((short) 2).equals(List.of(T1,T)) &&
             T3.slice((short) 2, false).equals(List.of(T2,T1)) &&
             T3.slice((short) 2, true).equals(List.of(T1,TT));
            // T4 is [C1,C2,C1,C2]; with three pieces and true the sizes are 1,1,2, and T6 of
            // length 6 splits evenly into halves of three.
            assert
             T4.slice((short) 2).equals(List.of(T2,T2)) &&
             T4.slice((short) 3, true).equals(List.of(T1,T,T2)) &&
             T6.slice((short) 2).equals(List.of(T3,new Texture(new Charact[]{C2,C1,C2}))) &&
             T6.slice((short) 3, true).equals(List.of(T2,T2,T2));
            Texture<Charact> U;
            // A null element stays a real element: slice(5, true) gives one piece per element, and
            // the null pieces must equal TN, which is built from a single null. slice(2) splits
            // 3+2 with the larger part first, and slice(3, true) gives sizes 1,2,2. U is assigned
            // inside the assert, so it is set only when assertions are on.
            assert
             T5.slice((short) 1).equals(List.of(T5)) &&
             T5.slice((short) 5, true).equals(Arrays.asList(new Texture[]{TN,T1,TN,T1,TN})) &&
             T5.slice((short) 2).equals(List.of(T5.intro(3),
                U = T5.extro(2))) &&
             T5.slice((short) 3, true).equals(List.of(TN,U,U));
            // assert(false) throws AssertionError, which is an Error and not an Exception, so it
            // escapes this catch and fails the test if slice(0) returns normally; a zero count
            // must be rejected.
            try{ T1.slice((short) 0); assert(false); } catch(Exception ignore){}
        }
        @SuppressWarnings({"unchecked","rawtypes"})
        static void Calculations_at(){ //at() starts from 0
            Charact
            C1 = new Charact(0x41),
            C2 = new Charact(0x42);
            Script
            S1 = new Script("ABC"),
            S2 = new Script("DEF");
            Texture<Object>
            T0 = Texture.empty(),
            T1 = new Texture<>(C1),
            T2 = new Texture<>(C1,S1),
            T3 = new Texture<>(C1,S1, T1),
            T4 = new Texture<>(null,null,null,null),
            T6 = new Texture<>(C1,S1,T1, C2,S2,T2);
            // T4 holds four nulls, so == compares two null references. at(extent()-1) reaches the
            // last element.
            assert
             T1.at(0).equals(C1) &&
             T2.at(1).equals(S1) &&
             T3.at(2).equals(T1) &&
             T4.at(3)==T4.at(0) &&
             T6.at(T6.extent()-1).equals(T2);
            // at(index, value) yields a texture with that position replaced: T2.at(1,C1) gives
            // [C1,C1], T3.at(2,C1) gives [C1,S1,C1], which isReverse() must accept, and nulling
            // both slots of T2 must equal the two-null prefix of T4.
            assert
             T1.at(0,C1).equals(T1) &&
             T1.at(0,C2).at(0).equals(C2) &&
             T2.at(T2.extent()-1,C1).equals(new Texture(new Charact[]{C1,C1})) &&
             T3.at(T3.extent()-1,C1).isReverse() &&
             T2.at(0,null).at(1,null).equals(T4.intro(2));
            try{ T1.at(-1); assert(false); } catch(Exception ignore){} //out of bound
            try{ T1.at(T1.extent()); assert(false); } catch(Exception ignore){}
            // An empty texture has no valid index, so even 0 must throw, for reads and writes
            // alike.
            try{ T0.at(0); assert(false); } catch(Exception ignore){}
            try{ T1.at(-1,C1); assert(false); } catch(Exception ignore){} //out of bound
            try{ T1.at(T1.extent(),C1); assert(false); } catch(Exception ignore){}
            try{ T0.at(0,C1); assert(false); } catch(Exception ignore){}
        }
        static void Calculations_part()
        {
            Charact
            C1 = new Charact(0x41),
            C2 = new Charact(0x42);
            Script
            S1 = new Script("ABC"),
            S2 = new Script("DEF");
            Texture<Object>
            T0 = Texture.empty(),
            T1 = new Texture<>(C1),
            T2 = new Texture<>(C1,S1),
            T3 = new Texture<>(C1,S1, T1),
            T4 = new Texture<>(null,null, C1,S1),
            T6 = new Texture<>(C1,S1, T1, C2,S2, T2);
            // part(from) keeps the elements from index from to the end, and part(from,to) keeps
            // the half-open range [from,to): T3.part(1,2) holds only S1. from may equal extent(),
            // which yields empty.
            assert
             T0.part(0).isEmpty() &&
             T0.part(0,0).isEmpty() &&
             T1.part(0).equals(T1) &&
             T1.part(1,1).isEmpty();
            assert
             T3.part(0).equals(T3) &&
             T3.part(T3.extent()).isEmpty() &&
             T3.part(0,2).equals(T2) &&
             T3.part(1,2).equals(new Texture(S1));
            assert
             T6.part(0,0).isEmpty() &&
             T6.part(0,3).equals(T3) &&
             T6.part(3).equals(new Texture(new Serializable[]{C2,S2,T2})) &&
             T6.part(1,5).equals(new Texture(new Serializable[]{S1,T1, C2,S2}));
            // Null elements survive extraction, and T4.part(2,4) takes the trailing [C1,S1], which
            // equals T2.
            assert
             T4.part(0,1).at(0) == null &&
             T4.part(1,2).at(0) == null &&
             T4.part(0,2).equals(T4.intro(2)) &&
             T4.part(2,4).equals(T2);
            // A trailing Texture argument replaces the selected range with that texture's
            // elements, and with only from given it replaces the whole tail. An empty range with
            // an empty replacement changes nothing.
            assert
             T0.part(0,T0).isEmpty() &&
             T1.part(0,1,T0).isEmpty() &&
             T0.part(0,T1).equals(T1) &&
             T1.part(0,0,T0).equals(T1);
            // An empty range inserts: T1.part(0,0,T1) puts C1 before index 0 and gives [C1,C1].
            assert
             T1.part(0,T1).equals(T1) &&
             T1.part(0,0, T1).equals(T1.mul(2)) &&
             T1.part(1,S2).equals(T1.add(S2)) &&
             T1.part(0,1,T2).equals(T2);
            // T3.part(1,2,T3) keeps C1, puts [C1,S1,T1] in place of S1 and keeps T1, which gives
            // five elements.
            assert
             T3.part(1,2, T3).equals(new Texture(new Serializable[]{C1,C1,S1,T1,T1})) &&
             T3.part(0,0, T3).equals(T3.mul(2)) &&
             T3.part(0,2, T2).equals(T3) &&
             T3.part(2,T1).isReverse();
            // T6.part(0,5,T1) keeps only index 5 after the inserted C1, giving [C1,T2]. In the
            // last check the expected result has five elements for a kept head, a kept tail and
            // the three middle elements, so a Script replacement adds several elements, not one.
            assert
             T6.part(0,5, T1).equals(new Texture(new Serializable[]{C1,T2})) &&
             T6.part(3,T0).equals(T3) &&
             T6.part(3,T6).equals(T3.add(T6)) &&
             T6.part(1,5, S1).equals(new Texture(new Serializable[]{C1,C1,C2,Charact.C,T2}));
            Texture<Object> T;
            // T4.part(0,2,T2) puts [C1,S1] in place of the two nulls and gives T2 twice. T is
            // assigned inside the expression and reused in the same check.
            assert
             T4.part(0,2,T2).equals(T2.mul(2)) &&
             T4.part(2,4, T=T4.intro(2)).equals(T.mul(2)) &&
             T4.part(0,T4.extent()).equals(T4) &&
             T4.part(0,0).isEmpty();
            // invalid bounds and null arguments must throw
            try{ T1.part(-1); assert(false); } catch(Exception ignore){}
            // from may reach extent() but not go past it, and from greater than to, as in (1,0),
            // must throw.
            try{ T1.part(T1.extent()+1); assert(false); } catch(Exception ignore){}
            try{ T1.part(-1,0); assert(false); } catch(Exception ignore){}
            try{ T1.part(0,-1); assert(false); } catch(Exception ignore){}
            try{ T1.part(1,0); assert(false); } catch(Exception ignore){}
            try{ T1.part(T1.extent()+1,T1.extent()+1); assert(false); } catch(Exception ignore){}
            try{ T1.part(0,(Texture) Unitest.Null()); assert(false); } catch(Exception ignore){}
            try{ T1.part(-1,T1); assert(false); } catch(Exception ignore){}
            try{ T1.part(T1.extent()+1,T1); assert(false); } catch(Exception ignore){}
            try{ T1.part(0,1,(Texture) Unitest.Null()); assert(false); } catch(Exception ignore){}
            try{ T1.part(-1,0,T1); assert(false); } catch(Exception ignore){}
            try{ T1.part(0,-1,T1); assert(false); } catch(Exception ignore){}
            try{ T1.part(1,0,T1); assert(false); } catch(Exception ignore){}
            try{ T1.part(T1.extent()+1,T1.extent()+1,T1); assert(false); } catch(Exception ignore){}
        }
        @SuppressWarnings({"unchecked","rawtypes"})
        static void Calculations_intro$extro()
        {
            // T8 is [1,2] repeated four times, and T is [2,3].
            Texture<Integer>
            T0 = Texture.empty(),
            T1 = new Texture<Integer>(1),
            T2 = new Texture<>(new Integer[]{1,2}),
            T3 = new Texture<>(new Integer[]{1,2,3}),
            T4 = T2.mul(2), T6 = T3.mul(2), T8 = T4.mul(2),
            T5 = new Texture<>(new Integer[]{null,1,1,null}),
            T = new Texture<>(new Integer[]{2,3});
            // intro(n) takes the first n elements and extro(n) the last n, so n = 0 yields empty
            // even on an empty texture.
            assert
             T0.intro(0).isEmpty() &&
             T0.extro(0).isEmpty() &&
             T1.intro(0).isEmpty() &&
             T1.extro(0).isEmpty();
            assert
             T3.intro(2).equals(T2) &&
             T3.extro(2).equals(T) &&
             T6.intro(3).equals(T3) &&
             T6.extro(3).equals(T3);
            // When n equals extent(), either call returns the whole texture.
            assert
             T8.intro(8).equals(T8) &&
             T8.extro(8).equals(T8) &&
             T8.intro(4).equals(T4) &&
             T8.extro(4).equals(T4);
            // T5 = [null,1,1,null] is symmetric, so its two-element prefix reversed equals its
            // two-element suffix.
            assert
             T5.intro(2).equals(T5.extro(2).reverse()) &&
             T5.intro(1).equals(T5.extro(1));
            // intro(n, X) replaces the first n elements with X and extro(n, X) the last n, so on
            // an empty texture with n = 0 both yield X.
            assert
             T0.intro(0, T0).isEmpty() && T0.extro(0,T1).equals(T1) &&
             T0.intro(0, T2).equals(T2) && T0.extro(0,T3).equals(T3);
            // T2.extro(1,T) drops the trailing 2 and appends [2,3], giving [1,2,3].
            assert
             T1.intro(1, T3).equals(T3) && T1.extro(0,T).equals(T3) &&
                       T2.intro(2, T3).equals(T3) && T2.extro(1,T).equals(T3);
            // T8.intro(2,T4) drops the leading [1,2] and puts four elements in front, giving ten
            // elements, which is [1,2] five times; T8.extro(4,T2) keeps the first four and appends
            // [1,2].
            assert
             T6.intro(3, T0).equals(T3) && T6.extro(3,T6).equals(T3.mul(3)) &&
             T8.intro(2, T4).equals(T2.mul(5)) && T8.extro(4,T2).equals(T2.mul(3));
            // T5.intro(1,T1) gives [1,1,1,null], and extro(1,T1) on that gives four 1s.
            assert
             T5.intro(1, T1).extro(1, T1).equals(T1.mul(4)) &&
             T8.intro(4, T5).extro(4, T5).equals(T5.mul(2));
            assert
             T1.intro(1).equals(T1.extro(1)) &&
             T2.intro(2).equals(T2.extro(2)) &&
             T6.intro(3).equals(T6.extro(3)) &&
             T8.intro(4).equals(T8.extro(4));
            // With n = 0, prefixing T2 to T2 and appending it both give [1,2,1,2]; with n =
            // extent() both calls replace everything with the argument.
            assert
             T1.intro(1, T0).equals(T1.extro(1, T0)) &&
             T2.intro(0, T2).equals(T2.extro(0, T2)) &&
             T6.intro(3, T6).equals(T6.extro(3, T6)) &&
             T8.intro(8, T8).equals(T8.extro(8, T8));
            // n must lie in 0..extent(); a null replacement must throw.
            try{ T1.intro(-1); assert(false); } catch(Exception ignore){}
            try{ T1.intro(2); assert(false); } catch(Exception ignore){}
            try{ T1.intro(1, (Texture) Unitest.Null()); assert(false); } catch(Exception ignore){}
            try{ T1.extro(-1); assert(false); } catch(Exception ignore){}
            try{ T1.extro(2); assert(false); } catch(Exception ignore){}
            try{ T1.extro(1, (Texture) Unitest.Null()); assert(false); } catch(Exception ignore){}
        }
        static void Calculations_reverse$rotate()
        {
            Charact
            C1 = new Charact(0x41),
            C2 = new Charact(0x44);
            Script
            S1 = new Script("ABC"),
            S2 = new Script("DEF");
            Texture<Object>
            T0 = Texture.empty(),
            T1 = new Texture<>(C1),
            T2 = new Texture<>(C1,S1),
            T3 = new Texture<>(C1,S1, T1),
            T4 = new Texture<>(null,C1, C1,null),
            T6 = new Texture<>(C1,S1, T1, C2,S2, T2);
            assert
             T0.reverse().equals(T0) &&
             T1.reverse().equals(T1) &&
             T2.reverse().equals(new Texture(new Serializable[]{S1,C1})) &&
             T3.reverse().equals(new Texture(new Serializable[]{T1,S1,C1})) &&
             T6.reverse().equals(new Texture(new Serializable[]{T2,S2,C2, T1,S1,C1}));
            // T4 = [null,C1,C1,null] reads the same both ways, and reversing its prefix must give
            // its suffix.
            assert
             T4.reverse().equals(T4) &&
             T4.intro(2).reverse().equals(T4.extro(2));
            assert
             T1.isReverse(T1.reverse()) &&
             T2.isReverse(T2.reverse()) &&
             T4.isReverse(T4.reverse()) &&
             T6.isReverse(T6.reverse());
            // A single element stays unchanged under a shift of -1, 0 or 1.
            assert
             T0.rotate(0).equals(T0) &&
             T1.rotate(0).equals(T1) &&
             T1.rotate(1).equals(T1) &&
             T1.rotate(-1).equals(T1);
            assert
             T2.rotate(0).equals(T2) &&
             T2.rotate(1).equals(new Texture(new Serializable[]{S1,C1})) &&
             T2.rotate(-1).equals(new Texture(new Serializable[]{S1,C1})) &&
             T2.rotate(2).equals(T2);
            // A positive k moves the last k elements to the front and a negative k moves the first
            // |k| to the end: T3.rotate(1) gives [T1,C1,S1], and -2 gives the same on length 3
            // because -2 and 1 differ by 3.
            assert
             T3.rotate(1).equals(new Texture(new Serializable[]{T1,C1,S1})) &&
             T3.rotate(-2).equals(new Texture(new Serializable[]{T1,C1,S1})) &&
             T3.rotate(2).equals(new Texture(new Serializable[]{S1,T1,C1})) &&
             T3.rotate(-3).equals(T3);
            // For a shift of half the length, both directions give the same result.
            assert
             T6.rotate(3).equals(new Texture(new Serializable[]{C2,S2,T2, C1,S1,T1})) &&
             T6.rotate(-3).equals(new Texture(new Serializable[]{C2,S2,T2, C1,S1,T1}));
            assert
             T4.rotate(1).equals(new Texture(new Charact[]{null,null,C1,C1})) &&
             T4.rotate(-1).equals(new Texture(new Charact[]{C1,C1,null,null}));
            // isRotated(other, k) must hold when other is this texture rotated by k.
            assert
             T2.isRotated(T2.rotate(1), 1) &&
             T3.isRotated(T3.rotate(-1), -1) &&
             T4.isRotated(T4.rotate(2), 2) &&
             T6.isRotated(T6.rotate(-2), -2);
            // |k| may equal extent(), as in T2.rotate(2) and T3.rotate(-3), but T1.rotate(2)
            // exceeds it and must throw.
            try { T1.rotate(2); assert(false); } catch(Exception ignore) {}
        }

/*
 * Checks Texture's reordering, mapping and folding operations using assert chains, so the checks
 * only run when assertions are enabled. Each static method builds its own fixtures from Charact,
 * Script and nested Texture values, then compares results with equals. Expected failures use a try
 * block in which `assert false` follows the call. Because AssertionError is not an Exception, a
 * call that wrongly succeeds escapes the catch, while a call that throws as expected is absorbed.
 * The merge checks reuse one StringBuilder and one list across assertions, so their order matters.
 */
  /**
   * Groups the Texture checks as static methods that take no arguments and share no state with
   * each other.
   */
      /**
       * Tests random reordering and two forms of swap: a pair of indices swaps two elements, and
       * four indices swap two half-open blocks. Single-element swaps, empty ranges and blocks
       * containing equal nulls are also covered.
       */
      static void Calculations_shuffle$swap() {
          Charact C1 = new Charact('A');
          Charact C2 = new Charact('B');
          Charact C3 = new Charact('D');
          Script S1 = new Script("A");
          Script S2 = new Script("BC");
          Script S3 = new Script("DEF");
          Texture<Object> T0 = Texture.empty();
          Texture<Object> T1 = new Texture<>(C1);
          Texture<Object> T2 = new Texture<>(C1, S1);
          Texture<Object> T3 = new Texture<>(C1, S1, T1);
          Texture<Object> T5 = new Texture<>(null, C1, null, C1, null);
          Texture<Object> T6 = new Texture<>(C1, S1, T1, C2, S2, T2);
          Texture<Object> T = T0;
          // && binds tighter than ||, so the assignment captures T2's shuffle and the second
          // branch accepts its reverse. A two-element shuffle can only give those two orders.
          assert T0.shuffle().equals(T0) && T1.shuffle().equals(T1) && (T = T2.shuffle()).equals(T2) || T.equals(T2.reverse()) && T5.shuffle().tally().equals(T5.tally());
          assert T0.isShuffled(T0.shuffle()) && T1.isShuffled(T1.shuffle()) && T5.isShuffled(T5.shuffle()) && T6.isShuffled(T6.shuffle());
          // The two-index swap exchanges single elements, for example T6.swap(3, 2) on
          // C1,S1,T1,C2,S2,T2 gives C1,S1,C2,T1,S2,T2. Argument order does not matter.
          assert T2.swap(0, 1).equals(T2.reverse()) && T2.swap(1, 0).equals(T2.reverse()) && T3.swap(0, 2).equals(T3.reverse()) && T6.swap(3, 2).equals(new Texture(new Serializable[]{C1, S1, C2, T1, S2, T2}));
          // Four indices name blocks [a,b) and [c,d) that trade places. Empty blocks on an empty
          // texture are allowed, and swapping [0,1) with [1,2) reverses a pair.
          assert T0.swap(0, 0, 0, 0).isEmpty() && T1.swap(0, 0, 0, 0).equals(T1) && T2.swap(0, 1, 1, 2).equals(T2.reverse()) && T2.swap(1, 2, 0, 1).equals(T2.reverse());
          // Swapping unequal blocks moves the other elements too, for example T3.swap(0, 2, 2, 3)
          // turns C1,S1,T1 into T1,C1,S1, which is rotate(1). This shows that a positive rotation
          // shifts elements toward higher indices.
          assert T3.swap(0, 2, 2, 3).equals(T3.rotate(1)) && T3.swap(0, 1, 1, 3).equals(T3.rotate(-1)) && T6.swap(1, 3, 3, 5).equals(new Texture(new Serializable[]{C1, C2, S2, S1, T1, T2})) && T6.swap(3, 6, 0, 3).equals(T6.rotate(3));
          // T5 is null,C1,null,C1,null, so swapping equal values or equal blocks leaves it
          // unchanged.
          assert T5.swap(0, 2).equals(T5) && T5.swap(2, 4).equals(T5) && T5.swap(0, 2, 2, 4).equals(T5) && T5.swap(2, 4, 0, 2).equals(T5);
          assert T2.isSwapped(T2.swap(0, 1), 1, 1, -1) && T5.isSwapped(T5.swap(1, 4), 1, 1, -1) && T3.isSwapped(T3.swap(0, 1, 1, 3), 0, 1, 0, 2, 0, 0) && T5.isSwapped(T5.swap(0, 2, 3, 5), 0, 2, 0, 2, 0, 1);
          // The rejected two-index calls are an index out of range (including 0 on an empty
          // texture), a negative index, and an index swapped with itself.
          try {T0.swap(0, 0);     assert false;} catch (Exception E) {}
          try {T1.swap(0, 0);     assert false;} catch (Exception E) {}
          try {T1.swap(-1, 0);    assert false;} catch (Exception E) {}
          try {T1.swap(0, 1);     assert false;} catch (Exception E) {}
          // The rejected block calls are identical blocks, a block whose start exceeds its end,
          // and negative bounds.
          try {T2.swap(0, 1, 0, 1); assert false;} catch (Exception E) {}
          try {T2.swap(1, 0, 0, 1); assert false;} catch (Exception E) {}
          try {T2.swap(0, 1, 1, 0); assert false;} catch (Exception E) {}
          try {T2.swap(-1, 0, 0, 1); assert false;} catch (Exception E) {}
          try {T2.swap(0, 1, -1, 0); assert false;} catch (Exception E) {}
          // Overlapping blocks such as [0,2) and [0,1) are rejected as well.
          try {T2.swap(0, 2, 0, 1); assert false;} catch (Exception E) {}
          try {T2.swap(0, 1, 0, 2); assert false;} catch (Exception E) {}
      }

      /**
       * Tests natural sorting in ascending order and with the descending flag, sorting with
       * comparators including nulls, and locale-aware ordering.
       */
      static void Calculations_sort() {
          Charact C1 = new Charact('A');
          Charact C2 = new Charact('B');
          Charact C3 = new Charact('D');
          Script S1 = new Script("A");
          Script S2 = new Script("BC");
          Script S3 = new Script("DEF");
          Script R1 = new Script("cudný");
          Script R2 = new Script("chladný");
          Script R3 = new Script("hladný");
          Script R4 = new Script("čudný");
          Texture<Object> T0 = Texture.empty();
          Texture<Object> T1 = new Texture<>(C1);
          Texture<Object> T2 = new Texture<>(C1, S1);
          Texture<Object> T3 = new Texture<>(C1, S1, T1);
          Texture<Object> T5 = new Texture<>(C3, C2, C1);
          Texture<Object> T6 = new Texture<>(S3, S2, S1);
          Texture<Object> T7 = new Texture<>(T6, T3, T2, T1);
          Texture<Object> T8 = new Texture<>(R1, R2, R3, R4);
          Texture<Object> T9 = new Texture<>(null, S1, S2, S3, null, S1, S2, S3, null);
          Comparator<Object> P1 = Comparator.comparing(L -> (Charact) L);
          Comparator<Object> P2 = Comparator.comparing(L -> (Script) L);
          Comparator<Object> P3 = Comparator.nullsFirst(Comparator.comparingInt(L -> L.toString().length()));
          Comparator<Object> P4 = Libretto.retComparator(Locale.of("sk"));
          // The no-argument sort is ascending, so D,B,A becomes its reverse, and sort(true) keeps
          // already descending input as it is.
          assert T0.sort().isEmpty() && T1.sort().equals(T1) && T5.sort().equals(T5.reverse()) && T6.sort().equals(T6.reverse());
          assert T0.sort(true).isEmpty() && T1.sort(true).equals(T1) && T5.sort(true).equals(T5) && T6.sort(true).equals(T6);
          // P3 compares by text length, so equal lengths keep their input order. T2 holds two
          // one-character values and stays C1,S1.
          assert T0.sort(P1).equals(T0) && T1.sort(P1).equals(T1) && T2.sort(P3).equals(T2) && T6.sort(P3.reversed()).equals(T6);
          // The Slovak comparator is expected to order cudný, čudný, hladný, chladný, as in the
          // Slovak alphabet where č follows c and ch follows h.
          assert T5.sort(P1).equals(new Texture(C1, C2, C3)) && T6.sort(P2).equals(new Texture(S1, S2, S3)) && T7.sort(P3).equals(new Texture(T1, T2, T3, T6)) && T8.sort(P4).equals(new Texture(R1, R4, R3, R2));
          Texture<Object> T;
          // The expectations show intro(5) gives null,S1,S2,S3,null. Natural ascending sort puts
          // the nulls first (rotate(1)) and the descending sort puts them last. Reversing the
          // nullsFirst comparator P3 also moves the nulls to the end.
          assert (T = T9.intro(5)).sort().equals(T.rotate(1)) && T.sort(true).equals(new Texture(S3, S2, S1, null, null)) && T9.sort(P3).equals(new Texture(null, null, null, S1, S1, S2, S2, S3, S3)) && T9.sort(P3.reversed()).equals(new Texture(S3, S3, S2, S2, S1, S1, null, null, null));
          try {T1.sort((Comparator) Null());             assert false;} catch (Exception E) {}
      }

      /**
       * Compares map, which keeps each function result as one element, with mapz, which
       * concatenates the textures the function returns. It also runs both on Script, which behaves
       * as a sequence of Charact.
       */
      static void Calculations_map$mapz() {
          Charact C1 = Charact.A;
          Charact C2 = Charact.B;
          Script S1 = new Script("ABC");
          Script S2 = new Script("DEF");
          Texture<Object> T0 = Texture.empty();
          Texture<Object> T1 = new Texture<>(C1);
          Texture<Object> T2 = new Texture<>(C1, S1);
          Texture<Object> T3 = new Texture<>(C1, S1, T1);
          Texture<Object> T6 = new Texture<>(null, false, '1', 2.2, 333, "4444");
          Texture<Object> TN = new Texture<>((Object) null);
          Texture<Charact> T4 = new Texture<>(C1, C2);
          Texture<Script> T5 = new Texture<>(S1, S2);
          Function<Object, Texture<Object>> F1 = Ob -> T0;
          Function<Object, Texture<Object>> F2 = Ob -> new Texture<>(Ob, Ob);
          Function<Object, Script> F3 = Ob -> new Script(Ob.toString());
          Function<Object, String> F4 = Objects::toString;
          // F1 returns an empty texture, so map keeps three empty elements for T3, while mapz
          // below drops them entirely.
          assert T0.map(F1).isEmpty() && T1.map(F2).equals(new Texture(new Texture(C1, C1))) && T2.map(F2).equals(new Texture(new Texture(C1, C1), new Texture(S1, S1))) && T3.map(F1).equals(new Texture(T0, T0, T0));
          assert T2.map(F3).equals(new Texture(new Script(C1), S1)) && T3.map(F3).equals(new Texture(new Script(C1), S1, new Script(T1.$()))) &&
                  T4.map(Charact::toLower).equals(new Texture(Charact.a, Charact.b)) && T5.map(Script::reverse).equals(new Texture(S1.reverse(), S2.reverse()));
          assert T1.map(F4).equals(new Texture("A")) && T3.map(F4).equals(new Texture("A", "ABC", "[A]")) &&
                  T4.map(Charact::isUpper).equals(new Texture(true, true)) && T5.map(Texture::extent).equals(new Texture(3, 3));
          // Script(68), Script(69) and Script(70) are expected to equal scripts built from D, E
          // and F, so the int constructor takes a character code.
          assert Script.NIX.map(F1).isEmpty() && S1.map(F1).equals(new Texture(T0, T0, T0)) && S2.map(F3).equals(new Texture(new Script(68), new Script(69), new Script(70))) && S2.map(F4).equals(new Texture("D", "E", "F"));
          assert T0.mapz(F2).isEmpty() && T1.mapz(F2).equals(new Texture(C1, C1)) && T2.mapz(F2).equals(new Texture(C1, C1, S1, S1)) && T3.mapz(F1).isEmpty();
          // mul(2) repeats a texture, so each element contributes two copies. Over S1 = ABC only
          // the first character equals Charact.A, which gives two trues and then four falses.
          assert T3.mapz(Ob -> new Texture<>(Ob.toString()).mul(2)).equals(new Texture("A", "A", "ABC", "ABC", "[A]", "[A]")) &&
                  T4.mapz(C -> new Texture<>(C.toCode(), C.$().length())).equals(new Texture(65, 1, 66, 1)) &&
                  T5.mapz(S -> new Texture<>(S.toCodeArray())).equals(new Texture(65, 66, 67, 68, 69, 70)) &&
                  S1.mapz(C -> new Texture<>(C.equals(C1)).mul(2)).equals(new Texture(true, true, false, false, false, false));
          // map accepts null elements and null results. Objects::toString renders null as "null",
          // and Texture.mul(x, 6) is six copies of x.
          assert T6.map(F4).equals(new Texture("null", "false", "1", "2.2", "333", "4444")) && T6.map(It -> null).equals(Texture.mul((Object) null, 6)) &&
                  T6.map(It -> F4.apply(It).length()).equals(new Texture(4, 5, 1, 3, 3, 4)) && T6.map(It -> TN).equals(Texture.mul((Object) TN, 6));
          try {T1.map((Function) Null());            assert false;} catch (Exception E) {}
          try {T1.mapz((Function) Null());           assert false;} catch (Exception E) {}
          // Unlike map, mapz rejects a function that returns null instead of a texture.
          try {T1.mapz(It -> null);                assert false;} catch (Exception E) {}
      }

      /**
       * Tests merge, a fold over the elements. The optional boolean true folds from the last
       * element backward, for example T4.merge("", I1, true) gives "3210". Without a seed the
       * first visited element starts the fold, and with a seed the seed starts it, even when the
       * seed is null.
       */
      static void Calculations_merge() {
          Texture<Character> T0 = Texture.empty();
          Texture<Character> T1 = new Texture<>('0');
          Texture<Character> T2 = new Texture<>('0', '1');
          Texture<Character> T3 = new Texture<>('0', '1', '2');
          Texture<Character> T4 = new Texture<>('0', '1', '2', '3');
          Texture<Character> T5 = new Texture<>('0', null, '1', null, '2');
          BinaryOperator<Character> FN = (Z, C) -> null;
          BinaryOperator<Character> F1 = (Z, C) -> (char) (Z - '0' + C - '0' + '0');
          BinaryOperator<Character> F2 = (Z, C) -> (char) Math.max(Z, C);
          BinaryOperator<Character> G1 = (Z, C) -> (char) ((Z != null ? Z - '0' : 0) + (C != null ? C - '0' : 0) + '0');
          BinaryOperator<Character> G2 = Mathx::max;
          // F1 adds digit values, so T4 gives 0+1+2+3 = 6. A single element is returned without
          // calling the operator.
          assert T1.merge(F1).equals('0') && T2.merge(F1, true).equals('1') && T3.merge(F1).equals('3') && T4.merge(F1, true).equals('6');
          assert T1.merge(F2).equals('0') && T2.merge(F2, true).equals('1') && T3.merge(F2).equals('2') && T4.merge(F2, true).equals('3');
          // An empty texture with a seed returns the seed unchanged, null included.
          assert T0.merge('0', G1).equals('0') && T0.merge(null, G1, true) == null && T0.merge('0', G2, true).equals('0') && T0.merge(null, G2) == null;
          assert T1.merge(null, G1).equals('0') && T2.merge('0', G1, true).equals('1') && T3.merge(null, G1).equals('3') && T4.merge('0', G1, true).equals('6');
          assert T1.merge('0', G2).equals('0') && T2.merge(null, G2, true).equals('1') && T3.merge('0', G2, true).equals('2') && T4.merge(null, G2).equals('3');
          assert T5.merge((Z, C) -> C != null ? F1.apply(Z, C) : Z) == '3' && T5.merge((Z, C) -> C != null ? F2.apply(Z, C) : Z, true) == '2' && T5.merge('0', G1) == '3' && T5.merge('0', G2, true) == '2' &&
                  T5.merge(FN) == null && T5.merge('0', FN) == null;
          try {T1.merge((BinaryOperator) Null());            assert false;} catch (Exception E) {}
          // Merging an empty texture without a seed has no starting value and must throw.
          try {T0.merge(F1);                         assert false;} catch (Exception E) {}
          try {T1.merge('0', (BinaryOperator) Null());       assert false;} catch (Exception E) {}
          // With a BiConsumer the accumulator is changed in place and the seed itself is returned.
          // When the seed is null, the builder or list created inside the lambda is discarded, so
          // the result stays null.
          BiConsumer<StringBuilder, Character> H1 = (B, C) -> (B == null ? new StringBuilder() : B).append(C);
          BiConsumer<Collection<Character>, Character> H2 = (L, C) -> (L == null ? new ArrayList<Character>() : L).add(C);
          StringBuilder B1 = new StringBuilder();
          List<Character> L1 = new ArrayList<>();
          assert ((StringBuilder) T0.merge(B1, H1)).isEmpty() && T0.merge(null, H1, true) == null && T0.merge(L1, H2, true).isEmpty() && T0.merge(null, H2) == null;
          // B1 is shared. After T2 appends "10" from the end, T4 appends 0123 to it, which gives
          // "100123".
          assert T1.merge(null, H1) == null  && ((StringBuilder) T2.merge(B1, H1, true)).toString().equals("10") && T3.merge(null, H1, true) == null && ((StringBuilder) T4.merge(B1, H1)).toString().equals("100123");
          // L1 already holds 0 when T3 is folded backward, so it becomes 0,2,1,0.
          assert T1.merge(L1, H2).equals(List.of('0')) && T2.merge(null, H2, true) == null && T3.merge(L1, H2, true).equals(List.of('0', '2', '1', '0')) && T4.merge(null, H2) == null;
          // Appending a null Character writes "null". The casts choose the BiFunction overload,
          // where the returned value replaces the accumulator, so a lambda that returns null makes
          // the whole result null.
          assert ((StringBuilder) T5.merge(new StringBuilder(), H1)).toString().equals("0null1null2") &&
                  T5.merge(new StringBuilder(), (BiFunction<StringBuilder, Character, StringBuilder>) (Z, C) -> null, true) == null &&
                  T5.merge(new ArrayList<>(), H2, true).equals(Arrays.asList('2', null, '1', null, '0')) &&
                  T5.merge(new ArrayList(), (BiFunction<ArrayList, Character, ArrayList>) (Z, C) -> null) == null;
          try {T1.merge(L1, (BiConsumer) Null());           assert false;} catch (Exception E) {}
          // I1 treats a null seed as "" and shows null elements as an underscore. I2 folds with
          // Mathx.min.
          BiFunction<String, Character, String> I1 = (S, C) -> (S != null ? S : "") + (C != null ? C : '_');
          BiFunction<Character, Character, Character> I2 = Mathx::min;
          assert ((String) T0.merge("", I1)).isEmpty() && T0.merge(null, I1, true) == null && ((Character) T0.merge('0', I2, true)).equals('0') && T0.merge(null, I2) == null;
          // Folding forward yields 012, and the backward flag gives 10 and 3210.
          assert ((String) T1.merge(null, I1)).equals("0") && ((String) T2.merge("", I1, true)).equals("10") && ((String) T3.merge(null, I1)).equals("012") && ((String) T4.merge("", I1, true)).equals("3210");
          // The expectations show that I2 with a null seed yields null. With seed '0' the minimum
          // stays '0'.
          assert ((Character) T1.merge('0', I2)).equals('0') && T2.merge(null, I2, true) == null && ((Character) T3.merge('0', I2, true)).equals('0') && T4.merge(null, I2) == null;
          // T5's nulls appear as underscores in both directions. Because T5 contains nulls,
          // folding it with min is expected to give null even from seed '0'.
          assert ((String) T5.merge("", I1)).equals("0_1_2") && ((String) T5.merge(null, I1, true)).equals("2_1_0") && T5.merge('0', I2) == null && T5.merge(null, I2, true) == null;
          try {T1.merge('0', (BiFunction) Null());           assert false;} catch (Exception E) {}
      }

/*
 * Exercises the Texture sequence type of this package through assertion checks of four
 * calculations: replace, tally, chart and index. Each static method builds fixed Charact, Script
 * and Texture values, calls the operation under test in its overloads, and compares the result
 * with a hand-built expected value through equals, isEmpty or the first and last keys of a sorted
 * map. Checks use the assert statement, so they only run when assertions are enabled, while the
 * calls inside try blocks run either way and are expected to throw. The methods share no state and
 * may run in any order.
 */
        /**
         * Checks replace in four forms: target and replacement, plus a boolean, a count, or both.
         * The expected values show that the count limits how many matches are replaced and that
         * true applies that count from the end. T9 holds T3 three times, so replacing T1 by C0
         * with count 2 and true keeps the first copy and yields T3 followed by two copies of U3.
         */
        static void Calculations_replace() {
            // Creating initial objects
            final Charact C0 = Charact.NUL;
            final Charact C1 = Charact.A;
            final Charact C2 = Charact.B;
            final Charact C3 = Charact.C;
            final Script S1  = new Script("ABC");
            final Texture<Object> T0 = Texture.empty();
            final Texture<Object> T1 = new Texture<>(C1);
            final Texture<Object> T2 = new Texture<>(C2);
            // T1 is a nested element of T3, so element-level replacement of C1 leaves the C1
            // inside T1 untouched, as U1 shows.
            final Texture<Object> T3 = new Texture<>(C1, S1, T1);
            final Texture<Object> T5 = new Texture<>(null, C1, null, C1, null);
            final Texture<Object> T6 = T3.add(T3);
            final Texture<Object> T9 = T3.mul(3); // length 9
            final Texture<Object> TN = new Texture<>((Object) null);
            
            // Creating resulting objects
            Texture<Object> U1, U2, U3;
            // Each expected value differs from T3 in exactly one slot: U1 in the first, U2 in the
            // second, U3 in the third.
            U1 = new Texture<>(C2, S1, T1);
            U2 = new Texture<>(C1, C3, T1);
            U3 = new Texture<>(C1, S1, C0);
            
            
            // Replacing in empty Texture will do nothing
            assert T0.replace(C0, C1).isEmpty();
            assert T0.replace(C1, C2, true).isEmpty();
            assert T0.replace(C2, C3, 1).isEmpty();
            assert T0.replace(C3, C0, 1, true).isEmpty();
            
            // Replacing elements in finite Texture
            assert     T3.replace( C0, C1)    .equals(T3);
            assert     T3.replace( C1, C2, true).equals(U1);
            assert     T3.replace( S1, C3,  1  ).equals(U2);
            assert     T3.replace(T1, C0,  1, true).equals(U3);
            assert     T9.replace( C0, C1)    .equals(T9);
            assert     T9.replace( C1, C2, true).equals(U1.mul(3));
            // With count 2 and no direction flag, the first two of the three C1, S1, T1 blocks get
            // C3 in their second slot and the last block stays as T3.
            assert     T9.replace( S1, C3,  2 )  .equals(U2.mul(2).add(T3));
            assert     T9.replace(T1, C0,  2, true).equals(T3.add(U3.mul(2)));
            
            // Replacing elements in infinite Texture
            assert     T5.replace(null, C1).equals( T1.mul(5));
            assert     T5.replace( C1, null, true).equals( TN.mul(5));
            // Casting both nulls to Object steers overload resolution away from the Texture-typed
            // replace, which a bare null would also fit.
            assert     T5.replace((Object) null, (Object) null,  2 )  .equals(T5);
            assert     T5.replace( C1, C1, 1, true).equals(T5);
            
            // Replacing Texture in empty Texture
            assert     T0.replace(T0, T0).isEmpty();
            // The expected values show an empty target matching at every gap between and around
            // elements; T0 has one gap, so the result is T1.
            assert     T0.replace(T0, T1, true).equals(T1);
            assert     T0.replace(T1, T0, 1).isEmpty();
            assert     T0.replace(T1, T1, 1, true).isEmpty();
            
            // Replacing Texture in single-element Texture
            assert T1.replace(T0, T0).equals(T1);
            // T1 has two gaps, before and after its element, so inserting T1 at both yields three
            // copies.
            assert T1.replace(T0, T1, true).equals(T1.mul(3));
            assert T1.replace(T1, T0, 1).isEmpty();
            assert T1.replace(T1, T1, 1, true).equals(T1);
            
            // Replacing in finite Texture
            assert     T3.replace(T0, T1).equals(new Texture<>(C1, C1, C1, S1, C1, T1, C1));
            assert     T3.replace(T3, T0, true).isEmpty();
            // With count 1 only the first gap is filled, putting a copy of T3 in front and giving
            // T6.
            assert     T3.replace(T0, T3,  1  ).equals(T6);
            assert     T3.replace(T3, T6, 1, true).equals(T6);
            assert     T9.replace(T9, T1).equals(T1);
            assert     T9.replace(T3, T1, true).equals(T1.mul(3));
            // The first two T3 blocks each shrink to C1, leaving C1, C1 and then the untouched
            // block C1, S1, T1.
            assert     T9.replace(T3, T1,  2 )  .equals(new Texture<>(C1, C1, C1, S1, T1));
            // Counting from the end, the last two of three blocks become six elements each: 3 + 6
            // + 6 = 15 elements, five copies of T3.
            assert     T9.replace(T3, T6, 2, true).equals(T3.mul(5));
            
            // Replacing in infinite Texture
            assert     T5.replace(T5.intro(2), TN).equals(TN.mul(3));
            // Taking extro(2) as the trailing pair C1, null, only the last match, at position 3,
            // is replaced, giving null, C1, null, C2.
            assert     T5.replace(T5.extro(2), T2, 1, true).equals(new Texture<>(null, C1, null, C2));
            assert     T5.replace(T5, TN,  2 )  .equals(TN);
            assert         TN.replace(TN, T5, true).equals(T5);
            
            // Nested replacing
            U1 = new Texture<>(T3);
            U2 = new Texture<>(S1.mul(2));
            assert     T3.replace(T3, U1).equals(U1);
            assert     T3.replace(T1, U1, true).equals(new Texture<>(T3, S1, T1));
            assert     U2.replace(S1, T0).isEmpty();
            assert     U2.replace(S1, U2,  1  ).equals(new Texture<>(S1.mul(3)));
            
            // Exceptions
            try {T1.replace((Texture<Object>) Null(), T1);               assert false;} catch(Exception e) {}
            try {T1.replace(T1, (Texture<Object>) Null());               assert false;} catch(Exception e) {}
            
            // Overloading
            assert  T1.replace( C1, C2 )          .equals(T1.replace( T1, T2 ));
            assert  T1.replace( C1, C2, true)     .equals(T1.replace( T1, T2 , true));
            assert  T3.replace( C1, C2,  1  )     .equals(T3.replace( T1, T2 ,  1  ));
            assert  T3.replace( C1, C2,  1 , true).equals(T3.replace( T1, T2 ,  1 , true));
            assert  T6.replace( C1, C2          ) .equals(T6.replace( T1, T2 ));
            assert  T6.replace( C1, C2,     true) .equals(T6.replace( T1, T2 ,     true));
            assert  T9.replace( C1, C2,  2  )     .equals(T9.replace( T1, T2 ,  2  ));
            assert  T9.replace( C1, C2,  2 , true).equals(T9.replace( T1, T2 ,  2 , true));
            
            // Substitution
            assert  T5.replace(null,C2)         .equals(T5.replace(TN,T2));
            assert  T5.replace(C1,null,true)       .equals(T5.replace(T1,TN));
            assert  T5.replace(null,C2,1)        .equals(T5.replace(TN,T2,1));
            // A negative count with C2, which T5 never contains, must leave T5 unchanged.
            assert  T5.replace(C2,null,-1,true)  .equals(T5);
        }

        /**
         * tally counts occurrences of each element, of each value a function maps elements to, or,
         * given a short length, of each window of that many consecutive elements as a Texture key.
         */
        static void Calculations_tally() {
            // Creating initial objects
            final Charact C1 = new Charact(65);
            final Charact C2 = new Charact(66);
            final Charact C3 = new Charact(67);
            final Script  S1 = new Script("ABC");
            final Script  S2 = new Script("ABC");
            final Script  S3 = new Script("ABC");
            final Texture<Object> T0 = Texture.empty();
            final Texture<Object> T1 = new Texture<>(C1);
            final Texture<Object> T6 = new Texture<>(C1, C3, C2, C3, C2, C3);
            // S1, S2 and S3 are distinct objects with equal text, yet the expected map holds S1
            // with count 3, so keys merge by equals rather than identity.
            final Texture<Object> T9 = new Texture<>(C1, S1, T1, C1, S2, T1, C1, S3, T1);
            final Texture<Object> T4 = new Texture<>(null, null, C1, C1);
            // Objects.toString yields "null" for a null element, so F1 maps it to 4.
            final Function<Object, Integer> F1 = Ob -> Objects.toString(Ob).length();
            final Function<Object, String> F2 = Objects::toString;

            // Region finite, length = 1, without function

            // Basic
            assert     T0.tally() .isEmpty();
            assert     T1.tally() .equals(Map.of(C1, 1));
            assert     T6.tally() .equals(Map.of(C1, 1, C2, 2, C3, 3));
            assert     T9.tally() .equals(Map.of(C1, 3, S1, 3, T1, 3));

            // With function
            assert     T0.tally(F1) .isEmpty();
            assert     T1.tally(F1) .equals(Map.of(1, 1));
            assert     T6.tally(F1) .equals(Map.of(1, 6));
            assert     T9.tally(F1) .equals(Map.of(1, 3, 3, 6));

            // Infinite, length = 1

            // Basic
            T4: {
                // A HashMap is needed because Map.of rejects null keys and T4 holds two nulls.
                Map<Object, Integer> map4 = new HashMap<>();
                map4.put(null, 2);
                map4.put(C1, 2);
                assert T4.tally() .equals(map4);
            }

            // With function
            T4: {
                Map<Integer, Integer> map44 = Map.of(4, 2, 1, 2);
                assert T4.tally(F1).equals(map44);
            }

            // Function
            try {T1.tally( (Function<Object, Integer>) Null());           assert false;} catch(Exception e) {}

            // Region finite, length > 1, without function

            // Basic
            assert     T1.tally( (short) 3) .isEmpty();
            // The five windows of length 2 over C1, C3, C2, C3, C2, C3 give C1C3 once and C3C2 and
            // C2C3 twice each.
            assert     T6.tally( (short) 2) .equals(Map.of(
                    new Texture<>(C1, C3), 1,
                    new Texture<>(C3, C2), 2,
                    new Texture<>(C2, C3), 2));
            assert     T9.tally( (short) 1) .equals(Map.of(
                    new Texture<>(C1), 3,
                    new Texture<>(S1), 3,
                    new Texture<>(T1), 3));
            // T9 repeats with period 3, so its six windows of length 4 form three equal pairs.
            assert     T9.tally( (short) 4) .equals(Map.of(
                    T9.part(0, 4), 2,
                    T9.part(1, 5), 2,
                    T9.part(2, 6), 2));

            // With function
            assert     T0.tally( (short) 1) .isEmpty();
            assert     T1.tally( (short) 1) .equals(Map.of(T1, 1));
            assert     T6.tally( (short) 6) .equals(Map.of(T6, 1));
            assert     T9.tally( (short) 10) .isEmpty();
            assert     T0.tally( (short) 1, F2) .isEmpty();
            assert     T1.tally( (short) 1, F2) .equals(Map.of("[A]", 1));
            assert     T6.tally( (short) 5, F2) .equals(Map.of(
                    "[A, C, B, C, B]", 1,
                    "[C, B, C, B, C]", 1));
            // Seven windows of length 3 start at 0 to 6; the one starting with A occurs at 0, 3
            // and 6, the other two twice each.
            assert     T9.tally( (short) 3, F2) .equals(Map.of(
                    "[A, ABC, [A]]", 3,
                    "[ABC, [A], A]", 2,
                    "[[A], A, ABC]", 2));

            // Length > 1 on infinite Texture
            T4: {
                // Double-brace initialisation creates an anonymous HashMap subclass; map equality
                // compares entries only, so the subclass does not affect the check.
                Map<String, Object> map44F = new HashMap<>() {{
                    put("[null, null]", 1);
                    put("[null, A]", 1);
                    put("[A, A]", 1);
                }};
                assert T4.tally((short) 2).equals(new HashMap<>() {{
                    put(T4.intro(2), 1);
                    put(T4.part (1, 3), 1);
                    put(T4.extro(2), 1);
                }});
                assert T4.tally((short) 2, F2).equals(map44F);
            }

            // Length
            try {T1.tally( (short) -1);                                  assert false;} catch(Exception e) {}

            // region Exceptions
            try {T1.tally( (short) 1, (Function<Object, Integer>) Null());assert false;} catch(Exception e) {}
            // Overloading
            assert List.copyOf(T0.tally().values()).equals(List.copyOf( T0.tally( (short)1).values()));
            assert List.copyOf(T1.tally().values()).equals(List.copyOf( T1.tally( (short)1).values()));
            assert List.copyOf(T6.tally().values()).equals(List.copyOf( T6.tally( (short)1).values()));
            assert List.copyOf(T9.tally().values()).equals(List.copyOf( T9.tally( (short)1).values()));
        }

        /**
         * chart groups by count: a sorted map from each count to a list of the elements or windows
         * having it, in first-occurrence order. The first and last key checks show that true
         * orders keys from highest count to lowest.
         */
        static void Calculations_chart() {
            // Creating initial objects
            final Charact C1 = new Charact(65);
            final Script S1 = new Script("ABC");
            final Texture<Object> T0 = Texture.empty();
            final Texture<Object> T1 = new Texture<>(C1);
            final Texture<Object> T2 = new Texture<>(C1, S1);
            final Texture<Object> T4 = new Texture<>(C1, S1, T1, T1);
            final Texture<Object> T5 = new Texture<>(null, C1, null, C1, null);
            final Texture<Object> T6 = new Texture<>(C1, S1, S1, T1, T1,T1);
            SortedMap<Integer, List<Object>> M11, M12;
            SortedMap<Integer, List<Texture<Object>>> M31, M32, M41;
            SortedMap<Integer, List<Object>> M1;
            SortedMap<Integer, List<Object>> M2;
            SortedMap<Integer, List<Texture<Object>>> M3;
            SortedMap<Integer, List<Texture<Object>>> M4;

            // Region finite, length = 1

            // Basic
            assert     T0.chart() .isEmpty();

            M1 = T1.chart(true);
            assert     M1                    .equals(Map.of(1, List.of(C1)));
            // firstKey returns an Integer that unboxes against the int literal, so == compares
            // values.
            assert     M1.firstKey() == 1;
            assert     M1.lastKey()  == 1;

            M11 = T4.chart();
            // C1 and S1 occur once and T1 twice; list equality is order-sensitive, so C1 must
            // precede S1 as in T4.
            assert     M11                    .equals(Map.of(1, List.of(C1, S1), 2, List.of(T1)));
            assert     M11.firstKey() == 1;
            assert     M11.lastKey()  == 2;

            M2 = T6.chart(true);
            assert     M2                    .equals(Map.of(1, List.of(C1), 2, List.of(S1), 3, List.of(T1)));
            assert     M2.firstKey() == 3;
            assert     M2.lastKey()  == 1;

            // Length
            T0: {
                assert T0.chart((short)1)                    .isEmpty();
            }

            T1: {
                // No window of length 2 fits in a single element.
                assert T1.chart((short)2,true)    .isEmpty();
                M3 = T1.chart((short)1);
                assert M3                            .equals(Map.of(1, List.of(T1)));
                assert M3.firstKey() == 1;
                assert M3.lastKey()  == 1;
                M4 = T2.chart((short)2,true);
                assert M4                            .equals(Map.of(1, List.of(T2)));
                assert M4.firstKey() == 1;
                assert M4.lastKey()  == 1;
            }

            T4: {
                M31 = T4.chart((short) 2);
                // T4's three windows of length 2 are all distinct, so they share count 1 in
                // occurrence order.
                assert M31                            .equals(Map.of(1, List.of(
                        T2,
                        new Texture<>(S1, T1),
                        new Texture<>(T1, T1))));
                assert M31.firstKey() == 1;
                assert M31.lastKey()  == 1;
            }
            T6: {
                // Of the five windows, T1, T1 occurs at positions 3 and 4, the other three once
                // each.
                M41 = T6.chart((short)2,true);
                assert M41                            .equals(Map.of(
                        1, List.of(
                                T2,
                                new Texture<>(S1, S1),
                                new Texture<>(S1, T1)),
                        2, List.of(new Texture<>(T1, T1))));
                assert M41.firstKey() == 2;
                assert M41.lastKey()  == 1;
            }

            // Infinite
            M12 = new TreeMap<>(Map.of(3, Collections.singletonList(null), 2, List.of(C1)));
            T5: {
                assert T5.chart().equals(M12);
                assert T5.chart(true).equals(M12);
                // T5's four windows alternate between its two pairs, each occurring twice.
                M32 =  new TreeMap<>(Map.of(2, List.of(
                        T5.intro(2),
                        T5.extro(2))));
                assert T5.chart((short)2)      .equals(M32);
                assert T5.chart((short)2,true).equals(M32);
            }


            // Length
            try {T1.chart((short) 0);                                    assert false;} catch(Exception e) {}
        }

        /**
         * index maps each element or window to the ascending list of positions where it starts.
         */
        static void Calculations_index() {

            // Creating initial objects
            final Charact C1 = new Charact(65);
            final Script S1  = new Script("ABC");
            final Texture<Object> T0 = Texture.empty();
            final Texture<Object> T1 = new Texture<>(C1);
            final Texture<Object> T3 = new Texture<>(T1, T1, T1);
            final Texture<Object> T6 = new Texture<>(C1, C1, C1, S1, S1, S1);
            final Texture<Object> T4 = new Texture<>(null,null,null,null);


            // Region finite, length = 1

            // Basic
            assert     T0.index()                     .isEmpty();
            assert     T1.index()                     .equals( Map.of(C1, List.of(0)));
            assert     T3.index()                     .equals(Map.of(T1, List.of(0, 1, 2)));
            assert     T6.index()                     .equals( Map.of(C1, List.of(0, 1, 2), S1, List.of(3, 4, 5)));
            // singletonMap accepts a null key; all four positions hold null.
            assert     T4.index()                     .equals((Collections.singletonMap(null, List.of(0, 1, 2, 3))));

            // Length
            assert     T0.index((short)2)                .isEmpty();
            assert     T1.index((short)2)                .isEmpty();
            assert     T3.index((short)2)                .equals(Map.of(T3.intro(2), List.of(0, 1)));
            // Windows of C1, C1, C1, S1, S1, S1 start at 0 to 4, and the mixed pair C1, S1 occurs
            // only at 2.
            assert     T6.index((short)2)                .equals(Map.of(T6.intro(2), List.of(0, 1),
                                                                      T6.extro(2), List.of(3, 4),
                                                                      T6.part(2, 4), List.of(2)));
            // All three windows are null, null, so one key collects positions 0 to 2.
            assert     T4.index((short)2)                .equals(Map.of(T4.intro(2), List.of(0, 1, 2)));
            try {T1.index((short)0);                                     assert false;} catch(Exception e) {}
            // Overloading
            assert List.copyOf(T0.index().values()).equals( List.copyOf(T0.index((short)1).values()));
            assert List.copyOf(T1.index().values()).equals( List.copyOf(T1.index((short)1).values()));
            assert List.copyOf(T3.index().values()).equals( List.copyOf(T3.index((short)1).values()));
            assert List.copyOf(T6.index().values()).equals( List.copyOf(T6.index((short)1).values()));
            assert List.copyOf(T4.index().values()).equals( List.copyOf(T4.index((short)1).values()));
        }

/*
 * Exercises Texture's combine, filter and compact operations with assert statements, each
 * comparing a call's result against a literal expected Texture. Every test method builds its own
 * fixtures, so the methods share no state and can run in any order. The checks run only when the
 * JVM has assertions enabled. In each try block the call is expected to throw. The assert false
 * inside raises an AssertionError, which catch(Exception) does not catch, so a call that wrongly
 * succeeds still fails the test.
 */
    /**
     * Groups the static test methods for Texture; each one is self-contained and returns normally
     * only when every expectation holds.
     */
        static void Calculations_combine(){
            // T4 and T5 hold the same values with their nulls in opposite slots, so combining them
            // shows how null elements reach the function.
            Texture<String> T0=Texture.empty(), T1=new Texture("A"), T2=new Texture<>("BB", "CCC"), T3=new Texture<>("1", "22", "333"), T4=new Texture<>(null, "1", null, "22"), T5=new Texture<>("1", null, "22", null);
            // F1 treats null as an empty string, while F2 relies on string concatenation, which
            // turns null into "null"; F3 and F4 are the length-counting forms of the same two.
            BinaryOperator<String> F1=(S1, S2)->(S1==null? "":S1)+(S2==null? "":S2), F2=(S1, S2)->S1+S2;
            BiFunction<String, String, Integer> F3=(S1, S2)->(S1==null? 0:S1.length())+(S2==null? 0:S2.length()), F4=(S1, S2)->(S1+S2).length();
            // The last argument picks the alignment: with false the shorter texture lines up with
            // the start, with true with the end, and the gap is filled with the third argument.
            // For example, T2.combine(T1, F1, "", true) pairs "BB" with the pad "" and "CCC" with
            // "A", giving ("BB", "CCCA").
            assert T0.combine(T0, F1, null).isEmpty() && T0.combine(T1, F1, "", false).equals(T1) && T1.combine(T0, F1, "", true).equals(T1) && T1.combine(T1, F1, null).equals(new Texture("AA"));
            assert T1.combine(T2, F1, "", false).equals(new Texture<>("ABB", "CCC")) && T2.combine(T1, F1, "", true).equals(new Texture<>("BB", "CCCA")) && T2.combine(T3, F1, null, false).equals(new Texture<>("BB1", "CCC22", "333")) && T3.combine(T2, F1, null, true).equals(new Texture<>("1", "22BB", "333CCC"));
            // The pad value is handed to the function as is, so T4.combine(T0, F2, "!") turns each
            // null into "null!". A function that returns null yields four null elements, the same
            // as Texture.mul(null, 4).
            assert T4.combine(T0, F2, "!").equals(new Texture<>("null!", "1!", "null!", "22!")) && T4.combine(T4, (BinaryOperator<String>)(S1, S2)->null, "", true).equals(Texture.mul((Object) null, 4)) && T4.combine(T5, F2, "?").equals(new Texture<>("null1", "1null", "null22", "22null")) && T5.combine(T4, F2, "", true).equals(new Texture<>("1null", "null1", "22null", "null22"));
            assert T0.combine(T0, F3, null).isEmpty() && T0.combine(T1, F3, "", false).equals(new Texture(1)) && T1.combine(T0, F3, "", true).equals(new Texture(1)) && T1.combine(T1, F3, null).equals(new Texture(2));
            // Worked case: T1.combine(T2, F3, null, true) aligns "A" with "CCC" and the null pad
            // with "BB", so the lengths are 0+2=2 and 1+3=4.
            assert T1.combine(T2, F3, null, false).equals(new Texture<>(3, 3)) && T1.combine(T2, F3, null, true).equals(new Texture<>(2, 4)) && T3.combine(T2, F3, "", false).equals(new Texture<>(3, 5, 3)) && T3.combine(T2, F3, "", true).equals(new Texture<>(1, 4, 6));
            assert T4.combine(T0, F4, "!").equals(new Texture<>(5, 2, 5, 3)) && T4.combine(T4, (BiFunction<String, String, Integer>)(S1, S2)->null, "", true).equals(Texture.mul((Object) null, 4)) && T4.combine(T5, F4, "?").equals(new Texture<>(5, 5, 6, 6)) && T5.combine(T4, F4, "", true).equals(new Texture<>(5, 5, 6, 6));
            // Passing Null() as the other texture or as the function must raise an exception
            // rather than return.
            try{ T1.combine((Texture<String>)(Object)Null(), F1, ""); assert false; }catch(Exception e){ }
            try{ T1.combine(T1, (BinaryOperator<String>)(Object)Null(), ""); assert false; }catch(Exception e){ }
            try{ T1.combine((Texture<String>)(Object)Null(), F3, ""); assert false; }catch(Exception e){ }
            try{ T1.combine(T1, (BiFunction<String, String, Integer>)(Object)Null(), ""); assert false; }catch(Exception e){ }
        }
        /**
         * filter(P) keeps the elements matching P and filter(P, true) drops them, both in their
         * original order; filter(P, false) behaves like filter(P).
         */
        static void Calculations_filter1() {
            Charact C1=new Charact(65), C2=new Charact(66);
            Script S1=new Script("A"), S2=new Script("BC");
            Texture<Object> T0=Texture.empty(), T1=new Texture(C1, S1), T2=new Texture(C1, S1, T1), T5=new Texture(null, C1, null, S1, null), T6=new Texture(C1, S1, T1, C2, S2, T2);
            // L3 repeats C1 and L5 repeats S1 and T1, so these checks show that duplicates in a
            // membership collection neither duplicate nor reorder the output.
            Collection<?> L2=List.of(C1, C2), L4=List.of(S1, S2, T1, T2), L3=List.of(C1, C1, C1), L5=List.of(S1, T1, S1, T1), L6=T6.toList(),
                    Z2=Legacy.instSet(Set.of(C1, S1)), N3=Arrays.asList(null, C1, S1), N5=Arrays.asList(C1, C1, S1, S1);
            Predicate<? super Object> P0=It->false, P1=It->true, P2=It->It!=null&&It.getClass()==Charact.class, P3=It->It instanceof Texture, P4=It->Objects.toString(It).length()<=1,
                    Q0=Collections.emptyList()::contains, Q2=L2::contains, Q4=L4::contains, Q3=L3::contains, Q5=L5::contains;
            assert T6.filter(P2).equals(new Texture<>(C1, C2)) && T6.filter(P2.negate()).equals(new Texture<>(S1, T1, S2, T2)) && T6.filter(P3).equals(new Texture<>(S1, T1, S2, T2)) && T6.filter(P3.negate()).equals(new Texture<>(C1, C2));
            // P4 keeps elements whose string form has at most one character. Here that means C1,
            // S1 and C2, while T1, S2 and T2 fall to the inverted call.
            assert T6.filter(P2, true).equals(new Texture<>(S1, T1, S2, T2)) && T6.filter(P3, true).equals(new Texture<>(C1, C2)) && T6.filter(P4, false).equals(new Texture<>(C1, S1, C2)) && T6.filter(P4, true).equals(new Texture<>(T1, S2, T2));
            assert T6.filter(P1).equals(T6) && T6.filter(P0, true).equals(T6) && T6.filter(P0, false).equals(T0) && T0.filter(P1).equals(T0);
            // Objects.toString maps null to "null", four characters, which is why T5.filter(P4)
            // loses its nulls and equals T1. P2 keeps only the C1 of T5, which is T1.intro(1).
            assert T5.filter(P4).equals(T1) && T5.filter(Objects::isNull, true).equals(T1) && T5.filter(P2).equals(T1.intro(1)) && T5.filter(P0, true).equals(T5);
            try{ T1.filter((Predicate<Object>)(Object)Null()); assert false; }catch(Exception e){ }
            assert T6.filter(Q2).equals(new Texture<>(C1, C2)) && T6.filter(Q2, true).equals(new Texture<>(S1, T1, S2, T2)) && T6.filter(Q4).equals(new Texture<>(S1, T1, S2, T2)) && T6.filter(Q4, true).equals(new Texture<>(C1, C2));
            // T6 holds T1 both directly and inside T2, yet filter(Q5, true) removes only the
            // top-level T1: each element is tested by itself, not by what a nested texture
            // contains.
            assert T6.filter(Q2, true).equals(new Texture<>(S1, T1, S2, T2)) && T6.filter(Q4, true).equals(new Texture<>(C1, C2)) && T6.filter(Q3, false).equals(new Texture(C1)) && T6.filter(Q5, true).equals(new Texture<>(C1, C2, S2, T2));
            assert T6.filter(L6::contains).equals(T6) && T6.filter(Q0, true).equals(T6) && T6.filter(Q0, false).equals(T0) && T0.filter(Q0, true).equals(T0);
            // A collection holding null matches null elements. Removing N3's members (null, C1,
            // S1) empties T5, while removing only null leaves T1.
            assert T5.filter(Collections.singleton(null)::contains, true).equals(T1) && T5.filter(N3::contains, true).isEmpty() && T5.filter(Z2::contains).equals(T1) && T5.filter(N5::contains).equals(T1);
        }
        /**
         * The four-argument filter removes matches only at the edges. The second flag trims a
         * matching run at the start, the third at the end, both flags trim both ends, and with
         * both false every match goes. The fourth argument is true in every check here.
         */
        static void Calculations_filter2() {
            Charact C1=new Charact(65), C2=new Charact(95);
            Script S1=new Script("ABC"), S2=new Script("_");
            Texture<Object> T0=Texture.empty(), T1=new Texture(C2, C1, C2, C1, C2), T2=new Texture(S2, S2, C1, T1, C1, S2, S2), T3=new Texture(T2, S1, T2, S1, T2), T4=new Texture(null, C1, S1, null, null), T5=new Texture(C1, S1, null, null, T1);
            Collection<?> L2=List.of(C1, T1), L4=List.of(C1, C2, C1, new Charact(66)), L6=List.of(C1, S1, T1, C2, S2, T2),
                    N1=Arrays.asList(T1), N2=Legacy.instSet(Set.of(C1, S1)), N3=Arrays.asList(C1, S1, null), Z0=Collections.emptySet(), Z1=Set.of(S2), Z2=Set.of(C2), Z3=Set.of(C1, C2);
            Predicate<? super Object> P0=It->false, P2=L2::contains, P4=L4::contains, P6=L6::contains, P7=It->It.toString().equals(C2.$()), P8=P7.negate(),
                    Q0=Z0::contains, Q1=Z1::contains, Q2=Z2::contains, Q3=Z3::contains;
            // T1 is C2, C1, C2, C1, C2. Trimming C2 only at the start gives C1, C2, C1, C2, while
            // the two-argument form removes all three C2 and leaves C1, C1.
            assert T1.filter(P7, true).equals(new Texture<>(C1, C1)) && T1.filter(P7, true, false, true).equals(new Texture<>(C1, C2, C1, C2)) && T1.filter(P7, false, true, true).equals(new Texture<>(C2, C1, C2, C1)) && T1.filter(P7, true, true, true).equals(new Texture<>(C1, C2, C1));
            // P7 compares string forms, and the expected results show it matching S2 as well as
            // C2, so the runs of S2 at T2's ends are trimmed.
            assert T2.filter(P7, true).equals(new Texture<>(C1, T1, C1)) && T2.filter(P7, true, false, true).equals(new Texture<>(C1, T1, C1, S2, S2)) && T2.filter(P7, false, true, true).equals(new Texture<>(S2, S2, C1, T1, C1)) && T2.filter(P7, true, true, true).equals(new Texture<>(C1, T1, C1));
            assert T0.filter(P8, true).equals(T0) && T1.filter(P8, true).equals(new Texture<>(C2, C2, C2)) && T2.filter(P8, true).equals(new Texture<>(S2, S2, S2, S2)) && T3.filter(P8, true).equals(T0);
            assert T1.filter(P0.negate(), true).equals(T0) && T1.filter(P0.negate(), true, false, true).equals(T0) && T1.filter(P0, false, false, true).equals(T1) && T1.filter(P0, true).equals(T1);
            assert T0.filter(P7, true).equals(T0) && T0.filter(P0.negate(), true).equals(T0);
            // As these expectations show, T4 without any nulls is part(1, 3). Dropping only the
            // leading null gives part(1), and dropping only the two trailing nulls gives part(0,
            // 3).
            assert T4.filter(Objects::isNull, true).equals(T4.part(1, 3)) && T4.filter(Objects::isNull, true, false, true).equals(T4.part(1)) && T4.filter(Objects::isNull, false, true, true).equals(T4.part(0, 3)) && T5.filter(Objects::nonNull, true).equals(T5.part(2, 4));
            try{ T1.filter((Predicate<Object>)(Object)Null(), true); assert false; }catch(Exception e){ }
            assert T1.filter(Q2, true).equals(new Texture<>(C1, C1)) && T1.filter(Q3, true).equals(T0) && T1.filter(P4, true).equals(T0) && T1.filter(Q0, true).equals(T1);
            assert T2.filter(Q1, true, false, true).equals(new Texture<>(C1, T1, C1, S2, S2)) && T2.filter(Q1, false, true, true).equals(new Texture<>(S2, S2, C1, T1, C1)) && T2.filter(Q1, true, true, true).equals(new Texture<>(C1, T1, C1)) && T2.filter(P2, false, false, true).equals(new Texture<>(S2, S2, S2, S2));
            assert T0.filter(Q0, true).equals(T0) && T0.filter(P6, true).equals(T0);
            // T5 ends with T1, so trimming N1's members from the end drops just that element and
            // gives T5.intro(4). No member of N2 sits at T5's end, so T5 stays whole.
            assert T4.filter(Collections.singleton(null)::contains, true).equals(T4.part(1, 3)) && T4.filter(N3::contains, true).isEmpty() && T5.filter(N2::contains, false, true, true).equals(T5) && T5.filter(N1::contains, false, true, true).equals(T5.intro(4));
        }
        /**
         * compact() collapses each run of equal neighbours to one element. compact(min, max, keep)
         * shrinks only runs whose length lies between min and max to keep copies, and keep 0
         * deletes those runs.
         */
        static void Calculations_compact() {
            Charact C1=Charact.A;
            Script S1=new Script("A");
            Texture<Object> T0=Texture.empty(), T1=new Texture(S1), T2=new Texture(S1, S1), T3=new Texture(C1, S1, T1),
                    T6=new Texture(C1, C1, S1, S1, T1, T1), T7=new Texture(C1, S1, S1, C1, T1, T1, C1), T8=new Texture(C1, S1, S1, S1, T1, T1, T1, C1), T9=new Texture(C1, C1, S1, S1, S1, T1, T1, T1, T1),
                    T5=new Texture(C1, null, null, null, S1), T4=new Texture(C1, null, S1);
            Predicate<Object> P0=Objects::isNull, P1=Ob->true, P2=Ob->Ob.toString().equals("A"), P3=Ob->Ob instanceof Texture;
            assert T0.compact().equals(T0) && T1.compact().equals(T1) && T2.compact().equals(T1) && T3.compact().equals(T3);
            // The expected results show C1 and S1 are never merged with each other, so T7 keeps
            // them side by side and only equal neighbours form a run.
            assert T6.compact().equals(T3) && T7.compact().equals(new Texture<>(C1, S1, C1, T1, C1)) && T8.compact().equals(new Texture<>(C1, S1, T1, C1)) && T9.compact().equals(T3);
            assert T0.compact(1, 2, 1).equals(T0) && T1.compact(1, 1, 1).equals(T1) && T2.compact(2, 2, 2).equals(T2) && T3.compact(1, 3, 1).equals(T3);
            // T9 has runs of length 2, 3 and 4. compact(2, 3, 1) shrinks the C1 and S1 runs to one
            // each and leaves the four T1 untouched.
            assert T6.compact(2, 2, 1).equals(T3) && T7.compact(3, 3, 2).equals(T7) && T8.compact(4, 4, 1).equals(T8) && T9.compact(2, 3, 1).equals(new Texture<>(C1, S1, T1, T1, T1, T1));
            // keep 0 removes matching runs outright: every run in T3 has length 1, so compact(1,
            // 1, 0) empties it.
            assert T0.compact(1, 2, 0).equals(T0) && T1.compact(2, 3, 0).equals(T1) && T3.compact(1, 1, 0).equals(T0) && T9.compact(3, 5, 0).equals(new Texture<>(C1, C1));
            // Nulls form runs like any other value: the three nulls of T5 collapse to one by
            // default, vanish with keep 0, and shrink to two with compact(2, 4, 2).
            assert T5.compact().equals(T4) && T5.compact(1, 3, 1).equals(T4) && T5.compact(2, 3, 0).equals(new Texture<>(C1, S1)) && T5.compact(2, 4, 2).equals(new Texture<>(C1, null, null, S1));
            // The predicate forms take the same bounds, and only these expected results pin down
            // their behaviour. With Objects::isNull on T5 they give exactly the plain forms'
            // results.
            assert T0.compact(P1).isEmpty() && T1.compact(P2).equals(T1) && T2.compact(P3).equals(T1) && T3.compact(P1).equals(T3);
            assert T6.compact(P1).equals(T3) && T7.compact(P3).equals(new Texture<>(C1, S1, C1, T1, C1)) && T8.compact(P3).equals(new Texture<>(C1, S1, T1, C1)) && T9.compact(P2).equals(new Texture<>(C1, S1, T1, T1, T1, T1));
            assert T0.compact(P2, 1, 1, 0).isEmpty() && T1.compact(P3, 1, 1, 0).isEmpty() && T2.compact(P2, 1, 2, 1).equals(T1) && T2.compact(P3, 1, 1, 1).equals(T2);
            assert T3.compact(P2, 1, 3, 0).equals(new Texture(T1)) && T3.compact(P3, 1, 3, 0).equals(new Texture(C1)) && T6.compact(P2, 2, 2, 1).equals(new Texture<>(C1, S1, T1, T1)) && T6.compact(P3, 2, 2, 0).equals(new Texture<>(C1, C1));
            assert T7.compact(P2, 2, 4, 0).equals(new Texture<>(C1, C1, T1, T1, C1)) && T7.compact(P3, 1, 2, 0).equals(new Texture<>(C1, C1, C1)) && T8.compact(P3, 3, 3, 1).equals(new Texture<>(C1, S1, T1, C1)) && T9.compact(P1, 2, 4, 1).equals(T3);
            assert T5.compact(P0).equals(T4) && T5.compact(P0, 1, 3, 1).equals(T4) && T5.compact(P0, 2, 3, 0).equals(new Texture<>(C1, S1)) && T5.compact(P0, 2, 4, 2).equals(new Texture<>(C1, null, null, S1));
            // Invalid bounds must throw: a minimum of 0, a negative keep, a minimum above the
            // maximum, and a keep larger than the minimum, as in compact(1, 1, 2).
            try{ T1.compact(0, 1, 1); assert false; }catch(Exception e){ }
            try{ T1.compact(1, 1, -1); assert false; }catch(Exception e){ }
            try{ T1.compact(2, 1, 1); assert false; }catch(Exception e){ }
            try{ T1.compact(1, 1, 2); assert false; }catch(Exception e){ }
            // A Null() predicate must also make compact throw.
            try{ T1.compact((Predicate<Object>)(Object)Null()); assert false; }catch(Exception e){ }
        }

/*
 * Checks by assertion how Texture, built from Charact, Script and nested textures, behaves under
 * the multiset calculations, the collection and array conversions, and string rendering. Each
 * static method builds its fixtures, asserts "specifications" that results must meet, sometimes
 * "coherence" checks against Set and Multiset, and "contradictions" that pass only if a call
 * throws. test() runs the groups one after another, so the first failed assertion ends the run.
 * With assertions disabled the assert statements are skipped, so nothing is checked, though the
 * contradiction calls still run and their exceptions are swallowed.
 */
/**
 * Holds the specification classes; all checks are static and need no instance.
 */
    // Specifications
        /**
         * support drops repeated elements and keeps the order of first occurrence, nulls included:
         * T6 (C1,S1,S1,null,null,null) becomes (C1,S1,null). Texture.mul(T2, 4) repeats the whole
         * sequence four times, so its support is T2 again.
         */
        static void Calculations_support() {
            Charact          C1 = Charact.A;
            Script           S1 = new Script("ABC");
            Script           S2 = new Script("DEF");
            // S3 is built from the characters of S1, and T3.support() is expected to equal
            // (S1,S2), so S3 must count as equal to S1, and the first occurrence (S3) is the one
            // kept.
            Script           S3 = new Script(S1.$());
            Texture<Object>  T0 = Texture.empty(), T1 = new Texture<>(C1), T2 = new Texture<>(C1, S1, T1);
            Texture<Object>  T3 = new Texture<>(S3, S2, S1), T4 = Texture.mul(C1, 3);
            Texture<Object>  T5 = Texture.mul(T2, 4), T6 = new Texture<>(C1, S1, S1, null, null, null);
            Multiset<Object> MS0 = new Multiset<>(T0.toList()), MS1 = new Multiset<>(T1.toList());
            Multiset<Object> MS3 = new Multiset<>(T3.toList()), MS5 = new Multiset<>(T5.toList());
            Multiset<Object> MS6 = new Multiset<>(T6.toList());
            // specification
            assert T0.support().equals(T0) && T1.support().equals(T1) && T2.support().equals(T2);
            assert T3.support().equals(new Texture<>(S1, S2)) && T4.support().equals(T1);
            assert T5.support().equals(T2) && T6.support().equals(new Texture<>(C1, S1, null));
            // coherence
            Texture<Object> T10 = T0.support(), T11 = T1.support(), T13 = T3.support(), T15 = T5.support(), T16 = T6.support();
            Set<Object>     Z10 = T0.toSet(), Z11 = T1.toSet(), Z13 = T3.toSet(), Z15 = T5.toSet(), Z16 = T6.toSet();
            assert T10.extent() == Z10.size() && Z10.equals(MS0.toSet());
            assert T11.extent() == Z11.size() && Z11.equals(MS1.toSet());
            assert T13.extent() == Z13.size() && Z13.equals(MS3.toSet());
            assert T15.extent() == Z15.size() && Z15.equals(MS5.toSet());
            assert T16.extent() == Z16.size() && Z16.equals(MS6.toSet());
        }
        /**
         * intersect, unite, differ and sum follow multiset arithmetic on occurrence counts:
         * minimum, maximum, subtraction and addition. For T1=(C1,C2,C3) and T2 with C2:2, C3:3,
         * C4:4, this gives {C2:1,C3:1}, {C1:1,C2:2,C3:3,C4:4}, {C1:1} and {C1:1,C2:3,C3:4,C4:4}.
         */
        static void Calculations_intersect$unite$differ$sum() {
            Charact          C1 = Charact.A, C2 = Charact.B, C3 = Charact.C, C4 = Charact.D, C5 = Charact.E;
            Texture<Charact> T0 = Texture.empty(), T1 = new Texture<>(C1, C2, C3), T2 = new Texture<>(C2, C2, C3, C3, C3, C4, C4, C4, C4);
            Texture<Charact> T3 = new Texture<>(C5, C5, C5), T4 = new Texture<>(null, null, C1, C2);
            Map<Charact, Integer> M1 = T1.tally(), M4 = T4.tally();
            // specifications
            assert T0.intersect(T0).equals(T0) && T0.intersect(T1).equals(T0) && T1.intersect(T0).equals(T0);
            // Results are compared through tally, so these assertions fix the counts but not the
            // order of elements in the result.
            assert T1.intersect(T1).tally().equals(M1) && T1.intersect(T2).tally().equals(Map.of(C2, 1, C3, 1));
            assert T1.intersect(T3).isEmpty() && T4.intersect(T1).toSet().equals(Set.of(C1, C2)) && T4.intersect(T4).tally().equals(M4);

            assert T0.unite(T0).equals(T0) && T0.unite(T1).tally().equals(M1) && T1.unite(T0).tally().equals(M1);
            assert T1.unite(T1).tally().equals(M1) && T1.unite(T2).tally().equals(Map.of(C1, 1, C2, 2, C3, 3, C4, 4));
            assert T1.unite(T3).tally().equals(Map.of(C1, 1, C2, 1, C3, 1, C5, 3));
            // A double-brace HashMap is used here because Map.of rejects null keys, and T4 holds
            // null twice.
            assert T4.unite(T1).tally().equals(new HashMap<>() {{ put(null, 2); put(C1, 1); put(C2, 1); put(C3, 1); }});
            assert T4.unite(T0).tally().equals(M4);

            assert T0.differ(T0).equals(T0) && T0.differ(T1).equals(T0) && T1.differ(T0).tally().equals(M1);
            assert T1.differ(T1).equals(T0) && T1.differ(T2).tally().equals(Map.of(C1, 1));
            // T4 minus T1 leaves only the two nulls, because T1 has one C1 and one C2 to cancel
            // T4's single copies. Collections.singletonMap accepts the null key.
            assert T1.differ(T3).tally().equals(M1) && T4.differ(T1).tally().equals(Collections.singletonMap(null, 2)) && T4.differ(T4).isEmpty();

            assert T0.sum(T0).equals(T0) && T0.sum(T1).tally().equals(M1) && T1.sum(T0).tally().equals(M1);
            // Summing a texture with itself must double every count, the same as mul(2).
            assert T1.sum(T1).tally().equals(T1.mul(2).tally()) && T1.sum(T2).tally().equals(Map.of(C1, 1, C2, 3, C3, 4, C4, 4));
            assert T1.sum(T3).tally().equals(Map.of(C1, 1, C2, 1, C3, 1, C5, 3));
            assert T4.sum(T1).tally().equals(new HashMap<>() {{ put(null, 2); put(C1, 2); put(C2, 2); put(C3, 1); }});
            assert T4.sum(T4).tally().equals(new HashMap<>() {{ put(null, 4); put(C1, 2); put(C2, 2); }});
            // contradictions
            try {
                // Each contradiction passes an argument from Null() and expects the operation to
                // throw.
                T1.intersect((Texture<Charact>) Null());
                assert $assertionsOff;
            } catch (Exception ignore) { }
            try {
                T1.unite((Texture<Charact>) Null());
                assert $assertionsOff;
            } catch (Exception ignore) { }
            try {
                T1.differ((Texture<Charact>) Null());
                assert $assertionsOff;
            } catch (Exception ignore) { }
            try {
                T1.sum((Texture<Charact>) Null());
                assert $assertionsOff;
            } catch (Exception ignore) { }
        }

        /**
         * Sets lose duplicates, while lists and arrays keep order, duplicates and nulls. The
         * supplier overloads fill a container the caller provides.
         */
        static void Conversions_toSetListArrayBuffer() {
            Charact             C1 = Charact.A;
            Script              S1 = new Script("ABC"), S2 = new Script("DEF");
            Texture<Object>     T0 = Texture.empty(), T1 = new Texture<>(C1), T2 = new Texture<>(S1, S2), T3 = new Texture<>(C1, S1, T1);
            Texture<Object>     T4 = new Texture<>(null, C1, null, S1), T6 = new Texture<>(C1, S2, S2, T3, T3, T3);
            Supplier<Set<Object>>  P1 = Legacy::instSet;
            Supplier<List<Object>> P2 = Legacy::instList;
            Set<Object>        Z = null;
            List<Object>       L = null;
            // specifications
            assert T0.toSet().isEmpty() && T1.toSet().equals(Set.of(C1));
            assert T3.toSet().equals(Set.of(C1, S1, T1));
            // Z stores the expected set with a null member so that the supplier variant below
            // compares against the same value. Set.of is avoided here because it rejects nulls.
            assert T4.toSet().equals(Z = new HashSet<>(Arrays.asList(null, null, C1, S1)));
            assert T6.toSet().equals(Set.of(C1, S2, T3));

            assert T0.toSet(P1).isEmpty() && T1.toSet(P1).equals(Set.of(C1));
            assert T3.toSet(P1).equals(Set.of(C1, S1, T1));
            assert T4.toSet(P1).equals(Z);
            assert T6.toSet(P1).equals(Set.of(C1, S2, T3));
            // contradictions
            try {
                T1.toSet((Supplier) Null());
                assert $assertionsOff;
            } catch (Exception ignore) { } // (1)
            try {
                // A supplier that returns null must make toSet throw rather than return null.
                T1.toSet(() -> null);
                assert $assertionsOff;
            } catch (Exception ignore) { } // (2)
            try {
                // Set::of supplies an immutable empty set, so adding T4's elements must fail. The
                // same holds for List::of below.
                T4.toSet(Set::of);
                assert $assertionsOff;
            } catch (Exception ignore) { } // (3)

            // specifications
            assert T0.toList().isEmpty() && T1.toList().equals(List.of(C1)) && T2.toList().equals(List.of(S1, S2));
            // L captures the expected list with nulls in place, and the supplier variant reuses
            // it.
            assert T3.toList().equals(List.of(C1, S1, T1)) && T4.toList().equals(L = Arrays.asList(null, C1, null, S1));

            assert T0.toList(P2).isEmpty() && T1.toList(P2).equals(List.of(C1));
            assert T2.toList(P2).equals(List.of(S1, S2)) && T4.toList(P2).equals(L);
            assert T6.toList(P2).equals(List.of(C1, S2, S2, T3, T3, T3));
            // contradictions
            try {
                T1.toList((Supplier) Null());
                assert $assertionsOff;
            } catch (Exception ignore) { } // (1)
            try {
                T1.toList(() -> null);
                assert $assertionsOff;
            } catch (Exception ignore) { } // (2)
            try {
                T4.toList(List::of);
                assert $assertionsOff;
            } catch (Exception ignore) { } // (3)

            // Script and Texture values are assignable to Texture<?>, so they can be elements of a
            // Texture<Texture<?>>.
            Texture<Texture<?>>   T00 = Texture.empty(), T12 = new Texture<>(S1, S2), T13 = new Texture<>(T1, T2, T3);
            Texture<Texture<?>>   T14 = new Texture<>(S1, T1, S2, T2), T15 = new Texture<>(null, T1, null, T2);
            Supplier<Object[]>    P3 = () -> new Object[0];
            Supplier<Object[]>    P4 = () -> new Object[4];
            Supplier<Texture<?>[]> P5 = () -> new Texture[0];
            Supplier<Texture<?>[]> P6 = () -> new Texture[4];
            // specifications
            Object[] OA = {null, C1, null, S1};
            assert Arrays.equals(T0.toArray(Object.class), new Object[0]) && Arrays.equals(T4.toArray(Object.class), OA);
            assert Arrays.equals(new Texture<>(1, 2, 3).toArray(Integer.class), new Integer[]{1, 2, 3});
            assert Arrays.equals(new Texture<>("A", "B", "C").toArray(String.class), new String[]{"A", "B", "C"});
            assert Arrays.equals(new Texture<>(Script.CRLF, Script.NBSP).toArray(Script.class), new Script[]{Script.CRLF, Script.NBSP});

            // toArray(T[]) keeps the given array's length when it is long enough and fills the
            // remaining slots with null: T3 with three elements in a length-4 array gives
            // {C1,S1,T1,null}. A length-0 array is replaced by one of the texture's extent.
            assert Arrays.equals(T0.toArray(new Object[0]), new Object[0]) && Arrays.equals(T1.toArray(new Object[0]), new Object[]{C1});
            assert Arrays.equals(T2.toArray(new Object[0]), new Object[]{S1, S2}) && Arrays.equals(T3.toArray(new Object[4]), new Object[]{C1, S1, T1, null});
            assert Arrays.equals(T4.toArray(new Object[0]), OA);
            assert Arrays.equals(T00.toArray(new Texture[2]), new Texture[]{null, null}) && Arrays.equals(T12.toArray(new Texture[2]), new Texture[]{S1, S2});
            assert Arrays.equals(T13.toArray(new Texture[4]), new Texture[]{T1, T2, T3, null}) && Arrays.equals(T14.toArray(new Texture[0]), new Texture[]{S1, T1, S2, T2});
            assert Arrays.equals(T15.toArray(new Texture[0]), new Texture[]{null, T1, null, T2});

            assert Arrays.equals(T0.toArray(P3), new Object[0]) && Arrays.equals(T1.toArray(P3), new Object[]{C1});
            // The supplier form follows the same sizing rule: P4 yields length 4, so T2 is padded
            // with two nulls. T6, with six elements, gets a length-6 array instead.
            assert Arrays.equals(T2.toArray(P4), new Object[]{S1, S2, null, null}) && Arrays.equals(T4.toArray(P4), OA);
            assert Arrays.equals(T6.toArray(P4), new Object[]{C1, S2, S2, T3, T3, T3});
            assert Arrays.equals(T00.toArray(P5), new Texture[0]) && Arrays.equals(T12.toArray(P5), new Texture[]{S1, S2});
            assert Arrays.equals(T13.toArray(P6), new Texture[]{T1, T2, T3, null}) && Arrays.equals(T14.toArray(P6), new Texture[]{S1, T1, S2, T2});
            assert Arrays.equals(T15.toArray(P6), new Texture[]{null, T1, null, T2});
            // contradictions
            try {
                // The four contradictions cover a null class, a null array, a null supplier and a
                // supplier returning null.
                T1.toArray((Class) Null());
                assert $assertionsOff;
            } catch (Exception ignore) { } // (1)
            try {
                T1.toArray((Object[]) Null());
                assert $assertionsOff;
            } catch (Exception ignore) { } // (2)
            try {
                T1.toArray((Supplier<Object[]>) Null());
                assert $assertionsOff;
            } catch (Exception ignore) { } // (3)
            try {
                T1.toArray(() -> null);
                assert $assertionsOff;
            } catch (Exception ignore) { } // (4)

            // specifications
            assert T0.toBuilder().isEmpty();
            // toBuilder must produce a Builder equal to a new Builder after attach is called with
            // the same content.
            assert T1.toBuilder().equals(new Texture.Builder<Object>().attach(C1));
            assert T2.toBuilder().equals(new Texture.Builder<Object>().attach(T2));
            assert T3.toBuilder().equals(new Texture.Builder<Object>().attach(T3));
        }
        /**
         * convert maps each element with the given function and joins the strings with the prefix,
         * separator and suffix. An empty list gives only prefix plus suffix, so "[" and "]" yield
         * "[]".
         */
        static void Conversions_convert() {
            List<?>         L0 = List.of();
            List<Character> L1 = List.of('A', 'B', 'C');
            List<Short>     L2 = List.of((short) 'A', (short) 'B', (short) 'C');
            List<Object>    L3 = Arrays.asList(false, 0, "1");
            Function<Object, String> F1 = Objects::toString;
            // Each Short holds a char code, and the cast back to char turns (short) 'A' into "A".
            Function<Short, String>  F2 = C -> Character.toString((char) (short) C);
            // specifications L0
            assert Texture.convert(L0, F1, "", "", "").isEmpty();
            assert Texture.convert(L0, F1, "[", "_", "]").equals("[]");
            // specifications L1
            assert Texture.convert(L1, F1, "", "", "").equals("ABC");
            assert Texture.convert(L1, F1, "(", ",", ")").equals("(A,B,C)");
            // specifications L2
            assert Texture.convert(L2, F2, "{", "", "").equals("{ABC");
            assert Texture.convert(L2, F2, "[", "_", "]").equals("[A_B_C]");
            // specifications L3
            assert Texture.convert(L3, F1, "", "", "}").equals("false01}");
            assert Texture.convert(L3, F1, "(", ",", ")").equals("(false,0,1)");
            // specifications null
            assert Texture.convert(Collections.singletonList(null), F1, "", "", "").equals("null");
            assert Texture.convert(Arrays.asList(null, 'A', null), F1, "", "", "").equals("nullAnull");
            assert Texture.convert(List.of('A'), X -> null, "", "", "").equals("null");
            assert Texture.convert(Arrays.asList(null, null), F1, "<", ",", ">").equals("<null,null>");
            // contradictions L
            try {
                // A null list, function, prefix, separator or suffix must each make convert throw.
                Texture.convert((List<Character>) Null(), String::valueOf, "", "", "");
                assert $assertionsOff;
            } catch (Exception ignore) { } // (1)
            try {
                Texture.convert(L1, (Function<Object, String>) Null(), "", "", "");
                assert $assertionsOff;
            } catch (Exception ignore) { } // (2)
            try {
                Texture.convert(L1, String::valueOf, (String) Null(), "", "");
                assert $assertionsOff;
            } catch (Exception ignore) { } // (3)
            try {
                Texture.convert(L1, String::valueOf, "", (String) Null(), "");
                assert $assertionsOff;
            } catch (Exception ignore) { } // (4)
            try {
                Texture.convert(L1, String::valueOf, "", "", (String) Null());
                assert $assertionsOff;
            } catch (Exception ignore) { } // (5)
        }

        /**
         * The order here is only the order of execution. An AssertionError from any group stops
         * every later group, so a failure early in the list hides results further down.
         */
        static void test() {
            // The builder and buffer checks run first, before the Texture groups.
            testBuilder$Buffer.test();
            Constructions_Constructor();
            Constructions_add();
            Constructions_sub();
            Constructions_join();
            Constructions_mul();
            Constructions_div();
            Constructions_make();
            Constructions_empty();
            Implementations_hash$equals();
            Implementations_iterator();
            Foundations_equals();
            Foundations_compareTo();
            Foundations_similares1();
            Foundations_similares2();
            Foundations_similarity();
            Foundations_distance();
            Detections_retComparator();
            Detections_isEmpty$extent();
            Detections_isConsistent();
            Detections_isRecurrent();
            Detections_isUniform();
            Detections_isReverse1();
            Detections_isReverse2();
            Detections_isRotated();
            Detections_isSwapped();
            Detections_isShuffled();
            Detections_isSorted();
            Detections_verify();
            Detections_disjoint();
            Detections_includes();
            Detections_isBounded();
            Detections_count();
            Detections_min$max$minmax();
            Detections_mode$modes();
            Detections_median$medians();
            Detections_mean();
            Detections_quantile$quantiles();
            Detections_diversity();
            Detections_iqrange$variance();
            Detections_contains();
            Detections_find();
            Detections_search();
            Detections_split();
            Detections_slice();
            Calculations_at();
            Calculations_part();
            Calculations_intro$extro();
            Calculations_reverse$rotate();
            Calculations_shuffle$swap();
            Calculations_sort();
            Calculations_map$mapz();
            Calculations_merge();
            Calculations_replace();
            Calculations_tally();
            Calculations_chart();
            Calculations_index();
            Calculations_combine();
            Calculations_filter1();
            Calculations_filter2();
            Calculations_compact();
            // These last four groups are the ones defined above, which exercise support, the
            // multiset operations, the conversions and convert.
            Calculations_support();
            Calculations_intersect$unite$differ$sum();
            Conversions_toSetListArrayBuffer();
            Conversions_convert();
        }
    }

   private static class TestScript {

/*
 * Runs assertion-based checks of Script.Builder and Script.Buffer. A two-thread run appends and
 * removes pairs on one shared buffer, then single-threaded checks cover construction, clearing,
 * attaching from many source kinds, hashing and equality, the CharSequence view, emptiness and
 * extent, and conversions. test() calls them in a fixed order. Many checks call mutating methods
 * inside assert expressions, so both those calls and the checks run only when the JVM has
 * assertions enabled.
 */
   
   
   /**
    * Holds the static fixtures and test methods. Only Buffer_2 is shared between calls; every
    * other method builds its own local builders and buffers.
    */
   private static class testBuilder$Buffer {
      
      /**
       * Written by both runnables at once. Because it is static it keeps its contents between
       * runs, so Compositions_Buffer clears it first.
       */
      private static final Script.Buffer Buffer_2 = new Script.Buffer();
      
      /**
       * A two-element pair. Each attach appends it whole, so while no removal splits a pair, every
       * pair starts at an even offset.
       */
      private static final Script Scri = new Script(Charact.A, Charact.B);
      
      /**
       * 100 attaches add 200 elements and 50 pair removals take away 100, so the expected final
       * extent equals this value, 100.
       */
      private static final int BufferRuns = 100;
      
      private static class BufferXmpl1 implements Runnable {
         @Override public void run() {
            // Appends with no pause, so removals on the other thread interleave with these
            // appends.
            for (int I = 0; I < BufferRuns; ++I) {
               Buffer_2.attach(Scri);
            }
         }
      }
      
      // Removes half as many two-character pairs as are attached, each at an even offset
      private static class BufferXmpl2 implements Runnable {
         @Override public void run() {
            // Unseeded, so the removal offsets differ on every run.
            Random Rand = new Random();
            int I = 0;
            for (int L, X, N = BufferRuns / 2; I < N;) {
               if ((L = Buffer_2.extent()) > 0) {
                  // nextInt(L - 1) gives 0..L-2, and & ~1 rounds down to even. For L = 6,
                  // nextInt(5) returns 0..4 and X is 0, 2 or 4, so X + 2 never passes L and X
                  // lands on a pair start.
                  X = Rand.nextInt(L - 1) & ~1;
                  // Removes the half-open range [X, X+2), the same form Calculations_clear checks
                  // with clear(0, 2) leaving part(2, 4).
                  Buffer_2.clear(X, X + 2);
                  ++I;
               }
            }
         }
      }
      
      static void Compositions_Buffer() {
         Thread
         Th1 = new Thread(new BufferXmpl1()),
         Th2 = new Thread(new BufferXmpl2());
         
         // Empties the shared buffer so a repeated run starts from extent 0.
         Buffer_2.clear();
         
         // The remover starts first and spins until the appender has attached something.
         Th2.start();
         Th1.start();
         
         // Busy-waits until both threads finish; the check below must not read the buffer earlier.
         while (Th1.isAlive() || Th2.isAlive())
            ;
         
         // Passes only if the extent is 100 and the contents are the pair repeated 50 times. A
         // removal that split a pair would break the alternating pattern even with the right
         // extent.
         if (Buffer_2.extent() != BufferRuns
         ||  !Buffer_2.toScript().equals(Scri.mul(BufferRuns / 2))) {
            String S;
            // Prints the contents between two rows of # as long as the extent, then fails the
            // assertion.
            System.out.println(S = "#".repeat(Buffer_2.extent()));
            System.out.println(Buffer_2);
            System.out.println(S);
            assert false;
         }
      }
      
      /**
       * create() must return a new instance of the receiver's own runtime class. Both
       * constructors, the default one and the one taking a capacity, must yield the same class and
       * equal empty objects.
       */
      static void Constructions_construct$create() {
         final int Capc = 16;
         
         Script.Builder SB1 = new Script.Builder();
         Script.Builder SB2 = new Script.Builder(Capc);
         Script.Buffer  UB1 = new Script.Buffer();
         Script.Buffer  UB2 = new Script.Buffer(Capc);
         
         Script.Builder SB;
         Script.Buffer  UB;
         
         // Each clause stores create()'s result first and then compares it, so the assignments
         // happen only with assertions enabled.
         assert (SB = SB1.create()) != SB1 && SB.getClass() == SB1.getClass()
             && (SB = SB2.create()) != SB2 && SB.getClass() == SB2.getClass()
             && (UB = UB1.create()) != UB1 && UB.getClass() == UB1.getClass()
             && (UB = UB2.create()) != UB2 && UB.getClass() == UB2.getClass()
             ;
         
         assert SB1.getClass() == SB2.getClass() &&
                SB1.getClass() == Script.Builder.class  &&
                UB1.getClass() == UB2.getClass() &&
                UB1.getClass() == Script.Buffer.class   ;
         
         // The default-built and capacity-built objects must be equal both ways, so capacity must
         // play no part in equality.
         assert SB1.equals(SB2) && SB2.equals(SB1) &&
                UB1.equals(UB2) && UB2.equals(UB1) ;
         
      }
      
      /**
       * Checks clear() on empty and full objects, clear(k) against S4.part(k, S0), and clear(a, b)
       * as removal of [a, b). Every clear returns the receiver, which lets calls chain.
       */
      static void Calculations_clear() {
         Script.Builder SB0 = new Script.Builder();
         Script.Builder SB1 = new Script.Builder();
         Script.Buffer  UB0 = new Script.Buffer();
         Script.Buffer  UB1 = new Script.Buffer();
         
         Script
         S0 = Script.NIX,
         S4 = new Script("ABCD");
         
         assert SB0.clear().isEmpty()
             && SB1.attach(S4).clear().isEmpty()
             && UB0.clear().isEmpty()
             && UB1.attach(S4).clear().isEmpty();
         
         // Each clause first restores "ABCD" with clear().attach(S4), because the same builder or
         // buffer is reused across clauses.
         assert SB1.clear().attach(S4).clear(0).isEmpty()
             && SB1.clear().attach(S4).clear(1).toScript().equals(S4.part(1, S0))
             && UB1.clear().attach(S4).clear(2).toScript().equals(S4.part(2, S0))
             && UB1.clear().attach(S4).clear(3).toScript().equals(S4.part(3, S0));
         
         // clear(0, 0) and clear(4, 4) remove nothing and must leave the receiver equal to itself.
         // clear(0, 4) removes all four elements.
         assert SB1.clear().attach(S4).clear(0, 0).equals(SB1)
             && SB1.clear().attach(S4).clear(0, 2).toScript().equals(S4.part(2, 4))
             && UB1.clear().attach(S4).clear(2, 4).toScript().equals(S4.part(0, 2))
             && UB1.clear().attach(S4).clear(0, 4).isEmpty();
         
         assert SB1.clear().attach(S4).clear(4, 4).equals(SB1)
             && SB1.clear().attach(S4).clear(1, 3).toScript().equals(S4.part(1, 3, S0))
             && UB1.clear().attach(S4).clear(0, 1).toScript().equals(S4.part(1))
             && UB1.clear().attach(S4).clear(3, 4).toScript().equals(S4.part(0, 3));
         
         // Sets up an empty SB0 and a four-element SB1 for the out-of-range calls: clear(1) on
         // empty, clear(-1), an end of 5 past extent 4, and a start of -1.
         SB0.clear();
         SB1.clear().attach(S4);
         
         // AssertionError is an Error, not an Exception, so catch (Exception) does not swallow it.
         // A call that fails to throw therefore fails the test when assertions are on.
         try {
            SB0.clear(1); 
            assert false; 
         }
         catch (Exception E) {}
         
         try {
            SB0.clear(-1); 
            assert false; 
         }
         catch (Exception E) {}
         
         try {
            SB1.clear(0, 5); 
            assert false; 
         }
         catch (Exception E) {}
         
         try {
            SB1.clear(-1, 0); 
            assert false; 
         }
         catch (Exception E) {}
         
      }
      
      /**
       * Checks attach for each source type: a single element, Script, List, a builder or buffer
       * including the receiver itself, CharSequence, Texture and Texture builders. Each type is
       * tried with and without an insert position.
       */
      static void Calculations_attach() {
         Charact C0 = Charact.NUL;
         // These code points lie outside the BMP. Each counts as one element of extent but as two
         // UTF-16 chars, the distinction the CharSequence test relies on.
         Charact C1 = new Charact(0x10300);
         Charact C2 = new Charact(0x10301);
         Charact C3 = new Charact(0x10302);
         
         // S6, S12 and S24 repeat S3 two, four and eight times, giving extents 6, 12 and 24.
         Script
         S0 = Script.NIX,
         S1 = new Script(C1),
         S2 = new Script(C2, C3),
         S3 = new Script(C1, C2, C3), // S1 + S2
         S6 = S3.mul(2),
         S12 = S6.mul(2),
         S24 = S12.mul(2);
         
         String
         R0 = "",
         R1 = S1.$(),
         R2 = S2.$(),
         R3 = S3.$();
         
         Texture<Charact>
         T0 = Texture.empty(),
         T1 = new Texture<>(C1),
         T2 = new Texture<>(C2, C3),
         T3 = new Texture<>(C1, C2, C3); // T1 ~ T2
         
         List<Charact>
         L0 = S0.toList(),
         L1 = S1.toList(),
         L2 = S2.toList(),
         L3 = S3.toList(); // L1 + L2
         
         Script.Builder SB = new Script.Builder(), B0 = new Script.Builder(),  B2 = new Script.Builder();
         Script.Buffer  UB = new Script.Buffer(),  B1 = new Script.Buffer(),   B3 = new Script.Buffer();
         Texture.Builder<Charact> TB = new Texture.Builder<>();
         Texture.Buffer  <Charact> VB = new Texture.Buffer<>();
         
         // Cleared before each group because every assertion group leaves its results in SB and
         // UB.
         SB.clear(); UB.clear();
         
         // An indexed attach inserts before the existing element. C3 is placed at 1, then C2 at 1
         // pushes C3 right, giving C1 C2 C3.
         assert SB.attach(  C1).toScript().equals(  S1)
             && SB.attach(  C2).attach( C3).toScript().equals(  S3)
             && UB.attach(0,C1).toScript().equals(  S1)
             && UB.attach(1,C3).attach(1,C2).toScript().equals(  S3)
             ;
         
         SB.clear(); UB.clear();
         
         // Trace for UB: S1 at 0 and S2 at 1 give C1 C2 C3. S2 at 1 gives C1 C2 C3 C2 C3, and S1
         // at 3 gives C1 C2 C3 C1 C2 C3, which is S6.
         assert SB.attach(S1).attach(S2).toScript().equals(S3)
             && SB.attach(S3).attach(S0).toScript().equals(S6)
             && UB.attach(0, S1).attach(1, S2).toScript().equals(S3)
             && UB.attach(1, S2).attach(3, S1).toScript().equals(S6)
             ;
         
         SB.clear(); UB.clear();
         
         // Trace for UB: L2 at 0, then L2 at 2, gives C2 C3 C2 C3. L1 at 2 gives C2 C3 C1 C2 C3,
         // and L1 at 0 completes S6. Empty L0 adds nothing.
         assert SB.attach(L3).attach(L1).toScript().equals(new Script(C1, C2, C3, C1))
             && SB.attach(L0).attach(L2).toScript().equals(S6)
             && UB.attach(0, L2).attach(2, L2).toScript().equals(S2.mul(2))
             && UB.attach(2, L1).attach(0, L1).toScript().equals(S6)
             ;
         
         SB.clear(); UB.clear();
         // B0 is left empty so the next group also attaches an empty builder.
         B1.attach(S1); B2.attach(S2); B3.attach(S3);
         
         assert SB.attach(B1).attach(B2).toScript().equals(S3)
             && SB.attach(B3).attach(B0).toScript().equals(S6)
             && UB.attach(0, B1).attach(1, B2).toScript().equals(S3)
             && UB.attach(1, B2).attach(3, B1).toScript().equals(S6)
             ;
         
         // attach returns the receiver, so each nested self-attach doubles SB before the outer one
         // doubles it again: 12 to 24 to 48 to 96. UB doubles the same way, appending itself at
         // offsets equal to its current extent.
         assert SB.attach(SB).toScript().equals(S12)
             && SB.attach(SB.attach(SB.attach(SB))).extent() == 96
             && UB.attach(6, UB).toScript().equals(S12)
             && UB.attach(12, UB).attach(24, UB).attach(48, UB).extent() == 96
             ;
         
         SB.clear(); UB.clear();
         
         assert SB.attach(R1).attach(R2).toScript().equals(S3)
             && SB.attach(R3).attach(R0).toScript().equals(S6)
             && UB.attach(0, R1).attach(1, R2).toScript().equals(S3)
             && UB.attach(1, R2).attach(3, R1).toScript().equals(S6)
             ;
         
         SB.clear(); UB.clear();
         
         // T3 inserted at 0 before S3 gives S6 because both hold C1 C2 C3. Attaching empty T0 at
         // 6, the extent, changes nothing.
         assert SB.attach(T1).attach(T2).toScript().equals(S3)
             && SB.attach(0, T3).attach(6, T0).toScript().equals(S6)
             && UB.attach(T1).attach(T2).toScript().equals(S3)
             && UB.attach(3, T0).attach(3, T3).toScript().equals(S6)
             ;
         
         SB.clear(); UB.clear();
         TB.attach(T3); VB.attach(T3);
         
         // Starting empty, TB and then VB at 3 give S6; VB at 6 and TB at the end give S12.
         // Position extent is a valid insert point.
         assert SB.attach(  TB).attach(3, VB).toScript().equals(S6)
             && SB.attach(6, VB).attach(  TB).toScript().equals(S12)
             && UB.attach(  VB).attach(3, TB).toScript().equals(S6)
             && UB.attach(0, TB).attach(  VB).toScript().equals(S12)
             ;
         
         SB.clear().attach(S3); UB.clear().attach(S3);
         
         // The cast picks the Texture.Builder overload for self-attach. S3 doubles to S6; the
         // inner attach at 6 makes 12, and the outer self-attach makes 24.
         assert SB.attach((Texture.Builder)SB).toScript().equals(S6)
             && SB.attach(SB.attach(6, (Texture.Builder)SB)).toScript().equals(S24)
             && UB.attach((Texture.Builder)UB).toScript().equals(S6)
             && UB.attach(UB.attach(6, (Texture.Builder)UB)).toScript().equals(S24)
             ;
         
         // Resets SB to extent 3, so position extent + 1 = 4 below is just out of range.
         SB.clear().attach(S3);
         
         // Each overload must throw for a null argument, and also for a collection, Texture or
         // Texture.Builder that holds a null element.
         try { SB.attach((Charact) Null());                                assert false; } catch (Exception E) {}
         try { SB.attach( (Script) Null());                                assert false; } catch (Exception E) {}
         try { SB.attach((Script.Builder) Null());                         assert false; } catch (Exception E) {}
         try { SB.attach((Collection) Null());                             assert false; } catch (Exception E) {}
         try { SB.attach(Collections.singleton(null));                     assert false; } catch (Exception E) {}
         try { SB.attach( (Texture) Null());                               assert false; } catch (Exception E) {}
         try { SB.attach(new Texture( (Charact) null));                    assert false; } catch (Exception E) {}
         try { SB.attach((Texture.Builder) Null());                        assert false; } catch (Exception E) {}
         try { SB.attach(new Texture.Builder().attach(( Charact) null));   assert false; } catch (Exception E) {}
         try { SB.attach(( CharSequence) Null());                          assert false; } catch (Exception E) {}
         
         // Positions -1 and extent + 1 must throw for every indexed overload. Position extent
         // itself is accepted, as earlier groups show.
         try { SB.attach(-1, C1);                      assert false; } catch (Exception E) {}
         try { SB.attach(SB.extent() + 1, C1);         assert false; } catch (Exception E) {}
         try { SB.attach(-1, S1);                      assert false; } catch (Exception E) {}
         try { SB.attach(SB.extent() + 1, S1);         assert false; } catch (Exception E) {}
         try { SB.attach(-1, L1);                      assert false; } catch (Exception E) {}
         try { SB.attach(SB.extent() + 1, L1);         assert false; } catch (Exception E) {}
         try { SB.attach(-1, UB);                      assert false; } catch (Exception E) {}
         try { SB.attach(SB.extent() + 1, UB);         assert false; } catch (Exception E) {}
         try { SB.attach(-1, T1);                      assert false; } catch (Exception E) {}
         try { SB.attach(SB.extent() + 1, T1);         assert false; } catch (Exception E) {}
         try { SB.attach(-1, TB);                      assert false; } catch (Exception E) {}
         try { SB.attach(SB.extent() + 1, TB);         assert false; } catch (Exception E) {}
         try { SB.attach(-1, R1);                      assert false; } catch (Exception E) {}
         try { SB.attach(SB.extent() + 1, R1);         assert false; } catch (Exception E) {}
         
         // Checks that builder and buffer results match Script.add, both its varargs form and its
         // positioned form.
         assert SB.clear().attach(S1).attach(S2).toScript().equals(S0.add(S1, S2))
             && SB.clear().attach(0, S3).attach(3, S3).toScript().equals(S0.add(0, S3, S3))
             && UB.clear().attach(S1).attach(S2).toScript().equals(S0.add(S1).add(S2))
             && UB.clear().attach(0, S3).attach(3, S3).toScript().equals(S0.add(0, S3).add(3, S3))
             ;
         
         SB.clear().attach(S3); UB.clear().attach(S3);
         
         // A self-attach inserts a full copy of the current contents. For SB, C0 at 0 gives C0 C1
         // C2 C3, and inserting that at 2 gives C0 C1 + C0 C1 C2 C3 + C2 C3.
         assert SB.attach(2, SB.attach(0, C0)).toScript().equals(new Script(C0, C1, C0, C1, C2, C3, C2, C3))
             && UB.attach(2, UB.attach(3, C0)).toScript().equals(new Script(C1, C2, C1, C2, C3, C0, C3, C0))
             ;
         
         SB.clear().attach(S2); UB.clear().attach(S2); Script S;
         
         // S2 at 1 turns C2 C3 into C2 C2 C3 C3. Self-inserting at 0, or at 4 for the buffer,
         // doubles it, so both sides reach the same eight elements.
         assert SB.attach(0, SB.attach(1, S2)).toScript().equals(S = new Script(C2, C2, C3, C3).mul(2))
             && UB.attach(4, UB.attach(1, S2)).toScript().equals(S)
             ;
         
      }
      
      /**
       * The hash must depend only on contents, matching across Builder and Buffer, and order
       * counts (C1 C2 C3 against C3 C2 C1). Equality also requires the same runtime class, so a
       * Buffer never equals a Builder or a Texture.Builder with the same contents.
       */
      static void Implementations_hashCode$equals() {
         Charact C1 = Charact.A, C2 = Charact.B, C3 = Charact.C;
         
         Script.Builder SB0 = new Script.Builder(),  SB2 = new Script.Builder(),  SB3 = new Script.Builder(),  SB = new Script.Builder();
         Script.Buffer  UB0 = new Script.Buffer(),   UB2 = new Script.Buffer(),   UB3 = new Script.Buffer(),   UB = new Script.Buffer();
         
         SB2.attach(0, C1).attach(C2); UB2.attach(SB2);
         SB3.attach(List.of(C1, C2, C3)); UB3.attach(SB3);
         SB.attach(List.of(C3, C2, C1)); UB.attach(UB3);
         
         assert SB0.hashCode() == UB0.hashCode() &&
                SB2.hashCode() == UB2.hashCode() &&
                SB3.hashCode() == UB3.hashCode() &&
                UB3.hashCode() == UB.hashCode() ;
         
         assert SB0.hashCode() != SB2.hashCode() &&
                SB2.hashCode() != SB3.hashCode() &&
                SB3.hashCode() != SB0.hashCode() &&
                SB3.hashCode() != SB .hashCode() ;
                
         Script.Buffer UU = new Script.Buffer().attach(UB3);
         
         assert SB0.equals(SB0) &&
                UB2.equals(UB2) &&
                SB3.equals(SB3) && !UB3.equals(SB3) ;
         
         assert UB3.equals(UB) && UB.equals(UB3) && !SB3.equals(SB) && !SB.equals(SB3);
         
         assert UB3.equals(UB) && UB.equals( UU) && UB3.equals(UU) && UU.equals(UB3) ;             
         assert !SB2.equals(UB2) && !SB2.equals(SB3) && !SB3.equals(SB ) && !SB2.equals(null) ;   
         
         // SZ is a Buffer held in a Builder variable. The assertions show that equality follows
         // the runtime class, not the declared type.
         Script.Builder SZ = new Script.Buffer().attach(SB3);
         
         assert !SB3.equals(SZ) && !SZ.equals(SB3) && UB3.equals(SZ) && SZ.equals(UB3);                
         
         Texture.Builder<Charact>
         TB2 = new Texture.Builder<Charact>().attach(SB2),
         TB3 = new Texture.Builder<Charact>().attach(SB3);
         
         assert !SB2.equals(TB2) && !TB2.equals(SB2) && !SB3.equals(TB3) && !TB3.equals(SB3);
         
      }
      
      /**
       * C1 (0x10300) takes two UTF-16 units, D800 and DF00, so the length is 4 while the extent is
       * 3. charAt and subSequence work on units and may split the pair; codePoints joins it again,
       * and 67 is 'C'.
       */
      static void Implementations_length$charAt$subSequence$chars$codePoints() {
         Charact C1 = new Charact(0x10300);
         Charact C2 = new Charact(0x1E9E);
         Charact C3 = Charact.C;
         
         Script.Builder SB = new Script.Buffer().attach(List.of(C1, C2, C3));
         
         assert SB.length() == 4 &&
               !SB.isEmpty() &&
                SB.extent() == 3
                && new Script.Builder().isEmpty();
         
         assert SB.charAt(0) == '\uD800' &&
                SB.charAt(1) == '\uDF00' &&
                SB.charAt(2) == '\u1E9E' &&
                SB.charAt(3) ==  'C'     ;
         
         // Each subSequence result is expected to compare equal to a plain String of the same
         // units, even when it ends in the middle of the surrogate pair.
         assert SB.subSequence(0, 1).equals("\uD800") &&
                SB.subSequence(0, 2).equals(C1.$()) &&
                SB.subSequence(1, 3).equals("\uDF00\u1E9E") &&
                SB.subSequence(2, 4).equals("\u1E9EC")      ;
         
         assert Arrays.equals(SB.chars().toArray(),          new int[]{0xD800, 0xDF00, 0x1E9E, 67}) &&
                Arrays.equals(SB.subSequence(1, 3).chars().toArray(),  new int[]{0xDF00, 0x1E9E}) &&
                Arrays.equals(SB.codePoints().toArray(),     new int[]{0x10300, 0x1E9E, 67}) &&
                Arrays.equals(SB.subSequence(0, 2).codePoints().toArray(), new int[]{0x10300}) ;
         
      }
      
      
      /**
       * Each builder copies the previous one and adds one element, so the extents climb 0, 2, 3, 4
       * and only the new builder is empty.
       */
      static void Detections_isEmpty$extent() {
         Charact C1 = new Charact(0x10300);
         Charact C2 = new Charact(0x10301);
         Charact C3 = new Charact(0x10302);
         Charact C4 = new Charact(0x10303);
         
         Script.Builder
         SB2 = new Script.Builder().attach(C1).attach(C2),
         SB3 = new Script.Builder().attach(SB2).attach(C3),
         SB4 = new Script.Builder().attach(SB3).attach(C4);
         
         assert new Script.Builder().isEmpty() && !SB2.isEmpty() && !SB3.isEmpty() && !SB4.isEmpty() ;
         
         assert new Script.Builder().extent() == 0 && SB2.extent() == 2 && SB3.extent() == 3 && SB4.extent() == 4 ;
         
      }
      
      /**
       * Builders and buffers are mixed along the chain to show that both convert the same way.
       */
      static void Conversions_toString$toScript$toTexture() {
         Charact C1 = new Charact(65);
         Charact C2 = new Charact(66);
         Charact C3 = new Charact(67);
         
         Script.Builder
         SB0 = new Script.Builder(),
         SB1 = new Script.Buffer().attach(C1),
         SB2 = new Script.Builder().attach(SB1).attach(C2),
         SB3 = new Script.Buffer().attach(SB2).attach(C3);
         
         assert SB0.toScript().isEmpty() && SB1.toScript().equals(new Script(C1)) &&
                SB2.toScript().equals(new Script(C1, C2)) && SB3.toScript().equals(new Script(C1, C2, C3)) ;
         
         // Code points 65, 66 and 67 convert to the text "A", "B" and "C".
         assert SB0.toString().isEmpty() && SB1.toString().equals("A") &&
                SB2.toString().equals("AB") && SB3.toString().equals("ABC") ;
         
         // == against Charact.A requires at() to return the very same instance, not just an equal
         // one, even though the elements were built with new Charact(65).
         assert SB2.toTexture().at(0) == Charact.A && SB2.toTexture().at(1) == Charact.B &&
                SB2.toScript().at(0)  == Charact.A && SB2.toScript().at(1)  == Charact.B ;
         
         assert SB1.toTexture().at(0) == Charact.A && SB3.toTexture().at(2) == Charact.C &&
               SB1.toScript().at(0)  == Charact.A && SB3.toScript().at(2)  == Charact.C ;
         
      }
      
      /**
       * Compositions_Buffer runs first. It is the only test that uses the shared static buffer;
       * the rest build their own objects.
       */
      static void test() {
         Compositions_Buffer();
         Constructions_construct$create();
         Calculations_clear();
         Calculations_attach();
         Implementations_hashCode$equals();
         Implementations_length$charAt$subSequence$chars$codePoints();
         Detections_isEmpty$extent();
         Conversions_toString$toScript$toTexture();
         
      }
   }

        static void Constructions_Constructor() {

            new Charact(66304);
            Charact C2 = new Charact(66560);
            String R1 = "";
            String R2 = "";
            String R3 = "\\\"\t\n";
            String R4 = "";
            List<Number> L1 = List.of(Charact.A, Integer.valueOf(66), Double.valueOf(67.0));

            // Single characters
            assert new Script().isEmpty() &&
                new Script().getClass() == Script.class &&
                new Script(65).$().equals("") &&
                new Script(Character.valueOf('A').charValue()).$().equals("") &&
                new Script(Double.valueOf(65.0)).getClass() == Script.class &&
                new Script(new Charact(65)).$().equals("");

            // Character sequences
            assert new Script(new Script(R2)).$().equals(R2) &&
                new Script(R1).$().equals(R1) &&
                new Script(new StringBuilder(R2)).$().equals(R2) &&
                new Script(R3).$().equals(R3);

            // Bytes with a charset
            assert new Script(new byte[0], StandardCharsets.US_ASCII).isEmpty() &&
                new Script(new byte[] {65, 66, 67}, StandardCharsets.US_ASCII).$().equals(R2) &&
                new Script(new byte[] {}, StandardCharsets.UTF_16).$().equals(R2) &&
                new Script(new byte[] {}, Charset.forName("UTF-32LE")).$().equals(R2);

            // Char arrays
            assert new Script(new char[] {'A', 'B', 'C'}).$().equals(R2) &&
                new Script(R1.toCharArray()).extent() == 3;

            // Code points
            assert new Script(new int[] {65, 7838, 65315}).$().equals(R4) &&
                new Script(new int[] {66304, 119070, 128512}).$().equals(R1) &&
                new Script(Integer.valueOf(65), Integer.valueOf(7838), Integer.valueOf(65315)).$().equals(R4) &&
                new Script(Integer.valueOf(66304), Integer.valueOf(119070), Integer.valueOf(128512)).$()
                    .equals(R1);

            // Collections
            assert new Script(new LinkedHashSet(L1)).$().equals(R2) &&
                new Script(new LinkedHashSet(List.of(65, 66, 67))).$().equals(R2) &&
                new Script(new LinkedHashSet(List.of(65, 7838, 65315))).$().equals(R4);

            Script S1 = new Script(C2);
            Script S2 = new Script(new Charact[] {C2});
            assert S1.hashCode() == S2.hashCode() && S1.toString().equals(S2.toString());

            String R5 = "".repeat(9);
            String R6 = "".repeat(16);
            Script S5 = new Script(R5);
            Script S6 = new Script(R6);
            assert S5.toString().equals(R5) && S6.toString().equals(R6);

            // Null and other invalid arguments

            try {
                new Script((Number)Null());
                assert false;
            } catch (Exception E) {}
            try {
                new Script(-1);
                assert false;
            } catch (Exception E) {}
            try {
                new Script(0xD800);
                assert false;
            } catch (Exception E) {}
            try {
                new Script(Integer.valueOf(-1));
                assert false;
            } catch (Exception E) {}
            try {
                new Script(Integer.valueOf(0xD800));
                assert false;
            } catch (Exception E) {}

            try {
                new Script((Script)Null());
                assert false;
            } catch (Exception E) {}
            try {
                new Script((CharSequence)Null());
                assert false;
            } catch (Exception E) {}
            try {
                new Script("");
                assert false;
            } catch (Exception E) {}
            try {
                new Script("\uD800\uD800");
                assert false;
            } catch (Exception E) {}

            try {
                new Script((byte[])Null(), Charset.defaultCharset());
                assert false;
            } catch (Exception E) {}
            try {
                new Script(new byte[] {0}, (Charset)Null());
                assert false;
            } catch (Exception E) {}

            try {
                new Script((char[])Null());
                assert false;
            } catch (Exception E) {}
            try {
                new Script(new char[] {});
                assert false;
            } catch (Exception E) {}
            try {
                new Script(new char[] {'\uD800', '\uD800'});
                assert false;
            } catch (Exception E) {}

            try {
                new Script((int[])Null());
                assert false;
            } catch (Exception E) {}
            try {
                new Script(new int[] {-1});
                assert false;
            } catch (Exception E) {}
            try {
                new Script(new int[] {0xD800});
                assert false;
            } catch (Exception E) {}
            try {
                new Script(new int[] {0xD800, 0xD800});
                assert false;
            } catch (Exception E) {}
            try {
                new Script(new int[] {0xD800, 0xDF00});
                assert false;
            } catch (Exception E) {}

            try {
                new Script((Number[])Null());
                assert false;
            } catch (Exception E) {}
            try {
                new Script(new Number[] {null});
                assert false;
            } catch (Exception E) {}
            try {
                new Script(new Number[] {-1});
                assert false;
            } catch (Exception E) {}
            try {
                new Script(new Number[] {0xD800});
                assert false;
            } catch (Exception E) {}
            try {
                new Script(Integer.valueOf(0xD800), Integer.valueOf(0xD800));
                assert false;
            } catch (Exception E) {}
            try {
                new Script(Integer.valueOf(0xD800), Integer.valueOf(0xDF00));
                assert false;
            } catch (Exception E) {}

            try {
                new Script((Collection)Null());
                assert false;
            } catch (Exception E) {}
            try {
                new Script(Collections.singleton(null));
                assert false;
            } catch (Exception E) {}
            try {
                new Script(Collections.singleton(-1));
                assert false;
            } catch (Exception E) {}
            try {
                new Script(Collections.singleton(0xD800));
                assert false;
            } catch (Exception E) {}
            try {
                new Script(Arrays.asList(0xD800, 0xD800));
                assert false;
            } catch (Exception E) {}
            try {
                new Script(List.of(0xD800, 0xDF00));
                assert false;
            } catch (Exception E) {}
        }

        static void Constructions_of() {

            String cstring = "";
            String dstring = "";
            String lstring = "\"\\\t\n";
            String vstring = "";
            Script sc1 = null, sc2 = null, sc3 = null, sc4 = null;
            assert Script.of().isEmpty() &&
                (sc1 = Script.of(Character.valueOf('A').charValue())).
                    $().equals("") &&
                (sc2 = Script.of(65)).$().equals("") &&
                (sc3 = Script.of(new Charact(65))).$().equals("") &&
                (sc4 = Script.of(Charact.A)).$().equals("");

            // Reference equality (singleton identification)
            assert
                sc1 == sc2 &&
                sc2 == sc3 &&
                sc3 == sc4;

            assert
                Script.of(cstring).$().equals(cstring) &&
                (sc2 = Script.of(new StringBuilder(dstring))
                    ).$().equals(dstring) &&
                (sc3 = Script.of(new Script(dstring))
                    ).$().equals(dstring) &&
                (sc4 = Script.of(dstring)
                    ).$().equals(dstring) &&
                Script.of(lstring).$().equals(lstring);

            // Reference equality
            assert
                sc2 == sc3 &&
                sc3 == sc4;

            assert Script.of(new byte[0], StandardCharsets.US_ASCII).isEmpty() &&
                Script.of(new byte[] {}, StandardCharsets.US_ASCII).$().equals(dstring) &&
                (sc2 = Script.of(new byte[] {}, StandardCharsets.UTF_16)
                    ).$().equals(dstring) &&
                (sc3 = Script.of(new byte[] {}, StandardCharsets.UTF_16BE)
                    ).$().equals(dstring);

            assert
                (sc4 = Script.of(new char[] {})
                    ).$().equals(dstring) &&
                Script.of(cstring.toCharArray()
                    ).extent() == 3;

            // Reference equality (prior)
            assert
                sc2 == sc3 &&
                sc3 == sc4;

            assert Script.of(new int[] {}).$().equals(vstring) &&
                (sc2 = Script.of(new int[] {})).$().equals(cstring);

            assert
                Script.of(new Charact(65), Integer.valueOf(66), Double.valueOf(67.0)).$().equals(dstring) &&
                (sc3 = Script.of(Integer.valueOf(66304), Integer.valueOf(119070), Integer.valueOf(128512))
                    ).$().equals(cstring) &&
                Script.of(List.of(65, 66, 67)).$().equals(dstring) &&
                (sc4 = Script.of(List.of(66304, 119070, 128512))
                    ).$().equals(cstring);

            // Reference equality (prior)
            assert
                sc2 == sc3 &&
                sc3 == sc4;

            String R5 = "".repeat(9);
            String R6 = "".repeat(16);
            Script T1 = Script.of(R5);
            Script T2 = Script.of(R6);
            Script T3 = Script.of(R5);
            Script T4 = Script.of(R6);

            assert
                T1.toString().equals(R5) &&
                T2.toString().equals(R6) &&
                T3.toString().equals(R5) &&
                T4.toString().equals(R6) &&
                T1 == T3 && // Reference equality
                T2 == T4;

            // Null and other invalid arguments

            try {
                Script.of((Number)Null());
                assert false;
            } catch (Exception E) {}
            try {
                Script.of(-1);
                assert false;
            } catch (Exception E) {}
            try {
                Script.of(0xD800);
                assert false;
            } catch (Exception E) {}
            try {
                Script.of(Integer.valueOf(-1));
                assert false;
            } catch (Exception E) {}
            try {
                Script.of(Integer.valueOf(0xD800));
                assert false;
            } catch (Exception E) {}

            try {
                Script.of((Script)Null());
                assert false;
            } catch (Exception E) {}
            try {
                Script.of((CharSequence)Null());
                assert false;
            } catch (Exception E) {}
            try {
                Script.of("");
                assert false;
            } catch (Exception E) {}
            try {
                Script.of("\uD800\uD800");
                assert false;
            } catch (Exception E) {}

            try { // byte[]
                Script.of((byte[])Null(), Charset.defaultCharset());
                assert false;
            } catch (Exception E) {}
            try {
                Script.of(new byte[] {}, (Charset)Null());
                assert false;
            } catch (Exception E) {}

            try { // char[]
                Script.of((char[])Null());
                assert false;
            } catch (Exception E) {}
            try {
                Script.of(new char[] {});
                assert false;
            } catch (Exception E) {}
            try {
                Script.of(new char[] {});
                assert false;
            } catch (Exception E) {}

            try { // int[]
                Script.of(new int[] {});
                assert false;
            } catch (Exception E) {}
            try {
                Script.of((int[])Null());
                assert false;
            } catch (Exception E) {}
            try {
                Script.of(new int[] {});
                assert false;
            } catch (Exception E) {}
            try {
                Script.of(new int[] {});
                assert false;
            } catch (Exception E) {}
            try {
                Script.of(new int[] {});
                assert false;
            } catch (Exception E) {}

            try { // Number[]
                Script.of((Number[])Null());
                assert false;
            } catch (Exception E) {}
            try {
                Script.of(new Number[] {null});
                assert false;
            } catch (Exception E) {}
            try {
                Script.of(new Number[] {-1});
                assert false;
            } catch (Exception E) {}
            try {
                Script.of(new Number[] {0xD800});
                assert false;
            } catch (Exception E) {}
            try {
                Script.of(Integer.valueOf(0xD800), Integer.valueOf(0xD800));
                assert false;
            } catch (Exception E) {}
            try {
                Script.of(Integer.valueOf(0xD800), Integer.valueOf(0xDF00));
                assert false;
            } catch (Exception E) {}

            try { // Collection
                Script.of((Collection)Null());
                assert false;
            } catch (Exception E) {}
            try {
                Script.of(Collections.singleton(null));
                assert false;
            } catch (Exception E) {}
            try {
                Script.of(Collections.singleton(-1));
                assert false;
            } catch (Exception E) {}
            try {
                Script.of(Collections.singleton(0xD800));
                assert false;
            } catch (Exception E) {}
            try {
                Script.of(Arrays.asList(0xD800, 0xD800));
                assert false;
            } catch (Exception E) {}
            try {
                Script.of(List.of(0xD800, 0xDF00));
                assert false;
            } catch (Exception E) {}
        }

        static void Constructions_X() {

            Script Nix = Script.NIX;
            Script HT = Script.HT;
            Script TAB = Script.TAB;
            Script LL = Script.LL;
            Script SP = Script.SP;
            Script NBSP = Script.NBSP;
            Script CR = Script.CR;
            Script LF = Script.LF;
            Script CRLF = Script.CRLF;

            String S = "" + Nix + HT + TAB + LL +
                SP + NBSP + CR + LF + CRLF;
            assert S.length() == 9;
        }

        @SuppressWarnings("unchecked")
        static void Constructions_add() {

            Charact C1 = new Charact(66304);
            Charact C2 = new Charact(66305);
            Script S0 = Script.NIX;
            Script S1 = new Script(C1);
            Script S2 = new Script(C1, C2);
            Script S4 = S2.mul(2);
            Script S6 = S2.mul(3);
            Script S8 = S4.mul(2);
            String R0 = "";
            String R1 = S1.$();
            String R2 = S2.$();
            String R4 = S4.$();

            // Charact arguments
            assert
                S0.add(C1).equals(S1) &&
                S1.add(C2).equals(S2) &&
                S0.add(0, C1).equals(S1) &&
                S1.add(1, C2).equals(S2);

            assert
                S2.add(C1, C2).equals(S4) &&
                S4.add(C1, C2, C1, C2).equals(S8) &&
                S4.add(2, C1, C2).equals(S6) &&
                S6.add(4, C1, C2).equals(S8);

            // Script arguments
            assert
                S0.add(S0).isEmpty() &&
                S1.add(S1).equals(S1.mul(2)) &&
                S2.add(0, S2).equals(S4) &&
                S4.add(4, S4).equals(S8);

            assert
                S0.add(S1, S1, S1).equals(S1.mul(3)) &&
                S2.add(S0, S2, S4).equals(S8) &&
                S4.add(2, S2, S0, S2, S0).equals(S8) &&
                S6.add(4, S4, S2, S4).equals(S8.mul(2));

            // String arguments
            assert
                S0.add(R0).isEmpty() &&
                S1.add(R1).equals(S1.mul(2)) &&
                S2.add(0, R2).equals(S4) &&
                S4.add(4, R4).equals(S8);

            assert
                S0.add(R1, R1, R1).equals(S1.mul(3)) &&
                S2.add(R0, R2, R4).equals(S8) &&
                S4.add(2, R2, R0, R2, R0).equals(S8) &&
                S6.add(4, R4, R2, R4).equals(S8.mul(2));

            // Mixed String + Script arguments
            assert
                S0.add(S1, R1, S1).equals(S1.mul(3)) &&
                S2.add(R0, S2, R4).equals(S8) &&
                S4.add(2, S2, S0, R2, R0).equals(S8) &&
                S6.add(4, R4, S2, R4).equals(S8.mul(2));

            // Charact collections
            assert
                S0.add(Set.of()).isEmpty() &&
                S1.add(Set.of(C2)).equals(S2) &&
                S0.add(0, Set.of(C1)).equals(S1) &&
                S1.add(1, Set.of(C2)).equals(S2);

            assert
                S1.add((Collection)List.of(C2, C1, C2)).equals(S4) &&
                S2.add((Collection)S2.toList()).equals(S4) &&
                S2.add(2, (Collection)Arrays.asList(C1, C2)).equals(S4) &&
                S4.add(2, (Collection)List.of(C1, C2, C1, C2)).equals(S8);

            // Script lists
            assert
                S0.add(List.of(S0)).isEmpty() &&
                S1.add(List.of(S1)).equals(S1.mul(2)) &&
                S2.add(0, List.of(S2)).equals(S4) &&
                S4.add(4, List.of(S4)).equals(S8);

            assert
                S0.add(List.of(S1, S1, S1)).equals(S1.mul(3)) &&
                S2.add(List.of(S0, S2, S4)).equals(S8) &&
                S4.add(2, List.of(S2, S0, S2, S0)).equals(S8) &&
                S6.add(4, List.of(S4, S2, S4)).equals(S8.mul(2));

            // Builders
            Script.Builder SB = new Script.Builder();
            Script.Builder BB = new Script.Buffer();
            BB.attach(S8);
            assert
                SB.attach(C1).attach(C2).toScript().equals(S0.add(C1, C2)) &&
                SB.attach(S2).toScript().equals(S2.add(S2)) &&
                SB.attach(4, S4.toList()).toScript().equals(S4.add(4, (Collection)S4.toList())) &&
                SB.attach(0, BB).toScript().equals(S8.add(0, BB.toScript()));

            // Texture arguments
            Texture<Charact> T = new Texture<>((Charact)null);
            Texture<Charact> U = T.mul(2);

            assert
                S0.add(T).equals(T) &&
                S0.add(T, T).equals(U) &&
                S1.add(T).equals(new Texture<Charact>(new Charact[] {C1, null})) &&
                S2.add(U).equals(new Texture<Charact>(new Charact[] {C1, C2, null, null}));

            // Null arguments
            try {
                S1.add((Charact)Null());
                assert false;
            } catch (Exception E) {}
            try {
                S1.add((Charact)Null(), C1);
                assert false;
            } catch (Exception E) {}

            try {
                S1.add(C1, (Charact[])null);
                assert false;
            } catch (Exception E) {}
            try {
                S1.add(C1, (Charact)null);
                assert false;
            } catch (Exception E) {}

            // Integer range
            try {
                S1.add(-1, C1);
                assert false;
            } catch (Exception E) {}
            try {
                S1.add(2, C1);
                assert false;
            } catch (Exception E) {}

            try {
                S1.add(-1, C1, C1);
                assert false;
            } catch (Exception E) {}
            try {
                S1.add(2, C1, C1);
                assert false;
            } catch (Exception E) {}

            try {
                S1.add((Script)Null());
                assert false;
            } catch (Exception E) {}
            try {
                S1.add((Script)Null(), S1);
                assert false;
            } catch (Exception E) {}

            try {
                S1.add(S1, (Script[])Null());
                assert false;
            } catch (Exception E) {}
            try {
                S1.add(S1, (Script)Null());
                assert false;
            } catch (Exception E) {}

            // Integer range
            try {
                S1.add(-1, S1);
                assert false;
            } catch (Exception E) {}
            try {
                S1.add(2, S1);
                assert false;
            } catch (Exception E) {}

            try {
                S1.add(-1, S1, S1);
                assert false;
            } catch (Exception E) {}
            try {
                S1.add(2, S1, S1);
                assert false;
            } catch (Exception E) {}

            // CharSequence arguments
            try {
                S1.add((CharSequence)Null());
                assert false;
            } catch (Exception E) {}
            try {
                S1.add((CharSequence)Null(), R1);
                assert false;
            } catch (Exception E) {}

            try {
                S1.add(S1, (CharSequence[])Null());
                assert false;
            } catch (Exception E) {}
            try {
                S1.add(S1, (CharSequence)Null());
                assert false;
            } catch (Exception E) {}

            // Integer range
            try {
                S1.add(-1, R1);
                assert false;
            } catch (Exception E) {}
            try {
                S1.add(2, R1);
                assert false;
            } catch (Exception E) {}

            try {
                S1.add(-1, R1, R1);
                assert false;
            } catch (Exception E) {}
            try {
                S1.add(2, R1, R1);
                assert false;
            } catch (Exception E) {}

            Set<Charact> L1 = Set.of(C1);
            List<Script> L2 = List.of(S1);

            // Nulls and bad elements
            try {
                S1.add((Set)Null());
                assert false;
            } catch (Exception E) {}
            try {
                S1.add((Collection)Collections.singletonList((Charact)null));
                assert false;
            } catch (Exception E) {}
            try {
                S1.add(-1, L1);
                assert false;
            } catch (Exception E) {}
            try {
                S1.add(2, L1);
                assert false;
            } catch (Exception E) {}

            try {
                S1.add((List<Charact>)Null());
                assert false;
            } catch (Exception E) {}
            try {
                S1.add(Collections.singletonList((Script)null));
                assert false;
            } catch (Exception E) {}
            try {
                S1.add(-1, L2);
                assert false;
            } catch (Exception E) {}
            try {
                S1.add(2, L2);
                assert false;
            } catch (Exception E) {}
        }

/*
 * Runs assert-based checks on Script, Charact and Texture. Each static method in the nested
 * TestScript builds its own fixed values and needs no shared state or call order. It then checks
 * results with assert statements whose conditions are chained with &&, and checks bad input with
 * try blocks that expect an exception. Conditions inside assert statements are evaluated only when
 * the JVM runs with assertions enabled. The try blocks still make their calls either way.
 */
/**
 * The {@link Unitest} {@code class}es allow testing of all
 * {@code class}es of the {@code jalledor} library.
 *
 *
 */
    /** 
     * Manually encapsulated {@link Unitest} {@code class} to test the
     * methods of the {@link Script} {@code class}.
     *
     */
    
	
	/** 
	 * Tests correctness of the <em>contructions</em> of
	 * {@link Script}s using substitutions.
	 */
	
	static void Constructions_sub() {
	    
	    Charact
		C0 = Charact.NUL,
		C1 = Charact.A,
		C2 = Charact.B,
		C4 = Charact.D;
	    
	    // The number in each name is the extent. S10 is S6 followed by S4, which is why removing
	    // S4 from S10 is expected to leave S6.
	    Script
		S0  = Script.NIX,
		S1  = new Script(65),
		S2  = new Script("DD"),
		S4  = new Script("DDDD"),
		S6  = new Script("ABBCCC"),
		S10 = new Script("ABBCCCDDDD");
	    
	    /* zZ */
	    
	    assert S0.sub(0, 0).isEmpty()
		&& S2.sub(0, 2).isEmpty()
		&& S2.sub(2, 0).equals(S2)
		&& S4.sub(4, 1, Texture.empty()).isEmpty();
	    
	    // sub(i, n, fallback) removes n elements starting at i: removing 3 from index 0 of
	    // "ABBCCC" must equal extro(3), and removing 3 from index 3 must equal intro(3). When the
	    // range runs past the end, the fallback comes back instead: index 0 plus 11 exceeds extent
	    // 10, so the result is S10 itself.
	    assert S6.sub(0, 3, null).equals(S6.extro(3))
		&& S6.sub(3, 3, null).equals(S6.intro(3))
		&& S10.sub(10, 1, S0).isEmpty()
		&& S10.sub(0, 11, S10).equals(S10);
	    
	    /* zC, zS */
	    
	    assert S0.sub(C0, S0) == S0
		&& S1.sub(C0, S0) == S0
		&& S1.sub(C1).isEmpty()
		&& S2.sub(C1) == null;
	    
	    // Removing one Charact drops a single occurrence: "ABBCCCDDDD" without one D must equal
	    // its first 9 elements. When nothing matches, the given fallback is returned by identity,
	    // as S10 is here after the empty result holds no A.
	    assert S1.sub(C1).sub(C1, S10) == S10
		&& S2.sub(C4).sub(C4).isEmpty()
		&& S6.sub(S1, S1).sub(C1).isEmpty()
		&& S10.sub(C4).equals(S10.part(0,9));
	    
	    // sub(i, C) removes C only if it sits at index i. An index equal to the extent is accepted
	    // and yields the fallback. S2 has D, not A, at index 1, so it also yields its fallback.
	    assert S0.sub(0, C0) == null
		&& S1.sub(0, C1).isEmpty()
		&& S1.sub(1, C1, S1) == S1
		&& S2.sub(1, C1, S2) == S2;
	    
	    // Trace: "DDDD" minus the D at 2 gives "DDD", and minus the D at 1 gives "DD". "ABBCCC"
	    // minus the A at 0 must equal S10's elements 1 to 5, that is "BBCCC".
	    assert S2.sub(1, C4).sub(0, C4).isEmpty()
		&& S4.sub(2, C4).sub(1, C4).equals(S2)
		&& S6.sub(0, C1).sub(0, C2).sub(0, C2).equals(S6.part(3))
		&& S6.sub(0, C1).equals(S10.part(1,6));
	    
	    /* zs, zz */
	    
	    assert S0.sub(S1) == null
		&& S1.sub(S0, null).equals(S1)
		&& S2.sub(S1, S2) == S2
		&& S2.sub(S2, null).isEmpty();
	    
	    assert S4.sub(S2).equals(S2)
		&& S4.sub(S2).sub(S2).isEmpty()
		&& S10.sub(S4).equals(S6)
		&& S10.sub(S4).sub(S6).isEmpty();
	    
	    // sub(i, X, fallback) removes the sequence X found at index i. At index 1 of one-element
	    // S1 nothing can match, so the null fallback comes back.
	    assert S0.sub(0, S0, null).isEmpty()
		&& S1.sub(0, S1, null).isEmpty()
		&& S1.sub(1, S1, null) == null
		&& S2.sub(1, S2.part(1), null).equals(S2.part(0,1));
	    
	    // Trace: "ABBCCC" minus "BB" at 1 gives "ACCC", and minus "CCC" at 1 gives "A", which
	    // equals S1. In S10, removing "DD" at 6 twice leaves "ABBCCC".
	    assert S4.sub(2, S2).sub(0, S2).isEmpty()
		&& S6.sub(1, S6.part(1, 3)).sub(1, S6.part(3, 6)).equals(S1)
		&& S10.sub(0, S6).equals(S4)
		&& S10.sub(6, S2).sub(6, S2).equals(S6);
	    
	    /* zT, zS */
	    
	    Texture<Charact>
		T = new Texture<>(S2),
		TT = new Texture<>(S6);
	    
	    // With a Texture operand, results are compared against Textures. Removing T ("DD") from
	    // "DDDD" must equal T, and removing S4's Texture at index 6 from S10 must equal TT.
	    assert S0.sub(Texture.empty()).equals(Texture.empty())
		&& S4.sub(T).equals(T)
		&& S4.sub(2, T).equals(T)
		&& S10.sub(6, S4.toTexture()).equals(TT);
	    
	    // Fallbacks of Texture type must also be returned by identity when the removal finds no
	    // match.
	    assert S2.sub(C1, TT) == TT
		&& S2.sub(0, C2, TT) == TT
		&& S4.sub(S1, TT) == TT
		&& S4.sub(0, S1, TT) == TT;
	    
	    /* illegal ones */
	    
	    try { S0.sub(1,0); assert false; } catch (Exception E) {}
	    // assert false throws AssertionError, an Error rather than an Exception, so the catch
	    // block does not swallow it. A call that returns normally therefore fails the check, but
	    // only when assertions are enabled.
	    try { S1.sub(-1,0); assert false; } catch (Exception E) {}
	    try { S1.sub(-1, C1); assert false; } catch (Exception E) {}
	    // Index extent + 1 must throw, while index equal to the extent returns the fallback.
	    try { S1.sub(S1.extent()+1, C1); assert false; } catch (Exception E) {}
	    
	    // The cast picks which sub overload receives the Null() value.
	    try { S1.sub((Script)Null(), null); assert false; } catch (Exception E) {}
	    try { S1.sub(0, (Script)Null(), null); assert false; } catch (Exception E) {}
	    
	    // The same index bounds are required when removing a Script at an index.
	    try { S1.sub(-1, S1); assert false; } catch (Exception E) {}
	    try { S1.sub(S1.extent()+1, S1); assert false; } catch (Exception E) {}
	}
	
	
	/** 
	 * Tests correctness of the <em>contructions</em> of
	 * {@link Script}s by a simple {@link Script#join} 
	 * {@code static} method.
	 */
	
	static void Constructions_join() {
	    
	    // C serves as the separator in every join below. S is the one-element Script of C, so
	    // joining with S is expected to match joining with C.
	    Charact C = new Charact(95);
	    
	    // S1 holds three surrogate pairs, so it has three code points but six chars.
	    Script
		S0 = Script.NIX,
		S1 = new Script("\uD800\uDF00\uD834\uDD1E\uD83D\uDE00"),
		S2 = new Script("123"),
		S = new Script(C);
	    
	    // R1 shows that an empty part still gets a separator, so the result starts with C. R2 is
	    // four copies of "123" with three separators between them.
	    String
		R1 = "" + C + S1 + C + S2,
		R2 = ("" + S2 + C).repeat(3) + S2;
	    
	    Texture<Charact>
		 T1 = S1.toTexture(),
		 T2 = S2.toTexture(),
		 T  = S.toTexture();
	    
	    /* single ones */
	    
	    assert Script.join(C).isEmpty()
		&& Script.join(C, S0).isEmpty()
		&& Script.join(C, S1).equals(S1)
		&& Script.join(C, new Script[] {S1, S1}).equals(S1.add(S, S1));
	    
	    // Two empty parts yield just the separator S: a separator goes between every adjacent
	    // pair, whether or not the parts are empty.
	    assert Script.join(C, new Script[] {S0, S0}).equals(S)
		&& Script.join(C, new Script[] {S1, S2}).$().equals("" + S1 + C + S2)
		&& Script.join(C, S0, S1, S2).$().equals(R1)
		&& Script.join(C, S2, S2, S2, S2).$().equals(R2);
	    
	    // A single part comes back equal to itself, with no separator. Joining with no parts at
	    // all gives an empty result.
	    assert Script.join(S0).isEmpty()
		&& Script.join(S0, S1).equals(S1)
		&& Script.join(S).isEmpty()
		&& Script.join(S, S1).equals(S1);
	    
	    assert Script.join(S0, new Script[] {S1, S2}).equals(S1.add(S2))
		&& Script.join(S0, S2, S1, S2).equals(S2.add(S1, S2))
		&& Script.join(S, new Script[] {S1, S2}).equals(S1.add(S, S2))
		&& Script.join(S, S2, S1, S2).equals(S2.add(S, S1, S, S2));
	    
	    /* list one */
	    
	    assert Script.join(C).isEmpty()
		&& Script.join(C, List.of(S0)).isEmpty()
		&& Script.join(C, List.of(S1)).equals(S1)
		&& Script.join(C, List.of(S1, S1)).equals(S1.add(S, S1));
	    
	    // The List overloads must give exactly the same results as the array and varargs forms.
	    assert Script.join(C, List.of(S0, S0)).equals(S)
		&& Script.join(C, List.of(S1, S2)).$().equals("" + S1 + C + S2)
		&& Script.join(C, List.of(S0, S1, S2)).$().equals(R1)
		&& Script.join(C, List.of(S2, S2, S2, S2)).$().equals(R2);
	    
	    assert Script.join(S0, List.of()).isEmpty()
		&& Script.join(S0, List.of(S1)).equals(S1)
		&& Script.join(S, List.of()).isEmpty()
		&& Script.join(S, List.of(S1)).equals(S1);
	    
	    assert Script.join(S0, List.of(S1, S2)).equals(S1.add(S2))
		&& Script.join(S0, List.of(S2, S1, S2)).equals(S2.add(S1, S2))
		&& Script.join(S, List.of(S1, S2)).equals(S1.add(S, S2))
		&& Script.join(S, List.of(S2, S1, S2)).equals(S2.add(S, S1, S, S2));
	    
	    /* List<Texture<?>> one */
	    
	    assert Script.join((Object)C, (Collection)List.of(T1, T2)).equals(T1.add(S, T2))
		&& Script.join(T, List.of(T1, T2)).equals(T1.add(T, T2));
	    
	    /* illegal ones */
	    
	    try { Script.join((Script)Null(), List.of(S1)); assert false; } catch (Exception e) {}
	    // A null collection and a collection holding a null element must both throw.
	    try { Script.join(S, (List<Script>)Null()); assert false; } catch (Exception e) {}
	    try { Script.join(S, Collections.singleton(null)); assert false; } catch (Exception e) {}
	    
	    try { Script.join((Script)Null(), S1); assert false; } catch (Exception e) {}
	    try { Script.join(S, (Script[])Null()); assert false; } catch (Exception e) {}
	    try { Script.join(S, new Script[] {null}); assert false; } catch (Exception e) {}
	    
	    try { Script.join((Charact)Null(), List.of(S1)); assert false; } catch (Exception e) {}
	    try { Script.join(C, (List<Script>)Null()); assert false; } catch (Exception e) {}
	    try { Script.join(C, Collections.singleton(null)); assert false; } catch (Exception e) {}
	    
	    try { Script.join((Charact)Null(), S1); assert false; } catch (Exception e) {}
	    try { Script.join(C, (Script[])Null()); assert false; } catch (Exception e) {}
	    try { Script.join(C, new Script[] {null}); assert false; } catch (Exception e) {}
	    
	    // join(sep, X, n) repeats X n times with sep between the copies. A count of 0 is always
	    // empty.
	    assert Script.join(C, S0, 0).isEmpty()
		&& Script.join(C, S1, 0).isEmpty()
		&& Script.join(C, S2, 0).isEmpty()
		&& Script.join(C, S, 0).isEmpty();
	    
	    // Trace: three copies of one-element S plus two separators equal to C make five elements,
	    // the same as S.mul(5).
	    assert Script.join(C, S0, 1).isEmpty()
		&& Script.join(C, S1, 1).equals(S1)
		&& Script.join(C, S2, 2).equals(S2.add(C).add(S2))
		&& Script.join(C, S, 3).equals(S.mul(5));
	    
	    // An empty part joined with an empty separator stays empty for any count.
	    assert Script.join(S0, S, 0).isEmpty()
		&& Script.join(S, S0, 1).isEmpty()
		&& Script.join(S0, S0, 2).isEmpty()
		&& Script.join(S, S, 3).equals(S.mul(5));
	    
	    assert Script.join(S, S1, 1).equals(S1)
		&& Script.join(S, S2, 1).equals(S2)
		&& Script.join(S, S1, 2).equals(S1.add(S).add(S1))
		&& Script.join(S, S2, 2).equals(S2.add(S).add(S2));
	    
	    // Texture parts give a Texture-typed join.
	    assert Script.join(C, T1, 2).equals(T1.add(S, T1))
		&& Script.join(T, T1, 2).equals(T1.add(T, T1));
	    
	    try { Script.join((Charact)Null(), S1, 1); assert false; } catch (Exception e) {}
	    try { Script.join(C, (Script)Null(), 1); assert false; } catch (Exception e) {}
	    // A negative count must throw.
	    try { Script.join(C, S1, -1); assert false; } catch (Exception e) {}
	    
	    try { Script.join((Script)Null(), S1, 1); assert false; } catch (Exception e) {}
	    try { Script.join(S, (Script)Null(), 1); assert false; } catch (Exception e) {}
	    try { Script.join(S, S1, -1); assert false; } catch (Exception e) {}
	}
	
	
	/** 
	 * Tests correctness of the <em>contructions</em> of
	 * {@link Script}s by a simple {@link Script#mul} 
	 * {@code static} method.
	 */
	
	static void Constructions_mul() {
	    
	    // C2 lies above U+FFFF, so each copy takes two chars: mul(C2, 2) gives four chars.
	    Charact
		C1 = Charact.A,
		C2 = new Charact(0x10300);
	    
	    // R2 is a StringBuilder, so results are checked with contentEquals; equals would compare
	    // against a different class.
	    CharSequence
		R1 = "\uD800\uDF00\u1E9E\uD83D\uDE00",
		R2 = new StringBuilder("" + R1 + R1);
	    
	    Script
		S0 = Script.NIX,
		S1 = new Script(R1);
	    
	    // mul(C, n) repeats C n times, and n = 0 gives an empty result.
	    assert Script.mul(C1, 0).isEmpty()
		&& Script.mul(C2, 0).isEmpty()
		&& Script.mul(C1, 3).$().equals("AAA")
		&& Script.mul(C2, 2).$().equals("\uD800\uDF00\uD800\uDF00");
	    
	    assert Script.mul(S0, 1).isEmpty()
		&& Script.mul(S1, 0).isEmpty()
		&& Script.mul(S1, 1).$().contentEquals(R1)
		&& Script.mul(S1, 2).$().contentEquals(R2);
	    
	    try { Script.mul((Charact)Null(), 1); assert false; } catch (Exception E) {}
	    try { Script.mul(C1, -1); assert false; } catch (Exception E) {}
	    
	    try { Script.mul((Script)Null(), 1); assert false; } catch (Exception E) {}
	    try { Script.mul(S1, -1); assert false; } catch (Exception E) {}
	    
	    // The instance form is expected to match String.repeat on R1.
	    assert S0.mul(10).isEmpty()
		&& S1.mul(0).isEmpty()
		&& S1.mul(3).$().equals(R1.toString().repeat(3))
		&& new Script("bla").mul(2).$().equals("blabla");
	    
	    try { S1.mul(-1); assert false; } catch (Exception E) {}
	}
	
	
	/** 
	 * Tests correctness of {@link Script#div} methods.
	 */
	
	static void Constructions_div() {
	    
	    // S2, S4 and S8 come from doubling "A" with mul(2), so each extent equals its suffix.
	    Script
		S0 = Script.NIX,
		S1 = new Script(65),
		S2 = S1.mul(2),
		S4 = S2.mul(2),
		S8 = S4.mul(2),
		S3 = new Script("ABC"),
		S = new Script(),
		SZ = (Script)Null();
	    
	    // div(X) counts how many copies of X make up the receiver. Eight A's are four copies of
	    // "AA".
	    assert S0.div(S1) == 0
		&& S1.div(S1) == 1
		&& S2.div(S1) == 2
		&& S4.div(S1) == 4;
	    
	    assert S4.div(S2) == 2
		&& S8.div(S1) == 8
		&& S8.div(S2) == 4
		&& S8.div(S4) == 2;
	    
	    // When the receiver is not an exact repeat of X, the fallback -1 comes back: 1 is not a
	    // multiple of 2, and "ABC" is not a repeat of "A".
	    assert S1.div(S2, -1) == -1
		&& S1.div(S3, -1) == -1
		&& S3.div(S1, -1) == -1
		&& S3.div(S2, -1) == -1;
	    
	    assert S2.div(S1) == 2
		&& S1.div(S2, -1) == -1;
	    
	    try { S1.div(SZ); assert false; } catch (Exception E) {}
	    // An empty divisor must throw.
	    try { S1.div(S0); assert false; } catch (Exception E) {}
	    
	    // div(n) returns one of n equal parts, or null or the fallback by identity when the extent
	    // is not divisible by n: 2 and 8 are not divisible by 3.
	    assert S1.div(2) == null
		&& S2.div(3, S) == S
		&& S4.div(3) == null
		&& S8.div(3, SZ) == SZ;
	    
	    // Trace: eight A's in 4 parts gives "AA". An empty Script splits into empty parts for any
	    // count.
	    assert S0.div(1).isEmpty()
		&& S0.div(4).isEmpty()
		&& S1.div(1).equals(S1)
		&& S2.div(2, null).equals(S1);
	    
	    assert S2.div(1).equals(S2)
		&& S4.div(1).equals(S4)
		&& S4.div(2, null).equals(S2)
		&& S4.div(4).equals(S1);
	    
	    assert S8.div(1).equals(S8)
		&& S8.div(2, null).equals(S4)
		&& S8.div(4).equals(S2)
		&& S8.div(8).equals(S1);
	    
	    // "ABC" has extent 3, which is not divisible by 2, so the Texture fallback comes back.
	    assert S2.div(2).equals(S1)
		&& S3.div(2, Texture.empty()).equals(Texture.empty());
	    
	    try { S1.div(-1); assert false; } catch (Exception E) {}
	}
	
	
	/** 
	 * Tests correctness of {@link Script#make} {@code static} methods.
	 */
	
	static void Constructions_make() {
	    
	    // The successor and predecessor functions used as step functions for make.
	    UnaryOperator<Charact> F1 = C -> new Charact(C.toCode()+1);
	    UnaryOperator<Charact> F2 = C -> new Charact(C.toCode()-1);
	    
	    // make(n, supplier) fills n elements from the supplier, so n = 0 is empty.
	    Script
		S0 = Script.make(0, () -> Charact.A),
		S1 = Script.make(1, () -> Charact.A);
	    
	    // make(seed, keep, step) emits elements while keep holds. Seed B already fails "≤ A", so
	    // S2 is empty. Seed A gives "A" and then stops at B. S4 runs A through E, and S5 runs E
	    // down to A.
	    Script
		S2 = Script.make(Charact.B, C -> C.compareTo(Charact.A) <= 0, F1),
		S3 = Script.make(Charact.A, C -> C.compareTo(Charact.A) <= 0, F1),
		S4 = Script.make(Charact.A, C -> C.compareTo(Charact.E) <= 0, F1),
		S5 = Script.make(Charact.E, C -> C.compareTo(Charact.A) >= 0, F2);
	    
	    // Trace: false passes nonNull and maps to Charact(70). The step gives true, which maps to
	    // Charact(84). The next step gives null, which stops generation, so two elements result
	    // and the test asserts "FT".
	    Script
		S8 = Script.make(false, Objects::nonNull,
		  B -> B != null  ? !B ? true : null : null,
		  B -> B ? new Charact(84) : new Charact(70));
	    
	    assert S0.isEmpty()
		&& S1.$().equals("A")
		&& S2.isEmpty()
		&& S3.$().equals("A")
		&& S4.$().equals("ABCDE")
		&& S5.$().equals("EDCBA")
		&& S8.$().equals("FT");
	    
	    // A negative count, a supplier that returns null, and a null supplier must all throw.
	    try { Script.make(-1, () -> Charact.A); assert false; } catch (Exception E) {}
	    try { Script.make(1, () -> null); assert false; } catch (Exception E) {}
	    try { Script.make(1, (Supplier<Charact>)Null()); assert false; } catch (Exception E) {}
	    
	    // Each null argument of the four-argument make, and a mapper that returns null, must
	    // throw.
	    try { Script.make((Integer)Null(), X -> true, X -> X+1, X -> Charact.A); assert false; } catch (Exception E) {}
	    try { Script.make(0, (Predicate<Integer>)Null(), X -> X+1, X -> Charact.A); assert false; } catch (Exception E) {}
	    try { Script.make(0, X -> true, (UnaryOperator<Integer>)Null(), X -> Charact.A); assert false; } catch (Exception E) {}
	    try { Script.make(0, X -> true, X -> X+1, (Function<Integer, Charact>)Null()); assert false; } catch (Exception E) {}
	    try { Script.make(0, X -> true, X -> X+1, X -> null); assert false; } catch (Exception E) {}
	}
	
	
	/** 
	 * Tests correctness of {@link Script#hashCode}, {@link Script#equals},
	 * {@link Script#equalsCaseless}, {@link Script#compareTo} and
	 * {@link Script#compareToCaseless} implementations.
	 */
	
	static void Implementations_hashCode$equals$compareTo$Caseless() {
	    
	    // S2 and S3 are rebuilt from S1's text, so they are equal but separate objects. The
	    // asserts below require S5.toLower() to hash like S6, while S5 and S6 themselves differ.
	    Script
		S0 = Script.NIX,
		S1 = new Script("ABC"),
		S2 = new Script(S1.$()),
		S3 = new Script(S2.$()),
		S4 = new Script("\u00C4\uFB01\u00B2\u00BC\u1E9B"),
		S5 = new Script("𐐀𝄞"),
		S6 = new Script("𐐨𝄞"),
		S7 = new Script("abc");
	    
	    // S is assigned inside the first assert expression and read only there.
	    Script S;
	    
	    /* hash codes and #equals */
	    
	    assert S0.hashCode() == (S = new Script()).hashCode()
		&& S1.hashCode() == S2.hashCode()
		&& S1.hashCode() == S3.hashCode()
		&& S2.hashCode() == S3.hashCode()
		&& S1.hashCode() != S4.hashCode()
		&& S1.hashCode() != S7.hashCode()
		&& S4.hashCode() != S5.hashCode()
		&& S5.hashCode() != S6.hashCode()
		&& S1.equals(S2) && S1.equals(S3)
		&& S2.equals(S3) && S0.equals(S)
		&& !S1.equals(S4) && !S1.equals(S7)
		&& !S4.equals(S5) && !S5.equals(S6);
	    
	    // Every Script's hashCode is asserted equal to its Cord's hashCode.
	    assert S0.hashCode() == S0.Cord.hashCode() && S1.hashCode() == S1.Cord.hashCode()
		&& S2.hashCode() == S2.Cord.hashCode() && S4.hashCode() == S4.Cord.hashCode()
		&& S5.hashCode() == S5.Cord.hashCode() && S6.hashCode() == S6.Cord.hashCode()
		&& S7.hashCode() == S7.Cord.hashCode() && S5.toLower().hashCode() == S6.hashCode();
	    
	    /* caseless #equals */
	    
	    assert S1.equals(S1) && S1.equalsCaseless(S1);
	    assert S1.equals(S7) == S7.equals(S1) && S1.equalsCaseless(S7) == S7.equalsCaseless(S1);
	    // Checks that equality is transitive and that caseless equality links "ABC" and "abc".
	    assert S1.equals(S2) && S2.equals(S3) && S1.equals(S3) && S1.equalsCaseless(S2) && S2.equalsCaseless(S7) && S1.equalsCaseless(S7);
	    
	    assert !S1.equals(null) && !S1.equalsCaseless(null);
	    // A String, a List, or a Texture with the same content must never equal a Script.
	    assert !S1.equals(S4) && !S1.equals(S1.$())
		&& !S1.equals(List.of('A', 'B', 'C'))
		&& !S1.equals(new Texture<>(S1.toArray()))
		&& !S1.equalsCaseless(S4);
	    
	    // S1, S2 and S3 are equal, so the set of six keeps four members.
	    Set<Script> Zet = new HashSet<>(Arrays.asList(S1, S2, S3, S4, S5, S6));
	    assert Zet.size() == 4;
	    assert S1.$().equals("ABC") && S5.$().equals("𐐀𝄞");
	    
	    /* compare to */
	    
	    assert S1.compareTo(S1) == 0 && S1.compareToCaseless(S1) == 0;
	    
	    // Swapping the operands must negate the comparison, even when the boolean arguments
	    // differ.
	    assert S1.compareTo(S7, false) == -S7.compareTo(S1, true)
		&& S1.compareToCaseless(S7, false) == S7.compareToCaseless(S1, true);
	    
	    assert S1.compareTo(S4) < 0 && S4.compareTo(S5) < 0
		&& S1.compareTo(S5, false) < 0
		&& S7.compareToCaseless(S4) < 0 && S4.compareToCaseless(S5) < 0
		&& S7.compareToCaseless(S5, false) < 0;
	    
	    assert S1.compareTo(S2, true) == 0
		&& S1.compareTo(S4) == S2.compareTo(S4)
		&& S5.compareToCaseless(S6, true) == 0
		&& S5.compareToCaseless(S4) == S6.compareToCaseless(S4);
	    
	    // Any Script must compare greater than null.
	    assert S1.compareTo(null) > 0 && S1.compareToCaseless(null) > 0;
	    
	    // A compareTo result of zero must agree with equals, for both values of the flag.
	    assert S1.compareTo(S2, false) == 0 == S1.equals(S2)
		&& S2.compareTo(S1, true) == 0 == S2.equals(S1)
		&& S5.compareTo(S6, false) != 0 == !S5.equals(S6)
		&& S6.compareTo(S5, true) != 0 == !S6.equals(S5)
		&& S5.compareToCaseless(S6, false) == 0 == S5.equalsCaseless(S6)
		&& S6.compareToCaseless(S5, true) == 0 == S6.equalsCaseless(S5)
		&& S1.compareTo(S4, false) != 0 == !S1.equals(S4)
		&& S4.compareTo(S1, true) != 0 == !S4.equals(S1);
	    
	    // sort(null) uses natural ordering, which must match the explicit comparator. List
	    // equality compares elements with equals, so the relative order of S1 to S3 does not
	    // matter.
	    List<Script> L1 = Arrays.asList(S6, S5, S4, S3, S2, S1);
	    List<Script> L2 = new ArrayList<>(L1);
	    
	    L1.sort(Script::compareTo);
	    L2.sort(null);
	    
	    assert L1.equals(Arrays.asList(S1, S2, S3, S4, S5, S6))
		&& L2.equals(L1);
	    
	    assert S1.equals(S1) && S1.equals(S1) && S1.equals(S1);
	    assert S5.equalsCaseless(S6) && S5.compareToCaseless(S6) == 0;
	}
	
	
	/** 
	 * Tests correctness of {@link Script#length},
	 * {@link Script#charAt} and {@link Script#subSequence}
	 * implementations.
	 */
	
	static void Implementations_length$charAt$subSequence() {
	    
	    // S1 has two surrogate pairs around one BMP char: 5 chars, but extent 3.
	    Script
		S0 = Script.NIX,
		S1 = new Script("\uD800\uDF00ß\uD834\uDD1E");
	    
	    assert S0.isEmpty() == S0.isEmpty()
		&& S1.isEmpty() == S1.isEmpty();
	    
	    assert S0.isEmpty()
		&& S0.extent() == 0
		&& S1.length() == 5
		&& S1.extent() == 3;
	    
	    // charAt indexes UTF-16 chars, so it returns the halves of a surrogate pair separately.
	    assert S1.charAt(0) == '\uD800' && S1.charAt(1) == '\uDF00'
		&& S1.charAt(3) == '\uD834' && S1.charAt(4) == '\uDD1E'
		&& S1.charAt(2) == 'ß';
	    
	    // subSequence also counts chars and may split a pair, as in the range (0, 1).
	    assert S1.subSequence(0, 1).equals("\uD800")
		&& S1.subSequence(0, 2).equals("\uD800\uDF00")
		&& S1.subSequence(2, 3).equals("ß")
		&& S1.subSequence(2, 5).equals("ß\uD834\uDD1E");
	    
	    // chars() yields the five UTF-16 units, while codePoints() yields three values.
	    boolean
		B1 = Arrays.equals(S1.chars().toArray(), new int[] {0xD800, 0xDF00, 0x00DF, 0xD834, 0xDD1E})
		&& Arrays.equals(S0.chars().toArray(), new int[] {}),
		
		B2 = Arrays.equals(S1.codePoints().toArray(), new int[] {0x10300, 0xDF, 0x1D11E})
		&& Arrays.equals(S0.codePoints().toArray(), new int[] {});
	    
	    assert B1 && B2;
	    
	    try { S0.charAt(0); assert false; } catch (Exception E) {}
	    try { S1.charAt(-1); assert false; } catch (Exception E) {}
	    
	    try { S0.subSequence(0, 1); assert false; } catch (Exception E) {}
	    try { S1.subSequence(-1, 0); assert false; } catch (Exception E) {}
	    // An end before the start must throw.
	    try { S1.subSequence(1, 0); assert false; } catch (Exception E) {}
	}
// TestScript

/*
 * Exercises Script through assertion checks grouped as static methods of a nested holder class,
 * covering iteration, equality and ordering, set and multiset similarity, edit-based similarity
 * and raw distances. Each method builds fixed inputs and asserts exact results, so it needs Java
 * assertions enabled; with them off, no check can fail. Each expected-failure block calls inside a
 * try that catches Exception and then asserts false. A call that returns normally therefore raises
 * an AssertionError, which is an Error and escapes the catch. The methods share no mutable state
 * and can run alone or in any order.
 */
/**
 * Functional unit tests for some of the 'jalledor' classes.
 */
  /**
   * Test class of Script.
   */
    /**
     * Walks a four-element Script built from code points, first with the for-each loop and then
     * with iterator(int) from index 2, checking that each Charact yields the original code point
     * in order and that remove is refused.
     */
    static void Implementations_iterator() {
      List<Integer> L1 = List.of(66304,49,119070,50);
      Script S1 = new Script(L1);
      int X = 0;
      int N1 = 0;
      int N2 = 0;
      for(Charact Ch : S1) {
        // Two of the four code points exceed 0xFFFF and two are digits, so N1 and N2 must each end
        // at 2; X reaching exactly 4 shows each supplementary code point stays one element rather
        // than two surrogate halves.
        N1 += Character.isBmpCodePoint(Ch.toCode())? 0: 1;
        N2 += Character.isDigit(Ch.toCode())? 1: 0;
        assert(Ch.toCode() == L1.get(X).intValue());
        ++X;
      }
      assert(X == 4 && N1 == 2 && N2 == 2);
      int Y = 2;
      int M1 = 0;
      int M2 = 0;
      // iterator(2) must start at index 2, so only the last two code points are seen, one outside
      // the BMP and one digit, giving M1 = M2 = 1 and Y ending at 4.
      Iterator<Charact> Iter = S1.iterator(Y);
      while(Iter.hasNext()) {
        Charact Ch = Iter.next();
        M1 += Character.isBmpCodePoint(Ch.toCode())? 0: 1;
        M2 += Character.isDigit(Ch.toCode())? 1: 0;
        assert(Ch.toCode() == L1.get(Y).intValue());
        ++Y;
        // remove is tried after every next call, so the offset iterator must refuse it even when a
        // current element exists.
        try {
          Iter.remove();
          assert(false);
        } catch(Exception Err) { }
      }
      assert(Y == 4 && M1 == 1 && M2 == 1);
      // The plain iterator must also refuse remove right after next.
      Iter = S1.iterator();
      Iter.next();
      try {
        Iter.remove();
        assert(false);
      } catch(Exception Err) { }
    }

    /**
     * Checks equals and compareTo in their Equator, Comparator and boolean-flag forms, including
     * null operands, case variants inside and outside the BMP, and Script versus Texture
     * arguments.
     */
    static void Foundations_equals$compareTo() {
      Script S0 = Script.NIX;
      Script S1 = new Script("ÄÖÜ");
      Script S2 = new Script("äöü");
      Script S3 = new Script("\u1E9E\u20AC\u00A7");
      Script S4 = new Script(66304, 128512, 119070);
      Script S5 = new Script("\uD801\uDC00\uD801\uDC01\uD801\uDC02");
      Script S6 = new Script("\uD801\uDC28\uD801\uDC29\uD801\uDC2A");
      // S7 and S8 are rebuilt through $() twice; the asserts below need that round trip to keep
      // every Charact and the relation to be reflexive, symmetric and transitive.
      Script S7 = new Script(S1.$());
      Script S8 = new Script(S7.$());
      //
      Legacy.Equator<Charact> Q1 = Charact::equals;
      Comparator<Charact> P1 = Charact::compareTo;
      //
      assert(S1.equals(S1,Q1));
      assert(S1.equals(S7,Q1) == S7.equals(S1,Q1));
      assert(S1.equals(S7,Q1) && S7.equals(S8,Q1) && S1.equals(S8,Q1));
      // The static equal treats two nulls as equal and a single null as unequal, while instance
      // equals with null is false.
      assert(!S1.equals(null,Q1) && !Script.equal(S1,null,Q1) &&
        !Script.equal(null,S1,Q1) && Script.equal(null,null,Q1));
      assert(!S1.equals(S3,Q1) && !S2.equals(S4,Q1));
      //
      Script S9 = new Script("ÄöÜ".replace('Ü', 'ü'));
      Script S10 = new Script("äöÜ");
      // compareTo must give 0 against itself and be antisymmetric both with and without the
      // boolean flag.
      assert(S9.compareTo(S9,P1) == 0 && S9.compareTo(S9,P1,true) == 0);
      assert(S9.compareTo(S10,P1) == -S10.compareTo(S9,P1) &&
        S9.compareTo(S10,P1,true) == -S10.compareTo(S9,P1,true));
      // Without the flag the first differing position decides: 'Ö' sorts before 'ö' (S1 < S9) and
      // 'Ä' before 'ä' (S9 < S10). With the flag true S9 sorts above S10; these expected signs
      // match comparing from the last position, where 'ü' follows 'Ü'.
      assert(S1.compareTo(S9,P1) < 0 && S9.compareTo(S10,P1) < 0 &&
        S1.compareTo(S10,P1) < 0 && S2.compareTo(S9,P1,true) > 0 &&
        S9.compareTo(S10,P1,true) > 0 && S2.compareTo(S10,P1,true) > 0);
      assert(S1.compareTo(S7,P1) == 0 && S1.compareTo(S4,P1) == S7.compareTo(S4,P1) &&
        S1.compareTo(S7,P1,true) == 0 && S1.compareTo(S4,P1,true) == S7.compareTo(S4,P1,true));
      // A null operand sorts below any Script, and two nulls compare as 0.
      assert(S1.compareTo(null,P1) > 0 && Script.compare(S1,null,P1,true) > 0 &&
        Script.compare(null,S1,P1,true) < 0 && Script.compare(null,null,P1,false) == 0);
      // S2 starts below S3's first code point, while S4 lies above S3 at both its first and last
      // positions, so its sign holds from either end.
      assert(S2.compareTo(S3,P1) < 0 && S4.compareTo(S3,P1,true) > 0);
      // The boolean in these overloads switches case sensitivity: S1 and S2 match caseless but not
      // exactly, and so do the surrogate-pair strings S5 and S6, so case folding has to act on
      // whole code points rather than single char units.
      assert(Script.equal(S1,S2,true) && !Script.equal(S1,S2,false) &&
        Script.equal(S5,S6,true) && !Script.equal(S5,S6,false));
      assert(Script.compare(S1,S2,true,false) == 0 &&
        Script.compare(S1,S2,false,false) < 0 && Script.compare(S5,S6,true,false) == 0 &&
        Script.compare(S5,S6,false,false) < 0);
      // equalsCaseless and equals(Object) must agree with the static forms.
      assert(Script.equal(S1,S2,true) == S1.equalsCaseless(S2) &&
        Script.equal(S1,S2,false) == S1.equals(S2) &&
        Script.equal(S5,S6,true) == S1.equalsCaseless(S2) &&
        Script.equal(S5,S6,false) == S1.equals(S2));
      assert(S1.equals(S1) == S1.equals(S1,Q1) && S1.equals(S7) == S7.equals(S1,Q1) &&
        S7.equals(S8) == S8.equals(S7,Q1));
      assert(S1.equals(null) == S1.equals(null,Q1) && S0.equals(S1) == S1.equals(S0,Q1) &&
        S5.equals(S6) == S6.equals(S5,Q1));
      // The two sides must differ: comparing S1 with itself through the Equator is true, so
      // equals(Object) must reject a Texture built from S1.
      assert(S1.equals(new Texture<>(S1)) != S1.equals((Texture<Charact>)S1,Q1));
      //
      Texture<Charact> T = new Script(Charact.A);
      Texture<Charact> TT = new Script(T.Cord);
      Script S = new Script(Charact.A);
      Script SZ = new Script(S);
      assert(S.equals(SZ) && T.equals(TT) && S.equals(T) && T.equals(S));
      assert(S.equals(SZ,Q1) && T.equals(TT,Q1) &&
        S.equals(T,Q1) && T.equals(S,Q1));
      // A null Equator or Comparator must raise an Exception instead of being skipped.
      try {
        Script.equal(S1,S2,(Legacy.Equator<Charact>)Unitest.Null());
        assert(false);
      } catch(Exception Err) { } // Not assertionError
      try {
        Script.compare(S1,S2,(Comparator<Charact>)Unitest.Null(),false);
        assert(false);
      } catch(Exception Err) { } // Not assertionError
    }

    /**
     * Checks Overlap, Jaccard, SorensenDice and Cosine, where the int argument is the n-gram
     * length, 1 by default, and boolean true counts repeated n-grams as a multiset.
     */
    static void Foundations_similares1() {
      Script S0 = Script.NIX;
      Script S1 = new Script("cd");
      Script S2 = new Script("abab");
      Script S3 = new Script("ababac");
      Script S4 = new Script("dababa");
      Script S5 = new Script("abcabdabe");
      Texture<Charact> T1 = new Texture<>(S1);
      double D57 = (double)5/7, D23 = (double)2/3, D56 = (double)5/6;
      double D17 = (double)1/7;
      //
      assert(Script.similare((Script)Unitest.Null(),S1,Legacy.Similitude.Overlap,1,false) == 0
        && Script.similare(S1,(Script)Unitest.Null(),Legacy.Similitude.Cosine,1,false) == 0
        && Script.similare((Script)Unitest.Null(),(Script)Unitest.Null(),Legacy.Similitude.Jaccard,1,false) == 1
        && Script.similare(S1,S1,Legacy.Similitude.SorensenDice,1,false) == 1);
      assert(S0.similares(S0,Legacy.Similitude.Overlap) == 1
        && S0.similares(S0,Legacy.Similitude.Cosine,true) == 1
        && S1.similares(S1,Legacy.Similitude.Jaccard,2) == 1
        && S1.similares(S1,Legacy.Similitude.SorensenDice,2,true) == 1);
      assert(S0.similares((Script)Unitest.Null(),Legacy.Similitude.Overlap) == 0
        && S0.similares((Script)Unitest.Null(),Legacy.Similitude.Cosine,true) == 0
        && S1.similares((Script)Unitest.Null(),Legacy.Similitude.Jaccard,2) == 0
        && S1.similares((Script)Unitest.Null(),Legacy.Similitude.SorensenDice,2,true) == 0);
      // A Script against a Texture holding the same Characts scores 0 whatever the measure.
      assert(S1.similares(T1,Legacy.Similitude.Overlap) == 0 // In any case 0.
        && T1.similares(S1,Legacy.Similitude.Overlap) == 0
        && Script.similare(S1,T1,Legacy.Similitude.Overlap,1,false) == 0
        && Script.similare(T1,S1,Legacy.Similitude.Overlap,1,false) == 0);
      try {
        S0.similares(S1,(Legacy.Similitude)Unitest.Null());
        assert(false);
      } catch(Exception Err) { } // Not assertionError
      try {
        // An n-gram length of 0 must be rejected with an Exception.
        S0.similares(S1,Legacy.Similitude.Overlap,0);
        assert(false);
      } catch(Exception Err) { } // Not assertionError
      // "abab" has unigrams {a,b} and "ababac" {a,b,c}: Overlap 2/min(2,3) = 1, Jaccard 2/3, Dice
      // 2·2/5 = 0.8. With bigrams, "abcabdabe" has six distinct ones sharing only ab with {ab,ba}:
      // Overlap 1/2, Jaccard 1/7, Dice 2/8.
      assert(S1.similares(S2,Legacy.Similitude.Overlap) == 0
        && S2.similares(S3,Legacy.Similitude.Overlap) == 1
        && S2.similares(S4,Legacy.Similitude.Overlap,2) == 1
        && S2.similares(S5,Legacy.Similitude.Overlap,2) == 0.5);
      // Multiset case: "ababac" counts a3 b2 c1 and "dababa" d1 a3 b2, so the common count is 5 of
      // 6 each: Overlap 5/6, Jaccard 5/(12−5) = 5/7, Dice 10/12.
      assert(S3.similares(S4,Legacy.Similitude.Overlap,true) == D56
        && S3.similares(S5,Legacy.Similitude.Overlap,true) == 1
        && S4.similares(S5,Legacy.Similitude.Overlap,2,true) == 0.6
        && S1.similares(S5,Legacy.Similitude.Overlap,2,true) == 0);
      assert(S1.similares(S2,Legacy.Similitude.Jaccard) == 0
        && S2.similares(S3,Legacy.Similitude.Jaccard) == D23
        && S2.similares(S4,Legacy.Similitude.Jaccard,2) == D23
        && S2.similares(S5,Legacy.Similitude.Jaccard,2) == D17);
      // Bigram multisets: "dababa" gives da1 ab2 ba2 and "abcabdabe" ab3 plus five singles, so the
      // common count is 3 and Overlap is 3/5, Jaccard 3/10 and Dice 6/13.
      assert(S3.similares(S4,Legacy.Similitude.Jaccard,true) == D57
        && S3.similares(S5,Legacy.Similitude.Jaccard,true) == D23
        && S4.similares(S5,Legacy.Similitude.Jaccard,2,true) == 0.3
        && S1.similares(S5,Legacy.Similitude.Jaccard,2,true) == 0);
      assert(S1.similares(S2,Legacy.Similitude.SorensenDice) == 0
        && S2.similares(S3,Legacy.Similitude.SorensenDice) == 0.8
        && S2.similares(S4,Legacy.Similitude.SorensenDice,2) == 0.8
        && S2.similares(S5,Legacy.Similitude.SorensenDice,2) == 0.25);
      assert(S3.similares(S4,Legacy.Similitude.SorensenDice,true) == D56
        && S3.similares(S5,Legacy.Similitude.SorensenDice,true) == 0.8
        && S4.similares(S5,Legacy.Similitude.SorensenDice,2,true) == (double)6/13
        && S1.similares(S5,Legacy.Similitude.SorensenDice,2,true) == 0);
      // Each expected cosine is dot/(|x|·|y|). For S10 and S11 as sets, five shared letters over
      // sizes 6 and 7 give 5/(√6·√7); as counts, S10's squares sum to 12, S11's to 10 and the dot
      // product to 9. Results are compared as float, so differences below float precision do not
      // matter.
      float F1 = (float) (5/(Math.sqrt((double)6)*Math.sqrt((double)7)));
      float F2 = (float) (1/(Math.sqrt((double)3)*Math.sqrt((double)1)));
      float F3 = (float) (4/(Math.sqrt((double)4)*Math.sqrt((double)6)));
      float F4 = (float) (3/(Math.sqrt((double)5)*Math.sqrt((double)3)));
      float F5 = (float) (9/(Math.sqrt((double)12)*Math.sqrt((double)10)));
      float F6 = (float) (3/(Math.sqrt((double)38)*Math.sqrt((double)1)));
      float F7 = (float) (25/(Math.sqrt((double)42)*Math.sqrt((double)17)));
      float F8 = (float) (20/(Math.sqrt((double)59)*Math.sqrt((double)24)));
      Script S10 = new Script("ABCDEFBC");
      Script S11 = new Script("GHCDEABC");
      Script S12 = new Script("AAABBCCCCC");
      Script S13 = new Script("A");
      Script S14 = new Script("AAAAACCCEEHH");
      Script S15 = new Script("AAACCEFHJ");
      Script S16 = new Script("AAAAABCCCCDDDDE");
      Script S17 = new Script("CCDDEEEE");
      assert((float)S10.similares(S11,Legacy.Similitude.Cosine,false) == F1 &&
        (float)S12.similares(S13,Legacy.Similitude.Cosine,false) == F2 &&
        (float)S14.similares(S15,Legacy.Similitude.Cosine,false) == F3 &&
        (float)S16.similares(S17,Legacy.Similitude.Cosine,false) == F4);
      assert((float)S10.similares(S11,Legacy.Similitude.Cosine,true) == F5 &&
        (float)S12.similares(S13,Legacy.Similitude.Cosine,true) == F6 &&
        (float)S14.similares(S15,Legacy.Similitude.Cosine,true) == F7 &&
        (float)S16.similares(S17,Legacy.Similitude.Cosine,true) == F8);
    }

    /**
     * Checks the order-based similarities Levenshtein, LongCommSequ and Hamming, computed over the
     * sequence of n-grams.
     */
    static void Foundations_similares2() {
      Script S0 = Script.NIX;
      Script S1 = new Script("A");
      Script S2 = new Script("CDE");
      Script S3 = new Script("ABC");
      Script S4 = new Script("ABCDE");
      Texture<Charact> T1 = new Texture<>(S1);
      float F13 = (float)1/3, F23 = (float)2/3;
      //
      assert(Script.similare((Script)Unitest.Null(),S1,Legacy.Similitude.Levenshtein,1,false) == 0
        && Script.similare(S1,(Script)Unitest.Null(),Legacy.Similitude.LongCommSequ,1,false) == 0
        && Script.similare((Script)Unitest.Null(),(Script)Unitest.Null(),Legacy.Similitude.Levenshtein,1,false) == 1
        && Script.similare(S0,S0,Legacy.Similitude.LongCommSequ,1,false) == 1);
      assert(Script.similare((Script)Unitest.Null(),S1,Legacy.Similitude.Hamming,1,false) == 0
        && Script.similare((Script)Unitest.Null(),(Script)Unitest.Null(),Legacy.Similitude.Hamming,1,false) == 1);
      assert(S1.similares((Script)Unitest.Null(),Legacy.Similitude.Levenshtein) == 0
        && S1.similares(S1,Legacy.Similitude.Levenshtein) == 1
        && S3.similares((Script)Unitest.Null(),Legacy.Similitude.LongCommSequ,2) == 0
        && S3.similares(S3,Legacy.Similitude.LongCommSequ,2) == 1);
      assert(S1.similares((Script)Unitest.Null(),Legacy.Similitude.Hamming) == 0
        && S1.similares(S1,Legacy.Similitude.Hamming) == 1);
      assert(S1.similares(T1,Legacy.Similitude.Levenshtein) == 0 // In any case 0.
        && T1.similares(S1,Legacy.Similitude.LongCommSequ) == 0
        && Script.similare(S1,T1,Legacy.Similitude.Levenshtein,1,false) == 0
        && Texture.similare(T1,S1,Legacy.Similitude.LongCommSequ,1,false) == 0);
      assert(S1.similares(T1,Legacy.Similitude.Hamming) == 0 // In any case 0.
        && Script.similare(S1,T1,Legacy.Similitude.Hamming,1,false) == 0);
      // "A" to "ABC" takes 2 edits over the longer length 3, giving 1 − 2/3; "ABC" to "ABCDE"
      // gives 1 − 2/5 = 0.6. For LongCommSequ, "ABC" and "A" share 1, giving 2·1/4 = 0.5, and
      // "ABCDE" with "ABC" gives 2·3/8 = 0.75.
      assert(S1.similares(S2,Legacy.Similitude.Levenshtein) == 0
        && S2.similares(S1,Legacy.Similitude.LongCommSequ) == 0
        && (float)S1.similares(S3,Legacy.Similitude.Levenshtein) == F13
        && S3.similares(S1,Legacy.Similitude.LongCommSequ) == 0.5);
      assert(S2.similares(S3,Legacy.Similitude.Levenshtein) == 0
        && (float)S3.similares(S2,Legacy.Similitude.LongCommSequ) == F13
        && S3.similares(S4,Legacy.Similitude.Levenshtein) == 0.6
        && S4.similares(S3,Legacy.Similitude.LongCommSequ) == 0.75);
      // Hamming compares position by position; "CDE" and "ABC" match nowhere, giving 0.
      assert(S2.similares(S3,Legacy.Similitude.Hamming) == 0
        && S3.similares(S4.intro(3),Legacy.Similitude.Hamming) == 1);
      // A one-letter Script has no bigram, so any n above its length leaves an empty sequence that
      // scores 0 against a nonempty one.
      assert(S0.similares(S1,Legacy.Similitude.Levenshtein,1) == 0
        && S1.similares(S0,Legacy.Similitude.LongCommSequ,2) == 0
        && S1.similares(S2,Legacy.Similitude.Levenshtein,2) == 0
        && S2.similares(S1,Legacy.Similitude.LongCommSequ,3) == 0);
      // With n = 2, "ABC" gives AB BC and "ABCDE" gives AB BC CD DE: 2 edits over 4 give 0.5, and
      // LCS gives 2·2/6. With n = 3 the results are 1 − 2/3 and 2·1/4.
      assert(S3.similares(S4,Legacy.Similitude.Levenshtein,2) == 0.5
        && (float)S4.similares(S3,Legacy.Similitude.LongCommSequ,2) == F23
        && (float)S3.similares(S4,Legacy.Similitude.Levenshtein,3) == F13
        && S4.similares(S3,Legacy.Similitude.LongCommSequ,3) == 0.5);
      // Bigrams AB BC against AB BD differ in one of two positions, so Hamming gives 0.5.
      assert(S3.similares(new Script("ABD"),Legacy.Similitude.Hamming,2) == 0.5
        && S2.similares(S3,Legacy.Similitude.Hamming,2) == 0);
      try {
        S1.similares(S2,(Legacy.Similitude)Unitest.Null());
        assert(false);
      } catch(Exception Err) { } // Not assertionError
      try {
        // A negative n-gram length must be rejected.
        S1.similares(S2,Legacy.Similitude.Levenshtein,-1);
        assert(false);
      } catch(Exception Err) { } // Not assertionError
    }

    /**
     * Unlike similares, similarity throws on a null operand and gives NaN for Hamming on unequal
     * lengths. "AB" and "BCD" share only B, so Overlap is 1/2, Cosine 1/√6, Jaccard 1/4, Dice and
     * LongCommSequ 2/5, and Levenshtein 1 − 3/3.
     */
    static void Foundations_similarity() {
      Script S2 = new Script("AB");
      Script S3 = new Script("BCD");
      assert(S2.similarity(S3,Legacy.Similitude.Overlap) == (double)1/2 &&
        S2.similarity(S3,Legacy.Similitude.Cosine) == 0.40824829046386296 &&
        S2.similarity(S3,Legacy.Similitude.Jaccard) == (double)2/8 &&
        S2.similarity(S3,Legacy.Similitude.SorensenDice) == (double)4/10);
      assert(S2.similarity(S3,Legacy.Similitude.Levenshtein) == 0 &&
        S2.similarity(S3,Legacy.Similitude.LongCommSequ) == 0.4 &&
        Double.isNaN(S2.similarity(S3,Legacy.Similitude.Hamming)));
      try {
        S2.similarity((Script)Unitest.Null(),Legacy.Similitude.Levenshtein);
        assert(false);
      } catch(Exception Err) { } // Not assertionError
      try {
        S2.similarity(S3,(Legacy.Similitude)Unitest.Null());
        assert(false);
      } catch(Exception Err) { } // Not assertionError
    }

    /**
     * Raw distances: Levenshtein counts edits, LongCommSequ counts characters outside a longest
     * common subsequence in both, and Hamming counts differing positions or returns −1 when
     * lengths differ.
     */
    static void Foundations_distance() {
      Script S0 = Script.NIX;
      Script S3 = new Script("abc");
      Script S4 = new Script("xyz");
      Script S6 = new Script("axbycz");
      assert(S0.distance(S0,Legacy.Distance.Levenshtein) == 0 &&
        S4.distance(S4,Legacy.Distance.Levenshtein) == 0 &&
        S3.distance(S3,Legacy.Distance.LongCommSequ) == 0 &&
        S6.distance(S6,Legacy.Distance.LongCommSequ) == 0);
      assert(S0.distance(S3,Legacy.Distance.Levenshtein) == 3 &&
        S3.distance(S4,Legacy.Distance.Levenshtein) == 3 &&
        S3.distance(S6,Legacy.Distance.Levenshtein) == 3 &&
        S4.distance(S6,Legacy.Distance.Levenshtein) == 3);
      // "abc" and "xyz" share nothing, so the distance is 3 + 3 = 6; "abc" is a subsequence of
      // "axbycz", so it is 3 + 6 − 2·3 = 3.
      assert(S0.distance(S3,Legacy.Distance.LongCommSequ) == 3 &&
        S3.distance(S4,Legacy.Distance.LongCommSequ) == 6 &&
        S3.distance(S6,Legacy.Distance.LongCommSequ) == 3 &&
        S4.distance(S6,Legacy.Distance.LongCommSequ) == 3);
      assert(S0.distance(S0,Legacy.Distance.Hamming) == 0 &&
        S6.distance(S6,Legacy.Distance.Hamming) == 0);
      assert(S3.distance(S4,Legacy.Distance.Hamming) == 3 &&
        S4.distance(S6,Legacy.Distance.Hamming) == -1);
      Script S11 = new Script("gily");
      Script S12 = new Script("geely");
      Script S13 = new Script("honda");
      Script S14 = new Script("hyundai");
      Script S15 = new Script("kitten");
      Script S16 = new Script("sitting");
      Script S17 = new Script("levenshtein");
      Script S18 = new Script("meilenstein");
      Script S19 = new Script("saturday");
      Script S20 = new Script("sunday");
      Script S21 = new Script("gumbo");
      Script S22 = new Script("gambol");
      Script S23 = new Script("intention");
      Script S24 = new Script("execution");
      Script S25 = new Script("talk");
      Script S26 = new Script("also");
      Script S27 = new Script("grate");
      Script S28 = new Script("giraffe");
      Script S29 = new Script("frog");
      Script S30 = new Script("fog");
      Script S31 = new Script("elephant");
      Script S32 = new Script("hippo");
      assert(S11.distance(S12,Legacy.Distance.Levenshtein) == 2 &&
        S13.distance(S14,Legacy.Distance.Levenshtein) == 3 &&
        S15.distance(S16,Legacy.Distance.Levenshtein) == 3 &&
        S17.distance(S18,Legacy.Distance.Levenshtein) == 4 &&
        S19.distance(S20,Legacy.Distance.Levenshtein) == 3 &&
        S21.distance(S22,Legacy.Distance.Levenshtein) == 2 &&
        S23.distance(S24,Legacy.Distance.Levenshtein) == 5 &&
        S25.distance(S26,Legacy.Distance.Levenshtein) == 3 &&
        S27.distance(S28,Legacy.Distance.Levenshtein) == 3 &&
        S29.distance(S30,Legacy.Distance.Levenshtein) == 1 &&
        S31.distance(S32,Legacy.Distance.Levenshtein) == 7);
      // For example, "kitten" and "sitting" share "ittn", giving 6 + 7 − 8 = 5, whereas their
      // Levenshtein distance is 3.
      assert(S11.distance(S12,Legacy.Distance.LongCommSequ) == 3 &&
        S13.distance(S14,Legacy.Distance.LongCommSequ) == 4 &&
        S15.distance(S16,Legacy.Distance.LongCommSequ) == 5 &&
        S17.distance(S18,Legacy.Distance.LongCommSequ) == 6 &&
        S19.distance(S20,Legacy.Distance.LongCommSequ) == 4 &&
        S21.distance(S22,Legacy.Distance.LongCommSequ) == 3 &&
        S23.distance(S24,Legacy.Distance.LongCommSequ) == 8 &&
        S25.distance(S26,Legacy.Distance.LongCommSequ) == 4 &&
        S27.distance(S28,Legacy.Distance.LongCommSequ) == 4 &&
        S29.distance(S30,Legacy.Distance.LongCommSequ) == 1 &&
        S31.distance(S32,Legacy.Distance.LongCommSequ) == 11);
      // "intention" and "execution" have equal length and differ at five positions; "gily" and
      // "geely" differ in length, hence −1.
      assert(S11.distance(S12,Legacy.Distance.Hamming) == -1 &&
        S15.distance(S16,Legacy.Distance.Hamming) == -1 &&
        S17.distance(S18,Legacy.Distance.Hamming) == 6 &&
        S23.distance(S24,Legacy.Distance.Hamming) == 5 &&
        S25.distance(S26,Legacy.Distance.Hamming) == 4);
      // A null operand or a null Distance must raise an Exception.
      try {
        S3.distance((Script)Unitest.Null(),Legacy.Distance.Levenshtein);
        assert(false);
      } catch(Exception Err) { } // Not assertionError
      try {
        S3.distance(S3,(Legacy.Distance)Unitest.Null());
        assert(false);
      } catch(Exception Err) { } // Not assertionError
    }
// Class TestScript.

		static void Detections_retComparator() {
			Script S2 = new Script("AA");
			Script S3 = new Script("");
			Comparator<Charact> P1 = S2.retComparator();
			Comparator<Charact> P2 = S3.retComparator(true);
			assert	S2.compareTo(S3,P1) < 0 && S2.compareTo(S3,P2) > 0 &&
					S3.compareTo(S2,P1) > 0 && S3.compareTo(S2,P2) < 0;
			assert	S2.compareTo(S2,P1) == 0 && S2.compareTo(S2,P2) == 0 &&
					S3.compareTo(S3,P1) == 0 && S3.compareTo(S3,P2) == 0;
		}

		static void Detections_isBlank() {
			Script S0 = Script.NIX;
			Script S1 = new Script(Charact.HT, Charact.LF, Charact.VT, Charact.FF, Charact.CR);
			Script S2 = new Script("");
			Script S3 = new Script("");
			Script S4 = new Script("");
			Script S5 = new Script("");
			assert	S0.isBlank() && S1.isBlank() && S2.isBlank() && !S3.isBlank() && !S4.isBlank() && S5.isBlank();
			assert	S0.isBlank(true) && !S1.isBlank(true) && !S2.isBlank(true) && S3.isBlank(true) && !S4.isBlank(true) && S5.isBlank(true);
		}

		static void Detections_isConsistent() {
			Charact C1 = new Charact(65);
			Charact C2 = new Charact(64);
			Charact C4 = new Charact(66304);
			Charact C5 = new Charact(53);
			Script S0 = Script.NIX;
			Script S1 = new Script(C1);
			Script S2 = new Script("@@");
			Script S3 = Script.mul(C1, 3);
			Script S4 = Script.mul(C4, 4);
			Script S5 = new Script(C1,C2,C4);
			Script S6 = S5.mul(4);
			assert	S0.isConsistent() && S1.isConsistent() && S2.isConsistent() && S3.isConsistent() && S4.isConsistent();
			assert !new Script("").isConsistent() && !new Script("").isConsistent();

			assert	S1.isConsistent(C1) && S2.isConsistent(C2) && S3.isConsistent(C1) && S4.isConsistent(C4) && S0.isConsistent(C1) && S0.isConsistent(C4);
			assert !S1.isConsistent(C4) && !S2.isConsistent(C1) && !S3.isConsistent(C2) && !S4.isConsistent(C1) && !S5.isConsistent((Charact) null); 
			
			assert	S1.isConsistent(Set.of(C1, C2, C4, C5)) && S2.isConsistent(Set.of(C1, C2, C4)) && S3.isConsistent(Set.of(C1, C2)) && S4.isConsistent(Set.of(C4));
            assert	S0.isConsistent(Set.of()) && S0.isConsistent(List.of(C1)) && S5.isConsistent(List.of(C1, C2, C4, C5)) && S6.isConsistent(S5.toSet());
            assert !S1.isConsistent(Set.of(C2, C4, C5)) && !S2.isConsistent(Set.of(C1, C4, C5)) && !S5.isConsistent(List.of(C1, C2, C5)) && !S6.isConsistent(Collections.singletonList(null));
			
			try {
				S1.isConsistent((List<Charact>) Null());
				assert(false);
			} catch (Exception E) { }
		}

		static void Detections_isRecurrent() {
			Script S0 = Script.NIX;
			Script S1 = new Script("");
			Script S2 = new Script("AA");
			Script S3 = new Script("");
			Script S6 = S3.mul(2);
			Script S12 = S6.mul(2);
			assert	S0.isRecurrent() && !S1.isRecurrent() && S2.isRecurrent() && !S3.isRecurrent() && S6.isRecurrent() && S12.isRecurrent() && !Script.CRLF.isRecurrent();
		}

		static void Detections_isUniform() {
			Script S0 = Script.NIX;
			Script S1 = new Script(65);
			Script S3 = new Script("");
			Script S6 = new Script("blabla");
			assert	S0.isUniform() && S1.isUniform() && !S3.isUniform() && S6.isUniform();
			assert  !S0.isUniform(1) && S1.isUniform(1) && !S3.isUniform(0) && S6.isUniform(2);
		}

		static void Detections_isReverse1() {
			Script S0 = Script.NIX;
			Script S1 = new Script("");
			Script S2 = new Script("bb");
			Script S3 = new Script("");
			assert	S0.isReverse() && S1.isReverse() && S2.isReverse() && S3.isReverse();
			assert  new Script("1-1").isReverse() && new Script("").isReverse() && new Script("").isReverse();
		}

		static void Detections_isReverse2() {
			Script S0 = Script.NIX;
			Script S1 = Script.LL;
			Script S3 = new Script("");
			Script S6 = new Script("ABCDEF");
			assert	S0.isReverse(S0) && S1.isReverse(S1) && S3.isReverse(S3.reverse()) && S3.isReverse(S3.toTexture().reverse()) && S6.isReverse(S6.reverse());
			assert  !S3.isReverse(S0) && !S3.isReverse(S6) && !S0.isReverse(S3) && !S6.isReverse(S3);
			assert  S0.isReverse(S0.reverse()) && S1.isReverse(S1.reverse()) && S3.isReverse(S3.reverse()) && S6.isReverse(S6.reverse());
			try {
				S1.isReverse((Script) Null());
				assert(false);
			} catch (Exception E) { }
		}

		static void Detections_isRotated() {
			Script S0 = Script.NIX;
			Script S2 = new Script("");
			Script S3 = new Script("AAA");
			Script S4 = new Script("ABAB");
			Script S5 = S4.rotate(1);
			Script S6 = S4.rotate(2);
			Script S7 = S4.rotate(3);
			assert	S0.isRotated(S0, 0, 0) && !S2.isRotated(S0, 0, 2) && !S2.isRotated(S3, -2, 0) && !S2.isRotated(S2, 1, 1);
			assert	S3.isRotated(S3, -1, 0) && S5.isRotated(S4, -2, -1) && S7.isRotated(S5, 1, 2) && !S4.isRotated(S4.swap(2, 3), 0, 4);
			assert	S0.isRotated(S0, 0) && S3.isRotated(S3, 1) && S3.isRotated(S3, -2) && !S3.isRotated(S2, 1) && S3.isRotated(S3.toTexture(), 2) && S4.isRotated(S4.toTexture(), -2);
			assert	S4.isRotated(S4, 0) && S4.isRotated(S5, 1) && S4.isRotated(S5, -1) && !S4.isRotated(S6, -1);
			assert	S0.isRotated(S0) && S2.isRotated(S2) && S3.isRotated(S3) && S4.isRotated(S4);
			assert	S4.isRotated(S5) && S5.isRotated(S6) && S6.isRotated(S7) && S7.isRotated(S4);
			try {
				S2.isRotated((Script) Null());
				assert(false);
			} catch (Exception E) { }
			try {
				S2.isRotated((Script) Null(), 1);
				assert(false);
			} catch (Exception E) { }
			try {
				S2.isRotated((Script) Null(), 0, 1);
				assert(false);
			} catch (Exception E) { }
			try {
				S2.isRotated(S2, 1, 0);
				assert(false);
			} catch (Exception E) { }
			try {
				S2.isRotated(S2, -1, -2);
				assert(false);
			} catch (Exception E) { }
			try {
				S2.isRotated(S2, -1, 1);
				assert(false);
			} catch (Exception E) { }
			try {
				S2.isRotated(S2, 1, 3);
				assert(false);
			} catch (Exception E) { }
		}
		
		static void Detections_isSwapped() {
			assert	new Script("CENTER").isSwapped(new Script("CENTRE")) && new Script("KYOTO").isSwapped(new Script("TOKYO")) && new Script("MEAT").isSwapped(new Script("MATE")) && new Script("").isSwapped(new Script(""));
			Script S = new Script("");
			assert	S.isSwapped(S, 1, 1, 1) && S.isSwapped(S, 1, 2, 1) && S.isSwapped(S.toTexture(), 2, 2, 0) && !S.isSwapped(S, 2, 2, 2);
			assert	new Script("TOGO").isSwapped(new Script("GOTO"), 1, 3, 1, 3, 0, 0) && new Script("ROCK N ROLL").isSwapped(new Script("ROLL N ROCK"), 1, 3, 1, 3, 5, 5) && new Script("HUMPTY DUMPTY").isSwapped(new Script("DUMPTY HUMPTY"), 1, 1, 1, 1, -1, -1) && new Script("TO BE OR NOT TO DO").isSwapped(new Script("TO DO OR NOT TO BE"), 0, 4, 2, 2, -1, -1);
			Script S1 = new Script("");
			try {
				S1.isSwapped((Script) Null());
				assert(false);
            } catch (Exception E) { }
			try {
				S1.isSwapped((Script) Null(), 1, 1, 1);
				assert(false);
            } catch (Exception E) { }
			try {
				S1.isSwapped((Script) Null(), 0, 1, 0, 1, 0, 1);
				assert(false);
            } catch (Exception E) { }
			try {
				S1.isSwapped((Script) Null(), 1, 0, 0, 1, 0, 1);
				assert(false);
            } catch (Exception E) { }
			try {
				S1.isSwapped((Script) Null(), 0, 1, 1, 0, 0, 1);
				assert(false);
            } catch (Exception E) { }
			try {
				S1.isSwapped((Script) Null(), 0, 1, 0, 1, 1, 0);
				assert(false);
            } catch (Exception E) { }
        }

		static void Detections_isShuffled() {
			Script S0 = Script.NIX;
			Script S1 = new Script("");
			Script S2 = new Script("");
			Script S4 = new Script("ABBA");
			assert	S0.isShuffled(Script.NIX) && S1.isShuffled(S1.shuffle()) && S2.isShuffled(S2.rotate(1)) && S2.isShuffled(S2.reverse());
			assert	S4.isShuffled(S4.rotate(1),2) && S4.isShuffled(S4.rotate(-1),2) && S4.isShuffled(S4.reverse(),-1) && !S4.isShuffled(S4.reverse(),2);
			assert	S4.isShuffled(S4.toTexture(), 0, -2) && S4.isShuffled(S4.swap(0, 1), 1, 3) && S4.isShuffled(S4.shuffle(), -1, 4) && !S4.isShuffled(S2, 0, 4);
			try {
				S1.isShuffled((Script) Null());
				assert(false);
			} catch (Exception E) { }
			try {
				S1.isShuffled(S1, 3, 2);
				assert(false);
			} catch (Exception E) { }
		}

		static void Detections_isSorted() {
			Script S0 = Script.NIX;
			Script S1 = new Script("");
			Script S2 = new Script("");
			Script S3 = new Script("");
			Script S4 = new Script("");
			Comparator<Charact> P1 = (C1, C2) -> C2.compareTo(C1);
			Comparator<Charact> P2 = P1.reversed();
			assert	S1.isSorted() && S2.isSorted() && S3.isSorted() && S4.isSorted();
			assert	S1.isSorted(true) && !S2.isSorted(true) && !S3.isSorted(true) && !S4.isSorted(true);
			assert	new Script("97531").isSorted(true) && new Script("AAAA").isSorted(true);
			assert	S0.isSorted() && S0.isSorted(true) && S0.isSorted(P1);
			assert	new Script("97531").isSorted(P1) && new Script("").isSorted(P1) && S2.isSorted(P2) && S4.isSorted(P2);
			try {
				S1.isSorted((Comparator<Charact>) Null());
				assert(false);
			} catch (Exception E) { }
		}

		static void Detections_isNumber() {
			assert	new Script("").isNumber() && new Script("-123").isNumber() && new Script("").isNumber() && new Script("").isNumber();
			assert	new Script("123.").isNumber() && new Script(".123").isNumber() && new Script("-123.").isNumber() && new Script("+.123").isNumber();
			assert	new Script("0.1234567890123456789").isNumber() && new Script("").isNumber() && new Script("").isNumber();
			assert !Script.NIX.isNumber() && !new Script(".").isNumber() && !new Script("+").isNumber() && !new Script("").isNumber();
			assert !new Script("1_000").isNumber() && !new Script("").isNumber() && !new Script("Infinity").isNumber() && !new Script("1E+1234567890123456789").isNumber() && !new Script("").isNumber();
		}

		static void Detections_isIdentifier() {
			Script S1 = Script.NIX;
			Script S2 = new Script("_");
			Script S3 = new Script("9");
			Script S4 = new Script("");
			Script S5 = new Script("");
			Script S6 = new Script("");
			Script S7 = new Script("_$");
			assert	!S1.isIdentifier() && S2.isIdentifier() && !S3.isIdentifier() && S4.isIdentifier() && S5.isIdentifier() && S6.isIdentifier() && S7.isIdentifier();
			assert	!S1.isIdentifier(true) && !S2.isIdentifier(true) && !S3.isIdentifier(true) && S4.isIdentifier(true) && S5.isIdentifier(true) && S6.isIdentifier(true) && !S7.isIdentifier(true);
		}

		static void Detections_isUpper$isLower$isNeuter() {
			Script S0 = Script.NIX;
			Script S1 = new Script("");
			Script S2 = new Script("");
			Script S3 = new Script("");
			Script S4 = new Script("");
			Script S5 = new Script("");
			Script S6 = new Script("123");
			assert	S0.isUpper() && S1.isUpper() && !S2.isUpper() && !S3.isUpper() && !S4.isUpper() && !S5.isUpper() && !S6.isUpper();
			assert	S0.isLower() && !S1.isLower() && !S2.isLower() && S3.isLower() && !S4.isLower() && !S5.isLower() && !S6.isLower();
			assert	S0.isUpper(true) && S1.isUpper(true) && !S2.isUpper(true) && !S3.isUpper(true) && S4.isUpper(true) && S5.isUpper(true) && S6.isUpper(true);
			assert	S0.isLower(true) && !S1.isLower(true) && !S2.isLower(true) && S3.isLower(true) && !S4.isLower(true) && S5.isLower(true) && S6.isLower(true);
			assert	S0.isNeuter() && S3.isNeuter() && !S4.isNeuter() && !S6.isNeuter() && new Script("").isNeuter() && new Script("heiss").isNeuter() && !new Script("").isNeuter();
			assert	S0.isNeuter(true) && S3.isNeuter(true) && !S4.isNeuter(true) && S6.isNeuter(true) && new Script("").isNeuter(true) && !new Script("").isNeuter(true);

			Script S;
			assert   ((S = new Script(65)).isUpper() == S.at(0).isUpper())
				  && ((S = new Script(97)).isLower() == S.at(0).isLower()) && S.isNeuter() == S.at(0).isNeuter()
				  && ((S = new Script(49)).isUpper() == S.at(0).isUpper())
				  && (S.isLower() == S.at(0).isLower()) && S.isNeuter() == S.at(0).isNeuter();

			Script S11 = new Script(104); // plain latin
			Script S12 = new Script(72);
			Script S13 = new Script(9431); // circled latin
			Script S14 = new Script(9405);
			Script S15 = new Script(688); // modifier letters
			Script S16 = new Script(7476);
			Script S17 = new Script(701); // modifier letter without case
			assert	S11.isLower() && !S11.isUpper() && !S12.isLower() && S12.isUpper() && S13.isLower() && !S13.isUpper() && !S14.isLower() && S14.isUpper() && S15.isLower() && !S15.isUpper() && S16.isLower() && !S16.isUpper() && !S17.isLower() && !S17.isUpper();
		}

		static void Detections_isASCII$isLatin1() {
			Script S0 = Script.NIX;
			Script S1 = new Script("");
			Script S2 = new Script("");
			Script S9 = new Script("");
			assert	S0.isASCII() && S1.isASCII() && !S2.isASCII() && !S9.isASCII();
			assert	S0.isASCII(true) && new Script("").isASCII(true) && !S1.isASCII(true);
			assert	S0.isLatin1() && S1.isLatin1() && S2.isLatin1() && !S9.isLatin1();
			assert	S0.isLatin1(true) && S2.isLatin1(true) && !S1.isLatin1(true) && !S9.isLatin1(true);
        }

		static void Detections_isBasic$isSuppl() {
			Script S0 = Script.NIX;
			Script S1 = new Script("");
			Script S2 = new Script(new Integer[] {66304, 66305, 66306, 119070, 128512, 128768});
			assert	S1.isBasic() && !S1.isSupplementary() && !S2.isBasic() && S2.isSupplementary();
			assert	S0.isBasic() && S0.isSupplementary();
		}

		static void Detections_verify() {
			Script S0 = Script.NIX;
			Script S1 = new Script("");
			Script S2 = new Script(66304, 119070, 128512);
			Predicate<Number> P1 = N -> N.intValue() >= 65536;
			assert	S1.verifyAll(Charact::isLetter) && S1.verifyAny(Charact::isUpper);
			assert  S2.verifyAll(P1) && S2.verifyAny(Charact::isEmoji);
			assert  S0.verifyAll(Charact::isLetter) && !S0.verifyAny(Charact::isLetter);
            assert	S1.verify(Charact::isUpper, false) && S2.verify(P1, true);
            try {
                S1.verifyAll((Predicate<Charact>) Null());
                assert(false);
            } catch (Exception E) { }
            try {
                S1.verifyAny((Predicate<Charact>) Null());
                assert(false);
            } catch (Exception E) { }
            try {
                S1.verify((Predicate<Charact>) Null(), false);
                assert(false);
            } catch (Exception E) { }
        }

		static void Detections_disjoint() {
			Script S0 = Script.NIX;
			Script S1 = new Script("");
			Script S2 = new Script("");
			Script S3 = new Script("");
			Script S4 = new Script("ABEF");
			Texture<Charact> TN = new Texture<>((Charact) null);
			assert	S0.disjoint(S0) && S0.disjoint(S1) && S1.disjoint(S2) && S3.disjoint(S4) && S2.disjoint(S2.toLower()) && S2.disjoint(TN);
			assert	!S1.disjoint(S3) && !S1.disjoint(S4) && !S2.disjoint(S3) && !S2.disjoint(S4) && !S2.disjoint(S2) && !S3.disjoint(S3.toTexture());
			try {
				S1.disjoint((Script) Null());
				assert(false);
            } catch (Exception E) { }
		}

		static void Detections_includes() {
			Script S0 = Script.NIX;
			Script S1 = new Script("Hello");
			Script S2 = new Script("World");
			Script S3 = new Script(S1.$() + " " + S2.$() + "!");
			Texture<Charact> TN = new Texture<>((Charact) null);
			assert	S0.includes(S0) && S1.includes(S0) && !S0.includes(S1) && S1.includes(S1) && S3.includes(S1) && S3.includes(S2) && !S1.includes(S3) && !S2.includes(S3);
			assert	!S0.includes(TN) && !S1.includes(TN) && !S2.includes(TN) && !S3.includes(TN);
			assert	S3.includes(new Script("Word")) && S3.includes(new Script("Hell")) && S3.includes(new Script("lord")) && S3.includes(new Script("HoWler"));
			assert	!S0.includes(S0, true) && !S1.includes(S1.shuffle(), true) && !S2.includes(S2.sort(), true) && !S3.includes(S3.reverse(), true);
			assert	S1.includes(S0, true) && !S0.includes(S1, true) && !S1.includes(S2, true) && !S2.includes(S1, true);
			try {
				S1.includes((Script) Null());
				assert(false);
            } catch (Exception E) { }
		}

		static void Detections_isBounded() {
			Script S0 = Script.NIX;
			Script S1 = new Script(65);
			Script S2 = new Script("");
			Script S3 = new Script("");
			Script S4 = new Script("CDEF");
			Script S6 = new Script("ABCDEF");
			Texture<Charact> TN = new Texture<>((Charact) null);
			assert	S0.isBounded(S0) && S0.isBounded(S0, true) && S1.isBounded(S1) && S1.isBounded(S1, true) && S3.isBounded(S1) && S3.isBounded(S2, true) && S6.isBounded(S3) && S6.isBounded(S4, true);
			assert	S0.isBounded(S0, S0) && S1.isBounded(S1, S1, true) && S3.isBounded(S1, S2) && S6.isBounded(S3, S4, true) && S3.isBounded(S0, S3) && S6.isBounded(S6, S4, true) && S3.isBounded(S3, S0) && S6.isBounded(S3, S6, true);
            assert	!S0.isBounded(S1) && !S1.isBounded(S2, true) && !S3.isBounded(S2) && !S4.isBounded(S3, true) && !S1.isBounded(S1, S1) && !S3.isBounded(S2, S3, true) && !S4.isBounded(S3, S1) && !S6.isBounded(S3, S2, true);
			assert	!S0.isBounded(TN) && !S1.isBounded(TN) && !S2.isBounded(TN, TN) && !S3.isBounded(TN, TN, true);
			try {
				S1.isBounded((Script) Null());
				assert(false);
            } catch (Exception E) { }
			try {
				S1.isBounded((Script) Null(), S1);
				assert(false);
            } catch (Exception E) { }
			try {
				S1.isBounded(S1, (Script) Null());
				assert(false);
            } catch (Exception E) { }
		}

/*
 * Unit checks for Script's statistics and search methods: counting, extremes, modes, medians,
 * means, quantiles, diversity, spread, containment and index lookup. Each method builds small
 * scripts from literal strings and checks exact results with assert. The try blocks expect an
 * exception: with assertions enabled, the `assert false` after the call throws an AssertionError,
 * which `catch (Exception e)` does not catch, so a missing exception fails the check. With
 * assertions disabled, every check here does nothing.
 */
	
	/**
	 * Groups the Script checks as static methods; each one builds its own fixtures, so they share
	 * no state and can run in any order.
	 */
		
		static void Detections_count() {
			// The counts asserted on "122333" below (one, two, three) show that C1, C2 and C3 are
			// the characters 1, 2 and 3.
			Charact C1 = new Charact(1*49), C2 = new Charact(1*50), C3 = new Charact(1*51);
			Script S0 = Script.NIX, S1 = new Script("1"), S2 = new Script("22");
			Script S3 = new Script("333"), S4 = new Script("122333"), S5 = new Script("223331223331");
			String R1 = "12|23|33", R2 = "1|22|333";
			Pattern P1 = Pattern.compile(R1), P2 = Pattern.compile(R2);
			// A null Charact counts as zero occurrences instead of throwing, while a null Script,
			// String or Pattern argument is expected to throw.
			assert (S0.count(C1) == 0) && (S4.count(C1) == 1) && (S4.count(C2) == 2) && (S4.count(C3) == 3) && (S5.count((Charact)null) == 0);
			// An empty script contains itself once, and a texture whose single element is null is
			// never found, even in a non-empty script.
			assert (S0.count(S1) == 0) && (S0.count(S0) == 1) && (S4.count(S4) == 1) && (S4.count(new Texture<Charact>((Charact)null)) == 0);
			// An empty texture matches at every boundary, so a six-character script yields 6 + 1 =
			// 7.
			assert (S4.count(S1) == 1) && (S4.count(S2) == 1) && (S4.count(S3) == 1) && (S4.count(Texture.empty()) == 7);
			assert (S5.count(S1) == 2) && (S5.count(S2) == 2) && (S5.count(S3) == 2) && (S5.count(S3.toTexture()) == 2);
			// Counting with the Unitest.Null() argument cast to Script must throw, unlike the null
			// Charact case above.
			try { S4.count((Script)Unitest.Null()); assert false; } catch (Exception e) { }
			assert (S0.count(S1.$()) == 0) && (S0.count("") == 1) && (S3.count(S3.$()) == 1) && (S4.count("") == 7);
			// Strings act as regular expressions counted as non-overlapping matches from left to
			// right, like the compiled Pattern. For "122333" and "12|23|33", the matches are 12,
			// 23 and 33, giving 3. For "223331223331" and "1|22|333", the matches are 22, 333, 1
			// twice over, giving 6.
			assert (S4.count(R1) == 3) && (S5.count(R2) == 6) && (S4.count(P1) == 3) && (S5.count(P2) == 6);
			try { S4.count((String)Unitest.Null()); assert false; } catch (Exception e) { }
			try { S4.count((Pattern)Unitest.Null()); assert false; } catch (Exception e) { }
		}
		
		static void Detections_min$max$minmax() {
			Charact C1 = new Charact(1*65), C2 = new Charact(1*128512);
			// The three supplementary characters are surrogate pairs. The max is asserted to be
			// code 128512, the last pair, so Script compares whole code points rather than UTF-16
			// units.
			Script S0 = Script.NIX, S1 = new Script("ABC\ud800\udf00\ud834\udd1e\ud83d\ude00");
			Comparator<Charact> P1 = (D1, D2) -> D1.compareTo(D2), P2 = P1.reversed();
			// Passing the reversed comparator swaps which element min and max return.
			assert (S1.min().equals(C1)) && (S1.max().equals(C2)) && (S1.min(P2).equals(C2)) && (S1.max(P2).equals(C1));
			SortedSet<Charact> Z1;
			// Set.of equality ignores order, so first() and last() are checked separately. They
			// show that minmax sorts by the given comparator: under P2 the largest code comes
			// first.
			assert ((Z1 = S1.minmax()).equals(Set.of(C1, C2))) && (Z1.first().equals(C1)) && (Z1.last().equals(C2)) && ((Z1 = S1.minmax(P2)).equals(Set.of(C1, C2))) && (Z1.first().equals(C2)) && (Z1.last().equals(C1));
			// Every extreme query on an empty script throws rather than returning null.
			try { S0.min(); assert false; } catch (Exception e) { }
			try { S0.max(); assert false; } catch (Exception e) { }
			try { S0.min(P1); assert false; } catch (Exception e) { }
			try { S0.max(P1); assert false; } catch (Exception e) { }
			try { S1.min((Comparator<Charact>)Unitest.Null()); assert false; } catch (Exception e) { }
			try { S1.max((Comparator<Charact>)Unitest.Null()); assert false; } catch (Exception e) { }
			try { S0.minmax(); assert false; } catch (Exception e) { }
			try { S0.minmax(P1); assert false; } catch (Exception e) { }
			try { S1.minmax((Comparator<Charact>)Unitest.Null()); assert false; } catch (Exception e) { }
		}
		
		static void Detections_mode$modes() {
			Charact C1 = Charact.A, C2 = Charact.B, C3 = Charact.C, C4 = Charact.D;
			Script S0 = Script.NIX, S1 = new Script("A"), S3 = new Script("ABB"), S6 = new Script("AABBCC"), S10 = new Script("DDDDCCCBBA");
			Charact C;
			// "AABBCC" has a three-way tie, so any of A, B or C is accepted; the check leaves the
			// tie-break open. "DDDDCCCBBA" returns D, which occurs four times.
			assert (S1.mode().equals(C1)) && (S3.mode().equals(C2)) && ((C = S6.mode()).equals(C1) || C.equals(C2) || C.equals(C3)) && (S10.mode().equals(C4));
			// modes returns every value that shares the highest count, so the tie in "AABBCC"
			// gives all three letters.
			assert (S1.modes().equals(Set.of(C1))) && (S3.modes().equals(Set.of(C2))) && (S6.modes().equals(Set.of(C1, C2, C3))) && (S10.modes().equals(Set.of(C4)));
			try { S0.mode(); assert false; } catch (Exception e) { }
			try { S0.modes(); assert false; } catch (Exception e) { }
		}
		
		static void Detections_median$medians() {
			Charact C1 = Charact.A, C2 = Charact.B, C3 = Charact.C;
			Script S0 = Script.NIX, S1 = new Script("A"), S2 = new Script("AB"), S3 = new Script("ABC"), S4 = new Script("ABCD"), S5 = new Script("ABCDE");
			// P1 swaps its operands, so it orders characters in descending order. This reverses
			// which middle element counts as lower.
			Comparator<Charact> P1 = (D1, D2) -> Charact.compare(D2, D1, false);
			// For even lengths, false picks the lower middle and true the upper, so "AB" gives A
			// and B. For odd lengths, both flags give the single middle element.
			assert (S1.median(false).equals(C1)) && (S1.median(true).equals(C1)) && (S2.median(false).equals(C1))  && (S2.median(true).equals(C2));
			assert (S3.median(false).equals(C2)) && (S3.median(true).equals(C2)) && (S4.median(false).equals(C2)) && (S4.median(true).equals(C3));
			// Under the descending P1, "AB" sorts as B, A, so the default median(P1) gives B and
			// median(P1, true) gives A.
			assert (S1.median(P1).equals(C1))    && (S1.median(P1, true).equals(C1))   && (S2.median(P1).equals(C2))    && (S2.median(P1, true).equals(C1));
			assert (S3.median(P1).equals(C2))    && (S3.median(P1, true).equals(C2))   && (S4.median(P1).equals(C3))    && (S4.median(P1, true).equals(C2));
			try { S0.median(false); assert false; } catch (Exception e) { }
			try { S0.median(P1); assert false; } catch (Exception e) { }
			try { S0.median(P1, false); assert false; } catch (Exception e) { }
			try { S1.median((Comparator<Charact>)Unitest.Null()); assert false; } catch (Exception e) { }
			try { S1.median((Comparator<Charact>)Unitest.Null(), false); assert false; } catch (Exception e) { }
			// medians returns both middle elements for even lengths and one for odd lengths,
			// independent of comparator direction.
			assert (S1.medians().equals(Set.of(C1))) && (S2.medians().equals(Set.of(C1, C2))) && (S3.medians().equals(Set.of(C2))) && (S4.medians().equals(Set.of(C2, C3)));
			assert (S1.medians(P1).equals(Set.of(C1))) && (S2.medians(P1).equals(Set.of(C1, C2))) && (S3.medians(P1).equals(Set.of(C2))) && (S4.medians(P1).equals(Set.of(C2, C3)));
			try { S0.medians(P1); assert false; } catch (Exception e) { }
			try { S1.medians((Comparator<Charact>)Unitest.Null()); assert false; } catch (Exception e) { }
			Comparator<Charact> O1 = (D1, D2) -> D1.compareToCaseless(D2);
			BinaryOperator<Number> F1 = (X1, X2) -> X1.intValue() + X2.intValue();
			BiFunction<Number, Number, Charact> F2 = (X1, X2) -> new Charact(Long.valueOf(Math.round(0.5 * F1.apply(X1, X2).doubleValue())));
			// Without arguments, median takes the upper middle element: "AB" gives B, and "ABCD"
			// gives C.
			assert (S1.median().equals(C1)) && (S2.median().equals(C2)) && (S3.median().equals(C2)) && (S4.median().equals(C3)) && (S5.median().equals(C3));
			// F1 receives the numeric codes of the two middle elements, and an odd length passes
			// the same element twice. "A" gives 65 + 65 = 130, "ABC" gives 66 + 66 = 132, and
			// "ABCD" gives 66 + 67 = 133; the result is returned as a Number.
			assert (S1.median(F1).equals(130)) && (S2.median(F1).equals(131)) && (S3.median(F1).equals(132)) && (S4.median(F1).equals(133));
			// F2 averages and rounds half up: "AB" gives round(65.5) = 66, which is B, and "ABCD"
			// gives round(66.5) = 67, which is C.
			assert (S2.median(F2).equals(C2)) && (S3.median(F2).equals(C2)) && (S4.median(F2).equals(C3)) && (S5.median(F2).equals(C3));
			// Whatever the combiner returns, including null, is passed back unchanged.
			assert (S1.median(O1, (X1, X2) -> null) == null) && (S1.median(O1, (X1, X2) -> Charact.NUL).equals(Charact.NUL)) && (S1.median(O1, (X1, X2) -> new Charact(F1.apply(X1, X2))).equals(new Charact(130))) && (S1.median(O1, F2).equals(C1));
			assert (S2.median(O1, F2).equals(C2)) && (S3.median(O1, F2).equals(C2)) && (S4.median(O1, F2).equals(C3)) && (S5.median(O1, F2).equals(C3));
			try { S0.median(); assert false; } catch (Exception e) { }
			try { S0.median(F2); assert false; } catch (Exception e) { }
			try { S1.median((BinaryOperator<Number>)Unitest.Null()); assert false; } catch (Exception e) { }
			try { S0.median(O1, F2); assert false; } catch (Exception e) { }
			try { S1.median((Comparator<Charact>)Unitest.Null(), F2); assert false; } catch (Exception e) { }
			try { S1.median(O1, (BinaryOperator<Number>)Unitest.Null()); assert false; } catch (Exception e) { }
		}
		
		static void Detections_mean() {
			Charact C1 = new Charact(1*49), C2 = new Charact(1*50), C4 = new Charact(1*52), C5 = new Charact(1*53);
			Script S0 = Script.NIX, S1 = new Script("1"), S2 = new Script("13"), S3 = new Script("246"), S4 = new Script("3456");
			// F1 adds character codes, while F2 adds toNumber values. For these digits, F2
			// evidently yields the digit value, as the expected results below show.
			BiFunction<Integer, Charact, Integer> F1 = (Z, C) -> Z + C.toCode();
			BiFunction<Double, Charact, Double> F2 = (Z, C) -> Z + C.toNumber();
			BinaryOperator<Integer> G1 = (Z, N) -> (int)(Z.doubleValue() / N.intValue());
			BiFunction<Double, Integer, Double> G2 = (Z, N) -> Z / N.intValue();
			// The default mean returns a character: "3456" sums to 51 + 52 + 53 + 54 = 210, and
			// 210 / 4 = 52.5, which is returned as code 53.
			assert (S1.mean().equals(C1)) && (S2.mean().equals(C2)) && (S3.mean().equals(C4)) && (S4.mean().equals(C5));
			// Here the int cast in G1 truncates 52.5 to 52, so the same script gives a different
			// result from the default mean.
			assert (S1.mean(0, F1, G1) == 49) && (S2.mean(0, F1, G1) == 50) && (S3.mean(0, F1, G1) == 52) && (S4.mean(0, F1, G1) == 52);
			// The seed starts the fold, and G2 divides by the script length. For "1", (-1.0 + 1) /
			// 1 = 0.0. For "13", (2.0 + 1 + 3) / 2 = 3.0. For "3456", 18 / 4 = 4.5.
			assert (S1.mean(-1.0, F2, G2) == 0.0) && (S2.mean(2.0, F2, G2) == 3.0) && (S3.mean(0.0, F2, G2) == 4.0) && (S4.mean(0.0, F2, G2) == 4.5);
			// Null seeds, null intermediate sums and null or NaN final results all pass through
			// without an exception.
			assert (S1.mean(null, (Z, C) -> F2.apply(0.0, Charact.NUL), (Z, N) -> null) == null) && (S2.mean(null, (Z, C) -> null, (Z, N) -> 0.0).equals(0.0)) && (S3.mean(0.0, F2, (Z, N) -> null) == null) && (S4.mean(0.0, (Z, C) -> null, (Z, N) -> Double.NaN).isNaN());
			try { S0.mean(); assert false; } catch (Exception e) { }
			try { S0.mean(0, F1, G1); assert false; } catch (Exception e) { }
			try { S1.mean(0, (BiFunction<Integer, Charact, Integer>)Unitest.Null(), G1); assert false; } catch (Exception e) { }
			try { S1.mean(0, F1, (BinaryOperator<Integer>)Unitest.Null()); assert false; } catch (Exception e) { }
		}
		
		static void Detections_quantile$quantiles() {
			Charact CA = Charact.A, CB = Charact.B, CC = Charact.C;
			Script S0 = Script.NIX, S1 = new Script(CA), S5 = new Script("ABCDE"), S26 = new Script("ABCDEFGHIJKLMNOPQRSTUVWXYZ");
			Comparator<Charact> P1 = (D1, D2) -> D1.compareToCaseless(D2);
			// F1 averages two character codes with rounding half up. It turns a pair of middle
			// elements into one character.
			BinaryOperator<Charact> F1 = (C1, C2) -> new Charact(Long.valueOf(Math.round(0.5 * (C1.toCode() + C2.toCode()))));
			// For p·n = 0.5·26 = 13, the false flag gives the 13th letter, M, and true gives the
			// 14th, N.
			assert (S1.quantile(0.5, false).equals(S1.quantile(0.5, true))) && (S5.quantile(0.5, false).equals(S5.quantile(0.5, true))) && (S26.quantile(P1, 0.5, false).equals(Charact.M)) && (S26.quantile(P1, 0.5, true).equals(Charact.N));
			// 0.2·5 = 1 falls on a boundary, so the flag picks A or B. 0.8·5 = 4 likewise picks D
			// or E.
			assert (S5.quantile(0.2, false).equals(CA)) && (S5.quantile(0.2, true).equals(CB)) && (S5.quantile(0.8, false).equals(Charact.D)) && (S5.quantile(0.8, true).equals(Charact.E));
			SortedSet<Charact> Z;
			// quantiles returns both neighbours when p·n is a whole number and one element
			// otherwise; 0.5·5 = 2.5 gives only C.
			assert (S1.quantiles(0.5).equals(Set.of(CA))) && ((Z = S5.quantiles(0.2)).equals(Set.of(CA, CB))) && (Z.first().equals(CA)) && (Z.last().equals(CB)) && ((Z = S5.quantiles(0.5)).equals(Set.of(CC))) && (Z.first().equals(Z.last())) && ((Z = S5.quantiles(0.8)).equals(Set.of(Charact.D, Charact.E))) && (Z.first().equals(Charact.D)) && (Z.last().equals(Charact.E));
			// With 26 letters, 0.2·26 = 5.2 selects the 6th letter, F, and 0.4·26 = 10.4 selects
			// the 11th, K; the position is p·n rounded up.
			assert (S26.quantiles(P1, 0.2).equals(Set.of(Charact.F))) && (S26.quantiles(P1, 0.4).equals(Set.of(Charact.K))) && (S26.quantiles(P1, 0.6).equals(Set.of(Charact.P))) && (S26.quantiles(P1, 0.8).equals(Set.of(Charact.U)));
			assert (S1.quantile(0.5).equals(CA)) && (S5.quantile(0.25).equals(CB)) && (S5.quantile(0.5).equals(CC)) && (S5.quantile(0.75).equals(Charact.D));
			// At 0.5, M (77) and N (78) are combined: round(77.5) = 78, which is N. At 0.1, 2.6
			// selects C alone, and F1 maps C with itself to C.
			assert (S26.quantile(0.1, F1).equals(CC)) && (S26.quantile(0.3, F1).equals(Charact.H)) && (S26.quantile(0.5, F1).equals(Charact.N)) && (S26.quantile(0.7, F1).equals(Charact.S));
			// 0.25·26 = 6.5 selects G, and 0.75·26 = 19.5 selects T. A combiner that returns null
			// makes the quantile null.
			assert (S26.quantile(P1, 0.9, F1).equals(Charact.X)) && (S26.quantile(P1, 0.25, F1).equals(Charact.G)) && (S26.quantile(P1, 0.75, F1).equals(Charact.T)) && (S26.quantile(P1, 0.75, (C1, C2) -> null) == null);
			try { S0.quantile(0.5, false); assert false; } catch (Exception e) { }
			// p must lie strictly between 0 and 1: 0, 1, both infinities and NaN are all expected
			// to throw.
			try { S1.quantile(0.0, false); assert false; } catch (Exception e) { }
			try { S1.quantile(1.0, false); assert false; } catch (Exception e) { }
			try { S1.quantile(Double.POSITIVE_INFINITY, false); assert false; } catch (Exception e) { }
			try { S1.quantile((Comparator<Charact>)Unitest.Null(), 0.5, false); assert false; } catch (Exception e) { }
			try { S0.quantiles(P1, 0.5); assert false; } catch (Exception e) { }
			try { S1.quantiles(0.0); assert false; } catch (Exception e) { }
			try { S1.quantiles(1.0); assert false; } catch (Exception e) { }
			try { S1.quantiles(Double.NEGATIVE_INFINITY); assert false; } catch (Exception e) { }
			try { S1.quantiles((Comparator<Charact>)Unitest.Null(), 0.5); assert false; } catch (Exception e) { }
			try { S0.quantile(0.5); assert false; } catch (Exception e) { }
			try { S1.quantile(0.0); assert false; } catch (Exception e) { }
			try { S1.quantile(1.0); assert false; } catch (Exception e) { }
			try { S1.quantile(Double.NaN); assert false; } catch (Exception e) { }
			try { S1.quantile((Comparator<Charact>)Unitest.Null(), 0.5, F1); assert false; } catch (Exception e) { }
			try { S1.quantile(P1, 0.5, (BinaryOperator<Charact>)Unitest.Null()); assert false; } catch (Exception e) { }
		}
		
		static void Detections_diversity() {
			Script S0 = Script.NIX, S2 = new Script("ha"), S3 = new Script("bla"), S4 = new Script("haha"), S6 = new Script("blabla"), S8 = new Script("hahahaha"), S9 = new Script("blablabla"), S10 = new Script("hahahahaha"), S12 = new Script("blablablabla");
			// The type–token ratio is distinct characters divided by length: "blablabla" gives 3 /
			// 9, and "hahahahaha" gives 2 / 10.
			assert (S2.diversity(Legacy.Diversity.TTRatio).doubleValue() == 1.0) && (S3.diversity(Legacy.Diversity.TTRatio).doubleValue() == 1.0) && (S4.diversity(Legacy.Diversity.TTRatio).doubleValue() == 0.5) && (S6.diversity(Legacy.Diversity.TTRatio).doubleValue() == 0.5);
			assert (S8.diversity(Legacy.Diversity.TTRatio).doubleValue() == 0.25) && ((float)S9.diversity(Legacy.Diversity.TTRatio).doubleValue() == (float)(1.0 / 3.0)) && (S10.diversity(Legacy.Diversity.TTRatio).doubleValue() == 0.2) && (S12.diversity(Legacy.Diversity.TTRatio).doubleValue() == 0.25);
			// The expected Simpson values match 1 − Σ n(n−1) / (N(N−1)). For "haha", this is 1 −
			// 4/12 = 2/3. For "blabla", it is 1 − 6/30 = 0.8. For "ha", no type repeats, giving 1.
			assert (S2.diversity(Legacy.Diversity.Simpson).doubleValue() == 1.0) && (S3.diversity(Legacy.Diversity.Simpson).doubleValue() == 1.0) && (S4.diversity(Legacy.Diversity.Simpson).floatValue() == (float)(2.0 / 3.0)) && (S6.diversity(Legacy.Diversity.Simpson).doubleValue() == 0.8);
			assert (S8.diversity(Legacy.Diversity.Simpson).floatValue() == (float)(4.0 / 7.0)) && (S9.diversity(Legacy.Diversity.Simpson).doubleValue() == 0.75) && (S10.diversity(Legacy.Diversity.Simpson).floatValue() == (float)(5.0 / 9.0)) && (S12.diversity(Legacy.Diversity.Simpson).floatValue() == (float)(8.0 / 11.0));
			// Two and three equally frequent types both give 1.0, so these measures do not grow
			// with the number of types.
			assert (S2.diversity(Legacy.Diversity.Shannon).doubleValue() == 1.0) && (S3.diversity(Legacy.Diversity.Shannon).floatValue() == 1.0F) && (S4.diversity(Legacy.Diversity.Shannon).doubleValue() == 1.0) && (S6.diversity(Legacy.Diversity.Shannon).floatValue() == 1.0F);
			assert (S8.diversity(Legacy.Diversity.Gibbs).doubleValue() == 1.0) && (S9.diversity(Legacy.Diversity.Gibbs).doubleValue() == 1.0) && (S10.diversity(Legacy.Diversity.Gibbs).doubleValue() == 1.0) && (S12.diversity(Legacy.Diversity.Gibbs).doubleValue() == 1.0);
			try { S0.diversity(Legacy.Diversity.TTRatio); assert false; } catch (Exception e) { }
			try { S2.diversity((Legacy.Diversity)Unitest.Null()); assert false; } catch (Exception e) { }
		}
		
		static void Detections_iqrange$variance() {
			Script S0 = Script.NIX, S1 = new Script(1*65), S2 = new Script(1*1), S3 = new Script("ABC"), S4 = new Script("" + (char)0 + (char)1 + (char)2);
			// "ABC" has codes 65 to 67, and the range between its quartile elements is 2.0. Codes
			// 0 to 2 give the same result, so only the spacing matters.
			assert (S1.iqrange().equals(0.0)) && (S2.iqrange().equals(0.0)) && (S3.iqrange().equals(2.0)) && (S4.iqrange().equals(2.0));
			// The variance divides by n: deviations 1, 0 and 1 give 2 / 3, and a single character
			// gives 0.
			assert (S1.variance().equals(0.0)) && (S2.variance().equals(0.0)) && (S3.variance().floatValue() == (float)(2.0 / 3.0)) && (S4.variance().floatValue() == (float)(2.0 / 3.0));
			try { S0.iqrange(); assert false; } catch (Exception e) { }
			try { S0.variance(); assert false; } catch (Exception e) { }
		}
		
		static void Detections_contains() {
			Charact C1 = new Charact(1*65), C2 = new Charact(C1), C3 = new Charact(1*67);
			Script S0 = Script.NIX, S1 = new Script("A"), S2 = new Script("AB"), S3 = new Script("ABC"), S4 = new Script("ABCD");
			assert (S1.contains(C2)) && (S4.contains(C3)) && (new Script("ABCBA")).contains(C3);
			assert !(S1.contains(C3)) && !(S2.contains((Charact)null)) && !(S4.contains(new Charact(1*88)));
			// The empty script is contained in every script, including itself, but contains
			// nothing else.
			assert (S0.contains(S0)) && !(S0.contains(S1)) && (S1.contains(S0)) && (S1.contains(S1));
			assert (S3.contains(S1)) && (S3.contains(S2)) && (S4.contains(S3)) && !(S3.contains(S4)) && (S4.contains(new Script("BC"))) && !(S4.contains(new Script("ABCX"))) && (S4.contains(S2.toTexture())) && !(S4.contains(new Texture<Charact>((Charact)null)));
			try { S1.contains((Script)Unitest.Null()); assert false; } catch (Exception e) { }
			Pattern P0 = Pattern.compile("");
			// An empty pattern matches even in the empty script.
			assert (S0.contains("")) && (S4.contains("")) && (S0.contains(P0)) && (S4.contains(P0)) && (S4.contains(S4.$()));
			// Strings are searched as regular expressions anywhere in the script, not matched
			// against the whole script. Optional X and Y let "AX?BCY?D" match "ABCD".
			assert (S4.contains("D")) && (S4.contains("AX?BCY?D")) && (S4.contains("[BC]{2,}")) && (S4.contains("\\w+"));
			assert !(S0.contains("A")) && !(S2.contains("CD|[CD]")) && !(S4.contains("\\d+"));
			try { S1.contains((String)Unitest.Null()); assert false; } catch (Exception e) { }
			try { S1.contains((Pattern)Unitest.Null()); assert false; } catch (Exception e) { }
		}
		
		static void Detections_find1() {
			Charact C1 = new Charact(1*65);
			Script S0 = Script.NIX, S1 = new Script(C1), S2 = new Script("AB"), S4 = new Script("ABAB");
			// The true flag searches from the end, so in "ABAB" it finds A at index 2 instead of
			// 0.
			assert (S4.find(C1) == 0) && (S4.find(C1, true) == 2) && (S2.find(Charact.B) == 1);
			// A missing element, a null Charact and an empty script all give -1 without throwing.
			assert (S0.find(C1) == -1) && (S1.find((Charact)null) == -1) && (S4.find(new Charact(1*90)) == -1);
			// An empty needle is found at 0 from the front and at the script length from the back,
			// here 4 for "ABAB".
			assert (S4.find(S2) == 0) && (S4.find(S2, true) == 2) && (S0.find(S0) == 0) && (S0.find(Texture.empty()) == 0) && (S4.find(S0) == 0) && (S4.find(S0, true) == 4);
			assert (S0.find(S1) == -1) && (S4.find(new Script(C1, C1)) == -1) && (S2.find(S2) == 0) && (S2.find(S2, true) == 0);
			Texture<Charact> T;
			// A texture of null elements is never found, so the result is -1. A texture built from
			// a script is searched like the script itself.
			assert (S2.find(new Texture<Charact>(new Charact[] { null, null })) == -1) && (S4.find(T = S1.toTexture(), true) == 2) && (S4.find(T) == 0) && (S4.find(T, true) == 2);
			try { S1.find((Script)Unitest.Null()); assert false; } catch (Exception e) { }
		}

		static void Detections_find2()
		{
			Charact C1 = Charact.A; // 'A'
			Charact C2 = Charact.B; // 'B'
			Charact C3 = new Charact('a');
			Charact C4 = new Charact('b');
			Charact C5 = new Charact(0x10400); // 𐐀
			Charact C6 = new Charact(0x10412); // 𐐒
			Charact C7 = new Charact(0x10428); // 𐐨
			Charact C8 = new Charact(0x1043A); // 𐐺

			var FX = Script.NonFind;
			
			var S0 = Script.NIX;
			var S1 = new Script(C5);
			var S2 = new Script(C5, C6);
			var S4 = new Script(C1, C5, C2, C6);

			Pattern R1, R2, R3, R4;
			
			R1 = Pattern.compile("");
			R2 = Pattern.compile("");
			
			var FX1 = Map.entry(0, S0);
			var FX2 = Map.entry(0, S1);
			
			assert S0.find(R1).equals(FX1) && S0.find(R2).equals(FX) && S1.find(R1).equals(FX1) && S1.find(R2).equals(FX2);

			FX1 = Map.entry(0, new Script(C5));
			FX2 = Map.entry(3, new Script(C6));

			assert S1.find("").equals(FX1) && S4.find("").equals(FX2);

			R3 = Pattern.compile("");
			R4 = Pattern.compile("");
			
			FX1 = Map.entry(1, new Script(C5, C2));
			FX2 = Map.entry(2, new Script(C2, C6));
			
			assert S4.find(R3).equals(FX1) && S4.find(R4).equals(FX2) && S4.find("").equals(FX) && S4.find("").equals(FX);

			assert S1.find("").equals(FX) && 
			S1.find("").equals(FX) && 
			S4.find("").equals(FX) && 
			S4.find(Pattern.compile("")).equals(FX);
			
			assert S1.find("").equals(FX) && 
			S1.find("").equals(FX) && 
			S4.find("").equals(FX) && 
			S4.find("").equals(FX);
			
			FX1 = Map.entry(1, S1);
			FX2 = Map.entry(0, Script.NIX);
			
			assert S4.find("").equals(FX1) && S4.find("").equals(FX2) &&
			S4.find("").equals(FX) && S4.find("").equals(FX2);
			
			assert S4.find("").equals(S4.find("")) && 
			S4.find("").equals(FX) && 
			S4.find("").equals(FX) &&
			S4.find("").equals(FX);
			
			FX2 =  Map.entry(0, Script.NIX);

			assert S2.find("").equals(FX) && 
			S2.find("").equals(FX) && 
			S2.find("").equals(FX) &&
			S2.find("").equals(FX2);

			assert S2.find("").equals(FX) && 
			S2.find("").equals(FX) &&
			S2.find("").equals(FX) && 
			S2.find("").equals(FX);
			
			FX1 = Map.entry(0, S1);
			FX2 = Map.entry(0, S4);

			assert S1.find(S1.$()).equals(FX1) && S4.find(S4.$()).equals(FX2);
			
			var S11 = new Script(C5);
			var S21 = new Script(C5, C1);
			var S3 = new Script(C6, C2);
			var S41 = S21.mul(2);
			var S5 = S3.mul(2);
			var S8 = S41.add(S5);
						
			var R11 = Pattern.compile("");
			var R21 = Pattern.compile("");
			var R31 = Pattern.compile("" + R21 + "");
			var R41 = Pattern.compile("" + S5 + "");
			var R5 = Pattern.compile("" + R21 + "");
			var R6 = Pattern.compile("");
			
			FX1 = Map.entry(0, S11);
			assert 
			S11.find(R11).equals(FX1) && 
			S21.find(R11).equals(FX1) && 
			S8.find(R11).equals(FX1);

			FX2 = Map.entry(0, S21);
			assert 
			S11.find(R21).equals(FX1) && 
			S21.find(R21).equals(FX2) && 
			S8.find(R21).equals(FX2);

			FX1 = Map.entry(0, S41);
			assert 
			S41.find(R31).equals(FX1) && 
			S8.find(R31).equals(FX1);

			FX1 = Map.entry(4, S5);
			FX2 = Map.entry(0, S41);
			assert 
			S8.find(R41).equals(FX1) &&
			S8.find(R5).equals(FX2);

			FX1 = Map.entry(0, S0);
			FX2 = Map.entry(0, S11);
			assert 
			S0.find(R5).equals(FX1) &&
			S11.find(R5).equals(FX2);

			FX1 = Map.entry(0, S41);
			FX2 = Map.entry(0, S8);
			assert 
			S41.find(R6).equals(FX1) &&
			S8.find(R6).equals(FX2);

			FX1 = Map.entry(4, S41);
			String S = "";
			assert 
			new Script("" + S41.$()).find(R6).equals(FX1) &&
			new Script(S.repeat(2) + S41.$()).find(R6).equals(FX1);			

			var S9 = S11.mul(4);
			
			FX1 = Map.entry(0, S11);
			assert S9.find("").equals(FX1) && 
			S9.find("").equals(FX) && 
			S9.find("").equals(FX) && 
			S9.find("").equals(FX);
			
			FX1 = Map.entry(0, S11);
			assert 
			S11.find("").equals(FX1) && 
			S11.find("").equals(FX) && 
			S11.find("").equals(FX);				
			
			S9 = new Script("");
			FX1 = Map.entry(0, S9);
			FX2 = Map.entry(0, new Script(""));
			
			assert S9.find("").equals(FX1) && 
			S9.find("").equals(FX1) && 
			S9.find("").equals(FX) && 
			S9.find("").equals(FX2);
			
			int Flags = Pattern.CASE_INSENSITIVE | Pattern.UNICODE_CASE | Pattern.UNICODE_CHARACTER_CLASS;
			S1 = new Script(C1, C5, C2, C6);
			S2 = new Script(C3, C7, C4, C8);	
			
			R1 = Pattern.compile(S1.$(), Flags);
			R2 = Pattern.compile(S2.$(), Flags);
			
			FX1 = Map.entry(0, S1);
			FX2 = Map.entry(0, S2);
			
			assert 
			S1.find(R2).equals(FX1) && 
			S2.find(R1).equals(FX2);			
			
			S2 = new Script(C5, C6);
			var S2b = S2.mul(2);
			var S1a = new Script(C5);
			var S2a = new Script(C6);
			var S2c = new Script(C1, C5, C6, C2, C5, C6, C1);
			
			var R = Pattern.compile(S0.$());
			
			assert S0.find(R).getKey() == S0.find(S0) &&
			S0.find(S1a.$()).getKey() == S0.find(S1a) &&
			S1a.find(R).getKey() == S1a.find(S0) &&
			S1a.find(S1a.$()).getKey() == S1a.find(S1a);
			
			assert S2b.find(S1a.$()).getKey() == S2b.find(S1a) &&
			S2b.find(S2a.$()).getKey() == S2b.find(S2a) && 
			S2c.find(S2.$()).getKey() == S2c.find(S2) &&
			S2c.find(C2.$()).getKey() == S2c.find(new Script(C2));
					
			assert S0.find(R).getKey() == S0.find(S0) &&
			S0.find(C5.$()).getKey() == S0.find(C5) &&
			S2.find(C1.$()).getKey() == S2.find(new Script(C1)) &&
			S1a.find(C5.$()).getKey() == S1a.find(C5);					

			assert S2c.find(C1.$()).getKey() == S2c.find(C1) &&
			S2c.find(C2.$()).getKey() == S2c.find(C2) &&
			S2c.find(C5.$()).getKey() == S2c.find(C5) &&
			S2c.find(C6.$()).getKey() == S2c.find(C6);
			
			try {S0.find((String)Unitest.Null()); assert false;} catch (Exception e) {}
			try {S0.find((Pattern)Unitest.Null()); assert false;} catch (Exception e2) {}
		}

		static void Detections_search1()
		{
			Charact C0 = Charact.NUL, C1 = Charact.A, C2 = Charact.B, C3 = Charact.C;					
			
			var S = Script.NIX;
			
			var S1 = new Script("");
			var S3 = new Script("ABCABC");
			var S4 = S1.add(S3);
						
			assert S.search(C0).isEmpty() && 
			S1.search(C1, true).equals(List.of(0)) && 
			S1.search(C2, 1).equals(List.of(1)) && 
			S1.search(C3, 1, true).equals(List.of(2));
			
			assert S3.search((Charact)null).isEmpty() && 
			S3.search(C1, true).equals(List.of(3, 0)) && 
			S3.search(C2, 1).equals(List.of(1)) &&
			S3.search(C3, 1, true).equals(List.of(5));
			
			assert S4.search(C0).isEmpty() && 
			S4.search(C1, true).equals(List.of(6, 3, 0)) && 
			S4.search(C2, 2).equals(List.of(1, 4)) &&
			S4.search(C3, 2, true).equals(List.of(8, 5));			
			
			assert S.search(S).equals(List.of(0)) && 
			S.search(S1, true).isEmpty() &&
			S1.search(S, 2).equals(List.of(0, 1)) &&
			S1.search(S1, -1, true).equals(List.of(0));
			
			assert S3.search(S1).equals(List.of(0, 3)) && 
			S3.search(S1, true).iterator().next().equals(3) &&
			S3.search(S1, 1).equals(List.of(0)) &&
			S3.search(S1, 1, true).iterator().next().equals(3);

			assert S4.search(S1).equals(List.of(0, 3, 6)) && 
			S4.search(S1, true).equals(List.of(6, 3, 0)) &&
			S4.search(S3, 2).equals(List.of(0)) &&
			S4.search(S3, 2, true).equals(List.of(3));

			Texture<Charact> T;
			
			assert S1.search(new Texture((Charact)null)).isEmpty() &&
			S1.search(T = S1.toTexture(), true).equals(List.of(0)) && 
			S3.search(T, 10).equals(List.of(0, 3)) && 
			S3.search(T, 1, true).equals(List.of(3));
						
			try {S1.search((Script)Unitest.Null()); assert false;} catch (Exception e2) {}
		}

		static void Detections_search2()
		{
			Charact C1 = new Charact('A');
			Charact C2 = new Charact('B');
			Charact C3 = new Charact('a');
			Charact C4 = new Charact('b');
			Charact C5 = new Charact(0x10400); // 𐐀
			Charact C6 = new Charact(0x10412); // 𐐒
			Charact C7 = new Charact(0x10428); // 𐐨
			Charact C8 = new Charact(0x1043A); // 𐐺
					
			var S = Script.NIX;
			var S1 = new Script(C5);
			var S2 = new Script(C5, C6);
			var S4 = S2.mul(3);

			Pattern R, R1, R2;
			R = Pattern.compile("");
			R1 = Pattern.compile(C5.$());
			R2 = Pattern.compile(S2.$());
			
			var FX1 = Map.entry(0, S);
			var FX2 = Map.entry(1, S);
			var FX3 = Map.entry(0, S1);
			
			assert S.search(R).equals(List.of(FX1)) &&	
			S.search(R1).equals(List.of()) &&
			S1.search(R).equals(List.of(FX1,  FX2)) &&
			S1.search(R1).equals(List.of(FX3));

			FX1 = Map.entry(0, S1);
			FX2 = Map.entry(1, new Script(C6));
			FX3 = Map.entry(0, S2);

			assert S2.search(R1.toString()).equals(List.of(FX1)) && 
			S2.search(C6.$()).equals(List.of(FX2)) && 
			S2.search(S2.$(), 1).equals(List.of(FX3)) && 
			S2.search(S4.$(), -1).equals(List.of());

			FX1 = Map.entry(0, S2);
			FX2 = Map.entry(2, S2);
			FX3 = Map.entry(4, S2);

			assert S4.search(R2, -1).equals(List.of(FX1, FX2, FX3)) && 
			S4.search(R2, 2).equals(List.of(FX1, FX2)) && 
			S4.search(R2, 1).equals(List.of(FX1)) && 
			S4.search(R2, 0).equals(List.of());

			FX1 = Map.entry(0, S1);
			FX2 = Map.entry(2, S1);
			FX3 = Map.entry(4, S1);

			assert S4.search("").equals(List.of(FX1, FX2, FX3)) && 
			S4.search("").equals(List.of()) && 		
			S4.search("").equals(List.of()) && S4.search("")
			.equals(List.of());	

			var S11 = new Script(C5);
			var S21 = new Script(C1, C5);
			var S41 = new Script(C1, C5, C2, C6);
			var S8 = S41.mul(2);

			var R11 = Pattern.compile(C5.$() + "" + C6.$());
			var R21 = Pattern.compile("" + S41.$() + "");
			var R31 = Pattern.compile("");
			var R4 = Pattern.compile("");

			FX1 = Map.entry(1, S11);
			FX2 = Map.entry(3, new Script(C6));
			FX3 = Map.entry(0, S8);

			assert S11.search(R11).equals(List.of(Map.<Integer, Script>entry(0, S11))) &&	
			S21.search(R11).equals(List.of(FX1)) &&
			S41.search(R11).equals(List.of(FX1, FX2)) &&
			S8.search(R21).equals(List.of(FX3));
			
			FX1 = Map.entry(0, S21);
			FX2 = Map.entry(0, S41);
			FX3 = Map.entry(0, S8);

			assert S.search(R31).equals(List.of()) && 
			S41.search(R31).equals(List.of(FX2)) && 
			S8.search(R31).equals(List.of(FX3)) &&		
			S41.search(R4).equals(List.of(FX1, Map.<Integer, Script>entry(2, new Script(C2, C6))));

			FX1 = Map.entry(0, S21);
			FX2 = Map.entry(2, new Script(C2, C6));
			FX3 = Map.entry(0, S11);

			assert S21.search(R11, 0).equals(List.of()) && 
			S11.search(R11, 1).equals(List.of(FX3)) && 
			S41.search(R4, 1).equals(List.of(FX1)) && 
			S8.search(R4, 2).equals(List.of(FX1, FX2));

			int Flags = Pattern.CASE_INSENSITIVE | Pattern.UNICODE_CASE | Pattern.UNICODE_CHARACTER_CLASS;
			S1 = new Script(C1, C2, C5, C6);
			S2 = new Script(C3, C4, C7, C8);
			var S3 = S1.mul(2);
			S4 = S2.mul(2);

			R1 = Pattern.compile(S1.$(), Flags);
			R2 = Pattern.compile(S2.$(), Flags);	
			
			FX1 = Map.entry(0, S1);
			FX2 = Map.entry(0, S2);
			FX3 = Map.entry(4, S1);
			var FX4 = Map.entry(4, S2);
			
			assert S1.search(R2).equals(List.of(FX1)) && 
			S2.search(R1).equals(List.of(FX2)) && 
			S3.search(R2).equals(List.of(FX1, FX3)) && 
			S4.search(R1).equals(List.of(FX2, FX4));			

			S1 = new Script(C1, C5);
			S2 = new Script(C2, C6);
			var S5 = S1.add(S2);
			S3 = S5.mul(4);

			R1 = Pattern.compile(S1.$());
			R2 = Pattern.compile(S2.$());
			
			// collects the positions of the found entries
			final Function<List<Map.Entry<Integer, Script>>, List<Integer>> FF
			= L -> Libretto.merge(L, new ArrayList<Integer> (), (Li, En) -> { Li.add(En.getKey()); });
			
			var L1 = FF.apply(S5.search(R1));
			var L2 = FF.apply(S5.search(R2));

			assert S5.search(S1).equals(L1) && S5.search(S2).equals(L2);

			L1 = FF.apply(S3.search(R1));
			L2 = FF.apply(S3.search(R2));

			assert S3.search(S1).equals(L1) && S3.search(S2).equals(L2);

			L1 = FF.apply(S3.search(R1, 0));
			L2 = FF.apply(S3.search(R2, 1));

			assert S3.search(S1, 0).equals(L1) && S3.search(S2, 1).equals(L2);

			L1 = FF.apply(S3.search(R1, 2));
			L2 = FF.apply(S3.search(R2, 3));

			assert S3.search(S1, 2).equals(L1) &&
			S3.search(S2, 3).equals(L2);

			try {S.search((String)Unitest.Null()); assert false;} catch (Exception e2) {}
			try {S.search((Pattern)Unitest.Null()); assert false;} catch (Exception e2) {}
		}	
		
		static void Detections_match()
		{	
			String R1 = "", R2 = "", R3 = "", R4 = "";
			Script S = Script.NIX;
			Script S1 = new Script(""), 
			S2 = new Script("123123"), 
			S3 = new Script(""), 
			S4 = new Script("").mul(4);

			Pattern P1 = Pattern.compile(R1), P2 = Pattern.compile(""), P3 = Pattern.compile(R3, 1 << 1 | 1 << 6);

			assert S.match(R1) && S.match("") && !S.match(R4) && !S.match("");
			assert S1.match(R1) && S3.match(R1) && !S1.match(R2) && !S3.match(R2) && !S1.match(R3) && 
			!S3.match(R3) && S1.match(R4) && S3.match(R4);
			assert S.match(S) && S1.match(S1) && S3.match(S3) && S4.match(S4);

			assert S1.match(R2, true) && S3.match(R2, true) && S1.match(R3, true) &&S3.match(R3, true);		
			assert !S2.match(R3, true) && S2.match(R4, true) && !S2.match(R1, true) && S2.match("", true);		
			assert 
			S1.match(P1) && S3.match(P1) && S1.match(P3) && S3.match(P3) && 
			S.match(P1) && S.match(P2) && !S1.match(P2) && !S2.match(P2) && !S2.match(P3);		

			assert S4.match("") &&  !S4.match("") && !S4.match("") && !S4.match("");
			
			try {S1.match((String)Unitest.Null()); assert false;} catch (Exception e) {}
			try {S1.match((Pattern)Unitest.Null()); assert false;} catch (Exception e) {}
		}

    static void Detections_split1() {
        Charact CC = Charact.LL;
        Charact C1 = new Charact(66560);
        Charact C2 = new Charact(66578);
        Script S0 = Script.NIX;
        Script S1 = new Script(C1);
        Script S2 = new Script(C2);
        Script S3 = new Script(C1, C2);
        Script S4 = S3.add(S3);
        Script S6 = S4.add(S3);
        Script S8 = S4.add(S4);
        Script S9 = new Script(C1, C2, CC, C1, C2, C1, CC, C2, C1);
        Texture<Charact> T0 = Texture.empty();
        Texture<Charact> T1 = new Texture<>(C1);
        Texture<Charact> TN = new Texture<>((Charact) null);

        assert S0.split(C1).equals(List.of(S0)) && S1.split(C1, true).equals(List.of(S0, S0)) &&
               S1.split((Charact) null, 2).equals(List.of(S1)) && S2.split(C2, 0, true).equals(List.of(S2));
        assert S3.split(C1).equals(List.of(S0, S2)) && S3.split(C2, true).equals(List.of(S1, S0)) &&
               S4.split(C1, 1).equals(List.of(S0, S4.extro(3))) && S4.split(C2, 1, true).equals(List.of(S4.intro(3), S0));
        assert S6.split(C1).equals(List.of(S0, S2, S2, S2)) && S6.split(C2, true).equals(List.of(S1, S1, S1, S0)) &&
               S8.split(C1, 2).equals(List.of(S0, S2, S8.extro(5))) && S8.split(C2, 3, true).equals(List.of(S8.intro(3), S1, S1, S0));
        assert S9.split(CC).equals(List.of(S3, new Script(C1, C2, C1), S9.extro(2))) && S9.split(C2, true).equals(List.of(S1, new Script(CC, C1), new Script(C1, CC), S1)) &&
               S9.split(C1, 2).equals(List.of(S0, new Script(C2, CC), S9.extro(5))) && S9.split(C1, 3, true).equals(List.of(S9.intro(3), S2, new Script(CC, C2), S0));
        assert S0.split(S0).equals(List.of(S0, S0)) && S0.split(S1, true).equals(List.of(S0)) &&
               S1.split(S0, 2).equals(List.of(S0, S1, S0)) && S1.split(S1, 1, true).equals(List.of(S0, S0));
        assert S3.split(S3).equals(List.of(S0, S0)) && S3.split(S2, true).equals(List.of(S1, S0)) &&
               S4.split(S1, 1).equals(List.of(S0, S4.extro(3))) && S4.split(S1, 1, true).equals(List.of(S4.intro(2), S2));
        assert S6.split(S3).equals(List.of(S0, S0, S0, S0)) && S6.split(S4, true).equals(List.of(S3, S0)) &&
               S6.split(S3, 2).equals(List.of(S0, S0, S3)) && S6.split(S3, 1, true).equals(List.of(S4, S0));
        assert S8.split(S3).equals(List.of(S0, S0, S0, S0, S0)) && S8.split(new Script(C1, C2, C1), true).equals(List.of(S0, S2, S2)) &&
               S8.split(new Script(C2, C1, C2), 1).equals(List.of(S1, S8.extro(4))) && S8.split(new Script(C2, C1), 2, true).equals(List.of(S8.intro(3), S0, S2));
        assert S9.split(S3).equals(List.of(S0, new Script(CC), S9.extro(4))) && S9.split(new Script(C1, C2, C1), true).equals(List.of(S9.intro(3), S9.extro(3))) &&
               S9.split(new Script(C2, C1), 1).equals(List.of(S9.intro(4), S9.extro(3))) && S9.split(new Script(CC, CC), -1, true).equals(List.of(S9));
        assert S4.split(S4.toTexture()).equals(List.of(T0, T0)) && S4.split(S2.toTexture()).equals(List.of(T1, T1, T0)) &&
               S4.split(TN).equals(List.of(S4.toTexture())) && S0.split(T0).equals(List.of(T0, T0));
        try { S1.split((Script) Null()); assert false; } catch (Exception ignored) { }
    }

    static void Detections_split2() {
        Charact C1 = new Charact(65);
        Charact C5 = new Charact(66560);
        Charact C6 = new Charact(66578);
        Charact C9 = new Charact(95);
        Charact C10 = new Charact(126);
        Script S0 = Script.NIX;
        Script S1 = new Script(C5);
        Script S2 = new Script(C10, C10);
        Script S3 = new Script(C9, C9, C5);
        Script S4 = new Script(C9, C5, C6, C9);
        Script S5 = new Script(C1, C9, C5, C9, C1);
        Script S6 = new Script(C9, C10, C9, C9, C10, C10);
        Script S7 = new Script(C5, C9, C9, C9, C9, C9, C6);
        Script S8 = new Script(C1, C5, C1, C5, C1, C5, C1, C5);
        Script S9 = new Script(65);
        Pattern P1 = Pattern.compile("");

        assert S0.split("").equals(List.of(S0, S0)) && S0.split(P1).equals(List.of(S0)) &&
               S1.split("").equals(List.of(S0, S1, S0)) && S1.split(P1).equals(List.of(S1));
        assert S2.split(P1).equals(List.of(S0, S0, S0)) && S3.split(P1).equals(List.of(S0, S1)) &&
               S4.split(P1).equals(List.of(S0, new Script(C5, C6), S0)) && S5.split(P1).equals(List.of(S9, S1, S9));
        assert S6.split(P1).equals(Collections.nCopies(6, S0)) && S7.split(P1).equals(List.of(S1, new Script(C6))) &&
               S8.split(P1).equals(List.of(S8)) && S4.split("").equals(List.of(S4));
        assert S2.split(P1, -1).equals(Collections.nCopies(3, S0)) && S2.split(P1, 2).equals(Collections.nCopies(3, S0)) &&
               S2.split(P1, 1).equals(List.of(S0, new Script(C10))) && S2.split(P1, 0).equals(List.of(S2));
        assert S3.split("").equals(List.of(new Script(""), S0)) && S5.split("").equals(List.of(new Script(C1, C9), new Script(C9, C1))) &&
               S4.split("").equals(Collections.nCopies(2, new Script(C9))) && S8.part(1).split("").equals(Collections.nCopies(4, S1));
        Script R1 = new Script(""), R2 = new Script(""), R3 = new Script(""), R4 = new Script("DDDD");
        List<Script> L1 = List.of(S0), L2 = List.of(S0, S0);
        assert S0.split("").equals(L1) && new Script("\r\n").split(Script.LineBreakPatt).equals(L2) &&
               new Script("\n\r").split("").equals(List.of(S0, S0, S0)) &&
               new Script("").split(Script.LineBreakPatt).equals(List.of(R1, R2, R3));
        Script RR;
        assert S0.split().equals(L1) && S0.split(1).equals(L1) && (RR = new Script(" ")).split().equals(L2) &&
               RR.split(0).equals(List.of(RR)) && (RR = new Script("")).split().equals(L2) && RR.split(1).equals(L2) &&
               (RR = new Script("")).split().equals(List.of(R1, R2, R3, R4)) && RR.split(2).equals(List.of(R1, R2, RR.extro(9)));
        Script RR1;
        assert S0.split(true).equals(L1) && S0.split(true, 0).equals(List.of(S0)) &&
               (RR1 = new Script("")).split(true).equals(List.of(S0, R1, S0)) && RR1.split(true, 1).equals(List.of(S0, RR1.extro(2))) &&
               (RR1 = new Script("")).split(true).equals(List.of(R1, R2, R3)) && RR1.split(true, 1).equals(List.of(R1, RR1.extro(6))) &&
               (RR1 = new Script("")).split(true).equals(List.of(S0, R1, R2, S0)) && RR1.split(true, 2).equals(List.of(S0, R1, RR1.extro(4)));
        try { new Script("").split(P1); assert false; } catch (Exception Ignored) { }
        try { new Script("").split(P1); assert false; } catch (Exception Ignored) { }
        try { S0.split((Pattern) Null()); assert false; } catch (Exception Ignored) { }

        Charact C11 = new Charact(66560);
        Charact C2 = new Charact(66578);
        Script S01 = Script.NIX;
        Script S11 = new Script(C11);
        Script S21 = new Script(C11, C2);
        Script S31 = new Script(Charact.X);
        Script S41 = S21.mul(2);
        Script S71 = S31.add(S21, new Script[]{S21, S31});
        Script S81 = S31.add(S21, new Script[]{S31, S21, S31});
        assert S01.split("").equals(S01.split(S01)) && S01.split("").equals(S01.split(Charact.X)) &&
               S11.split("").equals(S11.split(S01)) && S11.split(S11.$()).equals(S11.split(S11));
        assert S21.split(C11.$()).equals(S21.split(C11)) && S21.split(C2.$()).equals(S21.split(C2)) &&
               S41.split(C11.$()).equals(S41.split(C11)) && S41.split(S21.$()).equals(S41.split(S21));
        assert S71.split(S41.$()).equals(S71.split(S41)) && S71.split(S21.$()).equals(S71.split(S21)) &&
               S71.split(S31.$()).equals(S71.split(S31)) && S81.split(S21.$()).equals(S81.split(S21));
        assert S41.split(C11.$(), 1).equals(S41.split(C11, 1)) && S41.split(S21.$(), 1).equals(S41.split(S21, 1)) &&
               S71.split("", 2).equals(S71.split(Charact.X, 2)) && S71.split(S41.$(), 2).equals(S71.split(S41, 2));
        assert S81.split(C11.$(), 2).equals(S81.split(C11, 2)) && S81.split(S21.$(), 2).equals(S81.split(S21, 2)) &&
               S81.split("", 1).equals(S81.split(Charact.X, 1)) && S81.split("", 4).equals(S81.split(S01, 4));
    }

    static void Detections_slice() {
        Script S0 = Script.NIX;
        Script S1 = new Script(65);
        Script S2 = new Script("");
        Script S3 = new Script("");
        Script S4 = S2.mul(2);
        Script S8 = S4.mul(2);

        assert S0.slice(2).equals(List.of(S0, S0)) && S1.slice(2, true).equals(List.of(S0, S1)) &&
               S2.slice(2).equals(List.of(S1, S1)) && S2.slice(3, true).equals(List.of(S0, S1, S1));
        assert S4.slice(1).equals(List.of(S4)) && S4.slice(2, true).equals(List.of(S2, S2)) &&
               S4.slice(3).equals(List.of(S2, S1, S1)) && S4.slice(4).equals(List.of(S1, S1, S1, S1));
        assert S8.slice(2).equals(List.of(S4, S4)) && S8.slice(3, true).equals(List.of(S2, S3, S3)) &&
               S8.slice(4).equals(List.of(S2, S2, S2, S2)) && S8.slice(5, true).equals(List.of(S1, S1, S2, S2, S2));
        try { S1.slice(-1); assert false; } catch (Exception ignored) { }
    }

    static void Detections_recurrences() {
        Script S0 = Script.NIX;
        Script S1 = new Script("");
        Script S2 = new Script(""), S3 = new Script("");
        Script S4 = new Script(""), S6 = new Script("ABCABC");
        Script S8 = new Script(""), S12 = new Script("");
        Script S16 = new Script("");
        List<Script> L1 = null, L2 = null;

        assert S0.recurrences().equals(List.of(S0)) && S0.recurrences(true).equals(List.of(S0)) &&
               S1.recurrences().equals(List.of(S1)) && S1.recurrences(true).isEmpty();
        assert S3.recurrences().equals(List.of(S3)) && S6.recurrences(true).equals(List.of(S3)) &&
               S4.recurrences().equals(List.of(S2, S4)) && S8.recurrences(true).equals(List.of(S2, S4));
        assert S12.recurrences().equals(List.of(S3, S6, S12)) && (L1 = S12.recurrences(true)).equals(List.of(S3, S6)) &&
            S16.recurrences().equals(List.of(S2, S4, S8, S16)) && (L2 = S16.recurrences(true)).equals(List.of(S2, S4, S8));
        for (Script S : L1) { assert !(S12.div(S, -1) == -1); }
        for (Script S : L2) { assert !(S16.div(S, -1) == -1); }
    }

    static void Calculations_at() {
        Charact C1 = new Charact(65);
        Charact C3 = new Charact(67);
        Script S0 = Script.NIX;
        Script S1 = new Script(C1);
        Script S3 = new Script(""), S5 = new Script("");

        assert S1.at(0).equals(C1) && S3.at(0).equals(C1) && S3.at(1).equals(S5.at(S5.extent() - 2)) &&
               S5.at(2).equals(C3);
        assert S1.at(0, C3).equals(new Script(C3)) && S3.at(0, C3).isReverse() &&
               S3.at(S3.extent() - 1, C1).isReverse() && S5.at(2, C1).equals(new Script(""));
        try { S1.at(-1); assert false; } catch (Exception ignored) { }
        try { S1.at(S1.extent()); assert false; } catch (Exception ignored) { }
        try { S0.at(0); assert false; } catch (Exception ignored) { }
        try { S1.at(-1, C1); assert false; } catch (Exception ignored) { }
        try { S1.at(S1.extent(), C1); assert false; } catch (Exception ignored) { }
        try { S0.at(0, C1); assert false; } catch (Exception ignored) { }
        try { S1.at(-1, (Charact) Null()); assert false; } catch (Exception ignored) { }
    }

    static void Calculations_part() {
        Charact C1 = new Charact(65);
        Script S0 = Script.NIX;
        Script S1 = new Script("");
        Script S2 = new Script("");
        Script S3 = new Script("");
        Script S4 = new Script("ABCABC");

        assert S0.part(0, 0).isEmpty() && S0.part(0).equals(new Script()) &&
               S1.part(0, S1.extent()).equals(S1.part(0)) && S1.part(0, S1.extent()).equals(S1);
        assert S3.part(0).equals(S3) && S4.part(S4.extent() - S1.extent()).equals(S1) &&
               S3.part(S3.extent() - S2.extent()).equals(S2) && S4.part(S4.extent()).isEmpty();
        assert S3.part(0, S1.extent()).equals(S1) && S4.part(2, 4).equals(new Script("")) &&
               S3.part(S3.extent() - S2.extent(), S3.extent()).equals(S2) && S4.part(0, S1.extent()).equals(S1);
        assert S0.part(0, S1).equals(S1) && S1.part(0, 0, S0).equals(S1) &&
               S1.part(2, new Script(C1)).isReverse() && S2.part(0, 1, new Script(C1)).isReverse();
        assert S1.part(2, S2).equals(S3) && S2.part(0, 1, S1).equals(S3) &&
               S3.part(2, 2, S0).equals(S3) && S3.part(2, 3, S0).equals(new Script(""));
        assert S4.part(3, S0).equals(S1) && S4.part(0, 3, S0).equals(S1) &&
               S4.part(3, 3, S1).equals(S1.mul(3)) && S4.part(3, S1).equals(S4);
        try { S1.part(-1);                    assert false; } catch (Exception ignored) { }
        try { S1.part(S1.extent() + 1);       assert false; } catch (Exception ignored) { }
        try { S1.part(-1, 0);                 assert false; } catch (Exception ignored) { }
        try { S1.part(0, -1);                 assert false; } catch (Exception ignored) { }
        try { S1.part(S1.extent(), S1.extent() - 1); assert false; } catch (Exception ignored) { }
        try { S1.part(S1.extent() + 1, S1.extent() + 1); assert false; } catch (Exception ignored) { }
        try { S1.part(0, (Script) Null());    assert false; } catch (Exception ignored) { }
        try { S1.part(-1, S1);                assert false; } catch (Exception ignored) { }
        try { S1.part(S1.extent() + 1, S1);   assert false; } catch (Exception ignored) { }
        try { S1.part(0, 0, (Script) Null()); assert false; } catch (Exception ignored) { }
        try { S1.part(-1, 0, S1);             assert false; } catch (Exception ignored) { }
        try { S1.part(0, -1, S1);             assert false; } catch (Exception ignored) { }
        try { S1.part(S1.extent(), S1.extent() - 1, S1); assert false; } catch (Exception ignored) { }
        try { S1.part(S1.extent() + 1, S1.extent() + 1, S1); assert false; } catch (Exception ignored) { }
    }

    static void Calculations_intro$extro() {
        Script S0 = Script.NIX;
        Script S1 = new Script(65);
        Script S2 = new Script(""), S3 = new Script("");
        Script S6 = S3.mul(2), S = new Script(67);
        Texture<Charact> T1 = new Texture<>((Charact) null);
        Texture<Charact> T2 = T1.mul(2);

        assert S0.intro(0).isEmpty() && S1.extro(0).isEmpty() && S2.intro(1).equals(S1) &&
               S3.extro(1).equals(S);
        assert S6.intro(2).equals(S2) && S6.extro(3).equals(S3) &&
               S6.intro(1).equals(S1) && S6.extro(0).isEmpty();
        assert S0.intro(0, S0).isEmpty() && S1.extro(1, S1).equals(S1) && S2.intro(1, S1).equals(S2) &&
               S3.extro(2, S2).equals(new Script(""));
        assert S6.intro(0, S6).equals(S6.mul(2)) && S6.extro(0, S6).equals(S6.mul(2)) &&
               S6.intro(3, S3).equals(S6) && S6.extro(3, S0).equals(S3);
        assert S1.intro(1, T1).equals(T1) && S1.extro(1, T1).equals(T1) && S6.intro(5, T2).equals(T2.add(S)) &&
               S3.extro(1, T2).equals(S2.add(T2));
        assert S0.intro(0).equals(S0.extro(0)) && S1.intro(1).equals(S1.extro(1)) &&
               S2.intro(0).equals(S2.extro(0)) && S6.intro(3).equals(S6.extro(3));
        assert S0.intro(0, S1).equals(S0.extro(0, S1)) && S1.intro(1, S2).equals(S1.extro(1, S2)) &&
               S2.intro(0, S2).equals(S2.extro(0, S2)) && S6.intro(3, S3).equals(S6.extro(3, S3));
        try { S1.intro(-1);                   assert false; } catch (Exception ignored) { }
        try { S1.intro(2);                    assert false; } catch (Exception ignored) { }
        try { S1.intro(1, (Script) Null());   assert false; } catch (Exception ignored) { }
        try { S1.extro(-1);                   assert false; } catch (Exception ignored) { }
        try { S1.extro(2);                    assert false; } catch (Exception ignored) { }
        try { S1.extro(1, (Script) Null());   assert false; } catch (Exception ignored) { }
    }

    static void Calculations_reverse$rotate() {
        Script S0 = Script.NIX;
        Script S1 = new Script("");
        Script S2 = new Script(""), S3 = new Script("");

        assert S0.reverse().equals(S0) && S1.reverse().equals(new Script("")) &&
               S2.reverse().equals(new Script("")) && S3.reverse().equals(new Script(""));
        assert S0.isReverse(S0.reverse()) && S1.isReverse(S1.reverse()) &&
               S2.isReverse(S2.reverse()) && S3.isReverse(S3.reverse());
        assert S0.rotate(0).equals(S0) && S1.rotate(0).equals(S1) &&
               S1.rotate(1).equals(S1) && S1.rotate(-1).equals(S1);
        assert S2.rotate(1).equals(new Script("")) && S2.rotate(-1).equals(new Script("")) &&
               S2.rotate(2).equals(S2) && S2.rotate(-2).equals(S2);
        assert S3.rotate(2).equals(new Script("")) && S3.rotate(-2).equals(new Script("")) &&
               S3.rotate(1).equals(new Script("")) && S3.rotate(-2).equals(new Script(""));
        assert S0.isRotated(S0.rotate(0)) && S1.isRotated(S1.rotate(1)) &&
               S2.isRotated(S2.rotate(1)) && S3.isRotated(S3.rotate(-1));
        try { S1.rotate(2);           assert false; } catch (Exception ignored) { }
    }

        static void Calculations_shuffle$swap(){
            Script  S0 = Script.NIX;
            Script  S1 = new Script("");
            Script  S2 = new Script("");
            Script  S3 = new Script("");
            Script  S4 = new Script("");
            Script  S5 = new Script("");
            Script  S = S0;
            assert  S0.shuffle().equals(S0) && S1.shuffle().equals(S1) && (S = S2.shuffle()).equals(S2) || S.equals(S2.reverse());
            assert  S2.isShuffled(S2.shuffle()) && S3.isShuffled(S3.shuffle()) && 
                    S4.isShuffled(S4.shuffle()) && S5.isShuffled(S5.shuffle());
            assert  S2.swap(1, 0).equals(new Script("")) && S3.swap(0, 1).equals(new Script("")) && 
                    S3.swap(1, 2).equals(new Script("")) && S3.swap(0, 2).equals(S3.reverse());
            assert  S0.swap(0, 0, 0, 0).isEmpty() && S1.swap(1, 1, 1, 1).equals(S1) && S2.swap(1, 2, 0, 1).equals(S2.reverse()) && 
                    S3.swap(0, 2, 2, 3).equals(S3.rotate(1));
            assert  S4.swap(0, 0, 4, 4).equals(S4) && S4.swap(3, 4, 0, 1).equals(new Script("")) && 
                    S5.swap(1, 2, 2, 3).equals(new Script("")) && S5.swap(3, 4, 2, 3).equals(new Script(""));
            assert  S2.isSwapped(S2.swap(0, 1), 1, 1, 0) && S3.isSwapped(S3.swap(0, 2), 1, 1, 1) && 
                                 S4.isSwapped(S4.swap(0, 2, 2, 4), 0, 2, 0, 2, 0, 2) && 
                                 S5.isSwapped(S5.swap(0, 1, 3, 4), 1, 1, 1, 1, 2, 2);
            try{S0.swap(0, 0);assert false;}catch(Exception E){}                     //E1
            try{S1.swap(0, 0);assert false;}catch(Exception E){}                     //E2
            try{S1.swap(0, -1);assert false;}catch(Exception E){}                    //E3
            try{S1.swap(1, 0);assert false;}catch(Exception E){}                     //E4
            try{S2.swap(0, 1, 0, 1);assert false;}catch(Exception E){}               //E5
            try{S2.swap(1, 0, 0, 1);assert false;}catch(Exception E){}               //E6
            try{S2.swap(0, 1, 1, 0);assert false;}catch(Exception E){}               //E7
            try{S2.swap(-1, 0, 0, 1);assert false;}catch(Exception E){}              //E8
            try{S2.swap(0, 1, -1, 0);assert false;}catch(Exception E){}              //E9
            try{S2.swap(0, 2, 0, 1);assert false;}catch(Exception E){}               //E10
            try{S2.swap(0, 1, 0, 2);assert false;}catch(Exception E){}               //E11 
        }
        
        static void Calculations_sort(){
            Script                  S0 = Script.NIX;
            Script                  S1 = new Script("");
            Script                  S2 = new Script("");
            Script                  S4 = new Script("");
            Script                  S5 = new Script("");
            Comparator<Charact>     P1 = Charact::compareToCaseless, 
                                    P2 = P1.reversed();
            assert  S0.sort().equals(S0) && S1.sort(true).equals(S1) && S4.sort().equals(new Script("")) && S4.sort(true).equals(new Script(""));
            assert  S2.sort(P1).equals(S2) && S4.sort(P1).equals(new Script("")) && S4.sort(P2).equals(new Script("")) && S5.sort(P2).equals(new Script(""));
            try{S1.sort((Comparator)Null());assert false;}catch(Exception E){}      //E1
        }
        
        static void Calculations_toUpper$toLower$toNeuter(){
            Script  S0  = Script.NIX, 
                    S1  = new Script(""), 
                    S2  = new Script(""), 
                    S3  = new Script(""), 
                    S4  = new Script(""), 
                    S5  = new Script(""), 
                    S6  = new Script(""), 
                    S7  = new Script(""), 
                    S8  = new Script(""), 
                    S9  = new Script(""), 
                    S10 = new Script("");
            Locale  LoclGerm = Locale.of(""), 
                    LoclTurk = Locale.of("");
            
            assert  S0.toUpper().equals(S0) && S1.toUpper().equals(S2) && S2.toUpper().equals(S2) && S5.toUpper().$().equals("");
            assert  S3.toUpper(Libretto.DeflLocl).equals(S4) && S5.toUpper(Libretto.DeflLocl).$().equals("") && 
                    S10.toUpper(Libretto.DeflLocl).$().equals("") && 
                    S0.toUpper(LoclGerm).equals(S0) && S7.toUpper(LoclGerm).$().equals("") && 
                    S7.toUpper(LoclTurk).$().equals("");
            try{S1.toUpper((Locale)Null());assert false;}catch(Exception E){}                               //E1
            
            assert  S0.toLower().equals(S0) && S1.toLower().equals(S1) && S2.toLower().equals(S1) && S6.toLower().$().equals("") && 
                    S8.toLower().$().equals("") && S9.toLower().$().equals("");
            assert  S4.toLower(Libretto.DeflLocl).$().equals("") && S6.toLower(Libretto.DeflLocl).$().equals("") && 
                    S8.toLower(Libretto.DeflLocl).$().equals("") && S9.toLower(Libretto.DeflLocl).$().equals("") && 
                    S0.toLower(LoclTurk).equals(S0) && S7.toLower(LoclGerm).$().equals("") && 
                    S7.toLower(LoclTurk).$().equals("");
            try{S1.toLower((Locale)Null());assert false;}catch(Exception E){}                               //E1
            
            assert  S0.toNeuter().equals(S0) && S2.toNeuter().equals(S1) && S3.toNeuter().equals(S3) && S5.toNeuter().$().equals("") && 
                    S6.toNeuter().$().equals("") && S7.toNeuter().$().equals("iiii");
            assert  S3.toNeuter(Libretto.DeflLocl).$().equals("") && S5.toNeuter(Libretto.DeflLocl).$().equals("") && 
                    S7.toNeuter(Libretto.DeflLocl).$().equals("") && S8.toNeuter(Libretto.DeflLocl).$().equals("") && 
                    S9.toNeuter(Libretto.DeflLocl).$().equals("") && S0.toNeuter(LoclTurk).equals(S0) && 
                    S5.toNeuter(LoclGerm).$().equals("") && S7.toNeuter(LoclGerm).$().equals("") && 
                    S7.toNeuter(LoclTurk).$().equals("");

            try{S1.toNeuter((Locale)Null());assert false;}catch(Exception E){}                              //E1
        }
        
        static void Calculations_toNormal$toStandard$toRegular(){
            Normalizer.Form     NFD     = Normalizer.Form.NFD, 
                                NFC     = Normalizer.Form.NFC, 
                                NFKC    = Normalizer.Form.NFKC, 
                                NFKD    = Normalizer.Form.NFKD;
            Script              S1      = new Script(""); 
            Script              R1_1    = new Script("");
            Script              R1_2    = new Script("ǺǺ");
            Script              S2      = new Script("");
            Script              R2_1    = new Script("");
            Script              R2_2    = new Script("");
            Script              S3      = new Script("");
            Script              R3_1    = new Script("");
            Script              R3_2    = new Script("");
            Script              R3_3    = new Script("");
            Script              S4      = new Script("");
            Script              R4_1    = new Script("");
            Script              R4_2    = new Script("");
            Script              R4_3    = new Script("");
            
            assert  S1.toNormal(NFD).equals(R1_1) && S1.toNormal(NFC).equals(R1_2) && 
                    S1.toNormal(NFKD).equals(R1_1) && S1.toNormal(NFKC).equals(R1_2);
            assert  S2.toNormal(NFD).equals(R2_1) && S2.toNormal(NFC).equals(R2_2) && 
                    S2.toNormal(NFKD).equals(R1_1) && S2.toNormal(NFKC).equals(R1_2);
            assert  S3.toNormal(NFD).equals(S3) && S3.toNormal(NFC).equals(R3_1) && 
                    S3.toNormal(NFKD).equals(R3_2) && S3.toNormal(NFKC).equals(R3_3);
            assert  S4.toNormal(NFD).equals(R4_1) && S4.toNormal(NFC).equals(S4) && 
                    S4.toNormal(NFKD).equals(R4_2) && S4.toNormal(NFKC).equals(R4_3);

            Script              S11     = new Script("");
            Script              R11     = new Script("");
            Script              S12     = new Script("");
            Script              R12     = new Script("");
            Script              S13     = new Script("");
            Script              R13     = new Script("アパートユアンPTEkcal");
            Script              S14     = new Script("");
            Script              R14     = new Script("");
            Script              S15     = new Script("");
            Script              R15     = new Script("");
            Script              S16     = new Script("");
            Script              R16     = new Script("");
            Script              S17     = new Script("");
            Script              R17     = new Script("");
            
            assert  S11.toStandard().equals(R11) && S12.toStandard().equals(R12) && 
                    S13.toStandard().equals(R13) && S14.toStandard().equals(R14) && 
                    S15.toStandard().equals(R15) && S16.toStandard().equals(R16) && 
                    S17.toStandard().equals(R17);
            
            Script              S21     = new Script("");
            Script              R21     = new Script("");
            Script              S22     = new Script("");
            Script              R22     = new Script("");
            Script              S23     = new Script("");
            Script              R23     = new Script("");
            Script              S24     = new Script("");
            Script              R24     = new Script("");
            Script              S25     = new Script("");
            
            assert  S21.toRegular().equals(new Script("")) && S21.toNormal(NFD).equals(R21);
            assert  S22.toRegular().equals(new Script("")) && S22.toNormal(NFD).equals(R22);
            assert  S23.toRegular().equals(new Script("")) && S23.toNormal(NFD).equals(R23);
            assert  S24.toRegular().equals(new Script("")) && S24.toNormal(NFD).equals(R24);
            assert  S25.toRegular().equals(S25) && S25.toNormal(NFD).equals(S25);
        }
        
        static void Calculations_toSoundex(String[][] SM){
            for (String[] SV : SM){
                String  S   = SV[0], //source
                        R   = SV[1]; //result
                Script  T   = new Script(S);
                assert  T.toSoundex().$().equals(R);
            }
        }
        
        static void Calculations_toSoundex(){
            Script  S0          = Script.NIX;
            String[][]  SM1     = { { "Robert", "" }, { "Rupert", "" }, { "Rubin", "" }, 
                                    { "Ashcraft", "" }, { "Ashcroft", "" }, 
                                    { "", "" }, { "Pfister", "" }, { "Honeyman", "" } };
            String[][]  SM2     = { { "Euler", "" }, { "Ellery", "" }, 
                                    { "Gauss", "" }, { "Ghosh", "" }, 
                                    { "Hilbert", "" }, { "Heilbronn", "" }, 
                                    { "Knuth", "" }, { "Kant", "" }, { "Lloyd", "" }, { "Ladd", "" }, 
                                    { "", "" }, { "Lissajous", "" }, 
                                    { "Darwin", "" }, { "Davidson", "" }, { "Darwent", "" }, { "Derwin", "" } };
            String[][]  SM3     = { { "Albright", "" }, { "Greenbaum", "" }, 
                                    { "Del Principe", "" }, { "Principe", "" }, 
                                    { "Heggenburger", "" }, { "Blackman", "" }, 
                                    { "Schmidt", "" }, { "Lippmann", "" }, 
                                    { "Williams", "" }, { "Baragwanath", "" }, { "Donnell", "" }, 
                                    { "Lloyd", "" }, { "Woolcock", "" }, { "Aaron", "" } };
            String[][]  SM4     = { { "", "" }, { "", "" },                                         //A
                                    { "AA", "" }, { "", "" }, { "", "" }, { "", "" }, { "", "" }, 
                                    { "", "" },                                                     //B
                                    { "BB", "" }, { "", "" }, { "", "" }, 
                                    { "$", "$000" }, { "$$", "$000" }, 
                                    { "ABCDEFGH", "" }, { "WHOWHOWH", "" }, 
                                    { "AAAAAAAA", "" }, { "BBBBBBBB", "" } };
            Calculations_toSoundex(SM1);
            Calculations_toSoundex(SM2);
            Calculations_toSoundex(SM3);
            Calculations_toSoundex(SM4);

            Script  S11         = new Script("Schmach");
            Script  S12         = new Script("Schorsch");
            Script  S13         = new Script("Chwatsch");
            Script  S14         = new Script("Chowchow");
            Script  S21         = new Script("Robert");
            Script  S22         = new Script("Ashcraft");
            Script  S23         = new Script("");
            Script  S24         = new Script("");
            Script  S25         = new Script("");
            assert  S11.toSoundex(Script.SoundexGerm, 4).$().equals("") && 
                    S12.toSoundex(Script.SoundexGerm, 4).$().equals("") && 
                    S13.toSoundex(Script.SoundexGerm, 4).$().equals("") && 
                    S14.toSoundex(Script.SoundexGerm, 4).$().equals("");
            assert  S24.toSoundex(Script.SoundexGerm, 1).$().equals("") && 
                    S25.toSoundex(Script.SoundexGerm, 2).$().equals("");
            assert  S21.toSoundex(Script.SoundexEngl, 1).$().equals("") && 
                    S22.toSoundex(Script.SoundexEngl, 2).$().equals("") && 
                    S22.toSoundex(Script.SoundexEngl, 3).$().equals("") &&
                    S22.toSoundex().$().equals("");
            assert  S23.toSoundex(Script.SoundexEngl, -1).$().isEmpty() && 
                    S23.toSoundex(Script.SoundexEngl, 8).$().equals("");
            
            Map<Charact, Integer>   Mp0 = Map.of(), 
                                    Mp1 = Map.of(Charact.a, -1), 
                                    Mp2 = Map.of(Charact.h, 0), 
                                    Mp3 = Map.of(Charact.a, -1, Charact.h, 0);
            assert  S0.toSoundex(Mp0, 4).$().isEmpty() && 
                    S23.toSoundex(Mp0, 4).$().equals("") && 
                    S24.toSoundex(Mp0, 4).$().equals("") && 
                    S24.toSoundex(Mp0, 1).$().equals("");
            assert  S23.toSoundex(Mp1, 4).$().equals("") && 
                    S23.toSoundex(Mp2, 4).$().equals("") && 
                    new Script("").toSoundex(Mp1, 4).$().equals("") && 
                    new Script("").toSoundex(Mp2, 4).$().equals("");
            assert  new Script("AA").toSoundex(Mp1, 4).$().equals("") && 
                    new Script("AA").toSoundex(Mp2, 4).$().equals("") && 
                    new Script("HH").toSoundex(Mp1, 4).$().equals("") && 
                    new Script("HH").toSoundex(Mp2, 4).$().equals("");
            assert  new Script("HAHA").toSoundex(Mp1, 4).$().equals("") && 
                    new Script("HAHA").toSoundex(Mp2, 4).$().equals("") && 
                    new Script("").toSoundex(Mp3, 4).$().equals("") && 
                    new Script("").toSoundex(Mp3, 4).$().equals("");
            assert  new Script("VWXY").toSoundex(Mp1, 4).$().equals("") && 
                    new Script("VWXY").toSoundex(Mp2, 2).$().equals("") && 
                    new Script("VWXY").toSoundex(Mp3, 1).$().equals("") && 
                    new Script("VWXY").toSoundex(Mp3, 0).$().isEmpty();
            Map<Charact, Integer>   Mp4 = Map.of(Charact.A, -1, Charact.H, 0, Charact.B, 1, Charact.C, 2);
            assert  new Script("ABCH").toSoundex(Mp4, 4).$().equals("") && 
                    new Script("BACH").toSoundex(Mp4, 4).$().equals("") && 
                    new Script("").toSoundex(Mp4, 4).$().equals("") && 
                    new Script("").toSoundex(Mp4, 4).$().equals("");
            
            Script  SA          = new Script(Charact.A);
            try{
                      SA.toSoundex((Map)Null(), 4);
                assert false;
            }  catch(Exception E){                                                                  //E1
            }
            try{
                      SA.toSoundex(Collections.singletonMap(Charact.a, null), 4);
                assert false;
            }  catch(Exception E){                                                                  //E2
            }
            try{
                      SA.toSoundex(Collections.singletonMap(Charact.A, null), 4);
                assert false;
            }  catch(Exception E){                                                                  //E3
            }
            try{
                      SA.toSoundex(Collections.singletonMap(null, 1), 4);
                assert false;
            }  catch(Exception E){                                                                  //E4
            }
            try{
                      SA.toSoundex(Map.of(Charact.a, 10), 4);
                assert false;
            }  catch(Exception E){                                                                  //E5
            }
            try{
                      SA.toSoundex(Map.of(Charact.a, -2), 4);
                assert false;
            }  catch(Exception E){                                                                  //E6
            }
        }
;

/*
 * Runs assert-based checks of Script's map, maps, mapz, merge, replace and tally operations on
 * Charact, Texture and Script.Builder values. Each static method builds fixed Charact and Script
 * constants, joins its expected results with && inside assert statements, and then checks that
 * null or invalid arguments make the call throw. The checks run only when the JVM has assertions
 * enabled. The methods share no state, so they can run in any order, but inside Calculations_merge
 * the asserts must stay in their written order.
 */
		/**
		 * map turns each Charact into one value, maps joins the Script returned for each Charact,
		 * and mapz joins the Texture returned for each Charact.
		 */
		static void Calculations_map$maps() {
			final Charact 
				C1 = Charact.A,
				C2 = Charact.B,
				C3 = Charact.C,
				C4 = new Charact('\uD801', '\uDC03');
			final Script
				S0 = Script.NIX,
				S1 = new Script("A"),
				S4 = new Script("ABCD"),
				S5 = new Script("Äẞ€𐐃"),
				S6 = new Script("ABCCBA");
			final UnaryOperator<Charact>
				F1 = UnaryOperator.identity(),
				F2 = Charact::toLower,
				F3 = Charact::new;
			final Function<Charact, Script>
				F4 = C -> S0,
				F5 = C -> new Script(C, C);
			final Function<Object, Script>
				F6 = O -> new Script(O.toString());
			// A one-element Texture holding a single null, used as the expected result when every
			// element maps to null.
			final Texture<Charact> TN = new Texture<>((Charact) null);
			assert S0.map(F2).isEmpty() && S4.map(F1).equals(S4) && S5.map(F1).equals(S5);
			// toLower works on each code point, so the supplementary fourth character of S5 is
			// lowered as a whole and not as two surrogate halves.
			assert S4.map(F2).$().equals("abcd") && S5.map(F2).$().equals("äß€𐐫")
				&& S4.map(F3).equals(S4) && S5.map(F3).equals(S5);
			Script S = S5.map(F3);
			assert S.at(0) == S5.at(0) && S.at(3) == S5.at(3); // copies by ref. first!
			// Every element maps to the empty NIX, so joining the results always gives an empty
			// Script, whatever the input length.
			assert S0.maps(F4).isEmpty()
				&& S4.maps(F4).isEmpty() && S5.maps(F4).isEmpty();
			// F5 doubles each character, so "ABCD" becomes "AABBCCDD". F6 rebuilds a one-character
			// Script from toString, which gives back the original Script.
			assert S4.maps(F5).$().equals("AABBCCDD")
				&& S5.maps(F5).$().equals("ÄÄẞẞ€€𐐃𐐃")
				&& S4.maps(F6).equals(S4) && S5.maps(F6).equals(S5);
			// When the function does not return a Charact, map gives a Texture rather than a
			// Script, and a null result becomes a one-null Texture.
			assert S0.map(C -> Charact.NUL).isEmpty()
				&& S1.map((Function<Charact, Object>) C -> null).equals(TN)
				&& S1.<String>map(Charact::toString).equals(new Texture<>("A")) // not a Character, no transmogrification.
				&& S1.map((Function<Charact, Character>) C -> null).equals(new Texture<>((Character) null)); // one null
			// mapz joins the Textures: the 4 elements of S4 each give two TN, so the result is 8
			// nulls, the same as TN repeated 8 times.
			assert S0.mapz(C -> TN).isEmpty()
				&& S1.mapz(C -> TN).equals(TN)
				&& S1.mapz(C -> new Texture<>('A', 'A')).equals(Texture.mul('A', 2))
				&& S4.mapz(C -> new Texture<>(TN, TN)).equals(new Texture<>(TN).mul(8));
			// assert false raises an AssertionError, which catch(Exception) does not catch, so the
			// check fails if the call returns normally.
			try { 
				S4.map((UnaryOperator) Null());
				assert false;
			} catch(Exception e) {}
			// The UnaryOperator overload keeps its result a Script and is expected to throw on a
			// null element, while the Function overload above returns a Texture that holds the
			// null.
			try { 
				S4.map((UnaryOperator<Charact>) C -> null);
				assert false;
			} catch(Exception e) {}
			try { 
				S4.maps((Function) Null());
				assert false;
			} catch(Exception e) {}
			try { 
				S4.maps(C -> null);
				assert false;
			} catch(Exception e) {}
		}

		/**
		 * merge folds the elements with the operator, and passing true folds from the last element
		 * back. An optional seed starts the fold.
		 */
		static void Calculations_merge() {
			final Charact
				C0 = Charact.NUL,
				C1 = new Charact(0x10300),
				C2 = new Charact(0x1E9E),
				C3 = new Charact(0xA9);
			final Script 
				S0 = Script.NIX,
				S1 = new Script(C1),
				S2 = new Script(C1, C2),
				S3 = new Script(C1, C2, C3),
				S4 = new Script(C1, C2, C3, C0);
			final BinaryOperator<Charact> 
				F1 = Mathx::min,
				F2 = (D1, D2) -> D2,
				G1 = Mathx::max,
				G2 = (D1, D2) -> D1;
			// Mathx::min gives the same result in either direction: for S2 it picks C2 (0x1E9E)
			// over C1 (0x10300).
			assert S1.merge(F1).equals(C1)
				&& S2.merge(F1, true).equals(C2)
				&& S3.merge(F1).equals(C3)		
				&& S4.merge(F1, true).equals(C0);
			// F2 keeps its second argument, so the result is the last element folded. Reversed, S2
			// is seen as C2, C1 and gives C1; S4 reversed ends at C1.
			assert S1.merge(F2).equals(C1)
				&& S2.merge(F2, true).equals(C1)
				&& S3.merge(F2).equals(C3)		
				&& S4.merge(F2, true).equals(C1);
			// On an empty Script the seed is returned unchanged, even when the seed is null.
			assert S0.merge(C1, G1).equals(C1)
				&& S0.merge(null, G1, true) == null
				&& S0.merge(C1, G2, true).equals(C1)
				&& S0.merge(null, G2) == null;
			assert S1.merge(null, G1).equals(C1)
				&& S2.merge(C0, G1, true).equals(C1)
				&& S3.merge(null, G1, true).equals(C1)		
				&& S4.merge(C0, G1).equals(C1);
			// G2 keeps the accumulator, so the seed survives every step and is the result: null or
			// C0.
			assert S1.merge(null, G2) == null
				&& S2.merge(C0, G2, true).equals(C0)
				&& S3.merge(null, G2, true) == null
				&& S4.merge(C0, G2).equals(C0);
			assert S0.merge(null, F1) == null
				&& S0.merge(null, F1, true) == null
				&& S4.merge(null, G1).equals(C1)
				&& S4.merge(null, G1, true).equals(C1);
			try {
				S1.merge((BinaryOperator) Null());
				assert false;
			} catch(Exception e) {
			}
			// Without a seed, an empty Script has nothing to fold and is expected to throw.
			try {
				S0.merge(F1);
				assert false;
			} catch(Exception e) {
			}
			try {
				S1.merge(C1, (BinaryOperator) Null());
				assert false;
			} catch(Exception e) {
			}
			// With a BiConsumer, merge returns the seed it was given. A null seed therefore gives
			// null, and the builder the lambda creates is dropped.
			final BiConsumer<Script.Builder, Charact>
				H1 = (B, C) -> (B == null ? new Script.Builder() : B).attach(C);
			final BiConsumer<Collection<Charact>, Charact>
				H2 = (L, C) -> (L == null ? new ArrayList<Charact>() : L).add(C);
			final Script.Builder B1 = new Script.Builder();
			final List<Charact> L1 = new ArrayList<>();
			assert S0.merge(B1, H1).isEmpty()
				&& S0.merge(null, H1, true) == null
				&& S0.merge(L1, H2, true).isEmpty()
				&& S0.merge(null, H2) == null;
			// B1 is shared and mutated in order: S2 reversed attaches C2 then C1, and S4 then
			// appends C1, C2, C3, C0, which gives the six-element Script expected here.
			assert S1.merge(null, H1) == null
				&& S2.merge(B1, H1, true).toScript().equals(new Script(C2, C1))
				&& S3.merge(null, H1, true) == null		
				&& S4.merge(B1, H1).toScript().equals(
					new Script(C2, C1, C1, C2, C3, C0));
			// L1 is shared too: S1 adds C1, then S3 reversed adds C3, C2, C1, so the list reads
			// C1, C3, C2, C1.
			assert S1.merge(L1, H2).equals(List.of(C1))
				&& S2.merge(null, H2, true) == null
				&& S3.merge(L1, H2, true).equals(List.of(C1, C3, C2, C1))
				&& S4.merge(null, H2) == null;
			// The HashSet gets NIX once per element but keeps one copy. S2 reversed tests C2
			// first, giving false and then true.
			assert S1.merge(null, (BinaryOperator<Charact>) (Z, C) -> null) == null
				&& S2.merge(null, (BinaryOperator<Charact>) (Z, C) -> null, true) == null
				&& S1.merge(new HashSet(), (Z, C) -> {
					Z.add(Script.NIX);
				}).equals(Set.of(Script.NIX))
				&& S2.merge(new ArrayList(), (L, C) -> {
					L.add(C.equals(C1));
				}, true).equals(List.of(false, true)); 
			try {
				S1.merge(L1, (BiConsumer) Null()); 
				assert false;
			} catch(Exception e) {
			}
			// With a BiFunction, each returned value becomes the next accumulator, so a null seed
			// is handled inside the lambda and not by merge.
			final BiFunction<String, Charact, String>
				I1 = (S, C) -> (S != null ? S : "") + C.$();
			final BiFunction<Script.Builder, Charact, Script.Builder>
				I2 = (SB, C) -> (SB != null ? SB : new Script.Builder()).attach(C);
			assert S0.merge("", I1).isEmpty()
				&& S0.merge(null, I1, true) == null
				&& S0.merge(new Script.Builder(), I2, true).isEmpty()
				&& S0.merge(null, I2) == null;
			assert S1.merge("", I1).equals(C1.$())
				&& S2.merge(null, I1, true).equals(C2.$() + C1.$())
				&& S3.merge("", I1, true).equals(C3.$() + C2.$() + C1.$())
				&& S4.merge(null, I1).equals(C1.$() + C2.$() + C3.$() + C0.$());
			// The builder already holds S4, and merge attaches S4 again, giving S4 twice.
			assert S1.merge(null, I2).toScript().equals(S1)
				&& S2.merge(new Script.Builder(), I2, true).toScript().equals(S2.reverse())
				&& S3.merge(null, I2, true).toScript().equals(S3.reverse())		
				&& S4.merge(new Script.Builder().attach(S4), I2).toScript().equals(S4.mul(2));
			// A function that returns null makes the fold end with null.
			assert S1.merge(new HashSet(), (BiFunction<HashSet, Charact, HashSet>) (Z, C) -> null) == null
				&& S2.merge(new ArrayList(), (BiFunction<ArrayList, Charact, ArrayList>) (Z, C) -> null, true) == null
				&& S1.merge("", I1, true).equals(C1.toString())
				&& S2.merge(null, I2).toString().equals(S2.toString());
			try {
				S1.merge(C1, (BiFunction) Null());
				assert false;
			} catch(Exception e) {
			}
		}

		/**
		 * replace(old, new) swaps elements. An int limits how many are replaced, where 0 changes
		 * nothing and -1 replaces all, and true counts from the end. C0 appears as '_' in the
		 * expected strings.
		 */
		static void Calculations_replace1() {
			final Charact 
				C0 = Charact.LL,
				C1 = Charact.A,
				C2 = Charact.B;
			final Script
				S0 = Script.NIX,
				S1 = new Script(65), 
				S2 = new Script("AB"), 
				S4 = S2.add(S2),
				S8 = S4.add(S4);
			final Texture<Charact> TN = new Texture<>((Charact) null);
			assert S0.replace(C1, C0).isEmpty() // NIX -> NIX, not new Script(C0)
				&& S1.replace(C1, C0, true).equals(new Script(C0))
				&& S2.replace(C1, C0, 1).equals(new Script("_B"))
				&& S2.replace(C0, C1, 1, true).equals(S2);
			assert S4.replace(C1, C0).equals(new Script("_B_B"))
				&& S4.replace(C2, C0, true).equals(new Script("A_A_"))
				&& S8.replace(C1, C0, 2).equals(new Script("_B_BABAB"))
				&& S8.replace(C2, C0, 2, true).equals(new Script("ABABA_A_"));
			assert S0.replace(null, C0).isEmpty()
				&& S2.replace(null, C0, true).equals(S2)
				&& S4.replace(C1, C0, 0).equals(S4)
				&& S8.replace(C2, C1, -1, true).equals(S1.mul(8));
			try { 
				S1.replace(C1, (Charact) Null());
				assert false;
			} catch(Exception e) {}
			try { 
				S1.replace(C1, (Charact) Null());
				assert false;
			} catch(Exception e) {}
			// An empty target matches every gap: replacing "" in "A" with "A" gives "AAA", and
			// with a count of 1 and true only the final gap is filled, giving "AAB".
			assert S0.replace(S0, S1).equals(S1)
				&& S1.replace(S0, S1, true).equals(S1.mul(3))
				&& S1.replace(S1, S0, 0).equals(S1)
				&& S1.replace(S0, S2, 1, true).equals(new Script("AAB"));
			// "AB" with "AB" put into its three gaps gives AB+A+AB+B+AB, that is "ABAABBAB".
			assert S2.replace(S0, S2).equals(new Script("ABAABBAB"))
				&& S2.replace(S2, S1, true).equals(S1)
				&& S2.replace(S0, S2, 1).equals(S2.mul(2))
				&& S2.replace(S1, S2, -1, true).equals(new Script("ABB"));
			// With true and a count of 3, the last three "AB" in "ABABABAB" each become "A",
			// giving "ABAAA".
			assert S4.replace(S2, S4).equals(S8)
				&& S4.replace(S1, S2, true).equals(new Script("ABBABB"))
				&& S8.replace(S4, S2, 1).equals(S2.mul(3))
				&& S8.replace(S2, S1, 3, true).equals(new Script("ABAAA"));
			// A Texture target or replacement gives a Texture result, which is how nulls can
			// appear, as in null, B, null, B.
			assert S0.replace(TN, S0).isEmpty()
				&& S4.replace(TN, S1, true).equals(S4.toTexture())
				&& S4.replace(S1, TN, 2).equals(new Texture<>(null, C2, null, C2))
				&& S8.replace(S8, Texture.empty(), -1, true).isEmpty();
			try {
				S1.replace((Script) Null(), S1);
				assert false;
			} catch(Exception e) {}
			try {
				S1.replace(S1, (Script) Null());
				assert false;
			} catch(Exception e) {}
			final Script S = new Script(C0);
			// Replacing a Charact must match replacing the one-character Script that holds it, for
			// every count and direction.
			assert S0.replace(C1, C0).equals(S0.replace(S1, S))
				&& S1.replace(C1, C0, true).equals(S1.replace(S1, S, true))
				&& S2.replace(C1, C0, 1).equals(S2.replace(S1, S, 1))
				&& S2.replace(C1, C0, 0, true).equals(S2.replace(S1, S, 0, true));
			assert S4.replace(C1, C0).equals(S4.replace(S1, S))
				&& S4.replace(C1, C0, true).equals(S4.replace(S1, S, true))
				&& S8.replace(C1, C0, 2).equals(S8.replace(S1, S, 2))
				&& S8.replace(C1, C0, 2, true).equals(S8.replace(S1, S, 2, true));
		}

		/**
		 * String and Pattern targets are used as regular expressions and are matched by whole code
		 * points, not by UTF-16 units.
		 */
		static void Calculations_replace2() {
			final int Flags = Pattern.CASE_INSENSITIVE | Pattern.UNICODE_CASE | Pattern.UNICODE_CHARACTER_CLASS;
			final Charact
				C1 = new Charact(0x10400),
				C2 = new Charact(0x10412),
				C3 = new Charact(0x10428),
				C4 = new Charact(0x1043A);
			final Script
				S0 = Script.NIX,
				S1 = new Script(C1, C2),
				S2 = S1.mul(2),
				S4 = new Script('X' + S1.$() + 'Y'), 
				S8 = S4.mul(2);
			final Pattern
				P0 = Pattern.compile(S0.$()), 
				P1 = Pattern.compile(S1.$()), 
				P4 = Pattern.compile(S4.$());
			// The empty pattern matches at the three gaps of C1 C2, so inserting S1 there gives
			// S1, C1, S1, C2, S1.
			assert S0.replace("", S0).$().isEmpty()
				&& S0.replace("", S1).equals(S1)
				&& S1.replace("", S0).equals(S1)
				&& S1.replace("", S1).equals(new Script(C1, C2, C1, C1, C2, C2, C1, C2));
			// Only the full surrogate pair in the right order matches C1. The reversed pair and
			// lone halves never match inside a pair.
			assert S1.replace("\uD801\uDC00", S0).equals(new Script(C2))
				&& S1.replace("\uDC00\uD801", S0).equals(S1)
				&& S1.replace("\uD801", S0).equals(S1) // no unwanted replacements
				&& S1.replace("\uDC00", S0).equals(S1);
			assert S2.replace(P1, S0).equals(S0)
				&& S2.replace(P1, S1).equals(S2)
				&& S8.replace(P1, S0).equals(new Script("XYXY"))
				&& S8.replace(S4.$(), S1.$()).equals(S2);
			// S8 is X S1 Y X S1 Y, so replacing the single "YX" with S1 leaves X, three S1 and Y.
			assert S4.replace("X", "").replace("Y", "").equals(S1)
				&& S1.replace(C1.$(), C2.$()).equals(new Script(C2, C2))
				&& S8.replace("YX", S1).equals(new Script("X" + S1.mul(3) + 'Y'))
				&& S1.replace(S4.$(), "").equals(S1);
			assert S2.replace(P1, S4, 2).equals(S8)
				&& S2.replace(P1, S4, 1).equals(S4.add(S1))
				&& S2.replace(P1, S4, 0).equals(S2)
				&& S2.mul(2).replace(P1, S4, -1).equals(S8.mul(2));
			// Alternatives are tried leftmost first: in S8, the X, the inner "YX" and the final Y
			// are removed, leaving S1 twice.
			assert S4.replace("X|Y|Z", S1).equals(S1.mul(3))
				&& S4.replace(C1.$() + "|" + C2.$(), "_").$().equals("X__Y")
				&& S1.replace("\uDC00|\uD801", S0).equals(S1)
				&& S8.replace("YX|Y|X", "").equals(S2);
			// The ? after C2's text makes the whole C2 optional, so C1 C1 gives two matches, "__".
			assert S2.replace(C1.$() + '(' + C2.$() + ")?", "_").$().equals("__")
				&& S2.replace('(' + S1.toString() + ")+", "_").$().equals("_")
				&& new Script(C1, C1).replace(C1.$() + C2.$() + "?", "_").$().equals("__")
				&& S8.replace('(' + S4.$() + ")*", S0).equals(S0);
			// Each class matches a supplementary letter once, so two letters give two underscores,
			// and X, C1, C2 and Y give four.
			assert S1.replace("\\p{L}", "").equals(S0)
				&& S1.replace("\\w", "_").$().equals("__")
				&& S1.replace("\\D", "_").$().equals("__")
				&& S4.replace("[^\\x{D800}-\\x{DFFF}]", "_").$().equals("____");
			// Ranges and classes built from surrogate halves match nothing. Only an explicit
			// \x{...} code point matches, so in the third case C2 is kept.
			assert S1.replace("[\uD801]", "_").equals(S1)
				&& S1.replace("[\uD801-\uDC00]", "_").equals(S1)
				&& S1.replace("[\\x{10400}]", "_").$().equals("_\uD801\uDC12")
				&& S1.replace("[\\x{10400}\\x{10412}]", "_").$().equals("__");
			try {
				S1.replace("[\\x{D801}]", "_"); 
			} catch(Exception e) {
			}
			try {
				S1.replace("[\\x{D801}-\\x{DC00}]", "_"); 
			} catch(Exception e) {
			}
			final Script S3 = new Script(C3, C4);
			// P3 is compiled with case-insensitive Unicode flags, so it matches S1 even though it
			// is built from C3 and C4, giving one '_' for each S1.
			final Pattern P3 = Pattern.compile(S3.$(), Flags); 
			assert S1.replace(P3, new Script("_")).$().equals("_")
				&& S2.replace(P3, new Script("_")).$().equals("__")
				&& S4.replace("(?i)[\\x{10428}\\x{1043A}]", "").$().equals("XY")
				&& S8.replace("(?i)[XY]", "").equals(S2);
			// A Script target must act exactly like the Pattern compiled from its text, with or
			// without a count.
			assert S0.replace(S1, S0).equals(S0.replace(P1, S0))
				&& S2.replace(S1, new Script("_")).equals(S2.replace(P1, new Script("_")))
				&& S8.replace(S1, S0).equals(S8.replace(P1, S0))
				&& S8.replace(S4, S1).equals(S8.replace(P4, S1));
			assert S0.replace(S0, S1, 1).equals(S0.replace(P0, S1, 1))
				&& S2.replace(S1, new Script("_"), 1).equals(S2.replace(P1, new Script("_"), 1))
				&& S8.replace(S1, S0, 1).equals(S8.replace(P1, S0, 1))
				&& S8.replace(S4, S1, 2).equals(S8.replace(P4, S1, 2));
			try {
				S1.replace((Pattern) Null(), S1); 
				assert false;
			} catch(Exception e) {}
			try {
				S1.replace(P1, (Script) Null());
				assert false;
			} catch(Exception e) {}
		}

		/**
		 * tally counts equal elements. A function maps each element to the key that is counted. An
		 * int n counts each window of n consecutive elements.
		 */
		static void Calculations_tally() {
			final Charact 
				C1 = new Charact(65),
				C2 = new Charact(66),
				C3 = new Charact(67);
			final Script
				S0 = Script.NIX,
				S1 = new Script("ABBCCC"),
				S2 = new Script("ABCABC"),
				S3 = new Script("AABBCC");
			final Function<Charact, Integer> F1 = Charact::toCode;
			final Function<Script, Boolean> F2 = Texture::isConsistent;
			Map<Charact, Integer> M1;
			assert S0.tally().isEmpty()
				&& S1.tally().equals(Map.of(C1, 1, C2, 2, C3, 3))
				&& (M1 = S2.tally()).equals(Map.of(C1, 2, C2, 2, C3, 2))
				&& S3.tally().equals(M1);
			Map<Integer, Integer> M2;
			assert S0.tally(F1).isEmpty()
				&& S1.tally(F1).equals(Map.of(65, 1, 66, 2, 67, 3)) 
				&& (M2 = S2.tally(F1)).equals(Map.of(65, 2, 66, 2, 67, 2))
				&& S3.tally(F1).equals(M2);
			assert S1.tally().equals(Map.of(C1, 1, C2, 2, C3, 3))
				&& S1.tally(C -> null).equals(Collections.singletonMap(null, 6));
			try {
				S1.tally((Function) Null());
				assert false;
			} catch(Exception e) {}
			// "ABBCCC" has the 2-windows AB, BB, BC, CC, CC, so CC counts 2. A window longer than
			// the Script, such as 7 over 6, gives an empty map.
			assert S0.tally(1).isEmpty()
				&& S1.tally(7).isEmpty()
				&& S1.tally(2).equals(Map.of(
					new Script("AB"), 1,
					new Script("BB"), 1,
					new Script("BC"), 1,
					new Script("CC"), 2))
				&& S2.tally(3).equals(Map.of(
					new Script("ABC"), 2,
					new Script("BCA"), 1,
					new Script("CAB"), 1))
				&& S3.tally(4).equals(Map.of(
					new Script("AABB"), 1,
					new Script("ABBC"), 1,
					new Script("BBCC"), 1));	
			// The counts show F2 is true for windows of one repeated character: among the
			// 3-windows ABB, BBC, BCC and CCC, only CCC is true.
			assert S0.tally(1, F2).isEmpty()
				&& S1.tally(2, F2).equals(Map.of(false, 2, true, 3))
				&& S1.tally(3, F2).equals(Map.of(false, 3, true, 1))
				&& S2.tally(2, F2).equals(Map.of(false, 5));
			// The short overload gives the two 5-long windows of the six elements, expected as the
			// Texture's intro(5) and extro(5). With a null-mapping function, the five 2-windows
			// all count under null.
			assert S1.tally((short) 5).equals(
				Map.of(S1.toTexture().intro(5), 1, S1.toTexture().extro(5), 1))
				&& S1.tally((short) 2, C -> null).equals(Collections.singletonMap(null, 5));	
			try {
				S1.tally(-1);
				assert false;
			} catch(Exception e) {}
			try {
				S1.tally(1, (Function) Null());
				assert false;
			} catch(Exception e) {}
			// tally() and tally(1) must give the same counts in the same value order.
			assert List.copyOf(S0.tally().values()).equals(List.copyOf(S0.tally(1).values()))
				&& List.copyOf(S1.tally().values()).equals(List.copyOf(S1.tally(1).values()))
				&& List.copyOf(S2.tally().values()).equals(List.copyOf(S2.tally(1).values()))
				&& List.copyOf(S3.tally().values()).equals(List.copyOf(S3.tally(1).values()));
		}

/*
 * Assertion-driven checks for Script's counting, indexing, combining, filtering, compacting and
 * support operations. Each static method of TestScript builds fixed Scripts, runs one family of
 * operations on them and folds the expected results into assert statements. Some of those asserts
 * also assign the maps they inspect, so nothing is checked, and those assignments never happen,
 * unless the JVM runs with assertions enabled. Calls that must fail sit in try blocks ending in
 * assert false. An AssertionError is an Error, not an Exception, so it escapes the catch, and the
 * block passes only when the call itself throws an Exception.
 */
/**
 * Holds the nested TestScript group; it keeps no state, and every check is a static method.
 */
    /**
     * Static-only group of Script checks; the methods share no fields, so they can run in any
     * order and each builds its own inputs.
     */
        /**
         * chart() groups characters by occurrence count into a SortedMap whose keys ascend by
         * default and descend when true is passed. For CABCCABC the counts are A=2, B=2 and C=4,
         * giving {2:[A,B], 4:[C]}, with firstKey 4 in the descending form.
         */
        static void Calculations_chart() {
            Charact C1 = Charact.A;
            Charact C2 = Charact.B;
            Script S0 = Script.NIX;
            Script S2 = new Script("AB");
            Script S3 = new Script("ABB");
            Script S8 = new Script("CABCCABC");
            Script ST = new Script("TO DO OR NOT TO DO");
            SortedMap<Integer, List<Charact>> M1, M2;
            assert (S0.chart().isEmpty() && (M1 = S3.chart()).equals(Map.of(1, List.of(C1), 2, List.of(C2))) && M1.firstKey() == 1 && M1.lastKey() == 2 &&
                    ((M2 = S8.chart(true)).equals(Map.of(2, List.of(C1, C2), 4, List.of(Charact.C))) && M2.firstKey() == 4 && M2.lastKey() == 2));
            SortedMap<Integer, List<Charact>> M11;
            // In TO DO OR NOT TO DO, O occurs 6 times, space 5, T 3, D 2, and R and N once each.
            // The list [R, N] puts R first although N sorts earlier, so characters sharing a count
            // keep the order in which they first appear.
            assert ((M11 = ST.chart()).equals(Map.of(6, List.of(Charact.O), 5, List.of(Charact.SP), 3, List.of(Charact.T),
                    2, List.of(Charact.D), 1, List.of(Charact.R, Charact.N))) && M11.firstKey() == 1 && M11.lastKey() == 6);
            SortedMap<Integer, List<Script>> M3, M4;
            // chart(n) counts overlapping windows of length n. CABCCABC has 7 windows of length 2,
            // giving CA, AB and BC twice and CC once, listed in first-appearance order.
            assert (S0.chart(2).isEmpty() && (M3 = S3.chart(1)).equals(Map.of(1, List.of(new Script(C1)), 2, List.of(new Script(C2)))) &&
                    M3.firstKey() == 1 && M3.lastKey() == 2 && ((M4 = S8.chart(2, true)).equals(Map.of(2, List.of(new Script("CA"), S2, new Script("BC")),
                    1, List.of(new Script("CC")))) && M4.firstKey() == 2 && M4.lastKey() == 1));
            SortedMap<Integer, List<Script>> M31;
            // The descending keys 3, 2, 1 show that a space counts as an ordinary character inside
            // a window; O followed by a space occurs three times.
            assert (M31 = ST.chart(2, true)).equals(Map.of(3, List.of(new Script("O ")), 2, List.of(new Script("TO"), new Script(" D"), new Script("DO")),
                    1, List.of(new Script(" O"), new Script("OR"), new Script("R "), new Script(" N"), new Script("NO"), new Script("OT"), new Script("T "), new Script(" T")))) &&
                    M31.firstKey() == 3 && M31.lastKey() == 1;
            // Passing the length as a short selects the overload keyed by Texture windows instead
            // of Script: ABB yields AB and BB once each, both under key 1.
            assert (S3.chart().equals(Map.of(1, List.of(C1), 2, List.of(C2))) && S3.chart((short) 2).equals(Map.of(1,
                    List.of(new Texture(new Charact[]{C1, C2}), new Texture(new Charact[]{C2, C2})))));
            // A negative window length must throw. Without assertions enabled the call still runs,
            // but its outcome goes unchecked.
            try {
                S3.chart(-1);
                assert false;
            } catch (Exception E) {
            }
        }

        /**
         * index() maps each character to the ascending list of positions where it occurs. index(n)
         * does the same for overlapping windows of length n, keyed by the window Script. For
         * ABBCCC the length-2 windows start AB at 0, BB at 1, BC at 2 and CC at 3 and 4.
         */
        static void Calculations_index() {
            Charact C1 = new Charact('A'), C2 = new Charact('B'), C3 = new Charact('C');
            Script S0 = Script.NIX;
            Script S1 = new Script("ABBCCC"), S2 = new Script("ABCABC"), S3 = new Script("AABBCC");
            Script AA = new Script("AA"), AB = new Script("AB"), BB = new Script("BB"),
                    BC = new Script("BC"), CC = new Script("CC"), CA = new Script("CA");
            assert S0.index().isEmpty() && S1.index().equals(Map.of(C1, List.of(0), C2, List.of(1, 2), C3, List.of(3, 4, 5))) &&
                    S2.index().equals(Map.of(C1, List.of(0, 3), C2, List.of(1, 4), C3, List.of(2, 5))) &&
                    S3.index().equals(Map.of(C1, List.of(0, 1), C2, List.of(2, 3), C3, List.of(4, 5)));
            assert S0.index(2).isEmpty() && S1.index(2).equals(Map.of(AB, List.of(0), BB, List.of(1), BC, List.of(2), CC, List.of(3, 4))) &&
                    S2.index(2).equals(Map.of(AB, List.of(0, 3), BC, List.of(1, 4), CA, List.of(2))) && S3.index(2).equals(Map.of(AA, List.of(0),
                    AB, List.of(1), BB, List.of(2), BC, List.of(3), CC, List.of(4)));
            // intro(3) takes the leading ABB of ABBCCC. A short length of 5 over six characters
            // leaves exactly two Texture windows: one at 0 (the first five characters, intro(5))
            // and one at 1 (the last five, extro(5)).
            assert S1.intro(3).index().equals(Map.of(C1, List.of(0), C2, List.of(1, 2))) && S1.index((short) 5)
                    .equals(Map.of(S1.intro(5).toTexture(), List.of(0), S1.extro(5).toTexture(), List.of(1)));
            // index() and index(1) must give the same position lists in the same iteration order,
            // which List.copyOf over values() compares; only the values are compared, not the
            // keys.
            assert List.copyOf(S0.index().values()).equals(List.copyOf(S0.index(1).values())) &&
                    List.copyOf(S1.index().values()).equals(List.copyOf(S1.index(1).values())) &&
                    List.copyOf(S2.index().values()).equals(List.copyOf(S2.index(1).values())) &&
                    List.copyOf(S3.index().values()).equals(List.copyOf(S3.index(1).values()));
        }

        /**
         * combine pairs characters position by position and pads the shorter side with the given
         * filler. By default it aligns the left ends; passing true aligns the right ends instead.
         */
        static void Calculations_combine() {
            Charact C0 = Charact.NUL, CL = Charact.LL, CX = Charact.X;
            Script S0 = Script.NIX, S2 = new Script("AC"), S4 = new Script("A_GT"), S6 = new Script("_CGAAT");
            Texture<Charact> T0 = Texture.empty(), T2 = S2.toTexture(), T4 = S4.toTexture();
            // F1 keeps equal characters and lets CL act as a wildcard that yields the other side;
            // any other clash returns CL.
            BinaryOperator<Charact> F1 = (C1, C2) -> C1.equals(C2) ? C1 : (C1.equals(CL) ? C2 : (C2.equals(CL) ? C1 : CL));
            BinaryOperator<Charact> F2 = (C1, C2) -> null;
            // F3 maps a null side to C0 and keeps the larger character by Mathx.max, so a null
            // filler behaves like C0.
            BiFunction<Charact, Charact, Charact> F3 = (C1, C2) -> (Charact) Mathx.max(C1 != null ? C1 : C0, C2 != null ? C2 : C0);
            BiFunction<Charact, Charact, Charact> F4 = (C1, C2) -> null;
            assert S0.combine(S0, F1, null).equals(S0) && S0.combine(S4, F1, CL, false).equals(S4) && S4.combine(S0, F1,
                    CL, true).equals(S4) && S4.combine(S4, F1, null).equals(S4);
            // The expected strings imply that '_' is read as CL. Aligned left, A_GT with _CGAAT
            // gives A, C and G, then T against A clashes to _, and the padded tail yields AT:
            // ACG_AT. Aligned right, _CGAAT keeps its first two characters and compares GAAT with
            // A_GT, giving _C_A_T.
            assert S4.combine(S6, F1, CL).equals(new Script("ACG_AT")) && S6.combine(S4, F1, CL, true)
                    .equals(new Script("_C_A_T")) && S2.combine(S4, F1, CL).equals(new Script("ACGT")) &&
                    S6.combine(S2, F1, CL, true).equals(new Script("_CGAA_"));
            // Combining with a Texture returns a Texture. F2 returning null leaves two null
            // entries instead of failing, whereas a Script result must throw on a null result.
            assert S0.combine(T0, F1, null).isEmpty() && S2.combine(T0, F2, C0, true).equals(new Texture<>(null, null)) &&
                    S2.combine(T2, F1, C0, true).equals(T2) && S4.combine(T2, F1, C0).equals(new Texture<>(new Charact[]{Charact.A, Charact.C, CL, CL}));
            assert S0.combine(S0, F3, null).equals(S0) && S0.combine(S2, F3, CX, false).equals(new Script("XX")) &&
                    S2.combine(S0, F3, CX, true).equals(new Script("XX")) && S2.combine(S2, F3, null).equals(S2);
            // With F3 and filler X, A_GT against _CGAAT keeps the larger of each pair, giving _,
            // _, G and T; X then wins against A and T in the padded tail, for __GTXX.
            assert S2.combine(S4, F3, null).equals(new Script("A_GT")) && S6.combine(S2, F3, null, true)
                    .equals(new Script("_CGAAT")) && S4.combine(S6, F3, CX).equals(new Script("__GTXX")) &&
                    S6.combine(S4, F3, CX, true).equals(new Script("_XG_GT"));
            Texture<Charact> T;
            // Right-aligning AC against A_GT pads the front with X. X beats A but loses to CL, and
            // G and T beat A and C, giving X, CL, G, T. A null result from F4 is kept as a null
            // entry.
            assert S0.combine(T2, F4, CX).equals(new Texture<>(null, null)) && S2.combine(T4, F3, CX, true)
                    .equals((T = new Texture<>(new Charact[]{CX, CL, Charact.G, Charact.T}))) && S4.combine(T4, F3, CX).equals(T4) &&
                    S4.combine(T2, F3, CX, true).equals(T);
            // Each failure case casts the value from Null() to select one overload, so both the
            // BinaryOperator and the BiFunction forms must throw for that argument.
            try {
                S2.combine((Script) Null(), F1, null);
                assert false;
            } catch (Exception E) {
            }
            try {
                S2.combine(S2, (BinaryOperator<Charact>) Null(), null);
                assert false;
            } catch (Exception E) {
            }
            try {
                S2.combine((Script) Null(), F3, null);
                assert false;
            } catch (Exception E) {
            }
            try {
                S2.combine(S2, (BiFunction<Charact, Charact, Charact>) Null(), null);
                assert false;
            } catch (Exception E) {
            }
            try {
                // A combining function that returns null must make a Script result throw, unlike
                // the Texture cases above.
                S2.combine(S2, (BinaryOperator<Charact>) (C1, C2) -> null, CL);
                assert false;
            } catch (Exception E) {
            }
        }

        /**
         * filter(P) keeps the characters matching P, and filter(P, true) removes them instead, so
         * filter(P) equals filter(P.negate(), true).
         */
        static void Calculations_filter1() {
            Charact C1 = new Charact('0'), C2 = new Charact('2'), C3 = new Charact('_'), C4 = new Charact('!');
            Script S0 = Script.NIX, S1 = new Script("Hello_World_2020!");
            Predicate<Charact> P0 = Collections.emptyList()::contains,
                    P1 = Charact::isLetter, P2 = Charact::isDigit;
            // A Predicate<Number> is accepted and tested through intValue, so Charact values are
            // compared here by their numeric code.
            Predicate<Number> P3 = N -> N.intValue() == C3.intValue() || N.intValue() == C4.intValue();
            assert S1.filter(P1).$().equals("HelloWorld") && S1.filter(P1, true).$().equals("__2020!") &&
                    S1.filter(P2).$().equals("2020") && S1.filter(P2, true).$().equals("Hello_World_!");
            assert S1.filter(P1.negate()).$().equals("__2020!") && S1.filter(P2.negate(), true).$()
                    .equals("2020") && S1.filter(P1).$().equals(S1.filter(P1.negate(), true).$()) &&
                    S1.filter(P2, true).$().equals(S1.filter(P2.negate()).$());
            // Keeping everything and removing nothing must both return a Script equal to the
            // input, and keeping nothing gives NIX.
            assert S1.filter(D -> true).equals(S1) && S1.filter(D -> false, true).equals(S1) &&
                    S1.filter(D -> false).equals(S0) && S0.filter(P1).equals(S0);
            assert S1.filter(P3).$().equals("__!") && S1.filter(P3, true).$().equals("HelloWorld2020");
            // Objects::nonNull keeps every character, and Objects::isNull keeps none.
            assert S1.filter(Objects::nonNull).equals(S1) && S1.filter(Objects::isNull, false).isEmpty();
            try {
                S1.filter((Predicate<Charact>) Null());
                assert false;
            } catch (Exception E) {
            }
            // Set and List membership behave the same, and duplicates in the list change nothing:
            // only 0 and 2 survive, giving 2020.
            assert S1.filter(List.of(C1, C1, C2, C2)::contains).$().equals("2020") &&
                    S1.filter(List.of(C3, C4, C3, C4)::contains, true).$().equals("HelloWorld2020") &&
                    S1.filter(Set.of(C3, C4)::contains).$().equals("__!") && S1.filter(Set.of(C1, C2)::contains, true).$().equals("Hello_World_!");
            assert S1.filter(Set.of(C1, C2, C3, C4)::contains).$().equals("__2020!") &&
                    S1.filter(List.of(C1, C2, C3, C4)::contains, true).$().equals("HelloWorld") &&
                    S1.filter(Set.of(new Charact('l'))::contains, true).$().equals("Heo_Word_2020!") &&
                    S1.filter(List.of(new Charact('l'))::contains).$().equals("lll");
            // A predicate that matches nothing, such as an empty list or an absent character,
            // leaves the Script unchanged in remove mode, and NIX stays empty either way.
            assert S1.filter(P0, true).equals(S1) && S1.filter(Set.of(new Charact('\u00e4'))::contains, true).equals(S1) &&
                    S0.filter(Set.of(C1, C2)::contains).$().isEmpty() && S0.filter(P0, true).$().isEmpty();
            assert S1.filter(Set.of(C1, C2)::contains).equals(new Script("2020")) &&
                    S1.filter(Set.of(C3, C4)::contains, true).equals(new Script("HelloWorld2020"));
        }

        /**
         * Judging from the expected results, the four-argument filter limits removal by two flags.
         * (true, false) strips matches only at the start, (false, true) only at the end, (true,
         * true) at both ends, and (false, false) anywhere; the fourth argument is true in every
         * call.
         */
        static void Calculations_filter2() {
            Charact C1 = new Charact('0'), C2 = new Charact('2'), C3 = new Charact('!'), C4 = new Charact('_');
            Script S0 = Script.NIX, S1 = Script.SP, S2 = Script.CRLF, S3 = new Script(" \tH e l l o \t");
            Script S4 = new Script(" \u00A0(\u00b0 \u00b0)\u2007\u202F"), S9 = new Script("!_Hello_World_2020_!");
            // Q0 tests isSpace(false) and Q1 tests isSpace(true). The S4 results show that Q1 also
            // treats U+00A0, U+2007 and U+202F as space, while Q0 removes only the plain space.
            BiPredicate<Charact, Boolean> Q = (C, U) -> C.isSpace(U);
            Predicate<? super Charact> P0 = C -> false,
                    P1 = P0.negate(), P3 = C -> C.equals(C3) || C.equals(C4), P4 = P3.negate(),
                    Q0 = C -> Q.test(C, false), Q1 = C -> Q.test(C, true);
            assert S0.filter(Q0, true).isEmpty() && S0.filter(Q0, true, true, true).isEmpty() &&
                    S1.filter(Q0, true).isEmpty() && S1.filter(Q0, true, true, true).isEmpty();
            // CRLF vanishes under every mode, so isSpace(false) counts carriage return and line
            // feed as space.
            assert S2.filter(Q0, true).isEmpty() && S2.filter(Q0, true, true, true).isEmpty() &&
                    S2.filter(Q0, true, false, true).isEmpty() && S2.filter(Q0, false, true, true).isEmpty();
            // The two-argument call removes every space and tab from S3. The trimming modes stop
            // at H or o and keep the inner spaces.
            assert S3.filter(Q0, true).$().equals("Hello") && S3.filter(Q0, true, true, true)
                    .$().equals("H e l l o") && S3.filter(Q0, true, false, true).$().equals("H e l l o \t") &&
                    S3.filter(Q0, false, true, true).$().equals(" \tH e l l o");
            assert S4.filter(Q0, true).$().equals("\u00A0(\u00b0\u00b0)\u2007\u202F") &&
                    S4.filter(Q1, true).$().equals("(\u00b0\u00b0)") && S4.filter(Q0, false, true, true).equals(S4) &&
                    S4.filter(Q1, true, false, true).$().equals("(\u00b0 \u00b0)\u2007\u202F");
            assert S4.filter(Q0, false, false, true).$().equals("\u00A0(\u00b0\u00b0)\u2007\u202F") &&
                    S4.filter(Q1, false, false, true).$().equals("(\u00b0\u00b0)") && S4.filter(Q0, true, true, true)
                    .$().equals("\u00A0(\u00b0 \u00b0)\u2007\u202F") && S4.filter(Q1, true, true, true).$().equals("(\u00b0 \u00b0)");
            assert S9.filter(P3, true).$().equals("HelloWorld2020") && S9.filter(P3, true, false, true)
                    .$().equals("Hello_World_2020_!") && S9.filter(P3, false, true, true).$()
                    .equals("!_Hello_World_2020") && S9.filter(P3, true, true, true).$().equals("Hello_World_2020");
            // S9 begins and ends with '!', which P4 does not match, so any end-only trim stops at
            // once and returns S9 unchanged.
            assert S9.filter(P4, true).$().equals("!____!") && S9.filter(P4, true, false, true).equals(S9) &&
                    S9.filter(P4, false, true, true).equals(S9) && S9.filter(P4, true, true, true).equals(S9);
            assert S9.filter(P1, true, true, true).equals(S0) && S9.filter(P1, true, false, true).equals(S0) &&
                    S9.filter(P1, false, true, true).equals(S0) && S9.filter(P1, false, false, true).equals(S0);
            // Removing digits from Script.mul(C1, 4) must leave NIX, so every character it holds
            // is a digit.
            assert S0.filter(P3, true).equals(S0) && Script.mul(C1, 4).filter(Charact::isDigit, true).equals(S0) &&
                    S9.filter(P1, true).equals(S0) && S9.filter(P0, true).equals(S9);
            // Trimming ! and _ at the start drops the first two characters, matching part(2);
            // trimming at the end drops the last two, matching part(0, extent() - 2).
            assert S9.filter(P3, true).equals(new Script("HelloWorld2020")) && S9.filter(P3, true, false, true)
                    .equals(S9.part(2)) && S9.filter(P3, false, true, true).equals(S9.part(0, S9.extent() - 2))
                    && S9.filter(Objects::isNull, false, false, true).equals(S9);
            try {
                S9.filter((Predicate<? super Charact>) Null(), true);
                assert false;
            } catch (Exception E) {
            }
            assert S9.filter(Set.of(C3, C4)::contains, true).$().equals("HelloWorld2020") &&
                    S9.filter(Set.of(C3)::contains, true, false, true).$().equals("_Hello_World_2020_!") &&
                    S9.filter(Set.of(C3)::contains, false, true, true).$().equals("!_Hello_World_2020_") &&
                    S9.filter(Set.of(C3, C4)::contains, true, true, true).$().equals("Hello_World_2020");
            assert S0.filter(Set.of(C3, C4)::contains, true).equals(S0) && S9.filter(List.of(C1, C1, C2, C2, C3, C3, C4, C4)::contains, true)
                    .$().equals("HelloWorld") && S9.filter(Set.of(new Charact('@'))::contains, true).equals(S9) && S9.filter(Collections.emptyList()::contains, true).equals(S9);
            // A null in the membership collection changes nothing here, and NIX stays empty under
            // any mode.
            assert S9.filter(Collections.singleton(null)::contains, true, false, true).equals(S9) && S0.filter(Arrays.asList(new Charact[]{null, C3})::contains, false, true, true)
                    .isEmpty() && S3.filter(Arrays.asList(new Charact[]{null, Charact.SP, Charact.TAB})::contains, false, false, true).equals(new Script("Hello")) &&
                    S1.filter(Set.of(Charact.SP)::contains, true, true, true).isEmpty();
        }

        /**
         * compact() shortens every run of equal neighbours to one character, so MISSISSIPPI
         * becomes MISISIPI. compact(min, max, to) rewrites only runs whose length lies in min..max
         * to length to, and a to of 0 deletes them.
         */
        static void Calculations_compact() {
            Script S0 = Script.NIX, S1 = new Script("A"), S2 = new Script("AB"),
                    S3 = new Script("ABC"), S4 = new Script("ABBC"), S5 = new Script("AABCC"), S6 = new Script("AABBCC"), S9 = new Script("AAAABCCCC"),
                    S10 = new Script("MMMMCCCXXI"), S11 = new Script("MISSISSIPPI");
            Predicate<Charact> P0 = Objects::isNull, P1 = C -> true,
                    P2 = C -> C.toChar() >= 'A' && C.toChar() <= 'M', P3 = C -> C.toChar() >= 'N' && C.toChar() <= 'Z';
            assert S0.compact().equals(S0) && S1.compact().equals(S1) && S2.compact().equals(S2) && S4.compact().equals(S3);
            assert S5.compact().equals(S3) && S6.compact().equals(S3) && S9.compact().equals(S3)
                    && S11.compact().equals(new Script("MISISIPI"));
            assert S0.compact(1, 1, 1).equals(S0) && S1.compact(2, 3, 2).equals(S1) && S2.compact(2, 2, 1).equals(S2) &&
                    S4.compact(2, 2, 2).equals(S4);
            // AAAABCCCC with (4, 4, 3) cuts each four-run to three, giving AAABCCC. MMMMCCCXXI
            // with (2, 3, 1) turns CCC into C and XX into X but leaves MMMM, which is longer than
            // 3.
            assert S5.compact(2, 2, 2).equals(S5) && S6.compact(2, 2, 2).equals(S6) &&
                    S9.compact(4, 4, 3).equals(new Script("AAABCCC")) && S10.compact(2, 3, 1).equals(new Script("MMMMCXI"));
            // With a to of 0, MISSISSIPPI loses SS, SS and PP and keeps MIIII.
            assert S1.compact(2, 3, 0).equals(S1) && S6.compact(3, 4, 0).equals(S6) &&
                    S10.compact(2, 3, 0).equals(new Script("MMMMI")) && S11.compact(2, 3, 0).equals(new Script("MIIII"));
            // compact(P) collapses only runs of characters matching P. With P2 (A to M),
            // MMMMCCCXXI becomes MCXXI, since X lies outside the range.
            assert S0.compact(P1).isEmpty() && S1.compact(P2).equals(S1) &&
                    S4.compact(P2).equals(S3) && S5.compact(P3).equals(S5);
            assert S6.compact(P2).equals(S3) && S9.compact(P2).equals(S3) &&
                    S10.compact(P2).equals(new Script("MCXXI")) && S11.compact(P3).equals(new Script("MISISIPI"));
            // The four-argument form combines the predicate with the length limits: length-1 runs
            // matching P2 are deleted, so AB becomes empty and MISSISSIPPI keeps only SSSSPP.
            assert S2.compact(P2, 1, 1, 0).isEmpty() && S3.compact(P2, 1, 1, 1).equals(S3) &&
                    S4.compact(P2, 1, 2, 0).isEmpty() && S5.compact(P2, 1, 2, 1).equals(S3);
            assert S6.compact(P1, 1, 2, 1).equals(S3) && S9.compact(P3, 1, 4, 1).equals(S9) &&
                    S10.compact(P2, 4, 4, 0).equals(new Script("CCCXXI")) && S11.compact(P2, 1, 1, 0).equals(new Script("SSSSPP"));
            assert S0.compact().isEmpty() && S2.compact().equals(S2) && S4.compact(P0).equals(S4) && S4.compact(P0).equals(S4);
            // Rejected arguments are a min of 0, a negative to, a min above max, and a to above
            // min; (2, 3, 2) above shows that to may equal min.
            try {
                S1.compact(0, 1, 1);
                assert false;
            } catch (Exception E) {
            }
            try {
                S1.compact(1, 1, -1);
                assert false;
            } catch (Exception E) {
            }
            try {
                S1.compact(2, 1, 1);
                assert false;
            } catch (Exception E) {
            }
            try {
                S1.compact(1, 1, 2);
                assert false;
            } catch (Exception E) {
            }
            try {
                S1.compact((Predicate<Charact>) Null());
                assert false;
            } catch (Exception E) {
            }
        }

        /**
         * support() keeps the first occurrence of each character, in order, and drops repeats.
         * Math.PI prints as 3.141592653589793, whose distinct characters in order are 3.14592687;
         * dermatoglyphics has no repeated letter and so stays as it is.
         */
        static void Calculations_support() {
            Script S0 = Script.NIX, S1 = new Script("dermatoglyphics"), S2 = new Script(Double.toString(Math.PI)),
                    S3 = new Script(Double.toString(Math.E)), S4 = new Script("this is an island in iceland");
            assert S0.support().equals(S0) && S1.support().equals(S1) && S1.support().equals(S1);
            // In the island sentence, the later i, s, space, a and n are dropped, leaving t, h, i,
            // s, space, a, n, l, d, c, e.
            assert S2.support().equals(new Script("3.14592687")) && S3.support().equals(new Script("2.7184590")) &&
                    S4.support().equals(new Script("this anldce"));
        }

/**Unit tests, checked by assertions.
 */
    /**Tests of {@link Script}, checked by assertions.
     * Unexpected conditions of exception type are tested as such.
     */
        /**Checks intersect, unite, differ and sum by their tallies.
         */
        static void Calculations_intersect$unite$differ$sum() {
            Charact CA = Charact.A;
            Charact CJ = Charact.J;
            Charact CL = Charact.L;
            Charact CN = Charact.N;
            Charact CO = Charact.O;
            Charact CV = Charact.V;
            Script S0 = Script.NIX;
            Script S1 = new Script("");
            Script S2 = new Script("");
            Map<Charact, Integer> M1 = S1.tally();
            Map<Charact, Integer> M2 = Map.of(CA, 2, CV,1, CJ,1, CL,1, CO,1, CN,1);
            Map<Charact, Integer> M3 = Map.of(CA, 4, CV,2, CJ,1, CL,1, CO,1, CN,1);
            assert S0.intersect(S1).equals(S0) && S1.intersect(S2).tally().equals(Map.of(CA, 2, CV,1))
                    && S0.unite(S1).tally().equals(M1) && S1.unite(S2).tally().equals(M2);
            assert S0.differ(S1).equals(S0) && S1.differ(S2).tally().equals(Map.of(CJ,1))
                    && S0.sum(S1).tally().equals(M1) && S1.sum(S2).tally().equals(M3);
            assert S1.intersect(S2).tally().equals(Map.of(CA, 2, CV,1)) && S1.unite(S2).tally().equals(M2)
                    && S1.differ(S2).tally().equals(Map.of(CJ,1)) && S1.sum(S2).tally().equals(M3);
            try { S1.intersect((Script) Null()); assert false; } catch (Exception ignored) {}
            try { S1.unite((Script) Null()); assert false; } catch (Exception ignored) {}
            try { S1.differ((Script) Null()); assert false; } catch (Exception ignored) {}
            try { S1.sum((Script) Null()); assert false; } catch (Exception ignored) {}
        }

        /** Checks the Script number conversions.
         * Includes Function(BigDecimal) conversions.
         */
        static void Conversions_toNumber() {
            Script S0 = Script.NIX;
            Script S1 = new Script("");
            Script S3 = new Script("");
            Script S9 = new Script("");
            Script ST = new Script("");
            Function<BigDecimal, ? extends Number> F1 = BigDecimal::floatValue;
            Function<BigDecimal, ? extends Number> F2 = BigDecimal::longValue;
            assert S1.toNumber(x -> null)== null && S1.toNumber(F1) instanceof Float && S1.toNumber(F2) instanceof Long
                    && S1.toNumber() instanceof Double;
            assert S1.toNumber(F1).equals(1F) && S1.toNumber(F2).equals(1L)
                    && S3.toNumber(F1).equals(123F) && S3.toNumber(F2).equals(123L);
            assert S1.toNumber().equals(1.0) && S3.toNumber().equals(123.0)
                    && new Script("").toNumber().equals(0.0)
                    && new Script(Double.toString(Math.PI)).toNumber().doubleValue() ==Math.PI;
            assert new Script("").toNumber().equals(123.0) && new Script("").toNumber().equals(0.123)
                    && new Script("").toNumber().equals(-123.0) && new Script("").toNumber().equals(0.123);
            try { S0.toNumber(F1); assert false; } catch (Exception ignored) {}
            try { S1.toNumber((Function) Null()); assert false; } catch (Exception ignored) {}
            try { S0.toNumber(); assert false; } catch (Exception ignored) {}
            try { ST.toNumber(); assert false; } catch (Exception ignored) {}
            assert S0.toNumber(Double.NaN).equals(Double.NaN) && S0.toNumber((Number) null)== null
                    && ST.toNumber(Double.NaN).equals(Double.NaN) && ST.toNumber((Number) null)== null;
            assert S1.toNumber(Float.NaN).equals(1.0) && S3.toNumber((Number) null).equals(123.0)
                    && S9.toNumber(Double.NaN).equals(Double.POSITIVE_INFINITY)
                    && new Script("").toNumber((Number) null).equals(0.0);
            assert S0.toNumber(F1, Double.valueOf(Double.NaN)).equals(Double.NaN)
                    && S1.toNumber(F1, Double.valueOf(Double.NaN)).equals(1f)
                    && S9.toNumber(F1, null).equals(Float.POSITIVE_INFINITY) && ST.toNumber(F1, null)== null;
            try { S1.toNumber((Function) Null(), Double.valueOf(Double.NaN)); assert false; } catch (Exception ignored) {}
        }

        /** Checks the Script UTF conversions.
         * byte[] results are checked for empty state (instead of null).
         */
        static void Conversions_toUTF() {
            Script S0 = Script.NIX;
            Script S1 = new Script("");
            Script S2 = new Script("");
            Script S3 = new Script(0x10302);
            assert S0.toUTF8().length ==0 && Arrays.equals(S1.toUTF8(), new byte[0]);
            assert S0.toUTF16().length ==0 && Arrays.equals(S1.toUTF16(), new byte[0])
                    && Arrays.equals(S1.toUTF16(false, false), new byte[0])
                    && Arrays.equals(S1.toUTF16(false, true), new byte[0])
                    && Arrays.equals(S1.toUTF16(true, false), new byte[0])
                    && Arrays.equals(S1.toUTF16(true, true), new byte[0]);
            assert Arrays.equals(S2.toUTF16(false, false), new byte[0])
                    && Arrays.equals(S2.toUTF16(true, true), new byte[0]);
            assert S0.toUTF32().length ==0 && Arrays.equals(S1.toUTF32(), new byte[0])
                    && Arrays.equals(S1.toUTF32(false, false), new byte[0])
                    && Arrays.equals(S1.toUTF32(false, true), new byte[0])
                    && Arrays.equals(S1.toUTF32(true, false), new byte[0])
                    && Arrays.equals(S1.toUTF32(true, true), new byte[0]);
            assert Arrays.equals(S3.toUTF32(false, false), new byte[0])
                    && Arrays.equals(S3.toUTF32(true, true), new byte[0]);
        }

        /** Checks the Script conversions to sets, lists, arrays and builders.
         * Null suppliers and suppliers of null are challenged.
         */
        static void Conversions_toSet$toList$toArray$toBuilder() {
            int C5 = 0x10415;
            Charact C1 = Charact.A;
            Charact C2 = new Charact(0x1E9E);
            Charact C3 = new Charact(C5);
            Script S0 = Script.NIX;
            Script S1 = new Script("");
            Script S3 = new Script("");
            Script S6 = new Script(""+C3+C3+C3);
            List<Charact> L1 = List.of(C1);
            List<Charact> L3 = List.of(C1, C2, C3);
            List<Charact> L6 = List.of(C1, C2, C2, C3, C3, C3);
            Set<Charact> Z1 = Set.copyOf(L1);
            Set<Charact> Z3 = Set.copyOf(L3);
            List<Integer> K1 = List.of(65);
            List<Integer> K3 = List.of(65, 0x1E9E, C5);
            List<Integer> K6 = List.of(
                    65, 0x1E9E, 0x1E9E,
                    C5, C5, C5);
            Set<Integer> Y1 = Set.copyOf(K1);
            Set<Integer> Y3 = Set.copyOf(K3);
            List<Character> H1 = List.of('A');
            List<Character> H3 = List.of('A', '\u1e9e', '\ud801', '\udc15');
            List<Character> H6 = List.of(
                    'A', '\u1e9e', '\u1e9e', '\ud801', '\udc15',
                    '\ud801', '\udc15', '\ud801', '\udc15');
            Set<Character> X1 = Set.copyOf(H1);
            Set<Character> X3 = Set.copyOf(H3);
            Supplier<Set<Charact>> P1 = HashSet::new;
            Supplier<List<Charact>> P2 = LinkedList::new;
            assert S0.toSet().isEmpty() && S1.toSet().equals(Z1)
                    && S3.toSet().equals(Z3) && S6.toSet().equals(Z3);
            assert S0.toSet(P1).isEmpty() && S1.toSet(P1).equals(Z1)
                    && S3.toSet((Supplier<Set<Charact>>) TreeSet::new).equals(Z3)
                    && S6.toSet((Supplier<Set<Charact>>) LinkedHashSet::new).equals(Z3);
            assert S1.toSet().equals(Z1) && S3.toSet().equals(Z3)
                    && S1.toSet(HashSet<Charact>::new).equals(Z1)
                    && S3.toSet(Legacy::instSet).equals(Z3);
            assert S0.toCodeSet().isEmpty() && S1.toCodeSet().equals(Y1)
                    && S3.toCodeSet().equals(Y3) && S6.toCodeSet().equals(Y3);
            assert S0.toCodeSet(HashSet::new).isEmpty() && S1.toCodeSet(HashSet::new).equals(Y1)
                    && S3.toCodeSet(LinkedHashSet::new).equals(Y3) && S6.toCodeSet(TreeSet::new).equals(Y3);
            assert S0.toCharSet().isEmpty() && S1.toCharSet().equals(X1)
                    && S3.toCharSet().equals(X3) && S6.toCharSet().equals(X3);
            assert S0.toCharSet(HashSet::new).isEmpty() && S1.toCharSet(HashSet::new).equals(X1)
                    && S3.toCharSet(LinkedHashSet::new).equals(X3) && S6.toCharSet(TreeSet::new).equals(X3);
            try { S1.toSet((Supplier<? extends Set<Charact>>) Null()); assert false; } catch (Exception ignored) {}
            try { S1.toSet((Supplier<? extends Set<Charact>>) () -> null); assert false; } catch (Exception ignored) {}
            try { S1.toCodeSet((Supplier<? extends Set<Integer>>) Null()); assert false; } catch (Exception ignored) {}
            try { S1.toCodeSet((Supplier<? extends Set<Integer>>) () -> null); assert false; } catch (Exception ignored) {}
            try { S1.toCharSet((Supplier<? extends Set<Character>>) Null()); assert false; } catch (Exception ignored) {}
            try { S1.toCharSet((Supplier<? extends Set<Character>>) () -> null); assert false; } catch (Exception ignored) {}
            assert S0.toList().isEmpty() && S1.toList().equals(L1)
                    && S3.toList().equals(L3) && S6.toList().equals(L6);
            assert S0.toList(P2).isEmpty() && S1.toList(P2).equals(L1)
                    && S3.toList(ArrayList::new).equals(L3) && S6.toList(Legacy::instList).equals(L6);
            assert S1.toList().equals(L1) && S3.toList().equals(L3)
                    && S1.toList(ArrayList<Charact>::new).equals(L1)
                    && S3.toList(Legacy::instList).equals(L3);
            assert S0.toCodeList().isEmpty() && S1.toCodeList().equals(K1) && S3.toCodeList().equals(K3)
                    && S6.toCodeList().equals(K6);
            assert S0.toCodeList(ArrayList::new).isEmpty() && S1.toCodeList(Legacy::instList).equals(K1)
                    && S3.toCodeList(LinkedList::new).equals(K3) && S6.toCodeList(Vector::new).equals(K6);
            assert S0.toCharList().isEmpty() && S1.toCharList().equals(H1) && S3.toCharList().equals(H3)
                    && S6.toCharList().equals(H6);
            assert S0.toCharList(ArrayList::new).isEmpty() && S1.toCharList(Legacy::instList).equals(H1)
                    && S3.toCharList(LinkedList::new).equals(H3) && S6.toCharList(Vector::new).equals(H6);
            try { S1.toList((Supplier<? extends List<Charact>>) Null()); assert false; } catch (Exception ignored) {}
            try { S1.toList((Supplier<? extends List<Charact>>) () -> null); assert false; } catch (Exception ignored) {}
            try { S1.toCodeList((Supplier<? extends List<Integer>>) Null()); assert false; } catch (Exception ignored) {}
            try { S1.toCodeList((Supplier<? extends List<Integer>>) () -> null); assert false; } catch (Exception ignored) {}
            try { S1.toCharList((Supplier<? extends List<Character>>) Null()); assert false; } catch (Exception ignored) {}
            try { S1.toCharList((Supplier<? extends List<Character>>) () -> null); assert false; } catch (Exception ignored) {}
            assert S0.toArray().length ==0 && Arrays.equals(S1.toArray(), new Charact[] {C1})
                    && Arrays.equals(S3.toArray(), new Charact[] {C1, C2, C3})
                    && Arrays.equals(S6.toArray(), new Charact[] {C1, C2, C2, C3, C3, C3});
            assert S0.toCodeArray().length ==0
                    && Arrays.equals(S1.toCodeArray(), new Integer[] {65})
                    && Arrays.equals(S3.toCodeArray(), new Integer[] {65, 0x1E9E, C5})
                    && Arrays.equals(S6.toCodeArray(), new Integer[] {
                    65, 0x1E9E, 0x1E9E, C5, C5, C5
            });
            assert S0.toCodes().length ==0 && Arrays.equals(S1.toCodes(), new int[] {})
                    && Arrays.equals(S3.toCodes(), new int[] {65, 0x1E9E, C5})
                    && Arrays.equals(S6.toCodes(), new int[] {
                    65, 0x1E9E, 0x1E9E, C5, C5, C5});
            assert S0.toCharArray().length ==0 && Arrays.equals(S1.toCharArray(), new Character[] {'A'})
                    && Arrays.equals(S3.toCharArray(), new Character[] {
                    'A', '\u1e9e', '\ud801', '\udc15'})
                    && Arrays.equals(S6.toCharArray(), new Character[] {
                    'A', '\u1e9e', '\u1e9e', '\ud801', '\udc15',
                    '\ud801', '\udc15', '\ud801', '\udc15'
            });
            assert S0.toChars().length ==0 && Arrays.equals(S1.toChars(), new char[] {})
                    && Arrays.equals(S3.toChars(), new char[] {})
                    && Arrays.equals(S6.toChars(), new char[] {});
            assert S0.toBuilder().isEmpty() && S1.toBuffer().equals(new Script.Buffer().attach(S1))
                    && S3.toBuilder().equals(new Script.Builder().attach(S3))
                    && S6.toBuffer().equals(new Script.Buffer().attach(S6));
        }

        /** Checks the Script conversion to a Texture. */
        static void Conversions_toTexture() {
            Script S0 = Script.NIX;
            Script S1 = new Script("");
            Script S2 = new Script(Charact.A, Charact.B, Charact.C);
            Script S3 = new Script(Integer.valueOf(0x00), Integer.valueOf(0x1E9E), Integer.valueOf(0x1F600));
            Texture<Charact> T1 = new Texture<>(S1);
            Texture<Charact> T2 = new Texture<>(S2);
            Texture<Charact> T3 = new Texture<>(S3);
            assert S0.toTexture().equals(Texture.empty()) && S1.toTexture().equals(T1)
                    && S2.toTexture().equals(T2) && S3.toTexture().equals(T3);
        }

        /** Checks the Script cast and compile conversions. */
        static void Conversions_convert() {
            Script S = new Script("");
            assert Script.cast("").isEmpty() && Script.cast("").equals(new Script(0x10300))
                    && Script.cast("").equals(S) && Script.cast(new StringBuilder("")).equals(S);
            assert Script.compile("", 320).toString().equals("")
                    && Script.compile("", 320).toString().equals("")
                    && Script.compile("", 320).toString().equals("")
                    && Script.compile("", 320).toString().equals("");
        }

        /** Checks the Script Pool assignment algorithms.
         */
        static void Miscellaneous_poolChar$poolChars() {
            Charact C1 = new Charact(65);
            Charact C2 = new Charact(0x10300);
            List<Charact> L0 = List.of();
            List<Charact> L2 = List.of(C1, C2);
            assert Script.poolChar(C1)== Charact.A && Script.poolChar(C2)!= C2 && Script.poolChars(L0).isEmpty()
                    && Script.poolChars(L2).equals(List.of(Charact.A, Charact.of(C2)));
            try { Script.poolChar((Number) Null()); assert false; } catch (Exception ignored) {}
            try { Script.poolChar(-1); assert false; } catch (Exception ignored) {}
            try { Script.poolChar(0x110000); assert false; } catch (Exception ignored) {}
            try { Script.poolChars((List<? extends Number>) Null()); assert false; } catch (Exception ignored) {}
            try { Script.poolChars(Collections.singleton(null)); assert false; } catch (Exception ignored) {}
            try { Script.poolChars(List.of(-1)); assert false; } catch (Exception ignored) {}
            try { Script.poolChars(List.of(0x110000)); assert false; } catch (Exception ignored) {}
        }

        static void test() {
            testBuilder$Buffer.test();

            Constructions_Constructor();
            Constructions_of();
            Constructions_X();
            Constructions_add();
            Constructions_sub();
            Constructions_join();
            Constructions_mul();
            Constructions_div();
            Constructions_make();
            Implementations_hashCode$equals$compareTo$Caseless();
            Implementations_length$charAt$subSequence();
            Implementations_iterator();
            Foundations_equals$compareTo();
            Foundations_similares1();
            Foundations_similares2();
            Foundations_similarity();
            Foundations_distance();
            Detections_retComparator();
            Detections_isBlank();
            Detections_isASCII$isLatin1();
            Detections_isConsistent();
            Detections_isRecurrent();
            Detections_isUniform();
            Detections_isReverse1();
            Detections_isReverse2();
            Detections_isRotated();
            Detections_isSwapped();
            Detections_isShuffled();
            Detections_isSorted();
            Detections_isNumber();
            Detections_isIdentifier();
            Detections_isUpper$isLower$isNeuter();
            Detections_isBasic$isSuppl();
            Detections_verify();
            Detections_disjoint();
            Detections_includes();
            Detections_isBounded();
            Detections_count();
            Detections_min$max$minmax();
            Detections_mode$modes();
            Detections_median$medians();
            Detections_mean();
            Detections_quantile$quantiles();
            Detections_diversity();
            Detections_iqrange$variance();
            Detections_contains();
            Detections_find1();
            Detections_find2();
            Detections_search1();
            Detections_search2();
            Detections_match();
            Detections_split1();
            Detections_split2();
            Detections_slice();
            Detections_recurrences();
            Calculations_at();
            Calculations_part();
            Calculations_intro$extro();
            Calculations_reverse$rotate();
            Calculations_shuffle$swap();
            Calculations_sort();
            Calculations_toUpper$toLower$toNeuter();
            Calculations_toNormal$toStandard$toRegular();
            Calculations_toSoundex();
            Calculations_map$maps();
            Calculations_merge();
            Calculations_replace1();
            Calculations_replace2();
            Calculations_tally();
            Calculations_chart();
            Calculations_index();
            Calculations_combine();
            Calculations_filter1();
            Calculations_filter2();
            Calculations_compact();
            Calculations_support();
            Calculations_intersect$unite$differ$sum();
            Conversions_toNumber();
            Conversions_toUTF();
            Conversions_toSet$toList$toArray$toBuilder();
            Conversions_toTexture();
            Conversions_convert();
            Miscellaneous_poolChar$poolChars();
        }
    }

    private static class TestExamples
    {

/*
 * Self-checks for the jalledor text types Charact, Script and Texture, run from test(). test()
 * calls four other suites and then the private examples, in a fixed order. The examples build
 * values from strings, code points and arrays and assert what the library should compute:
 * surrogate-aware indexing, multiset algebra, statistics, distances and similarity scores. A
 * `Script` is handled as a `Texture` of `Charact` elements throughout. The assert statements only
 * check anything when the JVM runs with assertions enabled (-ea); without that, every call still
 * runs but nothing is verified.
 */
    
    /**
     * Worked examples, grouped by type, each asserting concrete results. They share no state, so
     * their order matters only for which failure is reported first.
     */
        static void snippetsCharact ()
        {
            // Four routes to one character: an int code point, a double, a surrogate-pair string,
            // and two separate chars. The next assertion expects all four to be equal.
            Charact C1 = new Charact(128512) ;
            Charact C2 = new Charact(128512d) ;
            Charact C3 = Charact.of("\uD83D\uDE00") ;
            Charact C4 = Charact.of('\uD83D','\uDE00') ;

            assert C1.equals(C2) && C2.equals(C3) && C3.equals(C4) ;

            // Reference checks: the constructors give distinct objects, while the two Charact.of
            // calls are expected to return the very same instance.
            assert C1 != C2 && C2 != C3 && C3 == C4 && C4 != C1 ;

            assert C1.isEmoji() ;
        }
        
        static void snippetsScript ()
        {
            String R = new String (new char[] { '\uD83D', '\uDE00' }) ;
            // U1 to U5 are malformed UTF-16 (reversed, doubled or lone surrogates). String still
            // counts raw chars, as the length assertion shows.
            String U1 = new String (new char[] { '\uDE00', '\uD83D' }) ;
            String U2 = new String (new char[] { '\uDE00', '\uDE00' }) ;
            String U3 = new String (new char[] { '\uD83D', '\uD83D' }) ;
            String U4 = new String (new char[] { '\uD83D' }) ;
            String U5 = new String (new char[] { '\uDE00' }) ;

            Script S1 = new Script(R);
            Script S2 = new Script(128512) ;

            assert S1.equals(S2) && S1.toString().equals(R) ;
            assert U1.length() == 2 && U2.length() == 2 && U3.length() == 2 && U4.length() == 1 && U5.length() == 1 ;

            String R1 = new String (new char[] { 'W', '\uD83D', '\uDE00', 'W' }) ;
            Script S = new Script (R1) ;

            int L = R1.length() ;
            // extent counts characters with a surrogate pair as one: W, pair, W gives 3, while
            // String.length gives 4.
            int N = S.extent() ;
            
            assert L == 4 && N == 3  ;

            char C1 = R1.charAt(1) ;
            char C2 = R1.charAt(2) ;

            // Script indices step over whole characters, so index 1 is the full pair and index 2
            // is the trailing W.
            Charact D1 = S.at(1) ;
            Charact D2 = S.at(2) ;

            assert C1 == '\uD83D' && C2 == '\uDE00' && D1.toCode() == 128512 && D2.toCode() == 'W' ;

            String R11 = R1.substring(0,2) ;
            String R2 = R1.substring(1,3) ;

            // part(0,2) keeps W plus the whole emoji. substring(0,2) instead ends on a lone high
            // surrogate. The assert links part(0,2) to intro(2) and part(1,3) to extro(2).
            Script S11 = S.part(0,2) ;
            Script S21 = S.part(1,3) ;

            assert R11.equals(new String(new char[] { 'W', '\uD83D' })) && R2.equals("\uD83D\uDE00") ;
            assert S11.equals(S.intro(2)) && S21.equals(S.extro(2)) ;

            String R12 = new String (new char[] { 'W', '\uD83D', '\uDE00', 'W' }) ;

            // An empty regex matches at every char boundary, so replaceAll also puts "_" between
            // the two surrogates. Script.replace inserts only between characters and keeps the
            // pair whole.
            String R21 = R12.replaceAll("", "_") ;
            Script S12 = new Script(R12) ;
            Script S22 = S12.replace("", "_") ;

            assert R21.equals(new String (new char[] { '_', 'W', '_', '\uD83D', '_', '\uDE00', '_', 'W', '_' })) ;
            assert S22.equals(new Script ("_W_\uD83D\uDE00_W_")) ;

            List<String> L1 = List.of("HELL\u263A","@","W\u263ARLD","!");

            Script S3 = L1.stream()
                          .reduce(new Script.Builder(), Script.Builder::attach, Script.Builder::attach)
                          .toScript() ;

            int N1 = S3.count(new Charact(9786)) ;

            assert S3.extent() == 12 && N1 == 2 ;
        }
        
        static void snippetsTexture ()
        {
            String S1 = "Federal Republic Of Germany" ;
            String S2 = "Frogs&Freaks For Futility" ;

            Texture<String> T1 = new Texture<>(S1.split("\\s")) ;
            Texture<String> T2 = new Texture<>(S2.split("\\s")) ;

            // Fold step: add the first char of each word to the accumulator. From "" the result
            // grows "F", "FR", "FRO", "FROG".
            BinaryOperator<String> F = (U,R) -> U + R.charAt(0) ;

            String A1 = T1.merge("",F) ;
            String A2 = T2.merge("",F) ;

            assert A1.equals("FROG") && A2.equals("FFF") ;

            Random R = new Random() ;

            // Ten random ints from 1 to 6, so the mean can only be bounded, not pinned to a value.
            Texture<Integer> T = R.ints(10,1,7).boxed()
                                  .reduce(new Texture.Builder(), Texture.Builder::attach, Texture.Builder::attach)
                                  .toTexture() ;

            double M = T.mean() ;

            assert T.extent() == 10 && M >= 1 && M <= 6 ;
        }
        
        static void demoTextureScriptCharact1 ()
        {
            Script S = new Script ("knock") ;
            // join places HY between the two copies: 5+1+5 = 11.
            Script T = Script.join(Charact.HY,S,S) ;

            int L = S.extent() ;
            int N = T.extent() ;

            assert L==5 && N==11 ;

            Script R1 = S.add(S) ;
            Script R2 = S.mul(2) ;

            // Per the assertions, sub(S) and sub(0,L) both strip one "knock", div(2) keeps half,
            // div(S) counts 2 repeats, and sub(L,HY) drops the hyphen at index 5.
            Script R3 = R1.sub(S) ;
            Script R4 = R2.sub(0,L) ;
            Script R5 = R2.div(2) ;

            int R6 = R2.div(S) ;

            assert R1.equals(R2) && R3.equals(R4) && R3.equals(R5) && R6==2 && R1.equals(T.sub(L,Charact.HY)) ;

            Script P = new Script ("science versus séance") ;

            Script Q1 = P.intro(7) ;
            Script Q2 = P.extro(6) ;

            // The first space is at 7 and the last at 14, so part(8,14) yields "versus".
            Script Q = P.part(P.find(Charact.SP)+1, P.find(Charact.SP,true)) ;

            assert Q1.equals(new Script("science")) && Q2.equals(new Script("séance")) && Q.equals(new Script("versus")) ;

            Charact C1 = Q1.at(0) ;
            Charact C2 = Q2.at(Q2.extent()-1) ;

            assert C1.equals(Charact.s) && C2.equals(Charact.e) ;
        }
        
        static void demoTextureScriptCharact2 ()
        {
            Script T = new Script("What you see is what you get") ;
            Texture<Script> U = new Texture<>(T.split()) ;

            // Take the first Charact of each word (W,y,s,i,w,y,g), build a Script, then uppercase
            // it.
            Script R = U.merge(new Script.Builder(), (B,S) -> { B.attach(S.at(0)); }).toScript().toUpper() ;

            assert R.equals(new Script("WYSIWYG")) ;

            Script P = new Script("Lord Have Merci Vpon Vs") ;

            Map<Charact,Integer> M = Map.of ( Charact.I, 1,   Charact.V, 5,     Charact.X, 10,
                                              Charact.L, 50,  Charact.C, 100,   Charact.D, 500,
                                              Charact.M, 1000  ) ;

            // Uppercase, keep only Roman-numeral letters (L,D,V,M,C,I,V,V), map them to values and
            // sum: 50+500+5+1000+100+1+5+5 = 1666.
            int N = P.toTexture().map(Charact::toUpper).filter(M::containsKey).map(M::get)
                     .merge(0, Integer::sum) ;

            assert N == 1666 ;

            Function<Integer,Integer> CrossFoot = X -> new Script(X.toString()).merge(0, (Y, C) -> Y+C.toNumber()) ;

            // make yields 0 to 99. Each digit 0–9 appears ten times in each of the two places, so
            // the digit sums total 45·10·2 = 900.
            int Z = Texture.make(0, X -> X <= 99, X -> X+1).map(CrossFoot).merge(0, Integer::sum) ;

            assert Z == 900 ;
        }
        
        static void demoTextureScriptCharact3 ()
        {
            String O = "\uD83D\uDE00" ;
            String P = "W" + O + "W" ;

            Script Q = new Script(P) ;

            // The String check compares index 1 (high surrogate) with index 2 (low surrogate), so
            // it fails. The Script has only three elements, W, pair and W.
            boolean IsPalinString = isPalingram (P,String::length ,String::charAt);
            boolean IsPalinScript = isPalingram (Q,Texture::extent, Script::at);

            assert !IsPalinString && IsPalinScript ;

            Charact C = new Charact(O) ;
            CharSequence R = new Script (C) ;
            Texture<Charact> S = new Script(R) ;

            // A Texture may hold null. add concatenates, giving {C,null,C}.
            Texture<Charact> T = new Texture<>( new Charact[] {null,C} ) ;
            Texture<Charact> U = S.add(T);

            // R.equals(S) expects a Script seen as a CharSequence to equal its Texture copy.
            assert U.equals(new Texture(new Charact[] {C,null,C})) && R.equals(S) ;
        }
        
        /**
         * Works on any indexable value through supplied size and accessor functions. X walks
         * forward and Y backward until they meet, so sizes 0 and 1 return true. Elements are
         * compared with != on the returned objects, that is, by reference.
         */
        static <T,U> boolean isPalingram (T Chars, Function<T,Integer> Size, BiFunction<T,Integer,U> At)
        {
            int Y = Size.apply(Chars) - 1 ;

            for ( int X=0 ; X<Y ; X++, Y-- )
                if ( At.apply(Chars,X) != At.apply(Chars,Y) )
                    return false ;

            return true ;
        }
        
        static void demoMaths1 ()
        {
            Texture<Integer> T1 =  new Texture<>( new Integer[] {1,2,3,4,5,6} );
            Texture<Integer> T2 =  new Texture<>( new Integer[] {1,2,2,3,3,3,4,4,4,4} );

            // Multiset operations: intersect keeps the smaller count of each value, unite the
            // larger, differ subtracts, sum adds counts and support keeps distinct values.
            // isShuffled compares without regard to order.
            Texture<Integer> U1 = T1.intersect(T2) ;
            Texture<Integer> U2 = T1.unite(T2) ;
            Texture<Integer> U3 = T1.differ(T2) ;
            Texture<Integer> U4 = T1.sum(T2) ;
            Texture<Integer> U  = T2.support() ;

            boolean B1 = T1.disjoint(new Texture<>(new Integer[] {7,8,9})) ;
            boolean B2 = T2.includes(new Texture(new Integer[] {2,3,3,4,4,4})) ;

            int Cardinality = T1.extent();
            int Multiplicity = T2.count(4);

            assert U1.isShuffled(new Texture(new Integer[] {1,2,3,4})) &&
                   U2.isShuffled(new Texture(new Integer[] {1,2,2,3,3,3,4,4,4,4,5,6})) &&
                   U3.isShuffled(new Texture(new Integer[] {5,6})) &&
                   U4.isShuffled(new Texture(new Integer[] {1,1,2,2,2,3,3,3,3,4,4,4,4,4,5,6})) &&
                   U.isShuffled(new Texture(new Integer[] {1,2,3,4})) &&
                   B1 && B2 &&
                   Cardinality==6 && Multiplicity==4 ;

            Map<Integer,Integer> Tally1 = T2.tally() ;
            // tally(2) counts adjacent pairs: 12,22,23,33,33,34,44,44,44.
            Map<Texture<Integer>,Integer> Tally2 = T2.tally((short) 2) ;

            assert Tally1.equals(Map.of(1,1, 2,2, 3,3, 4,4)) &&
                   Tally2.equals(Map.of(new Texture(new Integer[] {1,2}), 1,
                                        new Texture(new Integer[] {2,2}), 1,
                                        new Texture(new Integer[] {2,3}), 1,
                                        new Texture(new Integer[] {3,3}), 2,
                                        new Texture(new Integer[] {3,4}), 1,
                                        new Texture(new Integer[] {4,4}), 3)) ;

            int Dist1 = T1.distance(T2, Legacy.Distance.Levenshtein) ;
            int Dist2 = T1.distance(T2, Legacy.Distance.LongCommSequ) ;
            // The Hamming distance compares 1,2,3,4,5,6 with 1,2,2,3,3,3, which differ at four
            // positions.
            int Dist3 = T1.distance(T2.intro(6), Legacy.Distance.Hamming) ;

            assert Dist1 == 6 && Dist2 == 8 && Dist3 == 4 ;
        }
        
        static void demoMaths2 ()
        {
            Texture<Integer> T1 =  new Texture<>( new Integer[] {1,2,3,4,5,6} );
            Texture<Integer> T2 =  new Texture<>( new Integer[] {1,2,2,3,3,3} );

            // Every value occurs once, so any value is a mode. Only membership in modes() is
            // asserted.
            int Mode = T1.mode();
            Set<Integer> Modes = T1.modes() ;

            // For counts 1,2,3 over 6 items: the type-token ratio is 3/6 = 0.5, and Simpson is
            // 1−(0+2+6)/30 = 0.7333. The asserted Shannon value equals the entropy divided by ln
            // 3.
            double Divr1 = T2.diversity(Legacy.Diversity.TTRatio) ;
            double Divr2 = T2.diversity(Legacy.Diversity.Simpson) ;
            double Divr3 = T2.diversity(Legacy.Diversity.Shannon) ;
            double Divr4 = T2.diversity(Legacy.Diversity.Gibbs) ;

            assert Modes.contains(Mode)  &&  (float) Divr1 == 0.5f &&  (float) Divr2 == 0.73333335f &&
                   (float) Divr3 == 0.92061985f &&  (float) Divr4 == 0.9166667f ;

            // For six sorted values the median is (3+4)/2 = 3.5, with false picking the lower
            // middle value 3 and true the upper 4.
            double Min = T1.min(), Max = T1.max(), Median = T1.median(), Median1 = T1.median(false),
                   Median2 = T1.median(true), Quant = T1.quantile(.25d),
                   Quant1 = T1.quantile(.75d,false), Quant2 = T1.quantile(.75,true) ;

            Set<Integer> MinMax = T1.minmax(), Medians = T1.medians(), Quants = T1.quantiles(.5d) ;

            assert Min == 1 && Max == 6 && MinMax.equals(Set.of(1,6)) && Median == 3.5 &&
                   Median1 == 3 && Median2 == 4 && Quant == 2 && Quant1 == 5 && Quant2 == 5 && Medians.equals(Quants) ;

            // The variance is 17.5/6, dividing by n. The interquartile range is 5−2 = 3.
            double Mean = T1.mean(), Varia = T1.variance(), Range = T1.iqrange() ;

            assert Mean == 3.5 && Varia == 2.9166666666666665 && Range == 3 ;
        }
        
        static void demoRelating ()
        {
            // A method reference and a lambda serve as Equators. Strings count as equal when their
            // lengths match.
            Legacy.Equator<Charact> CharEqua = Charact::equalsCaseless ;
            Legacy.Equator<String> StriEqua = (R1,R2) -> R1.length() == R2.length() ;

            Script S1 = new Script ("Αẞ\uD800\uDF02") ;
            Script S2 = new Script ("αß\uD800\uDF02") ;

            Texture<String> T1 = new Texture<>(new String[] { "A", "BB", "CCC" }) ;
            Texture<String> T2 = new Texture<>(new String[] { "1", "22", "333" }) ;

            boolean E1 = S1.equals(S2,CharEqua) ;
            boolean E2 = T1.equals(T2,StriEqua) ;

            assert E1 && E2 ;

            Comparator<Charact> CharComp = Charact::compareToCaseless ;
            Comparator<String> StriComp = Comparator.comparingInt(String::length) ;

            Script S3 = new Script ("Αẞ\uD835\uDC02") ;
            Script S4 = new Script ("αß") ;

            Texture<String> T3 = new Texture<>(new String[] { "A", "BB" }) ;
            Texture<String> T4 = new Texture<>(new String[] { "1", "22", "333" }) ;

            // S3 matches S4 caselessly and has one more character, so the result is positive. T3
            // is the shorter list, so the result is negative.
            int E3 = S3.compareTo(S4,CharComp) ;
            int E4 = T3.compareTo(T4,StriComp) ;

            assert E3>0 && E4<0 ;

            Script S5 = new Script ("Babylon");
            Script S6 = new Script ("Babel");

            // Babylon to Babel needs 3 edits: 1−3/7 = 0.5714. The 2-grams number 6 and 4 with 2
            // shared: Cosine 2/√24, Dice 4/10.
            double E51 = S5.similares(S6, Legacy.Similitude.Levenshtein) ;
            double E52 = S5.similares(S6, Legacy.Similitude.Cosine, 2);
            double E53 = S5.similares(S6, Legacy.Similitude.Jaccard, true) ;
            double E54 = S5.similares(S6, Legacy.Similitude.SorensenDice, 2, true) ;

            assert E51==0.5714285714285714 && E52==0.4082482904638631 && E53==0.5 && E54==0.4 ;
        }
        
        static void test ()
        {
            snippetsCharact() ;
            snippetsScript() ;
            snippetsTexture() ;

            demoTextureScriptCharact1() ;
            demoTextureScriptCharact2() ;
            demoTextureScriptCharact3() ;

            demoMaths1() ;
            demoMaths2() ;

            demoRelating() ;
        }
    }

    
    /**
     * Always returns null, obtained through Nully.
     */
    private static Object Null ()
    {
        Object O = Nully();
        return O ;
    }
    
    private static Object Nully ()
    {
        return null ;
    }
    
    /**
     * Runs every suite in turn. The message is returned only if no suite throws.
     */
    public static String test ()
    {
        TestLibretto.test() ;
        TestCharact.test() ;
        TestTexture.test() ;
        TestScript.test();
        TestExamples.test();

        return "Tests JalleDor successful!" ;
    }
}
