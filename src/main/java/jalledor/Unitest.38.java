/*
 * Assertion-driven checks for Script's counting, indexing, combining, filtering, compacting and
 * support operations. Each static method of TestScript builds fixed Scripts, runs one family of
 * operations on them and folds the expected results into assert statements. Some of those asserts
 * also assign the maps they inspect, so nothing is checked, and those assignments never happen,
 * unless the JVM runs with assertions enabled. Calls that must fail sit in try blocks ending in
 * assert false. An AssertionError is an Error, not an Exception, so it escapes the catch, and the
 * block passes only when the call itself throws an Exception.
 */
package jalledor;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.SortedMap;
import java.util.function.BiFunction;
import java.util.function.BiPredicate;
import java.util.function.BinaryOperator;
import java.util.function.Predicate;
import talmetec.Mathx;

/**
 * Holds the nested TestScript group; it keeps no state, and every check is a static method.
 */
class Unitest {

    /**
     * Static-only group of Script checks; the methods share no fields, so they can run in any
     * order and each builds its own inputs.
     */
    private static class TestScript {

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
                    1, List.of(new Script(" O"), new Script("OR"), new Script("R "), new Script(" N"), new Script("NO"), new Script("OT"), new Script("T "), new Script(" T"))) &&
                    M31.firstKey() == 3 && M31.lastKey() == 1);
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
    }


}
