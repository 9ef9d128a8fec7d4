/*
 * Static helpers that treat lists as sequences and collections as multisets. They splice, cut,
 * repeat, join, rotate, swap, trim, split, replace and fold lists, test how two lists relate to
 * each other, and score list similarity over n-grams. Searches go through search and zearch, which
 * hand a TriFunction wrapping one of the find overloads to inventory; split and replace then sort
 * the returned start indices in a TreeSet and rebuild the list from the gaps between matches. The
 * n-gram tally and index share a private inventory that passes each window of length Ngram, with
 * its start index, to a consumer that writes into one map. Set-style operations wrap both inputs
 * in Multiset and delegate to it, and count arguments pass through limitN and limit0, so a
 * negative bound means no limit.
 */
package jalledor;

import java.text.Collator;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Objects;
import java.util.Set;
import java.util.SortedMap;
import java.util.SortedSet;
import java.util.TreeSet;
import java.util.function.BiConsumer;
import java.util.function.BiFunction;
import java.util.function.BiPredicate;
import java.util.function.BinaryOperator;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.function.Supplier;
import java.util.regex.Pattern;

import talmetec.Legacy;
import talmetec.Legacy.Equator;
import talmetec.Legacy.Similator;
import talmetec.Legacy.Similitude;
import talmetec.Legacy.TriConsumer;
import talmetec.Legacy.TriFunction;
import talmetec.Mathx;
import talmetec.Multiset;

import static talmetec.Legacy.instList;
import static talmetec.Legacy.instMap;
import static talmetec.Legacy.instSet;

/** Generic functions and methods for lists and sets. */
public final class Libretto {

    /**
     * Locale used by the retEquator and retComparator overloads that take no locale.
     */
    static final Locale DeflLocl = Locale.ROOT;
    static final int DeflCount = Integer.MAX_VALUE;
    static final int RegexFlags = Pattern.UNICODE_CASE | Pattern.UNICODE_CHARACTER_CLASS;

    /**
     * No instances: every member is static.
     */
    private Libretto(){}

//==============================================================================
//  List
//==============================================================================
    public static <T> List<T> add(
        Collection<? extends T> Items1,
        Collection<? extends T> Items2
    ){
        // Null inputs are rejected before any size is read; L, the combined size, goes to instList
        // together with Items1, and Items2 is appended after it.
        if ((Items1 == null) || (Items2 == null))
            throw new NullPointerException("Nulled collection");

        int L = (Items1.size() + Items2.size());
        List<T> Lyzt = instList(L, Items1);
        Lyzt.addAll(Items2);
        return Lyzt;
    }

    /**
     * Inserts Items and then the contents of each collection in Itemz at index X of Lizt; the
     * identity transform makes each element of Itemz the collection that is spliced in.
     */
    public static <T> List<T> add(
        List<? extends T> Lizt, int X,
        Collection<? extends T> Items,
        Collection<? extends Collection<? extends T>> Itemz
    ){
        return add(Lizt, X, Items, Itemz, Function.identity());
    }

    /**
     * Builds the result as Lizt before index X, then Items, then the collection Trans returns for
     * each element of Entys in iteration order, then Lizt from X on. For example, Lizt [a,b,c], X
     * 1, Items [x] and Entys [[y],[z]] with identity give [a,x,y,z,b,c].
     */
    public static <T,U> List<T> add(
        List<? extends T> Lizt, int X,
        Collection<? extends T> Items,
        Collection<? extends U> Entys,
        Function<? super U, ? extends Collection<? extends T>> Trans
    ){
        if ((Lizt == null) || (Items == null) || (Entys == null))
            throw new NullPointerException("Nulled collection");

        if (Trans == null)
            throw new NullPointerException("Nulled function");

        int L = Lizt.size();
        // X may run from 0 to the size inclusive, so X equal to the size appends after the last
        // element; any other value throws IndexOutOfBoundsException.
        Objects.checkFromToIndex(0, X, L);

        List<T> Lyzt = instList(Lizt.subList(0, X));
        Lyzt.addAll(Items);

        for (U Enty : Entys)
        {
            Collection<? extends T> Itms = Trans.apply(Enty);

            // A null collection from Trans ends the whole call, and the partly built list is
            // discarded.
            if (Itms == null)
                throw new NullPointerException("Nulled collection");

            Lyzt.addAll(Itms);
        }

        Lyzt.addAll(Lizt.subList(X, L));

        return Lyzt;
    }

    /**
     * Drops the last N elements: X = size - N is where the tail starts, so [a,b,c,d] with N 2
     * gives X 2 and [a,b]. When N exceeds the size, X is negative and Default comes back; a
     * negative N still reaches the overload below and throws there.
     */
    public static <T> List<T> sub(
        List<? extends T> Lizt, int N, List<T> Default
    ){
        if (Lizt == null)
            throw new NullPointerException("Nulled collection");

        int X = (Lizt.size() - N);
        return (X >= 0) ? Libretto.sub(Lizt, X, N, Default) : Default;
    }

    /**
     * Removes the N elements that start at X by joining the part before X with the part from X+N
     * on; [a,b,c,d,e] with X 1 and N 2 gives Y 3 and [a,d,e].
     */
    public static <T> List<T> sub(
        List<? extends T> Lizt, int X, int N, List<T> Default
    ){
        if (Lizt == null)
            throw new NullPointerException("Nulled collection");

        if (N < 0)
            throw new IllegalArgumentException("Invalid factor/number/mode");

        int L = Lizt.size(), Y = (X + N);

        // The empty range at X only checks 0 <= X <= size; the far end Y is compared with L below,
        // so a run past the end yields Default rather than an exception.
        Objects.checkFromToIndex(X, X, L);

        return (Y <= L) ?
            Libretto.add(Lizt.subList(0, X), Lizt.subList(Y, L))
        :   Default;
    }

    /**
     * Removes Subl from the end of Lizt when Lizt ends with it, and otherwise returns Default; a
     * Subl longer than Lizt makes X negative and goes straight to Default.
     */
    public static <T> List<T> sub(
        List<? extends T> Lizt, List<? extends T> Subl, List<T> Default
    ){
        if ((Lizt == null) || (Subl == null))
            throw new NullPointerException("Nulled collection");

        int X = (Lizt.size() - Subl.size());
        return (X >= 0) ? Libretto.sub(Lizt, X, Subl, Default) : Default;
    }

    /**
     * Removes Subl at position X only when the elements there match it under List.equals; a window
     * that runs past the end, or a mismatch, returns Default, while an X outside 0..size throws.
     */
    public static <T> List<T> sub(
        List<? extends T> Lizt, int X, 
        List<? extends T> Subl, List<T> Default
    ){
        if ((Lizt == null) || (Subl == null))
            throw new NullPointerException("Nulled collection");

        int L = Lizt.size();
        int Y = (X + Subl.size());
        Objects.checkFromToIndex(X, X, L);

        if (Y > L) return Default;
        List<? extends T> SL = Lizt.subList(X, Y);

        return SL.equals(Subl) ?
            Libretto.add(Lizt.subList(0, X), Lizt.subList(Y, L))
        :   Default;
    }

    /**
     * Concatenates N copies of Lizt in order, so N 0 yields an empty list and [a,b] with N 3
     * yields [a,b,a,b,a,b]; the capacity passed to instList is N times the size.
     */
    public static <T> List<T> mul(List<? extends T> Lizt, int N)
    {
        if (Lizt == null)
            throw new NullPointerException("Nulled collection");

        if (N < 0)
            throw new IllegalArgumentException("Invalid factor/number/mode");

        List<T> Lyzt = instList(N * Lizt.size());

        for (int I = 0; I < N; I++)
            Lyzt.addAll(Lizt);

        return Lyzt;
    }

    /**
     * Joins the collections in Colls with Sepr between neighbours; the identity transform uses
     * each element of Colls as it is.
     */
    public static <T> List<T> join(
        Collection<? extends T> Sepr,
        Collection<? extends Collection<? extends T>> Colls
    ){
        return join(Sepr, Colls, Function.identity());
    }

    /**
     * Flattens the collection Trans returns for each entry and inserts Sepr only between
     * consecutive entries. X counts the entries already taken, so ++X < N fails on the last one.
     * Entries [[1,2],[3]] with Sepr [0] give [1,2,0,3], and an empty Entys gives an empty list.
     */
    public static <T,U> List<T> join(
        Collection<? extends T> Sepr,
        Collection<? extends U> Entys,
        Function<? super U, ? extends Collection<? extends T>> Trans
    ){
        if ((Sepr == null) || (Entys == null))
            throw new NullPointerException("Nulled collection");

        if (Trans == null)
            throw new NullPointerException("Nulled function");

        List<T> Lyzt = instList();

        // N is read before the loop, so the separator logic relies on Entys reporting a size that
        // matches what its iterator yields.
        int X = 0, N = Entys.size();

        for (U Enty : Entys)
        {
            Collection<? extends T> Items = Trans.apply(Enty);

            if (Items == null)
                throw new NullPointerException("Nulled data");

            Lyzt.addAll(Items);
            Lyzt.addAll((++X < N) ? Sepr : Collections.emptyList());
        }

        return Lyzt;
    }

