/*
 * Assertion checks for Libretto's list and map transformations and for the Charact code point
 * type, calling the code under test with ordinary, boundary and invalid inputs. Every expectation
 * is an assert, so nothing is checked unless the JVM runs with assertions enabled. Failure cases
 * share one pattern: the call sits in a try, assert(false) follows it, and catch(Exception)
 * swallows the expected exception. AssertionError is an Error, not an Exception, so a call that
 * returns normally escapes the catch and fails the run. The check methods share no state; each
 * builds its own inputs.
 */
package jalledor;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

class Unitest {

  /**
   * Groups the Libretto checks; test() runs them in a fixed order, each as an independent static
   * method.
   */
  private static class TestLibretto
  {
    /**
     * Checks element-wise map, flattening maps, and the three-argument map over maps, including
     * null elements, null keys and rejected null arguments.
     */
    static void Calculations_map$maps()
    {
      List<Integer> EmptyList = List.of();
      List<Integer> List1 = List.of(1);
      List<Integer> List2 = List.of(1, 2);
      List<Integer> List3 = List.of(1, 2, 3);
      // Arrays.asList is needed here because List.of rejects null elements, and these nulls must
      // reach the mapping functions.
      List<Integer> List4 = Arrays.asList(null, null, null, null);

      // Doubles by shifting left one bit, so 3 becomes 6; a null element maps to 0 instead of
      // failing in intValue().
      Function<Number, Integer>
      MapF1 = N -> N != null ? N.intValue() << 1 : 0;

      // Expands each number into two copies, for example 2 becomes [2, 2]; a null expands to an
      // empty list, so it disappears after flattening.
      Function<Number, List<Integer>>
      MapF2 = N -> N != null ? List.of(N.intValue(), N.intValue()) : List.of();

      // map keeps order and length: [1, 2, 3] becomes [2, 4, 6], and an empty list stays empty.
      assert  //-----------------------------------------------------
      Libretto.map(EmptyList, MapF1).equals(List.of ())           &&
      Libretto.map(   List1 , MapF1).equals(List.of(2))           &&
      Libretto.map(   List2 , MapF1).equals(List.of(2,4))         &&
      Libretto.map(   List3 , MapF1).equals(List.of(2,4,6));
      //-------------------------------------------------------------

      assert  //-----------------------------------------------------
      Libretto.maps(EmptyList, MapF2).equals(List.of ())           &&
      Libretto.maps(   List1 , MapF2).equals(List.of(1,1))         &&
      Libretto.maps(   List2 , MapF2).equals(List.of(1,1,2,2))     &&
      Libretto.maps(   List3 , MapF2).equals(List.of(1,1,2,2,3,3));
      //-------------------------------------------------------------

      assert  //-----------------------------------------------------
      Libretto.map (List4, MapF1).equals(List.of(0,0,0,0)) &&
      Libretto.map (List4, Function.identity()).equals(List4) &&
      Libretto.maps(List4, MapF2).equals(EmptyList) &&
      Libretto.maps(List4, Collections::singletonList).equals(List4);
      //-------------------------------------------------------------

      try { Libretto.map(((List<Integer>) Null()), MapF1); assert(false); } catch(Exception e) {}
      // The casts only choose the overload that receives the value from Null(); each of these
      // calls is required to throw.
      try { Libretto.map(List1, ((Function<Number, Integer>) Null())); assert(false); } catch(Exception e) {}

      try { Libretto.maps(((List<Integer>) Null()), MapF2); assert(false); } catch(Exception e) {}
      try { Libretto.maps(List1, ((Function<Number, List<Integer>>) Null())); assert(false); } catch(Exception e) {}
      // A mapping function that returns null instead of a list must also make maps throw, not be
      // skipped like an empty list.
      try { Libretto.maps(List1, L -> null); assert(false); } catch(Exception e) {}


      Map<Character, Integer> EmptyMap = Map.of();
      // singletonMap is used because Map.of rejects a null key, and the map overload must accept
      // one.
      Map<Character, Integer> Map1 = Collections.singletonMap(null, 0);
      Map<Character, Integer> Map2 = Map.of('X',  -1, 'Y', -2);
      Map<Character, Integer> Map3 = Map.of('A',   1, 'B',  2, 'C',   3);

      Function<Character,String> KeyMapF1 = String::valueOf;
      // Narrows each value with Integer.shortValue, so the expected maps are written with short
      // casts.
      Function<Integer,   Short> ValMapF2 = Integer::shortValue;

      // Keys pass through String.valueOf, so 'A' becomes "A" and the null key becomes the string
      // "null"; values become shorts with their signs kept.
      assert  //-----------------------------------------------------
      Libretto.map(EmptyMap, KeyMapF1, ValMapF2).equals(Map.of()) &&
      Libretto.map(Map1, KeyMapF1, ValMapF2).equals(Map.of("null", (short) 0)) &&
      Libretto.map(Map2, KeyMapF1, ValMapF2).equals(Map.of("X", (short) -1, "Y", (short) -2)) &&
      Libretto.map(Map3, KeyMapF1, ValMapF2).equals(Map.of("A", (short)  1, "B", (short) 2,"C",(short)3));
      //-------------------------------------------------------------

      assert  //-----------------------------------------------------
      Libretto.map(EmptyMap, KeyMapF1, Function.identity()).equals(Map.of()) &&
      Libretto.map(Map1, Function.identity(), ValMapF2).equals(Collections.singletonMap(null, (short) 0)) &&
      Libretto.map(Map2,Function.identity(),Function.identity()).equals(Map.of('X',-1,'Y',-2)) &&
      Libretto.map(Map3, X -> false, X -> true).equals(Map.of(false, true));
      //-------------------------------------------------------------

      try { Libretto.map(((Map<Character,Integer>) Null()), KeyMapF1, ValMapF2); assert(false); } catch(Exception e) {}
      try { Libretto.map(Map2,((Function<Character,String>) Null()), ValMapF2); assert(false); } catch(Exception e) {}
      try { Libretto.map(Map2, KeyMapF1, ((Function<Integer,Short>) Null()) ); assert(false); } catch(Exception e) {}
    }


