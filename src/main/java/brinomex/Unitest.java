package brinomex;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;
import java.util.function.UnaryOperator;

import jalledor.Charact;
import jalledor.Script;
import jalledor.Texture;

class Unitest {

    static {
        System.out.print(test() + " ");
    }

    private static class TestBasics {

        @FunctionalInterface
        private interface Operation<T, R> extends Function<T, R> {

            @Override
            R apply(T Opera);
        }

        static <T> void generics() {
            // unary operation
            UnaryOperator<Number> G1 = X -> X;
            // specific operation
            Operation<Number, Number> G2 = X -> X;
            // transitive cast
            Function<Number, Number> F1 = G1;
            // specific relational transitive cast
            Function<Number, Number> F2 = G2;
            // bounded wildcard
            Function<? super Number, ? extends Number> F3 = G1;
            // specific relational transitive bounded wildcard
            Function<? super Number, ? extends Number> F4 = G2;
            // assignment for supertype
            F3 = F1;
            // forced assignment
            F1 = (Function<Number, Number>) F3;
            // implicit indirect relational casting
            F2.apply(123);
            F4.apply(123);

            // Parametrized generics always need exact type for parameter
            // third instance permissive with extends
            Function<? super Collection<Double>, Double> D1 = Li -> 1.0;
            Function<Collection<Double>, Double> D2 = Li -> 1.0;
            Function<? extends Collection<Double>, Double> D3 = Li -> 1.0;
            // Assignment without knowledge of the parameter
            Function<? super Collection<Double>, Double> E11 = D1;
            Function<? super Collection<Double>, Double> E12 = D2;
            Function<? super List<Double>, Double> E21 = D1;
            Function<? super List<Double>, Double> E22 = D2;
            Function<? super ArrayList<Double>, Double> E31 = D1;
            Function<? super ArrayList<Double>, Double> E32 = D2;
            E11.apply(List.of(1.0));
            E12.apply(List.of(1.0));
            E21.apply(List.of(1.0));
            E22.apply(List.of(1.0));
            E31.apply(new ArrayList<>(List.of(1.0)));
            E32.apply(new ArrayList<>(List.of(1.0)));
            // Empty instances for competition
            Collection<? super Number> CS = new HashSet<>(Set.of());
            Collection<Number> CL = new HashSet<>(Set.of());
            Collection<? extends Number> CX = new HashSet<>(Set.of());

            CS.add((Number) 123);
            // assignment of super
            CL.add((Number) 123);
            // possible but not given
            CX.add(null);

            List<? super Number> LS = new ArrayList<>(List.of());
            List<Number> LL = new ArrayList<>(List.of());
            List<? extends Number> LX = new ArrayList<>(List.of());

            // add permitted for super
            LS.add((Number) 123);
            LL.add((Number) 123);
            LX.add(null);

            // get permitted only for explicite
            LS.get(0);

            Number N2 = LL.get(0);
            Number N3 = LX.get(0);

            ArrayList<? super Number> AS = new ArrayList<>();
            ArrayList<Number> AL = new ArrayList<>();
            ArrayList<? extends Number> AX = new ArrayList<>();

            // add permitted for super
            AS.add((Number) 123);
            AL.add((Number) 123);
            AX.add(null);

            // get permitted only for explicite
            AS.get(0);

            Number M2 = AL.get(0);
            Number M3 = AX.get(0);

            // conversion
            Collection<Number> CN = List.of((Number) 123);
            List<Number> LN = List.of((Number) 123);
            ArrayList<Number> AN = new ArrayList<>(LN);

            // Assignment for sub and parallel class
            CN = LN;
            CN = AN;
            LN = AN;

            // to competition
            Collection<Object> CL1 = Set.of((Number) 123);
            List<? super Number> LS1 = List.of((Number) 123);
            List<Number> LL1 = List.of((Number) 123);
            List<? extends Number> LX1 = List.of((Number) 123);
            ArrayList<Integer> AL1 = new ArrayList<>(List.of(123));

            // requires casting
            CL1 = (Collection<Object>) LS1;
            LX1 = AL1;
            LS1 = LL1;
            LX1 = LL1;

            // requires casting
            LL1 = (List<Number>) LS1;
            LL1 = (List<Number>) LX1;
            LS1 = (List<? super Number>) LX1;
            LX1 = (List<? extends Number>) LS1;

            // top class
            List<Object> LO = List.of((Number) 123);
            List<Integer> LI = List.of(123);
            // Assignment of parallel class with forced bounding types
            LS1 = LO;
            LX1 = LI;

            // based on parallelism the parameter can easily adjusted within this levels
            Function<? super List<? super T>, Object> F11 = X -> 0;
            Function<? super List<T>, Object> F12 = X -> 0;
            Function<? super List<? extends T>, Object> F13 = X -> 0;
            // based on restricting bounds the parameter can easily adjusted over levels abitrarily into detail
            Function<List<? super T>, Object> F21 = X -> 0;
            Function<List<T>, Object> F22 = X -> 0;
            Function<List<? extends T>, Object> F23 = X -> 0;
            // Application of free special indexed instances of class A: (Function<List<T>, Object> extends A)
            Function<? extends List<? super T>, Object> F31 = X -> 0;
            Function<? extends List<T>, Object> F32 = X -> 0;
            Function<? extends List<? extends T>, Object> F33 = X -> 0;

            List<? super T> LS2 = List.of();
            List<T> LL2 = List.of();
            List<? extends T> LX2 = List.of();

            F11.apply(LS2);
            // applies, but create parameter binding error
            F11.apply(LL2);
            // apply because of the unknown parameter type (no compiler warning even if illegal)
            F12.apply(LL2);
            F13.apply(LL2);
            // applies because of the unambiguous parameter as the unmodifiable generic type
            F13.apply(LX2);
            // unnecessary assignment
            F12 = F11;
            F12 = F13;

            // unnecessary assignment
            F11 = F21;
            // applies, but also impropriety
            F12 = F21;
            // assignment for super
            F12 = F22;
            // assignment
            F12 = F23;
            // assignment because of the unmodifiable F13.apply and parameter
            F13 = F23;

            // assignment for supreme class
            F31 = F21;
            F31 = F22;
            F32 = F22;
            F33 = F22;
            // applies because of parameter
            F33 = F23;

            // assignments
            F31 = F32;
            F33 = F32;

        }

