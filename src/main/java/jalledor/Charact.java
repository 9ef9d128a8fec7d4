/*
 * Wraps one Unicode code point as an immutable Number whose int value is the code point, cached
 * together with its String form. Instances come from constructors, which always allocate, or from
 * the of factories, which intern through a shared pool so equal code points share one instance.
 * Classification predicates defer either to java.lang.Character or to precompiled Unicode regex
 * patterns matched against the cached string. Case and normalization conversions go through String
 * operations and fall back to a copy of the receiver when the result is not exactly one code
 * point. Equality and ordering come in case-sensitive and caseless flavours that share the Neuter
 * folding.
 */
package jalledor;

import java.io.Serializable;
import java.text.Normalizer;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.ConcurrentMap;
import java.util.function.BiFunction;
import java.util.function.BiPredicate;
import java.util.function.Function;
import java.util.regex.Pattern;

import talmetec.Legacy;

/**
* Immutable programmer-friendly Unicode-compliant code point.
*/
public final class Charact
extends Number
implements Comparable<Charact>,
           Serializable
{
//  IMPLEMENTATION


  public static final int
  MinCodePoint = Character.MIN_CODE_POINT

  , MaxCodePoint = Character.MAX_CODE_POINT
  ;


  /**
   * Interning pool used by of(Number). It must be initialized before the public constants further
   * down, because static fields initialize in textual order and those constants call of().
   */
  private static final ConcurrentMap<Charact, Charact>
  CharPool = Legacy.constSynchedMap(128)
  ;


  /**
   * Union of the four combining-mark blocks with the Lm (modifier letter) and Sk (modifier symbol)
   * categories; isCombiMark accepts a code point belonging to any of them.
   */
  private static final String
  CombiRegex = "[\\p{InCOMBINING_DIACRITICAL_MARKS}"
                 + "\\p{InCOMBINING_DIACRITICAL_MARKS_SUPPLEMENT}"
                 + "\\p{InCOMBINING_HALF_MARKS}"
                 + "\\p{InCOMBINING_MARKS_FOR_SYMBOLS}"
                 + "\\p{Lm}"
                 + "\\p{Sk}"
                 + "]"
  ;

  /**
   * UNICODE_CHARACTER_CLASS makes property classes follow Unicode rather than ASCII-only
   * definitions; the same flag pair is used for every pattern below.
   */
  private static final Pattern
  CombiPatt = Pattern.compile(CombiRegex
                              , Pattern.UNICODE_CHARACTER_CLASS
                                  | Pattern.UNICODE_CASE
                             )
  ;


  /**
   * Matches U+0020 or any code point outside the C (other/control) and Z (separator) categories,
   * so a plain space counts as printable while NBSP, a Zs separator, does not.
   */
  private static final String
  PrintRegex = "[\\u0020[^\\p{C}\\p{Z}]]"
  ;

  private static final Pattern
  PrintPatt = Pattern.compile(PrintRegex
                              , Pattern.UNICODE_CHARACTER_CLASS
                                  | Pattern.UNICODE_CASE
                             )
  ;


  private static final Pattern
  MarkPatt = Pattern.compile( "\\p{M}"
                              , Pattern.UNICODE_CHARACTER_CLASS
                                  | Pattern.UNICODE_CASE
                            )
  ;

  private static final Pattern
  NumbrPatt = Pattern.compile( "\\p{N}"
                               , Pattern.UNICODE_CHARACTER_CLASS
                                   | Pattern.UNICODE_CASE
                             )
  ;

  private static final Pattern
  SymblPatt = Pattern.compile( "\\p{S}"
                               , Pattern.UNICODE_CHARACTER_CLASS
                                   | Pattern.UNICODE_CASE
                             )
  ;

  private static final Pattern
  PunctPatt = Pattern.compile("\\p{P}"
                              , Pattern.UNICODE_CHARACTER_CLASS
                                  | Pattern.UNICODE_CASE
                            )
  ;

  private static final Pattern
  SeparPatt = Pattern.compile("\\p{Z}"
                              , Pattern.UNICODE_CHARACTER_CLASS
                                  | Pattern.UNICODE_CASE
                            )
  ;

  private static final Pattern
  OtherPatt = Pattern.compile("\\p{C}"
                              , Pattern.UNICODE_CHARACTER_CLASS
                                  | Pattern.UNICODE_CASE
                            )
  ;


  /**
   * Exception messages: NulledChar for a null Number passed to of, InvalidCode prefixed to a
   * rejected code point in the int constructor.
   */
  private static final String
  NulledChar = "Nulled Charact/code-point"
  , InvalidCode = "Invalid Unicode point"
  ;


  // Case-folds a code point by passing it through upper and then lower case
  private static final Function<Integer, Integer>
  Neuter = C -> Character.toLowerCase(Character.toUpperCase(C))
  ;

  /**
   * String counterpart of Neuter; unlike the per-code-point version it applies locale rules and
   * may change the string length.
   */
  @SuppressWarnings("StringOperationCanBeSimplified")
  private static final BiFunction<String, Locale, String>
  Neuters = (S, L) -> S.toUpperCase(L).toLowerCase(L)
  ;


  /**
   * Caseless equality by comparing folded values: 'A' becomes 'A' then 'a', and 'a' becomes 'A'
   * then 'a', so the two test equal.
   */
  private static final BiPredicate<Integer, Integer>
  AreInsensEqual = (C1, C2) -> Neuter.apply(C1).intValue() == Neuter.apply(C2).intValue()
  ;


  /**
   * Equators handed to Libretto.equate; the caseless one checks raw equality first and only folds
   * when the codes differ.
   */
  private static final Legacy.Equator<Charact>
  SensCharEqua = (C1, C2) -> (C1.Code == C2.Code)
  , InsensCharEqua = (C1, C2) -> ( (C1.Code == C2.Code)
                                   || AreInsensEqual.test(C1.Code, C2.Code)
                                 )
  ;

  /**
   * Sensitive order is raw code point order, so 'B' (66) precedes 'a' (97); caseless order
   * compares folded values, so 'a' (97) precedes 'B' folded to 'b' (98).
   */
  private static final Comparator<Charact>
  SensCharComp = Comparator.comparingInt(C -> C.Code)

  , InsensCharComp
    = Comparator.comparingInt(C -> Neuter.apply(C.Code))
  ;


/**
 * Shared constants built via of(), so each is also the pooled instance; TAB is the same object as
 * HT.
 */
@SuppressWarnings("StaticInitializerReferencesSubClass")
public static final Charact
A = of('A')
, B = of('B')
, C = of('C')
, D = of('D')
, E = of('E')
, F = of('F')
, G = of('G')
, H = of('H')
, I = of('I')
, J = of('J')
, K = of('K')
, L = of('L')
, M = of('M')
, N = of('N')
, O = of('O')
, P = of('P')
, Q = of('Q')
, R = of('R')
, S = of('S')
, T = of('T')
, U = of('U')
, V = of('V')
, W = of('W')
, X = of('X')
, Y = of('Y')
, Z = of('Z')

, a = of('a')
, b = of('b')
, c = of('c')
, d = of('d')
, e = of('e')
, f = of('f')
, g = of('g')
, h = of('h')
, i = of('i')
, j = of('j')
, k = of('k')
, l = of('l')
, m = of('m')
, n = of('n')
, o = of('o')
, p = of('p')
, q = of('q')
, r = of('r')
, s = of('s')
, t = of('t')
, u = of('u')
, v = of('v')
, w = of('w')
, x = of('x')
, y = of('y')
, z = of('z')

, NUL = of('\000')
, BEL = of('\007')
, BS  = of('\010')
, HT  = of('\011')
, LF  = of('\012')
, VT  = of('\013')
, FF  = of('\014')
, CR  = of('\015')
, ESC = of('\033')
, FS  = of('\034')
, GS  = of('\035')
, RS  = of('\036')
, US  = of('\037')
, SP  = of('\040')
, HY  = of('\055')
, LL  = of('\137')
, DEL = of('\177')
, NBSP = of('\240')
, TAB = HT

;


  /**
   * The code point itself; it also serves as hashCode and as every Number view.
   */
  @SuppressWarnings("ResultOfObjectAllocationIgnored")
  private final int
  Code

  ;


  /**
   * String form computed once in the constructor: one char for BMP code points, a surrogate pair
   * otherwise. Regex tests and toString read it.
   */
  private final String
  Stri

  ;


  @SuppressWarnings("SpellCheckingInspection")
  private static final long
  serialVersionUID = 1L

  ;


//  INTERFACE


  public Charact(final Number Numb) {
    // Narrows through intValue, so a Double of 65.9 becomes code point 65, 'A'.
    this(Objects.requireNonNull(Numb, "Nulled data").intValue());
  }

  public Charact(final char Hi, final char Lo) {
    // A non-surrogate pair is turned into -1, which lies below MinCodePoint, and handed to the int
    // constructor for its validity check.
    this( ( Character.isSurrogatePair(Hi, Lo) )
            ? Character.toCodePoint(Hi, Lo)
            : -1
        );
  }

  public Charact(final int Code) {
    // Every constructor funnels here; a code point rejected by isLegit raises
    // IllegalArgumentException with the value appended.
    if ( isLegit(Code) ) {
      this.Code = Code;
      this.Stri = Character.toString(this.Code);
    } else {
      throw new IllegalArgumentException(InvalidCode + ' ' + Code);
    }
  }

  public Charact(final CharSequence Chars) {
    // encode yields a code point for a single char or a valid surrogate pair and -1 for any other
    // length or content.
    this(encode(Objects.requireNonNull(Chars, "Nulled string/char-sequence")));
  }

  public Charact(final int Digit, final int Radix) {
    // Character.forDigit gives '\0' for an out-of-range digit or radix, so invalid input produces
    // NUL instead of failing; forDigit(11, 16) gives 'b', upper-cased to 'B'.
    this(Character.toUpperCase(Character.forDigit(Digit, Radix)));
  }


  public static Charact of(final int Code) {
    // Boxes the int so that the pooling of(Number) overload handles it.
    return of(Integer.valueOf(Code));
  }

  public static Charact of(final char Hi, final char Lo) {
    return of(
               ( Character.isSurrogatePair(Hi, Lo) )
                 ? Character.toCodePoint(Hi, Lo)
                 : -1
             );
  }

  public static Charact of(final Number Numb) {
    if (Numb != null) {
      final Charact
      Char = (Numb instanceof Charact)
               ? (Charact) Numb
               : new Charact(Numb.intValue());
      // putIfAbsent keeps the first instance stored for a code point; the following get returns
      // that stored instance, so later callers receive the pooled object, not their fresh one.
      CharPool.putIfAbsent(Char, Char);
      return CharPool.get(Char);
    } else {
      // A null Number is rejected explicitly, with the NulledChar message.
      throw new NullPointerException(NulledChar);
    }
  }

  public static Charact of(final CharSequence Chars) {
    return of(encode(Objects.requireNonNull(Chars, "Nulled string/char-sequence")));
  }

  public static Charact of(final int Digit, final int Radix) {
    return of(Character.toUpperCase(Character.forDigit(Digit, Radix)));
  }


  @Override
  public int hashCode() {
    // Consistent with equals, since both depend only on Code.
    return this.Code;
  }

  @Override
  public String toString() {
    return this.Stri;
  }

  public String $() {
    return this.toString();
  }

  @Override
  public boolean equals(final Object Enty) {
    if (this != Enty) {
      // A getClass check rather than instanceof, so objects of any other class, even other Number
      // types with the same value, are never equal.
      if (Enty != null && Enty.getClass() == this.getClass()) {
        return ( this.Code == ((Charact) Enty).Code );
      } else {
        return false;
      }
    } else {
      return true;
    }
  }


  @Override
  public int intValue() {
    return this.Code;
  }

  @Override
  public long longValue() {
    return this.Code;
  }

  @Override
  public float floatValue() {
    // Exact, because the largest code point, 0x10FFFF (1114111), is below 2^24 and fits in a float
    // mantissa.
    return this.Code;
  }

  @Override
  public double doubleValue() {
    return this.Code;
  }

  @Override
  public int compareTo(final Charact Char) {
    return compare(this, Char, false);
  }

  public boolean equalsCaseless(final Charact Char) {
    return equal(this, Char, true);
  }

  public static boolean equal(
                               final Charact Char1
                               , final Charact Char2
                               , final boolean Caseless
                             ) {
    // Delegates to Libretto.equate with the equator chosen by Caseless.
    return Libretto.equate( Char1, Char2,(Caseless) ? InsensCharEqua : SensCharEqua);
  }

  public int compareToCaseless(final Charact Char) {
    return compare(this, Char, true);
  }

  public static int compare(
                             final Charact Char1
                             , final Charact Char2
                             , final boolean Caseless
                           ) {
    // Delegates to Libretto.comparate with the comparator chosen by Caseless; compareTo and
    // compareToCaseless both route through here.
    return Libretto.comparate( Char1
                             , Char2
                             , (Caseless) ? InsensCharComp : SensCharComp
                             );
  }



  public Character.UnicodeScript retScript() {
    return Character.UnicodeScript.of(this.Code);
  }

  public Character.UnicodeBlock retBlock() {
    return Character.UnicodeBlock.of(this.Code);
  }

  public int retType() {
    return Character.getType(this.Code);
  }

  public byte retDirection() {
    return Character.getDirectionality(this.Code);
  }

  public char retHighSurro() {
    // Meaningful only for supplementary code points; check isSupplementary first.
    return Character.highSurrogate(this.Code);
  }

  public char retLowSurro() {
    return Character.lowSurrogate(this.Code);
  }


  public boolean isInScript(final Character.UnicodeScript US) {
    if (US != null) {
      return ( Character.UnicodeScript.of(this.Code) == US );
    } else {
      throw new NullPointerException("Nulled data");
    }
  }

  @SuppressWarnings("ReferenceEquality")
  public boolean isInBlock(final Character.UnicodeBlock UB) {
    // UnicodeBlock.of returns null for a code point in no block, so passing a null UB matches
    // exactly such code points, whereas isInScript rejects null.
    return ( Character.UnicodeBlock.of(this.Code) == UB );
  }

  private boolean test(final Pattern Patt) {
    // matches() requires the whole cached string to match, so a supplementary code point stored as
    // two chars is still tested as one code point.
    return Patt.matcher(this.Stri).matches();
  }

  public boolean isLetter() {
    return Character.isLetter(this.Code);
  }

  public boolean isDigit() {
    return Character.isDigit(this.Code);
  }

  public boolean isLetterOrDigit() {
    return Character.isLetterOrDigit(this.Code);
  }

  public boolean isAlphabetic() {
    return Character.isAlphabetic(this.Code);
  }

  public boolean isNumber() {
    final int X = toNumber();
    // getNumericValue returns -1 for no value and -2 for non-integral ones, hence the >= 0 test;
    // Latin letters count too, as 'a' yields 10 and 'z' yields 35.
    return (X >= 0);
  }

  public boolean isNumber(final boolean Unicode) {
    // With Unicode set, only the N category counts, so letters like 'a' are not numbers.
    return (Unicode) ? test(NumbrPatt) : this.isNumber();
  }

  public boolean isIdeograph() {
    return Character.isIdeographic(this.Code);
  }

  public boolean isSymbol() {
    return test(SymblPatt);
  }

  public boolean isIdentStart() {
    return isIdentStart(false);
  }

  public boolean isIdentStart(final boolean Unicode) {
    return (Unicode) ?
             Character.isUnicodeIdentifierStart(this.Code)
             : Character.isJavaIdentifierStart(this.Code)
         ;
  }

  public boolean isIdentPart() {
    return isIdentPart(false);
  }

  public boolean isIdentPart(final boolean Unicode) {
    return (Unicode) ?
             Character.isUnicodeIdentifierPart(this.Code)
             : Character.isJavaIdentifierPart(this.Code)
         ;
  }

  public boolean isNumeral(final int Radix) {
    final int X = toNumeral(Radix);
    // Character.digit returns -1 when the code point is not a digit in Radix: 'F' gives 15 in
    // radix 16 but -1 in radix 10.
    return ( (X >= 0) && (X < Radix) );
  }

  public boolean isDual() {
    return isNumeral(2);
  }

  public boolean isQuaternal() {
    return isNumeral(4);
  }

  public boolean isOctal() {
    return isNumeral(8);
  }

  public boolean isDecimal() {
    return isNumeral(10);
  }

  public boolean isHexadecimal() {
    return isNumeral(16);
  }

  public boolean isLower() {
    return Character.isLowerCase(this.Code);
  }

  public boolean isUpper() {
    return Character.isUpperCase(this.Code);
  }

  public boolean isTitle() {
    return Character.isTitleCase(this.Code);
  }

  public boolean isNeuter() {
    // True only for cased code points that fold to themselves: 'a' qualifies, 'A' folds to 'a' and
    // does not, and an uncased digit fails isCased.
    return isCased() && this.equals(this.toNeuter());
  }

  public boolean isCased() {
    return ( isLower() || isUpper() || isTitle() );
  }

  public boolean isMirrored() {
    return Character.isMirrored(this.Code);
  }

  public boolean isPunctuation() {
    return test(PunctPatt);
  }

  public boolean isCombiMark() {
    return test(CombiPatt);
  }

  public boolean isMark() {
    return test(MarkPatt);
  }

  public boolean isSeparator() {
    return test(SeparPatt);
  }

  public boolean isControl() {
    return Character.isISOControl(this.Code);
  }

  public boolean isSpace() {
    return isSpace(false);
  }

  public boolean isSpace(final boolean Unicode) {
    return (Unicode) ?
             Character.isSpaceChar(this.Code)
             : Character.isWhitespace(this.Code)
         ;
  }

  public boolean isPrintable() {
    return test(PrintPatt);
  }

  private boolean isInRange(final int Lo, final int Hi) {
    return ( (this.Code >= Lo) && (this.Code <= Hi) );
  }

  public boolean isASCII() {
    return isASCII(false);
  }

  public boolean isASCII(final boolean Printable) {
    // Printable narrows the range to 32..127, leaving out the C0 controls 0..31.
    final int
    Hi = 127
    , Lo = (Printable) ? 32 : 0
    ;
    return isInRange(Lo, Hi);
  }

  public boolean isLatin1() {
    return isLatin1(false);
  }

  public boolean isLatin1(final boolean Printable) {
    if (Printable) {
      final int CP = 256;
      // Two printable ranges: 32..126 and 256-0x60..255, which is 160..255, skipping DEL and the
      // C1 controls 127..159.
      return isInRange(32, 126) || isInRange(CP - 0x60, CP - 1);
    } else {
      return isInRange(0, 255);
    }
  }

  public boolean isBasic() {
    return Character.isBmpCodePoint(this.Code);
  }

  public boolean isSupplementary() {
    return Character.isSupplementaryCodePoint(this.Code);
  }

  public boolean isDefined() {
    return Character.isDefined(this.Code);
  }

  public boolean isBraille() {
    return isInBlock(Character.UnicodeBlock.BRAILLE_PATTERNS);
  }

  public boolean isPhonetic() {
    return ( isInBlock(Character.UnicodeBlock.PHONETIC_EXTENSIONS)
             || isInBlock(Character.UnicodeBlock.PHONETIC_EXTENSIONS_SUPPLEMENT)
           );
  }

  public boolean isEmoji() {
    return Character.isEmoji(this.Code);
  }

  public boolean isMusical() {
    return isInBlock(Character.UnicodeBlock.MUSICAL_SYMBOLS);
  }

  public boolean isPrivate() {
    return isInBlock(Character.UnicodeBlock.PRIVATE_USE_AREA);
  }

  public boolean isSpecial() {
    return isInBlock(Character.UnicodeBlock.SPECIALS);
  }

  public boolean isOther() {
    return test(OtherPatt);
  }

  static boolean isLegit(final int Code) {
    // Validity test shared by every constructor path.
    return Legacy.IsLegitCP.test(Code);
  }


  public Charact next() {
    return next(1);
  }

  public Charact next(final int N) {
    // Always allocates and is never pooled; the int constructor throws when Code + N is not a
    // legitimate code point.
    return new Charact( this.Code + N );
  }

  public Charact prev() {
    return prev(1);
  }

  public Charact prev(final int N) {
    return new Charact( this.Code - N );
  }


  private Charact transform(
                             final Locale Locl
                             , final BiFunction<String, Locale, String> Trans
                           ) {
    if (Locl != null) {
      final String S = Trans.apply(this.Stri, Locl);
      // Breaks the transformed string into Characts so that a mapping which alters its length can
      // be detected.
      final List<Charact> Lizt = Legacy.convert(S, o -> new Charact(o) );
      if (Lizt.size() == 1) {
        return Lizt.get(0);
      } else {
        // More or fewer than one element means the mapping did not produce a single code point, so
        // a fresh copy of the receiver is returned.
        return new Charact(this);
      }
    } else {
      // A null Locale fails here before any transformation is attempted.
      throw new NullPointerException("Nulled mode");
    }
  }


  public Charact toTitle() {
    // Single-code-point mapping from Character; unlike the Locale overloads it cannot expand, and
    // the result is not pooled.
    return new Charact (Character.toTitleCase(this.Code));
  }

  public Charact toUpper() {
    return new Charact (Character.toUpperCase(this.Code));
  }

  public Charact toUpper(final Locale Locl) {
    return transform(Locl, String::toUpperCase);
  }

  public Charact toLower() {
    return new Charact (Character.toLowerCase(this.Code));
  }

  public Charact toLower(final Locale Locl) {
    return transform(Locl, String::toLowerCase);
  }

  public Charact toNeuter() {
    return new Charact (Neuter.apply(this.Code));
  }

  public Charact toNeuter(final Locale Locl) {
    return transform(Locl, Neuters);
  }

  public Charact toRegular() {
    final List<Charact> Chars = normalize(Normalizer.Form.NFD);
    // Keeps the leading code point of the canonical decomposition, so a precomposed é yields its
    // base letter e; an empty result falls back to a copy.
    return (!Chars.isEmpty()) ? Chars.get(0) : new Charact(this);
  }

  public Charact toStandard() {
    return toNormal(Normalizer.Form.NFKC);
  }

  public Charact toNormal(final Normalizer.Form Mode) {
    final List<Charact> Chars = normalize(Mode);
    // A mapping that expands, such as the ligature U+FB01 becoming "fi" under NFKC, yields two
    // elements, so the receiver's copy is returned.
    return (Chars.size() == 1) ? Chars.get(0) : new Charact(this);
  }

  private List<Charact> normalize(final Normalizer.Form Mode) {
    return Legacy.convert(this.Stri, (Integer P) -> new Charact(P), Mode);
  }


  // Yields the code point of a single char or surrogate pair, otherwise -1
  private static int encode(final CharSequence Chars) {
    final String S = Chars.toString();
    int Code;
    switch (S.length()) {
      case 1:
        // A lone char is taken as is, even an unpaired surrogate; isLegit then decides.
        Code = S.charAt(0);
      break;

      case 2:
        final char
        Hi = S.charAt(0)
        , Lo = S.charAt(1)
        ;
        Code = (Character.isSurrogatePair(Hi, Lo))
                 ? Character.toCodePoint(Hi, Lo)
                 : -1;
      break;

      // Empty strings and those of three or more chars have no single code point; "ab" also ends
      // as -1 through the pair check.
      default:
        Code = -1;
      break;
    }
    return Code;
  }

  public int toCode() {
    return this.Code;
  }

  public Character toCharacter() {
    return toChar();
  }


  public Character[] toCharArray() {
    return toCharList().toArray(new Character[0]);
  }

  public char toChar() {
    // Supplementary code points cannot fit in one char, so U+FFFD, the replacement character, is
    // returned instead.
    return (Character.isBmpCodePoint(this.Code))
             ? (char) this.Code
             : '\uFFFD';
  }

  public char[] toChars() {
    return this.toString().toCharArray();
  }

  public List<Character> toCharList() {
    final char[] Chars = toChars();
    List<Character> list;
    // A valid code point's string is one or two chars long; any other length gives an empty list.
    switch (Chars.length) {
      case 1:
        list = Collections.singletonList(Chars[0]);
      break;

      case 2:
        list = List.of(Chars[0], Chars[1]);
      break;

      default:
        list = Collections.emptyList();
      break;
    }
    return list;
  }


  public String toName() {
    // Character.getName returns null for an unassigned code point.
    return Character.getName(this.Code);
  }

  public int toNumber() {
    return Character.getNumericValue(this.Code);
  }

  public int toNumeral(final int Radix) {
    return Character.digit(this.Code, Radix);
  }

}
