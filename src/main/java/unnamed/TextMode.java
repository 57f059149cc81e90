package unnamed;

/**
 * How the tokenizer reads characters: Data recognizes tags; Rcdata, Rawtext and ScriptData read
 * text up to the end tag of the element they are in (Rcdata also decodes character references);
 * PLAINTEXT reads everything to the end as text.
 */
public enum TextMode {
    Data,
    Rcdata,
    Rawtext,
    ScriptData,
    /**
     * The only mode with no end tag to stop at.
     */
    PLAINTEXT
}