        static void analogy() {

            List<Integer> L = List.of(1);

            List<? super Number> L1 = new ArrayList<>(L);
            List<Number> L2 = new ArrayList<>(L);
            List<? extends Number> L3 = new ArrayList<>(L);

            Texture<Integer> T = new Texture<>(1);

            Texture<? super Number> T1 = new Texture<>(T);
            Texture<Number> T2 = new Texture<>(T);
            Texture<? extends Number> T3 = new Texture<>(T);

            // add permitted for super
            L1.add(2);
            L2.add(2);
            L1.contains(1);
            L2.contains(1);
            L3.contains(1);
            // add permitted for super
            T1.add(2);
            T2.add(2);
            T1.contains(1);
            T2.contains(1);

            // assignment for subclass
            L1 = L2;
            L3 = L2;
            // Texture analogy
            T1 = T2;
            T3 = T2;

            // isomp
            List<? super Integer> M1 = new ArrayList<>(L);
            List<Integer> M2 = new ArrayList<>(L);
            List<? extends Integer> M3 = new ArrayList<>(L);

            Texture<? super Integer> U1 = new Texture<>(T);
            Texture<Integer> U2 = new Texture<>(T);
            Texture<? extends Integer> U3 = new Texture<>(T);

            // assignment for subclass
            L3 = M2;
            L3 = M3;
            // Texture analogy
            T3 = U2;
            T3 = U3;

            // forced super relation
            M1 = L1;
            M1 = L2;

            // protected bounded parametrization
            U1 = T1;
            U1 = T2;

            // equality for lists of lists
            List<Character> AL1 = new ArrayList<>(List.of('A', 'B', 'C'));
            List<Character> AL2 = new ArrayList<>(AL1);
            // !! not Map.of !!
            Map<Character, String> HM1
                    = new HashMap<>(Map.of('A', "AA", 'B', "BB", 'C', "CC"));
            Map<Character, String> HM2 = new HashMap<>(HM1);
            Texture<java.util.List<Character>> TAL1 = new Texture<java.util.List<Character>>(AL1, AL1);
            Texture<java.util.List<Character>> TAL2 = new Texture<java.util.List<Character>>(AL2, AL2);
            List<List<Character>> LAL1 = new ArrayList<>(List.of(AL1, AL1));
            List<List<Character>> LAL2 = new ArrayList<>(List.of(AL2, AL2));
            Texture<Map<Character, String>> THM1 = new Texture<Map<Character, String>>(HM1, HM1);
            Texture<Map<Character, String>> THM2 = new Texture<Map<Character, String>>(HM2, HM2);
            List<Map<Character, String>> LHM1 = new ArrayList<>(List.of(HM1, HM1));
            List<Map<Character, String>> LHM2 = new ArrayList<>(List.of(HM2, HM2));
            // Equality because of objects
            assert ((TAL1.equals(TAL2) == LAL1.equals(LAL2))
                    && (THM1.equals(THM2) == LHM1.equals(LHM2))
                    && (TAL1.hashCode() == TAL2.hashCode()) == (LAL1.hashCode() == LAL2.hashCode())
                    && (THM1.hashCode() == THM2.hashCode()) == (LHM1.hashCode() == LHM2.hashCode()));
            // Failed because of collection content
            AL2.set(0, 'a');
            HM2.put('A', "ZZZ");
            assert ((!TAL1.equals(TAL2)) == (!LAL1.equals(LAL2))
                    && (!THM1.equals(THM2)) == (!LHM1.equals(LHM2))
                    && (TAL1.hashCode() != TAL2.hashCode()) == (LAL1.hashCode() != LAL2.hashCode())
                    && (THM1.hashCode() != THM2.hashCode()) == (LHM1.hashCode() != LHM2.hashCode()));

            // equality -> casting of all as Number!!!
            Number[] NA1 = {0, 1.1, 2L, 3.3f};
            Number[] NA2 = Arrays.copyOf(NA1, 4);
            int[] IA1 = {0, 1, 2, 3};
            int[] IA2 = Arrays.copyOf(IA1, 4);
            Texture<java.lang.Number[]> TNA1 = new Texture<java.lang.Number[]>(NA1, NA1);
            Texture<java.lang.Number[]> TNA2 = new Texture<java.lang.Number[]>(NA2, NA2);
            List<Number[]> LNA1 = new ArrayList<>(List.of(NA1, NA1));
            List<Number[]> LNA2 = new ArrayList<>(List.of(NA2, NA2));
            Texture<int[]> TIA1 = new Texture<int[]>(IA1, IA1);
            Texture<int[]> TIA2 = new Texture<int[]>(IA2, IA2);
            List<int[]> LIA1 = new ArrayList<>(List.of(IA1, IA1));
            List<int[]> LIA2 = new ArrayList<>(List.of(IA2, IA2));
            // Equality because of objects
            assert ((!TNA1.equals(TNA2)) == (!LNA1.equals(LNA2))
                    && (!TIA1.equals(TIA2)) == (!LIA1.equals(LIA2))
                    && (TNA1.hashCode() != TNA2.hashCode()) == (LNA1.hashCode() != LNA2.hashCode())
                    && (TIA1.hashCode() != TIA2.hashCode()) == (LIA1.hashCode() != LIA2.hashCode()));
            // Failed because of collection content
            NA2[0] = 0d;
            IA2[3] = 4;
            assert ((!TNA1.equals(TNA2)) == (!LNA1.equals(LNA2))
                    && (!TIA1.equals(TIA2)) == (!LIA1.equals(LIA2))
                    && (TNA1.hashCode() != TNA2.hashCode()) == (LNA1.hashCode() != LNA2.hashCode())
                    && (TIA1.hashCode() != TIA2.hashCode()) == (LIA1.hashCode() != LIA2.hashCode()));

        }