    /**
     * Repeats Items N times with Sepr between the copies; Items [a,b], Sepr [-] and N 3 give
     * [a,b,-,a,b,-,a,b], and N 0 gives an empty list.
     */
    public static <T> List<T> join(
        Collection<? extends T> Sepr,
        Collection<? extends T> Items, int N
    ){
        if ((Sepr == null) || (Items == null))
            throw new NullPointerException("Nulled collection");

        if (N < 0)
            throw new IllegalArgumentException("Invalid factor/number/mode");

        int L = Items.size();
        int X = 0;
        List<T> Lyzt = instList(N * L);

        for (int I = 0; I < N; I++)
        {
            Lyzt.addAll(Items);
            Lyzt.addAll((++X < N) ? Sepr : Collections.emptyList());
        }

        return Lyzt;
    }

    /**
     * Unfolds a sequence: starting from Seed, while Cond accepts the current value, its product is
     * added and Leap gives the next value. Seed 1, Cond z <= 8, Leap z*2 and Prod identity give
     * [1,2,4,8]. Seed goes to Cond without a null check, and the loop ends only once Cond returns
     * false.
     */
    public static <T,U> List<T> make(
        U Seed, Predicate<? super U> Cond,
        Function<? super U, ? extends U> Leap,
        Function<? super U, ? extends T> Prod
    ){
        if ((Cond == null) || (Leap == null) || (Prod == null))
            throw new NullPointerException("Nulled function");

        List<T> Lyzt = instList();
        for (U Z = Seed; Cond.test(Z); Z = Leap.apply(Z))
        {
            T Item = Prod.apply(Z);
            Lyzt.add(Item);
        }

        return Lyzt;
    }

//==============================================================================
//  Object/List/Set
//==============================================================================
    public static <T> boolean equate(
        T Enty1, T Enty2, Equator<? super T> Equa
    ){
        // The same reference, including two nulls, is equal without consulting Equa, and exactly
        // one null is unequal. Equa may therefore be null in those cases and is required only when
        // both values are non-null and distinct.
        if (Enty1 == Enty2)
            return true;
        else if ((Enty1 == null) || (Enty2 == null))
            return false;
        else if (Equa == null)
            throw new NullPointerException("Nulled function");

        return Equa.equal(Enty1, Enty2);
    }

    public static <T> int comparate(
        T Enty1, T Enty2, Comparator<? super T> Comp
    ){
        // Nulls order before everything else: a null first argument returns -1 and a null second
        // argument returns 1, while two nulls or one shared reference return 0 before Comp is
        // needed.
        if (Enty1 == Enty2)
            return 0;
        else if ((Enty1 == null) || (Enty2 == null))
            return (Enty1 == null) ? -1 : 1;
        else if (Comp == null)
            throw new NullPointerException("Nulled function");

        return Comp.compare(Enty1, Enty2);
    }

    public static <T> double similate(
        T Enty1, T Enty2, Similator<? super T> Siml
    ){
        // Scores run from 0.0 for a single null to 1.0 for the same reference or two nulls; only
        // distinct non-null values reach Siml.
        if (Enty1 == Enty2)
            return 1.0d;
        else if ((Enty1 == null) || (Enty2 == null))
            return 0.0d;
        else if (Siml == null)
            throw new NullPointerException("Nulled function");

        return Siml.similare(Enty1, Enty2);
    }

//==============================================================================
//  List
//==============================================================================
    public static <T> boolean equal(
        List<? extends T> Lizt1,
        List<? extends T> Lizt2,
        Equator<? super T> Equa
    ){
        if ((Lizt1 == null) || (Lizt2 == null))
            throw new NullPointerException("Nulled collection");

        if (Equa == null)
            throw new NullPointerException("Nulled function");

        // Walks inward from both ends at once, with X rising and Y falling, so a mismatch near
        // either end is found early; for an odd size the middle element is checked twice, which
        // does not change the result.
        int L = Lizt1.size();

        if (L != Lizt2.size()) return false;

        int Y = (L - 1);

        for (int X = 0; X <= Y; X++, Y--)
        {
            T Item1 = Lizt1.get(X);
            T Item2 = Lizt2.get(X);

            // Elements that are the same reference, including two nulls, skip Equa, but a null
            // opposite a non-null is passed to Equa, which must handle it.
            if ((Item1 != Item2) && !Equa.equal(Item1, Item2))
                return false;

            Item1 = Lizt1.get(Y);
            Item2 = Lizt2.get(Y);

            if ((Item1 != Item2) && !Equa.equal(Item1, Item2))
                return false;
        }

        return true;
    }

    public static <T> int compare(
        List<? extends T> Lizt1,
        List<? extends T> Lizt2,
        Comparator<? super T> Comp,
        boolean Revr
    ){
        if ((Lizt1 == null) || (Lizt2 == null))
            throw new NullPointerException("Nulled collection");

        if (Comp == null)
            throw new NullPointerException("Nulled function");

        // Lexicographic order over the first M = min size positions, read from the front or, with
        // Revr, from the last elements backwards; if all of those match, the shorter list orders
        // first. [1,2] against [1,2,3] gives -1, and with Revr, [2,3] against [1,2,3] compares 3
        // with 3 and 2 with 2 and then also gives -1.
        int L1 = Lizt1.size();
        int L2 = Lizt2.size();
        int M = Math.min(L1, L2);
        int X1, X2, D;

        if (Revr)
            { X1 = (L1 - 1); X2 = (L2 - 1); D = -1; }
        else
            { X1 = (X2 = 0); D = 1; }

        for (int I = 0; I < M; I++, X1 += D, X2 += D)
        {
            T Item1 = Lizt1.get(X1);
            T Item2 = Lizt2.get(X2);
            // Same references skip Comp, so two nulls tie, but a null against a non-null goes to
            // Comp.
            int C = (Item1 == Item2) ? 0 : Comp.compare(Item1, Item2);
            if (C != 0) return C;
        }

        return Integer.compare(L1, L2);
    }

    /**
     * Unigram similarity: each element forms its own one-element gram.
     */
    public static <T> double similare(
        List<? extends T> Lizt1,
        List<? extends T> Lizt2,
        Similitude Simi
    ){
        return similare(Lizt1, Lizt2, Simi, 1);
    }

    /**
     * Same measure over windows of Ngram elements, with Multi off.
     */
    public static <T> double similare(
        List<? extends T> Lizt1,
        List<? extends T> Lizt2,
        Similitude Simi, int Ngram
    ){
        return similare(Lizt1, Lizt2, Simi, Ngram, false);
    }

    public static <T> double similare(
        List<? extends T> Lizt1,
        List<? extends T> Lizt2,
        Similitude Simi, int Ngram, boolean Multi
    ){
        if ((Lizt1 == null) || (Lizt2 == null))
            throw new NullPointerException("Nulled collection");

        if (Simi == null)
            throw new NullPointerException("Nulled mode");

        if (Ngram < 1)
            throw new IllegalArgumentException("Invalid factor/number/mode");

        // Ngram is capped at the shorter size and then raised back to at least 1. Sizes 5 and 3
        // with Ngram 4 use 3, and an empty list forces 1 instead of 0.
        int M = Math.min(Lizt1.size(), Lizt2.size());
        Ngram = Math.max(1, Math.min(Ngram, M));

        // When Simi reports isSequial, the n-gram sequences are compared in order; otherwise they
        // are compared as multisets, where Multi decides whether repeated grams count.
        return Simi.isSequial() ?
            simiSequ(Lizt1, Lizt2, Simi, Ngram)
        :   simiColl(Lizt1, Lizt2, Simi, Ngram, Multi);
    }

    private static <T> double simiColl(
        List<? extends T> Lizt1,
        List<? extends T> Lizt2,
        Similitude Simi, int Ngram,
        boolean Multi
    ){
        // Each tally maps every distinct n-gram to its number of occurrences; with Multi those
        // counts build the Multiset, and without it only the distinct keys do.
        Map<List<T>, Integer> Tlly1 = tally(Lizt1, Ngram);
        Map<List<T>, Integer> Tlly2 = tally(Lizt2, Ngram);

        Multiset<List<T>> MS1 = Multi ?
            new Multiset<>(Tlly1) : new Multiset<>(Tlly1.keySet());

        Multiset<List<T>> MS2 = Multi ?
            new Multiset<>(Tlly2) : new Multiset<>(Tlly2.keySet());
        
        switch (Simi)
        {
            case Overlap:

                return Mathx.simiOverlap(MS1, MS2);

            case Cosine:

                return Mathx.simiCosine(MS1, MS2);

            case Jaccard:

                return Mathx.simiJaccard(MS1, MS2);

            case SorensenDice:

                return Mathx.simiSorensenDice(MS1, MS2);
        }
        
        // Reached for any Similitude constant that this switch has no case for.
        throw new IllegalArgumentException("Invalid factor/number/mode");
    }

    private static <T> double simiSequ(
        List<? extends T> Lizt1,
        List<? extends T> Lizt2,
        Similitude Simi, int Ngram
    ){
        // Each list becomes its ordered list of Ngram-length windows, so the sequence measures
        // compare whole windows as elements; at Ngram 1 each element is wrapped as a one-element
        // list.
        List<List<T>> Lyst1 = grammy(Lizt1, Ngram);
        List<List<T>> Lyst2 = grammy(Lizt2, Ngram);

        switch (Simi)
        {
            case Levenshtein:

                return Mathx.simiLevenshtein(Lyst1, Lyst2);

            case LongCommSequ:

                return Mathx.simiLongCommSequ(Lyst1, Lyst2);

            case Hamming:

                return Mathx.simiHamming(Lyst1, Lyst2);
        }
        
        throw new IllegalArgumentException("Invalid factor/number/mode");
    }

//==============================================================================
//  Equator/Comparator
//==============================================================================
    public static <T> Equator<T> retEquator()
    {
        return retEquator(DeflLocl);
    }

