package jalledor;

import static java.util.stream.Collectors.toCollection;

import java.math.BigDecimal;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.text.Normalizer;
import java.util.AbstractMap;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Objects;
import java.util.Set;
import java.util.SortedMap;
import java.util.SortedSet;
import java.util.concurrent.ConcurrentMap;
import java.util.function.BiConsumer;
import java.util.function.BiFunction;
import java.util.function.BinaryOperator;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.function.Supplier;
import java.util.function.UnaryOperator;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.IntStream;

import talmetec.Legacy;
import talmetec.Mathx;

/** Strings of characters, alike Java {@linkplain java.lang.String String}. <p>
 * 
 * This is <b>immutable</b>. Instances of this class are invaluable instruments, though anyway always being recommended with caution. <p>
 * 
 * <i>Methods are implemented, whenever possible, as operating elementwise, by characters, rather than by bytes</i>. <p>
 * 
 * @see Charact
 * @see Libretto
 * @see Texture
 * 
 * @see java.lang.String
 * @see java.lang.CharSequence
 * 
 * @see <A href="https://en.wikipedia.org/wiki/String_(computer_science)">String</A>
 * @see <A href="https://en.wikipedia.org/wiki/Substring">Substring</A>
 * 
 */
public final class Script extends Texture<Charact> implements CharSequence, Comparable<Script> {
	
	/**
	 * Instance fields initialize after the Texture constructor has set Cord, so this hash covers
	 * the content. It is computed once, since the class is documented immutable. equals compares
	 * it first, so most unequal scripts are rejected without an element walk.
	 */
	private final int Hash = super.hashCode();
	
	/**
	 * This runs after Hash and calls toString() while Stri is still null, so toString converts
	 * Cord at this point. Only scripts of at most CacheLimit elements keep their string. Longer
	 * ones convert again on every toString, length, charAt, find, match and other string-based
	 * call.
	 */
	private final String Stri = Cord.size() <= CacheLimit ? toString() : null;
	
	private static final long serialVersionUID = 1L;
	
	/** Maximum length whose string form is cached at construction */
	static final int CacheLimit = 8;
	
	
	/** Mutable builder of {@linkplain Script} instances. <p>
	 * 
	 * Instances can be constructed with a set target capacity, but anyway can be extended as needed.<p>
	 * 
	 * @see Script.Buffer
	 * @see java.lang.StringBuilder
	 */
	public static sealed class Builder extends Texture.Builder<Charact> implements CharSequence permits Script.Buffer {
		
		private static final long serialVersionUID = 1L;
		
		
		/** Builds an empty {@linkplain Script.Builder} with default capacity. */
		public Builder() {
			// The default capacity is 32, and the builder grows past it as needed.
			this(DeflCapc);
		}
		
		
		/**
		 * Builds an empty {@linkplain Script.Builder} with the specified capacity.
		 * 
		 * @param Capc <i>non</i>-negative
		 */
		public Builder(int Capc) {
			this(Capc, false);
		}
		
		
		/**
		 * Builds an empty {@linkplain Script.Builder} with the specified capacity.
		 * 
		 * @param Capc <i>non</i>-negative
		 */
		protected Builder(int Capc, boolean Synched) {
			super(Capc, Synched);
		}
		
		
		/**
		 * Buffer overrides this to return a Buffer, so instances made through create() keep the
		 * synchronized type.
		 */
		@Override
		protected Builder create() {
			
			return new Builder();
		}
		
		
		@Override
		public int hashCode() {
			
			return super.hashCode();
		}
		
		
		@Override
		public boolean equals(Object Enty) {
			
			return super.equals(Enty);
		}
		
		
		@Override
		public String toString() {
			// The string is rebuilt on every call; a builder changes, so nothing is cached.
			final String Stri = Script.convert(Cord);
			
			return Stri;
		}
		
		
		@Override
		public int length() {
			
			// Each call rebuilds the whole string, so a loop over charAt pays the full builder
			// length per step. The count is in UTF-16 units.
			return toString().length();
		}
		
		
		@Override
		public char charAt(int Indx) {
			
			return toString().charAt(Indx);
		}
		
		
		@Override
		public CharSequence subSequence(int Indx1, int Indx2) {
			
			return toString().subSequence(Indx1, Indx2);
		}
		
		
		@Override
		public IntStream chars() {
			
			return toString().chars();
		}
		
		
		@Override
		public IntStream codePoints() {
			
			return toString().codePoints();
		}
		
		
		@Override
		public int extent() {
			final int XTNT = super.extent();
			
			return XTNT;
		}
		
		
		@Override
		public boolean isEmpty() {
			
			return super.isEmpty();
		}
		
		
		@Override
		public Builder clear() {
			
			return (Builder) super.clear();
		}
		
		
		@Override
		public Builder clear(int X) {
			
			return (Builder) super.clear(X);
		}
		
		
		@Override
		public Builder clear(int X, int Y) {
			
			return (Builder) super.clear(X, Y);
		}
		
		
		/**
		 * Extends this builder by attaching a {@linkplain Script} to its end.
		 * 
		 * @param Scri not null
		 */
		public Builder attach(Script Scri) {
			
			return attach(Cord.size(), Scri);
		}
		
		
		/**
		 * Extends this builder by attaching a {@linkplain Script} at the specified position.
		 * 
		 * @param X <i>in</i> {@code [0, max]}, where {@code max} is this buffer length
		 * 
		 * @param Scri not null
		 */
		public Builder attach(int X, Script Scri) {
			
			if(Scri != null)
				return (Builder) super.attachize(X, Scri.Cord);
			else
				throw new NullPointerException(NulledScri);
		}
		
		
		/**
		 * Extends this builder by attaching another {@linkplain Script.Builder} to its end.
		 * 
		 * @param Bldr not null
		 */
		public Builder attach(Builder Bldr) {
			
			return attach(Cord.size(), Bldr);
		}
		
		
		/**
		 * Extends this builder by attaching another {@linkplain Script.Builder} at the specified position.
		 * 
		 * @param X <i>in</i> {@code [0, max]}, where {@code max} is this buffer length
		 * 
		 * @param Bldr not null
		 */
		public Builder attach(int X, Builder Bldr) {
			
			// Attaching a builder to itself goes through a Script snapshot. The inserted content
			// is the builder as it was before the call, not a list that grows while it is being
			// read.
			if(Bldr != null)
				return (Bldr != this) ? (Builder) super.attachize(X, Bldr.Cord) : attach(X, Bldr.toScript());
			else
				throw new NullPointerException("Nulled data");
		}
		
		
		/**
		 * Extends this builder by attaching a {@linkplain Texture} of characters to its end.
		 * 
		 * @param Text not null
		 */
		@Override
		public Builder attach(Texture<? extends Charact> Text) {
						
			return attach(Cord.size(), Text); 
		}
		
		
		/**
		 * Extends this builder by attaching a {@linkplain Texture} of characters at the specified position.
		 * 
		 * @param X <i>in</i> {@code [0, max]}, where {@code max} is this buffer length
		 * 
		 * @param Text not null
		 */
		@Override
		public Builder attach(int X, Texture<? extends Charact> Text) {
			
			// Text.Cord goes in as a Collection, so it passes through attach(int, Collection) and
			// is rebuilt as a Script, pooling each element.
			if(Text != null)
				return attach(X, Text.Cord); 
			else
				throw new NullPointerException("Nulled data");
		}
		
		
		/**
		 * Extends this builder by attaching a {@linkplain Texture.Builder} of characters to its end.
		 * 
		 * @param Bldr not null
		 */
		@Override
		public Builder attach(Texture.Builder<? extends Charact> Bldr) {
			
			return attach(Cord.size(), Bldr);
		} 
		

		/**
		 * Extends this builder by attaching a {@linkplain Texture.Builder} of characters at the specified position.
		 * 
		 * @param X <i>in</i> {@code [0, max]}, where {@code max} is this buffer length
		 * 
		 * @param Bldr not null
		 */
		@Override
		public Builder attach(int X, Texture.Builder<? extends Charact> Bldr) {
			
			if(Bldr != null)
				return attach(X, Bldr.Cord);
			else
				throw new NullPointerException("Nulled data");
		}
		
		
		/**
		 * Extends this builder by attaching a {@linkplain Charact} to its end.
		 * 
		 * @param Char not null
		 */
		@Override
		public Builder attach(Charact Char) {
			
			return attach(Cord.size(), Char);
		}
		
		
		/**
		 * Extends this builder by attaching a {@linkplain Charact} at the specified position.
		 * 
		 * @param X <i>in</i> {@code [0, max]}, where {@code max} is this buffer length
		 * 
		 * @param Char <i>non</i>-null
		 */
		@Override
		public Builder attach(int X, Charact Char) {
			
			return attach(X, new Script(Char));
		}
		
		
		/**
		 * Extends this builder by attaching a {@linkplain Charact}-{@linkplain Collection} to its end.
		 * 
		 * @param Chars not null
		 */
		@Override
		public Builder attach(Collection<? extends Charact> Chars) {
			
			return attach(Cord.size(), Chars);
		}
		
		
		/**
		 * Extends this builder by attaching a {@linkplain Charact}-{@linkplain Collection} at the specified position.
		 * 
		 * @param X <i>in</i> {@code [0, max]}, where {@code max} is this buffer length
		 * 
		 * @param Chars not null
		 */
		@Override
		public Builder attach(int X, Collection<? extends Charact> Chars) {
			
			return attach(X, new Script(Chars));
		}
		
		
		/**
		 * Extends this builder by attaching a {@linkplain CharSequence} to its end.
		 * 
		 * @param Chars not null
		 */
		public Builder attach(CharSequence Chars) {
			
			return attach(Cord.size(), Chars);
		}
		
		
		/**
		 * Extends this builder by attaching a {@linkplain CharSequence} at the specified position.
		 * 
		 * @param X <i>in</i> {@code [0, max]}, where {@code max} is this buffer length
		 * 
		 * @param Chars not null
		 */
		public Builder attach(int X, CharSequence Chars) {
			
			return attach(X, new Script(Chars));
		}
		
				
		/**
		 * Builds a new and immutable {@linkplain Script} out of this builder.
		 */
		public Script toScript() {
			// The script is made from poolChars of the content, so each of its elements comes from
			// Charact.of.
			final Script Scri = new Script(poolChars(Cord));
			
			return Scri;
		}
	}
	
	
	/** Synchronized extension of {@linkplain Script.Builder}. <p>
	 * 
	 * @see Script.Builder
	 * @see java.lang.StringBuffer
	 */
	public static final class Buffer extends Builder {
		
		private static final long serialVersionUID = 1L;
		
		
		/** Builds an empty {@linkplain Script.Buffer} with default capacity. */
		public Buffer() {
			this(DeflCapc);
		}
		
		
		/**
		 * Builds an empty {@linkplain Script.Buffer} with the specified capacity.
		 * 
		 * @param Capc <i>non</i>-negative
		 */
		public Buffer(int Capc) {
			// true selects the synchronized mode of Texture.Builder, and every override below also
			// takes this buffer's monitor. Builder methods that call other overridable methods
			// land back in these synchronized overrides. That nesting does not block, because Java
			// monitors are reentrant.
			super(Capc, true);
		}
		
		
		@Override
		protected synchronized Buffer create() {
			
			return new Buffer();
		}
		
		
		@Override
		public synchronized int hashCode() {
			
			return super.hashCode();
		}
		
		
		@Override
		public synchronized boolean equals(Object Enty) {
			
			return super.equals(Enty);
		}
		
		
		@Override
		public synchronized String toString() {
			
			return super.toString();
		}
		
		
		@Override
		public synchronized int length() {
			
			return super.length();
		}
		
		
		@Override
		public synchronized char charAt(int Indx) {
			
			return super.charAt(Indx);
		}
		
		
		@Override
		public synchronized CharSequence subSequence(int Indx1, int Indx2) {
			
			return super.subSequence(Indx1, Indx2);
		}
		
		
		@Override
		public synchronized IntStream chars() {
			
			return super.chars();
		}
		
		
		@Override
		public synchronized IntStream codePoints() {
			
			return super.codePoints();
		}
		
		
		@Override
		public synchronized int extent() {
			
			return super.extent();
		}
		
		
		@Override
		public synchronized boolean isEmpty() {
			
			return super.isEmpty();
		}
		
		
		@Override
		public synchronized Buffer clear() {
			
			return (Buffer) super.clear();
		}
		
		
		@Override
		public synchronized Buffer clear(int X) {
			
			return (Buffer) super.clear(X);
		}
		
		
		@Override
		public synchronized Buffer clear(int X, int Y) {
			
			return (Buffer) super.clear(X, Y);
		}
		

