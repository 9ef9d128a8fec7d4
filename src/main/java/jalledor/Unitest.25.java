/*
 * Exercises the Texture sequence type of this package through assertion checks of four
 * calculations: replace, tally, chart and index. Each static method builds fixed Charact, Script
 * and Texture values, calls the operation under test in its overloads, and compares the result
 * with a hand-built expected value through equals, isEmpty or the first and last keys of a sorted
 * map. Checks use the assert statement, so they only run when assertions are enabled, while the
 * calls inside try blocks run either way and are expected to throw. The methods share no state and
 * may run in any order.
 */
package jalledor;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.SortedMap;
import java.util.TreeMap;
import java.util.function.Function;

class Unitest {
    private static class TestTexture {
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
            final Texture<Object> TN = new Texture<>(null);
            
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
    }
}