    public static <T> Equator<T> retEquator(Locale Locl)
    {
        return retEquator(Locl, Collator.IDENTICAL);
    }

    public static <T> Equator<T> retEquator(Locale Locl, int Strength)
    {
        return retEquator(Locl, Strength, Collator.NO_DECOMPOSITION);
    }

    public static <T> Equator<T> retEquator(
        Locale Locl, int Strength, int Decompos
    ){
        // Two values are equal exactly when the comparator built from the same settings returns 0,
        // that is, when the collator finds their toString forms equal at the given strength and
        // decomposition.
        Comparator<T> Comp = retComparator(Locl, Strength, Decompos);
        return (E1, E2) -> (Comp.compare(E1, E2) == 0);
    }

    public static <T> Comparator<T> retComparator()
    {
        return retComparator(DeflLocl);
    }

    public static <T> Comparator<T> retComparator(Locale Locl)
    {
        // Omitted settings default to Collator.IDENTICAL strength and then to
        // Collator.NO_DECOMPOSITION.
        return retComparator(Locl, Collator.IDENTICAL);
    }

    public static <T> Comparator<T> retComparator(Locale Locl, int Strength)
    {
        return retComparator(Locl, Strength, Collator.NO_DECOMPOSITION);
    }

    public static <T> Comparator<T> retComparator(
        Locale Locl, int Strength, int Decompos
    ){
        if (Locl == null)
            throw new NullPointerException("Nulled mode");

        if (((Strength < Collator.PRIMARY) ||
            (Strength > Collator.IDENTICAL)) &&
            ((Decompos < Collator.NO_DECOMPOSITION) ||
            (Decompos > Collator.FULL_DECOMPOSITION)))
                throw new IllegalArgumentException(
                    "Invalid factor/number/mode"
                );

        // The Collator is created once here and captured by the returned comparator, so every call
        // to that comparator uses it. Elements are compared through toString, so a null element
        // throws NullPointerException.
        Collator Coll = Collator.getInstance(Locl);
        Coll.setStrength(Strength);
        Coll.setDecomposition(Decompos);

        return (E1, E2) -> Coll.compare(E1.toString(), E2.toString());
    }

//==============================================================================
//  Collection
//==============================================================================
    public static <T> boolean includes(
        Collection<? extends T> Items1,
        Collection<? extends T> Items2
    ){
        return includes(Items1, Items2, false);
    }

    public static <T> boolean includes(
        Collection<? extends T> Items1,
        Collection<? extends T> Items2,
        boolean Proper
    ){
        if ((Items1 == null) || (Items2 == null))
            throw new NullPointerException("Nulled collection");

        // Both sides become Multisets, so multiplicities matter, and Proper is passed on to
        // Multiset.includes.
        Multiset<T> MS1 = new Multiset<>(Items1);
        Multiset<T> MS2 = new Multiset<>(Items2);

        return Multiset.includes(MS1, MS2, Proper);
    }

//==============================================================================
//  List
//==============================================================================
    public static <T> boolean isReverse(List<? extends T> Lizt)
    {
        if (Lizt == null)
            throw new NullPointerException("Nulled collection");

        // Checks that the list reads the same backwards by comparing mirrored positions with
        // Objects.equals; an empty or one-element list starts with Y <= X and passes.
        int Y = (Lizt.size() - 1);

        for (int X = 0; X < Y; X++, Y--)
            if (!Objects.equals(Lizt.get(X), Lizt.get(Y)))
                return false;

        return true;
    }

    public static <T> boolean isReverse(
        List<? extends T> Lizt1,
        List<? extends T> Lizt2
    ){
        if ((Lizt1 == null) || (Lizt2 == null))
            throw new NullPointerException("Nulled collection");

        // True when Lizt2 is Lizt1 read backwards, for example [a,b,c] and [c,b,a]. Different
        // sizes fail at once, and two empty lists match.
        int L1 = Lizt1.size();
        int L2 = Lizt2.size();

        if (L1 != L2) return false;

        for (int X = 0, Y = (L2 - 1); X < L1; X++, Y--)
            if (!Objects.equals(Lizt1.get(X), Lizt2.get(Y)))
                return false;

        return true;
    }

    public static <T> boolean isRotated(
        List<? extends T> Lizt1,
        List<? extends T> Lizt2
    ){
        // Tries every shift from 0 to the full size, so any rotation of Lizt1 matches. Lizt1 is
        // null-checked here because its size is read before the main overload runs.
        if (Lizt1 == null)
            throw new NullPointerException("Nulled collection");

        return Libretto.isRotated(Lizt1, Lizt2, 0, Lizt1.size());
    }

    public static <T> boolean isRotated(
        List<? extends T> Lizt1,
        List<? extends T> Lizt2, int N
    ){
        // Only the single shift N is tried.
        return Libretto.isRotated(Lizt1, Lizt2, N, N);
    }

    public static <T> boolean isRotated(
        List<? extends T> Lizt1,
        List<? extends T> Lizt2,
        int M, int N
    ){
        if ((Lizt1 == null) || (Lizt2 == null))
            throw new NullPointerException("Nulled collection");

        int L1 = Lizt1.size();
        int L2 = Lizt2.size();

        // The shift range must not straddle zero, must run upward, and each bound must lie within
        // the size of Lizt1. This is checked before the sizes are compared, so bad bounds throw
        // even for lists of different sizes.
        if (!(((M <= 0) && (N <= 0)) || ((M >= 0) && (N >= 0))) ||
            (M > N) ||
            (Math.abs(M) > L1) ||
            (Math.abs(N) > L1))
                throw new IllegalArgumentException(
                    "Invalid factor/number/mode"
                );

        if (L1 != L2) return false;

        for (int I = M; I <= N; I++)
        {
            // shifts turns a negative shift into the equivalent positive one. Y is the number of
            // trailing elements of Lizt1 that move to the front, and X is where that tail begins.
            int Y = Libretto.shifts(I, L1);
            int X = (L1 - Y);

            // Matches when Lizt2 equals rotate(Lizt1, Y). For [a,b,c,d] and [d,a,b,c] at shift 1,
            // Y is 1 and X is 3: [a,b,c] equals Lizt2 from index 1, and [d] equals Lizt2 up to
            // index 1. Shift -1 on size 4 gives Y 3, a rotation to the left.
            boolean E =
            (
                Lizt1.subList(0, X).equals(Lizt2.subList(Y, L2)) &&
                Lizt1.subList(X, L1).equals(Lizt2.subList(0, Y))
            );

            if (E) return true;
        }

        return false;
    }

    public static <T> boolean isShuffled(
        List<? extends T> Lizt1,
        List<? extends T> Lizt2
    ){
        // A bound of -1 allows any count, since limit0 and limitN turn it into 0 and
        // Integer.MAX_VALUE.
        return Libretto.isShuffled(Lizt1, Lizt2, -1);
    }

    public static <T> boolean isShuffled(
        List<? extends T> Lizt1,
        List<? extends T> Lizt2, int N
    ){
        return Libretto.isShuffled(Lizt1, Lizt2, N, N);
    }

    public static <T> boolean isShuffled(
        List<? extends T> Lizt1,
        List<? extends T> Lizt2,
        int M, int N
    ){
        if ((Lizt1 == null) || (Lizt2 == null))
            throw new NullPointerException("Nulled collection");

        // Negative bounds become 0 for the lower bound and unbounded for the upper.
        M = limit0(M); N = limitN(N);

        if (M > N)
            throw new IllegalArgumentException("Invalid factor/number/mode");

        if (Lizt1.size() != Lizt2.size()) return false;

        // Equal tallies mean the lists hold the same elements with the same counts. If they
        // differ, or if the bounds allow any count, that result is final and no further
        // measurement is made.
        Map<? extends T, Integer> Tlly1 = tally(Lizt1);
        Map<? extends T, Integer> Tlly2 = tally(Lizt2);
        boolean Ana = Tlly1.equals(Tlly2);

        boolean Any = ((M == 0) && (N == Integer.MAX_VALUE));
        if (!Ana || Any) return Ana;

        // Otherwise the value from Mathx.distHamming must lie within M..N, so M = N = 2 accepts
        // only a value of exactly 2.
        int K = Mathx.distHamming(Lizt1, Lizt2);
        return (M <= K) && (K <= N);
    }

    public static
    <T extends Object & Comparable<? super T>>
    boolean isSorted(List<? extends T> Lizt)
    {
        return Libretto.isSorted(Lizt, false);
    }

    public static
    <T extends Object & Comparable<? super T>>
    boolean isSorted(List<? extends T> Lizt, boolean Desc)
    {
        // Natural order with nulls first, so nulls are allowed but must lead the list; reversing
        // the comparator for Desc puts nulls last, so they must trail a descending list.
        Comparator<? super T> Comp =
        Comparator.nullsFirst((Item1, Item2) ->
        ((Comparable)Item1).compareTo(Item2));

        return Libretto.isSorted(Lizt, Desc ? Comp.reversed() : Comp);
    }

    public static <T> boolean isSorted(
        List<? extends T> Lizt,
        Comparator<? super T> Comp
    ){
        if (Comp == null)
            throw new NullPointerException("Nulled function");

        // Pred accepts a pair when the first does not order after the second, so ties pass;
        // Mathx.verify applies it over Lizt.
        BiPredicate<? super T, ? super T> Pred =
            (It1, It2) -> Comp.compare(It1, It2) <= 0;

        return Mathx.verify(Lizt, Pred, true);
    }