        static void covariance() {
            Charact C = Charact.A;
            //  The texture space consists of Charact pairs with a common ontological relation value. 
            Texture<Charact> T = new Texture<>(C);
            Script S = new Script(C);
            // both must be realized as Charact pairs
            Texture<Charact> TS = S;
            Script S2 = S.mul(2);
            Script S3 = S.mul(3);
            Script S5 = S.mul(5);
            // In our example, the cross product scripts correspond to the second remaining order from left to right.
            // Scripts contained in the texture space are ignored in the second and further order of the remaining corresponding texture orders.
            Texture<Charact> T2 = new Texture<>(new Charact[]{C, C});
            Texture<Charact> T3 = Texture.mul(C, 3);
            Texture<Charact> T5 = Texture.mul(C, 5);

            assert TS.add(C).equals(S2);
            assert TS.add(0, C).equals(S2);
            // place, spot, lower limit, from parameters, upper limit, to parameter
            assert TS.add(C, new Charact[]{C}).equals(S3);
            assert TS.add(1, C, new Charact[]{C}).equals(S3);

            assert TS.add(S).equals(T2);
            assert TS.add(0, S).equals(T2);
            assert TS.add(S, new Texture[]{T}).equals(T3);
            assert TS.add(1, S, new Texture[]{T}).equals(T3);

            assert S.add(S2).equals(S3);
            assert S.add(0, S2).equals(S3);
            assert S.add(S2, new Script[]{S2}).equals(S5);
            assert S.add(1, S2, new Script[]{S2}).equals(S5);

            assert S.add(T2).equals(T3);
            assert S.add(0, T2).equals(T3);
            assert S.add(T2, new Texture[]{T2}).equals(T5);
            assert S.add(1, T2, new Texture[]{T2}).equals(T5);

        }