		@Override
		public synchronized Buffer attach(Script Scri) {
			
			return (Buffer) super.attach(Scri);
		}
		
		
		@Override
		public synchronized Buffer attach(int X, Script Scri) {
			
			return (Buffer) super.attach(X, Scri);
		}
		
		
		@Override
		public synchronized Buffer attach(Builder Bldr) {
			
			return (Buffer) super.attach(Bldr);
		}
		
		
		@Override
		public synchronized Buffer attach(int X, Builder Bldr) {
			
			// Only this buffer's monitor is held. A Buffer passed as the argument is read without
			// taking its own lock.
			return (Buffer) super.attach(X, Bldr);
		}
		
		
		@Override
		public synchronized Buffer attach(Texture<? extends Charact> Text) {
			
			return (Buffer) super.attach(Text);
		}
		
		
		@Override
		public synchronized Buffer attach(int X, Texture<? extends Charact> Text) {
			
			return (Buffer) super.attach(X, Text);
		}
		
		
		@Override
		public synchronized Buffer attach(Texture.Builder<? extends Charact> Bldr) {
			
			return (Buffer) super.attach(Bldr);
		}
		

		@Override
		public synchronized Buffer attach(int X, Texture.Builder<? extends Charact> Bldr) {
			
			return (Buffer) super.attach(X, Bldr);
		}
		
		
		@Override
		public synchronized Buffer attach(Charact Char) {
			
			return (Buffer) super.attach(Char);
		}
		
		
		@Override
		public synchronized Buffer attach(int X, Charact Char) {
			
			return (Buffer) super.attach(X, Char);
		}
		
		
		@Override
		public synchronized Buffer attach(Collection<? extends Charact> Chars) {
			
			return (Buffer) super.attach(Chars);
		}
		
		
		@Override
		public synchronized Buffer attach(int X, Collection<? extends Charact> Chars) {
			
			return (Buffer) super.attach(X, Chars);
		}
		
		
		@Override
		public synchronized Buffer attach(CharSequence Chars) {
			
			return (Buffer) super.attach(Chars);
		}
		
		
		@Override
		public synchronized Buffer attach(int X, CharSequence Chars) {
			
			return (Buffer) super.attach(X, Chars);
		}
		
		
		@Override
		public synchronized Script toScript() {
			
			return super.toScript();
		}
	}
	
	
	/** Entry returned when no match is found */
	static final Entry<Integer, Script> NonFind = new AbstractMap.SimpleImmutableEntry<>(-1, null);
	
	
	/**
	 * This map must be initialized before NIX and the other symbols at the end of the class,
	 * because their initializers call of(), which uses it. Nothing in this class removes entries,
	 * so every distinct pooled script stays reachable.
	 */
	private static final ConcurrentMap<Script, Script> ScriPool = Legacy.constSynchedMap(128);
	
	
	/**
	 * Class -1 marks vowels, which are kept until runs are merged and then dropped. Class 0 marks
	 * letters that are removed before merging. Keys are lowercase strings, and every listed
	 * character gets its key's class.
	 */
	private static final Map<String, Integer> EnglSoundex = Map.of("aeiouy", -1, "hw", 0, "bfpv", 1, "cgjkqsxz", 2, "dt", 3, "l", 4, "mn", 5, "r", 6);
	
	/**
	 * This follows the same scheme as the English map. Here w belongs to class 1, j is ignored
	 * together with h, and ä, ö, ü and ß are listed.
	 */
	private static final Map<String, Integer> GermSoundex = Map.of("aeiouyäöü", -1, "hj", 0, "bfpvw", 1, "cgkqsxzß", 2, "dt", 3, "l", 4, "mn", 5, "r", 6);
	
	/** English version */
	public static final Map<Charact, Integer> 		SoundexEngl = initSoundex(EnglSoundex);
	
	/** German version */
	public static final Map<Charact, Integer> 		SoundexGerm = initSoundex(GermSoundex);
	
	
	/** Regex for line-breaking sequences */
	@SuppressWarnings("RegExpRedundantEscape")
	public static final String 				LineBreakRegex = "\\R";
	
	/** Pattern for line-breaking sequences */
	public static final Pattern 			LineBreakPatt = Pattern.compile(LineBreakRegex, Pattern.UNICODE_CASE | Pattern.UNICODE_CHARACTER_CLASS);
	
	

	/**
	 * \p{Z} covers space separators such as SP and NBSP, plus the line and paragraph separators.
	 * It does not cover tab, CR or LF, which are control characters.
	 */
	private static final Pattern 			SeparsPatt = Pattern.compile("\\p{Z}+", Pattern.UNICODE_CASE | Pattern.UNICODE_CHARACTER_CLASS);
	
	/**
	 * javaWhitespace adds tab, CR, LF and the other Character.isWhitespace characters. It excludes
	 * no-break spaces, which \p{Z} brings in, so the union covers both kinds.
	 */
	private static final Pattern 			WhispsPatt = Pattern.compile("[\\p{Z}\\p{javaWhitespace}]+", Pattern.UNICODE_CASE | Pattern.UNICODE_CHARACTER_CLASS);
	
	/** Regex flags: Unicode case folding and Unicode character classes */
	private static final int 				UNICODE_UNDER = Pattern.UNICODE_CASE | Pattern.UNICODE_CHARACTER_CLASS;
	
	
	private static final String 			NulledScri = "Nulled Script/CharSequence", NulledPatt = "Nulled Regex Pattern";
	
	
	/**
	 * Uncased characters, such as digits, pass the relaxed checks.
	 */
	private static final Predicate<Charact>	IsLowerOrUncased = C -> !C.isCased() || C.isLower();
	private static final Predicate<Charact>	IsUpperOrUncased = C -> !C.isCased() || C.isUpper();
	private static final Predicate<Charact>	IsNeuterOrUncased = C -> !C.isCased() || C.isNeuter();

	
	/**
	 * A null class throws. The range [-1, 9] is what toSoundex turns into the characters '/' to
	 * '9', and -1 never reaches that step except at index 0.
	 */
	private static final Function<Integer, Integer> 						IsSoundexClass = X -> Mathx.checkRange(Objects.requireNonNull(X, "Nulled data"), -1, 9);

	/**
	 * The target list is sized to the input, and each number goes through poolChar.
	 */
	private static final Function<Collection<? extends Number>, List<Charact>> 	CheckedNumbsToList = Numbs -> Numbs.stream().map(Script::poolChar).collect(toCollection(() -> Legacy.instList(Numbs.size())));
	
	
	/**
	 * Match entries are ordered by index, and equal indices by the matched script.
	 */
	private static final Comparator<Entry<Integer, Script>> EntryComp = (E1, E2) -> {
	
		final var X1 = E1.getKey();
		final var X2 = E2.getKey();
		
		final var S1 = E1.getValue();
		final var S2 = E2.getValue();
		
		return X1.equals(X2) ? S1.compareTo(S2) : X1.compareTo(X2);
	};
	
	
	/**
	 * Each character of a key string gets that key's class. A character listed under two keys
	 * would get whichever key Map.of iterates last, and that order is unspecified. The shown maps
	 * list each character once.
	 */
	private static Map<Charact, Integer> initSoundex(Map<String, Integer> Mapping) {
		final Map<Charact, Integer> Myp = Legacy.instMap();
		
		for(final var En: Mapping.entrySet()) {
			final String S = En.getKey();
			final int X = En.getValue();
			
			for(int L = S.length(), I = 0; I < L; I++)
				Myp.put(new Charact(S.charAt(I)), X);
		}
		
		return Collections.unmodifiableMap(Myp);
	}

	
	
	/** Builds an empty {@linkplain Script} instance. */
	public Script() {
		// This empty script is not pooled; of() and empty() return the pooled one.
		this(Collections.emptyList());
	}
	
	
	/**
	 * Builds an {@linkplain Script} instance out of the given {@linkplain Character} code.
	 * 
	 * @param Code encoding a valid {@linkplain Character}, 2 bytes at most
	 */
	public Script(int Code) {
		// This goes through Script(Number), so the code becomes one pooled Charact.
		this(Integer.valueOf(Code));
	}
	
	
	/**
	 * Builds an {@linkplain Script} out of a single given {@linkplain Character} (wrapped into a {@linkplain Number} instance). Note that this is a 2-byte sequence at most (thus no surrogates).
	 * 
	 * @param Char not null
	 */
	public Script(Number Char) {
		this(Collections.singletonList(poolChar(Char)));
	}
	
	
	/**
	 * Builds an {@linkplain Script} equal to the given one.
	 * 
	 * @param Scri not null
	 */
	public Script(Script Scri) {
		this(Scri != null ? Scri.Cord : null);
	}
	
	
	/** 
	 * Builds an {@linkplain Script} containg characters as retrieved out of the given {@linkplain CharSequence} instance.
	 * <p>
	 * 
	 * @param Chars not null
	 */
	public Script(CharSequence Chars) {
		this(Legacy.convert(Chars, Script::poolChar));
	}
	
	
	/**
	 * Builds an {@linkplain Script} out of the given array of bytes.
	 * 
	 * @param Bytes not null
	 */
	public Script(byte[] Bytes, Charset CS) {
		this(Bytes != null && CS != null ? new String(Bytes, CS) : null);	}
	
	
	/**
	 * Builds an {@linkplain Script} containg characters as retrieved out of the given array of characters.
	 * <p>
	 * 
	 * @param Chars not null
	 */
	public Script(char[] Chars) {
		this(Chars != null ? new String(Chars) : null);
	}
	
	
	/**
	 * Builds an {@linkplain Script} as retrieved out of the given array of {@linkplain Character} codes.
	 * 
	 * @param Codes each element is intended to encode a valid {@linkplain Character}, 2 bytes at most 
	 */
	public Script(int[] Codes) {
		this(Codes != null ? Arrays.stream(Codes).boxed().toList() : null);
	}
	
	
	/**
	 * Builds an {@linkplain Script} containing the given {@linkplain Character}s (wrapped into {@linkplain Number} instances). Note that each {@linkplain Character} is a 2-byte sequence at most (thus no surrogates).
	 * 
	 * @param Numbs not null, each element not null
	 */
	public Script(Number... Numbs) {
		this(Numbs != null ? Arrays.asList(Numbs) : null);
	}
	
	
	/**
	 * Builds an {@linkplain Script} containing the given {@linkplain Character}s (wrapped into {@linkplain Number} instances). Note that each {@linkplain Character} is a 2-byte sequence at most (thus no surrogates).
	 * 
	 * @param Numbs not null, each element not null
	 */
	public Script(Collection<? extends Number> Numbs) {
		this(Numbs != null ? CheckedNumbsToList.apply(Numbs) : null);
	}
	
	
	/**
	 * Builds an {@linkplain Script} out of the given {@linkplain Charact}-{@linkplain List}.
	 * 
	 * @param Lizt not null
	 */
	private Script(List<? extends Charact> Lizt){
		super(Lizt);
	}
	
	
	
	/** Returns an empty and pooled {@linkplain Script} instance. */
	public static Script of() {
		final Script Scri = of(new Script());
		
		return Scri;
	}
	
	
	/**
	 * Returns a pooled {@linkplain Script} instance equal to the one built out of the given character code.
	 * 
	 * @param Code encoding a valid {@linkplain Character}, 2 bytes at most
	 * 
	 * @see #of(Number)
	 */
	public static Script of(int Code) {
		final Script Scri = of(Integer.valueOf(Code));
		
		return Scri;
	}
	
	
	/**
	 * Returns a pooled {@linkplain Script} instance equal to the one built out of the given character.
	 * 
	 * @param Char 2 bytes at most
	 * 
	 * @see #of(Script)
	 */
	public static Script of(Number Char) {
		final Script Scri = of(new Script(Char));
		
		return Scri;
	}
	
	
	/**
	 * Returns a pooled {@linkplain Script} instance equal to the given one.
	 * 
	 * @param Scri not null
	 */
	public static Script of(Script Scri) {
		// putIfAbsent keeps the first instance stored for an equal key, and get then returns that
		// instance. Callers racing with equal scripts all receive the same object, which may not
		// be the argument.
		if(Scri != null) {
			ScriPool.putIfAbsent(Scri, Scri);
			
			return ScriPool.get(Scri);
		} else
			throw new NullPointerException(NulledScri);
	}
	
	
	/**
	 * Returns a {@linkplain Script} equal to the one built out of the given {@linkplain CharSequence}.
	 * 
	 * @param Chars not null
	 */
	public static Script of(CharSequence Chars) {
		final Script Scri = of(new Script(Chars));
		
		return Scri;
	}
	
	
	/**
	 * Returns a {@linkplain Script} equal to the one built out of the given array of bytes.
	 * 
	 * @param Bytes not null
	 */
	public static Script of(byte[] Bytes, Charset CS) {
		final Script Scri = of(Bytes != null && CS != null ? new String(Bytes, CS) : null);
		
		return Scri;
	}
	
	
	/**
	 * Returns a {@linkplain Script} equal to the one built out of the given array of characters.
	 * 
	 * @param Chars not null
	 */
	public static Script of(char[] Chars) {
		final Script Scri = of(Chars != null ? new String(Chars) : null);
		
		return Scri;
	}
	
	
	/**
	 * Returns a {@linkplain Script} equal to the one built out of the given array of {@linkplain Character} codes.
	 * 
	 * @param Codes each element is intended to encode a valid {@linkplain Character}, 2 bytes at most 
	 */
	public static Script of(int[] Codes) {
		final Script Scri = of(Codes != null ? Arrays.stream(Codes).boxed().toList() : null);
		
		return Scri;
	}
	
	
	/**
	 * Returns a {@linkplain Script} instance containing the given {@linkplain Number}s. Note that each {@linkplain Number} is intended to encode a valid {@linkplain Character}, 2 bytes at most (thus no surrogates).
	 * 
	 * @param Chars not null, each element not null
	 */
	public static Script of(Number... Chars) {
		final Script Scri = of(Chars != null ? Arrays.asList(Chars) : null);
		
		return Scri;
	}
	
	
	/**
	 * Returns a {@linkplain Script} instance containing the given {@linkplain Number}s. Note that each {@linkplain Number} is intended to encode a valid {@linkplain Character}, 2 bytes at most (thus no surrogates).
	 * 
	 * @param Numbs not null, each element not null
	 */
	public static Script of(Collection<? extends Number> Numbs) {
		final Script Scri = of(Numbs != null ? new Script(CheckedNumbsToList.apply(Numbs)) : null);
		
		return Scri;
	}
	
	
	
