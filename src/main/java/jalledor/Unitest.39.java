package jalledor;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.Vector;
import java.util.function.Function;
import java.util.function.Supplier;

import talmetec.Legacy;

/**Unit tests, checked by assertions.
 */
class Unitest {

    /**Tests of {@link Script}, checked by assertions.
     * Unexpected conditions of exception type are tested as such.
     */
    private static class TestScript {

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
}