    public static <T> boolean isSwapped(
        List<? extends T> Lizt1,
        List<? extends T> Lizt2
    ){
        // All three lengths set to -1 place no bounds on the three blocks.
        return Libretto.isSwapped(Lizt1, Lizt2, -1, -1, -1);
    }

    public static <T> boolean isSwapped(
        List<? extends T> Lizt1 ,
        List<? extends T> Lizt2,
        int N1, int N2, int N
    ){
        // Each of N1, N2 and N fixes one block length exactly, or leaves it unbounded when
        // negative.
        return Libretto.isSwapped(Lizt1, Lizt2, N1, N1, N2, N2, N, N);
    }

    public static <T> boolean isSwapped(
        List<? extends T> Lizt1,
        List<? extends T> Lizt2,
        int M1, int N1, int M2, int N2, int M, int N
    ){
        // The identity transform with Each off lets the search stop at the first matching layout,
        // which is all a yes/no answer needs.
        return
        !Libretto.swaps(Lizt1, Lizt2, M1, N1, M2, N2, M, N,
                        Function.identity(), false)
                        .isEmpty();
    }

    static <T> Set<List<List<T>>> swaps(
        List<? extends T> Lizt1,
        List<? extends T> Lizt2
    ){
        return Libretto.swaps(Lizt1, Lizt2, -1, -1, -1);
    }

    static <T> Set<List<List<T>>> swaps(
        List<? extends T> Lizt1,
        List<? extends T> Lizt2,
        int N1, int N2, int N
    ){
        return Libretto.swaps(Lizt1, Lizt2, N1, N1, N2, N2, N, N);
    }

    static <T> Set<List<List<T>>> swaps(
        List<? extends T> Lizt1,
        List<? extends T> Lizt2,
        int M1, int N1, int M2, int N2, int M, int N
    ){
        // Keeps every matching layout, with each block wrapped as an unmodifiable list.
        return Libretto.swaps(Lizt1, Lizt2, M1, N1, M2, N2, M, N,
                        Li -> Collections.unmodifiableList(instList(Li)),
                        true);
    }

    static <T,R> Set<List<R>> swaps(
        List<? extends T> Lizt1,
        List<? extends T> Lizt2,
        int M1, int N1, int M2, int N2, int M, int N,
        Function<? super List<? extends T>, ? extends R> Trans,
        boolean Each
    ){
        if ((Lizt1 == null) || (Lizt2 == null))
            throw new NullPointerException("Nulled collection");

        if (Trans == null)
            throw new NullPointerException("Nulled function");

        // Each pair of bounds is normalised the same way and must stay ordered: M..N limit the
        // middle block, M1..N1 the first swapped block, and M2..N2 the second.
        M = limit0(M); N = limitN(N);

        if (M > N)
            throw new IllegalArgumentException("Invalid factor/number/mode");

        M1 = limit0(M1); N1 = limitN(N1);

        if (M1 > N1)
            throw new IllegalArgumentException("Invalid factor/number/mode");

        M2 = limit0(M2); N2 = limitN(N2);

        if (M2 > N2)
            throw new IllegalArgumentException("Invalid factor/number/mode");

        // Lists of different sizes cannot be a block swap of each other, so the empty set is
        // returned before any search.
        if (Lizt1.size() != Lizt2.size())
            return instSet();

        return Libretto.swappies(Lizt1, Lizt2, M1, N1, M2, N2, M, N,
                                 Trans, Each);
    }

    private static <T,R> Set<List<R>> swappies(
        List<? extends T> Lizt1,
        List<? extends T> Lizt2,
        int M1, int N1, int M2, int N2, int M, int N,
        Function<? super List<? extends T>, ? extends R> Trans,
        boolean Each
    ){
        // Looks for layouts where Lizt1 is V, first block, middle, second block, W, and Lizt2 is
        // V, second block, middle, first block, W. Each hit is stored as the five parts in Lizt1
        // order after Trans; because the result is a set, equal layouts are kept once. Every loop
        // can run up to the size, so the work can grow with the fourth power of the size.
        Set<List<R>> Zet = instSet();

        int L = Lizt1.size();

        label:
        for (int X = 0; X <= L; X++)
        {
            List<? extends T> SV = Lizt1.subList(0, X);
            List<? extends T> TV = Lizt2.subList(0, X);
            // Once the common prefix of length X differs, every longer prefix differs too, so the
            // outer loop stops.
            if (!SV.equals(TV)) break;

            int Y, Z, W; for (int I = M1; I <= N1; I++)
            {
                // Block lengths only grow inside each loop, so the first end that passes L ends
                // that loop.
                if ((Y = (X + I)) > L)
                    break;

                for (int J = M; J <= N; J++)
                {
                    if ((Z = (Y + J)) > L)
                        break;

                    for (int K = M2; K <= N2; K++)
                    {
                        if ((W = (Z + K)) > L)
                            break;

                        List<? extends T> SW = Lizt1.subList(W, L);
                        List<? extends T> TW = Lizt2.subList(W, L);
                        // The tail from W must be the same in both lists before the blocks are
                        // compared.
                        if (!SW.equals(TW)) continue;

                        List<? extends T> SX =    Lizt1.subList(X, Y);
                        List<? extends T> SY =    Lizt1.subList(Y, Z);
                        List<? extends T> SZ =    Lizt1.subList(Z, W);

                        int LX = SX.size();
                        int LY = SY.size();
                        int LZ = SZ.size();
                        int LZY = LZ + LY;

                        // In Lizt2 the second block, the middle and the first block follow one
                        // another from index X, so their bounds come from the block lengths. Lizt1
                        // [a,b,c,d] and Lizt2 [a,d,c,b] match with V [a], blocks [b] and [d]
                        // around middle [c], and an empty tail.
                        List<? extends T> TZ =    Lizt2.subList(X, X+LZ);
                        List<? extends T> TY =    Lizt2.subList(X+LZ, X+LZY);
                        List<? extends T> TX =    Lizt2.subList(X+LZY, X+LZY+LX);

                        if (SX.equals(TX) &&
                            SY.equals(TY) &&
                            SZ.equals(TZ))
                        {
                            R RV = Trans.apply(SV);
                            R RW = Trans.apply(SW);
                            R RX = Trans.apply(SX);
                            R RY = Trans.apply(SY);
                            R RZ = Trans.apply(SZ);

                            Zet.add(instList(Arrays.asList(RV, RX, RY, RZ, RW)));
                            // Without Each, the labelled break leaves all four loops after the
                            // first hit.
                            if (!Each) break label;
                        }
                    }
                }
            }
        }

        return Zet;
    }

    public static <T, R> List<R> recurrences(
        List<? extends T> Lizt,
        Function<? super List<? extends T>, ? extends R> Trans,
        boolean Proper)
    {
        if (Lizt == null)
            throw new NullPointerException("Nulled collection");

        if (Trans == null)
            throw new NullPointerException("Nulled function");

        List<R> Lyzt = instList();

        int L = Lizt.size();

        // Tests every prefix length from 0 to the size and keeps each prefix whose repetition
        // rebuilds the whole list. [a,b,a,b] yields [a,b] and [a,b,a,b], or only [a,b] with
        // Proper, which rejects a single copy. An empty list yields just the empty prefix.
        for (int M = 0; M <= L; M++)
        {
            List<? extends T> SL = Lizt.subList(0, M);

            if (isRecurrent(Lizt, SL, Proper))
                Lyzt.add(Trans.apply(SL));
        }

        return Lyzt;
    }

    static <T> boolean isRecurrent(
        List<? extends T> Lizt,
        List<? extends T> Part,
        boolean Proper
    ){
        // Only an empty list counts as a repetition of the empty part; otherwise an empty part
        // makes isDividable return null, which is read here as false.
        if (Lizt.isEmpty() && Part.isEmpty()) return true;
        Boolean D = isDividable(Lizt, Part, Proper); return ((D != null) && D);
    }

    public static <T> int find(List<? extends T> Lizt, T Find)
    {
        return Libretto.find(Lizt, Find, false);
    }

    public static <T> int find(
        List<? extends T> Lizt, T Find, boolean Revr
    ){
        if (Lizt == null)
            throw new NullPointerException("Nulled collection");

        // L is the last index. The walk runs forward from 0, or backward from L with Revr, and
        // stops at the first element that Objects.equals Find, so null can be searched for; -1
        // means absent.
        int L = (Lizt.size() - 1);
        int X, D; if (Revr) { X = L   ; D = -1; }
        else                { X = 0   ; D = 1; }

        for (; (X >= 0) && (X <= L); X += D)
            if (Objects.equals(Find, Lizt.get(X)))
                return X;

        return -1;
    }

    public static <T> int find(
        List<? extends T> Lizt, List<? extends T> Find
    ){
        return Libretto.find(Lizt, Find, false);
    }