	@Override
	public Script add(Charact Char) {
		
		return add(Cord.size(), Char);
	}
	
	
	@Override
	public Script add(int X, Charact Char) {
		
		return add(X, new Script(Char));
	}
	
	
	@Override
	public Script add(Charact Char, Charact... Chars) {
		
		return add(Cord.size(), Char, Chars);
	}
	
	
	@Override
	public Script add(int X, Charact Char, Charact... Chars) {
		
		// Chars, a Charact array, is passed as Number varargs. It goes through Script(Number...),
		// so each element is pooled.
		return add(X, new Script(Char), new Script(Chars));
	}
	
	
	/**
	 * Adds the given {@linkplain Script} at the end of this script.
	 * 
	 * @param Scri not null
	 */
	public Script add(Script Scri) {
		
		return add(Cord.size(), Scri);
	}
	
	
	/**
	 * Inserts the given {@linkplain Script} into this script at the given index.
	 * 
	 * @param X <i>in</i> {@code [0, max]}, where {@code max} is this instance length
	 * 
	 * @param Scri not null
	 */
	public Script add(int X, Script Scri) {
		
		return add(X, NIX, Collections.singletonList(Scri));
	}
	
	
	/**
	 * Adds the given {@linkplain Script}s at the end of this script.
	 * 
	 * @param Scri not null
	 * @param Scris not null, each element not null
	 */
	public Script add(Script Scri, Script... Scris) {
		
		return add(Cord.size(), Scri, Scris);
	}
	
	
	/**
	 * Inserts the given {@linkplain Script}s into this script at the given index.
	 * 
	 * @param X <i>in</i> {@code [0, max]}, where {@code max} is this instance length
	 * 
	 * @param Scri not null
	 * @param Scris not null, each element not null
	 */
	public Script add(int X, Script Scri, Script... Scris) {
		
		if(Scris != null)
			return add(X, Scri, Arrays.asList(Scris));
		else
			throw new NullPointerException("Nulled data");
	}
	
	
	/**
	 * Adds the given string, seen as a {@linkplain Script}, to this script.
	 * 
	 * @param Chars not null
	 */
	public Script add(CharSequence Chars) {
		
		return add(Cord.size(), Chars);
	}
	
	
	/**
	 * Inserts the given string, seen as a {@linkplain Script}, into this script at the given index.
	 * 
	 * @param Chars not null
	 */
	public Script add(int X, CharSequence Chars) {
		
		return add(X, Chars, new CharSequence[0]);
	}
	
	
	/**
	 * Adds the given strings, seen as {@linkplain Script}s, to this script.
	 * 
	 * @param Chars not null
	 * @param Charz not null, each element not null
	 */
	public Script add(CharSequence Chars, CharSequence... Charz) {
		
		return add(Cord.size(), Chars, Charz);
	}
	
	
	/**
	 * Inserts the given strings, seen as {@linkplain Script}s, into this script at the given index.
	 * 
	 * @param Chars not null
	 * @param Charz not null, each element not null
	 */
	public Script add(int X, CharSequence Chars, CharSequence... Charz) {
		
		if(Chars != null && Charz != null) {
			final BiFunction<StringBuilder, CharSequence, StringBuilder> Fuse = (SB, CS) -> SB.append(Objects.requireNonNull(CS, "Nulled data")); // NOTE: Objects#requireNonNull keeps the CharSequence type, so StringBuilder#append(CharSequence) is called
			// All pieces are joined into one StringBuilder first, so a single Script is built and
			// inserted once.
			final StringBuilder SB = Libretto.merge(Arrays.asList(Charz), new StringBuilder(Chars), Fuse);
			
			return add(X, new Script(SB));
		} else
			throw new NullPointerException("Nulled data");
	}
	
	
	/**
	 * Adds the given collection of {@linkplain Charact}s at the end of this script.
	 * 
	 * @param Chars not null, each element not null
	 * 
	 * @see Texture#add(Collection)
	 */
	@Override
	public Script add(Collection<? extends Charact> Chars) {
		
		return add(Cord.size(), Chars);
	}
	
	
	/**
	 * Inserts the given collection of {@linkplain Charact}s into this script at the given index.
	 * 
	 * @param X <i>in</i> {@code [0, max]}, where {@code max} is this list length
	 * @param Chars not null, each element not null
	 * 
	 * @see Texture#add(int, Collection)
	 */
	@Override
	public Script add(int X, Collection<? extends Charact> Chars) {
		
		return add(X, new Script(Chars));
	}
	
	
	/**
	 * Adds the given {@linkplain Script}s at the end of this {@linkplain Script}.
	 * 
	 * @param Scris not null, each element not null
	 */
	public Script add(List<? extends Script> Scris) {
		
		return add(Cord.size(), Scris);
	}
	
	
	/**
	 * Inserts the given {@linkplain Script}s into this {@linkplain Script} at the given index.
	 * <p>
	 * 
	 * <i>The given {@linkplain Script}s are not changed</i>.
	 * 
	 * @param X <i>in</i> {@code [0, max]}, where {@code max} is this {@linkplain Script} length
	 * 
	 * @param Scris not null
	 */
	public Script add(int X, List<? extends Script> Scris) {
		
		return add(X, NIX, Scris);
	}
	
	
	/**
	 * The single Scri is inserted ahead of the list Scris. Callers that pass only a list use NIX
	 * here, so nothing extra is inserted. A null element of Scris throws with NulledScri.
	 */
	private Script add(int X, Script Scri, List<? extends Script> Scris) {
		
		if(Scri != null && Scris != null) {
			final List<Charact> Lyzt = Libretto.add(Cord, X, Scri.Cord, Scris, Sc -> Objects.requireNonNull(Sc, NulledScri).Cord);
			
			return new Script(Lyzt);
		} else
			throw new NullPointerException("Nulled data");
	}
	
	
	@Override
	public Script sub(int X, int N) {
		
		// With a null default, this returns null when Libretto.sub finds no subchain, so callers
		// must check the result.
		return sub(X, N, null);
	}
	
	
	/** Similar to {@link #sub(int, int)} but returns the given default instance if no subchain is found. */
	public Script sub(int X, int N, Script Default) {
		final List<Charact> Lyzt = Libretto.sub(Cord, X, N, null);
		
		return Lyzt != null ? new Script(Lyzt) : Default;
	}
	
	
	@Override
	public Script sub(Charact Char) {
		
		return sub(Char, null);
	}
	
	
	/** Similar to {@link #sub(Charact)} but returns the given default instance if no subchain is found. */
	public Script sub(Charact Char, Script Default) {
		
		final List<Charact> Lyzt = Libretto.sub(Cord, Collections.singletonList(Char), null);
		
		return Lyzt != null ? new Script(Lyzt) : Default;
	}
	
	
	@Override
	public Script sub(int X, Charact Char) {
		
		return sub(X, Char, null);
	}
	
	
	/** Similar to {@link #sub(int, Charact)} but returns the given default instance if no subchain is found. */
	public Script sub(int X, Charact Char, Script Default) {
		
		final List<Charact> Lyzt = Libretto.sub(Cord, X, Collections.singletonList(Char), null);
		
		return Lyzt != null ? new Script(Lyzt) : Default;
	}
	
	
	/**
	 * Removes the given {@linkplain Script} from this one.
	 * 
	 * @param Scri not null
	 */
	public Script sub(Script Scri) {
		
		return sub(Scri, null);
	}
	
	
	/** Similar to {@link #sub(Script)} but returns the given default instance if no subchain is found. */
	public Script sub(Script Scri, Script Default) {
		
		if(Scri != null) {
			final List<Charact> Lyzt = Libretto.sub(Cord, Scri.Cord, null);
			
			return Lyzt != null ? new Script(Lyzt) : Default;
		} else
			throw new NullPointerException(NulledScri);
	}
	
	
	/**
	 * Removes the given {@linkplain Script} from this one at the given index.
	 * 
	 * @param X <i>in</i> {@code [0, max]}
	 * 
	 * @param Scri not null
	 */
	public Script sub(int X, Script Scri) {
		
		return sub(X, Scri, null);
	}
	
	
	/** Similar to {@link #sub(int, Script)} but returns the given default instance if no subchain is found. */
	public Script sub(int X, Script Scri, Script Default) {
		
		if(Scri != null) {
			final List<Charact> Lyzt = Libretto.sub(Cord, X, Scri.Cord, null);
			
			return Lyzt != null ? new Script(Lyzt) : Default;
		} else
			throw new NullPointerException(NulledScri);
	}
	
	
	/**
	 * Joins the given {@linkplain Script}s with the given separator {@linkplain Charact}.
	 * 
	 * @param Sepr <i>non</i>-null
	 * 
	 * @param Scris not null, each element not null
	 */
	public static Script join(Charact Sepr, Script... Scris) {
		
		return join(new Script(Sepr), Scris);
	}
	
	
	/**
	 * Joins the given sequence of {@linkplain Script}s with the given separator {@linkplain Script}.
	 * 
	 * @param Sepr not null
	 * 
	 * @param Scris not null, each element not null
	 */
	public static Script join(Script Sepr, Script... Scris) {
		
		return join(Sepr, Scris != null ? Arrays.asList(Scris) : null);
	}
	
	
	/**
	 * Joins the given sequence of {@linkplain Script}s with the given separator {@linkplain Charact}.
	 * 
	 * @param Sepr <i>non</i>-null
	 * 
	 * @param Scris not null, each element not null
	 */
	public static Script join(Charact Sepr, Collection<? extends Script> Scris) {
		
		return join(new Script(Sepr), Scris);
	}
	
	
	/**
	 * Joins the given sequence of {@linkplain Script}s with the given separator {@linkplain Script}.
	 * 
	 * @param Sepr not null
	 * 
	 * @param Scris not null, each element not null
	 */
	public static Script join(Script Sepr, Collection<? extends Script> Scris) {
		
		if(Sepr != null) {
			
			return new Script(Libretto.join(Sepr.Cord, Scris, Sc -> Objects.requireNonNull(Sc, NulledScri).Cord));
		} else
			throw new NullPointerException(NulledScri);
	}
	
	
	/**
	 * Builds a {@linkplain Script} by joining copies of the given {@linkplain Script} separated with the given separator {@linkplain Charact}.
	 * 
	 * @param Sepr <i>non</i>-null
	 * @param Scri <i>non</i>-null
	 * @param N <i>positive</i>
	 */
	public static Script join(Charact Sepr, Script Scri, int N) {
		
		return join(new Script(Sepr), Scri, N);
	}
	
	
	/**
	 * Builds a {@linkplain Script} by joining copies of the given {@linkplain Script} separated with the given separator {@linkplain Script}.
	 * 
	 * @param Sepr not null
	 * @param Scri not null
	 * @param N <i>positive</i>
	 */
	public static Script join(Script Sepr, Script Scri, int N) {
		
		if(Sepr != null && Scri != null) {
			
			return new Script(Libretto.join(Sepr.Cord, Scri.Cord, N));
		} else
			throw new NullPointerException(NulledScri);
	}
	
	
	@Override
	public Script mul(int M) {
		
		return mul(this, M);
	}
	
	
	/**
	 * Builds a {@linkplain Script} by repeating the given {@linkplain Charact}.
	 * 
	 * @param Char <i>non</i>-null
	 * @param M natural
	 */
	public static Script mul(Charact Char, int M) {
		final Script Scri = new Script(Texture.multiply(poolChar(Char), M));
		
		return Scri;
	}
	
	
	/**
	 * Builds a {@linkplain Script} by repeating the given {@linkplain Script}.
	 * 
	 * @param Scri <i>non</i>-null
	 * @param M natural
	 */
	public static Script mul(Script Scri, int M) {
		
		if(Scri != null) {
			final Script S = new Script(Texture.multiply(Scri.Cord, M));
			
			return S;
		} else
			throw new NullPointerException(NulledScri);
	}
	
	
	@Override
	public Script div(int M) {
		
		// With a null default, this returns null when Libretto.div gives no result, so callers
		// must check the result.
		return div(M, null);
	}
	
	
	/** Similar to {@link #div(int)} but returns the given default instance if no subchain is found. */
	public Script div(int M, Script Default) {
		final List<Charact> Lyzt = Libretto.div(Cord, M, null);
		
		return Lyzt != null ? new Script(Lyzt) : Default;
	}
	
	
	public int div(Script Scri) {
		
		return super.div(Scri);
	}
	
	
	public int div(Script Scri, int Default) {
		
		return super.div(Scri, Default);
	}
	
	
	/**
	 * Builds a {@linkplain Script} by invoking the given {@linkplain Supplier} function.
	 * 
	 * @param N <i>non</i>-negative, the length of the built {@linkplain Script}
	 * @param Supp not null
	 */
	public static Script make(int N, Supplier<Charact> Supp) {
		
		if(N >= 0) {
			// Seeds run from 1 to N inclusive, so Supp is called exactly N times. N = 3 gives
			// seeds 1, 2 and 3. N = 0 fails the condition at once and gives an empty script.
			if(Supp != null)
				return make(1, X -> X <= N, X -> X + 1, X -> Supp.get());
			else
				throw new NullPointerException("Nulled function");
		} else
			throw new IllegalArgumentException("Invalid factor/number/mode");
	}
	
	
	/**
	 * Builds a {@linkplain Script} by repeatedly applying the given unary operator on the given seed {@linkplain Charact} until the given condition is not met anymore.
	 * 
	 * @param Seed <i>non</i>-null
	 * @param Cond not null
	 * @param Leap not null
	 */
	public static Script make(Charact Seed, Predicate<? super Charact> Cond, UnaryOperator<Charact> Leap) {
		
		return make(Seed, Cond, Leap, UnaryOperator.identity());
	}
	
	
	/**
	 * Builds a {@linkplain Script} by repeatedly applying the given unary operator on the given seed until the given condition is not met anymore, each seed producing a {@linkplain Charact}.
	 * 
	 * @param <U> the type of seed element
	 * 
	 * @param Seed not null
	 * @param Cond not null
	 * @param Leap not null
	 * @param Prod not null
	 */
	public static <U> Script make(U Seed, Predicate<? super U> Cond, UnaryOperator<U> Leap, Function<? super U, ? extends Charact> Prod) {
		
		if(Prod != null) {
			// Each produced character is pooled.
			final List<Charact> Lyzt = Libretto.make(Seed, Cond, Leap, C -> poolChar(Prod.apply(C)));
			
			return new Script(Lyzt);
		} else
			throw new NullPointerException("Nulled function");
	}
	
	
	/** Returns an empty and pooled {@linkplain Script} instance. */
	public static Script empty() {
		
		// NIX is the instance pooled by of() during class initialization.
		return NIX;
	}
	
	
	