    /**
     * Entry point for the Libretto checks; each call is independent, so the order only decides
     * which failure is reported first.
     */
    static void test ()
    {
      Constructions_add1();Constructions_add2();
      Constructions_sub();
      Constructions_mul();
      Constructions_join1();Constructions_join2();
      Constructions_make();
      Foundations_equate$comparate$similate();Foundations_equal$compare();
      Foundations_similare1();Foundations_similare2();
      Detections_retEquator$retComparator();
      Detections_includes();
      Detections_isReverse();Detections_isRotated();Detections_isSwapped();Detections_isShuffled();Detections_isSorted();
      Detections_swaps();
      Detections_isRecurrent();Detections_recurrences();
      Detections_find();Detections_search();
      Detections_split();Detections_slice();
      Calculations_replace();
      Calculations_div1();Calculations_div2();
      Calculations_filter();Calculations_compact();
      Calculations_grammy();
      Calculations_tally();
      Calculations_chart();
      Calculations_index();
      Calculations_intersect$unite$differ$sum();
      Calculations_reverse();Calculations_rotate();Calculations_swap();
      Calculations_combine();
      Calculations_merge1();Calculations_merge2();
      Calculations_map$maps();
    }
  }
  
  /**
   * Groups the Charact checks: construction, the of factory, the constants, value semantics and
   * Unicode property lookups.
   */
  private static class TestCharact
  {
    /**
     * Constructors must accept ints, chars, surrogate pairs, doubles, strings, other Charact and
     * Script values, and a digit with radix, and must reject anything that is not exactly one
     * valid code point.
     */
    static void Constructions_Constructor ()
    {
      // A surrogate pair is combined as 0x10000 + ((high - 0xD800) << 10) + (low - 0xDC00):
      // 0x10000 + (1 << 10) + 0 = 66560. A double is truncated, so 65.1 gives 65.
      assert  new Charact((int) 'A'  ).intValue() ==     65&&
              new Charact((int) 'A'  ).toChar  () ==    'A'&&
              new Charact((int) '\'' ).toCode  () ==     39&&
              new Charact('\uD801',
                          '\uDC00'   ).intValue() ==  66560&&
              new Charact((double)65.1).intValue() ==     65&&
              new Charact(new Charact(128512)).intValue() == 128512;

      // The two-int form turns a digit into its character in the given radix: 1 in radix 16 gives
      // 49 ('1'), 10 gives 65 (uppercase 'A'), and a digit not below the radix, 10 in radix 10,
      // gives 0.
      assert  new Charact( "A"     ).intValue() ==     65&&
              new Charact("\uD83D\uDE00")
                                     .intValue() == 128512&&
              new Charact( new Script (65        )).intValue() ==     65&&
              new Charact( new Script ("\uD83D\uDE00")).intValue() == 128512&&
              new Charact( 1,16).intValue() ==     49&&//'1' to 49
              new Charact(10,16).intValue() ==     65&&//'A' to 65
              new Charact(10,10).intValue() ==      0;

      try { new Charact (        -1         ); assert (false); } catch (Exception e) {}//negative value
      try { new Charact (     55296         ); assert (false); } catch (Exception e) {}//lone high surrogate
      try { new Charact ( ((Integer)    (-1))); assert (false); } catch (Exception e) {}//negative value
      try { new Charact ( ((Integer)  55296)); assert (false); } catch (Exception e) {}//lone high surrogate
      try { new Charact ( ((Number) Null() )); assert (false); } catch (Exception e) {}//null value
      try { new Charact( '\uDC00','\uD801' ); assert (false); } catch (Exception e) {}//low surrogate first
      try { new Charact(   ""  ); assert (false); } catch (Exception e) {}//empty string
      try { new Charact( "\uDE00"        ); assert (false); } catch (Exception e) {}//single low surrogate
      try { new Charact(        "\uD83D" ); assert (false); } catch (Exception e) {}//single high surrogate
      try { new Charact( "\uDE00\uD83D"  ); assert (false); } catch (Exception e) {}//low surrogate first
      try { new Charact(  "12"           ); assert (false); } catch (Exception e) {}//two characters
      try { new Charact( "123"           ); assert (false); } catch (Exception e) {}//more than two characters
      try { new Charact(((String)  Null())); assert (false); } catch (Exception e) {}
    }

