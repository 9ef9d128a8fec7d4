/*
 * Checks Texture's reordering, mapping and folding operations using assert chains, so the checks
 * only run when assertions are enabled. Each static method builds its own fixtures from Charact,
 * Script and nested Texture values, then compares results with equals. Expected failures use a try
 * block in which `assert false` follows the call. Because AssertionError is not an Exception, a
 * call that wrongly succeeds escapes the catch, while a call that throws as expected is absorbed.
 * The merge checks reuse one StringBuilder and one list across assertions, so their order matters.
 */
package jalledor;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.function.BiConsumer;
import java.util.function.BiFunction;
import java.util.function.BinaryOperator;
import java.util.function.Function;
import talmetec.Mathx;

class Unitest {

  /**
   * Groups the Texture checks as static methods that take no arguments and share no state with
   * each other.
   */
  private static class TestTexture {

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
                  T5.merge(new ArrayList(), H2, true).equals(Arrays.asList('2', null, '1', null, '0')) &&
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
  }
}