	@Override
	public int hashCode() {
		
		return Hash;
	}
	
	
	@Override
	public boolean equals(Object Enty) {
		
		if(this != Enty)
			if(Enty != null && Enty.getClass() == getClass()) {
				final Script Scri = (Script) Enty;
				
				// The getClass test means a Builder or any other CharSequence never equals a
				// Script, even with the same content. The cached hashes are compared before the
				// element-by-element check.
				return Hash == Scri.Hash && Libretto.equal(Cord, Scri.Cord, Charact::equals);
			} else
				return false;
		else
			return true;
	}
	
	
	@Override
	public String toString() {
		
		return Stri != null ? Stri : convert(Cord);
	}
	
	
	@Override
	public Iterator<Charact> iterator() {
		
		return super.iterator();
	}
	
	
	@Override
	public Iterator<Charact> iterator(int Indx) {
		
		return super.iterator(Indx);
	}
	
	
	/** Natural order Default */
	@Override
	public int compareTo(Script Scri) {
		
		return compareTo(Scri, false);
	}
	
	
	/**
	 * Similar to {@link #compareTo(Script)} but natural-ordered or reverse-ordered depending on whether the second argument is true or not.
	 */
	public int compareTo(Script Scri, boolean Revr) {
		
		return compare(this, Scri, Charact::compareTo, Revr);
	}
	
	
	@Override
	public boolean isEmpty() {
		
		return super.isEmpty();
	}
	
	
	@Override
	public int length() {
		
		// length(), charAt() and subSequence() count UTF-16 units of toString(). part, at, find
		// and split count elements instead. The two differ as soon as a supplementary character is
		// present.
		return toString().length();
	}
	
	
	/**
	 * Returns the char value at the specified index.
	 * 
	 * @param Indx <i>in</i> {@code [0,length())}
	 * 
	 * @see #length()
	 * 
	 */
	@Override
	public char charAt(int Indx) {
		
		return toString().charAt(Indx);
	}
	
	
	/**
	 * Returns a {@link Script#toString()}{@code .subSequence(Indx1,Indx2)} sequence.
	 * 
	 * @param Indx1 <i>in</i> {@code [0,rear]}
	 * @param Indx2 <i>in</i> {@code [Indx1,rear]}
	 * 
	 * @see #length()
	 * 
	 * @see java.lang.String#subSequence(int, int)
	 */
	@Override
	public CharSequence subSequence(int Indx1, int Indx2) {
		
		return toString().subSequence(Indx1, Indx2);
	}
	
	
	/**
	 * @see java.lang.String#chars()
	 */
	@Override
	public IntStream chars() {
		
		return toString().chars();
	}
	
	
	/**
	 * @see java.lang.String#codePoints()
	 */
	@Override
	public IntStream codePoints() {
		
		return toString().codePoints();
	}
	
	
	/**
	 * Similar to <code>Script.equals(Script)</code> but caseless.
	 * 
	 * @see Script#equals(Script, Legacy.Equator)
	 */
	public boolean equalsCaseless(Script Scri) {
		
		return equal(this, Scri, Charact::equalsCaseless);
	}
	
	
	/**
	 * Similar to <code>Script.equals(Script)</code> but with the given character {@linkplain Legacy.Equator}.
	 * 
	 * @see Script#equals(Object)
	 */
	public boolean equals(Script Scri, Legacy.Equator<? super Charact> Equa) {
		
		return equal(this, Scri, Equa);
	}
	
	
	/**
	 * @see java.lang.String#equalsIgnoreCase(String)
	 */
	public static boolean equal(Script Scri1, Script Scri2, boolean Caseless) {
		
		return equal(Scri1, Scri2, (C1, C2) -> Charact.equal(C1, C2, Caseless));
	}
	
	
	public static boolean equal(Script Scri1, Script Scri2, Legacy.Equator<? super Charact> Equa) {
		
		if(Equa != null) {
			final Legacy.Equator<Script> Equr = (Sc1, Sc2) -> Libretto.equal(Sc1.Cord, Sc2.Cord, Equa);
			
			return Libretto.equate(Scri1, Scri2, Equr);
		} else
			throw new NullPointerException("Nulled function");
	}
	
	
	/** Natural order Default */
	public int compareToCaseless(Script Scri) {
		
		return compareToCaseless(Scri, false);
	}
	
	
	/**
	 * Similar to {@link #compareToCaseless(Script)} but natural-ordered or reverse-ordered depending on whether the boolean argument is true or not.
	 */
	public int compareToCaseless(Script Scri, boolean Revr) {
		
		return compare(this, Scri, Charact::compareToCaseless, Revr);
	}
	
	
	/** Natural order Default */
	public int compareTo(Script Scri, Comparator<? super Charact> Comp) {
		
		return compareTo(Scri, Comp, false);
	}
	
	
	/** Similar to {@link #compareTo(Script, Comparator)} but natural-ordered or reverse-ordered depending on whether the boolean argument is true or not. */
	public int compareTo(Script Scri, Comparator<? super Charact> Comp, boolean Revr) {
		
		return compare(this, Scri, Comp, Revr);
	}
	
	
	/**
	 * Compares the given {@linkplain Script}s with the option of applying caseless comparisons.
	 * 
	 * @see java.lang.String#compareTo(String)
	 * @see java.lang.String#compareToIgnoreCase(String)
	 * 
	 * @see Script#compareTo(Script, Comparator)
	 */
	public static int compare(Script Scri1, Script Scri2, boolean Caseless, boolean Revr) {
		
		return compare(Scri1, Scri2, (C1, C2) -> Charact.compare(C1, C2, Caseless), Revr);
	}
	
	
	public static int compare(Script Scri1, Script Scri2, Comparator<? super Charact> Comp, boolean Revr) {
		
		if(Comp != null) {
			final Comparator<Script> Cmpr = (Sc1, Sc2) -> Libretto.compare(Sc1.Cord, Sc2.Cord, Comp, Revr);
			
			return Libretto.comparate(Scri1, Scri2, Cmpr);
		} else
			throw new NullPointerException("Nulled function");
	}
	
	
	public double similares(Script Scri, Legacy.Similitude Simi) {
		
		return similares(Scri, Simi, false);
	}
	
	
	/**
	 * @see #similares(Script, Legacy.Similitude)
	 */
	public double similares(Script Scri, Legacy.Similitude Simi, boolean Multi) {
		
		// An n-gram size of 1 compares single characters.
		return similares(Scri, Simi, 1, Multi);
	}
	
	
	public double similares(Script Scri, Legacy.Similitude Simi, int Ngram) {
		
		return similares(Scri, Simi, Ngram, false);
	}
	
	
	public double similares(Script Scri, Legacy.Similitude Simi, int Ngram, boolean Multi) {
		
		return similare(this, Scri, Simi, Ngram, Multi);
	}
	
	
	/**
	 * @param Simi not null
	 * 
	 * @see #similarity(Script, Legacy.Similitude)
	 */
	public static double similare(Script Scri1, Script Scri2, Legacy.Similitude Simi, int Ngram, boolean Multi) {
		
		if(Simi != null) {
			final Legacy.Similator<Script> Smlt = (Sc1, Sc2) -> Libretto.similare(Sc1.Cord, Sc2.Cord, Simi, Ngram, Multi);
			
			return Libretto.similate(Scri1, Scri2, Smlt);
		} else
			throw new NullPointerException("Nulled mode");
	}
	
	
	public double similarity(Script Scri, Legacy.Similitude Simi) {
		
		return super.similarity(Scri, Simi);
	}
	
	
	public int distance(Script Scri, Legacy.Distance Dist) {
		
		return super.distance(Scri, Dist);
	}
	
	
	public boolean isBlank() {
		
		return isBlank(false);
	}
	
	
	/**
	 * Checks whether this script is empty or made of spaces only.
	 * 
	 * @param Unicode white-space coding mode
	 * 
	 * @see #isBlank()
	 */
	public boolean isBlank(boolean Unicode) {
		
		// An empty script counts as blank.
		return isEmpty() || verifyAll(C -> C.isSpace(Unicode));
	}
	
	
	@Override
	public boolean isConsistent(Charact Char) {
		
		return isConsistent(Collections.singleton(Char));
	}
	
	
	@Override
	public boolean isConsistent(Collection<? extends Charact> Chars) {
		
		return super.isConsistent(Chars);
	}
	
	
	public boolean isReverse(Script Scri) {
		
		return super.isReverse(Scri);
	}
	
	
	public boolean isRotated(Script Scri) {
		
		return super.isRotated(Scri);
	}
	
	
	public boolean isRotated(Script Scri, int N) {
		
		return super.isRotated(Scri, N);
	}
	
	
	public boolean isRotated(Script Scri, int M, int N) {
		
		return super.isRotated(Scri, M, N);
	}
	
	
	public boolean isSwapped(Script Scri) {
		
		return super.isSwapped(Scri);
	}
	
	
	public boolean isSwapped(Script Scri, int N1, int N2, int N) {
		
		return super.isSwapped(Scri, N1, N2, N);
	}
	
	
	public boolean isSwapped(Script Scri, int M1, int N1, int M2, int N2, int M, int N) {
		
		return super.isSwapped(Scri, M1, N1, M2, N2, M, N);
	}
	
	
	public boolean isShuffled(Script Scri) {
		
		return super.isShuffled(Scri);
	}
	
	public boolean isShuffled(Script Scri, int N) {
		
		return super.isShuffled(Scri, N);
	}
	