    public static <T> int find(
        List<? extends T> Lizt, List<? extends T> Find, boolean Revr
    ){
        if ((Lizt == null) || (Find == null))
            throw new NullPointerException("Nulled collection");

        // Candidate starts run from 0 to L - N, or downward from L - N with Revr, and each window
        // is compared from both ends inward; [a,b,a,b] searched for [a,b] with Revr starts at 2
        // and returns 2.
        int L = Lizt.size();
        int N = Find.size();

        if (N <= L)
        {
            int Y = (L - N);
            int X, D; if (Revr) { X = Y   ; D = -1; }
            else                { X = 0   ; D = 1; }

            for (; (X >= 0) && (X <= Y); X += D)
            {
                // With an empty Find the inner loop never runs and F stays true, so the first
                // candidate is returned: 0 going forward, or the size with Revr.
                boolean F = true;

                for (int I = 0, J = (N - 1); I <= J; I++, J--)
                {
                    T Item1 = Lizt.get(X + I);
                    T Item2 = Find.get(I);
                    if (!(F = Objects.equals(Item1, Item2)))
                        break;

                    Item1 = Lizt.get(X + J);
                    Item2 = Find.get(J);
                    if (!(F = Objects.equals(Item1, Item2)))
                        break;
                }

                if (F) return X;
            }
        }

        return -1;
    }

    public static <T> List<Integer> search(
        List<? extends T> Lizt, T Find
    ){
        // Every index of Find, in ascending order.
        return Libretto.search(Lizt, Find, Integer.MAX_VALUE, false);
    }

    public static <T> List<Integer> search(
        List<? extends T> Lizt, T Find,
        int Count, boolean Revr
    ){
        if (Lizt == null)
            throw new NullPointerException("Nulled collection");

        // A single-element search moves one past each match, and Libretto::find resolves here to
        // the element overload through the TriFunction type.
        return Libretto.zearch(Lizt, Find, 1, Count, Revr, Libretto::find);
    }

    public static <T> List<Integer> search(
        List<? extends T> Lizt, List<? extends T> Find
    ){
        return Libretto.search(Lizt, Find, Integer.MAX_VALUE, false);
    }

    public static <T> List<Integer> search(
        List<? extends T> Lizt, List<? extends T> Find,
        int Count, boolean Revr
    ){
        if ((Lizt == null) || (Find == null))
            throw new NullPointerException("Nulled collection");

        int N = Find.size();

        switch (N)
        {
            // An empty pattern matches at every boundary from 0 through the size, so a list of 3
            // yields [0,1,2,3], or [3,2,1,0] with Revr; a one-element pattern uses the element
            // search.
            case 0: return Libretto.zearch(Lizt.size(), Count, Revr);
            case 1: return Libretto.zearch(Lizt, Find.get(0), 1, Count, Revr,
                                           Libretto::find);
        }

        return Libretto.zearch(Lizt, Find, N, Count, Revr, Libretto::find);
    }

    private static List<Integer> zearch(int L, int Count, boolean Revr)
    {
        Collection<Integer> Invy = Libretto.inventory
                            (Legacy::instList, L, Count, Revr);

        // The cast holds because the supplier is instList, whose results are assigned to List
        // throughout this class.
        return (List<Integer>)Invy;
    }

    private static <T,U> List<Integer> zearch(
        List<? extends T> Lizt, U Enty, int N,
        int Count, boolean Revr,
        TriFunction<List<? extends T>, U, Boolean, Integer> Find
    ){
        Collection<Integer> Invy = Libretto.inventory
                    (Legacy::instList, Lizt, Enty, N, Count, Revr, Find);

        return (List<Integer>)Invy;
    }

    private static Collection<Integer> inventory(
        Supplier<? extends Collection<Integer>> Supp,
        int L, int Count, boolean Revr
    ){
        Collection<Integer> Invy = Supp.get();
        // Count-- is tested after the range check, so Count 0 gives an empty result, and a
        // negative Count becomes Integer.MAX_VALUE, effectively no limit.
        Count = limitN(Count);

        int X, D; if (Revr) { X = L   ; D = -1; }
        else                { X = 0   ; D = 1; }

        for (; (X >= 0) && (X <= L) && (Count-- > 0); X += D)
            Invy.add(X);

        return Invy;
    }

    private static <T,U> Collection<Integer>
    inventory(
        Supplier<? extends Collection<Integer>> Supp,
        List<? extends T> Lizt,
        U Enty, int N, int Count, boolean Revr,
        TriFunction<List<? extends T>, U, Boolean, Integer> Find
    ){
        Collection<Integer> Invy = Supp.get();
        Count = limitN(Count);

        int  L = Lizt.size();
        int  Y, X = 0;

        // SL is the part still to be searched and X its offset in Lizt, so X + Y is the absolute
        // start of each match.
        List<? extends T> SL = Lizt;

        // Find runs before Count is tested, so once Count is spent one extra search is made and
        // its result is dropped.
        while (((Y = Find.apply(SL, Enty, Revr)) >= 0) && (Count-- > 0))
        {
            Invy.add(X + Y);

            // Going backward, the next search covers only what lies before the match; going
            // forward, it starts just after the match, N positions on. Matches therefore never
            // overlap: [a,a,a] searched for [a,a] yields [0] forward and [1] backward.
            if (Revr)
                SL = Lizt.subList(0, Y);
            else
                SL = Lizt.subList(X += (Y + N), L);
        }

        return Invy;
    }

    public static <T,R> List<R> split(
        List<? extends T> Lizt, T Split,
        Function<? super List<? extends T>, ? extends R> Trans
    ){
        return
        Libretto.split(Lizt, Split, Trans, Integer.MAX_VALUE, false);
    }

    public static <T,R> List<R> split(
        List<? extends T> Lizt, T Split,
        Function<? super List<? extends T>, ? extends R> Trans,
        int Count, boolean Revr
    ){
        return
        Libretto.split(Lizt, Collections.singletonList(Split),
                       Trans, Count, Revr);
    }

    public static <T,R> List<R> split(
        List<? extends T> Lizt, List<? extends T> Split,
        Function<? super List<? extends T>, ? extends R> Trans
    ){
        return
        Libretto.split(Lizt, Split, Trans, Integer.MAX_VALUE, false);
    }

    public static <T,R> List<R> split(
        List<? extends T> Lizt, List<? extends T> Split,
        Function<? super List<? extends T>, ? extends R> Trans,
        int Count, boolean Revr
    ){
        if ((Lizt == null) || (Split == null))
            throw new NullPointerException("Nulled collection");

        if (Trans == null)
            throw new NullPointerException("Nulled function");

        return Libretto.zplit(Lizt, Split, Trans, Count, Revr);
    }

    private static <T,R> List<R> zplit(
        List<? extends T> Lizt, List<? extends T> Split,
        Function<? super List<? extends T>, ? extends R> Trans,
        int Count, boolean Revr
    ){
        List<R> Lyzt = instList();

        // With Revr the matches can come back in descending order, so the TreeSet sorts them
        // ascending. Count and Revr only choose which separators split the list, and the pieces
        // always come out left to right.
        List<Integer> Invy = Libretto.search(Lizt, Split, Count, Revr);
        SortedSet<Integer> Indx = new TreeSet<>(Invy);

        int X = 0, N = Split.size();

        // Each piece runs from the end of the previous separator to the next match, and a final
        // piece takes the rest, so k separators give k + 1 pieces. [a,-,b,-,c] split on [-] with
        // Count 1 and Revr gives [a,-,b] and [c]; an empty Split cuts at every boundary, so [a,b]
        // gives [], [a], [b], [].
        for (int Y : Indx)
        {
            Lyzt.add(Trans.apply(Lizt.subList(X, Y)));
            X = (Y + N);
        }

        Lyzt.add(Trans.apply(Lizt.subList(X, Lizt.size())));

        return Lyzt;
    }

    public static <T,R> List<R> slice(
        List<? extends T> Lizt, int N,
        Function<? super List<? extends T>, ? extends R> Trans,
        boolean Revr
    ){
        if (Lizt == null)
            throw new NullPointerException("Nulled collection");

        if (Trans == null)
            throw new NullPointerException("Nulled function");

        if (N <= 0)
            throw new IllegalArgumentException("Invalid factor/number/mode");

        List<R> Lyzt = instList(N);

        int D, L = Lizt.size();
        // Cuts Lizt into N consecutive pieces whose sizes differ by at most one, and the first K =
        // L % N pieces produced get one extra element. With 7 elements and N 3, M is 2 and K is 1,
        // so forward sizes are 3,2,2, while Revr, which cuts from the end, gives 2,2,3. An N above
        // the size leaves the trailing pieces empty, or the leading ones with Revr.
        int M = L / N;
        int K = L % N, Z = Revr ? L : 0;

        for (int I = 0; I < N; I++)
        {
            D = M + ((K > 0) ? 1 : 0);

            int X, Y; if (Revr) { Y = Z         ; X = (Z -= D); }
            else                { X = Z         ; Y = (Z += D); }

            K = ((K > 0) ? K - 1 : 0);

            R Enty = Trans.apply(Lizt.subList(X, Y));

            // Pieces cut from the end are inserted at the front, so the result stays in list
            // order.
            if (Revr) Lyzt.add(0, Enty);
            else      Lyzt.add(Enty);
        }

        return Lyzt;
    }

    public static <T> List<T> replace(
        List<? extends T> Lizt, T Find, T Repl
    ){
        return
        Libretto.replace(Lizt, Find, Repl, Integer.MAX_VALUE, false);
    }

    public static <T> List<T> replace(
        List<? extends T> Lizt, T Find, T Repl, int Count, boolean Revr
    ){
        if (Lizt == null)
            throw new NullPointerException("Nulled collection");

        List<T> Lyzt = instList(Lizt);

        // The occurrences chosen by Count and Revr are overwritten at their positions; with Count
        // 1 and Revr, only the last occurrence changes.
        List<Integer> Indx = Libretto.search(Lizt, Find, Count, Revr);
        for (int X : Indx) Lyzt.set(X, Repl);

        return Lyzt;
    }

