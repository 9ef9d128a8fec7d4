package jalledor;
import java.text.Normalizer;
import java.util.Collections;
import java.util.Comparator;
import java.util.Locale;
import java.util.Map;

class Unitest {
    private static class TestScript {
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
    };
};