	public boolean isShuffled(Script Scri, int M, int N) {
		
		return super.isShuffled(Scri, M, N);
	}
	
	
	@Override
	public boolean isSorted() {
		
		return isSorted(false);
	}
	
	
	/** Natural order Default */
	@Override
	public boolean isSorted(boolean Desc) {
		final Comparator<? super Charact> Comp = Charact::compareTo;
		
		// Desc reverses the natural character order.
		return isSorted(Desc ? Comp.reversed() : Comp);
	}
	
	
	@Override
	public boolean isSorted(Comparator<? super Charact> Comp) {
		
		return super.isSorted(Comp);
	}
	
	
	/** Same as this.verifyAll(Charact::isUpper) */
	public boolean isUpper() {
		
		return isUpper(false);
	}
	
	
	/**
	 * Similar to {@link #isUpper()} but returns true also for uncased characters.
	 * 
	 * @see #isUpper()
	 */
	public boolean isUpper(boolean Relaxed) {
		
		return Relaxed ? hasProperty(IsUpperOrUncased) : hasProperty(Charact::isUpper);
	}
	
	
	/** Same as this.verifyAll(Charact::isLower) */
	public boolean isLower() {
		
		return isLower(false);
	}
	
	
	/**
	 * Similar to {@link #isLower()} but returns true also for uncased characters.
	 * 
	 * @see #isLower()
	 */
	public boolean isLower(boolean Relaxed) {
		
		return Relaxed ? hasProperty(IsLowerOrUncased) : hasProperty(Charact::isLower);
	}
	
	
	/** Same as this.verifyAll(Charact::isNeuter) */
	public boolean isNeuter() {
		
		return isNeuter(false);
	}
	
	
	/**
	 * Similar to {@link #isNeuter()} but returns true also for uncased characters.
	 * 
	 * @see #isNeuter()
	 */
	public boolean isNeuter(boolean Relaxed) {
		
		return Relaxed ? hasProperty(IsNeuterOrUncased) : hasProperty(Charact::isNeuter);
	}
	
	
	/** Same as this.verifyAll(Charact::isASCII) */
	public boolean isASCII() {
		
		return hasProperty(Charact::isASCII);
	}
	
	
	/** Same as this.verifyAll(C -> C.isASCII(Printable)) */
	public boolean isASCII(boolean Printable) {
		
		return hasProperty(C -> C.isASCII(Printable));
	}
	
	
	/** Same as this.verifyAll(Charact::isLatin1) */
	public boolean isLatin1() {
		
		return hasProperty(Charact::isLatin1);
	}
	
	
	/** Same as this.verifyAll(C -> C.isLatin1(Printable)) */
	public boolean isLatin1(boolean Printable) {
		
		return hasProperty(C -> C.isLatin1(Printable));
	}
	
	
	/** Same as this.verifyAll(Charact::isBasic) */
	public boolean isBasic() {
		
		return hasProperty(Charact::isBasic);
	}
	
	
	/** Same as this.verifyAll(Charact::isSupplementary) */
	public boolean isSupplementary() {
		
		return hasProperty(Charact::isSupplementary);
	}
	
	
	/** Same as this.verifyAll(Pred) */
	private boolean hasProperty(Predicate<? super Charact> Pred) {
		
		return verify(Pred, true);
	}
	
	
	public boolean isNumber() {
		
		// Any exception from toNumber counts as "not a number", including a failing conversion.
		try {
			this.toNumber();
			
			return true;
		} catch(Exception ignored) {}
		
		return false;
	}
	
	
	/**
	 * Checks whether this {@linkplain Script} is a non-empty identifier: an identifier start followed by identifier parts. <p>
	 * 
	 * Default not Unicode.
	 * 
	 * @see #isIdentifier(boolean)
	 */
	public boolean isIdentifier() {
		
		return isIdentifier(false);
	}
	
	
	/**
	 * Checks whether this {@linkplain Script} is a non-empty identifier: an identifier start followed by identifier parts.
	 * 
	 * @param Unicode Unicode over ASCII mode
	 * 
	 * @see #isIdentifier()
	 */
	public boolean isIdentifier(boolean Unicode) {
		final int L = Cord.size();
		
		// An empty script is not an identifier. Only the first element is tested as an identifier
		// start; the rest are tested as identifier parts.
		return L > 0 && Cord.get(0).isIdentStart(Unicode) && Mathx.verify(Cord.subList(1, L), C -> C.isIdentPart(Unicode), true);
	}
	
	
	@Override
	public boolean verifyAll(Predicate<? super Charact> Pred) {
		
		return verify(Pred, true);
	}
	
	
	@Override
	public boolean verifyAny(Predicate<? super Charact> Pred) {
		
		return verify(Pred, false);
	}
	
	
	@Override
	public boolean verify(Predicate<? super Charact> Pred, boolean Each) {
		
		return super.verify(Pred, Each);
	}
	
	
	public boolean disjoint(Script Scri) {
		
		return super.disjoint(Scri);
	}
	
	
	/** Default not proper */
	public boolean includes(Script Scri) {
		
		return includes(Scri, false);
	}
	
	
	/**
	 * Similar to {@link #includes(Script)} but checks <i>proper</i> inclusion if so required.
	 * 
	 * @see #includes(Script)
	 */
	public boolean includes(Script Scri, boolean Proper) {
		
		return super.includes(Scri, Proper);
	}
	
	
	/** Default not revr */
	public boolean isBounded(Script Scri) {
		
		return isBounded(Scri, false);
	}
	
	
	/** Similar to {@link #isBounded(Script)} but revr if so required */
	public boolean isBounded(Script Scri, boolean Revr) {
		
		return super.isBounded(Scri, Revr);
	}
	
	
	/** Default against not overlapping parts */
	public boolean isBounded(Script Scri1, Script Scri2) {
		
		return isBounded(Scri1, Scri2, false);
	}
	
	
	/** Similar to {@link #isBounded(Script, Script)} but allowing overlapping parts if so required */
	public boolean isBounded(Script Scri1, Script Scri2, boolean Overlap) {
		
		return super.isBounded(Scri1, Scri2, Overlap);
	}
	
	
	/**
	 * {@inheritDoc}
	 * 
	 * Calls <code>Texture#count(Object)</code>.
	 */
	@Override
	public int count(Charact Char) {
		
		return super.count(Char);
	}
	
	
	/**
	 * Calls <code>Texture#count(Texture)</code>.
	 */
	public int count(Script Scri) {
		
		return super.count(Scri);
	}
	
	
	/**
	 * Calls {@link #search(CharSequence)}{@link List#size()}.
	 * 
	 * @param Regex not null
	 * 
	 * @see #search(CharSequence)
	 */
	public int count(CharSequence Regex) {
		
		return search(Regex).size();
	}
	
	
	/**
	 * Calls {@link #search(Pattern)}{@link List#size()}.
	 * 
	 * @param Patt not null
	 * 
	 * @see #search(Pattern)
	 */
	public int count(Pattern Patt) {
		
		return search(Patt).size();
	}
	
	
	/** Default natural order (thus returning max value alphabetically) */
	@Override
	public Charact max() {
		
		return max(Charact::compareTo);
	}
	
	
	@Override
	public Charact max(Comparator<? super Charact> Comp) {
		
		return super.max(Comp);
	}
	
	
	/** Default natural order (thus returning min value alphabetically) */
	@Override
	public Charact min() {
		
		return min(Charact::compareTo);
	}
	
	
	@Override
	public Charact min(Comparator<? super Charact> Comp) {
		
		return super.min(Comp);
	}
	
	
	/** Default natural order */
	@Override
	public SortedSet<Charact> minmax() {

		return minmax(Charact::compareTo);
	}
	
	
	@Override
	public SortedSet<Charact> minmax(Comparator<? super Charact> Comp) {
		
		return super.minmax(Comp);
	}

	
	@Override
	public Charact mode() {
		
		return super.mode();
	}
	
	
	@Override
	public Set<Charact> modes() {
		
		return super.modes();
	}
	
	
	/** Default natural order (thus returning middle value alphabetically) */
	@Override
	public Charact median(boolean Revr) {
		
		return quantile(0.5, Revr);
	}
	
	
	@Override
	public Charact median(Comparator<? super Charact> Comp) {
		
		return quantile(Comp, 0.5);
	}
	
	
	@Override
	public Charact median(Comparator<? super Charact> Comp, boolean Revr) {
		
		return quantile(Comp, 0.5, Revr);
	}
	
	
	/** Default natural order (thus returning middle values alphabetically) */
	@Override
	public SortedSet<Charact> medians() {
		
		return quantiles(0.5);
	}
	
	
	@Override
	public SortedSet<Charact> medians(Comparator<? super Charact> Comp) {
		
		return quantiles(Comp, 0.5);
	}
	
	
	@SuppressWarnings("unchecked")
	@Override
	public <R extends Number> R median() {
		
		return (R) quantile(0.5);
	}
	
	
	@Override
	public <R extends Number> R median(BiFunction<? super Charact, ? super Charact, ? extends R> Avrg) {
		
		return quantile(0.5, Avrg);
	}
	
	
	@Override
	public <R extends Number> R median(Comparator<? super Charact> Comp, BiFunction<? super Charact, ? super Charact, ? extends R> Avrg) {
		
		return quantile(Comp, 0.5, Avrg);
	}
	
	
	/** Returns the character whose code is the rounded mean of the codes */
	@SuppressWarnings("unchecked")
	@Override
	public <R extends Number> R mean() {
		
		// The mean code is rounded half up by Math.round. 'a' (97) and 'd' (100) average 98.5,
		// which gives 'c' (99).
		return (R) new Charact(Long.valueOf(Math.round(super.mean().doubleValue())));
	}
	
	
	@Override
	public <R extends Number> R mean(R Accu, BiFunction<? super R, ? super Charact, ? extends R> Aggr, BiFunction<? super R, ? super Integer, ? extends R> Avrg) {
		
		return super.mean(Accu, Aggr, Avrg);
	}
	
	
	/** Default natural order (thus returning quantile alphabetically) */
	@Override
	public Charact quantile(double P, boolean Revr) {
		
		return quantile(Charact::compareTo, P, Revr);
	}
	
	
	@Override
	public Charact quantile(Comparator<? super Charact> Comp, double P) {
		
		return quantile(Comp, P, false);
	}
	
	
	@Override
	public Charact quantile(Comparator<? super Charact> Comp, double P, boolean Revr) {
		
		return super.quantile(Comp, P, Revr);
	}
	
	
	/** Default natural order (thus returning quantile values alphabetically) */
	@Override
	public SortedSet<Charact> quantiles(double P) {
		
		return quantiles(Charact::compareTo, P);
	}
	
	
	@Override
	public SortedSet<Charact> quantiles(Comparator<? super Charact> Comp, double P) {
		
		return super.quantiles(Comp, P);
	}
	
	
	/** Default natural order (thus returning quantile alphabetically) */
	@SuppressWarnings("unchecked")
	@Override
	public <R extends Number> R quantile(double P) {
		// Two neighbouring characters are averaged through mean(), so 'a' and 'd' give 'c'.
		final BinaryOperator<Charact> Avrg = (C1, C2) -> new Script(C1, C2).mean();
		
		return quantile(P, (BiFunction<? super Charact, ? super Charact, ? extends R>) (BiFunction) Avrg);
	}
	
	
	@Override
	public <R extends Number> R quantile(double P, BiFunction<? super Charact, ? super Charact, ? extends R> Avrg) {
		
		return quantile(Charact::compareTo, P, Avrg);
	}
	
	
	@Override
	public <R extends Number> R quantile(Comparator<? super Charact> Comp, double P, BiFunction<? super Charact, ? super Charact, ? extends R> Avrg) {
		
		return super.quantile(Comp, P, Avrg);
	}
	
	
	@Override
	public boolean contains(Charact Char) {
		
		return super.contains(Char);
	}
	
	
	/**
	 * @see #find(Script)
	 */
	public boolean contains(Script Scri) {
		
		return super.contains(Scri);
	}
	
	
	public boolean contains(CharSequence Regex) {
		
		// The regex is compiled on every call. Passing a Pattern avoids recompiling it.
		final var Patt = compile(Regex, UNICODE_UNDER);
		
		return contains(Patt);
	}
	
	
	public boolean contains(Pattern Patt) {
		final Entry<Integer, Script> XF = find(Patt);
		
		// NonFind carries the key -1, so a failed search is the only negative key.
		return XF.getKey() >= 0;
	}
	
	
	@Override
	public int find(Charact Char) {
		
		return super.find(Char);
	}
	
	
	@Override
	public int find(Charact Char, boolean Revr) {

		return super.find(Char, Revr);
	}
	
	
	/**
	 * @see #contains(Script)
	 */
	public int find(Script Scri) {
		
		return super.find(Scri);
	}
	
	
	/**
	 * @see #contains(Script)
	 */
	public int find(Script Scri, boolean Revr) {
		
		return super.find(Scri, Revr);
	}
	
	
	/**
	 * Searches for the first occurrence of a {@linkplain Script} matching the given regular expression.
	 * 
	 * @param Regex not null
	 */
	public Entry<Integer, Script> find(CharSequence Regex) {
		
		final var Patt = compile(Regex, UNICODE_UNDER);
		
		return find(Patt);
	}
	
	
	/**
	 * Searches for the first occurrence of a {@linkplain Script} matching the given regular expression.
	 * 
	 * @param Patt not null
	 */
	public Entry<Integer, Script> find(Pattern Patt) {
		
		if(Patt != null) {
			final String S = toString();
			final Matcher Match = Patt.matcher(S);
			
			if(Match.find()) {
				// Matcher.start() is a UTF-16 offset into the string. Counting code points up to
				// it gives the index that inventory adds to part() indices. A supplementary
				// character before the match therefore shifts the index by one, not two.
				final int X = S.codePointCount(0, Match.start());
				final Script R = new Script(Match.group());
				
				return Map.entry(X, R);
			} else
				return NonFind;
		} else
			throw new NullPointerException(NulledPatt);
	}
	
	
	@Override
	public List<Integer> search(Charact Char) {
		
		return super.search(Char);
	}
	
	
	@Override
	public List<Integer> search(Charact Char, boolean Revr) {

		return super.search(Char, Revr);
	}
	
	
	@Override
	public List<Integer> search(Charact Char, int Count) {

		return super.search(Char, Count);
	}
	
	
	@Override
	public List<Integer> search(Charact Char, int Count, boolean Revr) {

		return super.search(Char, Count, Revr);
	}
	
	
	/**
	 * @see #contains(Script)
	 */
	public List<Integer> search(Script Scri) {
		
		return super.search(Scri);
	}
	
	
	/**
	 * @see #contains(Script)
	 */
	public List<Integer> search(Script Scri, boolean Revr) {
		
		return super.search(Scri, Revr);
	}
	
	
	/**
	 * @see #contains(Script)
	 */
	public List<Integer> search(Script Scri, int Count) {
		
		return super.search(Scri, Count);
	}
	
	
	/**
	 * @see #contains(Script)
	 */
	public List<Integer> search(Script Scri, int Count, boolean Revr) {
		
		return super.search(Scri, Count, Revr);
	}
	
	
	/**
	 * Searches for all the occurrences of a {@linkplain Script} matching the given regular expression.
	 * 
	 * @param Regex not null
	 */
	public List<Entry<Integer, Script>> search(CharSequence Regex) {
		
		// -1 asks for all matches.
		return search(Regex, -1);
	}
	
	
	/**
	 * Searches for the occurrences of a {@linkplain Script} matching the given regular expression.
	 * 
	 * @param Regex not null
	 * @param Count limit
	 */
	public List<Entry<Integer, Script>> search(CharSequence Regex, int Count) {
		
		final var Patt = compile(Regex, UNICODE_UNDER);
		
		return search(Patt, Count);
	}
	
	
	/**
	 * Searches for all the occurrences of a {@linkplain Script} matching the given regular expression.
	 * 
	 * @param Patt not null
	 */
	public List<Entry<Integer, Script>> search(Pattern Patt) {
		
		return search(Patt, -1);
	}
	
	
	/**
	 * Searches for the occurrences of a {@linkplain Script} matching the given regular expression.
	 * 
	 * @param Patt not null
	 * @param Count limit
	 */
	public List<Entry<Integer, Script>> search(Pattern Patt, int Count) {
		
		if(Patt != null) {
			final Collection<Entry<Integer, Script>> Invy = inventory(Legacy::instList, Patt, Count);
			
			return (List<Entry<Integer, Script>>) Invy;
		} else
			throw new NullPointerException(NulledPatt);
	}
	
	
	/** Utility for {@link #search(Pattern, int)}: collects successive matches, each search resuming after the previous match. */
	private Collection<Entry<Integer, Script>> inventory(Supplier<? extends Collection<Entry<Integer, Script>>> Supp, Pattern Patt, int Count) {
		final Collection<Entry<Integer, Script>> Invy = Supp.get();
		int M;
		
		// search(Pattern) passes -1 to mean every match, so the limit goes through Libretto.limitN
		// before the Count > 0 test. A raw -1 would end the loop before the first pass.
		Count = Libretto.limitN(Count);
		
		// Indices X count script elements. Each pass searches the suffix that starts at X, turns
		// the match offset Y into an absolute index, then moves X past the match. The test X <= L
		// lets an empty match be found at the very end. Example: the empty regex on "ab" records
		// matches at 0, 1 and 2, so count gives 3. The regex "aa" on "aaa" records only index 0,
		// because matches never overlap.
		for(int X = 0, L = extent(); X <= L && Count > 0; X += M, Count--) {
			// Each pass matches against a fresh suffix, so anchors such as ^ and any lookbehind
			// see the start of the suffix, not the text before X.
			final var S = part(X);
			final var XF = S.find(Patt);
			int Y;
			
			if((Y = XF.getKey()) >= 0) {
				final Script R;
				
				// X is advanced inside the add call. The recorded key and the next advance then
				// both use the absolute index X + Y.
				Invy.add(Map.entry(X += Y, R = XF.getValue()));
				
				// The match length is read before the next pass. Taking at least 1 keeps an empty
				// match from being found again at the same index, which would loop forever.
				M = Math.max(R.extent(), 1);
			} else
				break;
		}
		
		return Invy;
	}
	
	
	public boolean match(CharSequence Regex) {
		
		return match(Regex, false);
	}
	
	
	public boolean match(CharSequence Regex, boolean Insens) {
		
		if(Regex != null) {
			// CASE_INSENSITIVE together with UNICODE_CASE folds case across all of Unicode, not
			// just ASCII.
			final int Flags = UNICODE_UNDER | (Insens ? Pattern.CASE_INSENSITIVE : 0);
			final Pattern Patt = compile(Regex.toString(), Flags);
			
			return match(Patt);
		} else
			throw new NullPointerException("Nulled string/char-sequence");
	}
	
	
	/**
	 * Similar to {@link Script#toString()}{@code .matches(Regex)} but with an already compiled {@linkplain Pattern Pattern}.
	 */
	public boolean match(Pattern Patt) {
		
		// matches() requires the whole string to match, unlike find and contains.
		if(Patt != null)
			return Patt.matcher(toString()).matches();
		else
			throw new NullPointerException(NulledPatt);
	}
	
	
	/** Default not revr */
	public List<Script> split(Charact Char) {
		
		return split(Char, false);
	}
	
	
	/** Default at most &lt;{@linkplain Integer#MAX_VALUE}&gt; times split */
	public List<Script> split(Charact Char, boolean Revr) {

		return split(Char, Integer.MAX_VALUE, Revr);
	}
	
	
	/** Default not revr */
	public List<Script> split(Charact Char, int Count) {

		return split(Char, Count, false);
	}
	
	
	/** @param Count limit */
	public List<Script> split(Charact Char, int Count, boolean Revr) {
		final Function<List<? extends Charact>, Script> Trns = Li -> new Script(Legacy.instList(Li));
		
		return Texture.split(Cord, Char, Trns, Count, Revr);
	}
	
	
	/** Default not revr */
	public List<Script> split(Script Scri) {
		
		return split(Scri, false);
	}
	
	
	/** Default at most &lt;{@linkplain Integer#MAX_VALUE}&gt; times split */
	public List<Script> split(Script Scri, boolean Revr) {
		
		return split(Scri, Integer.MAX_VALUE, Revr);
	}
	
	
	/** Default not revr */
	public List<Script> split(Script Scri, int Count) {
		
		return split(Scri, Count, false);
	}
	
	
	/** @param Count limit */
	public List<Script> split(Script Scri, int Count, boolean Revr) {
		final Function<List<? extends Charact>, Script> Trns = Li -> new Script(Legacy.instList(Li));
		
		return Texture.split(Cord, Scri != null ? Scri.Cord : null, Trns, Count, Revr);
	}
	
	
	/**
	 * Splits this {@linkplain Script} at each contiguous sequence of separators by applying {@link #split(Pattern, int)} with {@link #SeparsPatt}.
	 * <p>
	 * 
	 * @see #split(Pattern)
	 */
	public List<Script> split() {
		
		return split(false);
	}
	
	
	/**
	 * Splits this {@linkplain Script} at each contiguous sequence of separators, or also of white-spaces if so required, by applying {@link #split(Pattern, int)}.
	 * <p>
	 * 
	 * @see #split(Pattern)
	 */
	public List<Script> split(boolean Whisp) {
		
		return split(Whisp, Integer.MAX_VALUE);
	}
	
	
	public List<Script> split(int Count) {
		
		return split(false, Count);
	}
	
	
	/** @param Count limit */
	public List<Script> split(boolean Whisp, int Count) {
		
		return split(Whisp ? WhispsPatt : SeparsPatt, Count);
	}
	
	
	/** Default at most &lt;{@linkplain Integer#MAX_VALUE}&gt; times split */
	public List<Script> split(CharSequence Regex) {
		
		return split(Regex, Integer.MAX_VALUE);
	}
	
	
	public List<Script> split(CharSequence Regex, int Count) {
		
		final var Patt = compile(Regex, UNICODE_UNDER);
		
		return split(Patt, Count);
	}
	
	
	/** Default at most &lt;{@linkplain Integer#MAX_VALUE}&gt; times split */
	public List<Script> split(Pattern Patt) {
		
		return split(Patt, Integer.MAX_VALUE);
	}
	
	
	/** @param Count limit */
	public List<Script> split(Pattern Patt, int Count) {
		
		if(Patt != null) {
			final List<Script> Lyzt = Legacy.instList();
			// Count limits the number of matches, so at most Count + 1 pieces come back.
			final List<Entry<Integer, Script>> Invy = search(Patt, Count);
			// Matches are ordered the same way as in replace. Pieces run from the end of one match
			// to the start of the next, and empty pieces at either end are kept. Splitting " a  b
			// " on SeparsPatt gives "", "a", "b", "".
			final SortedSet<Entry<Integer, Script>> Indx = Legacy.instSortedSet(EntryComp, Invy);
			int X = 0;
			
			for(final Entry<Integer, Script> XF: Indx) {
				final int I = XF.getKey();
				final Script S = XF.getValue();
				
				Lyzt.add(part(X, I));
				
				// X advances by the match's element count, so the next piece starts right after
				// the match.
				X = I + S.Cord.size();
			}
			Lyzt.add(part(X, Cord.size()));
			
			return Lyzt;
		} else
			throw new NullPointerException("Nulled Regex Pattern");
	}
	
	
	/** Default not revr */
	public List<Script> slice(int M) {
		
		return slice(M, false);
	}
	
	
	public List<Script> slice(int M, boolean Revr) {
		final Function<List<? extends Charact>, Script> Trns = Li -> new Script(Legacy.instList(Li));
		
		return Texture.slice(Cord, M, Trns, Revr);
	}
	
	
	/**
	 * Default not proper.
	 * 
	 * @see #recurrences(boolean)
	 */
	public List<Script> recurrences() {
		
		return recurrences(false);
	}
	
	
	public List<Script> recurrences(boolean Proper) {
		final Function<List<? extends Charact>, Script> Trns = Li -> new Script(Legacy.instList(Li));
		
		return Texture.recurrences(Cord, Trns, Proper);
	}
	
	
	@Override
	public Charact at(int X) {
		
		return super.at(X);
	}

	
	@Override
	public Script at(int X, Charact Char) {
		
		return new Script(Texture.at(Cord, X, poolChar(Char)));
	}

	
	@Override
	public Script part(int X) {
		
		return part(X, Cord.size());
	}
	
	
	@Override
	public Script part(int X, int Y) {

		return new Script(Texture.part(Cord, X, Y));
	}
	
	
	public Script part(int X, Script Scri) {
		
		return part(X, Cord.size(), Scri);
	}
	
	
	public Script part(int X, int Y, Script Scri) {
		
		if(Scri != null)
			return new Script(Texture.part(Cord, X, Y, Scri.Cord));
		else
			throw new NullPointerException(NulledScri);
	}
	
	
	@Override
	public Script intro(int N) {
		
		return part(0, N);
	}
	
	
	public Script intro(int N, Script Scri) {
		
		return part(0, N, Scri);
	}
	
	
	@Override
	public Script extro(int N) {
		
		return part(Cord.size() - N);
	}
	
	
	public Script extro(int N, Script Scri) {
		
		return part(Cord.size() - N, Scri);
	}

	
	@Override
	public Script reverse() {
		
		return new Script(Texture.reverse(Cord));
	}
	
	
	@Override
	public Script rotate(int N) {
		
		return new Script(Texture.rotate(Cord, N));
	}
	
	
	@Override
	public Script swap(int X1, int X2) {
		
		// Two single elements are swapped as the one-element ranges [X1, X1 + 1) and [X2, X2 + 1).
		return swap(X1, X1 + 1, X2, X2 + 1);
	}
	
	
	@Override
	public Script swap(int X1, int Y1, int X2, int Y2) {
		
		return new Script(swap(Cord, X1, Y1, X2, Y2));
	}
	
	
	@Override
	public Script shuffle() {
		
		return new Script(Texture.shuffle(Cord));
	}
	
	
	@Override
	public Script sort() {
		
		return sort(false);
	}
	
	
	/** Natural order Default */
	@Override
	public Script sort(boolean Desc) {
		final Comparator<? super Charact> Comp = Charact::compareTo;
		
		// Desc reverses the natural character order.
		return sort(Desc ? Comp.reversed() : Comp);
	}
	
	
	@Override
	public Script sort(Comparator<? super Charact> Comp) {
		
		return new Script(Texture.sort(Cord, Comp));
	}
	
	
	public Script toUpper() {
		
		// This works element by element, so the length never changes. toUpper(Locale) goes through
		// String and may change the length.
		return transform(C -> !C.isUpper(), Charact::toUpper);
	}
	
	
	/** Under the given locale */
	public Script toUpper(Locale Locl) {
		
		if(Locl != null)
			return new Script(toString().toUpperCase(Locl));
		else
			throw new NullPointerException("Nulled mode");
	}
	
	
	public Script toLower() {
		
		return transform(C -> !C.isLower(), Charact::toLower);
	}
	
	
	/** Under the given locale */
	public Script toLower(Locale Locl) {
		
		if(Locl != null)
			return new Script(toString().toLowerCase(Locl));
		else
			throw new NullPointerException("Nulled mode");
	}
	
	
	public Script toNeuter() {
		
		return transform(C -> !C.isNeuter(), Charact::toNeuter);
	}
	
	
	/** Under the given locale */
	public Script toNeuter(Locale Locl) {
		
		if(Locl != null)
			return new Script(toString().toUpperCase(Locl).toLowerCase(Locl));
		else
			throw new NullPointerException("Nulled mode");
	}
	
	
	public Script toRegular() {
		
		return transform(C -> true, Charact::toRegular);
	}