    public static <T> List<T> replace(
        List<? extends T> Lizt,
        List<? extends T> Find,
        List<? extends T> Repl
    ){
        return
        replace(Lizt, Find, Repl, Integer.MAX_VALUE, false);
    }

    public static <T> List<T> replace(
        List<? extends T> Lizt,
        List<? extends T> Find,
        List<? extends T> Repl,
        int Count, boolean Revr
    ){
        if ((Lizt == null) || (Find == null) || (Repl == null))
            throw new NullPointerException("Nulled collection");

        // A one-for-one element replacement keeps every position and uses the element path; every
        // other case rebuilds the list around the matches.
        return ((Find.size() == 1) && (Repl.size() == 1)) ?

            Libretto.replace(Lizt, Find.get(0), Repl.get(0), Count, Revr)

        :   Libretto.replaze(Lizt, Find, Repl, Count, Revr);
    }

    private static <T> List<T> replaze(
        List<? extends T> Lizt,
        List<? extends T> Find,
        List<? extends T> Repl,
        int Count, boolean Revr
    ){
        int L = Lizt.size();
        int N = Find.size();

        // A Find longer than Lizt cannot occur, so the result holds Lizt's elements unchanged.
        if (N <= L)
        {
            List<T> Lyzt = instList();
            List<Integer> Invy = Libretto.search(Lizt, Find, Count, Revr);
            SortedSet<Integer> Indx = new TreeSet<>(Invy);

            int X = 0;

            // Rebuilds the list from the gaps between sorted matches, with Repl in place of each
            // match: [a,b,c,b] replacing [b,c] with [x] gives [a,x,b]. An empty Find matches at
            // every boundary, so [a,b] with Repl [x] gives [x,a,x,b,x].
            for (int Y : Indx)
            {
                Lyzt.addAll(Lizt.subList(X, Y));
                Lyzt.addAll(Repl); X = (Y + N);
            }

            Lyzt.addAll(Lizt.subList(X, L));

            return Lyzt;
        }

        return instList(Lizt);
    }

    public static <T> List<T> div(
        List<? extends T> Lizt, int N, List<T> Default
    ){
        if (Lizt == null)
            throw new NullPointerException("Nulled collection");

        // Returns the first 1/N of Lizt when Lizt is that part repeated N times: [a,b,a,b,a,b]
        // with N 3 gives [a,b], while N 2 gives Default because [a,b,a] differs from [b,a,b]. An
        // empty list is divisible by any positive N and gives an empty list.
        Boolean D = isDividable(Lizt, N);

        // null here marks a non-positive N.
        if (D == null)
            throw new IllegalArgumentException("Invalid factor/number/mode");

        return D ?
            instList(Lizt.subList(0, Lizt.size() / N))
        :   Default;
    }

    private static <T> Boolean isDividable(List<? extends T> Lizt, int N)
    {
        if (N > 0)
        {
            int L = Lizt.size();

            // Lengths that are not a multiple of N, or that are shorter than N, fail, except for
            // the empty list.
            if ((L % N != 0) || (L < N))
                return (L == 0);

            List<? extends T> Divr = Lizt.subList(0, L / N);
            return isDividable(Lizt, Divr, false);
        }
        else
            return null;
    }

    public static <T> int div(
        List<? extends T> Lizt,
        List<? extends T> Divr, int Default
    ){
        if ((Lizt == null) || (Divr == null))
            throw new NullPointerException("Nulled collection");

        // Returns how many copies of Divr make up Lizt, for example 3 for [a,b,a,b,a,b] and [a,b],
        // or Default when Lizt is not such a repetition. An empty Lizt gives 0, and an empty Divr
        // throws.
        Boolean D = isDividable(Lizt, Divr, false);
        if (D == null)
            throw new IllegalArgumentException("Invalid factor/number/mode");

        return D ? Lizt.size() / Divr.size() : Default;
    }

    private static <T> Boolean isDividable(
        List<? extends T> Lizt,
        List<? extends T> Divr,
        boolean Proper
    ){
        int L = Lizt.size();
        int M = Divr.size();

        if (M > 0)
        {
            // A length that is not a multiple of the part fails at once, and Proper also refuses a
            // single copy. The loop then compares each aligned block and stops at the first
            // mismatch; an empty part returns null.
            if (((L % M) != 0) || (Proper && (L == M)))
                return false;

            boolean F = true;

            for (int X = 0; (X < L) && F; X += M)
                F = Divr.equals(Lizt.subList(X, X + M));

            return F;
        }
        else
            return null;
    }

    public static <T> List<T> filter(
        List<? extends T> Lizt, Predicate<? super T> Pred
    ){
        return Libretto.filter(Lizt, Pred, false);
    }

    public static <T> List<T> filter(
        List<? extends T> Lizt, Predicate<? super T> Pred, boolean Remv
    ){
        // With Remv false the elements Pred accepts are kept; with Remv true they are dropped.
        return Libretto.filter(Lizt, Pred, false, false, Remv);
    }

    public static <T> List<T> filter(
        List<? extends T> Lizt, Predicate<? super T> Pred,
        boolean Head, boolean Rear
    ){
        return Libretto.filter(Lizt, Pred, Head, Rear, false);
    }

    public static <T> List<T> filter(
        List<? extends T> Lizt, Predicate<? super T> Pred,
        boolean Head, boolean Rear, boolean Remv
    ){
        if (Lizt == null)
            throw new NullPointerException("Nulled collection");

        if (Pred == null)
            throw new NullPointerException("Nulled function");

        List<T> Lyzt = instList(Lizt);

        // With Head or Rear, only the runs of accepted elements at the chosen ends count: Remv
        // trims them away, and otherwise those end runs are all that remains.
        if (Head || Rear)
        {
            int L = Lyzt.size();

            int X = 0, Y = (L - 1);

            // The rear scan runs first and the head scan stops at Y, so when every element is
            // accepted, Y ends at -1, the head run is empty, and the whole list is one rear run.
            if (Rear)
                while (Y >= 0)
                {
                    T Item = Lyzt.get(Y);
                    if (!Pred.test(Item)) break;
                    Y--;
                }

            if (Head)
                while (X <= Y)
                {
                    T Item = Lyzt.get(X);
                    if (!Pred.test(Item)) break;
                    X++;
                }

            // Clearing the rear before the head keeps X valid, because removing the front first
            // would shift the rear indices. [0,0,5,0] with a zero test on both ends gives [5] with
            // Remv and [0,0,0] without.
            if (Remv)
            {
                Lyzt.subList(Y + 1, L).clear();
                Lyzt.subList(0, X).clear();
            }
            else
                Lyzt.subList(X, Y + 1).clear();
        }
        else
            Lyzt.removeIf(Remv ? Pred : Pred.negate());

        return Lyzt;
    }

    public static <T> List<T> compact(List<? extends T> Lizt)
    {
        // The defaults collapse each run of two or more equal neighbours to a single element.
        return Libretto.compact(Lizt, 2, Integer.MAX_VALUE, 1);
    }

    public static <T> List<T> compact(
        List<? extends T> Lizt, int Min, int Max, int N
    ){
        return Libretto.compact(Lizt, It -> true, Min, Max, N);
    }

    public static <T> List<T> compact(
        List<? extends T> Lizt, Predicate<? super T> Cond
    ){
        return Libretto.compact(Lizt, Cond, 2, Integer.MAX_VALUE, 1);
    }

    public static <T> List<T> compact(
        List<? extends T> Lizt, Predicate<? super T> Cond,
        int Min, int Max, int N
    ){
        if (Lizt == null)
            throw new NullPointerException("Nulled collection");

        if (Cond == null)
            throw new NullPointerException("Nulled function");

        // N may not exceed Min, so a qualifying run, which is at least Min long, always has N
        // elements to keep.
        if ((Min < 1) || (Max < Min) || (N < 0) || (N > Min))
            throw new IllegalArgumentException("Invalid factor/number/mode");

        List<T> Lyzt = instList(Lizt);
        int X = 0, L = Lyzt.size();

        while (X < L)
        {
            T Item = Lyzt.get(X);
            // Cond is tested only on the first element of a run; elements it rejects are stepped
            // over one at a time.
            if (!Cond.test(Item)) {X++; continue;}

            int Y = X + 1;
            // Y moves past every following element that Objects.equals Item, so Y - X is the run
            // length.
            while (Y < L)
                if (!Objects.equals(Item, Lyzt.get(Y))) break;
                else Y++;

            // Runs with a length outside Min..Max are left whole.
            int M = (Y - X); if ((M < Min) || (M > Max)) {X = Y; continue;}

            // Keeps the first N elements of the run and removes the rest, leaves X just past the
            // kept ones, and refreshes L. [a,a,a,b,b,c] becomes [a,b,c] with the defaults and
            // [a,b,b,c] with Min 3, and N 0 deletes qualifying runs entirely.
            Lyzt.subList(X += N, Y).clear(); L = Lyzt.size();
        }

        return Lyzt;
    }

    public static <T> List<List<T>> grammy(List<? extends T> Lizt, int Ngram)
    {
        // Each window is wrapped as an unmodifiable list.
        return Libretto.grammy(Lizt, Ngram, Li ->
        Collections.unmodifiableList(instList(Li)));
    }