    /**
     * Checks that the of factory accepts the same inputs as the constructors and returns one
     * shared instance per code point.
     */
    static void Constructions_of ()
    {
      // Declared null first so the assertions can assign them inline and then compare identities
      // afterward.
      var C1 = (Charact)null; var C2 = (Charact)null; var C3 = (Charact)null;
      var C4 = (Charact)null; var C5 = (Charact)null; var C6 = (Charact)null;

      assert (C1 = Charact.of(66560)            ).intValue() ==  66560&&
             (C2 = Charact.of('\uD801','\uDC00')).intValue() ==  66560&&//surrogate pair
             (C5 = Charact.of(65.1)             ).intValue() ==     65&&//floating point number
             (C6 = Charact.of(65)               ).intValue() ==     65&&
                   Charact.of((int) '\''        ).intValue() ==     39&&
                   Charact.of(new Charact(128512)).intValue() == 128512;

      // equal code points yield the same instance
      assert C1 == C2 && C5 == C6;

      assert (C1 = Charact.of("A")           ).intValue() ==     65&&
             (C2 = Charact.of("A")           ).intValue() ==     65&&
             (C3 = Charact.of("\uD83D\uDE00")).intValue() == 128512&&
             (C4 = Charact.of("\uD83D\uDE00")).intValue() == 128512&&
             (C5 = Charact.of(10,16)         ).intValue() ==     65&&
             (C6 = Charact.of(10,12)         ).intValue() ==     65&&
                   Charact.of( 4, 4)          .intValue() ==      0;

      // String inputs are shared too: two separate of("A") calls must give the identical object.
      assert C1 == C2 && C3 == C4 && C5 == C6;

      try { Charact.of(                     1114112); assert (false); } catch (Exception e) {}//value > 0x10FFFF
      
      try { Charact.of('\uDC00','\uD801'           ); assert (false); } catch (Exception e) {}//low surrogate first
      try { Charact.of(
          ((Character) Null()).charValue()         ); assert (false); } catch (Exception e) {}//null value
      
      try { Charact.of(((Integer) 1114112       )); assert (false); } catch (Exception e) {}//value > 0x10FFFF
      try { Charact.of(((Integer)      55296     )); assert (false); } catch (Exception e) {}//lone high surrogate
      try { Charact.of(((Number) Null()         )); assert (false); } catch (Exception e) {}//null value
      
      try { Charact.of (  ""  ); assert (false); } catch (Exception e) {}//empty string
      try { Charact.of( "\uDE00"       ); assert (false); } catch (Exception e) {}//single low surrogate
      try { Charact.of(       "\uD83D" ); assert (false); } catch (Exception e) {}//single high surrogate
      try { Charact.of( "\uDE00\uD83D" ); assert (false); } catch (Exception e) {}//low surrogate first
      try { Charact.of(  "12"          ); assert (false); } catch (Exception e) {}//two characters
      try { Charact.of( "123"          ); assert (false); } catch (Exception e) {}//more than two characters
      try { Charact.of(((String)  Null())); assert (false); } catch (Exception e) {}//null value
    }