	public Script toStandard() {
		
		// NFKC also folds compatibility forms, so the ligature "ﬁ" becomes "fi".
		return toNormal(Normalizer.Form.NFKC);
	}
	
	
	/**
	 * Returns a {@linkplain Normalizer normalized} {@linkplain Script} by applying the given type.
	 * 
	 * @param Mode not null
	 */
	public Script toNormal(Normalizer.Form Mode) {
		
		return normalize(Mode);
	}
	
	
	/**
	 * Returns a {@linkplain Normalizer normalized} {@linkplain Script} by applying the given type.
	 * 
	 * @param Mode not null
	 */
	private Script normalize(Normalizer.Form Mode) {
		final List<Charact> Lyzt = Legacy.convert(toString(), Script::poolChar, Mode);
		
		return new Script(Lyzt);
	}
	
	
	private Script transform(Predicate<? super Charact> Cond, Function<? super Charact, ? extends Charact> Trans) {
		
		return transformize(Cond, C -> poolChar(Trans.apply(C)), List::add);
	}
	
	
	private <U> Script transformize(Predicate<? super Charact> Cond, Function<? super Charact, ? extends U> Trans, BiConsumer<? super List<Charact>, ? super U> Cons) {
		final List<Charact> Lyzt = Legacy.instList(Cord.size());
		
		for(final Charact Char: Cord)
			if(Cond.test(Char))
				Cons.accept(Lyzt, Trans.apply(Char));
			else
				Lyzt.add(Char);
		
		return new Script(Lyzt);
	}

	
	/** Defaults against {@link #SoundexEngl} with 4-length */
	public Script toSoundex() {
		
		return toSoundex(SoundexEngl, 4);
	}
	
	
	/**
	 * Returns a {@linkplain Script} holding the Soundex phonetic representation of this instance. <p>
	 * 
	 * The first character is kept, uppercased, followed by the digits of the mapped classes. <p>
	 * 
	 * @param Mapping <i>non</i>-null
	 * @param Ext <i>positive</i>, the length of the built {@linkplain Script}
	 * 
	 * @see #toSoundex()
	 * @see #SoundexEngl
	 */
	public Script toSoundex(Map<? extends Charact, ? extends Integer> Mapping, int Ext) {
		final int L = Cord.size();
		
		// An empty script or a non-positive Ext gives the empty script rather than a code.
		if(L > 0 && Ext > 0) {
			// The initial is taken from the original first element before any mapping. At the end
			// it replaces the first digit, so the first letter's class only serves to merge it
			// with a following letter of the same class.
			final Charact InitChar = Cord.get(0).toUpper();
			// The mapping keys and this script both pass through toNeuter, so lookups compare like
			// forms. A null key throws, and each class must be non-null and pass IsSoundexClass.
			final Map<Charact, Integer> Mappy = Libretto.map(Mapping, C -> Objects.requireNonNull(C, "Nulled item").toNeuter(), IsSoundexClass);
			// Characters missing from the mapping count as class 0, the same as h and w in
			// SoundexEngl, so the next step drops them.
			List<Integer> Lyst = Libretto.map(toNeuter().Cord, C -> Mappy.getOrDefault(C, 0));
			List<Charact> Lyzt;
			
			// Class 0 is removed from index 1 on, before runs are compacted, so the codes on both
			// sides of a dropped letter can merge. In "Ashcraft" the s and c (both 2) around h end
			// up as a single 2, giving A261. Index 0 is kept so the initial's slot survives.
			Lyst.subList(1,L).removeIf(X -> X == 0);
			// Equal neighbouring classes are merged here while the vowel class -1 is still present
			// to keep repeats apart. In "Tymczak", cz merges into one 2, but the a keeps the k's 2
			// separate, giving T522.
			Lyst = Libretto.compact(Lyst);
			// The vowel class -1 is dropped only after merging, and only from index 1. A -1 left
			// at index 0 is overwritten by the initial, so X + '0' never yields '/'.
			Lyst.subList(1,Lyst.size()).removeIf(X -> X == -1);
			// The codes are cut or zero-padded to exactly Ext. "Robert" gives 6,1,6,3, ending as
			// R163. "Lee" gives 4, padded to 4,0,0,0, ending as L000.
			Lyst = Lyst.size() >= Ext ? Lyst.subList(0, Ext) : Libretto.add(Lyst, Collections.nCopies(Ext - Lyst.size(), 0));
			// Class X becomes the digit character X + '0', so class 6 becomes '6'.
			Lyzt = Libretto.map(Lyst, X -> poolChar(X + '0'));
			Lyzt.set(0, poolChar(InitChar));
			
			return new Script(Lyzt);
		} else
			return empty();
	}
	
	
	/**
	 * Builds a {@linkplain Script} by applying the given function elementwise.
	 * 
	 * @param Trans transforming each {@linkplain Charact} into a new one
	 */
	public Script map(UnaryOperator<Charact> Trans) {
		
		if(Trans != null) {
			// Results are pooled, so the new script holds Charact.of instances.
			final UnaryOperator<Charact> Trns = C -> poolChar(Trans.apply(C));
			
			return new Script(Texture.map(Cord, Trns));
		} else
			throw new NullPointerException("Nulled function");
	}
	
	
	/**
	 * Builds a {@linkplain Script} by elementwise applying the given function, and flattening the output {@linkplain Script}s.
	 * 
	 * @param Trans transforming {@linkplain Charact}s into {@linkplain Script}s. Elements not null
	 */
	public Script maps(Function<? super Charact, ? extends Script> Trans) {
		
		if(Trans != null) {
			// A function that returns null throws with NulledScri.
			final Function<Charact, List<Charact>> Trns = C -> Objects.requireNonNull(Trans.apply(C), NulledScri).Cord;
			
			return new Script(Texture.mapz(Cord, Trns));
		} else
			throw new NullPointerException("Nulled function");
	}
	
	
	/** Default from <i>initial</i> left */
	@Override
	public Charact merge(BinaryOperator<Charact> Aggr) {
		
		return super.merge(Aggr);
	}
	
	
	@Override
	public Charact merge(BinaryOperator<Charact> Aggr, boolean Revr) {

		return super.merge(Aggr, Revr);
	}
	
	
	/** Default from <i>initial</i> left */
	@Override
	public Charact merge(Charact Accu, BinaryOperator<Charact> Aggr) {
		
		return super.merge(Accu, Aggr);
	}
	
	
	@Override
	public Charact merge(Charact Accu, BinaryOperator<Charact> Aggr, boolean Revr) {

		return super.merge(Accu, Aggr, Revr);
	}
	
	
	/** Default from <i>initial</i> left */
	@Override
	public <R> R merge(R Accu, BiConsumer<? super R, ? super Charact> Aggr) {
		
		return super.merge(Accu, Aggr);
	}
	
	
	@Override
	public <R> R merge(R Accu, BiConsumer<? super R, ? super Charact> Aggr, boolean Revr) {

		return super.merge(Accu, Aggr, Revr);
	}
	
	
	/** Default from <i>initial</i> left */
	@Override
	public <R> R merge(R Accu, BiFunction<? super R, ? super Charact, ? extends R> Aggr) {
		
		return super.merge(Accu, Aggr);
	}
	
	
	@Override
	public <R> R merge(R Accu, BiFunction<? super R, ? super Charact, ? extends R> Aggr, boolean Revr) {

		return super.merge(Accu, Aggr, Revr);
	}
 	
	
	/** Default From head */
	@Override
	public Script replace(Charact Find, Charact Repl) {
		
		return replace(Find, Repl, false);
	}
	
	
	@Override
	public Script replace(Charact Find, Charact Repl, boolean Revr) {
		
		return replace(Find, Repl, Integer.MAX_VALUE, Revr);
	}
	
	
	@Override
	public Script replace(Charact Find, Charact Repl, int Limit) {
		
		return replace(Find, Repl, Limit, false);
	}
	
	
	@Override
	public Script replace(Charact Find, Charact Repl, int Limit, boolean Revr) {
		
		return new Script(Texture.replace(Cord, Find, poolChar(Repl), Limit, Revr));
	}
	
	
	/** Default From head */
	public Script replace(Script Find, Script Repl) {
		
		return replace(Find, Repl, false);
	}
	
	
	/**
	 * @param Revr <i>true</i> to start from the rear counterpart
	 */
	public Script replace(Script Find, Script Repl, boolean Revr) {
		
		return replace(Find, Repl, Integer.MAX_VALUE, Revr);
	}
	
	
	public Script replace(Script Find, Script Repl, int Limit) {
		
		return replace(Find, Repl, Limit, false);
	}
	
	
	/**
	 * @param Revr <i>true</i> to start from the rear counterpart
	 */
	public Script replace(Script Find, Script Repl, int Limit, boolean Revr) {
		
		final List<Charact> Lizt = Texture.replace(Cord, Find != null ? Find.Cord : null, Repl != null ? Repl.Cord : null, Limit, Revr);
		
		return new Script(Lizt);
	}
	
	
	/** Maximum limit */
	public Script replace(CharSequence Regex, CharSequence Repl) {
		
		return replace(Regex, Repl, -1);
	}
	
	
	/** @param Limit limit */
	public Script replace(CharSequence Regex, CharSequence Repl, int Limit) {
		
		// The replacement becomes a Script and is inserted literally, so "$1" is not expanded into
		// a group as String.replaceAll would do. The replacement is converted before the regex is
		// compiled, so a null replacement throws first.
		final var R = Repl != null ? cast(Repl) : null;
		final var Patt = compile(Regex, UNICODE_UNDER);
		
		return replace(Patt, R, Limit);
	}
	
	
	/** Maximum limit */
	public Script replace(Pattern Patt, Script Repl) {
		
		return replace(Patt, Repl, -1);
	}
	
	
	/** The given replacement instance is shared by all the replaced matches. */
	public Script replace(Pattern Patt, Script Repl, int Count) {
		
		// Matches come from search, so they do not overlap and each search resumes after the
		// previous match. Count -1 replaces them all. Example: replacing "a+" by "-" in "baac"
		// gives "b-c".
		if(Patt != null)
			if(Repl != null) {
				final List<Charact> Lyzt = Legacy.instList();
				final List<Entry<Integer, Script>> Invy = search(Patt, Count);
				// Entries are ordered by index, then by matched script. Indices from search
				// strictly increase, so the set keeps every match, in text order.
				final SortedSet<Entry<Integer, Script>> Indx = Legacy.instSortedSet(EntryComp, Invy);
				int X = 0;
				
				for(final Entry<Integer, Script> XF: Indx) {
					final int I = XF.getKey();
					final Script S = XF.getValue();
					
					Lyzt.addAll(Cord.subList(X, I));
					Lyzt.addAll(Repl.Cord);
					
					// Copying resumes right after the match, using the match's element count.
					X = I + S.Cord.size();
				}
				
				Lyzt.addAll(Cord.subList(X, Cord.size()));
				
				return new Script(Lyzt);
			} else
				throw new NullPointerException(NulledScri);
		else
			throw new NullPointerException(NulledPatt);
	}
	
	
	/** Default not removing */
	@Override
	public Script filter(Predicate<? super Charact> Pred) {
		
		return filter(Pred, false);
	}
	
	
	@Override
	public Script filter(Predicate<? super Charact> Pred, boolean Remv) {
		
		return filter(Pred, false, false, Remv);
	}
	
	
	/** Default not removing */
	@Override
	public Script filter(Predicate<? super Charact> Pred, boolean Head, boolean Rear) {
		
		return filter(Pred, Head, Rear, false);
	}
	
	
	@Override
	public Script filter(Predicate<? super Charact> Pred, boolean Head, boolean Rear, boolean Remv) {
		
		return new Script(Texture.filter(Cord, Pred, Head, Rear, Remv));
	}
	
	
	@Override
	public Script compact() {
		
		return compact(2, Integer.MAX_VALUE, 1);
	}
	
	
	@Override
	public Script compact(int Min, int Max, int N) {
		
		return compact(C -> true, Min, Max, N);
	}
	
	
	/** Default Min=2 */
	@Override
	public Script compact(Predicate<? super Charact> Cond) {
		
		return compact(Cond, 2, Integer.MAX_VALUE, 1);
	}
	
	
	@Override
	public Script compact(Predicate<? super Charact> Cond, int Min, int Max, int N) {
		
		return new Script(Texture.compact(Cord, Cond, Min, Max, N));
	}
	
	
	@Override
	public Script support() {
		
		return new Script(Texture.support(Cord));
	}
	
	
	@Override
	public Map<Charact, Integer> tally() {
		
		return super.tally();
	}
	
	
	@Override
	public <R> Map<R, Integer> tally(Function<? super Charact, ? extends R> Trans) {
		
		return super.tally(Trans);
	}
	
	
	public Map<Script, Integer> tally(int Ngram) {
		
		return tally(Ngram, UnaryOperator.identity());
	}

	
	public <R> Map<R, Integer> tally(int Ngram, Function<? super Script, ? extends R> Trans) {
		
		if(Trans != null) {
			final Function<List<? extends Charact>, Script> Trns = Li -> new Script(Legacy.instList(Li));
			
			// Each n-gram window is wrapped in a Script before Trans sees it.
			return Texture.tally(Cord, Ngram, Trns.andThen(Trans));
		} else
			throw new NullPointerException("Nulled function");
	}
	
	
	/** Default ascending */
	@Override
	public SortedMap<Integer, List<Charact>> chart() {
		
		return chart(false);
	}
	
	
	@Override
	public SortedMap<Integer, List<Charact>> chart(boolean Desc) {
		
		return super.chart(Desc);
	}
	
	
	/** Default ascending */
	public SortedMap<Integer, List<Script>> chart(int Ngram) {
		
		return chart(Ngram, false);
	}

	
	public SortedMap<Integer, List<Script>> chart(int Ngram, boolean Desc) {
		final Function<List<? extends Charact>, Script> Trns = Li -> new Script(Legacy.instList(Li));
		
		return Texture.chart(Cord, Ngram, Trns, Desc);
	}
	
	
	@Override
	public Map<Charact, List<Integer>> index() {
		
		return super.index();
	}
	
	
	public Map<Script, List<Integer>> index(int Ngram) {
		final Function<List<? extends Charact>, Script> Trns = Li -> new Script(Legacy.instList(Li));
		
		return Texture.index(Cord, Ngram, Trns);
	}
	
	
	/** Default not revr */
	public Script combine(Script Scri, BinaryOperator<Charact> Comb, Charact Default) {
		
		return combine(Scri, (BiFunction<Charact, Charact, Charact>) Comb, Default);
	}
	
	
	public Script combine(Script Scri, BinaryOperator<Charact> Comb, Charact Default, boolean Revr) {
		
		return combine(Scri, (BiFunction<Charact, Charact, Charact>) Comb, Default, Revr);
	}
	
	
	/** Default not revr */
	public Script combine(Script Scri, BiFunction<? super Charact, ? super Charact, ? extends Charact> Comb, Charact Default) {
		
		return combine(Scri, Comb, Default, false);
	}
	
	
	/**
	 * @param Comb <i>non</i>-null
	 * @param Revr <i>true</i> to start backward
	 */
	public Script combine(Script Scri, BiFunction<? super Charact, ? super Charact, ? extends Charact> Comb, Charact Default, boolean Revr) {
		
		if(Scri != null)
			if(Comb != null) {
				// Each combined character is pooled.
				final BinaryOperator<Charact> Combi = (C1, C2) -> poolChar(Comb.apply(C1, C2));
				
				return new Script(Texture.combine(Cord, Scri.Cord, Combi, Default, Revr));
			} else
				throw new NullPointerException("Nulled function");
		else
			throw new NullPointerException(NulledScri);
	}
	
	
	public Script intersect(Script Scri) {
		
		return new Script(Texture.intersect(Cord, Scri != null ? Scri.Cord : null));
	}
	
	
	public Script unite(Script Scri) {
		
		return new Script(Texture.unite(Cord, Scri != null ? Scri.Cord : null));
	}
	
	
	public Script differ(Script Scri) {
		
		return new Script(Texture.differ(Cord, Scri != null ? Scri.Cord : null));
	}
	
	
	public Script sum(Script Scri) {
		
		return new Script(Texture.sum(Cord, Scri != null ? Scri.Cord : null));
	}
	
	
	/** Converts to a double, throwing if this is not a valid number */
	public Number toNumber() {
		
		return toNumber(BigDecimal::doubleValue); 
	}
	
	
	/** Throws if this is not a valid number */
	public Number toNumber(Function<? super BigDecimal, ? extends Number> Conv) {
		
		return toNumber(Conv, null, true);
	}
	
	
	/**
	 * Converts to a double. Relies on {@link BigDecimal#BigDecimal(String)}.
	 * 
	 * @param Default returned if this is not a valid number
	 */
	public Number toNumber(Number Default) {
		
		return toNumber(BigDecimal::doubleValue, Default);
	}
	
	
	/**
	 * Relies on {@link BigDecimal#BigDecimal(String)}.
	 * 
	 * @param Default returned if this is not a valid number
	 */
	public Number toNumber(Function<? super BigDecimal, ? extends Number> Conv, Number Default) {
		
		return toNumber(Conv, Default, false);
	}
	
	
	/**
	 * Parses this instance by {@link BigDecimal#BigDecimal(String)} and applies the given conversion; if parsing fails, either throws or returns the given default.
	 */
	private Number toNumber(Function<? super BigDecimal, ? extends Number> Conv, Number Default, boolean Exce) {
		
		if(Conv != null) {
			try {
				// BigDecimal rejects leading or trailing spaces, so " 1" is not a number. A value
				// like "1e400" parses, and doubleValue turns it into Infinity without throwing, so
				// isNumber is true for it.
				final BigDecimal BD = new BigDecimal(toString());
				
				return Conv.apply(BD);
			} catch(Exception ignored) {
				if(Exce)
					throw new NumberFormatException("Invalid factor/number/mode");
				else
					return Default;
			}
		} else
			throw new NullPointerException("Nulled function");
	}
	
	
	/** Same as {@link String#getBytes(Charset)} under {@link StandardCharsets#UTF_8} */
	public byte[] toUTF8() {
		
		final byte[] Bytes = toString().getBytes(StandardCharsets.UTF_8);
		
		return Bytes;
	}
	
	
	/** Big-endian UTF-16 bytes without byte order mark */
	public byte[] toUTF16() {
		
		return toUTF16(false, false);
	}
	
	
	/** UTF-16 bytes in the given byte order, with or without byte order mark */
	public byte[] toUTF16(boolean LE, boolean BOM) {
		// The JDK "UTF-16" encoder writes a big-endian byte order mark, so it covers the
		// big-endian case with BOM. For "A" the bytes are 00 41 in UTF-16BE, FE FF 00 41 in
		// UTF-16, and 41 00 in UTF-16LE.
		final String Trani = LE ? BOM ? "x-UTF-16LE-BOM" : "UTF-16LE" : BOM ? "UTF-16" : "UTF-16BE";
		final Charset CS = Charset.forName(Trani);
		final byte[] Bytes = toString().getBytes(CS);
		
		return Bytes;
	}
	
	
	/** Big-endian UTF-32 bytes without byte order mark */
	public byte[] toUTF32() {
		
		return toUTF32(false, false);
	}
	
	
	/** UTF-32 bytes in the given byte order, with or without byte order mark */
	public byte[] toUTF32(boolean LE, boolean BOM) {
		// Charset names are looked up case-insensitively, so the "X-" spelling still finds the JDK
		// variants that carry a BOM.
		final String Trani = LE ? BOM ? "X-UTF-32LE-BOM" : "UTF-32LE" : BOM ? "X-UTF-32BE-BOM" : "UTF-32BE";
		final Charset CS = Charset.forName(Trani);
		final byte[] Bytes = toString().getBytes(CS);
		
		return Bytes;
	}
	
	
	@Override
	public Set<Charact> toSet() {
		
		return super.toSet();
	}
	
	
	@Override
	public Set<Charact> toSet(Supplier<? extends Set<Charact>> Supp) {
		
		return super.toSet(Supp);
	}
	
	
	@Override
	public List<Charact> toList() {
		
		return super.toList();
	}
	
	
	@Override
	public List<Charact> toList(Supplier<? extends List<Charact>> Supp) {
		
		return super.toList(Supp);
	}
	
	
	public Set<Integer> toCodeSet() {
		
		return toCodeSet(Legacy::instSet);
	}
	
	
	public Set<Integer> toCodeSet(Supplier<? extends Set<Integer>> Supp) {
		
		return Cord.stream().map(Charact::toCode).collect(toCollection(Supp));
	}
	
	
	public List<Integer> toCodeList() {
		
		return toCodeList(Legacy::instList);
	}
	
	
	public List<Integer> toCodeList(Supplier<? extends List<Integer>> Supp) {
		
		return Cord.stream().map(Charact::toCode).collect(toCollection(Supp));
	}
	
	
	public Set<Character> toCharSet() {
		
		return toCharSet(Legacy::instSet);
	}
	
	
	public Set<Character> toCharSet(Supplier<? extends Set<Character>> Supp) {
		
		return Cord.stream().flatMap(C -> C.toCharList().stream()).collect(toCollection(Supp));
	}
	
	
	public List<Character> toCharList() {
		
		return toCharList(Legacy::instList);
	}
	
	
	public List<Character> toCharList(Supplier<? extends List<Character>> Supp) {
		
		return Cord.stream().flatMap(C -> C.toCharList().stream()).collect(toCollection(Supp));
	}
	
	
	public Charact[] toArray() {
		
		return Cord.toArray(new Charact[0]);
	}
	
	
	public Integer[] toCodeArray() {
		
		return Cord.stream().map(Charact::toCode).toArray(Integer[]::new);
	}
	
	
	public int[] toCodes() {
		
		return Cord.stream().mapToInt(Charact::toCode).toArray();
	}
	
	
	public Character[] toCharArray() {
		
		return Cord.stream().flatMap(C -> C.toCharList().stream()).toArray(Character[]::new);
	}
	
	
	public char[] toChars() {
		
		return toString().toCharArray();
	}
	
	
	public Texture<Charact> toTexture() {
		
		return new Texture<>(Legacy.instList(Cord));
	}
	
	
	/**
	 * @see #toBuffer()
	 */
	@Override
	public Builder toBuilder() {
		
		// attach(this) inserts at the builder's end, so the new builder starts with this script's
		// elements.
		return new Builder().attach(this);
	}
	
	
	/**
	 * Returns a synchronized {@linkplain Script.Buffer} instance.
	 * 
	 * @see #toBuilder()
	 */
	public Buffer toBuffer() {
		
		return new Buffer().attach(this);
	}
	
	
	static Script cast(CharSequence Chars) {
		
		if(Chars != null) {
			// Only an exact Script is reused as is. Any other CharSequence, including a Builder,
			// is copied into a new Script.
			return Chars.getClass() == Script.class ? (Script) Chars : new Script(Chars);
		} else
			throw new NullPointerException("Nulled string/char-sequence");
	}
	
	
	static Pattern compile(CharSequence Regex, int Flags) {
		
		if(Regex != null)
			return Pattern.compile(Regex.toString(), Flags);
		else
			throw new NullPointerException("Nulled string/char-sequence");
	}
	
	
	/** Returns a {@linkplain String} joining the string forms of the given characters. */
	private static String convert(Collection<? extends Number> Numbs) {
		
		final String Stri = Texture.convert(Numbs, Object::toString, "", "", "");
		
		return Stri;
	}
	
	
	static Charact poolChar(Number Numb) {
		final Charact Char = Charact.of(Numb);
		
		return Char;
	}
	
	
	static List<Charact> poolChars(Collection<? extends Number> Numbs) {
		final List<Charact> Lyzt = Libretto.map(Numbs, Script::poolChar);
		
		return Lyzt;
	}

	
	/* Symbols */

	public static final Script NIX	= Script.of(),
							   HT	= Script.of(Charact.HT),
							   TAB	= Script.HT,
							   LL	= Script.of(Charact.LL),
							   SP	= Script.of(Charact.SP),
							   NBSP	= Script.of(Charact.NBSP),
							   CR	= Script.of(Charact.CR),
							   LF	= Script.of(Charact.LF),
							   CRLF	= Script.of(Charact.CR, Charact.LF);

	
	
}
