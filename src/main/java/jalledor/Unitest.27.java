/*
 * Checks by assertion how Texture, built from Charact, Script and nested textures, behaves under
 * the multiset calculations, the collection and array conversions, and string rendering. Each
 * static method builds its fixtures, asserts "specifications" that results must meet, sometimes
 * "coherence" checks against Set and Multiset, and "contradictions" that pass only if a call
 * throws. test() runs the groups one after another, so the first failed assertion ends the run.
 * With assertions disabled the assert statements are skipped, so nothing is checked, though the
 * contradiction calls still run and their exceptions are swallowed.
 */
package jalledor;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.function.Function;
import java.util.function.Supplier;

import talmetec.Legacy;
import talmetec.Multiset;

/**
 * Holds the specification classes; all checks are static and need no instance.
 */
class Unitest {
    // Specifications
    private static class TestTexture {
        /**
         * True exactly when assertions are disabled for this class. In a contradiction block, a
         * call that returns instead of throwing reaches assert $assertionsOff, which then fails
         * with an AssertionError. That is an Error, not an Exception, so catch (Exception) does
         * not swallow it and the failure escapes.
         */
        private static final boolean $assertionsOff = !Unitest.class.desiredAssertionStatus();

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
}