    public static <T,R> List<R> grammy(
        List<? extends T> Lizt, int Ngram,
        Function<? super List<? extends T>, ? extends R> Trans
    ){
        if (Lizt == null)
            throw new NullPointerException("Nulled collection");

        if (Trans == null)
            throw new NullPointerException("Nulled function");

        if (Ngram < 1)
            throw new IllegalArgumentException("Invalid factor/number/mode");

        // There are L - Ngram + 1 windows, each starting one element after the previous: [a,b,c]
        // at Ngram 2 gives [a,b] and [b,c], and an Ngram above the size gives none.
        int L = Lizt.size();
        int M = (L - Ngram);

        List<R> Lyzt = instList(L);

        for (int I = 0; I <= M; I++)
        {
            R Enty = Trans.apply(Lizt.subList(I, I + Ngram));
            Lyzt.add(Enty);
        }

        return Lyzt;
    }

    public static <T> Map<T, Integer> tally(Collection<? extends T> Items)
    {
        return Mathx.tally(Items);
    }

    public static <T,R> Map<R, Integer>
    tally(
        Collection<? extends T> Items,
        Function<? super T, ? extends R> Trans
    ){
        return Mathx.tally(Items, Trans);
    }

    public static <T> Map<List<T>, Integer> tally(
        List<? extends T> Lizt, int Ngram
    ){
        return Libretto.tally(Lizt, Ngram, Li ->
        Collections.unmodifiableList(instList(Li)));
    }

    public static <T,R> Map<R, Integer> tally(
        List<? extends T> Lizt, int Ngram,
        Function<? super List<? extends T>, ? extends R> Trans
    ){
        // Counts how often each transformed window occurs, and Math::addExact makes a count
        // overflow throw ArithmeticException; [a,b,a,b] at Ngram 2 counts [a,b] twice and [b,a]
        // once.
        return
        inventory(Lizt, Ngram, Trans, (Mp, Dt, Ix) -> Mp.merge(Dt, 1, Math::addExact));
        
    }

    public static <T> SortedMap<Integer, List<T>> chart(
        Collection<? extends T> Items, boolean Desc
    ){
        return Mathx.chart(Items, Desc);
    }

    public static <T>
    SortedMap<Integer, List<List<T>>> chart(
        List<? extends T> Lizt, int Ngram, boolean Desc
    ){
        return Libretto.chart(Lizt, Ngram,
        Li -> Collections.unmodifiableList(instList(Li)), Desc);
    }

    public static <T,R>
    SortedMap<Integer, List<R>> chart(
        List<? extends T> Lizt, int Ngram,
        Function<? super List<? extends T>, ? extends R> Trans,
        boolean Desc
    ){
        // Tallies the windows first and hands the counts to Mathx.chart, passing Desc through.
        Map<R, Integer> Tlly = tally(Lizt, Ngram, Trans);
        return Mathx.chart(Tlly, Desc);
    }

    public static <T> Map<T, List<Integer>> index(
        Collection<? extends T> Items
    ){
        if (Items == null)
            throw new NullPointerException("Nulled collection");

        int X = 0;

        Map<T, List<Integer>> Indx = instMap();

        // Lists the positions of each element in iteration order, so [a,b,a] maps a to [0,2] and b
        // to [1].
        for (T Item : Items)
            Indx.computeIfAbsent(Item, It -> instList()).add(X++);

        return Indx;
    }

    public static <T> Map<List<T>, List<Integer>> index(
        List<? extends T> Lizt, int Ngram
    ){
        return Libretto.index(Lizt, Ngram, Li ->
        Collections.unmodifiableList(instList(Li)));
    }

    public static <T,R> Map<R, List<Integer>> index(
        List<? extends T> Lizt, int Ngram,
        Function<? super List<? extends T>, ? extends R> Trans
    ){
        TriConsumer<Map<R, List<Integer>>, R, Integer> Cons =
        (Mp, Li, Ix) ->
        {
            // A fresh list is put first so that merge finds an existing value, and its function
            // appends the index to that stored list; the singleton only carries the index.
            // [a,b,a,b] at Ngram 2 maps [a,b] to [0,2] and [b,a] to [1].
            if (!Mp.containsKey(Li))
                Mp.put(Li, instList());

            Mp.merge(Li, Collections.singletonList(Ix), (Z, Y) ->
            {
                Z.addAll(Y);
                return Z;
            });
        };

        return inventory(Lizt, Ngram, Trans, Cons);
    }

    private static <T,R,U> Map<R, U> inventory(
        List<? extends T> Lizt, int Ngram,
        Function<? super List<? extends T>, ? extends R> Trans,
        TriConsumer<? super Map<R, U>, ? super R, ? super Integer> Cons
    ){
        if (Lizt == null)
            throw new NullPointerException("Nulled collection");

        if ((Trans == null) || (Cons == null))
            throw new NullPointerException("Nulled function");

        if (Ngram < 1)
            throw new IllegalArgumentException("Invalid factor/number/mode");

        Map<R, U> Invy = instMap();

        // Visits each window of length Ngram from left to right and passes the map, the
        // transformed window and its start index to Cons, which decides what the map records.
        int M = (Lizt.size() - Ngram);

        for (int X = 0; X <= M; X++)
        {
            R Data = Trans.apply(Lizt.subList(X, X + Ngram));
            Cons.accept(Invy, Data, X);
        }

        return Invy;
    }

    static int limitN(int Count)
    {
        // A negative count means no limit.
        return (Count < 0) ? Integer.MAX_VALUE : Count;
    }

    static int limit0(int Count)
    {
        // Negative lower bounds become 0.
        return Math.max(Count, 0);
    }

//==============================================================================
//  Collection
//==============================================================================
    public static <T> List<T> intersect(
        Collection<? extends T> Items1,
        Collection<? extends T> Items2
    ){
        return connect(Items1, Items2,
        (MS1, MS2) -> Multiset.intersect(MS1, MS2));
    }

    public static <T> List<T> unite(
        Collection<? extends T> Items1,
        Collection<? extends T> Items2
    ){
        return connect(Items1, Items2,
        (MS1, MS2) -> Multiset.unite(MS1, MS2));
    }

    public static <T> List<T> differ(
        Collection<? extends T> Items1,
        Collection<? extends T> Items2
    ){
        return connect(Items1, Items2,
        (MS1, MS2) -> Multiset.differ(MS1, MS2));
    }

    public static <T> List<T> sum(
        Collection<? extends T> Items1,
        Collection<? extends T> Items2
    ){
        return connect(Items1, Items2,
        (MS1, MS2) -> Multiset.sum(MS1, MS2));
    }

    private static <T> List<T> connect(
        Collection<? extends T> Items1,
        Collection<? extends T> Items2,
        BinaryOperator<Multiset<T>> Func
    ){
        if ((Items1 == null) || (Items2 == null))
            throw new NullPointerException("Nulled collection");

        // Both inputs become Multisets, so multiplicities take part in the result of Func, which
        // is then turned back into a list.
        Multiset<T> MS1 = new Multiset<>(Items1);
        Multiset<T> MS2 = new Multiset<>(Items2);
        Multiset<T> MS = Func.apply(MS1, MS2);

        return MS.toList(Legacy::instList);
    }

//==============================================================================
//  List
//==============================================================================
    public static <T> List<T> reverse(List<? extends T> Lizt)
    {
        if (Lizt == null)
            throw new NullPointerException("Nulled collection");

        // Elements are added from the last index down, which reverses their order.
        int L = Lizt.size();
        List<T> Lyzt = instList(L);

        for (int X = L - 1; X >= 0; X--)
            Lyzt.add(Lizt.get(X));

        return Lyzt;
    }

    public static <T> List<T> rotate(List<? extends T> Lizt, int N)
    {
        if (Lizt == null)
            throw new NullPointerException("Nulled collection");

        int L = Lizt.size();
        // Rotates right by N, so the last K elements move to the front: [a,b,c,d] with N 1 gives
        // [d,a,b,c], and N -1 gives K 3 and [b,c,d,a]. The absolute value of N may equal the size,
        // which keeps the order, but a larger value throws.
        int K = Libretto.shifts(N, L);
        int X = (L - K);

        List<? extends T> SL = Lizt.subList(0, X);
        List<? extends T> TL = Lizt.subList(X, L);

        List<T> Lyzt = instList(L);
        Lyzt.addAll(TL);
        Lyzt.addAll(SL);

        return Lyzt;
    }

    private static int shifts(int N, int L) 
    {
        if (Math.abs(N) > L)
            throw new IllegalArgumentException("Invalid factor/number/mode");

        // Maps a shift in -L..L onto 0..L by adding L to negative values, so -1 with L 4 gives 3.
        return (N + ((N < 0) ? L : 0));
    }

    public static <T> List<T> swap(
        List<? extends T> Lizt, int X1, int X2
    ){
        // Swaps the single elements at X1 and X2 as two one-element ranges.
        return Libretto.swap
        (Lizt, X1, X1 + 1, X2, X2 + 1);
    }

