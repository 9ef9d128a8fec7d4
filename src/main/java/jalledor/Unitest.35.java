package jalledor;
import java.util.Collections;
import java.util.List;
import java.util.regex.Pattern;

class Unitest {

    private static class TestScript {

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

    }

}