    /**
     * Concatenates every constant into strings and checks the lengths, so each constant has to
     * render as exactly one UTF-16 unit: 26 uppercase, 26 lowercase and 19 named control and space
     * constants.
     */
    static void Constructions_X()
    {
      var A = Charact.A; var B = Charact.B; var C = Charact.C; var D = Charact.D; var E = Charact.E; var F = Charact.F;
      var G = Charact.G; var H = Charact.H; var I = Charact.I; var J = Charact.J; var K = Charact.K; var L = Charact.L;
      var M = Charact.M; var N = Charact.N; var O = Charact.O; var P = Charact.P; var Q = Charact.Q; var R = Charact.R;
      var S = Charact.S; var T = Charact.T; var U = Charact.U; var V = Charact.V; var W = Charact.W; var X = Charact.X;
      var Y = Charact.Y; var Z = Charact.Z;
      var a = Charact.a; var b = Charact.b; var c = Charact.c; var d = Charact.d; var e = Charact.e; var f = Charact.f;
      var g = Charact.g; var h = Charact.h; var i = Charact.i; var j = Charact.j; var k = Charact.k; var l = Charact.l;
      var m = Charact.m; var n = Charact.n; var o = Charact.o; var p = Charact.p; var q = Charact.q; var r = Charact.r;
      var s = Charact.s; var t = Charact.t; var u = Charact.u; var v = Charact.v; var w = Charact.w; var x = Charact.x;
      var y = Charact.y; var z = Charact.z;
      var NUL = Charact.NUL; var BEL = Charact.BEL; var BS = Charact.BS ; var HT  = Charact.HT ; var LF = Charact.LF;
      var VT  = Charact.VT ; var FF  = Charact.FF ; var CR = Charact.CR ; var ESC = Charact.ESC; var FS = Charact.FS;
      var GS  = Charact.GS ; var RS  = Charact.RS ; var US = Charact.US ; var SP  = Charact.SP ; var HY = Charact.HY;
      var LL  = Charact.LL ; var DEL = Charact.DEL; var NBSP = Charact.NBSP; var TAB = Charact.TAB;
      
      var S1 = ""+A+B+C+D+E+F+G+H+I+J+K+L+M+N+O+P+Q+R+S+T+U+V+W+X+Y+Z         ;
      var S2 = ""+a+b+c+d+e+f+g+h+i+j+k+l+m+n+o+p+q+r+s+t+u+v+w+x+y+z         ;
      var S3 = ""+NUL+BEL+BS+HT+LF+VT+FF+CR+ESC+FS+GS+RS+US+SP+HY+LL+DEL+NBSP+TAB;

      assert S1.length() == 26 && S2.length() == 26
          && S3.length() == 19;
    }



