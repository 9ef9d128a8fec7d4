/*
 * Checks Texture's statistics, containment, index, search and split methods. Each check builds
 * small fixed textures and asserts exact results, or requires that the call throws. Every check is
 * a Java assert, so nothing is verified unless the JVM runs with assertions enabled (-ea). The
 * textures mix Characts, Scripts, nested textures and nulls. They show how item lookup, chosen by
 * casting the argument to Object, differs from sub-texture lookup, which matches a run of
 * consecutive items.
 */
package jalledor;

import java.io.Serializable;
import java.util.List;

/// Utility class with methods to test this package.

class Unitest
// ===================
{

/**
 * Groups the Texture checks. Each static method builds its own fixtures, shares no state with the
 * others, and returns normally when every assertion holds or when assertions are off.
 */
private static class TestTexture
// -------------------------
{

// Tests [Texture.iqrange()] and [Texture.variance()]:
static void Detections_iqrange$variance(
)
{
    Texture<Double> T0 = Texture.empty();
    Texture<Double> T1 = new Texture<>(Double.valueOf(1));
    // Worked variance for T3: the mean of 1, 21 and 8 is 10, and the squared deviations 81, 121
    // and 4 sum to 206. Dividing 206 by 3 gives the asserted 68.66666666666667, so variance
    // divides by the item count, not by count minus one.
    Texture<Double> T3 = new Texture<>(1.0, 21.0, 8.0);
    Texture<Double> T4 = new Texture<>(7.0, 14.0, 9.0);
    // The leading null still lets iqrange return 4 over the values 1 to 7, while variance on the
    // same texture must throw.
    Texture<Double> T8 = new Texture<>(null, 1.0, 2.0, 3.0, 4.0, 5.0, 6.0, 7.0);
    // Holds fifty values, mostly 1.0 to 1.2, so its results are compared in float precision rather
    // than as exact doubles.
    Texture<Double> T50 = new Texture<>(0.9, 0.9, 0.9, 1.3, 1.3,
                            1.0, 1.0, 1.0, 1.0, 1.0, 1.0, 1.0, 1.0, 1.0,
                            1.1, 1.1, 1.1, 1.1, 1.1, 1.1, 1.1, 1.1, 1.1, 1.1, 1.1, 1.1,
                            1.1, 1.1, 1.1, 1.1, 1.1, 1.1, 1.1, 1.1, 1.1, 1.1, 1.1, 1.1,
                            1.2, 1.2, 1.2, 1.2, 1.2, 1.2, 1.2, 1.2, 1.2, 1.2, 1.2, 1.2);
    Texture<Float> T2 = new Texture<>(3F, 2F);
    // Worked variance for T5: the mean is 5.6 and the squared deviations sum to 51.2, giving 10.24
    // over five items. For T2, (3, 2) has mean 2.5 and variance .25.
    Texture<Float> T5 = new Texture<>(2F, 3F, 5F, 7F, 11F);
    Texture<Float> T6 = new Texture<>(13F, 11F, 7F, 5F, 3F, 2F);
    Texture<Float> T7 = new Texture<>(2F, 3F, 5F, 7F, 11F, 13F, 17F);
    Texture<Object> UU = new Texture<>(false, 1, '2', 3, "4");
    // With three items the range is the full spread: 21-1=20 for T3 and 14-7=7 for T4. T8.intro(5)
    // keeps the first five entries, null and 1 to 4, and must give 2.
    assert T1.iqrange().equals(0.) && T3.iqrange().equals(20.) && T4.iqrange().equals(7.)
                   && T50.iqrange().floatValue() == .1f && T8.iqrange().equals(4.) && T8.intro(5).iqrange().equals(2.);
    assert T2.iqrange().equals(1.) && T5.iqrange().equals(4.) && T6.iqrange().equals(8.) && T7.iqrange().equals(10.);
    assert T1.variance().equals(0.) && T3.variance().equals(68.66666666666667)
                && T4.variance().floatValue() == 8.666667f && T50.variance().floatValue() == .008196f;
    assert T2.variance().equals(.25) && T5.variance().floatValue() == 10.24f
               && T6.variance().floatValue() == 16.13889f && T7.variance().floatValue() == 26.489796f;
    // These calls must throw:
    try { T0.iqrange(); assert false; } catch(Exception ignored) {}
    // Mixed non-numeric items (Boolean, Character, String) must make both statistics fail, as must
    // the empty texture.
    try { UU.iqrange(); assert false; } catch(Exception ignored) {}
    try { T0.variance(); assert false; } catch(Exception ignored) {}
    try { T8.variance(); assert false; } catch(Exception ignored) {}
    try { UU.variance(); assert false; } catch(Exception ignored) {}
}

// Tests [Texture.contains()] with items and sub-textures:
static void Detections_contains(
)
{
    Charact C1 = new Charact(65); // 'A'
    // C2 is built from C1, so the contains checks below pass by equality, not identity.
    Charact C2 = new Charact(C1);
    Script S1 = new Script("ABC");
    Script S2 = new Script(S1.$());
    Texture<Object> T0 = Texture.empty();
    Texture<Object> T1 = new Texture<>(C1);
    Texture<Object> T2 = new Texture<>(C1, S1);
    Texture<Object> T3 = new Texture<>(T1, C1, S1);
    Texture<Object> T4 = new Texture<>(T1, C1, S1, T1);
    Texture<Object> T5 = new Texture<>(Charact.X, Charact.A, Charact.B,
                           Charact.C, Charact.Y);
    Texture<Object> T6 = new Texture<>(null, null);
    // Casting to Object selects the item overload, which looks for one equal element. Without the
    // cast, a Script or Texture argument is taken as a sub-texture and matched as a run of items.
    assert T1.contains(C2) && T2.contains((Object)S2) && T3.contains(C2) && T3.contains((Object)T1) && T4.contains((Object)S2) && T4.contains((Object)T1) && T6.contains((Object)null);
    assert !T0.contains(C1) && !T1.contains((Object)S1) && !T6.contains(C1);
    // As sub-textures, T1 is the run [C1] inside T3 and T2 is [C1, S1] at positions 1 and 2; every
    // texture also contains itself.
    assert T3.contains(T1) && T3.contains(T2) && T3.contains(T3);
    // Raw-typed arrays allow textures of mixed elements. Here [T1, C2] matches T3's first two
    // items because C2 equals C1.
    assert T3.contains(new Texture(new Serializable[]{T1, C2}));
    assert (T6.contains(T6.intro(1)));
    assert T4.contains(T1) && T4.contains(T2) && T4.contains(T3); assert T4.contains(new Texture(new Texture[]{S2, T1}));
    // The empty texture is a sub-texture of every texture, itself included, but no non-empty
    // texture lies inside it. T4 is longer than T3, so it cannot fit.
    assert T0.contains(T0) && !T0.contains(T1) && T1.contains(T0) && !T1.contains(T2) && !T3.contains(T4) && !T6.contains(T1);
    // T5 holds X, A, B, C, Y, so finding S1 shows that a Script is matched as its run of
    // characters A, B, C.
    assert T0.contains(Script.NIX) && T5.contains(S1) && new Texture<>(S1).contains(S1);
    // A null sub-texture must throw:
    try { T1.contains((Texture)Unitest.Null()); assert false; } catch(Exception ignored) {}
}

// Index of leftmost (or rightmost) item or sub-texture, or -1 if not found:
static void Detections_find(
)
{
    Charact C1 = new Charact(65); // 'A'
    Script S0 = Script.NIX;        // Empty
    Script S1 = new Script("ABC");
    Texture<Object> T0 = Texture.empty();
    Texture<Object> T1 = new Texture<>(C1, S1);
    Texture<Object> T2 = new Texture<>(C1, S1, T1);
    Texture<Object> T3 = new Texture<>(C1, S1, T1, C1, S1, T1);
    Texture<Object> T4 = new Texture<>(S1.mul(2));
    Texture<Object> T5 = new Texture<>(C1, null, S1, null, T1);
    // T3 repeats [C1, S1, T1] twice, so leftmost hits fall in the first half and the rightmost S1
    // is at index 4.
    assert T3.find(C1) == 0 && T3.find((Object)S1, true) == 4;
    assert T5.find((Object)null) == 1 && T5.find((Object)null, true) == 3;
    assert T0.find(C1) == -1 && T1.find((Object)null) == -1 && T3.find((Object)T2) == -1 && T5.find(Charact.NUL) == -1;
    // An empty sub-texture, whether T0 or the empty Script, is found at index 0 from either end of
    // any texture.
    assert T0.find(T0) == 0 && T0.find(S0) == 0 && T3.find(T0) == 0 && T3.find(S0) == 0;
    assert T1.find(T1) == 0 && T1.find(T1, true) == 0 && T3.find(T3) == 0 && T3.find(T3, true) == 0;
    // T1 = [C1, S1] occurs in T3 at 0 and 3. The S1 results show that T4 holds the doubled
    // script's six characters, so ABC starts at 0 and at 3.
    assert T3.find(T1) == 0 && T3.find(T1, true) == 3 && T4.find(S1) == 0 && T4.find(S1, true) == 3;
    assert T0.find(T1) == -1 && T0.find(S1) == -1 && T3.find(new Texture(new Charact[]{C1, C1})) == -1 && T3.find(new Script(C1, C1)) == -1;
    // intro(2) is T5's first two items, [C1, null], which occur only at 0. part(1, 4) is items 1
    // to 3, [null, S1, T1], found only at 1.
    Texture<Object> T; assert T5.find(T = T5.intro(2)) == 0 && T5.find(T, true) == 0;
                                    assert T5.find(T = T5.part(1, 4)) == 1 && T5.find(T, true) == 1;
    // A null sub-texture must throw:
    try { T2.find((Texture)Unitest.Null()); assert false; } catch(Exception ignored) {}
}

// List of indexes of item or sub-texture, empty if not found:
static void Detections_search(
)
{
    Charact C1 = Charact.A;
    Charact C2 = Charact.C;
    Script S1 = new Script("ABC");
    Script S2 = new Script("C");
    Texture<Object> T0 = Texture.empty();
    Texture<Object> T1 = new Texture<>(C1);
    Texture<Object> T3 = new Texture<>(C1, S1, T1);
    Texture<Object> T6 = new Texture<>(S1.add(S1));
    Texture<Object> T7 = new Texture<>(null, C1, null, S1, null, T1, null);
    Texture<Object> T9 = new Texture<>(C1, S1, T1, S1, C1, S1, T1, S1, C1);
    // The int argument caps the number of hits: 0 gives none and -1 means no cap. With true the
    // search runs right to left and lists indexes in that order.
    assert     T0.search(C1).isEmpty() && T1.search((Object)S1, true).isEmpty();
           assert T1.search(C1, 0).isEmpty() && T1.search((Object)S1, 1, true).isEmpty();
    assert       T3.search(C1).equals(List.of(0)) && T3.search((Object)T1, true).equals(List.of(2));
    assert T3.search((Object)S1, 1).equals(List.of(1))    && T3.search(C1, -1, true).equals(List.of(0));
    // T6 holds the six characters of the doubled script, so A sits at 0 and 3, and C, searched
    // backward, at 5 then 2.
    assert       T6.search(C1).equals(List.of(0, 3)) && T6.search(C2, true).equals(List.of(5, 2));
    assert T6.search(C1, -1).equals(List.of(0, 3)) && T6.search(C2, 1, true).equals(List.of(5));
    assert          T9.search(C1).equals(List.of(0, 4, 8)) && T9.search((Object)T1, true).equals(List.of(6, 2));
    assert T9.search((Object)S1, -1).equals(List.of(1, 3, 5, 7)) && T9.search(C1, 2, true).equals(List.of(8, 4));
    assert T7.search((Object)null).equals(List.of(0, 2, 4, 6)) && T7.search((Object)null, true).equals(List.of(6, 4, 2, 0));
    assert  T7.search((Object)null, 2).equals(List.of(0, 2))    && T7.search((Object)null, 2, true).equals(List.of(6, 4));
    // An empty sub-texture matches at every position from 0 to the length. That gives one hit for
    // T0, two for T1 (capped at 2) and four for the three-item T3.
    assert T0.search(T0).equals(List.of(0)) && T0.search(T1, true).isEmpty();
    assert T1.search(T0, 2).equals(List.of(0, 1)) && T1.search(T1, -1, true).equals(List.of(0));
    assert T3.search(T0).equals(List.of(0, 1, 2, 3)) && T3.search(T1, true).equals(List.of(0));
    assert T3.search(T3, 1).equals(List.of(0)) && T3.search(T6, -1, true).isEmpty();
    assert T6.search(S1).equals(List.of(0, 3)) && T6.search(T1, true).equals(List.of(3, 0));
    assert T6.search(T6, 0).isEmpty() && T6.search(S2, -1, true).equals(List.of(5, 2));
    // T3 = [C1, S1, T1] appears in T9 at 0 and 4.
    assert T9.search(T3).equals(List.of(0, 4)) && T9.search(T1, true).equals(List.of(8, 4, 0));
    assert T9.search(T3, 1).equals(List.of(0)) && T9.search(T1, 2, true).equals(List.of(8, 4));
    // intro(1) and extro(1) are both [null], which matches every other index of T7. part(2, 5) is
    // [null, S1, null], found only at 2.
    assert T7.search(T7.intro(1)).equals(List.of(0, 2, 4, 6)) && T7.search(T7.extro(1), 3, true).equals(List.of(6, 4, 2));
    assert T7.search(T7.part(2, 5), 3).equals(List.of(2))      && T9.search(T7,true).isEmpty();
    // A null sub-texture must throw:
    try { T1.search((Texture)Unitest.Null()); assert false; } catch(Exception ignored) {}
    // Searching an item gives the same as searching the texture holding only that item:
    assert T0.search(C1).equals(T0.search(T1)) && T1.search(C1, true).equals(T1.search(T1, true))
        && T3.search(C1, 0).equals(T3.search(T1, 0)) && T6.search(C1, -1, true).equals(T6.search(T1, -1, true));
    assert T9.search(C1).equals(T9.search(T1)) && T9.search(C1, true).equals(T9.search(T1, true))
        && T9.search(C1, 2).equals(T9.search(T1, 2)) && T9.search(C1, 1, true).equals(T9.search(T1, 1, true));
}

// Split into textures between splitting items or sub-textures:
static void Detections_split(
)
{
    Charact C1 = new Charact(66560); // Supplementary code point
    Script S1 = new Script(C1);
    Texture<Object> T0 = Texture.empty();
    Texture<Object> T1 = new Texture<>(C1);
    Texture<Object> T2 = new Texture<>(C1, C1);
    Texture<Object> T3 = new Texture<>(C1, S1, C1);
    Texture<Object> T4 = new Texture<>(S1, C1, C1, S1);
    Texture<Object> T5 = new Texture<>(C1, null, S1, T1, null);
    Texture<Object> T7 = new Texture<>(T1, C1, S1, T1, C1, S1, T1);
    Texture<Object> T8 = new Texture<>(C1, C1, C1, S1, T1, C1, C1, C1);
    Texture<Object> TS = new Texture<>(S1);
    Texture<Object> TT = new Texture<>(T1);
    Texture<Object> TCS = new Texture<>(C1, S1);
    Texture<Object> TSC = new Texture<>(S1, C1);
    Texture<Object> TST = new Texture<>(S1, T1);
    Texture<Object> TN = new Texture<>(null);
    // The short count selects the item overload and caps the number of cuts. 0 returns the whole
    // texture, -1 cuts at every hit, and n cuts yield at most n+1 pieces.
    assert T0.split(C1, (short)0).equals(List.of(T0)) && T1.split(C1, (short)0, true).equals(List.of(T1));
    assert  T1.split(C1, (short)1).equals(List.of(T0, T0)) && T2.split(C1, (short)1, true).equals(List.of(T1, T0));
    assert  T3.split(C1, (short)-1).equals(List.of(T0, TS, T0)) && T3.split((Object)S1, (short)1, true).equals(List.of(T1, T1));
    assert T4.split((Object)S1, (short)-1).equals(List.of(T0, T2, T0)) && T4.split(C1, (short)1, true).equals(List.of(TSC, TS));
    assert  T7.split((Object)T1, (short)-1).equals(List.of(T0, TCS, TCS, T0)) &&
            T7.split(C1, (short)1, true).equals(List.of(T7.intro(4), T7.extro(2)));
    // Worked: C1 occurs in T8 at 0, 1, 2, 5, 6 and 7. Four cuts at 0, 1, 2 and 5 give three empty
    // pieces, then [S1, T1], then the last two items.
    assert T8.split(C1, (short)4).equals(List.of(T0, T0, T0, TST, T8.extro(2))) &&
            T8.split((Object)T1, (short)4, true).equals(List.of(T8.intro(4), T8.extro(3)));
    // T5's nulls at 1 and 4 give [C1], [S1, T1] and an empty tail. A single cut from either end
    // leaves the rest intact.
    assert T5.split((Object)null, (short)-1).equals(List.of(T1, TST, T0)) &&
            T5.split((Object)null, (short)1).equals(List.of(T1, T5.extro(3))) &&
            T5.split((Object)null, (short)1, true).equals(List.of(T5.intro(4), T0)) &&
            T5.split((Object)null, (short)0, true).equals(List.of(T5));
    // Without a short count, the sub-texture overload is used. An empty splitter matches T0 once,
    // giving two empty pieces, and matches T1 at positions 0 and 1.
    assert T0.split(T0).equals(List.of(T0, T0)) && T0.split(T0, 0, true).equals(List.of(T0));
    assert T1.split(T0, 2).equals(List.of(T0, T1, T0)) && T1.split(T0, 1, true).equals(List.of(T1, T0));
    assert T2.split(T1).equals(List.of(T0, T0, T0)) && T2.split(T2, true).equals(List.of(T0, T0));
    assert T2.split(T1, 1).equals(List.of(T0, T1)) && T2.split(T3, -1, true).equals(List.of(T2));
    assert T3.split(TS).equals(List.of(T1, T1)) && T3.split(TCS, true).equals(List.of(T0, T1));
    assert T4.split(TSC, 1).equals(List.of(T0, TCS)) && T4.split(T2, -1, true).equals(List.of(TS, TS));
    assert T7.split(TCS).equals(List.of(TT, TT, TT)) && T7.split(TST, true).equals(List.of(T7.intro(2), T1, T0));
    assert T7.split(new Texture(new Serializable[]{C1, S1, T1}), 3).equals(List.of(TT, T0, T0)) && T7.split(S1, 1, true).equals(List.of(T7.intro(4), TST));
    // Matches never overlap, so direction decides which C1 pairs are taken. From the left the
    // matches are 0-1 and 5-6, leaving one C1 at the end; from the right they are 6-7 and 1-2,
    // leaving one at the start.
    assert T8.split(T2).equals(List.of(T0, new Texture(new Serializable[]{C1, S1, T1}), T1)) &&
            T8.split(T2, true).equals(List.of(T1, new Texture(new Serializable[]{S1, T1, C1}), T0));
    // S1 without the cast is a sub-texture splitter equal to [C1]. Five backward cuts at 7, 6, 5,
    // 2 and 1 therefore yield six pieces, with [S1, T1] in the middle.
    assert T8.split(TST, 1).equals(List.of(T8.intro(3), T8.extro(3))) &&
            T8.split(S1, 5, true).equals(List.of(T1, T0, TST, T0, T0, T0));
    assert T5.split(T5.intro(2)).equals(List.of(T0, T5.extro(3))) &&
            T5.split(TN, 1, true).equals(List.of(T5.intro(4), T0));
    // part(1, 4) = [null, S1, T1] occurs once, at 1, leaving [C1] before it and the trailing null
    // after it.
    assert T5.split(T1, -1).equals(List.of(T0, T5.extro(4))) &&
            T5.split(T5.part(1, 4), true).equals(List.of(T1, TN));
    // A null splitter must throw:
    try { T1.split((Texture)Unitest.Null()); assert false; } catch (Exception exception) {}
}

}

}
