/**
 * The module LingoLibry represents a general text processing library of enhanced Java data structures and partly scripted algorithms. 
 * It is ideally extendable so that the package {@link jalledor} to process logographic languages can be attached to an existing
 * package {@link talmetec} for Latin-alphabet-based or usually for processing alphabetic languages.<br> 
 * <p>
 * The first concept is based on the assumption that the linguistic modeling of written languages requires only a minimal separation 
 * between graphemic-phonological and meaning-carrying (semantic) units based on perception and cognition. Especially script characters, 
 * but also ideas, may be considered as primal specific types, but not their variables. From a programming language point of view, the 
 * so-called ontological type, i.e., the meaning, theoretically has no value but is coupled with a graph whose nodes represent printable
 * characters or their combination, so that any value is always represented by exactly one ontological correspondence (equivality).<br>
 * <p>
 * The second concept is the analogy and recursion of dynamic basic operations from elements to entire lists to ensure a basic coherence
 * of aspects and predefined generalization and specialization requirements for usability.
 * 
 * In particular objects with generics offer ideal constraints to trace the correctness of the implementations at compile time.
 */
module LingoLibry {
/**
 * This is a package concerning language specific extensions to manage the 21 bit character space of the Unicode Basic Multilingual Plane (BMP). 
 * The character type is kept simple as the corresponding integer value and can be easily extended by string representations of the multidimensional space also 
 * for logographic languages, in particular using the definitions in the Unicode Han Ideographic Description Sequence (IDS). In order to enable the 
 * text processing, definitions for so-called segments, scripts and lines (e.g. based on vectors with special characters) can specify on the graphemic 
 * level to be subjected to regular expressions. The latter can then be simply transferred to generics to work on domains of different levels of phonological
 * or logical-ontological complexity. For this text material can be mapped into generic maps (Texture) or nested generic structures of this kind and transformed 
 * into or out of the corresponding domain related to the so-called Script. 
 * The logic concept of this package outlines common causal relationships between mappable elements and more complex structural units to enable an abstraction 
 * of grammatical and ontological conditions and aspects from linguistic models for parsers and generators to work with the enhanced domain generics. With the trivial
 * geometric definitions for indencing in inlines, the package can be extended to support semantic processing and editing of domain-specific languages and for a 
 * correct vertical and horizontal visualization and editing in general computer and architectural graphics.
 *
 */
	exports    jalledor;

/**
 * The package implements an extendable basic set of simple word disambiguations and default characters used for the conversions between indecomposable 
 * values in the Unicode String-based Script and the more complex ontological corresponding element in Texture structures. A linguistic straight forward 
 * syntactic formalism liberates from the inconsistent propriety of programming languages. In this package, the translation from one-dimensional linguistic
 * representations into human intended machine operations and vice versa is a pure convention why a meaningful jargon of popular engineering science and 
 * mathematics effortless integrate with grammatical terminology and phonetic realizations. They allow to use a logical sequential absolute or relative order 
 * for parameters of methods, which is usual, for example, for the inflection of the verb, even for artificial languages for a mathematical interface. Approved 
 * basic linguistic concepts can be easily introduced to define supporting methods for completion and analogy in Texture.
 * Additional and more subtle formal theories can be exemplified in unit tests, which may be also used as caller for the constructor of a special class 
 * allowed by the package in the pipelining of this modul. As an extension of common Latin and logographic character-based representations, the Unicode 
 * definitions for order and bidirection are intended to conform with the chosen linguistic logic formalism, but are used in the maximum possible extension.
 * 
 */
	exports    talmetec;
}