    /**
     * Checks value semantics: hashCode and equals, their caseless counterparts, ordering, the
     * Number conversions, and behaviour with sets and sorting.
     */
    static void Implementations_$hash$equals$compareTo$xyzValue ()
    {
      var C1 = Charact.A;
      // C2 and C3 are new instances built from codes, so equality and hashing must go by code
      // point, not identity.
      var C2 = new Charact(C1.toCode());
      var C3 = new Charact(C2.toCode());
      var C4 = Charact.B;
      var C5 = new Charact(66560);
      var C6 = new Charact(66600);
      var C7 = new Charact( 7838);
      var C8 = new Charact(  223);

      assert C1.hashCode() ==  C2.hashCode() &&
             C1.hashCode() != C4.hashCode() &&
             C1.equals(C2) && !C1.equals(C4);

      assert C1.equals(C1) && C1.equalsCaseless(C1);
      assert C1.equals(C2) == C2.equals(C1);
      // 66560 and 66600 differ by 40 and must be equal caselessly in both directions, so case
      // folding must cover supplementary code points as well as the Basic Multilingual Plane.
      assert C5.equalsCaseless(C6) && C6.equalsCaseless(C5);

      assert C1.equals(C2) && C2.equals(C3) && C1.equals(C3)
        && C5.equalsCaseless(C6) && C6.equalsCaseless(new Charact(C6))
                                 && C5.equalsCaseless(new Charact(C6));

      assert !C1.equals(null) && !C1.equals(C4) && !C1.equals(C1.toCode()) && !C1.equals(new Object())
                              && !C1.equalsCaseless(null)                 && !C1.equalsCaseless(C4);

      // U+1E9E capital sharp s and U+00DF small sharp s differ in code, yet caseless equality must
      // treat them as the same letter.
      assert !C7.equals(C8) && C7.equalsCaseless(C8);

      var Zet = new HashSet<>(Arrays.asList(C1, C2, C3, C4));
      // C1, C2 and C3 are equal with equal hashes, so the set keeps one of them plus C4, giving 2.
      assert Zet.size() == 2;

      assert C1.$().equals("A") && C5.$().equals("\uD801\uDC00");

      assert C1.compareTo(C1) == 0 && C5.compareToCaseless(C5) == 0;
      assert C1.compareTo(C4) == - C4.compareTo(C1) &&
             C5.compareToCaseless(C6  ) == -C6.compareToCaseless(C5);
      // Plain comparison orders by code, 65 < 66 < 66600. The caseless checks need folding, since
      // raw codes would put 'a' (97) after 'B' (66).
      assert C1.compareTo(C4) <   0 &&
             C4.compareTo(C6) <   0 &&
             C1.compareTo(C6) <   0 &&
        Charact.a.compareToCaseless(C4) <  0 &&
        C4.compareToCaseless(Charact.C) <  0 &&
        Charact.a.compareToCaseless(Charact.C) <  0;
      
      assert C1.compareTo(C2   ) == 0 && C1.compareTo(C4   ) == C2.compareTo(C4   ) &&
             C5.compareToCaseless(C6) == 0 && C5.compareToCaseless(C4) ==  C6.compareToCaseless(C4);

      // A null argument compares as smaller than any value instead of throwing, and this agrees
      // with equals(null) being false.
      assert C1.compareTo(null) > 0 && C1.compareToCaseless(null) > 0;

      assert  (C1.compareTo(C2) ==0) == (C1.equals(C2)) && (C2.compareTo(C1) == 0) == (C2.equals(C1)) &&
             (C7.compareToCaseless(C8) == 0) == (C7.equalsCaseless(C8)) &&
             (C8.compareToCaseless(C7) == 0) == (C8.equalsCaseless(C7));

      assert (C1.compareTo(null      )!= 0) == !C1.equals          (null) &&
             (C1.compareToCaseless(null) != 0) == !C1.equalsCaseless (null) ;

      // Sorting with compareTo and with natural order (a null comparator) must give the same
      // result; C1, C2 and C3 are equal, so their relative order does not matter to List.equals.
      var L1 = Arrays.asList(C6,C5,C4,C3,C2,C1);
      var L2 = new ArrayList<>(L1);
      L1.sort(Charact::compareTo);
      L2.sort(null);

      assert L1.equals(Arrays.asList(C1,C2,C3,C4,C5,C6)) &&
             L2.equals(L1);

      assert C1.intValue() == 65 && C2.longValue() == 65 && C3.floatValue() == 65F &&
             C5.doubleValue() == 66560D;
             
      assert C5.equalsCaseless(C6) && (C5.compareToCaseless(C6) == 0);
    }


