/*
 * Self-checks for the jalledor text types Charact, Script and Texture, run from test(). test()
 * calls four other suites and then the private examples, in a fixed order. The examples build
 * values from strings, code points and arrays and assert what the library should compute:
 * surrogate-aware indexing, multiset algebra, statistics, distances and similarity scores. A
 * `Script` is handled as a `Texture` of `Charact` elements throughout. The assert statements only
 * check anything when the JVM runs with assertions enabled (-ea); without that, every call still
 * runs but nothing is verified.
 */
package jalledor;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.function.BiFunction;
import java.util.function.BinaryOperator;
import java.util.function.Function;

import talmetec.Legacy;

class Unitest {
    
    /**
     * Worked examples, grouped by type, each asserting concrete results. They share no state, so
     * their order matters only for which failure is reported first.
     */
    private static class TestExamples
    {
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
            Script R = U.merge(new Script.Builder(), (B,S) -> B.attach(S.at(0))).toScript().toUpper() ;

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