    public static <T> List<T> swap(
        List<? extends T> Lizt,
        int X1, int Y1, int X2, int Y2
    ){
        if (Lizt == null)
            throw new NullPointerException("Nulled collection");

        int L = Lizt.size();

        Objects.checkFromToIndex(X1, Y1, L);
        Objects.checkFromToIndex(X2, Y2, L);

        // The two ranges may touch but must not overlap.
        if ((X1 > Y1) || (X2 > Y2) ||
            ((Y1 > X2) && (Y2 > X1)))
                throw new IllegalArgumentException(
                    "Invalid factor/number/mode"
                );

        // Because the ranges do not overlap, I1..J1 is whichever range comes first and I2..J2 the
        // later one.
        int I1 = Math.min(X1, X2), J1 = Math.min(Y1, Y2);
        int I2 = Math.max(X1, X2), J2 = Math.max(Y1, Y2);

        List<T> Lyzt = instList(L);

        // Reassembles the prefix, the later range, the gap, the earlier range and the suffix. The
        // ranges may differ in length, so [a,b,c,d,e] with 0..1 and 3..5 gives [d,e,b,c,a].
        Lyzt.addAll(Lizt.subList(0, I1));
        Lyzt.addAll(Lizt.subList(I2, J2));
        Lyzt.addAll(Lizt.subList(J1, I2));
        Lyzt.addAll(Lizt.subList(I1, J1));
        Lyzt.addAll(Lizt.subList(J2, L));

        return Lyzt;
    }

    public static <T,R> List<R> combine(
        List<? extends T> Lizt1,
        List<? extends T> Lizt2,
        BiFunction<? super T,? super T, ? extends R> Comb
    ){
        // Missing elements of the shorter list are passed to Comb as null.
        return Libretto.combine(Lizt1, Lizt2, Comb, null, false);
    }

    public static <T,R> List<R> combine(
        List<? extends T> Lizt1,
        List<? extends T> Lizt2,
        BiFunction<? super T,? super T, ? extends R> Comb,
        T Default, boolean Revr
    ){
        if ((Lizt1 == null) || (Lizt2 == null))
            throw new NullPointerException("Nulled collection");

        if (Comb == null)
            throw new NullPointerException("Nulled function");

        int L1 = Lizt1.size();
        int L2 = Lizt2.size();
        // Pairs elements up to the longer size and fills missing ones with Default; Revr aligns
        // the lists at their ends, so the shorter one is padded at the front. [1,2,3] and [10,20]
        // with addition and Default 0 give [11,22,3], or [1,12,23] with Revr.
        int M = Math.max(L1, L2);
        int X, X1, X2, D;

        if (Revr)
            { X = (M - 1); X1 = (L1 - 1); X2 = (L2 - 1); D = -1; }
        else
            { X = 0; X1 = 0; X2 = 0; D = 1; }

        // Pre-filled with M nulls so that set can write positions in either direction.
        List<R> Lyzt = instList(Collections.nCopies(M, null));

        while ((X >= 0) && (X < M))
        {
            T Item1 = (X1 >= 0) && (X1 < L1) ? Lizt1.get(X1) : Default;
            T Item2 = (X2 >= 0) && (X2 < L2) ? Lizt2.get(X2) : Default;
            
            R Item = Comb.apply(Item1, Item2); Lyzt.set(X, Item);

            X += D; X1 += D; X2 += D;
        }

        return Lyzt;
    }

    public static <T> T merge(
        Collection<? extends T> Items,
        BinaryOperator<T> Aggr
    ){
        if (Items == null)
            throw new NullPointerException("Nulled collection");

        Iterator<? extends T> Iter = Items.iterator();

        // Without an initial value the first element seeds the fold, so an empty collection has
        // nothing to return and throws.
        if (!Iter.hasNext())
            throw new NoSuchElementException("Invalid factor/number/mode");

        T Defl = Iter.next();
        return mergify(Iter, Defl, Aggr);
    }

    public static <T> T merge(
        Collection<? extends T> Items,
        T Accu, BinaryOperator<T> Aggr
    ){
        // The cast selects the BiFunction overload, which folds from Accu.
        return Libretto.merge(Items, Accu, (BiFunction<T,T,T>)Aggr);
    }

    public static <T,R> R merge(
        Collection<? extends T> Items,
        R Accu, BiConsumer<? super R, ? super T> Aggr
    ){
        if (Aggr == null)
            throw new NullPointerException("Nulled function");

        // Adapts a mutating aggregator: the same accumulator object is passed on at each step and
        // returned at the end.
        BiFunction<? super R, ? super T, ? extends R> Aggt =
        (Dt, It) ->
        {
            Aggr.accept(Dt, It);
            return Dt;
        };

        return Libretto.merge(Items, Accu, Aggt);
    }

    public static <T,R> R merge(
        Collection<? extends T> Items, R Accu,
        BiFunction<? super R, ? super T, ? extends R> Aggr
    ){
        if (Items == null)
            throw new NullPointerException("Nulled collection");

        return mergify(Items.iterator(), Accu, Aggr);
    }

    private static <T,R> R mergify(
        Iterator<? extends T> Iter, R Accu,
        BiFunction<? super R, ? super T, ? extends R> Aggr
    ){
        if (Aggr == null)
            throw new NullPointerException("Nulled function");

        // Left fold that combines each element with the running value in iteration order; an empty
        // iterator returns Accu unchanged.
        R Valu = Accu;

        while (Iter.hasNext())
        {
            T Item = Iter.next();
            Valu = Aggr.apply(Valu, Item);
        }

        return Valu;
    }

    public static <T> T merge(
        List<? extends T> Lizt,
        BinaryOperator<T> Aggr,
        boolean Revr
    ){
        if (Lizt == null)
            throw new NullPointerException("Nulled collection");

        int L = Lizt.size();

        if (L <= 0)
            throw new NoSuchElementException("Invalid factor/number/mode");

        // Revr seeds the fold with the last element and folds the rest from the end backwards;
        // [1,2,3] with subtraction gives (1-2)-3 = -4 forward and (3-2)-1 = 0 with Revr.
        return Revr ?

            Libretto.merge(Lizt.subList(0, L - 1), Lizt.get(L - 1), Aggr, true)

        :   Libretto.merge(Lizt.subList(1, L), Lizt.get(0), Aggr, false);
    }

    public static <T> T merge(
        List<? extends T> Lizt, T Accu,
        BinaryOperator<T> Aggr, boolean Revr
    ){
        return Libretto.merge(Lizt, Accu, (BiFunction<T, T, T>)Aggr, Revr);
    }

    public static <T,R> R merge(
        List<? extends T> Lizt, R Accu,
        BiConsumer<? super R, ? super T> Aggr,
        boolean Revr
    ){
        if (Aggr == null)
            throw new NullPointerException("Nulled function");

        BiFunction<? super R, ? super T, ? extends R> Aggt =
        (Dt, It) ->
        {
            Aggr.accept(Dt, It);
            return Dt;
        };

        return Libretto.merge(Lizt, Accu, Aggt, Revr);
    }

    public static <T,R> R merge(
        List<? extends T> Lizt, R Accu,
        BiFunction<? super R, ? super T, ? extends R> Aggr,
        boolean Revr
    ){
        if (Lizt == null)
            throw new NullPointerException("Nulled collection");

        if (Aggr == null)
            throw new NullPointerException("Nulled function");

        R Valu = Accu;

        int L = (Lizt.size() - 1);
        // Folds from index 0 upward, or from the last index down with Revr.
        int X, D; if (Revr) { X = L   ; D = -1; }
        else                { X = 0   ; D = 1; }

        while ((X >= 0) && (X <= L))
        {
            T Item = Lizt.get(X);
            Valu = Aggr.apply(Valu, Item);
            X += D;
        }

        return Valu;
    }

    public static <T,R> List<R> map(
        Collection<? extends T> Items,
        Function<? super T, ? extends R> Trans
    ){
        if (Items == null)
            throw new NullPointerException("Nulled collection");

        if (Trans == null)
            throw new NullPointerException("Nulled function");

        // One result per element, in iteration order.
        List<R> Lyzt = instList(Items.size());

        for (T Item : Items)
        {
            R Enty = Trans.apply(Item);
            Lyzt.add(Enty);
        }

        return Lyzt;
    }

    public static <T,R> List<R> maps(
        Collection<? extends T> Items,
        Function<? super T, ? extends Collection<? extends R>> Trans
    ){
        if (Items == null)
            throw new NullPointerException("Nulled collection");

        if (Trans == null)
            throw new NullPointerException("Nulled function");

        // Flattens the collections Trans returns, in order; a null collection throws, and the
        // capacity passed to instList counts only the inputs.
        List<R> Lyzt = instList(Items.size());

        for (T Item : Items)
        {
            Collection<? extends R> Entys = Trans.apply(Item);

            if (Entys == null)
                throw new NullPointerException("Nulled collection");

            Lyzt.addAll(Entys);
        }

        return Lyzt;
    }

    static <T,V,U,W> Map<U, W>
    map(
        Map<? extends T, ? extends V> Entries,
        Function<? super T, ? extends U> TransK,
        Function<? super V, ? extends W> TransV
    ){
        if (Entries == null)
            throw new NullPointerException("Nulled collection");

        if ((TransK == null) || (TransV == null))
            throw new NullPointerException("Nulled function");

        // Keys and values are transformed separately; when TransK sends two keys to the same
        // result, the later entry in entrySet order overwrites the earlier one.
        Map<U, W> Myp = instMap(Entries.size());

        for (Map.Entry<? extends T, ? extends V> Entry : Entries.entrySet())
        {
            U ItemK = TransK.apply(Entry.getKey());
            W ItemV = TransV.apply(Entry.getValue());
            Myp.put(ItemK, ItemV);
        }

        return Myp;
    }
}