    /**
     * Checks the static equal and compare helpers against the instance methods, including every
     * null combination.
     */
    static void Foundations_equal$compare ()
    {
      var C1 = new Charact(196);
      var C2 = new Charact( C1    );
      var C3 = new Charact(66560);

      // With false as the third argument, two nulls are equal and one null is unequal. With true,
      // compare places null below a value and treats two nulls as equal.
      assert !Charact.equal (C1, null, false) && !Charact.equal (null,C1,false) && Charact.equal(null,null,false);
      assert Charact.compare(C1, null, true) >  0 && Charact.compare(null,C1,true) <  0 && Charact.compare(null,null, true) == 0;
      assert C1.equals (C1) == Charact.equal(C1,C1,false) && C1.equals (C2) == Charact.equal(C2,C1,false);
      assert C1.equals (null) == Charact.equal(null,C1,false) && C1.equals (C3) == Charact.equal(C3,C1,false);
      // C1 is code 196, not 65, and equals rejects a Character argument, so both sides must be
      // false.
      assert C1.equals(Character.valueOf('A')) == Charact.equal(Charact.A, C1, false);
    }
    
    /**
     * Checks that script, block, general category, directionality and surrogate lookups match
     * java.lang.Character's constants for sample code points.
     */
    static void Detections_retXXXX ()
    {
      var C1 = new Charact(65)  ;//'A'
      var C2 = new Charact(50)  ;//'2'
      var C3 = new Charact(9398);//circled Latin capital A
      var C4 = new Charact(945) ;//Greek small alpha
      var C5 = new Charact(9316);//circled digit five
      var C6 = new Charact(119070);//musical G clef
      var C7 = new Charact(10303);//braille pattern
      
      assert C1.retScript   () == Character.UnicodeScript.LATIN  &&
             C4.retScript   () == Character.UnicodeScript.GREEK  &&
             C5.retScript   () == Character.UnicodeScript.COMMON &&
             C7.retScript   () == Character.UnicodeScript.BRAILLE;
      
      assert C1.retBlock    () == Character.UnicodeBlock.BASIC_LATIN &&
            (C4.retBlock    () == Character.UnicodeBlock.GREEK       &
             C5.retBlock    () == Character.UnicodeBlock.ENCLOSED_ALPHANUMERICS) &&
             C6.retBlock    () == Character.UnicodeBlock.MUSICAL_SYMBOLS;
        
      assert C2.retType     () == Character.DECIMAL_DIGIT_NUMBER &&
             C3.retType     () == Character.OTHER_SYMBOL;
      
      assert C1.retDirection() == Character.DIRECTIONALITY_LEFT_TO_RIGHT &&
             new Charact(1536
          ).retDirection   () == Character.DIRECTIONALITY_ARABIC_NUMBER;
            // U+0600 (Arabic number sign) has directionality AN
      assert C6.retLowSurro() == '\uDD1E' &&
             C6.retHighSurro() == '\uD834';
    }
  }
  
}
