package jalledor;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

class Unitest {

    private static class TestScript {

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
                S1.add((List)Null());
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
    }
}