        static void consistency() {

            List<Integer> L1 = List.of(1, 2, 3, 4, 5, 1, 2, 3, 4, 5);
            List<Integer> L2 = Arrays.asList(1, 2, 3, 4, 5, 1, 2, 3, 4, 5);
            List<Integer> AL1 = new ArrayList<>(L1);
            List<Integer> AL2 = new ArrayList<>(L2);
            List<Integer> LL1 = new LinkedList<>(L1);
            List<Integer> LL2 = new LinkedList<>(L2);
            // Equality for lists
            assert (L1.equals(L2) && L2.equals(L1) && L1.hashCode() == L2.hashCode()
                    && AL1.equals(AL2) && AL2.equals(AL1) && AL1.hashCode() == AL2.hashCode()
                    && LL1.equals(LL2) && LL2.equals(LL1) && LL1.hashCode() == LL2.hashCode());
            // Equality of different list types
            assert (L1.equals(AL1) && AL1.equals(L1) && L1.hashCode() == AL1.hashCode()
                    && L1.equals(LL1) && LL1.equals(L1) && L1.hashCode() == LL1.hashCode()
                    && L2.equals(AL2) && AL2.equals(L2) && L2.hashCode() == AL2.hashCode()
                    && L2.equals(LL2) && LL2.equals(L2) && L2.hashCode() == LL2.hashCode());

            Number N = 123;
            Object O = Charact.D;
            Charact C = Charact.D;

            Script S = new Script("ABC");
            Texture<? super Charact> T0 = S;
            T0.add(C);
            T0.at(0, C);
            T0.at(0);

            Texture<Charact> T1 = S;
            T1.add(C);
            T1.at(0, C);
            T1.at(0);

            Texture<? extends Charact> T2 = S;
            T2.at(0);

            Texture<? extends Number> T5 = S;
            T5.at(0);

            Texture<? extends Object> T8 = S;
            T8.at(0);

            Texture<?> T9 = S;
            T9.at(0);
        }

        static void persistence() {

            assert (new Charact(0x0000).hashCode() == 0x0000);
            assert (new Charact(0x0041).hashCode() == 0x0041);
            assert (new Charact(0xFFFF).hashCode() == 0xFFFF);
            assert (new Charact(0x10FFFF).hashCode() == 0x10FFFF);

            Script S0 = Script.empty();
            Script S1 = new Script("A");
            Script S2 = new Script("\u0000\uFFFF");
            Script S3 = new Script("\uD800\uDF00\u1E9E\uD83D\uDE00");
            Script S4 = new Script("\uD835\uDC00\uD835\uDC01\uD835\uDC02\uD835\uDC03");
            Script S5 = new Script("\u2160\u2161\u2162\u2163\u2164");
            Script S6 = new Script("123456");
            Script S7 = new Script("ABCDEFG");

            int C0 = 0;
            int C1 = 0;
            int C2 = 0;
            int C3 = 0;
            int C4 = 0;
            int C5 = 0;
            int C6 = 0;
            int C7 = 0;
            assert (C0 = S0.hashCode()) == 1;
            assert (C1 = S1.hashCode()) == 96;
            // 0 65535
            assert (C2 = S2.hashCode()) == 66496;
            assert (C3 = S3.hashCode()) == 64119425;
            assert (C4 = S4.hashCode()) == -605873277;
            assert (C5 = S5.hashCode()) == -407691711;
            assert (C6 = S6.hashCode()) == -1956888156;
            assert (C7 = S7.hashCode()) == 1254501667;

            Texture<Charact> T0 = new Texture<>(S0);
            Texture<Charact> T1 = new Texture<>(S1);
            Texture<Charact> T2 = new Texture<>(S2);
            Texture<Charact> T3 = new Texture<>(S3);
            Texture<Charact> T4 = new Texture<>(S4);
            Texture<Charact> T5 = new Texture<>(S5);
            Texture<Charact> T6 = new Texture<>(S6);
            Texture<Charact> T7 = new Texture<>(S7);

            // Texture is stateless with respect to hash and compared current to static hash code
            assert T0.hashCode() == C0;
            assert T1.hashCode() == C1;
            assert T2.hashCode() == C2;
            assert T3.hashCode() == C3;
            assert T4.hashCode() == C4;
            assert T5.hashCode() == C5;
            assert T6.hashCode() == C6;
            assert T7.hashCode() == C7;

        }
        
        static void test() {
            generics();
            analogy();
            covariance();
            consistency();
            persistence();
            
        }
    }

    public static String test() {
        TestBasics.test();
        return "Tests BrinoMex successful!";
    }
}
